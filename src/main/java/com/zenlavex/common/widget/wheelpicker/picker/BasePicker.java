/*
 * Hosts a title-less Dialog that subclasses fill through makeCenterView and react to through
 * onSubmit. show() builds the content once: a header row with cancel, title and confirm, above the
 * subclass's wheel view. It then pins the window to the bottom at full width. Confirm dismisses
 * the dialog and then calls onSubmit, while cancel only dismisses. addWheel and setWheelValues are
 * the shared helpers subclasses use to create NumberPicker columns and refill them safely when the
 * number of values changes.
 */
package com.zenlavex.common.widget.wheelpicker.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.R;

/**
 * Bottom dialog with a cancel / title / confirm bar above the wheels the subclass makes.
 * The content is built on the first show(), so later shows keep the last selection.
 */
public abstract class BasePicker {
    protected final Activity activity;
    private final Dialog dialog;
    private CharSequence titleText;
    /**
     * Set on the first show(), so the views and any wheel positions the subclass keeps survive
     * dismiss and show again. Title changes after the first show are not applied.
     */
    private boolean built;

    protected BasePicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setTitleText(CharSequence titleText) {
        this.titleText = titleText;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        if (!built) {
            built = true;
            LinearLayout root = new LinearLayout(activity);
            root.setOrientation(LinearLayout.VERTICAL);
            root.addView(makeHeaderView());
            root.addView(makeCenterView(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(root);
            // Window styling comes after setContentView and only on the first build, so the dialog
            // sits at the bottom across the full screen width.
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    private View makeHeaderView() {
        LinearLayout header = new LinearLayout(activity);
        header.setGravity(Gravity.CENTER_VERTICAL);
        int padding = DensityUtils.dip2px(activity, 16);
        header.setPadding(padding, 0, padding, 0);
        header.setMinimumHeight(DensityUtils.dip2px(activity, 48));
        TextView cancel = new TextView(activity);
        cancel.setText(R.string.dialog_cancel);
        // Cancel closes the dialog without calling onSubmit, so the listener never hears about it.
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = new TextView(activity);
        title.setText(titleText);
        title.setGravity(Gravity.CENTER);
        TextView confirm = new TextView(activity);
        confirm.setText(R.string.dialog_confirm);
        confirm.setTextColor(ContextCompat.getColor(activity, R.color.skyblue_strong));
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        header.addView(cancel);
        // Weight 1 with zero width lets the title take all the leftover space, which pushes cancel
        // and confirm to the two edges.
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(confirm);
        return header;
    }

    /** The wheels. */
    protected abstract View makeCenterView();

    /** Confirm was tapped: hand the selection to the listener. */
    protected abstract void onSubmit();

    /** A wheel added to row with the given layout weight. */
    protected NumberPicker addWheel(LinearLayout row, float weight) {
        NumberPicker wheel = new NumberPicker(activity);
        // Blocking descendant focus keeps the wheel's built-in text field from taking focus and
        // opening the keyboard.
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, weight));
        return wheel;
    }

    /** Puts labels on the wheel and selects the one at index. */
    protected static void setWheelValues(NumberPicker wheel, String[] labels, int index) {
        // Clearing the displayed values first means the old array is never checked against a new
        // min/max range. Without this, shrinking or growing the range could index past the old
        // labels.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        // With no labels, the range is 0..0 and shows one blank row instead of failing on an empty
        // array.
        wheel.setDisplayedValues(labels.length == 0 ? new String[]{""} : labels);
        // Clamps the index into range. With 3 labels, index 7 becomes 2; with no labels,
        // min(index, −1) = −1 becomes 0.
        wheel.setValue(Math.max(0, Math.min(index, labels.length - 1)));
        // Set again after the range change, because changing min/max in the platform NumberPicker
        // can turn wrapping back on.
        wheel.setWrapSelectorWheel(false);
    }
}
