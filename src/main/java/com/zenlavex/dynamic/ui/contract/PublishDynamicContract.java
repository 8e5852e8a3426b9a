/*
 * Drives the post-writing screen: it loads topics as soon as the presenter exists, parses pasted
 * links, and publishes or shares posts, reporting each outcome to PublishDynamicView. Publishing
 * with pictures is a chain. uploadImagesAndPublish compresses the non-GIF images and uploads them
 * all in one multipart request. It then writes the returned URLs into the PublishDynamicBean and
 * calls publishDynamic. Each request goes through the inherited parse helper with an HttpCallback.
 * publishDynamic and shareToDynamic read the event location prefix from the context, so they must
 * run from a BaseBindingActivity.
 */
package com.zenlavex.dynamic.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.common.api.manager.DynamicApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.entity.common.AnalysisLinkInfoEntity;
import com.zenlavex.common.entity.common.FileUploadResultEntity;
import com.zenlavex.common.entity.dynamic.DynamicEntity;
import com.zenlavex.common.entity.dynamic.TopicEntity;
import com.zenlavex.common.entity.dynamic.TopicListEntity;
import com.zenlavex.common.event.dynamic.PublishDynamicSuccessEvent;
import com.zenlavex.common.event.dynamic.ShareDynamicSuccessEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.entity.PublishDynamicBean;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import id.zelory.compressor.Compressor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Groups the view callbacks for publishing and sharing with the presenter that drives them.
 */
public class PublishDynamicContract {

    /**
     * Callbacks the presenter calls on the publish screen. analyzeLinks only ever passes true to
     * showAnalysisResult, and onPublishSuccess receives the post the server returned.
     */
    public interface PublishDynamicView extends BaseView {

        void showAnalysisResult(boolean success, AnalysisLinkInfoEntity infoEntity);

        void showTopics(boolean success, List<TopicEntity> topicEntities);

        void onPublishSuccess(DynamicEntity entity);

    }

    public static class Presenter extends BasePresenter<PublishDynamicView> {

        /**
         * Topics are requested right after the base presenter receives the view, so showTopics can
         * arrive before the screen asks for anything.
         */
        public Presenter(PublishDynamicView view) {
            super(view);
            loadTopics();
        }

