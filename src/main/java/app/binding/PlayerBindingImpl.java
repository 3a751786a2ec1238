/*
 * Binds a video player layout that has an ad container and an included native ad layout. The
 * constructor maps the tree into seven slots and passes the frame layout in slot 1 to the base as
 * the ad container. It then checks that the native ad layout in slot 2 holds its required
 * children, clears tags and schedules a rebind. onFieldChange never marks anything, so the flags
 * move between the value set by invalidateAll and zero.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;
import viewmodels.DownloadViewModel;

@SuppressWarnings("all")
public final class PlayerBindingImpl extends AbstractAdContainerBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Toolbar, back icon, title and player view take slots 3 to 6. Slots 0 to 2 come from
        // binding tags, which is why the array passed to mapBindings below has 7 slots.
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.videoBack, 4);
        sViewsWithIds.put(R.id.vidoTitle, 5);
        sViewsWithIds.put(R.id.exoplayerView, 6);
    }

    /**
     * All bits are set at start, so the binding stays pending until executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public PlayerBindingImpl(@NonNull View rootView, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, rootView,
                mapBindings(bindingComponent, rootView, 7, null, sViewsWithIds));
    }

    private PlayerBindingImpl(DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        super(bindingComponent, root,
                ((android.widget.FrameLayout) bindings[1]));

        // Extract views
        com.google.android.exoplayer2.ui.PlayerView exoplayerView =
                (com.google.android.exoplayer2.ui.PlayerView) bindings[6];

        // Ad layout container
        android.widget.FrameLayout adContainer =
                (android.widget.FrameLayout) bindings[1];

        // Toolbar layout
        android.widget.RelativeLayout toolbar =
                (android.widget.RelativeLayout) bindings[3];

        // Video controls
        android.widget.ImageView videoBack =
                (android.widget.ImageView) bindings[4];

        android.widget.TextView vidoTitle =
                (android.widget.TextView) bindings[5];

        // Initialize root layout
        androidx.constraintlayout.widget.ConstraintLayout rootLayout =
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        rootLayout.setTag(null);

        // The included native ad layout must hold all of its ad views
        Object nativeAd = bindings[2];
        // A null slot 2 skips the check. Otherwise the checks stop at the first missing child in
        // the order listed and throw a NullPointerException naming its resource.
        if (nativeAd != null) {
            View nativeAdView = (View) nativeAd;
            int missingId = 0;
            if (ViewBindings.findChildViewById(nativeAdView, R.id.ad_advertiser) == null) {
                missingId = R.id.ad_advertiser;
            } else if (ViewBindings.findChildViewById(nativeAdView, R.id.ad_app_icon) == null) {
                missingId = R.id.ad_app_icon;
            } else if (ViewBindings.findChildViewById(nativeAdView, R.id.ad_body) == null) {
                missingId = R.id.ad_body;
            } else if (ViewBindings.findChildViewById(nativeAdView, R.id.ad_call_to_action) == null) {
                missingId = R.id.ad_call_to_action;
            } else if (((android.widget.LinearLayout) ViewBindings.findChildViewById(nativeAdView,
                    R.id.linearLayout)) == null) {
                missingId = R.id.linearLayout;
            }
            if (missingId != 0) {
                String resourceName = nativeAdView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            // Throws ClassCastException if the native ad layout root is not a ShimmerFrameLayout.
            ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) nativeAdView;
        }
        // Clears the binding marker on the ad container, which is the slot-1 view handed to the
        // base constructor.
        this.adContainer.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns 2, so the constructor moves the flags from -1 to 2. The value is still
            // nonzero, so hasPendingBindings returns true until executeBindings sets 0.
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
        // True only for variable id 4; a non-null value of another type throws ClassCastException
        // in the cast.
        if (4 == variableId) {
            DownloadViewModel viewModel = (DownloadViewModel) value;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so no reported field change marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
