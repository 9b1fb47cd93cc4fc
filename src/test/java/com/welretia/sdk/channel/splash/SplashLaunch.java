/*
 * Runs SplashActivity once under Robolectric, sends log output to standard out, and advances the
 * main looper six seconds, which is past the stub ad's five-second close. It then prints which
 * activity was started next and whether the splash finished, and it asserts nothing.
 */
package com.welretia.sdk.channel.splash;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The start: Robolectric stands in for the Android launcher. Run with mvn test -Dtest=SplashLaunch.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashLaunch {
    @Test
    public void launch() {
        ShadowLog.stream = System.out;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("next activity: " + (next == null ? null : next.getComponent().getClassName()));
        System.out.println("splash finished: " + splash.isFinishing());
    }
}
