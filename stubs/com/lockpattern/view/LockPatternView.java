/* Stand-in for the lock pattern library, which no registry serves: the cells of its 3x3 grid. */
package com.lockpattern.view;

public final class LockPatternView {

	public static final class Cell {
		private static final Cell[] CELLS = new Cell[9];
		static {
			for (int i = 0; i < 9; i++)
				CELLS[i] = new Cell(i);
		}

		private final int id;

		private Cell(int id) {
			this.id = id;
		}

		static Cell of(int row, int column) {
			return CELLS[row * 3 + column];
		}

		/** One distinct id a dot: row * 3 + column. */
		public int getId() {
			return id;
		}

		int getRow() {
			return id / 3;
		}

		int getColumn() {
			return id % 3;
		}
	}
}
