/* Stand-in for the R class of Glide's AAR (the served glide 4.16.0 is a jar without it): the one id Glide's
   view targets tag their views with, taken from the app's R. */
package com.bumptech.glide;

public final class R {
    public static final class id {
        public static int glide_custom_view_target_tag =
            videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R.id.glide_custom_view_target_tag;
    }
}
