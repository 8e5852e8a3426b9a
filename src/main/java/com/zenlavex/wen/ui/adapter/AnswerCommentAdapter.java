/*
 * Feeds an ExpandableStickyListHeadersListView of answers to a question. Each answer gets a sticky
 * header row (avatar, name, badges, like button) and a content row that shows either rich text or
 * a voice clip with up to three images, plus a tag, the first few replies and an action bar. The
 * hosting activity fills it through setAnswers, appendAnswers and the setters, and most actions
 * are handed back to it by casting to QuesAnswerDetailActivity. Likes and deletions call the
 * question API directly through RxJava, bound to the activity's destruction. Voice playback is a
 * small state machine shared by all rows: audioState, playingPosition and progressMap together
 * decide whether a row shows playing, paused or idle each time it is bound.
 */
package com.zenlavex.wen.ui.adapter;

import com.zzhoujay.richtext.callback.SimpleImageFixCallback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemLongClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.AnswerCommentListBean;
import com.zenlavex.common.entity.question.ReplyListBean;
import com.zenlavex.common.event.question.DeleteAnswerEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.PlayAudioUtils;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ItemAnswerOperationBinding;
import com.zenlavex.wen.databinding.ItemDetailAnswerContentBinding;
import com.zenlavex.wen.databinding.ItemDetailAnswerHeaderBinding;
import com.zenlavex.wen.databinding.ItemQuestionAnswerContentBinding;
import com.zenlavex.wen.ui.act.QuesAnswerDetailActivity;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.RichText;

import org.jetbrains.annotations.NotNull;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import se.emilsjolander.stickylistheaders.ExpandableStickyListHeadersListView;
import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import app.config.ResponseCode;

/**
 * Rows are indexed by their position in answers, and that same index is the header's item
 * position, the key in progressMap and viewHolders, and the value of playingPosition, so all
 * playback and guide state refers to list positions, not answer ids.
 */
