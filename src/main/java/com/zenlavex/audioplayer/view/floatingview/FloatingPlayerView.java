/*
 * A floating mini player that shows a cover, title, play/pause, close and expand controls, and
 * mirrors playback from AudioPlayerManager, where it registers itself as both an Observer and a
 * PlaybackListener. Play state arrives through update(), which hands PlayRecords to
 * bindPlayerState; progress arrives through onProgress, which posts a percentage to the ring.
 * Collapsing and expanding slide the whole view sideways by its measured width minus 68dp. At the
 * same time a 0..100 int animator drives applyAnimationFrame, which swaps the play/pause and
 * expand icons and sets or clears the rounded background. A click on the expand icon is handled
 * here, and every other click goes to the listener held by the base class.
 */
package com.zenlavex.audioplayer.view.floatingview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenlavex.audioplayer.bean.BaseAudioInfo;
import com.zenlavex.audioplayer.bean.PlayRecord;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.audioplayer.manager.PlayerObservable;
import com.zenlavex.audioplayer.view.PlayPauseImageView;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.R;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.CircleProgressBarView;

import java.util.Observable;
import java.util.Observer;

import com.zenlavex.audioplayer.listener.PlaybackListener;

/**
* 描述: 播放器悬浮窗
*/
public class FloatingPlayerView extends FloatingMagnetView implements Observer, PlaybackListener, View.OnClickListener {
    private static final String TAG = "EnFloatingView";
    private CircleImageView coverView;
    private TextView titleView;
    private ConstraintLayout contentLayout;
    private IconTextView closeView;
    private PlayPauseImageView playPauseView;
    private CircleProgressBarView progressView;
    private ImageView expandView;
    /**
     * Set at the start of animateSlide, not when the animation ends, so isExpanded reports the
     * target state during the 600ms animation.
     */
    private boolean expanded = true;
    /**
     * The first positive measured width, captured once at the first global layout. Until then it
     * is 0, and slide offsets become negative (0 minus 68dp).
     */
    private int width;
    /**
     * The last state passed to bindPlayerState, stored even if it matches none of its branches.
     */
    private int playStatus = 0;
    /**
     * An activity context from applyColors, used in preference to the view's own context when
     * resolving drawables and colors; the manager builds this view with the application context.
     */
    private Context themeContext;

    public FloatingPlayerView(@NonNull Context context) {
        super(context, null);
        inflate(context, R.layout.en_floating_view, this);
        this.contentLayout = findViewById(R.id.cly_float_content);
        coverView = findViewById(R.id.civ_cover);
        progressView = findViewById(R.id.cpv_play_progress);
        playPauseView = findViewById(R.id.iv_play_pause);
        titleView = findViewById(R.id.iv_title);
        closeView = findViewById(R.id.itv_close);
        expandView = findViewById(R.id.iv_expend);

        titleView.setOnClickListener(this);
        playPauseView.setOnClickListener(this);
        closeView.setOnClickListener(this);
        expandView.setOnClickListener(this);
        AudioPlayerManager.getInstance().addObserver(this);
        AudioPlayerManager.getInstance().addPlaybackListener(this);
        // Records the width only once and then unregisters itself, so later size changes never
        // update width or the slide distance.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (width<=0) {
                    width = getMeasuredWidth();
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }

    /**
     * Runs on the UI queue through post in onProgress; progress is a percentage, 0 to 100.
     */
    private void updateProgress(float progress) {
        if (progressView != null) {
            progressView.setCurrentProgress(progress);
            progressView.setDurationOrStartDelay(0, 0);
        }
    }

    /**
     * Called on each frame of the 0..100 animator from animateSlide. While expanding, the icons
     * swap only at the final value 100, but the rounded background is reapplied on every frame.
     * While collapsing, the swap happens at the final value 0, and the background is cleared 10ms
     * later on the content layout's queue.
     */
    private void applyAnimationFrame(ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        if (expanded) {
            if (100 == value) {
                playPauseView.setVisibility(View.VISIBLE);
                expandView.setVisibility(View.INVISIBLE);
            }
            contentLayout.setBackground(ContextCompat.getDrawable(themeContext == null? getContext() : themeContext, R.drawable.shape_lv_default_fill_radius8));
        } else {
            if (value == 0) {
                expandView.setVisibility(View.VISIBLE);
                playPauseView.setVisibility(View.INVISIBLE);
                contentLayout.postDelayed(() -> clearBackground(), 10);
            }
        }
    }

    private void clearBackground() {
        contentLayout.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        // The expand icon is handled locally. Title, play/pause and close clicks go to the
        // inherited listener, and if none is set the click is only logged.
        if (R.id.iv_expend == v.getId()) {
            animateExpand(true);
            Log.d(TAG, "EnFloatingView:点击了展开");
        } else {
            if (mMagnetViewListener!=null) {
                mMagnetViewListener.onClick(v);
                Log.d(TAG, "点击了" + v.getId());
            } else {
                Log.d(TAG, "mMagnetViewListener为null");
            }
        }
    }

    public void setIconText(String text) {
    }

    /**
     * Expanding always runs the slide, even if the view is already expanded. Collapsing runs only
     * when the view is expanded and its x is at least -11dp. For example, at x = -20dp a collapse
     * request is ignored.
     */
    public void animateExpand(boolean expand) {
        if (expand) {
            animateSlide(true, 0, 100, expandView);
        } else {
            if (getX() >= -DensityUtils.dip2px(getContext(), 11) && expanded) {
                animateSlide(false, 100, 0, expandView);
            }
        }
    }

