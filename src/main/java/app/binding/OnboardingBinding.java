/*
 * Plain view binding for an onboarding layout. The constructor stores a logo image, four page
 * layouts and a view pager in final fields, and getRoot returns the constraint layout root. It
 * does no view lookup or null checks, so the fields hold whatever views the caller passes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

public final class OnboardingBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final LinearLayout pageOne;

    @NonNull
    public final LinearLayout pageTwo;

    @NonNull
    public final LinearLayout pageThree;

    @NonNull
    public final LinearLayout pageFour;

    @NonNull
    public final ViewPager pager;

    public OnboardingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView logoImage,
            @NonNull LinearLayout pageOne,
            @NonNull LinearLayout pageTwo,
            @NonNull LinearLayout pageThree,
            @NonNull LinearLayout pageFour,
            @NonNull ViewPager pager) {

        this.rootView = rootView;
        this.logoImage = logoImage;
        this.pageOne = pageOne;
        this.pageTwo = pageTwo;
        this.pageThree = pageThree;
        this.pageFour = pageFour;
        this.pager = pager;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Returns exactly the object stored as rootView, so repeated calls give the same view,
        // which callers can set as the whole content.
        return rootView;
    }

}
