/*
 * Backs the settings screen: checking for app updates, measuring and clearing cached data, and
 * logging out. checkUpdate can disable the tapped setting item and show toasts, and any non-null
 * update result goes to the view together with showAlert. clearCache clears the general cache,
 * closes the loading dialog, and removes local databases, drafts and files through clearLocalData.
 * It then returns the recalculated cache size for the caller to display. logout resets the login
 * state and confirms with a toast.
 */
package com.zenlavex.user.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.CacheUtils;
import com.zenlavex.basic.util.FileUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.OtherApiManager;
import com.zenlavex.common.db.util.ArticleDaoUtil;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.db.util.RewardAnswerDialogShowRecordsDaoUtil;
import com.zenlavex.common.db.util.SearchHistoryDaoUtil;
import com.zenlavex.common.entity.user.SettingUpdateBean;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.SettingItemLayout;

import java.io.File;
import app.config.ResponseCode;

public class SettingContract {

    public interface SettingView extends BaseView{

        void showUpdateResult(SettingUpdateBean updateBean, boolean showAlert);

    }

    public static class Presenter extends BasePresenter<SettingView>{

        public Presenter(SettingView view) {
            super(view);
        }

        /**
         * 检查更新
         *
         * @param settingItem       菜单item，可在运行时设置是否可点击（disable/enable）
         * @param showAlert         是否需要Toast提示检测结果
         */
        public void checkUpdate(final SettingItemLayout settingItem, final boolean showAlert){
            // settingItem is disabled only when showAlert is true, but each callback enables it
            // again whenever it is non-null.
            if (showAlert){
                ToastUtils.showShort("检查更新中...");
                if(settingItem != null){
                    settingItem.setEnabled(false);
                }
            }
            // The cast of mContext to BaseBindingActivity for mEventLocationPre requires this
            // presenter to run inside such an activity.
            parse(OtherApiManager.getInstance().getApis().settingCheckUpdate("user::settings@update", ((BaseBindingActivity)mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<SettingUpdateBean>>(){

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            if(settingItem != null){
                                settingItem.setEnabled(true);
                            }
                            if(showAlert){
                                String message = ErrorMessages.error(mContext, e);
                                ToastUtils.showShort(TextUtils.isEmpty(message) ? "获取更新失败" : message);
                            }
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            super.onErrorMessage(code, msg);
                            if(showAlert){
                                // The SERVER_ERROR code gets its own toast instead of the failure
                                // text; every other code shows the failure prefix followed by the
                                // server message.
                                if(ResponseCode.SERVER_ERROR == code){
                                    ToastUtils.showShort("未获取到有新的版本");
                                } else {
                                    ToastUtils.showShort("获取更新失败：" + msg);
                                }
                            }
                            if(settingItem != null){
                                settingItem.setEnabled(true);
                            }
                        }

                        @Override
                        public void onNext(HttpResult<SettingUpdateBean> result, boolean success) {
                            if(settingItem != null){
                                settingItem.setEnabled(true);
                            }
                            // A null result makes no view call, so with showAlert true the user
                            // sees only the initial progress toast.
                            if (result.getResult() != null){
                                mView.showUpdateResult(result.getResult(), showAlert);
                            }
                        }
                    });
        }

        /**
         * 清除缓存
         */
        public String clearCache() {
            // The size is measured only after both the general cache and clearLocalData have been
            // cleared, so the returned string reflects the cleared state.
            CacheUtils.clearAllCache(mContext);
            // The loading dialog is closed here, before clearLocalData runs, so a dialog shown by
            // the caller is dismissed while local data is still being deleted.
            mView.closeLoadingDialog();
            clearLocalData();
            return getCacheSize();
        }

        /**
         * 获取缓存大小
         */
        public String getCacheSize() {
            // The size is computed from the application context, not the activity held in
            // mContext.
            return CacheUtils.getTotalCacheSize(mContext.getApplicationContext());
        }

        /**
         * 清除本地缓存的数据：文章的详情数据、本地草稿（发送博客或文章）
         */
        private void clearLocalData(){
            //清除文章详情缓存数据
            PmCacheHelper.getInstance().clearArticleDetails();
            //清除文章类本地草稿
            ArticleDaoUtil.getInstance(mContext, ArticleDaoUtil.ArticleType.TYPE_CACHE_ARTICLE).deleteAll();
            // Each article type has its own ArticleDaoUtil instance, so every type has to be
            // cleared separately.
            ArticleDaoUtil.getInstance(mContext, ArticleDaoUtil.ArticleType.TYPE_NEW_ARTICLE).deleteAll();
            ArticleDaoUtil.getInstance(mContext, ArticleDaoUtil.ArticleType.TYPE_FOLLOW_AUTHOR_ARTICLE).deleteAll();
            //清除搜索历史记录数据
            new SearchHistoryDaoUtil(mContext).deleteAll();
            //清除积分答题弹窗显示记录
            new RewardAnswerDialogShowRecordsDaoUtil().deleteAll();
            //清除我发布的的草稿记录
            new LocalEditCacheDaoUtil(mContext, LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT).deleteAll();
            // Drafts are stored per edit type, so each type needs its own deleteAll call.
            new LocalEditCacheDaoUtil(mContext, LocalEditCacheDaoUtil.EditType.TYPE_ADD_QUES).deleteAll();
            new LocalEditCacheDaoUtil(mContext, LocalEditCacheDaoUtil.EditType.TYPE_WEN_ACTIVITY_QUES).deleteAll();
            //清除上传的头像
            File avatar_file = new File(FileUtils.getExternalCachePath(mContext), "uCrop.jpg");
            // The checks skip the delete when the file is missing or when a directory of that name
            // exists.
            if(avatar_file.exists() && avatar_file.isFile()){
                avatar_file.delete();
            }
            //清除webView缓存数据库
            mContext.deleteDatabase("webview.db");
            mContext.deleteDatabase("webviewCache.db");
        }

        /**
         * 退出登录
         */
        public void logout(){
            PmAppUtils.reSetLoginOut(mContext);
            mView.showToast("已退出登录");
        }
    }
}
