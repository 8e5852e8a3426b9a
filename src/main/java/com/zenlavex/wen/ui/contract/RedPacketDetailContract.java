/*
 * Backs the red-packet reward detail screen with a presenter and its view interface. The presenter
 * sends three requests through QuestionApiManager and turns each reply into calls on
 * RedPacketDetailView. checkReward2 asks whether an unclaimed reward exists and reports it through
 * updateRewardState. loadRewardInfo fetches the detail for a reward id. receiveReward claims a
 * reward, shows the returned detail and then posts a UserStatusChangedEvent on the EventBus. Every
 * callback works on the mView and mContext fields inherited from BasePresenter.
 */
package com.zenlavex.wen.ui.contract;

import android.text.TextUtils;

import com.zenlavex.basic.base.BasePresenter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.http.api.HttpCallback;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.entity.question.UnReceiveRewardInfoEntity;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.wen.R;

public class RedPacketDetailContract {

    public static class Presenter extends BasePresenter<RedPacketDetailView> {
        public Presenter(RedPacketDetailView mView) {
            super(mView);
        }

        /**
         * Reports whether a reward can be claimed. A server error message gives
         * updateRewardState(false, true), and a thrown error gives (false, false). The second
         * argument is false only when the request itself failed.
         */
        public void checkReward2() {
            parse(QuestionApiManager.getInstance().getApis()
                            .checkReward(),
                    new HttpCallback<HttpResult<UnReceiveRewardInfoEntity>>() {
                        @Override
                        public void onErrorMessage(int errCode, String errMessage) {
                            mView.updateRewardState(false, true);
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            mView.updateRewardState(false, false);
                        }

                        @Override
                        public void onNext(HttpResult<UnReceiveRewardInfoEntity> detail, boolean success) {
                            // The reward is passed to showUnReceivedReward before the state is
                            // decided, so the view can show it even when it cannot be claimed.
                            if (detail.getResult() != null && detail.getResult().getRewardInfo() != null) {
                                mView.showUnReceivedReward(detail.getResult().getRewardInfo());
                                // The id alone decides claimability: id 5 gives (true, true),
                                // while id 0 or a negative id gives (false, true).
                                if (detail.getResult().getRewardInfo().getId() > 0) {
                                    mView.updateRewardState(true, true);
                                } else {
                                    mView.updateRewardState(false, true);
                                }
                            }
                        }
                    });
        }

        /**
         * Opens a loading dialog and then fetches the detail for rewardId. The whole detail goes
         * to showRewardDetail, and its reward info, when present, also goes to showRewardInfo2.
         */
        public void loadRewardInfo(String rewardId) {
            mView.showLoadingDialog("获取数据中...");
            parse(QuestionApiManager.getInstance().getApis()
                            .showRewardInfo(rewardId),
                    new HttpCallback<HttpResult<RewardInfoDetailEntity>>() {
                        @Override
                        public void onErrorMessage(int errCode, String errMessage) {
                            // An empty server message falls back to the request_data_empty string,
                            // so the toast never shows blank text.
                            mView.showIconToastError(TextUtils.isEmpty(errMessage) ? mContext.getString(R.string.request_data_empty) : errMessage);
                        }

                        @Override
                        public void onNext(HttpResult<RewardInfoDetailEntity> detail, boolean success) {
                            if (detail.getResult() != null) {
                                mView.showRewardDetail(detail.getResult());
                                // A detail without reward info is still shown through
                                // showRewardDetail before the warning toast appears.
                                if (detail.getResult() != null && detail.getResult().getRewardInfo() != null) {
                                    mView.showRewardInfo2(detail.getResult().getRewardInfo());
                                } else {
                                    mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                                }
                            } else {
                                mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                            }
                        }
                    });
        }

        /**
         * Claims the reward with the given id, sending a fixed source tag and the activity's
         * mEventLocationPre with the request. The cast means mContext must be a
         * BaseBindingActivity, or a ClassCastException is thrown before any request is made.
         */
        public void receiveReward(int rewardId) {
            mView.showLoadingDialog("领取中...");
            parse(QuestionApiManager.getInstance().getApis()
                            .getReward(rewardId,
                                    "wen::redpacket_detail@reward_redpacket",
                                    ((BaseBindingActivity) mContext).mEventLocationPre),
                    new HttpCallback<HttpResult<RewardInfoDetailEntity>>() {
                        @Override
                        public void onErrorMessage(int errCode, String errMessage) {
                            // A server error only shows the raw message and leaves the reward
                            // state unchanged.
                            mView.showToast(errMessage);
                        }

                        @Override
                        public void onNext(HttpResult<RewardInfoDetailEntity> detail, boolean success) {
                            if (detail.getResult() != null) {
                                mView.showRewardDetail(detail.getResult());
                                // 通知全局刷新用户状态
                                EventBusHelper.getInstance().post(new UserStatusChangedEvent());
                            } else {
                                mView.showIconToastWarning(mContext.getString(R.string.request_data_empty));
                            }
                            // Runs after both branches, so any reply, even one without a result,
                            // marks the reward as no longer claimable.
                            mView.updateRewardState(false, false);
                        }
                    });
        }
    }

    public interface RedPacketDetailView extends BaseView {
        void showRewardDetail(RewardInfoDetailEntity detail);

        void showRewardInfo2(RewardInfoDetailEntity.RewardInfoBean rewardInfo);

        /**
         * canReceive enables claiming. isComplete is false only when checkReward2's request could
         * not be completed, and receiveReward passes false here as well.
         */
        void updateRewardState(boolean canReceive, boolean isComplete);

        void showUnReceivedReward(UnReceiveRewardInfoEntity.RewardInfoBean rewardInfo);
    }
}
