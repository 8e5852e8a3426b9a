/*
 * Lets a signed-in user write or edit an answer to a question, either as rich text with inline
 * images or as a recorded voice clip with up to three attached pictures, and sends it through
 * AnswerPublishContract.Presenter. Editor text is kept in answerContent in the presenter's encoded
 * HTML form; it is written to a local draft cache when instance state is saved and read back in
 * initViews when a new answer is opened. Voice answers move through audioState as the
 * AudioRecorder and PlayAudioUtils callbacks fire, and publishing them runs uploadAudioFile, then
 * onAudioUploaded, then publishAnswerWithImages, then onAnswerPublished. Camera, microphone and
 * album access go through PermissionsDispatcher, with this activity's own confirm dialogs shown
 * before the system prompts and the permissionRequested flag letting an agreed attempt skip a
 * second dialog.
 */
package com.zenlavex.wen.ui.act;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.AudioRecorder;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.PermissionUtil;
import com.zenlavex.basic.util.PhoneUtils;
import com.zenlavex.basic.util.RomUtils;
import com.zenlavex.basic.util.BitmapUtils;
import com.zenlavex.common.constant.ARouterExtras;
import com.zenlavex.common.db.dao.LocalEditCache;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.entity.question.AnswerCommentListBean;
import com.zenlavex.common.entity.question.AnswerResultEntity;
import com.zenlavex.common.event.main.MainRefreshInviteDataEvent;
import com.zenlavex.common.event.question.AddOrEditAnswerEvent;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.pictureselector.PictureSelectorHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.utils.PlayAudioUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActPublishAnswerBinding;
import com.zenlavex.wen.ui.contract.AnswerPublishContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/Wen/AnswerPublish", extras = ARouterExtras.IS_LOGIN)
@RuntimePermissions
public class AnswerPublishActivity extends BaseBindingUiActivity<AnswerPublishContract.Presenter, ActPublishAnswerBinding>
        implements AnswerPublishContract.AnswerPublishView {

    @Autowired(name = "from")
    String from;
    @Autowired(name = "questionId")
    String questionId;
    /**
     * A non-empty commentId puts the screen into edit mode: the toolbar publish button calls
     * updateComment instead of publishComment, initViews skips loading the local draft cache, and
     * the result arrives in onCommentUpdated.
     */
    @Autowired(name = "commentId")
    String commentId;
    @Autowired(name = "title")
    String title;
    @Autowired(name = "name")
    String name;
    /**
     * Starting editor content as HTML. It also serves as the baseline clickBack compares
     * answerContent against, and is replaced by a cached draft in initViews or by the presenter
     * through setContentText.
     */
    @Autowired(name = "desc")
    String desc;
    /**
     * When true, initViews hands desc to the presenter for rendering and image loading instead of
     * parsing it with Html.fromHtml directly.
     */
    @Autowired(name = "isExistImg")
    boolean isExistImg = false;
    @Autowired(name = "isUserQues")
    boolean isUserQues = false;
    /**
     * When true, the favorite and attention toggles and the add-photo button are hidden regardless
     * of isUserQues.
     */
    @Autowired(name = "hideAddPicAndAttention")
    boolean hideAddPicAndAttention = false;
    @Autowired(name = "havePraised")
    boolean havePraised = false;
    /**
     * onClick allows switching to voice answering only when this equals 1; any other value shows a
     * warning toast instead.
     */
    @Autowired(name = "isAllowAudio")
    int isAllowAudio = 0;//是否是语音回答用户标识（0不是 1是）默认不是
    /**
     * Passed together with havePraised into buildCommentBean by onCommentUpdated, so the edited
     * answer carries its praise data in the posted event.
     */
    @Autowired(name = "praiseCount")
    int praiseCount = 0;
    /**
     * onCommentUpdated posts it as the AddOrEditAnswerEvent position, while newly published
     * answers are posted with -1.
     */
    @Autowired(name = "oldPosition")
    int oldPosition = -1;//回答列表点击进来，数据在回答列表里的位置，更新在这个位置
    @Autowired(name = "isInvitationQues")
    boolean isInvitationQues;//是否是待回答版块的问题，回答成功刷新待回答数据

    /**
     * Toolbar text button created in onCreate. initViews and the text watcher recolor it, so it
     * has to exist before initViews runs.
     */
    private TextView publishButton;
    /**
     * Current editor text after presenter encodeHtmlText. An empty value blocks text publishing
     * and skips the draft save in onSaveInstanceState.
     */
    private String answerContent;
    /**
     * Image paths shown in the three picture slots and sent with a voice answer. It is created
     * when ListUtils.isEmpty reports it empty, and the same list instance is handed to the
     * presenter's uploadImages.
     */
    private List<String> picturePaths;
    /**
     * Content or file URI given to the camera by launchCamera; onTakePictureResult only checks
     * that it is non-null and then reads the photo by its file path.
     */
    private Uri cameraImageUri;
    /**
     * Created on the first recording made with the microphone permission held, reused afterwards,
     * and released in onDestroy.
     */
    private AudioRecorder audioRecorder;
    /**
     * The shared instance from PlayAudioUtils.getInstance(), fetched lazily in onComplete or
     * playRecording.
     */
    private PlayAudioUtils audioPlayer;
    /**
     * Set by the recorder's onComplete; the publish-confirm button checks it is non-empty and that
     * the file exists before uploading.
     */
    private String audioPath;
    /**
     * Last position reported by updatePlayingProgress and used as the start point of the next
     * playRecording; reset to 0 when playback ends, fails, or is stopped by a re-record.
     */
    private int playbackPosition;
    /**
     * Recording length sent with the voice answer: whole seconds while recording (65400 ms becomes
     * 65), then replaced in onComplete by the player's getAudioDuration for the finished file.
     */
    private int audioDuration;
    private int selectionMode = 0;//选中状态0：不选中，1：选中
    private int answerMode = 0; //0图文回答 图片回答 ，语音回答 1
    private int audioState = -1;//录制的音频状态，-1默认状态，0录音中，1录制完成，2播放中
    private boolean permissionRequested;

    /**
     * Registered in a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. TakePicture writes the photo to the URI passed to launch and
     * reports success as a Boolean to onTakePictureResult.
     */
    ActivityResultLauncher<Uri> takePictureLauncher = //take a picture and save it 照相机
            registerForActivityResult(new ActivityResultContracts.TakePicture(), this::onTakePictureResult);
    /**
     * 重置语音视图
     */
    private void resetAudioViews() {
        // Returns the voice panel to its pre-recording look: start tip, 0:00 timer hidden, red
        // record icon, and the re-record and publish buttons hidden. It does not change
        // audioState; onError sets -1 itself after calling this.
        getBinding().audioTips.setText(getResources().getString(R.string.audio_recorder_start_tips));
        getBinding().recordTime.setText("0:00");
        getBinding().audioState.setText(getResources().getString(R.string.ic_common_recording));
        getBinding().audioState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_default));
        getBinding().recordTime.setVisibility(View.GONE);
        getBinding().resetRecord.setVisibility(View.GONE);
        getBinding().publishConfirm.setVisibility(View.GONE);
    }


    /**
     * 显示添加图片弹窗
     */
    private void showAddPictureDialog() {
        // The order matters: onAddPictureOptionSelected treats position 0 as the camera and
        // position 1 as the album.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.dialog_camera));
        list.add(getString(R.string.dialog_select_from_the_album));
        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(list, this::onAddPictureOptionSelected);
    }

    /**
     * The three tips dialogs take a request that may be null when they are opened directly rather
     * than by the dispatcher; the decision handlers then start the dispatcher check themselves if
     * the user agrees.
     */
    private void showCameraPermissionTips(PermissionRequest request) {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_write_permission_need_camera_please_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_authorize),
                        authorized -> onCameraPermissionDecision(request, authorized));
    }

    private void showAlbumPermissionTips(PermissionRequest request) {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_write_permission_need_album_please_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_authorize),
                        authorized -> onStoragePermissionDecision(request, authorized));
    }

    private void showAudioPermissionTips(PermissionRequest request) {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_write_permission_answer_need_audio_please_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_authorize),
                        authorized -> onAudioPermissionDecision(request, authorized));
    }

    private void launchCamera() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            cameraImageUri = FileProvider.getUriForFile(AnswerPublishActivity.this, getPackageName() + ".fileprovider",
                    new File(FileUtils.getExternalCachePath(AnswerPublishActivity.this), "pm_photo.jpg"));
        } else {
            cameraImageUri = Uri.fromFile(new File(FileUtils.getExternalCachePath(AnswerPublishActivity.this), "pm_photo.jpg"));
        }
        takePictureLauncher.launch(cameraImageUri);
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Cleared so any rationale callback during this attempt shows the app's own dialog first.
        permissionRequested = false;
        // With the microphone granted, recording starts directly. Otherwise the tips dialog opens
        // with a null request; if the user agrees, getAudioWithPermissionCheck runs, and its
        // granted path getAudio only switches to the voice layout without starting a recording.
        if (!PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.RECORD_AUDIO)) {
            // Built once with a 120000 ms (two-minute) limit and the fixed file name answer.m4a in
            // the cache's audio folder, so a re-record reuses the same name.
            if (audioRecorder == null) {
                String cachePath = FileUtils.getExternalCachePath(getApplicationContext()) + File.separator + "audio";
                audioRecorder = new AudioRecorder(cachePath);
                audioRecorder.setMaxDuration(120000);
                audioRecorder.setFileName("answer.m4a");
            }
            // A fresh listener is set on each call here, replacing the previous one on the reused
            // recorder.
            audioRecorder.setRecordListener(new AudioRecorder.RecordListener() {

                @Override
                public void onError(Exception e) {
                    // Puts the panel and audioState back to idle (-1), so the next tap on the
                    // state icon starts a new recording.
                    resetAudioViews();
                    showIconToastError(getString(R.string.toast_recording_error_please_try_again));
                    audioState = -1;
                }

                @Override
                public void onProgress(double progress, long millis) {
                    getBinding().recordTime.setText(DateUtils2.getElapseTimeForShow(millis, false));
                    getBinding().recordTime.setVisibility(View.VISIBLE);
                    // Integer division keeps whole seconds; the value is overwritten in
                    // onComplete.
                    audioDuration = (int) (millis / 1000);
                }

                @Override
                public void onComplete(String filePath) {
                    audioState = 1;
                    audioPath = filePath;
                    Log.e("===audioPath", audioPath);
                    getBinding().audioTips.setText(getResources().getString(R.string.audio_recorded_tips));
                    getBinding().audioState.setText(getResources().getString(R.string.ic_common_play_circle_line));
                    getBinding().audioState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_strong));
                    getBinding().resetRecord.setVisibility(View.VISIBLE);
                    getBinding().publishConfirm.setVisibility(View.VISIBLE);

                    // The player is fetched here so the duration can be measured from the finished
                    // file; that measurement replaces the per-second count kept by onProgress.
                    if (audioPlayer == null) {
                        audioPlayer = PlayAudioUtils.getInstance();
                    }
                    audioDuration = audioPlayer.getAudioDuration(audioPath);
                }

                @Override
                public void onStart() {
                    // Shows the stop icon and sets state 0, so a tap on the icon now stops the
                    // recorder; re-record and publish stay hidden while recording and the duration
                    // restarts from 0.
                    getBinding().recordTime.setVisibility(View.VISIBLE);
                    getBinding().recordTime.setText("0:00");
                    getBinding().audioTips.setText(getResources().getString(R.string.audio_recording_tips));
                    getBinding().audioState.setText(getResources().getString(R.string.ic_common_stop_circle_line));
                    getBinding().audioState.setTextColor(ContextCompat.getColor(getContext(), R.color.red_default));
                    getBinding().resetRecord.setVisibility(View.GONE);
                    getBinding().publishConfirm.setVisibility(View.GONE);
                    audioState = 0;
                    audioDuration = 0;
                }

                @Override
                public void onCancel() {
                }
            });
            audioRecorder.start();
        } else {
            showAudioPermissionTips(null);
        }
    }

    private void checkAlbumPermissionAndPick() {
        permissionRequested = false;
        // Holding READ_MEDIA_IMAGES opens the picker at once. On API 33 and above without it,
        // requestMediaPermission(null) shows the app's dialog because permissionRequested was just
        // cleared. Below 33 the check falls back to READ_EXTERNAL_STORAGE, going to the picker
        // when granted or to requestStoragePermission(null), which then shows the album tips
        // dialog.
        if (!PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
            pickPictures();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){ //API33以上
            requestMediaPermission(null);
        } else {
            if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                requestStoragePermission(null);
            } else {
                pickPictures();
            }
        }
    }

    private void initViews() {
        // Fills the question header, then loads the editor in two passes: first desc, then, for a
        // new answer (empty commentId), any cached draft for questionId, which overwrites the
        // editor and becomes the new desc baseline for clickBack.
        getBinding().quesTitle.setText(title);
        getBinding().questioner.setText(name);
        this.answerContent = desc;
        // With starting content, the publish button is shown active and the answer-type switch is
        // hidden, so that content cannot be turned into a voice answer here.
        if (!TextUtils.isEmpty(answerContent)) {
            if (!isExistImg) {
                // Html.fromHtml(String, int) exists from API 24; earlier versions use the
                // one-argument form. Either way the parsed text is shown and the cursor moved to
                // the end.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    getBinding().answerContent.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_LEGACY));
                } else {
                    getBinding().answerContent.setText(Html.fromHtml(desc));
                }
                getBinding().answerContent.setSelection(getBinding().answerContent.getText().length());
            } else {
                // With images, display is left to the presenter's displayHtmlContent and
                // applyImageSpansAsync; setRichText and insertImageTag below are this view's entry
                // points for rich text and image tags.
                getPresenter().displayHtmlContent(desc);
                getPresenter().applyImageSpansAsync(desc);
            }
            publishButton.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            getBinding().changeAnswerType.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(commentId)) {
            LocalEditCache localCache = new LocalEditCacheDaoUtil(AnswerPublishActivity.this, LocalEditCacheDaoUtil.EditType.TYPE_QUES_ANS).queryCacheByTypeId(questionId);
            if (localCache != null) {
                answerContent = localCache.getContent();
                desc = answerContent;
                // getHasPic chooses between the same two paths that isExistImg chooses between for
                // desc.
                if (localCache.getHasPic()) {
                    getPresenter().displayHtmlContent(desc);
                    getPresenter().applyImageSpansAsync(desc);
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        getBinding().answerContent.setText(Html.fromHtml(answerContent, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        getBinding().answerContent.setText(Html.fromHtml(answerContent));
                    }
                    getBinding().answerContent.setSelection(getBinding().answerContent.getText().length());
                }
            }
        }
        // The favorite and attention toggles are hidden for the user's own question;
        // hideAddPicAndAttention hides them and the add-photo button in every case.
        if (!hideAddPicAndAttention) {
            getBinding().favoriteQues.setVisibility(isUserQues ? View.GONE : View.VISIBLE);
            getBinding().attentionQues.setVisibility(isUserQues ? View.GONE : View.VISIBLE);
        } else {
            getBinding().favoriteQues.setVisibility(View.GONE);
            getBinding().attentionQues.setVisibility(View.GONE);
            getBinding().addPhoto.setVisibility(View.GONE);
        }

        // The watcher is attached after the initial setText calls above, so those loads do not
        // pass through it; later changes, including text set by setRichText or inserted image
        // spans, re-encode answerContent.
        getBinding().answerContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                answerContent = s.toString();
                // The encoded form is what publishing, the draft cache and clickBack's comparison
                // use, so the raw editor text is not kept.
                answerContent = getPresenter().encodeHtmlText(answerContent);
                if (!TextUtils.isEmpty(answerContent)) {
                    publishButton.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                } else {
                    publishButton.setTextColor(ContextCompat.getColor(getContext(), R.color.text_medium));
                }
                // The counter shows the length of the string PhoneUtils.delHtmlTag returns for the
                // encoded content.
                getBinding().inputCount.setText(String.format("已输入 %d 字", PhoneUtils.delHtmlTag(answerContent).length()));
                LogUtils.logD("mContent:----------\n" + answerContent + "" + "\n" + PhoneUtils.delHtmlTag(answerContent));
            }
        });
        // Focus goes to the editor once content and listeners are in place.
        getBinding().answerContent.requestFocus();

        // selectionMode is sent with publishComment.
        getBinding().favoriteQues.setOnClickListener(this::toggleSelectionMode);
    }

    private void insertSpanOnUi(SpannableString ss) {
        // Reads the editable and cursor on the calling thread, which for image spans is the
        // SingleTaskPool worker, then posts the insert to the UI thread because views must be
        // changed there.
        final Editable editable = getBinding().answerContent.getText();
        int cursorPosition = getBinding().answerContent.getSelectionStart();
        runOnUiThread(() -> insertSpannableAtCursor(editable, cursorPosition, ss));
    }

    /**
     * On confirmation, removes the cached draft for questionId before closing, so the discarded
     * text is not restored the next time the question is answered.
     */
    private void onDeleteCacheConfirm(boolean isOk) {
        if (isOk) {
            new LocalEditCacheDaoUtil(getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_QUES_ANS).deleteCacheByTypeId(questionId);
            finish();
        }
    }

    private void insertImageSpan(String slashContent, String imagePath) {
        // The span covers the whole of slashContent, so that text stands in for the image in the
        // editor's underlying string. Nothing is inserted when imagePath is null or BitmapUtils
        // returns no bitmap.
        final SpannableString ss = new SpannableString(slashContent);
        if (null != imagePath) {
            Bitmap bitmap = BitmapUtils.getBitmapByUri(imagePath);
            if (null != bitmap) {
                final int bitmapWidth = bitmap.getWidth();
                final int bitmapHeight = bitmap.getHeight();
                // The width limit is half of (window width minus 28dp). Example: a 1080 px window
                // at density 3 gives 28dp = 84 px and a limit of (1080 - 84) / 2 = 498; a 1000x800
                // bitmap becomes 498 wide and 800 * 498 / 1000 = 398 high, the multiplication done
                // before the division so integer math keeps precision.
                if (bitmapWidth > (DensityUtils.getWindowWidth(getContext()) - DensityUtils.dip2px(getContext(), 28)) / 2) {
                    bitmap = BitmapUtils.zoomBitmap(bitmap, (DensityUtils.getWindowWidth(getContext()) - DensityUtils.dip2px(getContext(), 28)) / 2, bitmapHeight * ((DensityUtils.getWindowWidth(getContext()) - DensityUtils.dip2px(getContext(), 28)) / 2) / bitmapWidth, true);
                    final ImageSpan span = new ImageSpan(getContext(), bitmap);
                    ss.setSpan(span, 0, slashContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    insertSpanOnUi(ss);
                } else {
                    // Bitmaps no wider than the limit keep their own width and height.
                    bitmap = BitmapUtils.zoomBitmap(bitmap, bitmapWidth, bitmapHeight, true);
                    final ImageSpan span = new ImageSpan(getContext(), bitmap);
                    ss.setSpan(span, 0, slashContent.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    insertSpanOnUi(ss);
                }
            }
        }
    }

    private void toggleSelectionMode(View view) {
        // Flips between 0 and 1 and shows the matching icon and color; the current value is read
        // when the toolbar button publishes a new answer.
        selectionMode = selectionMode == 1 ? 0 : 1;
        if (selectionMode == 1) {
            getBinding().favoriteQues.setText(getString(R.string.ic_common_editor_select));
            getBinding().favoriteQues.setTextColor(ContextCompat.getColor(getContext(), R.color.skyblue_strong));
        } else {
            getBinding().favoriteQues.setText(getString(R.string.ic_common_editor_unselect));
            getBinding().favoriteQues.setTextColor(ContextCompat.getColor(getContext(), R.color.border_strong));
        }
    }

    private void insertSpannableAtCursor(Editable editable, int cursorPosition, SpannableString ss) {
        // The span goes in at the saved cursor and a newline is appended at the very end of the
        // text, not directly after the span. The cursor then moves to cursorPosition + span length
        // + 1, e.g. 5 + 20 + 1 = 26, which lands just after the newline when the insert was made
        // at the end.
        editable.insert(cursorPosition, ss);
        editable.insert(editable.length(), "\n");
        // The edited Editable is set back on the view, focusability is restored and the keyboard
        // shown so the user can keep typing after the image.
        getBinding().answerContent.setText(editable);
        getBinding().answerContent.setSelection(cursorPosition + ss.length() + 1);
        getBinding().answerContent.setFocusableInTouchMode(true);
        getBinding().answerContent.setFocusable(true);
        KeyboardUtils.showSoftInput(getContext(), getBinding().answerContent);
    }

    @Override
    protected AnswerPublishContract.Presenter createPresenter() {
        // The presenter receives this activity as its view.
        return new AnswerPublishContract.Presenter(this);
    }

    private void attachPictures(List<String> uris) {
        // When ListUtils.isEmpty reports the list empty, a new one is created, so uploadImages
        // gets a non-null list that notifyImageListChanged and onAudioUploaded later read.
        if (ListUtils.isEmpty(picturePaths)) {
            picturePaths = new ArrayList<>();
        }
        getPresenter().uploadImages(uris, answerMode, picturePaths);
    }

    private void onTakePictureResult(Boolean result) {
        // The photo is passed as a filesystem path rebuilt from the same cache folder and
        // pm_photo.jpg name launchCamera used, not as the content URI, and attached on the UI
        // thread. A false result does nothing.
        if (result) {
            if (null != cameraImageUri) {
                List<String> list = new ArrayList<>();
                list.add(FileUtils.getExternalCachePath(getApplicationContext()) + File.separator + "pm_photo.jpg");
                runOnUiThread(() -> attachPictures(list));
            } else {
                showToast("未获取到图片");
            }
        }
    }

    private void setEditorTextSafe(CharSequence content, boolean moveCursorToEnd) {
        // Null or empty content leaves the editor unchanged; with moveCursorToEnd the cursor is
        // placed after the last character.
        if (!TextUtils.isEmpty(content)) {
            getBinding().answerContent.setText(content);
            if (moveCursorToEnd) {
                getBinding().answerContent.setSelection(content.length());
            }
        }
    }

    private void onAddPictureOptionSelected(String text, int position) {
        // Camera choice: with CAMERA granted the camera opens at once; otherwise the tips dialog
        // opens with a null request and, if the user agrees, starts getCameraWithPermissionCheck.
        if (position == 0) {
            permissionRequested = false;
            if (PermissionUtil.lacksPermission(getApplicationContext(), Manifest.permission.CAMERA)) {
                showCameraPermissionTips(null);
            } else {
                launchCamera();
            }
        } else if (position == 1) {
            permissionRequested = false;
            checkAlbumPermissionAndPick();
        }
    }

    @OnPermissionDenied(Manifest.permission.RECORD_AUDIO)
    public void showAudioPermissionRationale() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_unable_audio_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize),
                        this::retryAudioPermission);
    }

    @OnPermissionDenied(Manifest.permission.CAMERA)
    public void showCameraPermissionRationale() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_use_camera_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize),
                        this::retryCameraPermission);
    }

    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void showMediaPermissionRationale() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize),
                        this::retryMediaPermission);
    }

    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showStoragePermissionRationale() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_re_authorize),
                        this::retryStoragePermission);
    }

    private void retryAudioPermission(boolean isOk) {
        // Setting the flag before the dispatcher check makes requestAudioPermission call proceed()
        // rather than reopening the tips dialog.
        if (isOk) {
            permissionRequested = true;
            AnswerPublishActivityPermissionsDispatcher.getAudioWithPermissionCheck(AnswerPublishActivity.this);
        }
    }

    private void retryCameraPermission(boolean isOk) {
        // Same as retryAudioPermission, for the camera through getCameraWithPermissionCheck.
        if (isOk) {
            permissionRequested = true;
            AnswerPublishActivityPermissionsDispatcher.getCameraWithPermissionCheck(AnswerPublishActivity.this);
        }
    }

    private void retryMediaPermission(boolean isOk) {
        // Same as retryAudioPermission, for READ_MEDIA_IMAGES through
        // getReadMediaWithPermissionCheck.
        if (isOk) {
            permissionRequested = true;
            AnswerPublishActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(AnswerPublishActivity.this);
        }
    }

    private void retryStoragePermission(boolean isOk) {
        // Same as retryAudioPermission, for READ_EXTERNAL_STORAGE through
        // getReadSdCardWithPermissionCheck.
        if (isOk) {
            permissionRequested = true;
            AnswerPublishActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(AnswerPublishActivity.this);
        }
    }

    @OnNeverAskAgain(Manifest.permission.RECORD_AUDIO)
    public void showAudioPermissionDenied() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_unable_audio_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open),
                        this::openAppSettingsForAudio);
    }

    @OnNeverAskAgain(Manifest.permission.CAMERA)
    public void showCameraPermissionDenied() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_use_camera_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open),
                        this::openAppSettingsForCamera);
    }

    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public void showMediaPermissionDenied() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open),
                        this::openAppSettingsForMedia);
    }

    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showStoragePermissionDenied() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(null, getString(R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_go_to_open),
                        this::openAppSettingsForStorage);
    }

    private void openAppSettingsForAudio(boolean go) {
        // On MIUI the security center app is started by package name, with a toast when it cannot
        // be started; elsewhere the app's details page in system settings is opened through a
        // package: URI. Declining shows a warning toast.
        if (go) {
            if (RomUtils.isMiui()) {
                boolean flag = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!flag) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    private void openAppSettingsForCamera(boolean go) {
        // Same steps as openAppSettingsForAudio.
        if (go) {
            if (RomUtils.isMiui()) {
                boolean flag = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!flag) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }

    }

    private void openAppSettingsForMedia(boolean go) {
        // Same steps as openAppSettingsForAudio.
        if (go) {
            if (RomUtils.isMiui()) {
                boolean flag = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!flag) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    private void openAppSettingsForStorage(boolean go) {
        // Same steps as openAppSettingsForAudio.
        if (go) {
            if (RomUtils.isMiui()) {
                boolean flag = AppLaunchUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter");
                if (!flag) {
                    showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                }
            } else {
                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                startActivity(intent);
            }
        } else {
            showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
        }
    }

    private void onCameraPermissionDecision(PermissionRequest request, boolean authorized) {
        // With a dispatcher request, agreeing continues it through proceed() and refusing calls
        // cancel(), which leads to the @OnPermissionDenied handler. With a null request, agreeing
        // starts the dispatcher check with permissionRequested already true, and refusing does
        // nothing.
        if (authorized) {
            if (request != null) {
                request.proceed();
            } else {
                permissionRequested = true;
                AnswerPublishActivityPermissionsDispatcher.getCameraWithPermissionCheck(AnswerPublishActivity.this);
            }
        } else if (request != null) {
            request.cancel();
        }
    }

    private void onStoragePermissionDecision(PermissionRequest request, boolean authorized) {
        // Same pattern as onCameraPermissionDecision, for READ_EXTERNAL_STORAGE.
        if (authorized) {
            if (request != null) {
                request.proceed();
            } else {
                permissionRequested = true;
                AnswerPublishActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(AnswerPublishActivity.this);
            }
        } else if (request != null) {
            request.cancel();
        }
    }

    private void onAudioPermissionDecision(PermissionRequest request, boolean authorized) {
        // Same pattern as onCameraPermissionDecision, for RECORD_AUDIO.
        if (authorized) {
            if (request != null) {
                request.proceed();
            } else {
                permissionRequested = true;
                AnswerPublishActivityPermissionsDispatcher.getAudioWithPermissionCheck(AnswerPublishActivity.this);
            }
        } else if (request != null) {
            request.cancel();
        }
    }

    private void onMediaPermissionDecision(PermissionRequest request, boolean authorized) {
        // Same pattern as onCameraPermissionDecision, for READ_MEDIA_IMAGES.
        if (authorized) {
            if (request != null) {
                request.proceed();
            } else {
                permissionRequested = true;
                AnswerPublishActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(AnswerPublishActivity.this);
            }
        } else if (request != null) {
            request.cancel();
        }
    }

    /**
     * Tag passed to resetLastEventLocation in onCreate.
     */
    private static final String ANSWER_PUBLISH_TAG = "wen::answer_publish";

    @Override
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The publish button is created before initViews, which recolors it. Its click does
        // nothing in voice mode (answerMode 1), because voice answers are sent by the
        // publish-confirm button.
        publishButton = addToolbarRightMenuWithTextView(getString(R.string.publish), v -> {
            if (answerMode == 0) {
                if (!TextUtils.isEmpty(answerContent)) {
                    // With a commentId the existing answer is updated; otherwise it is published
                    // as new when questionId is present, passing selectionMode. The analytics
                    // event fires whenever content is non-empty.
                    if (!TextUtils.isEmpty(commentId)) {
                        getPresenter().updateComment(questionId, commentId, answerContent);
                    } else if (!TextUtils.isEmpty(questionId)) {
                        getPresenter().publishComment(questionId, answerContent, selectionMode);
                    }
                    UMengHelper.onEvent(getContext(), "publishAnswer_click_publish");
                } else {
                    showIconToastWarning(getString(R.string.toast_please_enter_the_answer));
                }
            }
        });
        initViews();
        resetLastEventLocation(ANSWER_PUBLISH_TAG);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the shared player so playback does not continue after the screen closes, then
        // releases the recorder if one was built.
        PlayAudioUtils.getInstance().playEndOrFail(true);
        if (audioRecorder != null) {
            audioRecorder.release();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding the result is needed for PermissionsDispatcher to call the @NeedsPermission,
        // denied or never-ask method after the system prompt returns.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        AnswerPublishActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Non-empty content is written to the local draft cache under questionId before state is
        // saved; initViews reads it back when a new answer to that question is opened.
        if (!TextUtils.isEmpty(answerContent)) {
            LocalEditCache localCache = new LocalEditCache();
            localCache.setType(LocalEditCacheDaoUtil.EditType.TYPE_QUES_ANS);
            localCache.setEditId(questionId);
            localCache.setContent(answerContent);
            new LocalEditCacheDaoUtil(AnswerPublishActivity.this, LocalEditCacheDaoUtil.EditType.TYPE_QUES_ANS).insertOrUpdateLocalEditCache(localCache);
            LogUtils.logD("编辑记录:异常保存\n" + questionId + "-------" + answerContent);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        // These clicks all arrive in onClick below, which tells them apart by view id.
        getBinding().changeAnswerType.setOnClickListener(this);
        getBinding().addPhoto.setOnClickListener(this);
        getBinding().expandCollapse.setOnClickListener(this);
        getBinding().deletePic1.setOnClickListener(this);
        getBinding().deletePic2.setOnClickListener(this);
        getBinding().deletePic3.setOnClickListener(this);
        getBinding().addImgLayout.setOnClickListener(this);
        getBinding().resetRecord.setOnClickListener(this);
        getBinding().audioState.setOnClickListener(this);
        getBinding().publishConfirm.setOnClickListener(this);
    }

    private void onLeaveConfirm(boolean isOk) {
        // Closes without touching the draft cache, unlike onDeleteCacheConfirm.
        if (isOk) {
            finish();
        }
    }

    private void pickPictures() {
        // The picker's results come back through onResult and are handled on the UI thread;
        // cancelling does nothing.
        PictureSelectorHelper.newInstance(getApplicationContext())
                .showPictureSelector(AnswerPublishActivity.this, null,
                1, new OnResultCallbackListener<LocalMedia>() {

                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        runOnUiThread(() -> addSelectedPictures(result));
                    }

                    @Override
                    public void onCancel() {

                    }

                    private void addSelectedPictures(ArrayList<LocalMedia> result) {
                        // The real file paths of the chosen items go to uploadImages with
                        // answerMode and the shared picturePaths list, as in attachPictures; an
                        // empty result shows a toast.
                        if (result.size() > 0) {
                            LogUtils.logD("选择图片：" + JsonUtils.parseToJson(result));
                            List<String> uris = new ArrayList<>();
                            for (int index = 0; index < result.size(); index++) {
                                uris.add(result.get(index).getRealPath());
                            }
                            if (ListUtils.isEmpty(picturePaths)) {
                                picturePaths = new ArrayList<>();
                            }
                            getPresenter().uploadImages(uris, answerMode, picturePaths);
                        } else {
                            showToast("未选择图片");
                        }
                    }
                });
    }

    @Override
    public void clickBack() {
        // Three cases. If desc exists and answerContent differs from it, confirming also deletes
        // the draft cache (onDeleteCacheConfirm). If there was no desc but text was entered,
        // confirming only closes (onLeaveConfirm), leaving any cached draft in place. Otherwise
        // the screen closes at once.
        if (!TextUtils.isEmpty(desc) && !desc.equals(answerContent)) {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_content_not_save_want_to_quit),
                            getString(R.string.dialog_cancel), getString(R.string.dialog_quit),
                            this::onDeleteCacheConfirm);
        } else if (TextUtils.isEmpty(desc) && !TextUtils.isEmpty(answerContent)) {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(null, getString(R.string.dialog_content_not_save_want_to_quit),
                            getString(R.string.dialog_cancel), getString(R.string.dialog_quit),
                            this::onLeaveConfirm);
        } else {
            finish();
        }
    }

    @Override
    public int getCursorPosition() {
        // Cursor position the presenter can read, taken as the selection start of the editor.
        return getBinding().answerContent.getSelectionStart();
    }

    @Override
    public String getTextSubstring(int start, int end) {
        // Deletes characters from start up to end in the editor's own text and returns what
        // remains; e.g. "abcdef" with 1 and 3 leaves "adef".
        Editable text = getBinding().answerContent.getText();
        text.delete(start, end);
        getBinding().answerContent.invalidate();
        return getBinding().answerContent.getText().toString();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        // Switching to voice needs isAllowAudio == 1; it hides the keyboard, swaps the layouts and
        // hides and disables the toolbar publish button, since voice answers are sent by
        // publishConfirm. Switching back reverses these steps and re-enables the button.
        if (i == R.id.tv_change_answer_type) {
            if (answerMode == 0) {
                if (isAllowAudio == 1) {
                    DensityUtils.hideSoftInputMethod(AnswerPublishActivity.this, v);
                    UMengHelper.onEvent(getContext(), "publishAnswer_click_changeByVoice");
                    getBinding().imageTextAnswerLayout.setVisibility(View.GONE);
                    getBinding().audioAnswerLayout.setVisibility(View.VISIBLE);
                    publishButton.setVisibility(View.INVISIBLE);
                    publishButton.setEnabled(false);
                    answerMode = 1;
                    getBinding().changeAnswerType.setText(getString(R.string.answer_with_pictures_and_text));
                } else {
                    showIconToastWarning(getString(R.string.toast_voice_answering_is_only_open_to_some_users_and_will_be_fully_open_in_the_future_please_look_forward_to_it));
                }
            } else {
                getBinding().audioAnswerLayout.setVisibility(View.GONE);
                getBinding().imageTextAnswerLayout.setVisibility(View.VISIBLE);
                publishButton.setVisibility(View.VISIBLE);
                publishButton.setEnabled(true);
                answerMode = 0;
                getBinding().changeAnswerType.setText(getString(R.string.answer_with_voice));
            }
        } else if (i == R.id.itv_add_photo) {
            showAddPictureDialog();//添加图片

            UMengHelper.onEvent(getContext(), "publishAnswer_click_addPicture");
        } else if (i == R.id.itv_expand_collapse) {
            KeyboardUtils.toggleSoftInput(getApplicationContext());
        } else if (i == R.id.itv_delete_pic1) {
            // Each delete button removes the picture at its slot index when the list is long
            // enough, then redraws the slots; removing slot 0 shifts the remaining pictures down
            // one slot.
            if (!ListUtils.isEmpty(picturePaths)) {
                picturePaths.remove(0);
            }
            notifyImageListChanged();
        } else if (i == R.id.itv_delete_pic2) {
            if (!ListUtils.isEmpty(picturePaths) && picturePaths.size() > 1) {
                picturePaths.remove(1);
            }
            notifyImageListChanged();
        } else if (i == R.id.itv_delete_pic3) {
            if (!ListUtils.isEmpty(picturePaths) && picturePaths.size() > 2) {
                picturePaths.remove(2);
            }
            notifyImageListChanged();
        } else if (i == R.id.lly_add_img) {
            showAddPictureDialog();
        } else if (i == R.id.tv_reset_record) {
            // If playback is running it is stopped and the recorded-state views restored first;
            // audioState is then set to -1 in any case and startRecording either records again or
            // asks for the permission.
            if (audioState == 2) {
                audioPlayer.playEndOrFail(true);
                getBinding().audioTips.setText(getResources().getString(R.string.audio_recorded_tips));
                getBinding().audioState.setText(getResources().getString(R.string.ic_common_play_circle_line));
                getBinding().audioState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_strong));
                getBinding().resetRecord.setVisibility(View.VISIBLE);
                getBinding().publishConfirm.setVisibility(View.VISIBLE);
                audioState = 1;
                playbackPosition = 0;
            }
            audioState = -1;
            startRecording();
        } else if (i == R.id.itv_audio_state) {
            // Taps on the state icon follow audioState: -1 starts recording, 0 stops the recorder
            // (state 1 is set in onComplete), 1 plays from playbackPosition or resets the panel
            // when no file path was captured, 2 pauses.
            if (audioState == -1) {
                startRecording();
            } else if (audioState == 0) {
                if (audioRecorder != null) {
                    audioRecorder.stop();
                }
            } else if (audioState == 1) {
                if (audioPath != null) {
                    playRecording(playbackPosition);
                } else {
                    resetAudioViews();
                    showIconToastWarning(getString(R.string.toast_get_recording_file_failed_please_re_record));
                }
            } else if (audioState == 2) {//播放中，点击停止播放
                // This branch leaves playbackPosition as last set by updatePlayingProgress, so the
                // next tap in state 1 passes that position to playRecording.
                audioPlayer.playEndOrFail(false);
                getBinding().audioTips.setText(getResources().getString(R.string.audio_recorded_tips));
                getBinding().audioState.setText(getResources().getString(R.string.ic_common_play_circle_line));
                getBinding().audioState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_strong));
                getBinding().resetRecord.setVisibility(View.VISIBLE);
                getBinding().publishConfirm.setVisibility(View.VISIBLE);
                audioState = 1;
            }
        } else if (i == R.id.tv_publish_confirm) {
            // First step of voice publishing: the file must have a path and exist on disk;
            // onAudioUploaded continues the chain once the upload's URL is known.
            if (!TextUtils.isEmpty(audioPath)) {
                if (new File(audioPath).exists()) {
                    getPresenter().uploadAudioFile(audioPath);
                    UMengHelper.onEvent(getContext(), "publishAnswer_click_publish");
                } else {
                    showToast(getString(R.string.toast_recording_does_not_exist_please_check_the_storage_permissions_before_recording_and_publishing));
                }
            } else {
                showToast(getString(R.string.toast_no_recordings_were_obtained_please_start_or_re_record_and_release_the_recordings));
            }
        }
    }

    private void playRecording(int position) {
        // Any clip already playing on the shared player is stopped first, then the file plays from
        // position; the callbacks set audioState to 2 when the player is ready and back to 1 on
        // end or error.
        if (audioPlayer == null) {
            audioPlayer = PlayAudioUtils.getInstance();
        }
        audioPlayer.playEndOrFail(true);
        audioPlayer.playAudio(audioPath, position, new PlayAudioUtils.AudioControlListener() {

            @Override
            public void onAudioControllerReady(MediaPlayer player) {
                getBinding().recordTime.setText("0:00");
                getBinding().audioTips.setText(getResources().getString(R.string.audio_play_stop_tips));
                getBinding().audioState.setText(getResources().getString(R.string.ic_common_pause_circle_line));
                getBinding().audioState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_strong));
                audioState = 2;
            }

            @Override
            public void onEndPlay() {
                getBinding().audioTips.setText(getResources().getString(R.string.audio_recorded_tips));
                getBinding().audioState.setText(getResources().getString(R.string.ic_common_play_circle_line));
                getBinding().audioState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_strong));
                getBinding().resetRecord.setVisibility(View.VISIBLE);
                getBinding().publishConfirm.setVisibility(View.VISIBLE);
                audioState = 1;
                playbackPosition = 0;
            }

            @Override
            public void onPlayError() {
                getBinding().audioTips.setText(getResources().getString(R.string.audio_recorded_tips));
                getBinding().audioState.setText(getResources().getString(R.string.ic_common_play_circle_line));
                getBinding().audioState.setTextColor(ContextCompat.getColor(getContext(), R.color.green_strong));
                getBinding().resetRecord.setVisibility(View.VISIBLE);
                getBinding().publishConfirm.setVisibility(View.VISIBLE);
                showIconToastError(getString(R.string.toast_play_error));
                audioState = 1;
                playbackPosition = 0;
            }

            @Override
            public void updatePlayingProgress(int current, int currentTime, int max) {
                getBinding().recordTime.setText(DateUtils2.getElapseTimeForShow(currentTime, false));
                // playbackPosition takes current, while the timer shows currentTime.
                playbackPosition = current;
            }
        });
    }

    @OnShowRationale(Manifest.permission.RECORD_AUDIO)
    public void requestAudioPermission(PermissionRequest request) {
        // @OnShowRationale runs when the system reports that a rationale is due. If the user
        // already agreed in this attempt, proceed() goes straight to the system prompt; otherwise
        // the app's tips dialog carries the request.
        if (permissionRequested) {
            request.proceed();
        } else {
            showAudioPermissionTips(request);
        }
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    public void getCamera() {
        // Runs once CAMERA is held.
        launchCamera();
    }

    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    public void getAudio() {
        // Runs once RECORD_AUDIO is held and applies the same switch to voice mode as onClick,
        // without checking isAllowAudio and without starting a recording.
        getBinding().imageTextAnswerLayout.setVisibility(View.GONE);
        getBinding().audioAnswerLayout.setVisibility(View.VISIBLE);
        publishButton.setVisibility(View.INVISIBLE);
        publishButton.setEnabled(false);
        answerMode = 1;
        getBinding().changeAnswerType.setText(getString(R.string.answer_with_pictures_and_text));
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    public void requestCameraPermission(PermissionRequest request) {
        // Same pattern as requestAudioPermission, with the camera tips dialog.
        if (permissionRequested) {
            request.proceed();
        } else {
            showCameraPermissionTips(request);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission(Manifest.permission.READ_MEDIA_IMAGES)
    public void getReadMedia() {
        // Runs once READ_MEDIA_IMAGES is held and opens the picker.
        pickPictures();
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    public void requestMediaPermission(PermissionRequest request) {
        // Called both by the dispatcher and directly with a null request from
        // checkAlbumPermissionAndPick, so with the flag set it either proceeds with the request or
        // starts the dispatcher check; otherwise it shows the media dialog, whose choice goes to
        // onMediaPermissionDecision.
        if (permissionRequested) {
            if (request != null) {
                request.proceed();
            } else {
                AnswerPublishActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(AnswerPublishActivity.this);
            }
        } else {
            new PmDialog.Builder(getContext())
                    .showTipsConfirmDialog(getString(R.string.dialog_reminder), getString(R.string.dialog_no_media_permission_need_album_please_open),
                            getString(R.string.dialog_cancel), getString(R.string.dialog_authorize),
                            authorized -> onMediaPermissionDecision(request, authorized));
        }
    }

    @NeedsPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void getReadSdCard() {
        // Runs once READ_EXTERNAL_STORAGE is held and opens the picker.
        pickPictures();
    }

    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void requestStoragePermission(PermissionRequest request) {
        // Same pattern as requestAudioPermission, with the album tips dialog receiving the
        // request.
        if (permissionRequested) {
            request.proceed();
        } else {
            showAlbumPermissionTips(request);
        }

    }

    @Override
    public void onConfigCheckFailed() {
        // The screen is closed when the presenter's config check fails.
        finish();
    }

    @Override
    public void onAudioUploaded(String audioUrl) {
        // Second step of voice publishing: the uploaded audio URL goes to publishAnswerWithImages
        // with questionId, the picture list and audioDuration.
        getPresenter().publishAnswerWithImages(questionId, audioUrl, picturePaths,audioDuration);
    }

    @Override
    public void notifyImageListChanged() {
        // Three fixed slots. An empty list hides them and shows the add tile and tip. One picture
        // shows slot 1 and the seat spacer beside the add tile; two show slots 1 and 2 with the
        // add tile; three show every slot and hide the add tile.
        if (ListUtils.isEmpty(picturePaths)) {
            getBinding().pic1Layout.setVisibility(View.GONE);
            getBinding().pic2Layout.setVisibility(View.GONE);
            getBinding().pic3Layout.setVisibility(View.GONE);
            getBinding().seat.setVisibility(View.GONE);
            getBinding().addImgLayout.setVisibility(View.VISIBLE);
            getBinding().addPicTips.setVisibility(View.VISIBLE);
        } else {
            getBinding().pic1Layout.setVisibility(View.VISIBLE);
            getBinding().addPicTips.setVisibility(View.GONE);
            switch (picturePaths.size()) {
                case 1:
                    ImageLoaderUtils.loadImage(picturePaths.get(0), getBinding().pic1);
                    getBinding().pic2Layout.setVisibility(View.GONE);
                    getBinding().pic3Layout.setVisibility(View.GONE);
                    getBinding().addImgLayout.setVisibility(View.VISIBLE);
                    getBinding().seat.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    ImageLoaderUtils.loadImage(picturePaths.get(0), getBinding().pic1);
                    ImageLoaderUtils.loadImage(picturePaths.get(1), getBinding().pic2);
                    getBinding().pic2Layout.setVisibility(View.VISIBLE);
                    getBinding().pic3Layout.setVisibility(View.GONE);
                    getBinding().addImgLayout.setVisibility(View.VISIBLE);
                    getBinding().seat.setVisibility(View.GONE);
                    break;
                case 3:
                    ImageLoaderUtils.loadImage(picturePaths.get(0), getBinding().pic1);
                    ImageLoaderUtils.loadImage(picturePaths.get(1), getBinding().pic2);
                    ImageLoaderUtils.loadImage(picturePaths.get(2), getBinding().pic3);
                    getBinding().pic2Layout.setVisibility(View.VISIBLE);
                    getBinding().pic3Layout.setVisibility(View.VISIBLE);
                    getBinding().addImgLayout.setVisibility(View.GONE);
                    getBinding().seat.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void setContentText(String content) {
        // Updates desc, the baseline clickBack compares answerContent against.
        this.desc = content;
    }


    @Override
    public void insertImageTag(String tag, String url) {
        // Runs insertImageSpan on SingleTaskPool because it decodes and scales a bitmap; url is
        // passed as the span text argument and tag as the path that is decoded.
        SingleTaskPool.execute(() -> insertImageSpan(url, tag));
    }

    @Override
    public void setRichText(CharSequence content, boolean convertPast) {
        // Posted to the UI thread so the presenter may call it from any thread; empty content is
        // ignored and convertPast moves the cursor to the end.
        runOnUiThread(() -> setEditorTextSafe(content, convertPast));
    }

    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        // Lets the presenter enable or disable the toolbar publish button.
        publishButton.setEnabled(isEnabled);
    }

    @Override
    public void onAnswerPublished(AnswerResultEntity answerResultEntity, String audioUrl) {
        // Completes a voice answer. This local commentId shadows the field and falls back to ""
        // when the result is null.
        String commentId = answerResultEntity != null ? String.valueOf(answerResultEntity.getCommentId()) : "";

        if (isInvitationQues) {
            EventBusHelper.getInstance().post(new MainRefreshInviteDataEvent());
        }

        UMengHelper.onEvent(getContext(), "publishAnswer_success_publishVoice");

        // The bean is built with empty text and then given the audio URL, audioDuration and
        // picture list before it is posted.
        AnswerCommentListBean answerCommentListBean = getPresenter().buildCommentBean(questionId,
                commentId, "", 0, false, 1, true);

        AnswerCommentListBean.RecordAudioBean recordAudioBean = new AnswerCommentListBean.RecordAudioBean();
        recordAudioBean.setUrl(audioUrl);
        recordAudioBean.setSize(audioDuration);
        answerCommentListBean.setRecordAudio(recordAudioBean);
        answerCommentListBean.setRecordImages(picturePaths);
        // Coming from the question detail page, the new answer is posted with position -1;
        // otherwise the detail page is opened with sort 1. The screen closes in both cases.
        if (null != from && from.equals("fromQuestionDetail")) {
            EventBusHelper.getInstance().post(new AddOrEditAnswerEvent(-1, answerCommentListBean));
        } else {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", questionId,
                    "from", "fromPublishAnswer", "sort", 1);
        }
        finish();
    }

    @Override
    public void onCommentUpdated() {
        if (isInvitationQues) {
            EventBusHelper.getInstance().post(new MainRefreshInviteDataEvent());
        }

        if (null != from && from.equals("fromQuestionDetail")) {
            // The edited answer is posted at oldPosition with its praise count and praised flag.
            EventBusHelper.getInstance().post(new AddOrEditAnswerEvent(oldPosition, getPresenter().buildCommentBean(questionId, commentId,
                    answerContent, praiseCount, havePraised, 0, true)));
        } else {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", questionId,
                    "from", "fromPublishAnswer", "sort", 1);
        }
        finish();
    }

    @Override
    public void onReplyPublished(AnswerResultEntity answerResultEntity) {
        // Completes a new text answer: the draft cache is removed, and answerContent is copied and
        // then cleared so a later onSaveInstanceState while closing finds it empty and does not
        // write the draft back.
        String id = answerResultEntity != null ? String.valueOf(answerResultEntity.getCommentId()) : "";
        new LocalEditCacheDaoUtil(AnswerPublishActivity.this, LocalEditCacheDaoUtil.EditType.TYPE_QUES_ANS).deleteCacheByTypeId(questionId);
        String publishedContent = answerContent;
        answerContent = "";

        if (isInvitationQues) {
            EventBusHelper.getInstance().post(new MainRefreshInviteDataEvent());
        }

        UMengHelper.onEvent(getContext(), "publishAnswer_success_publishText");

        if (null != from && from.equals("fromQuestionDetail")) {
            EventBusHelper.getInstance().post(new AddOrEditAnswerEvent(-1, getPresenter().buildCommentBean(questionId, id,
                    publishedContent, 0, false, 0, true)));
        } else {
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", questionId,
                    "from", "fromPublishAnswer", "sort", 1);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // System back goes through the same unsaved-content checks as clickBack.
        clickBack();
    }

    @Override
    protected boolean showTitleElevation() {
        // The toolbar is drawn without elevation on this screen.
        return false;
    }

    @Override
    public ActPublishAnswerBinding initViewBinding() {
        // Inflates the layout binding that getBinding() returns throughout this activity.
        return ActPublishAnswerBinding.inflate(getLayoutInflater());
    }
}
