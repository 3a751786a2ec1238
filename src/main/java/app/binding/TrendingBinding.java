/*
 * Data-binding base type for the trending-videos screen, holding its title, nested shimmer-ad
 * binding, ad container, offline layout, list and progress bar. Its static inflate builds the
 * concrete binding from the fragment_trending layout through DataBindingUtil.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

public abstract class TrendingBinding extends ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final TextView title;

  @NonNull
  public final ShimmerLayoutBinding nativeAd;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LinearLayout offlineLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ProgressBar progressBar;

  static {
    DEFAULT_FLAGS = 0;
  }

  public TrendingBinding(Object _bindingComponent, View _root, TextView title,
      ShimmerLayoutBinding nativeAd, FrameLayout adContainer, LinearLayout offlineLayout,
      RecyclerView recyclerView, ProgressBar progressBar) {
    // The 0 means no local fields are observed.
    super(_bindingComponent, _root, 0);
    this.title = title;
    this.nativeAd = nativeAd;
    this.adContainer = adContainer;
    this.offlineLayout = offlineLayout;
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
  }

  @NonNull
  public static TrendingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false inflates a detached root with no parent layout parameters;
    // DataBindingUtil returns the generated binding that matches this layout.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_trending, null, false);
  }
}
