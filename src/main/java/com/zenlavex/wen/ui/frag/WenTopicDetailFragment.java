/*
 * Shows one question topic: a header with its image, title, description, counts and favorite
 * button, followed by a paged list of the topic's questions. A refresh asks the presenter only for
 * the topic info, and a load-more asks for the next page of questions. The presenter answers
 * through showSubjectInfo, showSubjectQuestions, showRecommendTopics and showSubjectUnavailable.
 * When the host is a WenTopicDetailActivity, the topic info, the recommendations and the
 * unavailable state are also passed on to it. The favorite state starts from the topic info,
 * changes only on a successful favorite result, and is then posted on the event bus together with
 * topicId.
 */
package com.zenlavex.wen.ui.frag;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.basic.databinding.CommonRefreshListBinding;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.listener.ItemClickListener;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.entity.question.QaSubjectInfoEntity;
import com.zenlavex.common.entity.question.TopicQuesListEntity;
import com.zenlavex.common.entity.question.WenTopicListEntity;
import com.zenlavex.common.event.user.ChangeFavoriteQuestionTopicEvent;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.frag.BaseBindingListFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.common.widget.roundedimageview.RoundedImageView;
import com.zenlavex.wen.R;
import com.zenlavex.wen.ui.act.WenTopicDetailActivity;
import com.zenlavex.wen.ui.adapter.WenTopicQuesListAdapter;
import com.zenlavex.wen.ui.contract.WenTopicDetailContract;

import java.util.List;

/**
 * @description 问答专题详情
 */
