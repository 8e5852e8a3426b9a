/*
 * Runs a two-step tag picker for one question. Step one picks 2 to 3 tags from the tag group whose
 * code is 2 (industryBean), and step two picks 1 to 3 from the group whose code is 1
 * (professionalBean). Complete sends the merged ids to the presenter's saveTags. The tag tree
 * comes from PmCacheHelper or, failing that, from the presenter's loadTagList, which answers
 * through showTagList; both paths end in bindTagList. Each step pairs a group list with a paged
 * tag list, and clicks and swipes keep the two in step. Picks are restored per question from a
 * local table in bindTagList and written back in onDestroy.
 */
package com.zenlavex.wen.ui.act;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.common.db.dao.QuesSelectedTagsCache;
import com.zenlavex.common.db.util.QuesSelectedTagsCacheDaoUtil;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.listener.RcyPageChangeListener;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.common.utils.ImmersionBarUtil;
import com.zenlavex.wen.R;
import com.zenlavex.wen.databinding.ActQuestionTaggingBinding;
import com.zenlavex.wen.ui.adapter.AddQuesTagsPrimaryAdapter;
import com.zenlavex.wen.ui.adapter.AddQuesTagsSecondaryAdapter;
import com.zenlavex.wen.ui.contract.QuestionTaggingContract;

import java.util.ArrayList;
import java.util.List;

/**
 * The router fills questionId, title and source from Intent extras through the generated Autowired
 * syringe before these fields are read.
 */
