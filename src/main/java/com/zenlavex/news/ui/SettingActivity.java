/*
 * Builds the settings screen from five included item layouts, each filled with icon, title and
 * subtitle by createSettingItem. The subtitle views of the image-loading and cache items are kept
 * because they change later. A background runnable totals the image and data cache sizes and posts
 * the formatted figure to the cache item on the UI thread. Clicks open the image-loading mode
 * popup, the update check, a confirm dialog that clears the image loader's caches, or the about
 * and feedback screens.
 */
package com.zenlavex.news.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.zenlavex.news.AppConfig;
import com.zenlavex.news.R;
import com.zenlavex.news.ui.base.BaseTitleBarActivity;
import com.zenlavex.news.utils.DensityUtils;
import com.zenlavex.news.utils.FileUtils;
import com.zenlavex.news.utils.LogUtils;
import com.zenlavex.news.utils.NetImageLoader;
import com.zenlavex.news.utils.PreferenceUtils;
import com.zenlavex.news.utils.UpdateHelper;
import com.zenlavex.news.widget.IconTextView;
import com.zenlavex.news.widget.dialog.base.AlertDialog2;
import com.zenlavex.news.widget.dialog.base.AlertDialogBuilder;

public class SettingActivity extends BaseTitleBarActivity implements
        View.OnClickListener {

    IconTextView imageLoadItem, clearCacheItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // The subtitle reflects the stored Wi-Fi-only flag: set shows the some_time label, unset
        // shows always, each followed by the load_image_status text.
        String subTitle = PreferenceUtils.isImageLoadOnlyWifi(activity)
                ? getString(R.string.some_time) : getString(R.string.always);
        subTitle = subTitle + " " + getString(R.string.load_image_status);
        imageLoadItem = createSettingItem(R.id.item_load_image,
                getString(R.string.ic_image),
                getString(R.string.setting_load_image_title), subTitle, true);
        clearCacheItem = createSettingItem(R.id.item_clear_cache,
                getString(R.string.ic_clean),
                getString(R.string.setting_clean_caches), "", true);
        createSettingItem(R.id.item_about_us,
                getString(R.string.ic_information_outline),
                getString(R.string.about_us), "", true);
        createSettingItem(R.id.item_feedback,
                getString(R.string.ic_mobile),
                getString(R.string.feedback), "", true);
        // The upgrade item's subtitle shows the version name from AppConfig.
        createSettingItem(R.id.item_upgrade, getString(R.string.ic_upgrade),
                getString(R.string.setting_upgrade_title), AppConfig.ver_name, true);

        // Started after the items exist, since the runnable writes to clearCacheItem.
        executeInBackground(initTask);

    }

    /**
     * Fills the item's icon and title, sets the subtitle text and returns that subtitle view. The
     * whole item becomes clickable only when enabled is true.
     */
    private IconTextView createSettingItem(int viewId, String iconText,
                                           String title, String subtitle, boolean enabled) {
        View view = findViewById(viewId);
        ((TextView) view.findViewById(R.id.text_icon)).setText(iconText);
        ((TextView) view.findViewById(R.id.text_title)).setText(title);
        IconTextView textView = (IconTextView) view.findViewById(R.id.text_more);
        textView.setText(subtitle);
        if (enabled) {
            view.setOnClickListener(this);
        }
        return textView;
    }

    /**
     * Runs through executeInBackground since measuring cache directories touches the disk. The
     * label is set through runOnUiThread because views can only be changed on the main thread.
     */
    private Runnable initTask = new Runnable() {
        @Override
        public void run() {
            final String images_path = FileUtils.getDiskCacheDir(activity,
                    "images");

            final String caches_path = FileUtils
                    .getDiskCacheDir(activity, "data");
            LogUtils.d(className,
                    "image cache path : " + images_path + ", size : "
                            + FileUtils.getFileSize(images_path));
            LogUtils.d(className,
                    "data cache path : " + caches_path + ", size : "
                            + FileUtils.getFileSize(caches_path));
            // The total is the two directory sizes added together, formatted for display by
            // DensityUtils.getFormatSize.
            final long images_caches_size = FileUtils.getFileSize(images_path)
                    + FileUtils.getFileSize(caches_path);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    clearCacheItem.setText(DensityUtils
                            .getFormatSize(images_caches_size));
                }
            });
        }
    };

    Runnable updateTask = new Runnable() {

        @Override
        public void run() {
            UpdateHelper.update(activity, true);
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_load_image:
                showPopupMenu(imageLoadItem);
                break;
            case R.id.item_upgrade:
                UpdateHelper.update(activity, true);
                break;
            case R.id.item_clear_cache:
                final AlertDialog2 alertDialog = new AlertDialogBuilder(
                        activity, "温馨提示", getString(R.string.iclean_message))
                        .setNegativeButton(R.string.not_clean)
                        .setHint("确定清除本地缓存数据？").build();
                alertDialog.setOnSelectedListener(new AlertDialog2.OnSelectedListener() {

                    @Override
                    public void onSelected(AlertDialog2 dialog, View view, int which) {
                        // Only the first button clears; it empties both the memory and disk caches
                        // of the image loader.
                        if (which == 0) {
                            final NetImageLoader imageLoader = NetImageLoader
                                    .getInstance();
                            imageLoader.clearMemoryCache();
                            imageLoader.clearDiskCache();
                        }
                    }
                });
                alertDialog.show();
                break;
            case R.id.item_about_us:
                openActivity(AboutUsActivity.class);
                break;
            case R.id.item_feedback:
                openActivity(FeedbackActivity.class);
                break;
        }
    }

    private void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(activity, view);
        popup.inflate(R.menu.popup_menu);
        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each known item sets the label to show and stores the Wi-Fi-only flag, which is
                // true only for the Wi-Fi option.
                int itemId = -1;
                switch (item.getItemId()) {
                    case R.id.menu_always_load_image:
                        itemId = R.string.always;
                        PreferenceUtils.saveImageLoadOnlyWifi(activity, false);
                        break;
                    case R.id.menu_some_time_wifi:
                        itemId = R.string.some_time;
                        PreferenceUtils.saveImageLoadOnlyWifi(activity, true);
                        break;
                    case R.id.menu_never_load_iamge:
                        itemId = R.string.never;
                        PreferenceUtils.saveImageLoadOnlyWifi(activity, false);
                        break;
                }
                // String resource ids are positive, so -1 means no known item was chosen and the
                // label stays unchanged.
                if (itemId > 0) {
                    imageLoadItem.setText(getString(itemId)
                            + " "
                            + getString(R.string.load_image_status));
                }
                // The click is always reported as handled.
                return true;
            }
        });

        popup.show();
    }

}
