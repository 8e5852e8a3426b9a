/*
 * Drives the question editor screen. The view interface declares the screen callbacks, and the
 * presenter turns user actions into HTTP calls made through parse with HttpCallback handlers, then
 * routes each outcome back to the view. Publishing converts editor text to HTML by turning
 * newlines into <br/>. stripHtmlTags and applyImageSpans go the other way, turning stored HTML
 * back into plain text and image spans for display. Images are compressed and uploaded either as a
 * Base64 string or as multipart parts, and the returned URL reaches the view as an img tag through
 * insertImage. Reward questions have their own save, count, type and payment calls, and successful
 * saves post EventBus events and delete the local draft.
 */
package com.zenlavex.wen.ui.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.BitmapUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.entity.common.FileUploadResultEntity;
import com.zenlavex.common.entity.other.UpLoadImgResultEntity;
import com.zenlavex.common.entity.question.PublishQuesPayInfoEntity;
import com.zenlavex.common.entity.question.PublishQuesResultEntity;
import com.zenlavex.common.entity.question.RewardCountEntity;
import com.zenlavex.common.entity.question.RewardTypeListEntity;
import com.zenlavex.common.entity.question.SaveRewardQuesResultEntity;
import com.zenlavex.common.entity.question.SimilarQuesResultEntity;
import com.zenlavex.common.event.dynamic.PublishDynamicSuccessEvent;
import com.zenlavex.common.event.question.AddOrUpdateNewQuesEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.wen.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import id.zelory.compressor.Compressor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import app.config.ResponseCode;

/**
 * Holder that pairs the screen interface with its presenter, so both sides of the editor contract
 * live in one place; it has no state of its own.
 */
public class QuestionPublishContract {
    // 与Presenter的交流接口
    public interface PublishView extends BaseView {

        /**
         * 显示处理后的内容
         */
        void showContent2(CharSequence spannableString);

        /**
         * 清除编辑内容
         */
        void clearEditor();

        /**
         * 切换提交状态
         */
        void setSubmitting(boolean isSubmitting);

        /**
         * The presenter's upload callbacks pass the uploaded image URL as the first argument and
         * the full "<img src=\"...\" />" tag built from it as the second.
         */
        void insertImage(String mEditImgCache, String imageUrl);

        /**
         * Receives null with false on either error path. On success, the second argument carries
         * the isCached flag from the callback, not anything about whether questions were added.
         */
        void showSimilarQuestions(List<SimilarQuesResultEntity.ListBean> questions, boolean isAdded);

        /**
         * 支付宝支付返回结果
         */
        void showAlipayInfo(PublishQuesPayInfoEntity result);

        /**
         * 微信支付返回结果
         */
        void showWechatPayInfo(PublishQuesPayInfoEntity result);


        /**
         * 余额支付结果
         */
        void showBalancePayResult(PublishQuesPayInfoEntity result);

        /**
         * @param type 支付方式
         */
        String getPayType(int type);

        /**
         * 保存悬赏问题
         */
        void showRewardSaveResult(SaveRewardQuesResultEntity result);

        /**
         * 发表问题成功
         */
        void onPublishSuccess();

        /**
         * 悬赏问题显示参与人数
         */
        void showRewardCount(RewardCountEntity result, TextView countTV, int rewardValue);

        /**
         * 悬赏类型显示
         */
        void showRewardTypes(RewardTypeListEntity result);
    }

    // 处理数据的实现类
    public static class Presenter extends BasePresenter<PublishView> {

        // 悬赏问题显示参与人数
        public void loadRewardCount(final TextView countTV, final int rewardValue,int rewardType, int selectRewardId) {
            // Only the success callback is overridden. countTV and rewardValue are not used by the
            // request; they are carried through the closure so the view knows which label and
            // value the count belongs to.
            parse(QuestionApiManager.getInstance().getApis().getRewardCount(rewardType, selectRewardId)
                    , new HttpCallback<HttpResult<RewardCountEntity>>() {
                @Override
                public void onNext(HttpResult<RewardCountEntity> result, boolean isCached) {
                    mView.showRewardCount(result.getResult(), countTV, rewardValue);
                }
            });
        }

