/*
 * Plain view binding that stores the views of a layout with two buttons and a frame layout, and
 * returns the constraint layout given as rootView from getRoot. It does no lookups or checks of
 * its own, so the fields hold exactly the views the caller passes.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class AdButtonsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final AppCompatButton ctaButton;

    @NonNull
    public final FrameLayout adContainer;

    public AdButtonsBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull AppCompatButton ctaButton,
            @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.ctaButton = ctaButton;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
