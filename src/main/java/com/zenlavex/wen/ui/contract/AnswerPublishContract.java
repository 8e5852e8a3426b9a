/*
 * Converts answer-editor text between a light HTML form and display text, uploads images and
 * audio, and publishes answers, replies and edits. encodeHtmlText escapes spaces and newlines as
 * &nbsp; and <br>. Display strips div, p and strong markup, undoes those escapes, and draws <img
 * src="URL" /> tags as scaled bitmaps through ImageSpan. The view calls Presenter methods, and
 * each network method hands its request to parse with an HttpCallback. Results come back through
 * view callbacks such as insertImageTag or onAnswerPublished. Both publish methods cast the shared
 * mContext to BaseBindingActivity, so it must be one.
 */
package com.zenlavex.wen.ui.contract;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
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
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.common.FileUploadResultEntity;
import com.zenlavex.common.entity.other.UpLoadImgResultEntity;
import com.zenlavex.common.entity.question.AnswerCommentListBean;
import com.zenlavex.common.entity.question.AnswerResultEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.dynamic.PublishDynamicSuccessEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.ui.act.BaseBindingActivity;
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
 * 通用回答发布 契约类
 */

public class AnswerPublishContract {
    /**
     * Callbacks the presenter drives. setRichText receives markup-stripped text with isUploaded
     * false, or text with image spans applied with isUploaded true. Upload results arrive through
     * insertImageTag or notifyImageListChanged.
     */
    public interface AnswerPublishView extends BaseView {
        /**
         * 提交富文本信息侦听
         *
         * @param texts      编辑框文本
         * @param isUploaded 是否已经上传成功
         */
        void setRichText(CharSequence texts, boolean isUploaded);

        /**
         * 提交编辑内容侦听
         *
         * @param text 编辑框文本
         */
        void setContentText(String text);

        /**
         * 获取编辑框文本片段
         */
        String getTextSubstring(int str, int end);

        /**
         * Read by handleCursorImageTag as an index into the editor text and compared with
         * positions from String.lastIndexOf, so it must use the same character indexing.
         */
        int getCursorPosition();

        /**
         * 配置校验未通过
         */
        void onConfigCheckFailed();

        /**
         * 插入图片标签
         *
         * @param imgUrl 图片地址
         * @param src    图片标签
         */
        void insertImageTag(String imgUrl, String src);

        /**
         * 评论修改回调
         */
        void onCommentUpdated();

        /**
         * 提问回答发布结果
         *
         * @param result 发布回答返回结果
         */
        void onAnswerPublished(AnswerResultEntity result, String content);

        /**
         * 回复发布后回调
         */
        void onReplyPublished(AnswerResultEntity result);

        /**
         * 编辑框图片刷新
         */
        void notifyImageListChanged();

        /**
         * Publish and update methods pass false before sending and true from their callbacks, to
         * block a second submit while a request is pending.
         */
        void setSubmitEnabled(boolean isEnabled);

        /**
         * 语音上传成功回调
         */
        void onAudioUploaded(String audioUrl);
    }

    /**
     * Holds no state beyond what BasePresenter provides; every request result is reported back
     * through mView.
     */
    public static class Presenter extends BasePresenter<AnswerPublishView> {

        public Presenter(AnswerPublishView view) {
            super(view);
        }

