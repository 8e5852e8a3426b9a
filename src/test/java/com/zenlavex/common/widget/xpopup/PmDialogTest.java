/*
 * Shows PmDialog popups over a themed AppCompatActivity built by Robolectric, and idles the main
 * looper so their show and dismiss animations finish. The first test follows a tips-confirm dialog
 * from show to a confirm tap. It checks the callback order, the message view and the answer passed
 * to the listener. The second shows a popup with a timeout, dismisses it early, shows it again
 * without one, and checks that it stays up past the moment the old timeout would have fired.
 */
package com.zenlavex.common.widget.xpopup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** PmDialog's confirm dialog, a MyCenterPopupView, shown over an activity through the XPopup stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PmDialogTest {

    private static void runAnimations() {
        // Advances the main looper by one second, which in these tests is long enough for a
        // popup's show or dismiss animation and its callbacks to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void confirmDialogShowsAnswersAndDismisses() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup() builds the activity's views, so the popup inflates under
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        List<String> lifecycle = new ArrayList<>();
        List<Boolean> answers = new ArrayList<>();

        BasePopupView popup = new PmDialog.Builder(activity)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onShow(BasePopupView popupView) {
                        lifecycle.add("show");
                    }

                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        lifecycle.add("dismiss");
                    }
                })
                .showTipsConfirmDialog("Delete draft", "The draft cannot be restored.", "Keep", "Delete", true, answers::add);
        runAnimations();

        assertEquals(List.of("show"), lifecycle);
        assertTrue(popup.isShow());
        assertTrue(popup.isAttachedToWindow());
        // Besides the popup view being attached, its backing dialog is showing.
        assertTrue(popup.dialog.isShowing());
        TextView content = popup.findViewById(R.id.tv_msg_content);
        assertEquals("The draft cannot be restored.", content.getText().toString());
        assertTrue(content.isShown());

        // One confirm tap both reports the answer and dismisses the popup, so a single looper run
        // yields the answer and the dismiss callback.
        popup.findViewById(R.id.tv_confirm).performClick();
        runAnimations();

        assertEquals(List.of(true), answers);
        assertEquals(List.of("show", "dismiss"), lifecycle);
        assertFalse(popup.isShow());
        assertFalse(popup.isAttachedToWindow());
    }

    @Test
    public void timedPopupShownAgainAfterAnEarlyDismissStaysUp() {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        AppCompatActivity activity = controller.setup().get();
        MyBasePopupView popup = new PmDialog.Builder(activity)
                .asCustom(new MyCenterPopupView(activity, R.layout.dialog_img_toast));
        // Shown with a 3000 ms timeout. After the early dismiss and a plain show, the three-second
        // idle ends 1 + 1 + 3 = 5 seconds after the timeout was set, past the moment it would
        // fire.
        popup.show(3000);
        runAnimations();
        popup.dismiss();
        runAnimations();

        popup.show();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertTrue(popup.isShow());
    }
}
