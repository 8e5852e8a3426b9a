/*
 * Renders mixed search results as one section row per result type, each with a title, a nested
 * RecyclerView and a more control. convert turns the section's raw list into user, article or
 * question records by its type code and builds a matching child adapter with click handlers. Empty
 * sections and unhandled types are hidden. Item clicks record an event location for the fragment,
 * then route to a detail screen. Follow taps go to a FollowListener, and updateFollowState writes
 * a new state into the users adapter kept from the last type-1 section bound.
 */
package com.zenlavex.search.ui.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.widget.DividerItemDecoration;
import com.zenlavex.common.entity.search.SearchArticleEntity;
import com.zenlavex.common.entity.search.SearchQuesEntity;
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.common.entity.search.SearchUsersEntity;
import com.zenlavex.common.helper.eventtracking.EventTrackingHelper;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.common.utils.PmAppUtils;
import com.zenlavex.search.R;

import java.util.List;

public class SearchAllRcyAdapter extends BaseAdapter<SearchTypeEntity.DataBean> {
    /**
     * Passed to event tracking with every item click as the page the click belongs to.
     */
    private final BaseBindingFragment fragment;
    /**
     * Replaced each time a type-1 section is bound, so onUserFollowClick and updateFollowState use
     * whichever users adapter was created last. It stays null until such a section is bound.
     */
    private SearchResultUsersAdapter usersAdapter;
    /**
     * Optional; while null, follow taps stop after the login and bounds checks.
     */
    private SearchAllRcyAdapter.FollowListener followListener;