        // 解析链接信息
        public void analyzeLinks(String contents) {
            // Each of the three callbacks closes this dialog first, so every outcome dismisses it
            // before any toast appears.
            mView.showLoadingDialog(mContext.getString(R.string.loading_analysising));
            parse(OtherApiManager.getInstance().getApis().analysisLinks(contents), new HttpCallback<HttpResult<AnalysisLinkInfoEntity>>() {
                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    // ErrorMessages turns the throwable into text, and an empty result falls back
                    // to the generic retry message.
                    String errorMessage = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_analysis_fail_please_retry) : errorMessage);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.closeLoadingDialog();
                    mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_analysis_fail_please_retry) : msg);
                }

                @Override
                public void onNext(HttpResult<AnalysisLinkInfoEntity> result, boolean success) {
                    mView.closeLoadingDialog();
                    // A reply with success false only closes the dialog and shows nothing else. A
                    // successful reply without a body gets the retry warning.
                    if (success) {
                        if (result.getResult() != null) {
                            mView.showAnalysisResult(true, result.getResult());
                        } else {
                            mView.showIconToastWarning(mContext.getString(R.string.toast_analysis_fail_please_retry));
                        }
                    }
                }
            });
        }

        // 获取话题列表数据
        public void loadTopics() {
            // Only onNext is overridden here, so transport and server errors never lead to a
            // showTopics call. When a body exists, the success flag passes through unchanged, so
            // the view can receive showTopics(false, list).
            parse(DynamicApiManager.getInstance().getApis().getTopics(), new HttpCallback<HttpResult<TopicListEntity>>() {

                @Override
                public void onNext(HttpResult<TopicListEntity> result, boolean success) {
                    if (result.getResult() != null) {
                        mView.showTopics(success, result.getResult().getTopicList());
                    }
                }
            });
        }

        // 压缩图片（GIF 除外）并上传到服务器获取图片 url，然后发布动态
        public void uploadImagesAndPublish(List<String> mImgPaths, final PublishDynamicBean bean) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
            LogUtils.logD("上传图片 mImgPaths:-------" + JsonUtils.parseToJson(mImgPaths));
            // Compression, upload and publishing all happen only for a non-empty path list.
            if (!ListUtils.isEmpty(mImgPaths)) {
                // imgs uses the same index as mImgPaths, so the uploaded parts keep the order in
                // which the paths were given.
                File[] imgs = new File[mImgPaths.size()];
                Compressor compressor = new Compressor(mContext);
                // Each compressed image is kept within 1000 pixels in both width and height.
                compressor.setMaxWidth(1000);
                compressor.setMaxHeight(1000);
                for (int i = 0; i < mImgPaths.size(); i++) {
                    // GIF files skip compression and are sent unchanged.
                    if (ImageLoaderUtils.isGifByPath(mImgPaths.get(i))) {
                        imgs[i] = new File(mImgPaths.get(i));
                    } else {
                        try {
                            imgs[i] = compressor.compressToFile(new File(mImgPaths.get(i)));
                        } catch (IOException e) {
                            e.printStackTrace();
                            imgs[i] = new File(mImgPaths.get(i));
                        }
                    }
                }
                // Every file goes under the same form field name, files, in a single request.
                MultipartBody.Part[] requestParts = createImageParts("files", imgs);
                if (requestParts != null) {
                    LogUtils.logD("上传图片 requestParts:-------" + requestParts.toString());
                }
                parse(OtherApiManager.getInstance().getApis().fileUpload(
                        requestParts),
                        new HttpCallback<HttpResult<FileUploadResultEntity>>() {
                            @Override
                            public void onNext(HttpResult<FileUploadResultEntity> result, boolean success) {
                                mView.closeLoadingDialog();
                                // Only a successful upload with a body goes on to publishing. Any
                                // other reply just closes the dialog, and the post is not sent.
                                if (success && result != null && result.getResult() != null) {
                                    LogUtils.logD("上传图片结果 HttpResult:--------" + String.valueOf(result.getResult()));
                                    List<String> newImgList = new ArrayList<>();
                                    // URLs are collected in the order the server lists them,
                                    // skipping null entries and empty URLs.
                                    for (FileUploadResultEntity.FilesBean filesBean : result.getResult().getFiles()) {
                                        if (filesBean != null && !TextUtils.isEmpty(filesBean.getNewUrl())) {
                                            newImgList.add(filesBean.getNewUrl());
                                        }
                                    }
                                    // If no usable URL came back, the bean keeps whatever images
                                    // value it already held.
                                    if (!ListUtils.isEmpty(newImgList)) {
                                        bean.setImages(StringUtils.listToString(newImgList));
                                    }
                                    // publishDynamic opens its own loading dialog, so the one
                                    // closed above shows again while publishing.
                                    publishDynamic(bean);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                mView.closeLoadingDialog();
                            }

                            @Override
                            public void onErrorMessage(int code, String msg) {
                                mView.closeLoadingDialog();
                            }
                        });
            }
        }

        public MultipartBody.Part[] createImageParts(String key, File... files) {
            MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
            for (int i = 0; i < files.length; i++) {
                parts[i] = MultipartBody.Part.createFormData(key, files[i].getName(), RequestBody.create(MediaType.parse("image/*"), files[i]));
            }
            return parts;
        }

        // 发布动态
        public void publishDynamic(PublishDynamicBean bean) {
            // The request body is the whole bean serialized to JSON and sent with a UTF-8 JSON
            // media type.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), JsonUtils.parseToJson(bean));
            mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
            // The fixed event string and the activity's mEventLocationPre go along with the
            // request. The cast needs mContext to be a BaseBindingActivity, otherwise a
            // ClassCastException is thrown before anything is sent.
            parse(
                    DynamicApiManager.getInstance().getApis().publishDynamic(
                            requestBody,
                            "dynamic::dynamic_publish@publish",
                            ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<DynamicEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_publish_fail_please_retry) : errorMessage);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.closeLoadingDialog();
                            mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_publish_fail_please_retry) : msg);
                        }

                        @Override
                        public void onNext(HttpResult<DynamicEntity> result, boolean success) {
                            mView.closeLoadingDialog();
                            // A successful reply without a post body still counts as published. In
                            // that case the view gets a plain success toast instead of
                            // onPublishSuccess.
                            if (success) {
                                if (result.getResult() != null) {
                                    mView.onPublishSuccess(result.getResult());
                                } else {
                                    mView.showToast(mContext.getString(R.string.toast_publish_success_tips));
                                }
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_publish_fail_please_retry));
                            }
                        }
                    });
        }

        /**
         * Shares the item identified by articleId as a post built from bean. contentType is not
         * sent with the request and is used only in the success event.
         */
        public void shareToDynamic(final int contentType, final int articleId, PublishDynamicBean bean) {
            String json = JsonUtils.parseToJson(bean);
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), json);
            LogUtils.logD("RequestBody:---------" + json);
            mView.showLoadingDialog(mContext.getString(R.string.loading_sharing));
            parse(
                    DynamicApiManager.getInstance().getApis().shareToDynamic(
                            articleId,
                            requestBody,
                            "dynamic::share_to_dynamic@share",
                            ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult>() {

                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            String errorMessage = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.toast_share_fail) : errorMessage);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.closeLoadingDialog();
                            mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_share_fail) : msg);
                        }

                        @Override
                        public void onNext(HttpResult result, boolean success) {
                            mView.closeLoadingDialog();
                            // On success, the general publish event is posted first, then a share
                            // event that carries the item's id and type. After that, the hosting
                            // activity is finished if there is one.
                            if (success) {
                                mView.showToast(mContext.getString(R.string.toast_share_success));
                                EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent());
                                EventBusHelper.getInstance().post(new ShareDynamicSuccessEvent(articleId, contentType));
                                if (getActivity() != null) {
                                    getActivity().finish();
                                }
                            } else {
                                mView.showIconToastError(mContext.getString(R.string.toast_share_fail));
                            }
                        }
                    });
        }

    }
}
