/*
 * Plays the bets of both first stages after planting the shown number and a scripted random
 * source. It checks the score label, attempts, sounds, failure and the saved stage score. Each
 * right bet adds 10; easy wins at 20, and hard wins at 210 after a failure has reset it to 190.
 * Other tests cover saving the score when the screen is destroyed, and the time-out that takes
 * three attempts.
 */
package com.mivotia.guessgame;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The higher / lower / equal stages of both levels. */
@RunWith(RobolectricTestRunner.class)
public class GuessingStageTest extends Play {

    /** Shows this number, and makes the stage's next draws these, each within the given bound. */
    private static void shown(Activity stage, int number, int bound, int... draws) {
        // Each nextInt call must ask for the stage's bound, 15 for easy or 40 for hard, and it
        // returns the next planted draw. A call past the end of draws fails with an index error.
        Random rand = new Random() {
            int next;

            @Override
            public int nextInt(int n) {
                assertEquals(bound, n);
                return draws[next++];
            }
        };
        if (stage instanceof EasyLvel_FirstStadge) {
            ((EasyLvel_FirstStadge) stage).NumGenerated = number;
            ((EasyLvel_FirstStadge) stage).rand = rand;
        } else {
            ((HardLvel__FirstStadge) stage).NumGenerated = number;
            ((HardLvel__FirstStadge) stage).rand = rand;
        }
    }

    private static void sixWrongBets(Activity stage) throws Exception {
        // Every draw equals the shown 5, so button9 and button10 both lose. Five losses use up the
        // attempts, and the sixth bet, on button10, fails the stage.
        shown(stage, 5, stage instanceof EasyLvel_FirstStadge ? 15 : 40, 5, 5, 5, 5, 5, 5);
        for (int attempts = 4; attempts >= 0; attempts--) {
            click(stage, R.id.button9);
            assertEquals(R.raw.wrong, sound(stage));
            assertEquals(String.valueOf(attempts), text(stage, R.id.textView3));
        }
        click(stage, R.id.button10);
        assertEquals("You Failed", toast());
        assertEquals(R.raw.timerend, sound(stage));
    }

    /** Back at the stage once it is won, as from the back stack, one right bet wins it again. */
    private static void wonAgainWhenBroughtBack(Class<? extends Activity> stageClass, int bound, int level) {
        Activity back = Robolectric.buildActivity(stageClass).setup().get();
        // bound − 1 is the largest draw the bound allows and lies above the shown 0, so the
        // button9 bet wins.
        shown(back, 0, bound, bound - 1);
        click(back, R.id.button9);
        solved(back, level);
    }

    @Test
    public void easyStageIsWonAtTwenty() throws Exception {
        Activity stage = open(EasyLevel.class, 0);
        assertEquals("0", text(stage, R.id.textView4));
        // 5 equals the shown 5, so button11 wins and the score goes from 0 to 10. The draw 2 then
        // becomes the shown number and loses on button9. The draw 0 is below 2, so button10 wins
        // and reaches 20.
        shown(stage, 5, 15, 5, 2, 0);
        click(stage, R.id.button11);
        assertEquals("10", text(stage, R.id.textView4));
        assertEquals("5", text(stage, R.id.textView3));
        click(stage, R.id.button9);
        assertEquals("2", text(stage, R.id.textView6));
        assertEquals("4", text(stage, R.id.textView3));
        assertEquals(R.raw.wrong, sound(stage));
        click(stage, R.id.button10);
        assertEquals("5", text(stage, R.id.textView3));
        assertEquals(20, savedStageScore());
        solved(stage, 1);
        wonAgainWhenBroughtBack(EasyLvel_FirstStadge.class, 15, 1);
    }

    @Test
    public void easyStageFailedStartsAgainFromZero() throws Exception {
        // Starting from a saved 10 shows that a failure resets the score to 0 rather than keeping
        // it.
        Activity stage = open(EasyLevel.class, 10);
        sixWrongBets(stage);
        assertEquals(0, savedStageScore());
        Activity again = next(stage);
        assertEquals(EasyLvel_FirstStadge.class, again.getClass());
        assertEquals("0", text(again, R.id.textView4));
    }

    @Test
    public void hardStageFailedGoesBackTo190AndIsWonAt210() throws Exception {
        Activity stage = open(HardLevel.class, 0);
        sixWrongBets(stage);
        assertEquals(190, savedStageScore());
        stage = next(stage);
        assertEquals("190", text(stage, R.id.textView4));
        // 39 lies above 20, so button9 wins; 0 lies below 39, so button10 wins, taking 190 to 210.
        shown(stage, 20, 40, 39, 0);
        click(stage, R.id.button9);
        click(stage, R.id.button10);
        assertEquals(210, savedStageScore());
        solved(stage, 9);
        wonAgainWhenBroughtBack(HardLvel__FirstStadge.class, 40, 9);
    }

    @Test
    public void scoreIsSavedWhenTheScreenStopsAndKeptOnTheNextStart() throws Exception {
        // The stage is started from the router's own intent so that both screens go through the
        // full destroy path. The one right bet, 9 above 5, must then be saved as 10.
        ActivityController<EasyLevel> launcher = Robolectric.buildActivity(EasyLevel.class).setup();
        ActivityController<EasyLvel_FirstStadge> controller = Robolectric.buildActivity(
                EasyLvel_FirstStadge.class, shadowOf(launcher.get()).getNextStartedActivity()).setup();
        shown(controller.get(), 5, 15, 9);
        click(controller.get(), R.id.button9);
        controller.pause().stop().destroy();
        launcher.pause().stop().destroy();

        assertEquals(10, savedStageScore());
        // open with 0 writes nothing, so the 10 shown is the value the destroyed stage saved.
        assertEquals("10", text(open(EasyLevel.class, 0), R.id.textView4));
    }

    @Test
    public void timeOutTakesThreeAttemptsOnlyWhenMoreThanTwoAreLeft() throws Exception {
        Activity easy = open(EasyLevel.class, 0);
        waitSeconds(10);
        assertEquals("Seconds remaining: 139", text(easy, R.id.textView5));
        // Being away costs nothing; the full 150 seconds afterwards ends the time and takes the
        // attempts from 5 to 2.
        awayAndBack(easy, 200);
        waitSeconds(150);
        assertEquals("Time Finished", text(easy, R.id.textView5));
        assertEquals("2", text(easy, R.id.textView3));
        assertEquals("Now You Have Two Attempts", toast());
        assertEquals(R.raw.timerend, sound(easy));

        Activity hard = open(HardLevel.class, 0);
        // Three losing button9 bets on equal draws leave two attempts, so the 90-second hard
        // time-out then takes none.
        shown(hard, 5, 40, 5, 5, 5);
        click(hard, R.id.button9);
        click(hard, R.id.button9);
        click(hard, R.id.button9);
        awayAndBack(hard, 100);
        waitSeconds(90);
        assertEquals("Time Finished", text(hard, R.id.textView5));
        assertEquals("2", text(hard, R.id.textView3));
    }
}
