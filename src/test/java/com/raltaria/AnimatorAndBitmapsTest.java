/*
 * Checks the ValueAnimator in this package against the Robolectric main-looper clock, and checks
 * that each listed image resource id decodes through ResourceBitmapLoader. The animator tests move
 * virtual time forward with ShadowLooper.idleMainLooper, so frame counts depend only on those idle
 * spans and not on wall-clock time.
 */
package com.raltaria;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.*;

import android.content.res.Resources;

import app.bitmaps.ResourceBitmapLoader;
import com.zennolix.AppTest;
import com.zennolix.TestSupport;
import com.zennolix.ids.ImageResourceIds;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

public class AnimatorAndBitmapsTest extends AppTest {

	@Test
	public void animatorWaitsItsDelayThenRunsToTheEndValue() {
		// Linear evaluator: fraction 0.25 gives 0 + 0.25 × 100 = 25, so the last frame reads
		// exactly 100 once the fraction reaches 1.
		ValueAnimator animator = new ValueAnimator((f, from, to) -> (Float) from + f * ((Float) to - (Float) from), 0f, 100f);
		animator.setDuration(200);
		animator.setStartDelay(50);
		ArrayList<Float> values = new ArrayList<Float>();
		animator.addUpdateListener(a -> values.add((Float) a.getAnimatedValue()));
		animator.start();
		// At 40 ms the animator is still inside its 50 ms start delay, so no update has fired yet.
		ShadowLooper.idleMainLooper(40, MILLISECONDS);
		assertTrue(values.isEmpty());
		// Now 190 ms in, which is 140 ms into the 200 ms run: several frames have fired, none has
		// reached 100, and each is no smaller than the one before.
		ShadowLooper.idleMainLooper(150, MILLISECONDS);
		assertTrue(values.size() > 3);
		assertTrue(values.get(values.size() - 1) < 100f);
		for (int i = 1; i < values.size(); i++)
			assertTrue(values.get(i) >= values.get(i - 1));
		ShadowLooper.idleMainLooper(200, MILLISECONDS);
		assertEquals(100f, values.get(values.size() - 1), 0f);
		int frames = values.size();
		// Idling past the end adds no frames, which shows the animator stopped after its final
		// value.
		ShadowLooper.idleMainLooper(200, MILLISECONDS);
		assertEquals(frames, values.size());
	}

	@Test
	public void cancelStopsTheAnimator() {
		ValueAnimator animator = new ValueAnimator((f, from, to) -> f, 0f, 1f);
		ArrayList<Object> values = new ArrayList<Object>();
		animator.addUpdateListener(a -> values.add(a.getAnimatedValue()));
		animator.start();
		ShadowLooper.idleMainLooper(50, MILLISECONDS);
		animator.cancel();
		int frames = values.size();
		ShadowLooper.idleMainLooper(500, MILLISECONDS);
		// After cancel no more frames arrive, and the last one stayed below the end fraction 1.
		assertEquals(frames, values.size());
		assertTrue((Float) values.get(frames - 1) < 1f);
	}

	@Test
	public void eachImageResourceIdDecodesToABitmap() {
		Resources resources = TestSupport.app().getResources();
		for (int id : new int[] { ImageResourceIds.launcherIcon, ImageResourceIds.onButton, ImageResourceIds.offButton,
				ImageResourceIds.drawerShadow })
			assertNotNull(ResourceBitmapLoader.getBitmap(id, resources));
	}
}
