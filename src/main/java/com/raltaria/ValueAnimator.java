/*
 * Animates one value per animator on a Looper thread. start() queues the animator in
 * delayedAnimations and sends the thread's AnimationHandler a message. delayedAnimationFrame,
 * startAnimation, onDelayEnded and update are package-private steps for that handler. The five
 * lists are per thread, so animators on different threads never share them. animateValue is the
 * one place where the fraction and the value change and the listeners are called.
 */
package com.raltaria;

import android.os.Looper;
import android.util.AndroidRuntimeException;

import java.util.ArrayList;

/**
 * Animates a value from a start to an end value over a duration, after an optional start delay.
 * AnimationHandler drives every animator of a thread through the lists below, one frame each
 * FRAME_DELAY ms.
 */
public class ValueAnimator extends Animator {

	static final long FRAME_DELAY = 10;

	/** Animating. */
	static final ThreadLocal<ArrayList<ValueAnimator>> pendingAnimations = new PendingAnimationsLocal();
	/** Waiting out their start delay. */
	static final ThreadLocal<ArrayList<ValueAnimator>> activeAnimations = new ActiveAnimationsLocal();
	/** The start queue. */
	static final ThreadLocal<ArrayList<ValueAnimator>> delayedAnimations = new DelayedAnimationsLocal();
	/** Whose delay ended this frame. */
	static final ThreadLocal<ArrayList<ValueAnimator>> endingAnimations = new EndingAnimationsLocal();
	/** Finished this frame. */
	static final ThreadLocal<ArrayList<ValueAnimator>> readyAnimations = new ReadyAnimationsLocal();

	/**
	 * Created by the first start() on a thread and reused by every later start() there; start()
	 * turns away threads without a Looper before one is made.
	 */
	private static final ThreadLocal<AnimationHandler> handler = new ThreadLocal<AnimationHandler>();

	long startDelay;
	private long duration = 300;
	private final TypeEvaluator evaluator;
	private final Object startValue;
	private final Object endValue;
	private Object animatedValue;
	private float fraction;
	private final ArrayList<AnimatorUpdateListener> updateListeners = new ArrayList<AnimatorUpdateListener>();
	/**
	 * Tells update whether startTime already holds the animation's start; delayedAnimationFrame
	 * sets both when a delay ends.
	 */
	private boolean running;
	private boolean delayStarted;
	private long delayStartTime;
	private long startTime;

	/**
	 * animatedValue starts as startValue, so getAnimatedValue before the first frame returns the
	 * start value.
	 */
	public ValueAnimator(TypeEvaluator evaluator, Object startValue, Object endValue) {
		this.evaluator = evaluator;
		this.startValue = startValue;
		this.endValue = endValue;
		this.animatedValue = startValue;
	}

	public ValueAnimator setDuration(long duration) {
		this.duration = duration;
		return this;
	}

	public void setStartDelay(long startDelay) {
		this.startDelay = startDelay;
	}

	public void addUpdateListener(AnimatorUpdateListener listener) {
		updateListeners.add(listener);
	}

	public Object getAnimatedValue() {
		return animatedValue;
	}

	@Override
	public void start() {
		if (Looper.myLooper() == null)
			throw new AndroidRuntimeException("Animators may only be run on Looper threads");
		// Clearing these makes a restart begin with a fresh delay and fresh timing, with no
		// fraction left over from an earlier run.
		running = false;
		delayStarted = false;
		fraction = 0f;
		delayedAnimations.get().add(this);
		AnimationHandler animationHandler = handler.get();
		if (animationHandler == null) {
			animationHandler = new AnimationHandler();
			handler.set(animationHandler);
		}
		animationHandler.sendEmptyMessage(0);
	}

	@Override
	public void cancel() {
		removeFromLists();
	}

	/** Ends at once with the end value; the handler calls it when the animation has finished. */
	public void end() {
		removeFromLists();
		// Skipped when update already delivered fraction 1, so listeners do not get the end value
		// twice; an animation stopped part way jumps straight to it.
		if (fraction < 1f)
			animateValue(1f);
	}

	private void removeFromLists() {
		pendingAnimations.get().remove(this);
		activeAnimations.get().remove(this);
		delayedAnimations.get().remove(this);
		running = false;
		delayStarted = false;
	}

	void startAnimation() {
		pendingAnimations.get().add(this);
	}

	/** Counts the start delay from the first delayed frame; true once it has passed. */
	boolean delayedAnimationFrame(long currentTime) {
		if (!delayStarted) {
			delayStarted = true;
			delayStartTime = currentTime;
			return false;
		}
		long deltaTime = currentTime - delayStartTime;
		// Strictly greater. With startDelay 100 and the first delayed frame at 1000, a frame at
		// 1100 still waits. A frame at 1110 gives deltaTime 110 and startTime 1100, the moment the
		// delay really ended, so the 10 ms overshoot counts toward the animation.
		if (deltaTime > startDelay) {
			startTime = currentTime - (deltaTime - startDelay);
			running = true;
			return true;
		}
		return false;
	}

	void onDelayEnded() {
		delayStarted = false;
	}

	/** Sets the value for this frame; true when the animation has reached its end. */
	boolean update(long currentTime) {
		if (!running) {
			running = true;
			startTime = currentTime;
		}
		// With duration 300 and startTime 1100, a frame at 1250 gives 0.5 and one at 1400 gives 1,
		// which ends it. A duration of zero or less jumps to 1 on the first frame, and the clamp
		// keeps a late frame at 1500, which gives 1.33, at 1.
		float f = duration > 0 ? (float) (currentTime - startTime) / duration : 1f;
		boolean done = f >= 1f;
		animateValue(Math.max(0f, Math.min(f, 1f)));
		return done;
	}

	private void animateValue(float f) {
		fraction = f;
		animatedValue = evaluator.evaluate(f, startValue, endValue);
		// Listeners run after fraction and animatedValue are set, so getAnimatedValue inside a
		// callback gives this frame's value.
		for (int i = 0; i < updateListeners.size(); i++)
			updateListeners.get(i).onAnimationUpdate(this);
	}
}
