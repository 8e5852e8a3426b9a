/*
 * Lists first-level tag groups, each row showing a title, a marker for the current group and a
 * badge with the number of tags picked in that group. Counts are kept per position in tagCounts.
 * setTagSelected changes a count and then either refreshes the row at once or first flies a "1"
 * badge along a curve from a start point to the row's count view. In the animated case the row
 * refresh and the listener call wait until the curve animation ends. convert records each bound
 * holder so the animation can find its target view. refreshTagCounts rebuilds all counts from a
 * list of picked second-level tags.
 */
package com.zenlavex.wen.ui.adapter;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.basic.util.LogUtils;
import com.zenlavex.basic.util.StatusBarUtils;
import com.zenlavex.common.entity.other.TagListEntity;
import com.zenlavex.wen.R;

import java.util.List;

public class AddQuesTagsPrimaryAdapter extends BaseAdapter<TagListEntity.ListBean.FirstListBean> {

    /**
     * Used to build the flying badge view and to turn dp sizes into pixels.
     */
    private Context context;
    /**
     * Keyed by group position. A position without an entry reads as 0.
     */
    @SuppressLint("UseSparseArrays")
    private SparseArray<Integer> tagCounts = new SparseArray<>();

    /**
     * The same list handed to the base adapter; its size bounds every count loop and getItemCount.
     */
    private List<TagListEntity.ListBean.FirstListBean> tags;

    /**
     * Holder last bound at each layout position, written by convert and read by animateBadgeFly to
     * find the target count view.
     */
    private SparseArray<BaseViewHolder> tagHolders = new SparseArray<>();

    /**
     * Group whose title is selected and whose marker is visible; starts at 0 and changes only
     * through setSelectedPosition.
     */
    private int selectedPosition = 0;

    public AddQuesTagsPrimaryAdapter(Context context, RecyclerView recyclerView, List<TagListEntity.ListBean.FirstListBean> data) {
        super(recyclerView, R.layout.item_add_ques_tag_primary, data);
        this.context = context;
        this.tags = data;

        // 初始化各组已选数量
        for (int i = 0; i < this.tags.size(); ++i) {
            // Seeds every group with a count of 0, so convert starts with all badges hidden.
            tagCounts.put(i, 0);
        }
    }

    /**
     * 标签选中或取消
     *
     * @param pos      指定标签位置
     * @param selected 是否选中
     * @param startPoi 起始坐标
     * @param rl       父布局
     * @param rv       recycler view对象
     */
    public void setTagSelected(int pos, boolean selected, int[] startPoi, RelativeLayout rl, RecyclerView rv) {
        // Same as the six-argument form with no listener to call back.
        setTagSelected(pos, selected, startPoi, rl, rv, null);
    }

    /**
     * A pos at or past the list size does nothing. Counts are not clamped: deselecting in a group
     * at 0 stores -1, and convert hides the badge for any count that is not above 0.
     */
    public void setTagSelected(int pos, boolean selected, int[] startPoi, RelativeLayout rl, RecyclerView rv, OnTagChangedListener listener) {
        if (pos < tags.size()) {
            int count = tagCounts.get(pos, 0);
            if (selected) {
                count++;
                tagCounts.put(pos, count);
                // The new count is stored before any animation, but the row only shows it after
                // notifyItemChanged, which in the animated path runs when the flight ends.
                if (tagHolders.get(pos) != null && startPoi != null) {
                    animateBadgeFly(pos, startPoi, rl, rv, listener);
                } else {
                    // 重新设置数量
                    notifyItemChanged(pos);
                    if (listener != null) {
                        listener.onTagChanged();
                    }
                }
            } else {
                // Deselection is never animated; the row and the listener are updated straight
                // away.
                count--;
                tagCounts.put(pos, count);
                // 重新设置数量
                notifyItemChanged(pos);
                if (listener != null) {
                    listener.onTagChanged();
                }
            }
        }
    }