    public SearchAllRcyAdapter(BaseBindingFragment fragment, RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_result_type);
        this.fragment = fragment;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SearchTypeEntity.DataBean item) {
        if (item == null){
            return;
        }
        // Rows are recycled, so visibility is reset first; otherwise a row hidden for an earlier
        // empty or unknown section would stay hidden.
        helper.itemView.setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_result_type, item.getTitle());
        if (ListUtils.isEmpty(item.getList())) {
            helper.itemView.setVisibility(View.GONE);
        } else {
            RecyclerView recyclerView = helper.getView(R.id.rcy_result);
            // A fresh vertical LinearLayoutManager is set on every bind, replacing whatever the
            // recycled row had.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            // Recycled rows keep their decorations, so all are removed before one may be added;
            // without this, each rebind of a user or question section would stack another divider.
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            switch (item.getType()){
                case 1:{
                    // The section list is untyped, so it is serialized back to JSON and parsed
                    // into user records; types 0 and 2 repeat this with their own record classes.
                    List<SearchUsersEntity.Data.Records> records = JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getList()),SearchUsersEntity.Data.Records.class);
                    recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(mContext, R.drawable.divider_line_border_weak_left15_right15), 1));
                    usersAdapter = new SearchResultUsersAdapter(recyclerView, records);
                    usersAdapter.setOnItemClickListener((adapter, view, position) -> onUserItemClick(records, adapter, view, position));
                    usersAdapter.setOnItemChildClickListener((adapter, view, position) -> onUserFollowClick(adapter, view, position));
                    // setGone shows the view when its condition is true, so the more control
                    // appears only for totals above five; e.g. total 5 hides it, total 6 shows it.
                    helper.setGone(R.id.tv_more, item.getTotal() > 5);
                    break;
                }
                // Article sections get no divider decoration, unlike user and question sections.
                case 0:{
                    List<SearchArticleEntity.DataBean.RecordsBean> records = JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getList()),SearchArticleEntity.DataBean.RecordsBean.class);
                    SearchResultArticlesAdapter articlesAdapter = new SearchResultArticlesAdapter(recyclerView, records);
                    articlesAdapter.setOnItemClickListener((adapter, view, position) -> onArticleItemClick(records, adapter, view, position));
                    helper.setGone(R.id.tv_more, item.getTotal() > 5);
                    break;
                }
                case 2:{
                    List<SearchQuesEntity.DataBean.RecordsBean> records = JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getList()),SearchQuesEntity.DataBean.RecordsBean.class);
                    recyclerView.addItemDecoration(new DividerItemDecoration(ContextCompat.getDrawable(mContext, R.drawable.divider_line_border_weak_left15_right15), 1));
                    SearchResultQuesAdapter quesAdapter =  new SearchResultQuesAdapter(recyclerView, records);
                    quesAdapter.setOnItemClickListener((adapter, view, position) -> onQuestionItemClick(records, adapter, view, position));
                    helper.setGone(R.id.tv_more, item.getTotal() > 5);
                    break;
                }
                // Type 3 and any unlisted code hide the row even when its list has entries.
                case 3:
                default:
                    helper.itemView.setVisibility(View.GONE);
            }
        }
        // Registered for every row, hidden or not, so the outer adapter's child-click listener
        // receives taps on the more control.
        helper.addOnClickListener(R.id.tv_more);
    }

    private void onArticleItemClick(List<SearchArticleEntity.DataBean.RecordsBean> articleList, BaseQuickAdapter adapter, View view, int position) {
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "search::search_result@mix_items");
        // The record is read by position from the list captured when the section was bound, and
        // the article route is told the visit comes from search.
        RouterHelper.getInstance().navigate("/Article/ArticleDetail", "id", articleList.get(position).getId(), "from","fromSearch");
    }

    /**
     * Records the mixed-items location for the fragment first, then opens the tapped user's
     * profile by id.
     */
    private void onUserItemClick(List<SearchUsersEntity.Data.Records> userList, BaseQuickAdapter adapter, View view, int position) {
        EventTrackingHelper.newInstance(mContext).updatePageLastEventLocation(fragment, "search::search_result@mix_items");
        RouterHelper.getInstance().navigate("/User/UserProfile", "uid", userList.get(position).getId());
    }

    /**
     * Child clicks in the users section arrive here; only taps on tv_follow pass the first check.
     */
    private void onUserFollowClick(BaseQuickAdapter adapter, View view, int position) {
        if (R.id.tv_follow != view.getId()) {
            return;
        }
        // Stops when PmAppUtils.checkLogin reports false.
        if (!PmAppUtils.checkLogin(mContext)) {
            return;
        }
        // Rejects a position past the users adapter's data; e.g. position 3 with three records
        // returns.
        if (usersAdapter.getData().size() <= position) {
            return;
        }
        if (null != followListener) {
            SearchUsersEntity.Data.Records records = usersAdapter.getData().get(position);
            if (records == null) {
                return;
            }
            // Sends the requested new state, the negation of the current one: a user shown as
            // followed yields false. The record itself is not changed here; updateFollowState is
            // what writes a state into the list.
            followListener.onFollowChanged(!records.isFollow(), records.getId(), position);
        }
    }

    private void onQuestionItemClick(List<SearchQuesEntity.DataBean.RecordsBean> questions, BaseQuickAdapter adapter, View view, int position) {
        SearchQuesEntity.DataBean.RecordsBean recordsBean = questions.get(position);
        EventTrackingHelper.newInstance(mContext)
                .updatePageLastEventLocation(fragment, "search::search_result@mix_items");
        // A non-zero commentId opens the answer detail by answerId; otherwise the question opens
        // by qid passed as a string, e.g. commentId 0 and qid 42 navigates with questionId "42".
        if (recordsBean.getCommentId() != 0){
            RouterHelper.getInstance().navigate("/Wen/AnswerDetail", "answerId", recordsBean.getCommentId());
        }else{
            RouterHelper.getInstance().navigate("/Wen/QuestionDetail", "questionId", String.valueOf(recordsBean.getQid()));
        }
    }

    /**
     * 更新关注状态
     */
    public void updateFollowState(int userId, boolean followed) {
        // Returns quietly when no users section has been bound or it holds no records.
        if (null == usersAdapter || ListUtils.isEmpty(usersAdapter.getData())) {
            return;
        }
        List<SearchUsersEntity.Data.Records> userList = usersAdapter.getData();
        // Linear scan by user id; only the first match is updated and refreshed, so any later
        // record with the same id keeps its old state.
        for (int i = 0; i < userList.size(); i++) {
            if (userId == userList.get(i).getId()) {
                userList.get(i).setFollow(followed);

                // Refreshes only the changed row rather than the whole nested list.
                usersAdapter.notifyItemChanged(i);
                break;
            }
        }
    }

    public void setFollowListener(FollowListener followListener) {
        this.followListener = followListener;
    }

    /**
     * Receives follow taps from the users section: isFollow is the requested state, userId the
     * record's id and position its row in the nested list.
     */
    public interface FollowListener {
        /**
         * 关注/取消关注
         */
        void onFollowChanged(boolean isFollow, int userId, int position);
    }
}
