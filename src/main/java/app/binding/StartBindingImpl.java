/*
 * Binds the start screen layout into ten slots, handing the start button, ad frame, spinner and an
 * optional welcome ad placeholder binding to the base class. The table fills slots 2 to 9 by id,
 * and slots 0 and 1 come from binding tags. After reading the remaining views, the constructor
 * clears tags, stores itself on the root and schedules a rebind. onFieldChange never marks
 * anything, so the flags move between the value set by invalidateAll and zero.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;
import viewmodels.AnalyticsViewModel;

@SuppressWarnings("all")
public final class StartBindingImpl extends AbstractStartBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // welcomeNative in slot 2 is wrapped with AdPlaceholderBinding.bind when present; when the
        // layout lacks it, null is passed to the base.
        sViewsWithIds.put(R.id.welcomeNative, 2);
        sViewsWithIds.put(R.id.native_ad, 3);
        sViewsWithIds.put(R.id.btnStart, 4);
        sViewsWithIds.put(R.id.spin_kit, 5);
        sViewsWithIds.put(R.id.tv_bottom_privacy, 6);
        sViewsWithIds.put(R.id.txtAppTitle, 7);
        sViewsWithIds.put(R.id.appDesc, 8);
        // The highest slot is 9, hence the array size of 10 passed to mapBindings below.
        sViewsWithIds.put(R.id.imageView3, 9);
    }

    public long mDirtyFlags = -1L;

    public StartBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 10, null, sViewsWithIds));
    }

    private StartBindingImpl(DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root,
                ((androidx.appcompat.widget.AppCompatButton) bindings[4]),
                ((android.widget.FrameLayout) bindings[1]),
                ((com.github.ybq.android.spinkit.SpinKitView) bindings[5]),
                (bindings[2] != null ? AdPlaceholderBinding.bind((View) bindings[2]) : null));

        // Extract views
        android.widget.TextView txtAppDesc = (android.widget.TextView) bindings[8];
        android.widget.TextView txtAppTitle = (android.widget.TextView) bindings[7];
        android.widget.TextView tvBottomPrivacy = (android.widget.TextView) bindings[6];
        android.widget.ImageView ivAppLogo = (android.widget.ImageView) bindings[9];
        // Slot 3 must be a CardView, or this cast throws ClassCastException during construction.
        androidx.cardview.widget.CardView native_ad = (androidx.cardview.widget.CardView) bindings[3];

        adContainer.setTag(null);
        // Initialize root layout
        androidx.constraintlayout.widget.ConstraintLayout rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2; any nonzero value makes hasPendingBindings return true until
            // executeBindings sets 0.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Only id 8 is accepted, and other ids return false. A non-null value that is not an
        // AnalyticsViewModel throws ClassCastException.
        if (8 == variableId) {
            AnalyticsViewModel viewModel = (AnalyticsViewModel) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final void refreshViews() {

    }
}