        /**
         * Fetches the reward type list and hands the result payload straight to the view; failures
         * fall to the default HttpCallback handling.
         */
        public void loadRewardTypes() {
            parse(QuestionApiManager.getInstance().getApis().getRewardTypeList(),
                    new HttpCallback<HttpResult<RewardTypeListEntity>>() {
                        @Override
                        public void onNext(HttpResult<RewardTypeListEntity> result, boolean isCached) {
                            mView.showRewardTypes(result.getResult());
                        }
                    });
        }

        /**
         * 处理图片标签中的&nbsp;
         */
        private void normalizeImgTags(String text) {
            // 将&nbsp;替换为空格
            if (text.contains("<img&nbsp;src")) {
                // Matches img tags whose separator after "img" is the literal entity &nbsp; and
                // whose src value is double-quoted with no embedded quote, for example
                // <img&nbsp;src="a.png" />.
                String img = "<img&nbsp;src=\"([^\"]+)\" />";
                Pattern pattern = Pattern.compile(img);
                Matcher matcher = pattern.matcher(text);
                // Only the first match is examined, because the loop always ends at the break
                // below.
                while (matcher.find()) {
                    String group = matcher.group();
                    if (matcher.start() < 0) {
                        continue;
                    }
                    // Replaces every &nbsp; in the whole text, not just the one inside the matched
                    // tag, and keeps the result in a local.
                    String newContent = text.replaceAll("&nbsp;", " ");
                    // Recurses only when the matched tag ends before the end of the replaced text,
                    // so a tag at the very end stops the recursion.
                    if (matcher.start() + group.length() < newContent.length()) {
                        normalizeImgTags(newContent);
                    }
                    break;
                }
            }
        }

