/*
 * Acts as the main screen's presenter and the view contract it talks to. Most public methods send
 * one request through the inherited parse method. The HttpCallback then stores the result in
 * PmCacheHelper, passes it to a MainView method, or posts a MainAsyShowDialogEvent code when there
 * is nothing to show. Other methods download and install update APKs, cache the splash image, bind
 * device IDs and reopen a saved detail page. A group of fields shared with one registered
 * PlaybackListener measures audio listening time. Command 1 opens tracking, player state changes
 * add up the time, and a report is sent at the next prepare state or at command -1.
 */
package com.zenlavex.news.ui.contract;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenlavex.article.ui.act.ArticleDetailActivity;
import com.zenlavex.audioplayer.bean.BaseAudioInfo;
import com.zenlavex.audioplayer.manager.AudioPlayerManager;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.httpfile.DownloadCallback;
import com.zenlavex.basic.helper.httpfile.DownloadCallbacks;
import com.zenlavex.basic.helper.httpfile.FileDownloader;
import com.zenlavex.basic.helper.httpfile.HttpFileHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.DeviceInfo;
import com.zenlavex.basic.util.DeviceInfoUtils;
import com.zenlavex.basic.util.EncryptUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.NetworkUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.EmptyBean;
import com.zenlavex.common.entity.address.CityDivision;
import com.zenlavex.common.entity.common.ReportModuleEntity;
import com.zenlavex.common.entity.other.AdPopEntity;
import com.zenlavex.common.entity.other.DeviceIdEntity;
import com.zenlavex.common.entity.other.ScreenImageEntity;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.common.entity.other.UnderReviewStateEntity;
import com.zenlavex.common.entity.other.UpdateBean;
import com.zenlavex.common.entity.push.PushSwitchConfigEntity;
import com.zenlavex.common.entity.push.PushTagsEntity;
import com.zenlavex.common.entity.question.InvitationMsgListEntity;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.entity.question.RewardQuestionListEntity;
import com.zenlavex.common.entity.question.UnReceiveRewardInfoEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.main.MainAsyShowDialogEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.MsaDeviceIdHelper;
import com.zenlavex.common.helper.UpdateApkHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.NumberProgressBar;
import com.zenlavex.news.R;
import com.zenlavex.wen.ui.act.AnswerDetailActivity;
import com.zenlavex.wen.ui.act.QuesAnswerDetailActivity;
import com.zenlavex.wen.ui.act.WenActivityDetailActivity;
import com.zenlavex.wen.ui.act.WenTopicDetailActivity;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.zenlavex.basic.util.DebugLogger;
import com.zenlavex.audioplayer.listener.PlaybackListener;
import com.zenlavex.audioplayer.listener.PlaybackListenerDefaults;
import com.zenlavex.push.UmPushService;

/**
 * Only a namespace. It nests the view interface the main screen implements and the presenter that
 * drives it.
 */
public class MainContract {
    
    /**
     * Holds the calls the presenter uses to hand server data to the screen. Most are made only
     * after a null or empty check. showAdPop can receive a null result, and showUpdateDialog is
     * also called after a failed pre-download.
     */
    public interface MainView extends BaseView {
        
        void showAdPop(AdPopEntity adPop);
        
        void showInvitationMsgs(List<InvitationMsgListEntity.ListBean> msgList);
        
        void showUpdateDialog(UpdateBean updateBean);
        
        void showRewardQuestions(List<RewardQuestionListEntity.RewardQuestionListBean> rewardQuestionList);
        
        void showRewardInfo(UnReceiveRewardInfoEntity.RewardInfoBean rewardInfo);
        
        void showRewardDetail(RewardInfoDetailEntity rewardInfoDetailEntity);
    }
    
    /**
     * One instance holds the audio-tracking fields below. Its PlaybackListener and the reporting
     * methods read and reset these fields, so they must stay consistent across those methods.
     * Requests go through the inherited parse method. Its HttpCallback onNext receives the result
     * wrapper and a success flag.
     */
    public static class Presenter extends BasePresenter<MainView> {
        
        // 音频数据相关变量初始化
        private float lastSpeed = 1f;
        /**
         * Holds the audio ID whose playback is being measured, taken from the player in
         * updateAudioInfo. A report sets it to -1. Every check uses "> 0", so both -1 and 0 mean
         * nothing is tracked.
         */
        private long articleId;
        /**
         * Holds the largest buffer position seen since the last seek or report. It is sent as
         * max_duration.
         */
        private long maxProgress;
        /**
         * Holds the duration of the tracked audio. It is only logged and reset, and never put into
         * the report map.
         */
        private long audioDuration;
        /**
         * Holds the wall-clock ms at which the current playing segment began. A value of 0 means
         * no segment is open, and the end-state branch and reportPlaybackEvent depend on that.
         */
        private long startTime;
        /**
         * Holds the last state passed to onPlayerStateChanged. It lets repeated prepare, play and
         * pause notifications be ignored.
         */
        private int lastPlayerState;
        /**
         * Holds the single listener added to AudioPlayerManager. Null means none is registered,
         * and registration and removal both test for that.
         */
        private PlaybackListener listener;
        
        /**
         * Adds up content ms heard: each segment's wall time multiplied by the speed in force then
         * (lastSpeed, initially 1).
         */
        private long contentTotalTime;
        /**
         * Adds up wall-clock ms with no speed factor. For example, 20 s at 1x then 10 s at 2x
         * gives 40000 content ms but 30000 here.
         */
        private long userPlayTotalTime;
        
        public Presenter(MainContract.MainView main) {
            super(main);
        }
        
        /**
         * 初始化主页数据（主题切换重建页面时不再调用）
         */
        public void initData() {
            // None of these requests reads what another writes. The order they are issued in
            // therefore changes no result handled here.
            fetchPublishState();
            fetchInvitationsMsg();
            fetchTagList();
            loadUserCenterInfo();
            fetchScreenImage();
            
            fetchCityData();
            fetchReportModules();
            fetchPushSwitchList(); // 获取推送开关配置
        }
        
