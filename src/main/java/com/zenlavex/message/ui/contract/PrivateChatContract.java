/*
 * Defines the private chat screen's view contract and the presenter that drives it. The presenter
 * issues each network call through parse with an HttpCallback, and its three paths (onNext,
 * onError, onErrorMessage) report back to mView. The view's callbacks get back the direction or
 * position the caller supplied, so the view can place the result. Image sends are a two-step
 * chain: files are compressed and uploaded first, then each returned URL is wrapped as a type-1
 * message and handed to sendMessages. sendMessages posts the messages as JSON and passes what was
 * sent to onMessagesSent. Report types are fetched silently once at construction and again on
 * demand, with a toast on failure.
 */
package com.zenlavex.message.ui.contract;

import android.text.TextUtils;
import android.util.Base64;

import androidx.lifecycle.Lifecycle;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.http.response.ListMoreResult;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.common.api.manager.MessageApiManager;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.FileUploadResultEntity;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.message.ChatTopicDetailEntity;
import com.zenlavex.common.entity.message.ItemChatMultiEntity;
import com.zenlavex.common.entity.message.SendMessageBean;
import com.zenlavex.common.entity.other.ReportRequestBean;
import com.zenlavex.common.entity.other.UpLoadImgResultEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.message.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PrivateChatContract {

    /**
     * Callbacks the presenter invokes on mView; the loading-dialog and toast methods it also calls
     * come from BaseView.
     */
    public interface PrivateChatView extends BaseView {
        /**
         * Receives null when the request fails or returns an error message; a successful call
         * whose body or result is null does not reach the view at all.
         */
        void showTopicInfo(ChatTopicDetailEntity topicEntity);

        /**
         * requestDirection carries back the direction the load was made with, so the view can
         * tell which request the page answers.
         */
        void showTopicMessages(boolean isSuccess, List<ItemChatMultiEntity> messages, int requestDirection);

        /**
         * position is whatever the caller passed: the sendMessages argument, -1 for image sends,
         * or the list position for a resend.
         */
        void onMessagesSent(boolean isSuccess, List<ItemChatMultiEntity> messages, int position);

        /**
         * messageId and pos are the values given to deleteMessage; isSuccess is false from both
         * error paths and true whenever onNext runs.
         */
        void onMessageDeleted(boolean isSuccess, int messageId, int pos);

        /**
         * pos and needToast are echoed from loadReportTypes; the constructor's prefetch arrives
         * here with pos -1 and needToast false.
         */
        void showReportTypes(List<ReportTypeEntity> reportConfig, int pos, boolean needToast);

        /**
         * Sent only after a successful page for direction 1 whose result reports no more records.
         */
        void showNoMoreMessages();
    }

    /**
     * mView and mContext come from BasePresenter; the send, delete and resend calls cast
     * getActivity() to BaseBindingActivity to read mEventLocationPre, so the hosting activity must
     * be one.
     */
    public static class Presenter extends BasePresenter<PrivateChatView> {

        public Presenter(PrivateChatView view) {
            // needToast false keeps a failed prefetch silent, and -1 is what showReportTypes
            // receives as pos for it.
            super(view);
            //提前加载举报类型
            loadReportTypes(false, -1);
        }

        /**
         * Requests a page of 20 messages for userId from lastId in requestDirection. Every outcome
         * calls showTopicMessages with the same direction: false with null on any failure, true
         * with the records on success, or true with null when the body has no result. Only
         * direction 1 shows an error toast and can trigger showNoMoreMessages; other directions
         * fail with just the view callback.
         */
        public void loadTopicMessages(final int userId, long lastId, final int requestDirection) {
            parse(MessageApiManager.getInstance().getApis().
                            getTopicMessages(20, lastId, requestDirection, userId)
                    , new HttpCallback<HttpResult<ListMoreResult<ItemChatMultiEntity>>>() {

                        @Override
                        public void onError(Throwable e) {
                            mView.showTopicMessages(false, null, requestDirection);
                            if (requestDirection == 1) {
                                // When the mapped text is null or empty the fixed fallback message
                                // is toasted instead; the other error toasts below use the same
                                // pattern.
                                String error = ErrorMessages.error(mContext, e);
                                mView.showIconToastError(TextUtils.isEmpty(error) ? "获取消息失败" : error);

                            }
                        }

                        @Override
                        public void onErrorMessage(int errCode, String msg) {
                            mView.showTopicMessages(false, null, requestDirection);
                            if (requestDirection == 1) {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? "获取消息失败" : msg);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<ListMoreResult<ItemChatMultiEntity>> result, boolean isSuccess) {
                            if (isSuccess) {
                                if (result.getResult() != null) {
                                    mView.showTopicMessages(true, result.getResult().getRecords(), requestDirection);
                                    if (!result.getResult().isHasMore() && requestDirection == 1) {
                                        mView.showNoMoreMessages();
                                    }
                                } else {
                                    mView.showTopicMessages(true, null, requestDirection);
                                }
                            } else {
                                mView.showTopicMessages(false, null, requestDirection);
                            }
                        }
                    });
        }


        public void loadTopicInfo(final int userId) {
            // Unlike the other loaders this one ignores isSuccess: any response carrying a
            // non-null result is shown.
            parse(MessageApiManager.getInstance().getApis().getTopicInfo(userId), new HttpCallback<HttpResult<ChatTopicDetailEntity>>() {

                @Override
                public void onError(Throwable e) {
                    mView.showTopicInfo(null);
                }

                @Override
                public void onErrorMessage(int errCode, String msg) {
                    mView.showTopicInfo(null);
                }

                @Override
                public void onNext(HttpResult<ChatTopicDetailEntity> result, boolean isSuccess) {
                    if (result != null && result.getResult() != null) {
                        mView.showTopicInfo(result.getResult());
                    }
                }
            });
        }

        public void sendMessages(final List<SendMessageBean> messages, final int position) {
            // Serializes the beans to a JSON body and posts them with the message_input event tag
            // and the activity's mEventLocationPre. On success the server's list goes to
            // onMessagesSent; if the HttpResult itself is null the list is rebuilt locally by
            // tranToChatEntities, so the view still gets entries for what was sent. Every failure
            // path only toasts, so onMessagesSent is not called for a failed send.
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                    JsonUtils.parseToJson(messages));
            parse(MessageApiManager.getInstance().getApis().sendMessage(body,
                    "message::private_message_chat@message_input",
                    ((BaseBindingActivity) getActivity()).mEventLocationPre),
                    new HttpCallback<HttpResult<List<ItemChatMultiEntity>>>() {

                        @Override
                        public void onNext(HttpResult<List<ItemChatMultiEntity>> result, boolean isSuccess) {
                            if (isSuccess) {
                                if (result != null) {//后台返回了发送结果则直接使用
                                    mView.onMessagesSent(true, result.getResult(), position);
                                } else {//否则用本地数据构建
                                    mView.onMessagesSent(true, tranToChatEntities(messages), position);

                                }

                            } else {
                                mView.showIconToastError("消息发送失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String error = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(error) ? "消息发送失败" : error);
                        }

                        @Override
                        public void onErrorMessage(int errCode, String msg) {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? "消息发送失败" : msg);
                        }
                    });

        }

        /**
         * Builds placeholder chat entries, one per bean in the same order: state -1, topic and
         * type from the bean, the cached user's uid as sender and the current time as creation
         * time. Type 0 puts the content in text and type 1 in imageUrl; any other type leaves the
         * content bean empty. Returns null rather than an empty list when ListUtils reports the
         * input empty. Example: beans of types 0 and 1 give two entities, the first with text set
         * and the second with imageUrl set.
         */
        public static List<ItemChatMultiEntity> tranToChatEntities(List<SendMessageBean> messages) {
            if (!ListUtils.isEmpty(messages)) {
                List<ItemChatMultiEntity> entities = new ArrayList<>();
                for (int i = 0; i < messages.size(); i++) {
                    ItemChatMultiEntity entity = new ItemChatMultiEntity();
                    entity.setState(-1);
                    entity.setTopicId(messages.get(i).getTopicId());
                    entity.setMessageType(messages.get(i).getMessageType());
                    entity.setUid(PmCacheHelper.getInstance().getUserUid());
                    entity.setCreateTime(System.currentTimeMillis());
                    ItemChatMultiEntity.ContentBean contentBean = new ItemChatMultiEntity.ContentBean();
                    if (messages.get(i).getMessageType() == 0) {
                        contentBean.setText(messages.get(i).getContent());
                    } else if (1 == messages.get(i).getMessageType()) {
                        contentBean.setImageUrl(messages.get(i).getContent());
                    }
                    entity.setContent(contentBean);
                    entities.add(entity);
                }
                return entities;
            }
            return null;
        }

        public void sendImgMessages(final List<String> mImgPaths, final int userId, final int topicId) {
            // The dialog opened here is closed on every upload outcome below; for a non-empty list
            // all images go up in one multipart request.
            mView.showLoadingDialog(mContext.getString(R.string.loading_sending));
            LogUtils.logD("上传图片 mImgPaths:-------" + JsonUtils.parseToJson(mImgPaths));
            if (!ListUtils.isEmpty(mImgPaths)) {
                File[] files = new File[mImgPaths.size()];
                for (int i = 0; i < mImgPaths.size(); i++) {
                    // GIF paths are uploaded unchanged; other images are compressed with
                    // Compressor first, and if that throws IOException the original file is used,
                    // so files keeps one entry per path in order. Example: three paths where the
                    // second is a GIF give three files, the first and third compressed.
                    if (ImageLoaderUtils.isGifByPath(mImgPaths.get(i))) {
                        files[i] = new File(mImgPaths.get(i));
                    } else {
                        try {
                            files[i] = new Compressor(mContext).compressToFile(new File(mImgPaths.get(i)));
                        } catch (IOException e) {
                            e.printStackTrace();
                            files[i] = new File(mImgPaths.get(i));
                        }
                    }
                }
                // Every file uses the same part name "files".
                MultipartBody.Part[] parts = buildFileParts("files", files);
                parse(OtherApiManager.getInstance().getApis().fileUpload(parts),
                        new HttpCallback<HttpResult<FileUploadResultEntity>>() {

                            @Override
                            public void onError(Throwable e) {
                                // Upload failures only close the dialog; no toast is shown and no
                                // message is sent.
                                mView.closeLoadingDialog();
                            }

                            @Override
                            public void onErrorMessage(int errCode, String msg) {
                                mView.closeLoadingDialog();
                            }

                            @Override
                            public void onNext(HttpResult<FileUploadResultEntity> result, boolean isSuccess) {
                                mView.closeLoadingDialog();
                                if (isSuccess && result != null && result.getResult() != null) {
                                    LogUtils.logD("上传图片结果 HttpResult:--------" + result.getResult() + "");
                                    List<String> imgUrls = new ArrayList<>();
                                    // Entries that are null or have an empty new URL are dropped,
                                    // so fewer messages than images can go out; if none remain,
                                    // nothing is sent.
                                    for (FileUploadResultEntity.FilesBean filesBean : result.getResult().getFiles()) {
                                        if (filesBean != null && !TextUtils.isEmpty(filesBean.getNewUrl())) {
                                            imgUrls.add(filesBean.getNewUrl());
                                        }
                                    }
                                    if (!ListUtils.isEmpty(imgUrls)) {
                                        List<SendMessageBean> messages = new ArrayList<>();
                                        for (int i = 0; i < imgUrls.size(); i++) {
                                            SendMessageBean bean = new SendMessageBean();
                                            // Each URL becomes a type-1 message to userId; topicId
                                            // is set only when positive, so 0 or a negative value
                                            // leaves the bean's topic unset.
                                            bean.setMessageType(1);
                                            bean.setToUid(userId);
                                            if (topicId > 0) {
                                                bean.setTopicId(topicId);
                                            }
                                            bean.setContent(imgUrls.get(i));
                                            messages.add(bean);
                                        }
                                        // -1 is passed on to onMessagesSent as position for
                                        // image sends.
                                        sendMessages(messages, -1);
                                    }

                                }
                            }
                        });
            } else {
                // When ListUtils reports the list empty, the dialog opened above is closed and the
                // method returns without uploading.
                if (ListUtils.isEmpty(mImgPaths)) {
                    mView.closeLoadingDialog();
                    return;
                }
                List<Observable<?>> requests = new ArrayList<>();
                for (int i = 0; i < mImgPaths.size(); i++) {
                    File file = FileUtils.getFileByPath(mImgPaths.get(i));
                    try {
                        file = new Compressor(mContext).compressToFile(file);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    byte[] bytes = FileUtils.readFile2BytesByStream(file);
                    bytes = FileUtils.compress(bytes);//压缩处理
                    String photo = Base64.encodeToString(bytes, Base64.DEFAULT);
                    requests.add(QuestionApiManager.getInstance().getApis().uploadEditorImg("jpg", photo));
                }
                Observable.zip(requests, o -> o)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(AndroidLifecycle.createLifecycleProvider(getActivity()).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                        .subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) throws Exception {
                                mView.closeLoadingDialog();
                                List<String> imgUrls = new ArrayList<>();
                                Object[] objects = (Object[]) o;
                                for (Object object : objects) {
                                    if (object instanceof HttpResult) {
                                        HttpResult result = (HttpResult) object;
                                        if (result != null && result.getResult() instanceof UpLoadImgResultEntity) {
                                            UpLoadImgResultEntity entity = (UpLoadImgResultEntity) result.getResult();
                                            imgUrls.add(entity.getImgUrl());
                                        }
                                        LogUtils.logD("上传图片结果 HttpResult:--------" + result + "");
                                    } else {
                                        LogUtils.logD("上传图片结果 object:--------" + object.toString() + "");
                                    }
                                }
                                if (!ListUtils.isEmpty(imgUrls)) {
                                    List<SendMessageBean> messages = new ArrayList<>();
                                    for (int i = 0; i < imgUrls.size(); i++) {
                                        SendMessageBean bean = new SendMessageBean();
                                        bean.setMessageType(1);
                                        bean.setToUid(userId);
                                        if (topicId > 0) {
                                            bean.setTopicId(topicId);
                                        }
                                        bean.setContent(imgUrls.get(i));
                                        messages.add(bean);
                                    }
                                    sendMessages(messages, -1);
                                }
                            }

                        }, throwable -> mView.closeLoadingDialog());
            }
        }

        public void loadReportTypes(final boolean isNeedToast, final int pos) {
            // Fetches report categories for the message-chat module. A non-null result list goes
            // to showReportTypes with pos and isNeedToast, without checking isSuccess. On failure
            // a toast appears only when isNeedToast is true, so the constructor's prefetch stays
            // silent.
            parse(OtherApiManager.getInstance().getApis().getReportTypes(Type.REPORT_MODULE.MESSAGE_CHAT),
                    new HttpCallback<HttpResult<List<ReportTypeEntity>>>() {
                        @Override
                        public void onNext(HttpResult<List<ReportTypeEntity>> result, boolean isSuccess) {
                            if (result.getResult() != null) {
                                mView.showReportTypes(result.getResult(), pos, isNeedToast);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            String error = ErrorMessages.error(mContext, e);
                            if (isNeedToast) {
                                mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : error);
                            }
                        }

                        @Override
                        public void onErrorMessage(int errCode, String msg) {
                            if (isNeedToast) {
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_get_report_config_empty_please_try_or_feedback) : msg);
                            }
                        }
                    });
        }

        /**
         * Sends moduleId, type and itemId as a JSON ReportRequestBean. The loading dialog is closed
         * on all three callback paths.
         */
        public void report(int moduleId, int type, int itemId) {
            mView.showLoadingDialog(mContext.getString(R.string.loading_reporting));
            RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"),
                    JsonUtils.parseToJson(new ReportRequestBean(moduleId, type, itemId)));
            parse(OtherApiManager.getInstance().getApis().report(body), new HttpCallback<HttpResult>() {

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_report_fail_please_retry) : error);
                }

                @Override
                public void onErrorMessage(int errCode, String msg) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.toast_report_fail_please_retry) : msg);
                }

                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    // A response that arrives but is not successful gets the same fixed failure
                    // toast as the error paths, without any server message.
                    if (isSuccess) {
                        mView.showIconToastOk(mContext.getString(R.string.toast_report_success));
                    } else {
                        mView.showIconToastError(mContext.getString(R.string.toast_report_fail_please_retry));
                    }
                }
            });
        }

        public void deleteMessage(final int messageId, final int pos) {
            // Deletes messageId on the server with the messages event tag and the activity's
            // mEventLocationPre. Both error paths report onMessageDeleted(false) with the same id
            // and pos and toast the server or mapped error, falling back to a fixed text; onNext
            // closes the dialog, reports true and toasts success.
            mView.showLoadingDialog("删除中...");
            parse(MessageApiManager.getInstance().getApis().deleteMessage(messageId, "message::private_message_chat@messages",
                    ((BaseBindingActivity) getActivity()).mEventLocationPre), new HttpCallback<HttpResult>() {

                @Override
                public void onError(Throwable e) {
                    mView.onMessageDeleted(false, messageId, pos);
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? "删除失败" : error);
                }

                @Override
                public void onErrorMessage(int errCode, String msg) {
                    mView.onMessageDeleted(false, messageId, pos);
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? "删除失败" : msg);
                }

                @Override
                public void onNext(HttpResult result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    mView.onMessageDeleted(true, messageId, pos);
                    mView.showIconToastOk("删除成功");
                }
            });
        }

        /**
         * The list position is passed as position to onMessagesSent. This lets the view
         * match the result to the row that was resent.
         */
        public void resendMessage(int id, int toUid, final int position) {
            mView.showLoadingDialog("重发中...");
            parse(MessageApiManager.getInstance().getApis().resendMessage(
                    id,
                    toUid,
                    "message::private_message_chat@message_input",
                    ((BaseBindingActivity) getActivity()).mEventLocationPre
            ), new HttpCallback<HttpResult<List<ItemChatMultiEntity>>>() {
                @Override
                public void onNext(HttpResult<List<ItemChatMultiEntity>> result, boolean isSuccess) {
                    mView.closeLoadingDialog();
                    // A successful response passes the server's list straight to onMessagesSent;
                    // unlike sendMessages there is no local fallback, and a failed or null
                    // response only toasts.
                    if (isSuccess && result != null) {
                        mView.onMessagesSent(true, result.getResult(), position);
                    } else {
                        mView.showIconToastError("消息发送失败");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.closeLoadingDialog();
                    String error = ErrorMessages.error(mContext, e);
                    mView.showIconToastError(TextUtils.isEmpty(error) ? "消息发送失败" : error);
                }

                @Override
                public void onErrorMessage(int errCode, String msg) {
                    mView.closeLoadingDialog();
                    mView.showIconToastError(TextUtils.isEmpty(msg) ? "消息发送失败" : msg);
                }
            });
        }

        public MultipartBody.Part[] buildFileParts(String partName, File... files) {
            MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
            for (int i = 0; i < files.length; i++) {
                RequestBody body = RequestBody.create(MediaType.parse("image/*"), files[i]);
                parts[i] = MultipartBody.Part.createFormData(partName, files[i].getName(), body);
            }
            return parts;
        }
    }
}
