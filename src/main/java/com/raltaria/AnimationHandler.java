/*
 * Runs animation timing on this handler's thread, using per-thread lists held by ValueAnimator.
 * Message 0 empties the start queue and then falls through into message 1. Message 1 handles one
 * frame: it starts delayed animations whose delay has passed, updates every animation in the
 * pending list, and ends the finished ones. While animations remain, it posts itself again. All
 * lists are thread locals, so only animations created on the thread that runs this handler are
 * seen here.
 */
package com.raltaria;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

final class AnimationHandler extends Handler {
    @Override public final void handleMessage(Message msg) {
        boolean callAgain = true;
        final ArrayList<ValueAnimator> pendingLocal = ValueAnimator.pendingAnimations.get();
        final ArrayList<ValueAnimator> delayedLocal = ValueAnimator.activeAnimations.get();
        switch (msg.what) {
            case 0:
                ArrayList<ValueAnimator> delayedAnims = ValueAnimator.delayedAnimations.get();
                // If either list already holds animations when message 0 arrives, callAgain
                // becomes false, so this pass will not post another frame message at the end.
                if (pendingLocal.size() > 0 || delayedLocal.size() > 0) {
                    callAgain = false;
                }
                // Empty the start queue: animations without a start delay start right away,
                // the others wait on the delayed list
                while (delayedAnims.size() > 0) {
                    // Copying and then clearing lets startAnimation calls made in this loop add
                    // new entries to delayedAnims, and the while loop handles those on its next
                    // pass without disturbing the current one.
                    ArrayList<ValueAnimator> delayedCopy =
                            (ArrayList<ValueAnimator>) delayedAnims.clone();
                    delayedAnims.clear();
                    int numDelayedAnims = delayedCopy.size();
                    for (int i = 0; i < numDelayedAnims; ++i) {
                        ValueAnimator anim = delayedCopy.get(i);
                        if (anim.startDelay == 0) {
                            anim.startAnimation();
                        } else {
                            delayedLocal.add(anim);
                        }
                    }
                }
            // There is no break above, so message 0 falls through and processes one frame right
            // after the start queue is emptied.
            case 1:
                // The time is read once per frame, so every animation in this pass is judged
                // against the same moment.
                long currentTime = AnimationUtils.currentAnimationTimeMillis();

                ArrayList<ValueAnimator> endingLocal = ValueAnimator.endingAnimations.get();
                ArrayList<ValueAnimator> readyLocal = ValueAnimator.readyAnimations.get();
                // Iterate over animations that are being delayed. See if any of these are ready
                // to actually be started, and if so, start them
                int numDelayedAnims = delayedLocal.size();
                for (int i = 0; i < numDelayedAnims; ++i) {
                    ValueAnimator anim = delayedLocal.get(i);
                    if (anim.delayedAnimationFrame(currentTime)) {
                        endingLocal.add(anim);
                    }
                }
                // Animations are collected first and moved afterwards. Removing them from
                // delayedLocal inside the loop above would shift indexes under its fixed count.
                int numReadyAnims = endingLocal.size();
                if (numReadyAnims > 0) {
                    for (int i = 0; i < numReadyAnims; ++i) {
                        ValueAnimator anim = endingLocal.get(i);
                        anim.startAnimation();
                        anim.onDelayEnded();
                        delayedLocal.remove(anim);
                    }
                    endingLocal.clear();
                }

                // Now iterate over all animations being animated and update them.
                int numPendingAnims = pendingLocal.size();
                int animIndex = 0;
                while (animIndex < numPendingAnims) {
                    ValueAnimator anim = pendingLocal.get(animIndex);
                    // Finished animations go to the ready list and are ended below.
                    if (anim.update(currentTime)) {
                        readyLocal.add(anim);
                    }
                    // If the list changed size during the update, stay at this index and
                    // drop the animation from the ready list.
                    if (pendingLocal.size() == numPendingAnims) {
                        ++animIndex;
                    } else {
                        --numPendingAnims;
                        readyLocal.remove(anim);
                    }
                }
                if (readyLocal.size() > 0) {
                    // The size is read again on every pass, so animations added to readyLocal
                    // while end() runs are ended as well.
                    for (int i = 0; i < readyLocal.size(); ++i) {
                        readyLocal.get(i).end();
                    }
                    readyLocal.clear();
                }

                // Schedule the next frame, if necessary
                if (callAgain && !(pendingLocal.isEmpty() && delayedLocal.isEmpty())) {
                    // Subtracts the time this frame took from FRAME_DELAY. With FRAME_DELAY at 10
                    // and a 3 ms frame, the next message comes after 7 ms; a 12 ms frame gives
                    // max(0, -2), which is 0.
                    long delay = ValueAnimator.FRAME_DELAY - (AnimationUtils.currentAnimationTimeMillis() -
                            currentTime);
                    sendEmptyMessageDelayed(1, Math.max(0, delay));
                }
                break;
        }
    }

}
