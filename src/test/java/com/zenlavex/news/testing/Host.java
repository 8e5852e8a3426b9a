package com.zenlavex.news.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** What Android's launcher and activity manager do for the app: start its activities and run its main thread. */
public final class Host {
    private Host() {
    }

    /** Starts the package's MAIN/LAUNCHER activity, as the launcher does. */
    public static ActivityController<? extends Activity> launch(Context context) throws ClassNotFoundException {
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity the intent resolves to through PackageManager, up to resumed and visible. */
    public static ActivityController<? extends Activity> start(Intent intent) throws ClassNotFoundException {
        ActivityInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo;
        return Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
    }

    /** Waits for the next activity the app starts and brings it up over {@code from}, which goes to the background (null if none comes). */
    public static ActivityController<? extends Activity> follow(ActivityController<? extends Activity> from, long timeoutMillis)
            throws ClassNotFoundException {
        Intent next = nextStartedActivity(timeoutMillis);
        if (next == null) {
            return null;
        }
        from.pause();
        ActivityController<? extends Activity> started = start(next);
        from.stop();
        if (from.get().isFinishing()) {
            from.destroy();
        }
        return started;
    }

    /** The next intent the app passed to startActivity, waiting for it up to the timeout. */
    public static Intent nextStartedActivity(long timeoutMillis) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMillis);
        return next[0];
    }

    /** The dialog shown last, if it is still showing. */
    public static Dialog showingDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Closes a popup as a user would: taps its close button (a view whose id names "close"), else presses back. */
    public static void close(Dialog dialog) {
        View button = find(dialog.getWindow().getDecorView(), "close");
        if (button != null) {
            button.performClick();
        } else {
            pressBack(dialog);
        }
    }

    private static View find(View view, String idPart) {
        if (view.getId() > 0 && view.isShown() && view.getResources().getResourceEntryName(view.getId()).contains(idPart)) {
            return view;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), idPart);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Presses and releases the back key in the dialog's window. */
    public static void pressBack(Dialog dialog) {
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Runs the main thread while background work (network, ARouter's executor, WorkManager) posts back to it. */
    public static void settle(long millis) {
        await(() -> false, millis);
    }

    /** Runs the main thread, its clock going with real time, until the condition holds or the timeout passes; returns the condition. */
    public static boolean await(BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
    }
}
