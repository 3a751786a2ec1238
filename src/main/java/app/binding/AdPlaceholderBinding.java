/*
 * Binds an ad placeholder layout: a LinearLayout root holding a FrameLayout slot and an included
 * shimmer layout. bind looks up each required child by id and throws on the first one it cannot
 * find, naming it in the message. Only the frame slot and the shimmer root are kept, and the
 * shimmer root is wrapped in a ShimmerPairBinding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

public final class AdPlaceholderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout adPlaceholder;

  @NonNull
  public final ShimmerPairBinding shimmerContainer;

  public AdPlaceholderBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adPlaceholder, @NonNull ShimmerPairBinding shimmerContainer) {
    this.rootView = rootView;
    this.adPlaceholder = adPlaceholder;
    this.shimmerContainer = shimmerContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AdPlaceholderBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block while id still holds the id it searched
    // for, so the code after the block can name it.
    missingId: {
      id = R.id.fl_adplaceholder;
      FrameLayout adPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (adPlaceholder == null) {
        break missingId;
      }

      id = R.id.shimmerLayout;
      View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      // The included shimmer layout must contain all of its placeholder views
      int shimmerId;
      // The four inner lookups only confirm that the views exist; none of them is stored in the
      // result.
      missingShimmerId: {
        shimmerId = R.id.ad_choices_container_load;
        LinearLayout adChoicesContainerLoad = ViewBindings.findChildViewById(shimmerLayout, shimmerId);
        if (adChoicesContainerLoad == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.native_ad_icon_load;
        ImageView nativeAdIconLoad = ViewBindings.findChildViewById(shimmerLayout, shimmerId);
        if (nativeAdIconLoad == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.native_ad_sponsored_label_load;
        TextView nativeAdSponsoredLabelLoad = ViewBindings.findChildViewById(shimmerLayout, shimmerId);
        if (nativeAdSponsoredLabelLoad == null) {
          break missingShimmerId;
        }

        shimmerId = R.id.native_ad_title;
        TextView nativeAdTitle = ViewBindings.findChildViewById(shimmerLayout, shimmerId);
        if (nativeAdTitle == null) {
          break missingShimmerId;
        }

        // The included layout's root must be a ShimmerFrameLayout, or this cast throws
        // ClassCastException; the same view fills both fields of the pair.
        ShimmerFrameLayout shimmerRoot = (ShimmerFrameLayout) shimmerLayout;
        ShimmerPairBinding binding_shimmerContainer = new ShimmerPairBinding(shimmerRoot, shimmerRoot);

        // rootView must itself be a LinearLayout, or this cast throws.
        return new AdPlaceholderBinding((LinearLayout) rootView, adPlaceholder,
            binding_shimmerContainer);
      }
      // getResourceName returns a full name of the form package:id/native_ad_title, so a missing
      // title gives "Missing required view with ID: " followed by that name.
      String missingShimmerName = shimmerLayout.getResources().getResourceName(shimmerId);
      throw new NullPointerException("Missing required view with ID: ".concat(missingShimmerName));
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