        /**
         * 本地加载图片
         *
         * @param helper     原始文本
         * @param pattern    图片标签格式
         * @param nextTag    开始匹配的位置
         * @param spannable  Spannable
         */
        private void loadImageSpans(Context context, String helper, Pattern pattern, int nextTag, SpannableString spannable) throws SecurityException,
                NoSuchFieldException, IllegalArgumentException, IllegalAccessException {
            // Handles the first tag at or after nextTag, then recurses from the end of that tag
            // for the rest. Each spanned tag therefore adds one level to the call stack.
            Matcher m = pattern.matcher(spannable);
            while (m.find()) {
                String imgTag = m.group();
                String imgUrl = imgTag.substring(imgTag.indexOf("\""), imgTag.length());
                imgUrl = imgUrl.substring(1, imgUrl.length() - 4);
                // Each recursive call uses a fresh matcher that restarts at the beginning, so tags
                // already spanned by outer calls are skipped here.
                if (m.start() < nextTag) {
                    continue;
                }
                Bitmap bitmap = BitmapUtils.getBitmapByUri(imgUrl);
                // A URL that yields no bitmap leaves its tag as plain text, and the loop tries the
                // next match.
                if (bitmap == null) {
                    continue;
                }
                int bitmapWidth = bitmap.getWidth();
                int bitmapHeight = bitmap.getHeight();
                float bilv = (float) bitmapHeight / bitmapWidth;
                // Width is a quarter of the window, and height keeps the source ratio. With a
                // 1080-pixel window and an 800x600 bitmap, the ratio is 0.75, the width 270 and
                // the height 202 after truncating 202.5.
                int screenWidth = DensityUtils.getWindowWidth(context) / 4 * 1;
                int screenHeight = (int) (bilv * screenWidth);
                Bitmap mSrcBitmap = null;
                mSrcBitmap = BitmapUtils.zoomBitmap(bitmap, screenWidth, screenHeight, true);
                ImageSpan span = new ImageSpan(context, mSrcBitmap);
                int start = m.start();
                int end = start + imgTag.length();
                // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the tag out of the image
                // span.
                spannable.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Recursion runs before this level's setRichText, so the innermost call reports
                // first and each outer level reports the same spannable again. The break then ends
                // this level, because the recursive call has already covered the remaining tags.
                if (end < spannable.length()) {
                    loadImageSpans(context, helper, pattern, end, spannable);
                }
                mView.setRichText(spannable,true);
                break;
            }

        }

        /**
         * 清理转义的图片标签
         *
         * @param helper 文本
         */
        private void cleanImgTags(String helper) {
            // Acts only when the text holds the escaped opening <img&nbsp;src.
            if (helper.contains("<img&nbsp;src")) {
                // Matches the half-escaped form: &nbsp; after img, but a plain space before '/>'.
                Pattern p = Pattern.compile("<img&nbsp;src=\"([^\"]+)\" />");
                Matcher m = p.matcher(helper);
                while (m.find()) {
                    String group = m.group();
                    if (m.start() < 0) {
                        continue;
                    } else {
                        helper = helper.replaceAll("&nbsp;", " ");
                        int end = m.start() + group.length();
                        if (end < helper.length()) {
                            cleanImgTags(helper);
                        }

                    }
                    break;
                }
                helper.replace("<br><img", "<img").replace("/><br>", "/>");
            }
        }

