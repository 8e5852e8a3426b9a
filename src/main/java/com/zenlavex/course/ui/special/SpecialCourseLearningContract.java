/*
 * Fetches a video's info for the view to play, sends study and play-position records to the
 * server, and turns device tilt into portrait or landscape requests. Tilt handling follows the
 * lifecycle: onCreate builds a settings observer and an orientation listener, onResume starts
 * watching the system auto-rotate setting and re-reads it, and onPause stops both. The listener
 * acts only while orientationEnabled is true, which the view sets through setOrientationEnabled.
 */
package com.zenlavex.course.ui.special;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.database.ContentObserver;
import android.hardware.SensorManager;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.entity.course.UpdatePlayRecordResultEntity;
import com.zenlavex.common.entity.course.VideoInfoEntity;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.course.R;

public class SpecialCourseLearningContract {
    public static class Presenter extends BasePresenter<LearningView> {
        public Presenter(LearningView view) {
            super(view);
        }

        public void loadVideoInfo(int videoId) {
            // The dialog is closed in onComplete below.
            mView.showLoadingDialog("获取视频信息中...");
            parse(CourseApiManager.getInstance().getApis().getVideoInfo(-1, videoId), new HttpCallback<HttpResult<VideoInfoEntity>>() {

                @Override
                public void onNext(HttpResult<VideoInfoEntity> entity, boolean isSuccess) {
                    mView.playVideo(entity.getResult().getVideo(), videoId, true);
                }

                @Override
                public void onErrorMessage(int code, String errorMessage) {
                    // Specific server codes map to fixed messages; any other code falls back to
                    // the generic request_data_fail text.
                    if (code == 50120) {
                        mView.showIconToastError("视频不存在");
                    } else if (code == 50107) {
                        mView.showIconToastError("课程不存在");
                    } else if (code == 50116) {
                        mView.showIconToastError("试看频率限制");
                    } else if (code == 50117) {
                        mView.showIconToastError("无法试看");
                    } else if (code == 403) {
                        mView.showIconToastError("没有权限");
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.request_data_fail));
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // The base handler runs first; then the message built from the throwable, or
                    // the generic text if that is empty, is shown.
                    super.onError(e);
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.request_data_fail) : error);
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }
            });
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);
            // Both orientation objects must exist before onResume, which registers only when
            // rotationObserver is not null.
            setupOrientation();
        }

        @Override
        public void onResume(@NonNull LifecycleOwner owner) {
            super.onResume(owner);
            // The auto-rotate setting is watched only while resumed. Changes made while paused are
            // picked up by re-reading the setting here.
            if (rotationObserver != null) {
                rotationObserver.register();
                rotationObserver.onChange(false);
            }
        }

        @Override
        public void onPause(@NonNull LifecycleOwner owner) {
            super.onPause(owner);
            if (rotationObserver != null) {
                // The single null check also covers the listener because setupOrientation creates
                // the two as a pair.
                rotationObserver.unregister();
                orientationListener.disable();
            }
        }

        private void setupOrientation() {
            // new Handler() binds to the calling thread's looper, so observer callbacks arrive on
            // the thread that ran onCreate.
            rotationObserver = new RotationObserver(new Handler());
            orientationListener = new OrientationListener(mContext);
            // The listener starts enabled only when auto-rotate reads 1; 0 is used if the setting
            // is absent.
            if (Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                orientationListener.enable();
            } else {
                orientationListener.disable();
            }
        }

        /**
         * Keeps the orientation listener's enabled state matched to the auto-rotate system setting
         * whenever that setting changes.
         */
        private class RotationObserver extends ContentObserver {
            ContentResolver resolver;

            RotationObserver(Handler handler) {
                super(handler);
                resolver = mContext.getContentResolver();
            }

            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                if (Settings.System.getInt(mContext.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1) {
                    if (orientationListener != null) {
                        orientationListener.enable();
                    }
                } else {
                    if (orientationListener != null) {
                        orientationListener.disable();
                    }
                }
            }

            void register() {
                // Only this exact setting URI is watched, as notifyForDescendants is false.
                resolver.registerContentObserver(Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION), false, this);
            }

            void unregister() {
                resolver.unregisterContentObserver(this);
            }
        }

        /**
         * Turns sensor angles into view calls: near upright gives portrait, near 270 degrees
         * landscape, near 90 degrees reverse landscape, each skipped when the activity already
         * requests that orientation.
         */
        public class OrientationListener extends OrientationEventListener {
            private Activity activity;
            /**
             * Last handled angle; starts at 0, so readings within 30 degrees of upright are
             * ignored until a larger change.
             */
            private int lastOrientation;

            public OrientationListener(Context context) {
                this(context, SensorManager.SENSOR_DELAY_NORMAL);
            }

            public OrientationListener(Context context, int rate) {
                super(context, rate);
                setActivity(context);
            }

            void setActivity(Context context) {
                // With a non-Activity context, activity stays null and every reading is ignored.
                if (context instanceof Activity) {
                    activity = (Activity) context;

                }
            }

            @Override
            public void onOrientationChanged(int orientation) {
                if (!orientationEnabled) {
                    return;
                }
                // 角度变化不足30度时不处理
                int delta = Math.abs(lastOrientation - orientation);
                // The 30 to 330 band also treats wrap-around as small: last 350 and new 10 gives
                // delta 340 and is skipped, while last 0 and new 90 gives 90 and is handled.
                if (activity != null && delta >= 30 && delta <= 330) {
                    lastOrientation = orientation;
                    // 当前activity设置的屏幕方向
                    int mode = activity.getRequestedOrientation();
                    // && binds tighter than ||, so this is 0 to 44 or above 315. Exactly 45, 135,
                    // 225 or 315, the 135 to 225 band, and an unknown reading of -1 match no
                    // branch, though they can still update lastOrientation.
                    if (orientation >= 0 && orientation < 45 || orientation > 315) {
                        if (mode != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && orientation != 9) {
                            mView.setPortraitMode(false);
                        }
                    } else if (orientation > 225 && orientation < 315) {
                        if (mode != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                            mView.setLandscapeMode(false);
                        }
                    } else if (orientation > 45 && orientation < 135) {
                        if (mode != ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                            // Example: a reading of 90 while the activity requests portrait calls
                            // setLandscapeMode(true).
                            mView.setLandscapeMode(true);
                        }
                    }
                }
            }
        }

        private RotationObserver rotationObserver;
        private OrientationListener orientationListener;
        /**
         * False until the view calls setOrientationEnabled(true); while false every reading is
         * ignored.
         */
        private boolean orientationEnabled;

        public void addStudyRecord(int courseId, int unitId) {
            // The response is not used.
            parse(CourseApiManager.getInstance().getApis().addCourseStudyRecord(courseId, unitId), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult entity, boolean isSuccess) {

                }
            });
        }

        public void setOrientationEnabled(boolean orientationEnabled) {
            this.orientationEnabled = orientationEnabled;
        }

        public void uploadPlayRecord(int courseId, int videoId, long timeMark, long watchLength
                , int bitrate, double lastSpeed) {
            // mContext must be a BaseBindingActivity because its mEventLocationPre is read on
            // every upload; any other context throws ClassCastException.
            parse(CourseApiManager.getInstance().getApis().updatePlayRecord(String.valueOf(courseId), videoId, timeMark, watchLength
                    , bitrate, lastSpeed, "course::special_course_learning@player", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<UpdatePlayRecordResultEntity>>() {
                @Override
                public void onNext(HttpResult<UpdatePlayRecordResultEntity> entity, boolean isSuccess) {
                    // The result is only logged, whether or not isSuccess is set.
                    LogUtils.logD("保利播放进度记录：" + videoId + "----->" + timeMark + ":" + watchLength);
                }
            });
        }
    }

    public interface LearningView extends BaseView {
        void playVideo(VideoInfoEntity.VideoBean entity, int videoId, boolean trysee);

        void setPortraitMode(boolean playing);

        void setLandscapeMode(boolean playing);
    }
}
