/*
 * Opens screens by their ARouter path the way the app's router does. The extras are packed into a
 * Bundle and attached to a Postcard. LogisticsCenter resolves the Postcard to its destination
 * activity class, and Robolectric builds that activity through to resumed. Each controller is kept
 * in OPENED until closeOpened tears them all down, so a test calls closeOpened when it finishes.
 * The texts and itemWithText methods read the opened screens by walking their view trees
 * depth-first.
 */
package com.zenlavex.news.testing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Screens opened through their routes, kept until {@link #closeOpened()}, read as lines of text (hints included). */
public final class Routes {
    /** The screens opened since the last closeOpened(). */
    public static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private Routes() {
    }

    /** Opens the route's screen as RouterHelper.navigate does (Postcard completed, its extras on the intent). */
    public static Activity open(String path, Object... extras) throws Exception {
        Bundle bundle = new Bundle();
        // Extras must come as key, value pairs, so their count must be even; for example
        // open(path, "id", 5, "title", "a") gives the int id=5 and the string title=a.
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            // Integer goes to an int extra and String to a string extra. Any other value is cast
            // to Serializable, so a non-Serializable value throws here.
            if (extras[i + 1] instanceof Integer) {
                bundle.putInt(key, (Integer) extras[i + 1]);
            } else if (extras[i + 1] instanceof String) {
                bundle.putString(key, (String) extras[i + 1]);
            } else {
                bundle.putSerializable(key, (Serializable) extras[i + 1]);
            }
        }
        Postcard postcard = ARouter.getInstance().build(path).with(bundle);
        // Completion fills in the destination class from ARouter's route table; without it
        // getDestination() would be null on the next line.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), postcard.getDestination()).putExtras(postcard.getExtras());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(postcard.getDestination().asSubclass(Activity.class), intent).setup();
        // The controller is recorded before settling, so closeOpened still tears it down if settle
        // is interrupted.
        OPENED.add(controller);
        Backend.settle();
        return controller.get();
    }

    /** Pauses, stops and destroys the screens opened. */
    public static void closeOpened() {
        for (ActivityController<? extends Activity> controller : OPENED) {
            controller.pause().stop().destroy();
        }
        OPENED.clear();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The shown texts, and hints, one a line. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // Unlike Screens.texts, this keeps empty texts: a shown TextView with no text and no hint
        // still adds one empty line.
        if (view instanceof TextView && view.isShown()) {
            TextView text = (TextView) view;
            out.append(text.getText()).append('\n').append(text.getHint() == null ? "" : text.getHint() + "\n");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    /** The list item (a RecyclerView's child) showing the text. */
    public static View itemWithText(View view, String text) {
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                // The match is tested on each direct child of a RecyclerView, so the whole row is
                // returned rather than the TextView inside it. Other groups are only descended
                // into, and the first match in view order wins.
                if (group instanceof androidx.recyclerview.widget.RecyclerView && texts(child).contains(text)) {
                    return child;
                }
                View found = itemWithText(child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
