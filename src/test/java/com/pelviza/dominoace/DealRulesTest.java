/*
 * Checks the dealing, opening and placement rules on the shared game window. deal fixes both
 * hands, and each test then reads Turn, the put flags, cells, tile bounds or open ends. board
 * rebuilds a small field through InitField and direct writes.
 */
package com.pelviza.dominoace;

import static com.pelviza.dominoace.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class DealRulesTest {
	DominoAce g;

	@Before
	public void window() throws Exception {
		g = start();
	}

	@Test
	public void lowestDoubleOtherThanZeroZeroOpens() throws Exception {
		on(() -> {
			// Right after the deal, Turn names the side whose double opened, and that double,
			// first in its hand, is already put.
			deal(new int[] {7, 1, 2, 3, 4, 5, 6}, new int[] {13, 8, 9, 10, 11, 12, 14}); // 1:1 against 2:2
			assertEquals("Player", g.Turn);
			assertTrue(g.masDominoPlayer.get(0).put);
			deal(new int[] {13, 1, 2, 3, 4, 5, 6}, new int[] {7, 8, 9, 10, 11, 12, 14}); // 2:2 against 1:1
			assertEquals("PC", g.Turn);
			assertTrue(g.masDominoPC.get(0).put);
			deal(new int[] {18, 1, 2, 3, 4, 5, 6}, new int[] {8, 9, 10, 11, 12, 14, 15}); // only the player: 3:3
			assertEquals("Player", g.Turn);
			assertTrue(g.masDominoPlayer.get(0).put);
			// The PC's 0:0 is passed over, so its 5:5 at index 1 opens.
			deal(new int[] {8, 9, 10, 11, 12, 14, 15}, new int[] {0, 25, 1, 2, 3, 4, 5}); // only the PC: 0:0, 5:5
			assertEquals("PC", g.Turn);
			assertTrue(g.masDominoPC.get(1).put);
		});
	}

	@Test
	public void dealWithoutADoubleIsDealtAfresh() throws Exception {
		String turn = get(() -> {
			deal(new int[] {7, 1, 2, 3, 4, 5, 6}, new int[] {13, 8, 9, 10, 11, 12, 14});
			deal(new int[] {0, 1, 2, 3, 4, 5, 6}, new int[] {8, 9, 10, 11, 12, 14, 15});
			// Both ends sharing one value means a double was opened from the fresh deal.
			assertTrue(g.objEnd.value != 8 && g.objEnd.value == g.objEnd2.value);
			int tiles = 0;
			// Exactly numDomino tile images in grpGame shows that the redeal replaced the first
			// deal's images instead of adding to them.
			for (Actor a : g.grpGame.getChildren()) if (a.getName() != null && a.getName().startsWith("imgDomino")) tiles++;
			assertEquals(g.numDomino, tiles);
			for (int i = 0; i < 7; i++) {
				assertEquals("imgDominoPlayer" + i, g.masDominoPlayer.get(i).name);
				assertEquals("imgDominoPC" + i, g.masDominoPC.get(i).name);
			}
			for (int i = 0; i < 14; i++) assertEquals(g.mas.get(i + 14).intValue(), g.masDominoBase.get(i).type);
			return g.Turn;
		});
		waitUntil(() -> !g.Turn.equals(turn));
	}

	void cell(int cell, int value, int pos) {
		g.masField.get(cell).value = value;
		g.masField.get(cell).pos = pos;
	}

	void end(GameObject end, int cell, int value) {
		// Column and row come from the cell index: with fw at 40, as the checks below imply, cell
		// 370 is column 10, row 9.
		end.cell = cell; end.xp = cell % g.fw; end.yp = cell / g.fw; end.value = value;
	}

	/** A horizontal 3:4 on cells 369-370 ends in 4, and cell 373 is taken: a 4:x fits only upright on 371 and 411. */
	void board() {
		g.InitField();
		cell(369, 3, 1); cell(370, 4, 1); cell(373, 0, 0);
		end(g.objEnd, 370, 4); end(g.objEnd2, 369, 3);
		g.startDelay = false;
	}

	/** The tile is drawn upright over the cells in column xp, rows yp and yp + 1. */
	void assertUpright(GameObject tile, int xp, int yp) {
		assertEquals(g.cs, tile.img.getWidth(), 0.01f);
		assertEquals(2 * g.cs, tile.img.getHeight(), 0.01f);
		assertEquals(g.sx + xp * g.cs, tile.img.getX(), 0.01f);
		// Stage y grows upward, so the bottom edge sits sy + (yp + 2) * cs below the top: for yp 9
		// that is sy + 11 cells.
		assertEquals(g.H - (g.sy + (yp + 2) * g.cs), tile.img.getY(), 0.01f);
	}

	@Test
	public void placedTilesCoverTheirTwoCells() throws Exception {
		on(() -> {
			// The player opens with 1:1 and holds 4:6; the PC holds 4:5 and no other 3 or 4.
			deal(new int[] {7, 24, 2, 3, 4, 5, 6}, new int[] {13, 23, 8, 11, 12, 16, 17});
			assertUpright(g.masDominoPlayer.get(0), 5, 9);
			board();
			g.Turn = "Player";
			g.FindActiveDomino();
			click("imgDominoPlayer1");
			assertEquals(371, g.masDominoPlayer.get(1).cell);
			assertUpright(g.masDominoPlayer.get(1), 11, 9);
			board();
			// The same board is rebuilt for the PC, whose 4:5 must land on the same two cells once
			// the render loop lets it move.
			g.Turn = "PC";
		});
		waitUntil(() -> g.masDominoPC.get(1).put);
		on(() -> {
			assertEquals(371, g.masDominoPC.get(1).cell);
			assertUpright(g.masDominoPC.get(1), 11, 9);
		});
	}

	@Test
	public void computerPrefersZeroZeroInEitherOrder() throws Exception {
		on(() -> {
			// Both orders of 0:0 and 6:6 in the PC's hand, with ends 0 and 6 so either fits; type
			// 0 must be chosen each time.
			for (int[] pc : new int[][] {{0, 27, 7, 8, 9, 13, 14}, {27, 0, 7, 8, 9, 13, 14}}) {
				deal(new int[] {1, 2, 3, 4, 5, 10, 11}, pc);
				g.objEnd.value = 0;
				g.objEnd2.value = 6;
				g.SelectDominoPC();
				assertEquals(0, g.objDominoMove.type);
			}
		});
	}

	@Test
	public void endOnRow18ReadsOnlyCellsInTheField() throws Exception {
		on(() -> {
			deal(new int[] {7, 1, 2, 3, 4, 5, 6}, new int[] {13, 8, 9, 10, 11, 12, 14});
			end(g.objEnd, 18 * g.fw + 10, 1);
			end(g.objEnd2, 18 * g.fw + 11, 1);
			// With ends on row 18, the cell below is row 19, and the lookup must not read past the
			// field.
			g.InitNearFields();
			assertEquals(19 * g.fw + 10, g.objFieldEndBelow.cell);
		});
	}
}
