package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding for the settings layout. It holds fourteen views and an included
 * NativeAdShimmerBinding.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat switchCompat;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final RelativeLayout relativeLayout4;

  @NonNull
  public final RelativeLayout relativeLayout5;

  @NonNull
  public final NativeAdShimmerBinding includedBinding;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final SwitchCompat switchCompat2;

  /**
   * Views must be passed in this exact order. Several share a type (two SwitchCompats, five
   * RelativeLayouts, three TextViews), so a mix-up still compiles.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root,
      SwitchCompat switchCompat, ImageView imageView, ImageView imageView2,
      FrameLayout frameLayout, RelativeLayout relativeLayout, RelativeLayout relativeLayout2,
      RelativeLayout relativeLayout3, ConstraintLayout constraintLayout,
      RelativeLayout relativeLayout4, RelativeLayout relativeLayout5,
      NativeAdShimmerBinding includedBinding, TextView textView, TextView textView2,
      TextView textView3, SwitchCompat switchCompat2) {
    // Zero local field slots: this binding never registers an observable.
    super(_bindingComponent, _root, 0);
    this.switchCompat = switchCompat;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.frameLayout = frameLayout;
    this.relativeLayout = relativeLayout;
    this.relativeLayout2 = relativeLayout2;
    this.relativeLayout3 = relativeLayout3;
    this.constraintLayout = constraintLayout;
    this.relativeLayout4 = relativeLayout4;
    this.relativeLayout5 = relativeLayout5;
    this.includedBinding = includedBinding;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.switchCompat2 = switchCompat2;
  }
}
