/*
 * Renders a course tab as a vertical list of sections, picking a layout per section type and
 * filling it in convert, which dispatches to one converter per type. Each converter turns the
 * section's raw items into a typed bean list by serializing them to JSON and parsing them back,
 * then hands that list to a banner or to a nested RecyclerView with its own adapter. Sections
 * whose item list is empty are collapsed to zero size through setItemVisible, and convert first
 * expands every holder again because holders are reused across sections. The four module types
 * also bind a title, a description and an optional "more" link that opens a web page through the
 * router.
 */
package com.zenlavex.course.ui.adapter;

import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseMultiItemAdapter;
import com.zenlavex.basic.helper.RouterHelper;
import com.zenlavex.basic.helper.imageloader.ImageLoaderUtils;
import com.zenlavex.basic.util.DensityUtils;
import com.zenlavex.basic.util.JsonUtils;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.adapter.CommonBannerAdapter;
import com.zenlavex.common.entity.course.CourseMultiItemEntity;
import com.zenlavex.common.entity.course.TabCourseSectionsBean;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.course.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Multi-type adapter whose item type comes from TabCourseSectionsBean.getItemType(); each
 * registered type pairs a section kind with its layout.
 */
public class TabCourseRcyAdapter extends BaseMultiItemAdapter<TabCourseSectionsBean> {

    /**
     * MODULE_A to MODULE_D all inflate item_type_module_a, so that layout must contain every view
     * the four module converters look up: rcy_module, tv_module_name, tv_module_desc, lly_more,
     * tv_more and iv_more.
     */
    public TabCourseRcyAdapter(RecyclerView recyclerView, List<TabCourseSectionsBean> list) {
        super(recyclerView, list);
        addItemType(TabCourseSectionsBean.ItemType.BANNERS, R.layout.item_type_banner);
        addItemType(TabCourseSectionsBean.ItemType.KING_KONG, R.layout.item_type_kingkong);
        addItemType(TabCourseSectionsBean.ItemType.LIVES, R.layout.item_type_lives);
        addItemType(TabCourseSectionsBean.ItemType.MODULE_A, R.layout.item_type_module_a);
        addItemType(TabCourseSectionsBean.ItemType.MODULE_B, R.layout.item_type_module_a);
        addItemType(TabCourseSectionsBean.ItemType.MODULE_C, R.layout.item_type_module_a);
        addItemType(TabCourseSectionsBean.ItemType.MODULE_D, R.layout.item_type_module_a);
    }


    /**
     * Binds a carousel that loads each banner's image URL into the page's rivBg view, skipping
     * null entries, and routes taps to onBannerClick.
     */
    private void convertBanner(final BaseViewHolder holder, final TabCourseSectionsBean item) {
        if (!ListUtils.isEmpty(item.getItems())) {
            // The JSON round trip maps whatever objects getItems() holds onto BannerBean fields by
            // name, so the raw items need not already be BannerBean instances.
            List<TabCourseSectionsBean.BannerBean> items = JsonUtils.parseToPureList(
                    JsonUtils.parseToJson(item.getItems()),
                    TabCourseSectionsBean.BannerBean.class);
            holder.setGone(R.id.banner, true);
            Banner banner = holder.getView(R.id.banner);
            banner.setIndicator(new RectangleIndicator(mContext))
                    .setAdapter(new CommonBannerAdapter<TabCourseSectionsBean.BannerBean>(items) {
                        @Override
                        public void onBindView(CommonBannerAdapter.BannerHolder holder, TabCourseSectionsBean.BannerBean data, int position, int size) {
                            if (data != null) {
                                ImageLoaderUtils.loadImage(data.getImgUrl(), holder.rivBg);
                            }
                        }
                    })
                    .setOnBannerListener((data, position) -> onBannerClick(items, data, position));
        } else {
            // An empty section gives no banner at all, so the whole row is collapsed instead of
            // leaving a blank gap.
            setItemVisible(holder, false);
        }
    }

