/*
 * A ViewPager whose swiping can be switched off. While pageScrollingEnabled is false, both touch
 * handlers return false without reaching the ViewPager code, so drags are neither intercepted nor
 * turned into page moves.
 */
package com.example.videodownloader.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class MyCustomViewPager extends ViewPager {

    public boolean pageScrollingEnabled = true;

    public MyCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return pageScrollingEnabled && super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        return pageScrollingEnabled && super.onTouchEvent(event);
    }

    /**
     * Takes effect from the next touch event and does not change the current page.
     */
    public void setPageScrolling(boolean enabled) {
        pageScrollingEnabled = enabled;
    }
}
