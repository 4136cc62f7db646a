/*
 * Checks on a fresh database that each total sums only its own column, skipping nulls, and that
 * the updates change row 1.
 */
package com.mivotia.guessgame;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Scores are rows that are summed, nulls skipped; the stages overwrite row 1. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseGameTest extends Play {

    @Test
    public void totalsSumTheirOwnColumnAndUpdatesOverwriteRowOne() {
        DataBaseGame scores = new DataBaseGame(app());
        assertEquals(0, scores.ViewSCOORSTADGES());
        scores.SCOORSTADGES(10);
        scores.EasyStadges(5);
        scores.SCOORSTADGES(0);
        scores.ScoorLevel(7);
        assertEquals(10, scores.ViewSCOORSTADGES());
        assertEquals(7, scores.ViewScoorLevel());

        // Row 1 held stage value 10 and no level value. After the updates, the totals are 30 + 0
        // and 4 + 7, read back through a new instance.
        scores.updateSCOORSTADGES(1, 30);
        scores.updateSCOORLevel(1, 4);
        DataBaseGame reopened = new DataBaseGame(app());
        assertEquals(30, reopened.ViewSCOORSTADGES());
        assertEquals(11, reopened.ViewScoorLevel());
    }
}