@Route(path = "/Wen/QuestionTagging")
public class QuestionTaggingActivity extends BaseBindingActivity<QuestionTaggingContract.Presenter, ActQuestionTaggingBinding>
        implements QuestionTaggingContract.QuestionTaggingView {

    /**
     * Used as the key for the local selection cache, and passed to Integer.parseInt on Complete,
     * so it must hold a decimal integer string or that click throws NumberFormatException.
     */
    @Autowired(name = "questionId")
    String questionId;
    @Autowired(name = "title")
    String title;
    /**
     * Compared with "fromSpecialQues" to choose the add_ques_tags_step_tips2 string and offset 6
     * instead of add_ques_tags_step_tips and offset 5 for the step hint.
     */
    @Autowired(name = "from")
    String source;

    /**
     * Created once in initRecyclerViews and handed to an RcyPageChangeListener in bindTagList, so
     * initRecyclerViews must run before bindTagList; onCreate keeps that order.
     */
    private PagerSnapHelper professionalSnapHelper, industrySnapHelper;
    /**
     * Both stay null until a tag list is bound; among entries sharing a code, the last one in the
     * list wins.
     */
    private TagListEntity.ListBean professionalBean, industryBean;

    /**
     * Must be set before bindTagList runs because bindTagList queries it; onCreate creates it just
     * before loading tags.
     */
    private QuesSelectedTagsCacheDaoUtil cacheDbUtil;
    /**
     * bindTagList replaces this list, and the anonymous listeners read the field when they fire,
     * so they always act on the current list.
     */
    private List<TagListEntity.ListBean.FirstListBean.SecondListBean> industrySelectedTags = new ArrayList<>();
    private List<TagListEntity.ListBean.FirstListBean.SecondListBean> professionalSelectedTags = new ArrayList<>();

    /**
     * Starts true and is cleared the first time step two is shown, so that event is logged at most
     * once per activity instance.
     */
    private boolean professionalEventSent = true;       //专业领域事件是否待发送


    /**
     * Sets up four vertical lists: a group list and a paged tag list for each step. Each tag list
     * gets a PagerSnapHelper so a fling settles on one group's page.
     */
    private void initRecyclerViews() {
        //行业分组
        getBinding().groupProfessionalRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The instanceof check skips a null or non-SimpleItemAnimator animator; turning off change
        // animations keeps rows from flashing when a group's selected state or count is redrawn.
        if (getBinding().groupProfessionalRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) getBinding().groupProfessionalRecycler.getItemAnimator()).setSupportsChangeAnimations(false);     //防止Item改变时闪烁
        }
        //行业标签
        getBinding().tagsProfessionalRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // The null check means a repeat call reuses the helper instead of attaching a second one
        // to a RecyclerView that already has a fling listener.
        if (industrySnapHelper == null) {
            industrySnapHelper = new PagerSnapHelper();
            // This is the tag list bindTagList fills with industryBean tags, so the helper passed
            // to its page listener matches the list it scrolls.
            industrySnapHelper.attachToRecyclerView(getBinding().tagsProfessionalRecycler);     //和Recycler联动
        }
        //专业分组
        getBinding().groupIndustryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        if (getBinding().groupIndustryRecycler.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) getBinding().groupIndustryRecycler.getItemAnimator()).setSupportsChangeAnimations(false);     //防止Item改变时闪烁
        }
        //专业标签
        getBinding().tagsIndustryRecycler.setLayoutManager(new LinearLayoutManager(getApplicationContext(), RecyclerView.VERTICAL, false));
        // Same guard as above, for the list that bindTagList fills with professionalBean tags.
        if (professionalSnapHelper == null) {
            professionalSnapHelper = new PagerSnapHelper();
            professionalSnapHelper.attachToRecyclerView(getBinding().tagsIndustryRecycler);     //和Recycler联动
        }
    }

    /**
     * 行业分组 item 点击事件处理
     */
    private void onIndustryItemClick(AddQuesTagsPrimaryAdapter primaryAdapter, BaseQuickAdapter adapter, View view, int position) {
        //修改选中位置
        primaryAdapter.setSelectedPosition(position);
        //右侧列表滚动
        getBinding().tagsProfessionalRecycler.scrollToPosition(position);
    }

    /**
     * 专业分组 item 点击事件处理
     */
    private void onProfessionalItemClick(AddQuesTagsPrimaryAdapter primaryAdapter, BaseQuickAdapter adapter, View view, int position) {
        //修改选中位置
        primaryAdapter.setSelectedPosition(position);
        //右侧列表滚动
        getBinding().tagsIndustryRecycler.scrollToPosition(position);
    }

    /**
     * Splits the tag tree by code, sets the step-one hint, and builds each side in turn: it
     * restores cached picks, binds a group adapter and a tag adapter over the same first-level
     * list, and wires the selection and page-sync listeners.
     */
    private void bindTagList(TagListEntity bean) {
        // A null bean or an empty list leaves both steps unbound and shows no message.
        if (bean != null && !ListUtils.isEmpty(bean.getList())) {
            //行业与专业分组
            for (int i = 0; i < bean.getList().size(); i++) {
                // Only codes 1 and 2 are used; entries with any other code are ignored.
                if (1 == bean.getList().get(i).getCode()) {
                    professionalBean = bean.getList().get(i);
                } else if (2 == bean.getList().get(i).getCode()) {
                    industryBean = bean.getList().get(i);
                }
            }
            //行业标签
            if (null != industryBean) {
                // The numbers 6 and 5 go to setTextSpanString with the name's length and a
                // highlight colour; they pair with their format strings, so changing either string
                // means checking its number.
                if ("fromSpecialQues".equals(source)) {
                    getPresenter().setTextSpanString(getBinding().stepTipsText,
                            String.format(getResources().getString(R.string.add_ques_tags_step_tips2), industryBean.getName()),
                            6, industryBean.getName().length(), ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                } else {
                    getPresenter().setTextSpanString(getBinding().stepTipsText,
                            String.format(getResources().getString(R.string.add_ques_tags_step_tips), industryBean.getName()),
                            5, industryBean.getName().length(), ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                }
                // With no first-level groups nothing is bound on this side, industrySelectedTags
                // stays empty, and Next then stops at the at-least-two warning.
                if (!ListUtils.isEmpty(industryBean.getFirstList())) {
                    //查找本地记录
                    QuesSelectedTagsCache cache = cacheDbUtil.queryCacheByTypeId(questionId, 65282);
                    if (null != cache && !TextUtils.isEmpty(cache.getSelectedListJson())) {
                        // The parsed objects are new instances, so the loops below look each one
                        // up by id in the live tree and put the tree's own objects into the list.
                        // That way the adapters and listeners all share objects, and those objects
                        // get the selected flag and group/child indices.
                        industrySelectedTags = JsonUtils.parseToPureList(cache.getSelectedListJson(), TagListEntity.ListBean.FirstListBean.SecondListBean.class);
                        if (!ListUtils.isEmpty(industrySelectedTags)) {
                            //同步选中状态
                            List<TagListEntity.ListBean.FirstListBean.SecondListBean> tempList = new ArrayList<>();
                            // Result is in tree order. Example: cache ids [12, 7], and 7 sits at
                            // group 0 child 3 while 12 is absent, giving [tag 7 with group 0,
                            // child 3]. A cached id listed twice is added twice.
                            for (int i = 0; i < industryBean.getFirstList().size(); i++) {
                                if (!ListUtils.isEmpty(industryBean.getFirstList().get(i).getSecondList())) {
                                    for (int j = 0; j < industryBean.getFirstList().get(i).getSecondList().size(); j++) {
                                        for (int k = 0; k < industrySelectedTags.size(); k++) {
                                            if (industrySelectedTags.get(k).getId() == industryBean.getFirstList().get(i).getSecondList().get(j).getId()) {
                                                TagListEntity.ListBean.FirstListBean.SecondListBean bean2 = industryBean.getFirstList().get(i).getSecondList().get(j);
                                                bean2.setSelected(true);        //修改选中状态
                                                bean2.setGroupIndex(i);
                                                bean2.setChildIndex(j);
                                                tempList.add(bean2);
                                            }
                                        }
                                    }
                                }
                            }
                            // Cached ids missing from the current tree are dropped at this point.
                            industrySelectedTags = tempList;
                        }
                    }
                    //行业分组
                    AddQuesTagsPrimaryAdapter primaryAdapter = new AddQuesTagsPrimaryAdapter(getApplicationContext(),
                            getBinding().groupProfessionalRecycler, industryBean.getFirstList());
                    getBinding().groupProfessionalRecycler.setAdapter(primaryAdapter);
                    if (!ListUtils.isEmpty(industrySelectedTags)) {
                        // Seeds each group's selected count from the restored picks; this is
                        // skipped when nothing was restored.
                        primaryAdapter.refreshTagCounts(industrySelectedTags);
                    }
                    // Clicking group p highlights it and jumps the tag list to page p; this works
                    // because both adapters are built from the same first-level list, one page per
                    // group.
                    primaryAdapter.setOnItemClickListener((adapter, view, position) -> onIndustryItemClick(primaryAdapter, adapter, view, position));
                    //行业标签
                    AddQuesTagsSecondaryAdapter secondaryAdapter = new AddQuesTagsSecondaryAdapter(getApplicationContext(),
                            getBinding().tagsProfessionalRecycler, industryBean.getFirstList(), industrySelectedTags);
                    getBinding().tagsProfessionalRecycler.setAdapter(secondaryAdapter);
                    // Matches the cache size to the group count so every group's page can stay
                    // cached off-screen instead of being rebound.
                    getBinding().tagsProfessionalRecycler.setItemViewCacheSize(industryBean.getFirstList().size());      //设置缓存大小
                    //控制行业标签选中变化
                    secondaryAdapter.setOnTagSelectListener(new AddQuesTagsSecondaryAdapter.OnTagSelectListener() {
                        @Override
                        public boolean canSelectTag(int groupIndex) {
                            // Allows a pick only while fewer than 3 are chosen; with 3 chosen, a
                            // fourth is refused and the toast shows 3 and the group name.
                            // groupIndex is not consulted.
                            if (industrySelectedTags.size() < 3) {
                                return true;
                            }
                            showIconToastWarning(String.format(getString(R.string.toast_please_at_most_choice_two_tags), 3, industryBean.getName()));
                            return false;
                        }

                        @Override
                        public void onTagSelected(TagListEntity.ListBean.FirstListBean.SecondListBean tagBean, boolean isSelected, int[] counts) {
                            // A deselect removes the tag and a select adds it only if absent, so a
                            // repeated callback cannot add a duplicate; the group adapter then
                            // updates that group's count with the adapter-supplied counts.
                            if (!isSelected) {
                                industrySelectedTags.remove(tagBean);
                            } else {
                                if (!industrySelectedTags.contains(tagBean)) {
                                    industrySelectedTags.add(tagBean);
                                }
                            }
                            primaryAdapter.setTagSelected(tagBean.getGroupIndex(), isSelected, counts, getBinding().rootLayout, getBinding().groupProfessionalRecycler);
                        }

                        // Nothing happens here for this side's unlimited callback, so
                        // industrySelectedTags is left unchanged.
                        @Override
                        public void onUnlimitedChanged(TagListEntity.ListBean.FirstListBean.SecondListBean tagBean, boolean isSelected, int[] counts) {
                        }
                    });
                    //滚动同步
                    getBinding().tagsProfessionalRecycler.addOnScrollListener(new RcyPageChangeListener(industrySnapHelper, new RcyPageChangeListener.OnPageChangeListener() {
                        // When a swipe settles on page p, group p is highlighted and the group
                        // list scrolls smoothly to it, the reverse of the click path.
                        @Override
                        public void onPageSelected(int position) {
                            primaryAdapter.setSelectedPosition(position);
                            getBinding().groupProfessionalRecycler.smoothScrollToPosition(position);      //左侧列表滚动
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        }
                    }));
                }
            }
            //专业标签
            if (null != professionalBean && !ListUtils.isEmpty(professionalBean.getFirstList())) {
                //查找本地记录
                QuesSelectedTagsCache cache = cacheDbUtil.queryCacheByTypeId(questionId, 65281);
                // Same restore as for the industry side, under type code 65281, which onDestroy
                // uses for professionalSelectedTags.
                if (null != cache && !TextUtils.isEmpty(cache.getSelectedListJson())) {
                    professionalSelectedTags = JsonUtils.parseToPureList(cache.getSelectedListJson(), TagListEntity.ListBean.FirstListBean.SecondListBean.class);
                    if (!ListUtils.isEmpty(professionalSelectedTags)) {
                        //同步选中状态
                        List<TagListEntity.ListBean.FirstListBean.SecondListBean> tempList = new ArrayList<>();
                        // Same id remapping: the list ends up holding the tree's own objects,
                        // marked selected and given group/child indices, in tree order, and
                        // unknown ids are dropped.
                        for (int i = 0; i < professionalBean.getFirstList().size(); i++) {
                            if (!ListUtils.isEmpty(professionalBean.getFirstList().get(i).getSecondList())) {
                                for (int j = 0; j < professionalBean.getFirstList().get(i).getSecondList().size(); j++) {
                                    for (int k = 0; k < professionalSelectedTags.size(); k++) {
                                        if (professionalSelectedTags.get(k).getId() == professionalBean.getFirstList().get(i).getSecondList().get(j).getId()) {
                                            TagListEntity.ListBean.FirstListBean.SecondListBean bean2 = professionalBean.getFirstList().get(i).getSecondList().get(j);
                                            bean2.setSelected(true);        //修改选中状态
                                            bean2.setGroupIndex(i);
                                            bean2.setChildIndex(j);
                                            tempList.add(bean2);
                                        }
                                    }
                                }
                            }
                        }
                        professionalSelectedTags = tempList;
                    }
                }
                //专业分组
                AddQuesTagsPrimaryAdapter primaryAdapter = new AddQuesTagsPrimaryAdapter(getApplicationContext(),
                        getBinding().groupIndustryRecycler, professionalBean.getFirstList());
                getBinding().groupIndustryRecycler.setAdapter(primaryAdapter);
                // As on the industry side, a group click jumps the tag list to that group's page.
                primaryAdapter.setOnItemClickListener((adapter, view, position) -> onProfessionalItemClick(primaryAdapter, adapter, view, position));
                if (!ListUtils.isEmpty(professionalSelectedTags)) {
                    primaryAdapter.refreshTagCounts(professionalSelectedTags);
                }
                //专业标签
                AddQuesTagsSecondaryAdapter secondaryAdapter = new AddQuesTagsSecondaryAdapter(getApplicationContext(),
                        getBinding().tagsIndustryRecycler, professionalBean.getFirstList(), professionalSelectedTags);
                getBinding().tagsIndustryRecycler.setAdapter(secondaryAdapter);
                // One cached view per group, as on the industry side.
                getBinding().tagsIndustryRecycler.setItemViewCacheSize(professionalBean.getFirstList().size());      //设置缓存大小
                //控制专业标签选中变化
                secondaryAdapter.setOnTagSelectListener(new AddQuesTagsSecondaryAdapter.OnTagSelectListener() {
                    @Override
                    public boolean canSelectTag(int groupIndex) {
                        // Same cap of 3 as step one, with the same toast format.
                        if (professionalSelectedTags.size() < 3) {
                            //能够选中
                            return true;
                        }
                        showIconToastWarning(String.format(getString(R.string.toast_please_at_most_choice_two_tags), 3, professionalBean.getName()));
                        return false;
                    }

                    @Override
                    public void onTagSelected(TagListEntity.ListBean.FirstListBean.SecondListBean tagBean, boolean isSelected, int[] counts) {
                        if (!isSelected) {
                            // Deselect removes and select adds only if absent, then the group
                            // adapter animates and updates the count for the tag's group.
                            professionalSelectedTags.remove(tagBean);
                        } else {
                            if (!professionalSelectedTags.contains(tagBean)) {
                                professionalSelectedTags.add(tagBean);
                            }
                        }
                        //动画
                        primaryAdapter.setTagSelected(tagBean.getGroupIndex(), isSelected, counts, getBinding().rootLayout, getBinding().groupIndustryRecycler);
                    }

                    @Override
                    public void onUnlimitedChanged(TagListEntity.ListBean.FirstListBean.SecondListBean tagBean, boolean isSelected, int[] counts) {
                        //清除已选标签
                        professionalSelectedTags.clear();
                        // Whether the flag was set or cleared, this leaves exactly one entry,
                        // tagBean, in the list. setTagSelected is always passed true here.
                        professionalSelectedTags.add(tagBean);
                        //动画
                        primaryAdapter.setTagSelected(tagBean.getGroupIndex(), true, counts, getBinding().rootLayout, getBinding().groupIndustryRecycler,
                                () -> {
                                    // Runs as the callback handed to setTagSelected and recounts
                                    // groups from the one-item list.
                                    if (tagBean.getId() == 0 && isSelected) {
                                        primaryAdapter.refreshTagCounts(professionalSelectedTags);
                                    } else {
                                        primaryAdapter.refreshTagCounts(professionalSelectedTags);
                                    }
                                });
                    }
                });
                //滚动同步
                getBinding().tagsIndustryRecycler.addOnScrollListener(new RcyPageChangeListener(professionalSnapHelper, new RcyPageChangeListener.OnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        primaryAdapter.setSelectedPosition(position);
                        // Swipe-to-page sync for step two, mirroring the industry side.
                        getBinding().groupIndustryRecycler.smoothScrollToPosition(position);      //左侧列表滚动
                    }

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    }
                }));
            }
        }
    }

    /**
     * Presenter callback for loadTagList; it takes the same path as a cached config.
     */
    @Override
    public void showTagList(TagListEntity bean) {
        //绑定列表
        bindTagList(bean);
    }

    @Override
    public void setOnClickListener() {
        // The activity is the click handler for all four buttons, and onClick routes them by view
        // id.
        super.setOnClickListener();
        getBinding().backText.setOnClickListener(this);
        getBinding().nextText.setOnClickListener(this);
        getBinding().lastText.setOnClickListener(this);
        getBinding().completeText.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.tv_back == v.getId()) {
            finish();
        } else if (R.id.tv_next == v.getId()) {
            // Next does nothing until a tag list with a code-2 group has been bound.
            if (null == industryBean) {
                return;
            }
            // Step one accepts 2 or 3 tags. Example: 1 picked shows the at-least toast with 2, and
            // 3 picked moves on. The above-3 branch covers a restored list longer than the cap,
            // since canSelectTag stops a fourth pick made by hand.
            if (industrySelectedTags.size() < 2) {
                //选择提示
                showIconToastWarning(String.format(getString(R.string.toast_please_at_least_choice_two_tags), 2, industryBean.getName()));
            } else if (industrySelectedTags.size() > 3) {
                //选择提示
                showIconToastWarning(String.format(getString(R.string.toast_please_at_most_choice_two_tags), 3, industryBean.getName()));
            } else {
                //切换布局
                getBinding().industryScopeLayout.setVisibility(View.VISIBLE);
                getBinding().backText.setVisibility(View.GONE);
                getBinding().nextText.setVisibility(View.GONE);
                getBinding().lastText.setVisibility(View.VISIBLE);
                getBinding().completeText.setVisibility(View.VISIBLE);
                getBinding().stepText.setText("2");
                //修改提示
                if ("fromSpecialQues".equals(source)) {
                    getPresenter().setTextSpanString(getBinding().stepTipsText,
                            String.format(getResources().getString(R.string.add_ques_tags_step_tips2), professionalBean.getName()),
                            6, professionalBean.getName().length(), ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                } else {
                    getPresenter().setTextSpanString(getBinding().stepTipsText,
                            String.format(getResources().getString(R.string.add_ques_tags_step_tips), professionalBean.getName()),
                            5, professionalBean.getName().length(), ContextCompat.getColor(getContext(), R.color.skyblue_strong));
                }
                //事件统计，只发送一次
                if (professionalEventSent) {
                    UMengHelper.onEvent(getContext(), "addQuesTags_show_professionalField");
                    professionalEventSent = false;
                }
            }
        } else if (R.id.tv_last == v.getId()) {
            //切换布局
            getBinding().industryScopeLayout.setVisibility(View.GONE);
            getBinding().backText.setVisibility(View.VISIBLE);
            getBinding().nextText.setVisibility(View.VISIBLE);
            getBinding().lastText.setVisibility(View.GONE);
            getBinding().completeText.setVisibility(View.GONE);
            getBinding().stepText.setText("1");
            //修改提示
            if ("fromSpecialQues".equals(source)) {
                getPresenter().setTextSpanString(getBinding().stepTipsText,
                        String.format(getResources().getString(R.string.add_ques_tags_step_tips2), industryBean.getName()),
                        6, industryBean.getName().length(), ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            } else {
                getPresenter().setTextSpanString(getBinding().stepTipsText,
                        String.format(getResources().getString(R.string.add_ques_tags_step_tips), industryBean.getName()),
                        5, industryBean.getName().length(), ContextCompat.getColor(getContext(), R.color.skyblue_strong));
            }
        } else if (R.id.tv_complete == v.getId()) {
            // Step two accepts 1 to 3 tags; an empty list shows the at-least toast with 1. The
            // above-3 branch covers restored or unlimited-path lists.
            if (ListUtils.isEmpty(professionalSelectedTags)) {
                //选择提示
                showIconToastWarning(String.format(getString(R.string.toast_please_at_least_choice_two_tags), 1, professionalBean.getName()));
            } else if (professionalSelectedTags.size() > 3) {
                //选择提示
                showIconToastWarning(String.format(getString(R.string.toast_please_at_most_choice_two_tags), 3, professionalBean.getName()));
            } else {
                //添加标签
                List<Integer> tagIds = new ArrayList<>();
                for (int i = 0; i < professionalSelectedTags.size(); i++) {
                    tagIds.add(professionalSelectedTags.get(i).getId());
                }
                for (int i = 0; i < industrySelectedTags.size(); i++) {
                    tagIds.add(industrySelectedTags.get(i).getId());
                }
                // The activity is not finished here; what follows the save is left to the
                // presenter.
                getPresenter().saveTags(Integer.parseInt(questionId), tagIds);
                //事件统计
                UMengHelper.onEvent(getContext(), "addQuesTags_click_complete");
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The order below matters: snap helpers and cacheDbUtil must exist before bindTagList
        // runs, which can happen synchronously here when a cached config is present.
        super.onCreate(savedInstanceState);

        //绑定标题
        getBinding().questionTitleText.setText(title);
        //行业与专业布局
        initRecyclerViews();
        //提问标签保存
        cacheDbUtil = new QuesSelectedTagsCacheDaoUtil(getApplicationContext());
        //加载标签
        TagListEntity cache = PmCacheHelper.getInstance().getTagListConfig();
        // A cached config binds at once; otherwise the presenter loads it and showTagList binds it
        // later.
        if (null != cache) {
            bindTagList(cache);
        } else {
            getPresenter().loadTagList();
        }
        //事件统计
        UMengHelper.onEvent(getContext(), "addQuesTags_show_industryScope");
    }

    /**
     * Saves the current picks per question before super.onDestroy. Example: professional [a] with
     * industry empty gives an upsert of type 65281 with [a] as JSON and a delete of type 65282.
     */
    @Override
    protected void onDestroy() {
        //保存缓存数据
        if (null == cacheDbUtil) {
            // Covers a destroy that happens before onCreate reached the point where cacheDbUtil is
            // created.
            cacheDbUtil = new QuesSelectedTagsCacheDaoUtil(getApplicationContext());
        }
        // With both lists empty, every record for this question is removed by the single-argument
        // delete.
        if (ListUtils.isEmpty(industrySelectedTags) && ListUtils.isEmpty(professionalSelectedTags)) {
            //都为空，删除记录
            cacheDbUtil.deleteCacheByTypeId(questionId);
        } else {
            //专业领域列表
            if (!ListUtils.isEmpty(professionalSelectedTags)) {
                String jsonStr = JsonUtils.parseToJson(professionalSelectedTags);
                //插入或更新记录
                QuesSelectedTagsCache cache = new QuesSelectedTagsCache();
                cache.setQuesId(questionId);
                cache.setType(65281);
                cache.setSelectedListJson(jsonStr);
                // New or changed picks replace the stored record for this question and type.
                cacheDbUtil.insertOrUpdateQuesSelectedTagsCache(cache);
            } else {
                cacheDbUtil.deleteCacheByTypeId(questionId, 65281);
            }
            //行业领域列表
            if (!ListUtils.isEmpty(industrySelectedTags)) {
                String jsonStr = JsonUtils.parseToJson(industrySelectedTags);
                //插入或更新记录
                QuesSelectedTagsCache cache = new QuesSelectedTagsCache();
                cache.setQuesId(questionId);
                cache.setType(65282);
                cache.setSelectedListJson(jsonStr);
                cacheDbUtil.insertOrUpdateQuesSelectedTagsCache(cache);
            } else {
                cacheDbUtil.deleteCacheByTypeId(questionId, 65282);
            }
        }
        // Called last, after the cache write.
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        // Status bar styling uses lv_default_fill as its colour.
        ImmersionBarUtil.statusBarFollowMode(this, R.color.lv_default_fill);
    }

    @Override
    protected QuestionTaggingContract.Presenter createPresenter() {
        // The presenter gets this activity as its view and calls back showTagList.
        return new QuestionTaggingContract.Presenter(this);
    }

    @Override
    public ActQuestionTaggingBinding initViewBinding() {
        // The base activity takes its layout from the inflated binding that getBinding returns.
        return ActQuestionTaggingBinding.inflate(getLayoutInflater());
    }

}
