/*
 * Links the course home screen to its presenter. The view receives course index data, hot search
 * keywords and group selection requests, and the presenter fetches that data over HTTP and handles
 * item clicks. The presenter asks for hot keywords as soon as it is built; loadCourseIndex has to
 * be called separately. Each click handler branches on the clicked view's id. It either opens a
 * web page through RouterHelper, jumps through ScenesJumpHelper to an ad's page URL, or tells the
 * view which group to select. Responses go through the inherited parse helper into HttpCallback
 * objects that pass data or errors on to mView.
 */
package com.zenlavex.course.ui;

import android.text.TextUtils;
import android.view.View;

import com.zenlavex.course.entity.CourseItem;
import com.zenlavex.basic.util.NetworkUtils;

import com.google.gson.JsonObject;
import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.CourseApiManager;
import com.zenlavex.common.api.manager.SearchApiManager;
import com.zenlavex.common.constant.Configs;
import com.zenlavex.common.entity.course.CourseIndexEntity;
import com.zenlavex.common.entity.search.HotKeysEntity;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.course.R;

import java.util.ArrayList;
import java.util.List;

public class MainCourseContract {

    public interface View2 extends BaseView {

        //刷新tab类型课程
        void showCourseIndex(boolean isCache, CourseIndexEntity data, String message);

        void showHotKeywords(List<String> keywords);

        //选择课程类型
        void selectGroup(int groupType);
    }

    public static class Presenter extends BasePresenter<View2> {

        /**
         * Because the request runs here, after super(view), hot keywords start loading the moment
         * the presenter exists, and the view never has to ask for them.
         */
        public Presenter(View2 view) {
            super(view);

            loadHotKeywords();
        }

        public List<CourseItem> buildItems(CourseIndexEntity indexEntity) {

            List<CourseItem> items = new ArrayList<>();

            // Always yields exactly five items with types 0 to 4 in order, all sharing the same
            // indexEntity; i == 4 reaches the else branch and gets type 4.
            for (int i = 0; i < 5; i++) {
                if (i == 0) {
                    items.add(new CourseItem(0, indexEntity));
                } else if (i == 1) {
                    items.add(new CourseItem(1, indexEntity));
                } else if (i == 2) {
                    items.add(new CourseItem(2, indexEntity));
                } else if (i == 3) {
                    items.add(new CourseItem(3, indexEntity));
                } else {
                    items.add(new CourseItem(4, indexEntity));
                }
            }

            return items;
        }

