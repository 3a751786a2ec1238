package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Plain view binding with no bind method here. Callers supply the four views directly.
 */
public final class RatingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final MaterialRatingBar ratingBar;

  @NonNull
  public final Button secondButton;

  /**
   * The arguments put secondButton before ratingBar, unlike the field order. Swapping the two
   * Button arguments still compiles.
   */
  public RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull MaterialRatingBar ratingBar) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
