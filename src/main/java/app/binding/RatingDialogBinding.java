package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

/**
 * View binding of rating_dailog_box, the layout AppUtils.showRatingDialog uses too: exitButton is btnExit,
 * rateButton btnRate, ratingBar simpleRatingBar.
 */
public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button exitButton;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final Button rateButton;

  /**
   * The arguments put rateButton before ratingBar, unlike the field order. Swapping the two
   * Button arguments still compiles.
   */
  public RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button exitButton,
      @NonNull Button rateButton, @NonNull MaterialRatingBar ratingBar) {
    this.rootView = rootView;
    this.exitButton = exitButton;
    this.rateButton = rateButton;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.rating_dailog_box, null, false);
    return new RatingDialogBinding(root, root.findViewById(R.id.btnExit), root.findViewById(R.id.btnRate),
        root.findViewById(R.id.simpleRatingBar));
  }
}
