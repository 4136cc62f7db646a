/*
 * Runs each typed-answer stage the way a player reaches it. Each Stage record holds the router,
 * the saved stage score that makes the router open this stage, the check button, the attempts
 * label, the fields and their right answers. Each test wipes the database, opens a stage, then
 * types, clicks and waits. It reads back attempts, toasts, the last sound and the saved scores,
 * and the same six records feed the solve, failure, hint and countdown checks.
 */
package com.mivotia.guessgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The sequence and puzzle stages of both levels, where the player types the answer and checks it. */
@RunWith(RobolectricTestRunner.class)
public class AnswerStageTest extends Play {

    /**
     * Fields are matched by position: fields[i] takes answer[i], so both arrays must have the same
     * length and order.
     */
    private static final class Stage {
        final Class<? extends Activity> router;
        final int score;
        final int check;
        final int attempts;
        final int[] fields;
        final String[] answer;

        Stage(Class<? extends Activity> router, int score, int check, int attempts, int[] fields, String... answer) {
            this.router = router;
            this.score = score;
            this.check = check;
            this.attempts = attempts;
            this.fields = fields;
            this.answer = answer;
        }

        /** Opens the stage from its launcher entry, on a fresh install with its band's score saved. */
        Activity open() throws Exception {
            // Without the wipe, rows left by an earlier stage would add to the summed stage score
            // and the router could open a later band.
            app().deleteDatabase(DataBaseGame.DATABASE_NAME);
            return Play.open(router, score);
        }

        /** Types the answer, the last field wrong when asked, and checks it. */
        void answer(Activity stage, boolean wrong) {
            for (int i = 0; i < fields.length; i++) {
                // Only the last field gets "9", which matches none of the answers here, so exactly
                // one value is wrong when the check runs.
                type(stage, fields[i], wrong && i == fields.length - 1 ? "9" : answer[i]);
            }
            click(stage, check);
        }
    }

    /**
     * 20 is the bottom of the easy sequence band; solving adds 30, giving 50, the score of the
     * next record.
     */
    private static final Stage EASY_SEQUENCE = new Stage(EasyLevel.class, 20, R.id.button12, R.id.textView3,
            new int[] {R.id.editText, R.id.editText2}, "200", "250");
    private static final Stage EASY_THREE_FIELDS = new Stage(EasyLevel.class, 50, R.id.button13, R.id.attemps,
            new int[] {R.id.editText3, R.id.editText4, R.id.editText5}, "1", "1", "1");
    private static final Stage EASY_FOUR_FIELDS = new Stage(EasyLevel.class, 70, R.id.button13, R.id.attemps,
            new int[] {R.id.editText3, R.id.editText4, R.id.editText5, R.id.editText6}, "1", "1", "3", "3");
    /**
     * Each term is 2.25 times the one before: 253.125 × 2.25 = 569.53125, and 569.53125 × 2.25 =
     * 1281.4453125, typed rounded to six decimals.
     */
    private static final Stage HARD_SEQUENCE = new Stage(HardLevel.class, 210, R.id.button12, R.id.textView3,
            new int[] {R.id.editText, R.id.editText2}, "569.53125", "1281.445313");
    private static final Stage HARD_TEN_FIELDS = new Stage(HardLevel.class, 240, R.id.button13, R.id.attemps,
            new int[] {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t6, R.id.t7, R.id.t8, R.id.t9, R.id.t10},
            "4", "2", "1", "2", "1", "1", "2", "5", "1", "1");
    /**
     * t6 is left out, so answer[5] belongs to t7 and answer[6] to t8.
     */
    private static final Stage HARD_SEVEN_FIELDS = new Stage(HardLevel.class, 260, R.id.button13, R.id.attemps,
            new int[] {R.id.t1, R.id.t2, R.id.t3, R.id.t4, R.id.t5, R.id.t7, R.id.t8}, "3", "1", "2", "2", "3", "2", "1");

    /** An empty field costs nothing, a wrong answer one attempt, and the right one adds the gain and opens the level. */
    private static Activity solve(Stage stage, int gain, int level) throws Exception {
        Activity screen = stage.open();
        // An empty field is refused, not judged: the attempts stay at 5 and only the toast
        // appears.
        type(screen, stage.fields[0], "");
        click(screen, stage.check);
        assertEquals("Missed Number", toast());
        assertEquals("5", text(screen, stage.attempts));
        stage.answer(screen, true);
        assertEquals("4", text(screen, stage.attempts));
        assertEquals(R.raw.wrong, sound(screen));
        stage.answer(screen, false);
        // For EASY_SEQUENCE, 20 saved plus a gain of 30 reads back as 50.
        assertEquals(stage.score + gain, savedStageScore());
        solved(screen, level);
        return screen;
    }

    @Test
    public void easySequence() throws Exception {
        Activity screen = solve(EASY_SEQUENCE, 30, 2);
        // From 50 the terms alternate +100 and −50, so 200 and 250 complete it.
        assertEquals("50,150,100,200,150,250", text(screen, R.id.textView12));
    }

    @Test
    public void easyThreeFields() throws Exception {
        solve(EASY_THREE_FIELDS, 20, 3);
    }