        /**
         * 获取审核状态配置
         */
        public void fetchPublishState() {
            // The under-review config is replaced only when both the wrapper and its result are
            // present. On a missing result, the previous cached config stays.
            parse(OtherApiManager.getInstance().getApis().publishState(), new HttpCallback<HttpResult<UnderReviewStateEntity>>() {
                @Override
                public void onNext(HttpResult<UnderReviewStateEntity> httpResult, boolean isSuccess) {
                    if (null != httpResult && null != httpResult.getResult()) {
                        PmCacheHelper.getInstance().updateUnderReviewStateConfig(httpResult.getResult());
                        LogUtils.log("reviewState:-------get>>" + CommonConfigCheckHelper.getInstance().checkUnderReviewState(mContext));
                    }
                }
            });
        }
        
        /**
         * 获取城市数据，本地已有时带上版本号
         */
        private void fetchCityData() {
            CityDivision cityDivision = PmCacheHelper.getInstance().getCityDivision();
            // Sends the cached division's version code, or null when nothing is cached yet, as on
            // a first run.
            String versionCode = null != cityDivision ? cityDivision.getVersionCode() : null;
            parse(OtherApiManager.getInstance().getApis().getCityData(versionCode), new HttpCallback<HttpResult<CityDivision>>() {
                @Override
                public void onNext(HttpResult<CityDivision> httpResult, boolean isSuccess) {
                    // Only a result that has all-city data replaces the cache. A result without
                    // getAllCityData keeps the cached division and its version code.
                    if (null != httpResult && null != httpResult.getResult() && null != httpResult.getResult().getAllCityData()) {
                        PmCacheHelper.getInstance().updateCityDivision(httpResult.getResult());
                    }
                }
            });
        }
        
        /**
         * 获取推送开关配置
         */
        public void fetchPushSwitchList() {
            parse(OtherApiManager.getInstance().getApis().pushSwitchList(), new HttpCallback<HttpResult<PushSwitchConfigEntity>>() {
                @Override
                public void onNext(HttpResult<PushSwitchConfigEntity> httpResult, boolean isSuccess) {
                    // Only a non-null result is cached. Otherwise the last stored switch config
                    // stays in effect.
                    if (null != httpResult.getResult()) {
                        PmCacheHelper.getInstance().updatePushSwitchLastConfig(httpResult.getResult());
                    }
                }
            });
        }
        
