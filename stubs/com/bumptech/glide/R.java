/*
 * Stands in for the R class Glide's AAR build would generate (the served Glide jar has none): the one id its
 * ViewTarget tags views with, taken from the app's resource table (values/files.xml).
 */
package com.bumptech.glide;

public final class R {
    public static final class id {
        public static final int glide_custom_view_target_tag =
            videodownloader.mediastudio.allvideodownloader.downloadvideoshd.bestdownloader.R.id.glide_custom_view_target_tag;
    }
}
