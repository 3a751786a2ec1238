/*
 * Base data binding for a drawer screen that keeps the drawer layout, the binding of an included
 * layout and a navigation view as final fields, which subclasses fill through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public abstract class AbstractDrawerBinding extends ViewDataBinding {

    @NonNull
    public final DrawerLayout drawerLayout;

    @NonNull
    public final HomeBaseBinding drawerContent;

    @NonNull
    public final NavigationView navigationView;

    public AbstractDrawerBinding(
            Object component,
            View root,
            DrawerLayout drawerLayout,
            HomeBaseBinding drawerContent,
            NavigationView navigationView) {

        // The count of 1 reserves one local field slot. DrawerBindingImpl reports changes from its
        // included binding on that slot, as slot 0.
        super(component, root, 1);
        this.drawerLayout = drawerLayout;
        this.drawerContent = drawerContent;
        this.navigationView = navigationView;
    }

}
