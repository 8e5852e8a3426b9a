/*
 * Left menu listing news categories. onCreateView reuses or creates the MenuAdapter and, while the
 * adapter is empty and no MenuTask is running, starts one to fill it. Tapping a row hands the
 * adapter's MenuItem to the MenuItemListener given through setMenuListener. The settings and
 * favorites rows open their activities through the host BaseActivity.
 */
package com.zenlavex.news.ui.frag;

import android.os.Bundle;
import android.support.a.z;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zenlavex.news.R;
import com.zenlavex.news.adapter.MenuAdapter;
import com.zenlavex.news.ui.FavoriteActivity;
import com.zenlavex.news.ui.SettingActivity;
import com.zenlavex.news.ui.MenuItemListener;
import com.zenlavex.news.ui.base.BaseFragment;

public class MainLeftMenuFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView menuList;
    MenuAdapter menuAdapter;

    /**
     * Stays null until setMenuListener is called, and taps made before then are ignored.
     */
    private MenuItemListener menuListener;

    private MenuTask menuTask;

    @Override
    public View onCreateView(LayoutInflater inflater, @z ViewGroup container, @z Bundle savedInstanceState) {

        View layout = inflater.inflate(2130968615, container, false);

        menuList = (ListView) layout.findViewById(R.id.menu_listview);
        menuList.setOnItemClickListener(this);

        layout.findViewById(R.id.setting_layout).setOnClickListener(this);
        layout.findViewById(R.id.favorite_layout).setOnClickListener(this);

        if (null == menuAdapter) {
            menuAdapter = new MenuAdapter(activity);
        }
        menuList.setAdapter(menuAdapter);

        // Checking menuTask prevents a second request when the view is recreated while the first
        // one is still running, and an adapter that already has items is not reloaded.
        if (menuAdapter.getCount() == 0 && (menuTask == null || !menuTask.isRunning())) {
            menuTask = new MenuTask(this);
            menuTask.execute();
        }

        return layout;
    }

    public void setMenuListener(MenuItemListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.setting_layout:
                activity.openActivity(SettingActivity.class);
                break;

            case R.id.favorite_layout:
                activity.openActivity(FavoriteActivity.class);
                break;

            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Positions at or past getCount() are ignored, as are taps while no listener is set.
        if (null != menuAdapter && position < menuAdapter.getCount()) {
            if (null != menuListener) {
                menuListener.onCategoryChanged(menuAdapter.getItem(position));
            }
        }
    }
}
