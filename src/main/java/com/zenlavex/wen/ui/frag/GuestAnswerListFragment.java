/*
 * Shows the guest answers for one topic as a list that loads more pages as the user scrolls, using
 * the creation time of the last loaded answer as the cursor for the next page. getData sends the
 * topic id and cursor to the presenter, which replies through showReplyList; mIsLoadMore decides
 * whether the result replaces the list or is appended to it. A NewGuestReplyEvent resets to the
 * first page and reloads. Row taps open user profiles, show the question description in a bottom
 * sheet, like an answer (the presenter then calls onPraiseSuccess to redraw that row) or open the
 * answer editor. A scroll that comes to rest at the top posts RecycleViewTopEvent.
 */
package com.zenlavex.wen.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.question.GuestReplyListEntity;
import com.zenlavex.common.event.RecycleViewTopEvent;
import com.zenlavex.common.event.question.NewGuestReplyEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.common.widget.xpopup.core.MyBottomPopupView;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.adapter.GuestAnswerListAdapter;
import com.zenlavex.wen.ui.contract.GuestAnswerListFragContract;

import java.util.List;

public class GuestAnswerListFragment extends BaseBindingListFragment<GuestAnswerListFragContract.Presenter, CommonRefreshListBinding, GuestReplyListEntity.AnswerListBean, GuestAnswerListAdapter> implements GuestAnswerListFragContract.GuestAnswerView {

    /**
     * Read from the activity intent extra "quesTopicId" in onViewCreated and passed to both
     * loadGuestReplies and praiseAnswer; it stays null if the extra is missing.
     */
    private String topicId;

    /**
     * Clearing mIsLoadMore makes getData use the current time as the cursor and makes
     * showReplyList replace the rows instead of appending, so the new reply appears in a fresh
     * first page.
     */
    private void onNewGuestReply(NewGuestReplyEvent event) throws Exception {
        mIsLoadMore = false;
        getData();
    }

    /**
     * The sheet is destroyed on dismiss, so each tap builds a new one; tv_close is the only view
     * registered for clicks, and it just dismisses.
     */
    private void showQuestionDesDialog(String title, String desc) {
        new PmDialog.Builder(getContext())
                .isDestroyOnDismiss(true)
                .setOnBindViewListener((holder, view) -> {
                    TextView tvQuestionTitle = holder.getView(R.id.tv_question_title);
                    TextView tvQuestionDes = holder.getView(R.id.tv_question_des);
                    tvQuestionTitle.setText(title);
                    tvQuestionDes.setText(desc);
                })
                .addOnClickListener(R.id.tv_close)
                .setOnViewClickListener((holder, view, popView) -> {
                    if (view.getId() == R.id.tv_close) {
                        popView.dismiss();
                    }
                })
                .asCustom(new MyBottomPopupView(getContext(), R.layout.dialog_activity_ques_desc))
                .show();
    }

    @Override
    public void showReplyList(List<GuestReplyListEntity.AnswerListBean> replyList, boolean isSuccess) {
        // The pair isSuccess and mIsLoadMore selects one of four outcomes; every outcome clears
        // the refresh or load-more indicator, or marks the end of the data.
        if (isSuccess) {
            mIsFirstLoad = false;
            if (mIsLoadMore) {
                // A null or empty page while loading more means nothing is left, so the list is
                // marked as ended rather than just finishing the load.
                if (replyList != null && replyList.size() > 0) {
                    getAdapter().addData(replyList);
                    finishLoadMore();
                } else {
                    markListDataEnd();
                }
            } else {
                // A first load or reload replaces all rows; an empty result also shows the sofa
                // empty view, and the refresh indicator is still finished.
                getAdapter().setNewData(replyList);
                if (ListUtils.isEmpty(replyList)) {
                    showEmptyView(R.drawable.empty_sofa, getString(R.string.status_empty_special_no_answer), null);
                }
                finishRefresh();
            }
        } else {
            if (mIsLoadMore) {
                finishLoadMore(false);
            } else {
                // A failed first load leaves the adapter data unchanged but still shows the empty
                // view over it.
                finishRefresh(false);
                showEmptyView(R.drawable.empty_sofa, getString(R.string.status_empty_special_no_answer), null);
            }
        }
    }

