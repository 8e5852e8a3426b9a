/*
 * Loads the menu off the main thread through the activity's ApiClient and hands the items to the
 * fragment's MenuAdapter. A null response or an empty list is replaced by a new empty list, so the
 * adapter always receives a non-null list.
 */
package com.zenlavex.news.ui.frag;

import com.zenlavex.news.entity.MenuItem;
import com.zenlavex.news.entity.base.ResultListEntity;
import com.zenlavex.news.net.BaseAsyncTask;
import com.zenlavex.news.utils.CollectionUtils;

import java.util.ArrayList;

class MenuTask extends BaseAsyncTask<Void, Void, ArrayList<MenuItem>> {

    final MainLeftMenuFragment fragment;

    MenuTask(MainLeftMenuFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    protected ArrayList<MenuItem> doInBackground(Void... params) {

        ResultListEntity<MenuItem> menuItemResult = fragment.activity.repository.getMenuList(fragment.activity);

        // A null response gives null, which onPostExecute turns into an empty list.
        return menuItemResult != null ? menuItemResult.getResult() : null;
    }

    @Override
    protected void onPostExecute(ArrayList<MenuItem> result) {
        super.onPostExecute(result);

        if (CollectionUtils.isEmpty(result)) {
            result = new ArrayList<>();
        }

        fragment.menuAdapter.setMenuItems(result);
    }
}
