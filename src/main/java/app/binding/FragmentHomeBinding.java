/*
 * Declares the typed views of fragment_home for data binding: an ad container, an optional
 * native-ad placeholder binding, eight site shortcut rows and the scroll view. inflate hands the
 * layout to DataBindingUtil, which builds the concrete binding. FragmentHomeBindingImpl supplies
 * the found views to the protected constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

/**
 * Abstract binding for fragment_home. The site shortcuts come in alphabetical order of their ids.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  /**
   * Null when the inflated layout has no view in this slot, so callers must check it before use.
   */
  @Nullable
  public final AdPlaceholderBinding homeScreenNativeAd;

  @NonNull
  public final LinearLayout layoutDailyMotion;

  @NonNull
  public final LinearLayout layoutFB;

  @NonNull
  public final LinearLayout layoutFbwatch;

  @NonNull
  public final LinearLayout layoutInstaBtn;

  @NonNull
  public final LinearLayout layoutLikee;

  @NonNull
  public final LinearLayout layoutTwitter;

  @NonNull
  public final LinearLayout layoutViemoBtn;

  @NonNull
  public final LinearLayout layoutWhatsApp;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow field order, not slot order; the subclass maps each slot to its matching
   * parameter.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, FrameLayout adContainer,
      AdPlaceholderBinding homeScreenNativeAd, LinearLayout layoutDailyMotion, LinearLayout layoutFB,
      LinearLayout layoutFbwatch, LinearLayout layoutInstaBtn, LinearLayout layoutLikee,
      LinearLayout layoutTwitter, LinearLayout layoutViemoBtn, LinearLayout layoutWhatsApp,
      ScrollView scrollView) {
    // The 0 is the number of observable fields this binding watches.
    super(_bindingComponent, _root, 0);
    this.adContainer = adContainer;
    this.homeScreenNativeAd = homeScreenNativeAd;
    this.layoutDailyMotion = layoutDailyMotion;
    this.layoutFB = layoutFB;
    this.layoutFbwatch = layoutFbwatch;
    this.layoutInstaBtn = layoutInstaBtn;
    this.layoutLikee = layoutLikee;
    this.layoutTwitter = layoutTwitter;
    this.layoutViemoBtn = layoutViemoBtn;
    this.layoutWhatsApp = layoutWhatsApp;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot follows LayoutInflater: when true, the inflated view is added to root.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot);
  }
}