    @Test
    public void easyFourFieldsAlsoSavesTheLevelScore() throws Exception {
        solve(EASY_FOUR_FIELDS, 20, 4);
        // The last easy stage also writes the level score, which reads 90, the same as 70 plus 20.
        assertEquals(90, new DataBaseGame(app()).ViewScoorLevel());
    }

    @Test
    public void hardSequence() throws Exception {
        Activity screen = solve(HARD_SEQUENCE, 30, 10);
        assertEquals("50 , 112.5 , 253.125 , 569.53125 , 1281.445313", text(screen, R.id.textView12));
    }

    @Test
    public void hardTenFields() throws Exception {
        solve(HARD_TEN_FIELDS, 20, 11);
    }

    @Test
    public void hardSevenFieldsAlsoSavesTheLevelScore() throws Exception {
        solve(HARD_SEVEN_FIELDS, 20, 12);
        assertEquals(280, new DataBaseGame(app()).ViewScoorLevel());
    }

    private static final Stage[] STAGES =
            {EASY_SEQUENCE, EASY_THREE_FIELDS, EASY_FOUR_FIELDS, HARD_SEQUENCE, HARD_TEN_FIELDS, HARD_SEVEN_FIELDS};

    @Test
    public void wrongAnswerWithNoAttemptLeftGoesBackToTheGuessingStage() throws Exception {
        for (Stage stage : STAGES) {
            Activity screen = stage.open();
            // Five wrong answers take the attempts from 5 to 0, and the sixth fails the stage.
            for (int wrong = 0; wrong < 6; wrong++) {
                stage.answer(screen, true);
            }
            assertEquals("You Failed", toast());
            assertEquals(R.raw.timerend, sound(screen));
            boolean easy = stage.router == EasyLevel.class;
            // A hard failure leaves 190, below the 210 at which the hard router moves past its
            // first stage.
            assertEquals(easy ? 0 : 190, savedStageScore());
            assertEquals(easy ? EasyLvel_FirstStadge.class : HardLvel__FirstStadge.class, next(screen).getClass());
        }
    }

    /** The time-out takes three attempts and gives these fields their right value, locked and in the hint colour. */
    private static void hinted(Stage stage, int seconds, String toast, int... fields) throws Exception {
        Activity screen = stage.open();
        waitSeconds(seconds);
        assertEquals(R.raw.timerend, sound(screen));
        assertEquals("2", text(screen, stage.attempts));
        assertEquals(toast, toast());
        // Fields that were not named must stay empty and editable, so a hint fills only the named
        // fields.
        for (int i = 0; i < stage.fields.length; i++) {
            EditText field = screen.findViewById(stage.fields[i]);
            boolean hint = false;
            // hint is true when this field's id is among the named ids; for HARD_TEN_FIELDS both
            // t1 (answer "4") and t6 (answer "1") are locked.
            for (int id : fields) {
                hint |= id == stage.fields[i];
            }
            assertEquals(hint ? stage.answer[i] : "", field.getText().toString());
            assertEquals(!hint, field.isEnabled());
            if (hint) {
                assertEquals(ContextCompat.getColor(screen, R.color.mycolor3), field.getCurrentTextColor());
            }
        }
    }

    @Test
    public void timeOutHints() throws Exception {
        hinted(EASY_SEQUENCE, 150, "First Number is Equal 200 \nNow You Have Two Attempts", R.id.editText);
        hinted(EASY_THREE_FIELDS, 150, "First Number is 1 \nNow You Have Two Attempts", R.id.editText3);
        hinted(EASY_FOUR_FIELDS, 150, "Fourth Number is 3 \nNow You Have Two Attempts", R.id.editText6);
        hinted(HARD_SEQUENCE, 90, "First Number is 569.53125 \nNow You Have Two Attempts", R.id.editText);
        hinted(HARD_TEN_FIELDS, 90, "Part Of Solution is 1 and 4 \nNow You Have Two Attempts", R.id.t1, R.id.t6);
        hinted(HARD_SEVEN_FIELDS, 90, "Part Of Solution is 2 and 3 \nNow You Have Two Attempts", R.id.t1, R.id.t7);
    }

    @Test
    public void countdownStartsAgainWhenThePlayerComesBack() throws Exception {
        for (Stage stage : STAGES) {
            Activity screen = stage.open();
            // Time away costs no attempt, although 200 seconds is longer than either limit. The
            // 150 seconds after coming back pass both the easy and the hard limit and take three
            // attempts.
            awayAndBack(screen, 200);
            assertEquals("5", text(screen, stage.attempts));
            waitSeconds(150);
            assertEquals("2", text(screen, stage.attempts));
        }
    }

    @Test
    public void timeOutWithTwoAttemptsLeftGivesNoHint() throws Exception {
        Activity screen = EASY_THREE_FIELDS.open();
        for (int wrong = 0; wrong < 3; wrong++) {
            EASY_THREE_FIELDS.answer(screen, true);
        }
        waitSeconds(150);
        assertEquals("Time Finished", text(screen, R.id.timer));
        assertEquals("2", text(screen, R.id.attemps));
        // editText5 still holds the wrong "9" typed last, so no hint overwrote any field.
        assertEquals("9", text(screen, R.id.editText5));
        assertEquals("1", text(screen, R.id.editText3));
    }
}
