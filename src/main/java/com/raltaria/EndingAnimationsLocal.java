/*
 * Gives each thread its own ending-animation list, created empty on first get().
 */
package com.raltaria;

import java.util.ArrayList;

final class EndingAnimationsLocal extends ThreadLocal<ArrayList<ValueAnimator>> {
    @Override
    protected final ArrayList<ValueAnimator> initialValue() {
        return new ArrayList<ValueAnimator>();
    }
}
