/*
 * Shows one wheel filled from the options list and keeps the chosen position in selectedIndex. On
 * confirm, the position and its string go to the listener.
 */
package com.zenlavex.common.widget.wheelpicker.picker;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.List;

/**
 * Single wheel of text options.
 */
public class OptionPicker extends BasePicker {
    private final List<String> options;
    private int selectedIndex;
    private OnOptionPickListener listener;

    public interface OnOptionPickListener {
        void onOptionPicked(int index, String item);
    }

    public OptionPicker(Activity activity, List<String> options) {
        super(activity);
        this.options = options;
    }

    /** Preselects the option equal to item (none equal: the first). */
    public void setSelectedItem(String item) {
        // indexOf returns −1 when nothing matches, and max(0, …) turns that into the first option.
        selectedIndex = Math.max(0, options.indexOf(item));
    }

    public void setOnOptionPickListener(OnOptionPickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View makeCenterView() {
        LinearLayout row = new LinearLayout(activity);
        NumberPicker wheel = addWheel(row, 1f);
        // An empty list shows one blank row through setWheelValues.
        setWheelValues(wheel, options.toArray(new String[0]), selectedIndex);
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> selectedIndex = newVal);
        return row;
    }

    @Override
    protected void onSubmit() {
        // The size check keeps an empty list from reaching get(0).
        if (listener != null && selectedIndex < options.size()) {
            listener.onOptionPicked(selectedIndex, options.get(selectedIndex));
        }
    }
}
