/*
 * Keeps a bottom navigation bar and a view pager on the same index, read from
 * MainViewModel.progress. Setting the view model, invalidating, or a change to the progress field
 * each sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits, re-registers the listener on the current progress field and
 * pushes its value into both views. The bits are 0x1 for a progress change, 0x2 for a new view
 * model and 0x4 for a full invalidation.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.MainViewModel;

public final class ActivityMainBindingImpl extends ActivityMainBinding {

    public ActivityMainBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings fills a three-slot array from the root's tagged views: index 0 is the
        // container, 1 the pager and 2 the navigation bar, matching the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.example.videodownloader.util.MyCustomViewPager) bindings[1]
            );
        this.bottomNavigation.setTag(null);
        this.container.setTag(null);
        this.viewPager.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x4, so the first executeBindings pushes a
        // value even before any view model is set.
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
        if (1 == variableId) {
            setData((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setData(@Nullable MainViewModel Data) {
        this.data = Data;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDataProgress((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * ObservableField.set reports field id 0, so each new value marks bit 0x1; other ids are
     * ignored and return false.
     */
    private boolean onChangeDataProgress(androidx.databinding.ObservableField<java.lang.Integer> DataProgress, int fieldId) {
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
            mDirtyFlags = 0;
        }
        int DataProgress = 0;
        androidx.databinding.ObservableField<java.lang.Integer> dataProgress = null;
        MainViewModel data = this.data;
        java.lang.Integer dataProgressGet = null;

        // Any of the three bits forces a full read. With no view model, updateRegistration gets
        // null and drops the old listener, and safeUnbox turns the null into 0, so page 0 and the
        // first menu item are chosen.
        if ((dirtyFlags & 0x7L) != 0) {



                if (data != null) {
                    // read data.progress
                    dataProgress = data.progress;
                }
                updateRegistration(0, dataProgress);


                if (dataProgress != null) {
                    // read data.progress.get()
                    dataProgressGet = dataProgress.get();
                }


                // read safeUnbox(data.progress.get())
                DataProgress = androidx.databinding.ViewDataBinding.safeUnbox(dataProgressGet);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // One integer feeds both calls: progress is the page index, and the menu item at that
            // index is selected. For example, progress 2 selects the third item and page 2.
            this.bottomNavigation.setSelectedItemId(this.bottomNavigation.getMenu().getItem(DataProgress).getItemId());
            // Menu.getItem needs an index inside the menu's item count, so progress must stay
            // below that count.
            this.viewPager.setCurrentItem(DataProgress);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
