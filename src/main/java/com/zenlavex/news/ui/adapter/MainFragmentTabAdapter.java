/*
 * Supplies the main screen's ViewPager2 pages: four tabs when the square tab is hidden and five
 * otherwise. The square page sits at position 1 only in the five-tab layout. createFragment builds
 * each page once and keeps it in a SparseArray keyed by position. getCachedFragment can therefore
 * return the same instance the pager received, or null for a position not yet built.
 */
package com.zenlavex.news.ui.adapter;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenlavex.home.ui.MainHomeFragment;
import com.zenlavex.news.ui.frag.MainClassFragment;
import com.zenlavex.news.ui.frag.MainSquareFragment;
import com.zenlavex.user.ui.MainUserFragment;
import com.zenlavex.wen.ui.MainWenFragment;

public class MainFragmentTabAdapter extends FragmentStateAdapter {

  private final boolean          hideSquareTab;
  /**
   * Position-to-fragment cache filled by createFragment; nothing here removes entries, so a
   * repeated request for a position returns the first instance.
   */
  private final SparseArray<Fragment> fragmentCache = new SparseArray<>();

  public MainFragmentTabAdapter(@NonNull FragmentActivity fragment, boolean hideSquareTab) {
    super(fragment);
    this.hideSquareTab = hideSquareTab;
  }

  public Fragment getCachedFragment(int position) {
    // Returns null for any position createFragment has not built yet.
    return fragmentCache != null ? fragmentCache.get(position) : null;
  }

  @NonNull @Override public Fragment createFragment(int position) {
    Fragment fragment = fragmentCache.get(position);
    if (fragment == null) {
      // Without the square tab, positions shift: class moves to 1, wen to 2 and user to 3, against
      // 2, 3 and 4 in the five-tab order.
      if (hideSquareTab) {
        switch (position) {
          case 0:
            fragment = new MainHomeFragment();
            break;
          case 1:
            fragment = new MainClassFragment();
            break;
          case 2:
            fragment = new MainWenFragment();
            break;
          case 3:
            fragment = new MainUserFragment();
            break;
          default:
            break;
        }
      } else {
        switch (position) {
          case 0:
            fragment = new MainHomeFragment();
            break;
          case 1:
            fragment = new MainSquareFragment();
            break;
          case 2:
            fragment = new MainClassFragment();
            break;
          case 3:
            fragment = new MainWenFragment();
            break;
          case 4:
            fragment = new MainUserFragment();
            break;
          default:
            break;
        }
      }
      // Stored right after creation, so a later request for the same position reuses it.
      fragmentCache.put(position, fragment);
    }
    return fragment;
  }

  @Override public int getItemCount() {
    // Must match the switch above: positions 0 to 3 when the square tab is hidden, 0 to 4
    // otherwise.
    return hideSquareTab ? 4 : 5;
  }
}
