/*
 * Plain view binding for a video list screen, keeping a back button, a list, a progress bar, an
 * empty-state block with its icon and a header as final fields. Nothing is looked up or checked
 * here: the constructor only stores what it is given, and getRoot returns the constraint layout
 * root so callers can install the whole tree.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class VideoListBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final LinearLayout emptyState;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView videoList;

    @NonNull
    public final LinearLayout headerLayout;

    @NonNull
    public final ImageView emptyIcon;

    public VideoListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView backButton,
            @NonNull LinearLayout emptyState,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView videoList,
            @NonNull LinearLayout headerLayout,
            @NonNull ImageView emptyIcon) {

        this.rootView = rootView;
        this.backButton = backButton;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.videoList = videoList;
        this.headerLayout = headerLayout;
        this.emptyIcon = emptyIcon;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns exactly the view stored by the constructor, so repeated calls give the same
        // object.
        return rootView;
    }

}
