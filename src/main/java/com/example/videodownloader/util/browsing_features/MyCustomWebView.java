/*
 * A WebView that records where each touch began, so that other code can read the press point
 * through getClickX and getClickY.
 */
package com.example.videodownloader.util.browsing_features;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

public class MyCustomWebView extends WebView implements View.OnTouchListener {

    /**
     * The coordinates come from MotionEvent.getX and getY, so they are relative to this view. They
     * stay 0 until the first press and then hold the latest ACTION_DOWN point.
     */
    public float clickX, clickY;

    public float getClickX() {
        return clickX;
    }

    public float getClickY() {
        return clickY;
    }

    public MyCustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            clickX = event.getX();
            clickY = event.getY();
        }
        // Returning false leaves the event unconsumed, so the WebView still scrolls, clicks and
        // follows links as usual.
        return false;
    }

}
