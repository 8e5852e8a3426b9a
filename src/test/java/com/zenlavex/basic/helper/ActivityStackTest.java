/*
 * Pushes two activities onto the shared activity stack, finishes by class, and checks that only
 * the matching activity is finished and taken off the stack.
 */
package com.zenlavex.basic.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** finishByClass finishes and drops the activities of the given screen class only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ActivityStackTest {

    public static class DetailActivity extends Activity {
    }

    @Test
    public void finishByClassFinishesThatScreenOnly() {
        ActivityStack stack = ActivityStack.getInstance();
        Activity home = Robolectric.buildActivity(Activity.class).create().get();
        Activity detail = Robolectric.buildActivity(DetailActivity.class).create().get();
        stack.push(home);
        stack.push(detail);

        stack.finishByClass(DetailActivity.class);
        assertTrue(detail.isFinishing());
        assertFalse(home.isFinishing());
        // A distance of -1 means the activity is no longer on the stack.
        assertEquals(-1, stack.getDistanceFromTop(detail));
        // The stack is a process-wide singleton, so the activity left on it is removed to keep it
        // out of later tests.
        stack.removeActivity(home);
    }
}
