/*
 * Concrete data binding for the download-progress layout. The public constructor collects the
 * layout's views into a five-slot array through mapBindings. The private one casts the slots into
 * the base fields and validates the included ad layout. The dirty-flag methods report and clear
 * pending work, and executeBindings sets no view values.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

import viewmodels.ProgressModel;

public final class ProgressDownloadBindingImpl extends ProgressDownloadBinding {

  /**
   * Maps view IDs to array slots: ad layout 2, info layout 3, list 4. Slot 0 is read as the root
   * ConstraintLayout and slot 1 as the container; neither is listed here.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.layoutProgressAdContainer, 2);
    sViewsWithIds.put(R.id.no_progress_video_layout, 3);
    sViewsWithIds.put(R.id.rv_progressDownload, 4);
  }
  /**
   * Starts with every bit set, so hasPendingBindings reports true before the first
   * executeBindings.
   */
  public long mDirtyFlags = -1;

  public ProgressDownloadBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
        sViewsWithIds));
  }

  private ProgressDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[1], (android.widget.LinearLayout) bindings[3], (androidx.recyclerview.widget.RecyclerView) bindings[4]
        );
    // The included ad layout must hold its banner and shimmer containers
    Object adLayout = bindings[2];
    // Slot 2 may be null when the ad layout is absent. When it is present, the banner container is
    // looked up first and the shimmer container only if that succeeds, so id names whichever is
    // missing; for example, R.id.fl_shimemr when only the banner exists.
    if (adLayout != null) {
      View adView = (View) adLayout;
      int id = R.id.banner_container;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(adView, id);
      FrameLayout shimmerContainer = null;
      if (bannerContainer != null) {
        id = R.id.fl_shimemr;
        shimmerContainer = ViewBindings.findChildViewById(adView, id);
      }
      if (bannerContainer == null || shimmerContainer == null) {
        String missingId = adView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Clearing these tags removes the markers mapBindings used to locate the views.
    this.container.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value makes hasPendingBindings return true until executeBindings zeroes the
        // flags.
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
    // Only variable ID 6 is accepted; any other ID returns false.
    if (6 == variableId) {
      // The view model is only type-checked; nothing is bound from it
      ProgressModel viewModel = (ProgressModel) variable;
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
