/*
 * Tests both ends of every score band for each router by writing one stage score into a wiped
 * database and checking the stage that opens. At the top score, neither router starts anything or
 * finishes. The last test follows correct_Answer's button through the router it picks by level.
 */
package com.mivotia.guessgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The two launcher entries pick the stage from the saved stage score; correct_Answer goes back through them. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest extends Play {

    private static void opens(Class<? extends Activity> router, int score, Class<?> stage) throws Exception {
        // The wipe makes the summed score equal the one written.
        app().deleteDatabase(DataBaseGame.DATABASE_NAME);
        assertEquals("score " + score, stage, open(router, score).getClass());
    }

    /**
     * Built directly rather than with open, because next asserts that something was started.
     */
    private static void staysOpen(Class<? extends Activity> router, int score) {
        app().deleteDatabase(DataBaseGame.DATABASE_NAME);
        new DataBaseGame(app()).SCOORSTADGES(score);
        Activity level = Robolectric.buildActivity(router).setup().get();
        assertNull(shadowOf(level).getNextStartedActivity());
        assertFalse(level.isFinishing());
    }

    @Test
    public void easyBands() throws Exception {
        // Easy bands: 0–19 first stage, 20–49 sequence, 50–69 three fields, 70–89 four fields, and
        // at 90 no stage.
        opens(EasyLevel.class, 19, EasyLvel_FirstStadge.class);
        opens(EasyLevel.class, 20, EasyLvel__SecondStadge.class);
        opens(EasyLevel.class, 49, EasyLvel__SecondStadge.class);
        opens(EasyLevel.class, 50, EasyLvel_ThirdStadgeFirst.class);
        opens(EasyLevel.class, 69, EasyLvel_ThirdStadgeFirst.class);
        opens(EasyLevel.class, 70, EasyLvel_ThirdStadgeSecond.class);
        opens(EasyLevel.class, 89, EasyLvel_ThirdStadgeSecond.class);
        staysOpen(EasyLevel.class, 90);
    }

    @Test
    public void hardBands() throws Exception {
        // Hard bands start at 210, 240 and 260, and at 290 no stage opens; below 210 the router
        // opens the hard first stage.
        opens(HardLevel.class, 209, HardLvel__FirstStadge.class);
        opens(HardLevel.class, 210, HardLvel_SecondStadge.class);
        opens(HardLevel.class, 239, HardLvel_SecondStadge.class);
        opens(HardLevel.class, 240, HardLvel_ThirdStadgeFirst.class);
        opens(HardLevel.class, 259, HardLvel_ThirdStadgeFirst.class);
        opens(HardLevel.class, 260, HardLvel_ThirdStadgeSecond.class);
        opens(HardLevel.class, 289, HardLvel_ThirdStadgeSecond.class);
        staysOpen(HardLevel.class, 290);
    }

    @Test
    public void correctAnswerGoesOnToTheNextStage() throws Exception {
        new DataBaseGame(app()).SCOORSTADGES(20);
        Activity answer = Robolectric.buildActivity(correct_Answer.class,
                new Intent(app(), correct_Answer.class).putExtra("Level", 1)).setup().get();
        assertEquals("Correct Answer\nLevel 1", text(answer, R.id.textView));
        click(answer, R.id.button);
        // Two hops: level 1 is below 9, so the answer screen starts EasyLevel, which opens the
        // stage for score 20.
        assertEquals(EasyLvel__SecondStadge.class, next(next(answer)).getClass());

        // Overwriting row 1 makes the total exactly 210; adding a row instead would sum to 230.
        new DataBaseGame(app()).updateSCOORSTADGES(1, 210);
        answer = Robolectric.buildActivity(correct_Answer.class,
                new Intent(app(), correct_Answer.class).putExtra("Level", 9)).setup().get();
        click(answer, R.id.button);
        assertEquals(HardLvel_SecondStadge.class, next(next(answer)).getClass());
    }
}
