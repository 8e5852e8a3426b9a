/*
 * Shows a user's profile and lets it be edited: avatar, nickname, real name, description, city,
 * sex, birthday, a resume switch, and lists of work and education entries. Server calls go through
 * EditUserInfoContract.Presenter, and results come back through showUserInfo and showUpdateResult.
 * onCreate asks the presenter to load data, and click listeners are bound only after showUserInfo
 * stores the entity, so no handler that reads userInfo can run before it exists. The avatar path
 * goes from a bottom dialog, through runtime-permission checks coordinated by
 * PermissionsDispatcher annotations and the shared permissionConfirmed flag, to either the
 * TakePicture launcher or the picture selector, and then to presenter.startCrop. The cropped image
 * is decoded in onActivityResult and uploaded. Text rows open a separate route screen, while city
 * and birthday use in-page pickers whose choices go to updateUserInfo.
 */
package com.zenlavex.user.ui.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.StateListener;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.PermissionUtil;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.entity.address.CityDivision;
import com.zenlavex.common.entity.address.Province;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.pictureselector.PictureSelectorHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.wheelpicker.picker.DatePicker;
import com.zenlavex.common.widget.wheelpicker.picker.OnlineAddressPicker;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActEditUserInfoBinding;
import com.zenlavex.user.ui.adapter.UserResumeEduRcyAdapter;
import com.zenlavex.user.ui.adapter.UserResumeWorkRcyAdapter;
import com.zenlavex.user.ui.contract.EditUserInfoContract;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 编辑用户信息
 */
@RuntimePermissions
@Route(path = "/User/EditUserInfo", extras = ARouterExtras.IS_LOGIN)
public class EditUserInfoActivity extends BaseBindingUiActivity<EditUserInfoContract.Presenter, ActEditUserInfoBinding> implements EditUserInfoContract.EditUserInfoView {
    /**
     * Set only by showUserInfo. Click handlers and the birthday picker read it, and they are
     * reachable only after bindClickListeners, which showUserInfo calls last.
     */
    private UserInfoEntity userInfo;
    /**
     * Last known province and city names. They are seeded from the profile in showUserInfo and
     * overwritten by the address picker as soon as a choice is made, before the server answers.
     * The picker uses them to preselect its wheels when it is first built.
     */
    private String province;
    private String city;

    /**
     * 存放省级数据
     */
    private final ArrayList<Province> provinces = new ArrayList<>();

    @Override
    protected EditUserInfoContract.Presenter createPresenter() {
        return new EditUserInfoContract.Presenter(this);
    }

    @Override
    protected ActEditUserInfoBinding initViewBinding() {
        return ActEditUserInfoBinding.inflate(getLayoutInflater());
    }

    /**
     * 在线地址选择器
     */
    private OnlineAddressPicker addressPicker;

    /**
     * Fixed file name inside the external cache directory, so each camera capture overwrites the
     * previous one.
     */
    private static final String PM_PHOTO_FILE_NAME = "pm_photo.jpg";

    /**
     * Kept in a field because the TakePicture callback reports only a success flag, so
     * onTakePhotoResult needs this Uri to find the image the camera wrote.
     */
    private Uri photoUri;   // 供拍照使用的图片uri地址
    private boolean permissionConfirmed;

    /**
     * The TakePicture contract reports only whether an image was written to photoUri. On false
     * (cancelled or failed) nothing happens; otherwise the saved file goes to the presenter's crop
     * step.
     */
    private void onTakePhotoResult(Boolean result) {
        if (result) {
            getPresenter().startCrop(photoUri);
        }
    }


