/*
 * ViewPager that catches IllegalArgumentException thrown by its own touch handling. It prints the
 * exception and reports the event as not handled or not intercepted, so the screen keeps running
 * instead of crashing.
 */
package com.valrerio.shoescollectionapp.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager que ignora el IllegalArgumentException ("pointerIndex out of range") que lanza al
 * hacer zoom con dos dedos sobre una imagen.
 */
public class ViewPagerFixed extends ViewPager {

    public ViewPagerFixed(Context context) {
        super(context);
    }

    public ViewPagerFixed(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Reached only after the exception was caught: the event counts as not consumed by the
        // pager.
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Returning false leaves the event to the child, such as the zoomable image, instead of
        // the pager taking over the gesture.
        return false;
    }
}