        /**
         * Only the two exceptions caught here are checked ones. SecurityException and
         * IllegalArgumentException are unchecked, so they propagate out of the task run by
         * SingleTaskPool.
         */
        private void applyImageSpans(String helper, Pattern pattern, SpannableString spannable) {
            try {
                loadImageSpans(mContext, helper, pattern, 0, spannable);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }

        /**
         * 构建评论对象
         *
         * @param questionId 提问id
         * @param commentId  评论id
         * @param source     评论内容
         * @param praiseCount 点赞数目
         * @param isPraised  是否点赞
         * @param type  类型
         * @param isEdited 是否编辑
         */
        public AnswerCommentListBean buildCommentBean(String questionId, String commentId, String source, int praiseCount, boolean isPraised, int type,boolean isEdited) {
            // Builds a comment bean locally from what was just submitted, with no network call.
            // Non-empty ids go through Integer.parseInt, so a non-numeric id throws
            // NumberFormatException. Empty ids leave the field unset.
            AnswerCommentListBean commentBean = new AnswerCommentListBean();
            if (!TextUtils.isEmpty(commentId)) {
                commentBean.setId(Integer.parseInt(commentId));
            }

            if (!TextUtils.isEmpty(questionId)) {
                commentBean.setQuestionId(Integer.parseInt(questionId));
            }

            commentBean.setType(type);
            // Checked on the raw source, so escaped tags such as '<img&nbsp;src' also count,
            // because only '<img' is tested.
            commentBean.setExistImg(source.contains("<img"));
            // The stored comment has &nbsp; turned back into spaces, so "a&nbsp;b" is kept as "a
            // b". <br> and image tags stay as they are.
            commentBean.setComment(unescapeNbsp(source));

            // Author fields come from the cached login user. With no cached user they stay unset,
            // and the bean is still returned.
            UserCenterInfoEntity loginUserInfo = PmCacheHelper.getInstance().getUserInfo();
            if (loginUserInfo != null) {
                commentBean.setUid(loginUserInfo.getUid());
                commentBean.setUavatar(loginUserInfo.getAvartar());
                commentBean.setUname(loginUserInfo.getNickName());
                commentBean.setUdep(loginUserInfo.getDescription());
            }
            commentBean.setPraiseCount(praiseCount);
            commentBean.setHasPraise(isPraised);
            commentBean.setIsOperate(isEdited);
            return commentBean;
        }

        /**
         * 处理光标 图片标签
         *
         * @param src 编辑框文本
         */
        public void handleCursorImageTag(String src) {
            // Acts only when the cursor is past the start and the text holds an image tag. It
            // finds the last '<'; if the cursor is at or after it and the span between them
            // contains "<img", it re-reads that span from the editor and recurses on it. For
            // ab<img src="u" /> with the cursor at 17, the last '<' is at 2, and the span from 2
            // to 17 is the whole tag. Recursion stops once the fetched span equals the text passed
            // in.
            int ss = mView.getCursorPosition();
            if (ss > 0 && src.contains("<img")) {
                int end = src.lastIndexOf("<");
                if (end >= 0) {
                    if (ss >= end && src.substring(end, ss).contains("<img")) {
                        if (ss >= end) {
                            String helper = mView.getTextSubstring(end, ss);
                            if (helper.contains("<img") && helper.lastIndexOf("<") >= 0 && !helper.equals(src)) {
                                handleCursorImageTag(helper);
                            }
                        }
                    }
                }
            }
        }

        /**
         * 显示富文本 内容
         */
        public void displayHtmlContent(String source) {
            // Removes a fixed set of tags by plain replacement and turns escapes back into text.
            // Other tags, image tags included, stay in place. Because &nbsp; becomes a space, an
            // escaped <img&nbsp;src="u"&nbsp;/> comes out as <img src="u" />, the form
            // applyImageSpansAsync matches. spannable is rebuilt after each replacement, so it
            // ends up matching the final text. It stays null if the input held none of these
            // markers.
            SpannableString spannable = null;
            if (source.contains("<div>")) {
                source = source.replaceAll("<div>", "");
                spannable = new SpannableString(source);
            }
            if (source.contains("</div>")) {
                source = source.replaceAll("</div>", "");
                spannable = new SpannableString(source);
            }

            if (source.contains("<p>")) {
                source = source.replaceAll("<p>", "");
                spannable = new SpannableString(source);
            }

            if (source.contains("</p>")) {
                source = source.replaceAll("</p>", "");
                spannable = new SpannableString(source);
            }

            if (source.contains("<strong>")) {
                source = source.replaceAll("<strong>", "");
                spannable = new SpannableString(source);
            }

            if (source.contains("</strong>")) {
                source = source.replaceAll("</strong>", "");
                spannable = new SpannableString(source);
            }
            if (source.contains("&nbsp;")) {
                source = source.replaceAll("&nbsp;", " ");
                spannable = new SpannableString(source);
            }

            // Example: 'a&nbsp;b<br>c' becomes "a b" followed by a newline and "c".
            if (source.contains("<br>")) {
                source = source.replaceAll("<br>", "\n");
                spannable = new SpannableString(source);
            }
            // Plain text is sent first, then the spannable with isUploaded false, which may be
            // null as noted above. Image spans are applied separately by applyImageSpansAsync.
            mView.setContentText(source);

            mView.setRichText(spannable,false);
        }

        public void applyImageSpansAsync(String source) {
            // The spannable is built from the raw source and handed whole to the task. setRichText
            // with isUploaded true is called only when at least one tag gets a bitmap.
            final SpannableString spannable = new SpannableString(source);
            // Matches only tags in the exact form written by the upload callbacks, with plain
            // spaces. Tags whose spaces were turned into &nbsp; are not matched.
            final Pattern pat = Pattern.compile("<img src=\"([^\"]+)\" />");
            SingleTaskPool.execute(() -> applyImageSpans(source, pat, spannable));
        }

        /**
         * 创建多部分正文
         *
         * source 表单字段名
         * files  文件
         */
        public MultipartBody.Part[] createImageParts(String source, File... files) {
            MultipartBody.Part[] helper = new MultipartBody.Part[files.length];
            for (int ss = 0; ss < files.length; ss++) {
                helper[ss] = MultipartBody.Part.createFormData(source, files[ss].getName(),
                        RequestBody.create(MediaType.parse("image/*"),
                                files[ss]));
            }
            return helper;
        }

        /**
         * 上传图片
         *
         * @param bitmap 图片位图
         * @param type   0 富文本 1: 发布多张图片
         */
        public void uploadBitmap(Bitmap bitmap, int type, List<String> mList_mImageList) {
            // Everything up to the request runs on the calling thread. The bitmap is written to
            // the fixed cache file editor.jpeg, which every call overwrites, and that file is read
            // back.
            mView.showLoadingDialog("上传图片中...");
            File imageFile;
            String compressed = null;
            BitmapUtils.save(bitmap, FileUtils.getExternalCachePath(mContext) + File.separator + "editor.jpeg", Bitmap.CompressFormat.JPEG);
            imageFile = FileUtils.getFileByPath(FileUtils.getExternalCachePath(mContext) + File.separator + "editor.jpeg");
            BitmapUtils.releaseBitmap(bitmap);
            //压缩后转为 Base64
            try {
                // If Compressor throws, the uncompressed editor.jpeg is used as is.
                imageFile = new Compressor(mContext).compressToFile(imageFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The bytes get a second pass through FileUtils.compress before Base64 encoding, and
            // the string is sent to uploadEditorImg with the type "jpg".
            byte[] enBytes = FileUtils.compress(FileUtils.readFile2BytesByStream(imageFile));
            compressed = Base64.encodeToString(enBytes, Base64.DEFAULT);
            parse(QuestionApiManager.getInstance().getApis().uploadEditorImg("jpg", compressed), new HttpCallback<HttpResult<UpLoadImgResultEntity>>() {

                @Override
                public void onError(Throwable e) {
                    String errorMessage = ErrorMessages.error(mContext, e);
                    mView.showToast(TextUtils.isEmpty(errorMessage) ? "上传图片失败，请稍后重试" : errorMessage);
                }

                @Override
                public void onNext(HttpResult<UpLoadImgResultEntity> result, boolean isFromCache) {
                    String infoUrl = null;
                    if (result.getResult() != null) {
                        infoUrl = result.getResult().getImgUrl();
                    }
                    // A missing result body leaves infoUrl null, so it ends in the same failure
                    // toast as an empty URL.
                    if (TextUtils.isEmpty(infoUrl)) {
                        ToastUtils.showShort("上传图片失败，请稍后重试");
                    } else {
                        // Type 0 puts the URL into the editor as <img src="URL" />, the exact form
                        // applyImageSpansAsync matches. Any other type adds the URL to the
                        // caller's list.
                        if (type == 0) {
                            if (infoUrl != null) {
                                String src = "<img src=\"" + infoUrl + "\" />";
                                mView.insertImageTag(infoUrl, src);
                            }
                        } else {
                            // Lists shorter than three grow at the end. From three entries on, the
                            // URL is inserted at index 2 and later entries move right, so [a,b,c]
                            // becomes [a,b,URL,c].
                            if (mList_mImageList.size() < 3) {
                                mList_mImageList.add(infoUrl);//添加图片到底
                            } else {
                                mList_mImageList.add(2, infoUrl);
                            }
                            mView.notifyImageListChanged();
                        }
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast(TextUtils.isEmpty(msg) ? "上传图片失败，请稍后重试" : msg);
                }
            });
        }

        /**
         * 上传多张图片
         *
         * @param imgs 图片列表
         * @param type          0 富文本 1: 发布多张图片
         */
        public void uploadImages(List<String> imgs, int type, List<String> mList_mImageList) {
            LogUtils.logD("上传图片 mImgPaths:-------" + JsonUtils.parseToJson(imgs));
            // An empty list sends nothing and shows no dialog.
            if (!ListUtils.isEmpty(imgs)) {
                mView.showLoadingDialog("上传图片中...");
                File[] files = new File[imgs.size()];
                for (int ss = 0; ss < imgs.size(); ss++) {
                    // GIF paths skip Compressor and are sent as the original file. A failed
                    // compression also falls back to the original file, so every slot in files is
                    // filled.
                    if (ImageLoaderUtils.isGifByPath(imgs.get(ss))) {
                        files[ss] = new File(imgs.get(ss));
                    } else {
                        try {
                            files[ss] = new Compressor(mContext)
                                    .compressToFile(new File(imgs.get(ss)));
                        } catch (IOException e) {
                            e.printStackTrace();
                            files[ss] = new File(imgs.get(ss));
                        }
                    }
                }
                // All files go in a single multipart request under the field name "files".
                MultipartBody.Part[] imageParts = createImageParts("files", files);
                parse(OtherApiManager.getInstance().getApis().fileUpload(imageParts),
                        new HttpCallback<HttpResult<FileUploadResultEntity>>() {
                            @Override
                            public void onError(Throwable error) {
                                mView.closeLoadingDialog();
                                String errorMessage = ErrorMessages.error(mContext, error);
                                mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? "上传图片失败，请稍后重试" : errorMessage);
                            }

                            @Override
                            public void onErrorMessage(int code, String msg) {
                                mView.closeLoadingDialog();
                                mView.showIconToastError(TextUtils.isEmpty(msg) ? "上传图片失败，请稍后重试" : msg);
                            }

                            @Override
                            public void onNext(HttpResult<FileUploadResultEntity> result,
                                               boolean isFromCache) {
                                // Every callback in this request closes the loading dialog first.
                                mView.closeLoadingDialog();
                                if (isFromCache && result != null) {
                                    if (result.getResult() != null) {
                                        LogUtils.logD("上传图片结果 HttpResult:--------" +
                                                String.valueOf(result.getResult()));
                                        // Entries that are null or have an empty new URL are
                                        // dropped. Only the first remaining URL is used: as an
                                        // editor tag for type 0, or as a list entry placed by the
                                        // same three-entry rule as uploadBitmap.
                                        List<String> imgList = new ArrayList<>();
                                        for (FileUploadResultEntity.FilesBean bean : result.getResult().getFiles()) {
                                            if (bean != null && !TextUtils.isEmpty(bean.getNewUrl())) {
                                                imgList.add(bean.getNewUrl());
                                            }
                                        }

                                        if (type == 0) {
                                            if (!ListUtils.isEmpty(imgList)) {
                                                String src = "<img src=\"" + imgList.get(0) + "\" />";
                                                mView.insertImageTag(imgList.get(0), src);
                                            }

                                        } else if (!ListUtils.isEmpty(imgList)) {
                                            if (mList_mImageList.size() < 3) {
                                                mList_mImageList.add(imgList.get(0));//添加图片到底
                                            } else {
                                                mList_mImageList.add(2, imgList.get(0));
                                            }
                                            mView.notifyImageListChanged();
                                        }
                                    }
                                }
                            }
                        });
            }
        }

        /**
         * 是否包含转义后的图片标签
         *
         * @param html 回答内容
         */
        public boolean hasEscapedImgTag(String html) {
            // Matches only the fully escaped form, with &nbsp; both after img and before '/>'.
            Pattern ePattern = Pattern.compile("<img&nbsp;src=\"([^\"]+)\"&nbsp;/>");
            Matcher matcher = ePattern.matcher(html);
            return matcher.find();
        }

        /**
         * 提交发布回答-多张图片
         *
         * @param questionId 提问Id
         * @param source     评论内容
         * @param imgList    图片地址
         */
        public void publishAnswerWithImages(String questionId, String source, List<String> imgList, int audioSize) {
            // An empty questionId sends nothing and leaves the view untouched.
            if (!TextUtils.isEmpty(questionId)) {
                mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
                mView.setSubmitEnabled(false);
                StringBuilder builder = new StringBuilder();
                // Image URLs are joined with commas and no spaces: [u1, u2, u3] gives "u1,u2,u3",
                // and a null or empty list gives "".
                if (!ListUtils.isEmpty(imgList)) {
                    for (int ss = 0; ss < imgList.size(); ss++) {
                        if (ss < imgList.size() - 1) {
                            builder.append(imgList.get(ss)).append(",");
                        } else {
                            builder.append(imgList.get(ss));
                        }
                    }
                }
                // Unlike publishComment, this call passes 1 and 0 as the second and third
                // arguments and null as the fourth. The joined URLs and source go in the fifth and
                // sixth, and audioSize goes where publishComment passes -1.
                parse(QuestionApiManager.getInstance().getApis().publishComment(questionId, 1,
                        0, null,
                        builder.toString(), source, audioSize, "wen::answer_publish@publication", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<AnswerResultEntity>>() {

                    @Override
                    public void onError(Throwable e) {
                        String errorMessage = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.operation_data_fail) : errorMessage);
                        mView.setSubmitEnabled(true);
                    }

                    @Override
                    public void onErrorMessage(int code, String msg) {
                        // A VERIFY_SUBMIT_SUCCESS code is handled as a failed config check and
                        // passed to onConfigCheckFailed. Every branch ends by re-enabling submit.
                        if (ResponseCode.VERIFY_SUBMIT_SUCCESS == (code)) {
                            mView.showToast(mContext.getString(R.string.toast_config_check));
                            mView.onConfigCheckFailed();
                        } else if (ResponseCode.COMMENT_RATE_TOO_FAST_ERROR == (code)) {
                            mView.showToast("回答的太快了，深思熟虑才能答的漂亮，先想想吧！");
                        } else if (5421 == code) {
                            mView.showToast("不能重复回答额！");
                        } else {
                            mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.operation_data_fail) : msg);
                        }
                        mView.setSubmitEnabled(true);
                    }

                    @Override
                    public void onNext(HttpResult<AnswerResultEntity> result, boolean isFromCache) {
                        // A non-empty score string in the xp data shows the experience toast and
                        // posts UserExpChangeEvent. xp with an empty score shows nothing, and no
                        // xp shows the plain success toast. onAnswerPublished then receives the
                        // result body, possibly null, and the source exactly as passed in.
                        if (result.getResult() != null) {
                            AnswerResultEntity data = result.getResult();
                            if (data.getXp() != null) {
                                String scoreStr = data.getXp().getScoreStr();
                                if (!TextUtils.isEmpty(scoreStr)) {
                                    mView.showToast(String.format(mContext.getString(R.string.toast_exp_answer_tips),
                                            scoreStr));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                }
                            } else {
                                mView.showToast(mContext.getString(R.string.toast_publish_success_tips));
                            }
                        }
                        mView.setSubmitEnabled(true);
                        mView.onAnswerPublished(result.getResult(), source);
                    }

                });
            }
        }