        /**
         * 获取上报模块配置
         */
        public void fetchReportModules() {
            parse(OtherApiManager.getInstance().getApis().getReportModules(), new HttpCallback<HttpResult<List<ReportModuleEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ReportModuleEntity>> httpResult, boolean isSuccess) {
                    // A null result leaves the previously cached report-module config in place.
                    if (null != httpResult.getResult()) {
                        PmCacheHelper.getInstance().updateReportModulesConfig(httpResult.getResult());
                    }
                }
            });
        }
        
        /**
         * 页面配置 Tag列表配置
         */
        private void fetchTagList() {
            // The literal argument is passed through unchanged. The result is cached only when
            // both wrapper and result are non-null.
            parse(OtherApiManager.getInstance().getApis().getConfigTagList(1), new HttpCallback<HttpResult<TagListEntity>>() {
                @Override
                public void onNext(HttpResult<TagListEntity> httpResult, boolean isSuccess) {
                    if (null != httpResult && null != httpResult.getResult())
                        PmCacheHelper.getInstance().updateTagListConfig(httpResult.getResult());
                }
            });
        }
        
        /**
         * 查询邀请消息
         */
        public void fetchInvitationsMsg() {
            parse(QuestionApiManager.getInstance().getApis().queryInvitationsMsg(), new HttpCallback<HttpResult<InvitationMsgListEntity>>() {
                @Override
                public void onNext(HttpResult<InvitationMsgListEntity> httpResult, boolean isSuccess) {
                    // The view is called only for a non-empty list. Null or empty produces no call
                    // and no event.
                    if (null != httpResult.getResult() && !ListUtils.isEmpty(httpResult.getResult().getList())) {
                        mView.showInvitationMsgs(httpResult.getResult().getList());
                    }
                }
            });
        }
        
        /**
         * 启动页广告
         */
        public void fetchScreenImage() {
            // Three outcomes are possible. With no result, or no image URL, the cached splash ad
            // is cleared. With a URL inside its time window, the image is downloaded and cached.
            // With a URL outside the window, or with missing group or time info, neither branch
            // runs and the cached ad stays as it was.
            parse(OtherApiManager.getInstance().getApis().screenImage(), new HttpCallback<HttpResult<ScreenImageEntity>>() {
                @Override
                public void onNext(HttpResult<ScreenImageEntity> httpResult, boolean isSuccess) {
                    if (null != httpResult.getResult()) {
                        ScreenImageEntity.ImgsBean imgs = httpResult.getResult().getImgs();
                        if (null != imgs && !TextUtils.isEmpty(imgs.getImgUrl())) {
                            // 校验开始结束时间
                            if (null != imgs.getGroupInfo() && null != imgs.getGroupInfo().getTime() && null != imgs.getGroupInfo().getTime() && imgs.getGroupInfo().getTime().getBeginTime() < System.currentTimeMillis() && imgs.getGroupInfo().getTime().getEndTime() >= System.currentTimeMillis()) {
                                // 异步保存开屏广告
                                LogUtils.logE("resultImg", imgs.getImgUrl());
                                // The enclosing check needs begin < now <= end. With begin 1000
                                // and end 2000, now 1500 or 2000 passes, but now 1000 does not.
                                // The download runs off the callback on SingleTaskPool.
                                SingleTaskPool.execute(() -> saveScreenImage(imgs));
                            }
                        } else {
                            // Here imgs is null or its URL is empty, so the stored splash ad is
                            // cleared.
                            PmCacheHelper.getInstance().updateSplashScreenAd(null);
                        }
                    } else {
                        // Here there is no result at all, so the stored splash ad is cleared as
                        // well.
                        PmCacheHelper.getInstance().updateSplashScreenAd(null);
                    }
                }
    
                // The file name is the URL's MD5 string between a fixed prefix and ".jpg", so the
                // same URL always maps to the same name. The cache is updated only in onSuccess. A
                // failed download leaves the cached ad as before.
                private void saveScreenImage(ScreenImageEntity.ImgsBean imgs) {
                    String httpUrl = imgs.getImgUrl();
                    String fileName = "ZenlaVex_" + EncryptUtils.encryptMD5ToString(httpUrl) + ".jpg";
                    FileDownloader.downFileToLocalCacheDir(mContext, httpUrl, fileName, Environment.DIRECTORY_PICTURES, new DownloadCallback() {
                        @Override
                        public void onStart(Object data) {
                        }
                        
                        @Override
                        public void onProgress(long progress, long max) {
                        }
                        
                        @Override
                        public void onSuccess(Object data) {
                            // The downloader may report either a File or a Uri, and the local path
                            // is read from whichever it is. Any other type leaves the cache
                            // unchanged.
                            if (data instanceof File) {
                                imgs.setLocalPath(((File) data).getAbsolutePath());
                                PmCacheHelper.getInstance().updateSplashScreenAd(imgs);
                            } else if (data instanceof Uri) {
                                imgs.setLocalPath(((Uri) data).getPath());
                                PmCacheHelper.getInstance().updateSplashScreenAd(imgs);
                            }
                        }
                        
                        @Override
                        public void onFailure(Exception e) {
                        }
                    });
                }
            });
            
        }
        
        /**
         * 检测当前版本是否需要升级
         */
        public void checkAppUpdate() {
            // The dialog path depends on checkShowUpdateDialog and then on urlType. For urlType 1
            // the APK is first looked for on disk, then may be downloaded before the dialog is
            // shown. For urlType 2 the dialog is shown at once. Any other urlType shows nothing
            // and posts nothing.
            parse(OtherApiManager.getInstance().getApis().checkUpdate(), new HttpCallback<HttpResult<UpdateBean>>() {
                @Override
                public void onNext(HttpResult<UpdateBean> httpResult, boolean isSuccess) {
                    if (null != httpResult && null != httpResult.getResult()) {
                        UpdateBean updateBean = httpResult.getResult();
                        // If this returns false, code 4 is posted in place of a dialog.
                        if (UpdateApkHelper.getInstance(mContext).checkShowUpdateDialog(updateBean)) {
                            if (1 == updateBean.getUrlType()) {
                                // 安装包已存在则直接提示，否则视网络状态预下载
                                String fileName = "ZenlaVex_" + EncryptUtils.encryptMD5ToString(updateBean.getDownUrl()) + ".apk";
                                // Uses the same name scheme as both download methods, so a given
                                // URL always yields one file name. Here that name is looked up in
                                // getDownloadDir.
                                File apkFile = new File(HttpFileHelper.getInstance().getDownloadDir(mContext), fileName);
                                if (apkFile.exists()) {
                                    LogUtils.logD("checkAppVersionUpdate：---------安装包已准备");
                                    mView.showUpdateDialog(updateBean);
                                } else {
                                    // When the state is 1, the dialog is held back until the
                                    // silent download succeeds or fails. Any other state shows the
                                    // dialog immediately.
                                    if (1 == NetworkUtils.getNetWorkState(mContext)) {
                                        // 开始下载
                                        preDownloadApk(updateBean);
                                    } else {
                                        // 弹框提示
                                        mView.showUpdateDialog(updateBean);
                                    }
                                }
                            } else if (2 == updateBean.getUrlType()) {
                                // No file check is made for urlType 2.
                                mView.showUpdateDialog(updateBean);
                            }
                        } else {
                            // Posts code 4 when checkShowUpdateDialog declines, so a dialog event
                            // is still sent.
                            EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(4));
                        }
                    } else {
                        // Posts code 4 when the wrapper or its result is null.
                        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(4));
                    }
                }
                
                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    // A request error also posts code 4.
                    EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(4));
                }
            });
        }
        
        /**
         * 预下载安装包
         *
         * @param updateBean 更新实体
         */
        private void preDownloadApk(UpdateBean updateBean) {
            // A null download URL does nothing: no download, no dialog and no event.
            if (null != updateBean.getDownUrl()) {
                LogUtils.logD("checkAppVersionUpdate：---------预下载安装包>>" + updateBean.getDownUrl());
                // 开始下载
                SingleTaskPool.execute(() -> downloadApkSilently(updateBean));
            }
        }
        
        /**
         * 异步下载安装包，下载完成后再显示弹框
         *
         * @param updateBean 更新实体
         */
        private void downloadApkSilently(UpdateBean updateBean) {
            // Same name scheme as in checkAppUpdate, so a finished file here is the one that
            // method looks for by name.
            String fileName = "ZenlaVex_" + EncryptUtils.encryptMD5ToString(updateBean.getDownUrl()) + ".apk";
            FileDownloader.downFileToLocalCacheDir(mContext, updateBean.getDownUrl(), fileName, Environment.DIRECTORY_DOWNLOADS, new DownloadCallback() {
                @Override
                public void onStart(Object data) {
                    // Start handling is left to the shared default in DownloadCallbacks.
                    DownloadCallbacks.defaultOnStart(this, data);
                }
                
                @Override
                public void onProgress(long progress, long max) {
                    // Computes progress * 100 / max in long before the cast. For example, 512000
                    // of 2048000 bytes gives 25.
                    int percent = (int) (progress * 100L / max);
                    LogUtils.logD("checkAppVersionUpdate：---------安装包下载中>> " + percent + "%");
                }
                
                @Override
                public void onSuccess(Object data) {
                    LogUtils.logD("checkAppVersionUpdate：---------预下载安装包完成");
                    // The dialog is shown only once the download has finished, so the prompt
                    // follows a completed file.
                    mView.showUpdateDialog(updateBean);
                }
                
                @Override
                public void onFailure(Exception e) {
                    DownloadCallbacks.defaultOnFailure(this, e);
                    // After the default failure handling, the dialog is still shown, so the user
                    // is prompted even without a pre-downloaded file.
                    mView.showUpdateDialog(updateBean);
                }
            });
        }
        
        /**
         * 手动下载安装包
         */
        public void startManualDownload(String downUrl, TextView tvDown, NumberProgressBar npbProgress, TextView tvInstall) {
            // Moves the download onto SingleTaskPool. The three views are kept by the callback
            // until the download ends.
            SingleTaskPool.execute(() -> downloadApkWithProgress(downUrl, tvDown, npbProgress, tvInstall));
        }
        
        /**
         * 异步下载安装包并显示进度，下载完成后安装
         *
         * @param downUrl    下载地址
         * @param tvDown     下载文案
         * @param npbProgress 进度条
         * @param tvInstall  安装文案
         */
        private void downloadApkWithProgress(String downUrl, TextView tvDown, NumberProgressBar npbProgress, TextView tvInstall) {
            LogUtils.logD("checkAppVersionUpdate：---------手动下载安装包>>" + downUrl);
            String apkName = "ZenlaVex_" + EncryptUtils.encryptMD5ToString(downUrl) + ".apk";
            // Hashes the MD5 string of the URL, so the same URL always gives the same notification
            // ID. Every update for one download uses it.
            int notificationId = EncryptUtils.encryptMD5ToString(downUrl).hashCode();
            // One Bundle is reused for each notification update. Each call overwrites the ID,
            // progress and file keys.
            Bundle updateBundle = new Bundle();
            FileDownloader.downFileToLocalCacheDir(mContext, downUrl, apkName, Environment.DIRECTORY_DOWNLOADS, new DownloadCallback() {
                
                // Set in onStart and reused by later updates. It stays empty if onStart got null
                // or a type other than File or Uri.
                private String apkPath = "";
                
                @Override
                public void onStart(Object data) {
                    ToastUtils.showShort(mContext.getString(R.string.toast_update_apk_downloading));
                    tvDown.setVisibility(View.INVISIBLE);
                    npbProgress.setVisibility(View.VISIBLE);
                    tvInstall.setVisibility(View.GONE);
                    // The notification is started at 0 only when onStart receives data. For a
                    // File, the bundle gets the raw path, while apkPath has every ".tmp"
                    // occurrence removed. Later updates carry apkPath.
                    if (null != data) {
                        if (data instanceof File) {
                            updateBundle.putString(UpdateApkHelper.KEY_APK_FILE, ((File) data).getAbsolutePath());
                            apkPath = ((File) data).getAbsolutePath().replace(".tmp", "");
                        } else if (data instanceof Uri) {
                            updateBundle.putString(UpdateApkHelper.KEY_APK_FILE, ((Uri) data).getPath());
                            apkPath = ((Uri) data).getPath();
                        }
                        updateBundle.putInt(UpdateApkHelper.KEY_NOTIFY_ID, notificationId);
                        updateBundle.putInt(UpdateApkHelper.KEY_PROGRESS, 0);
                        UpdateApkHelper.getInstance(mContext).updateNotification(updateBundle);
                    }
                }
                
                @Override
                public void onProgress(long progress, long max) {
                    tvDown.setVisibility(View.INVISIBLE);
                    tvInstall.setVisibility(View.GONE);
                    npbProgress.setVisibility(View.VISIBLE);
                    // Shows the same long-then-int percent on the progress bar and in the
                    // notification. For example, 3 of 4 MB shows 75.
                    int percent = (int) (progress * 100L / max);
                    npbProgress.setProgress(percent);
                    updateBundle.putInt(UpdateApkHelper.KEY_NOTIFY_ID, notificationId);
                    updateBundle.putInt(UpdateApkHelper.KEY_PROGRESS, percent);
                    updateBundle.putString(UpdateApkHelper.KEY_APK_FILE, apkPath);
                    UpdateApkHelper.getInstance(mContext).updateNotification(updateBundle);
                    
                    LogUtils.logD("checkAppVersionUpdate：---------安装包下载中>> " + percent + "%");
                }
                
                @Override
                public void onSuccess(Object result) {
                    LogUtils.logD("checkAppVersionUpdate：---------安装包下载完毕，准备安装");
                    ToastUtils.showShort(mContext.getString(R.string.toast_download_success_prepare_install));
                    tvDown.setVisibility(View.INVISIBLE);
                    npbProgress.setVisibility(View.GONE);
                    tvInstall.setVisibility(View.VISIBLE);
                    updateBundle.putInt(UpdateApkHelper.KEY_NOTIFY_ID, notificationId);
                    // The final notification is forced to 100 whatever the last reported percent
                    // was.
                    updateBundle.putInt(UpdateApkHelper.KEY_PROGRESS, 100);
                    updateBundle.putString(UpdateApkHelper.KEY_APK_FILE, apkPath);
                    UpdateApkHelper.getInstance(mContext).updateNotification(updateBundle);
                    // The install path depends on whether the result is a File or a Uri. For any
                    // other type, no install is started, although the views already show the
                    // install state.
                    if (result instanceof File) {
                        AppUtils.installApp(mContext.getApplicationContext(), (File) result);
                    } else if (result instanceof Uri) {
                        AppUtils.installApk(mContext.getApplicationContext(), (Uri) result);
                    }
                }
                
                @Override
                public void onFailure(Exception e) {
                    // Failure restores the download text and hides progress and install. The
                    // notification is not touched here.
                    ToastUtils.showShort(mContext.getString(R.string.toast_download_fail_please_manual_update_or_go_app_market));
                    npbProgress.setVisibility(View.GONE);
                    tvInstall.setVisibility(View.GONE);
                    tvDown.setVisibility(View.VISIBLE);
                }
            });
        }
        
        /**
         * 检查用户是否有悬赏问题
         */
        public void checkRewardQuestion() {
            // A logged-out user gets code 7 and no request is sent.
            if (!PmAppUtils.isLogin(mContext, false)) {
                EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(7));
                return;
            }
            parse(QuestionApiManager.getInstance().getApis().checkRewardQuestion(), new HttpCallback<HttpResult<RewardQuestionListEntity>>() {
                @Override
                public void onNext(HttpResult<RewardQuestionListEntity> httpResult, boolean isSuccess) {
                    // A non-empty list goes to the view. A null or empty list posts code 7, as
                    // does a request error below.
                    if (null != httpResult.getResult() && !ListUtils.isEmpty(httpResult.getResult().getRewardQuestionList())) {
                        List<RewardQuestionListEntity.RewardQuestionListBean> rewardQuestionList = httpResult.getResult().getRewardQuestionList();
                        mView.showRewardQuestions(rewardQuestionList);
                    } else {
                        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(7));
                    }
                }
                
                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(7));
                }
            });
        }
        
        /**
         * 检查用户是否有悬赏问题待领取
         */
        public void checkUnReceivedReward() {
            // A logged-out user gets code 7 here. Every other fallback in this method posts 6.
            if (!PmAppUtils.isLogin(mContext, false)) { // 未登录无领取红包功能
                EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(7));
                return;
            }
            parse(QuestionApiManager.getInstance().getApis().checkReward(), new HttpCallback<HttpResult<UnReceiveRewardInfoEntity>>() {
                @Override
                public void onNext(HttpResult<UnReceiveRewardInfoEntity> httpResult, boolean isSuccess) {
                    if (null != httpResult && null != httpResult.getResult() && null != httpResult.getResult().getRewardInfo()) {
                        UnReceiveRewardInfoEntity.RewardInfoBean rewardInfo = httpResult.getResult().getRewardInfo();
                        // Only a positive ID counts as a reward. A zero or negative ID posts code
                        // 6, the same as a missing result.
                        if (rewardInfo.getId() > 0) { // 确保有悬赏数据
                            mView.showRewardInfo(rewardInfo);
                        } else {
                            EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(6));
                        }
                    } else {
                        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(6));
                    }
                }
                
                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(6));
                }
            });
        }
        
        /**
         * 领取红包
         */
        public void receiveReward(int rewardId) {
            // 埋点
            EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(getActivity(), "app::global_dialog@receive_redpacket");
            // The loading dialog opens before the request and is closed at the start of onNext.
            mView.showLoadingDialog("领取中...");
            // Requires mContext to be a BaseBindingActivity, because the cast throws
            // ClassCastException otherwise. The same location string is recorded for tracking and
            // sent with the request.
            parse(QuestionApiManager.getInstance().getApis().getReward(rewardId, "app::global_dialog@receive_redpacket", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<RewardInfoDetailEntity>>() {
                @Override
                public void onNext(HttpResult<RewardInfoDetailEntity> httpResult, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    if (null != httpResult.getResult()) {
                        mView.showRewardDetail(httpResult.getResult());
                        // A successful claim posts UserStatusChangedEvent after the detail is
                        // shown.
                        EventBusHelper.getInstance().post(new UserStatusChangedEvent());
                    } else {
                        ToastUtils.showShort("获取数据为空");
                    }
                }
                
                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    // The superclass handling runs first. The toast then shows the server message,
                    // or a fallback text when it is empty.
                    super.onErrorMessage(errorCode, msg);
                    ToastUtils.showShort(TextUtils.isEmpty(msg) ? "获取数据失败,请稍后重试" : msg);
                }
            });
        }
        
        /**
         * 获取弹窗广告信息
         */
        public void fetchAdPopInfo() {
            parse(OtherApiManager.getInstance().getApis().getAdPopInfo(), new HttpCallback<HttpResult<AdPopEntity>>() {
                @Override
                public void onNext(HttpResult<AdPopEntity> httpResult, boolean isSuccess) {
                    // Only a null wrapper posts code 5. A wrapper with a null result is still
                    // passed to showAdPop.
                    if (null != httpResult) {
                        mView.showAdPop(httpResult.getResult());
                    } else {
                        EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(5));
                    }
                }
                
                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    EventBusHelper.getInstance().post(new MainAsyShowDialogEvent(5));
                }
            });
        }
        
        /**
         * 检测用户邀请消息
         */
        public void checkUserInvitationsMsg() {
            // Sends the request without using the response. Errors get the default HttpCallback
            // handling.
            parse(QuestionApiManager.getInstance().getApis().checkUserInvitationsMsg(), new HttpCallback<HttpResult<EmptyBean>>() {
                @Override
                public void onNext(HttpResult<EmptyBean> httpResult, boolean isSuccess) {
                }
            });
        }
        
        /**
         * 获取用户推送标签并设置别名标签
         */
        public void reportPushTags(final int from, final int typeAlias) {
            // from only picks a log label. typeAlias is passed straight to resetAliasAndTags with
            // the fetched tags.
            parse(UserApiManager.getInstance().getUserApis().getUserPushTags(), new HttpCallback<HttpResult<PushTagsEntity>>() {
                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    super.onErrorMessage(errorCode, msg);
                    LogUtils.logD("UMengPmPush---:获取用户相关标签失败：" + errorCode + ">>" + msg);
                }
                
                @Override
                public void onNext(HttpResult<PushTagsEntity> httpResult, boolean isSuccess) {
                    // Needs the success flag as well as a non-null result. Otherwise only the
                    // empty-tags message is logged.
                    if (isSuccess && null != httpResult && null != httpResult.getResult()) {
                        LogUtils.logD("UMengPmPush---:获取用户相关标签成功" + httpResult.getResult());
                        // Tags are applied only with a non-null mContext, but the label below is
                        // logged either way.
                        if (null != mContext) {
                            UmPushService.resetAliasAndTags(typeAlias, httpResult.getResult().getTags());
                        }
                        String typePs = "";
                        switch (from) {
                            case 0:
                                typePs = "启动APP设置";
                                break;
                            case 1:
                                typePs = "登录成功设置";
                                break;
                            case 2:
                                typePs = "登出设置";
                                break;
                            case 3:
                                typePs = "用户身份变化 设置";
                                break;
                            // A from value outside 0 to 3 leaves the label empty.
                            default:
                        }
                        DebugLogger.d("UMengPmPush-设置别名标签：" + typePs);
                    } else {
                        LogUtils.logD("UMengPmPush---:获取用户相关标签为空");
                    }
                }
            });
        }
        
        /**
         * Command 1 starts tracking and -1 stops and reports. Any other value is ignored.
         */
        public void handlePlaybackCommand(int command) {
            if (1 == command) {
                LogUtils.logD("DataEvent:------playAudio:开始播放");
                registerPlayerListener();
            } else if (-1 == command) {
                LogUtils.logD("DataEvent:------playAudio:完全停止");
                stopPlaybackTracking();
            }
        }
        
        private void registerPlayerListener() {
            // The null check makes repeated command 1 add no second listener.
            if (null == listener) {
                listener = new PlaybackListener() {
    
                    @Override
                    public void onBufferChanged(int bufferType, boolean open) {
            
                    }
    
                    @Override
                    public void onSpeedChanged(float speed, boolean isSupportSpeed) {
                        // The 0.01 threshold ignores float noise, so a change from 1.0 to 1.005
                        // does not split a segment.
                        if (Math.abs(lastSpeed - speed) > 0.01f) {
                            LogUtils.logD("DataEvent:------playAudio:倍速切换-----" + speed);
                            
                            // Closes the running segment at the old speed and opens a new one now.
                            // For example, 6 s at 1.5x adds 9000 content ms and 6000 user ms. The
                            // compound assignment narrows the float product to long.
                            contentTotalTime += (System.currentTimeMillis() - startTime) * lastSpeed;
                            userPlayTotalTime += System.currentTimeMillis() - startTime;
                            startTime = System.currentTimeMillis();
                            
                            lastSpeed = speed;
                        }
                    }
    
                    @Override
                    public void onAudioStart(BaseAudioInfo baseAudioInfo, int index) {
            
                    }
    
                    @Override
                    public void onAudioChanged(BaseAudioInfo baseAudioInfo, int index) {
            
                    }
    
                    @Override
                    public void onPlayerStateChanged(int curPlaybackStatus, String errorInfo) {
                        // Only codes 1, 3, 4 and 0 are handled. Any other code leaves all tracking
                        // state unchanged.
                        switch (curPlaybackStatus) {
                            case 1: // 准备
                                if (lastPlayerState != curPlaybackStatus) {
                                    lastPlayerState = curPlaybackStatus;
                                    LogUtils.logD("DataEvent:------playAudio:准备-----LastPlayerState：" + lastPlayerState);
                                    // Entering prepare first reports the previous audio's totals,
                                    // then adopts the new audio.
                                    updateAudioInfo();
                                }
                                break;
                            case 3: // 播放
                                if (lastPlayerState != curPlaybackStatus) {
                                    // Only the first play notification opens a segment. A repeated
                                    // play notification keeps the original startTime.
                                    startTime = System.currentTimeMillis();
                                    lastPlayerState = curPlaybackStatus;
                                    LogUtils.logD("DataEvent:------playAudio:播放-----ArticleId：" + articleId + " mStartTime：" + startTime + " LastPlayerState：" + lastPlayerState);
                                }
                                break;
                            case 4: // 暂停
                                if (lastPlayerState != curPlaybackStatus) {
                                    // Pause closes the segment and sets startTime to 0, so no
                                    // later step counts that segment again.
                                    contentTotalTime += (System.currentTimeMillis() - startTime) * lastSpeed;
                                    userPlayTotalTime += System.currentTimeMillis() - startTime;
                                    startTime = 0;
                                    LogUtils.logD("DataEvent:------playAudio:暂停-----ArticleId：" + articleId + " mContentTotalTime：" + contentTotalTime + " mUserPlayTotalTime：" + userPlayTotalTime);
                                }
                                // Unlike in the other cases, the state is stored even when it is
                                // unchanged.
                                lastPlayerState = curPlaybackStatus;
                                break;
                            case 0: // 结束
                                LogUtils.logD("DataEvent:------playAudio:结束-----LastPlayerState：" + lastPlayerState);
                                // Time is added only if a segment is open. After a pause, an end
                                // adds nothing for the paused period. Reporting waits for the next
                                // prepare or stop.
                                if (startTime > 0) {
                                    contentTotalTime += (System.currentTimeMillis() - startTime) * lastSpeed;
                                    userPlayTotalTime += System.currentTimeMillis() - startTime;
                                    startTime = 0;
                                }
                                lastPlayerState = curPlaybackStatus;
                                break;
                        }
                    }
    
                    @Override
                    public void onProgress(long current, long currentBufferPosition, int percent) {
                        // Keeps the maximum buffer position, so a lower value reported later does
                        // not reduce it.
                        if (currentBufferPosition > maxProgress) {
                            maxProgress = currentBufferPosition;
                        }
                    }
    
                    @Override
                    public void onSeek(long position) {
                        // A seek restarts the maximum from 0, and later progress builds it up
                        // again.
                        maxProgress = 0;
                    }
    
                    @Override
                    public void onInfo(int what, int extra) {
                        PlaybackListenerDefaults.defaultOnInfo(this, what, extra);
                    }
                };
                // Registered once here. It is removed only in stopPlaybackTracking.
                AudioPlayerManager.getInstance().addPlaybackListener(listener);
            }
        }
        
        /**
         * Reports any pending totals first, which sets articleId to -1 when a report is sent. It
         * then adopts the player's current audio ID and duration if that ID differs from
         * articleId.
         */
        private void updateAudioInfo() {
            if (articleId > 0) {
                reportPlaybackEvent(articleId);
            }
            BaseAudioInfo baseAudioInfo = AudioPlayerManager.getInstance().getCurrentAudioInfo();
            if (null != baseAudioInfo) {
                if (articleId != baseAudioInfo.getAudioId()) {
                    articleId = baseAudioInfo.getAudioId(); // 切换到其他音频时更新音频信息
                    audioDuration = baseAudioInfo.getAudioDuration();
                    LogUtils.logD("DataEvent:------playAudio:" + articleId + " " + baseAudioInfo.getAudioName() + " 音频长度：" + audioDuration);
                }
            }
        }
        
        /**
         * Does nothing if no listener is registered. Clearing the field lets the next command 1
         * register again. The last audio is then reported.
         */
        private void stopPlaybackTracking() {
            if (null != listener) {
                AudioPlayerManager.getInstance().removePlaybackListener(listener);
                listener = null;
                if (articleId > 0) {
                    reportPlaybackEvent(articleId);
                }
            }
        }
        
        /**
         * The parameter hides the field, so the reset below uses this.articleId.
         */
        private void reportPlaybackEvent(long articleId) {
            // Adds any open segment to the totals. startTime itself is reset only inside the
            // report branch.
            if (startTime > 0) {
                contentTotalTime += (System.currentTimeMillis() - startTime) * lastSpeed;
                userPlayTotalTime += System.currentTimeMillis() - startTime;
            }
            // A report needs positive content time and a positive ID. The map carries both totals,
            // the last speed and the maximum buffer position.
            if (contentTotalTime > 0 && articleId > 0) {
                LogUtils.logD("DataEvent:------playAudio:保存信息>>" + articleId + " 最后倍速：" + lastSpeed + " 音频播放长度：" + contentTotalTime + " 自然播放时长：" + userPlayTotalTime + " 音频总长度：" + audioDuration + " 最大进度：" + maxProgress);
                Map<String, Object> ext = new HashMap<>();
                ext.put("article_id", articleId);
                ext.put("content_spend_time", contentTotalTime);
                ext.put("user_spend_time", userPlayTotalTime);
                ext.put("last_speed", lastSpeed);
                ext.put("max_duration", maxProgress);
                EventTrackingHelper.newInstance(mContext).addEvent("play", "article_audio", "article::article_audio_playback", null, ext);
                // 数据重置
                this.articleId = -1;
                // The chained assignment sets all five longs to 0. lastSpeed and lastPlayerState
                // keep their values, so the next audio starts at the last speed.
                startTime = contentTotalTime = userPlayTotalTime = audioDuration = maxProgress = 0;
            }
        }
        
        public void loadUserCenterInfo() {
            // Logged-out users send no request. The user info is cached only when the wrapper
            // reports isOk.
            if (!PmCacheHelper.getInstance().isUserLogin()) {
                return;
            }
            parse(UserApiManager.getInstance().getUserApis().getMyCenterInfo(), new HttpCallback<HttpResult<UserCenterInfoEntity>>() {
                @Override
                public void onNext(HttpResult<UserCenterInfoEntity> httpResult, boolean isSuccess) {
                    if (null != httpResult && httpResult.isOk(mContext)) {
                        PmCacheHelper.getInstance().updateUserInfo(httpResult.getResult());
                    }
                }
            });
        }
        
        /**
         * 恢复 上一页 逻辑
         */
        public void resumeLastPage() {
            // Reopens a saved detail page from the cached activity name and ID. An empty name, or
            // a name not listed below, opens nothing.
            String actName = PmCacheHelper.getInstance().getResumeActName();
            String actId = PmCacheHelper.getInstance().getResumeActId();
            LogUtils.logD("详情场景：-----校验恢复：" + actName + ">>" + actId);
            if (!TextUtils.isEmpty(actName)) {
                if ("/Article/ArticleDetail".equals(actName)) {
                    Intent iArticleDetail = new Intent(getActivity().getApplicationContext(), ArticleDetailActivity.class);
                    // parseInt throws NumberFormatException unless actId is a decimal int. Extra
                    // types differ by route: int for article, answer and topic, String for
                    // question and activity.
                    iArticleDetail.putExtra("id", Integer.parseInt(actId));
                    getActivity().startActivity(iArticleDetail);
                } else if ("/Wen/QuestionDetail".equals(actName)) {
                    Intent quesIntent = new Intent(getActivity().getApplicationContext(), QuesAnswerDetailActivity.class);
                    quesIntent.putExtra("questionId", actId);
                    getActivity().startActivity(quesIntent);
                } else if ("/Wen/AnswerDetail".equals(actName)) {
                    Intent answerIntent = new Intent(getActivity().getApplicationContext(), AnswerDetailActivity.class);
                    answerIntent.putExtra("answerId", Integer.parseInt(actId));
                    getActivity().startActivity(answerIntent);
                } else if ("/Wen/WenTopicDetail".equals(actName)) {
                    Intent topicIntent = new Intent(getActivity().getApplicationContext(), WenTopicDetailActivity.class);
                    topicIntent.putExtra("quesTopicId", Integer.parseInt(actId));
                    getActivity().startActivity(topicIntent);
                } else if ("/Wen/QuesActivityDetail".equals(actName) || "/Wen/ActivityPublishQuestion".equals(actName)) {
                    Intent activityIntent = new Intent(getActivity().getApplicationContext(), WenActivityDetailActivity.class);
                    activityIntent.putExtra("quesTopicId", actId);
                    getActivity().startActivity(activityIntent);
                }
            }
        }
        
        /**
         * The helper reports IDs through callbacks. Each callback moves its work to the UI thread
         * and is skipped when getActivity returns null.
         */
        public void collectMsaDeviceIds() {
            // 获取 OAID、VAID、AAID 并上传到服务端
            MsaDeviceIdHelper msaHelper = new MsaDeviceIdHelper(new MsaDeviceIdHelper.AppIdsUpdater() {
                @Override
                public void onGetIdsSuccess(boolean isSupported, boolean isLimited, String oaid, String vaid, String aaid) {
                    LogUtils.log("设备唯一标识------获取补充设备标识IDs结果：\n" + "OAID:" + oaid + "\n" + "VAID:" + vaid + "\n" + "AAID:" + aaid);
                    LogUtils.log("设备唯一标识------获取自定义CombinedID：" + DeviceInfoUtils.getUniqueID(mContext));
                    // On success, the device is bound with the best ID and then registered with
                    // every collected ID.
                    if (null != getActivity()) {
                        // 补充设备Ids无论成功还是失败都需要进行绑定服务，策略是 优先使用 OAID、VAID、AAID、最后使用 系统ID、生成的ID
                        getActivity().runOnUiThread(() -> bindBestDeviceId(isSupported, oaid, vaid, aaid));
                    }
                }
    
                @Override
                public void onGetIdsFail(int errorCode, String errorDesc) {
                    LogUtils.logD("设备唯一标识------MSA 获取补充设备标识IDS异常：" + errorCode + "-----" + errorDesc);
                    if (null != getActivity()) {
                        // The failure path only registers the combined ID. bindDevice is not
                        // called.
                        getActivity().runOnUiThread(this::bindCombinedId);
                    }
                }
                
                // Priority is OAID, then VAID, then AAID. An ID is skipped if it is empty or
                // contains eight zeros in a row. If none is usable, or IDs are unsupported,
                // getUniqueID is used. For example, OAID "00000000-1" with VAID "abc" binds "abc".
                private void bindBestDeviceId(boolean isSupported, String oaid, String vaid, String aaid) {
                    if (isSupported) {
                        if (!TextUtils.isEmpty(oaid) && !oaid.contains("00000000")) { // OAID优先
                            bindDevice(oaid);
                        } else if (!TextUtils.isEmpty(vaid) && !vaid.contains("00000000")) {
                            bindDevice(vaid);
                        } else if (!TextUtils.isEmpty(aaid) && !aaid.contains("00000000")) {
                            bindDevice(aaid);
                        } else {
                            bindDevice(DeviceInfoUtils.getUniqueID(mContext));
                        }
                    } else {
                        bindDevice(DeviceInfoUtils.getUniqueID(mContext));
                    }
                    // Registers the three raw IDs with the unique ID after binding, whichever ID
                    // was bound.
                    registerDeviceId(oaid, vaid, aaid, DeviceInfoUtils.getUniqueID(mContext));
                }
                
                private void bindCombinedId() {
                    registerDeviceId(null, null, null, DeviceInfo.getCombinedID(mContext));
                }
            });
            msaHelper.getDeviceIds(mContext.getApplicationContext());
        }
        
        /**
         * 绑定设备Id
         *
         * @param deviceId 设备Id
         */
        private void bindDevice(String deviceId) {
            LogUtils.logD("绑定 deviceId>>" + deviceId);
            // The response is ignored. The call sends the chosen ID with the SDK level, app
            // version name and combined ID.
            parse(OtherApiManager.getInstance().getApis().bindDevice("1", deviceId, String.valueOf(Build.VERSION.SDK_INT), AppUtils.getAppVersionName(mContext), "2.5.4", "Android", DeviceInfo.getCombinedID(mContext)), new HttpCallback<JsonObject>() {
                @Override
                public void onNext(JsonObject httpResult, boolean isSuccess) {
                
                }
            });
        }
        
        /**
         * 设备 唯一标识接口注入
         *
         * @param oaid 补充设备标识 OAID
         * @param vaid 补充设备标识 VAID
         * @param aaid 补充设备标识 AAID
         * @param cid  设备唯一ID
         */
        private void registerDeviceId(String oaid, String vaid, String aaid, String cid) {
            // Sends null when OAID contains eight zeros in a row. VAID and AAID are sent
            // unchanged.
            String idfa = oaid;
            if (!TextUtils.isEmpty(oaid) && oaid.contains("00000000")) {
                idfa = null;
            }
            parse(OtherApiManager.getInstance().getApis().queryDeviceId(idfa, vaid, aaid, cid), new HttpCallback<HttpResult<DeviceIdEntity>>() {
                @Override
                public void onNext(HttpResult<DeviceIdEntity> httpResult, boolean isSuccess) {
                    LogUtils.logD("设备唯一标识------生成DeviceId:" + JsonUtils.parseToJson(httpResult));
                    // Only a non-empty device ID overwrites the cached custom device ID.
                    if (null != httpResult && null != httpResult.getResult() && !TextUtils.isEmpty(httpResult.getResult().getDeviceId()))
                        PmCacheHelper.getInstance().updateCustomDeviceId(httpResult.getResult().getDeviceId());
                }
    
                @Override
                public void onErrorMessage(int errorCode, String msg) {
                    LogUtils.logD("设备唯一标识------生成DeviceId异常:" + msg);
                }
            });
        }
    }
}
