/*
 * Base animator that holds a raw listener list and knows how to clone it; start and cancel do
 * nothing at this level.
 */
package com.raltaria;

import java.util.ArrayList;

public abstract class Animator implements Cloneable {

    ArrayList listeners = null;

    @Override
    public Animator clone() {
        try {
            // super.clone copies fields shallowly, so the list is rebuilt to let the copy add or
            // drop listeners without changing this one. The listener objects themselves stay
            // shared.
            final Animator anim = (Animator) super.clone();
            if (this.listeners != null) {
                final ArrayList oldListeners = this.listeners;
                anim.listeners = new ArrayList();
                int numListeners = oldListeners.size();
                for (int i = 0; i < numListeners; ++i) {
                    anim.listeners.add(oldListeners.get(i));
                }
            }
            return anim;
        } catch (CloneNotSupportedException e) {
            // This cannot be reached, because the class implements Cloneable.
            throw new AssertionError();
        }
    }

    public void cancel() {
    }

    public void start() {
    }


}