        /**
         * 拼装顶部业务点击事件处理
         */
        public void handleTopClick(View view, CourseItem courseItem) {

            int id = view.getId();

            // Several sections reuse tv_look_more, so each handler picks its own target. Here it
            // opens the same newspaper class page that handleNewspaperClick opens.
            if (id == R.id.tv_look_more) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_title"
                        , "报班课程", "web_url", Configs.LINK.COURSE_NEWSPAPER_CLASS_URL);
            } else if (id == R.id.riv_ad_last) {
                // Only the first ad is used. An empty list returns silently, and a null first ad
                // also does nothing; only an ad with an empty URL shows the unknown-data toast.
                if (ListUtils.isEmpty(courseItem.getEntity().getPmAdLast())) return;
                CourseIndexEntity.AdBean adBean = courseItem.getEntity().getPmAdLast().get(0);
                if (adBean != null) {
                    if (!TextUtils.isEmpty(adBean.getPageURL())) {
                        ScenesJumpHelper.checkJumpByType(
                                mContext, "fromAdCollegeCourse", adBean.getPageURL());
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_unknown_data));
                    }
                }
            }
        }

        public void handleSpecialClick(View view) {

            int id = view.getId();

            if (id == R.id.tv_look_more) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_title"
                        , "专题课程", "web_url", Configs.LINK.COURSE_SPECIAL_URL);
            } else if (id == R.id.tv_group_1) {
                // Group numbers are split by section: the special section sends 1 and 2, and the
                // newspaper section sends 3 and 4.
                mView.selectGroup(1);
            } else if (id == R.id.tv_group_2) {
                mView.selectGroup(2);
            }
        }

        public void handleNewspaperClick(View view) {
            int id = view.getId();
            if (id == R.id.tv_look_more) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_title"
                        , "报班课程", "web_url", Configs.LINK.COURSE_NEWSPAPER_CLASS_URL);
            } else if (id == R.id.tv_group_1) {
                mView.selectGroup(3);
            } else if (id == R.id.tv_group_2) {
                mView.selectGroup(4);
            }
        }

        public void handleAlbumClick(View view) {

            int id = view.getId();

            //课程专辑
            if (id == R.id.tv_look_more) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_title"
                        , "课程专辑", "web_url", Configs.LINK.COURSE_ALBUM_URL);
            } else if (id == R.id.iv_member_privilege) { //会员特权
                RouterHelper.getInstance().navigate(
                        "/Common/CommonWeb", "web_url", Configs.LINK.MEMBER_INTRO_URL);
            } else if (id == R.id.iv_inviting_friends) {//邀请好友
                // The share card request is sent on every tap, before and regardless of the login
                // check, and its response is ignored.
                shareQidianCard();
                // Navigation to the distribution page happens only when PmAppUtils.isLogin returns
                // true.
                if (PmAppUtils.isLogin(mContext, true)) {
                    RouterHelper.getInstance().navigate("/Common/CommonWeb"
                            , "web_url", Configs.LINK.MEMBER_DISTRIBUTION_URL);
                }
            }
        }

        public void handleNoticeClick(View view, CourseItem courseItem) {

            int id = view.getId();
            //内侧公告
            if (id == R.id.lly_member_notice) {
                // Takes the first trumpet entry. A null entry and an empty URL both show the
                // unknown-data toast, whereas the ad branch below shows nothing for a null ad.
                CourseIndexEntity.TrumpetBean trumpetBean = courseItem.getEntity().getTrumpet().get(0);
                if (trumpetBean != null) {
                    if (!TextUtils.isEmpty(trumpetBean.getPageURL())) {
                        ScenesJumpHelper.checkJumpByType(
                                mContext, "fromAdCollegeNotice", trumpetBean.getPageURL());
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_unknown_data));
                    }
                } else {
                    mView.showToast(mContext.getString(R.string.toast_unknown_data));
                }
            } else if (id == R.id.riv_ad_free) {//全部免费
                // Same first-ad rule as the top section, but it reads getPmAd instead of
                // getPmAdLast; the jump uses the same "fromAdCollegeCourse" source.
                if (ListUtils.isEmpty(courseItem.getEntity().getPmAd())) return;
                CourseIndexEntity.AdBean adBean = courseItem.getEntity().getPmAd().get(0);
                if (adBean != null) {
                    if (!TextUtils.isEmpty(adBean.getPageURL())) {
                        ScenesJumpHelper.checkJumpByType(
                                mContext, "fromAdCollegeCourse", adBean.getPageURL());
                    } else {
                        mView.showToast(mContext.getString(R.string.toast_unknown_data));
                    }
                }
            }
        }

        /**
         * 加载课程接口
         */
        public void loadCourseIndex() {
            // Without network capability the view is told about an empty, non-cached result at
            // once. The request below still runs, so the callback may call showCourseIndex a
            // second time.
            if (!NetworkUtils.hasNetworkCapability(mContext)) {
                mView.showCourseIndex(false, null, null);
            }
            parse(CourseApiManager.getInstance().getApis().getTabIndex(0), new HttpCallback<HttpResult<CourseIndexEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    mView.showCourseIndex(false, null, error);
                    // An empty or null error text falls back to the generic load-failure string,
                    // so the toast is never blank.
                    mView.showIconToastError(TextUtils.isEmpty(error)
                            ? mContext.getString(R.string.status_error_load_fail_tips) : error);
                }

                @Override
                public void onErrorMessage(int code, String error) {
                    mView.showCourseIndex(false, null, error);
                    mView.showIconToastError(TextUtils.isEmpty(error)
                            ? mContext.getString(R.string.status_error_load_fail_tips) : error);
                }

                @Override
                public void onNext(HttpResult<CourseIndexEntity> result, boolean isCache) {
                    // A null response and a null payload both reach the view as null data with the
                    // callback's isCache flag, so the view must render an empty state; only a
                    // non-null payload is passed through.
                    if (result == null) {
                        mView.showCourseIndex(isCache, null, null);
                        return;
                    }
                    if (result.getResult() == null) {
                        mView.showCourseIndex(isCache, null, null);
                        return;
                    }
                    mView.showCourseIndex(isCache, result.getResult(), null);
                }
            });
        }

        /**
         * 获取热搜
         */
        public void loadHotKeywords() {
            // Failures only show a toast and never reach the view, so whatever keywords it already
            // shows stay as they are.
            parse(SearchApiManager.getInstance().getApis().getHotKeywords(), new HttpCallback<HttpResult<HotKeysEntity>>() {
                @Override
                public void onError(Throwable e) {
                    String error = ErrorMessages.error(mContext, e);
                    ToastUtils.showShort(TextUtils.isEmpty(error) ? "获取热搜词失败" : error);
                }

                @Override
                public void onNext(HttpResult<HotKeysEntity> data, boolean isCache) {
                    // A null payload or a null key array ends the call silently, with no cache
                    // update and no view update.
                    if (data.getResult() == null) return;

                    String[] keywords = data.getResult().getKeys();
                    if (keywords == null) return;

                    // The keywords are cached as JSON before the view gets them as a list. An
                    // empty array passes both checks, so it is cached and shown too.
                    PmCacheHelper.getInstance().updateSearchHotKeys(JsonUtils.parseToJson(keywords));
                    mView.showHotKeywords(ListUtils.transArrayToList(keywords));
                }

                @Override
                public void onErrorMessage(int code, String message) {
                    ToastUtils.showShort(TextUtils.isEmpty(message) ? "获取热搜词失败" : message);
                }
            });
        }

        /**
         * 请求分享卡片，结果不做处理
         */
        public void shareQidianCard() {
            // Only onNext is overridden, and it is empty, so success does nothing; errors go to
            // whatever HttpCallback does by default.
            parse(CourseApiManager.getInstance().getApis().getQidianShareCard(), new HttpCallback<JsonObject>() {
                @Override
                public void onNext(JsonObject data, boolean isCache) {
                }
            });
        }
    }
}
