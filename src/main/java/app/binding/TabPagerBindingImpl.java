/*
 * Concrete binding for the tab-pager layout. The public constructor maps the root, tab layout and
 * pager into a three-slot array, and the private one passes them to the base class. The dirty-flag
 * methods track pending work without setting any view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

import viewmodels.DownloadUrlModel;

public final class TabPagerBindingImpl extends TabPagerBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The tab layout goes to slot 1 and the pager to slot 2; slot 0 is the root ConstraintLayout.
    sViewsWithIds.put(R.id.tablayout, 1);
    sViewsWithIds.put(R.id.Viewpager, 2);
  }
  public long mDirtyFlags = -1;

  public TabPagerBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null,
        sViewsWithIds));
  }

  private TabPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base constructor takes the pager before the tab layout, so slot 2 is passed ahead of
    // slot 1.
    super(bindingComponent, root, (androidx.viewpager2.widget.ViewPager2) bindings[2], (com.google.android.material.tabs.TabLayout) bindings[1]
        );
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void bindViews() {
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pending rebind; requestRebind then schedules executeBindings,
        // which zeroes the flags.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable ID 3 is accepted; other IDs return false.
    if (3 == variableId) {
      // The view model is only type-checked; nothing is bound from it
      DownloadUrlModel viewModel = (DownloadUrlModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
