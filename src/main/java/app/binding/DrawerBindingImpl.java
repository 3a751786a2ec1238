/*
 * Binds a drawer screen whose drawer layout includes a dashboard layout and whose navigation view
 * holds a custom navigation layout. The constructor maps the view tree into five slots with
 * mapBindings and checks that the custom navigation layout has every required child. It then
 * clears binding tags and schedules a first rebind. A long of dirty flags, guarded by synchronized
 * blocks, records pending work. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each also reach the included binding, so the two stay in step.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBindings;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;
import viewmodels.DownloadViewModel;

@SuppressWarnings("all")
public final class DrawerBindingImpl extends AbstractDrawerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slot 1, the drawer layout, holds an include tagged activity_dashbord. mapBindings binds
        // it with that layout and stores the resulting binding in slot 4, which the constructor
        // casts to HomeBaseBinding.
        sIncludes.setIncludes(1, new String[]{"activity_dashbord"}, new int[]{4}, new int[]{videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R.layout.activity_dashbord});
        sViewsWithIds = new SparseIntArray();
        // The custom navigation view is found by id and lands in slot 3; slots 0 to 2 are filled
        // from binding tags.
        sViewsWithIds.put(R.id.customNavigation, 3);
    }

    /**
     * Starts as -1L, with every bit set, so the binding counts as pending until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public DrawerBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 5, sIncludes, sViewsWithIds));
    }

    private DrawerBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root,
                ((androidx.drawerlayout.widget.DrawerLayout) bindings[1]),
                ((HomeBaseBinding) bindings[4]),
                ((com.google.android.material.navigation.NavigationView) bindings[2]));

        android.view.View view = (android.view.View) bindings[3];

        // The custom navigation layout must hold all of its views
        if (view != null) {
            // Checks run in the order listed and stop at the first child not found, so only one
            // missing id is reported even when several are absent. When slot 3 is null the whole
            // check is skipped.
            int missingId = 0;
            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_feedback)) == null) {
                missingId = R.id.btn_feedback;
            } else if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.btnKeyboard)) == null) {
                missingId = R.id.btnKeyboard;
            } else if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.btnLanguage)) == null) {
                missingId = R.id.btnLanguage;
            } else if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_privacy_drawer)) == null) {
                missingId = R.id.btn_privacy_drawer;
            } else if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_rateus)) == null) {
                missingId = R.id.btn_rateus;
            } else if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.btn_share)) == null) {
                missingId = R.id.btn_share;
            } else if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.header)) == null) {
                missingId = R.id.header;
            } else if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.how_to_use)) == null) {
                missingId = R.id.how_to_use;
            } else if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_howtouse)) == null) {
                missingId = R.id.iv_howtouse;
            } else if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_settings)) == null) {
                missingId = R.id.iv_settings;
            } else if (((ImageView) ViewBindings.findChildViewById(view, R.id.nav_icon)) == null) {
                missingId = R.id.nav_icon;
            } else if (((RelativeLayout) ViewBindings.findChildViewById(view, R.id.setting_layout)) == null) {
                missingId = R.id.setting_layout;
            } else if (((TextView) ViewBindings.findChildViewById(view, R.id.tv_header)) == null) {
                missingId = R.id.tv_header;
            } else if (ViewBindings.findChildViewById(view, R.id.view) == null) {
                missingId = R.id.view;
            }
            if (missingId != 0) {
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // The cast throws ClassCastException if the custom navigation root is not a
            // ConstraintLayout; it runs only after all children were found.
            ConstraintLayout navigationContent = (ConstraintLayout) view;
        }

        drawerLayout.setTag(null);
        // Links the included binding to this one, and it must come before invalidateAll below,
        // which forwards to drawerContent.
        setContainedBinding(drawerContent);
        // Initialize root layout
        androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        navigationView.setTag(null);

        setRootTag(root);
        // Called last, once every field is set, so the first scheduled rebind sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 4 is a separate bit from the 0x1 set by onFieldChange. Assigning rather than OR-ing
            // drops any earlier bits, including the initial all-ones value.
            mDirtyFlags = 4;
        }
        drawerContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock; a pending change in the included binding alone is enough to
        // report true.
        if (drawerContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // The flags are cleared under the lock before the included binding runs, so a change
            // arriving afterwards sets fresh bits that stay pending.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(drawerContent);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        HomeBaseBinding content = (HomeBaseBinding) object;
        // Only field id 0 on slot 0 ORs in bit 0x1; for example, flags of 4 become 5. Other field
        // ids and slots return false and mark nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        drawerContent.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Returns true only for variable id 2. A non-null value of another type throws
        // ClassCastException in the cast, while null passes.
        if (2 == variableId) {
            DownloadViewModel viewModel = (DownloadViewModel) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

}
