/*
 * Declares the three view references and the bindable MainViewModel that a generated data binding
 * exposes: a bottom navigation bar, a custom view pager and the root ConstraintLayout.
 * ActivityMainBindingImpl supplies the update logic, and BrowserBaseBinding holds one of these as
 * its included content.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.ui.MainViewModel;

import com.example.videodownloader.util.MyCustomViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MyCustomViewPager viewPager;

  /**
   * Written through setData in the implementation, which also flags a rebind; assigning the field
   * directly schedules no update.
   */
  @Bindable
  public MainViewModel data;

  public ActivityMainBinding(Object _bindingComponent, View _root,
      BottomNavigationView bottomNavigation, ConstraintLayout container,
      MyCustomViewPager viewPager) {
    // The 1 reserves one observable-listener slot, which the implementation uses as local id 0 for
    // data.progress.
    super(_bindingComponent, _root, 1);
    this.bottomNavigation = bottomNavigation;
    this.container = container;
    this.viewPager = viewPager;
  }

  public abstract void setData(@Nullable MainViewModel data);
}
