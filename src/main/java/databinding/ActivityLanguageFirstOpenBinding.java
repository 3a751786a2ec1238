/*
 * inflate builds the layout, and the private constructor looks up every child view by id once, so
 * callers use the public fields instead of repeated lookups. getRoot returns the inflated
 * ConstraintLayout, which the caller must attach itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

/**
 * View binding for activity_language_first_open.
 */
public final class ActivityLanguageFirstOpenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNative;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Each lookup searches the whole inflated tree below rootView.
   */
  private ActivityLanguageFirstOpenBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
    this.backgroundView = rootView.findViewById(R.id.backgroundView);
    this.backgroundImage = rootView.findViewById(R.id.backgroundImage);
    this.titleText = rootView.findViewById(R.id.titleText);
    this.shimmerContainer = rootView.findViewById(R.id.shimmerContainer);
    this.shimmerContainerNative = rootView.findViewById(R.id.shimmerContainerNative);
    this.doneButton = rootView.findViewById(R.id.doneButton);
    this.closeButton = rootView.findViewById(R.id.closeButton);
    this.recyclerView = rootView.findViewById(R.id.recyclerView);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageFirstOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent and attachToRoot false, so the caller adds the root,
    // for example with setContentView. The cast requires the layout's root to be a
    // ConstraintLayout.
    return new ActivityLanguageFirstOpenBinding(
        (ConstraintLayout) inflater.inflate(R.layout.activity_language_first_open, null, false));
  }
}
