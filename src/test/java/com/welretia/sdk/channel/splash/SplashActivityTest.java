/*
 * Robolectric tests that edit the app's meta-data in place, launch SplashActivity against the stub
 * ad SDK, and check the requested orientation, the container's children, the flags in the
 * welretia_sdk preferences, key handling, and whether MainActivity starts and the splash finishes.
 * A launch with the meta-data left untouched is expected to end with a shown ad.
 */
package com.welretia.sdk.channel.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.welretia.game.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Opens the same file name in private mode (0) that Utils.initPreferences uses, so the test
     * reads the flags the activity writes.
     */
    private final SharedPreferences preferences = app.getSharedPreferences(Utils.PREFERENCES_NAME, 0);

    /**
     * Edits to this Bundle change what Utils.getSDKParams reads on the next launch.
     */
    private Bundle metaData() {
        return shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData;
    }

    private static SplashActivity launch() {
        // The tests expect tasks already posted to the main looper to have run by the time setup()
        // returns, but not the stub ad's 5-second delayed close.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private FrameLayout container(SplashActivity activity) {
        return activity.findViewById(app.getResources().getIdentifier("splash_container", "id", app.getPackageName()));
    }

    private static void assertWentToGame(SplashActivity activity) {
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    private static boolean held(SplashActivity activity, int keyCode) {
        return activity.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
    }

    @Test
    public void opensLoadingLayoutInConfiguredOrientation() {
        SplashActivity portrait = launch();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, portrait.getRequestedOrientation());
        assertEquals(1, container(portrait).getChildCount());

        metaData().putInt("CSJ_GROMORE_GAME_ORIENTATION", 2);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, launch().getRequestedOrientation());
    }

    @Test
    public void missingOrEmptyIdsGoStraightToGame() {
        metaData().remove("CSJ_GROMORE_AD_APPID");
        assertWentToGame(launch());
        // A digits-only app id is put back, so the next two launches can fail only on the splash
        // code id.
        metaData().putString("CSJ_GROMORE_AD_APPID", "5000001");
        metaData().remove("CSJ_GROMORE_AD_SPLASH");
        assertWentToGame(launch());
        metaData().putString("CSJ_GROMORE_AD_SPLASH", "");
        assertWentToGame(launch());
        // The test expects none of these launches to have recorded an SDK init.
        assertFalse(preferences.contains("csjADInit"));
    }

    @Test
    public void sdkInitRecordedAndFailureGoesOnToGame() {
        launch();
        assertTrue(preferences.getBoolean("csjADInit", false));

        // commit() clears synchronously, so the flag left by the first launch cannot satisfy the
        // next check.
        preferences.edit().clear().commit();
        // An empty app id makes the stub's init fail with code 4000, so no flag may be written and
        // the game must still start.
        metaData().putString("CSJ_GROMORE_AD_APPID", "");
        SplashActivity activity = launch();
        assertFalse(preferences.contains("csjADInit"));
        assertWentToGame(activity);
    }

    @Test
    public void failedAdLoadGoesOnToGame() {
        // A code id with non-digits makes the stub loader fail, so no ad view is added.
        metaData().putString("CSJ_GROMORE_AD_SPLASH", "no-such-slot");
        SplashActivity activity = launch();
        assertEquals(0, container(activity).getChildCount());
        assertWentToGame(activity);
    }

    @Test
    public void shownAdRecordsShowAndTapRecordsClick() {
        SplashActivity activity = launch();
        assertTrue(preferences.getBoolean("show", false));
        assertFalse(preferences.contains("click"));

        // The stub reports the click and then closes with type 3, after which the activity must
        // move on to the game.
        container(activity).getChildAt(0).performClick();
        assertTrue(preferences.getBoolean("click", false));
        assertWentToGame(activity);
    }

    @Test
    public void closedAdStartsMainActivityAndFinishes() {
        SplashActivity activity = launch();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // Advancing five seconds fires the stub's countdown close (type 2).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertWentToGame(activity);
    }

    @Test
    public void backAndHomeAreHeldWhileSplashRuns() {
        SplashActivity activity = launch();
        assertTrue(held(activity, KeyEvent.KEYCODE_BACK));
        assertTrue(held(activity, KeyEvent.KEYCODE_HOME));
        assertFalse(held(activity, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(activity.isFinishing());
    }
}