        /**
         * 回答评论
         *
         * @param questionId 提问Id
         * @param source     内容
         */
        public void publishComment(String questionId, String source, int isAttention) {
            String helper = null;
            if (!TextUtils.isEmpty(questionId)) {
                cleanImgTags(source);
                helper = source;
                // Only when escaped image tags are present, <br> directly before or after a tag is
                // dropped. For example, x<br><img&nbsp;src="u"&nbsp;/><br>y becomes
                // x<img&nbsp;src="u"&nbsp;/>y.
                if (helper.contains("<img&nbsp;src")) {
                    helper = helper.replace("<br><img", "<img").replace("/><br>", "/>");
                }
                mView.showLoadingDialog(mContext.getString(R.string.loading_publishing));
                // Turning every &nbsp; into a space afterwards restores the tag as <img src="u" />
                // along with ordinary spaces. replace matches literally here.
                helper = helper.replace("&nbsp;", " ");
                mView.setSubmitEnabled(false);
                // The text goes in the fourth argument with nulls after it, and -1 goes where
                // publishAnswerWithImages passes audioSize. isAttention is passed through
                // unchanged.
                parse(QuestionApiManager.getInstance().getApis().publishComment(questionId, 0,
                        isAttention, helper, null, null,
                        -1, "wen::answer_publish@publication", ((BaseBindingActivity) mContext).mEventLocationPre), new HttpCallback<HttpResult<AnswerResultEntity>>() {

                    @Override
                    public void onError(Throwable e) {
                        String errorMessage = ErrorMessages.error(mContext, e);
                        mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? mContext.getString(R.string.operation_data_fail) : errorMessage);
                        mView.setSubmitEnabled(true);
                    }

                    @Override
                    public void onErrorMessage(int code, String msg) {
                        if (ResponseCode.VERIFY_SUBMIT_SUCCESS == (code)) {
                            mView.showToast(mContext.getString(R.string.toast_config_check));
                            mView.onConfigCheckFailed();
                        } else if (ResponseCode.COMMENT_RATE_TOO_FAST_ERROR == (code)) {
                            mView.showIconToastWarning("回答的太快了，深思熟虑才能答的漂亮，先想想吧！");
                        } else if (5421 == code) {
                            mView.showIconToastWarning("不能重复回答额！");
                        } else {
                            mView.showIconToastError(TextUtils.isEmpty(msg) ? mContext.getString(R.string.operation_data_fail) : msg);
                        }
                        mView.setSubmitEnabled(true);
                    }

                    @Override
                    public void onNext(HttpResult<AnswerResultEntity> result,
                                       boolean isFromCache) {
                        // Uses the same toast and experience-event rules as
                        // publishAnswerWithImages, but with icon toasts. Afterwards
                        // onReplyPublished runs, and PublishDynamicSuccessEvent is posted even
                        // when the result body is null.
                        if (result.getResult() != null) {
                            AnswerResultEntity data = result.getResult();
                            if (data.getXp() != null) {
                                String scoreStr = data.getXp().getScoreStr();
                                if (!TextUtils.isEmpty(scoreStr)) {
                                    mView.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_answer_tips),
                                            scoreStr));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                }
                            } else {
                                mView.showIconToastOk(mContext.getString(R.string.toast_publish_success_tips));
                            }
                        }
                        mView.onReplyPublished(result.getResult());
                        EventBusHelper.getInstance().post(new PublishDynamicSuccessEvent());
                    }

                });
            }
        }


        /**
         * 格式化HTML（加空格，换行符等）
         *
         * @param source 文本
         */
        public String encodeHtmlText(String source) {
            // Spaces become &nbsp; and newlines become <br>, and displayHtmlContent reverses both.
            // An image tag passed through here turns into '<img&nbsp;src="..."&nbsp;/>', which is
            // the form hasEscapedImgTag looks for.
            if (source.contains(" ")) {
                source = source.replaceAll(" ", "&nbsp;");
            }
            if (source.contains("\n")) {
                source = source.replaceAll("\n", "<br>");
            }
            return source;
        }

        /**
         * 还原HTML空格
         *
         * @param source 文本
         */
        public String unescapeNbsp(String source) {
            // Only &nbsp; is unescaped; other entities and <br> are left as they are.
            if (source.contains("&nbsp;")) {
                source = source.replaceAll("&nbsp;", " ");
            }
            return source;
        }

        /**
         * 修改评论
         *
         * @param questionId 提问Id
         * @param commentId  评论Id
         * @param source     评论内容
         */
        public void updateComment(String questionId, String commentId, String source) {
            // Submit is disabled and the dialog shown before the text is cleaned or sent.
            mView.setSubmitEnabled(false);
            mView.showLoadingDialog(mContext.getString(R.string.loading_submitting));
            // Unescaping runs before trim, so leading and trailing &nbsp; are trimmed as well:
            // "&nbsp;hi&nbsp;" gives "hi". replace here is literal, not a regex.
            source = source.replace("&nbsp;", " ").trim();
            parse(QuestionApiManager.getInstance().getApis().updateComment(questionId, commentId, source), new HttpCallback<JsonObject>() {

                @Override
                public void onNext(JsonObject object, boolean isFromCache) {
                    mView.onCommentUpdated();
                    mView.setSubmitEnabled(true);
                }

                @Override
                public void onError(Throwable error) {
                    String errorMessage = ErrorMessages.error(mContext,
                            error);
                    mView.showIconToastError(TextUtils.isEmpty(errorMessage) ?
                            mContext.getString(R.string.operation_data_fail) :
                            errorMessage);
                    mView.setSubmitEnabled(true);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    // A config-check failure goes to onConfigCheckFailed without re-enabling
                    // submit here. Every other error code re-enables it.
                    if (ResponseCode.VERIFY_SUBMIT_SUCCESS == (code)) {
                        mView.showToast(mContext.getString(R.string.toast_config_check));
                        mView.onConfigCheckFailed();
                    } else {
                        mView.showIconToastWarning(TextUtils.isEmpty(msg) ? mContext.getString(R.string.operation_data_fail) : msg);
                        mView.setSubmitEnabled(true);
                    }
                }
            });
        }

        /**
         * 语音文件上传
         *
         * @param path 地址
         */
        public void uploadAudioFile(String path) {
            // The whole file is read into memory, run through FileUtils.compress and
            // Base64-encoded. It is then sent to the same uploadEditorImg endpoint as images, with
            // the type "mp3".
            mView.showLoadingDialog("发布中...");
            byte[] enBytes = FileUtils.compress(FileUtils.readFile2BytesByStream(new File(path)));
            String compressedAudio = Base64.encodeToString(enBytes, Base64.DEFAULT);
            parse(QuestionApiManager.getInstance().getApis().uploadEditorImg("mp3", compressedAudio), new HttpCallback<HttpResult<UpLoadImgResultEntity>>() {
                @Override
                public void onNext(HttpResult<UpLoadImgResultEntity> result, boolean isFromCache) {
                    // The URL comes from getImgUrl and is passed to onAudioUploaded as returned,
                    // empty or not.
                    if (result.getResult() != null) {
                        String imgUrl = result.getResult().getImgUrl();
                        mView.onAudioUploaded(imgUrl);
                    } else {
                        mView.showToast("未获取到上传图片地址,请重试");
                    }
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showToast("图片上传失败,请重试");
                }
            });
        }

    }
}
