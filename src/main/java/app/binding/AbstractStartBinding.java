/*
 * Base data binding for a start screen that keeps a start button, an ad frame, a loading spinner
 * and the binding of an ad placeholder layout. Subclasses must supply a refreshViews step.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;

public abstract class AbstractStartBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton startButton;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final SpinKitView loadingView;

    @NonNull
    public final AdPlaceholderBinding welcomeAd;

    public AbstractStartBinding(Object component, View root,
                                AppCompatButton startButton,
                                FrameLayout adContainer,
                                SpinKitView loadingView,
                                AdPlaceholderBinding welcomeAd) {
        // Zero local field slots are registered, so this base tracks no observable object and
        // field changes never reach it.
        super(component, root, 0);

        this.startButton = startButton;
        this.adContainer = adContainer;
        this.loadingView = loadingView;
        this.welcomeAd = welcomeAd;
    }

    /**
     * Each subclass decides what a refresh does to the views held above; StartBindingImpl leaves
     * the body empty.
     */
    public abstract void refreshViews();

}
