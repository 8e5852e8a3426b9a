/*
 * Shows the detail page of an online course event: a course header with session and price, the
 * HTML body in a web view, an inline comment preview, and sign-up, consult and share actions. The
 * host activity supplies data through setLaunchParams or bindArticle. bindArticle fills the header
 * and loads the HTML, and once the web view reaches below the scroll view it attaches scroll
 * tracking and the read timer. Reading time builds up in readDuration across onResume, onStop and
 * a 15-second idle rule, and is reported on destroy and when the app goes to the background.
 * Comment pages reach showComments, which keeps the comments list shared by the three-item preview
 * and the paged list dialog. Comment and reply drafts are kept across dialog instances.
 */
package com.zenlavex.event.ui.frag;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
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
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.BaseApp;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ItemChildClickListener;
import com.zenlavex.basic.util.AppLaunchUtils;
import com.zenlavex.basic.util.ColorUtils2;
import com.zenlavex.basic.util.DensityUtils;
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
import com.zenlavex.common.event.user.ChangeFollowUserEvent;
import com.zenlavex.common.event.user.UserExpChangeEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.ScenesJumpHelper;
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
import com.zenlavex.common.widget.discretescrollview.DiscreteScrollView;
import com.zenlavex.common.widget.discretescrollview.transform.ScaleTransformer;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.event.R;
import com.zenlavex.event.databinding.FragDetailOnlineBinding;
import com.zenlavex.event.ui.act.EventDetailActivity;
import com.zenlavex.event.ui.adapter.EventCommentsAdapter;
import com.zenlavex.event.ui.adapter.EventPostersAdapter;
import com.zenlavex.event.ui.contract.OnlineDetailFragContract;
import com.zenlavex.news.wxapi.WxApiHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config.ResponseCode;

import com.lxj.xpopup.interfaces.SimpleCallback;

/**
 * The generic arguments bind the fragment to its contract presenter and the generated view
 * binding. Every view registered in setOnClickListener is handled by the single onClick
 * dispatcher.
 */
public class OnlineDetailFragment extends BaseBindingFragment<OnlineDetailFragContract.Presenter, FragDetailOnlineBinding> implements OnlineDetailFragContract.OnlineDetailView {

    /**
     * Id of the event on screen. It goes into every tracking event and presenter request, and is
     * the key of the locally cached comment draft.
     */
    private int eventId;

    /**
     * May be set through setLaunchParams before the view exists, in which case onViewCreated binds
     * it once the views are ready.
     */
    private ArticleDetailEntity article;

    /**
     * Sessions copied from the article in bindStudyInfo, and only while sign-up is still open. Its
     * indexes are the ones stored in selectedTicketIndex.
     */
    private List<ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean> tickets;

    /**
     * -1 means no session is selected. Sign-up refuses to proceed while the value is below 0.
     */
    private int selectedTicketIndex = -1;

    private String authorId; //文章作者id

    /**
     * Latest vertical offset of the outer scroll view. The read progress math in onStop and
     * reportReadProgress uses it.
     */
    private int scrollY;

    /**
     * Zero means there is nothing to restore. scrollToSavedPosition resets it to 0 after applying
     * it once.
     */
    private float scrollPercent;//需要恢复到的阅读位置百分比

    /**
     * An entry of "fromAdWelcome" makes the back button open the main screen before the activity
     * finishes.
     */
    private String source;

    /**
     * Remembers the current font state so onContentScrolled calls changeStatusBarDarkFont only
     * when the page crosses between the top and a scrolled position.
     */
    private boolean statusBarDarkFont = true;

    /**
     * Text of the top-level comment box. It outlives each dialog instance and is put back into the
     * box the next time it opens.
     */
    private String commentDraft;
    /**
     * Text of the open reply box. When that box is dismissed it moves into replyDrafts under
     * replyCommentId and is then cleared.
     */
    private String replyDraft;
    /**
     * Id of the comment being answered. showCommentInputDialog sets it to -1 for a top-level
     * comment.
     */
    private int replyCommentId;
    /**
     * Unsent reply text keyed by comment id. The host can hand in its own map, otherwise one is
     * created on first use. An entry is removed after a successful reply.
     */
    private HashMap<Integer, String> replyDrafts;
    /**
     * Input field of the most recently bound comment box. It is cleared after a successful post,
     * and onDestroy reads it to persist unsent text.
     */
    private EditText commentInput;
    /**
     * Set when a comment or reply is sent and cleared in showCommentResult. A second send before
     * the result only shows the loading dialog.
     */
    private boolean commentPublishing;

    @Override
    public FragDetailOnlineBinding initViewBinding() {
        // Inflates the layout binding without a parent container.
        return FragDetailOnlineBinding.inflate(getLayoutInflater());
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
     * URL of the poster centred in the poster carousel. It is handed to the share helper through
     * getSelectedImage.
     */
    private String selectedImage;

    /**
     * Order matters here. Views and bus subscriptions are set up before bindArticle writes into
     * the web view and attaches its layout listener. An article stored by setLaunchParams before
     * the view existed is bound at this point with the kept scrollY.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        registerEvents();
        if (article != null) {
            bindArticle(article, scrollY);
        }
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().ivAdImg.setOnClickListener(this);
        getBinding().itvAddComment.setOnClickListener(this);
        getBinding().tvAddComment.setOnClickListener(this);
        getBinding().tvComment.setOnClickListener(this);
        getBinding().tvMoreComment.setOnClickListener(this);
        getBinding().llyScheduleStatus.setOnClickListener(this);
        getBinding().itvBack.setOnClickListener(this);
        getBinding().tvSignUp.setOnClickListener(this);
        getBinding().tvConsultation.setOnClickListener(this);
        getBinding().itvShare.setOnClickListener(this);
        getBinding().itvBackTop.setOnClickListener(this);
    }

    @Override
    protected OnlineDetailFragContract.Presenter createPresenter() {
        return new OnlineDetailFragContract.Presenter(this);
    }

    /**
     * 显示课程时间更换弹窗
     */
    private void showScheduleDialog() {
        // Building the dialog needs a live activity context, so a detached fragment returns
        // without showing anything.
        if (getActivity() == null) {
            return;
        }
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    RecyclerView recyclerView = holder.getView(R.id.recycler_view);
                    recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
                    // Two-column grid over the same tickets list. A session whose start time
                    // (getDataLong) is already past is drawn disabled, and the selected index
                    // shows the selected tag.
                    new BaseAdapter<ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean>(recyclerView, R.layout.item_course_schedule, tickets) {
                        @Override
                        protected void convert(@NonNull BaseViewHolder helper, ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean item) {
                            helper.setText(R.id.tv_schedule, item.getPhase() + "期\n" + item.getDate() + "开课");
                            helper.getView(R.id.tv_schedule).setEnabled(item.getDataLong() > System.currentTimeMillis());

                            helper.itemView.setEnabled(item.getDataLong() > System.currentTimeMillis());
                            // The adapter is built on tickets itself, so its layout position
                            // equals the index in tickets and can be compared with
                            // selectedTicketIndex.
                            helper.itemView.setSelected(selectedTicketIndex == helper.getLayoutPosition());
                            helper.setGone(R.id.tv_select_tag, selectedTicketIndex == helper.getLayoutPosition());
                            // The discount badge appears only for sessions that are still in the
                            // future and have a description.
                            helper.setGone(R.id.iv_discount_tag, !TextUtils.isEmpty(item.getDescription()) && item.getDataLong() > System.currentTimeMillis());
                        }
                    }.setOnItemClickListener((adapter, view, position) -> {
                        // Picking a session stores its index for sign-up, redraws the price block
                        // for it and closes the sheet.
                        selectedTicketIndex = position;
                        showTicketPrice(tickets.get(position));
                        popupView.dismiss();
                    });
                })
                .addOnClickListener(R.id.tv_cancel)
                .setOnViewClickListener((holder, view, popupView) -> {
                    if (view.getId() == R.id.tv_cancel) {
                        popupView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_select_course_ticket))
                .show();
    }

    /**
     * Repeating one-second task. It is created once, after the article content is ready, and is
     * stopped in onDestroy.
     */
    private TickTask readTimer;