    /**
     * startPoi and the end point are window coordinates. Both y values have the status bar height
     * subtracted before they are used as positions inside rl.
     */
    private void animateBadgeFly(int pos, int[] startPoi, RelativeLayout rl, RecyclerView rv, OnTagChangedListener listener) {
        BaseViewHolder holder = tagHolders.get(pos);
        if (holder == null) {
            return;
        }
        // 减去状态栏高度
        startPoi[1] -= StatusBarUtils.getStatusBarHeight();

        // 创建数量
        TextView badgeTV = new TextView(context);
        // The badge is added before its layout params are read, because addView gives the child
        // default params; before that getLayoutParams would be null. startPoi was already shifted
        // in place above, so the caller's array changes as well.
        rl.addView(badgeTV);
        badgeTV.setText("1");
        // Gives a 14 dp square, drawn as a circle by the oval background.
        badgeTV.getLayoutParams().width = DensityUtils.dip2px(context, 14);
        badgeTV.getLayoutParams().height = DensityUtils.dip2px(context, 14);
        badgeTV.setBackgroundResource(R.drawable.shape_oval_skyblue_strong);
        badgeTV.setGravity(Gravity.CENTER);
        badgeTV.setTextColor(Color.WHITE);
        badgeTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        badgeTV.setX(startPoi[0]);
        badgeTV.setY(startPoi[1]);

        // 目标数量坐标
        int[] endPoi = new int[2];
        final TextView countTV = holder.getView(R.id.tv_child_select_count);
        // The target is the group's count view, even when that view is invisible because the count
        // was 0.
        countTV.getLocationInWindow(endPoi);

        // A y of zero or less is read as the target row not being on screen. In that case x comes
        // from the first visible row's count view and y is clamped to an edge of the list.
        if (endPoi[1] <= 0) {
            if (rv.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();
                // The target group is at or above the first visible row, so the badge aims at the
                // list's top edge.
                if (pos <= layoutManager.findFirstVisibleItemPosition()) {
                    TextView countTV2 = tagHolders.get(layoutManager.findFirstVisibleItemPosition()).getView(R.id.tv_child_select_count);
                    countTV2.getLocationInWindow(endPoi);
                    int[] rvPoi = new int[2];
                    rv.getLocationInWindow(rvPoi);
                    endPoi[1] = rvPoi[1];
                } else if (pos >= layoutManager.findLastVisibleItemPosition()) {
                    LogUtils.logD("目标item坐标滑动到----下面");
                    TextView countTV2 = tagHolders.get(layoutManager.findFirstVisibleItemPosition()).getView(R.id.tv_child_select_count);
                    countTV2.getLocationInWindow(endPoi);
                    int[] rvPoi = new int[2];
                    rv.getLocationInWindow(rvPoi);
                    endPoi[1] = rvPoi[1] + rv.getHeight();
                }
            }
        }
        // 减去状态栏高度
        endPoi[1] -= StatusBarUtils.getStatusBarHeight();

        // Debug log of the start and end points after the status bar height has been subtracted.
        LogUtils.logD("起始坐标：" + startPoi[0] + "，" + startPoi[1] + "----  结束坐标：" + endPoi[0] + "，" + endPoi[1]);

        // 中间贝塞尔坐标点
        final int[] pointPoi = new int[]{endPoi[0], startPoi[1]};

        // Buffer that getPosTan refills on every frame, so no array is allocated per frame.
        final float[] coordinates = new float[2];
        // 设置贝塞尔动画
        final Path path = new Path();
        // The control point is (end x, start y), so the badge first moves mostly sideways and then
        // bends toward the target. For example, start (100, 500) and end (40, 200) give control
        // (40, 500).
        path.moveTo(startPoi[0], startPoi[1]);
        path.quadTo(pointPoi[0], pointPoi[1], endPoi[0], endPoi[1]);

        final PathMeasure pathMeasure = new PathMeasure();
        // Not closed, so the measured length is just the curve from start to end.
        pathMeasure.setPath(path, false);

        // Animates the distance along the curve from 0 to its full length over 600 ms, speeding
        // up. Each frame places the badge at the point at that distance.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.setDuration(600);
        valueAnimator.addUpdateListener(animation -> {
            float value = (Float) animation.getAnimatedValue();
            pathMeasure.getPosTan(value, coordinates, null);
            badgeTV.setX(coordinates[0]);
            badgeTV.setY(coordinates[1]);
        });
        valueAnimator.start();

        // At the same time the target count view pulses to 1.35 times its size and back over the
        // same 600 ms.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(countTV, "scaleX", 1.0f, 1.35f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(countTV, "scaleY", 1.0f, 1.35f, 1.0f);
        scaleXAnimator.setInterpolator(new AccelerateInterpolator());
        scaleYAnimator.setInterpolator(new AccelerateInterpolator());
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(scaleXAnimator).with(scaleYAnimator);
        animatorSet.setDuration(600);
        animatorSet.start();

        // Added after start(), but it still gets the end callback because the animation runs over
        // later frames.
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // A Handler made with no looper uses the current thread's looper. Posting moves
                // the row refresh, the badge removal and the listener call to after this callback
                // returns.
                Handler handler = new Handler();
                handler.post(() -> {
                    // 重新设置数量
                    notifyItemChanged(pos);
                    rl.removeView(badgeTV);
                    if (listener != null) {
                        listener.onTagChanged();
                    }
                });
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TagListEntity.ListBean.FirstListBean item) {
        // Non-recyclable holders keep tagHolders pointing at live views for their positions.
        holder.setIsRecyclable(false);
        tagHolders.put(holder.getLayoutPosition(), holder);

        TextView tagTitleTV = holder.getView(R.id.tv_group_title);
        View selectTagView = holder.getView(R.id.view_select_tag);
        TextView selectCountTV = holder.getView(R.id.tv_child_select_count);

        // The title is read from tags by layout position, not from item.
        tagTitleTV.setText(tags.get(holder.getLayoutPosition()).getTag());
        tagTitleTV.setSelected(selectedPosition == holder.getLayoutPosition());
        selectTagView.setVisibility(selectedPosition == holder.getLayoutPosition() ? View.VISIBLE : View.INVISIBLE);
        // 已选择标签数量
        if (tagCounts.get(holder.getLayoutPosition(), 0) > 0) {
            selectCountTV.setVisibility(View.VISIBLE);
            selectCountTV.setText(String.valueOf(tagCounts.get(holder.getLayoutPosition(), 0)));
        } else {
            selectCountTV.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 选择从二级列表中拿到真实数量刷新选择的标签控件
     *
     * @param secondList 选择的二级标签列表
     */
    public void refreshTagCounts(List<TagListEntity.ListBean.FirstListBean.SecondListBean> secondList) {
        // With a null or empty list the counts are left as they are and only the rebind happens.
        // Otherwise every count is reset, then each tag adds 1 to its group and negative group
        // indexes are skipped. For example, group indexes [0, 0, 2] give counts 2, 0, 1.
        if (!ListUtils.isEmpty(secondList)) {
            for (int i = 0; i < tags.size(); ++i) {
                tagCounts.put(i, 0);
            }
            for (int i = 0; i < secondList.size(); ++i) {
                int groupIndex = secondList.get(i).getGroupIndex();
                if (groupIndex >= 0) {
                    int count = tagCounts.get(groupIndex) + 1;
                    tagCounts.put(groupIndex, count);
                }
            }
        }
        // rv 数据相关 只能在主线程里面调用
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row so the old group loses its marker and the new one gains it.
     */
    public void setSelectedPosition(int pos) {
        this.selectedPosition = pos;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list.
        if (tags != null && tags.size() > 0) {
            return tags.size();
        }
        return 0;
    }

    /**
     * 标签改变回调
     */
    public interface OnTagChangedListener {

        /**
         * Called once the group's row has been refreshed: right away, or after the badge flight
         * ends.
         */
        void onTagChanged();

    }
}
