/*
 * Declares the data-binding base type for the download-progress screen, exposing its container,
 * info layout and list.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressDownloadBinding extends ViewDataBinding {
  /**
   * Always 0; the static block is its only assignment.
   */
  public static final int DEFAULT_FLAGS;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  static {
    DEFAULT_FLAGS = 0;
  }

  public ProgressDownloadBinding(Object _bindingComponent, View _root, FrameLayout container,
      LinearLayout infoLayout, RecyclerView recyclerView) {
    // The 0 tells ViewDataBinding that this binding observes no local fields.
    super(_bindingComponent, _root, 0);
    this.container = container;
    this.infoLayout = infoLayout;
    this.recyclerView = recyclerView;
  }
}