    @Override
    protected void getData() {
        // For load-more the cursor is the createTime of the last row in the adapter, so at least
        // one row must already be loaded; e.g. if the last row has createTime 1000, the presenter
        // receives 1000 as lastTime, while a first load sends System.currentTimeMillis().
        long lastTime = mIsLoadMore ? getAdapter().getData().get(getAdapter().getData().size() - 1).getCreateTime() : System.currentTimeMillis();
        getPresenter().loadGuestReplies(topicId, lastTime);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Set before super.onViewCreated so the topic id already exists when any base-class setup
        // runs.
        topicId = requireActivity().getIntent().getStringExtra("quesTopicId");
        super.onViewCreated(view, savedInstanceState);
        // With no item animator, rows redrawn by onPraiseSuccess update in place without a change
        // animation.
        getRecyclerView().setItemAnimator(null);
        // The refresh layout can be absent, hence the null check before turning off the
        // over-scroll bounce.
        if (mSmartRefreshLayout != null) {
            mSmartRefreshLayout.setEnableOverScrollBounce(false);
        }

        // The subscription is bound to this fragment through toObservable(this, ...).
        EventBusHelper.getInstance().toObservable(this, NewGuestReplyEvent.class)
                .subscribe(this::onNewGuestReply).isDisposed();
        initItemChildClickListener();
    }

    private void initItemChildClickListener() {
        setOnItemChildClickListener(new ChildClickListener<GuestAnswerListAdapter, GuestReplyListEntity.AnswerListBean>() {
            @Override
            protected void handleItemChildClick(GuestAnswerListAdapter adapter, View view, int viewId, int position, GuestReplyListEntity.AnswerListBean data) {
                if (viewId == R.id.tv_questioner) {
                    // A uid of 0 means there is no questioner profile to open, so the tap does
                    // nothing; the avatar branch below follows the same rule for the answerer.
                    if (data.getQueserUID() != 0) {
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "wen::activity_detail@list_questioner");
                        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", data.getQueserUID());
                    }
                } else if (viewId == R.id.tv_question_des) {
                    showQuestionDesDialog(data.getQuestion(), data.getQuestionDesc());
                } else if (viewId == R.id.civ_guest_avatar) {
                    if (data.getAnserUID() != 0) {
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(), "wen::activity_detail@list_answerer");
                        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", data.getAnserUID());
                    }
                } else if (viewId == R.id.lly_praise) {
                    // An answer already liked only gets a warning toast; otherwise the user must
                    // be logged in, a like image dialog shows, and the row position goes to
                    // praiseAnswer so the presenter can report it back to onPraiseSuccess.
                    if (data.isHasPraise()) {
                        showIconToastWarning(getString(R.string.toast_already_liked));
                    } else {
                        if (PmAppUtils.checkLogin(getContext())) {
                            new PmDialog.Builder(getContext()).showCustomImgDialog(R.drawable.prise_dialog);
                            getPresenter().praiseAnswer(topicId, data, position);
                            UMengHelper.onEvent(getContext(), "quesSpecialDetail_click_answerLike");
                        }
                    }
                } else if (viewId == R.id.tv_answer_edit) {
                    if (PmAppUtils.checkLogin(getContext())) {
                        // A question-answer config state of 2 blocks editing with a toast; any
                        // other value opens the publish screen, with the answer id passed as
                        // "questionId" and the current answer text as "desc".
                        if (CommonConfigCheckHelper.getInstance().getQuestionAnswerState() == 2) {
                            showIconToastWarning(getString(R.string.toast_config_ban));
                        } else {
                            RouterHelper.getInstance().navigate("/Wen/AnswerPublish",
                                    "questionId", String.valueOf(data.getAnswerId()),
                                    "name", data.getUName(),
                                    "title", data.getQuestion(),
                                    "desc", data.getAnswer(),
                                    "isExistImg", false,
                                    "isUserQues", false,
                                    "isAllowAudio", 0,
                                    "hideAddPicAndAttention", true);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPraiseSuccess(int position) {
        // A range of count 1 redraws only the liked row.
        getAdapter().notifyItemRangeChanged(position, 1);
    }

    @Override
    protected void afterInitRecyclerView() {
        getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Only when scrolling stops, and only with a LinearLayoutManager, is the first
                // visible index checked; index 0 means the list is at the top.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = getRecyclerView().getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        if (((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() == 0) {
                            EventBusHelper.getInstance().post(new RecycleViewTopEvent());
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    protected GuestAnswerListAdapter createAdapter() {
        return new GuestAnswerListAdapter(mRvList);
    }

    @Override
    protected boolean isEnablePageRefresh() {
        // Pull-to-refresh is off; new pages still come through load-more, and full reloads come
        // through onNewGuestReply.
        return false;
    }

    @Override
    protected Drawable getItemDecoration() {
        return ContextCompat.getDrawable(getContext(), R.drawable.item_decoration_transparent_height8);
    }

    @Override
    protected GuestAnswerListFragContract.Presenter createPresenter() {
        return new GuestAnswerListFragContract.Presenter(this);
    }

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }
}
