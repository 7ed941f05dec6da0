/*
 * Checks the CustomActivityOnCrash crash screen as this app installs it. The init provider is
 * registered, DefaultErrorActivity is the error activity found through the manifest, and a crash
 * intent built like the library's opens it. Its details dialog shows the stack trace and copies it
 * to the clipboard. Restart kills the process, exits with status 10, finishes the screen and
 * starts MainActivity.
 */
package com.ixrivio.cash.mvvm.crash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.AlertDialog;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.os.Process;
import android.widget.TextView;

import com.ixrivio.cash.bl.AppTestCase;
import com.ixrivio.cash.bl.R;
import com.ixrivio.cash.bl.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Method;
import java.security.Permission;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;
import cat.ereza.customactivityoncrash.provider.CaocInitProvider;

public class CrashScreenTest extends AppTestCase {

    @Test
    public void crashScreenRestartsShowsAndCopiesTheDetails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ProviderInfo installer = app.getPackageManager().resolveContentProvider(app.getPackageName() + ".customactivityoncrashinitprovider", 0);
        assertEquals(CaocInitProvider.class.getName(), installer.name);
        // The library finds its error activity through the manifest's intent filter in a
        // non-public static method; the test calls it by reflection so that it checks the same
        // lookup.
        Method fromManifest = CustomActivityOnCrash.class.getDeclaredMethod("getErrorActivityClassWithIntentFilter", Context.class);
        fromManifest.setAccessible(true);
        Class<?> errorActivity = (Class<?>) fromManifest.invoke(null, app);
        assertEquals(DefaultErrorActivity.class, errorActivity);

        // The intent that the library's crash handler starts: the stack trace and the installed config.
        StringWriter trace = new StringWriter();
        new IllegalStateException("boom").printStackTrace(new PrintWriter(trace));
        Intent crash = new Intent(app, errorActivity)
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_STACK_TRACE", trace.toString())
                .putExtra("cat.ereza.customactivityoncrash.EXTRA_CONFIG", CustomActivityOnCrash.getConfig());
        DefaultErrorActivity screen = launch(DefaultErrorActivity.class, crash);

        screen.findViewById(R.id.customactivityoncrash_error_activity_more_info_button).performClick();
        AlertDialog details = (AlertDialog) latestDialog();
        String message = ((TextView) details.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message.contains(trace.toString()));
        // Idling runs pending main-thread work before the clipboard is read.
        details.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().contains(trace.toString()));

        // Restarting ends the crashed process with System.exit, which must not end this test's JVM.
        SecurityManager before = System.getSecurityManager();
        // Because checkPermission allows everything, the test and the later restore of the old
        // manager keep working; only exit is refused, and its status is carried in the message.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            screen.findViewById(R.id.customactivityoncrash_error_activity_restart_button).performClick();
            fail("restart should end the process");
        } catch (SecurityException expected) {
            assertEquals("exit 10", expected.getMessage());
        } finally {
            System.setSecurityManager(before);
        }
        // Before exiting, the restart also killed the process, as Robolectric's process shadow
        // records, and finished the screen.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        assertTrue(screen.isFinishing());
        // It also started MainActivity, the screen that a restart opens.
        follow(MainActivity.class);
    }
}