    private void convertKingKong(final BaseViewHolder holder, TabCourseSectionsBean item) {
        if (!ListUtils.isEmpty(item.getItems())) {
            List<TabCourseSectionsBean.KingKongBean> items =
                    JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getItems()),
                            TabCourseSectionsBean.KingKongBean.class);
            RecyclerView rcy = holder.getView(R.id.rcy_course_type_entrance);
            // The column count follows the entry count up to five: 3 entries give 3 equal columns,
            // while 8 entries give 5 columns, with the last 3 wrapping onto a second row.
            rcy.setLayoutManager(new GridLayoutManager(mContext, Math.min(items.size(), 5)));
            // A fresh adapter and layout manager are built on every bind, so the inner list always
            // reflects the current section's items even when the holder is reused.
            new CourseKingKongRcyAdapter(rcy, items);
        } else {
            setItemVisible(holder, false);
        }
    }

    private void convertLives(final BaseViewHolder holder, TabCourseSectionsBean item) {
        if (!ListUtils.isEmpty(item.getItems())) {
            List<TabCourseSectionsBean.LiveBean> items =
                    JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getItems()),
                            TabCourseSectionsBean.LiveBean.class);
            RecyclerView rcy_live = holder.getView(R.id.rcy_live);
            // Live entries are stacked vertically in a plain linear list.
            rcy_live.setLayoutManager(new LinearLayoutManager(mContext));
            new CourseLivesAdapter(rcy_live, items);
        } else {
            setItemVisible(holder, false);
        }
    }

    /**
     * Shows the section's courses as a horizontally scrolling row, followed by the shared header
     * and "more" link binding.
     */
    private void convertTypeModuleA(final BaseViewHolder holder, final TabCourseSectionsBean item) {
        if (!ListUtils.isEmpty(item.getItems())) {
            List<TabCourseSectionsBean.CourseBean> items =
                    JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getItems()), TabCourseSectionsBean.CourseBean.class);
            RecyclerView rcy_module = holder.getView(R.id.rcy_module);
            rcy_module.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
            // The holder and its nested RecyclerView are reused across binds, so the decoration is
            // added only when none exists; adding it on every bind would stack the offsets and
            // widen the gaps each time.
            if (rcy_module.getItemDecorationCount() == 0) rcy_module.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 4dp on each side of every card gives 8dp between neighbours and 4dp at both
                    // ends of the row.
                    outRect.left = DensityUtils.dip2px(mContext, 4.0F);
                    outRect.right = DensityUtils.dip2px(mContext, 4.0F);
                }
            });
            // The section's play type is passed through so the inner adapter can render each
            // course according to it.
            new CourseModuleAAdapter(rcy_module, items, item.getPlayType());
            holder.setText(R.id.tv_module_name, item.getTitle())
                    .setText(R.id.tv_module_desc, item.getDesc())
                    .setGone(R.id.tv_module_desc, !TextUtils.isEmpty(item.getDesc()));
            // The "more" entry exists only when the section carries a jump URL; the label and icon
            // are optional extras on top of that.
            if (!TextUtils.isEmpty(item.getJupmUrl())) {
                LinearLayout lly_more = holder.getView(R.id.lly_more);
                TextView tv_more = holder.getView(R.id.tv_more);
                // The jump title is shown when present, otherwise a fixed default label is used.
                tv_more.setText(!TextUtils.isEmpty(item.getJupmTitle()) ? item.getJupmTitle() : "查看更多");
                if (!TextUtils.isEmpty(item.getIconUrl())) {
                    ImageView iv_more = holder.getView(R.id.iv_more);
                    ImageLoaderUtils.loadImage(item.getIconUrl(), iv_more);
                }
                lly_more.setVisibility(View.VISIBLE);
                // Opens the common web page route with the section's jump URL and a "from" marker
                // of fromMain.
                lly_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelper.getInstance().navigate("/Common/CommonWeb",
                                "web_url", item.getJupmUrl(),
                                "from", "fromMain");
                    }
                });
            } else {
                // Hidden explicitly because a reused holder may still show the link from a section
                // that had a URL.
                holder.getView(R.id.lly_more).setVisibility(View.GONE);
            }
        } else {
            setItemVisible(holder, false);
        }
    }

    /**
     * Same header and "more" binding as module A, but the courses are stacked vertically with no
     * extra item spacing.
     */
    private void convertTypeModuleB(BaseViewHolder holder, TabCourseSectionsBean item) {
        if (!ListUtils.isEmpty(item.getItems())) {
            List<TabCourseSectionsBean.CourseBean> items =
                    JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getItems()), TabCourseSectionsBean.CourseBean.class);
            RecyclerView rcy_module = holder.getView(R.id.rcy_module);
            rcy_module.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            // Uses the module B adapter over the parsed courses, passing the section's play type
            // along.
            new CourseModuleBAdapter(rcy_module, items, item.getPlayType());
            holder.setText(R.id.tv_module_name, item.getTitle())
                    .setText(R.id.tv_module_desc, item.getDesc())
                    .setGone(R.id.tv_module_desc, !TextUtils.isEmpty(item.getDesc()));
            if (!TextUtils.isEmpty(item.getJupmUrl())) {
                LinearLayout lly_more = holder.getView(R.id.lly_more);
                TextView tv_more = holder.getView(R.id.tv_more);
                tv_more.setText(!TextUtils.isEmpty(item.getJupmTitle()) ? item.getJupmTitle() : "查看更多");
                if (!TextUtils.isEmpty(item.getIconUrl())) {
                    ImageView iv_more = holder.getView(R.id.iv_more);
                    ImageLoaderUtils.loadImage(item.getIconUrl(), iv_more);
                }
                lly_more.setVisibility(View.VISIBLE);
                lly_more.setOnClickListener(view -> RouterHelper.getInstance().navigate("/Common/CommonWeb",
                        "web_url", item.getJupmUrl(),
                        "from", "fromMain"));
            } else {
                holder.getView(R.id.lly_more).setVisibility(View.GONE);
            }
        } else {
            setItemVisible(holder, false);
        }
    }

    /**
     * Lays courses out in a two-column grid where every fifth course is a full-width item, then
     * binds the shared header and "more" link.
     */
    private void convertTypeModuleC(BaseViewHolder holder, TabCourseSectionsBean item) {
        if (!ListUtils.isEmpty(item.getItems())) {
            List<TabCourseSectionsBean.CourseBean> items =
                    JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getItems()), TabCourseSectionsBean.CourseBean.class);
            // Each course is wrapped with a view type so the module C adapter can choose between
            // the normal cell (type 1) and the wide cell (type 2).
            List<CourseMultiItemEntity> list = new ArrayList<>();
            // The counter is 1-based so "every fifth" reads directly: with 7 courses the types are
            // 1,1,1,1,2,1,1, and index - 1 picks the matching course.
            for (int index = 1; index <= items.size(); index++) {
                CourseMultiItemEntity<TabCourseSectionsBean.CourseBean> courseMultiItemEntity = new CourseMultiItemEntity<>();
                courseMultiItemEntity.setType(index > 0 && index % 5 == 0 ? 2 : 1);
                courseMultiItemEntity.setItem(items.get(index - 1));
                list.add(courseMultiItemEntity);
            }
            RecyclerView rcy_module = holder.getView(R.id.rcy_module);
            // Two spans per row; the span lookup below decides whether an item takes one or both.
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            rcy_module.setLayoutManager(layoutManager);
            if (rcy_module.getItemDecorationCount() == 0) rcy_module.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // 6dp on each side of every cell, so cells in the same row sit 12dp apart.
                    outRect.left = DensityUtils.dip2px(mContext, 6.0F);
                    outRect.right = DensityUtils.dip2px(mContext, 6.0F);
                }
            });
            new CourseModuleCAdapter(rcy_module, list, item.getPlayType());
            /**
             * 每第五个item为大图，占满两列，其余item各占一列
             */
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // The position is 0-based, so adding 1 matches the type assignment above. With
                    // 7 items the rows are [0,1], [2,3], [4 alone at span 2], [5,6]. The wide
                    // cells must span both columns, or the grid would put a normal cell beside
                    // them.
                    return (position + 1) % 5 == 0 ? 2 : 1;
                }
            });
            holder.setText(R.id.tv_module_name, item.getTitle())
                    .setText(R.id.tv_module_desc, item.getDesc())
                    .setGone(R.id.tv_module_desc, !TextUtils.isEmpty(item.getDesc()));
            if (!TextUtils.isEmpty(item.getJupmUrl())) {
                LinearLayout lly_more = holder.getView(R.id.lly_more);
                TextView tv_more = holder.getView(R.id.tv_more);
                tv_more.setText(!TextUtils.isEmpty(item.getJupmTitle()) ? item.getJupmTitle() : "查看更多");
                if (!TextUtils.isEmpty(item.getIconUrl())) {
                    ImageView iv_more = holder.getView(R.id.iv_more);
                    ImageLoaderUtils.loadImage(item.getIconUrl(), iv_more);
                }
                lly_more.setVisibility(View.VISIBLE);
                lly_more.setOnClickListener(view -> RouterHelper.getInstance().navigate("/Common/CommonWeb",
                        "web_url", item.getJupmUrl(),
                        "from", "fromMain"));
            } else {
                holder.getView(R.id.lly_more).setVisibility(View.GONE);
            }
        } else {
            setItemVisible(holder, false);
        }
    }

    /**
     * Vertical list rendered by the module D adapter, with the same title, description and "more"
     * link handling as the other modules.
     */
    private void convertTypeModuleD(BaseViewHolder holder, TabCourseSectionsBean item) {
        if (!ListUtils.isEmpty(item.getItems())) {
            List<TabCourseSectionsBean.CourseBean> items =
                    JsonUtils.parseToPureList(JsonUtils.parseToJson(item.getItems()), TabCourseSectionsBean.CourseBean.class);
            RecyclerView rcy_module = holder.getView(R.id.rcy_module);
            rcy_module.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
            new CourseModuleDAdapter(rcy_module, items, item.getPlayType());
            holder.setText(R.id.tv_module_name, item.getTitle())
                    .setText(R.id.tv_module_desc, item.getDesc())
                    .setGone(R.id.tv_module_desc, !TextUtils.isEmpty(item.getDesc()));
            if (!TextUtils.isEmpty(item.getJupmUrl())) {
                LinearLayout lly_more = holder.getView(R.id.lly_more);
                TextView tv_more = holder.getView(R.id.tv_more);
                tv_more.setText(!TextUtils.isEmpty(item.getJupmTitle()) ? item.getJupmTitle() : "查看更多");
                if (!TextUtils.isEmpty(item.getIconUrl())) {
                    ImageView iv_more = holder.getView(R.id.iv_more);
                    ImageLoaderUtils.loadImage(item.getIconUrl(), iv_more);
                }
                lly_more.setVisibility(View.VISIBLE);
                lly_more.setOnClickListener(view -> RouterHelper.getInstance().navigate("/Common/CommonWeb",
                        "web_url", item.getJupmUrl(),
                        "from", "fromMain"));
            } else {
                holder.getView(R.id.lly_more).setVisibility(View.GONE);
            }
        } else {
            setItemVisible(holder, false);
        }
    }


    /**
     * The data argument from the banner is ignored; the bean is taken from the captured list by
     * position. Only banners with a non-empty page URL trigger a jump, tagged with the
     * fromAdCollegeBanner source.
     */
    private void onBannerClick(List<TabCourseSectionsBean.BannerBean> items, Object data, int position) {
        TabCourseSectionsBean.BannerBean banner = items.get(position);
        if (banner != null && !TextUtils.isEmpty(banner.getPageURL()))
            ScenesJumpHelper.checkJumpByType(mContext, "fromAdCollegeBanner", banner.getPageURL());
    }

    /**
     * Restores full size before dispatching because this holder may have been collapsed while
     * showing an empty section earlier; each converter collapses it again if its own items are
     * empty. Unknown types are left visible and unbound.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabCourseSectionsBean item) {
        setItemVisible(holder, true);
        switch (item.getItemType()) {
            case TabCourseSectionsBean.ItemType.MODULE_A:
                convertTypeModuleA(holder, item);
                break;
            case TabCourseSectionsBean.ItemType.MODULE_B:
                convertTypeModuleB(holder, item);
                break;
            case TabCourseSectionsBean.ItemType.MODULE_C:
                convertTypeModuleC(holder, item);
                break;
            case TabCourseSectionsBean.ItemType.MODULE_D:
                convertTypeModuleD(holder, item);
                break;
            case TabCourseSectionsBean.ItemType.BANNERS:
                convertBanner(holder, item);
                break;
            case TabCourseSectionsBean.ItemType.KING_KONG:
                convertKingKong(holder, item);
                break;
            case TabCourseSectionsBean.ItemType.LIVES:
                convertLives(holder, item);
                break;
            default:
                break;
        }
    }

    /**
     * Collapses or expands a row through its RecyclerView layout params. Hiding sets GONE, a 0x0
     * size and zero top and bottom margins while keeping the start and end margins, so an empty
     * section takes no vertical space. Showing restores wrap-content height and match-parent
     * width.
     */
    public void setItemVisible(@NonNull BaseViewHolder holder, boolean state) {
        ViewGroup.MarginLayoutParams param = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        if (state) {
            param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            param.width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.itemView.setVisibility(View.VISIBLE);
        } else {
            holder.itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
            param.setMargins(param.getMarginStart(), 0, param.getMarginEnd(), 0);
        }
        // The params are set back on the view so the size change is applied on the next layout
        // pass.
        holder.itemView.setLayoutParams(param);
    }

}
