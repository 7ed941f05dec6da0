/*
 * Runs the real launch path once and reports where it ends. The launcher activity named by the
 * package manager is launched, and the test waits until it starts its next screen. That screen is
 * then launched, and its class and visible texts are printed; nothing is asserted.
 */
package com.ixrivio.cash.bl;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host here: the stand-in backend, then the manifest's launcher activity
 * with the real Application; prints the screen it reaches and that screen's texts.
 * Run: mvn -q test -Dtest=LaunchApp -Dsurefire.failIfNoSpecifiedTests=false
 */
public class LaunchApp extends AppTestCase {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        launch((Class<Activity>) Class.forName(launcher.getComponent().getClassName()), launcher);
        // The launcher moves on only after its own work, so the start queue is polled without
        // consuming the intent.
        waitUntil("the launcher to move on", () -> peekStarted() != null);
        Intent next = nextStarted();
        Activity screen = launch((Class<Activity>) Class.forName(next.getComponent().getClassName()), next);
        // A real second lets the screen's network calls answer before the final idle binds their
        // results.
        Thread.sleep(1000);
        idle();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + texts(screen.getWindow().getDecorView()));
    }
}
