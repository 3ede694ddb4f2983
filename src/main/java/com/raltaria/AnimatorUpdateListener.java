/*
 * Callback that receives the ValueAnimator on each of its updates.
 */
package com.raltaria;

public interface AnimatorUpdateListener {
    void onAnimationUpdate(ValueAnimator animation);
}
