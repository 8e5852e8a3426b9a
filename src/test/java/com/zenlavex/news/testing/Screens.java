package com.zenlavex.news.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.common.ui.act.BaseBindingActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Screens opened by class and tab fragments shown in a host, read and tapped as a user sees them (texts as "|a|b|...|"). */
public final class Screens {
    private Screens() {
    }

    /** The host of tab fragments: a BaseBindingActivity, as MainActivity is (their presenters bind to it and read its event location). */
    public static class FragmentHost extends BaseBindingActivity<BasePresenter, ViewBinding> {
        @Override
        protected BasePresenter createPresenter() {
            return null;
        }

        @Override
        protected ViewBinding initViewBinding() {
            FrameLayout root = new FrameLayout(this);
            return () -> root;
        }
    }

    /** The device is on Wi-Fi with internet, as a phone is (Robolectric's active network has no internet capability). */
    public static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** Opens the screen with int extras given as name, value pairs. */
    public static <A extends Activity> A open(Class<A> type, Object... extras) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
        }
        A activity = Robolectric.buildActivity(type, intent).setup().get();
        Backend.settle();
        return activity;
    }

    public static <F extends Fragment> F show(F fragment) throws InterruptedException {
        Robolectric.buildActivity(FragmentHost.class).setup().get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        Backend.settle();
        return fragment;
    }

    public static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The texts shown on screen, in view order, as "|a|b|...|". */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder("|");
        collect(root, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v instanceof TextView && v.isShown() && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** Taps the first shown view with that text. */
    public static void tap(View v, String text) throws InterruptedException {
        View found = find(v, text);
        assertTrue("no '" + text + "' on " + texts(v), found != null);
        found.performClick();
        Backend.settle();
    }

    /** The first shown view with that text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
