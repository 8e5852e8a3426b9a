/*
 * A base popup that adds three behaviours on top of the library popup. It binds click ids and a
 * bind callback from MyPopupInfo onto the content view. It can dismiss itself after a delay
 * through a main-looper Handler that is cleared on dismiss. It also moves the popup up or down as
 * the soft keyboard opens or closes. The keyboard listener set in onShow and the check in
 * doAfterShow share the hasMoveUp flag, so the popup is not raised twice for the same keyboard.
 */
package com.zenlavex.common.widget.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.zenlavex.common.widget.xpopup.listener.OnBindViewListener;
import com.zenlavex.common.widget.xpopup.uitls.MyPopupUtils;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;

/**
 * Description: 浮层基类
 */
public abstract class MyBasePopupView extends BasePopupView {
    public MyPopupInfo mMyPopupInfo;

    private boolean hasMoveUp = false;

    //内容View
    private final View mContentView = getChildAt(0);

    private Handler mHandler;


    public MyBasePopupView(@NonNull Context context) {
        super(context);
    }

    protected void bindView(View view) {
        // With no info set there are no ids or callback to bind, so nothing is attached.
        if (mMyPopupInfo==null) {
            return;
        }
        BindViewHolder viewHolder = new BindViewHolder(view, this);
        int[] ids = mMyPopupInfo.ids;
        if (ids != null && ids.length > 0) {
            for (int id : ids) {
                viewHolder.addOnClickListener(id);
            }
        }
        OnBindViewListener bindViewListener = mMyPopupInfo.bindViewListener;
        if (bindViewListener != null) {
            bindViewListener.bindView(viewHolder, this);
        }
    }

    @Override
    protected void doAfterDismiss() {
        // Removing pending callbacks cancels a scheduled auto-dismiss so it cannot fire after this
        // dismiss; nulling lets the next show(duration) create a fresh handler.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        mHandler = null;
        super.doAfterDismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    @Override
    protected void doAfterShow() {
        super.doAfterShow();
        if (dialog == null) return;
        // The popup is raised only when the keyboard still covers part of the window and the
        // keyboard listener has not already raised it.
        if (MyPopupUtils.getDecorViewInvisibleHeight(dialog.getWindow()) > 0 && !hasMoveUp) {
            //说明对话框依然被顶起，需要弹窗向上移动
            MyPopupUtils.moveUpToKeyboard(MyPopupUtils.getDecorViewInvisibleHeight(dialog.getWindow()), this);
        }
    }

    @Override
    protected void onShow() {
        super.onShow();
        KeyboardUtils.registerSoftInputChangedListener(dialog.getWindow(), this, height -> {
            if (height == 0) {
                //说明对话框已经回到了原位，需要弹窗向下移动
                MyPopupUtils.moveDown(MyBasePopupView.this);
                hasMoveUp = false;
            } else {
                //说明对话框被顶起，需要弹窗向上移动
                if (MyBasePopupView.this instanceof MyPartShadowPopupView && popupStatus == PopupStatus.Showing) {
                    //说明是PartShadow弹窗，不在此处移动
                    return;
                }
                MyPopupUtils.moveUpToKeyboard(height, MyBasePopupView.this);
                hasMoveUp = true;
            }
        });
    }


    public void setPopupInfo(MyPopupInfo popupInfo) {
        this.mMyPopupInfo = popupInfo;

        // Binding happens at once, so the ids and bind listener must already be in the info passed
        // here.
        bindView(mContentView);
    }

    public BasePopupView show(long duration) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        show();
        if (duration > 0) {
            // A duration of zero or less schedules nothing, and the popup stays until dismissed
            // some other way.
            mHandler.postDelayed(this::dismiss, duration);
        }
        return this;
    }

    @Override
    public BasePopupView show() {
        return super.show();
    }

    @Override
    public int getAnimationDuration() {
        // NoAnimation gives 10 ms; otherwise 10 ms is added, so an animDuration of 300 gives 310.
        // This reads mMyPopupInfo, which is set only through setPopupInfo.
        return mMyPopupInfo.popupAnimation == PopupAnimation.NoAnimation ? 10 : mMyPopupInfo.animDuration + 10;
    }
}
