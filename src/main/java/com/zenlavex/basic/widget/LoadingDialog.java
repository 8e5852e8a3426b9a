/*
 * Dialog styled with basic_LoadingDialog whose whole content is the inflated loading layout;
 * setMessage writes into its loadingMessage view.
 */
package com.zenlavex.basic.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import com.zenlavex.basic.R;
import com.zenlavex.basic.databinding.DialogLoadingProgressBinding;

/**
 * 加载中弹窗：转圈加提示文字
 */
public class LoadingDialog extends Dialog {

    private final DialogLoadingProgressBinding binding;

    public LoadingDialog(@NonNull Context context) {
        super(context, R.style.basic_LoadingDialog);
        // Inflated from the dialog's own context with no parent, then set as the content view.
        binding = DialogLoadingProgressBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());
    }

    public void setMessage(String message) {
        binding.loadingMessage.setText(message);
    }
}
