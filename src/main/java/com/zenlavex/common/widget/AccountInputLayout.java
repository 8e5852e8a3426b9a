/*
 * Builds a one-row account input with a left icon, an EditText that takes the remaining width, and
 * a right icon that works as a clear button. The constructor reads the AccountInputLayout styled
 * attributes once, then creates and adds the three children in that order, wires the listeners and
 * recycles the attributes. A text watcher shows the right icon while the field holds text, and
 * tapping the icon empties the field. Getters expose the children so callers can adjust them after
 * inflation.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;

public class AccountInputLayout extends LinearLayout {

    private IconTextView iTvLeft;
    /**
     * Starts INVISIBLE rather than GONE, so its space stays reserved and the input field does not
     * resize when the icon appears.
     */
    private IconTextView iTvRight;

    private EditText etInput;

    public AccountInputLayout(Context context) {
        this(context, null);
    }

    public AccountInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AccountInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        // Every attribute read sits between here and recycle() at the end of initView; a
        // TypedArray must not be read after it is recycled.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AccountInputLayout);
        String typefaceName = array.getString(R.styleable.AccountInputLayout_iconAsset);

        iTvLeft = new IconTextView(context);
        if (!TextUtils.isEmpty(typefaceName)) {
            iTvLeft.setTypeface(typefaceName);
        }
        // -2 is WRAP_CONTENT; the left margin of 10 is raw pixels, not dp.
        LayoutParams iconParams = new LayoutParams(-2, -2);
        iconParams.leftMargin = 10;
        iTvLeft.setLayoutParams(iconParams);
        iTvLeft.setText(array.getString(R.styleable.AccountInputLayout_inputIconLeft));
        iTvLeft.setTextColor(array.getColor(R.styleable.AccountInputLayout_inputIconLeftColor,
                ContextCompat.getColor(context, R.color.text_medium)));
        // Dimensions come back already in pixels, so COMPLEX_UNIT_PX stops them being scaled
        // again; the fallback of 28 is pixels too.
        iTvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(R.styleable.AccountInputLayout_iconLeftSize, 28));
        addView(iTvLeft);

        // Width 0 with weight 1 gives the field all width left over by the two icons; -1 is
        // MATCH_PARENT height.
        LayoutParams etParams = new LayoutParams(0, -1, 1);
        // The layout's own attrs are passed on, so standard android: attributes set on this layout
        // in XML also reach the EditText before the explicit settings below override them.
        etInput = new EditText(context, attrs);
        etInput.setLayoutParams(etParams);
        etInput.setMaxLines(1);
        etInput.setBackgroundColor(Color.TRANSPARENT);
        etInput.setHint(array.getString(R.styleable.AccountInputLayout_inputEtHint));
        etInput.setHintTextColor(array.getColor(R.styleable.AccountInputLayout_inputEtHintColor,
                ContextCompat.getColor(context, R.color.text_medium)));
        etInput.setTextColor(array.getColor(R.styleable.AccountInputLayout_inputTextColor,
                ContextCompat.getColor(context, R.color.text_ultrastrong)));
        etInput.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(R.styleable.AccountInputLayout_editTextSize, 28));
        String imeOption = array.getString(R.styleable.AccountInputLayout_inputImeOptions);
        if (!TextUtils.isEmpty(imeOption)) {
            etInput.setPrivateImeOptions(imeOption);
        }
        int inputType = array.getInt(R.styleable.AccountInputLayout_android_inputType, InputType.TYPE_CLASS_TEXT);
        etInput.setInputType(inputType);
        // Applied after setInputType because setting an input type installs its own key listener,
        // which would replace the digits listener if the order were swapped.
        String digits = array.getString(R.styleable.AccountInputLayout_android_digits);
        if (!TextUtils.isEmpty(digits)) {
            etInput.setKeyListener(DigitsKeyListener.getInstance(digits));
        }
        // The default of 0 means no length limit; setFilters replaces the whole filter array.
        int inputLength = array.getInt(R.styleable.AccountInputLayout_inputLength, 0);
        if (inputLength > 0) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputLength)});
        }
        int etImeOption = array.getInt(R.styleable.AccountInputLayout_inputEtImeOptions, EditorInfo.IME_NULL);
        etInput.setImeOptions(etImeOption);
        etInput.requestFocus();
        addView(etInput);

        iTvRight = new IconTextView(context);
        if (!TextUtils.isEmpty(typefaceName)) {
            iTvRight.setTypeface(typefaceName);
        }
        LayoutParams clearIconParams = new LayoutParams(-2, -2);
        iTvRight.setLayoutParams(clearIconParams);
        iTvRight.setPadding(6, 6, 6, 6);
        iTvRight.setTextColor(array.getColor(R.styleable.AccountInputLayout_inputIconRightColor,
                ContextCompat.getColor(context, R.color.icon_basegray_strong)));
        // Unlike the other sizes, this fallback is 14dp converted to pixels through dip2px.
        iTvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, array.getDimensionPixelSize(R.styleable.AccountInputLayout_iconRightSize, dip2px(context, 14)));
        iTvRight.setText(array.getString(R.styleable.AccountInputLayout_inputIconRight));
        iTvRight.setVisibility(View.INVISIBLE);
        addView(iTvRight);

        addListener();

        array.recycle();
    }

    /**
     * Rounds dp to the nearest pixel: at density 2.0, 14dp gives 14*2+0.5=28.5, truncated to 28;
     * at density 1.5 it gives 21.5, so 21.
     */
    private int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    private void addListener() {
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every change, including setText from code, so the clear icon is visible
                // exactly while the text is non-empty.
                if (!TextUtils.isEmpty(s)) {
                    iTvRight.setVisibility(VISIBLE);
                } else {
                    iTvRight.setVisibility(INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        iTvRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text also fires onTextChanged above, which hides the icon as well.
                etInput.setText("");
                etInput.setFocusable(true);
                iTvRight.setVisibility(INVISIBLE);
            }
        });
    }

    public EditText getEditText() {
        return etInput;
    }

    public IconTextView getIconLeft() {
        return iTvLeft;
    }

    public IconTextView getIconRight() {
        return iTvRight;
    }

    /**
     * A length of zero or less is ignored and leaves any earlier filter in place; a positive
     * length replaces every filter on the field, not only an earlier length limit.
     */
    public void setInputLength(int length) {
        if (length > 0) {
            etInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }
}
