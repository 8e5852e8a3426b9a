/*
 * Drives the profile-editing screen: it changes single profile fields, uploads a new avatar as
 * base64 JPEG, toggles attestation, opens a square crop of a picked image, loads the profile and
 * deletes education or work entries. Most successful writes post UserStatusChangedEvent, and
 * onCreate subscribes the presenter to that same event. As a result, each such write ends with a
 * silent loadUserInfo(false) that pushes fresh data to the view through showUserInfo. The
 * subscription exists only after onCreate has run with a LifecycleOwner. Temporary images live in
 * the external cache directory under fixed names, so each run overwrites the previous file.
 */
package com.zenlavex.user.ui.contract;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.util.BitmapUtils;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.user.AvatarBean;
import com.zenlavex.common.entity.user.LoginEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.user.R;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.util.Objects;
import app.config.ResponseCode;

public class EditUserInfoContract {
    public interface EditUserInfoView extends BaseView {

        void showUpdateResult(boolean success, String msg, String ext);

        /**
         * Called from loadUserInfo only when the response carries a non-null result, so
         * implementations receive a non-null entity.
         */
        void showUserInfo(UserInfoEntity entity);
    }

    /**
     * Declares no fields of its own; mView and mContext come from BasePresenter and carry every
     * view update and resource lookup below.
     */
    public static class Presenter extends BasePresenter<EditUserInfoView> {

        public Presenter(EditUserInfoView s) {
            super(s);
        }

        @Override
        public void onCreate(@NonNull LifecycleOwner owner) {
            super.onCreate(owner);

            // The stream is bound to the owner passed in. Every UserStatusChangedEvent, including
            // those this presenter posts after its own successful writes, leads to a profile
            // reload without a loading dialog.
            EventBusHelper.getInstance().toObservable(owner, UserStatusChangedEvent.class)
                    .subscribe(this::onUserStatusChanged)
                    .isDisposed();
        }

        /**
         * The event's contents are not read; any such event, whatever flag it carries, triggers
         * the same quiet reload.
         */
        private void onUserStatusChanged(UserStatusChangedEvent event) throws Exception {
            loadUserInfo(false);
        }

