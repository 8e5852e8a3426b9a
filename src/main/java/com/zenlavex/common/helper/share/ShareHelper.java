/*
 * Builds bottom-sheet share dialogs and runs the share actions they trigger, using the Umeng
 * social SDK or the system share chooser. The link dialogs (shareLinkDialog, refreshOrShare,
 * shareLinkAndOperationDialog) each assemble lists of PLATFORM keys and pass them to
 * shareAndOperationDialog. That method turns the keys into ShareItemBean rows through
 * getShareItemData and, on a click, copies the link, calls shareUrl or opens a system chooser. The
 * poster dialogs all funnel into showSharePosterDialog, which inflates a caller layout, renders it
 * to a bitmap when no image address is available, and hands the result to shareImage or a save
 * routine. shareUrl and shareImage act only while the static mSelectSdkType equals
 * SDK_TYPE.U_SHARE, and they report back through OnShareResultListener with the original key.
 */
package com.zenlavex.common.helper.share;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenlavex.basic.helper.httpfile.FileDownloadHelper;
import com.zenlavex.basic.helper.httpfile.DownloadTaskCallback;
import com.zenlavex.basic.util.AppUtils;
import com.zenlavex.basic.util.BitmapUtils;
import com.zenlavex.basic.util.EncryptUtils;
import com.zenlavex.basic.util.GalleryUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.R;
import com.zenlavex.common.entity.other.ShareItemBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, and nothing here creates an instance; the only mutable shared state is
 * mSelectSdkType.
 */
public class ShareHelper {

    /**
     * Maps each PLATFORM key, in the given order, to a ShareItemBean holding the key, a display
     * label and an icon string read from resources. A key passed twice yields two rows, and a key
     * with no branch adds no row at all.
     */
    private static List<ShareItemBean> getShareItemData(Context context, String... allowPlat) {
        List<ShareItemBean> list = new ArrayList<>();
        // A null varargs array gives an empty list, so the dialog shows an empty row instead of
        // failing.
        if (allowPlat == null) return list;

        for (String plat : allowPlat) {
            if (PLATFORM.POSTER.equals(plat)) {
                list.add(new ShareItemBean(plat, "分享海报", context.getResources().getString(R.string.ic_share_poster)));
            } else if (PLATFORM.DYNAMIC.equals(plat)) {
                list.add(new ShareItemBean(plat, "动态", context.getResources().getString(R.string.ic_share_dynamic)));
            } else if (PLATFORM.WE_CHAT.equals(plat)) {
                list.add(new ShareItemBean(plat, "微信好友", context.getResources().getString(R.string.ic_share_wechat)));
            } else if (PLATFORM.WE_CHAT_MOMENTS.equals(plat)) {
                list.add(new ShareItemBean(plat, "朋友圈", context.getResources().getString(R.string.ic_share_circle_of_friends)));
            } else if (PLATFORM.WE_CHAT_FAVORITE.equals(plat)) {
                list.add(new ShareItemBean(plat, "微信收藏", context.getResources().getString(R.string.ic_common_collect_fill)));
            } else if (PLATFORM.WEI_BO.equals(plat)) {
                list.add(new ShareItemBean(plat, "微博", context.getResources().getString(R.string.ic_share_weibo)));
            } else if (PLATFORM.QQ.equals(plat)) {
                list.add(new ShareItemBean(plat, "QQ", context.getResources().getString(R.string.ic_share_qq)));
            } else if (PLATFORM.COPY.equals(plat)) {
                list.add(new ShareItemBean(plat, "复制链接", context.getResources().getString(R.string.ic_common_link)));
            } else if (PLATFORM.SAVE_POSTER.equals(plat)) {
                list.add(new ShareItemBean(plat, "保存海报", context.getResources().getString(R.string.ic_common_arrow_line_down)));
            } else if (PLATFORM.MORE.equals(plat)) {
                list.add(new ShareItemBean(plat, "更多", context.getResources().getString(R.string.ic_common_more_share)));
            } else if (PLATFORM.DARK_MODE.equals(plat)) {
                // The label and icon offer the opposite of the current UI mode. isDarkMode is read
                // only when the list is built, so an open dialog does not update if the mode
                // changes.
                list.add(new ShareItemBean(plat, UiModeUtils.isDarkMode(context) ? "浅色模式" : "深色模式", context.getResources().getString(UiModeUtils.isDarkMode(context) ? R.string.ic_common_light_model : R.string.ic_article_dark_model)));
            } else if (PLATFORM.TEXT_ZOOM.equals(plat)) {
                list.add(new ShareItemBean(plat, "字号设置", context.getResources().getString(R.string.ic_article_font_size)));
            } else if (PLATFORM.REPORT.equals(plat)) {
                list.add(new ShareItemBean(plat, "举报", context.getResources().getString(R.string.ic_common_report)));
            } else if (PLATFORM.SWITCH_SEQUENTIAL_PLAY.equals(plat)) {
                // The label depends on the cached sequential-play flag at build time: when the
                // flag is on the row offers to turn it off, and when it is off the row offers to
                // turn it on.
                if (PmCacheHelper.getInstance().isOpenSequentialPlay()) {
                    list.add(new ShareItemBean(plat, "关闭连播", context.getResources().getString(R.string.ic_player_order_playback_off)));
                } else {
                    list.add(new ShareItemBean(plat, "开启连播", context.getResources().getString(R.string.ic_player_order_playback_on)));
                }
            } else if (PLATFORM.REFRESH.equals(plat)) {
                list.add(new ShareItemBean(plat, "刷新", context.getResources().getString(R.string.ic_common_refresh)));
            } else if (PLATFORM.SHARE.equals(plat)) {
                list.add(new ShareItemBean(plat, "分享", context.getResources().getString(R.string.ic_common_share)));
            } else {
                // Unmatched keys are logged and skipped. This includes PLATFORM.Q_ZONE and
                // PLATFORM.EVER_NOTE, which getUMShareMedia and sysShareUrlToOtherPlatform do
                // handle but which have no row here.
                LogUtils.logD("UnKnow plat : " + plat);
            }
        }
        return list;
    }

