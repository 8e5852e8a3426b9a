/*
 * Pager over image URLs passed in the "data" string-array extra, starting at the page given by the
 * "pos" extra. onCreate checks the array, resets an out-of-range start position, sets "n / total"
 * as the title, and gives the package-private imageList to ImagePagerAdapter.
 * ImagePageChangeListener receives this activity to follow page changes. A missing or empty array
 * shows an error toast and closes the screen.
 */
package com.zenlavex.news.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.zenlavex.news.R;
import com.zenlavex.news.ui.base.BaseActivity;
import com.zenlavex.news.ui.base.BaseTitleBarActivity;

import java.util.Arrays;
import java.util.List;

public class ImageViewerActivity extends BaseTitleBarActivity {

    List<String> imageList;

    private int currentPos;

    private ViewPager pager;

    public static void showPage(BaseActivity activity, String[] imgUrls, int pos) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("data", imgUrls);
        intent.putExtra("pos", pos);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_img_viewer);
        String[] urlStrings = getIntent().getStringArrayExtra("data");
        if (urlStrings != null && urlStrings.length != 0) {
            imageList = Arrays.asList(urlStrings);
            currentPos = getIntent().getIntExtra("pos", 0);
            int max = imageList.size();
            // Only positions at or past the end are reset. For example, pos 5 with 3 images starts
            // at 0, titled "1 / 3".
            if (currentPos >= max) {
                currentPos = 0;
            }
            setTitle(String.format("%d / %d", currentPos + 1, max));
            pager = (ViewPager) findViewById(R.id.image_pager);
            pager.setAdapter(new ImagePagerAdapter(ImageViewerActivity.this));
            pager.addOnPageChangeListener(new ImagePageChangeListener(ImageViewerActivity.this));
            pager.setCurrentItem(currentPos);
        } else {
            showToast("数据错误");
            finish();
        }
    }
}
