/*
 * Concrete home binding. mapBindings walks the root once and fills 14 slots by tag or id. The
 * private constructor casts those slots into the superclass fields. invalidateAll then schedules
 * one pass of executeBindings, which only clears the dirty flag.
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

/**
 * Data binding for the home screen. It stores no variables and binds no expressions.
 */
public final class FragmentHomeBindingImpl extends FragmentHomeBinding {

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    // Slots 2 to 13 come from this map. Slot 0 is the root, and slot 1 is the ad container, found
    // through its tag.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.homeScreenNativeAd, 2);
    sViewsWithIds.put(R.id.scrollView, 3);
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.topButtonslayouts, 5);
    sViewsWithIds.put(R.id.layoutFB, 6);
    sViewsWithIds.put(R.id.layoutInstaBtn, 7);
    sViewsWithIds.put(R.id.layoutDailyMotion, 8);
    sViewsWithIds.put(R.id.layoutWhatsApp, 9);
    sViewsWithIds.put(R.id.layoutViemoBtn, 10);
    sViewsWithIds.put(R.id.layoutFbwatch, 11);
    sViewsWithIds.put(R.id.layoutTwitter, 12);
    sViewsWithIds.put(R.id.layoutLikee, 13);
  }
  /**
   * Starts at -1 with all bits set, so bindings count as pending at once; the constructor's
   * invalidateAll then sets the flag to 1.
   */
  public long mDirtyFlags = -1;

  public FragmentHomeBindingImpl(@NonNull View root,
      @Nullable DataBindingComponent bindingComponent) {
    // 14 is the slot count: the root, the ad container and the twelve ids mapped above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null,
        sViewsWithIds));
  }

  /**
   * Slots 4 and 5, title and topButtonslayouts, are found by mapBindings but not handed to the
   * superclass.
   */
  private FragmentHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The ad placeholder is optional here. If slot 2 is empty, the superclass gets null instead of
    // a binding.
    super(bindingComponent, root, (android.widget.FrameLayout) bindings[1], bindings[2] != null ? AdPlaceholderBinding.bind((android.view.View) bindings[2]) : null, (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[11], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[13], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[9], (android.widget.ScrollView) bindings[3]
        );
    // Clears the tags that mapBindings used to find these views.
    this.adContainer.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Marks the root so the binding can later be found from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // 0x1 is the single dirty bit. executeBindings only resets it to 0.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    // Read under the same lock as the writes, so a flag set on another thread is seen here.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, @Nullable Object variable)  {
    // Accepts any variable id and stores nothing, because the layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so every change reports false.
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
