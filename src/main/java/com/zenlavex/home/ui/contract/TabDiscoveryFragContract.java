/*
 * Defines the discovery tab's view callbacks and a presenter that fills them from three network
 * requests and handles following and unfollowing recommended authors. Constructing the presenter
 * starts the daily news, recommended authors and rank list loads at once, so the view must already
 * accept calls when it is passed in. Their replies come back independently and in no fixed order.
 * Follow and unfollow each record an event-tracking location, show a loading dialog and call the
 * relationship API. On success they tell the view which list position changed and broadcast the
 * new follow state on the event bus.
 */
package com.zenlavex.home.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.api.manager.RecommendApiManager;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.RankListEntity;
import com.zenlavex.common.entity.recommend.DailyNewsEntity;
import com.zenlavex.common.entity.relationship.RecommendAuthorEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.home.R;

import java.util.List;

public class TabDiscoveryFragContract {
    /**
     * Each show method here may receive null for its data when a load fails, so implementations
     * must handle that.
     */
    public interface DiscoveryView extends BaseView {
        /**
         * 显示推荐作者
         * @param authors 推荐作者列表
         */
        void showRecommendAuthors(List<RecommendAuthorEntity> authors);

        /**
         * 显示每日热文
         * @param success 是否成功
         * @param newsData 热文数据
         */
        void showDailyNews(boolean success, DailyNewsEntity newsData);

        /**
         * 更新作者的关注状态
         *
         * @param apiSuccess api调用是否成功
         * @param updateSuccess 关注（true）或取消关注（false）
         * @param position 更新位置
         */
        void updateFollowState(boolean apiSuccess, boolean updateSuccess, int position);

        /**
         * 显示排行榜
         * @param rankList 排行榜数据
         */
        void showRankList(List<RankListEntity.RankListBean> rankList);
    }

    public static class Presenter extends BasePresenter<DiscoveryView> {
        public Presenter(DiscoveryView view) {
            super(view);
            // These three loads are separate requests, so the order they are started in does not
            // fix the order their replies reach the view.
            loadDailyNews();
            loadRecommendAuthors();
            loadRankList();
        }

        /**
         * 关注作者
         *
         * @param uid 作者id
         * @param position 作者所处列表位置
         */
        public void followAuthor(final int uid, final int position) {
            // The tracking location is recorded before the request is sent, so it is updated even
            // if following then fails.
            EventTrackingHelper.newInstance(mContext)
                    .updatePageLastEventLocation(
                            getActivity(), "home::discovery@recommended_authors_follow");
            mView.showLoadingDialog(mContext.getString(R.string.loading_follows));
            // The cast requires mContext to be a BaseBindingActivity; any other context throws
            // ClassCastException here before the request is made. Its mEventLocationPre is sent
            // along with the same location string used for tracking above.
            parse(RelationshipApiManager.getInstance().getApis().followUserOld(uid,
                    "home::discovery@recommended_authors_follow", ((BaseBindingActivity)mContext).mEventLocationPre ),
                  new HttpCallback<HttpResult<CommonExpResult>>() {
                      @Override
                      public void onComplete() {
                          super.onComplete();
                          // Closes the loading dialog opened before the request.
                          mView.closeLoadingDialog();
                      }

                      @Override
                      public void onError(Throwable e) {
                          // ErrorMessages turns the throwable into display text; when that text is
                          // empty, the generic follow-failure message is shown instead.
                          String errorMsg = ErrorMessages.error(mContext, e);
                          mView.showIconToastError(TextUtils.isEmpty(errorMsg)
                                  ? mContext.getString(R.string.toast_follows_fail_please_retry) : errorMsg);
                      }

                      @Override
                      public void onErrorMessage(int code, String msg) {
                          // The server error code is not looked at: any non-empty message is shown
                          // as it is, otherwise the generic failure text.
                          mView.showIconToastError(TextUtils.isEmpty(msg)
                                  ? mContext.getString(R.string.toast_follows_fail_please_retry) : msg);
                      }

                      @Override
                      public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                          // A false success flag counts as a failure even when a body arrived, and
                          // the list item is left unchanged.
                          if (success) {
                              // The experience tip is used only when the body carries an xp object
                              // with its toast flag set; its score string is inserted into the
                              // formatted tip, and UserExpChangeEvent lets other listeners refresh
                              // the user's experience.
                              if (result != null
                                      && result.getResult() != null
                                      && result.getResult().getXp() != null
                                      && result.getResult().getXp().isToast()) {
                                  mView.showIconToastOk(String.format(
                                          mContext.getString(R.string.toast_exp_follow_author_tips),
                                          result.getResult().getXp().getScoreStr()));
                                  EventBusHelper.getInstance().post(new UserExpChangeEvent());
                              } else {
                                  mView.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                              }
                              // true, true tells the view the call succeeded and the author is now
                              // followed; the event carries the uid so screens outside this list
                              // can update the same author.
                              mView.updateFollowState(true, true, position);
                              EventBusHelper.getInstance().post(new ChangeFollowUserEvent(uid, true));
                          } else {
                              mView.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                          }
                      }
                  });
        }

