// Stand-in for huburt NewbieGuide's Controller (not served by any registry): shows a guide's pages one
// after another over the activity's window: each page dims the screen with its background colour,
// leaves its highlighted views uncovered and shows its layout on top. A guide with alwaysShow(false)
// is shown once per label (remembered in the "NewbieGuide" shared preferences).
package com.app.hubert.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

public class Controller {
    private final Builder builder;
    private int index = -1;
    private GuideLayout current;

    Controller(Builder builder) {
        this.builder = builder;
    }

    void show() {
        Activity activity = builder.activity;
        if (builder.pages.isEmpty() || activity.isFinishing()) {
            return;
        }
        SharedPreferences sp = activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
        if (!builder.alwaysShow && sp.getBoolean(builder.label, false)) {
            return;
        }
        sp.edit().putBoolean(builder.label, true).apply();
        showPage(0);
    }

    /** Moves on to the next page, or ends the guide after the last one. */
    private void showNextPage() {
        removeCurrent();
        if (index + 1 < builder.pages.size()) {
            showPage(index + 1);
        }
    }

    private void showPage(int i) {
        index = i;
        GuidePage page = builder.pages.get(i);
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        current = new GuideLayout(builder.activity, page);
        decor.addView(current, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (page.getEnterAnimation() != null) {
            current.startAnimation(page.getEnterAnimation());
        }
        if (page.getOnLayoutInflatedListener() != null && current.content != null) {
            page.getOnLayoutInflatedListener().onLayoutInflated(current.content, this);
        }
    }

    private void removeCurrent() {
        GuideLayout layout = current;
        current = null;
        if (layout == null || layout.getParent() == null) {
            return;
        }
        Animation exit = layout.page.getExitAnimation();
        if (exit == null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
            return;
        }
        exit.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                layout.post(() -> {
                    if (layout.getParent() != null) {
                        ((ViewGroup) layout.getParent()).removeView(layout);
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        layout.startAnimation(exit);
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {
        final GuidePage page;
        final View content;
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        GuideLayout(Context context, GuidePage page) {
            super(context);
            this.page = page;
            setWillNotDraw(false);
            setClickable(true);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            if (page.getLayoutResId() != 0) {
                content = LayoutInflater.from(context).inflate(page.getLayoutResId(), this, false);
                addView(content);
                for (int id : page.getClickToDismissIds()) {
                    View v = content.findViewById(id);
                    if (v != null) {
                        v.setOnClickListener(x -> showNextPage());
                    }
                }
            } else {
                content = null;
            }
            setOnClickListener(v -> {
                if (page.isEverywhereCancelable()) {
                    showNextPage();
                }
            });
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
            canvas.drawColor(page.getBackgroundColor());
            for (HighLight highLight : page.getHighLights()) {
                RectF r = highLight.getRectF(this);
                if (highLight.getShape() == HighLight.Shape.CIRCLE) {
                    canvas.drawCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2f, clearPaint);
                } else {
                    canvas.drawRoundRect(r, highLight.getRound(), highLight.getRound(), clearPaint);
                }
            }
            canvas.restoreToCount(save);
            super.dispatchDraw(canvas);
        }
    }
}
