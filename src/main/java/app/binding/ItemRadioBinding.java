/*
 * Holds typed references to the views of a radio-button row: root layout, icon, inner container,
 * radio button and label.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatRadioButton radioButton;

  @NonNull
  public final TextView label;

  /**
   * The class offers only this constructor, so callers locate each view themselves and must pass
   * non-null references.
   */
  public ItemRadioBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ConstraintLayout container, @NonNull AppCompatRadioButton radioButton,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.icon = icon;
    this.container = container;
    this.radioButton = radioButton;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