    public void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setCoverImg(String imgUrl) {
        if (coverView != null) {
            ImageLoaderUtils.loadImage(imgUrl, coverView);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only PlayRecords from a PlayerObservable are handled, and only when their state is above
        // -2. So -1 still reaches bindPlayerState, while -2 and lower are dropped.
        if (o instanceof PlayerObservable) {
            if (arg instanceof PlayRecord) {
                PlayRecord extraData = (PlayRecord) arg;
                if (extraData.getPlayState() > -2) {
                    bindPlayerState(extraData);
                }
            }
        }
    }

    /**
     * This and the callbacks below just run the PlaybackListener defaults; only onProgress adds
     * behaviour.
     */
    @Override
    public void onStateChanged(int state, boolean pause) {
        PlaybackListener.super.onStateChanged(state, pause);
    }

    @Override
    public void onDurationChanged(long duration) {
        PlaybackListener.super.onDurationChanged(duration);
    }

    @Override
    public void onTrackChanged(BaseAudioInfo audioInfo, int index) {
        PlaybackListener.super.onTrackChanged(audioInfo, index);
    }

    @Override
    public void onPlaylistChanged(BaseAudioInfo currentMusic, int size) {
        PlaybackListener.super.onPlaylistChanged(currentMusic, size);
    }

    @Override
    public void onSpeedChanged(float speed, boolean playWhenReady) {
        PlaybackListener.super.onSpeedChanged(speed, playWhenReady);
    }

    @Override
    public void onError(int errorCode, String errorMessage) {
        PlaybackListener.super.onError(errorCode, errorMessage);
    }

    @Override
    public void onInfo(int what, int extra) {
        PlaybackListener.super.onInfo(what, extra);
    }

    @Override
    public void onProgress(long total, long completed, int bufferRate) {
        // The total > 0 check avoids dividing by zero. For example, completed 30000 of total
        // 120000 gives 100 * 30000 / 120000 = 25.0. The update is posted so the ring changes from
        // the view's message queue whatever thread calls this.
        if (total > 0 && completed >= 0) {
            float progress = 100f * completed / total;
            Log.d(TAG, "进度变化：-----"+progress+"   currentDuration:"+completed+" totalDuration:"+total);
            post(() -> updateProgress(progress));
        }
    }

    /**
     * 通过类型绑定数据
     */
    public void bindPlayerState(PlayRecord playRecord) {
        int playType = playRecord.getPlayState();
        // The tag and title change only for a positive id and a non-empty title; otherwise the
        // previous values stay on screen.
        if (playRecord.getAudioId() > 0) {
            setTag(playRecord.getAudioId());
        }
        if (titleView != null && !TextUtils.isEmpty(playRecord.getTitle())) {
            this.titleView.setText(playRecord.getTitle());
        }
        playStatus = playType;
        if (0 == playType) {
            Log.d(TAG, "update，播放器停止");
            if (playPauseView != null) {
                playPauseView.uncheck();
            }
        } else if (1 == playType) {
            Log.d(TAG, "update，播放器暂停");
            if (playPauseView != null) {
                playPauseView.uncheck();
            }
        } else if (2 == playType || 3 == playType) {
            Log.d(TAG, "update，播放器开始");
            if (playPauseView != null) {
                playPauseView.check();
            }
            // A start while collapsed slides the view back out.
            if (!expanded) {
                animateExpand(true);
            }
        } else if (-1 == playType) {
            Log.d(TAG, "update，播放器销毁");
            if (playPauseView != null) {
                playPauseView.uncheck();
            }
        } else if (4 == playType) {
            Log.d(TAG, "update，播放器收到无效播放地址");
            if (playPauseView != null) {
                playPauseView.uncheck();
            }
        }
    }

    public int getPlayStatus() {
        return playStatus;
    }

    /**动画效果*/
    public void animateSlide(boolean open, int heightStart, int heightEnd, View target) {
        if (target == null){
            return;
        }
        ObjectAnimator slideAnimator = null;
        if (open) {
            slideAnimator = ObjectAnimator.ofFloat(this, "translationX",
                    width - DensityUtils.dip2px(getContext(), 68), 0);
            expanded = true;
        } else {
            slideAnimator = ObjectAnimator.ofFloat(this, "translationX",
                    0, width - DensityUtils.dip2px(getContext(), 68));
            expanded = false;
        }
        ValueAnimator valueAnimator = ValueAnimator.ofInt(heightStart, heightEnd);
        valueAnimator.addUpdateListener(animation -> applyAnimationFrame(animation));
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });
        AnimatorSet set = new AnimatorSet();
        set.playTogether(slideAnimator, valueAnimator);
        // The slide and the icon/background animator share this 600ms duration, so the icon swap
        // lands as the slide finishes.
        set.setDuration(600);
        set.start();
    }

    /**
     * A null argument keeps the earlier themeContext. When expanded the rounded background is set;
     * when collapsed the background is removed. Text colors are reapplied either way.
     */
    public void applyColors(Context activity) {
        if (activity!=null) {
            themeContext = activity;
        }
        if (expanded) {
            contentLayout.setBackground(null);
            contentLayout.setBackground(ContextCompat.getDrawable(themeContext == null ? getContext() : themeContext, R.drawable.shape_lv_default_fill_radius8));
        } else {
            contentLayout.setBackground(null);
        }
        titleView.setTextColor(ContextCompat.getColor(themeContext == null ? getContext() : themeContext, R.color.text_ultrastrong));
        closeView.setTextColor(ContextCompat.getColor(themeContext == null ? getContext() : themeContext, R.color.text_weak));
    }
}
