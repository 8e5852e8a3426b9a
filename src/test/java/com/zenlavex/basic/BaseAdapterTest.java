/*
 * Runs BaseAdapter on a real RecyclerView from the common refresh-list layout. NamesAdapter binds
 * each string into item_article_category and reports clicks on that text. The test fills three
 * items and lays the list out by hand. It then checks the reported click position and counts
 * load-more requests while one page is added and the end is reached.
 */
package com.zenlavex.basic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlavex.basic.base.BaseAdapter;
import com.zenlavex.basic.base.CommonLoadMoreView;
import com.zenlavex.basic.databinding.CommonRefreshListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** A BaseAdapter fills the list of the common refresh-list layout, reports a child click and asks for the next page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseAdapterTest {

    static class NamesAdapter extends BaseAdapter<String> {
        NamesAdapter(RecyclerView recyclerView) {
            super(recyclerView, R.layout.item_article_category);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            // addOnClickListener routes clicks on this text to the child click listener, which
            // receives the row's adapter position.
            helper.setText(R.id.tv_column_category, item).addOnClickListener(R.id.tv_column_category);
        }
    }

    @Test
    public void fillsListReportsChildClickAndLoadsMore() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        CommonRefreshListBinding binding = CommonRefreshListBinding.inflate(activity.getLayoutInflater());
        activity.setContentView(binding.getRoot());
        RecyclerView list = binding.list;
        list.setLayoutManager(new LinearLayoutManager(activity));
        NamesAdapter adapter = new NamesAdapter(list);
        List<Integer> clicked = new ArrayList<>();
        adapter.setOnItemChildClickListener((a, view, position) -> clicked.add(position));
        // A one-element array lets the lambda increment a count that the test can read.
        int[] loadRequests = {0};
        adapter.setLoadMoreView(new CommonLoadMoreView());
        adapter.setOnLoadMoreListener(() -> loadRequests[0]++, list);
        adapter.setNewData(new ArrayList<>(Arrays.asList("first", "second", "third")));
        layout(list);

        // Four is the three names plus the load-more footer row.
        assertEquals(4, adapter.getItemCount());
        TextView second = (TextView) adapter.getViewByPosition(1, R.id.tv_column_category);
        assertEquals("second", second.getText().toString());
        second.performClick();
        assertEquals(Arrays.asList(1), clicked);

        // Idling the main looper runs the load-more request that binding the footer posted, which
        // brings the count to 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, loadRequests[0]);
        adapter.addData(Arrays.asList("fourth"));
        // loadMoreComplete re-arms loading, so the next layout and idle ask for another page and
        // the count becomes 2.
        adapter.loadMoreComplete();
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("fourth", adapter.getItem(3));
        assertEquals(2, loadRequests[0]);

        // With true, the footer is hidden once the end is reached, so the count stays at the four
        // data items and no request follows.
        adapter.loadMoreEnd(true);
        layout(list);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter.getItemCount());
        assertEquals(2, loadRequests[0]);
    }

    private static void layout(View view) {
        // Exact specs of 480 by 2000 are tall enough for every row and the footer to be bound in
        // one pass.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }
}
