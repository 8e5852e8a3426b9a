/*
 * Feeds a sticky-header list of answers to a question. Each answer gets a header row with the
 * author, badges and praise, and a content row with rich text, or a recorded audio clip with up to
 * three images, plus a label tag, replies and an action bar. Content holders are kept in holderMap
 * by position so that later audio callbacks and share-guide popups can reach a given row's views.
 * One clip plays at a time through the shared PlayAudioUtils instance; audioState, playingPosition
 * and progressMap track it, so a paused clip resumes where it stopped. Clicks go to the host
 * activity, cast to QuesTransferActivity or QuesAnswerDetailActivity where needed, or to RxJava
 * calls that praise or delete an answer. After updateComment sets pendingGuide, the next text load
 * of row 0 starts a one-time animated share guide, whose shown flag is stored in PmCacheHelper.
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
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.http.exception.ErrorMessages;
import com.zenlavex.basic.http.response.HttpResult;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemLongClickListener;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.StringUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.api.manager.QuestionApiManager;
import com.zenlavex.common.entity.other.CommonExpResult;
import com.zenlavex.common.entity.question.QuesTransferEntity;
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
import com.zenlavex.wen.ui.act.QuesTransferActivity;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.RichText;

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
 * Acts as both a BaseAdapter for the content rows and a StickyListHeadersAdapter for the header
 * rows, and the same index into comments drives both, so an answer's header and body always come
 * from one CommentInfo.
 */
public class CommentListAdapter extends BaseAdapter implements StickyListHeadersAdapter {

    /**
     * Used for resources and inflation. The praise and delete calls also cast it to
     * BaseBindingActivity and LifecycleOwner, so it must be an activity that is both.
     */
    private final Context context;
    private final List<QuesTransferEntity.CommentInfo> comments;
    /**
     * The host screen. Several actions run only when it is an instance of QuesTransferActivity or
     * QuesAnswerDetailActivity and silently do nothing otherwise.
     */
    private final BaseBindingActivity activity;
    /**
     * Comes from PlayAudioUtils.getInstance(), so this adapter reuses that single instance and
     * every playEndOrFail call resets whatever it was playing.
     */
    private final PlayAudioUtils audioPlayer;
    /**
     * Used to read the visible range, to tag list children with holders and to scroll a row into
     * view before a guide popup.
     */
    private final ExpandableStickyListHeadersListView listView;
    /**
     * Only forwarded to the answer-edit screen as "isAllowAudio"; binding does not read it.
     */
    private boolean allowAudio;
    /**
     * When true, every content row shows the collect button, which reports to collectListener.
     */
    private boolean showCollect;
    private OnCollectListener collectListener;
    /**
     * Set by updateComment, consumed once by onContentLoaded for row 0, and cleared in
     * showDelayedGuide before the delayed popup runs.
     */
    private boolean pendingGuide;
    // -1: 未播放, 0: 暂停, 1: 播放中
    private int audioState = -1;
    /**
     * List index of the clip currently loaded, or -1. It is assigned only when the player reports
     * ready, so while a new clip is loading it still holds the previous row or -1.
     */
    private int playingPosition = -1;
    /**
     * Maps row position to playback progress as last reported by the player. Progress of 100 or
     * more is treated as the end of the clip and is not stored. replaceComments seeds 0 for every
     * row; addComments adds no keys, and getSavedProgress returns 0 for missing ones.
     */
    private final Map<Integer, Integer> progressMap = new HashMap<>();
    /**
     * Holds the last holder bound at each position. Because ListView recycles views, one holder
     * object can sit under several keys; resetAudioState checks the view's current position before
     * touching it.
     */
    private final SparseArray<ContentViewHolder> holderMap = new SparseArray<>();

    /**
     * The list starts empty; rows appear only after replaceComments, addComments or updateComment.
     */
    public CommentListAdapter(Context context, BaseBindingActivity activity, ExpandableStickyListHeadersListView listView) {
        this.context = context;
        this.activity = activity;
        this.listView = listView;
        this.comments = new ArrayList<>();
        audioPlayer = PlayAudioUtils.getInstance();
    }