        /**
         * 取消关注
         *
         * @param uid 作者id
         * @param position 作者所处列表位置
         */
        public void unfollowAuthor(final int uid, final int position) {
            // Mirrors followAuthor step for step, with the unfollow API, the unfollow strings and
            // false as the new follow state.
            EventTrackingHelper.newInstance(mContext)
                    .updatePageLastEventLocation(
                            getActivity(), "home::discovery@recommended_authors_follow");
            mView.showLoadingDialog(mContext.getString(R.string.loading_un_follows));
            parse(RelationshipApiManager.getInstance().getApis().unFollowUserOld(
                    uid, "home::discovery@recommended_authors_follow",
                    ((BaseBindingActivity)mContext).mEventLocationPre ),
                  new HttpCallback<HttpResult<CommonExpResult>>() {
                      @Override
                      public void onComplete() {
                          super.onComplete();
                          mView.closeLoadingDialog();
                      }

                      @Override
                      public void onError(Throwable e) {
                          String error = ErrorMessages.error(mContext, e);
                          mView.showIconToastError(
                                  TextUtils.isEmpty(error) ? mContext.getString(R.string.toast_un_follows_fail_please_retry)
                                          : error);
                      }

                      @Override
                      public void onErrorMessage(int code, String msg) {
                          mView.showIconToastError(TextUtils.isEmpty(msg)
                                  ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : msg);
                      }

                      @Override
                      public void onNext(HttpResult<CommonExpResult> result, boolean success) {
                          if (success) {
                              if (result != null
                                      && result.getResult() != null
                                      && result.getResult().getXp() != null
                                      && result.getResult().getXp().isToast()) {
                                  mView.showIconToastOk(String.format(
                                          mContext.getString(R.string.toast_exp_cancel_follow_author_tips),
                                          result.getResult().getXp().getScoreStr()));
                                  EventBusHelper.getInstance().post(new UserExpChangeEvent());
                              } else {
                                  mView.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                              }
                              // true, false means the call succeeded and the author at position is
                              // now unfollowed.
                              mView.updateFollowState(true, false, position);
                              EventBusHelper.getInstance().post(new ChangeFollowUserEvent(uid, false));
                          } else {
                              mView.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                          }
                      }
                  });
        }

        /**
         * 加载推荐作者
         */
        public void loadRecommendAuthors() {
            // Unlike the follow calls, this shows no loading dialog and ignores the success flag:
            // whatever list the body holds, including null or empty, is passed on.
            parse(RelationshipApiManager.getInstance().getApis().getRecommendUnFollowAuthors(),
                    new HttpCallback<HttpResult<List<RecommendAuthorEntity>>>() {

                        @Override
                        public void onNext(HttpResult<List<RecommendAuthorEntity>> result, boolean success) {
                            if (result != null) {
                                mView.showRecommendAuthors(result.getResult());
                            } else {
                                mView.showRecommendAuthors(null);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Both failure paths hand the view null, the same value it gets for a
                            // missing body.
                            mView.showRecommendAuthors(null);
                        }

                        @Override
                        public void onErrorMessage(int code, String msg) {
                            mView.showRecommendAuthors(null);
                        }
                    });
        }

        /**
         * 加载每日热文
         */
        public void loadDailyNews() {
            // The success flag is forwarded with the body, so the view decides how to treat a
            // failed reply; network and server errors pass false with null.
            parse(RecommendApiManager.getInstance().getApis().getDailyNews(), new HttpCallback<HttpResult<DailyNewsEntity>>() {
                @Override
                public void onNext(HttpResult<DailyNewsEntity> result, boolean success) {
                    mView.showDailyNews(success, result.getResult());
                }

                @Override
                public void onError(Throwable e) {
                    mView.showDailyNews(false, null);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showDailyNews(false, null);
                }
            });
        }

        /**
         * 加载排行榜
         */
        public void loadRankList() {
            // Only the last-week user list from the ranking reply reaches the view; a false
            // success flag or a missing body sends null instead.
            parse(QuestionApiManager.getInstance().getApis().getRankIng(), new HttpCallback<HttpResult<RankListEntity>>() {
                @Override
                public void onNext(HttpResult<RankListEntity> result, boolean success) {
                    if (success && result.getResult() != null) {
                        mView.showRankList(result.getResult().getLastWeekUserList());
                    } else {
                        mView.showRankList(null);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    mView.showRankList(null);
                }

                @Override
                public void onErrorMessage(int code, String msg) {
                    mView.showRankList(null);
                }
            });
        }
    }
}
