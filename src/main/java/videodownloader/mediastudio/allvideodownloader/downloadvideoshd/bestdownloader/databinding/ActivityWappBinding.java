/*
 * Inflates activity_wapp and looks up its six child views once, in the constructor, keeping them
 * as final fields. Callers use inflate() to build the binding, getRoot() for setContentView, and
 * the fields in place of repeated lookups.
 */
package videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

/**
 * View binding of activity_wapp (the WhatsApp status grid).
 */
public final class ActivityWappBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView myRecyclerView0;

  @NonNull
  public final View sAccessBtn;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView wappBtn;

  @NonNull
  public final ProgressBar loader;

  @NonNull
  public final View isEmptyList;

  /**
   * Private, so the only way to get an instance is inflate().
   */
  private ActivityWappBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.myRecyclerView0 = rootView.findViewById(R.id.myRecyclerView0);
    this.sAccessBtn = rootView.findViewById(R.id.sAccessBtn);
    this.backBtn = rootView.findViewById(R.id.backBtn);
    this.wappBtn = rootView.findViewById(R.id.wappBtn);
    this.loader = rootView.findViewById(R.id.loader);
    this.isEmptyList = rootView.findViewById(R.id.isEmptyList);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWappBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's XML layout params go unused until the root is attached. The
    // cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
    return new ActivityWappBinding((LinearLayout) inflater.inflate(R.layout.activity_wapp, null, false));
  }
}