    /**
     * Must cover every value getItemViewType can return: ListView requires view types in 0..2
     * here. bindContent reads 0 as text, 1 as audio and anything else as an answer with no body.
     */
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the comment's type unchanged, so a CommentInfo type outside 0..2 would break
        // ListView's view recycling.
        return comments.get(position).getType();
    }

    @Override
    public int getCount() {
        return comments.size();
    }

    @Override
    public QuesTransferEntity.CommentInfo getItem(int position) {
        return comments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions and change when updateComment moves an answer to the top.
        return position;
    }

    /**
     * Inflates the header binding only when no recycled view is offered; the holder travels in the
     * view's tag and is rebound for each position.
     */
    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        HeaderViewHolder holder;
        if (convertView == null) {
            ItemDetailAnswerHeaderBinding binding = ItemDetailAnswerHeaderBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            holder = new HeaderViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (HeaderViewHolder) convertView.getTag();
        }

        bindHeader(holder, position);

        return convertView;
    }

    /**
     * Uses the answer id as header id, so each answer has its own sticky header unless two
     * consecutive answers share an id. Positions past the end return 0 instead of throwing.
     */
    @Override
    public long getHeaderId(int position) {
        return getCount() > position ? comments.get(position).getId() : 0;
    }

    /**
     * Same recycle pattern as the header. Inflation uses the parent's context; binding uses the
     * adapter's context.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContentViewHolder holder;
        if (convertView == null) {
            ItemDetailAnswerContentBinding binding = ItemDetailAnswerContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            convertView = binding.getRoot();
            holder = new ContentViewHolder(binding);
            convertView.setTag(holder);
        } else {
            holder = (ContentViewHolder) convertView.getTag();
        }
        bindContent(holder, position);
        return convertView;
    }

    public void setAllowAudio(boolean allowAudio) {
        this.allowAudio = allowAudio;
    }

    public void setShowCollect(boolean showCollect) {
        this.showCollect = showCollect;
    }

    public void setCollectListener(OnCollectListener collectListener) {
        this.collectListener = collectListener;
    }

    /**
     * Replaces the whole list and resets the saved progress of each new index to 0, so a clip at
     * an index that was reused does not resume from the old row's offset. A null or empty argument
     * leaves the list empty.
     */
    public void replaceComments(List<QuesTransferEntity.CommentInfo> comments) {
        this.comments.clear();
        if (!ListUtils.isEmpty(comments)) {
            this.comments.addAll(comments);
        }
        if (!ListUtils.isEmpty(this.comments)) {
            for (int i = 0; i < this.comments.size(); i++) {
                progressMap.put(i, 0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Appends a page of answers; a null or empty page returns without a refresh. No progress
     * entries are added, and playback of the new rows starts from 0 through getSavedProgress.
     */
    public void addComments(List<QuesTransferEntity.CommentInfo> comments) {
        if (ListUtils.isEmpty(comments)) {
            return;
        }
        this.comments.addAll(comments);
        notifyDataSetChanged();
    }

    /**
     * Returns the live backing list, not a copy, so callers that change it must call
     * notifyDataSetChanged themselves.
     */
    public List<QuesTransferEntity.CommentInfo> getComments() {
        return comments;
    }

    /**
     * Puts a published or edited answer at the top. If the row at position has the same id, the
     * author, praise and reply fields are copied from the old item onto the new one and the old
     * row is removed. For example, with id 77 at position 4, the new 77 ends at index 0 and the
     * size is unchanged. With a different id or an out-of-range position nothing is removed and
     * the list grows by one.
     */
    public void updateComment(int position, QuesTransferEntity.CommentInfo comment, boolean needDelayedShare) {
        if (comment == null) return;
        if (position >= 0 && comments.size() > position) {
            QuesTransferEntity.CommentInfo item = comments.get(position);
            if (comment.getId() == item.getId()) {
                comment.setAvatar(item.getAvatar());
                comment.setNickName(item.getNickName());
                comment.setDescription(item.getDescription());
                comment.setUid(item.getUid());
                comment.setPraiseCount(item.getPraiseCount());
                comment.setPraised(item.isPraised());
                comment.setReplyList(item.getReplyList());
                comments.remove(position);
            }
        }
        // The new or edited answer is stamped with the current time in milliseconds and always
        // goes in at index 0.
        comment.setModifyTime(System.currentTimeMillis());
        comments.add(0, comment);
        notifyDataSetChanged();

        // Arms the own-answer share guide only if it was never shown and the caller did not ask to
        // delay sharing; the guide then appears once row 0's text finishes loading.
        if (!PmCacheHelper.getInstance().isShownGuideQuesMyselfAnswerShare() && !needDelayedShare) {
            pendingGuide = true;
        }
    }

    /**
     * Returns early for positions past the end, which can occur while a header is laid out during
     * a list change.
     */
    private void bindHeader(HeaderViewHolder holder, int position) {
        if (position >= comments.size()) {
            return;
        }
        QuesTransferEntity.CommentInfo comment = comments.get(position);
        String avatar = comment.getAvatar();
        // Avatar URLs containing Chinese characters are re-encoded with utf8ToGb2312 before
        // loading; the default avatar drawable is the placeholder.
        if (avatar != null && StringUtils.isContainChinese(avatar)) {
            avatar = StringUtils.utf8ToGb2312(avatar);
        }
        ImageLoaderUtils.loadImage(avatar, holder.avatar, R.drawable.ic_default_avatar);
        // Both the avatar and the name area open the same profile; the lambdas capture this bind's
        // comment, so a recycled header always acts on the answer it now shows.
        holder.avatar.setOnClickListener(v -> openAvatarProfile(comment, v));
        holder.nameLayout.setOnClickListener(v -> openNameProfile(comment, v));
        holder.nickName.setText(comment.getNickName());
        holder.description.setText(comment.getDescription());
        // The bio line is removed from layout when empty, so the name block collapses instead of
        // leaving a blank line.
        holder.description.setVisibility(TextUtils.isEmpty(comment.getDescription()) ? View.GONE : View.VISIBLE);
        UserBadgeUtils.showUserTags(context, comment.getTags(), holder.tagsLayout);
        holder.praiseCount.setText(String.valueOf(comment.getPraiseCount()));
        holder.praiseCount.setSelected(comment.isPraised());
        holder.praiseIcon.setSelected(comment.isPraised());
        holder.praiseLayout.setSelected(comment.isPraised());
        // The lambda captures position, which onPraiseClick uses to find the content holder in
        // holderMap for the guide popup.
        holder.praiseLayout.setOnClickListener(v -> onPraiseClick(comment, holder, position, v));
    }

    /**
     * Registers the holder under its position before anything else, so later holderMap lookups by
     * position see this holder even if the body branch returns early.
     */
    private void bindContent(ContentViewHolder holder, int position) {
        holderMap.put(position, holder);
        QuesTransferEntity.CommentInfo comment = comments.get(position);

        //文本内容
        if (getItemViewType(position) == 0) {
            // Type 0 hides the audio and image areas and renders text, type 1 does the reverse,
            // and any other type hides all three.
            bindText(holder, position, comment);
        }
        //语音内容
        else if (getItemViewType(position) == 1) {
            bindAudio(holder, position, comment);
        }
        //无内容
        else {
            holder.contentLayout.setVisibility(View.GONE);
            holder.audioLayout.setVisibility(View.GONE);
            holder.imagesLayout.setVisibility(View.GONE);
        }

        //标签
        if (comment.isBestComment()) {
            holder.tagContainer.setBackgroundResource(R.drawable.shape_red_weakest_radius6);
            holder.tagIcon.setImageResource(R.drawable.ic_best_answer);
            holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.red_FE474B));
            holder.tagLabel.setTextColor(ContextCompat.getColor(context, R.color.red_FE474B));
            holder.tagLabel.setText("最佳回答");
            holder.tagContainer.setVisibility(View.VISIBLE);
        } else if (comment.isRecommend()) {
            holder.tagContainer.setBackgroundResource(R.drawable.shape_yellow_weakest_radius6);
            holder.tagIcon.setImageResource(R.drawable.ic_quality_answer);
            holder.tagText.setTextColor(ContextCompat.getColor(context, R.color.yellow_orange));
            holder.tagLabel.setTextColor(ContextCompat.getColor(context, R.color.yellow_orange));
            holder.tagLabel.setText("优质回答");
            holder.tagContainer.setVisibility(View.VISIBLE);
        } else {
            holder.tagContainer.setVisibility(View.GONE);
        }

        holder.modifyTime.setText(comment.getModifyTimeStr());

        //采用
        if (showCollect) {
            holder.collectLayout.setVisibility(View.VISIBLE);
            holder.collectLayout.setOnClickListener(v -> onCollectClick(comment, v));
        } else {
            holder.collectLayout.setVisibility(View.GONE);
        }

        //回复
        bindReplies(holder, comment);

        //底部操作区
        //收藏
        holder.favoriteIcon.setTextColor(ContextCompat.getColor(context, comment.isAttention() ? R.color.orange_ultrastrong : R.color.text_medium));
        // Icon and count share one color, orange when the current user has favorited the answer; a
        // zero count shows the word 收藏 instead of "0".
        holder.favoriteCount.setTextColor(ContextCompat.getColor(context, comment.isAttention() ? R.color.orange_ultrastrong : R.color.text_medium));
        holder.favoriteCount.setText(comment.getAttentionCount() > 0 ? String.valueOf(comment.getAttentionCount()) : "收藏");
        // Favorite, share and more all capture this bind's comment and holder, so the favorite
        // call can update the row in place.
        holder.favoriteLayout.setOnClickListener(v -> onFavoriteClick(comment, holder, v));
        holder.shareLayout.setOnClickListener(v -> onShareClick(comment, v));
        holder.moreIcon.setOnClickListener(v -> onMoreClick(comment, position, v));
        // The last row hides its divider. INVISIBLE keeps the height so the last row lays out like
        // the others.
        if (holder.divider != null) {
            if (position >= getCount() - 1) {
                holder.divider.setVisibility(View.INVISIBLE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Shows only the text area and renders the content through RichText. Image taps open the
     * preview screen, links get the styling of styleLinkText and go to onLinkClick, and load
     * completion reports to onContentLoaded.
     */
    private void bindText(ContentViewHolder holder, int position, QuesTransferEntity.CommentInfo comment) {
        holder.audioLayout.setVisibility(View.GONE);
        holder.imagesLayout.setVisibility(View.GONE);
        holder.contentLayout.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(comment.getContent())) {
            // Rich text is rendered only for non-empty content; an empty answer clears the text
            // the recycled view held.
            RichText.from(comment.getContent())
                    .autoFix(false)
                    .singleLoad(false)
                    .scaleType(3)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .fix(new SimpleImageFixCallback() {
                        @Override
                        public void onImageReady(com.zzhoujay.richtext.ImageHolder imageHolder, int width, int height) {
                            super.onImageReady(imageHolder, width, height);
                            // Images wider than the window minus 14dp are shrunk to that width,
                            // keeping the aspect ratio. For example, with a 1080px window and 14dp
                            // = 42px the limit is 1038, so a 2076x1000 image becomes 1038x500.
                            // Narrower images keep their size.
                            if (width > DensityUtils.getWindowWidth(context) - DensityUtils.dip2px(context, 14.0f)) {
                                // 根据图片真实宽高进行重置
                                int realHeight = (DensityUtils.getWindowWidth(context) - DensityUtils.dip2px(context, 14.0f)) * height / width;
                                imageHolder.setSize(DensityUtils.getWindowWidth(context) - DensityUtils.dip2px(context, 14.0f), realHeight);
                                LogUtils.logD("-------loadImg  onImageReady:" + width + " * " + height + ">>" + (DensityUtils.getWindowWidth(context) - DensityUtils.dip2px(context, 14.0f)) + " * " + realHeight);
                            } else {
                                LogUtils.logD("-------loadImg  onImageReady:" + width + " * " + height);
                            }
                        }
                    })
                    .imageClick((picList, clickPosition) -> {
                        // The preview gets every image URL of this answer and the tapped index,
                        // under the same bundle keys that openImagePreview uses.
                        if (!ListUtils.isEmpty(picList)) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArray("StringArray", ListUtils.list2Array(picList));
                            bundle.putInt("position", clickPosition);
                            RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
                        }
                    }).linkFix(this::styleLinkText)
                    .urlClick(this::onLinkClick)
                    .done(isReady -> onContentLoaded(position, isReady))
                    .into(holder.contentLayout);
        } else {
            holder.contentLayout.setText("");
        }
        // getListChildAt takes an index among visible children, so LastVisibleItem minus
        // firstVisibleItem addresses the last visible child, which gets the holder just bound as
        // its tag.
        int firstVisibleItem = listView.getWrappedList().getFirstVisiblePosition();
        int LastVisibleItem = listView.getWrappedList().getLastVisiblePosition();
        if (listView.getListChildAt(LastVisibleItem - firstVisibleItem) != null) {
            LogUtils.logD("tagGet1：" + position + "---" + firstVisibleItem + ">>" + holder);
            listView.getListChildAt(LastVisibleItem - firstVisibleItem).setTag(holder);
        }
    }

    /**
     * For audio answers, hides the text and sizes the play button by clip length. It restores the
     * playing, paused or idle look from the shared audio state and lays out up to three images.
     * With no recorded audio the audio and image areas are hidden.
     */
    private void bindAudio(ContentViewHolder holder, int position, QuesTransferEntity.CommentInfo comment) {
        holder.contentLayout.setVisibility(View.GONE);
        if (comment.getRecordAudio() != null) {
            holder.audioLayout.setVisibility(View.VISIBLE);
            // The same getSize value drives both the button width, through calcAudioWidth, and the
            // duration label.
            int width = calcAudioWidth(comment.getRecordAudio().getSize());
            ViewGroup.LayoutParams params = holder.audioButton.getLayoutParams();
            params.width = width;
            holder.audioButton.setLayoutParams(params);
            holder.audioDuration.setText(String.format("%d\"", comment.getRecordAudio().getSize()));

            // Only the row currently playing gets the animated state. Any other row shows its
            // saved progress, and the paused row reads 点击继续 instead of 点击收听.
            if (playingPosition == position && audioState == 1) {
                showPlayingState(holder, position);
            } else {
                holder.audioProgress.setProgress(getSavedProgress(position));
                holder.audioHint.setText(playingPosition == position && audioState == 0 ? "点击继续" : "点击收听");
                // A recycled view may still carry the running GIF from the row that was playing,
                // so it is stopped and replaced by the static icon.
                if (holder.audioGif.getDrawable() != null && holder.audioGif.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) holder.audioGif.getDrawable()).stop();
                    holder.audioGif.setImageResource(R.drawable.play_audio);
                }
            }

            // The audio click captures this holder and position, so later player callbacks update
            // the holder that was bound when the tap happened.
            holder.audioButton.setOnClickListener(v -> onAudioClick(holder, position, comment, v));

            // Images fill the slots in order. Unused slots are INVISIBLE rather than GONE, so one
            // or two thumbnails keep the same size as in a full row of three.
            if (ListUtils.isEmpty(comment.getRecordImages())) {
                holder.imagesLayout.setVisibility(View.GONE);
            } else {
                holder.imagesLayout.setVisibility(View.VISIBLE);
                ImageLoaderUtils.loadImage(comment.getRecordImages().get(0), holder.firstImage);
                holder.firstImage.setVisibility(View.VISIBLE);
                setImageClickListener(comment.getRecordImages(), holder.firstImage, 0);

                if (comment.getRecordImages().size() > 1) {
                    ImageLoaderUtils.loadImage(comment.getRecordImages().get(1), holder.secondImage);
                    holder.secondImage.setVisibility(View.VISIBLE);
                    setImageClickListener(comment.getRecordImages(), holder.secondImage, 1);

                    if (comment.getRecordImages().size() > 2) {
                        ImageLoaderUtils.loadImage(comment.getRecordImages().get(2), holder.thirdImage);
                        holder.thirdImage.setVisibility(View.VISIBLE);
                        setImageClickListener(comment.getRecordImages(), holder.thirdImage, 2);
                    } else {
                        holder.thirdImage.setVisibility(View.INVISIBLE);
                    }

                } else {
                    holder.secondImage.setVisibility(View.INVISIBLE);
                    holder.thirdImage.setVisibility(View.INVISIBLE);
                }
            }
            // Here the adapter position is used directly as the child index of the list, unlike
            // bindText, which uses an offset from the first visible position.
            if (listView.getListChildAt(position) != null)
                listView.getListChildAt(position).setTag(holder);
        } else {
            holder.audioLayout.setVisibility(View.GONE);
            holder.imagesLayout.setVisibility(View.GONE);
        }
    }

    private void setImageClickListener(List<String> imagePaths, ImageView imageView, int pos) {
        imageView.setOnClickListener(v -> openImagePreview(imageView, imagePaths, pos, v));
    }

    /**
     * Starts the preview with a shared-element transition named after the tapped image's URL; the
     * context cast requires it to be a BaseBindingActivity.
     */
    private void openImagePreview(ImageView v, List<String> imagePaths, int position, View view) {
        ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((BaseBindingActivity) context, v, imagePaths.get(position));
        Bundle bundle = new Bundle();
        bundle.putStringArray("StringArray", ListUtils.list2Array(imagePaths));
        bundle.putInt("position", position);
        RouterHelper.getInstance().navigate(context, "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", options);
    }

    /**
     * Records the answerer-click location for tracking, using the transit or detail prefix
     * depending on the host, then opens the profile by uid.
     */
    private void openAvatarProfile(QuesTransferEntity.CommentInfo comment, View view) {
        String eventLocation = activity instanceof QuesTransferActivity ? "wen::question_transit@answerer" : "wen::question_detail@answerer";
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, eventLocation);
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", comment.getUid());
    }

    private void openNameProfile(QuesTransferEntity.CommentInfo comment, View view) {
        String eventLocation = activity instanceof QuesTransferActivity ? "wen::question_transit@answerer" : "wen::question_detail@answerer";
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, eventLocation);
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", comment.getUid());
    }

    /**
     * Requires login. An already praised answer only shows a warning; otherwise the praise dialog
     * appears at once, before the server replies, and the request is sent. For a text answer the
     * praise share guide, type 1, is scheduled once, but only if a content holder is cached for
     * this position, because scheduleGuide ignores null.
     */
    private void onPraiseClick(QuesTransferEntity.CommentInfo comment, HeaderViewHolder holder, int position, View v) {
        if (PmAppUtils.checkLogin(context)) {
            if (comment.isPraised()) {
                activity.showIconToastWarning(context.getString(R.string.toast_already_liked));
            } else {
                new PmDialog.Builder(activity)
                        .showCustomImgDialog(R.drawable.prise_dialog);
                praiseAnswer(comment, holder);

                UMengHelper.onEvent(context, "quesAnswerDetail_click_answer_like");
                if (!PmCacheHelper.getInstance().isShownGuideQuesPriseAnswerShare() && comment.getType() == 0) {
                    scheduleGuide(holderMap.get(position), 1);
                }
            }
        }
    }

    /**
     * Reports question id, answer id and nickname to the registered listener; with no listener the
     * tap does nothing.
     */
    private void onCollectClick(QuesTransferEntity.CommentInfo comment, View v) {
        if (collectListener != null) {
            collectListener.onCollect(comment.getQuestionId(), comment.getId(), comment.getNickName());
        }
    }

    /**
     * Toggles by the current isAttention flag. Only QuesTransferActivity performs the call and
     * receives the holder to refresh the row; other hosts ignore the tap.
     */
    private void onFavoriteClick(QuesTransferEntity.CommentInfo comment, ContentViewHolder holder, View v) {
        if (comment.isAttention()) {
            if (activity instanceof QuesTransferActivity) {
                ((QuesTransferActivity) activity).cancelCommentFavorite(comment, holder);
            }
        } else {
            if (activity instanceof QuesTransferActivity) {
                ((QuesTransferActivity) activity).favoriteComment(comment, holder);
            }
        }
    }

    /**
     * Text answers are shared through QuesTransferActivity, audio answers get a warning, and other
     * types do nothing.
     */
    private void onShareClick(QuesTransferEntity.CommentInfo comment, View v) {
        if (comment.getType() == 0) {
            if (activity instanceof QuesTransferActivity) {
                ((QuesTransferActivity) activity).shareAnswer(comment);
            }
        } else if (comment.getType() == 1) {
            activity.showIconToastWarning("语音回答暂不支持分享");
        }
    }

    private void onMoreClick(QuesTransferEntity.CommentInfo comment, int position, View v) {
        List<String> actionList = buildActionList(comment);

        showActionMenu(actionList, comment, position);
    }

    /**
     * Builds the menu for the more button in a fixed order: recommend if allowed, then edit for
     * editable text answers, delete for any editable answer, and report always last. For example,
     * an editable audio answer that cannot be recommended gets delete and report.
     */
    private List<String> buildActionList(QuesTransferEntity.CommentInfo comment) {
        List<String> list = new ArrayList<>();
        if (comment.isRecommendable()) {
            list.add("推荐答案");
        }
        if (comment.isEditable()) {
            if (comment.getType() == 0) {
                list.add(context.getString(R.string.edit));
            }
            list.add(context.getString(R.string.delete));
        }
        list.add(context.getString(R.string.report));

        return list;
    }

    private void showActionMenu(List<String> actions, QuesTransferEntity.CommentInfo comment, int position) {
        new PmDialog.Builder(activity)
                .showBottomOperationDialog(actions, (item, pos) -> onActionSelected(comment, position, item, pos));
    }

    /**
     * Matches by the item text rather than the index, because the list from buildActionList
     * changes length per answer and the same index can mean different actions.
     */
    private void onActionSelected(QuesTransferEntity.CommentInfo comment, int position, String item, int pos) {
        if ("推荐答案".equals(item)) {
            if (activity instanceof QuesAnswerDetailActivity) {
                ((QuesAnswerDetailActivity) activity).recommendAnswer(comment.getId());
            }
        } else if (context.getString(R.string.edit).equals(item)) {
            // An answer-state config of 2 blocks editing with a warning before any navigation.
            if (CommonConfigCheckHelper.getInstance().getQuestionAnswerState() == 2) {
                activity.showIconToastWarning(activity.getString(R.string.toast_config_ban));
                return;
            }
            // Passes the current content, praise state and row position to the edit screen, which
            // can hand the edited answer back to updateComment at oldPosition.
            RouterHelper.getInstance().navigate("/Wen/AnswerPublish",
                    "questionId", String.valueOf(comment.getQuestionId()),
                    "commentId", String.valueOf(comment.getId()),
                    "title", comment.getHeadTitle(),
                    "desc", comment.getContent(),
                    "isExistImg", comment.isIncludePicture(),
                    "isUserQues", true,
                    "havePraised", comment.isPraised(),
                    "praiseCount", comment.getPraiseCount(),
                    "oldPosition", position,
                    "isAllowAudio", allowAudio,
                    "from", "fromQuestionDetail");

        } else if (context.getString(R.string.delete).equals(item)) {
            confirmDeleteComment(comment);
        } else if (context.getString(R.string.report).equals(item)) {
            // Reporting requires login and refuses the user's own answer; only
            // QuesTransferActivity sends the report.
            if (PmAppUtils.checkLogin(context)) {
                if (PmCacheHelper.getInstance().getUserInfo() != null && PmCacheHelper.getInstance().getUserInfo().getUid() == comment.getUid()) {
                    activity.showIconToastWarning(context.getString(R.string.toast_do_not_report_your_content));
                } else {
                    if (activity instanceof QuesTransferActivity) {
                        ((QuesTransferActivity) activity).reportAnswer(true, comment.getId());
                    }
                }
            }
        }
    }

    private void confirmDeleteComment(QuesTransferEntity.CommentInfo comment) {
        new PmDialog.Builder(activity).showTipsConfirmDialog(null, context.getString(R.string.dialog_sure_delete_it),
                context.getString(R.string.dialog_cancel), context.getString(R.string.dialog_delete),
                isConfirm -> deleteComment(comment, isConfirm));
    }

    /**
     * Runs only after the user confirms. The request is tied to the host's ON_DESTROY, so it is
     * disposed with the screen. The loading dialog is closed in onError and onComplete, not in
     * onNext.
     */
    private void deleteComment(QuesTransferEntity.CommentInfo comment, boolean isConfirm) {
        if (isConfirm) {
            activity.showLoadingDialog("删除中...");
            String location;
            if (activity instanceof QuesTransferActivity) {
                location = "wen::question_transit@answer_delete";
            } else {
                location = "wen::question_detail@answer_delete";
            }
            EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, location);
            // mEventLocationPre is read through a cast of context, so context must be a
            // BaseBindingActivity, like activity.
            QuestionApiManager.getInstance().getApis().deleteAnswer(comment.getQuestionId(), comment.getId(), location, ((BaseBindingActivity) context).mEventLocationPre)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(AndroidLifecycle.createLifecycleProvider((LifecycleOwner) context).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                    .subscribe(new DisposableObserver<HttpResult<CommonExpResult>>() {
                        @Override
                        public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                            activity.closeLoadingDialog();
                            String msg = ErrorMessages.error(activity.getApplicationContext(), e);
                            activity.showIconToastError(TextUtils.isEmpty(msg) ? "删除失败,请稍后重试" : msg);
                        }

                        @Override
                        public void onNext(@io.reactivex.annotations.NonNull HttpResult<CommonExpResult> result) {
                            if (result.isOk(context)) {
                                // The adapter does not remove the row itself; it only posts
                                // DeleteAnswerEvent with the answer id for listeners to act on.
                                EventBusHelper.getInstance().post(new DeleteAnswerEvent(comment.getId()));
                                // When the server asks for an experience toast, the score string
                                // is shown and an experience-change event is posted. If it asks
                                // for a toast but the string is empty, no toast is shown at all.
                                if (result.getResult().getXp() != null && result.getResult().getXp().isToast()) {
                                    String scoreStr = result.getResult().getXp().getScoreStr();
                                    if (!TextUtils.isEmpty(scoreStr)) {
                                        activity.showIconToastOk(String.format(context.getResources().getString(R.string.toast_exp_delete_tips), scoreStr));
                                        EventBusHelper.getInstance().post(new UserExpChangeEvent());
                                    }
                                } else {
                                    activity.showIconToastOk(context.getResources().getString(R.string.toast_delete_success_tips));
                                }
                                // On the transit screen a deleted answer closes the whole screen.
                                if (activity instanceof QuesTransferActivity) {
                                    activity.finish();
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
    }

    /**
     * With existing replies the tap opens the reply dialog on QuesTransferActivity. Without
     * replies it opens the reply input, but only when the reply config is not 2 and the user is
     * logged in.
     */
    private void onReplyClick(QuesTransferEntity.CommentInfo comment, View v) {
        if (comment.getReplyCount() > 0) {
            if (activity instanceof QuesTransferActivity) {
                ((QuesTransferActivity) activity).showAnswerReplyDialog(comment);
            }
        } else {
            if (CommonConfigCheckHelper.getInstance().getReplyAnswerState() == 2) {
                activity.showIconToastWarning(activity.getString(R.string.toast_config_ban));
                return;
            }
            if (PmAppUtils.checkLogin(context)) {
                if (activity != null) {
                    if (activity instanceof QuesAnswerDetailActivity) {
                        ((QuesAnswerDetailActivity) activity).showReplyInput(comment.getQuestionId(), String.valueOf(comment.getId()), null, null, comment.getNickName());
                    } else if (activity instanceof QuesTransferActivity) {
                        ((QuesTransferActivity) activity).showReplyInput(comment.getQuestionId(), String.valueOf(comment.getId()), null, null, comment.getNickName());
                    }
                }
                UMengHelper.onEvent(context, "quesAnswerDetail_click_answer_reply");
            }
        }
    }

    /**
     * Opens the full reply list on QuesTransferActivity; the tracking location is recorded on
     * every host.
     */
    private void onReplyMoreClick(QuesTransferEntity.CommentInfo comment, View v) {
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, "wen::question_detail@answer_reply_more");
        if (activity instanceof QuesTransferActivity) {
            ((QuesTransferActivity) activity).showAnswerReplyDialog(comment);
        }
    }

    /**
     * Disables the button until a player callback or resetAudioState re-enables it, so rapid taps
     * cannot start two loads. Tapping the playing row pauses it; tapping the paused row resumes
     * it. For example, if row 2 plays and row 5 is tapped, the player is reset, row 2's cached
     * view is reset, its progress set to 0, and row 5 starts.
     */
    private void onAudioClick(ContentViewHolder holder, int position, QuesTransferEntity.CommentInfo comment, View v) {
        holder.audioButton.setEnabled(false);
        if (audioState == -1) {
            startPlayAudio(holder, position, comment);
        } else {
            // Every tap after the first stops the shared player before deciding, so even a pause
            // fully stops playback and a resume loads the clip again.
            audioPlayer.playEndOrFail(true);//重置音频数据
            if (playingPosition == position) {
                if (audioState == 0) {
                    startPlayAudio(holder, position, comment);
                } else if (audioState == 1) {
                    resetAudioState(false, holder, false);
                }
            } else {
                resetAudioState(true, holder, true);
                startPlayAudio(holder, position, comment);
            }
        }
    }

    /**
     * Returns 0 for negative positions and for rows without an entry, for example rows added by
     * addComments.
     */
    private int getSavedProgress(int position) {
        if (position >= 0 && progressMap.containsKey(position)) {//恢复进度条
            return progressMap.get(position);
        } else {
            return 0;
        }
    }

    /**
     * The start offset is looked up by playingPosition, which at this point is still the
     * previously ready row, or -1 after a reset and so 0. The listener's callbacks all act on the
     * captured holder and position.
     */
    private void startPlayAudio(ContentViewHolder holder, int position, QuesTransferEntity.CommentInfo comment) {
        audioPlayer.playToUrl(context, comment.getRecordAudio().getUrl(), getSavedProgress(playingPosition), new PlayAudioUtils.AudioControlListener() {

            // playingPosition changes only here, once the clip is ready, which is why onAudioClick
            // compares against the row that last actually played.
            @Override
            public void onAudioControllerReady(MediaPlayer mediaPlayer) {
                playingPosition = position;
                showPlayingState(holder, position);
                holder.audioButton.setEnabled(true);
            }

            // A normal end and a failure are handled the same way: the player is reset, the row's
            // progress and hint are cleared, playingPosition goes to -1 and the button is enabled.
            @Override
            public void onEndPlay() {
                audioPlayer.playEndOrFail(true);//重置音频数据
                resetAudioState(true, holder, false);
                playingPosition = -1;
                holder.audioButton.setEnabled(true);
            }

            @Override
            public void onPlayError() {
                audioPlayer.playEndOrFail(true);//重置音频数据
                resetAudioState(true, holder, false);
                playingPosition = -1;
                holder.audioButton.setEnabled(true);

            }

            @Override
            public void updatePlayingProgress(int progress, int timeLong, int vol) {
                if (holder != null) {
                    holder.audioButton.setEnabled(true);
                    if (playingPosition == position) {
                        if (progress >= 100) {
                            audioPlayer.playEndOrFail(true);//重置音频数据
                            resetAudioState(true, holder, false);
                            playingPosition = -1;
                        } else {
                            holder.audioProgress.setProgress(progress);
                            progressMap.put(playingPosition, progress);
                        }
                    }
                }
            }
        });
    }

    /**
     * Links inside rich text are drawn in the link color and underlined.
     */
    private void styleLinkText(com.zzhoujay.richtext.LinkHolder fix) {
        fix.setColor(ContextCompat.getColor(context, R.color.text_link));
        fix.setUnderLine(true);
    }

    /**
     * Records a content-link location for the host type, then hands the URL to ScenesJumpHelper
     * with the application context.
     */
    private boolean onLinkClick(String url) {
        String eventLocation = activity instanceof QuesTransferActivity ? "wen::question_transit@answer_content_link" : "wen::question_detail@answer_content_link";
        ScenesJumpHelper.urlLinkJumpAct(context.getApplicationContext(), eventLocation, url);
        return true;
    }

    /**
     * Only position 0 can trigger the guide, because updateComment always puts the new answer at
     * index 0.
     */
    private void onContentLoaded(int position, boolean isReady) {
        if (pendingGuide && position == 0) {//显示引导分享对话框
            showDelayedGuide();
        }
    }

    /**
     * Schedules guide type 2, which playShareAnimation records as the own-answer share guide.
     */
    private void showGuideForAudio(ContentViewHolder holder) {
        scheduleGuide(holder, 2);
    }

    private void showSharePopupDelayed(ContentViewHolder holder, int dialogType) {
        showSharePopup(holder, dialogType);
    }

    /**
     * Inflates the tip bubble, with its text chosen by guide type, and places it 37dp left of and
     * 38dp above the share button's screen position. The icon animation starts 200ms later, after
     * the popup has appeared.
     */
    private void showSharePopup(ContentViewHolder holder, final int dialogType) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_answer_share, null);
        TextView tips = contentView.findViewById(R.id.tv_share_tips);
        if (tips != null) {
            tips.setText(dialogType == 1 ? context.getString(R.string.dialog_answer_share_tips1) : context.getString(R.string.dialog_answer_share_tips2));
        }
        //初始化一个popupWindow
        //设置进入和退出动画的Style:popup_anim_top_style
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.popup_anim_top_style);
        //设置可以点击外部区域,使PopupWindow工具条消失
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow获取焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow的背景为透明色
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.argb(0, 0, 0, 0)));
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int[] location = new int[2];
        holder.shareLayout.getLocationOnScreen(location);
        popupWindow.showAtLocation(holder.shareIcon, Gravity.NO_GRAVITY, location[0] - DensityUtils.dip2px(context, 37), location[1] - DensityUtils.dip2px(context, 38));
        holder.shareLayout.postDelayed(() -> showSharePopupWindow(holder, popupWindow, contentView, dialogType), 200);

    }

    /**
     * Reads the holder of row 0. This path is reached from the RichText completion of row 0, after
     * bindContent has cached it. The flag is cleared at once, so later reloads of row 0 do not
     * queue another guide during the 500ms delay.
     */
    private void showDelayedGuide() {
        ContentViewHolder holder = holderMap.get(0);
        holder.moreIcon.postDelayed(() -> showGuideForAudio(holder), 500);
        pendingGuide = false;
    }

    private void showSharePopupWindow(ContentViewHolder holder, PopupWindow popupWindow, View popupView, int dialogType) {
        playShareAnimation(holder.shareIcon, popupWindow, popupView, dialogType);

    }

    /**
     * Wiggles the share icon for 2.5s, then shrinks the bubble to nothing over 600ms toward a
     * pivot 48dp from its left on its bottom edge. The popup is dismissed on end or cancel. The
     * shown flag for the guide type is stored right after start, so the guide shows once even if
     * the animation is cut short.
     */
    private void playShareAnimation(View icon, PopupWindow popupWindow, View popupView, int dialogType) {
        if (popupWindow == null) {
            return;
        }
        int duration = 200;

        AnimatorSet set = new AnimatorSet();
        // Shifting right by one halves the width and height, so the icon rotates about its center.
        icon.setPivotX(icon.getWidth() >> 1);
        icon.setPivotY(icon.getHeight() >> 1);
        ObjectAnimator sx1 = ObjectAnimator.ofFloat(icon,
                "scaleX", 1.0f, 1.5f);//放大
        ObjectAnimator sy1 = ObjectAnimator.ofFloat(icon,
                "scaleY", 1.0f, 1.5f);//放大
        sx1.setDuration(duration);
        sy1.setDuration(duration);
        // Nineteen keyframes swinging between -10 and 10 degrees, ending at 0, spread over 2500ms.
        ObjectAnimator tx1 = ObjectAnimator.ofFloat(icon,
                "rotation", 0, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, -10, 10, 0);
        tx1.setDuration(2500);
        ObjectAnimator sx2 = ObjectAnimator.ofFloat(icon,
                "scaleX", 1.5f, 1.0f);
        ObjectAnimator sy2 = ObjectAnimator.ofFloat(icon,
                "scaleY", 1.5f, 1.0f);
        sx2.setDuration(duration);
        sy2.setDuration(duration);

        set.setInterpolator(new DecelerateInterpolator());
        set.play(tx1);
        set.start();

        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimatorSet set = new AnimatorSet();//缩小popup
                popupView.setPivotX(DensityUtils.dip2px(context, 48));
                popupView.setPivotY(popupView.getHeight());
                ObjectAnimator sx1 = ObjectAnimator.ofFloat(popupView,
                        "scaleX", 1.0f, 0.0f);
                ObjectAnimator sy1 = ObjectAnimator.ofFloat(popupView,
                        "scaleY", 1.0f, 0.0f);
                set.setDuration(600);
                set.setInterpolator(new DecelerateInterpolator());
                set.play(sx1).with(sy1);
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                        popupWindow.dismiss();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        popupWindow.dismiss();//动画执行完毕后关闭
                    }
                });
                set.start();

            }
        });
        // Type 1 marks the praise guide as shown; every other type marks the own-answer guide.
        if (1 == dialogType) {
            PmCacheHelper.getInstance().updateShownGuideQuesPriseAnswerShare(true);
        } else {
            PmCacheHelper.getInstance().updateShownGuideQuesMyselfAnswerShare(true);
        }
    }

    /**
     * Shows the guide at once when the share button is at least 100dp below the screen top and not
     * covered. Otherwise it scrolls the row toward mid-screen and shows the popup after the scroll
     * time plus 100ms. A null holder does nothing.
     */
    private void scheduleGuide(ContentViewHolder holder, int dialogType) {
        boolean canReach;
        if (holder != null) {
            int[] location = new int[2];
            holder.shareLayout.getLocationOnScreen(location);
            canReach = location[1] >= DensityUtils.dip2px(context, 100.0f) && !DensityUtils.isShade(holder.shareLayout);
            if (canReach) {
                showSharePopup(holder, dialogType);
            } else {
                int distanceTime = scrollToCenter(holder.shareLayout);
                holder.moreIcon.postDelayed(() -> showSharePopupDelayed(holder, dialogType), distanceTime + 100);
            }
        }
    }

    /**
     * Scrolls so the view's top lands near the vertical middle of the real display, and returns
     * the scroll duration in ms, 0 if already there. Long moves use a third of the distance as the
     * time, short ones a ninth. For example, on a 2000px screen with y at 1600 the move is 600px
     * over 66ms; with y at 5000 it is 4000px over 1333ms.
     */
    private int scrollToCenter(View shareLayout) {
        int[] location = new int[2];
        shareLayout.getLocationOnScreen(location);
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(outMetrics);
        int distance = outMetrics.heightPixels / 2;
        int time = 0;
        if (distance != location[1]) {
            int moveHeight = location[1] - distance;
            time = Math.abs(moveHeight / (Math.abs(moveHeight) > outMetrics.heightPixels ? 3 : 9));
            listView.getWrappedList().smoothScrollBy(moveHeight, time);
        }
        return time;
    }

    /**
     * With resetProgress it returns the row to idle, progress 0 and 点击收听, and clears
     * playingPosition. Without it, it marks the row paused with 点击继续 and keeps the progress for
     * resuming. Either way the GIF is replaced by the static icon and the button is enabled again.
     */
    private void resetAudioState(boolean resetProgress, ContentViewHolder holder, boolean updateAllView) {
        if (playingPosition >= 0 && listView != null) {
            if (updateAllView) {
                // With updateAllView, the holder last bound to playingPosition is reset, if its row
                // is still shown at that position, instead of the passed one, since the passed
                // holder belongs to the newly tapped row.
                ContentViewHolder playingHolder = holderMap.get(playingPosition);//同步被缓存的子view
                // getPositionForView counts the list's header views, so the expected position is
                // playingPosition plus the header count. A holder recycled into another row fails
                // this test and is left alone.
                if (playingHolder != null && listView.getWrappedList().getPositionForView(playingHolder.rootView) == playingPosition + listView.getWrappedList().getHeaderViewsCount()) {
                    if (playingHolder != null) {
                        if (resetProgress) {
                            playingHolder.audioProgress.setProgress(0);
                            playingHolder.audioHint.setText("点击收听");
                        } else {
                            playingHolder.audioHint.setText("点击继续");
                        }

                        if (playingHolder.audioGif.getDrawable() != null && playingHolder.audioGif.getDrawable() instanceof GifDrawable) {
                            ((GifDrawable) playingHolder.audioGif.getDrawable()).stop();
                            playingHolder.audioGif.setImageResource(R.drawable.play_audio);
                        }
                    }
                }
            } else {
                if (holder != null) {
                    if (resetProgress) {
                        holder.audioProgress.setProgress(0);
                        holder.audioHint.setText("点击收听");
                    } else {
                        holder.audioHint.setText("点击继续");
                    }

                    if (holder.audioGif.getDrawable() != null && holder.audioGif.getDrawable() instanceof GifDrawable) {
                        ((GifDrawable) holder.audioGif.getDrawable()).stop();
                        holder.audioGif.setImageResource(R.drawable.play_audio);
                    }
                }
            }
            // Only a full reset forgets the row. A pause keeps playingPosition and its progress
            // entry so the next tap on the same row resumes.
            if (resetProgress) {
                progressMap.put(playingPosition, 0);
                playingPosition = -1;
            }
        }
        // audioState becomes -1 after a full reset and 0 after a pause, even when no row was
        // playing.
        audioState = resetProgress ? -1 : 0;
        holder.audioButton.setEnabled(true);
    }

    /**
     * Shows the progress bar and a fresh animated GIF with the pause hint, but only when the
     * holder belongs to the playing row. A GIF decoding error is printed and leaves the row
     * without animation.
     */
    private void showPlayingState(ContentViewHolder holder, int position) {
        if (holder != null && position == playingPosition) {
            holder.audioProgress.setVisibility(View.VISIBLE);
            holder.audioGif.setVisibility(View.VISIBLE);
            try {
                GifDrawable drawable = new GifDrawable(context.getResources(), R.drawable.play_gif_audio);
                holder.audioGif.setImageDrawable(drawable);
                if (holder.audioGif.getDrawable() != null && holder.audioGif.getDrawable() instanceof GifDrawable) {
                    ((GifDrawable) holder.audioGif.getDrawable()).start();
                }
                holder.audioHint.setText("点击暂停");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // audioState becomes 1 on every call, even when the holder was skipped, so the
        // adapter-wide state stays in step with the player.
        audioState = 1;
    }

    /**
     * Maps clip length to a button width on an arctangent curve between 20% and 80% of the screen
     * width. For example, on a 1080px screen the range is 216 to 864: length 10 gives atan(1)
     * times 2/π, so 216 + 648 × 0.5 = 540, and length 120 gives about 829. Lengths of 0 or less
     * get the minimum, lengths over 120 the maximum.
     */
    private int calcAudioWidth(long length) {
        int result;
        final int maxWidth = getMaxAudioWidth();
        final int minWidth = getMinAudioWidth();
        if (length <= 0) {
            result = minWidth;
        } else if (length <= 120) {//计算语音按钮宽度
            result = (int) (minWidth + (maxWidth - minWidth) * (2 / Math.PI) * Math.atan(length / 10D));
        } else {
            result = maxWidth;
        }
        // The clamp keeps the result inside the range even after the int cast.
        if (result < minWidth) {
            result = minWidth;
        } else if (result > maxWidth) {
            result = maxWidth;
        }
        return result;
    }

    public int getMaxAudioWidth() {
        return (int) (ScreenUtils.getScreenWidth(context) * 0.8);
    }

    public int getMinAudioWidth() {
        return (int) (ScreenUtils.getScreenWidth(context) * 0.2);
    }

    /**
     * Shows the reply count, or the word 回复 when there are none. When replies exist, a new adapter
     * is built each bind. The divider is added only once because a recycled RecyclerView keeps its
     * decorations.
     */
    private void bindReplies(ContentViewHolder holder, QuesTransferEntity.CommentInfo comment) {
        holder.replyCount.setText(String.format("%s", comment.getReplyCount() > 0 ? comment.getReplyCount() : "回复"));
        holder.replyLayout.setOnClickListener(v -> onReplyClick(comment, v));

        if (!ListUtils.isEmpty(comment.getReplyList())) {
            holder.repliesLayout.setVisibility(View.VISIBLE);
            holder.repliesList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            if (holder.repliesList.getItemDecorationCount() == 0) {
                holder.repliesList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(context, R.drawable.divider_line_border_medium_left53_right14), 1));
            }
            QuesTransReplyAdapter adapter = new QuesTransReplyAdapter(holder.repliesList);
            List<QuesTransferEntity.ReplyInfo> list;
            // The more link depends on the server's reply count, not on the list size. For
            // example, a count of 10 with 5 replies loaded shows the first 3 plus the link; a
            // count of 3 shows all replies and hides the link.
            if (comment.getReplyCount() > 3) {
                list = comment.getReplyList().size() > 3 ? comment.getReplyList().subList(0, 3) : comment.getReplyList();
                holder.moreReplies.setVisibility(View.VISIBLE);
                holder.moreReplies.setOnClickListener(v -> onReplyMoreClick(comment, v));
            } else {
                list = comment.getReplyList();
                holder.moreReplies.setVisibility(View.GONE);
            }
            adapter.addData(list);
            bindReplyListeners(adapter, comment);
        } else {
            holder.repliesLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Taps on a reply's avatar or first name open that replier's profile, and taps on the second
     * name open the replied-to user. Delete and reply-to-reply require login; reply-to-reply is
     * also blocked when the reply config is 2. Each action goes to whichever of the two host
     * activities is present.
     */
    private void bindReplyListeners(QuesTransReplyAdapter adapter, QuesTransferEntity.CommentInfo comment) {
        adapter.setOnItemChildClickListener(new ChildClickListener<QuesTransReplyAdapter, QuesTransferEntity.ReplyInfo>() {

            @Override
            protected void handleItemChildClick(QuesTransReplyAdapter adapter, View view, int viewId, int position, QuesTransferEntity.ReplyInfo item) {
                String action;
                if (viewId == R.id.civ_reply_avatar || viewId == R.id.tv_reply_name1) {
                    action = activity instanceof QuesTransferActivity ? "wen::question_transit@answer_replyer" : "wen::question_detail@answer_replyer";
                    EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, action);
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getUid());
                } else if (viewId == R.id.tv_reply_name2) {
                    action = activity instanceof QuesTransferActivity ? "wen::question_transit@answer_replyer" : "wen::question_detail@answer_replyer";
                    EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, action);
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getReply2Uid());
                } else if (PmAppUtils.checkLogin(context)) {
                    if (viewId == R.id.tv_delete) {
                        if (activity instanceof QuesAnswerDetailActivity) {
                            ((QuesAnswerDetailActivity) activity).deleteReply(item.getId());
                        } else if (activity instanceof QuesTransferActivity) {
                            ((QuesTransferActivity) activity).confirmDeleteReply(comment.getQuestionId(), item.getId());
                        }
                    } else if (viewId == R.id.tv_go_reply) {
                        if (CommonConfigCheckHelper.getInstance().getReplyAnswerState() == 2) {
                            activity.showIconToastWarning(context.getString(R.string.toast_config_ban));
                            return;
                        }
                        if (PmAppUtils.checkLogin(context) && activity != null) {
                            if (activity instanceof QuesAnswerDetailActivity) {
                                ((QuesAnswerDetailActivity) activity).showReplyInput(comment.getQuestionId(), String.valueOf(comment.getId()), String.valueOf(item.getUid()), String.valueOf(item.getId()), item.getNickName());
                            } else if (activity instanceof QuesTransferActivity) {
                                ((QuesTransferActivity) activity).showReplyInput(comment.getQuestionId(), String.valueOf(comment.getId()), String.valueOf(item.getUid()), String.valueOf(item.getId()), item.getNickName());
                            }
                        }
                    }
                }
            }
        });

        // A long press on any reply opens the copy/report menu for that reply and consumes the
        // event.
        adapter.setOnItemLongClickListener(new ItemLongClickListener<QuesAnswerReplyAdapter, QuesTransferEntity.ReplyInfo>() {

            @Override
            protected boolean handleItemLongClick(QuesAnswerReplyAdapter adapter, View view, int position, QuesTransferEntity.ReplyInfo item) {
                showReplyMenu(item);
                return true;
            }
        });
    }

    /**
     * Copy is always offered. Report is added only when the reply belongs to someone other than
     * the signed-in uid, so users never see report on their own replies.
     */
    private void showReplyMenu(QuesTransferEntity.ReplyInfo reply) {
        if (reply == null) {
            return;
        }
        List<String> list = new ArrayList<>();
        list.add(context.getString(R.string.copy));
        if (PmCacheHelper.getInstance().getUserUid() != reply.getUid()) {
            list.add(context.getString(R.string.report));
        }
        new PmDialog.Builder(activity).showBottomOperationDialog(list, (item, pos) -> onCopyOrReportSelected(reply, item, pos));
    }

    /**
     * Copies a non-empty reply as plain text and confirms with a toast; an empty reply does
     * nothing. Report requires login, is refused for the user's own reply, and is sent only
     * through QuesTransferActivity.
     */
    private void onCopyOrReportSelected(QuesTransferEntity.ReplyInfo reply, String text, int index) {
        if (context.getString(R.string.copy).equals(text)) {//复制
            if (!TextUtils.isEmpty(reply.getContent())) {
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData myClip = ClipData.newPlainText(null, reply.getContent());
                cm.setPrimaryClip(myClip);
                if (cm.hasPrimaryClip()) {
                    CharSequence copyText = cm.getPrimaryClip().getItemAt(0).getText();
                }
                ToastUtils.showShort(context.getString(R.string.toast_content_copied_to_the_clipboard));
            }
        } else if (context.getString(R.string.report).equals(text)) {
            if (PmAppUtils.checkLogin(context)) {
                boolean isMyself = PmCacheHelper.getInstance().getUserUid() == reply.getUid();
                if (isMyself) {
                    activity.showIconToastWarning(context.getString(R.string.toast_do_not_report_your_content));
                } else if (activity instanceof QuesTransferActivity) {
                    ((QuesTransferActivity) activity).reportReply(true, reply.getId());
                }
            }
        }
    }

    /**
     * On success the answer is updated in place: the count goes up by one, praised becomes true,
     * and the header views are refreshed directly before notifyDataSetChanged rebinds all rows.
     * The server code PRAISE_DEAL_ERROR means already praised and gives a warning; any other code
     * or a null result gives a retry error.
     */
    private void praiseAnswer(QuesTransferEntity.CommentInfo comment, HeaderViewHolder holder) {
        String location = activity instanceof QuesTransferActivity ? "wen::question_transit@answer_like" : "wen::question_detail@answer_like";
        EventTrackingHelper.newInstance(context).updatePageLastEventLocation(activity, location);
        QuestionApiManager.getInstance().getApis().praiseAnswer(comment.getQuestionId(), comment.getId(), location, ((BaseBindingActivity) context).mEventLocationPre)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(AndroidLifecycle.createLifecycleProvider((LifecycleOwner) context).bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new DisposableObserver<HttpResult>() {
                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {
                        activity.closeLoadingDialog();
                        String msg = ErrorMessages.error(activity.getApplicationContext(), e);
                        activity.showIconToastError(TextUtils.isEmpty(msg) ? context.getString(R.string.toast_like_fail_please_retry) : msg);
                    }

                    @Override
                    public void onNext(@io.reactivex.annotations.NonNull HttpResult baseResult) {
                        activity.closeLoadingDialog();
                        if (baseResult != null) {
                            if (ResponseCode.OK == baseResult.getCode()) {
                                comment.setPraiseCount(comment.getPraiseCount() + 1);
                                holder.praiseCount.setText(String.valueOf(comment.getPraiseCount()));
                                comment.setPraised(true);
                                holder.praiseCount.setSelected(comment.isPraised());
                                holder.praiseIcon.setSelected(comment.isPraised());
                                holder.praiseLayout.setSelected(comment.isPraised());
                                notifyDataSetChanged();
                            } else if (ResponseCode.PRAISE_DEAL_ERROR == baseResult.getCode()) {//已经赞过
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

    /**
     * Receives the question id, the answer id and the answerer's nickname when the collect button
     * is tapped.
     */
    public interface OnCollectListener {
        void onCollect(int questionId, int responseId, String nickName);
    }

    /**
     * Holds the header row's views; one instance lives in each header view's tag and is reused as
     * the view is recycled.
     */
    class HeaderViewHolder {

        CircleImageView avatar;
        ConstraintLayout nameLayout;
        TextView nickName;
        TagFlowLayout tagsLayout;
        TextView description;
        TextView praiseCount;
        IconTextView praiseIcon;
        LinearLayout praiseLayout;

        HeaderViewHolder(ItemDetailAnswerHeaderBinding holder) {
            avatar = holder.civAnswerAvatar;
            nameLayout = holder.llyAnswerUserInfo;
            nickName = holder.tvAnswerName;
            tagsLayout = holder.flyAnswerBadge;
            description = holder.tvUserDes;
            praiseCount = holder.tvPraiseNum;
            praiseIcon = holder.itvPraise;
            praiseLayout = holder.llyPraise;
        }
    }

    /**
     * Holds the content row's views, taken from the answer-body binding and the operation-bar
     * binding inside the row. rootView lets resetAudioState ask the list which position the row
     * now shows.
     */
    public class ContentViewHolder {
        public View rootView;
        LinearLayout tagContainer;
        ImageView tagIcon;
        TextView tagText;
        TextView tagLabel;
        TextView contentLayout;
        LinearLayout audioLayout;
        RelativeLayout audioButton;
        GifImageView audioGif;
        ProgressBar audioProgress;
        TextView audioHint;
        TextView audioDuration;
        LinearLayout imagesLayout;
        RoundedImageView firstImage;
        RoundedImageView secondImage;
        RoundedImageView thirdImage;
        TextView modifyTime;
        LinearLayout collectLayout;
        LinearLayout replyLayout;
        TextView replyCount;
        LinearLayout favoriteLayout;
        IconTextView favoriteIcon;
        TextView favoriteCount;
        LinearLayout shareLayout;
        IconTextView shareIcon;
        IconTextView moreIcon;
        LinearLayout repliesLayout;
        RecyclerView repliesList;
        TextView moreReplies;
        View divider;

        /**
         * The body views come from the included answer-content binding and the action bar views
         * from the included operation binding.
         */
        public ContentViewHolder(ItemDetailAnswerContentBinding content) {
            rootView = content.getRoot();
            ItemQuestionAnswerContentBinding holder = content.itemQuestionAnswerContent;
            tagContainer = holder.llyGoodAnswer;
            tagIcon = holder.ivTopType;
            tagText = holder.tvTopTips;
            tagLabel = holder.tvTopType;
            contentLayout = holder.tvAnswerContent;
            audioLayout = holder.llyAudio;
            audioButton = holder.rlyAudioContent;
            audioGif = holder.ivPlayAudio;
            audioProgress = holder.progressbarAudio;
            audioHint = holder.tvPlayState;
            audioDuration = holder.tvAudioTime;
            imagesLayout = holder.llyImg;
            firstImage = holder.ivImg1;
            secondImage = holder.ivImg2;
            thirdImage = holder.ivImg3;
            modifyTime = holder.tvAnswerTime;
            ItemAnswerOperationBinding operation = content.itemAnswerOperation;
            collectLayout = operation.llySetBestAnswer;
            replyLayout = operation.llyReplyEnter;
            replyCount = operation.tvReplyCount;
            favoriteLayout = operation.llyFavorite;
            favoriteIcon = operation.itvFavorite;
            favoriteCount = operation.tvFavoriteCount;
            shareLayout = operation.llyShareAnswer;
            shareIcon = operation.itvCreateCard;
            moreIcon = operation.itvMoreOperation;
            repliesLayout = operation.llyReply;
            repliesList = operation.rcyReply;
            moreReplies = operation.tvMoreReply;
            divider = operation.viewDividerLine;
        }
    }
}