public class WenTopicDetailFragment extends BaseBindingListFragment<WenTopicDetailContract.Presenter,
    CommonRefreshListBinding,
    TopicQuesListEntity.ListBean,
    WenTopicQuesListAdapter> implements WenTopicDetailContract.WenTopicDetailView {
    /**
     * totalCount holds the last positive total record count from the server, and topicId is the
     * "quesTopicId" int extra (0 if missing).
     */
    private int pageNum = 1, totalCount, topicId;

    /**
     * Inflated once by initHeaderView and filled in by showSubjectInfo; while it is null,
     * showSubjectInfo skips the header.
     */
    private View headerView;
    /**
     * Decides whether a tap on the favorite button unfavorites or favorites the topic. It is set
     * from the topic info and changed only by a successful onFavoriteResult.
     */
    private boolean isSubscribed;
    /**
     * Looked up from the header in showSubjectInfo; updateFavoriteState styles this view.
     */
    private TextView favoriteView;

    @Override
    public CommonRefreshListBinding initViewBinding() {
        return CommonRefreshListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected boolean isEnablePageRefresh() {
        return false;
    }

    @Override
    protected Drawable getItemDecoration() {
        return null;
    }

    private void initHeaderView() {
        // The header is inflated with no parent and then added to the adapter as a header row
        // above the questions.
        headerView = getLayoutInflater().inflate(R.layout.layout_wen_topic_detail_head, null);
        View layoutBgParent = headerView.findViewById(R.id.iv_topic_bg);
        // The background height is 220 dp plus the status bar height; for example, 660 px plus 72
        // px gives 732 px.
        layoutBgParent.getLayoutParams().height = DensityUtils.dip2px(getContext(), 220) + StatusBarUtils.getStatusBarHeight();
        DensityUtils.measureView(headerView);
        getAdapter().addHeaderView(headerView);
    }

    @Override
    protected WenTopicDetailContract.Presenter createPresenter() {
        return new WenTopicDetailContract.Presenter(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        if (getActivity() == null) return;
        // Read after the activity check and before the base setup; a missing extra gives 0.
        topicId = getActivity().getIntent().getIntExtra("quesTopicId", 0);
        super.onViewCreated(view, savedInstanceState);

        initHeaderView();

        // Tapping a question records the tracking location and an analytics event, then opens the
        // question detail with the id as a string.
        setOnItemClickListener(new ItemClickListener<WenTopicQuesListAdapter, TopicQuesListEntity.ListBean>() {
            @Override
            protected void onItemClick(WenTopicQuesListAdapter adapter, View view, int position,
                TopicQuesListEntity.ListBean item) {
                EventTrackingHelper.newInstance(getContext()).updatePageLastEventLocation(getActivity(),
                    "wen::wen_topic_detail@items");
                UMengHelper.onEvent(getContext(),"wenTopicDetail_item");
                RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(item.getId()));
            }
        });

    }

    @Override
    public void showSubjectInfo(QaSubjectInfoEntity entity) {
        // A null entity leaves both the header and the host activity unchanged.
        if (entity != null) {
            if (headerView != null) {
                ImageView layoutBgParent = headerView.findViewById(R.id.iv_topic_bg);
                RoundedImageView ivIcon = headerView.findViewById(R.id.riv_topic_img);
                TextView title = headerView.findViewById(R.id.tv_topic_title);
                TextView description = headerView.findViewById(R.id.tv_topic_des);
                TextView userCount = headerView.findViewById(R.id.tv_ques_answer_num);
                favoriteView = headerView.findViewById(R.id.tv_favorite);

                ImageLoaderUtils.loadImage(entity.getImage(), ivIcon);
                ImageLoaderUtils.loadTransformImage(entity.getImage(), layoutBgParent, 95);
                title.setText(entity.getName());
                description.setText(entity.getDescription());
                // The format has two %d slots: the question count goes in first and the comment
                // count second.
                userCount.setText(
                    String.format("%d\u4e2a\u95ee\u7b54 | %d\u4eba\u6b21\u53c2\u4e0e\u8ba8\u8bba", entity.getQuestionCount(), entity.getCommentCount()));
                isSubscribed = entity.isSubscribedQuestionTopic();
                if (favoriteView != null) {
                    updateFavoriteState();

                    // The listener is set again on each call, replacing the previous one on the
                    // same view.
                    favoriteView.setOnClickListener(this::onFavoriteClick);
                }
            }

            if (getActivity() instanceof WenTopicDetailActivity) {
                ((WenTopicDetailActivity) getActivity()).setSubjectInfo(entity);
            }
        }
    }

    @Override
    public void onFavoriteResult(boolean isSubscribed, boolean isSuccess, String msg) {
        if (isSuccess) {
            // Only a success stores the new state. The toast uses the server message if there is
            // one, or else a default text chosen by the new state.
            this.isSubscribed = isSubscribed;
            String toast;
            if (TextUtils.isEmpty(msg)) {
                if (isSubscribed) {
                    toast = getString(R.string.toast_favorite_success);
                } else {
                    toast = getString(R.string.toast_un_favorite_success);
                }
            } else {
                toast = msg;
            }
            showIconToastOk(toast);
            updateFavoriteState();

            // Posts the new state and topicId on the event bus, so listeners elsewhere can update
            // their copy.
            EventBusHelper.getInstance().post(new ChangeFavoriteQuestionTopicEvent(this.isSubscribed, topicId));
        } else {
            // Here isSubscribed is the parameter, not the field; the field is left unchanged when
            // the call fails.
            if (TextUtils.isEmpty(msg)) {
                if (isSubscribed) {
                    msg = getString(R.string.toast_favorite_fail_please_retry);
                } else {
                    msg = getString(R.string.toast_un_favorite_fail_please_retry);
                }
            }
            showIconToastError(msg);
        }
    }

    private void onFavoriteClick(View v) {
        // Nothing is sent unless checkLogin returns true.
        if (PmAppUtils.checkLogin(getContext())) {
            if (isSubscribed) {
                getPresenter().unfavoriteSubject(topicId);
            } else {
                getPresenter().favoriteSubject(topicId);
            }
        }
    }

    private void updateFavoriteState() {
        // Subscribed shows the weak-colored filled style, and not subscribed shows the "+" style
        // with the sky-blue background.
        if (isSubscribed) {
            favoriteView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_weak));
            favoriteView.setText("\u5df2\u6536\u85cf");
            favoriteView.setBackgroundResource(R.drawable.shape_lv_weak_fill2_radius12);
        } else {
            favoriteView.setTextColor(ContextCompat.getColor(getContext(), R.color.text_default));
            favoriteView.setBackgroundResource(R.drawable.shape_skyblue_strong_radius12);
            favoriteView.setText("+ \u6536\u85cf");
        }
    }

    @Override
    protected void getData() {
        // A refresh resets to page 1 and requests only the topic info. This method asks for
        // questions only on a load-more, where it increments the page.
        if (!mIsLoadMore) {
            pageNum = 1;
            getPresenter().loadSubjectInfo(topicId);
        } else {
            pageNum++;
            getPresenter().loadSubjectQuestions(topicId, pageNum);
        }
    }

    @Override
    public void showSubjectQuestions(TopicQuesListEntity listEntity, boolean isSuccess, String msg) {
        // The total is updated only by a positive count, so a response without one keeps the
        // earlier total.
        if (listEntity != null && listEntity.getTotalRecords() > 0) {
            totalCount = listEntity.getTotalRecords();
        }
        if (isSuccess) {
            List<TopicQuesListEntity.ListBean> list = listEntity != null ? listEntity.getList() : null;
            // A successful page goes to the base class's updateData, which decides how to add it
            // to the list.
            updateData(list, true);
            // The list ends once the rows reach the total; for example, with a total of 45, the
            // end is marked once 45 rows are held. The mark is posted 300 ms later on the list
            // view.
            if (totalCount > 0 && getAdapter().getData().size() >= totalCount) {
                mRvList.postDelayed(this::onLoadEnd, 300);
            }
        } else {
            // A first-page failure replaces the list with the error view; later pages show a
            // toast, step the page back and fail the load-more.
            if (pageNum <= 1) {
                String errorMsg = TextUtils.isEmpty(
                    msg) ? getString(R.string.request_data_fail) : msg;
                showErrorView(null, errorMsg);
            } else {
                String errorMsg = TextUtils.isEmpty(
                    msg) ? getString(R.string.request_data_fail) : msg;
                showIconToastError(errorMsg);
                // Example: a failed page 3 returns pageNum to 2, so the next load-more asks for
                // page 3 again.
                pageNum--;
                // Passing null with false tells the base class that this load-more failed.
                updateData(null, false);
            }
        }
    }

    private void onLoadEnd() {
        markListDataEnd();
    }

    @Override
    public void showRecommendTopics(List<WenTopicListEntity.ListBean> list) {
        // The recommended topics are shown by the host activity, and only when the host is a
        // WenTopicDetailActivity.
        if (getActivity() instanceof WenTopicDetailActivity) {
            ((WenTopicDetailActivity) getActivity()).showRecommendedTopics(list);
        }
    }

    @Override
    public void showSubjectUnavailable(String type) {
        // The unavailable type is passed to the host activity's header, and only when the host is
        // a WenTopicDetailActivity.
        if (getActivity() instanceof WenTopicDetailActivity) {
            ((WenTopicDetailActivity) getActivity()).showTopicHeader(type);
        }
    }

    @Override
    protected WenTopicQuesListAdapter createAdapter() {
        return new WenTopicQuesListAdapter(mRvList);
    }
}
