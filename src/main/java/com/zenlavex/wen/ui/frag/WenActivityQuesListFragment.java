/*
 * Shows the questions asked under one activity topic as a paged list that can be refreshed and
 * extended. After the base setup, onViewCreated wires row taps and event-bus listeners. getData
 * picks the page and asks the presenter, which answers through showQuestionList to replace or
 * append rows and to close the refresh or load-more state. A delete goes from a confirm dialog to
 * the presenter's deleteQuestion, and the presenter reports back through onQuestionDeleted with
 * the same position. A guest reply event reloads the list, and a new fan question event inserts
 * that question at the top.
 */
package com.zenlavex.wen.ui.frag;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.listener.ChildClickListener;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.question.ActivityAskQuesListEntity;
import com.zenlavex.common.event.question.AddNewFansQuesEvent;
import com.zenlavex.common.event.question.NewGuestReplyEvent;
import com.zenlavex.common.helper.CommonConfigCheckHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.adapter.WenActivityQuesListAdapter;
import com.zenlavex.wen.ui.contract.WenActivityQuesListFragContract;

import java.util.List;

/**
 * @description 问答活动提问列表
 */
public class WenActivityQuesListFragment extends BaseBindingListFragment<WenActivityQuesListFragContract.Presenter,
    CommonRefreshListBinding,
    ActivityAskQuesListEntity.QuestionListBean,
    WenActivityQuesListAdapter> implements WenActivityQuesListFragContract.WenActivityQuesListView
{
    /**
     * Page last requested: it is set to 1 on refresh, goes up by one for each load-more, and steps
     * back when a load-more fails. For example, with pages 1 and 2 shown, a load-more asks for 3;
     * if that fails, pageNum returns to 2, so the next try asks for 3 again.
     */
    private int pageNum;
    /**
     * Set by setGuestMode and read by createAdapter, so an adapter built later starts with the
     * same answer-button setting.
     */
    private boolean isShowAnswerState;
    /**
     * Read from the host activity's "quesTopicId" string extra; it stays null when the fragment
     * has no activity.
     */
    String topicId;

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    private void initView() {
        if (getSmartRefreshLayout() != null) getSmartRefreshLayout().setEnableOverScrollBounce(false);
        // Both subscriptions are tied to this fragment through toObservable(this, ...): a new
        // guest reply reloads the list, and a new fan question is inserted at the top.
        EventBusHelper.getInstance().toObservable(this, NewGuestReplyEvent.class).subscribe(this::onNewGuestReply).isDisposed();
        EventBusHelper.getInstance().toObservable(this, AddNewFansQuesEvent.class).subscribe(this::onAddNewFansQues).isDisposed();

        // Child taps on a row are routed by view id: the avatar opens the asker's profile, the
        // answer button opens the answer editor, and the delete button asks for confirmation.
        setOnItemChildClickListener(new ChildClickListener<WenActivityQuesListAdapter, ActivityAskQuesListEntity.QuestionListBean>() {
            @Override
            protected void handleItemChildClick(WenActivityQuesListAdapter adapter, View view, int viewId, int position,
                ActivityAskQuesListEntity.QuestionListBean item) {
                if (viewId == R.id.civ_fans_avatar) {
                    // A uid of 0 gives no profile to open, so the tap is ignored.
                    if (item.getUid() != 0) {
                        EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),
                            "wen::activity_detail@list_questioner");
                        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", item.getUid());
                    }
                } else if (viewId == R.id.tv_answer) {
                    // The answer state comes from the shared config; only the value 2 blocks
                    // answering, and it shows a warning instead of navigating.
                    int questionAnswerState = CommonConfigCheckHelper.getInstance().getQuestionAnswerState();
                    // 2：回答功能被禁用
                    if (questionAnswerState == 2) {
                        showIconToastWarning(getString(R.string.toast_config_ban));
                        return;
                    }
                    // The question id goes as a string, and isExistImg is true when the title
                    // holds "<img src" markup.
                    RouterHelper.getInstance().navigate("/Wen/ActivityPublishAnswer",
                        "questionId", String.valueOf(item.getId()), "name", item.getUName(),
                        "title", item.getTitle(),
                        "isExistImg", item.getTitle().contains("<img src"));
                } else if (viewId == R.id.tv_delete) {
                    // Nothing is deleted unless the user confirms; the row position is passed
                    // along so onQuestionDeleted can remove that exact row.
                    new PmDialog.Builder(getContext())
                        .showTipsConfirmDialog(
                            "\u786e\u8ba4\u5220\u9664\u5417\uff1f", "\u5220\u9664\u540e\u5c06\u4e0d\u53ef\u6062\u590d\uff0c\u786e\u5b9a\u5220\u9664\u5417\uff1f", isDelete -> {
                                if (isDelete) {
                                    getPresenter().deleteQuestion(item.getId(), position);
                                }
                            });
                }
            }
        });
    }

    @Override
    protected WenActivityQuesListFragContract.Presenter createPresenter() {
        return new WenActivityQuesListFragContract.Presenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() != null) {
            topicId = getActivity().getIntent().getStringExtra("quesTopicId");
        }
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    @Override
    protected void getData() {
        // mIsLoadMore comes from the base list fragment and tells this call whether it is a
        // refresh or a load-more.
        if (mIsLoadMore) {
            pageNum++;
        } else {
            pageNum = 1;
        }
        getPresenter().loadFansAskQuestions(topicId, pageNum);
    }

    @Override
    public void showQuestionList(List<ActivityAskQuesListEntity.QuestionListBean> list, boolean isSuccess) {
        if (isSuccess) {
            // Any successful response clears the base class's first-load flag, whether it came
            // from a refresh or a load-more.
            mIsFirstLoad = false;
            if (mIsLoadMore) {
                // On a load-more, a null or empty page means there is no more data, so the list is
                // marked as ended instead of only closing the footer.
                if (list != null && list.size() > 0) {
                    getAdapter().addData(list);
                    finishLoadMore();
                } else {
                    markListDataEnd();
                }
            } else {
                // A refresh replaces all rows, even with an empty or null list, and in that case
                // the empty view is shown on top.
                getAdapter().setNewData(list);
                if (ListUtils.isEmpty(list)) {
                    // 展示为空
                    showEmptyView(R.drawable.empty_sofa, getString(R.string.status_empty_special_no_question), null);
                }
                finishRefresh();
            }
        } else {
            // A failed load-more steps the page back and closes the footer; a failed refresh
            // also shows the empty view.
            if (mIsLoadMore) {
                pageNum--;
                finishLoadMore(false);
            } else {
                finishRefresh(false);
                // 加载失败 展示为空
                showEmptyView(R.drawable.empty_sofa, getString(R.string.status_empty_special_no_question), null);
            }
        }
    }

    @Override
    public void onQuestionDeleted(int index) {
        // Removes the row at the position that the delete tap sent to the presenter.
        getAdapter().remove(index);
    }

    @Override
    public void setGuestMode(boolean isShowAnswerState) {
        // The field keeps the value for adapters created later, while the current adapter is
        // updated at once.
        this.isShowAnswerState = isShowAnswerState;
        getAdapter().setShowAnswer(isShowAnswerState);
    }

    private void onNewGuestReply(NewGuestReplyEvent event) throws Exception {
        // Reloading is handed to the base class's retryLoad, so new replies show up in a fresh
        // first page.
        retryLoad();
    }

    private void onAddNewFansQues(AddNewFansQuesEvent event) throws Exception {
        // The content view is shown first, so the list becomes visible again if the empty view was
        // up.
        showContent();
        getAdapter().addData(0, event.getNewFansQues());
        // The rows below move down one place, so their numbers are bound again
        getAdapter().notifyItemRangeChanged(1, getAdapter().getData().size() - 1);
        // Scrolls back to the top so the question just inserted at index 0 is in view.
        mRvList.scrollToPosition(0);
    }

    @Override
    protected WenActivityQuesListAdapter createAdapter() {
        return new WenActivityQuesListAdapter(mRvList, isShowAnswerState);
    }
}
