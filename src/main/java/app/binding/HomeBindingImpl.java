/*
 * Keeps a bottom navigation bar and a view pager on the same index, read from
 * DownloadViewModel.tabPosition. setModel, invalidateAll and changes to the observed tabPosition
 * field set dirty bits 0x2, 0x4 and 0x1 under the object lock and request a rebind.
 * executeBindings takes a snapshot of the bits, clears them, re-registers the listener on the
 * current field and applies the value to both views. The other mapped views have ids but no
 * expressions, so they are looked up once and exposed as fields.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import viewmodels.DownloadViewModel;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

public final class HomeBindingImpl extends HomeBaseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Views with ids but no binding expressions get array slots 3 to 7, after the three tagged
        // views in slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.ic_menu, 4);
        sViewsWithIds.put(R.id.ic_settings, 5);
        sViewsWithIds.put(R.id.browserFragmentView, 6);
        sViewsWithIds.put(R.id.downloadFramelayout, 7);
    }

    public HomeBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots cover the three tagged views and the five id-only views; the casts below
        // read slots 0, 1, 2 and 4 to 7.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.videodownloader.util.MyCustomViewPager) bindings[1]
            );
        this.bottomNavigation.setTag(null);
        this.container.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones field initializer with 0x4, so the first pass reads tabPosition
        // whether or not a model was set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 2 is accepted; returning false for any other id tells the caller the
        // value was not taken.
        if (2 == variableId) {
            setModel((DownloadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DownloadViewModel Model) {
        this.model = Model;
        synchronized(this) {
            // Marking 0x2 makes the next pass move the listener from the old model's tabPosition
            // to the new model's.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelTabPosition((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTabPosition(androidx.databinding.ObservableField<java.lang.Integer> ModelTabPosition, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags inside the lock means a change that arrives during this pass sets
            // fresh bits and is handled by a later pass instead of being lost.
            mDirtyFlags = 0;
        }
        int ModelTabPosition = 0;
        DownloadViewModel model = this.model;
        java.lang.Integer modelTabPositionGet = null;
        androidx.databinding.ObservableField<java.lang.Integer> modelTabPosition = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.tabPosition
                    modelTabPosition = model.tabPosition;
                }
                // Registers under local id 0, the id that onFieldChange routes to
                // onChangeModelTabPosition; a null field removes any earlier listener.
                updateRegistration(0, modelTabPosition);


                if (modelTabPosition != null) {
                    // read model.tabPosition.get()
                    modelTabPositionGet = modelTabPosition.get();
                }


                // read safeUnbox(model.tabPosition.get())
                ModelTabPosition = androidx.databinding.ViewDataBinding.safeUnbox(modelTabPositionGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One value drives both the menu selection and the pager page. For example,
            // tabPosition 1 selects the second menu item and page 1.
            this.bottomNavigation.setSelectedItemId(this.bottomNavigation.getMenu().getItem(ModelTabPosition).getItemId());
            // getItem needs tabPosition to be inside the menu's item count.
            this.viewPager.setCurrentItem(ModelTabPosition);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