        /**
         * Sends the field type and its value as given. Success posts
         * UserStatusChangedEvent, which reloads the profile through onUserStatusChanged.
         */
        public void updateUserInfo(String type, String value) {
            // The dialog is closed in onComplete below; the failure callbacks here only show a
            // toast.
            mView.showLoadingDialog(mContext.getString(R.string.loading_updating));
            parse(UserApiManager.getInstance().getUserApis().updateUserInfo(type, value),
                    new HttpCallback<JsonObject>() {
                        @Override
                        public void onNext(JsonObject jsonObject, boolean isSuccess) {
                            if (isSuccess) {
                                // Posting rather than calling loadUserInfo directly lets every
                                // subscriber, this presenter included, refresh after the change.
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                                mView.showIconToastOk("更新成功");
                            } else {
                                mView.showIconToastError("更新失败，请重试");
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // ErrorMessages turns the throwable into text; an empty result falls
                            // back to the generic update-failed toast.
                            String message = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(message) ? "更新失败，请重试" : message);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ? "更新失败，请重试" : message);
                            // This code arrives on the error path yet means the change was
                            // accepted for review. The user sees the server message, then an
                            // under-review toast, and the event reloads the profile so the pending
                            // state shows.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS ==  code) {
                                mView.showToast("正在审核中");
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                            }
                        }
                    });
        }

        /**
         * Shrinks, saves and re-reads the bitmap so that what is sent is the compressed JPEG file,
         * base64-encoded with type jpg.
         */
        public void uploadAvatar(Bitmap bitmap) {
            mView.showLoadingDialog("更新头像中...");
            Bitmap bm;
            // Only the height is tested: a 1080×1080 crop goes through zoomBitmap with a 512×512
            // target, while a 1000×400 image is kept at its own size.
            if (bitmap.getHeight() > 512) {
                bm = BitmapUtils.zoomBitmap(bitmap, 512, 512, true);
            } else {
                bm = bitmap;
            }
            // The same avatar.jpg in the external cache is written on every upload, so each call
            // overwrites the previous file before it is read back.
            BitmapUtils.save(bm, FileUtils.getExternalCachePath(mContext) + File.separator + "avatar.jpg", Bitmap.CompressFormat.JPEG);
            File avatar = new File(FileUtils.getExternalCachePath(mContext) + File.separator + "avatar.jpg");
            // Both bitmaps are released once the JPEG is on disk; neither is touched after this
            // point.
            BitmapUtils.releaseBitmap(bitmap);
            BitmapUtils.releaseBitmap(bm);
            // Reading the saved file back means the upload size follows the JPEG compression, not
            // the bitmap's in-memory pixel count.
            byte[] bytes = FileUtils.readFile2BytesByMap(avatar);
            // Base64.DEFAULT wraps the output with line breaks, so the server receives a
            // multi-line string.
            String base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
            parse(UserApiManager.getInstance().getUserApis().uploadAvatarImg("jpg", base64), new HttpCallback<HttpResult<AvatarBean>>() {
                @Override
                public void onErrorMessage(int code, String message, HttpResult<AvatarBean> response) {
                    // The server message is shown as is; the review code then adds an under-review
                    // toast and a reload, as in updateUserInfo.
                    mView.showToast(message);
                    if (ResponseCode.VERIFY_SUBMIT_SUCCESS ==  code) {
                        mView.showToast("正在审核中");
                        EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                    }
                }

                @Override
                public void onNext(HttpResult<AvatarBean> avatarBeanHttpResult, boolean isSuccess) {
                    // A missing envelope or result counts as failure and posts no event, so the
                    // profile is not reloaded.
                    if (avatarBeanHttpResult == null || avatarBeanHttpResult.getResult() == null) {
                        mView.showToast("头像更新失败,请重试");
                        return;
                    }
                    // Posted before the branch, so the profile reloads whether the new avatar is
                    // live or still under review.
                    EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                    // A non-empty auth avatar URL marks the upload as pending review. Otherwise
                    // the new avatar URL is written into the cached user info at once, so readers
                    // of PmCacheHelper see it before the reload finishes.
                    if (!TextUtils.isEmpty(avatarBeanHttpResult.getResult().getAuthAvatarUrl())) {
                        mView.showToast("正在审核中");
                    } else {
                        UserCenterInfoEntity mUserCenterInfo = PmCacheHelper.getInstance().getUserInfo();
                        mUserCenterInfo.setAvartar(avatarBeanHttpResult.getResult().getAvatarUrl());
                        PmCacheHelper.getInstance().updateUserInfo(mUserCenterInfo);
                        mView.showToast("头像更新成功");
                    }
                }
            });
        }

        /**
         * open is sent to switchAttestation unchanged; the callbacks mirror updateUserInfo without
         * the under-review branch.
         */
        public void toggleAttestation(int open) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_updating));
            parse(UserApiManager.getInstance().getUserApis().switchAttestation(open), new HttpCallback<HttpResult>() {
                @Override
                public void onNext(HttpResult httpResult, boolean isSuccess) {
                    if (isSuccess) {
                        EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                        mView.showIconToastOk("更新成功");
                    } else {
                        mView.showIconToastError("更新失败，请重试");
                    }
                }

                @Override
                public void onComplete() {
                    super.onComplete();
                    mView.closeLoadingDialog();
                }

                @Override
                public void onError(Throwable e) {
                    String message = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(message) ? "更新失败，请重试" : message);
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    mView.showIconToastError(TextUtils.isEmpty(message) ? "更新失败，请重试" : message);
                }
            });
        }

        /**
         * Opens uCrop for a 1:1 crop of sourceUri and writes the output to uCrop.jpg in the
         * external cache; the result comes back to the host activity. getActivity must be
         * non-null, or Objects.requireNonNull throws NullPointerException.
         */
        public void startCrop(Uri sourceUri) {
            UCrop.Options options = new UCrop.Options();
            // A fixed file name means each crop overwrites the previous output.
            Uri destinationUri = Uri.fromFile(new File(FileUtils.getExternalCachePath(mContext), "uCrop.jpg"));
            // Gesture set for each of uCrop's tabs: scaling on the first, rotation on the second
            // and none on the third.
            options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.NONE);
            options.setToolbarTitle("裁剪");
            //设置编辑框的线粗细
            options.setCropGridStrokeWidth(1);
            //设置裁剪框的线粗细
            options.setCropFrameStrokeWidth(2);
            //设置最大缩放倍数
            options.setMaxScaleMultiplier(6);
            //隐藏底部控件
            options.setHideBottomControls(true);
            // Both the inner grid and the outer frame are drawn; their widths and colours are set
            // in the surrounding calls.
            options.setShowCropGrid(true);
            options.setShowCropFrame(true);
            //设置toolbar的 图标为双白
            options.setToolbarWidgetColor(Color.WHITE);
            //设置mask透明色
            options.setDimmedLayerColor(ContextCompat.getColor(mContext, R.color.black_tsp_24));
            //设置toolbar颜色
            options.setToolbarColor(Color.BLACK);
            //设置状态栏颜色
            options.setStatusBarColor(Color.BLACK);
            //设置网格线颜色
            options.setCropGridColor(ContextCompat.getColor(mContext, R.color.black_tsp_8));
            //设置 第二层边界框为白色
            options.setCropFrameColor(Color.WHITE);
            //将选择图片路径 cp给裁剪框
            UCrop.of(sourceUri, destinationUri)
                    .withAspectRatio(1, 1)
                    .withOptions(options)
                    .start(Objects.requireNonNull(getActivity()));
        }

        /**
         * Deletes the camera temp file before reporting, so a failed crop leaves no photo.jpg
         * behind; a null throwable gets the generic cannot-crop toast.
         */
        public void handleCropError(Throwable throwable) {
            clearPhotoCache();
            if (throwable != null) {
                mView.showToast(throwable.getMessage());
            } else {
                mView.showToast("无法剪切选择图片");
            }
        }

        /**
         * Returns without a request when no login cookie is cached. withProgress is false for the
         * event-driven reloads triggered from onUserStatusChanged.
         */
        public void loadUserInfo(boolean withProgress) {
            LoginEntity.PMCookieBean mUserCookie = PmCacheHelper.getInstance().getUserCookie();
            if (mUserCookie == null) {
                return;
            }
            if (withProgress) {
                mView.showLoadingDialog();
            }
            // The token pair comes from the cookie read above, so the request uses the login
            // stored at call time.
            parse(UserApiManager.getInstance().getAccountApis().getUserInfo(mUserCookie.getToken(), mUserCookie.getTokenSecret()),
                    new HttpCallback<HttpResult<UserInfoEntity>>() {
                        @Override
                        public void onNext(HttpResult<UserInfoEntity> userInfoEntityHttpResult, boolean isSuccess) {
                            // A response without a result leaves the shown profile untouched and
                            // only shows the request-failed toast.
                            if (userInfoEntityHttpResult.getResult() != null) {
                                mView.showUserInfo(userInfoEntityHttpResult.getResult());
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.request_data_fail));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showIconToastError(TextUtils.isEmpty(message) ? mContext.getString(R.string.request_data_fail) : message);
                        }
                    });
        }

        /**
         * A non-success onNext shows nothing; only a success posts the event, which reloads the
         * profile so the deleted entry disappears.
         */
        public void deleteEducationResume(int personalManageId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(UserApiManager.getInstance().getUserApis().deleteEducationResume(personalManageId),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onNext(HttpResult httpResult, boolean isSuccess) {
                            if (isSuccess) {
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                                mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = ErrorMessages.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                        }
                    });
        }

        /**
         * Same flow as deleteEducationResume, against the work-resume endpoint.
         */
        public void deleteWorkResume(int personalManageId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_deleting));
            parse(UserApiManager.getInstance().getUserApis().deleteWorkResume(personalManageId),
                    new HttpCallback<HttpResult>() {
                        @Override
                        public void onComplete() {
                            super.onComplete();
                            mView.closeLoadingDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            String message = ErrorMessages.error(mContext, e);
                            mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                        }

                        @Override
                        public void onNext(HttpResult httpResult, boolean isSuccess) {
                            if (isSuccess) {
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent(true));
                                mView.showIconToastOk(mContext.getString(R.string.toast_delete_success));
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String message) {
                            mView.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_delete_fail_please_retry) : message);
                        }
                    });
        }

        /**
         * Only photo.jpg is removed, while avatar.jpg and uCrop.jpg stay in the cache. The isFile
         * check keeps a directory of that name from being targeted, and the result of delete is
         * ignored.
         */
        public void clearPhotoCache() {
            File mTempCamera = new File(FileUtils.getExternalCachePath(mContext), "photo.jpg");
            if (mTempCamera.exists() && mTempCamera.isFile()) {
                mTempCamera.delete();
            }

        }
    }
}