public class AnswerCommentAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    private final Context context;
    private final BaseBindingActivity activity;
    private final List<AnswerCommentListBean> answers;
    /**
     * Used to turn adapter positions into on-screen children of the wrapped ListView and to scroll
     * that list for the share guide.
     */
    private final ExpandableStickyListHeadersListView listView;

    /**
     * The context is later cast to BaseBindingActivity and LifecycleOwner when a request or an
     * image preview starts, so it must be an activity that is both.
     */
    public AnswerCommentAdapter(Context context, BaseBindingActivity activity, ExpandableStickyListHeadersListView listView) {
        this.context = context;
        this.activity = activity;
        this.listView = listView;
        this.answers = new ArrayList<>();
        audioPlayer = PlayAudioUtils.getInstance();
    }

    /**
     * Receives the edit/manage click; while it is null that click does nothing.
     */
    private OnAnswerActionListener onAnswerActionListener;

    /**
     * When true, every content row shows the edit/manage button; it is read at bind time, so a
     * change shows after the next rebind.
     */
    private boolean canManage;
    /**
     * -1 means nothing loaded or playback reset, 0 means paused with progress kept, 1 means
     * playing; showPlayingState sets 1 and resetAudioPlayback sets -1 or 0.
     */
    private int audioState = -1;
    /**
     * Adapter position of the clip that is playing or paused, or -1; it is only set once the
     * player reports ready, so a row stays idle while its clip is still loading.
     */
    private int playingPosition = -1;
    /**
     * Passed unchanged as isAllowAudio when the answer editor is opened.
     */
    private int audioFlag;
    /**
     * Last reported playback percent per adapter position; setAnswers seeds 0 for each row,
     * appended rows get no entry and getProgress treats a missing entry as 0.
     */
    private final Map<Integer, Integer> progressMap = new HashMap<>();
    private final PlayAudioUtils audioPlayer;
    /**
     * Content holder most recently bound for each position, overwritten on every bind; used to
     * find the share button of a liked row and of row 0.
     */
    private final SparseArray<ContentViewHolder> viewHolders = new SparseArray<>();
    /**
     * When true, finishing the rich text of row 0 starts the own-answer share guide once;
     * startPendingGuide clears it.
     */
    private boolean pendingScroll;

    /**
     * Null or empty lists are ignored; existing positions stay the same, so playback state for
     * rows already shown stays valid.
     */
    public void appendAnswers(List<AnswerCommentListBean> answerList) {
        if (ListUtils.isEmpty(answerList)) return;
        answers.addAll(answerList);
        notifyDataSetChanged();
    }

    /**
     * Header views are recycled through the HeaderViewHolder kept in the view's tag; one header
     * layout serves every row.
     */
    @Override
    public View getHeaderView(int itemPosition, View convertView, ViewGroup parent) {
        ItemDetailAnswerHeaderBinding binding2;
        HeaderViewHolder holder;
        if (convertView == null) {
            binding2 = ItemDetailAnswerHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding2.getRoot();
            holder = new HeaderViewHolder(binding2);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }
        LogUtils.log("itemPosition-----getHeaderView:" + itemPosition);
        bindHeader(holder, itemPosition);
        return convertView;
    }

    @Override
    public long getHeaderId(int itemPosition) {
        // Uses the answer id as header id, so the sticky list starts a new header for every answer
        // with a distinct id; a position past the end yields 0 instead of throwing.
        return getCount() > itemPosition ? answers.get(itemPosition).getId() : 0;
    }


    @Override
    public View getView(int itemPosition, View convertView, ViewGroup parent) {
        ItemDetailAnswerContentBinding binding;
        ContentViewHolder holder;
        if (convertView == null) {
            binding = ItemDetailAnswerContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            holder = new ContentViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ContentViewHolder) convertView.getTag();
        }
        bindContent(holder, itemPosition);
        return convertView;
    }

    /**
     * Replaces all rows and resets each position's saved audio progress to 0; a null or empty list
     * leaves the adapter empty. Example: three answers give progressMap entries 0, 1 and 2, each
     * 0.
     */
    public void setAnswers(List<AnswerCommentListBean> answerList) {
        answers.clear();
        if (!ListUtils.isEmpty(answerList)) {
            answers.addAll(answerList);
        }
        if (!ListUtils.isEmpty(answers)) {
            for (int i = 0; i < answers.size(); i++) {
                progressMap.put(i, 0);
            }
        }
        notifyDataSetChanged();
    }

    private void bindHeader(HeaderViewHolder holder, int itemPosition) {
        // Out-of-range positions leave the recycled header untouched.
        if (itemPosition >= answers.size()) return;
        AnswerCommentListBean answer = answers.get(itemPosition);
        String avatarUrl = answer.getUavatar();
        // Avatar URLs containing Chinese characters are converted with StringUtils.utf8ToGb2312
        // before loading; others load as given, with the default avatar as placeholder.
        if (avatarUrl != null && StringUtils.isContainChinese(avatarUrl)) {
            avatarUrl = StringUtils.utf8ToGb2312(avatarUrl);
        }
        ImageLoaderUtils.loadImage(avatarUrl, holder.avatar, R.drawable.ic_default_avatar);
        holder.avatar.setOnClickListener(v -> openAnswererProfile(answer, v));
        holder.nameLayout.setOnClickListener(v -> openAnswererName(answer, v));
        holder.nameText.setText(answer.getUname());
        holder.departmentText.setText(answer.getUdep());
        holder.departmentText.setVisibility(TextUtils.isEmpty(answer.getUdep()) ? View.GONE : View.VISIBLE);
        //标签数据
        UserBadgeUtils.showUserTags(context, answer.getTags(), holder.tagsLayout);
        //点赞数据
        holder.praiseCountText.setText(String.valueOf(answer.getPraiseCount()));
        // The selected state drives the liked styling of the count, icon and layout, and the
        // icon's text switches between the filled and outline glyph strings.
        holder.praiseCountText.setSelected(answer.isHasPraise());
        holder.praiseIcon.setSelected(answer.isHasPraise());
        holder.praiseIcon.setText(context.getString(answer.isHasPraise() ? R.string.ic_common_good_fill : R.string.ic_common_good));
        holder.praiseLayout.setSelected(answer.isHasPraise());
        // The click captures this position so the like flow can look up the content row's holder
        // for the share guide.
        holder.praiseLayout.setOnClickListener(v -> onPraiseClick(answer, holder, itemPosition, v));

    }

    private void bindContent(ContentViewHolder holder, int itemPosition) {
        // Records the holder under its position first, then branches on the answer type: 0 renders
        // rich text, 1 renders a voice clip, and any other type hides text, audio and images.
        viewHolders.put(itemPosition, holder);
        AnswerCommentListBean answer = answers.get(itemPosition);
        if (getItemViewType(itemPosition) == 0) {//文字回复
            bindTextAnswer(holder, itemPosition, answer);

        } else if (getItemViewType(itemPosition) == 1) {//语音回复
            bindAudio(holder, itemPosition, answer);
        } else {
            holder.contentView.setVisibility(View.GONE);
            holder.audioLayout.setVisibility(View.GONE);
            holder.imagesLayout.setVisibility(View.GONE);
        }
        //是否为优质或最佳回答
        if (1 == answer.getIsBestComment()) {//最佳回答
            holder.tagLayout.setBackgroundResource(R.drawable.shape_red_weakest_radius6);
            holder.tagIcon.setImageResource(R.drawable.ic_best_answer);
            holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.red_FE474B));
            holder.tagLabel.setTextColor(ContextCompat.getColor(context, R.color.red_FE474B));
            holder.tagLabel.setText("最佳回答");
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else if (1 == answer.getIsRecommend()) {//优质回答
            holder.tagLayout.setBackgroundResource(R.drawable.shape_yellow_weakest_radius6);
            holder.tagIcon.setImageResource(R.drawable.ic_quality_answer);
            holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.yellow_orange));
            holder.tagLabel.setTextColor(ContextCompat.getColor(context, R.color.yellow_orange));
            holder.tagLabel.setText("优质回答");
            holder.tagLayout.setVisibility(View.VISIBLE);
        } else {
            holder.tagLayout.setVisibility(View.GONE);
        }

        holder.modifyTimeText.setText(answer.getModifyTimeStr());
        // Edit button visibility follows canManage for every row; a click forwards the answer to
        // onAnswerActionListener.
        if (canManage) {
            holder.editLayout.setVisibility(View.VISIBLE);
            holder.editLayout.setOnClickListener(v -> onManageClick(answer, v));
        } else {
            holder.editLayout.setVisibility(View.GONE);
        }

        // 评论部分展示
        bindReplies(holder, answer);
        // Favorited answers use the orange color; the label shows the favorite count, or the word
        // 收藏 when the count is 0 or less.
        holder.favoriteIcon.setTextColor(ContextCompat.getColor(context, answer.isHasAttention() ? R.color.orange_ultrastrong : R.color.text_medium));
        holder.favoriteText.setTextColor(ContextCompat.getColor(context, answer.isHasAttention() ? R.color.orange_ultrastrong : R.color.text_medium));
        holder.favoriteText.setText(answer.getAttentionCount() > 0 ? String.valueOf(answer.getAttentionCount()) : "收藏");
        holder.favoriteLayout.setOnClickListener(v -> onFavoriteClick(answer, holder, v));
        holder.shareLayout.setOnClickListener(v -> onShareClick(answer, v));
        holder.moreButton.setOnClickListener(v -> onMoreClick(answer, itemPosition, v));
        // Only the last row hides its divider, using INVISIBLE so its space is kept; with 5 rows,
        // position 4 hides it.
        if (holder.divider != null) {
            if (itemPosition >= getCount() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows the labels as a bottom sheet; the chosen label, not its index, decides the action in
     * onOperationSelected.
     */
    private void showOperationDialog(List<String> operationList, AnswerCommentListBean answer, int itemPosition) {
        new PmDialog.Builder(activity).showBottomOperationDialog(operationList, (item, position) -> onOperationSelected(answer, itemPosition, item, position));
    }

    /**
     * Attaches click and long-press handling to a freshly created reply adapter. Profile links
     * work without login. Delete and reply need login, and reply is refused when the reply config
     * state is 2. Both are carried out only when the host is a QuesAnswerDetailActivity.
     */
    private void setReplyListeners(QuesAnswerReplyAdapter replyAdapter, AnswerCommentListBean answer) {
        replyAdapter.setOnItemChildClickListener(new ChildClickListener<QuesAnswerReplyAdapter, ReplyListBean>() {
            @Override
            protected void handleItemChildClick(QuesAnswerReplyAdapter adapter, View view, int viewId, int position, ReplyListBean bean) {
                if (viewId == R.id.civ_reply_avatar || viewId == R.id.tv_reply_name1) {
                    EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "wen::question_detail@answer_replyer");
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", bean.getUid());
                } else if (viewId == R.id.tv_reply_name2) {
                    EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "wen::question_detail@answer_replyer");
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", bean.getReply2Uid());
                } else if (PmAppUtils.checkLogin(context)) {
                    if (viewId == R.id.tv_delete) {
                        if (activity instanceof QuesAnswerDetailActivity) {
                            ((QuesAnswerDetailActivity) activity).deleteReply(bean.getId());
                        }
                    } else if (viewId == R.id.tv_go_reply) {
                        if (CommonConfigCheckHelper.getInstance().getReplyAnswerState() == 2) {
                            activity.showIconToastWarning(context.getString(R.string.toast_config_ban));
                            return;
                        }

                        // The reply input targets this reply: question id, answer id, the
                        // replier's uid, the reply id and the replier's name.
                        if (PmAppUtils.checkLogin(context) && activity != null && activity instanceof QuesAnswerDetailActivity) {
                            ((QuesAnswerDetailActivity) activity).showReplyInput(answer.getQuestionId(), String.valueOf(answer.getId()), String.valueOf(bean.getUid()), String.valueOf(bean.getId()), bean.getUName());
                        }
                    }
                }
            }
        });
        replyAdapter.setOnItemLongClickListener(new ItemLongClickListener<QuesAnswerReplyAdapter, ReplyListBean>() {
            @Override
            protected boolean handleItemLongClick(QuesAnswerReplyAdapter adapter, View view, int position, ReplyListBean bean) {
                // Returning true marks the long press as handled.
                showReplyOperations(bean);
                return true;
            }
        });
    }

    /**
     * Starts the clip at getProgress(playingPosition). That is 0 for a new clip, since
     * playingPosition is -1 then, or the saved percent when resuming the paused row.
     * playingPosition is set only when the player is ready. End, error and a progress of 100 all
     * reset the row to idle and re-enable the button that onAudioClick disabled.
     */
    private void playAudio(ContentViewHolder holder, int position, AnswerCommentListBean answer) {
        audioPlayer.playToUrl(context, answer.getRecordAudio().getUrl(), getProgress(playingPosition), new PlayAudioUtils.AudioControlListener() {
            @Override
            public void onAudioControllerReady(MediaPlayer mediaPlayer) {
                playingPosition = position;
                AnswerCommentAdapter.this.showPlayingState(holder, position);
                holder.audioButton.setEnabled(true);
            }

            @Override
            public void onEndPlay() {
                audioPlayer.playEndOrFail(true);
                AnswerCommentAdapter.this.resetAudioPlayback(true, holder, false);
                playingPosition = -1;
                holder.audioButton.setEnabled(true);
            }

            @Override
            public void onPlayError() {
                audioPlayer.playEndOrFail(true);
                AnswerCommentAdapter.this.resetAudioPlayback(true, holder, false);
                playingPosition = -1;
                holder.audioButton.setEnabled(true);
            }

            @Override
            public void updatePlayingProgress(int percent, int currentPosition, int duration) {
                if (null != holder) {
                    holder.audioButton.setEnabled(true);
                    // Progress from a clip that is no longer the playing one is ignored, so a late
                    // callback cannot move another row's bar.
                    if (playingPosition == position) {
                        // A percent of 100 or more is handled like the end of playback.
                        if (percent >= 100) {
                            audioPlayer.playEndOrFail(true);
                            AnswerCommentAdapter.this.resetAudioPlayback(true, holder, false);
                            playingPosition = -1;
                        } else {
                            holder.audioProgress.setProgress(percent);
                            // Saved per position so a rebind or a resume starts from here.
                            progressMap.put(playingPosition, percent);
                        }
                    }
                }
            }
        });
    }

    /**
     * With reset true the playing row returns to idle: progress 0, text 点击收听, its progressMap
     * entry 0, playingPosition -1 and audioState -1. With reset false it pauses: text 点击继续,
     * progress and playingPosition kept, audioState 0. With useVisibleItem the row for
     * playingPosition is looked up among visible children, because the passed holder belongs to
     * another row; if that row is off screen, only the state changes.
     */
    private void resetAudioPlayback(boolean reset, ContentViewHolder holder, boolean useVisibleItem) {
        if (playingPosition >= 0 && listView != null) {
            if (useVisibleItem) {
                View view = getListChildForPosition(playingPosition);
                if (view != null && view.getTag() instanceof ContentViewHolder) {
                    ContentViewHolder holder1 = (ContentViewHolder) view.getTag();
                    if (holder1 != null) {
                        if (reset) {
                            holder1.audioProgress.setProgress(0);
                            holder1.audioText.setText("点击收听");
                        } else {
                            holder1.audioText.setText("点击继续");
                        }
                        // The playing GIF is stopped and replaced by the static play icon.
                        if (holder1.audioGif.getDrawable() != null && holder1.audioGif.getDrawable() instanceof GifDrawable) {
                            ((GifDrawable) holder1.audioGif.getDrawable()).stop();
                            holder1.audioGif.setImageResource(R.drawable.play_audio);
                        }
                    }
                }
            } else if (holder != null) {
                if (reset) {
                    holder.audioProgress.setProgress(0);
                    holder.audioText.setText("点击收听");
                } else {
                    holder.audioText.setText("点击继续");
                }
                if (holder.audioGif.getDrawable() != null && holder.audioGif.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) holder.audioGif.getDrawable()).stop();
                    holder.audioGif.setImageResource(R.drawable.play_audio);
                }
            }

            if (reset) {
                progressMap.put(playingPosition, 0);
                playingPosition = -1;
            }
        }
        audioState = reset ? -1 : 0;
        // Re-enabled here because onAudioClick disables the button before every action.
        holder.audioButton.setEnabled(true);
    }

    /**
     * Returns 0 for -1, for positions without an entry such as appended rows, and for rows never
     * played.
     */
    private int getProgress(int position) {
        if (position >= 0 && progressMap.containsKey(position)) {
            return progressMap.get(position);
        }
        return 0;
    }

    private View getListChildForPosition(int position) {
        // Maps an adapter position to a child index of the wrapped ListView by adding its header
        // view count and subtracting the first visible position. Example: position 5, one header
        // view and first visible 3 give child index 3.
        int childIndex = position + listView.getWrappedList().getHeaderViewsCount() - listView.getWrappedList().getFirstVisiblePosition();
        return listView.getListChildAt(childIndex);
    }

    /**
     * The order is recommend (if allowed), edit (only for operable text answers, type 0), delete
     * (if operable), and report always last. Example: an operable voice answer that cannot be
     * recommended gets delete and report. These labels must match those compared in
     * onOperationSelected.
     */
    private List<String> buildOperationList(AnswerCommentListBean answer) {
        List<String> operations = new ArrayList<>();
        if (answer.isCanRecommend()) {
            operations.add("推荐答案");
        }
        if (answer.isIsOperate()) {
            // 语音回复不支持修改
            if (answer.getType() == 0) {
                operations.add(context.getString(R.string.edit));
            }
            operations.add(context.getString(R.string.delete));
        }
        operations.add(context.getString(R.string.report));
        return operations;
    }

    /**
     * Shows the share tip bubble, with text chosen by type (1 for the like guide, otherwise the
     * own-answer guide), 37dp left of and 38dp above the share button's screen position. The
     * wobble starts 200 ms later, once the popup is up.
     */
    private void showSharePopup(ContentViewHolder holder, int type) {
        View tipView = LayoutInflater.from(activity).inflate(R.layout.pop_answer_share, null);
        TextView shareTipText = tipView.findViewById(R.id.tv_share_tips);
        if (null != shareTipText) {
            shareTipText.setText(1 == type ? context.getString(R.string.dialog_answer_share_tips1) : context.getString(R.string.dialog_answer_share_tips2));
        }
        PopupWindow popupWindow = new PopupWindow(tipView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置动画出现
        popupWindow.setAnimationStyle(R.style.popup_anim_top_style);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // A transparent background drawable lets the outside-touch setting dismiss the popup.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int[] loc = new int[2];
        holder.shareLayout.getLocationOnScreen(loc);
        popupWindow.showAtLocation(holder.shareIcon, Gravity.NO_GRAVITY, loc[0] - DensityUtils.dip2px(context, 37), loc[1] - DensityUtils.dip2px(context, 38));
        holder.shareLayout.postDelayed(() -> playShareAnimation(holder.shareIcon, popupWindow, tipView, type), 200);
    }

    /**
     * Rotates the share icon back and forth between -10 and 10 degrees for 2500 ms. Then it
     * shrinks the tip bubble to nothing over 600 ms around a point 48dp from its left edge at its
     * bottom, and dismisses the popup when that ends or is cancelled. It also records in the cache
     * that this type's guide was shown; the type 1 flag is what onPraiseClick checks before
     * offering the like guide again.
     */
    private void playShareAnimation(View view, PopupWindow popupWindow, View tipView, int type) {
        if (popupWindow == null) return;
        AnimatorSet animatorSet = new AnimatorSet();
        view.setPivotX(view.getWidth() >> 1);
        view.setPivotY(view.getHeight() >> 1);
        ObjectAnimator scaleXA1 = ObjectAnimator.ofFloat(view, "scaleX", 1, 1.5f);//1
        ObjectAnimator scaleYA1 = ObjectAnimator.ofFloat(view, "scaleY", 1, 1.5f);//1
        scaleXA1.setDuration(200);
        scaleYA1.setDuration(200);
        ObjectAnimator rotationA2 = ObjectAnimator.ofFloat(view, "rotation", 0, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, 0);//2
        rotationA2.setDuration(2500);
        ObjectAnimator scaleXA3 = ObjectAnimator.ofFloat(view, "scaleX", 1.5f, 1);//3
        ObjectAnimator scaleYA3 = ObjectAnimator.ofFloat(view, "scaleY", 1.5f, 1);//3
        scaleXA3.setDuration(200);
        scaleYA3.setDuration(200);
        //稍微过度一下
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.play(rotationA2);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimatorSet animatorSetGone = new AnimatorSet();
                tipView.setPivotX(DensityUtils.dip2px(context, 48));
                tipView.setPivotY(tipView.getHeight());
                ObjectAnimator scaleXA1 = ObjectAnimator.ofFloat(tipView, "scaleX", 1, 0);//1
                ObjectAnimator scaleYA1 = ObjectAnimator.ofFloat(tipView, "scaleY", 1, 0);//1
                animatorSetGone.setDuration(600);
                animatorSetGone.setInterpolator(new DecelerateInterpolator());
                animatorSetGone.play(scaleXA1).with(scaleYA1);
                animatorSetGone.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        popupWindow.dismiss();
                    }
                });
                animatorSetGone.start();

            }
        });
        if (1 == type) {
            PmCacheHelper.getInstance().updateShownGuideQuesPriseAnswerShare(true);
        } else {
            PmCacheHelper.getInstance().updateShownGuideQuesMyselfAnswerShare(true);
        }
    }

    /**
     * Runs only after the user has confirmed. It shows a loading dialog, calls the delete API on
     * the io scheduler with results on the main thread, and drops the result if the activity is
     * destroyed first. On success it posts DeleteAnswerEvent with the answer id; this method does
     * not remove the row from answers itself.
     */
    private void deleteAnswer(AnswerCommentListBean answer, boolean confirmed) {
        if (!confirmed) return;
        activity.showLoadingDialog("删除中...");
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "wen::question_detail@answer_delete");
        QuestionApiManager.getInstance().getApis()
                .deleteAnswer(answer.getQuestionId(), answer.getId(), "wen::question_detail@answer_delete", ((BaseBindingActivity) context).mEventLocationPre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider((LifecycleOwner) context).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new DisposableObserver<HttpResult<CommonExpResult>>() {
                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        activity.closeLoadingDialog();
                        String errorStr = ErrorMessages.error(activity.getApplicationContext(), throwable);
                        activity.showIconToastError(TextUtils.isEmpty(errorStr) ? "删除失败,请稍后重试" : errorStr);
                    }

                    @Override
                    public void onNext(@NotNull HttpResult<CommonExpResult> tHttpResult) {
                        if (tHttpResult.isOk(context)) {
                            EventBusHelper.getInstance().post(new DeleteAnswerEvent(answer.getId()));
                            // When the server asks for an experience toast, the score text is
                            // shown and UserExpChangeEvent is posted; if that text is empty, no
                            // toast appears at all. Without that flag, the plain delete-success
                            // toast is used.
                            if (tHttpResult.getResult().getXp() != null && tHttpResult.getResult().getXp().isToast()) {
                                String scoreStr = tHttpResult.getResult().getXp().getScoreStr();
                                if (!TextUtils.isEmpty(scoreStr)) {
                                    activity.showIconToastOk(String.format(context.getResources().getString(R.string.toast_exp_delete_tips), scoreStr));
                                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                }
                            } else {
                                activity.showIconToastOk(context.getResources().getString(R.string.toast_delete_success_tips));
                            }
                        } else {
                            activity.showIconToastError("删除失败,请重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        activity.closeLoadingDialog();
                    }
                });
    }

    /**
     * Passes all image URLs and the tapped index to the preview screen, with a shared-element
     * transition from the tapped view named by that image's URL; the context cast requires a
     * BaseBindingActivity.
     */
    private void openImagePreview(ImageView view, List<String> images, int position, View v) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation(
                (BaseBindingActivity) context,
                view,
                images.get(position)
        );
        Bundle bundle = new Bundle();
        bundle.putStringArray("StringArray", ListUtils.list2Array(images));
        bundle.putInt("position", position);
        RouterHelper.getInstance().navigate(context, "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", options);
    }

    private void openAnswererProfile(AnswerCommentListBean answer, View v) {
        // Sets the page's last event location to the answerer tag, then opens the answerer's
        // profile by uid.
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "wen::question_detail@answerer");
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", answer.getUid());
    }

    private void openAnswererName(AnswerCommentListBean answer, View v) {
        // Same tag and route as the avatar tap.
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "wen::question_detail@answerer");
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", answer.getUid());
    }

    /**
     * Needs login, and an answer already liked only gets a warning. Otherwise it shows the like
     * image dialog, sends the request and logs an analytics event without waiting for the result.
     * For text answers it also offers the share guide on this row while the like-guide flag is
     * unset; if viewHolders has no holder for the row, showShareGuide does nothing.
     */
    private void onPraiseClick(AnswerCommentListBean answer, HeaderViewHolder holder, int position, View v) {
        if (PmAppUtils.checkLogin(context)) {
            if (answer.isHasPraise()) {
                activity.showIconToastWarning(context.getString(R.string.toast_already_liked));
            } else {
                new PmDialog.Builder(activity).showCustomImgDialog(R.drawable.prise_dialog);
                praiseAnswer(answer, holder);
                UMengHelper.onEvent(context, "quesAnswerDetail_click_answer_like");
                if (!PmCacheHelper.getInstance().isShownGuideQuesPriseAnswerShare()
                        && answer.getType() == 0) {
                    showShareGuide(viewHolders.get(position), 1);
                }
            }
        }
    }

    private void onManageClick(AnswerCommentListBean answer, View v) {
        // Without a listener the click is ignored.
        if (onAnswerActionListener != null) {
            onAnswerActionListener.onAnswerAction(answer.getQuestionId(), answer.getId(), answer.getUname());
        }
    }

    /**
     * Toggles by the current flag: favorited answers are unfavorited and others favorited. The
     * request and view update are done by QuesAnswerDetailActivity with this holder, and nothing
     * happens under any other host.
     */
    private void onFavoriteClick(AnswerCommentListBean answer, ContentViewHolder holder, View v) {
        if (answer.isHasAttention()) {
            if (activity instanceof QuesAnswerDetailActivity) {
                ((QuesAnswerDetailActivity) activity).cancelFavoriteAnswer(answer, holder);
            }
        } else {
            if (activity instanceof QuesAnswerDetailActivity) {
                ((QuesAnswerDetailActivity) activity).favoriteAnswer(answer, holder);
            }
        }
    }

    private void onShareClick(AnswerCommentListBean answer, View v) {
        // Only text answers (type 0) are shared; voice answers (type 1) get a warning, and other
        // types do nothing.
        if (answer.getType() == 0) {
            if (activity instanceof QuesAnswerDetailActivity) {
                ((QuesAnswerDetailActivity) activity).shareAnswer(answer);
            }
        } else if (answer.getType() == 1) {
            activity.showIconToastWarning("语音回答暂不支持分享");
        }
    }

    /**
     * When replies exist, the full reply list opens. With none, a reply input opens instead,
     * passing null for the target user and reply ids, unless the reply config state is 2 or the
     * user is not logged in.
     */
    private void onReplyClick(AnswerCommentListBean answer, View v) {
        if (answer.getReplyCount() > 0) {
            if (activity instanceof QuesAnswerDetailActivity) {
                ((QuesAnswerDetailActivity) activity).showReplyList(answer);
            }
        } else {
            if (CommonConfigCheckHelper.getInstance().getReplyAnswerState() == 2) {
                activity.showIconToastWarning(activity.getString(R.string.toast_config_ban));
                return;
            }

            if (PmAppUtils.checkLogin(context)) {
                if (null != activity && activity instanceof QuesAnswerDetailActivity) {
                    ((QuesAnswerDetailActivity) activity).showReplyInput(answer.getQuestionId(), String.valueOf(answer.getId()), null, null, answer.getUname());
                }
                UMengHelper.onEvent(context, "quesAnswerDetail_click_answer_reply");
            }
        }
    }

    private void onMoreRepliesClick(AnswerCommentListBean answer, View v) {
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "wen::question_detail@answer_reply_more");
        if (activity instanceof QuesAnswerDetailActivity) {
            ((QuesAnswerDetailActivity) activity).showReplyList(answer);
        }
    }

    private void onAudioClick(ContentViewHolder holder, int position, AnswerCommentListBean answer, View v) {
        // Disables the button until a callback or reset re-enables it. From idle it plays this
        // row. Otherwise it first stops the player: on the same row a paused clip resumes and a
        // playing clip pauses. A tap on another row resets the previous row, found among the
        // visible children, to idle before this one plays. Example: row 2 playing and row 4
        // tapped; row 2 shows 点击收听 with progress 0, then row 4 starts from 0.
        holder.audioButton.setEnabled(false);
        if (audioState == -1) {
            playAudio(holder, position, answer);
        } else {
            audioPlayer.playEndOrFail(true);
            if (playingPosition == position) {
                if (audioState == 0) {
                    playAudio(holder, position, answer);
                } else if (audioState == 1) {
                    resetAudioPlayback(false, holder, false);
                }
            } else {
                resetAudioPlayback(true, holder, true);
                playAudio(holder, position, answer);
            }
        }
    }

    /**
     * Gives every link in rich-text answers the link color and an underline.
     */
    private void applyLinkStyle(com.zzhoujay.richtext.LinkHolder config) {
        config.setColor(ContextCompat.getColor(context, R.color.text_link));
        config.setUnderLine(true);
    }

    /**
     * Routes the URL through ScenesJumpHelper with the answer-content-link tag and returns true to
     * mark the click handled.
     */
    private boolean onContentLinkClick(String url) {
        ScenesJumpHelper.urlLinkJumpAct(context.getApplicationContext(), "wen::question_detail@answer_content_link", url);
        return true;
    }

    /**
     * The success flag is not used; only completion of row 0 while pendingScroll is set starts the
     * pending guide.
     */
    private void onRichTextFinished(int position, boolean success) {
        if (pendingScroll && position == 0) {
            startPendingGuide();
        }
    }

    private void onMoreClick(AnswerCommentListBean answer, int itemPosition, View v) {
        List<String> operationList = buildOperationList(answer);
        showOperationDialog(operationList, answer, itemPosition);
    }

    /**
     * Type 2 selects the own-answer guide text and its cache flag.
     */
    private void scheduleShareGuide(ContentViewHolder holder) {
        showShareGuide(holder, 2);
    }

    /**
     * Runs after the list scroll and shows the popup without checking the position again.
     */
    private void showShareGuideDelayed(ContentViewHolder holder, int type) {
        showSharePopup(holder, type);
    }

    /**
     * Shows the popup at once when the share button sits at least 100dp below the top of the
     * screen and DensityUtils.isShade reports it is not covered. Otherwise it scrolls the button
     * toward the middle and shows the popup after the scroll duration plus 100 ms; a 66 ms scroll
     * gives a 166 ms delay. A null holder does nothing.
     */
    private void showShareGuide(ContentViewHolder viewHolder, int type) {
        if (null != viewHolder) {
            int[] loc = new int[2];
            viewHolder.shareLayout.getLocationOnScreen(loc);
            if (loc[1] >= DensityUtils.dip2px(context, 100)
                    && !DensityUtils.isShade(viewHolder.shareLayout)) {
                showSharePopup(viewHolder, type);
            } else {
                int scrollPx = scrollToCenter(viewHolder.shareLayout);
                int delay = scrollPx + 100;
                viewHolder.moreButton.postDelayed(() -> showShareGuideDelayed(viewHolder, type), delay);
            }
        }
    }

    /**
     * Null replies are ignored; copy is always offered, and report only when the reply is not by
     * the current user.
     */
    private void showReplyOperations(ReplyListBean reply) {
        if (reply == null) return;
        List<String> replyOperationList = new ArrayList<>();
        replyOperationList.add(context.getString(R.string.copy)); // 复制
        if (PmCacheHelper.getInstance().getUserUid() != reply.getUid()) {
            replyOperationList.add(context.getString(R.string.report));
        }
        new PmDialog.Builder(activity).showBottomOperationDialog(replyOperationList, (item, position) -> onReplyOperationSelected(reply, item, position));
    }

    /**
     * Copy puts non-empty reply text on the clipboard as plain text and shows a toast. Report
     * needs login and refuses the user's own reply; otherwise it asks QuesAnswerDetailActivity to
     * report the reply id, so that activity must be the host here.
     */
    private void onReplyOperationSelected(ReplyListBean reply, String item, int position) {
        if (context.getString(R.string.copy).equals(item)) {
            if (!TextUtils.isEmpty(reply.getReply())) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText(null, reply.getReply());
                clipboard.setPrimaryClip(clip);
                if (clipboard.hasPrimaryClip()) {
                    ClipData.Item item1 = clipboard.getPrimaryClip().getItemAt(0);
                    CharSequence content = item1.getText();
                }
                ToastUtils.showShort(context.getString(R.string.toast_content_copied_to_the_clipboard));
            }
        } else if (context.getString(R.string.report).equals(item)) {
            if (PmAppUtils.checkLogin(context)) {
                if (PmCacheHelper.getInstance().getUserUid() == reply.getUid()) {
                    activity.showIconToastWarning(context.getString(R.string.toast_do_not_report_your_content));//不能举报自己的回复
                } else {
                    ((QuesAnswerDetailActivity) activity).reportReply(true, reply.getId());
                }
            }
        }
    }

    /**
     * Dispatches on the chosen label. Recommend goes to the host activity. Edit opens the answer
     * editor filled with this answer, unless the answer config state is 2. Delete asks for
     * confirmation. Report needs login and refuses the user's own answer.
     */
    private void onOperationSelected(AnswerCommentListBean answer, int itemPosition, String item, int position) {
        if ("推荐答案".equals(item)) {
            if (activity instanceof QuesAnswerDetailActivity) {
                ((QuesAnswerDetailActivity) activity).recommendAnswer(answer.getId());
            }
        } else if (context.getString(R.string.edit).equals(item)) {
            if (CommonConfigCheckHelper.getInstance().getQuestionAnswerState() == 2) {
                activity.showIconToastWarning(activity.getString(R.string.toast_config_ban));
                return;
            }
            // Passes the row position as oldPosition and audioFlag as isAllowAudio; isUserQues is
            // always true from this screen.
            RouterHelper.getInstance().navigate("/Wen/AnswerPublish",
                    "questionId", String.valueOf(answer.getQuestionId()),
                    "commentId", String.valueOf(answer.getId()),
                    "title", answer.getHeadTitle(),
                    "desc", answer.getComment(),
                    "isExistImg", answer.isExistImg(),
                    "isUserQues", true,
                    "havePraised", answer.isHasPraise(),
                    "praiseCount", answer.getPraiseCount(),
                    "oldPosition", itemPosition,
                    "isAllowAudio", audioFlag,
                    "from", "fromQuestionDetail");

        } else if (context.getString(R.string.delete).equals(item)) {
            confirmDeleteAnswer(answer);
        } else if (context.getString(R.string.report).equals(item)) {
            if (PmAppUtils.checkLogin(context)) {
                if (null != PmCacheHelper.getInstance().getUserInfo()
                        && PmCacheHelper.getInstance().getUserInfo().getUid() == answer.getUid()) {
                    activity.showIconToastWarning(context.getString(R.string.toast_do_not_report_your_content));
                } else if (activity instanceof QuesAnswerDetailActivity) {
                    ((QuesAnswerDetailActivity) activity).reportAnswer(true, answer.getId());
                }
            }
        }
    }

    private void confirmDeleteAnswer(AnswerCommentListBean answer) {
        // The dialog's boolean goes straight to deleteAnswer, which does nothing when it is false.
        new PmDialog.Builder(activity).showTipsConfirmDialog(null,
                context.getString(R.string.dialog_sure_delete_it),
                context.getString(R.string.dialog_cancel),
                context.getString(R.string.dialog_delete),
                confirmed -> deleteAnswer(answer, confirmed));
    }

    private void showPlayingState(ContentViewHolder holder, int itemPosition) {
        // Shows the progress bar and a started GIF with the text 点击暂停, but only when the holder
        // belongs to the playing row. audioState becomes 1 in every case, including a null holder
        // or a GIF that fails to load.
        if (holder != null && itemPosition == playingPosition) {
            holder.audioProgress.setVisibility(View.VISIBLE);
            holder.audioGif.setVisibility(View.VISIBLE);
            try {
                GifDrawable gifDrawable = new GifDrawable(context.getResources(), R.drawable.play_gif_audio);
                holder.audioGif.setImageDrawable(gifDrawable);
                if (holder.audioGif.getDrawable() != null && holder.audioGif.getDrawable() instanceof GifDrawable) {
                    GifDrawable gifDrawable1 = (GifDrawable) holder.audioGif.getDrawable();
                    gifDrawable1.start();
                }
                holder.audioText.setText("点击暂停");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        audioState = 1;
    }

    /**
     * Sends the like request on the io scheduler with results on the main thread, bound to the
     * activity's destruction. On an OK code it adds one to the local count, marks the answer
     * liked, updates this header and rebinds all rows. PRAISE_DEAL_ERROR means already liked and
     * shows a warning. Any other code or a null result shows the like-failed toast; an error shows
     * the server's message or that toast.
     */
    private void praiseAnswer(AnswerCommentListBean answer, HeaderViewHolder holder) {
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "wen::question_detail@answer_like");

        QuestionApiManager.getInstance().getApis()
                .praiseAnswer(answer.getQuestionId(), answer.getId(), "wen::question_detail@answer_like", ((BaseBindingActivity) context).mEventLocationPre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider((LifecycleOwner) context).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new DisposableObserver<HttpResult>() {
                    @Override
                    public void onError(@NotNull Throwable throwable) {
                        activity.closeLoadingDialog();
                        String errorStr = ErrorMessages.error(activity.getApplicationContext(), throwable);
                        activity.showIconToastError(TextUtils.isEmpty(errorStr) ? context.getString(R.string.toast_like_fail_please_retry) : errorStr);
                    }

                    @Override
                    public void onNext(@NotNull HttpResult result) {
                        activity.closeLoadingDialog();
                        if (result != null) {
                            if (ResponseCode.OK == result.getCode()) {
                                int count = answer.getPraiseCount() + 1;
                                answer.setPraiseCount(count);
                                holder.praiseCountText.setText(String.valueOf(count));
                                answer.setHasPraise(true);
                                //更新界面
                                holder.praiseCountText.setSelected(answer.isHasPraise());
                                holder.praiseIcon.setSelected(answer.isHasPraise());
                                holder.praiseLayout.setSelected(answer.isHasPraise());
                                AnswerCommentAdapter.this.notifyDataSetChanged();
                            } else if (ResponseCode.PRAISE_DEAL_ERROR == result.getCode()) {
                                activity.showIconToastWarning(context.getString(R.string.toast_already_liked));
                            } else {
                                activity.showIconToastError(context.getString(R.string.toast_like_fail_please_retry));
                            }
                        } else {
                            activity.showIconToastError(context.getString(R.string.toast_like_fail_please_retry));
                        }
                    }

                    @Override
                    public void onComplete() {
                        activity.closeLoadingDialog();
                    }
                });

    }

    // 将视图滚动到屏幕中部，返回滚动时长
    private int scrollToCenter(View selectedView) {
        int scrollPx = 0;
        int[] loc = new int[2];
        selectedView.getLocationOnScreen(loc);
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        int onScreenY = dm.heightPixels / 2;
        // The distance is the view's screen Y minus half the screen height. The duration is that
        // distance divided by 9, or by 3 when it exceeds a screen height, so long scrolls run
        // faster. Example: a 2400px screen with the view at 1800 scrolls 600px over 66 ms; at
        // -3000 it scrolls -4200px over 1400 ms. An already centered view returns 0 without
        // scrolling.
        if (onScreenY != loc[1]) {
            scrollPx = loc[1] - dm.heightPixels / 2;
            int duration = Math.abs(scrollPx / (Math.abs(scrollPx) > dm.heightPixels ? 3 : 9));
            listView.getWrappedList().smoothScrollBy(scrollPx, duration);
            return duration;
        }
        return scrollPx;
    }

    private void startPendingGuide() {
        // Uses the holder last bound at position 0 and shows the own-answer guide 500 ms later.
        // pendingScroll is cleared at once, so later rich-text completions do not start it again.
        ContentViewHolder holder = viewHolders.get(0);
        holder.moreButton.postDelayed(() -> scheduleShareGuide(holder), 500);
        pendingScroll = false;
    }

    private void bindReplies(ContentViewHolder holder, AnswerCommentListBean answer) {
        // The count label shows the reply count, or the word 回复 when there are none. When
        // replyCount exceeds 3, only the first three loaded replies are shown, with the
        // more-replies link. Example: count 5 with 4 loaded shows 3 plus the link; count 3 shows
        // every loaded reply and hides it.
        holder.replyCountText.setText(String.format("%s", answer.getReplyCount() > 0 ? answer.getReplyCount() : "回复"));
        holder.replyLayout.setOnClickListener(v -> onReplyClick(answer, v));
        if (!ListUtils.isEmpty(answer.getReplyList())) {
            holder.replyListLayout.setVisibility(View.VISIBLE);
            holder.replyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            // Recycled rows reuse the same RecyclerView, so the divider is added only once rather
            // than stacking.
            if (holder.replyList.getItemDecorationCount() == 0) {
                holder.replyList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_line_border_medium_left53_right14), 1));
            }
            // A new reply adapter and new listeners tied to this answer are created on every bind.
            QuesAnswerReplyAdapter replyAdapter = new QuesAnswerReplyAdapter(holder.replyList);
            List<ReplyListBean> replyData;
            if (answer.getReplyCount() > 3) {
                replyData = answer.getReplyList().size() > 3 ? answer.getReplyList().subList(0, 3) : answer.getReplyList();
                holder.moreRepliesText.setVisibility(View.VISIBLE);
                holder.moreRepliesText.setOnClickListener(v -> onMoreRepliesClick(answer, v));
            } else {
                replyData = answer.getReplyList();
                holder.moreRepliesText.setVisibility(View.GONE);
            }
            replyAdapter.addData(replyData);
            setReplyListeners(replyAdapter, answer);
        } else {
            holder.replyListLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the text view. When a recording exists, it sizes the audio bar from the clip length
     * through calcAudioWidth and shows that length followed by a quote mark. Playback UI comes
     * back from shared state because holders are recycled: the playing row shows the playing
     * state, and other rows show their saved progress with 点击继续 for the paused row and 点击收听
     * otherwise.
     */
    private void bindAudio(ContentViewHolder holder, int itemPosition, AnswerCommentListBean answer) {
        holder.contentView.setVisibility(View.GONE);
        if (answer.getRecordAudio() != null) {
            //语音
            holder.audioLayout.setVisibility(View.VISIBLE);
            int audioWidth = calcAudioWidth(answer.getRecordAudio().getSize());
            ViewGroup.LayoutParams params = holder.audioButton.getLayoutParams();
            params.width = audioWidth;
            holder.audioButton.setLayoutParams(params);
            holder.audioDuration.setText(String.format("%d\"", answer.getRecordAudio().getSize()));
            if (playingPosition == itemPosition && audioState == 1) {
                showPlayingState(holder, itemPosition);
            } else {
                holder.audioProgress.setProgress(getProgress(itemPosition));
                holder.audioText.setText(playingPosition == itemPosition && audioState == 0 ? "点击继续" : "点击收听");
                // A recycled holder can still carry a running GIF from another row, so it is
                // stopped and reset.
                if (holder.audioGif.getDrawable() != null && holder.audioGif.getDrawable() instanceof GifDrawable) {
                    GifDrawable gifDrawable = (GifDrawable) holder.audioGif.getDrawable();
                    gifDrawable.stop();
                    holder.audioGif.setImageResource(R.drawable.play_audio);
                }
            }
            holder.audioButton.setOnClickListener(v -> onAudioClick(holder, itemPosition, answer, v));
            //图片
            if (ListUtils.isEmpty(answer.getRecordImages())) {
                holder.imagesLayout.setVisibility(View.GONE);
            } else {
                holder.imagesLayout.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(answer.getRecordImages().get(0), holder.image1);
                holder.image1.setVisibility(View.VISIBLE);
                bindImageClick(answer.getRecordImages(), holder.image1, 0);
                if (answer.getRecordImages().size() > 1) {
                    ImageLoaderUtils.loadImage(answer.getRecordImages().get(1), holder.image2);
                    holder.image2.setVisibility(View.VISIBLE);
                    bindImageClick(answer.getRecordImages(), holder.image2, 1);
                    if (answer.getRecordImages().size() > 2) {
                        ImageLoaderUtils.loadImage(answer.getRecordImages().get(2), holder.image3);
                        holder.image3.setVisibility(View.VISIBLE);
                        bindImageClick(answer.getRecordImages(), holder.image3, 2);
                    } else {
                        holder.image3.setVisibility(View.INVISIBLE);
                    }
                } else {
                    holder.image2.setVisibility(View.INVISIBLE);
                    holder.image3.setVisibility(View.INVISIBLE);
                }
            }
            // Tags the visible list child showing itemPosition with this holder, so
            // resetAudioPlayback can read it back for playingPosition.
            if (getListChildForPosition(itemPosition) != null) {
                getListChildForPosition(itemPosition).setTag(holder);
            }
        } else {
            holder.audioLayout.setVisibility(View.GONE);
            holder.imagesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Captures the list and index for openImagePreview.
     */
    private void bindImageClick(List<String> images, ImageView imageView, int index) {
        imageView.setOnClickListener(v -> openImagePreview(imageView, images, index, v));
    }


    /**
     * Hides audio and images and renders the comment as rich text; an empty comment hides the text
     * view and skips rendering. Either way, the visible list child for this position then gets the
     * holder as its tag.
     */
    private void bindTextAnswer(ContentViewHolder holder, int itemPosition, AnswerCommentListBean answer) {
        //文字
        holder.audioLayout.setVisibility(View.GONE);
        holder.imagesLayout.setVisibility(View.GONE);
        holder.contentView.setVisibility(TextUtils.isEmpty(answer.getComment()) ? View.GONE : View.VISIBLE);
        if (!TextUtils.isEmpty(answer.getComment())) {
            LogUtils.logD(itemPosition + answer.getUname() + " 回答内容:------->> " + answer.getComment());
            RichText.from(answer.getComment())
                    .autoFix(false)
                    .singleLoad(false)
                    .scaleType(3)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(com.zzhoujay.richtext.ImageHolder imageHolder, int bitmapWidth, int bitmapHeight) {
                            super.onImageReady(imageHolder, bitmapWidth, bitmapHeight);
                            // Images wider than the window minus 14dp shrink to that width and
                            // keep their aspect ratio. Example: a 1080px window at density 3 gives
                            // 1038px, so a 2076x1000 bitmap becomes 1038x500; narrower images keep
                            // their size.
                            if (bitmapWidth > DensityUtils.getWindowWidth(context) - DensityUtils.dip2px(context, 14)) {
                                int newWidth = DensityUtils.getWindowWidth(context) - DensityUtils.dip2px(context, 14);
                                int newHeight = newWidth * bitmapHeight / bitmapWidth;
                                imageHolder.setSize(newWidth, newHeight);
                                LogUtils.logD("-------loadImg  onImageReady:" + bitmapWidth + " * " + bitmapHeight + ">>" + newWidth + " * " + newHeight);
                            } else {
                                LogUtils.logD("-------loadImg  onImageReady:" + bitmapWidth + " * " + bitmapHeight);
                            }
                        }
                    })
                    .imageClick((urlList, itemPositions) -> {
                        // Image taps open the preview with every image of the comment and the
                        // tapped index, without a transition.
                        if (!ListUtils.isEmpty(urlList)) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("StringArray", ListUtils.list2Array(urlList));
                            bundle.putInt("position", itemPositions);
                            RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
                        }
                    })
                    .linkFix(this::applyLinkStyle)
                    .urlClick(this::onContentLinkClick)
                    .done((success) -> onRichTextFinished(itemPosition, success))
                    .into(holder.contentView);
        }

        int lastVisibPosition = listView.getWrappedList().getLastVisiblePosition();
        int firstVisibPosition = listView.getWrappedList().getFirstVisiblePosition();

        if (getListChildForPosition(itemPosition) != null) {
            LogUtils.logD("tagGet1：" + itemPosition + "---" + firstVisibPosition + ">>" + holder);
            getListChildForPosition(itemPosition).setTag(holder);
        }
    }

    /**
     * The answer type is the view type, so it must stay within 0 to 2 to match getViewTypeCount;
     * ListView recycles views only between rows of the same type.
     */
    @Override
    public int getItemViewType(int position) {
        return answers.get(position).getType();
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    /**
     * Returns the adapter's own list, so callers that change it need to call notifyDataSetChanged.
     */
    public List<AnswerCommentListBean> getAnswers() {
        return answers;
    }

    @Override
    public AnswerCommentListBean getItem(int position) {
        return answers.get(position);
    }

    @Override
    public int getCount() {
        return answers.size();
    }

    /**
     * Ids are positions, not answer ids.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setAudioFlag(int audioFlag) {
        this.audioFlag = audioFlag;
    }

    /**
     * Upper bound of the audio bar, 80% of the screen width; the lower bound below is 20%.
     */
    public int getMaxAudioWidth() {
        return (int) (ScreenUtils.getScreenWidth(context) * 0.8);
    }

    public int getMinAudioWidth() {
        return (int) (ScreenUtils.getScreenWidth(context) * 0.2);
    }

    /**
     * Grows the bar along an arctangent curve, quickly for short clips and flattening for long
     * ones: min + (max - min) * (2/π) * atan(seconds / 10). Zero or negative lengths give the
     * minimum and lengths over 120 give the maximum. Example: a 1080px screen gives a range of 216
     * to 864; 10 s yields about 540 and 120 s about 829.
     */
    private int calcAudioWidth(long second) {
        int maxWidth = getMaxAudioWidth();
        int minWidth = getMinAudioWidth();
        int targetWidth = second <= 0 ? minWidth : second <= 120 ? (int) ((maxWidth - minWidth) * (2 / Math.PI) * (Math.atan(((double) second) / 10f)) + minWidth) : maxWidth;
        if (targetWidth < minWidth) {
            targetWidth = minWidth;
        } else if (targetWidth > maxWidth) {
            targetWidth = maxWidth;
        }
        return targetWidth;
    }

    /**
     * Takes effect the next time rows are bound.
     */
    public void setCanManage(boolean canManage) {
        this.canManage = canManage;
    }

    /**
     * Caches the header binding's views so recycled headers skip the lookups.
     */
    class HeaderViewHolder {
        CircleImageView avatar;
        ConstraintLayout nameLayout;
        TextView nameText;
        TagFlowLayout tagsLayout;
        TextView departmentText;
        TextView praiseCountText;
        IconTextView praiseIcon;
        LinearLayout praiseLayout;

        HeaderViewHolder(ItemDetailAnswerHeaderBinding b) {
            this.avatar = b.civAnswerAvatar;
            this.nameLayout = b.llyAnswerUserInfo;
            this.nameText = b.tvAnswerName;
            this.tagsLayout = b.flyAnswerBadge;
            this.departmentText = b.tvUserDes;
            this.praiseCountText = b.tvPraiseNum;
            this.praiseIcon = b.itvPraise;
            this.praiseLayout = b.llyPraise;
        }
    }

    /**
     * Flattens two nested bindings, the answer content and the operation bar, into one set of
     * fields; root is the content row's root view.
     */
    public class ContentViewHolder {
        public View root;
        LinearLayout tagLayout;
        ImageView tagIcon;
        TextView tagText;
        TextView tagLabel;
        TextView contentView;
        LinearLayout audioLayout;
        RelativeLayout audioButton;
        GifImageView audioGif;
        ProgressBar audioProgress;
        TextView audioText;
        TextView audioDuration;
        LinearLayout imagesLayout;
        RoundedImageView image1;
        RoundedImageView image2;
        RoundedImageView image3;
        TextView modifyTimeText;
        LinearLayout editLayout;
        LinearLayout replyLayout;
        TextView replyCountText;
        LinearLayout favoriteLayout;
        IconTextView favoriteIcon;
        TextView favoriteText;
        LinearLayout shareLayout;
        IconTextView shareIcon;
        IconTextView moreButton;
        LinearLayout replyListLayout;
        RecyclerView replyList;
        TextView moreRepliesText;
        View divider;

        public ContentViewHolder(ItemDetailAnswerContentBinding b) {
            this.root = b.getRoot();
            ItemQuestionAnswerContentBinding c = b.itemQuestionAnswerContent;
            this.tagLayout = c.llyGoodAnswer;
            this.tagIcon = c.ivTopType;
            this.tagText = c.tvTopTips;
            this.tagLabel = c.tvTopType;
            this.contentView = c.tvAnswerContent;
            this.audioLayout = c.llyAudio;
            this.audioButton = c.rlyAudioContent;
            this.audioGif = c.ivPlayAudio;
            this.audioProgress = c.progressbarAudio;
            this.audioText = c.tvPlayState;
            this.audioDuration = c.tvAudioTime;
            this.imagesLayout = c.llyImg;
            this.image1 = c.ivImg1;
            this.image2 = c.ivImg2;
            this.image3 = c.ivImg3;
            this.modifyTimeText = c.tvAnswerTime;
            ItemAnswerOperationBinding o = b.itemAnswerOperation;
            this.editLayout = o.llySetBestAnswer;
            this.replyLayout = o.llyReplyEnter;
            this.replyCountText = o.tvReplyCount;
            this.favoriteLayout = o.llyFavorite;
            this.favoriteIcon = o.itvFavorite;
            this.favoriteText = o.tvFavoriteCount;
            this.shareLayout = o.llyShareAnswer;
            this.shareIcon = o.itvCreateCard;
            this.moreButton = o.itvMoreOperation;
            this.replyListLayout = o.llyReply;
            this.replyList = o.rcyReply;
            this.moreRepliesText = o.tvMoreReply;
            this.divider = o.viewDividerLine;
        }
    }

    /**
     * Implemented by the host to handle the edit/manage button; it receives the question id, the
     * answer id and the answerer's name.
     */
    public interface OnAnswerActionListener {
        void onAnswerAction(int questionId, int answerId, String answererName);
    }

    public void setOnAnswerActionListener(OnAnswerActionListener listener) {
        this.onAnswerActionListener = listener;
    }
}
