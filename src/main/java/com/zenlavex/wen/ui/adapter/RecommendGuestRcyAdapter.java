/*
 * Binds recommended-guest cards for an activity page and lets the user follow or unfollow each
 * guest from the card. convert fills name, department, avatar and a follow button styled by the
 * item's follow flag, sets margins by position, and wires the button to onFollowClick. After a
 * login check, toggleFollow calls the follow or unfollow API and, on an ok reply, flips the item's
 * flag, restyles that same button and posts ChangeFollowUserEvent with the uid and new state.
 * Every toast goes through the toaster passed in.
 */
package com.zenlavex.wen.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.BaseView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.common.api.manager.RelationshipApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.QuesActivityListEntity;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.wen.R;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 运营活动页面，推荐作者适配器
 */
public class RecommendGuestRcyAdapter extends BaseAdapter<QuesActivityListEntity.GuestListBean> {

    /**
     * Receives every success, experience and failure toast for both follow directions.
     */
    private final BaseView toaster;

    /**
     * Both observers in toggleFollow call toaster without a null check, so it must be non-null
     * before any follow reply arrives.
     */
    public RecommendGuestRcyAdapter(RecyclerView recyclerView, @Nullable List<QuesActivityListEntity.GuestListBean> data, BaseView toaster) {
        super(recyclerView, R.layout.item_common_recommend_follow_author, data);

        this.toaster = toaster;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuesActivityListEntity.GuestListBean item) {
        // Null entries bind nothing.
        if (null == item) {
            return;
        }
        // These styles must match what toggleFollow's observers apply after a reply (已关注 on the
        // weak fill, +关注 on the sky-blue shape), so a later rebind looks the same as the in-place
        // update.
        helper.setText(R.id.tv_author_name, item.getUName())
                .setText(R.id.tv_author_desc, item.getUDep())
                .setGone(R.id.tv_new_author_tag, false)
                .setText(R.id.tv_follow_author, item.isFollow() ? "已关注" : "+关注")
                .setTextColor(R.id.tv_follow_author, ContextCompat.getColor(mContext, item.isFollow() ? R.color.text_weak : R.color.text_default))
                .setBackgroundRes(R.id.tv_follow_author, item.isFollow() ? R.drawable.shape_lv_weak_fill2_radius12 : R.drawable.shape_skyblue_strong_radius14);
        CircleImageView civ_author_avatar = helper.getView(R.id.civ_author_avatar);
        ImageLoaderUtils.loadImage(item.getUAvatar(), civ_author_avatar, R.drawable.ic_default_avatar);
        // Margins are rewritten on every bind because holders move between positions; top and
        // bottom are always 6dp, converted to pixels.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        params.topMargin = DensityUtils.dip2px(mContext, 6.0F);
        params.bottomMargin = DensityUtils.dip2px(mContext, 6.0F);
        // Only the last item gets a 12dp right margin. With three items, positions 0 and 1 get 6/6
        // and position 2 gets 6 left and 12 right. With a single item, position 0 is also the
        // last, but this branch wins, so it keeps 6dp.
        if (helper.getLayoutPosition() == 0) {
            params.leftMargin = DensityUtils.dip2px(mContext, 6.0F);
            params.rightMargin = DensityUtils.dip2px(mContext, 6.0F);
        } else if (getData().size() - 1 == helper.getLayoutPosition()) {
            params.leftMargin = DensityUtils.dip2px(mContext, 6.0F);
            params.rightMargin = DensityUtils.dip2px(mContext, 12.0F);
        } else {
            params.leftMargin = DensityUtils.dip2px(mContext, 6.0F);
            params.rightMargin = DensityUtils.dip2px(mContext, 6.0F);
        }
        // Reattached on each bind so the listener captures the current item and holder.
        helper.getView(R.id.tv_follow_author).setOnClickListener(v -> onFollowClick(item, helper, v));
    }

    /**
     * Nothing is sent unless PmAppUtils.isLogin returns true.
     */
    private void onFollowClick(QuesActivityListEntity.GuestListBean item, BaseViewHolder helper, View v) {
        if (PmAppUtils.isLogin(mContext, true)) {
            toggleFollow(item, helper);
        }
    }

