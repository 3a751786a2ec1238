/*
 * Base data binding for layouts that expose one frame layout for ads; it registers zero observed
 * local field slots with ViewDataBinding and keeps the container in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractAdContainerBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout adContainer;

    public AbstractAdContainerBinding(
            Object component,
            View root,
            FrameLayout adContainer) {

        super(component, root, 0);

        this.adContainer = adContainer;
    }

}