        /**
         * 发布问题
         */
        public void publishQuestion(String questionContent, String categoryId, final String quesId) {
            // The submit control is switched off before the request, and is set back to true once
            // the call has been handed to parse, not from inside the callbacks.
            mView.setSubmitting(false);
            // An empty or null quesId means a new question and shows the "publishing" text; any
            // other value is an edit and shows the "submitting" text.
            mView.showLoadingDialog(TextUtils.isEmpty(quesId) ? mContext.getString(R.string.loading_publishing) : mContext.getString(R.string.loading_submitting));
            LogUtils.logD("提问内容", "原始内容：\n" + questionContent);
            // 修改空格
            normalizeImgTags(questionContent);
            // A literal replace of every "&nbsp;" in the original text, including any inside img
            // tags.
            String replaceContent = questionContent.replace("&nbsp;", " ");

            // 将换行符更改位html换行标签
            String content;
            // Newlines become HTML breaks before sending, for example "a\nb" is sent as "a<br/>b".
            // The contains check skips the regex work when there is no newline.
            if (replaceContent.contains("\n")) {
                content = replaceContent.replaceAll("\n", "<br/>");
            } else content = replaceContent;
            LogUtils.logD("提问内容", "转换内容：\n" + content);

            // The cast requires mContext to be a BaseBindingActivity, otherwise this throws
            // ClassCastException. Its mEventLocationPre is sent with the fixed event key as
            // tracking data.
            parse(QuestionApiManager.getInstance().getApis().publishQuestion(quesId, categoryId, content, "wen::question_publish@publication",
                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<PublishQuesResultEntity>>() {
                        // Some server error codes are business outcomes rather than failures, so
                        // each is matched before falling back to the server's own message.
                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.closeLoadingDialog();
                            // The "submitted for review" code counts as accepted: the editor is
                            // cleared and the new-question draft, kept under id "0", is removed,
                            // just as on success.
                            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == errorCode) {
                                mView.showIconToastWarning(mContext.getString(R.string.toast_config_check));
                                mView.clearEditor();
                                // 删除本地草稿
                                new LocalEditCacheDaoUtil(mContext, LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES).deleteCacheByTypeId("0");
                            } else if (ResponseCode.QUESTION_RATE_TOO_FAST_ERROR == errorCode) {
                                mView.showIconToastWarning("每人每天只能提交5个问题,节制才能提出好问题！");
                            } else if (ResponseCode.QUESTION_RATE_TOO_FAST_2ERROR == errorCode) {
                                mView.showIconToastWarning("提问太快,先休息一下吧!");
                            } else if (quesId != null) {
                                mView.showIconToastError("修改失败,请重试");
                            } else {
                                mView.showIconToastError(errorMessage);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The base error handling runs first. If ErrorMessages gives nothing,
                            // the generic "publish failed, retry" string is shown instead.
                            super.onError(e);
                            mView.closeLoadingDialog();
                            String errorMsg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ?
                                    mContext.getString(R.string.toast_publish_fail_please_retry) : errorMsg);
                        }

                        @Override
                        public void onNext(HttpResult<PublishQuesResultEntity> result, boolean isCached) {
                            mView.closeLoadingDialog();
                            // A null result only closes the dialog; the editor keeps its content.
                            if (null != result) {

                                // The edit path does not delete the draft, which is tied to new
                                // questions through id "0".
                                if (!TextUtils.isEmpty(quesId)) {
                                    //「修改成功」
                                    mView.showIconToastOk("修改成功");
                                    mView.onPublishSuccess();
                                    //通知 问题列表和详情刷新数据
                                    EventBusHelper.getInstance().post(new AddOrUpdateNewQuesEvent(false));

                                } else {
                                    // 发表成功，删除本地草稿
                                    new LocalEditCacheDaoUtil(mContext, LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES).deleteCacheByTypeId("0");
                                    // The draft is deleted and the analytics event sent even when
                                    // the result payload is null.
                                    UMengHelper.onEvent(mContext, "publishQues_success_publish");

                                    // Navigation and toasts need the payload's question id, so a
                                    // null payload skips them, though the editor is still cleared
                                    // below.
                                    if (null != result.getResult()) {
                                        // 通知问题列表刷新数据
                                        EventBusHelper.getInstance().post(new AddOrUpdateNewQuesEvent(true));

                                        // 跳转到问题详情页-我的问题
                                        RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                                                "questionId", String.valueOf(result.getResult().getQuestionId()),
                                                "isUserQues", true);

                                        // 处理经验值飘字
                                        if (result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                                            // When the xp flag asks for a toast but the score
                                            // string is empty, neither the experience toast nor
                                            // the plain success toast is shown.
                                            String experience = result.getResult().getXp().getScoreStr();
                                            if (!TextUtils.isEmpty(experience)) {
                                                mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_publish_ques_tips), experience));
                                                EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                            }
                                        } else {
                                            // 发表成功
                                            mView.showIconToastOk(mContext.getString(R.string.toast_publish_success_tips));
                                        }
                                        // 通知发布成功
                                        EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent());
                                    }
                                }
                                // Runs for both edits and new questions whenever the result is
                                // non-null.
                                mView.clearEditor();
                            }
                        }
                    });
            mView.setSubmitting(true);
        }


        // 构造方法
        public Presenter(PublishView view) {
            // Binds the view to the presenter through BasePresenter; callbacks reach it as mView
            // and resources as mContext.
            super(view);
        }

        /**
         * Both failure paths report (null, false), so the view can hide any previous suggestions
         * the same way it handles an empty success.
         */
        public void searchSimilarQuestions(String text) {
                parse(QuestionApiManager.getInstance().getApis().searchSimilarQuesByText(text),
                        new HttpCallback<HttpResult<SimilarQuesResultEntity>>() {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mView.showSimilarQuestions(null,false);
                            }

                            @Override
                            public void onErrorMessage(int errorCode, String errorMessage) {
                                super.onErrorMessage(errorCode, errorMessage);
                                mView.showSimilarQuestions(null,false);
                            }

                            @Override
                            public void onNext(HttpResult<SimilarQuesResultEntity> result, boolean isCached) {
                                // A missing payload or a missing list are both turned into null,
                                // so the view only needs to handle a null list, not a null result.
                                if (null != result.getResult() && null != result.getResult().getList()) {
                                   mView.showSimilarQuestions(result.getResult().getList(),isCached);
                                } else {
                                    mView.showSimilarQuestions(null,isCached);
                                }
                            }
                        });
        }


        /**
         * 去除HTML标签，转换为普通格式文本
         */
        public String stripHtmlTags(String contents) {
            // Each branch rebuilds the span from the text as it stands, so the last matching step
            // wins. If none of the listed tags or "&nbsp;" occurs, this stays null and
            // showContent2 receives null. The plain string is still returned.
            SpannableString spannableString = null;
            // These tags hold no regex metacharacters, so replaceAll acts as a plain replace. For
            // example "<p><strong>Hi</strong></p>" ends up as "Hi" after the p and strong steps.
            if (contents.contains("<div>")) {
                contents = contents.replaceAll("<div>", "");
                spannableString = new SpannableString(contents);
            }
            if (contents.contains("</div>")) {
                contents = contents.replaceAll("</div>", "");
                spannableString = new SpannableString(contents);
            }
            if (contents.contains("<p>")) {
                contents = contents.replaceAll("<p>", "");
                spannableString = new SpannableString(contents);
            }
            if (contents.contains("</p>")) {
                contents = contents.replaceAll("</p>", "");
                spannableString = new SpannableString(contents);
            }
            if (contents.contains("<strong>")) {
                contents = contents.replaceAll("<strong>", "");
                spannableString = new SpannableString(contents);
            }
            if (contents.contains("</strong>")) {
                contents = contents.replaceAll("</strong>", "");
                spannableString = new SpannableString(contents);
            }
            // "&nbsp;" is turned into a space only after the block tags are removed. "<br>"
            // handling runs last, on the already stripped text.
            if (contents.contains("&nbsp;")) {
                contents = contents.replaceAll("&nbsp;", " ");
                spannableString = new SpannableString(contents);
            }
            // Occurrences are numbered from one: odd ones are deleted and even ones become a
            // newline, so each pair of <br> collapses into one line break. For example
            // "a<br>b<br>c<br>d" gives "ab\ncd". The form "<br/>" is not handled here.
            if (contents.contains("<br>")) {
                StringBuilder st = new StringBuilder(contents);
                int startIndex = 0;
                int count = 0;
                boolean isEmpty = false;
                while (!isEmpty) {
                    // The search always restarts at index 0, which works because every found tag
                    // is replaced before the next search, so the loop ends once none are left.
                    startIndex = st.indexOf("<br>");
                    if (startIndex == -1) {
                        isEmpty = true;
                    } else {
                        count++;
                        if (count % 2 == 0) {
                            st = st.replace(startIndex, startIndex + ("<br>").length(), "\n");
                        } else st = st.replace(startIndex, startIndex + ("<br>").length(), "");
                    }
                }
                contents = st.toString();
                spannableString = new SpannableString(contents);
            }
            // The view gets the last span built above, or null if no step matched, while the
            // caller receives the stripped string.
            mView.showContent2(spannableString);
            return contents;
        }

        /**
         * 将文本中的img标签替换为图片Span
         */

        public void applyImageSpans(String content) {
            // The pattern takes any img tag in lower or upper case, ending at the first '>',
            // whatever its attributes.
            SpannableString spannableString = new SpannableString(content);
            Pattern pattern = Pattern.compile("<(img|IMG)(.*?)>");
            insertImageSpans(mContext, pattern, 0, spannableString);
        }

        /**
         * 插入图片
         *
         * @throws SecurityException
         * @throws IllegalArgumentException
         */
        private void insertImageSpans(Context context, Pattern pattern, int nStart, SpannableString spannableString) throws SecurityException, IllegalArgumentException {
            // Each call scans from the start of the text but skips matches that begin before
            // nStart. It spans the first usable tag, then recurses past its end, so one call
            // handles one image. Spans do not change the text, so match offsets stay valid across
            // calls.
            Matcher matcher = pattern.matcher(spannableString);
            Bitmap bmpZoom;
            int position = nStart;
            while (matcher.find()) {
                String group = matcher.group();
                String contentOne = null;
                // The source is taken as everything between the first and last double quote in the
                // tag; for <img src="/a.png" /> that is /a.png. Tags without two quotes give null
                // and are skipped.
                if (group.indexOf("\"") < group.lastIndexOf("\"")) {
                    contentOne = group.substring(group.indexOf("\"") + 1, group.lastIndexOf("\""));
                }
                if (matcher.start() >= position && ! TextUtils.isEmpty(contentOne)) {
                    Bitmap bm = BitmapUtils.getBitmapByUri(contentOne);
                    if (bm == null) {
                        // An unreadable image is skipped and the loop moves on to the next tag
                        // instead of ending the scan.
                        continue;
                    }
                    int width = bm.getWidth();
                    int height = bm.getHeight();
                    int coefficient = 4; //缩小比例
                    // Images are scaled to a quarter of the window width, keeping the aspect ratio
                    // with integer maths. For example a 1080-pixel window and an 800x600 bitmap
                    // give 270 wide and 600*270/800 = 202 high.
                    int zoomWidth = DensityUtils.getWindowWidth(context) / coefficient;
                    bmpZoom = BitmapUtils.zoomBitmap(bm, zoomWidth, height * zoomWidth / width, true);
                    ImageSpan imageSpan = new ImageSpan(context, bmpZoom);
                    int end = matcher.start() + group.length();
                    // The span covers the whole tag text, so the tag is drawn as the image instead
                    // of being shown as markup.
                    spannableString.setSpan(imageSpan, matcher.start(), end,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The deeper calls run before the refresh below, so the view gets showContent2
                    // once per spanned image, with the last call coming from the outermost level.
                    if (end < spannableString.length()) {
                        // 如果整个字符串还未验证完，则继续。。
                        insertImageSpans(context, pattern, end, spannableString);
                    }
                    // 刷新EditText
                    mView.showContent2(spannableString);
                    break;
                }
            }
        }


        /**
         * 将JPEG图片转换成 base64字符串上传
         */
        public void uploadEditorImage(Bitmap bitmap) {
            mView.showLoadingDialog("上传图片中...");
            // Every upload writes to the same editor.jpeg in the external cache, so each call
            // overwrites the previous temporary file.
            String imgPath = FileUtils.getExternalCachePath(mContext) + File.separator + "editor" + ".jpeg";
            BitmapUtils.save(bitmap, imgPath, Bitmap.CompressFormat.JPEG);
            File file = FileUtils.getFileByPath(FileUtils.getExternalCachePath(mContext) + File.separator + "editor" + ".jpeg");
            // The passed bitmap is released once saved, so the caller must not use it after this
            // call.
            BitmapUtils.releaseBitmap(bitmap);
            //Bitmap -> 本地 Compressor压缩 -> file -> 流 -> 字节 -> 转码
            try {
                // If compression throws, the uncompressed JPEG file is used instead.
                file = new Compressor(mContext).compressToFile(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The file bytes go through FileUtils.compress before Base64 encoding. Base64.DEFAULT
            // inserts line breaks into the output.
            String base64 = Base64.encodeToString(FileUtils.compress(FileUtils.readFile2BytesByStream(file)), Base64.DEFAULT);
            parse(QuestionApiManager.getInstance().getApis().uploadEditorImg("jpg", base64)
                    , new HttpCallback<HttpResult<UpLoadImgResultEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            // 数据请求异常
                            String reason = ErrorMessages.error(mContext, e);
                            // Uses the plain toast and falls back to the generic upload-failure
                            // text when no reason can be derived.
                            mView.showToast(TextUtils.isEmpty(reason) ? "上传图片失败，请稍后重试" : reason);
                        }

                        @Override
                        public void onNext(HttpResult<UpLoadImgResultEntity> result, boolean isCached) {
                            // Only a non-empty URL is passed on; a missing payload or blank URL
                            // gives the warning toast instead.
                            String imageUrl = null;
                            if (result.getResult() != null) {
                                imageUrl = result.getResult().getImgUrl();
                            }
                            if (!TextUtils.isEmpty(imageUrl)) {
                                // 将上传返回的图片地址插入到编辑框中
                                String img = "<img src=\"" + imageUrl + "\" />";
                                // The tag uses the same <img src="..." /> form that containsImgTag
                                // looks for.
                                mView.insertImage(imageUrl, img);

                            } else {
                                mView.showIconToastWarning("上传图片失败，请稍后重试");
                            }
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.showToast(TextUtils.isEmpty(errorMessage) ? "上传图片失败，请稍后重试" : errorMessage);
                        }
                    });

        }


        /**
         * 上传图片至服务器
         */
        public void uploadImages(List<String> mImgPaths) {
            // A null or empty list does nothing at all: no dialog and no request.
            LogUtils.logD("上传图片 mImgPaths:-------" + JsonUtils.parseToJson(mImgPaths));
            if (!ListUtils.isEmpty(mImgPaths)) {
                mView.showLoadingDialog("上传图片中...");
                // Array slots line up with mImgPaths by index. A slot holds the original file if
                // compressing that path throws.
                File[] userUploadAvatar = new File[mImgPaths.size()];
                File bitmapFile;
                for (int i = 0; i < mImgPaths.size(); i++) {
                    // 读取本地文件，不做处理。
                    if (ImageLoaderUtils.isGifByPath(mImgPaths.get(i))) {
                        userUploadAvatar[i] = new File(mImgPaths.get(i));
                    } else {
                        try {
                            bitmapFile = new Compressor(mContext).compressToFile(new File(mImgPaths.get(i)));
                            userUploadAvatar[i] = bitmapFile;
                        } catch (IOException e) {
                            e.printStackTrace();
                            userUploadAvatar[i] = new File(mImgPaths.get(i));
                        }
                    }
                }
                // 上传
                String uploadName = "files";
                // All files go under the same form field name "files", one multipart part each, in
                // list order.
                MultipartBody.Part[] uploadParts = buildImageParts(uploadName, userUploadAvatar);
                parse(OtherApiManager.getInstance().getApis().fileUpload(uploadParts),
                        new HttpCallback<HttpResult<FileUploadResultEntity>>() {
                            @Override
                            public void onError(Throwable e) {
                                mView.closeLoadingDialog();
                                String reason = ErrorMessages.error(mContext, e);
                                mView.showIconToastError(TextUtils.isEmpty(reason) ? "上传图片失败，请稍后重试" : reason);
                            }

                            @Override
                            public void onErrorMessage(int errorCode, String errorMessage) {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? "上传图片失败，请稍后重试" : errorMessage);
                            }

                            @Override
                            public void onNext(HttpResult<FileUploadResultEntity> result, boolean isCached) {
                                mView.closeLoadingDialog();
                                // The payload is handled only when the isCached flag is true and a
                                // result is present; in every case the dialog is closed first.
                                if (isCached && null != result && null != result.getResult()) {
                                    LogUtils.logD("上传图片结果 HttpResult:--------" + result.getResult());
                                    List<String> url = new ArrayList<>();
                                    // Null entries and blank URLs are dropped, and only the first
                                    // remaining URL is inserted, even when several files were
                                    // uploaded.
                                    for (FileUploadResultEntity.FilesBean filesBean : result.getResult().getFiles()) {
                                        if (null != filesBean && !TextUtils.isEmpty(filesBean.getNewUrl())) {
                                            url.add(filesBean.getNewUrl());
                                        }
                                    }
                                    if (!ListUtils.isEmpty(url)) {
                                        // 将上传返回的图片地址插入到编辑框中
                                        String imageTag = "<img src=\"" + url.get(0) + "\" />";
                                        mView.insertImage(url.get(0), imageTag);

                                    } else {
                                        mView.showIconToastWarning("上传图片失败，请稍后重试");
                                    }
                                }
                            }
                        });
            }
        }

        public MultipartBody.Part[] buildImageParts(String name, File... files) {
            MultipartBody.Part[] parts = new MultipartBody.Part[files.length];
            for (int i = 0; i < files.length; i++) {
                // 构造body
                RequestBody imageBody = RequestBody.create(MediaType.parse("image/*"), files[i]);
                // The part reads its bytes from the file when the request body is written, so the
                // file has to still exist when the upload runs.
                parts[i] = MultipartBody.Part.createFormData(name, files[i].getName(), imageBody);
            }
            return parts;
        }


        /**
         * Matches only the exact form this presenter builds, <img src="..." /> with single spaces
         * and a double-quoted source; for example <img src='x'> or <IMG SRC="x"> is not found.
         */
        public boolean containsImgTag(String content) {
            String img = "<img src=\"([^\"]+)\" />";
            Pattern pImg = Pattern.compile(img);
            Matcher m = pImg.matcher(content);
            return m.find();
        }

        /**
         * 支付问题悬赏
         *
         * @param quesId 问题id
         * @param type   支付方式
         */
        public void payReward(String quesId, int type) {
            // The numeric type is sent to the server, and on success the view's getPayType maps it
            // to a name that picks the handler.
            mView.showLoadingDialog("支付中...");
            parse(QuestionApiManager.getInstance().getApis().quesRewardPay(quesId, type)
                    , new HttpCallback<HttpResult<PublishQuesPayInfoEntity>>() {
                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.showIconToastError("支付失败，请稍后重试");
                        }

                        @Override
                        public void onNext(HttpResult<PublishQuesPayInfoEntity> result, boolean isCached) {
                            // getPayType must not return null, since switching on a null String
                            // throws NullPointerException. Any name other than the three listed is
                            // ignored.
                            switch (mView.getPayType(type)) {
                                case "alipay":
                                    mView.showAlipayInfo(result.getResult());
                                    break;
                                case "wechatpay":
                                    mView.showWechatPayInfo(result.getResult());
                                    break;
                                case "balancepay":
                                    mView.showBalancePayResult(result.getResult());
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }

        // 根据选中项更新悬赏方式的选中状态
        public void bindRewardOptions(BindViewHolder holder, final int pos) {
            // The two options are toggled as a pair: pos 1 selects the best-answer option, pos 2
            // the random reward option, and any other value leaves both unselected.
            ConstraintLayout bestCly = holder.getView(R.id.cly_best_reward);
            TextView bestNameTv = holder.getView(R.id.tv_best);
            TextView bestDescTv = holder.getView(R.id.tv_best_desc);
            TextView bestRightTagTv = holder.getView(R.id.tv_right_tag1);

            ConstraintLayout randomCly = holder.getView(R.id.cly_random_reward);
            TextView randomNameTv = holder.getView(R.id.tv_random);
            TextView randomDescTv = holder.getView(R.id.tv_random_desc);
            TextView randomRightTagTv = holder.getView(R.id.tv_right_tag2);
            //最佳答案
            bestCly.setSelected(pos == 1);
            bestRightTagTv.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
            bestNameTv.setTextColor(ContextCompat.getColor(mContext,
                    pos == 1 ? R.color.skyblue_strong : R.color.text_ultrastrong));
            bestDescTv.setTextColor(ContextCompat.getColor(mContext,
                    pos == 1 ? R.color.skyblue_strong : R.color.text_medium));
            //随机奖励
            randomCly.setSelected(pos == 2);
            randomRightTagTv.setVisibility(pos == 2 ? View.VISIBLE : View.GONE);
            randomNameTv.setTextColor(ContextCompat.getColor(mContext,
                    pos == 2 ? R.color.skyblue_strong : R.color.text_ultrastrong));
            randomDescTv.setTextColor(ContextCompat.getColor(mContext,
                    pos == 2 ? R.color.skyblue_strong : R.color.text_medium));
        }


        /**
         * 悬赏积分问题
         */
        public void publishIntegralRewardQuestion(String title, String content, int rewardType, int rewardValue, int groupType) {
            // The dialog opens before the HTML conversion, so it is showing while the request is
            // built.
            mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
            // 将换行符更改位html换行标签
            String html = "";
            // Same newline-to-<br/> rule as publishQuestion, but with no &nbsp; handling here.
            if (content.contains("\n")) {
                html = content.replaceAll("\n", "<br/>");
            } else html = content;
            // A null id is passed first, and the same event key and activity location as the
            // normal publish are sent. The same BaseBindingActivity cast applies.
            parse(QuestionApiManager.getInstance().getApis().saveIntegralRewardQuestion(null, title, html,
                    rewardType, rewardValue, groupType, "wen::question_publish@publication", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<SaveRewardQuesResultEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            String errorMsg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ?
                                    mContext.getString(R.string.toast_publish_fail_please_retry) : errorMsg);
                            // Unlike publishQuestion, each callback here turns the submit control
                            // back on.
                            mView.setSubmitting(true);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.closeLoadingDialog();
                            mView.showIconToastWarning(errorMessage);
                            mView.setSubmitting(true);
                        }

                        @Override
                        public void onNext(HttpResult<SaveRewardQuesResultEntity> result, boolean isCached) {
                            mView.closeLoadingDialog();
                            // Nothing happens without both the payload and its reward info, apart
                            // from re-enabling submit below.
                            if (null != result.getResult() && null != result.getResult().getRewardInfo()) {
                                // A verify value of 1 shows the "under review" toast and skips
                                // navigation and the refresh event, but the draft is still deleted
                                // and the editor cleared.
                                if (result.getResult().getVerify() == 1) {
                                    mView.showToast(mContext.getString(R.string.toast_config_check));
                                } else {
                                    mView.showToast(mContext.getString(R.string.toast_publish_success_tips));
                                    EventBusHelper.getInstance().post(new AddOrUpdateNewQuesEvent(true));
                                    // The new question's id comes from the reward info, and the
                                    // detail page is opened as the user's own question with
                                    // isRewardQues set to false.
                                    RouterHelper.getInstance().navigate("/Wen/QuestionDetail",
                                            "questionId", String.valueOf(result.getResult().getRewardInfo().getId()),
                                            "isUserQues", true,
                                            "isRewardQues", false);
                                    UMengHelper.onEvent(mContext, "publishQues_success_payPublish");
                                }
                                // 删除本地草稿
                                new LocalEditCacheDaoUtil(mContext, LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES).deleteCacheByTypeId("0");
                                // 通知发布成功
                                EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent());
                                mView.clearEditor();
                            }
                            mView.setSubmitting(true);
                        }
                    });
        }

        /**
         * 悬赏类型金额操作
         */
        public void publishRewardQuestion(String questionId, String title, String content, int rewardType, int rewardValue) {
            // 将换行符更改位html换行标签
            String html = "";
            // Newlines become <br/> before anything else, so the dialog below opens only once the
            // body is ready.
            if (content.contains("\n")) {
                html = content.replaceAll("\n", "<br/>");
            } else html = content;
            mView.showLoadingDialog(mContext.getString(R.string.loading_submitting));
            // The questionId is passed as given, and the same activity cast precondition applies.
            parse(QuestionApiManager.getInstance().getApis().saveRewardQuestion(questionId, title, html,
                    rewardType, rewardValue, "wen::question_publish@publication", ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<SaveRewardQuesResultEntity>>() {
                        @Override
                        public void onError(Throwable e) {
                            mView.closeLoadingDialog();
                            mView.setSubmitting(true);
                            String errorMsg = ErrorMessages.error(mContext, e);
                            mView.showIconToastError(TextUtils.isEmpty(errorMsg) ?
                                    mContext.getString(R.string.toast_publish_fail_please_retry) : errorMsg);
                        }

                        @Override
                        public void onErrorMessage(int errorCode, String errorMessage) {
                            mView.closeLoadingDialog();
                            // errorMsg 后台默认
                            mView.showIconToastWarning(errorMessage);
                            mView.setSubmitting(true);
                        }

                        @Override
                        public void onNext(HttpResult<SaveRewardQuesResultEntity> result, boolean isCached) {
                            mView.closeLoadingDialog();
                            // 保存成功，删除本地草稿
                            if (null != result.getResult() && null != result.getResult().getRewardInfo()) {
                                // The view decides what happens next with the saved reward result;
                                // the presenter only removes the new-question draft.
                                mView.showRewardSaveResult(result.getResult());
                                new LocalEditCacheDaoUtil(mContext, LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES).deleteCacheByTypeId("0");

                            }
                            // Submit is re-enabled whether or not the payload held reward info.
                            mView.setSubmitting(true);
                        }
                    });
        }
    }
}
