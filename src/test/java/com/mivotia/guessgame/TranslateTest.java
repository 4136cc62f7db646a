/*
 * Opens each of the eight stages through its router with the score that selects it. It clicks the
 * stage's Translate button twice and checks both the instruction and the button's own label after
 * each click.
 */
package com.mivotia.guessgame;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each stage's Translate button switches its instruction to Arabic and back. */
@RunWith(RobolectricTestRunner.class)
public class TranslateTest extends Play {

    private static final String GUESS = "Guess the value of the next number";
    private static final String GUESS_AR = "خمن قيمة الرقم التالي";
    private static final String SEQUENCE = "Solve The Following Sequential";
    private static final String SEQUENCE_AR = "حل المتتابعة التاليه";
    private static final String SUM = "Calculate the sum of the previous number with as few as possible";
    private static final String SUM_AR = "احسب مجموع الرقم السابق مع أقل عدد ممكن من الارقام التاليه";

    private static void translates(Class<? extends Activity> router, int score, int instruction, int button,
            String english, String arabic) throws Exception {
        // The database is wiped for each call so that only score picks the stage; each score is
        // the lower end of its band.
        app().deleteDatabase(DataBaseGame.DATABASE_NAME);
        Activity stage = open(router, score);
        assertEquals(english, text(stage, instruction));
        click(stage, button);
        assertEquals(arabic, text(stage, instruction));
        // While Arabic is shown, the button is labelled in Arabic; the second click must restore
        // both labels, so the toggle works both ways.
        assertEquals("ترجم", text(stage, button));
        click(stage, button);
        assertEquals(english, text(stage, instruction));
        assertEquals("Translate", text(stage, button));
    }

    @Test
    public void everyStageTranslatesAndBack() throws Exception {
        translates(EasyLevel.class, 0, R.id.tra, R.id.button17, GUESS, GUESS_AR);
        translates(EasyLevel.class, 20, R.id.textView16, R.id.transl, SEQUENCE, SEQUENCE_AR);
        // Both third stages of a level share the sum instruction; in the easy level they also
        // share the label id textView14 but each has its own button.
        translates(EasyLevel.class, 50, R.id.textView14, R.id.tran, SUM, SUM_AR);
        translates(EasyLevel.class, 70, R.id.textView14, R.id.trans, SUM, SUM_AR);
        translates(HardLevel.class, 0, R.id.tra3, R.id.button18, GUESS, GUESS_AR);
        translates(HardLevel.class, 210, R.id.textView20, R.id.transl3, SEQUENCE, SEQUENCE_AR);
        translates(HardLevel.class, 240, R.id.textView21, R.id.tran3, SUM, SUM_AR);
        translates(HardLevel.class, 260, R.id.textView22, R.id.trans3, SUM, SUM_AR);
    }
}
