package com.mivotia.guessgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import dalvik.system.CloseGuard;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/** What the tests share: the phone's part (its sounds), and a player's presses, typing and waiting. */
abstract class Play {

    @Before
    public void phoneKnowsTheSounds() {
        // As on a phone without StrictMode: no warnings for databases that are left open.
        CloseGuard.setEnabled(false);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a level's launcher entry with this stage score saved, and the stage it opens. */
    static Activity open(Class<? extends Activity> router, int savedStageScore) throws Exception {
        if (savedStageScore != 0) {
            new DataBaseGame(app()).SCOORSTADGES(savedStageScore);
        }
        return next(Robolectric.buildActivity(router).setup().get());
    }

    /** Starts the screen that the activity started last, as the phone does. */
    static Activity next(Activity from) throws ClassNotFoundException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " started nothing", intent);
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** Checks that the stage finished and opened the correct answer screen for this level. */
    static void solved(Activity stage, int level) {
        Intent intent = shadowOf(stage).peekNextStartedActivity();
        assertEquals(correct_Answer.class.getName(), intent.getComponent().getClassName());
        assertEquals(level, intent.getExtras().getInt("Level"));
        assertTrue(stage.isFinishing());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int savedStageScore() {
        return new DataBaseGame(app()).ViewSCOORSTADGES();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The raw resource that the screen's player last played. */
    static int sound(Activity activity) throws Exception {
        Field field = activity.getClass().getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        return shadowOf((MediaPlayer) field.get(activity)).getSourceResId();
    }

    static void waitSeconds(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The player switches to another app for this long, so the screen stops, and comes back to it. */
    static void awayAndBack(Activity activity, int seconds) {
        Instrumentation phone = InstrumentationRegistry.getInstrumentation();
        phone.callActivityOnPause(activity);
        phone.callActivityOnStop(activity);
        waitSeconds(seconds);
        phone.callActivityOnRestart(activity);
        phone.callActivityOnStart(activity);
        phone.callActivityOnResume(activity);
    }
}
