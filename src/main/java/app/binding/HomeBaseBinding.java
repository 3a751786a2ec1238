/*
 * Declares the views and bindable DownloadViewModel exposed by the generated binding in
 * HomeBindingImpl: a bottom navigation bar, a custom view pager, two frame containers, two image
 * views and the root ConstraintLayout. Only the navigation bar and the pager take values from the
 * model; the other views are plain references.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.example.videodownloader.util.MyCustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import viewmodels.DownloadViewModel;

public abstract class HomeBaseBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final FrameLayout browserFragmentView;

  @NonNull
  public final FrameLayout downloadFrameLayout;

  @NonNull
  public final ImageView icMenu;

  @NonNull
  public final ImageView icSettings;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MyCustomViewPager viewPager;

  /**
   * Set through setModel in the implementation, which flags 0x2 and requests a rebind; assigning
   * the field directly schedules no update.
   */
  @Bindable
  public DownloadViewModel model;

  public HomeBaseBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, FrameLayout browserFragmentView, FrameLayout downloadFrameLayout,
      ImageView icMenu, ImageView icSettings, ConstraintLayout container,
      MyCustomViewPager viewPager) {
    // One observable slot, which the implementation uses as local id 0 for model.tabPosition.
    super(_bindingComponent, _root, 1);
    this.bottomNavigation = bottomNavigation;
    this.browserFragmentView = browserFragmentView;
    this.downloadFrameLayout = downloadFrameLayout;
    this.icMenu = icMenu;
    this.icSettings = icSettings;
    this.container = container;
    this.viewPager = viewPager;
  }

  public abstract void setModel(@Nullable DownloadViewModel model);
}
