/*
 * Data-binding base type for a screen with a tab strip and a ViewPager2; subclasses supply
 * bindViews.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  public TabPagerBinding(Object _bindingComponent, View _root, ViewPager2 pager,
      TabLayout tabLayout) {
    super(_bindingComponent, _root, 0);
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  /**
   * TabPagerBindingImpl implements this as an empty method.
   */
  public abstract void bindViews();
}
