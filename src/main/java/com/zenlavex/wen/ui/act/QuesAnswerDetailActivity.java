/*
 * Shows one question with its answers and lets the user act on both. onCreate logs a view, sets up
 * the sticky list with a header and footers, subscribes to bus events and requests the question.
 * showQuestionDetail stores the entity and starts answer paging only on first delivery;
 * refreshHeader and refreshUi redraw from that stored entity. Answers load in pages of 20 as the
 * list reaches its end, and AnswerCommentAdapter calls back through the public answer methods.
 * Reply list and reply input popups hold their views in fields only while open, and inputCache
 * keeps unsent drafts per reply target.
 */
package com.zenlavex.wen.ui.act;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.listener.ItemLongClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.basic.widget.IconTextView;
import com.zenlavex.basic.widget.ToastUtils;
import com.zenlavex.common.constant.Keys;
import com.zenlavex.common.constant.Type;
import com.zenlavex.common.entity.common.ReportTypeEntity;
import com.zenlavex.common.entity.question.AnswerCommentListBean;
import com.zenlavex.common.entity.question.AnswerDetailEntity;
import com.zenlavex.common.entity.question.QuestionDetailEntity;
import com.zenlavex.common.entity.question.ReplyListBean;
import com.zenlavex.common.entity.question.RewardInfoDetailEntity;
import com.zenlavex.common.event.question.AddNewReplyEvent;
import com.zenlavex.common.event.question.AddOrEditAnswerEvent;
import com.zenlavex.common.event.question.AddOrUpdateNewQuesEvent;
import com.zenlavex.common.event.question.AddQuestionTagSuccessEvent;
import com.zenlavex.common.event.question.DeleteAnswerEvent;
import com.zenlavex.common.event.question.RecommendAnswerEvent;
import com.zenlavex.common.event.user.ChooseBestAnswerSuccessEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.NotificationHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.report.ReportHelper;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PlayAudioUtils;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.utils.UserBadgeUtils;
import com.zenlavex.common.widget.CircleImageView;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.common.widget.xpopup.core.MyCenterPopupView;
import com.zenlavex.common.widget.xpopup.viewholder.BindViewHolder;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActQuesAnswerDetailBinding;
import com.zenlavex.wen.entity.TagItem;
import com.zenlavex.wen.ui.adapter.AnswerCommentAdapter;
import com.zenlavex.wen.ui.adapter.QuesAnswerReplyAdapter;
import com.zenlavex.wen.ui.adapter.QuesPostersAdapter;
import com.zenlavex.wen.ui.contract.QuesAnswerDetailContract;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 问题详情页：问题信息（头部）+ 回答列表（粘性头部为答主信息）+ 底部操作栏
 */
