/*
 * Maps the adapter library's load-more footer to one shared layout and names which child views
 * show the loading, failed and ended states.
 */
package com.zenlavex.basic.base;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.zenlavex.basic.R;

public class CommonLoadMoreView extends LoadMoreView {
  @Override
  public int getLayoutId() {
    return R.layout.common_list_load_layout;
  }

  @Override
  protected int getLoadingViewId() {
    return R.id.tv_load_loading;
  }

  @Override
  protected int getLoadFailViewId() {
    return R.id.tv_load_fail;
  }

  @Override
  protected int getLoadEndViewId() {
    return R.id.tv_load_end;
  }
}
