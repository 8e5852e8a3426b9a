package com.zenlavex.dynamic.ui.frag;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Rational;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.core.BasePopupView;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.base.CommonLoadMoreView;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.http.response.ListResult;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.ScreenUtils;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.common.adapter.TextRcyAdapter;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.dynamic.CommentReplyEntity;
import com.zenlavex.common.entity.dynamic.DynamicCommentEntity;
import com.zenlavex.common.entity.dynamic.DynamicVideoEntity;
import com.zenlavex.common.event.NetWorkStateChangeEvent;
import com.zenlavex.common.event.dynamic.DynamicCommentCountChangeEvent;
import com.zenlavex.common.event.dynamic.DynamicPraiseChangeEvent;
import com.zenlavex.common.event.dynamic.DynamicShareCountChangeEvent;
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.ShareResultHelper;
import com.zenlavex.common.service.VideoFloatingWindowService;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.ZoomPagerTransformer;
import com.zenlavex.common.widget.dialog.BaseBottomSheetDialog;
import com.zenlavex.common.widget.dialog.BottomSheetDialog;
import com.zenlavex.common.widget.dialog.DialogDismissHelper;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBasePopupView;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.dynamic.R;
import com.zenlavex.dynamic.databinding.FragDynamicVideoListBinding;
import com.zenlavex.dynamic.entity.CommentReplyBean;
import com.zenlavex.dynamic.entity.DynamicCommentBean;
import com.zenlavex.dynamic.entity.MoreReplyBean;
import com.zenlavex.dynamic.manager.VideoPlayManager;
import com.zenlavex.dynamic.ui.act.DynamicVideoFlowActivity;
import com.zenlavex.dynamic.ui.adapter.DynamicCommentAdapter;
import com.zenlavex.dynamic.ui.adapter.DynamicVideosAdapter;
import com.zenlavex.dynamic.ui.contract.DynamicVideoFlowFragContract;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.config.AppConfig;

import com.lxj.xpopup.interfaces.SimpleCallback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * Acts as the view half of DynamicVideoFlowFragContract; createPresenter supplies the presenter,
 * and every result of a presenter request comes back through one of the overridden view methods
 * below.
 */
public class DynamicVideoFlowFragment extends BaseBindingFragment<DynamicVideoFlowFragContract.Presenter, FragDynamicVideoListBinding> implements DynamicVideoFlowFragContract.DynamicVideoFlowView {

    /**
     * Page of the video flow last requested. getData sets it to 1 while the refresh layout is
     * refreshing and increments it otherwise, and showVideos steps it back after a failed later
     * page so the next load asks for that page again.
     */
    private int pageIndex = 0;
    /**
     * Holds the videos behind videosAdapter. A first page replaces it and is passed to setNewData,
     * while later pages are appended to it and followed only by notifyItemRangeInserted, so the
     * adapter's rows are read from this same list.
     */
    private List<DynamicVideoEntity> videoList = new ArrayList<>();
    /**
     * Index of the selected page, or -1 before any page is selected. onPageSelected ignores a
     * position equal to it, and comment and PIP code checks it against -1 before reading the
     * current video.
     */
    private int currentIndex = -1;
    /**
     * Total number of videos in the flow, as reported through showVideoTotal. While it is 0
     * neither the prefetch in onPageSelected nor the end-of-list check in showVideos can run.
     */
    private int totalCount;
    /**
     * Dynamic id sent with every page request in getData; it is fixed for the flow and does not
     * follow the page being played.
     */
    private int initialDynamicId;

    /**
     * True from getData until showVideos runs, so onPageSelected does not start a second page
     * request while one is in flight.
     */
    public boolean loading;
    /**
     * Created lazily by getPlayerHelper; use that method rather than this field, which is null
     * until the first call.
     */
    private VideoPlayManager playerHelper;
    private DynamicVideosAdapter videosAdapter;

    /**
     * Comment sheet for the video whose id is its tag. showCommentSheet reopens it only while that
     * tag equals nowPlayingDynamicId, and getData drops it on refresh.
     */
    private BottomSheetDialog commentDialog;
    /**
     * Last state reported by the sheet's BottomSheetBehavior; load-more of comments depends on it
     * being STATE_EXPANDED.
     */
    private int commentDialogState = BottomSheetBehavior.STATE_COLLAPSED;
    /**
     * Height given to the comment list inside the sheet; by default two thirds of the root layout.
     */
    private int commentSheetHeight;
    /**
     * Height the player container shrinks to while the sheet is fully open.
     */
    private int minCommentHeight;
    /**
     * Height of the player container when the sheet is closed, or -1 if no container was given.
     */
    private int maxCommentHeight;
    /**
     * Comment page last requested; reset to 1 for a new adapter or a refresh, and stepped back
     * after a failed later page.
     */
    private int commentPage = 1;
    private final int pageSize = 2;
    /**
     * Root view of the open comment sheet. Event handlers refresh its praise, share and
     * comment-count views whenever it is not null.
     */
    private View commentPanelView;
    /**
     * Set while a later comment page is in flight; the sheet's STATE_SETTLING branch uses it to
     * close the load-more footer.
     */
    private boolean commentLoadingMore;
    /**
     * List inside the comment sheet; inflated empty and error views take it as their parent.
     */
    private RecyclerView commentRecyclerView;
    /**
     * Comment rows of the playing video. onPageSelected and getData set it to null so that the
     * next opened sheet builds and loads a new adapter.
     */
    private DynamicCommentAdapter commentAdapter;
    /**
     * Guards against posting twice: set when a send starts and cleared by onCommentPublished or
     * onReplyPublished, whether the post succeeded or not.
     */
    private boolean commentPosting;

    /**
     * Id of the dynamic on screen. Comments are loaded and published for it, the comment sheet is
     * tagged with it, and playVideoAt updates it on every new page.
     */
    private int nowPlayingDynamicId;

    boolean isFavorite;
    private int userId;

    /**
     * Result of the last enterPictureInPictureMode call. onStop uses it in dev builds to tell a
     * closed PIP window from a locked screen.
     */
    public boolean enteredPipMode=false;

    /**
     * Receives the PIP control broadcasts; registered on entering picture-in-picture and
     * unregistered and cleared on leaving.
     */
    private BroadcastReceiver pipControlReceiver;
    /**
     * Position of the chosen report reason, or -1 when none is chosen; showReportDialog resets it
     * before each dialog.
     */
    private int selectedReportIndex;
    /**
     * Report reasons for comments, cached by showReportTypes202 so that later reports open without
     * another request.
     */
    private List<ReportTypeEntity> commentReportTypes;
    /**
     * Report reasons for replies, cached by showReportTypes203.
     */
    private List<ReportTypeEntity> replyReportTypes;
    /**
     * Broadcast action shared by every PIP control intent and by the receiver's IntentFilter.
     */
    String mediaControlAction="media_control";
    /**
     * Intent extra that carries one of the control codes below.
     */
    String controlTypeExtra="control_type";
    /**
     * Each control code also serves as the PendingIntent request code, because PendingIntents that
     * differ only in their extras match one another and would reuse the first extras.
     */
    final int controlPlay=101;
    final int controlPause=102;
    final int controlPrevious=103;
    final int controlNext=104;
    /**
     * Text typed in the comment input, kept across popups so that a closed input reopens with the
     * same text; cleared after any publish result.
     */
    private String commentDraft;
    /**
     * Current comment input popup; publish callbacks dismiss it after a successful post.
     */
    private MyBasePopupView inputCommentPopup;
    /**
     * PIP buttons: rewind at index 0, the play or pause toggle at index 1 once updatePipActions
     * has run, and forward last.
     */
    private ArrayList<RemoteAction> pipActions;
    /**
     * Built lazily by updatePipActions or enterPipMode and reused by updatePipParams.
     */
    private PictureInPictureParams.Builder pipParamsBuilder;
    /**
     * Mirrors the picture-in-picture state passed to onPipModeChanged; player callbacks and
     * updatePipParams only change PIP settings while it is true.
     */
    private boolean inPipMode;
    /**
     * Report reasons for a whole dynamic, cached by showReportTypes201 for the share dialog's
     * report option.
     */
    private List<ReportTypeEntity> shareReportTypes;
    /**
     * Required for recreation by the system; the flow then comes from the arguments read in
     * onViewCreated.
     */
    public DynamicVideoFlowFragment() {
    }

    /**
     * Only a positive dynamicId is stored, so with 0 or a negative id both ids stay 0 and the
     * arguments carry 0.
     */
    public DynamicVideoFlowFragment(boolean isFavorite, int dynamicId, int userId) {
        if (dynamicId > 0) {
            this.initialDynamicId = dynamicId;
            this.nowPlayingDynamicId=dynamicId;
        }
        this.isFavorite = isFavorite;
        this.userId = userId;
        // The system hands the arguments, not the fields, back to a fragment it recreates.
        Bundle args = new Bundle();
        args.putBoolean("isFavorite", isFavorite);
        args.putInt("dynamicId", initialDynamicId);
        args.putInt("userId", userId);
        setArguments(args);
    }

    /**
     * Fills the input popup each time it binds: a header naming the author of the reply or comment
     * being answered, a draft restored shortly after binding, and a watcher that keeps
     * commentDraft and the character counter current.
     */
    private void bindCommentInputView(CommentReplyEntity reply, DynamicCommentEntity comment, BindViewHolder holder, BasePopupView popup) {
        LinearLayout llyObj = holder.getView(R.id.lly_obj);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvObj = holder.getView(R.id.tv_obj);
        EditText etInput = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);

        // With a reply, its author is shown even when the parent comment is also given; with
        // neither the header row is hidden because the input is a new top-level comment.
        if (reply != null || comment != null) {
            tvObj.setText(reply != null ? reply.getUName() : comment.getUName());
            tvType.setText("回复");
            llyObj.setVisibility(View.VISIBLE);
        } else {
            llyObj.setVisibility(View.GONE);
        }