    private void startReadTimer() {
        // The null check keeps a second call from starting a second timer.
        if (readTimer == null) {
            readTimer = new TickTask() {
                @Override
                public void onTick(int millis) {
                    // Posted to the main looper so readStartTime and readDuration change on the
                    // same thread as the scroll and lifecycle callbacks that also change them. If
                    // more than 15 s have passed since the last scroll, the open span is added to
                    // readDuration and counting pauses (readStartTime 0). For example, with
                    // reading and the last scroll both at t=0, the first tick after t=15 s adds
                    // about 15 s, and counting waits for the next scroll to restart it.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        if ((System.currentTimeMillis() - lastScrollTime) > 15 * 1000) {
                            if (readStartTime > 0) {
                                readDuration = readDuration + (System.currentTimeMillis() - readStartTime);
                                LogUtils.logD("DataEvent:------updateReadTime online(停止计时):" + readDuration);
                            }
                            readStartTime = 0;
                        }
                    });
                }

            }.setIntervalWithFixedDelay(1000);
            readTimer.postAsync();
        }
    }

    /**
     * 埋点：分享渠道（11 微信, 12 微信朋友圈, 13 微信收藏, 14 QQ, 15 新浪微博, 17 印象笔记, 100 复制链接）
     *
     * @param shareName       分享渠道
     * @param share_style     分享样式 0 默认样式，1 海报
     */
    private void trackShare(String shareName, int share_style) {
        // -1 marks picks that get no share event. Only a positive channel leads to the tracking
        // call at the end.
        int share_channel = -1;
        // Choosing the poster is not a share by itself. It closes any loading dialog and opens the
        // poster picker, whose platform picks come back here with share_style 1.
        if ("Poster".equals(shareName)) {
            closeLoadingDialog();
            showPosterDialog();
            UMengHelper.onEvent(getContext(), "onlineDetail_click_share_poster");
        } else if ("Wechat".equals(shareName)) {
            share_channel = 11;
            if (share_style == 0) {
                UMengHelper.onEvent(getContext(), "onlineDetail_click_share_weChat");
            } else {
                UMengHelper.onEvent(getContext(), "onlineDetail_click_share_poster_weChat");
            }
        } else if ("WechatMoments".equals(shareName)) {
            share_channel = 12;
            if (share_style == 0) {
                UMengHelper.onEvent(getContext(), "onlineDetail_click_share_moments");
            } else {
                UMengHelper.onEvent(getContext(), "onlineDetail_click_share_poster_moments");
            }
        } else if ("WechatFavorite".equals(shareName)) {
            share_channel = 13;
            UMengHelper.onEvent(getContext(), "onlineDetail_click_share_weChatFavorite");
        } else if ("QQ".equals(shareName)) {
            share_channel = 14;
            UMengHelper.onEvent(getContext(), "onlineDetail_click_share_qq");
        } else if ("Evernote".equals(shareName)) {
            // Evernote only gets a channel code, with no click statistic.
            share_channel = 17;
        } else if ("SinaWeibo".equals(shareName)) {
            share_channel = 15;
            UMengHelper.onEvent(getContext(), "onlineDetail_click_share_weibo");
        } else if ("Copy".equals(shareName)) {
            share_channel = 100;
            UMengHelper.onEvent(getContext(), "onlineDetail_click_share_copy");
        } else if ("SavePoster".equals(shareName)) {
            UMengHelper.onEvent(getContext(), "onlineDetail_click_share_poster_save");
        }
        if (share_channel > 0) {
            // The share event carries the event id, the channel code and whether the default card
            // (0) or a poster (1) was shared.
            Map<String, Object> items = new HashMap<>();
            items.put("event_id", eventId);
            items.put("share_channel", share_channel);
            items.put("share_style", share_style);//0 默认样式，1 海报
            EventTrackingHelper
                    .newInstance(getContext())
                    .addEvent(this, "share", "event", "event::online_course_event_detail@share", items);
        }
    }

    /**
     * Fills the inline list with the first three entries of comments, and shows the more button
     * only when there are more. For example, 5 comments show items 0 to 2 plus the button. A new
     * adapter is built on every call, and its child clicks go to onCommentChildClick by position.
     */
    private void showCommentPreview() {
        if (getBinding().llyCommentEmpty != null) {
            getBinding().llyCommentEmpty.setVisibility(View.GONE);
        }
        getBinding().rcyComment.setVisibility(View.VISIBLE);
        getBinding().tvMoreComment.setVisibility(comments.size() > 3 ? View.VISIBLE : View.GONE);
        getBinding().rcyComment.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        EventCommentsAdapter mAdapter = new EventCommentsAdapter(getBinding().rcyComment);
        mAdapter.setNewData(comments.size() > 3 ? comments.subList(0, 3) : comments);
        getBinding().rcyComment.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this::onCommentChildClick);
    }

    /**
     * Avatar or name taps open the author's profile when the uid is positive, and show a toast
     * otherwise. A reply tap is refused while the comment config state is 2; otherwise it records
     * the target id and opens the reply box. Other child views do nothing. The position indexes
     * comments directly, which matches because the preview shows the head of that list.
     */
    private void onCommentChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() != R.id.civ_comment_avatar && view.getId() != R.id.tv_comment_name) {
            if (view.getId() == R.id.tv_comment_reply) {
                if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                    showIconToastWarning(getString(R.string.toast_config_ban));
                    return;
                }
                replyCommentId = comments.get(position).getId();
                showReplyDialog(comments.get(position));
            }
        } else if (comments.get(position).getUID() > 0) {
            RouterHelper.getInstance().navigate("/User/UserProfile", "uid", comments.get(position).getUID());
        } else {
            ToastUtils.showShort(getString(R.string.toast_unknown_user_id));
        }
    }

    /**
     * Decides what the price area shows from two strings, the sale price and the original price.
     * Both empty show "¥--". Only the original shows it, or "免费" when it is "0". Only the sale
     * price shows that price. When both are set, the struck original price is shown next to the
     * sale price unless the two are equal and non-zero. For example, price 199 and original 299
     * show ¥199 with a struck ¥299.
     */
    private void showTicketPrice(ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean ticketBean) {
        if (TextUtils.isEmpty(ticketBean.getPrice()) || TextUtils.isEmpty(ticketBean.getOrginalPrice())) {
            if (TextUtils.isEmpty(ticketBean.getPrice()) && TextUtils.isEmpty(ticketBean.getOrginalPrice())) {
                getBinding().tvNormalPrice.setVisibility(View.GONE);
                getBinding().tvNowPrice.setText("¥--");
            } else if (TextUtils.isEmpty(ticketBean.getPrice())) {
                getBinding().tvNormalPrice.setVisibility(View.GONE);
                if ("0".equals(ticketBean.getOrginalPrice())) {
                    getBinding().tvNowPrice.setText("免费");
                } else {
                    getBinding().tvNowPrice.setText("¥" + ticketBean.getOrginalPrice());
                }
            } else if (TextUtils.isEmpty(ticketBean.getOrginalPrice())) {
                getBinding().tvNormalPrice.setVisibility(View.GONE);
                getBinding().tvNowPrice.setText("¥" + ticketBean.getPrice());
            }
        } else {
            // Equal non-zero prices show a single price and hide the struck original. Its text is
            // still set below, but stays hidden.
            if (!"0".equals(ticketBean.getPrice()) && ticketBean.getOrginalPrice().equals(ticketBean.getPrice())) {
                getBinding().tvNormalPrice.setVisibility(View.GONE);
                getBinding().tvNowPrice.setText("¥" + ticketBean.getPrice());
            } else if ("0".equals(ticketBean.getPrice())) {
                getBinding().tvNowPrice.setText("免费");
                getBinding().tvNormalPrice.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvNowPrice.setText("¥" + ticketBean.getPrice());
                getBinding().tvNormalPrice.setVisibility(View.VISIBLE);
            }
            getBinding().tvNormalPrice.setText("¥" + ticketBean.getOrginalPrice());
            // The flags replace whatever flags the paint had, adding strike-through and
            // anti-aliasing.
            getBinding().tvNormalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        // Session line built as phase + "期·" + date + "开课". For example, phase 3 reads "3期·"
        // followed by the date and "开课".
        getBinding().tvSchedule.setText(ticketBean.getPhase() + "期·" + ticketBean.getDate() + "开课");
        // The discount tip shows the session description and is hidden when there is none.
        if (!TextUtils.isEmpty(ticketBean.getDescription())) {
            getBinding().tvDiscountTips.setVisibility(View.VISIBLE);
            getBinding().tvDiscountTips.setText(ticketBean.getDescription());
        } else {
            getBinding().tvDiscountTips.setVisibility(View.GONE);
        }
    }

    /**
     * The zoom is truncated to int for the web content font size, so 112.7 becomes 112.
     * LinearLayout params are then replaced with match-parent width and wrap-content height so the
     * web view can take the height of the resized text. Nothing happens once the binding is gone.
     */
    private void setWebFontSize(float textZoom) {
        if (getBinding() != null) {
            getBinding().webContent.setWebContentFontSize((int) textZoom);
            if (getBinding().webContent.getLayoutParams() instanceof LinearLayout.LayoutParams) {
                getBinding().webContent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            }
        }
    }

    /**
     * 跳转广告页
     */
    private void openAdPage() {
        // No ad, or an empty page URL, makes the tap do nothing. Otherwise the URL goes to the
        // scene jump helper tagged with this page's ad origin.
        if (article.getAd() == null || TextUtils.isEmpty(article.getAd().getPageURL())) {
            return;
        }
        ScenesJumpHelper.checkJumpByType(getContext(), "fromAdActiveDetail", article.getAd().getPageURL());
    }

    /**
     * Subscribes, bound to this fragment, to three bus events: the app moving between front and
     * background, a change of followed user, and a newly added comment.
     */
    private void registerEvents() {
        EventBusHelper.getInstance()
                .toObservable(this, AppFrontBackEvent.class)
                .subscribe(this::onAppFrontBack)
                .isDisposed();
        EventBusHelper.getInstance()
                .toObservable(this, ChangeFollowUserEvent.class)
                .subscribe(this::onFollowUserChanged)
                .isDisposed();
        EventBusHelper.getInstance()
                .toObservable(this, AddActiveCommentEvent.class)
                .subscribe(this::onAddCommentEvent)
                .isDisposed();
    }

    private void reportReadProgress(boolean stopTimer) {
        // Only posts whose type is "online" are reported. The event carries the accumulated
        // readDuration, the deepest progress and the last position, each as a fraction of the web
        // view height.
        if (article == null || !"online".equals(article.getNewsInfo().getYypPostType())) {
            return;
        }
        Map<String, Object> items = new HashMap<>();
        items.put("event_id", eventId);
        items.put("spend_time", readDuration);

        if (maxScrollY > 0 && getBinding() != null) {
            // max_progress = (maxScrollY − web top) / web height, rounded to 2 places. For
            // example, top 400, height 2000 and maxScrollY 1400 give 0.50. Values above 1 are
            // capped and values of 0 or below are sent as 0.
            double readProgress = BigDecimal.valueOf(((float) (maxScrollY - getBinding().webContent.getTop())) / ((float) getBinding().webContent.getHeight())).setScale(2, RoundingMode.HALF_UP).doubleValue();
            items.put("max_progress", readProgress > 0 ? Math.min(readProgress, 1.0) : 0.0);
            // last_progress also takes 64 dp off scrollY, is floored at 0 and rounded to 5 places.
            // Before any scroll, both values are sent as 0.
            float readPercent = BigDecimal.valueOf(Math.max(0, ((float) (scrollY - getBinding().webContent.getTop() - DensityUtils.dip2px(getContext(), 64))) / ((float) getBinding().webContent.getHeight()))).setScale(5, RoundingMode.HALF_UP).floatValue();
            items.put("last_progress", readPercent > 0 ? Math.min(readPercent, 1) : 0);
        } else {
            items.put("max_progress", 0);
            items.put("last_progress", 0);
        }
        // enterTime and the stopTimer flag are passed along with the read event.
        EventTrackingHelper
                .newInstance(getContext())
                .addEvent(this, "read", "event_detail", "event::online_course_event_detail", enterTime, items, stopTimer);

    }

    /**
     * Only stores the launch data; nothing is drawn until onViewCreated binds a non-null article.
     * readPercent becomes scrollPercent, the fraction of the web view height to restore once the
     * page has loaded.
     */
    public void setLaunchParams(int eventId, String source, ArticleDetailEntity article, float readPercent) {
        this.eventId = eventId;
        this.source = source;
        this.article = article;
        this.scrollPercent = readPercent;
    }

    /**
     * Refresh container of the comment list dialog. It stays null until that dialog is bound, and
     * showComments checks it before finishing a refresh or load-more.
     */
    private SmartRefreshLayout refreshLayout;
    /**
     * Adapter of the paged dialog list. While it is set, showComments also feeds each page into
     * it.
     */
    private EventCommentsAdapter commentsAdapter;
    /**
     * Page 1 of comments, shared by the inline preview and as the starting data of the dialog
     * list. Only page 1 results replace its contents.
     */
    private final List<EventCommentsEntity.CommentsBean> comments = new ArrayList<>();

    /**
     * Builds the paged list inside the comment dialog. If the preview already holds comments they
     * are shown at once and pageNo moves to 2, so the first load-more asks for page 2; otherwise
     * page 1 is requested. Pull-to-refresh restarts at page 1 and load-more steps forward one
     * page.
     */
    private void initCommentList(BindViewHolder holder) {
        pageNo = 1;
        refreshLayout = holder.getView(R.id.refresh_layout);
        RecyclerView rvContent = holder.getView(R.id.rv_list);
        rvContent.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvContent.setHasFixedSize(true);
        rvContent.setItemAnimator(new DefaultItemAnimator());
        commentsAdapter = new EventCommentsAdapter(rvContent);
        commentsAdapter.setNewData(comments);
        refreshLayout.setEnabled(true);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setOnRefreshListener(this::onRefreshComments);
        refreshLayout.setOnLoadMoreListener(this::onLoadMoreComments);
        if (!ListUtils.isEmpty(comments)) {
            commentsAdapter.setNewData(comments);
            pageNo = 2;
        } else {
            getPresenter().loadComments(pageNo, eventId);
        }
        bindCommentItemClick(commentsAdapter);
    }

    /**
     * Same rules as onCommentChildClick, but the bean comes from the dialog adapter, so items past
     * the first page resolve correctly. A reply tap here is also counted as a dialog reply click.
     */
    private void bindCommentItemClick(EventCommentsAdapter adapter) {
        adapter.setOnItemChildClickListener(new ItemChildClickListener<EventCommentsAdapter, EventCommentsEntity.CommentsBean>() {
            @Override
            protected void onChildClick(EventCommentsAdapter commentAdapter, View view, int position, int dataIndex, EventCommentsEntity.CommentsBean bean) {
                if (view.getId() != R.id.civ_comment_avatar && view.getId() != R.id.tv_comment_name) {
                    if (view.getId() == R.id.tv_comment_reply) {
                        if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                            showIconToastWarning(getString(R.string.toast_config_ban));
                            return;
                        }
                        replyCommentId = bean.getId();
                        showReplyDialog(bean);
                        UMengHelper.onEvent(getContext(), "onlineDetail_click_commentListDialogReply");
                    }
                } else if (bean.getUID() > 0) {
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", bean.getUID());
                } else {
                    ToastUtils.showShort(getString(R.string.toast_unknown_user_id));
                }
            }
        });
    }

    /**
     * Next page to request for the dialog list. showComments rolls it back one step when a
     * load-more fails.
     */
    private int pageNo = 1;

    /**
     * Going to the background sends a read progress event with stopTimer true. Coming back to the
     * front does nothing here.
     */
    private void onAppFrontBack(AppFrontBackEvent event) throws Exception {
        if (!event.isFront()) {
            reportReadProgress(true);
        }
    }

    private void onFollowUserChanged(ChangeFollowUserEvent event) throws Exception {
        // Reloads the whole article through the host when the changed user is this article's
        // author. The id is compared as a string because authorId is stored that way. Ids of 0 or
        // below are ignored.
        if (event.getUserId() > 0 && String.valueOf(event.getUserId()).equals(authorId) && getActivity() != null && getActivity() instanceof EventDetailActivity) {
            ((EventDetailActivity) getActivity()).loadArticle();
        }
    }

    /**
     * Clears the comment box and requests page 1 again, so the preview and any open dialog pick up
     * the new comment.
     */
    private void onAddCommentEvent(AddActiveCommentEvent event) throws Exception {
        if (commentInput != null) {
            commentInput.setText("");
        }
        getPresenter().loadComments(1, eventId);
    }

    private void onRefreshComments(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts the dialog list at page 1.
        pageNo = 1;
        getPresenter().loadComments(pageNo, eventId);
    }

    private void onLoadMoreComments(RefreshLayout refreshLayout) {
        // Incremented before the request. showComments moves it back when that page fails.
        pageNo++;
        getPresenter().loadComments(pageNo, eventId);
    }

    private void initView() {
        // The web view reports page loads to handlePageFinished, starts in software layering and
        // stays invisible until a later step reveals it.
        getBinding().webContent.initConfigs()
                .setWebViewLoadCallBack(this::handlePageFinished);
        getBinding().webContent.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        getBinding().webContent.setVisibility(View.INVISIBLE);
        // Sizes the strip under the status bar to the reported status bar height, so the header is
        // not drawn beneath it. A height of 0 keeps the layout's own size.
        if (StatusBarUtils.getStatusBarHeight() > 0) {
            ConstraintLayout.LayoutParams llpTitle = (ConstraintLayout.LayoutParams) getBinding().v21StatusBar.getLayoutParams();
            llpTitle.height = StatusBarUtils.getStatusBarHeight();
            getBinding().v21StatusBar.setLayoutParams(llpTitle);
        }
        String priceTag = "更改班期 >";
        SpannableString spannableString = new SpannableString(priceTag);
        // The change-session label is underlined over its whole length.
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        getBinding().tvChangeSchedule.setText(spannableString);
        // Records this page as the last tracked location.
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::online_course_event_detail");
    }

    /**
     * 显示WebView
     */
    private void showWebView() {
        getBinding().webContent.setVisibility(View.VISIBLE);
    }

    /**
     * 网页加载完成回调（供 OnlineDetailWebCallback 调用）
     */
    public static void onPageFinished(OnlineDetailFragment fragment, WebView view, String url) {
        fragment.handlePageFinished(view, url);
    }

    /**
     * Runs when the HTML finishes loading. With a live activity it enables share and applies the
     * saved text zoom. It then either restores the saved reading position after 200 ms, letting
     * layout settle, or shows the web view after 10 ms and makes the status bar transparent.
     */
    private void handlePageFinished(WebView webView, String url) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getBinding().itvShare.setEnabled(true);
            setWebFontSize(PmCacheHelper.getInstance().getLastArticleTextZoomValue());
            if (scrollPercent > 0) {
                getBinding().webContent.postDelayed(this::scrollToSavedPosition, 200);
            } else {
                getBinding().webContent.postDelayed(this::showWebView, 10);
                ImmersionBarUtil.statusBarTransparentAndFontEnforce(this, false);
            }
            getBinding().webContent.getBuilder().getBodySize();
        }
        // Switches from the software layering set in initView to hardware layering once the page
        // has loaded, then shows the content state.
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        showContent();
    }

    private void scrollToSavedPosition() {
        // Turns the saved fraction into an offset: fraction × web view height + web view top. For
        // example, 0.4 × 2500 + 600 = 1600 px.
        int scrollToY = (int) (scrollPercent * ((float) getBinding().webContent.getHeight())) + getBinding().webContent.getTop();
        getBinding().scrollViewContent.scrollTo(0, scrollToY);
        LogUtils.logD("WebContent:-----scrollToY>>   webViewHeight:" + getBinding().webContent.getHeight() + "  scrollY:" + scrollToY);
        // Cleared so later page loads do not jump again. The web view is revealed only after the
        // scroll, so the page is not seen at the top first.
        scrollPercent = 0;
        getBinding().webContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        if (readTimer != null) {
            readTimer.stop();
        }
        reportReadProgress(false);
        super.onDestroy();
        getPresenter().reportReadTime(eventId, (int) (readDuration / 1000));
        getPresenter().trackReading(eventId, "read");
        // Unsent text in the comment box is stored in the local edit cache under the event id.
        // bindInputDialog reads it back when no in-memory draft exists.
        if (commentInput != null) {
            String editCache = commentInput.getText().toString();
            if (!TextUtils.isEmpty(editCache)) {
                LocalEditCacheDaoUtil daoUtil = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                LocalEditCache mTempEditCache = new LocalEditCache();
                mTempEditCache.setType(LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT);
                mTempEditCache.setEditId(String.valueOf(eventId));
                mTempEditCache.setContent(editCache);
                daoUtil.insertOrUpdateLocalEditCache(mTempEditCache);
            }
        }
    }

    /**
     * Start of the open reading span in ms. 0 means counting is paused, either after onStop or
     * after 15 s without scrolling.
     */
    private long readStartTime = System.currentTimeMillis();
    /**
     * Reading time in ms from all closed spans. The open span is added only when it closes.
     */
    private long readDuration = 0;

    /**
     * Page entry time, sent with every read progress event.
     */
    private long enterTime = System.currentTimeMillis();
    /**
     * Last scroll time, refreshed at most every 500 ms. The read timer compares against it for the
     * 15 s idle rule.
     */
    private long lastScrollTime = System.currentTimeMillis();

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the page starts a new reading span.
        readStartTime = System.currentTimeMillis();
        LogUtils.logD("DataEvent:------重新计时 online:" + readStartTime);
    }

    @Override
    public void onStop() {
        // Closes the open span into readDuration and pauses counting.
        if (readStartTime > 0) {
            readDuration = readDuration + (System.currentTimeMillis() - readStartTime);
            LogUtils.logD("DataEvent:------updateReadTime online:" + readDuration);
        }
        readStartTime = 0;
        // With a measured web view, the current position is (scrollY − web top) / web height,
        // floored at 0 and capped at 1. For example, scrollY 1400, top 400 and height 2000 give
        // 0.5. It goes to the host together with the article to reload with the current text zoom.
        // The host must be EventDetailActivity for the cast to succeed.
        if (article != null && getBinding().webContent.getHeight() > 0) {
            float readProgress = BigDecimal.valueOf(Math.max(0, ((float) scrollY - getBinding().webContent.getTop()) / ((float) getBinding().webContent.getHeight()))).setScale(5, RoundingMode.HALF_UP).floatValue();
            LogUtils.logD("WebContent:滚动位置----实际滚动高度：" + scrollY + " ----webHeight:" + getBinding().webContent.getHeight() + " ----readProgress:" + readProgress);
            if (getActivity() != null) {
                ((EventDetailActivity) getActivity()).reloadWithTextZoom(article, Math.min(readProgress, 1));
            }
        }
        super.onStop();
    }

    /**
     * Set once a read-complete request has been sent, or by the server's answer. While true, no
     * further markReadComplete calls are made.
     */
    private boolean expGranted;

    /**
     * Binds the course header, loads the HTML body and keeps the given scroll offset. Page 1 of
     * comments is requested on every call, even when newsInfo is null.
     */
    public void bindArticle(ArticleDetailEntity article, int scrollY) {
        this.article = article;
        if (article.getNewsInfo() != null) {
            authorId = String.valueOf(article.getNewsInfo().getUID());
            bindStudyInfo();
            //设置webView内容
            getBinding().webContent.loadDataWithBaseURL(null, article.getNewsInfo().getContent(), "text/html", "utf-8", null);
            getBinding().webContent.setVisibility(View.VISIBLE);
            this.scrollY = scrollY;

            // Waits until the web view's bottom (top + height) passes the scroll view's height,
            // that is until the body is tall enough to scroll. It then runs applyArticleContent
            // once and removes itself.
            getBinding().webContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Checked because a dead observer throws when a listener is removed from it.
                    if (getBinding().webContent.getViewTreeObserver().isAlive()) {
                        LogUtils.logD("WebContent:-----onGlobalLayout>> scrollViewHeight:" + getBinding().scrollViewContent.getHeight() + "   webViewHeight:" + getBinding().webContent.getHeight());
                        if (getBinding().webContent.getHeight() + getBinding().webContent.getTop() > getBinding().scrollViewContent.getHeight()) {
                            applyArticleContent();
                            getBinding().webContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                }
            });
        }
        getPresenter().loadComments(1, eventId);
    }

    /**
     * Lets the host refresh page 1 of the comments.
     */
    public void reloadComments() {
        getPresenter().loadComments(1, eventId);
    }

    /**
     * Runs once the body is tall enough. It starts scroll tracking and the read timer, asks the
     * host to reload with the current scrollPercent, and shows the ad banner only when the ad has
     * an image URL. It also collapses the price description behind its toggle and reveals the
     * bottom content area.
     */
    private void applyArticleContent() {
        initScrollListener();
        if (getActivity() != null) {
            ((EventDetailActivity) getActivity()).reloadWithTextZoom(article, scrollPercent);
        }
        if (article.getAd() != null && !TextUtils.isEmpty(article.getAd().getImgUrl())) {
            getBinding().flyAd.setVisibility(View.VISIBLE);
            ImageLoaderUtils.loadImage(article.getAd().getImgUrl(), getBinding().ivAdImg, -1);
        } else {
            getBinding().flyAd.setVisibility(View.GONE);
        }
        //expandDetail
        getBinding().layoutPriceDesc.itvExpandCollapse.setVisibility(View.VISIBLE);
        getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
        getBinding().layoutPriceDesc.itvExpandCollapse.setOnClickListener(this::toggleExpand);


        getBinding().llyContentBottom.setVisibility(View.VISIBLE);

    }

    /**
     * Switches the price description between gone and visible and swaps the arrow icon text to
     * match.
     */
    private void toggleExpand(View view) {
        if (View.GONE == getBinding().layoutPriceDesc.llyPriceDesc.getVisibility()) {
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.VISIBLE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_up_arrow));
        } else {
            getBinding().layoutPriceDesc.llyPriceDesc.setVisibility(View.GONE);
            getBinding().layoutPriceDesc.itvExpandCollapse.setText(getString(R.string.ic_common_on_arrow));
        }
    }

    /**
     * Deepest scroll offset reached. It only grows and feeds max_progress in reportReadProgress.
     */
    private int maxScrollY = 0;

    private void onContentScrolled(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (article != null) {
            // At the very top the status bar strip is transparent and the font switches back to
            // dark once.
            if (scrollY == 0) {
                getBinding().v21StatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.transparent));
                if (!statusBarDarkFont) {
                    statusBarDarkFont = true;
                    changeStatusBarDarkFont(false);
                }
            } else if (scrollView.getHeight() + scrollY - scrollView.getPaddingTop() - scrollView.getPaddingBottom() < scrollView.getChildAt(0).getHeight()) {
                // Holds the bottom bar's measured height, used as the fade distance for the strip.
                int actionBarAlpha = getBinding().llyBottom.getMeasuredHeight();
                if (scrollY > actionBarAlpha) {
                    getBinding().v21StatusBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.lv_default_fill));
                    // The back-to-top button appears only beyond 100 dp of scroll.
                    if (scrollY > DensityUtils.dip2px(getContext(), 100)) {
                        if (getBinding().itvBackTop.getVisibility() != View.VISIBLE) {
                            getBinding().itvBackTop.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                            getBinding().itvBackTop.setVisibility(View.GONE);
                        }
                    }
                } else {
                    // Inside the fade distance, alpha = scrollY / fade distance. For example, a
                    // 150 px bar and scrollY 75 give 0.5. Beyond that distance the strip is fully
                    // opaque.
                    getBinding().v21StatusBar.setBackgroundColor(ColorUtils2.changeAlpha(ContextCompat.getColor(getContext(), R.color.lv_default_fill), Math.abs(scrollY * 1.f) / actionBarAlpha));
                    if (View.GONE != getBinding().itvBackTop.getVisibility()) {
                        getBinding().itvBackTop.setVisibility(View.GONE);
                    }
                }
                // Runs only on the first scroll away from the top. Icons become dark unless the
                // system is in dark mode.
                if (statusBarDarkFont) {
                    statusBarDarkFont = false;
                    boolean darkFont = !UiModeUtils.isDarkMode(BaseApp.getInstance());
                    changeStatusBarDarkFont(darkFont);
                }
            }
        }
        // The visible body area is the window height minus both bar heights. For example, a 2000
        // px window with bars of 150 and 80 leaves 1770, so with the web bottom at 5000 the end of
        // the body is on screen once scrollY passes 3230.
        int toolbarHeight = getBinding().llyBottom.getMeasuredHeight();
        int bottomBarHeight = getBinding().v21StatusBar.getMeasuredHeight();
        int bottomAreaHeight = DensityUtils.getWindowHeight(getContext()) - toolbarHeight - bottomBarHeight;
        int webContentBottom = getBinding().webContent.getBottom();
        //滚动到正文底部且停留超过预计阅读时长时，上报阅读完成
        if (scrollY > webContentBottom - bottomAreaHeight && article != null) {
            // Counts only the seconds of the open span. If that exceeds the article's expected
            // read time (which must be positive), one read-complete is sent with the full total.
            // For example, expected 60 s, open span 75 s and readDuration 30 s send 105.
            int readTime = readStartTime > 0 ? (int) ((System.currentTimeMillis() - readStartTime) / 1000) : 0;
            if (!expGranted && article.getNewsInfo().getReadTime() > 0 && readTime > article.getNewsInfo().getReadTime()) {
                expGranted = true;
                readTime = (int) ((System.currentTimeMillis() - readStartTime + readDuration) / 1000);
                getPresenter().markReadComplete(eventId, readTime);
            }
        }
        // Kept for progress reporting and for the restore fraction computed in onStop.
        this.scrollY = scrollY;
        if (scrollY > maxScrollY) {
            maxScrollY = scrollY;
        }
        // A scroll restarts counting that was paused by the idle rule or by onStop.
        if (readStartTime == 0) {
            readStartTime = System.currentTimeMillis();
            LogUtils.logD("DataEvent:------重新计时:" + readStartTime);
        }
        // Throttled so the timestamp updates at most every 500 ms.
        if (System.currentTimeMillis() - lastScrollTime > 500) {
            lastScrollTime = System.currentTimeMillis();
        }
    }

    /**
     * Attaches scroll handling and then starts the read timer. Both run only from
     * applyArticleContent.
     */
    private void initScrollListener() {
        getBinding().scrollViewContent.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) this::onContentScrolled);
        startReadTimer();
    }

    /**
     * Fills the course header from the extended info and does nothing without it. Sign-up stays
     * open only while the event expiration time is in the future.
     */
    private void bindStudyInfo() {
        if (article.getNewsInfo().getYypExtendInfo() != null) {
            ImageLoaderUtils.loadImage(article.getNewsInfo().getYypExtendInfo().getBannerMobile(), getBinding().ivCourseHeader);
            getBinding().tvCourseTitle.setText(article.getNewsInfo().getYypExtendInfo().getStudyTitle());//设置title
            getBinding().tvCourseForm.setText(article.getNewsInfo().getYypExtendInfo().getStudyModel());//设置studyModel
            getBinding().tvCourseTime.setText(article.getNewsInfo().getYypExtendInfo().getStudyTime());//设置studyTime
            getBinding().tvCourseService.setText(article.getNewsInfo().getYypExtendInfo().getStudyService());//设置studyService
            if (!ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getPayService())) {
                // Each promise string becomes one tag view inflated into the flow layout.
                TagAdapter<String> mTagAdapter = new TagAdapter<String>(article.getNewsInfo().getYypExtendInfo().getPayService()) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        View tagView = getLayoutInflater().inflate(R.layout.item_tag_promise, getBinding().tagPromise, false);
                        ((TextView) tagView.findViewById(R.id.tv_promise_tag)).setText(s);
                        return tagView;
                    }
                };
                getBinding().tagPromise.setAdapter(mTagAdapter);
                getBinding().tagPromise.setVisibility(View.VISIBLE);
            } else {
                getBinding().tagPromise.setVisibility(View.GONE);
            }

            // The consult button shows only when there is a chat link. onClick decides how that
            // link is opened.
            if (!TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())) {
                getBinding().tvConsultation.setVisibility(View.VISIBLE);
            } else {
                getBinding().tvConsultation.setVisibility(View.GONE);
            }

            if (article.getNewsInfo().get_event_expiration_time() > System.currentTimeMillis()) {
                getBinding().tvSignUp.setEnabled(true);
                // Preselects the first session whose start is still in the future and prices it,
                // counting all open sessions. For example, sessions [past, future, future] select
                // index 1, count 2 and show the change link. With no future session the index
                // stays -1 and the session row is hidden.
                if (!ListUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getTicket())) {
                    tickets = article.getNewsInfo().getYypExtendInfo().getTicket();
                    ArticleDetailEntity.NewsInfoBean.YypExtendInfoBean.TicketBean selectedTicketBean = null;
                    int canApplyCount = 0;
                    //统计可报名的期数，默认选中第一个可报名的期数
                    for (int i = 0; i < article.getNewsInfo().getYypExtendInfo().getTicket().size(); i++) {
                        if (article.getNewsInfo().getYypExtendInfo().getTicket().get(i).getDataLong() > System.currentTimeMillis()) {
                            if (selectedTicketBean == null) {
                                selectedTicketBean = article.getNewsInfo().getYypExtendInfo().getTicket().get(i);
                                showTicketPrice(selectedTicketBean);
                                selectedTicketIndex = i;
                            }
                            canApplyCount++;
                        }
                    }
                    // INVISIBLE keeps the label's space in the row when only one session is open.
                    getBinding().tvChangeSchedule.setVisibility(canApplyCount > 1 ? View.VISIBLE : View.INVISIBLE);
                    getBinding().llyScheduleStatus.setVisibility(selectedTicketIndex >= 0 ? View.VISIBLE : View.GONE);
                } else {
                    // ticket为空
                    getBinding().llyScheduleStatus.setVisibility(View.GONE);
                    getBinding().tvDiscountTips.setVisibility(View.GONE);
                    // An open event without any sessions is treated as closed for sign-up.
                    getBinding().tvSignUp.setEnabled(false);
                    getBinding().tvSignUp.setText("报名已结束");
                }

            } else {
                getBinding().llyScheduleStatus.setVisibility(View.GONE);
                getBinding().tvDiscountTips.setVisibility(View.GONE);
                getBinding().tvSignUp.setEnabled(false);
                getBinding().tvSignUp.setText("报名已结束");
            }
        }
    }

    /**
     * Lets the host share its reply draft map. This fragment writes into that same map.
     */
    public void setReplyDrafts(HashMap<Integer, String> replyDrafts) {
        this.replyDrafts = replyDrafts;
    }

    /**
     * Stores the server's grant flag; a false result allows another attempt on a later scroll. A
     * granted result with experience text shows a toast and posts UserExpChangeEvent.
     */
    @Override
    public void showReadComplete(boolean expGranted, String expInfo) {
        this.expGranted = expGranted;
        if (expGranted && !TextUtils.isEmpty(expInfo)) {
            showIconToastOk(String.format(getResources().getString(R.string.toast_exp_read_complete_tips2), expInfo));
            EventBusHelper.getInstance().post(new UserExpChangeEvent());
        }
    }

    @Override
    @SuppressLint("RestrictedApi")
    public void showComments(List<EventCommentsEntity.CommentsBean> commentsBeans, int pageNo, boolean success) {
        // Page 1 either shows the empty state or replaces the shared list and rebuilds the
        // preview. An open dialog also receives that page and finishes its refresh.
        if (success) {
            if (pageNo == 1) {
                if (ListUtils.isEmpty(commentsBeans)) {
                    getBinding().rcyComment.setVisibility(View.GONE);
                    if (getBinding() != null) {
                        getBinding().llyCommentEmpty.setVisibility(View.VISIBLE);
                    }
                } else {
                    comments.clear();
                    comments.addAll(commentsBeans);
                    showCommentPreview();
                }
                if (commentsAdapter != null) {
                    commentsAdapter.setNewData(commentsBeans);
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh(true);
                    }
                }
            } else {
                // Later pages are appended to the dialog adapter's current data. An empty page
                // finishes the footer with the "nothing more" text instead.
                if (commentsAdapter != null) {
                    if (!ListUtils.isEmpty(commentsBeans)) {
                        List<EventCommentsEntity.CommentsBean> tempComments = new ArrayList<>();
                        tempComments.addAll(commentsAdapter.getData());
                        tempComments.addAll(commentsBeans);
                        commentsAdapter.setNewData(tempComments);
                        if (refreshLayout != null) {
                            refreshLayout.finishLoadMore(true);
                        }
                    } else {
                        if (refreshLayout != null) {
                            if (refreshLayout.getRefreshFooter() != null) {
                                refreshLayout.getRefreshFooter().onFinish(refreshLayout, true);
                            }
                            // Sets a static field, so the text applies to every ClassicsFooter.
                            ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                            refreshLayout.finishLoadMore();
                        }
                    }
                }

            }
        } else {
            // A failed page rolls pageNo back one step, so the next load-more asks for it again.
            // For example, a failed page 3 leaves pageNo at 2, and the following load-more
            // requests 3.
            if (pageNo > 1) {
                this.pageNo = pageNo - 1;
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
    public void showCommentResult(final CommentResultEntity entity, String comment, boolean reply, boolean success, int errorCode) {
        // Ends the publishing lock whatever the result.
        commentPublishing = false;
        if (success) {
            if (commentInput != null) {
                commentInput.setText("");
            }

            // A review-pending code shows the check toast. An experience reward shows a toast only
            // when its score text is non-empty. Any other success shows the plain success toast.
            if (ResponseCode.VERIFY_SUBMIT_SUCCESS == errorCode) {
                showToast(getString(R.string.toast_config_check));
            } else if (entity != null && entity.isToast()) {
                String score = entity.getScoreStr();
                if (!TextUtils.isEmpty(score)) {
                    showIconToastOk(String.format(getResources().getString(R.string.toast_exp_comment_tips), score));
                    EventBusHelper.getInstance().post(new UserExpChangeEvent());
                }
            } else {
                showIconToastOk(getString(R.string.toast_comment_success_tips));
            }
            // Builds a local comment with the current user's name and avatar, and the reply parent
            // when replying. onAddCommentEvent receives the posted event and reloads page 1.
            EventCommentsEntity.CommentsBean commentsBean = new EventCommentsEntity.CommentsBean();
            UserCenterInfoEntity userCenterInfoEntity = PmCacheHelper.getInstance().getUserInfo();
            commentsBean.setId(eventId);
            if (reply) {
                commentsBean.setParentId(replyCommentId);
                if (replyDrafts != null) {
                    replyDrafts.remove(replyCommentId);
                }
            }
            commentsBean.setContent(comment);
            commentsBean.setUName(userCenterInfoEntity.getNickName());
            commentsBean.setUAvatar(userCenterInfoEntity.getAvartar());
            EventBusHelper.getInstance().post(new AddActiveCommentEvent(commentsBean));
        } else {
            // On failure, the comment argument is shown as the message, with a default text when
            // it is empty.
            showIconToastWarning(TextUtils.isEmpty(comment) ? "发表评论失败" : comment);
        }
    }

    @Override
    public void onClick(View v) {
        if (R.id.iv_ad_img == v.getId()) {
            openAdPage();
        } else if (R.id.itv_add_comment == v.getId() || R.id.tv_add_comment == v.getId() || R.id.tv_comment == v.getId()) {
            if (CommonConfigCheckHelper.getInstance().getArticleCommentState() == 2) {
                showIconToastWarning(getString(R.string.toast_config_ban));
                return;
            }
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::online_course_event_detail@comment");
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInputDialog();
            }
        } else if (R.id.tv_more_comment == v.getId()) {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "event::online_course_event_detail@comment");
            // With no comments, the more button opens the comment box instead of the list, using
            // the login check with its second flag.
            if (ListUtils.isEmpty(comments)) {
                if (PmAppUtils.checkLogin(getContext(), true)) {
                    showCommentInputDialog();
                }
            } else {
                showCommentListDialog();
            }
        } else if (R.id.lly_schedule_status == v.getId()) {
            showScheduleDialog();
        } else if (R.id.itv_back == v.getId()) {
            // When the page came from the ad splash, the main screen is opened before the activity
            // finishes.
            if (source != null && source.equals("fromAdWelcome")) {
                RouterHelper.getInstance().navigate("/APP/Main");
            }
            if (getActivity() != null) {
                getActivity().finish();
            }
        } else if (R.id.tv_sign_up == v.getId()) {
            // Expiry is checked again at tap time. The apply event is tracked, then the selected
            // session's link opens in the in-app web page.
            if (article.getNewsInfo().get_event_expiration_time() > System.currentTimeMillis()) {
                if (selectedTicketIndex < 0 || ListUtils.isEmpty(tickets)) {
                    showIconToastWarning("未获取到可报名期数");
                } else {
                    Map<String, Object> items = new HashMap<>();
                    items.put("event_id", eventId);
                    EventTrackingHelper
                            .newInstance(getContext())
                            .addEvent(this, "apply", "event", "event::online_course_event_detail@apply", items);
                    RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", tickets.get(selectedTicketIndex).getLinkX());//报名
                    UMengHelper.onEvent(getContext(), "onlineDetail_click_signUp");
                    UMengHelper.onEvent(getContext(), "activeCategoryDetail_click_signUpOrBuy");
                }
            } else {
                showIconToastWarning(getString(R.string.toast_sign_up_end));
            }
        } else if (R.id.tv_consultation == v.getId()) {
            // The chat link decides the route. A work.weixin customer service link opens through
            // the WeChat API (consult_type 2), a 53kf link opens in the web page (0), and a
            // "qqNo=" link opens a QQ chat (1). Any other link opens as a web page without a
            // consult event.
            if (article != null && article.getNewsInfo() != null && article.getNewsInfo().getYypExtendInfo() != null && !TextUtils.isEmpty(article.getNewsInfo().getYypExtendInfo().getChatlink())) {
                if (article.getNewsInfo().getYypExtendInfo().getChatlink().contains("work.weixin.qq.com/kfid")) {
                    WxApiHelper.getInstance(getContext()).openCustomerService(article.getNewsInfo().getYypExtendInfo().getChatlink());
                    Map<String, Object> items = new HashMap<>();
                    items.put("event_id", eventId);
                    items.put("consult_type", 2);
                    EventTrackingHelper
                            .newInstance(getContext())
                            .addEvent(this, "consult", "event", "event::online_course_event_detail@consult", items);
                } else if (article.getNewsInfo().getYypExtendInfo().getChatlink().contains("53kf.com")) {
                    Map<String, Object> items = new HashMap<>();
                    items.put("event_id", eventId);
                    items.put("consult_type", 0);
                    EventTrackingHelper
                            .newInstance(getContext())
                            .addEvent(this, "consult", "event", "event::online_course_event_detail@consult", items);
                    RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", article.getNewsInfo().getYypExtendInfo().getChatlink());
                } else if (article.getNewsInfo().getYypExtendInfo().getChatlink().startsWith("qqNo=")) {
                    Map<String, Object> items = new HashMap<>();
                    items.put("event_id", eventId);
                    items.put("consult_type", 1);
                    EventTrackingHelper
                            .newInstance(getContext())
                            .addEvent(this, "consult", "event", "event::online_course_event_detail@consult", items);
                    if (AppLaunchUtils.isQQClientAvailable(getContext()) || AppLaunchUtils.isTIMClientAvailable(getContext())) {//安装了QQ客户端
                        // substring(5) drops the "qqNo=" prefix, so "qqNo=12345" gives 12345. With
                        // QQ or TIM installed the chat opens through the app scheme, otherwise
                        // through the web page.
                        String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + article.getNewsInfo().getYypExtendInfo().getChatlink().substring(5) + "&version=1";//uin是要联系的qq号码
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl)));
                    } else {
                        String qqUrl = "http://wpa.qq.com/msgrd?v=3&uin=" + article.getNewsInfo().getYypExtendInfo().getChatlink().substring(5) + "&site=qq&menu=yes";
                        RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", qqUrl);
                    }
                } else {
                    RouterHelper.getInstance().navigate("/Common/CommonWeb", "web_url", article.getNewsInfo().getYypExtendInfo().getChatlink());
                }
                UMengHelper.onEvent(getContext(), "onlineDetail_click_consultation");
            } else {
                showIconToastWarning("未获取到客服信息");
            }
        } else if (R.id.itv_share == v.getId()) {
            showShareDialog();
            UMengHelper.onEvent(getContext(), "onlineDetail_click_share");
        } else if (R.id.itv_back_top == v.getId()) {
            // Animates the outer scroll view back to the top.
            getBinding().scrollViewContent.smoothScrollTo(0, 0);
        }
    }

    private void showShareDialog() { //显示分享列表
        // Opens the share sheet with the link, the first image, the title and the description,
        // plus a poster entry and a text-size entry. Every pick is tracked with style 0. Copy puts
        // "《title》" and the link on the clipboard, and TextZoom opens the host's zoom dialog and
        // applies the chosen size to the web view.
        if (article == null || article.getNewsInfo() == null) {
            showIconToastWarning(getString(R.string.toast_share_info_empty_please_retry));
            return;
        }
        String image = null;
        if (!ListUtils.isEmpty(article.getNewsInfo().getImageList())) {
            image = article.getNewsInfo().getImageList().get(0);
        }
        List<String> posterPlatform = new ArrayList<>();
        posterPlatform.add("Poster");//添加海报分享平台
        List<String> textZoomPlatform = new ArrayList<>();
        textZoomPlatform.add("TextZoom");//添加字型大小平台
        ShareHelper.shareLinkAndOperationDialog(((EventDetailActivity) getActivity()), article.getNewsInfo().getLink(), image,
                article.getNewsInfo().getTitle(), article.getNewsInfo().getDescription(), posterPlatform, textZoomPlatform,
                new ShareHelper.OnPlatSelectedListener() {
                    @Override
                    public void onPlatSelected(String shareName) {
                        trackShare(shareName, 0);
                        if ("Copy".equals(shareName)) {
                            ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                            //复制内容包含标题和链接
                            ClipData mClipData = ClipData.newPlainText("text", "《" + article.getNewsInfo().getTitle() + "》" + "\n" + article.getNewsInfo().getLink());
                            if (cm != null) {
                                cm.setPrimaryClip(mClipData);
                            }
                        } else if ("TextZoom".equals(shareName)) {
                            if (getActivity() instanceof EventDetailActivity) {
                                ((EventDetailActivity) getActivity()).showSetTextZoomDialog(this::applyTextZoom);
                            }
                        }
                    }

                    private void applyTextZoom(float zoom) {
                        setWebFontSize(zoom);
                    }
                }, new ShareHelper.OnShareResultListener() {
                    // Logged-in users get the share experience request; others only see a
                    // thank-you toast.
                    private void rewardShare() {
                        if (PmAppUtils.isLogin(getContext(), false)) {
                            getPresenter().shareExperience();
                        } else {
                            showIconToastOk(getString(R.string.toast_thank_share_tips));
                        }
                    }

                    @Override
                    public void onResult(String platform) {
                        if (getActivity() != null) {
                            // Runs the reward on the UI thread and closes the host's loading
                            // dialog.
                            getActivity().runOnUiThread(() -> rewardShare());
                            ((EventDetailActivity) getActivity()).closeLoadingDialog();
                        }
                    }

                    @Override
                    public void onCancel(String platform) {
                        if (getActivity() != null) {
                            ((EventDetailActivity) getActivity()).closeLoadingDialog();
                            showToast(getString(R.string.toast_share_cancel));
                        }
                    }

                    @Override
                    public void onError(String platform, Throwable error) {
                        if (getActivity() != null) {
                            ((EventDetailActivity) getActivity()).closeLoadingDialog();
                            showToast(getString(R.string.toast_share_fail));
                        }
                    }
                });
    }

    /**
     * 评论输入框
     */
    private void showCommentInputDialog() {
        // -1 marks the box as a top-level comment rather than a reply.
        replyCommentId = -1;
        new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener(this::bindInputDialog)
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, popupView) -> this.onInputSend(holder, view, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    /**
     * Binds the comment box and hides the reply target row. After 50 ms it fills in the in-memory
     * draft, or the draft cached locally for this event, puts the cursor at the end and updates
     * the counter.
     */
    private void bindInputDialog(BindViewHolder holder, BasePopupView popupView) {
        LinearLayout typeObjView = holder.getView(R.id.lly_obj);
        EditText etInput = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);
        // Kept so a successful post, a new comment event and onDestroy can all reach the latest
        // box.
        commentInput = etInput;
        typeObjView.setVisibility(View.GONE);
        etInput.postDelayed(() -> {
            if (!TextUtils.isEmpty(commentDraft)) {
                etInput.setText(commentDraft);
                etInput.setSelection(etInput.length());
                tvInputCount.setText(String.format("%d/300", etInput.length()));
            } else {
                LocalEditCache editCache = new LocalEditCacheDaoUtil(getContext().getApplicationContext(), LocalEditCacheDaoUtil.EditType.TYPE_ARTICLE_CONTENT).queryCacheByTypeId(String.valueOf(eventId));
                if (editCache != null) {
                    commentDraft = editCache.getContent();
                    etInput.setText(commentDraft);
                    etInput.setSelection(etInput.length());
                    tvInputCount.setText(String.format("%d/300", etInput.length()));
                }
            }
        }, 50);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Spaces and line breaks are left out of the count, so "a b\nc" shows 3/300. The
                // draft keeps the text as typed.
                String replyContent = s.toString().replace(" ", "").replace("\n", "");
                commentDraft = s.toString();
                tvInputCount.setText(String.format("%d/300", replyContent.length()));
            }
        });
    }

    private void onInputSend(BindViewHolder holder, View view, BasePopupView popupView) {
        if (R.id.tv_send == view.getId()) {
            EditText etInput = holder.getView(R.id.et_input);
            // Blank or whitespace-only input only shows a warning and keeps the box open.
            if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {
                // While an earlier post is still unanswered, the tap shows the loading dialog and
                // keeps the box open. Otherwise it locks, sends the raw text and closes the box.
                // The send click is counted either way.
                if (commentPublishing) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                } else {
                    commentPublishing = true;
                }
                getPresenter().publishComment(eventId, etInput.getText().toString());
                popupView.dismiss();
            }
            UMengHelper.onEvent(getContext(), "articlesDetail_click_comment_send");
        }
    }

    /**
     * 评论回复框
     */
    private void showReplyDialog(EventCommentsEntity.CommentsBean bean) {
        new PmDialog.Builder(getContext())
                .autoOpenSoftInput(true)
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> bindReplyDialog(bean, holder, popupView))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, popupView) -> this.onReplySend(holder, view, popupView))
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void beforeDismiss(BasePopupView popupView) {
                        if (!TextUtils.isEmpty(replyDraft)) {
                            if (replyDrafts == null) {
                                replyDrafts = new HashMap<>();
                            }
                            replyDrafts.put(replyCommentId, replyDraft);
                            replyDraft = null;
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    /**
     * Shows "回复" and the target's name when that name is known. After 50 ms it opens the keyboard
     * and restores the draft saved for replyCommentId. As in the comment box, the counter ignores
     * spaces and line breaks.
     */
    private void bindReplyDialog(EventCommentsEntity.CommentsBean bean, BindViewHolder holder, BasePopupView popupView) {
        LinearLayout typeObjView = holder.getView(R.id.lly_obj);
        TextView tvType = holder.getView(R.id.tv_type);
        TextView tvObj = holder.getView(R.id.tv_obj);
        EditText etInput = holder.getView(R.id.et_input);
        TextView tvInputCount = holder.getView(R.id.tv_input_count);
        if (bean != null && !TextUtils.isEmpty(bean.getUName())) {
            tvObj.setText(bean.getUName());
            tvType.setText("回复");
            typeObjView.setVisibility(View.VISIBLE);
        } else {
            typeObjView.setVisibility(View.GONE);
        }
        etInput.postDelayed(() -> {
            KeyboardUtils.showSoftInput(getContext(), etInput);
            if (replyDrafts != null && !TextUtils.isEmpty(replyDrafts.get(replyCommentId))) {
                etInput.setText(replyDrafts.get(replyCommentId));
                etInput.setSelection(etInput.length());
                tvInputCount.setText(String.format("%d/300", etInput.length()));
            }
        }, 50);
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String replyContent = s.toString().replace(" ", "").replace("\n", "");
                replyDraft = s.toString();
                tvInputCount.setText(String.format("%d/300", replyContent.length()));
            }
        });
    }

    /**
     * Same empty-input and lock rules as onInputSend, but the text is sent as a reply to
     * replyCommentId.
     */
    private void onReplySend(BindViewHolder holder, View view, BasePopupView popupView) {
        if (R.id.tv_send == view.getId()) {
            EditText etInput = holder.getView(R.id.et_input);
            if (TextUtils.isEmpty(etInput.getText().toString().trim())) {
                showIconToastWarning(getString(R.string.toast_comment_empty));
            } else {
                if (commentPublishing) {
                    showLoadingDialog(R.string.toast_comment_publishing);
                    return;
                } else {
                    commentPublishing = true;
                }
                getPresenter().replyComment(eventId, replyCommentId, etInput.getText().toString());
                popupView.dismiss();
            }
            UMengHelper.onEvent(getContext(), "articlesDetail_click_replySend");
        }
    }

    /**
     * Opens a bottom sheet with the full paged comment list. Binding it seeds the list from the
     * shared comments.
     */
    public void showCommentListDialog() {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener(this::bindCommentDialog)
                .addOnClickListener(R.id.itv_close, R.id.civ_my_avatar, R.id.tv_add_comment)
                .setOnViewClickListener((holder, view, popupView) -> this.onCommentDialogClick(holder, view, popupView))
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_event_comment_list))
                .show();
        UMengHelper.onEvent(getContext(), "onlineDetail_show_commentListDialog");
    }

    private void bindCommentDialog(BindViewHolder holder, BasePopupView popupView) {
        // Shows the current user's avatar when user info is cached, and the default avatar
        // otherwise.
        CircleImageView civAvatar = (CircleImageView) holder.getView(R.id.civ_my_avatar);
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), civAvatar, R.drawable.ic_default_avatar);
        } else {
            civAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        initCommentList(holder);
    }

    /**
     * Close dismisses the sheet. The avatar opens the user's own profile after the login check.
     * Add-comment opens the comment box after the login check and is counted either way.
     */
    private void onCommentDialogClick(BindViewHolder holder, View view, BasePopupView popupView) {
        if (view.getId() == R.id.itv_close) {
            popupView.dismiss();
        } else if (view.getId() == R.id.civ_my_avatar) {
            if (PmAppUtils.checkLogin(getContext())) {
                if (PmCacheHelper.getInstance().getUserInfo() != null) {
                    RouterHelper.getInstance().navigate("/User/UserProfile", "uid", PmCacheHelper.getInstance().getUserUid());
                }
            }
        } else if (view.getId() == R.id.tv_add_comment) {
            if (PmAppUtils.checkLogin(getContext())) {
                showCommentInputDialog();
            }
            UMengHelper.onEvent(getContext(), "onlineDetail_click_commentListDialogComment");
        }
    }

    private void showPosterDialog() {
        // Opens the poster sheet. Its stub view shows a spinner while the presenter loads share
        // cards, and each platform pick is tracked as poster style 1.
        ShareHelper.showShareDsvPosterDialog(((EventDetailActivity) getActivity()), new ShareHelper.OnSharePosterViewListener() {
            @Override
            public void initStubPoster(View stubView) {
                if (stubView != null) {
                    DiscreteScrollView dsvPoster = stubView.findViewById(R.id.dsv_poster);
                    ProgressBar progressBar = stubView.findViewById(R.id.progress_loading);
                    progressBar.setVisibility(View.VISIBLE);
                    getPresenter().loadShareCards(eventId, (posters, errorInfo) -> showPosters(dsvPoster, progressBar, posters, errorInfo));
                }
            }

            // Removes entries that are empty or do not start with "http", walking backwards so a
            // removal does not shift entries not yet checked. For example, ["http a", "", "ftp b"]
            // becomes ["http a"].
            private void showPosters(DiscreteScrollView dsvPoster, ProgressBar progressBar, List<String> posters, String errorInfo) {
                progressBar.setVisibility(View.GONE);
                if (!ListUtils.isEmpty(posters)) {
                    for (int i = posters.size() - 1; i >= 0; i--) {
                        if (TextUtils.isEmpty(posters.get(i)) || !posters.get(i).startsWith("http")) {//删除异常海报
                            posters.remove(i);
                        }
                    }
                }
                // With posters left, side items scale between 0.96 and 1.037 and the first poster
                // is preselected. Otherwise the error text, or a default warning, is shown.
                if (!ListUtils.isEmpty(posters)) {
                    dsvPoster.setItemTransitionTimeMillis(100);
                    dsvPoster.addOnItemChangedListener((currentItemHolder, adapterPosition) -> onPosterChanged(posters, currentItemHolder, adapterPosition));
                    dsvPoster.setItemTransformer(new ScaleTransformer.Builder()
                            .setMinScale(0.96f)
                            .setMaxScale(1f + 0.037f)
                            .build());
                    new EventPostersAdapter(dsvPoster, posters);
                    selectedImage = posters.get(0);
                } else {
                    showIconToastWarning(TextUtils.isEmpty(errorInfo) ? getString(R.string.toast_poster_not_available_please_retry) : errorInfo);
                }
            }

            private void onPosterChanged(List<String> posters, RecyclerView.ViewHolder currentItemHolder, int adapterPosition) {
                if (!ListUtils.isEmpty(posters)) {
                    // Keeps selectedImage on the poster now centred in the carousel.
                    selectedImage = posters.get(adapterPosition);
                }
            }

            @Override
            public String getSelectedImage() {
                return selectedImage;
            }
        }, new ShareHelper.OnPlatSelectedListener() {
            @Override
            public void onPlatSelected(String shareName) {
                trackShare(shareName, 1);
            }
        }, new ShareHelper.OnShareResultListener() {
            @Override
            public void onResult(String platform) {
                // A finished poster share requests the share experience reward, with no login
                // check here.
                closeLoadingDialog();
                getPresenter().shareExperience();
            }

            @Override
            public void onCancel(String platform) {
                closeLoadingDialog();
                showIconToastWarning(getString(R.string.share_cancel));
            }

            @Override
            public void onError(String platform, Throwable error) {
                closeLoadingDialog();
                // The failure toast appends the error message to the share-fail text.
                showIconToastError(getString(R.string.share_fail) + error.getMessage());
            }
        });
    }
}