    /**
     * 关注或取消关注
     */
    private void toggleFollow(QuesActivityListEntity.GuestListBean item, BaseViewHolder helper) {
        // The button is captured here and restyled directly by the observer when the reply
        // arrives, without rebinding the row.
        TextView tv_follow_author = helper.getView(R.id.tv_follow_author);
        // The direction comes from the flag at click time. Integer.parseInt throws
        // NumberFormatException for a non-numeric uid before any request. mContext must be both a
        // BaseBindingActivity and a LifecycleOwner, or the casts throw. The call runs on the io
        // scheduler, results arrive on the main thread, and the subscription is disposed at
        // ON_DESTROY.
        if (item.isFollow()) {
            RelationshipApiManager.getInstance().getApis().unFollowUserOld(Integer.parseInt(item.getUid()),
                    "wen::activity_list@guests_follow",
                    ((BaseBindingActivity) this.mContext).mEventLocationPre).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider((LifecycleOwner) this.mContext).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(new DisposableObserver<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onError(@NotNull Throwable e) {
                            // When ErrorMessages.error yields an empty message, the
                            // unfollow-failure string is shown instead.
                            String message = ErrorMessages.error(mContext, e);
                            toaster.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_un_follows_fail_please_retry) : message);
                        }

                        @Override
                        public void onNext(@NotNull HttpResult<CommonExpResult> model) {
                            // A null reply or one failing isOk leaves the item and button
                            // unchanged and only shows an error toast.
                            if (null != model && model.isOk(mContext)) {
                                // When the reply carries an experience entry flagged for toasting,
                                // its score fills the format placeholder and UserExpChangeEvent is
                                // posted; otherwise a plain success toast is shown.
                                if (null != model.getResult() && null != model.getResult().getXp() && model.getResult().getXp().isToast()) {
                                    String score = model.getResult().getXp().getScoreStr();
                                    toaster.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_cancel_follow_author_tips), score));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    toaster.showIconToastOk(mContext.getString(R.string.toast_un_follows_success));
                                }
                                // Clearing the flag on the item itself means a later rebind or
                                // click sees the unfollowed state.
                                item.setFollow(false);
                                tv_follow_author.setText("+关注");
                                tv_follow_author.setTextColor(ContextCompat.getColor(mContext, R.color.text_default));
                                tv_follow_author.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_skyblue_strong_radius14));
                                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(Integer.parseInt(item.getUid()), false));
                            } else {
                                toaster.showIconToastError(mContext.getString(R.string.toast_un_follows_fail_please_retry));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // Only the follow path records the page's last event location, and only when the
            // context is an Activity.
            if (mContext instanceof Activity) {
                EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation((Activity) mContext, "wen::activity_list@guests_follow");
            }
            RelationshipApiManager.getInstance().getApis().followUserOld(Integer.parseInt(item.getUid()),
                    "wen::activity_list@guests_follow",
                    ((BaseBindingActivity) this.mContext).mEventLocationPre).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider((LifecycleOwner) this.mContext).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(new DisposableObserver<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onError(@NotNull Throwable e) {
                            String message = ErrorMessages.error(toaster.getContext(), e);
                            toaster.showToast(TextUtils.isEmpty(message) ? mContext.getString(R.string.toast_follows_fail_please_retry) : message);
                        }

                        @Override
                        public void onNext(@NotNull HttpResult<CommonExpResult> model) {
                            // Mirrors the unfollow branch with the follow strings and styles; the
                            // flag becomes true and ChangeFollowUserEvent carries true.
                            if (null != model && model.isOk(mContext)) {

                                if (null != model.getResult() && null != model.getResult().getXp() && model.getResult().getXp().isToast()) {
                                    String score = model.getResult().getXp().getScoreStr();
                                    toaster.showIconToastOk(String.format(mContext.getString(R.string.toast_exp_follow_author_tips), score));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                } else {
                                    toaster.showIconToastOk(mContext.getString(R.string.toast_follows_success));
                                }
                                item.setFollow(true);
                                tv_follow_author.setText("已关注");
                                tv_follow_author.setTextColor(ContextCompat.getColor(mContext, R.color.text_weak));
                                tv_follow_author.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_lv_weak_fill2_radius12));

                                EventBusHelper.getInstance().post(new ChangeFollowUserEvent(Integer.parseInt(item.getUid()), true));
                            } else {
                                toaster.showIconToastError(mContext.getString(R.string.toast_follows_fail_please_retry));
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }
}