        // 恢复草稿内容
        etInput.postDelayed(() -> restoreCommentDraft(etInput, tvInputCount), 50);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the text with spaces and newlines removed. "a b\n" counts as 2
                // of 300, while the draft keeps the text as typed.
                String content = s.toString().replace(" ", "").replace("\n", "");
                DynamicVideoFlowFragment.this.commentDraft = s.toString();
                tvInputCount.setText(String.format("%d/300", content.length()));
            }
        });
    }

    /**
     * Handles the send button of the input popup. An empty trimmed text gives a warning, a send
     * while commentPosting is set only shows the publishing dialog, and otherwise the text goes to
     * the presenter as a new comment or a reply.
     */
    private void sendCommentFromInput(DynamicCommentEntity comment, CommentReplyEntity reply, int commentPosition, BindViewHolder holder, View view, BasePopupView popup) {
        if (R.id.tv_send == view.getId()) {
            EditText etInput = holder.getView(R.id.et_input);
            String content = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else if (commentPosting) {
                showLoadingDialog(R.string.toast_comment_publishing);
            } else {
                commentPosting = true;
                // With neither target the text is a top-level comment on nowPlayingDynamicId.
                if (comment == null && reply == null) {
                    getPresenter().publishComment(commentPosition, nowPlayingDynamicId, new DynamicCommentBean(content));
                } else if (comment != null) {
                    CommentReplyBean replyBean = new CommentReplyBean();
                    replyBean.setContent(content);
                    // A reply to a reply keeps the parent comment's id and adds the replied
                    // reply's id and author uid.
                    if (reply != null) {
                        replyBean.setReplyId(reply.getId());
                        replyBean.setReplyUid(reply.getUid());
                    }
                    // The reply is placed directly below its parent comment row: a comment at
                    // adapter index 4 gives idxReply 5. A comment not in the adapter gives indexOf
                    // -1 and idxReply 0.
                    int idxReply = commentAdapter.getData().indexOf(comment) + 1;
                    getPresenter().replyComment(commentPosition, comment.getId(), replyBean, idxReply);
                }
            }
        }
    }

    /**
     * Turns the report entities into display names; a null entry becomes an empty name so that
     * list positions still match the indices onReportSubmitClick reads from mReportTypes.
     */
    private void bindReportTypeList(List mReportTypes, BindViewHolder holder, BasePopupView popup) {
        RecyclerView rcyReportType = holder.getView(R.id.rcy_report_type);
        List<String> reportTypeNames = new ArrayList<>();
        if (!ListUtils.isEmpty(mReportTypes)) {
            for (int i = 0; i < mReportTypes.size(); i++) {
                reportTypeNames.add(mReportTypes.get(i) != null ? ((ReportTypeEntity) mReportTypes.get(i)).getName() : "");
            }
        }
        setReportTypes(rcyReportType, reportTypeNames);
    }

    /**
     * Commit needs a selected reason inside the list's range; only then is the report sent and the
     * popup closed. With an empty list commit does nothing and the popup stays, while cancel
     * closes it.
     */
    private void onReportSubmitClick(List mReportTypes, int type, int targetId, BindViewHolder holder, View view, BasePopupView popup) {
        int id = view.getId();
        if (id == R.id.tv_commit) {
            if (!ListUtils.isEmpty(mReportTypes)) {
                if (selectedReportIndex < 0) {
                    showIconToastWarning(getString(R.string.toast_please_select_report_item));
                } else if (mReportTypes.size() > selectedReportIndex) {
                    getPresenter().reportContent(type, ((ReportTypeEntity) mReportTypes.get(selectedReportIndex)).getCode(), targetId);
                    popup.dismiss();
                } else {
                    showIconToastWarning(getString(R.string.toast_unknown_report_type));
                }
            }
        } else if (id == R.id.tv_cancel) {
            popup.dismiss();
        }
    }

    /**
     * No network pauses playback with a warning. On a cellular network a playing video is paused
     * and the user asked to confirm, unless cellular play was allowed before; in that case, or
     * when nothing is playing, only a toast appears. Other states are ignored.
     */
    private void onNetworkStateChanged(NetWorkStateChangeEvent event) throws Exception {
        switch (event.getNetworkState()) {
            case NONE:
                getPlayerHelper().pause();
                showIconToastWarning(getString(R.string.toast_not_network));
                break;
            case CELLULAR:
                if (!PmCacheHelper.getInstance().isAllowCellularPlay() && getPlayerHelper().isPlaying()) {
                    getPlayerHelper().pause();
                    showMobileNetworkPrompt();
                } else {
                    showToast(getResources().getString(R.string.toast_watch_video_by_mobile_network));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Updates every video by the followed or unfollowed user, since the loop does not stop at the
     * first match. Pages within one of currentIndex are redrawn in place through their tagged
     * views, and others through notifyItemChanged; with currentIndex 5, pages 4, 5 and 6 are
     * redrawn directly.
     */
    private void onFollowUserChanged(ChangeFollowUserEvent event) throws Exception {
        if (isAdded() && event != null && event.getUserId() > 0 && videosAdapter != null) {
            List<DynamicVideoEntity> items = videosAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (event.getUserId() == items.get(i).getUid()) {
                    DynamicVideoEntity changeItem = videosAdapter.getData().get(i);
                    changeItem.setFollow(event.isFollow());
                    if (Math.abs(i - currentIndex) < 2) {
                        updateFollowState(getBinding().playPager.findViewWithTag(i), changeItem);
                    } else {
                        videosAdapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Stores the new praise state and count on the first matching video, then redraws its page
     * with a default label and the comment panel without one, so a zero count is hidden in the
     * panel.
     */
    private void onDynamicPraiseChanged(DynamicPraiseChangeEvent event) throws Exception {
        if (isAdded() && event != null && event.getDynamicId() > 0 && videosAdapter != null) {
            List<DynamicVideoEntity> items = videosAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (event.getDynamicId() == items.get(i).getId()) {
                    items.get(i).setPraise(event.isPraise());
                    items.get(i).setPraiseCount(event.getCount());
                    View itemView = getBinding().playPager.findViewWithTag(i);
                    updatePraiseView(items.get(i), itemView, false, "点赞");
                    if (commentPanelView != null) {
                        updatePraiseView(items.get(i), commentPanelView, true, null);
                    }
                    break;
                }
            }
        }
    }

    /**
     * The page shows the new count or its default label; the panel text changes only for a count
     * above 0, so a drop to 0 leaves the panel's old text.
     */
    private void onCommentCountChanged(DynamicCommentCountChangeEvent event) throws Exception {
        if (isAdded() && event != null && event.getDynamicId() > 0 && videosAdapter != null) {
            List<DynamicVideoEntity> items = videosAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (event.getDynamicId() == items.get(i).getId()) {
                    items.get(i).setCommentCount(event.getCount());
                    View itemView = getBinding().playPager.findViewWithTag(i);
                    updateCommentCountText(videosAdapter.getData().get(i), itemView);
                    if (commentPanelView != null) {
                        TextView tv_comment_count = commentPanelView.findViewById(R.id.tv_comment_count);
                        if (videosAdapter.getData().get(i).getCommentCount() > 0) {
                            tv_comment_count.setText("评论" + videosAdapter.getData().get(i).getCommentCount());
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Same pattern as the praise handler: the first matching video is updated, then its page with
     * a default label and the panel without one.
     */
    private void onShareCountChanged(DynamicShareCountChangeEvent event) throws Exception {
        if (isAdded() && event != null && event.getDynamicId() > 0 && videosAdapter != null) {
            List<DynamicVideoEntity> items = videosAdapter.getData();
            for (int i = 0; i < items.size(); i++) {
                if (event.getDynamicId() == items.get(i).getId()) {
                    items.get(i).setShareTimes(event.getCount());
                    View itemView = getBinding().playPager.findViewWithTag(i);
                    updateShareView(items.get(i), itemView, "分享");
                    if (commentPanelView != null) {
                        updateShareView(items.get(i), commentPanelView, null);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Shows the next cached replies, at most 5 at a time, starting where the last batch ended, and
     * inserts them at the "more" row's index so that row moves below them. With 7 cached and 0
     * shown, the first call shows 5; the next shows 2 and, as 2 is under 5, sets fold to false.
     */
    private void loadMoreReplies(MoreReplyBean moreReply) {
        int startIndex = commentAdapter.getData().indexOf(moreReply);
        int size = Math.min(moreReply.getCacheReplyList().size() - moreReply.getShowMoreSize(), 5);
        List<CommentReplyEntity> list = moreReply.getCacheReplyList().subList(moreReply.getShowMoreSize(), moreReply.getShowMoreSize() + size);
        if (!ListUtils.isEmpty(list)) {
            commentAdapter.addData(startIndex, list);
            moreReply.setShowMoreSize(moreReply.getShowMoreSize() + list.size());
            if (size < 5) {
                moreReply.setFold(false);
            }
            // Redraws only the "more" row at its new index, after the inserted replies.
            commentAdapter.notifyItemRangeChanged(startIndex + list.size(), 1);
        }
    }

    /**
     * Plays the video at position in that page's view, found by tag, so page views must carry
     * their position as tag. The pages before and after are preloaded, PIP settings are refreshed
     * and a play_start event is logged. A page without video info is skipped and
     * nowPlayingDynamicId stays unchanged.
     */
    private void playVideoAt(int position, boolean isReverseScroll) {
        if (videosAdapter.getItem(position) != null && videosAdapter.getItem(position).getVideoInfo() != null) {
            nowPlayingDynamicId = videosAdapter.getItem(position).getId();
            View itemView = getBinding().playPager.findViewWithTag(position);
            getPlayerHelper().playVideo(isReverseScroll, itemView, videosAdapter.getItem(position).getVideoInfo().getVid()).startPlayback();
            if (position > 0 && videosAdapter.getItem(position - 1) != null && videosAdapter.getItem(position - 1).getVideoInfo() != null) {
                getPlayerHelper().preloadPrevious(getBinding().playPager.findViewWithTag(position - 1),
                        videosAdapter.getItem(position - 1).getVideoInfo().getVid());
            }
            // Bounded by videoList rather than the adapter, so the last loaded page has no next
            // preload.
            if (position < videoList.size() - 1 && videosAdapter.getItem(position + 1) != null && videosAdapter.getItem(position + 1).getVideoInfo() != null) {
                getPlayerHelper().preloadNext(getBinding().playPager.findViewWithTag(position + 1),
                        videosAdapter.getItem(position + 1).getVideoInfo().getVid());
            }
            updatePipParams();
            Map<String, Object> map = new HashMap<>();
            map.put("vid", videosAdapter.getItem(position).getVideoInfo().getVid());
            map.put("dynamic_id", videosAdapter.getItem(position).getId());
            EventTrackingHelper.newInstance(getContext())
                    .addEvent(this, "play_start", "video",
                            "dynamic::video_flow@video_items", map);
        }
    }

    /**
     * Shrinks view from maxCommentHeight to minCommentHeight over 300 ms, writing the animated
     * value into its layout height and requesting layout on each frame.
     */
    private void animateSheetHeight(View view, int minCommentHeight, int maxCommentHeight) {
        LogUtils.logD("列表-------bottomSheet EXPANDED: maxHeight>>" + maxCommentHeight
                + "  minHeight>>" + minCommentHeight);
        ValueAnimator animator = ValueAnimator.ofInt(maxCommentHeight,minCommentHeight);
        animator.setDuration(300);
        animator.addUpdateListener(animation -> {
            int value = (int) animation.getAnimatedValue();
            view.getLayoutParams().height=value;
            view.requestLayout();
        });
        animator.start();
    }

    @SuppressLint("SetTextI18n")
    private void refreshCommentHeader() {
        if (commentPanelView != null) {
            if (PmCacheHelper.getInstance().getUserInfo() != null) {
                ImageView civ_my_avatar = commentPanelView.findViewById(R.id.civ_my_avatar);
                ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), civ_my_avatar, R.drawable.ic_default_avatar);
                civ_my_avatar.setVisibility(View.VISIBLE);
            }
            if (currentIndex > -1&&videosAdapter.getData().get(currentIndex)!=null) {
                TextView tv_comment_count = commentPanelView.findViewById(R.id.tv_comment_count);
                if (videosAdapter.getData().get(currentIndex).getCommentCount() > 0) {
                    tv_comment_count.setText("评论" + videosAdapter.getData().get(currentIndex).getCommentCount());
                }
                updateShareView(videosAdapter.getData().get(currentIndex), commentPanelView, null);
                updatePraiseView(videosAdapter.getData().get(currentIndex), commentPanelView, true, null);
            }
        }
    }

    /**
     * Binds the sheet's layout: stores it as commentPanelView, sizes the comment list to
     * commentSheetHeight, wires close, add comment, share and praise, and fills the header.
     * position is captured for new comments typed from this panel.
     */
    private View createCommentView(int position, int commentSheetHeight, View view) {
        commentPanelView = view;
        LinearLayout llyComment = view.findViewById(R.id.lly_comment);
        RelativeLayout.LayoutParams cmtLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, commentSheetHeight);
        llyComment.setLayoutParams(cmtLp);
        RecyclerView rcyComment = view.findViewById(R.id.rcy_comment);
        // Attaches or creates the comment adapter; a new one starts loading page 1 here.
        setupCommentList(rcyComment);
        IconTextView itvClose = view.findViewById(R.id.itv_close_dialog);
        itvClose.setOnClickListener(v -> dismissCommentSheet(v));
        TextView tvAddComment = view.findViewById(R.id.tv_add_comment);
        tvAddComment.setOnClickListener(v -> onAddCommentClick(position, v));

        ConstraintLayout clyShare = view.findViewById(R.id.cly_share);
        clyShare.setOnClickListener(v -> onCommentShareClick(v));

        ConstraintLayout clyPraise = commentPanelView.findViewById(R.id.cly_praise);
        clyPraise.setOnClickListener(v -> onPraiseClick(v));
        refreshCommentHeader();
        return llyComment;
    }



    /**
     * Wires page child clicks, pull-to-refresh and load-more, and the player's callbacks. It runs
     * from initView after videosAdapter exists, as the null check relies on.
     */
    private void setupPlayerListeners() {
        if (videosAdapter != null) {
            videosAdapter.setOnItemChildClickListener((adapter, view, position) -> onVideoChildClick(adapter, view, position));
        }
        getBinding().refreshLayout.setOnRefreshListener(refreshLayout -> onVideoRefresh(refreshLayout));
        getBinding().refreshLayout.setOnLoadMoreListener(refreshLayout -> onVideoLoadMore(refreshLayout));

        getPlayerHelper().setPlaybackListener(new VideoPlayManager.PlaybackListener() {
            @Override
            public void playNext() {
                // Advances to the next page only when there is one, the screen is portrait, and
                // neither the input popup nor the comment sheet is showing; otherwise the same
                // video restarts.
                if (currentIndex < videoList.size() - 1 && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                        && (inputCommentPopup == null || !inputCommentPopup.isShow()) && (commentDialog == null || !commentDialog.isShowing())) {
                    getBinding().playPager.setCurrentItem(currentIndex + 1, true);
                } else {
                    getPlayerHelper().startPlayback();
                }
            }
            @Override
            public void onOrientationChanged(int orientation) {
                if (getActivity() != null) {
                    getActivity().setRequestedOrientation(orientation);
                    if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                        // 进入全屏
                        getBinding().playPager.setUserInputEnabled(false);
                        getBinding().backIcon.setVisibility(View.GONE);
                        updateFloatingEntry(false);
                        ImmersionBarUtil.hideBar(getActivity(), BarHide.FLAG_HIDE_BAR);
                        getBinding().refreshLayout.setEnableRefresh(false);
                    } else {
                        // 进入竖屏
                        getBinding().playPager.setUserInputEnabled(true);
                        getBinding().backIcon.setVisibility(View.VISIBLE);
                        updateFloatingEntry(true);
                        // Resets the bars and applies the same settings as initImmersionBar.
                        ImmersionBar.with(DynamicVideoFlowFragment.this).reset().transparentStatusBar().statusBarDarkFont(false).navigationBarColor(R.color.black_151515).navigationBarDarkIcon(false).init();
                        getBinding().refreshLayout.setEnableRefresh(true);
                    }
                }
            }
        @Override
        public void onPause() {
            if (inPipMode) {
                updatePipActions(R.drawable.ic_audio_pause,"暂停",controlPlay,controlPause);
            }
        }

        @Override
        public void onPlay() {
            if (inPipMode) {
                updatePipActions(R.drawable.ic_audio_play,"播放",controlPause,controlPlay);
            }
        }

        @Override
        public void onNetworkBlocked(boolean isShow) {
            showMobileNetworkPrompt();
        }
    });
}


    /**
     * Opens the share sheet with extra report and sequential-play options. Every selection is
     * tracked; the report option also needs a logged-in user who is not the author and either
     * reuses the cached reasons or asks the presenter for them with isUserClickBtn true, so
     * showReportTypes201 opens the dialog.
     */
    private void showShareDialog(int position, DynamicVideoEntity entity, String videoFlowTitle) {
        // Without share info the sheet cannot be built, so only a toast is shown.
        if (entity == null || entity.getShareInfo() == null) {
            showToast("未获取到信息，请稍后重试");
            return;
        }
        List<String> param = new ArrayList<>();
        param.add("Report");
        param.add("SwitchSequentialPlay");
        ShareHelper.shareLinkAndOperationDialog((DynamicVideoFlowActivity) getActivity(), entity.getShareInfo().getShareUrl(),
                entity.getShareInfo().getShareImg(),
                entity.getShareInfo().getShareTitle(), entity.getShareInfo().getShareDes(), null, param, new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String platName) {
                        DynamicVideoFlowFragment.this.trackShare(platName, entity.getId(), videoFlowTitle);
                        if("Report".equals(platName)){
                            if(PmAppUtils.checkLogin(getContext())){
                                if(PmCacheHelper.getInstance().getUserInfo()!=null&&
                                        PmCacheHelper.getInstance().getUserInfo().getUid()==entity.getUid()){
                                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                                }else{
                                    if(ListUtils.isEmpty(shareReportTypes)){
                                        getPresenter().loadReportTypes201(true,entity.getId());
                                    }else{
                                        showReportDialog(Type.REPORT_MODULE.DYNAMIC,entity.getId(),shareReportTypes);
                                    }
                                }
                            }
                        }
                    }
                }, new ShareHelper.OnShareResultListener() {
                    @Override
                    public void onStart(String plat) {
                        ShareResultHelper.notifyShareSuccess(this, plat);
                    }

                    @Override
                    public void onError(String plat, Throwable error) {
                        showIconToastError(getString(R.string.toast_share_fail));
                        closeLoadingDialog();
                    }

                    @Override
                    public void onCancel(String plat) {
                        showToast(getString(R.string.toast_share_cancel));
                        closeLoadingDialog();
                    }

                    @Override
                    public void onResult(String plat) {
                        showToast(getString(R.string.toast_share_success));
                        closeLoadingDialog();
                        getPresenter().countShare(position, nowPlayingDynamicId);
                    }
                });
    }

    /**
     * Sizes and opens the comment sheet, then ties the player container's height to the sheet's
     * slide. Reopening for the same video reuses the dialog and its comments; another video builds
     * a new dialog.
     */
    private void showCommentSheet(int position, ConstraintLayout llyPlayContainer, PolyvVideoView playView) {
        // Defaults split the root height: with a root of 2400 px the sheet gets 1600 and the
        // player keeps 800.
        commentSheetHeight = getBinding().rootLayout.getHeight() * 2 / 3;
        minCommentHeight = getBinding().rootLayout.getHeight() - commentSheetHeight;
        maxCommentHeight = llyPlayContainer != null ? llyPlayContainer.getHeight() : -1;
        if (playView != null && playView.getVideoHeight() > 0) {
            LogUtils.logD("列表-------Video Height*Width>>" + playView.getVideoHeight()
                    + " * " + playView.getVideoWidth());
            float aspectRatio = (float) (playView.getVideoWidth() * 1.0 / playView.getVideoHeight());
            // A video wider than 16:10 keeps its full width: on a 1080 px wide screen a 1920x1080
            // video has ratio 1.78, so the player keeps 1080 / 1.78 = 607 px and the sheet gets
            // 2400 - 607 = 1793.
            if (aspectRatio > 16.0f / 10.0f) {
                minCommentHeight = (int) (ScreenUtils.getScreenWidth(getContext()) / aspectRatio);
                commentSheetHeight = getBinding().rootLayout.getHeight() - minCommentHeight;
            }
        }
        LogUtils.logD("列表-------mNowPlayDynamicId>>" + nowPlayingDynamicId+
                "   mBottomCommentSheetDialog-TAG>>"+(commentDialog!=null?commentDialog.getFragmentTag(): ""));
        // The tag holds the dynamic id, so a match means this dialog already shows this video's
        // comments.
        if (commentDialog != null && String.valueOf(nowPlayingDynamicId).equals(commentDialog.getFragmentTag())) {
            commentDialog.show();
        } else {
            commentDialog = new BottomSheetDialog();
            commentDialog.setFragmentManager(getParentFragmentManager());
            commentDialog.setLayoutRes(R.layout.dialog_dynamic_comments)
                    .setTag(String.valueOf(nowPlayingDynamicId))
                    .setCancelOutside(true)
                    .setViewListener(new BottomSheetDialog.ViewListener() {
                        @Override
                        public void bindView(View view) {
                            createCommentView(position, commentSheetHeight, view);
                        }

                        @Override
                        public void onDismiss(DialogInterface di) {
                            DialogDismissHelper.handleDismiss(this, di);
                        }
                    }).show();
            commentDialog.setStyle(0, R.style.BottomSheetDialog);
            commentDialog.setDismissWithAnimation(true);
            commentDialog.setBehaviorChanged(new BaseBottomSheetDialog.IBehaviorChanged() {
                @Override
                public void changedOffset(View bottomSheet, float slideOffset) {
                    LogUtils.logD("列表-------bottomSheet:getHeight>>" + bottomSheet.getHeight() + "   slideOffset>> " + slideOffset);
                    if (llyPlayContainer != null && llyPlayContainer.getLayoutParams() != null) {
                        // Interpolates between the two heights: with min 800, max 2400 and
                        // slideOffset 0.5 the container is 800 + 1600 * 0.5 = 1600; at offset 1 it
                        // is 800 and at 0 it is 2400.
                        llyPlayContainer.getLayoutParams().height = (int) (minCommentHeight + (maxCommentHeight - minCommentHeight) * (1f - slideOffset));
                        llyPlayContainer.requestLayout();
                    }
                }

                @Override
                public void changedState(View bottomSheet, int newState) {
                    LogUtils.logD("列表-------bottomSheet:state>>" + newState);
                    // The last state is kept because onCommentLoadMore only loads while it is
                    // STATE_EXPANDED, and showComments only clears the load-more flag then.
                    commentDialogState = newState;
                    // STATE_EXPANDED animates the container down to minCommentHeight. STATE_SETTLING
                    // closes a pending load-more. STATE_COLLAPSED resets the player layout size.
                    if (BottomSheetBehavior.STATE_EXPANDED == newState) {
                        if (llyPlayContainer != null && llyPlayContainer.getLayoutParams() != null) {
                            // 会出现最大高度：maxCommentHeight不对的情况，采取以下办法：
                            animateSheetHeight(llyPlayContainer, minCommentHeight,
                                    llyPlayContainer.getHeight() > 0 ?
                                            llyPlayContainer.getHeight() : maxCommentHeight);
                        }
                    } else if (BottomSheetBehavior.STATE_SETTLING == newState) {
                        if (commentLoadingMore) {
                            LogUtils.logD("列表-------mBottomCommentSheetDialog-  mCommentAdapter.loadMoreComplete");
                            // Closes the load-more footer left open when the sheet starts settling
                            // during a load, since showComments does not clear commentLoadingMore
                            // outside STATE_EXPANDED.
                            commentAdapter.loadMoreComplete();
                        }
                    } else if (BottomSheetBehavior.STATE_COLLAPSED == newState) {
                        // Hands the player's layout back to VideoPlayManager once the sheet is
                        // collapsed.
                        resetPlayerLayoutSize();
                    }
                }
            });
        }
    }

    /**
     * A confirmation leads to onCellularConfirmed, which saves the permission and resumes
     * playback.
     */
    private void showMobileNetworkPrompt() {
        new PmDialog.Builder(getContext())
                .showTipsConfirmDialog(getString(R.string.dialog_network_reminder), getString(R.string.dialog_confirm_continue_watch_video_by_mobile_network),
                        res -> onCellularConfirmed(res));
    }

    /**
     * Swaps the "more replies" row for a progress bar or back, and mirrors the state in
     * moreReply.isLoading.
     */
    private void setReplyLoading(boolean isLoading, LinearLayout llyMoreReplies, ProgressBar pbLoading, MoreReplyBean moreReply) {
        if (isLoading) {
            llyMoreReplies.setVisibility(View.GONE);
            pbLoading.setVisibility(View.VISIBLE);
            moreReply.isLoading = true;
        } else {
            llyMoreReplies.setVisibility(View.VISIBLE);
            pbLoading.setVisibility(View.GONE);
            moreReply.isLoading = false;
        }
    }

    /**
     * Builds the long-press menu. Copy is always offered, report when the user is not the author,
     * and delete when they are, with a given reply taking precedence over its comment. A reply
     * without a comment opens no menu.
     */
    private void showCommentMenu(int commentPosition, DynamicCommentEntity comment, CommentReplyEntity reply) {
        if (comment == null && reply != null) {
            return;
        }
        List<String> items = new ArrayList<>();
        items.add(getString(R.string.copy));
        if (reply != null && PmCacheHelper.getInstance().getUserUid() != reply.getUid()) {
            items.add(getString(R.string.report));
        } else if (reply == null && comment != null && PmCacheHelper.getInstance().getUserUid() != comment.getUid()) {
            items.add(getString(R.string.report));
        }
        if (reply != null && PmCacheHelper.getInstance().getUserUid() == reply.getUid()) {
            items.add(getString(R.string.delete));
        } else if (reply == null && comment != null && PmCacheHelper.getInstance().getUserUid() == comment.getUid()) {
            items.add(getString(R.string.delete));
        }
        new PmDialog.Builder(getContext())
                .showBottomOperationDialog(items, (text, position) -> onCommentMenuSelected(reply, comment, commentPosition, text, position));
    }

    /**
     * Opens a new input popup, destroyed on dismiss, for a comment (both null), a reply to a
     * comment, or a reply to a reply. Callers pass the video page index as commentPosition, and it
     * returns with the publish result.
     */
    private void showCommentInputDialog(int commentPosition, DynamicCommentEntity comment, CommentReplyEntity reply) {
        inputCommentPopup = (MyBasePopupView) new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, view) -> bindCommentInputView(reply, comment, holder, view))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, popup) ->
                        sendCommentFromInput(comment, reply, commentPosition, holder, view, popup))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(),R.layout.dialog_input_comment))
                .show();
    }

    /**
     * Shows the no-more footer and stops load-more both in the adapter and in the refresh layout.
     */
    private void showVideoListEnd() {
        videosAdapter.loadMoreEnd();
        getBinding().refreshLayout.finishLoadMoreWithNoMoreData();
        getBinding().noMoreTipsText.setVisibility(View.VISIBLE);
        getBinding().loadMoreProgress.setVisibility(View.GONE);
    }


    /**
     * Clears every check, then sets the one at position and records it; a position outside the map
     * leaves all unchecked and selectedReportIndex unchanged.
     */
    private void updateReportSelection(Map<String, Boolean> map, int position, TextRcyAdapter myAdapter) {
        for (String key : map.keySet()) {
            map.put(key, false);
        }
        if (map.containsKey(String.valueOf(position))) {
            map.put(String.valueOf(position), true);
            selectedReportIndex = position;
        }
        myAdapter.notifyDataSetChanged();
    }

    /**
     * Only selections that ShareHelper maps to a positive channel are logged, so options without a
     * channel leave no share event.
     */
    private void trackShare(String platName, int id, String videoFlowTitle) {
        int channel = ShareHelper.getShareChannel(platName);
        if (channel > 0) {
            Map<String, Object> addMap = new HashMap<>();
            addMap.put("share_channel", channel);
            addMap.put("share_style", 0);
            addMap.put("dynamic_id", id);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "dynamic", videoFlowTitle, addMap);
        }
    }

    /**
     * Registers one handler per event type, each bound to this fragment through toObservable(this,
     * ...). Events this fragment posts itself, such as count changes, come back here too and
     * redraw its own views.
     */
    private void subscribeEvents() {
        // 监听网络切换：
        EventBusHelper.getInstance().toObservable(this, NetWorkStateChangeEvent.class)
                .subscribe(event -> onNetworkStateChanged(event)).isDisposed();
        // 监听关注用户
        EventBusHelper.getInstance().toObservable(this, ChangeFollowUserEvent.class)
                .subscribe(event -> onFollowUserChanged(event)).isDisposed();
        // 点赞动态的事件
        EventBusHelper.getInstance().toObservable(this, DynamicPraiseChangeEvent.class)
                .subscribe(event -> onDynamicPraiseChanged(event)).isDisposed();
        // 监听评论数改变，更新UI
        EventBusHelper.getInstance().toObservable(this, DynamicCommentCountChangeEvent.class)
                .subscribe(event -> onCommentCountChanged(event)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, DynamicShareCountChangeEvent.class)
                .subscribe(event -> onShareCountChanged(event)).isDisposed();
    }

    /**
     * Adds or removes one comment on the current video, whatever commentPosition holds, then posts
     * the new count so onCommentCountChanged redraws the page and the panel.
     */
    private void updateCommentCount(int commentPosition, boolean isAdd) {
        if (currentIndex > -1 && videosAdapter.getData().get(currentIndex) != null) {
            videosAdapter.getData().get(currentIndex).setCommentCount(videosAdapter.getData().get(currentIndex).getCommentCount() + (isAdd ? 1 : -1));
            EventBusHelper.getInstance().post(new DynamicCommentCountChangeEvent(videosAdapter.getData().get(currentIndex).getId(), videosAdapter.getData().get(currentIndex).getCommentCount()));
        }
    }

    /**
     * The floating-window icon appears only on API 24 and higher; its clicks reach onClick.
     */
    private void updateFloatingEntry(boolean show) {
        if (show) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                getBinding().enterFloatingIcon.setVisibility(View.VISIBLE);
                getBinding().enterFloatingIcon.setOnClickListener(this);
            } else {
                getBinding().enterFloatingIcon.setVisibility(View.GONE);
            }
        } else {
            getBinding().enterFloatingIcon.setVisibility(View.GONE);
        }
    }
	
	
    /**
     * Shows the count, or the default label for 0.
     */
    private void updateCommentCountText(DynamicVideoEntity dynamicVideo, View itemView) {
        if (dynamicVideo != null && itemView != null) {
            TextView tvCmtNum = itemView.findViewById(R.id.tv_comment_num);
            if (tvCmtNum != null) {
                tvCmtNum.setText(dynamicVideo.getCommentCount() > 0 ? String.valueOf(dynamicVideo.getCommentCount()) : "评论");
            }
        }
    }

    /**
     * A collected video shows the filled icon and count in orange; otherwise the outline icon in
     * the colour passed by the caller. A zero count shows the default label.
     */
    private void updateFavoriteView(DynamicVideoEntity videoItem, View itemView, int normalTextColorResId) {
        if (videoItem != null && itemView != null) {
            IconTextView itvIcon = itemView.findViewById(R.id.itv_dynamic_favorite);
            TextView tvInfo = itemView.findViewById(R.id.tv_dynamic_favorite_num);
            tvInfo.setText(videoItem.getCollectionCount() > 0 ? String.valueOf(videoItem.getCollectionCount()) : "收藏");
            if (videoItem.isCollection()) {
                itvIcon.setText(getString(R.string.ic_common_collect_fill));
                itvIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
                tvInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
            } else {
                itvIcon.setText(getString(R.string.ic_common_collect));
                itvIcon.setTextColor(ContextCompat.getColor(getContext(), normalTextColorResId));
                tvInfo.setTextColor(ContextCompat.getColor(getContext(), normalTextColorResId));
            }
        }
    }

    /**
     * Followed users show a check on white; others an add sign on sky blue.
     */
    private void updateFollowState(View itemView, DynamicVideoEntity it) {
        if (itemView != null) {
            IconTextView itvFollowState = itemView.findViewById(R.id.itv_follow_state);
            itvFollowState.setText(it.isFollow() ? R.string.ic_common_check_mask : R.string.ic_common_add);
            itvFollowState.setTextColor(ContextCompat.getColor(getContext(),
                    it.isFollow() ? R.color.skyblue_strong : R.color.white));
            itvFollowState.setBackgroundResource(it.isFollow() ? R.drawable.shape_oval_white : R.drawable.shape_oval_skyblue_strong);
        }
    }

    /**
     * Builds the PIP buttons on API 26 and higher. The first call creates rewind and forward and
     * puts the toggle between them at index 1, giving three actions; later calls find more than
     * two and replace index 1.
     */
    private void updatePipActions(@DrawableRes int iconResId, String action, int controlType, int requestCode) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (pipParamsBuilder == null) {
                pipParamsBuilder = new PictureInPictureParams.Builder();
            }
            if (pipActions == null) {
                pipActions = new ArrayList<>();
                PendingIntent pendingIntentRew = PendingIntent.getBroadcast(getContext(),
                        controlPrevious, new Intent(mediaControlAction).putExtra(controlTypeExtra, controlPrevious), PendingIntent.FLAG_MUTABLE);
                pipActions.add(new RemoteAction(Icon.createWithResource(getContext(), R.drawable.ic_notify_fast_rewind), "", "", pendingIntentRew));

                PendingIntent pendingIntentForw = PendingIntent.getBroadcast(getContext(),
                        controlNext, new Intent(mediaControlAction).putExtra(controlTypeExtra, controlNext), PendingIntent.FLAG_MUTABLE);
                pipActions.add(new RemoteAction(Icon.createWithResource(getContext(), R.drawable.ic_notify_fast_forward), "", "", pendingIntentForw));
            }

            PendingIntent pendingIntentRew = PendingIntent.getBroadcast(getContext(), requestCode,
                    new Intent(mediaControlAction).putExtra(controlTypeExtra, controlType), PendingIntent.FLAG_MUTABLE);
            if (pipActions.size() > 2) {
                pipActions.set(1, new RemoteAction(Icon.createWithResource(getContext(), iconResId), action, action, pendingIntentRew));
            } else {
                pipActions.add(1, new RemoteAction(Icon.createWithResource(getContext(), iconResId), action, action, pendingIntentRew));
            }
            pipParamsBuilder.setActions(pipActions);
            LogUtils.log("切换PIP模式： -- 添加actions  controlType:" + controlType);
            if (getActivity() != null) {
                getActivity().setPictureInPictureParams(pipParamsBuilder.build());
            }
        }
    }

    /**
     * A refresh starts again at page 1 with a loading dialog; otherwise the next page is requested
     * and flagged as load-more. Both ask for nowPlayingDynamicId, and showComments steps the page
     * back on failure.
     */
    private void loadComments(boolean refresh) {
        if (refresh) {
            commentPage = 1;
            showLoadingDialog();
            commentLoadingMore = false;
        } else {
            commentPage++;
            commentLoadingMore = true;
        }
        getPresenter().loadDynamicComments(nowPlayingDynamicId, commentPage);
    }

    /**
     * A positive count shows the number; a zero count shows the default text, or hides the label
     * when none is given. The panel (isBottomVideoInfo) and the page overlay use different
     * colours.
     */
    private void updatePraiseView(DynamicVideoEntity videoItem, View itemView, boolean isBottomVideoInfo, String praiseDefaultInfo) {
        if (videoItem != null && itemView != null) {
            IconTextView itvIcon = itemView.findViewById(R.id.itv_dynamic_praise);
            TextView tvInfo = itemView.findViewById(R.id.tv_dynamic_praise_num);
            if (videoItem.getPraiseCount() > 0 || !TextUtils.isEmpty(praiseDefaultInfo)) {
                tvInfo.setText(videoItem.getPraiseCount() > 0 ? String.valueOf(videoItem.getPraiseCount()) : praiseDefaultInfo);
                tvInfo.setVisibility(View.VISIBLE);
            } else {
                tvInfo.setVisibility(View.GONE);
            }
            if (videoItem.isPraise()) {
                itvIcon.setText(getString(R.string.ic_common_good_fill));
                itvIcon.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
                if (isBottomVideoInfo) {
                    tvInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.text_ultrastrong));
                } else {
                    tvInfo.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_ultrastrong));
                }
            } else {
                itvIcon.setText(getString(R.string.ic_common_good));
                itvIcon.setTextColor(ContextCompat.getColor(getContext(), isBottomVideoInfo ? R.color.icon_basegray_strong : R.color.white_tsp_60));
                tvInfo.setTextColor(ContextCompat.getColor(getContext(), isBottomVideoInfo ? R.color.text_default : R.color.white_tsp_60));
            }
        }
    }

    /**
     * Flattens comments into adapter rows. Each comment comes first; up to two replies follow;
     * from three up, only the first two follow plus one "more" row caching the rest. With 5
     * replies the rows are comment, r0, r1 and more(r2 to r4).
     */
    private List<MultiItemEntity> flattenComments(List<DynamicCommentEntity> list) {
        List<MultiItemEntity> tempList = new ArrayList<>();
        for (DynamicCommentEntity comment : list) {
            tempList.add(comment);
            // Shown replies and the "more" row are also added as sub-items, which the comment
            // adapter's expandAll in showComments works with.
            if (comment != null && !ListUtils.isEmpty(comment.getReplyList())) {
                if (comment.getReplyList().size() > 2) {
                    for (int k = 0; k < 2; k++) {
                        comment.addSubItem(comment.getReplyList().get(k));
                        tempList.add(comment.getReplyList().get(k));
                    }
                    MoreReplyBean moreReply = new MoreReplyBean();
                    moreReply.setCommentEntity(comment);
                    moreReply.setFold(true);
                    // All replies arrive with the comment, so the "more" row is marked as fully
                    // loaded and expands from its cache.
                    moreReply.setLoadedAllData(true);
                    moreReply.getCacheReplyList().addAll(comment.getReplyList().subList(2, comment.getReplyList().size()));
                    comment.addSubItem(moreReply);
                    tempList.add(moreReply);
                } else {
                    for (CommentReplyEntity reply : comment.getReplyList()) {
                        comment.addSubItem(reply);
                        tempList.add(reply);
                    }
                }
            }
        }
        return tempList;
    }

    /**
     * A positive count shows the number; otherwise the default text, or the label is hidden when
     * none is given.
     */
    private void updateShareView(DynamicVideoEntity videoItem, View itemView, String defaultText) {
        if (videoItem != null && itemView != null) {
            TextView tvInfo = itemView.findViewById(R.id.tv_share_num);
            if (videoItem.getShareTimes() > 0) {
                tvInfo.setText(String.valueOf(videoItem.getShareTimes()));
                tvInfo.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(defaultText)) {
                tvInfo.setText(defaultText);
                tvInfo.setVisibility(View.VISIBLE);
            } else {
                tvInfo.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Builds the pager and its page callback, then the listeners. The adapter takes the
     * RecyclerView that ViewPager2 holds as its first child, and two pages are kept on each side
     * for the preloading in playVideoAt.
     */
    private void initView() {
        // 设置顶部标题栏margin
        int statusBarHeight = StatusBarUtils.getStatusBarHeight();
        if (statusBarHeight > 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getBinding().topBarLayout.getLayoutParams();
            params.topMargin = statusBarHeight;
        }

        getBinding().backIcon.setOnClickListener(this);
        updateFloatingEntry(true);

        getBinding().playPager.setOffscreenPageLimit(2);
        RecyclerView videosPager = (RecyclerView) getBinding().playPager.getChildAt(0);
        videosAdapter = new DynamicVideosAdapter(videosPager);
        videosAdapter.setNewData(videoList);
        videosPager.setItemViewCacheSize(2);
        // 设置缩放动画
        getBinding().playPager.setPageTransformer(new ZoomPagerTransformer());
        // 禁止滑动到边界时的EdgeEffect
        getBinding().playPager.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        getBinding().playPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            // True when the drag heads to an earlier page than currentIndex.
            private boolean mIsReverseScroll;
            private int playingPage;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                mIsReverseScroll = position < currentIndex;
                if (mIsReverseScroll) {
                    // 接近页面边缘时调整控制视图透明度
                    if (positionOffset >= 0.9f) {
                        // Fades the controls over the last 10% of a backward drag: at offset 0.95
                        // alpha is 1 - 0.05 * 18 = 0.1, and at 0.98 it is 0.64. The 0.1 floor
                        // keeps them from vanishing.
                        getPlayerHelper().setControlsAlpha(Math.max(0.1f, 1.0f - (1.0f - positionOffset) * 18));
                    }
                    if (positionOffset < 0.5) {
                        playingPage = position;
                        LogUtils.logD("列表---->>onPageScrolled：下滑----播放：" + playingPage + "暂停：" + (playingPage + 1));
                    }
                } else {
                    // 接近页面边缘时调整控制视图透明度
                    if (positionOffset <= 0.1f) {
                        // Forward drags fade over the first 10%: offset 0.02 gives 1 - 0.36 =
                        // 0.64, and 0.05 or more gives the 0.1 floor.
                        getPlayerHelper().setControlsAlpha(Math.max(0.1f, 1.0f - positionOffset * 18));
                    }
                    if (positionOffset > 0.5) {
                        // playingPage only feeds the log lines.
                        playingPage = position + 1;
                        LogUtils.logD("列表---->>onPageScrolled：上滑----播放：" + playingPage + "暂停：" + (playingPage - 1));
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                mIsReverseScroll = position < currentIndex;
                LogUtils.logD("列表---->>onPageSelected：" + position + "   mIsReverseScroll：" + mIsReverseScroll);
                if (position == currentIndex) {
                    return;
                }
                currentIndex = position;
                // Comments belong to one video, so a new page drops the adapter and the next sheet
                // loads afresh.
                commentAdapter = null;
                playVideoAt(position, mIsReverseScroll);
                // Prefetch starts when the selected page is one of the last three loaded. With 10
                // videos, selecting index 7 requests the next page. The loading flag blocks a
                // second request while one is in flight, and the loaded count reaching totalCount
                // stops it once every video has been fetched.
                if (totalCount > 0 && videoList.size() < totalCount && !loading && videoList.size() > 0 &&
                        position >= videoList.size() - 3) {
                    // 滑动到倒数第3个的时候就开始加载下一页数据
                    getData();
                }
                // 切换时将控制视图全部显示
                getPlayerHelper().setControlsAlpha(1.0f);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // The callback is registered before this call, so a first selection reaches
        // onPageSelected.
        getBinding().playPager.setCurrentItem(0);
        // 监听播放事件
        setupPlayerListeners();
    }

    /**
     * Refreshes the PIP window for the current video while in PIP: the aspect ratio comes from the
     * player's video size, then the cover image's size, and is 1:1 when neither is known.
     */
    private void updatePipParams() {
        if (inPipMode&&pipParamsBuilder!=null) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                Rational aspectRatio = new Rational(1, 1);
                if (getPlayerHelper().getCurrentPlayer().getVideoWidth() > 0 && getPlayerHelper().getCurrentPlayer().getVideoHeight() > 0) {
                    aspectRatio = new Rational(getPlayerHelper().getCurrentPlayer().getVideoWidth(), getPlayerHelper().getCurrentPlayer().getVideoHeight());
                } else if (videosAdapter.getData().get(currentIndex).getImageInfo() != null && videosAdapter.getData().get(currentIndex).getImageInfo().getHeight() > 0) {
                    aspectRatio = new Rational(videosAdapter.getData().get(currentIndex).getImageInfo().getWidth(),
                            videosAdapter.getData().get(currentIndex).getImageInfo().getHeight());
                }
                LogUtils.log("切换PIP模式： --videoSizeChange:更新悬浮窗大小>> " + aspectRatio.doubleValue());
                pipParamsBuilder.setAspectRatio(aspectRatio)
                        .setActions(pipActions);
                if (getActivity() != null) {
                    getActivity().setPictureInPictureParams(pipParamsBuilder.build());
                }
            }
        }
    }

    /**
     * Attaches the comment adapter and its listeners. A new adapter is bound to the video owner's
     * uid and starts loading page 1; an empty kept adapter also gets the empty view whose text
     * depends on whether the user owns the video.
     */
    private void setupCommentList(RecyclerView rcyComment) {
        commentRecyclerView = rcyComment;
        // 设置垂直方向上的 LinearLayoutManager
        rcyComment.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.ItemAnimator itemAnimator = rcyComment.getItemAnimator();
        if (itemAnimator != null) {
            // 关闭局部刷新的动画，防止闪屏问题。
            ((SimpleItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        }
        // An adapter is built and loaded only once per video, and only after a page is selected. A
        // kept adapter is reattached, and one with no rows also gets the empty view.
        if (commentAdapter == null && currentIndex > -1) {
            commentPage = 1;
            commentAdapter = new DynamicCommentAdapter(null, 2);
            commentAdapter.setCurrentUserId(videosAdapter.getData().get(currentIndex).getUid());
            // 设置加载更多监听
            commentAdapter.setLoadMoreView(new CommonLoadMoreView());
            commentAdapter.setEnableLoadMore(true);
            commentAdapter.setOnLoadMoreListener(() -> onCommentLoadMore(), rcyComment);
            rcyComment.setAdapter(commentAdapter);
            loadComments(true);
        } else if (commentAdapter != null && ListUtils.isEmpty(commentAdapter.getData())) {
            rcyComment.setAdapter(commentAdapter);
            View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, commentRecyclerView, false);
            if (emptyView != null) {
                TextView tvEmptyStatus = emptyView.findViewById(R.id.tv_empty_status);
                TextView tvTips = emptyView.findViewById(R.id.tv_empty_tips);
                tvTips.setVisibility(View.GONE);
                if (currentIndex > -1 && videosAdapter.getData().get(currentIndex) != null &&
                        PmCacheHelper.getInstance().getUserUid() == videosAdapter.getData().get(currentIndex).getUid()) {
                    tvEmptyStatus.setText("还没有评论哦");
                } else {
                    tvEmptyStatus.setText("成为第一个评论者吧");
                }
                commentAdapter.setEmptyView(emptyView);
            }
        } else {
            rcyComment.setAdapter(commentAdapter);
        }
        commentAdapter.setCommentListener(new DynamicCommentAdapter.OnCommentActionListener() {
            @Override
            public void onItemClick(int commentPosition, DynamicCommentEntity comment) {
                // Tapping a comment opens a reply to it.
                if (PmAppUtils.checkLogin(getContext())) {
                    showCommentInputDialog(currentIndex, comment, null);
                }
            }

            @Override
            public void onPraiseClick(int commentPosition, DynamicCommentEntity comment) {
                if (PmAppUtils.checkLogin(getContext())) {
                    if (comment != null) {
                        if (comment.isIsPraise()) {
                            getPresenter().unpraiseComment(commentPosition, comment.getId());
                        } else {
                            getPresenter().praiseComment(commentPosition, comment.getId());
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(int commentPosition, DynamicCommentEntity comment) {
                if (PmAppUtils.checkLogin(getContext()) && comment != null) {
                    showCommentMenu(commentPosition, comment, null);
                }
            }

            @Override
            public void onReplyClick(int commentPosition, DynamicCommentEntity comment, CommentReplyEntity replyItem) {
                if (PmAppUtils.checkLogin(getContext())) {
                    // Replies to a reply keep the parent comment, as sendCommentFromInput needs it
                    // to place the new row.
                    showCommentInputDialog(currentIndex, comment, replyItem);
                }
            }

            @Override
            public void onReplyLongClick(int commentPosition, DynamicCommentEntity comment, CommentReplyEntity replyItem) {
                if (PmAppUtils.checkLogin(getContext()) && replyItem != null) {
                    showCommentMenu(commentPosition, comment, replyItem);
                }
            }

            @Override
            public void onReplyPraiseClick(int commentPosition, CommentReplyEntity replyItem) {
                if (PmAppUtils.checkLogin(getContext()) && replyItem != null) {
                    if (replyItem.isIsPraise()) {
                        getPresenter().unpraiseReply(commentPosition, replyItem.getId());
                    } else {
                        getPresenter().praiseReply(commentPosition, replyItem.getId());
                    }
                }
            }
        });
        commentAdapter.setMoreReplyListener(new DynamicCommentAdapter.OnMoreReplyListener() {
            @Override
            public void onFold(int position) {
                // Scrolls so the row at position, when still laid out, sits at the top after
                // folding.
                View lastChild = rcyComment.getLayoutManager().findViewByPosition(position);
                if (lastChild != null) {
                    rcyComment.scrollTo(0, lastChild.getTop() + rcyComment.getTop());
                }
            }

            @Override
            public void onExpand(LinearLayout llyMoreReplies, ProgressBar pbLoading, MoreReplyBean moreReply) {
                // Fully loaded or with at least 5 cached, the next batch comes from the cache;
                // otherwise the row only switches to its progress view.
                if (moreReply.isLoadedAllData()) {
                    loadMoreReplies(moreReply);
                } else if (moreReply.getCacheReplyList().size() - moreReply.getShowMoreSize() >= 5) {
                    loadMoreReplies(moreReply);
                } else {
                    setReplyLoading(true, llyMoreReplies, pbLoading, moreReply);
                }
            }
        });
    }

    /**
     * Opens the system overlay-permission screen for this package when the user confirms.
     */
    private void openOverlayPermissionSettings(boolean isConfirm) {
        if (isConfirm) {
            startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getActivity().getPackageName())));
        }
    }

    /**
     * Loads more only while the sheet is in STATE_EXPANDED and some comments are already shown.
     */
    private void onCommentLoadMore() {
        if (BottomSheetBehavior.STATE_EXPANDED == commentDialogState && !ListUtils.isEmpty(commentAdapter.getData())) {
            LogUtils.logD("列表-------mBottomCommentSheetDialog-  mCommentAdapter.LoadMore");
            loadComments(false);
        }
    }

    /**
     * Closing the sheet also resets the player layout size, as STATE_COLLAPSED does.
     */
    private void dismissCommentSheet(View view) {
        if (commentDialog != null) {
            commentDialog.dismissAllowingStateLoss();
            resetPlayerLayoutSize();
        }
    }

    private void onAddCommentClick(int position, View view) {
        if (PmAppUtils.checkLogin(getContext())) {
            showCommentInputDialog(position, null, null);
        }
    }

    /**
     * Praise from the comment panel acts on the current video and is tracked under the panel
     * location.
     */
    private void onPraiseClick(View view) {
        if (PmAppUtils.checkLogin(getContext())) {
            if (videosAdapter.getData().get(currentIndex).isPraise()) {
                getPresenter().unpraiseDynamic(currentIndex, videosAdapter.getData().get(currentIndex).getId(), "dynamic::video_flow@video_comment_praise");
            } else {
                getPresenter().praiseDynamic(currentIndex, videosAdapter.getData().get(currentIndex).getId(), "dynamic::video_flow@video_comment_praise");
            }
        }
    }

    /**
     * Handles taps on page children, after checking position against the data: user info opens the
     * profile, more and share open the share sheet, follow, praise and favorite toggle through the
     * presenter after a login check, and comment opens the comment sheet for the playing
     * container.
     */
    private void onVideoChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (videosAdapter.getData().size() > position) {
            DynamicVideoEntity item = videosAdapter.getData().get(position);
            if (item == null) {
                showToast("未获取到数据");
                return;
            }
            if (R.id.cly_bottom == view.getId()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "dynamic::video_flow@video_items_user_info");
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getUid());
            } else if (R.id.itv_more == view.getId()) {
                showShareDialog(position, item, "dynamic::video_flow@video_items_share");
            } else if (R.id.lly_follow_state == view.getId()) {
                if (PmAppUtils.checkLogin(getContext())) {
                    if (item.isFollow()) {
                        getPresenter().unfollowUser(item.getUid(), position);
                    } else {
                        getPresenter().followUser(item.getUid(), position);
                    }
                }
            } else if (R.id.lly_praise == view.getId()) {
                if (PmAppUtils.checkLogin(getContext())) {
                    if (item.isPraise()) {
                        getPresenter().unpraiseDynamic(position, item.getId(), "dynamic::video_flow@video_items_praise");
                    } else {
                        getPresenter().praiseDynamic(position, item.getId(), "dynamic::video_flow@video_items_praise");
                    }
                }
            } else if (R.id.lly_favorite == view.getId()) {
                if (PmAppUtils.checkLogin(getContext())) {
                    if (item.isCollection()) {
                        getPresenter().unfavoriteDynamic(position, item.getId(), "dynamic::video_flow@video_items_favorite");
                    } else {
                        getPresenter().favoriteDynamic(position, item.getId(), "dynamic::video_flow@video_items_favorite");
                    }
                }
            } else if (R.id.lly_share == view.getId()) {
                showShareDialog(position, item, "dynamic::video_flow@video_items_share");
            } else if (R.id.lly_comment == view.getId()) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "dynamic::video_flow@video_items_comment");
                showCommentSheet(position, getPlayerHelper().getPlayContainer(), getPlayerHelper().getCurrentPlayer());
            }
        }
    }

    /**
     * Playback stops before the reload; showVideos starts it again for page 0.
     */
    private void onVideoRefresh(RefreshLayout refreshLayout) {
        getBinding().refreshProgress.setVisibility(View.VISIBLE);
        getPlayerHelper().stop();
        getData();
    }

    private void onVideoLoadMore(RefreshLayout refreshLayout) {
        if (getBinding() != null) {
            getBinding().loadMoreProgress.setVisibility(View.VISIBLE);
        }
        getData();
    }

    private void updateReportSelectionFor(Map map, BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof TextRcyAdapter) {
            updateReportSelection(map, position, (TextRcyAdapter) adapter);
        }
    }

    private void onCellularConfirmed(boolean res) {
        if (res) {
            PmCacheHelper.getInstance().updateAllowCellularPlay(true);
            getPlayerHelper().play();
        }
    }

    /**
     * Deletes the reply if one was given, else the comment, and only after confirmation.
     */
    private void onDeleteConfirmed(CommentReplyEntity replyItem, int commentPosition, DynamicCommentEntity comment, boolean isConfirm) {
        if (isConfirm) {
            if (replyItem != null) {
                getPresenter().deleteReply(commentPosition, replyItem.getId());
            } else if (comment != null) {
                getPresenter().deleteComment(commentPosition, comment.getId());
            }
        }
    }

    /**
     * Runs the chosen menu item, matched by its displayed text. Copy puts the reply's or comment's
     * text on the clipboard and logs a copy event. Report repeats the author check and uses cached
     * reasons or requests them. Delete asks for confirmation first.
     */
    private void onCommentMenuSelected(CommentReplyEntity replyItem, DynamicCommentEntity comment, int commentPosition, String text, int position) {
        if (getString(R.string.copy).equals(text)) {
            String copyContent = replyItem != null ? replyItem.getContent() : (comment != null ? comment.getContent() : null);
            if (!TextUtils.isEmpty(copyContent)) {
                // 获取系统剪贴板
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建一个剪贴数据集，包含一个普通文本数据条目
                ClipData clipData = ClipData.newPlainText(null, copyContent);
                // 把数据集设置（复制）到剪贴板
                clipboard.setPrimaryClip(clipData);
                // 从剪贴板读取数据
                if (clipboard.hasPrimaryClip()) {
                    clipboard.getPrimaryClip().getItemAt(0).getText();
                }
                showToast(getString(R.string.toast_content_copied_to_the_clipboard));
                Map<String, Object> map = new HashMap<>();
                map.put("dynamic_id", nowPlayingDynamicId);
                if (replyItem != null) {
                    map.put("reply_id", replyItem.getId());
                    EventTrackingHelper.newInstance(getContext())
                            .addEvent(this, "copy", "dynamic_reply",
                                    "dynamic::video_flow@video_comment_items_reply_copy", map);
                } else if (comment != null) {
                    map.put("comment_id", comment.getId());
                    EventTrackingHelper.newInstance(getContext())
                            .addEvent(this, "copy", "dynamic_comment",
                                    "dynamic::video_flow@video_comment_items_copy", map);
                }
            }
        } else if (getString(R.string.report).equals(text)) {
            if (PmAppUtils.checkLogin(getContext())) {
                if (replyItem != null && PmCacheHelper.getInstance().getUserUid() == replyItem.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else if (comment != null && PmCacheHelper.getInstance().getUserUid() == comment.getUid()) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else if (ListUtils.isEmpty(replyItem != null ? replyReportTypes : commentReportTypes)) {
                    if (replyItem != null) {
                        getPresenter().loadReportTypes203(true, replyItem.getId());
                    } else if (comment != null) {
                        getPresenter().loadReportTypes202(true, comment.getId());
                    }
                } else {
                    if (replyItem != null) {
                        showReportDialog(Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY, replyItem.getId(), replyReportTypes);
                    } else if (comment != null) {
                        showReportDialog(Type.REPORT_MODULE.DYNAMIC_COMMENT, comment.getId(), commentReportTypes);
                    }
                }
            }
        } else if (getString(R.string.delete).equals(text)) {
            if (PmAppUtils.checkLogin(getContext())) {
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog("删除后不可恢复，确认删除吗？", null, getString(R.string.dialog_cancel), getString(R.string.dialog_confirm),
                                res -> onDeleteConfirmed(replyItem, commentPosition, comment, res));
            }
        }
    }

    /**
     * Shows the keyboard, then puts back the saved draft with the cursor at its end.
     */
    private void restoreCommentDraft(EditText etInput, TextView tvInputCount) {
        KeyboardUtils.showSoftInput(getContext(), etInput);
        if (!TextUtils.isEmpty(commentDraft)) {
            etInput.setText(commentDraft);
            etInput.setSelection(etInput.length());
            tvInputCount.setText(String.format("%d/300", etInput.length()));
        }
    }

    @Override
    public void showReportTypes202(List<ReportTypeEntity> dataList, int id, boolean isUserClickBtn) {
        commentReportTypes = dataList;
        if (isUserClickBtn) {
            if (ListUtils.isEmpty(dataList)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(Type.REPORT_MODULE.DYNAMIC_COMMENT, id, commentReportTypes);
            }
        }
    }

    /**
     * Hides the controls and top bar in PIP and shows them again when leaving. Entering registers
     * the broadcast receiver once; leaving unregisters it and clears the field.
     */
    public void onPipModeChanged(boolean inPictureInPictureMode) {
        super.onPictureInPictureModeChanged(inPictureInPictureMode);
        //切换进去PIP模式
        inPipMode = inPictureInPictureMode;
        getPlayerHelper().setControlsHidden(inPictureInPictureMode);
        getBinding().topBarLayout.setVisibility(inPictureInPictureMode ? View.GONE : View.VISIBLE);
        if (inPipMode) {
            if (pipControlReceiver == null) {
                pipControlReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // Broadcasts are ignored unless the player is in a playback state or has
                        // completed with an exception.
                        if (intent == null || !mediaControlAction.equals(intent.getAction()) || (!getPlayerHelper().getCurrentPlayer().isInPlaybackState() && !getPlayerHelper().getCurrentPlayer().isExceptionCompleted())) {
                            return;
                        }
                        int controlType = intent.getIntExtra(controlTypeExtra, 0);
                        LogUtils.log("切换PIP模式： --onReceive intent:" + intent.getAction() + "    controlType:" + controlType);
                        try {
                            switch (controlType) {
                                case controlPrevious:
                                    // Moves to the previous page with a smooth scroll, or reports
                                    // that this is the first video.
                                    if (currentIndex > 0) {
                                        getBinding().playPager.setCurrentItem(currentIndex - 1, true);
                                    } else {
                                        showToast("已经是第一条视频了");
                                    }
                                    break;
                                case controlNext:
                                    if (currentIndex < videoList.size() - 1) {
                                        getBinding().playPager.setCurrentItem(currentIndex + 1);
                                    } else {
                                        showToast("没有更多视频了");
                                    }
                                    break;
                                case controlPlay:
                                    if (!getPlayerHelper().isPlaying()) {
                                        getPlayerHelper().startPlayback();
                                    }
                                    break;
                                case controlPause:
                                    if (getPlayerHelper().isPlaying()) {
                                        getPlayerHelper().pause();
                                    }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                };
                if (getActivity() != null) {
                    getActivity().registerReceiver(pipControlReceiver, new IntentFilter(mediaControlAction));
                }
            }
        } else {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(pipControlReceiver);
            }
            pipControlReceiver = null;
        }
    }

    /**
     * Removes the deleted comment row, then redraws from its index for its former sub-item count
     * plus one rows; a comment with two replies redraws 3 rows. An emptied list is fully redrawn,
     * and the video's count drops by one.
     */
    @Override
    public void setCommentDeleted(boolean isSuccess, int commentPosition, int action) {
        if (isSuccess && commentAdapter.getData().size() > commentPosition && commentAdapter.getData().get(commentPosition) instanceof DynamicCommentEntity) {
            List<MultiItemEntity> oldSubItems = ((DynamicCommentEntity) commentAdapter.getData().get(commentPosition)).getSubItems();
            commentAdapter.remove(commentPosition);
            if (commentAdapter.getData().size() > 0) {
                commentAdapter.notifyItemRangeChanged(commentPosition, (oldSubItems == null ? 0 : oldSubItems.size()) + 1);
            } else {
                commentAdapter.notifyDataSetChanged();
            }
            //更新评论数
            updateCommentCount(commentPosition, false);
        }
    }

    @Override
    public void setCommentPraised(boolean isSuccess, int commentPosition, int action) {
        if (commentAdapter.getData().size() > commentPosition && commentAdapter.getData().get(commentPosition) instanceof DynamicCommentEntity) {
            ((DynamicCommentEntity) commentAdapter.getData().get(commentPosition)).setIsPraise(isSuccess);
            if (isSuccess) {
                ((DynamicCommentEntity) commentAdapter.getData().get(commentPosition)).setPraiseCount(((DynamicCommentEntity) commentAdapter.getData().get(commentPosition)).getPraiseCount() + 1);
            } else {
                ((DynamicCommentEntity) commentAdapter.getData().get(commentPosition)).setPraiseCount(((DynamicCommentEntity) commentAdapter.getData().get(commentPosition)).getPraiseCount() - 1);
            }
            commentAdapter.notifyItemRangeChanged(commentPosition, 1);
        }
    }

    /**
     * A new comment goes to the top of the list with the view scrolled there, and the input
     * closes. Draft and posting flag are reset on failure too, so the user can send again.
     */
    @Override
    public void onCommentPublished(boolean isSuccess, int commentPosition, DynamicCommentEntity data) {
        if (isSuccess) {
            commentAdapter.addData(0, data);
            commentAdapter.loadMoreComplete();
            commentRecyclerView.scrollToPosition(0);
            if (inputCommentPopup != null) {
                inputCommentPopup.dismiss();
            }
            //更新评论数
            updateCommentCount(commentPosition, true);
        }
        commentDraft = null;
        commentPosting = false;
    }

    /**
     * Builds the reason list with a check map keyed by index string; the initial check follows
     * selectedReportIndex, which is -1 from showReportDialog, so nothing starts checked.
     */
    public void setReportTypes(RecyclerView rcyReportType, List<String> data) {
        Map<String, Boolean> isChecks = new ConcurrentHashMap<>();
        for (int i = 0; i < data.size(); i++) {
            isChecks.put(String.valueOf(i), i == selectedReportIndex );
        }

        rcyReportType.setLayoutManager(new LinearLayoutManager(getContext()));
        rcyReportType.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_weak_left15_right15), 1));
        TextRcyAdapter myAdapter = new TextRcyAdapter(rcyReportType, data, isChecks, true);
        rcyReportType.setAdapter(myAdapter);
        myAdapter.setOnItemClickListener((adapter, v, position) -> updateReportSelectionFor(isChecks, adapter, v, position));
    }

    /**
     * Attaches the reply as a sub-item when the row above idxReply is a comment, then inserts it
     * at idxReply, right below that comment.
     */
    @Override
    public void onReplyPublished(boolean isSuccess, int commentPosition, CommentReplyEntity data, int idxReply) {
        if (isSuccess) {
            if (idxReply > 0 && commentAdapter.getData().get(idxReply - 1) instanceof DynamicCommentEntity) {
                ((DynamicCommentEntity) commentAdapter.getData().get(idxReply - 1)).addSubItem(data);
            }
            commentAdapter.addData(idxReply, data);
            if (inputCommentPopup != null) {
                inputCommentPopup.dismiss();
            }
            updateCommentCount(commentPosition, true);
        }
        commentDraft = null;
        commentPosting = false;
    }

    @Override
    public void showReportTypes203(List<ReportTypeEntity> dataList, int id, boolean isUserClickBtn) {
        replyReportTypes = dataList;
        if (isUserClickBtn) {
            if (ListUtils.isEmpty(dataList)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY, id, replyReportTypes);
            }
        }
    }

    /**
     * Opens the reason picker. An empty list falls back to the cache for comments or replies; if
     * still empty, only a warning appears. The selection is cleared and the list is copied to a
     * final local for the popup's lambdas.
     */
    public void showReportDialog(int type, int reportId, List<ReportTypeEntity> mReportTypes) {
        if (ListUtils.isEmpty(mReportTypes)) {
            if (type == Type.REPORT_MODULE.DYNAMIC_COMMENT) {
                mReportTypes = commentReportTypes;
            } else if (type == Type.REPORT_MODULE.DYNAMIC_COMMENT_REPLY) {
                mReportTypes = replyReportTypes;
            }

        }
        if (ListUtils.isEmpty(mReportTypes)) {
            showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            return;
        }
        selectedReportIndex = -1;
        List finalMReportTypes = mReportTypes;
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, view) -> bindReportTypeList(finalMReportTypes, holder, view))
                .addOnClickListener(R.id.tv_commit, R.id.tv_cancel)
                .setOnViewClickListener((holder, view, popup) -> onReportSubmitClick(finalMReportTypes, type, reportId, holder, view, popup))
                .asCustom(new MyBottomPopupView(getContext(),R.layout.dialog_report_type_select))
                .show();
    }

    /**
     * Removes the reply row and redraws from its index; the video's count drops by one.
     */
    @Override
    public void setReplyDeleted(boolean isSuccess, int commentPosition, int action) {
        if (isSuccess && commentAdapter.getData().size() > commentPosition && commentAdapter.getData().get(commentPosition) instanceof CommentReplyEntity) {
            commentAdapter.remove(commentPosition);
            commentAdapter.notifyItemRangeChanged(commentPosition, 1);
            //更新评论数
            updateCommentCount(commentPosition, false);
        }
    }


    /**
     * Points the fragment at a new flow: ids, favorite mode and user are replaced, paging state is
     * cleared and autoRefresh requests page 1 through onVideoRefresh and getData.
     */
    public void resetVideoFlow(boolean favorite, int dynamicId, int uid) {
        if (dynamicId > 0) {
            this.initialDynamicId = dynamicId;
            this.nowPlayingDynamicId=dynamicId;
        }
        isFavorite=favorite;
        LogUtils.logD("reJump changeUpdateData()   mIsFavorite:--"+isFavorite);
        userId = uid;

        pageIndex=0;
        totalCount=0;
        currentIndex=-1;
        videoList=null;
        getBinding().refreshLayout.autoRefresh();
        updateFloatingEntry(true);
    }

    // android 6.0后需要申请悬浮窗权限
    public boolean checkFloatingWindowPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //6.0或以上
            if (!Settings.canDrawOverlays(getContext())) {
                new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(null,
                                "小窗播放视频需要在应用设置中开启悬浮窗权限，是否前往开启权限？", getString(R.string.dialog_cancel), "去开启",
                                res -> openOverlayPermissionSettings(res));

                return false;
            } else {
                return true;
            }
        } else {
            showToast("抱歉，本设备暂不支持小窗模式播放");
        }
        return false;
    }

    @Override
    public void setFollowState(boolean isSuccess, boolean isFollow, int position) {
        if (isSuccess && videosAdapter.getData().size() > position) {
            DynamicVideoEntity itemData = videosAdapter.getData().get(position);
            itemData.setFollow(isFollow);
            View itemView = getBinding().playPager.findViewWithTag(position);
            updateFollowState(itemView, itemData);
        }
    }

    @Override
    public void setFavoriteState(boolean isSuccess, int position, int action) {
        if (videosAdapter.getData().size() > position) {
            DynamicVideoEntity item = videosAdapter.getData().get(position);
            item.setCollection(isSuccess);
            if (isSuccess) {
                item.setCollectionCount(item.getCollectionCount() + 1);
            } else {
                item.setCollectionCount(item.getCollectionCount() - 1);
            }
            View itemView = getBinding().playPager.findViewWithTag(position);
            updateFavoriteView(item, itemView, R.color.white_tsp_60);
        }
    }

    /**
     * Enters picture-in-picture on API 26 and higher when a player exists. The aspect ratio
     * follows the same fallback as updatePipParams, the player's on-screen bounds are the source
     * hint, and failure shows a toast.
     */
    void enterPipMode() {
        if (getPlayerHelper().getCurrentPlayer() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        if (pipParamsBuilder == null) {
            pipParamsBuilder = new PictureInPictureParams.Builder();
        }
        Rational aspectRatio = new Rational(1, 1);
        if (getPlayerHelper().getCurrentPlayer().getVideoWidth() > 0 && getPlayerHelper().getCurrentPlayer().getVideoHeight() > 0) {
            aspectRatio = new Rational(getPlayerHelper().getCurrentPlayer().getVideoWidth(), getPlayerHelper().getCurrentPlayer().getVideoHeight());
        } else if (videosAdapter.getData().get(currentIndex).getImageInfo() != null && videosAdapter.getData().get(currentIndex).getImageInfo().getHeight() > 0) {
            aspectRatio = new Rational(videosAdapter.getData().get(currentIndex).getImageInfo().getWidth(),
                    videosAdapter.getData().get(currentIndex).getImageInfo().getHeight());
        }
        Rect rect = new Rect();
        getPlayerHelper().getCurrentPlayer().getGlobalVisibleRect(rect);
        // Pass the bounds for the video, as part of the picture-in-picture params.
        PictureInPictureParams params = pipParamsBuilder.setAspectRatio(aspectRatio).setSourceRectHint(rect)
                .build();
        if (getActivity() != null) {
            getActivity().setPictureInPictureParams(params);
            enteredPipMode = getActivity().enterPictureInPictureMode(params);
            if(!enteredPipMode){
                showToast("进入悬浮窗失败，请重启App后重试");
            }
        }

        LogUtils.log("切换PIP模式：   aspectRatio>>" + aspectRatio.doubleValue() + "   mIsEnteredPIPMode:" + enteredPipMode);

    }

    /**
     * Starts a page request: while refreshing it asks for page 1 and drops the comment dialog and
     * adapter, otherwise the next page. Favorites and the user's videos use different presenter
     * calls, both with initialDynamicId.
     */
    public void getData() {
        if (getBinding().refreshLayout.isRefreshing()) {
            pageIndex = 1;
            commentDialog =null;
            commentAdapter =null;
        } else {
            pageIndex++;
        }
        loading = true;
        if (isFavorite) {
            getPresenter().favoriteVideos(pageIndex, initialDynamicId);
        } else {
            getPresenter().loadDynamicVideos(pageIndex, initialDynamicId, userId);
        }
        LogUtils.logD("reJump getData()   mIsFavorite:--"+isFavorite+"  getData():" + pageIndex);
    }


    @Override
    public void showReportTypes201(List<ReportTypeEntity> dataList, int contentId, boolean isUserClickBtn) {
        shareReportTypes = dataList;
        if (isUserClickBtn) {
            if (ListUtils.isEmpty(dataList)) {
                showIconToastWarning(getString(R.string.toast_get_report_config_empty_please_try_or_feedback));
            } else {
                showReportDialog(Type.REPORT_MODULE.DYNAMIC, contentId, shareReportTypes);
            }
        }
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black_151515)
                .navigationBarDarkIcon(false)
                .init();
    }

    /**
     * Built on first use with BaseApp.getInstance() as its context rather than the fragment's.
     */
    public VideoPlayManager getPlayerHelper() {
        if (playerHelper == null) {
            playerHelper = new VideoPlayManager(BaseApp.getInstance());
        }
        return playerHelper;
    }

    @Override
    public void setReplyPraised(boolean isSuccess, int position, int action) {
        if (commentAdapter.getData().size() > position && commentAdapter.getData().get(position) instanceof CommentReplyEntity) {
            CommentReplyEntity item = (CommentReplyEntity) commentAdapter.getData().get(position);
            item.setIsPraise(isSuccess);
            if (isSuccess) {
                item.setPraiseCount(item.getPraiseCount() + 1);
            } else {
                item.setPraiseCount(item.getPraiseCount() - 1);
            }
            commentAdapter.notifyItemRangeChanged(position, 1);
        }
    }

    @Override
    public void setDynamicPraised(boolean isSuccess, int position, int action) {
        if (videosAdapter.getData().size() > position) {
            DynamicVideoEntity item = videosAdapter.getData().get(position);
            item.setPraise(isSuccess);
            if (isSuccess) {
                item.setPraiseCount(item.getPraiseCount() + 1);
            } else {
                item.setPraiseCount(item.getPraiseCount() - 1);
            }
            EventBusHelper.getInstance().post(new DynamicPraiseChangeEvent(item.getId(), isSuccess, item.getPraiseCount()));
        }
    }

    /**
     * Fills the comment list from one page of results. Page 1 replaces the rows, after setting the
     * empty view when there are none; later pages are appended and close the load-more footer.
     * Every success expands the sub-items.
     */
    @Override
    public void showComments(boolean isSuccess, List<DynamicCommentEntity> data) {
        closeLoadingDialog();
        if (isSuccess) {
            List<MultiItemEntity> list = flattenComments(data);
            if (commentPage == 1) {

                if (ListUtils.isEmpty(list)) {
                    View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty, commentRecyclerView, false);
                    if (emptyView != null) {
                        TextView tvEmptyStatus = emptyView.findViewById(R.id.tv_empty_status);
                        TextView tvTips = emptyView.findViewById(R.id.tv_empty_tips);
                        tvTips.setVisibility(View.GONE);
                        if (currentIndex > -1 && videosAdapter.getData().get(currentIndex) != null &&
                                PmCacheHelper.getInstance().getUserUid() == videosAdapter.getData().get(currentIndex).getUid()) {
                            tvEmptyStatus.setText("还没有评论哦");
                        } else {
                            tvEmptyStatus.setText("成为第一个评论者吧");
                        }
                        commentAdapter.setEmptyView(emptyView);
                    }
                }
                commentAdapter.setNewData(list);
            } else {
                commentAdapter.addData(list);
                commentAdapter.loadMoreComplete();
            }
            commentAdapter.expandAll();
            // An empty later page with rows already shown ends load-more; an empty first page does
            // not.
            if (ListUtils.isEmpty(list) && !ListUtils.isEmpty(commentAdapter.getData())) {
                commentAdapter.loadMoreEnd();
            }
        } else {
            // A failed first page shows a retry view; a failed later page steps the page number
            // back and closes the load-more.
            if (commentPage == 1) {
                // The retry view reloads page 1 through retryComments.
                View mCommentErrorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_error, commentRecyclerView, false);
                ((TextView) mCommentErrorView.findViewById(R.id.tv_error_retry)).setOnClickListener(v -> retryComments(v));
                commentAdapter.setEmptyView(mCommentErrorView);
            } else {
                commentPage--;
                commentAdapter.loadMoreComplete();
            }
        }
        // The load-more flag is reset here only in STATE_EXPANDED; in STATE_SETTLING the state
        // listener closes loading instead.
        if (BottomSheetBehavior.STATE_EXPANDED == commentDialogState) {
            commentLoadingMore = false;
        }
        LogUtils.logD("列表-------mBottomCommentSheetDialog-  mCommentAdapter.mCommentLoadingMore" + "  mCommentDialogState：" + commentDialogState);
    }

    private void retryComments(View v) {
        loadComments(true);
    }

    /**
     * Back finishes the activity. The floating icon, once overlays are allowed and videos are
     * loaded, hands the list, selected index, flow settings and playback position to
     * VideoFloatingWindowService and finishes the activity.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (R.id.itv_back == view.getId()) {
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (R.id.itv_enter_floating == view.getId()) {
            if (checkFloatingWindowPermission()) {
                if (getActivity() != null && !ListUtils.isEmpty(videoList)) {
                    Intent intent = new Intent(getContext(), VideoFloatingWindowService.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tagList", (ArrayList) videoList);
                    intent.putExtra("Bundle", bundle);
                    intent.putExtra("index", currentIndex);
                    intent.putExtra("isFavorite",isFavorite);
                    intent.putExtra("uid",userId);
                    intent.putExtra("position", getPlayerHelper().getCurrentPlayer()!=null?getPlayerHelper().getCurrentPlayer().getCurrentPosition():0);
                    getActivity().startService(intent);
                    getActivity().finish();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // The player is released before the fragment's own teardown.
        getPlayerHelper().release();
        super.onDestroy();
    }

    @Override
    protected DynamicVideoFlowFragContract.Presenter createPresenter() {
        return new DynamicVideoFlowFragContract.Presenter(this);
    }

    @Override
    public void onInvisible() {
        super.onInvisible();
        getPlayerHelper().pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dev builds clear the PIP result each time the fragment resumes.
        if(AppConfig.IS_DEV){
            enteredPipMode =false;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if(AppConfig.IS_DEV) {
            boolean isInPIPMode = false;
            // Below API 24 isInPictureInPictureMode cannot be called, so the system state counts
            // as not in PIP.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                isInPIPMode = getActivity() != null && getActivity().isInPictureInPictureMode();
            }
            LogUtils.log("切换PIP模式： -- inPictureInPictureMode=" + isInPIPMode + " ,isEnteredPIPMode=" + enteredPipMode + " ,isInPIPMode=" + inPipMode);
            // The fragment still thinks it is in PIP but the system says it is not. This is taken
            // as the PIP window being closed, so getActivity() is finished. Dev builds only.
            if (!isInPIPMode && inPipMode && enteredPipMode) {
                LogUtils.log("切换PIP模式： -- 判断为PIP下关闭画中画");
                if (getActivity() != null) {
                    getActivity().finish();
                }
            } else if (isInPIPMode && inPipMode && enteredPipMode && getPlayerHelper() != null) {
                // PIP模式下锁屏
                getPlayerHelper().pause();
                LogUtils.log("切换PIP模式： -- 判断为PIP下锁屏");

            }
        }
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // A recreated fragment gets its flow back here, before autoRefresh below loads the first page.
        if (getArguments() != null) {
            isFavorite = getArguments().getBoolean("isFavorite");
            initialDynamicId = nowPlayingDynamicId = getArguments().getInt("dynamicId");
            userId = getArguments().getInt("userId");
        }
        super.onViewCreated(view, savedInstanceState);
        initView();
        subscribeEvents();
        // Triggers onVideoRefresh, whose getData runs while refreshing and so asks for page 1.
        getBinding().refreshLayout.autoRefresh();
        PolyvSDKClient.getInstance().enableHttpDns(true);

    }

    @Override
    public FragDynamicVideoListBinding initViewBinding() {
        return FragDynamicVideoListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onVisible() {
        super.onVisible();
        getPlayerHelper().play();
    }

    @Override
    public void updateShareCount(boolean isSuccess, int position, int action) {
        if (isSuccess && videosAdapter.getData().size() > position) {
            DynamicVideoEntity item = videosAdapter.getData().get(position);
            // Adds one share and keeps the result at least 1: 0 becomes 1 and 4 becomes 5. The
            // posted event redraws the page and panel.
            item.setShareTimes(Math.max(1, item.getShareTimes() + 1));
            EventBusHelper.getInstance().post(new DynamicShareCountChangeEvent(item.getId(), item.getShareTimes()));
        }
    }

    /**
     * Applies one page of videos, clears the loading flag and finishes the refresh or load-more.
     * An empty page shows the empty view on page 1, the end footer once all are loaded, and a
     * toast otherwise.
     */
    @Override
    public void showVideos(ListResult<DynamicVideoEntity> data, boolean isSuccess) {
        loading = false;
        if (isSuccess) {
            if (data == null || ListUtils.isEmpty(data.getRecords())) {
                if (1 == pageIndex) {
                    showEmptyView();
                } else if (totalCount > 0 && videoList.size() >= totalCount) {
                    showVideoListEnd();
                } else {
                    showToast("获取数据为空");
                }
            } else {
                if (1 == pageIndex) {
                    // A refresh over a loaded list replaces it and plays page 0 directly, since
                    // onPageSelected skips a position equal to currentIndex.
                    if (!ListUtils.isEmpty(videoList)) {
                        videoList = data.getRecords();
                        videosAdapter.setNewData(videoList);
                        getPlayerHelper().stop();
                        playVideoAt(0, false);
                    } else {
                        // On a first load playback is left to onPageSelected, which runs for page
                        // 0 while currentIndex is still -1.
                        videoList = data.getRecords();
                        videosAdapter.setNewData(videoList);
                        getBinding().playPager.setCurrentItem(0);
                        getPlayerHelper().setControlsAlpha(1.0f);
                    }
                } else {
                    // Later pages are appended at the old end and only the inserted range is
                    // announced.
                    int oldPageSize = videoList.size();
                    videoList.addAll(data.getRecords());
                    videosAdapter.notifyItemRangeInserted(oldPageSize, data.getRecords().size());
                }
            }

            if (getBinding() != null) {
                if (1 == pageIndex) {
                    getBinding().refreshLayout.finishRefresh(true);
                    getBinding().refreshProgress.setVisibility(View.INVISIBLE);
                } else {
                    getBinding().refreshLayout.finishLoadMore(true);
                    getBinding().loadMoreProgress.setVisibility(View.INVISIBLE);
                }
            }
            // Checked after every successful page, including the first, so a flow of only a few
            // videos ends at once.
            if (totalCount > 0 && videoList.size() >= totalCount) {
                showVideoListEnd();
            }
        } else {
            // A failed page 1 shows the error view; a failed later page steps pageIndex back so
            // the next load repeats it. Load-more is finished as successful either way.
            boolean isFirstPage = 1 == pageIndex;
            if (1 == pageIndex) {
                showErrorView();
            } else {
                pageIndex--;
            }
            if (getBinding() != null) {
                if (isFirstPage) {
                    getBinding().refreshLayout.finishRefresh(false);
                    getBinding().refreshProgress.setVisibility(View.GONE);
                } else {
                    getBinding().refreshLayout.finishLoadMore(true);
                    getBinding().loadMoreProgress.setVisibility(View.GONE);
                }
            }
        }
    }

    private void resetPlayerLayoutSize() {
        getPlayerHelper().resetLayoutSize();
    }

    private void onCommentShareClick(View view) {
        // Shares the current video from the comment panel, tracked under the panel location.
        showShareDialog(currentIndex, videosAdapter.getData().get(currentIndex), "dynamic::video_flow@video_comment_share");
    }

    @Override
    public void showVideoTotal(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override
    public void retryLoad() {
        getBinding().refreshLayout.autoRefresh();
    }
}
