/*
 * Lets a logged-in user pick up to five interest tags from two grids and submit their ids. Tags
 * come from the cached tag config if it holds any, and otherwise from the presenter, which answers
 * through showTagList. setupTagLists turns the group with code 1 into the primary grid and the
 * group with code 2 into the secondary grid. Both click handlers share one five-tag cap and show
 * the finish button only for a middling count. The finish button sends the chosen ids to the
 * presenter, and showTagsSaved posts a success event and closes the screen.
 */
package com.zenlavex.user.ui.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.common.event.question.SaveInterestTagsSuccessEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.user.R;
import com.zenlavex.user.databinding.ActInterestSelectionBinding;
import com.zenlavex.user.ui.adapter.InterestTagsAdapter;
import com.zenlavex.user.ui.contract.InterestSelectionContract;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/User/InterestSelection")
public class InterestSelectionActivity extends BaseBindingActivity<InterestSelectionContract.Presenter, ActInterestSelectionBinding>
        implements InterestSelectionContract.InterestSelectionView {

    /**
     * Tags chosen in each grid. Their combined size is what the five-tag cap and the button
     * visibility check, and their ids are what onClick submits.
     */
    private final List<TagListEntity.ListBean.FirstListBean> selectedPrimaryTags = new ArrayList<>();
    private final List<TagListEntity.ListBean.FirstListBean> selectedSecondaryTags = new ArrayList<>();

    /**
     * Lists taken from the entity's groups with codes 1 and 2. The click handlers index them by
     * adapter position, so each must be the same list its adapter was built with.
     */
    private List<TagListEntity.ListBean.FirstListBean> primaryTags;
    private List<TagListEntity.ListBean.FirstListBean> secondaryTags;

    /**
     * Receives the save result. On success it broadcasts the saved event and finishes; on failure
     * the screen stays open with the selection kept, so pressing the button again resubmits.
     */
    @Override
    public void showTagsSaved(boolean result) {
        if (result) {
            EventBusHelper.getInstance().post(new SaveInterestTagsSuccessEvent());
            finish();
        }
    }

    /**
     * Toggles one primary tag, keeping the view's selected flag and selectedPrimaryTags in step,
     * then recomputes whether the finish button shows.
     */
    private void onPrimaryTagClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // Only a tap on an unselected tag is checked against the cap. With 5 chosen, tapping an
        // unselected tag shows the warning and returns, while tapping a selected tag falls through
        // and deselects it.
        if (!view.isSelected() && (selectedPrimaryTags.size() + selectedSecondaryTags.size()) >= 5) {
            showIconToastWarning("最多选择5个哦~");
            return;
        }
        // The flag is flipped first, so the branch below reads the new state.
        view.setSelected(!view.isSelected());
        if (!view.isSelected()) {
            selectedPrimaryTags.remove(primaryTags.get(position));
        } else if (!selectedPrimaryTags.contains(primaryTags.get(position))) {
            selectedPrimaryTags.add(primaryTags.get(position));
        }

        // 控制按钮显示
        if (selectedPrimaryTags.size() + selectedSecondaryTags.size() <= 2 || selectedPrimaryTags.size() + selectedSecondaryTags.size() >= 6) {
            // Since the cap stops the total at five, the button is visible only for three, four or
            // five chosen tags; dropping from 3 to 2 hides it again.
            getBinding().goQuesTab.setVisibility(View.GONE);
        } else {
            getBinding().goQuesTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Same flow as onPrimaryTagClick for the secondary grid, counting against the same five-tag
     * total.
     */
    private void onSecondaryTagClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (!view.isSelected() && (selectedPrimaryTags.size() + selectedSecondaryTags.size()) >= 5) {
            showIconToastWarning("最多选择5个哦~");
            return;
        }
        view.setSelected(!view.isSelected());
        if (!view.isSelected()) {
            selectedSecondaryTags.remove(secondaryTags.get(position));
        } else if (!selectedSecondaryTags.contains(secondaryTags.get(position))) {
            selectedSecondaryTags.add(secondaryTags.get(position));
        }

        // 控制按钮显示
        if (selectedPrimaryTags.size() + selectedSecondaryTags.size() <= 2 || selectedPrimaryTags.size() + selectedSecondaryTags.size() >= 6) {
            getBinding().goQuesTab.setVisibility(View.GONE);
        } else {
            getBinding().goQuesTab.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Picks the code 1 and code 2 groups from the entity and drops primary tags whose id is not
     * positive. It then builds an adapter with its click handler for each non-empty list. A null
     * entity or an empty group list leaves both grids untouched.
     */
    private void setupTagLists(TagListEntity tagInfo) {
        if (tagInfo == null || ListUtils.isEmpty(tagInfo.getList())) {
            return;
        }
        for (int i = 0; i < tagInfo.getList().size(); i++) {
            if (1 == tagInfo.getList().get(i).getCode()) {
                primaryTags = tagInfo.getList().get(i).getFirstList();
                if (ListUtils.isEmpty(primaryTags)) {
                    continue;
                }
                // 移除无效标签
                for (int j = 0; j < primaryTags.size(); j++) {
                    // The list is filtered in place, and j-- re-examines the index that now holds
                    // the following element. With ids [0, 0, 7], both zeros are removed and only 7
                    // remains.
                    if (primaryTags.get(j).getId() <= 0) {
                        primaryTags.remove(primaryTags.get(j));
                        j--;
                    }
                }
            } else if (2 == tagInfo.getList().get(i).getCode()) {
                // Secondary tags are kept as they are, without the id filter.
                secondaryTags = tagInfo.getList().get(i).getFirstList();
            }
        }

        if (!ListUtils.isEmpty(primaryTags)) {
            // The primary adapter works over industryFieldList and the secondary adapter over
            // professionalList; each gets the handler for its own list.
            InterestTagsAdapter primaryAdapter = new InterestTagsAdapter(getBinding().industryFieldList, primaryTags);
            primaryAdapter.setOnItemClickListener(InterestSelectionActivity.this::onPrimaryTagClick);
        }

        if (!ListUtils.isEmpty(secondaryTags)) {
            InterestTagsAdapter secondaryAdapter = new InterestTagsAdapter(getBinding().professionalList, secondaryTags);
            secondaryAdapter.setOnItemClickListener(InterestSelectionActivity.this::onSecondaryTagClick);
        }
    }

    /**
     * Answer to the presenter's loadTagList. The groups are read here only to check whether either
     * list has entries. If both are empty it shows an error toast; otherwise setupTagLists builds
     * the grids.
     */
    @Override
    public void showTagList(TagListEntity tags) {
        for (int i = 0; i < tags.getList().size(); i++) {
            if (1 == tags.getList().get(i).getCode()) {
                primaryTags = tags.getList().get(i).getFirstList();
            } else if (2 == tags.getList().get(i).getCode()) {
                secondaryTags = tags.getList().get(i).getFirstList();
            }
        }
        if (ListUtils.isEmpty(primaryTags) && ListUtils.isEmpty(secondaryTags)) {
            showIconToastError(getString(R.string.request_data_empty));
        } else {
            setupTagLists(tags);
        }
    }

    /**
     * Skip records an analytics event and closes without saving. Finish collects primary ids, then
     * secondary ids, in selection order and passes them to the presenter; the outcome comes back
     * through showTagsSaved.
     */
    @Override
    public void onClick(View v) {
        if (R.id.tv_skip == v.getId()) {
            UMengHelper.onEvent(getContext(), "interestSelection_click_skip");
            finish();
        } else if (R.id.tv_go_ques_tab == v.getId()) {
            List<Integer> tagIds = new ArrayList<>();
            for (int i = 0; i < selectedPrimaryTags.size(); i++) {
                tagIds.add(selectedPrimaryTags.get(i).getId());
            }
            for (int i = 0; i < selectedSecondaryTags.size(); i++) {
                tagIds.add(selectedSecondaryTags.get(i).getId());
            }
            // No minimum count is checked here; it is enforced only through the button visibility
            // set in the click handlers.
            getPresenter().saveUserTags(tagIds);
        }
    }

    /**
     * Closes at once when no user is logged in, before any view setup, tracking or loading.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!PmAppUtils.checkLogin(getApplicationContext())) {
            finish();
            return;
        }
        EventTrackingHelper.newInstance(getContext()).addEvent(this, "view", "interest_selection", "user::interest_selection");
        // The "fromMain" extra selects the entry-flow button labels; any other launch, including
        // one without the extra, gets the complete and close labels.
        if (getIntent() != null && "fromMain".equals(getIntent().getStringExtra("from"))) {
            getBinding().goQuesTab.setText("进入天天问");
            getBinding().skipButton.setText("跳过");
        } else {
            getBinding().skipButton.setText("关闭");
            getBinding().goQuesTab.setText("完成");
        }
        // Both grids get three-column vertical layouts before any adapter is attached.
        getBinding().industryFieldList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false));
        getBinding().professionalList.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3, GridLayoutManager.VERTICAL, false));
        TagListEntity tags = PmCacheHelper.getInstance().getTagListConfig();
        if (tags != null && !ListUtils.isEmpty(tags.getList())) {
            for (int i = 0; i < tags.getList().size(); i++) {
                if (1 == tags.getList().get(i).getCode()) {
                    primaryTags = tags.getList().get(i).getFirstList();
                } else if (2 == tags.getList().get(i).getCode()) {
                    secondaryTags = tags.getList().get(i).getFirstList();
                }
            }
            // A cached config whose code 1 and code 2 groups are both empty is treated like a
            // missing cache and loaded through the presenter.
            if (ListUtils.isEmpty(primaryTags) && ListUtils.isEmpty(secondaryTags)) {
                getPresenter().loadTagList();
            } else {
                setupTagLists(tags);
            }
        } else {
            getPresenter().loadTagList();
        }

        getPresenter().setTextSpanString(getBinding().chooseTips, getString(R.string.choose_interest_tag_num_guide_tips), 3, 3, ContextCompat.getColor(this, R.color.skyblue_strong));
        UMengHelper.onEvent(getContext(), "interestSelection_show");
    }

    @Override
    protected InterestSelectionContract.Presenter createPresenter() {
        return new InterestSelectionContract.Presenter(this);
    }

    @Override
    public ActInterestSelectionBinding initViewBinding() {
        return ActInterestSelectionBinding.inflate(getLayoutInflater());
    }

    @Override
    public void setOnClickListener() {
        super.setOnClickListener();
        getBinding().skipButton.setOnClickListener(this);
        getBinding().goQuesTab.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        ImmersionBarUtil.statusBarFollowMode(this, R.color.lv_default_fill);
    }

}
