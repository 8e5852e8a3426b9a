package com.zenlavex.common.widget.vcedittext;

/**
 * What a verification-code input offers: a listener for the code as it is typed and when full.
 */
public interface VerificationAction {

    void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener);

    interface OnVerificationCodeChangedListener {
        /** The code changed (same arguments as TextWatcher.onTextChanged). */
        void onVerCodeChanged(CharSequence s, int start, int before, int count);

        /** All digits are in. */
        void onInputCompleted(CharSequence s);
    }
}
