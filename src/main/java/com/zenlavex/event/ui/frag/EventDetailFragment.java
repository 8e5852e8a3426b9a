/*
 * Shows the detail screen of an event: a header, ticket list, live entry, HTML introduction in a
 * web view, sign-up avatars, related sites and a bottom purchase bar, plus a section switch that
 * both follows and drives the scroll position. Article data comes in through setEventParams before
 * the view exists, or later through bindArticle, which fills every section, loads the HTML and
 * asks the presenter for page 1 of comments. The presenter answers through the show* callbacks,
 * which fill a three-item comment preview and a paged bottom-sheet list; after a post succeeds, an
 * event bus round trip makes this fragment reload its comments. Reading time builds up in
 * spendTime across onResume, onStop, scrolling and a one-second timer, and is reported with scroll
 * progress when the app goes to the background and on destroy. Comment and reply drafts are kept
 * in fields while dialogs close and reopen, and the top-level draft is written to a local cache on
 * destroy.
 */
package com.zenlavex.event.ui.frag;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.util.DateUtils2;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.basic.util.KeyboardUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.db.dao.LocalEditCache;
import com.zenlavex.common.db.util.LocalEditCacheDaoUtil;
import com.zenlavex.common.entity.article.ArticleDetailEntity;
import com.zenlavex.common.entity.event.EventCommentsEntity;
import com.zenlavex.common.entity.other.CommentResultEntity;
import com.zenlavex.common.entity.user.UserCenterInfoEntity;
import com.zenlavex.common.event.AppFrontBackEvent;
import com.zenlavex.common.event.read.AddActiveCommentEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.helper.task.TickTask;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UiModeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.MultiSwitch;
import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.common.widget.discretescrollview.transform.ScaleTransformer;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.event.R;
import com.zenlavex.event.databinding.FragDetailEventBinding;
import com.zenlavex.event.ui.act.EventDetailActivity;
import com.zenlavex.event.ui.adapter.EventCommentsAdapter;
import com.zenlavex.event.ui.adapter.EventPostersAdapter;
import com.zenlavex.event.ui.adapter.MeetingTicketsRcyAdapter;
import com.zenlavex.event.ui.contract.EventDetailFragContract;
import com.zenlavex.news.wxapi.WxApiHelper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ResponseCode;

import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * View side of EventDetailFragContract: the presenter built in createPresenter issues the network
 * calls and reports back through the showReadCompleteResult, showCommentList and showCommentResult
 * callbacks below.
 */
public class EventDetailFragment extends BaseBindingFragment<EventDetailFragContract.Presenter, FragDetailEventBinding> implements EventDetailFragContract.EventDetailFragView {
    /**
     * Article being shown. It holds the preview from setEventParams until bindArticle replaces it,
     * and most click handlers read its news info directly, so they depend on bindArticle having
     * run with a non-null news info.
     */
    private ArticleDetailEntity article;
    /**
     * Last status-bar font state chosen by onScrollChanged. It makes changeStatusBarDarkFont run
     * only when the offset moves between exactly 0 and a partly scrolled header, not on every
     * scroll event.
     */
    private boolean statusBarFontLight;
    private int eventId;
    /**
     * Fraction of the web content height to scroll back to after the page loads; 0 means no
     * restore. scrollToSavedPosition resets it to 0 after using it, so a later page-finish does
     * not jump again.
     */
    private float scrollProgress;
    private String fromSource;
    /**
     * Last vertical offset of scrollViewContent in pixels. onStop and trackReadProgress read it to
     * work out how far into the web content the user was.
     */
    private int scrollY = 0;
    /**
     * Section titles for msPart, appended by bindArticle in the order the sections are stacked.
     * initTabs and onScrollChanged match these exact strings, so a title changed in one place must
     * be changed in all three.
     */
    private final List<String> tabTitles = new ArrayList<>();
    /**
     * Live text of the top-level comment box, updated on every edit and put back by
     * restoreCommentDraft when the input dialog opens again.
     */
    private String commentDraft;
    /**
     * EditText of the most recently opened top-level comment dialog. It is cleared after a
     * successful post, and onDestroy reads it to store an unsent draft.
     */
    private EditText commentInput;
    /**
     * Id of the comment being replied to. showCommentInputDialog sets it to -1 for a top-level
     * comment, and reply drafts are keyed by it.
     */
    private int replyId;
    private String replyDraft;
    /**
     * Unsent reply texts keyed by the id of the comment being replied to. The map is created
     * lazily when a reply dialog closes with text, and an entry is removed once a reply to that id
     * succeeds.
     */
    private HashMap<Integer, String> replyDrafts;
    /**
     * Adapter and refresh layout of the comment-list bottom sheet. Both stay null until
     * initCommentList runs, which is why showCommentList checks them before use.
     */
    private EventCommentsAdapter commentsAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Page 1 of comments as last loaded. The preview shows a subList view of it, and the bottom
     * sheet starts from it, so it is refilled in place rather than reassigned.
     */
    private final List<EventCommentsEntity.CommentsBean> comments = new ArrayList<>();
    /**
     * Time the fragment was created; passed to the read event so the tracker can relate it to the
     * visit.
     */
    private long enterTime = System.currentTimeMillis();
    /**
     * Start of the current timed reading stretch, in milliseconds, or 0 while timing is paused.
     * Each pause adds now minus this value to spendTime and then zeroes it, so the same stretch is
     * never counted twice.
     */
    private long lastResumeTime = System.currentTimeMillis();
    /**
     * Total reading time in milliseconds, built up from all closed stretches. It is divided by
     * 1000 when reported.
     */
    private long spendTime = 0;
    private TickTask readTimer;
    /**
     * Time of the last scroll that onScrollChanged recorded. The timer compares against it to
     * detect 15 seconds without scrolling.
     */
    private long lastScrollTime = System.currentTimeMillis();
    /**
     * Furthest scroll offset reached; it becomes max_progress in trackReadProgress.
     */
    private int maxScrollY = 0;
    /**
     * True from the moment a comment or reply is sent until showCommentResult runs. While it is
     * set, another send only shows a loading dialog.
     */
    private boolean commentSubmitting;
    /**
     * Set once the read-complete request has been sent, or from the server's answer, so
     * onScrollChanged does not call markReadComplete again.
     */
    private boolean readCompleted;
    /**
     * Page most recently requested for the bottom-sheet list. It is moved back by one when a later
     * page fails, so the next load-more asks for the same page again.
     */
    private int commentPage = 1;
    /**
     * URL of the poster currently centred in the poster carousel. getSelectedImage returns it to
     * the share helper.
     */
    private String shareImage;

    @Override
    protected EventDetailFragContract.Presenter createPresenter() {
        return new EventDetailFragContract.Presenter(this);
    }

    @Override
    public FragDetailEventBinding initViewBinding() {
        return FragDetailEventBinding.inflate(getLayoutInflater());
    }

    @Override
    public boolean immersionBarEnabled() {
        return true;
    }

    @Override
    protected boolean isInitImmersionBar() {
        return true;
    }

