/*
 * Declares fifteen view references for a generated data binding that has no bindable variable: two
 * switches, two image views, a frame container, five RelativeLayout rows, one ConstraintLayout,
 * three text views and a nested NativeAdShimmerBinding. With no variable and no abstract setter, a
 * subclass only has to provide the ViewDataBinding update methods.
 */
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

public abstract class SettingsBaseBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat downloadSwitch;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView ivRateUs;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final RelativeLayout layoutClearCache;

  @NonNull
  public final RelativeLayout layoutDeleteAllVideos;

  @NonNull
  public final RelativeLayout layoutLanguageOption;

  @NonNull
  public final ConstraintLayout layoutPremium;

  @NonNull
  public final RelativeLayout layoutSearchEngine;

  @NonNull
  public final RelativeLayout layoutStorageLocation;

  /**
   * A nested binding rather than a View, so code reaches the included layout's views through its
   * fields.
   */
  @NonNull
  public final NativeAdShimmerBinding nativeAd;

  @NonNull
  public final TextView selectedLangName;

  @NonNull
  public final TextView searchEngineName;

  @NonNull
  public final TextView mobileDataStatus;

  @NonNull
  public final SwitchCompat mobileDataSwitch;

  public SettingsBaseBinding(Object _bindingComponent, View _root,
      SwitchCompat downloadSwitch, ImageView imgBack, ImageView ivRateUs,
      FrameLayout adContainer, RelativeLayout layoutClearCache, RelativeLayout layoutDeleteAllVideos,
      RelativeLayout layoutLanguageOption, ConstraintLayout layoutPremium,
      RelativeLayout layoutSearchEngine, RelativeLayout layoutStorageLocation,
      NativeAdShimmerBinding nativeAd, TextView selectedLangName, TextView searchEngineName,
      TextView mobileDataStatus, SwitchCompat mobileDataSwitch) {
    // Zero observable slots, since no field here is watched for changes.
    super(_bindingComponent, _root, 0);
    // The @NonNull annotations are not checked at runtime, so the caller must pass every view; the
    // fields are final and cannot be replaced after construction.
    this.downloadSwitch = downloadSwitch;
    this.imgBack = imgBack;
    this.ivRateUs = ivRateUs;
    this.adContainer = adContainer;
    this.layoutClearCache = layoutClearCache;
    this.layoutDeleteAllVideos = layoutDeleteAllVideos;
    this.layoutLanguageOption = layoutLanguageOption;
    this.layoutPremium = layoutPremium;
    this.layoutSearchEngine = layoutSearchEngine;
    this.layoutStorageLocation = layoutStorageLocation;
    this.nativeAd = nativeAd;
    this.selectedLangName = selectedLangName;
    this.searchEngineName = searchEngineName;
    this.mobileDataStatus = mobileDataStatus;
    this.mobileDataSwitch = mobileDataSwitch;
  }
}
