/*
 * Wraps a native-ad loading placeholder whose top-level view is a ShimmerFrameLayout. bind checks
 * that the placeholder's ad-choices container, icon, sponsored label and title exist, then wraps
 * the root. FragmentDownloadUrlBinding uses bind for its nested placeholder.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

public final class NativeAdShimmerBinding implements ViewBinding {
  @NonNull
  public final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerAd;

  public NativeAdShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerAd) {
    this.rootView = rootView;
    this.shimmerAd = shimmerAd;
  }

  /**
   * The four child lookups only validate the layout and none is stored; the id variable keeps the
   * last one tried, so the exception names the first absent view.
   */
  @NonNull
  public static NativeAdShimmerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_choices_container_load;
      LinearLayout adChoicesContainer = ViewBindings.findChildViewById(rootView, id);
      if (adChoicesContainer == null) {
        break missingId;
      }

      id = R.id.native_ad_icon_load;
      ImageView adIcon = ViewBindings.findChildViewById(rootView, id);
      if (adIcon == null) {
        break missingId;
      }

      id = R.id.native_ad_sponsored_label_load;
      TextView sponsoredLabel = ViewBindings.findChildViewById(rootView, id);
      if (sponsoredLabel == null) {
        break missingId;
      }

      id = R.id.native_ad_title;
      TextView adTitle = ViewBindings.findChildViewById(rootView, id);
      if (adTitle == null) {
        break missingId;
      }

      ShimmerFrameLayout shimmerAd = (ShimmerFrameLayout) rootView;

      // Both fields refer to the same ShimmerFrameLayout, so shimmerAd and getRoot() give the same
      // view.
      return new NativeAdShimmerBinding(shimmerAd, shimmerAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