    /**
     * shareUrl and shareImage read this public static field on every call. Any value other than
     * SDK_TYPE.U_SHARE makes both methods do nothing, and a change applies process-wide.
     */
    public static String mSelectSdkType = SDK_TYPE.U_SHARE;

    /**
     * Shows the share dialog with four share keys in a fixed order and a null operation list, so
     * the second row and its divider are hidden.
     */
    public static void shareLinkDialog(final BaseBindingActivity activity,
                                       String link, String thumImgUrl, String title, String desc,
                                       OnPlatSelectedListener onPlatSelectedListener,
                                       OnShareResultListener onShareResultListener) {
        List<String> sharePlat = new ArrayList<>();
        sharePlat.add(PLATFORM.WE_CHAT);
        sharePlat.add(PLATFORM.WE_CHAT_MOMENTS);
        sharePlat.add(PLATFORM.QQ);
        sharePlat.add(PLATFORM.COPY);

        shareAndOperationDialog(activity, link, thumImgUrl, title, desc,
                onPlatSelectedListener, onShareResultListener,
                sharePlat, null);

        LogUtils.logD("分享--链接详版+操作");
    }

    /**
     * Shares one image to a single platform. The activity must be alive, and imagePath must be
     * non-null because startsWith is called on it unchecked.
     */
    public static void shareImage(Activity activity, String plat, String imagePath, OnShareResultListener shareResultListener) {
        if (activity == null || activity.isFinishing()) return;

        if (SDK_TYPE.U_SHARE.equals(mSelectSdkType)) {
            UMImage umImage;
            // Any string starting with "http", including "https", is passed to the SDK as a remote
            // image. Anything else is wrapped as a local File.
            if (imagePath.startsWith("http")) {
                umImage = new UMImage(activity, imagePath);
            } else {
                umImage = new UMImage(activity, new File(imagePath));
            }

            // plat is converted through getUMShareMedia. Every SDK callback reports the caller's
            // own key, not the SDK enum, so listeners compare against PLATFORM constants.
            new ShareAction(activity)
                    .withMedia(umImage)
                    .setPlatform(ShareHelper.getUMShareMedia(plat))
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            if (null != shareResultListener) {
                                shareResultListener.onStart(plat);
                            }
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LogUtils.logD("分享结果：----------友盟分享成功：" + plat);
                            if (null != shareResultListener) {
                                shareResultListener.onResult(plat);
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            LogUtils.logD("分享结果：----------友盟分享失败：" + plat + "   >>" + throwable.getMessage());
                            if (null != shareResultListener) {
                                shareResultListener.onError(plat, throwable);
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            LogUtils.logD("分享结果：----------友盟分享取消：" + plat);
                            if (null != shareResultListener) {
                                shareResultListener.onCancel(plat);
                            }
                        }
                    })
                    .share();
        } else if (SDK_TYPE.MOB_SHARE.equals(mSelectSdkType)) {

        }
    }

    /**
     * Returns a fixed int code for eight keys. Every other key, and null, gives -1; the
     * constant-first equals calls never throw on null.
     */
    public static int getShareChannel(String plat) {
        int channel;
        if (PLATFORM.WE_CHAT.equals(plat)) {
            channel = 11;
        } else if (PLATFORM.WE_CHAT_MOMENTS.equals(plat)) {
            channel = 12;
        } else if (PLATFORM.WE_CHAT_FAVORITE.equals(plat)) {
            channel = 13;
        } else if (PLATFORM.DYNAMIC.equals(plat)) {
            channel = 16;
        } else if (PLATFORM.WEI_BO.equals(plat)) {
            channel = 15;
        } else if (PLATFORM.QQ.equals(plat)) {
            channel = 14;
        } else if (PLATFORM.COPY.equals(plat)) {
            channel = 100;
        } else if (PLATFORM.SAVE_POSTER.equals(plat)) {
            channel = 101;
        } else {
            channel = -1;
        }
        return channel;
    }

    /**
     * Translates a PLATFORM key into the SDK's SHARE_MEDIA value. Keys with no case, such as COPY
     * or POSTER, return null.
     */
    public static SHARE_MEDIA getUMShareMedia(String plat) {
        SHARE_MEDIA share_media = null;
        // Switching on a String calls hashCode on it, so a null plat throws a NullPointerException
        // here. The case labels compile only because the PLATFORM fields are compile-time
        // constants.
        switch (plat) {
            case PLATFORM.WE_CHAT:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case PLATFORM.WE_CHAT_MOMENTS:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case PLATFORM.WE_CHAT_FAVORITE:
                share_media = SHARE_MEDIA.WEIXIN_FAVORITE;
                break;
            case PLATFORM.WEI_BO:
                share_media = SHARE_MEDIA.SINA;
                break;
            case PLATFORM.QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case PLATFORM.Q_ZONE:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case PLATFORM.EVER_NOTE:
                share_media = SHARE_MEDIA.EVERNOTE;
                break;
        }
        return share_media;
    }

    /**
     * Shows the dialog with just REFRESH and SHARE. Choosing SHARE opens a second, full link
     * dialog, while REFRESH is only reported to onPlatSelectedListener.
     */
    public static void refreshOrShare(BaseBindingActivity activity, String link, String thumImgUrl, String title,
                                      String desc,
                                      OnPlatSelectedListener onPlatSelectedListener,
                                      OnShareResultListener onShareResultListener) {
        List<String> operationList = new ArrayList<>();
        operationList.add(PLATFORM.REFRESH);
        operationList.add(PLATFORM.SHARE);

        shareAndOperationDialog(activity, link, thumImgUrl, title, desc, onPlatSelectedListener, onShareResultListener, operationList, null);
    }

    /**
     * Passes activity results to UMShareAPI and ignores finishing or null activities. A host
     * activity calls this from its own onActivityResult so the SDK receives the result.
     */
    public static void UMShareActivityResult(Activity context, int requestCode, int resultCode, Intent data) {
        if (null == context || context.isFinishing()) return;

        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * plat in every callback is the PLATFORM key the share started with. onStart is optional
     * because it has an empty default body.
     */
    public interface OnShareResultListener {

        default void onStart(String plat) {
        }

        void onResult(String plat);

        void onError(String plat, Throwable throwable);

        void onCancel(String plat);
    }

    /**
     * The dialogs call this after handling a row click and before dismissing. Clicks that return
     * early, such as a missing-app check, never reach it.
     */
    public interface OnPlatSelectedListener {
        void onPlatSelected(String plat);
    }

    /**
     * initStubPoster gets the inflated poster view so the caller can fill it in before the dialog
     * shows. The poster view is what gets rendered to a bitmap when no image address is available.
     */
    public interface OnSharePosterViewListener {
        void initStubPoster(View stubPosterView);

        // 海报中图片为空时，由创建方返回
        default String getSelectedImage() {
            return null;
        }
    }

    /**
     * Shares a web link card. Empty title, description and link are each replaced with defaults
     * before the SDK is called.
     */
    public static void shareUrl(Activity activity, String plat,
                                String title, String desc,
                                String link, String thumImgUrl,
                                OnShareResultListener shareResultListener) {

        if (activity == null || activity.isFinishing()) return;

        // The order of these three lines matters. desc falls back to title only after title has
        // been filled, so when both are empty, desc also becomes the app name.
        if (TextUtils.isEmpty(title)) title = activity.getString(R.string.app_name);
        if (TextUtils.isEmpty(desc)) desc = title;
        if (TextUtils.isEmpty(link)) link = "https://www.zenlavex.com";

        if (SDK_TYPE.U_SHARE.equals(mSelectSdkType)) {
            UMWeb umWeb = new UMWeb(link);
            umWeb.setTitle(title);//标题
            // With no thumbnail address, the app launcher drawable is used as the card image.
            if (TextUtils.isEmpty(thumImgUrl)) {
                umWeb.setThumb(new UMImage(activity.getApplicationContext(), R.drawable.ic_launcher));  //缩略图
            } else {
                umWeb.setThumb(new UMImage(activity.getApplicationContext(), thumImgUrl));  //缩略图
            }
            umWeb.setDescription(desc);//描述

            new ShareAction(activity)
                    .withMedia(umWeb)
                    .setPlatform(ShareHelper.getUMShareMedia(plat))
                    .setCallback(new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA share_media) {
                            if (null != shareResultListener) {
                                shareResultListener.onStart(plat);
                            }
                        }

                        @Override
                        public void onResult(SHARE_MEDIA share_media) {
                            LogUtils.logD("分享结果：----------友盟分享成功：" + plat);
                            if (null != shareResultListener) {
                                // A successful share is reported on the main thread. For
                                // PLATFORM.WE_CHAT the callback is delayed 1000 ms; for every
                                // other key it is posted with a 0 ms delay, which still defers it
                                // to a later main-looper pass.
                                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        shareResultListener.onResult(plat);
                                    }
                                }, PLATFORM.WE_CHAT.equals(plat) ? 1000L : 0L);
                            }
                        }

                        @Override
                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                            LogUtils.logD("分享结果：----------友盟分享失败：" + plat + "   >>" + throwable.getMessage());
                            if (null != shareResultListener) {
                                shareResultListener.onError(plat, throwable);
                            }
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA share_media) {
                            LogUtils.logD("分享结果：----------友盟分享取消：" + plat);
                            if (null != shareResultListener) {
                                shareResultListener.onCancel(plat);
                            }
                        }
                    })
                    .share();
        } else if (SDK_TYPE.MOB_SHARE.equals(mSelectSdkType)) {

        }
    }

    /**
     * Central link dialog with two horizontal rows: share targets from sharePlatList and, when
     * operationPlatList is non-empty, operations below a divider. The activity must be alive, and
     * each click is dispatched on its key.
     */
    public static void shareAndOperationDialog(BaseBindingActivity activity,
                                               String linkUrl, String thumbImgUrl, String title, String desc,
                                               OnPlatSelectedListener onPlatSelectedListener,
                                               OnShareResultListener onShareResultListener,
                                               List<String> sharePlatList,
                                               List<String> operationPlatList) {
        if (activity == null || activity.isFinishing()) return;

        // When the caller gives no listener, a default one is built that shows toasts and closes
        // the loading dialog. Its onStart reports to ShareResultHelper when the SDK starts the
        // share, not when it succeeds.
        if (null == onShareResultListener) {
            onShareResultListener = new OnShareResultListener() {
                @Override
                public void onStart(String plat) {
                    ShareResultHelper.notifyShareSuccess(this, plat);
                }

                @Override
                public void onResult(String plat) {
                    if (null != activity) {
                        // This closes the loading dialog opened just after shareUrl below. With a
                        // caller-supplied listener, nothing in this class closes it.
                        activity.showIconToastOk(activity.getString(R.string.share_success));
                        activity.closeLoadingDialog();
                    }
                }

                @Override
                public void onError(String plat, Throwable throwable) {
                    if (null != activity) {
                        activity.showIconToastError(activity.getString(R.string.share_fail) + throwable.getMessage());
                        activity.closeLoadingDialog();
                    }
                }

                @Override
                public void onCancel(String plat) {
                    if (null != activity) {
                        activity.showToast(activity.getString(R.string.share_cancel));
                        activity.closeLoadingDialog();
                    }
                }
            };
        }
        // Reassigning the parameter above makes it non-effectively-final, and lambdas may only
        // capture effectively final locals, so this copy is what the click handlers use.
        OnShareResultListener finalOnShareResultListener = onShareResultListener;

        // The popup is destroyed on dismiss, so every call builds fresh views, and the item lists
        // are rebuilt in the bind callback.
        new PmDialog.Builder(activity.getApplicationContext())
                .setAnimationDuration(400)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, mDecorView) -> {
                    List<ShareItemBean> shareItemList =
                            getShareItemData(activity.getApplicationContext(), ListUtils.list2Array(sharePlatList));

                    RecyclerView rcy = viewHolder.getView(R.id.rcy_share_scene);
                    rcy.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                    new ShareSceneRcyAdapter(rcy, shareItemList, -2)
                            .setOnItemClickListener((adapter, view1, position) -> {
                                String clickPlat = shareItemList.get(position).getPlat();
                                if (PLATFORM.COPY.equals(clickPlat)) {
                                    ClipboardManager myClipboard = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    // The clipboard text is the description (or the title if the
                                    // description is empty), a space, and then the link. For
                                    // example, an empty desc, the title "News" and the link "L"
                                    // copy "News L".
                                    ClipData myClip = ClipData.newPlainText("text", String.format("%s %s", TextUtils.isEmpty(desc) ? title : desc, linkUrl));
                                    if (myClipboard != null) {
                                        myClipboard.setPrimaryClip(myClip);
                                    }
                                    ToastUtils.showShort(activity.getApplicationContext().getString(R.string.toast_copy_success));
                                } else if (PLATFORM.SHARE.equals(clickPlat)) {
                                    // SHARE opens the full link dialog and reuses
                                    // finalOnShareResultListener. When the caller passed null, the
                                    // nested dialog receives this default listener and does not
                                    // build a second one.
                                    shareLinkAndOperationDialog(activity, linkUrl, thumbImgUrl, title, desc,
                                            onPlatSelectedListener, finalOnShareResultListener);
                                } else if (!PLATFORM.REFRESH.equals(clickPlat) && !PLATFORM.POSTER.equals(clickPlat) && !PLATFORM.DYNAMIC.equals(clickPlat)) {
                                    // The non-short-circuit | evaluates all three equals calls,
                                    // but the result matches ||. Any WE_CHAT key needs the app
                                    // installed.
                                    if (PLATFORM.WE_CHAT.equals(clickPlat) | PLATFORM.WE_CHAT_FAVORITE.equals(clickPlat) | PLATFORM.WE_CHAT_MOMENTS.equals(clickPlat)) {
                                        if (!AppUtils.isWeChatInstalled(activity.getApplicationContext())) {
                                            ToastUtils.showShort(activity.getApplicationContext().getString(R.string.toast_not_detected_we_chat_please_confirm_installation_and_retry));
                                            // This return skips both the listener call and the
                                            // dismiss, so the dialog stays open after the toast.
                                            return;
                                        }
                                    } else if (PLATFORM.QQ.equals(clickPlat)) {
                                        // The system chooser is used instead of the SDK when
                                        // isQQInstalled is false or isTIMInstalled is true. That
                                        // route sends only linkUrl, with no title, description or
                                        // thumbnail.
                                        if (!AppUtils.isQQInstalled(activity.getApplicationContext()) || AppUtils.isTIMInstalled(activity.getApplicationContext())) {
                                            sysShareUrlToOtherPlatform(activity, PLATFORM.QQ, linkUrl);
                                            mDecorView.dismiss();
                                            // Returning here skips onPlatSelectedListener for this
                                            // path, although the dialog has already been
                                            // dismissed.
                                            return;
                                        }
                                    }
                                    shareUrl(activity, clickPlat, title, desc, linkUrl, thumbImgUrl, finalOnShareResultListener);
                                    // The loading dialog opens after shareUrl has already started
                                    // the share action.
                                    activity.showLoadingDialog(activity.getApplicationContext().getString(R.string.sharing));
                                }

                                if (onPlatSelectedListener != null) {
                                    onPlatSelectedListener.onPlatSelected(shareItemList.get(position).getPlat());
                                }

                                mDecorView.dismiss();
                            });


                    RecyclerView rcyOperation = viewHolder.getView(R.id.rcy_other_operation);
                    View lineView = viewHolder.getView(R.id.view_line);

                    // A null or empty operation list hides both the second row and the divider
                    // line.
                    if (ListUtils.isEmpty(operationPlatList)) {
                        rcyOperation.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                    } else {
                        rcyOperation.setLayoutManager(new LinearLayoutManager(activity.getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
                        List<ShareItemBean> operationList = getShareItemData(activity.getApplicationContext(), ListUtils.list2Array(operationPlatList));
                        ShareSceneRcyAdapter operationAdapter = new ShareSceneRcyAdapter(rcyOperation, operationList, -2);
                        operationAdapter.setOnItemClickListener((adapter, view1, position) -> {
                            String clickPlat = operationList.get(position).getPlat();
                            if (PLATFORM.COPY.equals(clickPlat)) {
                                ClipboardManager myClipboard = (ClipboardManager) activity.getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData myClip = ClipData.newPlainText("text", String.format("%s %s", TextUtils.isEmpty(desc) ? title : desc, linkUrl));
                                if (myClipboard != null) {
                                    myClipboard.setPrimaryClip(myClip);
                                }
                                ToastUtils.showShort(activity.getApplicationContext().getString(R.string.toast_copy_success));
                            } else if (PLATFORM.MORE.equals(clickPlat)) {
                                sysShareUrlToOtherPlatform(activity, clickPlat, linkUrl);
                            } else if (PLATFORM.SWITCH_SEQUENTIAL_PLAY.equals(clickPlat)) {
                                operationAdapter.switchSequentialPlay(position);
                            }

                            // Every operation click, including DARK_MODE, TEXT_ZOOM and REPORT,
                            // which have no branch above, is passed to the caller, who must act on
                            // those keys.
                            if (onPlatSelectedListener != null) {
                                onPlatSelectedListener.onPlatSelected(operationList.get(position).getPlat());
                            }
                            mDecorView.dismiss();
                        });
                    }
                }).asCustom(new MyBottomPopupView(activity, R.layout.dialog_share_and_operation)).show();

        LogUtils.logD("分享--分享+操作弹窗");
    }

    /**
     * SOURCE retention keeps this annotation out of the class file. It serves only as a holder for
     * the string constants matched against mSelectSdkType.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SDK_TYPE {
        String U_SHARE = "uShare";
        String MOB_SHARE = "mobShare";
    }

    /**
     * These string constants are the keys shared by every method here. Because they are
     * compile-time constants, getUMShareMedia can use them as switch labels, and changing a value
     * changes what callers and listeners receive.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PLATFORM {
        String WE_CHAT = "Wechat";
        String WE_CHAT_MOMENTS = "WechatMoments";
        String WE_CHAT_FAVORITE = "WechatFavorite";
        String WEI_BO = "SinaWeibo";
        String QQ = "QQ";
        String EVER_NOTE = "Evernote";
        String COPY = "Copy";
        String POSTER = "Poster";
        String Q_ZONE = "QZone";
        String DYNAMIC = "Dynamic";
        String SAVE_POSTER = "SavePoster";
        String MORE = "More";
        String DARK_MODE = "DarkMode";
        String TEXT_ZOOM = "TextZoom";
        String REPORT = "Report";
        String SWITCH_SEQUENTIAL_PLAY = "SwitchSequentialPlay";
        String REFRESH = "Refresh";
        String SHARE = "ShareUrl";
    }

    /**
     * Sends sendUrl as plain text through Intent.ACTION_SEND. EVER_NOTE and QQ are first checked
     * for installation and routed to a fixed package; every other key opens an unrestricted
     * chooser.
     */
    public static void sysShareUrlToOtherPlatform(BaseBindingActivity activity, String plat, String sendUrl) {
        if (activity == null) return;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sendUrl);
        sendIntent.setType("text/plain");
        // If the EVER_NOTE app is missing, only a toast is shown and no intent is started.
        if (PLATFORM.EVER_NOTE.equals(plat)) {
            if (AppUtils.isEverNoteInstalled(activity.getApplicationContext())) {
                sendIntent.setPackage("com.yinxiang");
                activity.startActivity(Intent.createChooser(sendIntent, "分享到"));
                LogUtils.logD("分享结果：----------调用系统API分享到：" + plat);
            } else {
                ToastUtils.showShort(String.format(activity.getApplicationContext().getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), "印象笔记"));
            }
        } else if (PLATFORM.QQ.equals(plat)) {
            // The main QQ package is preferred. When only the alternative package is present, the
            // same JumpActivity class name is targeted inside that package.
            if (AppUtils.isQQOrTIMInstalled(activity.getApplicationContext())) {
                if (AppUtils.isQQInstalled(activity.getApplicationContext())) {
                    sendIntent.setPackage("com.tencent.mobileqq");
                    sendIntent.setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
                } else {
                    sendIntent.setPackage("com.tencent.tim");
                    sendIntent.setClassName("com.tencent.tim", "com.tencent.mobileqq.activity.JumpActivity");
                }
                activity.startActivity(Intent.createChooser(sendIntent, "分享到"));
                LogUtils.logD("分享结果：----------调用系统API分享到：" + plat);
            } else {
                ToastUtils.showShort(String.format(activity.getApplicationContext().getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), "QQ"));
            }
        } else {
            // For any other key, including MORE, no package is set, so the chooser lists every app
            // that accepts text/plain.
            activity.startActivity(Intent.createChooser(sendIntent, "分享到"));
        }
    }

    /**
     * Convenience form with no priority lists, so only the default platforms and COPY and MORE
     * appear.
     */
    public static void shareLinkAndOperationDialog(BaseBindingActivity activity,
                                                   String linkUrl, String thumbImgUrl, String title, String desc,
                                                   OnPlatSelectedListener onPlatSelectedListener,
                                                   OnShareResultListener onShareResultListener) {
        shareLinkAndOperationDialog(activity, linkUrl, thumbImgUrl, title, desc, null, null,
                onPlatSelectedListener, onShareResultListener);
    }

    /**
     * Builds the full link dialog. Caller priority keys come first, then five fixed share targets;
     * operations are COPY, any caller operations, and then MORE.
     */
    public static void shareLinkAndOperationDialog(BaseBindingActivity activity,
                                                   String linkUrl, String thumbImgUrl, String title, String desc,
                                                   List<String> priorityPlat, List<String> priorityOperationPlat,
                                                   OnPlatSelectedListener onPlatSelectedListener,
                                                   OnShareResultListener onShareResultListener) {
        List<String> sharePlatList = new ArrayList<>();
        // For example, priorityPlat ["Poster"] gives the order Poster, Wechat, WechatMoments,
        // WechatFavorite, SinaWeibo, QQ.
        if (!ListUtils.isEmpty(priorityPlat)) sharePlatList.addAll(0, priorityPlat);
        sharePlatList.add(PLATFORM.WE_CHAT);
        sharePlatList.add(PLATFORM.WE_CHAT_MOMENTS);
        sharePlatList.add(PLATFORM.WE_CHAT_FAVORITE);
        sharePlatList.add(PLATFORM.WEI_BO);
        sharePlatList.add(PLATFORM.QQ);

        // When priorityOperationPlat is non-null, this list is modified in place: COPY is inserted
        // at index 0 and MORE appended. Reusing the same list across calls keeps adding them, and
        // an unmodifiable list throws.
        List<String> operationList = priorityOperationPlat != null ? priorityOperationPlat : new ArrayList<>();
        operationList.add(0, PLATFORM.COPY);
        operationList.add(PLATFORM.MORE);

        shareAndOperationDialog(activity, linkUrl, thumbImgUrl, title, desc,
                onPlatSelectedListener, onShareResultListener,
                sharePlatList, operationList);

        LogUtils.logD("分享--链接详版+操作");
    }

    /**
     * Poster dialog for a caller layout with no image address, so the image comes from
     * getSelectedImage or from rendering the inflated view.
     */
    public static void showShareViewPosterDialog(BaseBindingActivity activity,
                                                 @LayoutRes int layoutId,
                                                 OnSharePosterViewListener onSharePosterViewListener,
                                                 OnPlatSelectedListener onPlatSelectedListener,
                                                 OnShareResultListener onShareResultListener) {

        showSharePosterDialog(activity, layoutId, null,
                onSharePosterViewListener,
                onPlatSelectedListener,
                onShareResultListener,
                PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.SAVE_POSTER);
    }

    /**
     * Poster dialog using the leaflet layout. A non-empty url is shared directly and the view is
     * never rendered.
     */
    public static void showShareLeafletPosterDialog(BaseBindingActivity activity, String url,
                                                    OnSharePosterViewListener onSharePosterViewListener,
                                                    OnPlatSelectedListener onPlatSelectedListener,
                                                    OnShareResultListener onShareResultListener) {

        showSharePosterDialog(activity, R.layout.layout_share_leaflet_poster, url,
                onSharePosterViewListener,
                onPlatSelectedListener,
                onShareResultListener,
                PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.SAVE_POSTER);
    }

    /**
     * Poster dialog using the dsv layout with no image address.
     */
    public static void showShareDsvPosterDialog(BaseBindingActivity activity,
                                                OnSharePosterViewListener onSharePosterViewListener,
                                                OnPlatSelectedListener onPlatSelectedListener,
                                                OnShareResultListener onShareResultListener) {

        showSharePosterDialog(activity, R.layout.layout_share_dsv_poster, null,
                onSharePosterViewListener,
                onPlatSelectedListener,
                onShareResultListener,
                PLATFORM.WE_CHAT, PLATFORM.WE_CHAT_MOMENTS, PLATFORM.SAVE_POSTER);
    }

    /**
     * Inflates layoutId into the dialog's ViewStub and shows desairedPlat as a three-column grid.
     * A click resolves an image in this order: url, then getSelectedImage, then a bitmap of the
     * inflated view.
     */
    public static void showSharePosterDialog(BaseBindingActivity activity,
                                             @LayoutRes int layoutId,
                                             String url,
                                             OnSharePosterViewListener onSharePosterViewListener,
                                             OnPlatSelectedListener onPlatSelectedListener,
                                             OnShareResultListener onShareResultListener,
                                             String... desairedPlat) {
        if (activity == null || activity.isFinishing()) return;

        // This default listener is the same as the one in shareAndOperationDialog: toasts plus
        // closing the loading dialog, with onStart reporting to ShareResultHelper.
        if (null == onShareResultListener) {
            onShareResultListener = new OnShareResultListener() {
                @Override
                public void onStart(String plat) {
                    ShareResultHelper.notifyShareSuccess(this, plat);
                }

                @Override
                public void onResult(String plat) {
                    if (null != activity) {
                        activity.showIconToastOk(activity.getString(R.string.share_success));
                        activity.closeLoadingDialog();
                    }
                }

                @Override
                public void onError(String plat, Throwable throwable) {
                    if (null != activity) {
                        activity.showIconToastError(activity.getString(R.string.share_fail) + throwable.getMessage());
                        activity.closeLoadingDialog();
                    }
                }

                @Override
                public void onCancel(String plat) {
                    if (null != activity) {
                        activity.showToast(activity.getString(R.string.share_cancel));
                        activity.closeLoadingDialog();
                    }
                }
            };
        }

        OnShareResultListener finalOnShareResultListener = onShareResultListener;
        new PmDialog.Builder(activity.getApplicationContext())
                .setAnimationDuration(400)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((viewHolder, mDecorView) -> {
                    // A ViewStub can be inflated only once. The popup is destroyed on dismiss, so
                    // each show gets a fresh stub.
                    ViewStub stubPoster = viewHolder.getView(R.id.stub_poster);
                    stubPoster.setLayoutResource(layoutId);
                    View stubPosterView = stubPoster.inflate();
                    if (onSharePosterViewListener != null) {
                        onSharePosterViewListener.initStubPoster(stubPosterView);
                    }

                    List<ShareItemBean> shareItemList = getShareItemData(activity.getApplicationContext(), desairedPlat);

                    RecyclerView rcy = viewHolder.getView(R.id.rcy_share_scene);
                    rcy.setLayoutManager(
                            new GridLayoutManager(activity.getApplicationContext(), 3)
                    );
                    new ShareSceneRcyAdapter(rcy, shareItemList, -1)
                            .setOnItemClickListener((adapter, view1, position) -> {
                                // A non-empty url skips the listener lookup and the rendering
                                // entirely.
                                String imagePath = url;

                                if (TextUtils.isEmpty(imagePath)) {
                                    if (onSharePosterViewListener != null) {
                                        imagePath = onSharePosterViewListener.getSelectedImage();
                                    }
                                    if (TextUtils.isEmpty(imagePath)) {
                                        // With no image at all, SAVE_POSTER writes the rendered
                                        // poster straight to the gallery, reports the click and
                                        // dismisses. The return keeps the share code below from
                                        // running.
                                        if (PLATFORM.SAVE_POSTER.equals(shareItemList.get(position).getPlat())) {
                                            Bitmap bitmap = BitmapUtils.convertViewToBitmap(stubPosterView);
                                            // The current time in milliseconds keeps names
                                            // distinct between saves, for example
                                            // ZenlaVex_1700000000000.jpg.
                                            String fileName = "ZenlaVex_" + System.currentTimeMillis() + ".jpg";
                                            boolean isSuccess = GalleryUtils.saveBitmap2Gallery(activity.getApplicationContext(), bitmap, fileName);
                                            activity.showIconToastOk(isSuccess ? "海报已保存到相册" : activity.getString(R.string.toast_save_poster_fail));
                                            if (onPlatSelectedListener != null) {
                                                onPlatSelectedListener.onPlatSelected(shareItemList.get(position).getPlat());
                                            }
                                            mDecorView.dismiss();
                                            return;
                                        } else {
                                            // For share keys, the rendered view is written to a
                                            // file whose path becomes imagePath. If the write
                                            // returns null, imagePath stays empty and the share
                                            // block below is skipped, though the listener call and
                                            // dismiss still run.
                                            activity.showLoadingDialog(activity.getString(R.string.loading_save_poster));
                                            File file = BitmapUtils.saveBitmapToFile(activity.getApplicationContext(), BitmapUtils.convertViewToBitmap(stubPosterView), null);
                                            imagePath = file != null ? file.getAbsolutePath() : null;
                                            if (TextUtils.isEmpty(imagePath)) {
                                                activity.showIconToastOk(activity.getString(R.string.toast_save_poster_fail));
                                            }
                                        }
                                    }
                                }

                                if (!TextUtils.isEmpty(imagePath)) {
                                    String clickPlat = shareItemList.get(position).getPlat();
                                    // closeLoadingDialog dismisses the saving dialog from the
                                    // render step before the early return. As in the link dialog,
                                    // this return leaves the popup open.
                                    if (PLATFORM.WE_CHAT.equals(clickPlat) | PLATFORM.WE_CHAT_MOMENTS.equals(clickPlat) | PLATFORM.WE_CHAT_FAVORITE.equals(clickPlat)) {
                                        if (!AppUtils.isWeChatInstalled(activity.getApplicationContext())) {
                                            ToastUtils.showShort(activity.getApplicationContext().getString(R.string.toast_not_detected_we_chat_please_confirm_installation_and_retry));
                                            activity.closeLoadingDialog();
                                            return;
                                        }
                                        activity.showLoadingDialog(activity.getApplicationContext().getString(R.string.sharing));
                                        shareImage(activity, clickPlat, imagePath, finalOnShareResultListener);
                                    } else if (PLATFORM.SAVE_POSTER.equals(clickPlat)) {
                                        // Here imagePath came from url or getSelectedImage.
                                        // saveImage downloads only http addresses; any other
                                        // string ends in its error toast.
                                        saveImage(activity.getApplicationContext(), imagePath);
                                    } else {
                                        activity.showLoadingDialog(activity.getApplicationContext().getString(R.string.sharing));
                                        shareImage(activity, clickPlat, imagePath, finalOnShareResultListener);
                                    }
                                }

                                if (onPlatSelectedListener != null) {
                                    onPlatSelectedListener.onPlatSelected(shareItemList.get(position).getPlat());
                                }

                                mDecorView.dismiss();
                            });
                })
                .addOnClickListener(R.id.tv_cancel_share)
                .setOnViewClickListener((holder, view, popup) -> {
                    if (R.id.tv_cancel_share == view.getId()) {
                        popup.smartDismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(activity, R.layout.dialog_share_sentence_poster)).show();

        LogUtils.logD("分享--分享图片弹窗");
    }

    /**
     * Downloads a remote image into the public Pictures directory on a background task. imageUrl
     * must be non-null, because startsWith is called on it before any check.
     */
    public static void saveImage(Context context, String imageUrl) {
        if (null == context) return;

        if (imageUrl.startsWith("http")) {
            // The download setup runs on SingleTaskPool, off the calling thread.
            SingleTaskPool.execute(()->{
                // The name is the MD5 hex of the address, so the same address always maps to the
                // same file name. It ends in .gif only when the address ends with ".gif" or
                // contains ".gif&": "…/a.gif" gives .gif, while "…/a.gif?w=1" gives .jpg.
                String fileName = "ZenlaVex_" + EncryptUtils.encryptMD5ToString(imageUrl) + ((imageUrl.endsWith(".gif") || imageUrl.contains(".gif&")) ? ".gif" : ".jpg");

                FileDownloadHelper.downFileToPublicDir(context.getApplicationContext(), imageUrl, fileName, Environment.DIRECTORY_PICTURES, new DownloadTaskCallback() {
                    @Override
                    public void onStart(Object callbackObj) {
                        ToastUtils.showShort(context.getString(R.string.loading_saving));
                    }

                    @Override
                    public void onProgress(long currentCount, long totalCount) {
                    }

                    @Override
                    public void onSuccess(Object callbackObj) {
                        // The download helper may report either a File or a Uri, and each is
                        // turned into a path for the toast. Any other result type shows nothing.
                        if (callbackObj instanceof File) {
                            ToastUtils.showShortLong("已保存到：" + ((File) callbackObj).getAbsolutePath());
                        } else if (callbackObj instanceof Uri) {
                            ToastUtils.showShortLong("已保存到：" + ((Uri) callbackObj).getPath());
                        }
                    }

                    @Override
                    public void onFailure(Exception exception) {
                        ToastUtils.showIconShort(context.getString(R.string.toast_save_picture_fail), context.getString(R.string.ic_common_error_fill));
                    }
                });
            });
        } else {
            ToastUtils.showIconShort("地址异常，保存失败", context.getString(R.string.ic_common_warn_fill));
        }
    }
}