@Route(path = "/Wen/QuestionDetail")
public class QuesAnswerDetailActivity extends BaseBindingActivity<QuesAnswerDetailContract.Presenter, ActQuesAnswerDetailBinding>
        implements QuesAnswerDetailContract.QuestionDetailView {

    /**
     * Page size for answers. A page with fewer items than this marks the end of the list.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Injected by the router from the extra of the same name. It goes to the presenter as a string
     * and is parsed as an int when a reply is deleted.
     */
    @Autowired(name = "questionId")
    String questionId;

    /**
     * The value "fromPush" makes the back key also open the main screen, as onKeyDown shows.
     */
    @Autowired(name = "from")
    String from;

    @Autowired(name = "isUserQues")
    boolean isUserQues;

    @Autowired(name = "isRewardQues")
    boolean isRewardQues;

    @Autowired(name = "sort")
    int sort;

    /**
     * Null until the first showQuestionDetail, which uses that null to spot the first load.
     * onClick ignores every bottom action except back while it or its detail is null.
     */
    private QuestionDetailEntity questionEntity;
    private AnswerCommentAdapter answerAdapter;
    /**
     * Inflated once in initList. refreshHeader looks up its child views again on every redraw.
     */
    private View headerView;
    private View loadingView;
    private View emptyView;
    /**
     * Last requested answer page, starting at 1. It is set before the request so that showAnswers
     * can choose between replacing and appending.
     */
    private int answerPage = 1;
    /**
     * True while an answer request is in flight. It blocks scroll-triggered loads until
     * hideAnswerLoading clears it.
     */
    private boolean answerLoading;
    /**
     * Set by showAnswers when a page is null or short. It stops further scroll loads until a later
     * page-1 reload returns a full page.
     */
    private boolean answerNoMore;
    /**
     * Kept across header redraws, so a refresh leaves the description expanded or collapsed as the
     * user left it.
     */
    private boolean descExpanded;
    /**
     * Set from the sink result. A successful sink removes the sink option from later operation
     * menus.
     */
    private boolean questionSunk;

    /**
     * Non-null only while the reply list popup is open. Its dismiss callback clears both fields,
     * so results that arrive after closing skip the popup.
     */
    private QuesAnswerReplyAdapter replyAdapter;
    private SmartRefreshLayout replyRefreshLayout;
    /**
     * Page of the reply popup, starting at 1. Load-more raises it before the request, and
     * showReplies lowers it again when canLoadMore comes back false.
     */
    private int replyPage = 1;

    /**
     * Stops a second send while a reply is being submitted. Set on send and cleared in
     * setInputEnabled whatever the outcome.
     */
    private boolean submitting;
    private TextView sendButton;
    private EditText replyEditText;
    /**
     * Key into inputCache for the current input popup: the reply id when answering a reply,
     * otherwise the answer id.
     */
    private String cacheKey;
    /**
     * Unsent drafts per reply target, held in memory for this activity only. For example, closing
     * the input with text while replying to answer 42 stores it under "42", and the next input for
     * 42 fills it back in.
     */
    private final HashMap<String, String> inputCache = new HashMap<>();

    /**
     * Held so that showReward can close the open-red-packet dialog after a successful claim.
     */
    private BasePopupView redPacketDialog;
    /**
     * Report reasons per module, fetched on first use and reused after that. An empty fetch leaves
     * the list empty, so the next report fetches again.
     */
    private List<ReportTypeEntity> questionReportTypes;
    private List<ReportTypeEntity> answerReportTypes;
    private List<ReportTypeEntity> replyReportTypes;

    /**
     * 接收字符串列表（分享卡片）的回调
     */
    public interface StringListCallback {
        void onResult(List<String> list);
    }

    @Override
    protected QuesAnswerDetailContract.Presenter createPresenter() {
        return new QuesAnswerDetailContract.Presenter(this);
    }

    @Override
    protected ActQuesAnswerDetailBinding initViewBinding() {
        return ActQuesAnswerDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarTransparent(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Map<String, Object> params = new HashMap<>();
        params.put("ques_id", questionId);
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "question", "wen::question_detail", params);

        // The list and its footers must exist before the presenter answers, because
        // showQuestionDetail and the answer callbacks use answerAdapter, loadingView and
        // emptyView.
        initList();
        subscribeEvents();
        // Only the question is requested here; answers start from showQuestionDetail once the
        // question has arrived.
        getPresenter().loadQuestionDetail(questionId, true, false);
    }

    private void initList() {
        // Answer author rows act as pinned headers. Not drawing the list under the pinned header
        // keeps rows from sliding beneath it.
        getBinding().exStickyLvContent.setAreHeadersSticky(true);
        getBinding().exStickyLvContent.setDrawingListUnderStickyHeader(false);
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.layout_qa_detail_header, null);
        // 状态栏透明，预留其高度
        int height = StatusBarUtils.getStatusBarHeight();
        if (height > 0) {
            getBinding().viewStatusBar.getLayoutParams().height = height;
            ((ConstraintLayout.LayoutParams) getBinding().exStickyLvContent.getLayoutParams()).topMargin = height;
        }
        // Added as not selectable, so tapping the question header does not fire list item clicks.
        getBinding().exStickyLvContent.addHeaderView(headerView, null, false);

        loadingView = LayoutInflater.from(getContext()).inflate(R.layout.common_data_loading, null);
        // Two footers in order: the loading indicator, then the empty message, which starts hidden
        // and is switched by showAnswers.
        getBinding().exStickyLvContent.addFooterView(loadingView);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_qa_detail_no_data, null);
        emptyView.setVisibility(View.GONE);
        getBinding().exStickyLvContent.addFooterView(emptyView);

        answerAdapter = new AnswerCommentAdapter(getContext(), this, getBinding().exStickyLvContent);
        // A choose-best action in the adapter opens the confirmation dialog here.
        answerAdapter.setOnAnswerActionListener(this::showChooseBestDialog);
        getBinding().exStickyLvContent.setAdapter(answerAdapter);
        getBinding().exStickyLvContent.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // 滑到底部时加载下一页回答
                if (totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                        && !answerLoading && !answerNoMore && answerAdapter.getCount() > 0) {
                    // ListView counts the header and footers in totalItemCount. With 20 answers it
                    // is 23, and the next page starts once item 23 is visible. The loading and
                    // no-more flags stop repeat triggers while scroll events keep coming at the
                    // end, and the adapter count check keeps an empty list from paging.
                    loadAnswers(answerPage + 1);
                }
            }
        });
    }

    /**
     * The page is updated before the request, so showAnswersError has to step it back on failure.
     * The loading footer stays visible until hideAnswerLoading.
     */
    private void loadAnswers(int page) {
        answerLoading = true;
        answerPage = page;
        loadingView.setVisibility(View.VISIBLE);
        getPresenter().loadAnswerList(questionId, page, PAGE_SIZE);
    }

    /**
     * Answer and user-state changes reload both the question and the answers. A recommendation
     * reloads only the answers, tag and question edits reload only the question, and a new reply
     * goes to onAddNewReply.
     */
    private void subscribeEvents() {
        EventBusHelper.getInstance().toObservable(this, ChooseBestAnswerSuccessEvent.class)
                .subscribe(event -> reloadAll()).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(event -> reloadAll()).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddOrEditAnswerEvent.class)
                .subscribe(event -> reloadAll()).isDisposed();
        EventBusHelper.getInstance().toObservable(this, DeleteAnswerEvent.class)
                .subscribe(event -> reloadAll()).isDisposed();
        EventBusHelper.getInstance().toObservable(this, RecommendAnswerEvent.class)
                .subscribe(event -> loadAnswers(1)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddQuestionTagSuccessEvent.class)
                .subscribe(event -> getPresenter().loadQuestionDetail(questionId, false, true)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddOrUpdateNewQuesEvent.class)
                .subscribe(event -> getPresenter().loadQuestionDetail(questionId, false, true)).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddNewReplyEvent.class)
                .subscribe(this::onAddNewReply).isDisposed();
    }

    /**
     * Reloads the question without its loading state and restarts answers at page 1. Because
     * questionEntity is already set, showQuestionDetail does not start a second page-1 load.
     */
    private void reloadAll() {
        getPresenter().loadQuestionDetail(questionId, false, true);
        loadAnswers(1);
    }

    private void onAddNewReply(AddNewReplyEvent event) {
        // 新回复追加到已打开的回复列表，回答列表重新加载以刷新内嵌回复
        if (replyAdapter != null && event.getNewReply() != null) {
            replyAdapter.addData(event.getNewReply());
        }
        loadAnswers(1);
    }

    @Override
    public void retryLoad() {
        // Repeats the first question request from onCreate, loading state included.
        getPresenter().loadQuestionDetail(questionId, true, false);
    }

    // ---------------------------------------------------------------- view callbacks

    @Override
    public void showQuestionDetail(QuestionDetailEntity entity) {
        // Taken before the field is overwritten. Only the first delivery starts answer paging;
        // later deliveries leave answer loading to whoever asked for the reload.
        boolean firstLoad = questionEntity == null;
        questionEntity = entity;
        // Choosing a best answer is enabled only when the entity flag equals 1.
        answerAdapter.setCanManage(entity.getIsChooseBest() == 1);
        answerAdapter.setAudioFlag(entity.getIsAllowAudio());
        // Without a detail the bottom bar keeps its previous state.
        if (entity.getDetail() != null) {
            updateBottomBar(entity.getDetail());
        }
        if (firstLoad) {
            loadAnswers(1);
        }
    }

    private void updateBottomBar(QuestionDetailEntity.DetailBean detail) {
        // Counts above 99 read "99+", and zero hides the number but keeps its space. For example,
        // 150 shows "99+" and 0 shows nothing.
        int praiseCount = detail.getPraiseCount();
        getBinding().tvBottomLikeNum.setText(praiseCount > 99 ? "99+" : String.valueOf(praiseCount));
        getBinding().tvBottomLikeNum.setVisibility(praiseCount > 0 ? View.VISIBLE : View.INVISIBLE);
        // The praise flag comes from questionEntity, not detail, so questionEntity has to be set
        // already; showQuestionDetail sets it before calling here.
        getBinding().itvBottomLike.setText(getString(questionEntity.isPraise() ? R.string.ic_common_applaud_fill : R.string.ic_common_applaud_line));
        getBinding().itvBottomLike.setTextColor(ContextCompat.getColor(getContext(),
                questionEntity.isPraise() ? R.color.skyblue_strong : R.color.icon_basegray_strong));
        updateFavoriteIcon();
        // Any type above 0 counts as a reward question: it shows the reward icon and turns the
        // add-answer text red.
        boolean reward = detail.getQuestionType() > 0;
        getBinding().itvReward.setVisibility(reward ? View.VISIBLE : View.GONE);
        getBinding().tvAddAnswer.setTextColor(ContextCompat.getColor(getContext(), reward ? R.color.red_default : R.color.text_medium));
    }

    private void updateFavoriteIcon() {
        getBinding().itvFavorite.setText(getString(questionEntity.isAttention() ? R.string.ic_common_collect_fill : R.string.ic_common_collect));
        getBinding().itvFavorite.setTextColor(ContextCompat.getColor(getContext(),
                questionEntity.isAttention() ? R.color.orange_ultrastrong : R.color.icon_basegray_strong));
    }

    @Override
    public void refreshHeader() {
        // Nothing to draw until a question with a detail has arrived.
        if (questionEntity == null || questionEntity.getDetail() == null) {
            return;
        }
        QuestionDetailEntity.DetailBean detail = questionEntity.getDetail();
        CircleImageView avatar = headerView.findViewById(R.id.civ_questioner_avatar);
        TextView questioner = headerView.findViewById(R.id.tv_questioner);
        ImageLoaderUtils.loadImage(detail.getUAvatar(), avatar, R.drawable.ic_default_avatar);
        questioner.setText(detail.getUName());
        // Avatar and name both open the questioner's profile.
        avatar.setOnClickListener(v -> openUserProfile(detail.getUid()));
        questioner.setOnClickListener(v -> openUserProfile(detail.getUid()));
        UserBadgeUtils.showUserTags(getContext(), detail.getTags(), headerView.findViewById(R.id.fly_questioner_badge));

        ((TextView) headerView.findViewById(R.id.tv_question_title)).setText(detail.getTitle());
        ((TextView) headerView.findViewById(R.id.tv_question_time)).setText(detail.getModifyTimeStr());
        ((TextView) headerView.findViewById(R.id.tv_answer_count)).setText(String.format("%d个回答", detail.getCommentCount()));
        // The sort selector is hidden on every header redraw.
        headerView.findViewById(R.id.lly_sort_type).setVisibility(View.GONE);
        headerView.findViewById(R.id.itv_more_operation).setOnClickListener(v -> showQuestionOperations());

        renderDescription(detail);
        renderTags(detail);
        renderPraise(detail);

        TextView invite = headerView.findViewById(R.id.tv_invite_answer);
        invite.setOnClickListener(v -> onInviteClick());

        RelativeLayout special = headerView.findViewById(R.id.rly_special);
        // The special-topic block appears only when the activity id is above 0, and its button
        // passes that id as a string.
        special.setVisibility(detail.getActivityId() > 0 ? View.VISIBLE : View.GONE);
        headerView.findViewById(R.id.tv_go_special).setOnClickListener(v ->
                RouterHelper.getInstance().navigate("/Wen/QuesActivityDetail", "quesTopicId", String.valueOf(detail.getActivityId())));

        renderReward(detail);
    }

    private void renderDescription(QuestionDetailEntity.DetailBean detail) {
        View descLayout = headerView.findViewById(R.id.rly_ques_desc);
        TextView desc = headerView.findViewById(R.id.tv_question_des);
        TextView descHidden = headerView.findViewById(R.id.tv_question_des_hidden);
        TextView expand = headerView.findViewById(R.id.tv_expand);
        // Empty content hides the whole description block and skips setting up the toggle.
        if (TextUtils.isEmpty(detail.getContent())) {
            descLayout.setVisibility(View.GONE);
            return;
        }
        descLayout.setVisibility(View.VISIBLE);
        // The HTML content is rendered into desc. Tapping an image opens the preview with every
        // image url and the tapped position.
        RichText.fromHtml(detail.getContent())
                .autoFix(false)
                .scaleType(3)
                .clickable(true)
                .singleLoad(false)
                .imageClick((urls, position) -> {
                    if (!ListUtils.isEmpty(urls)) {
                        Bundle bundle = new Bundle();
                        bundle.putStringArray("StringArray", ListUtils.list2Array(urls));
                        bundle.putInt("position", position);
                        RouterHelper.getInstance().navigate("/Common/ImagesPreview", "Bundle", bundle);
                    }
                })
                .into(desc);
        // 有折叠文本时默认折叠，点击展开/收起
        boolean collapsible = !TextUtils.isEmpty(detail.getContentSimple()) || detail.isExistImg();
        // A summary or embedded images make the text collapsible; collapsed shows the plain
        // summary and expanded shows the rich text. For example, content with images but no
        // summary collapses to an empty summary line while the toggle reads "展开".
        descHidden.setText(detail.getContentSimple());
        descHidden.setVisibility(collapsible && !descExpanded ? View.VISIBLE : View.GONE);
        desc.setVisibility(collapsible && !descExpanded ? View.GONE : View.VISIBLE);
        expand.setVisibility(collapsible ? View.VISIBLE : View.GONE);
        expand.setText(descExpanded ? "收起" : "展开");
        expand.setOnClickListener(v -> {
            // Flips the state and redraws only the description, which renders the HTML again.
            descExpanded = !descExpanded;
            renderDescription(detail);
        });
    }

    private void renderTags(QuestionDetailEntity.DetailBean detail) {
        RecyclerView rcyTags = headerView.findViewById(R.id.rcy_tags);
        IconTextView addTag = headerView.findViewById(R.id.itv_add_tag);
        // Only name tags are built here (type 2, id -1), and blank names are dropped.
        List<TagItem> tags = new ArrayList<>();
        if (!ListUtils.isEmpty(detail.getTagList())) {
            for (String tag : detail.getTagList()) {
                if (!TextUtils.isEmpty(tag)) {
                    tags.add(new TagItem(2, tag, -1));
                }
            }
        }
        // Ownership compares the cached uid with the questioner's uid. The add-tag button shows
        // only to the owner, and only while there are no tags.
        boolean isOwner = PmCacheHelper.getInstance().getUserUid() == detail.getUid();
        addTag.setVisibility(tags.isEmpty() && isOwner ? View.VISIBLE : View.GONE);
        addTag.setOnClickListener(v -> openTagging());
        if (tags.isEmpty()) {
            rcyTags.setVisibility(View.GONE);
            return;
        }
        rcyTags.setVisibility(View.VISIBLE);
        rcyTags.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The adapter attaches itself to rcyTags through its constructor, so no reference is kept.
        // Tapping a tag opens the tag search with its name.
        new BaseAdapter<TagItem>(rcyTags, R.layout.item_ques_tag, tags) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, TagItem item) {
                helper.setText(R.id.itv_tag_type, R.string.ic_wen_label_fill)
                        .setText(R.id.tv_tag_name, item.getName())
                        .setBackgroundRes(R.id.itv_tag_type, R.drawable.shape_oval_lv_default_fill)
                        .setTextColor(R.id.itv_tag_type, ContextCompat.getColor(getContext(), R.color.text_medium))
                        .setTextColor(R.id.tv_tag_name, ContextCompat.getColor(getContext(), R.color.text_medium));
                helper.itemView.setBackgroundResource(R.drawable.shape_lv_medium_fill1_radius13);
            }
        }.setOnItemClickListener((adapter, view, position) -> {
            EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "wen::question_detail@question_tag_search");
            RouterHelper.getInstance().navigate("/Wen/TagSearchQuestions", "tag", tags.get(position).getName());
        });
    }

    private void renderPraise(QuestionDetailEntity.DetailBean detail) {
        LinearLayout likeLayout = headerView.findViewById(R.id.lly_ques_like);
        IconTextView likeIcon = headerView.findViewById(R.id.itv_ques_like);
        TextView likeText = headerView.findViewById(R.id.tv_ques_like);
        likeLayout.setVisibility(View.VISIBLE);
        // For example, a count of 5 reads "好问题 5" and 0 reads just "好问题".
        likeText.setText(detail.getPraiseCount() > 0 ? String.format("好问题 %d", detail.getPraiseCount()) : "好问题");
        likeIcon.setText(getString(questionEntity.isPraise() ? R.string.ic_common_applaud_fill : R.string.ic_common_applaud_line));
        likeLayout.setSelected(questionEntity.isPraise());
        likeLayout.setOnClickListener(v -> onPraiseClick());
    }

    private void renderReward(QuestionDetailEntity.DetailBean detail) {
        ConstraintLayout rewardStatus = headerView.findViewById(R.id.cly_reward_status);
        if (detail.getQuestionType() <= 0) {
            rewardStatus.setVisibility(View.GONE);
            return;
        }
        // Shown for types above 0. Type 1 gets the best-answer-takes-all wording and any other
        // positive type the shared-chance wording.
        rewardStatus.setVisibility(View.VISIBLE);
        ((TextView) headerView.findViewById(R.id.tv_reward_price)).setText(String.valueOf(detail.getReward()));
        ((TextView) headerView.findViewById(R.id.tv_reward_type)).setText(getString(detail.getQuestionType() == 1
                ? R.string.best_answer_get_complete_red_packet : R.string.all_answer_chance_to_get_red_packet));
        headerView.findViewById(R.id.lly_share_reward).setOnClickListener(v -> {
            // The poster share needs a logged-in user.
            if (PmAppUtils.checkLogin(getContext())) {
                showQuestionPoster();
            }
        });
        headerView.findViewById(R.id.lly_reward_avatar).setOnClickListener(v -> openRedPacketDetail());
        QuestionDetailEntity.RewardInfoBean rewardInfo = questionEntity.getRewardInfo();
        RecyclerView avatars = headerView.findViewById(R.id.rcy_reward_avatar);
        // Reward avatars appear only when reward info exists with at least one entry.
        if (rewardInfo != null && !ListUtils.isEmpty(rewardInfo.getRewardList())) {
            avatars.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            new BaseAdapter<QuestionDetailEntity.RewardInfoBean.RewardListBean>(avatars, R.layout.item_ques_details_reward_avatar, rewardInfo.getRewardList()) {
                @Override
                protected void convert(@NonNull BaseViewHolder helper, QuestionDetailEntity.RewardInfoBean.RewardListBean item) {
                    ImageLoaderUtils.loadImage(item.getUAvatar(), helper.getView(R.id.civ_ques_avatar), R.drawable.ic_default_avatar);
                }
            };
            headerView.findViewById(R.id.lly_reward_avatar).setVisibility(View.VISIBLE);
        } else {
            headerView.findViewById(R.id.lly_reward_avatar).setVisibility(View.GONE);
        }
    }

    @Override
    public void showAnswers(List<AnswerCommentListBean> entities) {
        // Page 1 or lower replaces the list, and later pages are appended.
        if (answerPage <= 1) {
            answerAdapter.setAnswers(entities);
        } else {
            answerAdapter.appendAnswers(entities);
        }
        // A null or short page ends paging; for example, 13 answers on page 2 sets answerNoMore. A
        // full page of 20 leaves paging open even if the next page then comes back empty.
        answerNoMore = entities == null || entities.size() < PAGE_SIZE;
        // The empty footer depends on the adapter's total, not on this page, so an empty later
        // page keeps the earlier answers on screen.
        emptyView.setVisibility(answerAdapter.getCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void hideAnswerLoading() {
        // Clears the flag the scroll listener checks; no further page is requested until this
        // runs.
        answerLoading = false;
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showAnswersError() {
        // Undoes the advance made in loadAnswers so the next scroll asks for the same page again.
        // Page 1 stays at 1.
        if (answerPage > 1) {
            answerPage--;
        }
    }

    @Override
    public void setLoadingState(boolean isVisible) {
        loadingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refreshUi() {
        // Redraws the header from the stored entity and rebinds every answer row.
        refreshHeader();
        answerAdapter.notifyDataSetChanged();
    }

    @Override
    public void setHasReward(boolean hasReward) {
        getBinding().tvReceiveRedPacket.setVisibility(hasReward ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showQuestionExtras() {
        // The newbie guide points at the add-answer, favorite and share views of the bottom bar.
        getPresenter().showNewbieGuide(getBinding().llyAddAnswer, getBinding().itvFavorite, getBinding().itvQuesShare);
        QuestionDetailEntity.DetailBean detail = questionEntity.getDetail();
        // 悬赏问题：每个问题只提示一次，且每天最多一次
        if (detail.getQuestionType() > 0 && !getPresenter().showRewardDialogOnce(questionId)) {
            getPresenter().showRewardDialogIfNeeded(questionEntity, detail.getQuestionType());
        }
    }

    @Override
    public void showRewardDialog(int path) {
        // The show time is saved before the dialog opens, so this showing counts toward the daily
        // limit even if the user closes it without choosing.
        PmCacheHelper.getInstance().updateQuesDetailRewardDialogShowLastTime(System.currentTimeMillis());
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> {
                    ((TextView) holder.getView(R.id.tv_tips)).setText(getString(path == 1
                            ? R.string.best_answer_get_complete_red_packet : R.string.all_answer_chance_to_get_red_packet));
                    ((TextView) holder.getView(R.id.tv_reward_value)).setText(String.valueOf(questionEntity.getDetail().getReward()));
                })
                .addOnClickListener(R.id.tv_confirm, R.id.tv_no_hint)
                .setOnViewClickListener((holder, view, popupView) -> {
                    // "No hint" turns the reward guide dialog off in the cache, the other button
                    // opens answer publishing, and both then close the dialog.
                    if (view.getId() == R.id.tv_no_hint) {
                        PmCacheHelper.getInstance().updateAllowShowDialogGuideAnswerRewardQues(false);
                    } else {
                        openAnswerPublish();
                    }
                    popupView.dismiss();
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_reward_everyday_tips))
                .show();
    }

    @Override
    public void onFavorited() {
        // Updates the local flag directly instead of reloading the question.
        questionEntity.setAttention(true);
        updateFavoriteIcon();
        int state = getPushSwitchState();
        // The push guide appears when system notifications are off (-1) or this push type is off
        // (0), unless the user asked not to see it again.
        if (state <= 0 && !PmCacheHelper.getInstance().isStopShowPushGuideDialogFollowQueGetAns()) {
            showPushGuideDialog(state);
        }
    }

    @Override
    public void onFavoriteCancelled() {
        questionEntity.setAttention(false);
        updateFavoriteIcon();
    }

    @Override
    public void onQuestionSunk(boolean success) {
        // A failed sink leaves the flag false, so the option stays in the menu.
        questionSunk = success;
    }

    @Override
    public void onInvitationSent(boolean success, int position) {
        List<AnswerDetailEntity.InvitationListBean> invitations = questionEntity.getInvitationList();
        // Marks the invited row by its position in the stored list. An out-of-range position or a
        // failed request changes nothing, and state 1 makes the row show as invited the next time
        // the dialog binds.
        if (success && invitations != null && position >= 0 && position < invitations.size()) {
            invitations.get(position).setState(1);
        }
    }

    @Override
    public void showReward(RewardInfoDetailEntity entity) {
        // Hides the receive button and closes the red packet dialog if one was shown, then opens
        // the red packet detail with the claimed info.
        getBinding().tvReceiveRedPacket.setVisibility(View.GONE);
        showIconToastOk(getString(R.string.toast_receive_success));
        if (redPacketDialog != null) {
            redPacketDialog.dismiss();
        }
        RouterHelper.getInstance().navigate("/Wen/RedPacketDetail", "rewardInfo", entity,
                "questionId", questionId, "from", "fromRewardDialog");
    }

    @Override
    public void onReplyDeleted(int replyId) {
        if (replyAdapter != null) {
            // Removes only the first reply with this id, then reloads answers so their inline
            // reply previews match.
            for (int i = 0; i < replyAdapter.getData().size(); i++) {
                if (replyAdapter.getData().get(i).getId() == replyId) {
                    replyAdapter.remove(i);
                    break;
                }
            }
        }
        loadAnswers(1);
    }

    @Override
    public void showReplies(List<ReplyListBean> entities, boolean canLoadMore) {
        // Results that arrive after the popup has closed are dropped.
        if (replyAdapter == null || replyRefreshLayout == null) {
            return;
        }
        // When canLoadMore is false, both refresh and load-more finish as failed and the page
        // steps back, never below 1. For example, page 3 with false leaves replyPage at 2.
        if (!canLoadMore) {
            replyPage = Math.max(1, replyPage - 1);
            replyRefreshLayout.finishRefresh(false);
            replyRefreshLayout.finishLoadMore(false);
        } else if (replyPage > 1) {
            // An empty later page ends paging in the popup.
            if (ListUtils.isEmpty(entities)) {
                replyRefreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                replyAdapter.addData(entities);
                replyRefreshLayout.finishLoadMore(true);
            }
        } else {
            // Page 1 replaces the whole list.
            replyAdapter.setNewData(entities);
            replyRefreshLayout.finishRefresh(true);
        }
    }

    /**
     * 回复提交结果：成功时清空输入与缓存，失败时保留草稿
     */
    @Override
    public void setInputEnabled(boolean enable) {
        // The guard and send button reset on every result, so the user can send again after a
        // failure.
        submitting = false;
        if (sendButton != null) {
            sendButton.setEnabled(true);
        }
        if (enable) {
            if (replyEditText != null) {
                replyEditText.setText("");
            }
            // Drops the draft for cacheKey, which is whatever target the latest input popup set.
            inputCache.remove(cacheKey);
        }
    }

    // ---------------------------------------------------------------- clicks

    @Override
    public void setOnClickListener() {
        // Every bottom-bar view routes to onClick.
        super.setOnClickListener();
        getBinding().itvBottomBack.setOnClickListener(this);
        getBinding().llyAddAnswer.setOnClickListener(this);
        getBinding().clyBottomLike.setOnClickListener(this);
        getBinding().itvFavorite.setOnClickListener(this);
        getBinding().itvQuesShare.setOnClickListener(this);
        getBinding().itvReward.setOnClickListener(this);
        getBinding().tvReceiveRedPacket.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.itv_bottom_back) {
            finish();
        } else if (questionEntity == null || questionEntity.getDetail() == null) {
            // Back works at any time; every other action needs the loaded question.
            return;
        } else if (id == R.id.lly_add_answer) {
            openAnswerPublish();
        } else if (id == R.id.cly_bottom_like) {
            onPraiseClick();
        } else if (id == R.id.itv_favorite) {
            if (PmAppUtils.checkLogin(getContext())) {
                // Chooses by the current local flag. onFavorited or onFavoriteCancelled updates
                // the icon when the presenter answers.
                if (questionEntity.isAttention()) {
                    getPresenter().unfavoriteQuestion(questionId);
                } else {
                    getPresenter().favoriteQuestion(questionId);
                }
            }
        } else if (id == R.id.itv_ques_share) {
            shareQuestion();
            UMengHelper.onEvent(getContext(), "quesAnswerDetail_click_share");
        } else if (id == R.id.itv_reward) {
            openRedPacketDetail();
        } else if (id == R.id.tv_receive_red_packet) {
            // A missing reward record, or an id of 0 or below, means nothing to claim, so only a
            // warning is shown.
            if (questionEntity.getIsHasReward() == null || questionEntity.getIsHasReward().getId() <= 0) {
                showIconToastWarning(getString(R.string.toast_unreceived_red_packet_information));
            } else {
                showOpenRedPacketDialog();
            }
        }
    }

    private void onPraiseClick() {
        if (PmAppUtils.checkLogin(getContext())) {
            // An already praised question gets only a toast; praise is not withdrawn from here.
            if (questionEntity.isPraise()) {
                showToast(getString(R.string.toast_already_liked));
            } else {
                getPresenter().praiseQuestion(questionId);
            }
        }
    }

    private void openAnswerPublish() {
        if (!PmAppUtils.checkLogin(getContext())) {
            return;
        }
        QuestionDetailEntity.DetailBean detail = questionEntity.getDetail();
        boolean isOwner = detail.getUid() == PmCacheHelper.getInstance().getUserUid();
        // Answering needs the allow-comment flag equal to 1, and the refusal text differs for the
        // owner.
        if (questionEntity.getIsAllowComment() != 1) {
            showToast(getString(isOwner ? R.string.toast_no_answer_myself_ques : R.string.toast_do_not_permission_answer));
            return;
        }
        // A global config state of 2 blocks answering.
        if (CommonConfigCheckHelper.getInstance().getQuestionAnswerState() == 2) {
            showIconToastWarning(getString(R.string.toast_config_ban));
            return;
        }
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "wen::question_detail@add_answer");
        // isUserQues and isAllowAudio go to the publish page from the loaded entity.
        RouterHelper.getInstance().navigate("/Wen/AnswerPublish",
                "questionId", questionId,
                "title", detail.getTitle(),
                "name", detail.getUName(),
                "isUserQues", isOwner,
                "isAllowAudio", questionEntity.getIsAllowAudio(),
                "from", "fromQuestionDetail");
    }

    private void openUserProfile(int uid) {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "wen::question_detail@questioner");
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", uid);
    }

    private void openTagging() {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "wen::question_detail@question_tagging");
        RouterHelper.getInstance().navigate("/Wen/QuestionTagging", "questionId", questionId,
                "title", questionEntity.getDetail().getTitle());
    }

    private void openRedPacketDetail() {
        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(this, "wen::question_detail@reward_redpacket_detail");
        RouterHelper.getInstance().navigate("/Wen/RedPacketDetail", "questionId", questionId);
    }

    private void showOpenRedPacketDialog() {
        // Kept in redPacketDialog so that showReward can close it. Touches outside do not dismiss
        // it, which leaves close and open as the only exits.
        redPacketDialog = new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .dismissOnTouchOutside(false)
                .setOnBindViewListener((holder, popupView) -> {
                    QuestionDetailEntity.DetailBean detail = questionEntity.getDetail();
                    ((TextView) holder.getView(R.id.tv_tips)).setText(getString(detail.getQuestionType() == 1
                            ? R.string.dialog_red_packet_best_tips : R.string.dialog_red_packet_random_tips));
                    ((TextView) holder.getView(R.id.tv_ques_name)).setText(detail.getUName());
                    ((TextView) holder.getView(R.id.tv_ques_title)).setText(detail.getTitle());
                    RoundedImageView avatar = holder.getView(R.id.riv_avatar);
                    ImageLoaderUtils.loadImage(detail.getUAvatar(), avatar, R.drawable.ic_default_avatar);
                })
                .addOnClickListener(R.id.itv_close, R.id.iv_open)
                .setOnViewClickListener((holder, view, popupView) -> {
                    if (view.getId() == R.id.itv_close) {
                        popupView.dismiss();
                    } else {
                        // Open claims by the record id checked in onClick. The dialog stays open
                        // until showReward closes it.
                        getPresenter().receiveReward(questionEntity.getIsHasReward().getId());
                    }
                })
                .asCustom(new MyCenterPopupView(getContext(), R.layout.dialog_open_red_packet))
                .show();
    }

    // ---------------------------------------------------------------- question operations

    private void showQuestionOperations() {
        // Owners get edit and delete, and admins get sink until a sink succeeds. Report is added
        // in every case.
        boolean isOwner = PmCacheHelper.getInstance().isUserLogin()
                && PmCacheHelper.getInstance().getUserUid() == questionEntity.getDetail().getUid();
        List<String> operations = new ArrayList<>();
        if (isOwner) {
            operations.add(getString(R.string.edit));
            operations.add(getString(R.string.delete));
        }
        if (questionEntity.isAdmin() && !questionSunk) {
            operations.add("沉底");
        }
        operations.add(getString(R.string.report));
        new PmDialog.Builder(getContext()).showBottomOperationDialog(operations, (operation, position) -> {
            // Options are matched by their display text, so every label has to stay distinct.
            if (getString(R.string.edit).equals(operation)) {
                // A config state of 2 blocks editing.
                if (CommonConfigCheckHelper.getInstance().getQuestionPublishState() == 2) {
                    showIconToastWarning(getString(R.string.toast_config_ban));
                    return;
                }
                RouterHelper.getInstance().navigate("/Wen/QuestionPublish", "questionId", questionId,
                        "title", questionEntity.getDetail().getTitle(),
                        "desc", questionEntity.getDetail().getContent(),
                        "isExistImg", questionEntity.getDetail().isExistImg());
            } else if (getString(R.string.delete).equals(operation)) {
                new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_sure_delete_it),
                        getString(R.string.dialog_cancel), getString(R.string.dialog_delete),
                        confirmed -> {
                            if (confirmed) {
                                getPresenter().deleteQuestion(questionEntity.getDetail().getId());
                            }
                        });
            } else if ("沉底".equals(operation)) {
                getPresenter().sinkQuestion(questionEntity.getDetail().getId());
            } else if (getString(R.string.report).equals(operation) && PmAppUtils.checkLogin(getContext())) {
                // Reporting one's own question is refused with a warning.
                if (isOwner) {
                    showIconToastWarning(getString(R.string.toast_do_not_report_your_content));
                } else {
                    reportQuestion(questionEntity.getDetail().getId());
                }
            }
        });
    }

    private void onInviteClick() {
        if (!PmAppUtils.checkLogin(getContext())) {
            return;
        }
        // Without tags, inviting is replaced by a prompt to add tags, and confirming opens
        // tagging.
        if (ListUtils.isEmpty(questionEntity.getDetail().getTagList())) {
            new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(R.string.dialog_ques_no_tags),
                    getString(R.string.dialog_ques_add_tags_recommended_professional_response),
                    getString(R.string.dialog_return), getString(R.string.dialog_add_tags), true,
                    confirmed -> {
                        if (confirmed) {
                            openTagging();
                        }
                    });
            return;
        }
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener(this::bindInviteDialog)
                .addOnClickListener(R.id.itv_we_chat, R.id.itv_friends_circle, R.id.itv_qq, R.id.itv_close)
                .setOnViewClickListener((holder, view, popupView) -> {
                    // Every listed click closes the dialog first. Close does nothing more, and
                    // each of the three share icons shares the question with its platform key.
                    popupView.dismiss();
                    if (view.getId() == R.id.itv_we_chat) {
                        shareQuestionTo("Wechat");
                    } else if (view.getId() == R.id.itv_friends_circle) {
                        shareQuestionTo("WechatMoments");
                    } else if (view.getId() == R.id.itv_qq) {
                        shareQuestionTo("QQ");
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_invite_answer_list))
                .show();
    }

    private void bindInviteDialog(BindViewHolder holder, BasePopupView popupView) {
        TextView tips = holder.getView(R.id.tv_invite_tips);
        RecyclerView rcyInvite = holder.getView(R.id.rcy_invite);
        List<AnswerDetailEntity.InvitationListBean> invitations = questionEntity.getInvitationList();
        if (ListUtils.isEmpty(invitations)) {
            // With no invitation list, the tip depends on whether invitation times are above 0.
            tips.setText(getString(questionEntity.getInvitationTimes() > 0 ? R.string.dialog_invite_answer_tips3 : R.string.dialog_invite_answer_tips2));
            return;
        }
        tips.setText(getString(R.string.dialog_invite_answer_tips1));
        rcyInvite.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        new BaseAdapter<AnswerDetailEntity.InvitationListBean>(rcyInvite, R.layout.item_invite_ans, invitations) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, AnswerDetailEntity.InvitationListBean item) {
                ImageLoaderUtils.loadImage(item.getAvartar(), helper.getView(R.id.civ_avatar), R.drawable.ic_default_avatar);
                helper.setText(R.id.tv_invite_name, item.getNickName())
                        .setText(R.id.tv_desc, item.getDescription())
                        .setGone(R.id.tv_user_tag, false);
                TagFlowLayout badges = helper.getView(R.id.fly_badge_tag);
                UserBadgeUtils.showUserTags(getContext(), item.getTags(), badges);
                TextView invite = helper.getView(R.id.tv_invite);
                invite.setText(item.getState() == 0 ? "邀请" : "已邀请");
                invite.setEnabled(item.getState() == 0);
                // Passes the row's layout position and its button to the presenter;
                // onInvitationSent then marks the entry at that position in questionEntity.
                invite.setOnClickListener(v -> getPresenter().inviteAnswer(questionId, item.getUid(), helper.getLayoutPosition(), invite));
            }
        }.setOnItemClickListener((adapter, view, position) -> openUserProfile(invitations.get(position).getUid()));
    }

    private void reportQuestion(int id) {
        // The fetch result is cached. The dialog opens when reasons come back, and the fetch's
        // toast text shows when none do.
        if (ListUtils.isEmpty(questionReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.QUESTION, (data, toast) -> {
                questionReportTypes = data;
                showReportDialogOrWarn(Type.REPORT_MODULE.QUESTION, id, data, toast);
            });
        } else {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.QUESTION, id, questionReportTypes);
        }
    }

    private void showReportDialogOrWarn(int type, int id, List<ReportTypeEntity> types, String toast) {
        if (ListUtils.isEmpty(types)) {
            showIconToastWarning(toast);
        } else {
            ReportHelper.showReportDialog(this, type, id, types);
        }
    }

    // ---------------------------------------------------------------- share

    private String questionShareDesc() {
        return getString(questionEntity.getDetail().getQuestionType() > 0
                ? R.string.dialog_share_question_reward_desc_tips : R.string.dialog_share_question_normal_desc_tips);
    }

    /**
     * Each call builds a new listener. All three outcomes close the loading dialog opened by
     * shareQuestionTo.
     */
    private ShareHelper.OnShareResultListener shareResultListener() {
        return new ShareHelper.OnShareResultListener() {
            @Override
            public void onResult(String plat) {
                closeLoadingDialog();
                // A logged-in sharer triggers the presenter's share reward call; anyone else only
                // gets a thank-you toast.
                if (PmAppUtils.isLogin(getContext(), false)) {
                    getPresenter().shareForExp();
                } else {
                    showIconToastOk(getString(R.string.toast_thank_share_tips));
                }
            }

            @Override
            public void onError(String plat, Throwable throwable) {
                closeLoadingDialog();
                showIconToastError(getString(R.string.toast_share_fail));
            }

            @Override
            public void onCancel(String plat) {
                closeLoadingDialog();
                showToast(getString(R.string.toast_share_cancel));
            }
        };
    }

    private void shareQuestion() {
        // Adds a poster entry to the share sheet. Choosing it opens the poster dialog, and Copy
        // puts the question text and link on the clipboard.
        List<String> platList = new ArrayList<>();
        platList.add("Poster");
        QuestionDetailEntity.DetailBean detail = questionEntity.getDetail();
        ShareHelper.shareLinkAndOperationDialog(this, detail.getLink(), null, detail.getTitle(), questionShareDesc(),
                platList, null, plat -> {
                    if ("Poster".equals(plat)) {
                        showQuestionPoster();
                    } else if ("Copy".equals(plat)) {
                        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        if (clipboard != null) {
                            // Title, a newline, then the description followed directly by the
                            // link.
                            clipboard.setPrimaryClip(ClipData.newPlainText("text", detail.getTitle() + "\n" + questionShareDesc() + detail.getLink()));
                        }
                    }
                }, shareResultListener());
    }

    private void shareQuestionTo(String platform) {
        showLoadingDialog(getString(R.string.sharing));
        QuestionDetailEntity.DetailBean detail = questionEntity.getDetail();
        ShareHelper.shareUrl(this, platform, detail.getTitle(), questionShareDesc(), detail.getLink(), null, shareResultListener());
    }

    private void showQuestionPoster() {
        ShareHelper.showShareDsvPosterDialog(this, new ShareHelper.OnSharePosterViewListener() {
            // Lets the share helper ask which poster to share. It holds the first card returned
            // and stays null until cards arrive.
            private String selectedImage;

            @Override
            public void initStubPoster(View view) {
                if (view == null) {
                    return;
                }
                RecyclerView posters = view.findViewById(R.id.dsv_poster);
                View progress = view.findViewById(R.id.progress_loading);
                progress.setVisibility(View.VISIBLE);
                // Cards load asynchronously and the spinner hides when they arrive; an empty
                // result leaves the poster list without an adapter.
                getPresenter().loadShareCard(questionId, list -> {
                    progress.setVisibility(View.GONE);
                    if (!ListUtils.isEmpty(list)) {
                        selectedImage = list.get(0);
                        // The adapter binds itself to the posters list and also receives the
                        // question type.
                        new QuesPostersAdapter(posters, list, questionEntity.getDetail().getQuestionType());
                    }
                });
            }

            @Override
            public String getSelectedImage() {
                return selectedImage;
            }
        }, null, shareResultListener());
    }

    /**
     * 分享回答（语音回答由适配器拦截）
     */
    public void shareAnswer(AnswerCommentListBean answer) {
        // An answer without share info cannot be shared, so the user is asked to retry.
        if (answer == null || answer.getShare() == null) {
            showToast(getString(R.string.toast_share_info_empty_please_retry));
            return;
        }
        ShareHelper.shareLinkAndOperationDialog(this, answer.getShare().getShareUrl(), answer.getShare().getShareImg(),
                answer.getShare().getShareTitle(), answer.getShare().getShareDes(), null, shareResultListener());
    }

    // ---------------------------------------------------------------- answers (called by AnswerCommentAdapter)

    public void favoriteAnswer(AnswerCommentListBean answer, AnswerCommentAdapter.ContentViewHolder holder) {
        // Login is checked here, and the presenter gets the row's holder along with the answer.
        if (PmAppUtils.checkLogin(getContext())) {
            getPresenter().favoriteComment(answer, holder);
        }
    }

    public void cancelFavoriteAnswer(AnswerCommentListBean answer, AnswerCommentAdapter.ContentViewHolder holder) {
        if (PmAppUtils.checkLogin(getContext())) {
            getPresenter().unfavoriteComment(answer, holder);
        }
    }

    public void recommendAnswer(int answerId) {
        getPresenter().recommendAnswer(answerId);
    }

    /**
     * The author name fills the placeholder in the confirmation text, and only a confirm sends the
     * choice to the presenter.
     */
    private void showChooseBestDialog(int quesId, int answerId, String name) {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
                String.format(getString(R.string.dialog_choose_best_answer_tips), name),
                getString(R.string.dialog_cancel), getString(R.string.dialog_confirm),
                confirmed -> {
                    if (confirmed) {
                        getPresenter().chooseBestAnswer2(quesId, answerId);
                    }
                });
    }

    /**
     * With showDialog false the call only fetches answer report reasons into the cache. With true
     * it shows the dialog, fetching first if needed.
     */
    public void reportAnswer(boolean showDialog, int answerId) {
        if (ListUtils.isEmpty(answerReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ANSWER, (data, toast) -> {
                answerReportTypes = data;
                if (showDialog) {
                    showReportDialogOrWarn(Type.REPORT_MODULE.ANSWER, answerId, data, toast);
                }
            });
        } else if (showDialog) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER, answerId, answerReportTypes);
        }
    }

    /**
     * Same rule as reportAnswer, for reply report reasons.
     */
    public void reportReply(boolean showDialog, int replyId) {
        if (ListUtils.isEmpty(replyReportTypes)) {
            ReportHelper.getReportTypes(Type.REPORT_MODULE.ANSWER_REPLY, (data, toast) -> {
                replyReportTypes = data;
                if (showDialog) {
                    showReportDialogOrWarn(Type.REPORT_MODULE.ANSWER_REPLY, replyId, data, toast);
                }
            });
        } else if (showDialog) {
            ReportHelper.showReportDialog(this, Type.REPORT_MODULE.ANSWER_REPLY, replyId, replyReportTypes);
        }
    }

    public void deleteReply(int replyId) {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null, getString(R.string.dialog_sure_delete_it),
                confirmed -> {
                    if (confirmed) {
                        // questionId is held as a string and parsed to an int here; a successful
                        // delete comes back through onReplyDeleted.
                        getPresenter().deleteReply(Integer.parseInt(questionId), replyId);
                    }
                });
    }

    /**
     * 回复列表弹窗（分页加载）
     */
    public void showReplyList(AnswerCommentListBean answer) {
        // Views are bound in bindReplyDialog. Add-reply opens the input aimed at the answer's
        // author, with no reply id.
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, popupView) -> bindReplyDialog(holder, answer))
                .addOnClickListener(R.id.itv_close, R.id.civ_my_avatar, R.id.tv_add_reply)
                .setOnViewClickListener((holder, view, popupView) -> {
                    if (view.getId() == R.id.itv_close) {
                        popupView.dismiss();
                    } else if (view.getId() == R.id.tv_add_reply) {
                        showReplyInput(answer.getQuestionId(), String.valueOf(answer.getId()), null, null, answer.getUname());
                    }
                })
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Clearing these makes onAddNewReply, onReplyDeleted and showReplies skip
                        // the list once the popup is gone.
                        replyAdapter = null;
                        replyRefreshLayout = null;
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_answer_reply_list))
                .show();
    }

    private void bindReplyDialog(BindViewHolder holder, AnswerCommentListBean answer) {
        CircleImageView myAvatar = holder.getView(R.id.civ_my_avatar);
        // Logged-out users see the default avatar.
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            ImageLoaderUtils.loadImage(PmCacheHelper.getInstance().getUserInfo().getAvartar(), myAvatar, R.drawable.ic_default_avatar);
        } else {
            myAvatar.setImageResource(R.drawable.ic_default_avatar);
        }
        replyRefreshLayout = holder.getView(R.id.refresh_layout);
        RecyclerView rvList = holder.getView(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(),
                R.drawable.divider_line_border_medium_left53_right14), LinearLayoutManager.VERTICAL));
        replyAdapter = new QuesAnswerReplyAdapter(rvList);
        replyRefreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh restarts at page 1. Load-more advances first, and showReplies steps back
        // when canLoadMore comes back false.
        replyRefreshLayout.setOnRefreshListener(layout -> {
            replyPage = 1;
            getPresenter().loadReplyList(answer.getId(), replyPage);
        });
        replyRefreshLayout.setOnLoadMoreListener(layout -> {
            replyPage++;
            getPresenter().loadReplyList(answer.getId(), replyPage);
        });
        replyAdapter.setOnItemChildClickListener(new ChildClickListener<QuesAnswerReplyAdapter, ReplyListBean>() {
            @Override
            protected void handleItemChildClick(QuesAnswerReplyAdapter adapter, View view, int id, int position, ReplyListBean data) {
                // Profile taps work without login; delete and reply need it.
                if (id == R.id.civ_reply_avatar || id == R.id.tv_reply_name1) {
                    openUserProfile(data.getUid());
                } else if (id == R.id.tv_reply_name2) {
                    openUserProfile(data.getReply2Uid());
                } else if (PmAppUtils.checkLogin(getContext())) {
                    if (id == R.id.tv_delete) {
                        deleteReply(data.getId());
                    } else if (id == R.id.tv_go_reply) {
                        // Replying to a reply passes that reply's uid and id, so cacheKey becomes
                        // the reply id.
                        showReplyInput(answer.getQuestionId(), String.valueOf(answer.getId()), String.valueOf(data.getUid()),
                                String.valueOf(data.getId()), data.getUName());
                    }
                }
            }
        });
        replyAdapter.setOnItemLongClickListener(new ItemLongClickListener<QuesAnswerReplyAdapter, ReplyListBean>() {
            @Override
            protected boolean handleItemLongClick(QuesAnswerReplyAdapter adapter, View view, int position, ReplyListBean data) {
                showReplyOperations(data);
                return true;
            }
        });
        // Binding requests the first page straight away.
        replyPage = 1;
        getPresenter().loadReplyList(answer.getId(), replyPage);
    }

    private void showReplyOperations(ReplyListBean reply) {
        List<String> operations = new ArrayList<>();
        operations.add(getString(R.string.copy));
        // Report is offered only for other users' replies.
        if (PmCacheHelper.getInstance().getUserUid() != reply.getUid()) {
            operations.add(getString(R.string.report));
        }
        new PmDialog.Builder(this).showBottomOperationDialog(operations, (operation, position) -> {
            if (getString(R.string.copy).equals(operation)) {
                // An empty reply copies nothing and shows no toast.
                if (!TextUtils.isEmpty(reply.getReply())) {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    clipboard.setPrimaryClip(ClipData.newPlainText(null, reply.getReply()));
                    ToastUtils.showShort(getString(R.string.toast_content_copied_to_the_clipboard));
                }
            } else if (PmAppUtils.checkLogin(getContext())) {
                reportReply(true, reply.getId());
            }
        });
    }

    /**
     * 回复输入框；未发送的内容按回复对象缓存
     */
    public void showReplyInput(int quesId, String commentId, String replyUid, String replyId, String replyName) {
        if (!PmAppUtils.checkLogin(getApplicationContext())) {
            return;
        }
        // A config state of 2 blocks replying.
        if (CommonConfigCheckHelper.getInstance().getReplyAnswerState() == 2) {
            showIconToastWarning(getString(R.string.toast_config_ban));
            return;
        }
        // For example, replying to reply 7 under answer 42 keys the draft as "7", and replying to
        // answer 42 directly keys it as "42".
        cacheKey = !TextUtils.isEmpty(replyId) ? replyId : commentId;
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .setOnBindViewListener((holder, popupView) -> bindReplyInput(holder, replyName, replyId))
                .addOnClickListener(R.id.tv_send)
                .setOnViewClickListener((holder, view, popupView) -> {
                    String content = replyEditText.getText().toString();
                    // Whitespace-only text is refused, and a send in progress refuses a second
                    // one.
                    if (TextUtils.isEmpty(content.trim())) {
                        showIconToastWarning("请输入回复内容");
                    } else if (submitting) {
                        ToastUtils.showShort(R.string.toast_comment_publishing);
                    } else {
                        submitting = true;
                        sendButton.setEnabled(false);
                        // The popup closes at once, and its dismiss callback caches the text still
                        // in the box; setInputEnabled(true) later clears both the box and that
                        // draft.
                        getPresenter().replyToAnswer(quesId, commentId, replyUid, replyId, replyName, content);
                        popupView.dismiss();
                    }
                })
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        // Non-empty text is stored as the draft for cacheKey, and empty text
                        // removes it.
                        if (!TextUtils.isEmpty(replyEditText.getText().toString())) {
                            inputCache.put(cacheKey, replyEditText.getText().toString());
                        } else {
                            inputCache.remove(cacheKey);
                        }
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_input_comment))
                .show();
    }

    private void bindReplyInput(BindViewHolder holder, String replyName, String replyId) {
        sendButton = holder.getView(R.id.tv_send);
        replyEditText = holder.getView(R.id.et_input);
        TextView inputCount = holder.getView(R.id.tv_input_count);
        replyEditText.setHint(getString(R.string.toast_what_do_you_think));
        // A name shows the reply target, and without a reply id the target is the answer itself,
        // so the name gets the author suffix.
        if (!TextUtils.isEmpty(replyName)) {
            ((TextView) holder.getView(R.id.tv_type)).setText("回复");
            ((TextView) holder.getView(R.id.tv_obj)).setText(TextUtils.isEmpty(replyId) ? replyName + "(答主)" : replyName);
            holder.getView(R.id.lly_obj).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.lly_obj).setVisibility(View.GONE);
        }
        replyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter skips spaces and newlines; for example, "a b\nc" shows 3/300.
                inputCount.setText(s.toString().replace(" ", "").replace("\n", "").length() + "/300");
            }
        });
        // Restores the draft for the current target and puts the cursor at its end.
        String cached = inputCache.get(cacheKey);
        if (cached != null) {
            replyEditText.setText(cached);
            replyEditText.setSelection(replyEditText.length());
        }
    }

    // ---------------------------------------------------------------- push guide

    /**
     * -1 系统通知未开启，0 问题推送关闭，1 开启
     */
    private int getPushSwitchState() {
        if (!NotificationHelper.isNotificationEnabled(getApplicationContext())) {
            return -1;
        }
        // With no stored push config, the question push counts as on (1).
        return PmCacheHelper.getInstance().getPushSwitchLastConfig() == null ? 1 : pushTypeSixState();
    }

    private int pushTypeSixState() {
        List<com.zenlavex.common.entity.push.PushSwitchConfigEntity.PushSwitchBean> switches =
                PmCacheHelper.getInstance().getPushSwitchLastConfig().getPushSwitch();
        if (switches != null) {
            for (com.zenlavex.common.entity.push.PushSwitchConfigEntity.PushSwitchBean bean : switches) {
                if (bean.getPushType() == Keys.PushType.FAVORITE_QUE_GET_ANS) {
                    // A stored value of 0 maps to state 1 and any other value to 0, and a missing
                    // entry for this type counts as 1.
                    return bean.getPushValue() == 0 ? 1 : 0;
                }
            }
        }
        return 1;
    }

    private void showPushGuideDialog(int state) {
        List<String> operations = new ArrayList<>();
        operations.add(getString(R.string.dialog_operation_open_push));
        operations.add(getString(R.string.dialog_operation_don_not_remind_again));
        operations.add(getString(R.string.dialog_close));
        new PmDialog.Builder(getContext()).showCenterOperationDialog(getString(R.string.dialog_open_push_tips_follow_que_get_ans),
                operations, (operation, position) -> {
                    // The first option passes false and opens push management when system
                    // notifications are off; otherwise it passes true and stays on the page.
                    if (position == 0) {
                        if (state == -1) {
                            getPresenter().setPushGuideEnabled(false);
                            RouterHelper.getInstance().navigate("/User/PushManage");
                        } else {
                            getPresenter().setPushGuideEnabled(true);
                        }
                    } else if (position == 1) {
                        // The second option stops the guide for good, and close does nothing.
                        PmCacheHelper.getInstance().updateStopShowPushGuideDialogFollowQueGetAns(true);
                    }
                });
        // The show time is saved as soon as the dialog opens, whatever the user picks.
        PmCacheHelper.getInstance().updatePushGuideDialogFollowQueGetAnsLastTime(System.currentTimeMillis());
    }

    // ---------------------------------------------------------------- lifecycle

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareHelper.UMShareActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 从推送进入时，返回先回到首页
        if (keyCode == KeyEvent.KEYCODE_BACK && "fromPush".equals(from)) {
            // The main screen opens, then the default back handling still runs and closes this
            // page.
            RouterHelper.getInstance().navigate("/APP/Main");
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases RichText resources tied to this activity and ends any audio still playing.
        RichText.clear(this);
        PlayAudioUtils.getInstance().playEndOrFail(true);
    }
}
