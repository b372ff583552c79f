/*
 * Lets a view's click handler receive the screen coordinates of the touch that started the click.
 */
package com.peldenix.ads;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

public abstract class ClickPositionUtil {

    @SuppressLint("ClickableViewAccessibility")
    public static void attachPositionClick(View view, final PositionClickListener listener) {
        // One-element arrays let both lambdas share mutable coordinates. The touch listener writes
        // them on ACTION_DOWN and the click listener reads them afterwards.
        final float[] rawX = new float[1];
        final float[] rawY = new float[1];

        view.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                rawX[0] = event.getRawX();
                rawY[0] = event.getRawY();
            }
            // Returning false lets the view's normal touch handling continue, and that handling is
            // what still delivers the click.
            return false; // 不拦截事件
        });

        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v, rawX[0], rawY[0]);
            }
        });
    }
}
