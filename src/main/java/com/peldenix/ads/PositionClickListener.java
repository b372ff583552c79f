/*
 * Click callback that also receives the raw screen coordinates captured by ClickPositionUtil.
 */
package com.peldenix.ads;

import android.view.View;

public interface PositionClickListener {
    void onClick(View v, float rawX, float rawY);
}
