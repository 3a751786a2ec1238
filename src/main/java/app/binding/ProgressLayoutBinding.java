/*
 * Holds typed references for a download-progress layout: root, nested shimmer-ad binding, ad
 * container, info layout, progress bar, list and main layout. The class has only a constructor, so
 * it is built from views the caller has already found.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * A nested binding object, not a view.
     */
    @NonNull
    public final ShimmerLayoutBinding nativeAd;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final LinearLayout infoLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout mainLayout;

    public ProgressLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShimmerLayoutBinding nativeAd, @NonNull FrameLayout adContainer,
            @NonNull LinearLayout infoLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerView, @NonNull RelativeLayout mainLayout) {
        this.rootView = rootView;
        this.nativeAd = nativeAd;
        this.adContainer = adContainer;
        this.infoLayout = infoLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.mainLayout = mainLayout;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns the ConstraintLayout root, not mainLayout.
        return rootView;
    }
}
