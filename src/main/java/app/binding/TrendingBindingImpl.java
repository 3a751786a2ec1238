/*
 * Concrete binding for the trending layout. The public constructor collects seven view slots
 * through mapBindings, and the private one turns them into the base fields, wrapping slot 2 in a
 * ShimmerLayoutBinding. The dirty-flag methods only track and clear pending work.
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

import viewmodels.DownloadViewModel;

public final class TrendingBindingImpl extends TrendingBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots: native ad 2, list 3, progress bar 4, offline layout 5, refresh-button ID 6. Slot 0 is
    // the root and slot 1 the ad container; neither is listed here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.homeScreenNativeAd, 2);
    sViewsWithIds.put(R.id.rv_trendingvideos, 3);
    sViewsWithIds.put(R.id.trenidngProgress, 4);
    sViewsWithIds.put(R.id.offline_layout, 5);
    sViewsWithIds.put(R.id.btnRefreshTrendingVideos, 6);
  }
  public long mDirtyFlags = -1;

  public TrendingBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null,
        sViewsWithIds));
  }

  private TrendingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The title field receives slot 6, the view with ID btnRefreshTrendingVideos. nativeAd is
    // bound only when slot 2 exists and is otherwise null.
    super(bindingComponent, root, (android.widget.TextView) bindings[6], bindings[2] != null ? ShimmerLayoutBinding.bind((android.view.View) bindings[2]) : null, (android.widget.FrameLayout) bindings[1], (android.widget.LinearLayout) bindings[5], (androidx.recyclerview.widget.RecyclerView) bindings[3], (android.widget.ProgressBar) bindings[4]
        );
    // Clears the tags mapBindings used to find the ad container and root.
    this.adContainer.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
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
    // Only variable ID 5 is accepted; other IDs return false.
    if (5 == variableId) {
      // The view model is only type-checked; nothing is bound from it
      DownloadViewModel viewModel = (DownloadViewModel) variable;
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
    // Clearing the flags is the whole bind step, since no view takes a value from a variable.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
