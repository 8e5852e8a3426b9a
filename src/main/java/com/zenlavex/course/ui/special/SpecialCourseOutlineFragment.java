/*
 * Shows a course's units and chapters in a list and keeps it in step with playback through
 * event-bus events filtered by the courseId from the host intent. Click events move the adapter's
 * playing marker; time-mark events write the new position into the matching video bean of the list
 * last given to showDirectory. clickChapter lets the host simulate a tap on a visible chapter row.
 */
package com.zenlavex.course.ui.special;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.basic.helper.EventBusHelper;
import com.zenlavex.basic.util.ListUtils;
import com.zenlavex.common.entity.course.special.DirectoryBean;
import com.zenlavex.common.entity.course.special.FirstNotFinishBean;
import com.zenlavex.common.event.course.ClickPlayerItemEvent;
import com.zenlavex.common.event.course.UpdatePlayTimeMarkEvent;
import com.zenlavex.common.ui.frag.BaseBindingFragment;
import com.zenlavex.course.R;
import com.zenlavex.course.databinding.FragSpecialCourseOutlineBinding;
import com.zenlavex.course.ui.adapter.SpecialCourseOutlineRcyAdapter;

import java.util.List;

public class SpecialCourseOutlineFragment extends BaseBindingFragment<SpecialCourseOutlineContract.Presenter, FragSpecialCourseOutlineBinding>
        implements SpecialCourseOutlineContract.OutlineView {
    private int courseId;
    /**
     * Set only by showDirectory with a non-empty list; null until then, so earlier time-mark
     * events are ignored.
     */
    private List<DirectoryBean> directories;
    private SpecialCourseOutlineRcyAdapter adapter;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getActivity() != null) {
            courseId = getActivity().getIntent().getIntExtra("courseId", -1);
        }
        getBinding().rcyOutline.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SpecialCourseOutlineRcyAdapter(getBinding().rcyOutline, courseId);
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Both subscriptions pass this fragment to toObservable; events for other course ids are
        // dropped in the handlers.
        EventBusHelper.getInstance().toObservable(this, ClickPlayerItemEvent.class).subscribe(this::onPlayerItemClicked).isDisposed();
        EventBusHelper.getInstance().toObservable(this, UpdatePlayTimeMarkEvent.class).subscribe(this::onPlayTimeMarkUpdated).isDisposed();
    }

    private void onPlayerItemClicked(ClickPlayerItemEvent event) throws Exception {
        if (event != null && event.getCourseId() == courseId && adapter != null) {
            adapter.updatePlaying(event.getLastPlayUnitPos(), event.getLastPlayChapterPos(), event.getVideosBean().getId());
        }
    }

    private void onPlayTimeMarkUpdated(UpdatePlayTimeMarkEvent event) throws Exception {
        if (event != null && event.getCourseId() == courseId && !ListUtils.isEmpty(directories)) {
            // Both positions are checked against the stored list, so an event for unit 2 when only
            // two units exist is ignored.
            if (directories.size() > event.getLastPlayUnitPos()) {
                if (directories.get(event.getLastPlayUnitPos()).getVideos().size() > event.getLastPlayChapterPos()) {
                    DirectoryBean.VideosBean selectedBean = directories.get(event.getLastPlayUnitPos()).getVideos().get(event.getLastPlayChapterPos());
                    // The bean changes in place; no adapter refresh is requested here.
                    selectedBean.setTimeMark(event.getTimeMark());
                }
            }
        }
    }

    public void clickChapter(int unitPos, int chapterPos) {
        // getChildAt indexes attached child views, not adapter positions, so a unit or chapter row
        // that is not laid out returns null and nothing is clicked.
        View itemView = getBinding().rcyOutline.getChildAt(unitPos);
        if (itemView != null) {
            RecyclerView rcyChapter = itemView.findViewById(R.id.rcy_chapter);
            View chapterView = rcyChapter.getChildAt(chapterPos);
            if (chapterView != null) {
                chapterView.performClick();
            }
        }
    }

    public void showDirectory(List<DirectoryBean> directories, FirstNotFinishBean firstNotFinish) {
        // An empty or null list, or a call before onViewCreated created the adapter, shows the
        // empty view and keeps the previous directories.
        if (!ListUtils.isEmpty(directories) && adapter != null) {
            this.directories = directories;
            adapter.setFirstNotFinish(firstNotFinish);
            adapter.setNewData(directories);
        } else {
            showEmptyView();
        }
    }

    @Override
    protected SpecialCourseOutlineContract.Presenter createPresenter() {
        return new SpecialCourseOutlineContract.Presenter(this);
    }

    @Override
    public FragSpecialCourseOutlineBinding initViewBinding() {
        return FragSpecialCourseOutlineBinding.inflate(getLayoutInflater());
    }
}