    /**
     * If setEventParams passed a preview article before the view existed, it is bound now. The
     * current scrollY field is handed back, so bindArticle keeps whatever offset was already
     * stored.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        observeEvents();
        if (article != null) {
            bindArticle(article, scrollY);
        }
    }

    /**
     * Every view listed here sends its taps to onClick in this fragment, which tells them apart by
     * id.
     */
    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().itemMeetingTicket.itvTicketConsultation.setOnClickListener(this);
        getBinding().itemMeetingTicket.tvTicketConsultation.setOnClickListener(this);
        getBinding().itemMeetingLive.tvLiveSignUpWatch.setOnClickListener(this);
        getBinding().layoutMeetingComment.itvAddComment.setOnClickListener(this);
        getBinding().layoutMeetingComment.tvAddComment.setOnClickListener(this);
        getBinding().layoutMeetingComment.tvComment.setOnClickListener(this);
        getBinding().layoutMeetingComment.tvMoreComment.setOnClickListener(this);
        getBinding().layoutMeetingComment.tvMoreComment.setOnClickListener(this);
        getBinding().itvMeetingBack.setOnClickListener(this);
        getBinding().tvGroupBuy.setOnClickListener(this);
        getBinding().tvImmediatePurchase.setOnClickListener(this);
        getBinding().itvMeetingCustomer.setOnClickListener(this);
        getBinding().itvMeetingShare.setOnClickListener(this);
        getBinding().itvBackTop.setOnClickListener(this);
    }

    /**
     * Only stores values; no view is touched. Call it before the view is created so that
     * onViewCreated can bind the preview, and so that the first page-finish can restore
     * scrollProgress.
     */
    public void setEventParams(int eventId, String fromSource, ArticleDetailEntity previewArticle, float scrollProgress) {
        this.eventId = eventId;
        this.fromSource = fromSource;
        this.article = previewArticle;
        this.scrollProgress = scrollProgress;
    }

    /**
     * Presenter callback. The server's verdict overwrites readCompleted, and the experience toast
     * and UserExpChangeEvent appear only when the read is complete and the experience text is not
     * empty.
     */
    @Override
    public void showReadCompleteResult(boolean readComplete, String exp) {
        readCompleted = readComplete;
        if (readComplete && !TextUtils.isEmpty(exp)) {
            showIconToastOk(String.format(getResources().getString(R.string.toast_exp_read_complete_tips2), exp));
            EventBusHelper.getInstance().post(new UserExpChangeEvent());
        }
    }

    /**
     * Page 1 replaces both the preview list and the sheet adapter's data. A later page is appended
     * to the sheet adapter. A failed load moves commentPage back and ends both refresh and
     * load-more as unsuccessful.
     */
    @SuppressLint("RestrictedApi")
    @Override
    public void showCommentList(List<EventCommentsEntity.CommentsBean> commentsList, int page, boolean success) {
        if (success) {
            if (page == 1) {
                if (ListUtils.isEmpty(commentsList)) {
                    getBinding().layoutMeetingComment.rcyComment.setVisibility(View.GONE);
                    if (getBinding() != null) {
                        getBinding().layoutMeetingComment.llyCommentEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    // The list is refilled in place because the preview adapter may hold a subList
                    // view of this same list object.
                    comments.clear();
                    comments.addAll(commentsList);
                    showCommentPreview();
                }
                // The sheet adapter gets the raw page 1 list, including an empty one, so a
                // pull-to-refresh that returns nothing clears the sheet.
                if (commentsAdapter != null) {
                    commentsAdapter.setNewData(commentsList);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                }
            } else {
                if (commentsAdapter != null) {
                    if (!ListUtils.isEmpty(commentsList)) {
                        // A new combined list is built from the existing adapter data plus the new
                        // page; for example, 20 shown comments plus a 20-item page 2 give the
                        // adapter 40 items.
                        List<EventCommentsEntity.CommentsBean> resultList = new ArrayList<>();
                        resultList.addAll(commentsAdapter.getData());
                        resultList.addAll(commentsList);
                        commentsAdapter.setNewData(resultList);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        // An empty later page is taken as the end of the list. The footer is
                        // finished, and the static ClassicsFooter text for the no-more-data state
                        // is set from resources before load-more ends.
                        if (refreshLayout != null) {
                            if (refreshLayout.getRefreshFooter() != null) {
                                refreshLayout.getRefreshFooter().onFinish(refreshLayout, true);
                            }
                            ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                            refreshLayout.finishLoadMore();
                        }
                    }
                }
            }
        } else {
            // Example: if loading page 3 fails, commentPage goes back to 2, so the next load-more
            // increments it to 3 and asks for the same page again.
            if (page > 1) {
                commentPage = page - 1;
            }
            if (commentsAdapter != null) {
                if (refreshLayout != null) {
                    refreshLayout.finishLoadMore(false);
                    refreshLayout.finishRefresh(false);
                }
            }
        }
    }

    @Override
    public void showCommentResult(CommentResultEntity result, String comment, boolean isChildComment, boolean success, int code) {
        // Reset before anything else so the send buttons work again whatever the outcome.
        commentSubmitting = false;
        if (success) {
            if (commentInput != null) {
                commentInput.setText("");
            }
            // This response code shows the toast_config_check message instead of any experience or
            // success toast.
            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == code) {
                showToast(getString(R.string.toast_config_check));
            } else {
                // The experience toast needs both the result's toast flag and a non-empty score
                // string. A result without the flag, or a null result, falls back to the plain
                // success toast.
                if (result != null && result.isToast()) {
                    String exp = result.getScoreStr();
                    if (!TextUtils.isEmpty(exp)) {
                        showIconToastOk(String.format(getResources().getString(R.string.toast_exp_comment_tips), exp));
                        EventBusHelper.getInstance().post(new UserExpChangeEvent());
                    }
                } else {
                    showIconToastOk(getString(R.string.toast_comment_success_tips));
                }
            }
            // 更新下UI
            EventCommentsEntity.CommentsBean activeComment = new EventCommentsEntity.CommentsBean();
            UserCenterInfoEntity centerInfo = PmCacheHelper.getInstance().getUserInfo();
            // A local comment object is built with eventId as its id and the cached user's
            // nickname and avatar. Posting it reaches onAddActiveComment in this same fragment,
            // which clears the input and reloads page 1.
            activeComment.setId(eventId);
            // A reply records replyId as its parent and drops the draft saved for that comment, so
            // reopening the reply box starts empty.
            if (isChildComment) {
                activeComment.setParentId(replyId);
                if (replyDrafts != null) {
                    replyDrafts.remove(replyId);
                }
            }
            activeComment.setContent(comment);
            activeComment.setUName(centerInfo.getNickName());
            activeComment.setUAvatar(centerInfo.getAvartar());
            EventBusHelper.getInstance().post(new AddActiveCommentEvent(activeComment));
        } else {
            // On failure the comment parameter is shown as the message text, and a fixed message
            // is used when it is empty.
            showIconToastWarning(TextUtils.isEmpty(comment) ? "发表评论失败" : comment);
        }
    }

    @Override
    public void onClick(View v) {
        // The consult dialog reads entry 0 of mobileAsk unconditionally, so it is opened only when
        // that list has at least one entry.
        if (R.id.itv_ticket_consultation == v.getId() || R.id.tv_ticket_consultation == v.getId()) {
            if (article.getNewsInfo().getYypExtendInfo() != null && !ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getMobileAsk())) {
                showPhoneConsultDialog();
            } else {
                showIconToastError("未获取到购票咨询方式");
            }
        } else if (R.id.tv_live_sign_up_watch == v.getId()) {
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getZhibolink())) {
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", article.getNewsInfo().getYypExtendInfo().getZhibolink());
            } else {
                showIconToastError("未获取到直播地址");
            }
        } else if (R.id.itv_add_comment == v.getId() || R.id.tv_add_comment == v.getId() || R.id.tv_comment == v.getId()) {
            // A comment state of 2 blocks commenting before any login prompt is shown. The same
            // check guards the reply buttons in both comment lists.
            if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            // The tracking location is updated before the login check, so it is recorded even when
            // the user is sent to log in.
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::industry_conference_event_detail@comment");
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInputDialog();
            }
        } else if (R.id.tv_more_comment == v.getId()) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::industry_conference_event_detail@comment");
            // With no loaded comments the more button goes straight to the input dialog; otherwise
            // it opens the paged list sheet.
            if (ListUtils.isEmpty(comments)) {
                if (PmAppUtils.checkLogin(getContext(), true)) {
                    showCommentInputDialog();
                }
            } else {
                showCommentListDialog();
            }
        } else if (R.id.itv_meeting_back == v.getId()) {
            // When fromSource is "fromAdWelcome", the /APP/Main route is opened first and then the
            // activity is finished.
            if (fromSource != null && fromSource.equals("fromAdWelcome")) {
                RouterHelper.getInstance().navigate("/APP/Main");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (R.id.tv_group_buy == v.getId()) {
            // Group buy opens tuanlink in the common web route only when it is non-empty. It
            // records an apply event carrying event_id, followed by two analytics events.
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getTuanlink())) {
                Map<String, Object> params = new HashMap<>();
                params.put("event_id", eventId);
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "apply", "event", "event::industry_conference_event_detail@apply", params);
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", article.getNewsInfo().getYypExtendInfo().getTuanlink());
                UMengHelper.onEvent(getContext(), "meetingDetail_click_groupPurchase");
                UMengHelper.onEvent(getContext(), "activeCategoryDetail_click_signUpOrBuy");
            } else {
                showIconToastWarning(getString(R.string.toast_no_get_group_info));
            }
        } else if (R.id.tv_immediate_purchase == v.getId()) {
            // Purchase mirrors group buy but uses buylink and its own analytics event name.
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getBuylink())) {
                Map<String, Object> params = new HashMap<>();
                params.put("event_id", eventId);
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "apply", "event", "event::industry_conference_event_detail@apply", params);
                RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", article.getNewsInfo().getYypExtendInfo().getBuylink());
                UMengHelper.onEvent(getContext(), "meetingDetail_click_purchase");
                UMengHelper.onEvent(getContext(), "activeCategoryDetail_click_signUpOrBuy");
            }
        } else if (R.id.itv_meeting_customer == v.getId()) {
            // The null checks here guard getCustomerServiceLink, which reads the extension info
            // without checks. The link it returns depends on the time of day.
            if (article == null || article.getNewsInfo() == null || article.getNewsInfo().getYypExtendInfo() == null) {
                showIconToastWarning("未获取到客服信息");
                return;
            }
            String link = getCustomerServiceLink();
            if (!TextUtils.isEmpty(link)) {
                Map<String, Object> params = new HashMap<>();
                params.put("event_id", eventId);
                // consult_type 2 goes with the customer-service entry; event_id identifies the
                // event.
                params.put("consult_type", 2);
                EventTrackingHelper.newInstance(getContext()).addEvent(this, "consult", "event", "event::industry_conference_event_detail@consult", params);
                WxApiHelper.getInstance(getContext()).openCustomerService(link);
                UMengHelper.onEvent(getContext(), "meetingDetail_click_consultation");
            } else {
                showIconToastWarning("未获取到客服信息");
            }
        } else if (R.id.itv_meeting_share == v.getId()) {
            showShareDialog();
            UMengHelper.onEvent(getContext(), "meetingDetail_click_share");
        } else if (R.id.itv_back_top == v.getId()) {
            // Scrolls back to the top with animation. onScrollChanged then hides this button again
            // once the offset drops to 100dp or less.
            getBinding().scrollViewContent.smoothScrollTo(0, 0);
        }
    }

    /**
     * from is 0 when called from the link share sheet and 1 from the poster sheet. The "Poster"
     * target opens the poster dialog and returns without tracking. Any other target is tracked
     * only when ShareHelper maps it to a channel above 0.
     */
    private void trackShare(String target, int from) {
        if ("Poster".equals(target)) {
            closeLoadingDialog();
            showSharePosterDialog();
            return;
        }

        String shareChannel = "";
        int result = ShareHelper.getShareChannel(target);
        if (result > 0) {
            shareChannel = String.valueOf(result);
        }
        if (!TextUtils.isEmpty(shareChannel)) {
            Map<String, Object> props = new HashMap<>();
            props.put("event_id", eventId);
            props.put("share_channel", result);
            props.put("share_style", from);
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "share", "event", "event::industry_conference_event_detail@share", props);
        }
    }

    @Override
    public void onDestroy() {
        // The timer is stopped first so no tick changes spendTime after this point. Progress is
        // tracked before super.onDestroy, while the binding is still read by trackReadProgress.
        if (readTimer != null) {
            readTimer.stop();
        }
        trackReadProgress(false);
        super.onDestroy();
        // Reading time is reported in whole seconds; for example, 83,400 ms of spendTime is sent
        // as 83.
        getPresenter().updateReadTime(eventId, (int) (spendTime / 1000));
        getPresenter().reportReading(eventId, "read");
        // Unsent text in the top-level box is stored under TYPE_ARTICLE_CONTENT with the event id
        // as its key. restoreCommentDraft reads it back when commentDraft is empty, for example
        // after the fragment is created again.
        if (commentInput != null) {
            String draft = commentInput.getText().toString();
            if (!TextUtils.isEmpty(draft)) {
                LocalEditCacheDaoUtil helper = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                LocalEditCache editCache = new LocalEditCache();
                editCache.setType(LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                editCache.setEditId(String.valueOf(eventId));
                editCache.setContent(draft);
                helper.insertOrUpdateLocalEditCache(editCache);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts a new timed reading stretch each time the fragment comes to the front.
        lastResumeTime = System.currentTimeMillis();
        LogUtils.logD("DataEvent:------重新计时 Meeting:" + lastResumeTime);
    }

    @Override
    public void onStop() {
        // Closes the current stretch; for example, a stretch from 5,000 ms to 65,000 ms adds
        // 60,000 to spendTime. When the timer has already paused timing, lastResumeTime is 0 and
        // nothing is added.
        if (lastResumeTime > 0) {
            spendTime += System.currentTimeMillis() - lastResumeTime;
            LogUtils.logD("DataEvent:------updateReadTime Meeting:" + spendTime);
        }
        lastResumeTime = 0;
        // Progress is the offset below the web content's top divided by its height, rounded to 5
        // decimals and floored at 0. For example, scrollY 1800, top 600 and height 4000 give 0.3.
        // It is capped at 1 and handed to the activity's reloadWithTextZoom.
        if (article != null && getBinding().itemMeetingIntro.webContent.getHeight() > 0) {
            float readProgress = BigDecimal.valueOf(Math.max(0.0f,
                    (float) (scrollY - getBinding().itemMeetingIntro.webContent.getTop()) / getBinding().itemMeetingIntro.webContent.getHeight()))
                    .setScale(5, RoundingMode.HALF_UP).floatValue();
            LogUtils.logD("WebContent:滚动位置--------" + "实际滚动高度：" + scrollY
                    + "----readProgress" + readProgress);
            if (getActivity() != null) {
                ((EventDetailActivity) getActivity()).reloadWithTextZoom(article, Math.min(readProgress, 1f));
            }
        }
        super.onStop();
    }

    /**
     * A new adapter is created on every call. It shows only the first three comments through a
     * subList view, and the more button appears only when there are more than three.
     */
    private void showCommentPreview() {
        if (getBinding() != null) {
            getBinding().layoutMeetingComment.llyCommentEmpty.setVisibility(View.GONE);
        }
        getBinding().layoutMeetingComment.rcyComment.setVisibility(View.VISIBLE);
        getBinding().layoutMeetingComment.tvMoreComment.setVisibility((comments.size() > 3) ? View.VISIBLE : View.GONE);
        getBinding().layoutMeetingComment.rcyComment.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        EventCommentsAdapter adapter = new EventCommentsAdapter(getBinding().layoutMeetingComment.rcyComment);
        adapter.setNewData(comments.size() > 3 ? comments.subList(0, 3) : comments);
        getBinding().layoutMeetingComment.rcyComment.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> onCommentItemClick(adapter1, view, position));
    }

    /**
     * position indexes comments directly, which matches the preview because the preview shows
     * comments from index 0 onward.
     */
    private void onCommentItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.civ_comment_avatar || view.getId() == R.id.tv_comment_name) {
            if (comments.get(position).getUID() > 0) {
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", comments.get(position).getUID());
            } else {
                ToastUtils.showShort(getString(R.string.toast_unknown_user_id));
            }
        } else if (view.getId() == R.id.tv_comment_reply) {
            if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            // replyId is set before the dialog opens, so its draft restore and its beforeDismiss
            // both use this comment's id.
            replyId = comments.get(position).getId();
            showReplyDialog(comments.get(position));
        }
    }

    private void initView() {
        // The web view is given the load callback that leads to onWebPageFinished. It starts with
        // a software layer and stays invisible until that handler scrolls or reveals it.
        getBinding().itemMeetingIntro.webContent.initConfigs().setWebViewLoadCallBack(new EventDetailWebCallback(this));
        getBinding().itemMeetingIntro.webContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        getBinding().itemMeetingIntro.webContent.setVisibility(View.INVISIBLE);
        // The top bar is padded, and the status-bar spacer sized, only when a status-bar height
        // above 0 is known.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            getBinding().llyTop.setPadding(0, StatusBarUtils.getStatusBarHeight(), 0, 0);
            ConstraintLayout.LayoutParams layoutParams =
                    (ConstraintLayout.LayoutParams) getBinding().v21StatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusBarHeight();
            getBinding().v21StatusBar.setLayoutParams(layoutParams);
        }
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::industry_conference_event_detail");
    }

    /**
     * 监听Rxbus
     */
    private void observeEvents() {
        // Both subscriptions are tied to this fragment through toObservable(this, ...). The value
        // returned by isDisposed is not used.
        EventBusHelper.getInstance().toObservable(this, AppFrontBackEvent.class).subscribe(event -> {
            onAppFrontBack(event);
        }).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddActiveCommentEvent.class).subscribe(event -> {
            onAddActiveComment(event);
        }).isDisposed();
    }

    /**
     * 前后台切换
     */
    private void onAppFrontBack(AppFrontBackEvent frontEvent) throws Exception {
        // Only the move to the background is handled: progress is tracked with the background flag
        // set, and a return to the foreground does nothing here.
        if (!frontEvent.isFront()) {
            trackReadProgress(true);
        }
    }

    /**
     * 添加评论
     */
    private void onAddActiveComment(AddActiveCommentEvent createEvent) throws Exception {
        // Reached after any AddActiveCommentEvent, including the one posted by showCommentResult.
        // It clears the input and reloads the first page, which refreshes both the preview and the
        // sheet.
        if (commentInput != null) {
            commentInput.setText("");
        }
        getPresenter().loadCommentList(1, eventId);
    }

    /**
     * Fills every section from the article and then loads the HTML. A layout listener waits for
     * the content to grow taller than the scroll view before it enables the tabs, scroll tracking
     * and the timer. It also asks the activity to apply text zoom and requests page 1 of comments.
     * Nothing happens when news info is null. Each call appends to tabTitles.
     */
    public void bindArticle(ArticleDetailEntity article, int scrollY) {
        this.article = article;
        if (article.getNewsInfo() != null) {
            getBinding().layoutMeetingHead.tvMeetingTitle.setText(article.getNewsInfo().getTitle());
            if (article.getNewsInfo().getYypExtendInfo() != null) {
                ImageLoaderUtils.loadImage(article.getNewsInfo().getYypExtendInfo().getBannerMobile(),
                        getBinding().layoutMeetingHead.ivMeeting);
                getBinding().layoutMeetingHead.tvMeetingHost.setText(article.getNewsInfo().getYypExtendInfo().getOrganizer());
                getBinding().layoutMeetingHead.tvMeetingTime.setText(String.format("%s-%s", article.getNewsInfo().getYypExtendInfo().getEventstarttime(),
                        article.getNewsInfo().getYypExtendInfo().getEventendtime()));
                getBinding().layoutMeetingHead.tvMeetingAddress.setText(article.getNewsInfo().getYypExtendInfo().getLocation());
                if (!ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getTicket())) {
                    // Titles are appended in the order the sections are stacked: tickets, live,
                    // introduction and then sites. Only the introduction title is added for every
                    // article that has extension info.
                    tabTitles.add("购票信息");
                    initTicketList();
                }
                if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getSeatImage())) {
                    getBinding().itemMeetingTicket.ivSeat.setVisibility(View.VISIBLE);
                    ImageLoaderUtils.loadOriginalImage(article.getNewsInfo().getYypExtendInfo().getSeatImage(),
                            getBinding().itemMeetingTicket.ivSeat);
                    // Tapping the seat image opens a full-screen preview with a shared-element
                    // transition.
                    getBinding().itemMeetingTicket.ivSeat.setOnClickListener(view -> openSeatImagePreview(view));
                } else {
                    getBinding().itemMeetingTicket.ivSeat.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getZhibolink())) {
                    tabTitles.add("直播入口");
                    getBinding().itemMeetingLive.container.setVisibility(View.VISIBLE);
                } else {
                    getBinding().itemMeetingLive.container.setVisibility(View.GONE);
                }
                tabTitles.add("活动介绍");
                if (!ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getSignAvartarList())) {
                    List<String> avatars;
                    // At most 7 avatars are shown, and the more icon appears when there are more;
                    // for example, a list of 10 shows the first 7 plus the icon.
                    if (article.getNewsInfo().getYypExtendInfo().getSignAvartarList().size() > 7) {
                        avatars = article.getNewsInfo().getYypExtendInfo().getSignAvartarList().subList(0, 7);
                        getBinding().itemMeetingLastSign.itvMoreAvatar.setVisibility(View.VISIBLE);
                    } else {
                        avatars = article.getNewsInfo().getYypExtendInfo().getSignAvartarList();
                        getBinding().itemMeetingLastSign.itvMoreAvatar.setVisibility(View.GONE);
                    }
                    getBinding().itemMeetingLastSign.rcyLastSignUp.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    // The adapter is built with the RecyclerView and the avatar list and is not
                    // kept in a field; each item loads one avatar URL into a CircleImageView.
                    new BaseAdapter<String>(getBinding().itemMeetingLastSign.rcyLastSignUp, R.layout.item_meeting_sign_up, avatars) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder helper, String item) {
                            ImageLoaderUtils.loadImage(item, (CircleImageView) helper.getView(R.id.civ_avatar));
                        }
                    };
                    getBinding().itemMeetingLastSign.rcyLastSignUp.setVisibility(View.VISIBLE);
                } else {
                    getBinding().itemMeetingLastSign.rcyLastSignUp.setVisibility(View.GONE);
                }
                if (!ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getEventRelatedList())) {
                    getBinding().itemMeetingDistributionSite.rcySite.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                    new BaseAdapter<ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.EventRelatedListBean>(getBinding().itemMeetingDistributionSite.rcySite, R.layout.item_meeting_site,
                            article.getNewsInfo().getYypExtendInfo().getEventRelatedList()) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder helper, ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.EventRelatedListBean item) {
                            helper.setText(R.id.tv_city, item.getEventCityX());
                            helper.setText(R.id.tv_start_time, item.getEventStartTime());
                            // Toggles the current-city marker by whether the row's id equals this
                            // fragment's eventId.
                            helper.setGone(R.id.view_current_city_tag, item.getId() == eventId);
                        }
                    }.setOnItemClickListener((adapter1, view, position) -> onRelatedEventClick(adapter1, view, position));
                    tabTitles.add("站点分布");
                    getBinding().itemMeetingDistributionSite.siteContainer.setVisibility(View.VISIBLE);
                } else {
                    getBinding().itemMeetingDistributionSite.siteContainer.setVisibility(View.GONE);
                }
                // While the buy end time is still ahead, the buttons follow which links exist:
                // both links show both buttons, a single link shows only its own button, and no
                // link leaves both invisible but still taking up space. After the end time, only a
                // disabled purchase button remains.
                if (article.getNewsInfo().getYypExtendInfo().getBuyEndTimeLong() > System.currentTimeMillis()) {
                    if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getBuylink())
                            && !TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getTuanlink())) {
                        getBinding().tvImmediatePurchase.setVisibility(View.VISIBLE);
                        getBinding().tvGroupBuy.setVisibility(View.VISIBLE);
                        // With both links present, the purchase button's label changes to set it
                        // apart from group buy.
                        getBinding().tvImmediatePurchase.setText("单独购买");
                        getBinding().tvImmediatePurchase.setEnabled(true);
                        getBinding().tvGroupBuy.setEnabled(true);
                    } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getTuanlink())) {
                        getBinding().tvGroupBuy.setVisibility(View.VISIBLE);
                        getBinding().tvImmediatePurchase.setVisibility(View.GONE);
                        getBinding().tvGroupBuy.setEnabled(true);
                    } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getBuylink())) {
                        getBinding().tvImmediatePurchase.setText("立即购买");
                        getBinding().tvGroupBuy.setVisibility(View.GONE);
                        getBinding().tvImmediatePurchase.setEnabled(true);
                        getBinding().tvImmediatePurchase.setVisibility(View.VISIBLE);
                    } else {
                        getBinding().tvGroupBuy.setVisibility(View.INVISIBLE);
                        getBinding().tvImmediatePurchase.setVisibility(View.INVISIBLE);
                    }
                } else {
                    getBinding().tvGroupBuy.setVisibility(View.GONE);
                    getBinding().tvImmediatePurchase.setVisibility(View.VISIBLE);
                    getBinding().tvImmediatePurchase.setEnabled(false);
                    getBinding().tvImmediatePurchase.setText("报名已结束");
                }
                // The customer-service button is hidden only when all three chat links are empty,
                // because getCustomerServiceLink falls back across all of them.
                if (TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())
                        && TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon())
                        && TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkNight())) {
                    getBinding().itvMeetingCustomer.setVisibility(View.GONE);
                } else {
                    getBinding().itvMeetingCustomer.setVisibility(View.VISIBLE);
                }
            }
            // Stored before loading so that onStop and trackReadProgress have an offset even
            // before the first scroll event.
            this.scrollY = scrollY;
            getBinding().itemMeetingIntro.webContent.loadDataWithBaseURL(null, article.getNewsInfo().getContent(), "text/html", "utf-8", null);
            // This listener fires on every layout pass and does nothing until the web content's
            // bottom (top + height) passes the scroll view's height. For example, top 600 and
            // height 300 against a 1800 px viewport keep waiting, but height 4000 gives 4600 >
            // 1800. The tabs, scroll listener and timer then start once, and the listener removes
            // itself.
            getBinding().itemMeetingIntro.webContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getBinding().itemMeetingIntro.webContent.getViewTreeObserver().isAlive()) {
                        if (getBinding().itemMeetingIntro.webContent.getHeight() + getBinding().itemMeetingIntro.webContent.getTop() > getBinding().scrollViewContent.getHeight()) {
                            initTabs();
                            bindScrollListener();
                            getBinding().itemMeetingIntro.webContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
            // The activity receives scrollProgress here; the restore scroll itself happens in
            // onWebPageFinished.
            if (getActivity() != null) {
                ((EventDetailActivity) getActivity()).reloadWithTextZoom(article, scrollProgress);
            }

            // Page 1 feeds the three-comment preview through showCommentList.
            getPresenter().loadCommentList(1, eventId);
            // 票价说明展开/收起
            getBinding().layoutPriceDesc.itvExpandCollapse.setVisibility(View.VISIBLE);
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setOnClickListener(view -> toggleDescExpand(view));
        }
    }

    /**
     * Binds the sheet's list to a new commentsAdapter and sets up refresh and auto load-more. If
     * page 1 is already in comments it is reused and commentPage becomes 2, so the first load-more
     * asks for page 2; otherwise page 1 is requested now.
     */
    private void initCommentList(BindViewHolder holder) {
        commentPage = 1;
        refreshLayout = holder.getView(R.id.refresh_layout);
        RecyclerView rvList = holder.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setHasFixedSize(true);
        rvList.setItemAnimator(new DefaultItemAnimator());
        commentsAdapter = new EventCommentsAdapter(rvList);
        commentsAdapter.setNewData(comments);
        refreshLayout.setEnabled(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(refreshLayout1 -> reloadComments(refreshLayout1));
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> loadMoreComments(refreshLayout1));
        if (!ListUtils.isEmpty(comments)) {
            commentsAdapter.setNewData(comments);
            commentPage = 2;
        } else {
            getPresenter().loadCommentList(commentPage, eventId);
        }
        setCommentItemClickListener(commentsAdapter);
    }

    /**
     * 网页加载完成回调
     */
    public static void dispatchWebPageFinished(EventDetailFragment fragment, WebView view, String url) {
        fragment.onWebPageFinished(view, url);
    }

    /**
     * 刷新
     */
    private void reloadComments(RefreshLayout refreshLayout) {
        commentPage = 1;
        getPresenter().loadCommentList(commentPage, eventId);
    }

    /**
     * 加载更多
     */
    private void loadMoreComments(RefreshLayout refreshLayout) {
        commentPage++;
        getPresenter().loadCommentList(commentPage, eventId);
    }

    /**
     * 恢复上次滚动位置
     */
    private void scrollToSavedPosition() {
        final int scrollToY = getBinding().itemMeetingIntro.webContent.getTop() +
                (int) (scrollProgress * getBinding().itemMeetingIntro.webContent.getHeight());
        getBinding().scrollViewContent.scrollTo(0, scrollToY);
        LogUtils.logD("WebContent:-----scrollToY>>" + "   webViewHeight:" + getBinding().itemMeetingIntro.webContent.getHeight() + "  scrollY:" + scrollToY);
        scrollProgress = 0;
        getBinding().itemMeetingIntro.webContent.setVisibility(View.VISIBLE);
    }

    /**
     * Runs once the HTML has loaded. It enables sharing and applies the saved text zoom. It then
     * either restores a saved position after 200 ms or just reveals the content after 10 ms; the
     * delays give the web view time to lay out its height. The status bar is set transparent only
     * in the no-restore case.
     */
    private void onWebPageFinished(WebView view, String url) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getBinding().itvMeetingShare.setEnabled(true);
            applyTextZoom(PmCacheHelper.getInstance().getLastArticleTextZoomValue());
            if (scrollProgress > 0) {
                getBinding().itemMeetingIntro.webContent.postDelayed(() -> {
                    scrollToSavedPosition();
                }, 200);
            } else {
                getBinding().itemMeetingIntro.webContent.postDelayed(() -> {
                    showWebContent();
                }, 10);
                ImmersionBarUtil.statusBarTransparentAndFontEnforce(EventDetailFragment.this, false);
            }
            getBinding().itemMeetingIntro.webContent.getBuilder().getBodySize();
        }
        // The layer type switches from the software layer set in initView to a hardware layer once
        // the page has loaded.
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        showContent();
    }

    private void showWebContent() {
        getBinding().itemMeetingIntro.webContent.setVisibility(View.VISIBLE);
    }

    /**
     * The zoom value is cut to an int for the font size. The layout params are reset to
     * match-parent and wrap-content so the web view measures its height again for the new text
     * size.
     */
    private void applyTextZoom(float zoomLevel) {
        if (getBinding() != null) {
            getBinding().itemMeetingIntro.webContent.setWebContentFontSize((int) zoomLevel);
            if (getBinding().itemMeetingIntro.webContent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                getBinding().itemMeetingIntro.webContent.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * Called only from the one-time layout listener, so scroll tracking and the reading timer
     * begin after the content is taller than the viewport.
     */
    private void bindScrollListener() {
        getBinding().scrollViewContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
        startReadTimer();
    }

    /**
     * Handles four things on every scroll: the header and status-bar look, keeping the section
     * switch in step with the visible section, the read-complete check, and the bookkeeping that
     * restarts timing after a pause.
     */
    private void onScrollChanged(NestedScrollView v,int scrollX,int scrollY,int oldScrollX,int oldScrollY){
        // Once the offset reaches the header height minus the top bar height, the sticky top bar
        // appears, and the status-bar and back-to-top states are left as they are.
        if(scrollY>=(getBinding().layoutMeetingHead.root.getMeasuredHeight()-getBinding().llyTop.getMeasuredHeight())){
            getBinding().llyTop.setVisibility(View.VISIBLE);
        } else {
            getBinding().llyTop.setVisibility(View.INVISIBLE);
            // Beyond 47dp the status bar gets its full fill colour, and the back-to-top button is
            // shown only past 100dp.
            if (scrollY > DensityUtils.dip2px(getContext(), 47f)) {
                getBinding().v21StatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lv_default_fill));
                if (scrollY > DensityUtils.dip2px(getContext(), 100f)) {
                    if (getBinding().itvBackTop.getVisibility() != View.VISIBLE) {
                        getBinding().itvBackTop.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                        getBinding().itvBackTop.setVisibility(View.GONE);
                    }
                }
            } else if (scrollY == 0) {
                getBinding().v21StatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                if (!statusBarFontLight) {
                    statusBarFontLight = true;
                    changeStatusBarDarkFont(false);
                }
            } else {
                // Between 0 and 47dp the fill's alpha grows with the offset; for example, 20 px at
                // a density of 3 (47dp = 141 px) gives about 0.14.
                getBinding().v21StatusBar.setBackgroundColor(
                        ColorUtils2.changeAlpha(ContextCompat.getColor(getContext(), R.color.lv_default_fill),
                                Math.abs(scrollY * 1.0f) / DensityUtils.dip2px(getContext(), 47f)));
                if (statusBarFontLight) {
                    statusBarFontLight = false;
                    changeStatusBarDarkFont(!UiModeUtils.isDarkMode(BaseApp.getInstance()));
                }
                if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                    getBinding().itvBackTop.setVisibility(View.GONE);
                }
            }
        }

        // Sections are checked from the lowest one upward, so the deepest section whose top has
        // passed under the top bar wins, and the ticket title is the fallback.
        if (getBinding().itemMeetingDistributionSite.siteContainer.getVisibility() == View.VISIBLE && scrollY >= (getBinding().itemMeetingDistributionSite.siteContainer.getTop() - getBinding().llyTop.getMeasuredHeight())) {
            getBinding().msPart.setCurrentItem(getBinding().msPart.getItems().indexOf("站点分布"));
        } else if (getBinding().itemMeetingIntro.container.getVisibility() == View.VISIBLE && scrollY >= (getBinding().itemMeetingIntro.container.getTop() - getBinding().llyTop.getMeasuredHeight())) {
            getBinding().msPart.setCurrentItem(getBinding().msPart.getItems().indexOf("活动介绍"));
        } else if (getBinding().itemMeetingLive.container.getVisibility() == View.VISIBLE && scrollY >= (getBinding().itemMeetingLive.container.getTop() - getBinding().llyTop.getMeasuredHeight())) {
            getBinding().msPart.setCurrentItem(getBinding().msPart.getItems().indexOf("直播入口"));
        } else {
            getBinding().msPart.setCurrentItem(getBinding().msPart.getItems().indexOf("购票信息"));
        }
        int bottomBarHeight = getBinding().llyBottom.getMeasuredHeight();
        int statusBarHeight = getBinding().v21StatusBar.getMeasuredHeight();
        // 还有多少高度
        if (scrollY > getBinding().itemMeetingIntro.webContent.getBottom() - (DensityUtils.getWindowHeight(getContext()) - bottomBarHeight - statusBarHeight)) {
            if (article != null && lastResumeTime > 0) {
                // Only the current timed stretch is compared with the article's required read
                // time, in seconds. A required time of 0 or less never marks completion.
                int durationTime = (int) ((System.currentTimeMillis() - lastResumeTime) / 1000);
                if(!readCompleted){
                    int queryTime = article.getNewsInfo().getReadTime();
                    if(queryTime > 0 && durationTime > queryTime){
                        readCompleted = true;
                        // The reported duration adds the earlier stretches in spendTime to the
                        // current one; for example, 30,000 ms stored plus a 45,000 ms stretch
                        // sends 75.
                        int finalDuration = (int) ((System.currentTimeMillis() - lastResumeTime + spendTime) / 1000);
                        getPresenter().markReadComplete(eventId, finalDuration);
                    }
                }
            }
        }
        this.scrollY = scrollY;
        // Keeps the furthest offset for max_progress, while scrollY above keeps only the latest
        // one.
        if (scrollY > maxScrollY) {
            maxScrollY = scrollY;
        }
        // 记录是否会重新计时
        if (lastResumeTime == 0) {
            // Scrolling restarts timing after the timer or onStop paused it.
            lastResumeTime = System.currentTimeMillis();
            LogUtils.logD("DataEvent:------重新计时:" + lastResumeTime);
        }
        // lastScrollTime moves forward at most once every 500 ms. The idle check in the timer
        // works in 15-second steps, so this coarse value is enough.
        if (System.currentTimeMillis() - lastScrollTime > 500) {
            lastScrollTime = System.currentTimeMillis();
        }
    }

    /**
     * Does nothing when no titles were collected. Otherwise it loads the titles into msPart and
     * selects the first one.
     */
    private void initTabs() {
        if (ListUtils.isEmpty(tabTitles) || getBinding() == null) {
            return;
        }
        getBinding().msPart.setItemsArray(tabTitles);
        getBinding().msPart.setCurrentItem(0);
        getBinding().msPart.setMultiSwitchListener(new MultiSwitch.MultiSwitchListener() {
            @Override
            public void onPositionSelected(int position) {
                // A tapped title scrolls its section's top to just under the sticky top bar. This
                // jump also fires onScrollChanged, which selects the same title again.
                switch (getBinding().msPart.getItems().get(position)) {
                    case "购票信息":
                        getBinding().scrollViewContent.scrollTo(0, getBinding().itemMeetingTicket.container.getTop() - getBinding().llyTop.getMeasuredHeight());
                        break;
                    case "直播入口":
                        getBinding().scrollViewContent.scrollTo(0, getBinding().itemMeetingLive.container.getTop() - getBinding().llyTop.getMeasuredHeight());
                        break;
                    case "活动介绍":
                        getBinding().scrollViewContent.scrollTo(0, getBinding().itemMeetingIntro.container.getTop() - getBinding().llyTop.getMeasuredHeight());
                        break;
                    case "站点分布":
                        getBinding().scrollViewContent.scrollTo(0, getBinding().itemMeetingDistributionSite.siteContainer.getTop() - getBinding().llyTop.getMeasuredHeight());
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPositionOffsetPercent(int position, float positionOffset) {

            }
        });
    }

    /**
     * Each ticket row's child click opens a dialog with that ticket's name and description.
     */
    private void initTicketList() {
        getBinding().itemMeetingTicket.rcyTicketSpecies.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        new MeetingTicketsRcyAdapter(getBinding().itemMeetingTicket.rcyTicketSpecies, article.getNewsInfo().getYypExtendInfo().getTicket())
                .setOnItemChildClickListener((adapter, view, position) -> onTicketItemClick(adapter, view, position));
    }

    private void toggleDescExpand(View view) {
        // Flips the price description between shown and hidden and sets the matching arrow glyph
        // from string resources.
        if (View.GONE == getBinding().layoutPriceDesc.llyPriceDesc.getVisibility()) {
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.VISIBLE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_up_arrow));
        } else {
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_on_arrow));
        }
    }

    /**
     * 点击购票信息
     */
    private void onTicketItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.tv_ticket_desc) {
            // The dialog title and body come from the ticket at the tapped position, and the
            // confirm button uses the dialog_confirm_to_know text.
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(
                    article.getNewsInfo().getYypExtendInfo().getTicket().get(position).getName(),
                    article.getNewsInfo().getYypExtendInfo().getTicket().get(position).getDes(),
                    null,
                    getString(R.string.dialog_confirm_to_know),
                    null,
                    R.color.skyblue_strong,
                    true,
                    3,
                    null
            );
        }
    }

    /**
     * Sends a read event only for articles whose post type is "event". It carries spend_time in
     * milliseconds and two progress values clamped to the range 0 to 1; both are 0 when the user
     * never scrolled.
     */
    private void trackReadProgress(boolean isFromEnterBackground) {
        if (article != null && "event".equals(article.getNewsInfo().getYypPostType())) {
            Map<String, Object> params = new HashMap<>();
            params.put("event_id", eventId);
            params.put("spend_time", spendTime);
            if (maxScrollY > 0 && getBinding() != null) {
                // Rounding mode 4 is BigDecimal.ROUND_HALF_UP. For example, maxScrollY 3000, top
                // 600 and height 4000 give 0.6.
                double readMaxProgress = BigDecimal.valueOf((float) (maxScrollY - getBinding().itemMeetingIntro.webContent.getTop())
                        / getBinding().itemMeetingIntro.webContent.getHeight()).setScale(2, 4).doubleValue();
                params.put("max_progress", readMaxProgress > 0.0 ? Math.min(readMaxProgress, 1.0) : 0.0);
                // last_progress also subtracts 64dp before dividing. For example, with scrollY
                // 1800, top 600 and 64dp = 192 px, the result is (1800 − 600 − 192) / 4000 =
                // 0.252.
                float readProgress = BigDecimal.valueOf(Math.max(0.0f,
                        (float) (scrollY - getBinding().itemMeetingIntro.webContent.getTop() - DensityUtils.dip2px(getContext(), 64f))
                                / getBinding().itemMeetingIntro.webContent.getHeight()))
                        .setScale(5, RoundingMode.HALF_UP).floatValue();
                params.put("last_progress", readProgress > 0.0f ? Math.min(readProgress, 1.0f) : 0.0f);
            } else {
                params.put("max_progress", 0);
                params.put("last_progress", 0);
            }
            EventTrackingHelper.newInstance(getContext()).addEvent(this, "read", "event_detail",
                    "event::industry_conference_event_detail", enterTime, params, isFromEnterBackground);
        }
    }

    /**
     * The close button dismisses the sheet. The avatar opens the user's own profile only when
     * login passes and user info is cached. The add button opens the input dialog after the login
     * check, and its analytics event is sent either way.
     */
    private void onCommentListDialogClick(BindViewHolder holder, View v, BasePopupView basePopupView) {
        if (v.getId() == R.id.itv_close) {
            basePopupView.dismiss();
        } else if (v.getId() == R.id.civ_my_avatar) {
            if (PmAppUtils.checkLogin(getContext()) && PmCacheHelper.getInstance().getUserInfo() != null) {
                RouterHelper.getInstance().navigate("/User/UserProfile", "uid", PmCacheHelper.getInstance().getUserUid());
            }
        } else if (v.getId() == R.id.tv_add_comment) {
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInputDialog();
            }
            UMengHelper.onEvent(getContext(), "meetingDetail_click_commentListDialogComment");
        }
    }

    /**
     * 评论列表弹窗，底部弹出式
     */
    public void showCommentListDialog() {
        new PmDialog.Builder(getContext()).isDestroyOnDismiss(Boolean.TRUE)
                .setOnBindViewListener((holder, popupView) -> initCommentListDialog(holder, popupView))
                .addOnClickListener(R.id.itv_close, R.id.civ_my_avatar, R.id.tv_add_comment)
                .setOnViewClickListener((holder, v, popupView) -> onCommentListDialogClick(holder, v, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_event_comment_list))
                .show();
        UMengHelper.onEvent(getContext(), "meetingDetail_show_commentListDialog");
    }

    /**
     * Shows the cached user's avatar or the default image, and then sets up the list inside this
     * sheet.
     */
    private void initCommentListDialog(BindViewHolder holder, BasePopupView basePopupView) {
        CircleImageView civAvatar = holder.getView(R.id.civ_my_avatar);
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), civAvatar, R.drawable.ic_default_avatar);
        } else {
            civAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        initCommentList(holder);
    }

    /**
     * 添加评论底部弹窗
     */
    private void showCommentInputDialog() {
        replyId = -1;
        new PmDialog.Builder(getContext())
                .autoOpenSoftInput(Boolean.TRUE)
                .isDestroyOnDismiss(Boolean.TRUE)
                .setOnBindViewListener((holder, popupView) -> initCommentInput(holder, popupView))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, v, popupView) -> onCommentSend(holder, v, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    /**
     * 初始化添加评论
     */
    private void initCommentInput(BindViewHolder holder, BasePopupView basePopupView) {
        LinearLayout llObj = holder.getView(R.id.lly_obj);
        EditText etInput = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);
        commentInput = etInput;
        llObj.setVisibility(View.GONE);
        etInput.postDelayed(() -> restoreCommentDraft(etInput, tvInputCount), 50);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The counter ignores spaces and newlines, so "a b\nc" shows "3/300". The draft
                // keeps the text as typed.
                String content = s.toString().replace(" ", "").replace("\n", "");
                commentDraft = s.toString();
                int contentLength = content.length();
                tvInputCount.setText(String.format("%d/300", contentLength));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * The in-memory draft wins. Only when it is empty is the draft that onDestroy stored for this
     * event loaded, and it then also becomes the in-memory draft. The counter set here uses the
     * full text length.
     */
    private void restoreCommentDraft(EditText etInput, TextView tvInputCount) {
        if (!TextUtils.isEmpty(commentDraft)) {
            etInput.setText(commentDraft);
            etInput.setSelection(etInput.length());
            tvInputCount.setText(String.format("%d/300", etInput.length()));
        } else {
            LocalEditCacheDaoUtil helper = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
            LocalEditCache editCache = helper.queryCacheByTypeId(String.valueOf(eventId));
            if (editCache != null) {
                commentDraft = editCache.getContent();
                etInput.setText(commentDraft);
                etInput.setSelection(etInput.length());
                tvInputCount.setText(String.format("%d/300", etInput.length()));
            }
        }
    }

    /**
     * Text that is empty after trimming, such as "   ", is rejected with a warning, but the
     * untrimmed text is what gets sent. The dialog is dismissed right after the request starts,
     * and the analytics event is sent for every tap on the send button.
     */
    private void onCommentSend(BindViewHolder holder, View v, BasePopupView basePopupView) {
        if (R.id.tv_send == v.getId()) {
            EditText etInput = holder.getView(R.id.et_input);
            String comment = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(comment)) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {
                if (commentSubmitting) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                }
                commentSubmitting = true;
                getPresenter().publishComment(eventId, etInput.getText().toString());
                basePopupView.dismiss();
            }
            UMengHelper.onEvent(getContext(), "articlesDetail_click_comment_send");
        }
    }

    /**
     * Uses the same layout as the comment dialog but shows the target's name in the reply row,
     * which is hidden when the target or its name is missing. Edits go to replyDraft, and
     * beforeDismiss in showReplyDialog moves that text into replyDrafts.
     */
    private void initReplyInput(EventCommentsEntity.CommentsBean commentsBean, BindViewHolder holder, BasePopupView basePopupView) {
        LinearLayout llObj = holder.getView(R.id.lly_obj);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvObj = holder.getView(R.id.tv_obj);
        EditText etInput = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);
        if (commentsBean == null || TextUtils.isEmpty(commentsBean.getUName())) {
            llObj.setVisibility(View.GONE);
        } else {
            tvObj.setText(commentsBean.getUName());
            tvType.setText("回复");
            llObj.setVisibility(View.VISIBLE);
        }
        etInput.postDelayed(() -> restoreReplyDraft(etInput, tvInputCount), 50);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().replace(" ", "").replace("\n", "");
                replyDraft = s.toString();
                int contentLength = content.length();
                tvInputCount.setText(String.format("%d/300", contentLength));
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    private void restoreReplyDraft(EditText etInput, TextView tvInputCount) {
        // Shows the keyboard and then puts back any saved draft for the current replyId.
        KeyboardUtils.showSoftInput(getContext(), etInput);
        if (replyDrafts != null && !TextUtils.isEmpty(replyDrafts.get(replyId))) {
            etInput.setText(replyDrafts.get(replyId));
            etInput.setSelection(etInput.length());
            tvInputCount.setText(String.format("%d/300", etInput.length()));
        }
    }

    /**
     * Same checks as onCommentSend, but the request carries replyId as the parent comment.
     */
    private void onReplySend(BindViewHolder holder, View v, BasePopupView basePopupView) {
        if (R.id.tv_send == v.getId()) {
            EditText etInput = holder.getView(R.id.et_input);
            String reply = etInput.getText().toString().trim();
            if (TextUtils.isEmpty(reply)) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {
                if (commentSubmitting) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                }
                commentSubmitting = true;
                getPresenter().replyComment(eventId, replyId, etInput.getText().toString());
                basePopupView.dismiss();
            }
            UMengHelper.onEvent(getContext(), "articlesDetail_click_replySend");
        }
    }

    private void showSharePosterDialog() {
        // Poster share sheet. Its stub view triggers the poster load, the carousel choice sets
        // shareImage, platform picks are tracked with from = 1, and a successful share asks the
        // presenter for share experience.
        ShareHelper.showShareDsvPosterDialog((EventDetailActivity) getActivity(), new ShareHelper.OnSharePosterViewListener() {
            @Override
            public void initStubPoster(View stubView) {
                if (stubView != null) {
                    DiscreteScrollView posterView = stubView.findViewById(R.id.dsv_poster);
                    ProgressBar progressBar = stubView.findViewById(R.id.progress_loading);
                    progressBar.setVisibility(View.VISIBLE);
                    getPresenter().loadShareCards(eventId, (posterList, errorMsg) -> {
                        onPosterLoaded(progressBar, posterView, posterList, errorMsg);
                    });
                }
            }

            // Hides the spinner, then keeps only non-empty entries that start with "http". If none
            // are left, the error message from the loader is shown, or a default retry text.
            private void onPosterLoaded(ProgressBar progressBar, DiscreteScrollView posterView, List<String> posterList, String errorMsg) {
                progressBar.setVisibility(View.GONE);
                if (!ListUtils.isEmpty(posterList)) {
                    // Walking backwards keeps the remaining indices valid while entries are
                    // removed in place.
                    for (int i = posterList.size() - 1; i >= 0; i--) {
                        if (TextUtils.isEmpty(posterList.get(i)) || !posterList.get(i).startsWith("http")) {
                            posterList.remove(i);
                        }
                    }
                }
                if (!ListUtils.isEmpty(posterList)) {
                    posterView.setItemTransitionTimeMillis(100);
                    posterView.addOnItemChangedListener((viewHolder, adapterPosition) -> {
                        onPosterChanged(posterList, viewHolder, adapterPosition);
                    });
                    posterView.setItemTransformer(new ScaleTransformer.Builder()
                            .setMinScale(0.96f)
                            .setMaxScale(1.037f)
                            .build());
                    new EventPostersAdapter(posterView, posterList);
                    // The first valid poster is selected until the carousel reports another item.
                    shareImage = posterList.get(0);
                } else {
                    showIconToastWarning(TextUtils.isEmpty(errorMsg) ? getString(R.string.toast_poster_not_available_please_retry) : errorMsg);
                }
            }

            private void onPosterChanged(List<String> posterList, RecyclerView.ViewHolder itemViewHolder, int adapterPosition) {
                if (!ListUtils.isEmpty(posterList)) {
                    shareImage = posterList.get(adapterPosition);
                }
            }

            @Override
            public String getSelectedImage() {
                return shareImage;
            }
        }, new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String target) {
                trackShare(target, 1);
            }
        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onResult(String platform) {
                closeLoadingDialog();
                getPresenter().shareArticleForExp();
            }

            @Override
            public void onError(String platform, Throwable t) {
                closeLoadingDialog();
                showIconToastError(getString(R.string.share_fail) + t.getMessage());
            }

            @Override
            public void onCancel(String platform) {
                closeLoadingDialog();
                showIconToastWarning(getString(R.string.share_cancel));
            }
        });
    }

    /**
     * Entry 0 of mobileAsk always fills the first row; onClick checked that the list is not empty.
     * The second row shows entry 1 and is hidden when there is only one entry.
     */
    private void initPhoneDialog(BindViewHolder holder, BasePopupView basePopupView) {
        TextView tvPhoneDesc1 = holder.getView(R.id.tv_phone_desc1);
        TextView tvPhone1 = holder.getView(R.id.tv_phone1);
        TextView tvPhoneDesc2 = holder.getView(R.id.tv_phone_desc2);
        TextView tvPhone2 = holder.getView(R.id.tv_phone2);
        tvPhoneDesc1.setText(article.getNewsInfo().getYypExtendInfo().getMobileAsk().get(0).getTitle());
        tvPhone1.setText(article.getNewsInfo().getYypExtendInfo().getMobileAsk().get(0).getMobile());
        if (article.getNewsInfo().getYypExtendInfo().getMobileAsk().size() > 1) {
            tvPhoneDesc2.setText(article.getNewsInfo().getYypExtendInfo().getMobileAsk().get(1).getTitle());
            tvPhone2.setText(article.getNewsInfo().getYypExtendInfo().getMobileAsk().get(1).getMobile());
        } else {
            tvPhoneDesc2.setVisibility(View.GONE);
            tvPhone2.setVisibility(View.GONE);
        }
    }

    private void onPhoneDialogClick(BindViewHolder holder, View v, BasePopupView basePopupView) {
        // Each row opens the dialer with its number filled in, using the text currently shown in
        // that row. An empty number does nothing, and the close button dismisses the dialog.
        if (R.id.lly_phone1 == v.getId()) {
            TextView tvPhone1 = holder.getView(R.id.tv_phone1);
            String phoneNumber = tvPhone1.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneNumber)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (R.id.lly_phone2 == v.getId()) {
            TextView tvPhone2 = holder.getView(R.id.tv_phone2);
            String phoneNumber = tvPhone2.getText().toString().trim();
            if (!TextUtils.isEmpty(phoneNumber)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        } else if (R.id.tv_close == v.getId()) {
            basePopupView.dismiss();
        }
    }

    /**
     * 购票咨询，居中弹出式
     */
    private void showPhoneConsultDialog() {
        new PmDialog.Builder(getContext()).isDestroyOnDismiss(Boolean.TRUE)
                .setOnBindViewListener((holder, popupView) -> initPhoneDialog(holder, popupView))
                .addOnClickListener(R.id.lly_phone1, R.id.lly_phone2, R.id.tv_close)
                .setOnViewClickListener((holder, v, popupView) -> onPhoneDialogClick(holder, v, popupView))
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_ticket_phone_consultation))
                .show();
    }

    /**
     * Link share sheet built from the article's link, first image, title and description, with an
     * extra "Poster" item and a "TextZoom" item. Without an article or news info, a warning toast
     * is shown instead.
     */
    private void showShareDialog() {
        if (article != null && article.getNewsInfo() != null) {
            String shareImageUrl = null;
            if(!ListUtils.isEmpty(article.getNewsInfo().getImageList())){
                shareImageUrl = article.getNewsInfo().getImageList().get(0);
            }
            List<String> customItems = new ArrayList<>();
            customItems.add("Poster");
            List<String> expandItems = new ArrayList<>();
            expandItems.add("TextZoom");
            ShareHelper.shareLinkAndOperationDialog((EventDetailActivity) getActivity(), article.getNewsInfo().getLink(),
                    shareImageUrl, article.getNewsInfo().getTitle(), article.getNewsInfo().getDescription(),
                    customItems, expandItems
                    , new ShareHelper.OnPlatSelectedListener() {
                        @Override
                        public void onPlatSelected(String target) {
                            // Every pick is tracked first. "Poster" then opens the poster sheet
                            // inside trackShare, while "Copy" and "TextZoom" are handled below.
                            trackShare(target, 0);
                            if ("Copy".equals(target)) {
                                ClipboardManager cmb = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                // The copied text puts the title in 《》 brackets on the first line
                                // and the link on the second.
                                ClipData clipData = ClipData.newPlainText("text", "《" + article.getNewsInfo().getTitle() + "》\n" + article.getNewsInfo().getLink());
                                if (cmb != null) {
                                    cmb.setPrimaryClip(clipData);
                                }
                            } else if ("TextZoom".equals(target)) {
                                // The activity's zoom dialog reports the chosen scale, which is
                                // applied straight to the web view.
                                if (getActivity() instanceof EventDetailActivity) {
                                    ((EventDetailActivity) getActivity()).showSetTextZoomDialog(zoomScale -> {
                                        onTextZoomSelected(zoomScale);
                                    });
                                }
                            }
                        }

                        private void onTextZoomSelected(float zoomScale) {
                            applyTextZoom(zoomScale);
                        }
                    }, new ShareHelper.OnShareResultListener() {
                        @Override
                        public void onResult(String platform) {
                            if (getActivity() != null) {
                                // The success handling runs on the UI thread, and the activity's
                                // loading dialog is closed.
                                getActivity().runOnUiThread(() -> {
                                    handleShareSuccess();
                                });

                                ((EventDetailActivity) getActivity()).closeLoadingDialog();
                            }
                        }

                        // Logged-in users are credited by the presenter; other users only get a
                        // thank-you toast.
                        private void handleShareSuccess() {
                            if (PmAppUtils.isLogin(getContext(), false)) {
                                getPresenter().shareArticleForExp();
                            } else {
                                showIconToastOk(getString(R.string.toast_thank_share_tips));
                            }
                        }

                        @Override
                        public void onError(String platform, Throwable t) {
                            if (getActivity() != null) {
                                ((EventDetailActivity) getActivity()).closeLoadingDialog();
                                showToast(getString(R.string.toast_share_fail));
                            }
                        }

                        @Override
                        public void onCancel(String platform) {
                            if (getActivity() != null) {
                                ((EventDetailActivity) getActivity()).closeLoadingDialog();
                                showToast(getString(R.string.toast_share_cancel));
                            }
                        }
                    });
        } else {
            showIconToastWarning(getString(R.string.toast_share_info_empty_please_retry));
        }
    }

    /**
     * The seat image URL serves as both the shared-element transition name and the single entry of
     * the string array handed to the preview route.
     */
    private void openSeatImagePreview(View view) {
        ActivityOptionsCompat activityOptionsCompat = ActivityOptionsCompat.makeSceneTransitionAnimation(
                getActivity(), getBinding().itemMeetingTicket.ivSeat, article.getNewsInfo().getYypExtendInfo().getSeatImage());
        Bundle bundle = new Bundle();
        String[] arr = new String[1];
        arr[0] = article.getNewsInfo().getYypExtendInfo().getSeatImage();
        bundle.putStringArray("StringArray", arr);
        RouterHelper.getInstance().navigate(getContext(), "/Common/ImagesPreview", "Bundle", bundle, "ActivityOptionsCompat", activityOptionsCompat);
    }

    /**
     * Opens the tapped related event unless its id equals the one already shown.
     */
    private void onRelatedEventClick(BaseQuickAdapter adapter, View view, int position) {
        ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.EventRelatedListBean relatedEvent = (
                ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.EventRelatedListBean)
                article.getNewsInfo().getYypExtendInfo().getEventRelatedList().get(position);
        if (!ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getEventRelatedList())
                && relatedEvent.getId() != eventId && article.getNewsInfo().getYypExtendInfo().getEventRelatedList().size() > position) {
            RouterHelper.getInstance().navigate("/Event/EventDetail", "id", relatedEvent.getId());
        }
    }

    /**
     * The current time slot's own link comes first, then the other links in a fixed fallback
     * order. The method returns null when no slot matches or every link is empty, and the caller
     * then shows a warning.
     */
    private String getCustomerServiceLink() {
        // 9:00-14:00、14:00-19:00、19:00-次日9:00 优先使用对应时段的客服链接
        String serviceLink = null;
        if (DateUtils2.isCurrentInTimeScope(9, 0, 14, 0)) {
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlink();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkNight())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlinkNight();
            }
        } else if (DateUtils2.isCurrentInTimeScope(14, 0, 19, 0)) {
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlink();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkNight())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlinkNight();
            }
        } else if (DateUtils2.isCurrentInTimeScope(19, 0, 9, 0)) {
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkNight())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlinkNight();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlinkAfternoon();
            } else if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())) {
                serviceLink = article.getNewsInfo().getYypExtendInfo().getChatlink();
            }
        }
        return serviceLink;
    }

    /**
     * 启动计时器
     */
    private void startReadTimer() {
        if (readTimer == null) {
            readTimer = new TickTask() {
                @Override
                public void onTick(int time) {
                    new Handler(Looper.getMainLooper()).post(() -> {
                        // After more than 15 seconds without a recorded scroll, the current
                        // stretch is added to spendTime and timing pauses until the next scroll or
                        // onResume.
                        if (System.currentTimeMillis() - lastScrollTime > 15 * 1000) {
                            // 已不再滚动一段时间，停止计时
                            if (lastResumeTime > 0) {
                                spendTime += System.currentTimeMillis() - lastResumeTime;
                                LogUtils.logD("DataEvent:------updateReadTime Meeting(停止计时):" + spendTime);
                            }
                            lastResumeTime = 0;
                        }
                    });
                }
            }.setIntervalWithFixedDelay(1000);
            readTimer.postAsync();
        }
    }

    /**
     * 评论列表弹窗中的评论点击事件
     */
    private void setCommentItemClickListener(EventCommentsAdapter adapter) {
        adapter.setOnItemChildClickListener(new ChildClickListener<EventCommentsAdapter, EventCommentsEntity.CommentsBean>() {
            @Override
            protected void handleItemChildClick(EventCommentsAdapter adapter, View view, int viewId, int position, EventCommentsEntity.CommentsBean item) {
                if (view.getId() == R.id.civ_comment_avatar || view.getId() == R.id.tv_comment_name) {
                    if (item.getUID() > 0) {
                        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getUID());
                    } else {
                        ToastUtils.showShort(getString(R.string.toast_unknown_user_id));
                    }
                } else if (view.getId() == R.id.tv_comment_reply) {
                    if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                        showIconToastWarning(getString(R.string.toast_config_ban));
                        return;
                    }
                    replyId = item.getId();
                    showReplyDialog(item);
                    UMengHelper.onEvent(getContext(), "meetingDetail_click_commentListDialogReply");
                }
            }
        });
    }

    /**
     * 回复评论底部弹窗
     *
     * @param replyComment 被回复的评论
     */
    private void showReplyDialog(EventCommentsEntity.CommentsBean replyComment) {
        new PmDialog.Builder(getContext())
                .autoOpenSoftInput(Boolean.TRUE)
                .isDestroyOnDismiss(Boolean.TRUE)
                .setOnBindViewListener((holder, popupView) -> initReplyInput(replyComment, holder, popupView))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, v, popupView) -> onReplySend(holder, v, popupView))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        // A non-empty draft is stored under the current replyId and replyDraft is
                        // cleared, so the next reply dialog does not inherit it.
                        if (!TextUtils.isEmpty(replyDraft)) {
                            if (replyDrafts == null) {
                                replyDrafts = new HashMap<>();
                            }
                            replyDrafts.put(replyId, replyDraft);
                            replyDraft = null;
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

}
