/*
 * Shows a course's details and a load-more list of its evaluations, acting as the view for the
 * intro presenter. onViewCreated reads courseId from the host intent, builds the list and adapter,
 * then requests the course, which in turn requests evaluation page 1. page holds the last
 * requested page: load-more increments it before asking, and a failed later page decrements it.
 * totalCount from the first page decides when the list is complete and the footer gives way to the
 * end-of-list tip.
 */
package com.zenlavex.course.ui.special;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.NumberFormatUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.FragSpecialCourseIntroBinding;
import com.zenlavex.course.ui.adapter.SpecialCourseCommentAdapter;

import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SpecialCourseIntroFragment extends BaseBindingFragment<SpecialCourseIntroContract.Presenter, FragSpecialCourseIntroBinding> implements SpecialCourseIntroContract.IntroView {
    private SpecialCourseCommentAdapter commentAdapter;
    /**
     * -1 when the intent extra is missing and 0 when there is no activity; load-more only runs
     * above zero.
     */
    private int courseId;
    /**
     * Page 1 means results replace the list; higher pages append.
     */
    private int page = 1;
    /**
     * Reported with the first page; 0 switches off the end-of-list check.
     */
    private int totalCount;

    public void loadData(boolean refresh) {
        getPresenter().loadCourseInfo(courseId, refresh);
    }

    @Override
    public void retryLoad() {
        // Back to page 1 so the next evaluations result replaces the list; the course request
        // chains that first page.
        page = 1;
        loadData(true);
    }

    private void initView() {
        getBinding().layoutIntro.webCourseDes.initConfigs();
        getBinding().rcyComment.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().rcyComment.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(getContext(), R.drawable.divider_line_border_medium_left53_right14), DividerItemDecoration.VERTICAL_LIST));
        commentAdapter = new SpecialCourseCommentAdapter(getBinding().rcyComment);
        getBinding().refreshComment.setOnLoadMoreListener(this::onLoadMore);
    }

    private void onLoadMore(RefreshLayout refreshLayout) {
        if (courseId > 0) {
            // Incremented before the request so showEvaluations can tell a later page from the
            // first.
            page++;
            getPresenter().loadEvaluations(courseId, page);
        }
    }

    private void showNoMoreData() {
        if (getBinding() != null) {
            // REFRESH_FOOTER_NOTHING is static on ClassicsFooter, so this text applies to every
            // such footer in the process.
            ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
            getBinding().refreshComment.finishLoadMoreWithNoMoreData();
            // The footer collapses to zero height and tvFootTips stands in as the end-of-list
            // message.
            getBinding().refreshComment.setFooterHeight(0.0F);
            getBinding().tvFootTips.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEvaluationTotal(int total) {
        this.totalCount = total;
    }

    @Override
    public void showEvaluations(boolean isSuccess, List<CourseEvaluationsEntity.RecordsBean> evaluations, String error) {
        if (isSuccess) {
            if (!ListUtils.isEmpty(evaluations)) {
                if (page <= 1) {
                    getBinding().refreshComment.setVisibility(View.VISIBLE);
                    commentAdapter.setNewData(evaluations);
                    getBinding().refreshComment.finishRefresh();
                } else {
                    commentAdapter.addData(evaluations);
                    getBinding().refreshComment.finishLoadMore();
                }
                // Example: a total of 45 with pages of 20 gives 20, 40, then 45 items, so the
                // third page ends the list. showNoMoreData runs 100 ms after the finish call above
                // and rechecks that the binding still exists.
                if (totalCount > 0 && commentAdapter.getData().size() >= totalCount) {
                    getBinding().rcyComment.postDelayed(this::showNoMoreData, 100);
                }
            } else {
                // An empty first page shows the empty-state image and text; an empty later page
                // ends loading the same way showNoMoreData does.
                if (page <= 1) {
                    getBinding().ivErrorState.setImageResource(R.drawable.load_empty);
                    getBinding().tvErrorTips.setText("暂无评论");
                    getBinding().llyCommentError.setVisibility(View.VISIBLE);
                    getBinding().tvFootTips.setVisibility(View.GONE);
                } else {
                    if (getBinding() != null) {
                        ClassicsFooter.REFRESH_FOOTER_NOTHING = getString(R.string.load_footer_nothing);
                        getBinding().refreshComment.finishLoadMoreWithNoMoreData();
                        getBinding().refreshComment.setFooterHeight(0.0F);
                        getBinding().tvFootTips.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            if (page <= 1) {
                getBinding().ivErrorState.setImageResource(R.drawable.load_fail);
                getBinding().tvErrorTips.setText(TextUtils.isEmpty(error) ? getString(R.string.request_data_fail) : error);
                getBinding().llyCommentError.setVisibility(View.VISIBLE);
                getBinding().refreshComment.finishRefresh(false);
                getBinding().tvFootTips.setVisibility(View.GONE);
            } else {
                // Loaded items stay, a toast appears, and page steps back, so a failed page 3
                // leaves page at 2 and the next load-more asks for page 3 again.
                showIconToastError(TextUtils.isEmpty(error) ? getString(R.string.request_data_fail) : error);
                getBinding().refreshComment.finishLoadMore(false);
                page--;
            }
        }
    }

    @Override
    public void showCourseInfo(SpecialCourseLearningEntity entity, boolean isSuccess) {
        // Content is shown whatever the flags say; the binding below needs a successful, non-null
        // entity.
        showContent();
        if (isSuccess && entity != null) {
            if (getActivity() instanceof SpecialCourseLearningActivity) {
                ((SpecialCourseLearningActivity) getActivity()).showCourse(entity);
            }
            // An average of zero or less is shown as 5.0.
            getBinding().tvCourseScore.setText(String.format("评分 %s分", entity.getAverageScore() > 0 ? entity.getAverageScore() : 5.0d));
            bindCourse(entity.getCourse());
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
        }
        initView();
        // initView runs first so the adapter exists before any evaluations arrive.
        if (getPresenter() != null) {
            page = 1;
            loadData(true);
        }
    }

    private void bindCourse(CourseBean entity) {
        if (entity != null) {
            getBinding().tvCourseTitle.setText(entity.getName());
            // Levels 1 to 3 map to fixed difficulty labels; any other level leaves the label as it
            // was.
            if (1 == entity.getLevel()) {
                getBinding().tvCourseDifficulty.setText("难度 初级");
            } else if (2 == entity.getLevel()) {
                getBinding().tvCourseDifficulty.setText("难度 中级");
            } else if (3 == entity.getLevel()) {
                getBinding().tvCourseDifficulty.setText("难度 高级");
            }
            getBinding().tvLearnedNumber.setText(String.format("%d人已学", entity.getDummyStudyUserCount()));
            getBinding().tvCourseGuide.setText(entity.getIntroduce());
            ImageLoaderUtils.loadImage(entity.getTutorAvatar(), getBinding().layoutIntro.civTeacherImg, R.drawable.ic_default_avatar);
            getBinding().layoutIntro.tvTeacherName.setText(entity.getTutorName());
            getBinding().layoutIntro.tvTeacherTag.setText(entity.getTutorTitle());
            getBinding().layoutIntro.tvTeacherDes.setText(entity.getTutorDescription());
            if (getBinding() != null && !TextUtils.isEmpty(entity.getDescription())) {
                String description = entity.getDescription();
                // Every <img tag gets an inline max width, so <img src=a> becomes <img
                // style=max-width:100% src=a> and images fit the web view.
                description = description.replace("<img", "<img style=max-width:100%");
                getBinding().layoutIntro.webCourseDes.loadDataOrUrl(description);
            }
            // Set only for a positive total score, from the total score, the user count and the
            // 0.0 pattern.
            if (entity.getGradeTotalScore() > 0) {
                getBinding().tvEvaluationScore.setText("课程评价(" + NumberFormatUtils.divisionToFloat(entity.getGradeTotalScore(), entity.getGradeTotalUser(), "0.0") + ")");
            }
        }
    }

    @Override
    protected SpecialCourseIntroContract.Presenter createPresenter() {
        return new SpecialCourseIntroContract.Presenter(this);
    }

    @Override
    public FragSpecialCourseIntroBinding initViewBinding() {
        return FragSpecialCourseIntroBinding.inflate(getLayoutInflater());
    }
}
