/*
 * An image view that spins itself continuously using one looping rotation animator. Every
 * constructor calls init, which builds the animator and marks the view stopped. startRotating then
 * moves stopped to rotating, rotating to paused, and paused to rotating, while stopRotating ends
 * the animation from any state.
 */
package com.zenlavex.common.widget;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.BaseInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateImageView extends AppCompatImageView {
    private ObjectAnimator objectAnimator;

    public static final int STATE_ROTATING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;

    public int state;
    private BaseInterpolator mInterpolator;

    public RotateImageView(Context context) {
        super(context);
        init();
    }


    private void init() {
        state = STATE_STOP;
        // Rotates the view from 0 to 360 degrees; at 700 ms per turn with a linear interpolator,
        // that is a steady speed of about 514 degrees per second.
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", 0, 360);
        objectAnimator.setDuration(700);
        objectAnimator.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 loops forever; RESTART jumps back to 0, which looks the same as
        // 360.
        objectAnimator.setRepeatCount(-1);
        objectAnimator.setRepeatMode(ObjectAnimator.RESTART);
    }

    // Starts, resumes, or pauses the rotation depending on the current state.
    public void startRotating() {
        try {
            if (state == STATE_STOP) {
                objectAnimator.start();
                state = STATE_ROTATING;
            } else if (state == STATE_PAUSE) {
                objectAnimator.resume();
                state = STATE_ROTATING;
            } else if (state == STATE_ROTATING) {
                // A second call while rotating pauses instead of restarting, so this method works
                // as a toggle.
                objectAnimator.pause();
                state = STATE_PAUSE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopRotating() {
        try {
            if (objectAnimator.isRunning()) {
                objectAnimator.end();
            }
            // The state is reset even when the animator was not running, so the next startRotating
            // calls start() again.
            state = STATE_STOP;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RotateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        // Replaces the linear interpolator from init, which changes how the speed varies within
        // each turn.
        this.objectAnimator.setInterpolator(interpolator);
    }
}
