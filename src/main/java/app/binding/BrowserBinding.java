/*
 * Binds a ConstraintLayout root whose only bound child is an included layout, and passes its
 * binding work to that child's ActivityMainBinding. Invalidation, pending-binding checks, the
 * lifecycle owner and executeBindings all reach content as well, so refreshing this binding also
 * refreshes the included views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.ui.MainViewModel;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

public final class BrowserBinding extends BrowserBaseBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public long mDirtyFlags = -1L;

  static {
    // Two slots: the root at index 0 includes activity_browser_content, and mapBindings places
    // that layout's binding at index 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(2);
    sIncludes.setIncludes(0, 
        new String[] {"activity_browser_content"},
        new int[] {1},
        new int[] {R.layout.activity_browser_content});
  }

  public BrowserBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, null));
  }

  private BrowserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (ActivityMainBinding) bindings[1]
      );
    // Links content to this binding, so rebind requests from content go through this binding.
    setContainedBinding(content);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Invalidating only this binding's flags would leave the included views stale, so content is
    // invalidated as well.
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (content.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (1 == variableId) {
      MainViewModel viewmodel = (MainViewModel) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.content.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeContent((ActivityMainBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Field id 0 means every property of content changed; it sets bit 0x1, and other ids are
   * ignored.
   */
  private boolean onChangeContent(ActivityMainBinding Content, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // No expressions are evaluated at this level; the flags are cleared and content's pending
    // bindings run now, on this thread.
    ViewDataBinding.executeBindingsOn(content);
  }
}
