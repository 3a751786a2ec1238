/*
 * Holds typed references for a list screen that pairs a RecyclerView with an icon, an ad container
 * and a nested native-ad placeholder binding; only the constructor creates it.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class NativeAdListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * A nested binding rather than a view; its shimmer layout is reached through nativeAd.getRoot().
   */
  @NonNull
  public final NativeAdShimmerBinding nativeAd;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  public NativeAdListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull NativeAdShimmerBinding nativeAd, @NonNull FrameLayout adContainer,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.icon = icon;
    this.nativeAd = nativeAd;
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
