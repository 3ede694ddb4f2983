/*
 * Stand-in for the lock pattern library's view, which no registry serves: a 3x3 grid of dots that
 * the user joins by touch. Each dot entered is added to the pattern; lifting the finger hands the
 * pattern to the listener.
 */
package com.lockpattern.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class LockPatternView_v14 extends View {

	private final ArrayList<LockPatternView.Cell> pattern = new ArrayList<LockPatternView.Cell>();
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private OnPatternListener listener;
	private DisplayMode displayMode = DisplayMode.Correct;
	private boolean inputEnabled = true;
	private boolean inStealthMode;
	private boolean tactileFeedbackEnabled = true;
	private float fingerX, fingerY;
	private boolean drawing;

	public LockPatternView_v14(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStrokeWidth(8);
	}

	public void setOnPatternListener(OnPatternListener listener) {
		this.listener = listener;
	}

	public void clearPattern() {
		pattern.clear();
		displayMode = DisplayMode.Correct;
		invalidate();
		if (listener != null)
			listener.onPatternCleared();
	}

	public void setDisplayMode(DisplayMode displayMode) {
		this.displayMode = displayMode;
		invalidate();
	}

	public void enableInput() {
		inputEnabled = true;
	}

	public void disableInput() {
		inputEnabled = false;
	}

	public void setInStealthMode(boolean inStealthMode) {
		this.inStealthMode = inStealthMode;
		invalidate();
	}

	public void setTactileFeedbackEnabled(boolean tactileFeedbackEnabled) {
		this.tactileFeedbackEnabled = tactileFeedbackEnabled;
	}

	private float centerX(int column) {
		return (column + 0.5f) * getWidth() / 3f;
	}

	private float centerY(int row) {
		return (row + 0.5f) * getHeight() / 3f;
	}

	/** The dot under the finger: within a third of a cell from its centre. */
	private LockPatternView.Cell cellAt(float x, float y) {
		int column = (int) (x * 3 / getWidth());
		int row = (int) (y * 3 / getHeight());
		if (x < 0 || y < 0 || column > 2 || row > 2)
			return null;
		if (Math.abs(x - centerX(column)) > getWidth() / 9f || Math.abs(y - centerY(row)) > getHeight() / 9f)
			return null;
		return LockPatternView.Cell.of(row, column);
	}

	private void addCellAt(float x, float y) {
		LockPatternView.Cell cell = cellAt(x, y);
		if (cell == null || pattern.contains(cell))
			return;
		pattern.add(cell);
		if (tactileFeedbackEnabled)
			performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
					HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
		if (listener != null)
			listener.onPatternCellAdded(new ArrayList<LockPatternView.Cell>(pattern));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!inputEnabled || !isEnabled())
			return false;
		fingerX = event.getX();
		fingerY = event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			pattern.clear();
			displayMode = DisplayMode.Correct;
			drawing = true;
			if (listener != null)
				listener.onPatternStart();
			addCellAt(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_MOVE:
			for (int i = 0; i < event.getHistorySize(); i++)
				addCellAt(event.getHistoricalX(i), event.getHistoricalY(i));
			addCellAt(fingerX, fingerY);
			break;
		case MotionEvent.ACTION_UP:
			drawing = false;
			if (!pattern.isEmpty() && listener != null)
				listener.onPatternDetected(new ArrayList<LockPatternView.Cell>(pattern));
			break;
		case MotionEvent.ACTION_CANCEL:
			drawing = false;
			clearPattern();
			break;
		}
		invalidate();
		return true;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int drawnColor = displayMode == DisplayMode.Wrong ? Color.RED : Color.rgb(0x42, 0xA5, 0xF5);
		boolean showPath = !inStealthMode || displayMode == DisplayMode.Wrong;
		float radius = Math.min(getWidth(), getHeight()) / 18f;
		for (int row = 0; row < 3; row++)
			for (int column = 0; column < 3; column++) {
				boolean drawn = showPath && pattern.contains(LockPatternView.Cell.of(row, column));
				paint.setColor(drawn ? drawnColor : Color.GRAY);
				canvas.drawCircle(centerX(column), centerY(row), drawn ? radius * 1.5f : radius, paint);
			}
		if (!showPath || pattern.isEmpty())
			return;
		paint.setColor(drawnColor);
		for (int i = 1; i < pattern.size(); i++) {
			LockPatternView.Cell from = pattern.get(i - 1), to = pattern.get(i);
			canvas.drawLine(centerX(from.getColumn()), centerY(from.getRow()), centerX(to.getColumn()),
					centerY(to.getRow()), paint);
		}
		LockPatternView.Cell last = pattern.get(pattern.size() - 1);
		if (drawing)
			canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), fingerX, fingerY, paint);
	}
}