    /**
     * Registered in a field initializer so the launcher exists before the activity is started, as
     * ActivityResult registration requires. launchCamera is its only caller here.
     */
    ActivityResultLauncher<Uri> takePhotoLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onTakePhotoResult);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The toolbar's background is removed so the page layout shows behind it.
        mPageToolbar.setBackground(null);

        // 加载用户信息
        getPresenter().loadUserInfo(true);
    }


    // ==================== 处理拍照，从相册选择，裁剪结果。 ====================

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to the PermissionsDispatcher helper for this activity, which
        // then calls the matching @NeedsPermission, @OnPermissionDenied or @OnNeverAskAgain method
        // below. Without this forwarding, none of those annotated methods run after a system
        // prompt.
        EditUserInfoActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called at the end of every showUserInfo, so clicks reach onClick only after userInfo holds
     * data. On a refresh, setting the same listener again simply replaces it.
     */
    public void bindClickListeners() {
        getBinding().llyChangeAvatar.setOnClickListener(this);

        getBinding().silNickName.setOnClickListener(this);
        getBinding().silRealName.setOnClickListener(this);
        getBinding().silUserDesc.setOnClickListener(this);
        getBinding().silCity.setOnClickListener(this);
        getBinding().itvSelectMale.setOnClickListener(this);
        getBinding().itvSelectFemale.setOnClickListener(this);
        getBinding().silBirthday.setOnClickListener(this);
        getBinding().switchResume.setOnClickListener(this);
        getBinding().silWorkResume.setOnClickListener(this);
        getBinding().tvAddWorkResume.setOnClickListener(this);
        getBinding().silEduResume.setOnClickListener(this);
        getBinding().tvAddEduResume.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; the ids below are handled after it returns.
        super.onClick(v);

        int viewId = v.getId();
        if (viewId == R.id.lly_change_avatar) {
            showAvatarSourceDialog();
        } else if (viewId == R.id.sil_nick_name) {
            // The three text rows open the same UpdateUserTypeInfo route, told apart by the "type"
            // extra, with the current value passed as "name". The edited value is not received
            // back in this activity.
            RouterHelper.getInstance().navigate(
                    "/User/UpdateUserTypeInfo",
                    "type",
                    "nickName",
                    "name",
                    userInfo.getProfile().getNickName());
        } else if (viewId == R.id.sil_real_name) {
            RouterHelper.getInstance().navigate(
                    "/User/UpdateUserTypeInfo",
                    "type",
                    "trueName",
                    "name",
                    userInfo.getProfile().getTrueName());
        } else if (viewId == R.id.sil_user_desc) {
            RouterHelper.getInstance().navigate(
                    "/User/UpdateUserTypeInfo",
                    "type",
                    "description",
                    "name",
                    userInfo.getProfile().getDescription());
        } else if (viewId == R.id.sil_city) {
            showCityPicker();
        } else if (viewId == R.id.itv_select_male) {
            // Sex is sent as the strings "1" and "2". showUpdateResult parses the same string
            // back, and updateSexView maps 1 and 2 to the two options.
            getPresenter().updateUserInfo("sex", "1");
        } else if (viewId == R.id.itv_select_female) {
            getPresenter().updateUserInfo("sex", "2");
        } else if (viewId == R.id.sil_birthday) {
            showBirthdayPicker();
        } else if (viewId == R.id.switch_resume) {
            // Tapping a switch flips it by itself. Setting it back from userInfo keeps it showing
            // the stored value, while the presenter is asked for the opposite: a stored 1 requests
            // 0, and any other value requests 1.
            getBinding().switchResume.setChecked(1 == userInfo.getProfile().getAuthenticated());
            getPresenter().toggleAttestation(1 == userInfo.getProfile().getAuthenticated() ? 0 : 1);
        } else if (viewId == R.id.sil_work_resume || viewId == R.id.tv_add_work_resume) {
            // Both the placeholder row and the add link open the editor with no entry extra,
            // unlike the list items, which pass the entry being edited.
            RouterHelper.getInstance().navigate("/User/EditWorkResume");
        } else if (viewId == R.id.sil_edu_resume || viewId == R.id.tv_add_edu_resume) {
            RouterHelper.getInstance().navigate("/User/EditEduResume");
        }
    }

    /**
     * If READ_MEDIA_IMAGES is held, the picker opens at once. Otherwise, on SDK versions above
     * S_V2 that permission is requested. On older versions, READ_EXTERNAL_STORAGE decides between
     * a request and opening the picker.
     */
    private void checkAlbumPermission() {
        // Each album attempt starts with the flag cleared, so the explanation dialog appears
        // before the first system prompt.
        permissionConfirmed = false;
        if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                // A null request means no PermissionsDispatcher request exists yet. The method
                // therefore shows the explanation dialog itself and, on confirm, starts the
                // dispatcher check.
                requestMediaPermission(null);
            } else if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestStoragePermission(null);
            } else {
                pickImageFromAlbum();
            }
        } else {
            pickImageFromAlbum();
        }
    }

    /**
     * 展现头像选择弹窗
     */
    private void showAvatarSourceDialog() {
        // The order matters: onBottomDialogSelected maps position 0 to the camera and position 1
        // to the album.
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.dialog_camera));
        items.add(getString(R.string.dialog_select_from_the_album));

        // 展示弹窗
        new PmDialog.
                Builder(getContext()).
                showBottomOperationDialog(items, (text, position) -> onBottomDialogSelected(text, position));
    }

    /**
     * The camera path mirrors checkAlbumPermission: clear the flag, then either launch directly or
     * go through requestCameraPermission(null), whose dialog leads to the dispatcher check.
     */
    private void onBottomDialogSelected(String text, int position) {
        if (position == 0) { // 相机
            permissionConfirmed = false;
            if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                requestCameraPermission(null);
            } else {
                launchCamera();
            }
        } else if (position == 1) { // 相册
            checkAlbumPermission();
        }
    }

    /**
     * Runs when the user denies the camera prompt. Confirming sets the flag and restarts the
     * dispatcher check, so if the dispatcher routes back to requestCameraPermission with a
     * request, it proceeds without a second explanation.
     */
    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void showCameraPermissionRationale() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                null,
                getString(R.string.dialog_not_have_permission_use_camera_do_you_want_to_retry_authorize),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_re_authorize),
                confirmed -> {
                    if (confirmed) {
                        permissionConfirmed = true;
                        EditUserInfoActivityPermissionsDispatcher.getCameraWithPermissionCheck(EditUserInfoActivity.this);
                    }
                }
        );
    }

    /**
     * Same retry flow as showCameraPermissionRationale, here for READ_MEDIA_IMAGES, restarting
     * through getReadMediaWithPermissionCheck.
     */
    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void showMediaPermissionRationale() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                null,
                getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_re_authorize),
                confirmed -> {
                    if (confirmed) {
                        permissionConfirmed = true;
                        EditUserInfoActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(EditUserInfoActivity.this);
                    }
                }
        );
    }

    /**
     * Same retry flow for READ_EXTERNAL_STORAGE, the album permission used on SDK S_V2 and below,
     * restarting through getReadSdCardWithPermissionCheck.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showStoragePermissionRationale() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                null,
                getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_re_authorize),
                confirmed -> {
                    if (confirmed) {
                        permissionConfirmed = true;
                        EditUserInfoActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(EditUserInfoActivity.this);
                    }
                }
        );
    }

    /**
     * Runs when the camera prompt was denied with do-not-ask-again, so the app can no longer
     * prompt and only system settings can grant it. When the RomUtils ROM check is true, the named
     * security-center package is launched, with a long toast if that launch fails. Otherwise the
     * app's details page in system settings is opened.
     */
    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void showCameraPermissionDenied() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                null,
                getString(R.string.dialog_not_have_permission_use_camera_do_you_want_to_go_open),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_go_to_open),
                confirmed -> {
                    if (confirmed) {
                        if (RomUtils.isMiui()) {
                            if (!AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                            }
                        } else {
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // ACTION_APPLICATION_DETAILS_SETTINGS needs a "package:" Uri naming
                            // the app whose page should open; here that is this app's own package
                            // name.
                            Uri uri = Uri.parse("package:" + getPackageName());
                            i.setData(uri);
                            startActivity(i);
                        }
                    } else {
                        // Declining leaves the permission off, and this warning toast is the only
                        // result.
                        showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
                    }
                }
        );
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    public void showMediaPermissionDenied() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                null,
                getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_go_to_open),
                confirmed -> {
                    if (confirmed) {
                        if (RomUtils.isMiui()) {
                            if (!AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                            }
                        } else {
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            i.setData(uri);
                            startActivity(i);
                        }
                    } else {
                        showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
                    }
                }
        );
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showStoragePermissionDenied() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                null,
                getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_go_to_open),
                confirmed -> {
                    if (confirmed) {
                        if (RomUtils.isMiui()) {
                            if (!AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                            }
                        } else {
                            Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.parse("package:" + getPackageName());
                            i.setData(uri);
                            startActivity(i);
                        }
                    } else {
                        showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
                    }
                }
        );
    }

    /**
     * Has two callers. This activity calls it with a null request on a first attempt;
     * PermissionsDispatcher calls it with a real request when a rationale should be shown. Trace:
     * null request with the flag false shows the dialog; confirm sets the flag and calls
     * getCameraWithPermissionCheck; if the dispatcher calls back with a request, the flag is now
     * true, so proceed() is called and the system prompt appears.
     */
    @OnShowRationale(Manifest.permission.CAMERA)
    public void requestCameraPermission(PermissionRequest request) {
        // onBottomDialogSelected clears the flag before calling with null, so a set flag arrives
        // here only together with a dispatcher request.
        if (permissionConfirmed){
            if (null != request){
                request.proceed();
            }
        }else {
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                    getString(R.string.dialog_reminder),
                    getString(R.string.dialog_no_write_permission_need_camera_please_open),
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_authorize),
                    confirmed -> {
                        if (confirmed) {
                            if (null != request){
                                request.proceed();
                            }else {
                                permissionConfirmed = true;
                                EditUserInfoActivityPermissionsDispatcher.getCameraWithPermissionCheck(EditUserInfoActivity.this);
                            }
                        } else {
                            // On a dispatcher request, cancel() hands the flow back to
                            // PermissionsDispatcher, which runs its denied handling. On the first,
                            // null-request dialog, declining simply ends the attempt.
                            if (null != request){
                                request.cancel();
                            }
                        }
                    }
            );
        }

    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    public void requestMediaPermission(PermissionRequest request) {
        if (permissionConfirmed){
            if (null != request){
                request.proceed();
            }else {
                EditUserInfoActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(this);
            }
        }else {
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                    getString(R.string.dialog_reminder),
                    getString(R.string.dialog_no_media_permission_need_album_please_open),
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_authorize),
                    confirmed -> {
                        if (confirmed) {
                            if (null != request){
                                request.proceed();
                            }else {
                                permissionConfirmed = true;
                                EditUserInfoActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(EditUserInfoActivity.this);
                            }
                        } else {
                            if (null != request){
                                request.cancel();
                            }
                        }
                    }
            );
        }

    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void requestStoragePermission(PermissionRequest request) {
        if (permissionConfirmed){
            if (null != request){
                request.proceed();
            }
        }else {
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                    getString(R.string.dialog_reminder),
                    getString(R.string.dialog_no_write_permission_need_album_please_open),
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_authorize),
                    confirmed -> {
                        if (confirmed) {
                            if (null != request){
                                request.proceed();
                            }else {
                                permissionConfirmed = true;
                                EditUserInfoActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(EditUserInfoActivity.this);
                            }
                        } else {
                            if (null != request){
                                request.cancel();
                            }
                        }
                    }
            );
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void getCamera() {
        launchCamera();
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    public void getReadMedia() {
        pickImageFromAlbum();
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void getReadSdCard() {
        pickImageFromAlbum();
    }


    /**
     * Positions index straight into userInfo's education list. That is the same list given to
     * UserResumeEduRcyAdapter in showUserInfo, so positions and entries stay aligned until the
     * next showUserInfo replaces both.
     */
    private void onEduItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // view.getId()可以获取点击的控件id
        if (view.getId() == R.id.tv_delete) {
            // 弹出确认框
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                    null,
                    "确认删除此经历吗？",
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_confirm),
                    confirmed -> {
                        if (confirmed) {
                            // Only asks the presenter to delete the entry by its id; this method
                            // does not change the on-screen list itself.
                            getPresenter().deleteEducationResume(userInfo.getEducationList().get(position).getId());
                        }
                    }
            );
        } else if (view.getId() == R.id.tv_edit) {
            // The edit route receives the whole entry under "UserEducationInfo", whereas the add
            // path in onClick passes nothing.
            RouterHelper.getInstance().navigate(
                    "/User/EditEduResume",
                    "UserEducationInfo", userInfo.getEducationList().get(position));
        }
    }

    /**
     * Same behaviour as onEduItemChildClick, for work entries and the "UserWorkInfo" extra. The
     * confirm callback is an anonymous StateListener instead of a lambda, with the same effect.
     */
    private void onWorkItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
        // view.getId()可以获取点击的控件id
        if (view.getId() == R.id.tv_delete) {
            // 弹出确认框
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                    null,
                    "确认删除此经历吗？",
                    getString(R.string.dialog_cancel),
                    getString(R.string.dialog_confirm),
                    new StateListener() {
                        @Override
                        public void onStateChanged(boolean confirmed) {
                            if (confirmed) {
                                getPresenter().deleteWorkResume(userInfo.getWorkList().get(position).getId());
                            }
                        }
                    }
            );
        } else if (view.getId() == R.id.tv_edit) {
            RouterHelper.getInstance().navigate(
                    "/User/EditWorkResume",
                    "UserWorkInfo",
                    userInfo.getWorkList().get(position));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results tagged UCrop.REQUEST_CROP with RESULT_OK are decoded. Camera and album
        // picks reach this activity through their own callbacks and only arrive here as crop
        // results.
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {  // 如果是图片剪裁返回
            final Uri resultUri = UCrop.getOutput(data);
            // The cropped file is decoded in full into a Bitmap on the main thread and passed to
            // uploadAvatar. Try-with-resources closes the stream; an IOException only prints its
            // stack trace, so no upload happens.
            try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                getPresenter().uploadAvatar(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == UCrop.RESULT_ERROR) {  // 处理剪切错误后的返回
            final Throwable cropError = UCrop.getError(data);
            getPresenter().handleCropError(cropError);
        }

    }

    @Override
    public void showUserInfo(UserInfoEntity userInfo) {
        // A null entity leaves everything unchanged, including the previously stored userInfo.
        if (null == userInfo) {
            return;
        }
        this.userInfo = userInfo;

        if (null != userInfo.getProfile()) {

            // When getAuthorAuthed() is 0 or 5, the avatar, nickname and description are taken
            // from the pending values in AuthorAuthInfo. Each pending value that is present is
            // shown dimmed, or as a hint with "(审核中)", and its row is disabled. Each absent value
            // falls back to the profile value with the row enabled.
            if (null != userInfo.getProfile().getAuthorAuthInfo() && (0 == userInfo.getProfile().getAuthorAuthInfo().getAuthorAuthed() || 5 == userInfo.getProfile().getAuthorAuthInfo().getAuthorAuthed())) {
                if (!TextUtils.isEmpty(userInfo.getProfile().getAuthorAuthInfo().getAuthAvatar())) {
                    ImageLoaderUtils.loadImage(userInfo.getProfile().getAuthorAuthInfo().getAuthAvatar(), getBinding().civUserAvatar, R.drawable.ic_default_avatar);
                    // An alpha of 0.6 plus the overlay label marks the pending avatar. Disabling
                    // llyChangeAvatar blocks choosing another avatar while that one is shown.
                    getBinding().civUserAvatar.setAlpha(0.6f);
                    getBinding().tvUnderReviewAvatar.setVisibility(View.VISIBLE);
                    getBinding().llyChangeAvatar.setEnabled(false);
                } else {
                    ImageLoaderUtils.loadImage(userInfo.getProfile().getAvartar(), getBinding().civUserAvatar, R.drawable.ic_default_avatar);
                    getBinding().civUserAvatar.setAlpha(1f);
                    getBinding().tvUnderReviewAvatar.setVisibility(View.GONE);
                    getBinding().llyChangeAvatar.setEnabled(true);
                }

                if (!TextUtils.isEmpty(userInfo.getProfile().getAuthorAuthInfo().getAuthNickName())) {
                    // The right text is cleared and the pending name goes in as a hint, so the row
                    // shows only the pending value.
                    getBinding().silNickName.setRightText("");
                    getBinding().silNickName.setRightHint(userInfo.getProfile().getAuthorAuthInfo().getAuthNickName() + "(审核中)");
                    getBinding().silNickName.setEnabled(false);
                } else {
                    getBinding().silNickName.setRightText(userInfo.getProfile().getNickName());
                    getBinding().silNickName.setEnabled(true);
                }

                if (!TextUtils.isEmpty(userInfo.getProfile().getAuthorAuthInfo().getAuthDescription())) {
                    getBinding().silUserDesc.setRightText("");
                    // Long pending descriptions are cut to 10 characters plus "...". A
                    // 12-character description shows its first 10 characters followed by "...",
                    // while one of exactly 10 characters shows in full.
                    String authDescription = userInfo.getProfile().getAuthorAuthInfo().getAuthDescription().length() > 10 ? userInfo.getProfile().getAuthorAuthInfo().getAuthDescription().substring(0, 10) + "..." : userInfo.getProfile().getAuthorAuthInfo().getAuthDescription();
                    getBinding().silUserDesc.setRightHint(authDescription + "(审核中)");
                    getBinding().silUserDesc.setEnabled(false);
                } else {
                    getBinding().silUserDesc.setRightText(userInfo.getProfile().getDescription());
                    getBinding().silUserDesc.setEnabled(true);
                }
            } else {
                // Without pending data, all three rows show the profile value and are enabled,
                // which also undoes any pending-state styling left by an earlier call.
                ImageLoaderUtils.loadImage(userInfo.getProfile().getAvartar(), getBinding().civUserAvatar, R.drawable.ic_default_avatar);
                getBinding().civUserAvatar.setAlpha(1f);
                getBinding().tvUnderReviewAvatar.setVisibility(View.GONE);
                getBinding().llyChangeAvatar.setEnabled(true);
                getBinding().silNickName.setRightText(userInfo.getProfile().getNickName());
                getBinding().silNickName.setEnabled(true);
                getBinding().silUserDesc.setRightText(userInfo.getProfile().getDescription());
                getBinding().silUserDesc.setEnabled(true);
            }
            getBinding().silRealName.setRightText(userInfo.getProfile().getTrueName());

            // The city row is filled only when a province is present. Equal names collapse into
            // one: province "X" with city "X" shows "X", while "X" with "Y" shows "X-Y", the same
            // joined form the picker sends.
            if (!TextUtils.isEmpty(userInfo.getProfile().getProvince())) {
                province = userInfo.getProfile().getProvince();
                city = userInfo.getProfile().getCity();
                if (province.equals(city)) {
                    getBinding().silCity.setRightText(province);
                } else {
                    getBinding().silCity.setRightText(province + "-" + city);
                }
            }
            updateSexView(userInfo.getProfile().getSex());

            // A birth year of 0 or less leaves the row unchanged. Otherwise, for example, 1990, 5
            // and 1 become "1990年5月1日".
            if (userInfo.getProfile().getBirthYear() > 0) {
                getBinding().silBirthday.setRightText(userInfo.getProfile().getBirthYear() + "年" + userInfo.getProfile().getBirthMonth() + "月" + userInfo.getProfile().getBirthDay() + "日");
            }

            // A stored value of 1 checks the switch; any other value unchecks it. This is also how
            // the switch follows the result of a toggle.
            getBinding().switchResume.setChecked(1 == userInfo.getProfile().getAuthenticated());
        }

        // When ListUtils reports the work list empty, the placeholder row is shown instead of the
        // list.
        if (ListUtils.isEmpty(userInfo.getWorkList())) {
            getBinding().silWorkResume.setVisibility(View.VISIBLE);
            getBinding().rcyWorkResume.setVisibility(View.GONE);
        } else {
            // A fresh layout manager and adapter are built on every call, replacing the previous
            // ones. The adapter receives the RecyclerView in its constructor, and no reference to
            // it is kept here.
            getBinding().rcyWorkResume.setLayoutManager(new LinearLayoutManager(this));
            new UserResumeWorkRcyAdapter(getBinding().rcyWorkResume, userInfo.getWorkList()).setOnItemChildClickListener((adapter, view, position) -> onWorkItemChildClick(adapter, view, position));

            getBinding().silWorkResume.setVisibility(View.GONE);
            getBinding().rcyWorkResume.setVisibility(View.VISIBLE);
        }

        // Same placeholder-or-list choice as for work entries, applied to education entries.
        if (ListUtils.isEmpty(userInfo.getEducationList())) {
            getBinding().silEduResume.setVisibility(View.VISIBLE);
            getBinding().rcyEduResume.setVisibility(View.GONE);
        } else {
            getBinding().rcyEduResume.setLayoutManager(new LinearLayoutManager(this));
            new UserResumeEduRcyAdapter(getBinding().rcyEduResume, userInfo.getEducationList()).setOnItemChildClickListener((adapter, view, position) -> onEduItemChildClick(adapter, view, position));

            getBinding().silEduResume.setVisibility(View.GONE);
            getBinding().rcyEduResume.setVisibility(View.VISIBLE);
        }

        // Bound last so that every handler that reads userInfo can rely on it being set.
        bindClickListeners();
    }

    @Override
    public void showUpdateResult(boolean success, String type, String value) {
        // Only successful updates of type "sex", "city" or "birthday" change the view here; other
        // types and failures leave the screen as it was. For "sex", the value must parse as an
        // int.
        if (success) {
            switch (type) {
                case "sex":
                    updateSexView(Integer.parseInt(value));
                    break;
                case "city":
                    getBinding().silCity.setRightText(value);
                    break;
                case "birthday":
                    getBinding().silBirthday.setRightText(value);
                    break;
            }
        }
    }

    /**
     * A value of 1 selects male, 2 selects female, and anything else (for example 0) leaves both
     * unselected. Selection is shown by swapping each option's icon text and color.
     */
    private void updateSexView(int sex) {
        if (1 == sex) {
            getBinding().itvSelectMale.setText(getString(R.string.ic_common_editor_select));
            getBinding().itvSelectMale.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            getBinding().itvSelectFemale.setText(getString(R.string.ic_common_editor_unselect));
            getBinding().itvSelectFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
        } else if (2 == sex) {
            getBinding().itvSelectMale.setText(getString(R.string.ic_common_editor_unselect));
            getBinding().itvSelectMale.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
            getBinding().itvSelectFemale.setText(getString(R.string.ic_common_editor_select));
            getBinding().itvSelectFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
        } else {
            getBinding().itvSelectMale.setText(getString(R.string.ic_common_editor_unselect));
            getBinding().itvSelectMale.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
            getBinding().itvSelectFemale.setText(getString(R.string.ic_common_editor_unselect));
            getBinding().itvSelectFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.border_medium));
        }
    }

    /**
     * Province data is read from PmCacheHelper only while the list is empty, so an empty cache
     * means another attempt on the next opening. The picker itself is built once and then reused.
     */
    private void showCityPicker() {

        // 隐藏输入法
        KeyboardUtils.hideSoftInput(this);

        try {
            if (ListUtils.isEmpty(provinces)) {
                CityDivision cityDivision = PmCacheHelper.getInstance().getCityDivision();
                if (cityDivision != null) {
                    if (!ListUtils.isEmpty(cityDivision.getAllCityData())) {
                        provinces.addAll(cityDivision.getAllCityData());
                    }
                }
            }
            // Built once per activity. Its settings and listener are applied only here, and later
            // openings only call show().
            if (null == addressPicker) {
                addressPicker = new OnlineAddressPicker(EditUserInfoActivity.this, provinces);

                // 可见区域item的个数
                addressPicker.setOffset(4);
                // 不显示县、区级别
                addressPicker.setHideCounty(true);
                // 设置弹窗头的主标题
                addressPicker.setTitleText("所在城市");

                addressPicker.setColumnWeight(0.33333334f, 0.33333334f);

                // The preselection is applied only when the picker is constructed, so later
                // openings keep whatever position the picker itself last held.
                if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city)) {
                    // 当前地址选择器滚动到对应的位置
                    addressPicker.setSelectedItem(province, city);
                }

                // The fields are updated before the server answers. The value sent is
                // "province-city", the same format showUserInfo builds for display.
                addressPicker.setOnAddressPickListener((selectProvince, selectCity, county) -> {
                    province = selectProvince.getName();
                    city = selectCity.getName();

                    getPresenter().updateUserInfo("city", province + "-" + city);
                });
            }

            addressPicker.show();
        } catch (Exception e) {
            // Any exception while loading the data or showing the picker closes the loading dialog
            // and prints the trace; no picker appears.
            closeLoadingDialog();
            e.printStackTrace();
        }
    }

    /**
     * 选择生日
     */
    private void showBirthdayPicker() {
        // The selectable range runs from 1 January 1950 to today. Calendar.MONTH is zero-based, so
        // adding 1 gives a 1-based month: January (0) becomes 1.
        DatePicker picker = new DatePicker(this, 0);
        picker.setCanceledOnTouchOutside(true);
        picker.setTitleText("生日");
        picker.setRangeStart(1950, 1, 1);

        Calendar.getInstance().setTimeInMillis(System.currentTimeMillis());

        picker.setRangeEnd(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        // A stored birth year above 0 preselects the stored date; otherwise today's date is
        // preselected.
        if (null != userInfo && userInfo.getProfile().getBirthYear() > 0) {
            picker.setSelectedItem(userInfo.getProfile().getBirthYear(), userInfo.getProfile().getBirthMonth(), userInfo.getProfile().getBirthDay());
        } else {
            Calendar.getInstance().setTimeInMillis(System.currentTimeMillis());
            picker.setSelectedItem(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH) + 1, Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        }
        picker.setOnDatePickListener((year, month, day) -> onBirthdaySelected(year, month, day));

        picker.show();
    }

    private void onBirthdaySelected(String year, String month, String day) {
        // The picker's three strings are joined with "-": year "1990", month "05" and day "01"
        // become "1990-05-01". The row text itself is set later by showUpdateResult from the value
        // it receives.
        getPresenter().updateUserInfo("birthday", year + "-" + month + "-" + day);
    }

    private void pickImageFromAlbum() {
        // Results are posted with runOnUiThread, so the presenter and toast calls run on the main
        // thread whatever thread the selector uses for its callback.
        PictureSelectorHelper.newInstance(getApplicationContext()).showPictureSelector(
                this,
                null,
                1,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> data) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (data.size() > 0) {
                                    LogUtils.logD("选择图片：" + JsonUtils.parseToJson(data));
                                    // Only the first selected item is used. Its real path becomes
                                    // a file Uri for the presenter's crop step, the same step that
                                    // camera captures feed.
                                    getPresenter().startCrop(Uri.fromFile(new File(data.get(0).getRealPath())));
                                } else {
                                    showToast("未选择图片");
                                }
                            }
                        });

                    }

                    @Override
                    public void onCancel() {

                    }
                }
        );
    }

    /**
     * 跳转到拍照页面并获取图片uri
     */
    private void launchCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            photoUri = FileProvider.getUriForFile(EditUserInfoActivity.this, getPackageName() + ".fileprovider", new File(FileUtils.getExternalCachePath(this), PM_PHOTO_FILE_NAME));
        } else {
            photoUri = Uri.fromFile(new File(FileUtils.getExternalCachePath(this), PM_PHOTO_FILE_NAME));
        }
        // The camera app writes to photoUri; onTakePhotoResult then receives the success flag and
        // hands this same Uri to the crop step.
        takePhotoLauncher.launch(photoUri);
    }
}
