/*
 * Inflates the download-URL screen layout and keeps typed references to its download and paste
 * buttons, ad container, URL text field and nested native-ad placeholder binding. The static
 * inflate method looks up each required child by ID in a fixed order and stops at the first absent
 * one; otherwise it builds the binding. getRoot hands back the ScrollView at the top of the
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R;

public final class FragmentDownloadUrlBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnDownload;

  @NonNull
  public final Button btnPastLink;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText urlField;

  @NonNull
  public final NativeAdShimmerBinding nativeAd;

  public FragmentDownloadUrlBinding(@NonNull ScrollView rootView, @NonNull Button btnDownload,
      @NonNull Button btnPastLink, @NonNull FrameLayout adContainer, @NonNull EditText urlField,
      @NonNull NativeAdShimmerBinding nativeAd) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.btnPastLink = btnPastLink;
    this.adContainer = adContainer;
    this.urlField = urlField;
    this.nativeAd = nativeAd;
  }

  @NonNull
  public static FragmentDownloadUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Passing false keeps the inflated view detached from parent; parent only supplies layout
    // parameters and may be null.
    View rootView = inflater.inflate(R.layout.fragment_download_url, parent, false);
    // Holds the ID checked most recently, so after a break it names the first missing view; for
    // example, if btnPastLink is absent the block exits with id equal to R.id.btnPastLink and the
    // exception reports that resource name.
    int id;
    missingId: {
      id = R.id.btnDownload;
      Button btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnPastLink;
      Button btnPastLink = ViewBindings.findChildViewById(rootView, id);
      if (btnPastLink == null) {
        break missingId;
      }

      id = R.id.layoutUrlAdContainer1;
      FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      // This label and the text views after it must exist for inflation to succeed, but only the
      // buttons, ad container, URL field and native-ad view are kept in fields.
      id = R.id.lblHowToDownload;
      TextView lblHowToDownload = ViewBindings.findChildViewById(rootView, id);
      if (lblHowToDownload == null) {
        break missingId;
      }

      id = R.id.textUrlField;
      EditText urlField = ViewBindings.findChildViewById(rootView, id);
      if (urlField == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.urlNativeAd;
      View urlNativeAd = ViewBindings.findChildViewById(rootView, id);
      if (urlNativeAd == null) {
        break missingId;
      }
      // The nested binding checks its own children and throws if one is absent, so that failure
      // passes straight out of inflate.
      NativeAdShimmerBinding binding_urlNativeAd = NativeAdShimmerBinding.bind(urlNativeAd);

      // The cast requires the layout's top-level view to be a ScrollView; any other root type
      // fails with ClassCastException.
      return new FragmentDownloadUrlBinding((ScrollView) rootView, btnDownload, btnPastLink,
          adContainer, urlField, binding_urlNativeAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
