package com.pelviza.dominoace;

import static com.pelviza.dominoace.GameWindow.*;
import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.Test;

public class PlayTest {
	// The PC opens with 1:1. Player: 1:2 1:3 3:6 4:6 5:6 6:6 2:2; PC: 1:1 2:3 2:4 2:5 3:4 3:5 4:4.
	static final int[] PLAYER = {8, 9, 21, 24, 26, 27, 13}, PC = {7, 14, 15, 16, 19, 20, 22};
	DominoAce g;

	@Before
	public void playersTurn() throws Exception {
		g = start();
		on(() -> deal(PLAYER, PC));
		waitUntil(() -> g.Turn.equals("Player"));
	}

	int placedPC() {
		int n = 0;
		for (GameObject t : g.masDominoPC) if (t.put) n++;
		return n;
	}

	@Test
	public void fittingTileIsPlacedAndTheComputerTakesTheTurn() throws Exception {
		on(() -> {
			int score = g.scorePlayer;
			click("imgDominoPlayer2"); // 3:6 fits no end
			assertFalse(g.masDominoPlayer.get(2).put);
			click("imgDominoPlayer0"); // 1:2
			assertTrue(g.masDominoPlayer.get(0).put);
			assertEquals(score - 3, g.scorePlayer);
			assertEquals(3, g.objEnd.value + g.objEnd2.value);
		});
		waitUntil(() -> g.Turn.equals("PC"));
		on(() -> {
			click("imgDominoPlayer1"); // 1:3 fits, but it is not the player's turn
			assertFalse(g.masDominoPlayer.get(1).put);
		});
	}

	@Test
	public void baseTileIsDrawnAndTheTurnStays() throws Exception {
		on(() -> {
			click("imgDominoBase0");
			assertEquals(8, g.masDominoPlayer.size);
			assertEquals(g.masDominoBase.get(0).type, g.masDominoPlayer.get(7).type);
			assertFalse(g.masDominoBase.get(0).visible);
		});
		frames(g.movePauseMax + 10);
		assertEquals("Player", get(() -> g.Turn));
	}

	@Test
	public void computerPlaysAFittingTileFaceUpOrDraws() throws Exception {
		on(() -> click("imgDominoPlayer0")); // 1:2 leaves an end of 2; the PC's best fit is 2:5
		waitUntil(() -> placedPC() == 2);
		on(() -> {
			GameObject tile = g.masDominoPC.get(3);
			assertTrue(tile.put);
			assertEquals(16 * 32, region(tile.img).getRegionX() + region(tile.img).getRegionY());
			// The player opens with 1:1; the PC holds no 1, the base holds 0:1.
			deal(new int[] {7, 8, 9, 10, 11, 12, 24}, new int[] {13, 14, 15, 18, 19, 22, 25});
		});
		waitUntil(() -> g.masDominoPC.size == 8);
		on(() -> {
			assertEquals(0, placedPC());
			assertEquals(28 * 32, region(g.masDominoPC.get(7).img).getRegionX());
		});
	}

	@Test
	public void emptyHandEndsTheGameAndCloseDealsAnew() throws Exception {
		int score = get(() -> g.score);
		on(() -> {
			for (int i = 1; i < 7; i++) g.DeleteActor(g.masDominoPlayer.get(i).img);
			g.masDominoPlayer.truncate(1);
			calls.clear();
			click("imgDominoPlayer0");
			assertTrue(calls.contains("showInter"));
			assertNull(label("YOU HAVE WON!"));
		});
		waitUntil(() -> label("YOU HAVE WON!") != null);
		on(() -> {
			assertTrue(g.score > score);
			assertNotNull(label("Score: " + g.score));
			click(label("CLOSE"));
			assertFalse(g.splash || g.paused);
			assertEquals(7, g.masDominoPlayer.size);
			assertEquals(14, g.masDominoBase.size);
		});
	}

	@Test
	public void pauseStopsPlayAndTheTogglesSwitch() throws Exception {
		on(() -> {
			click(g.btnPause);
			click("imgDominoPlayer0");
			assertFalse(g.masDominoPlayer.get(0).put);
			click(g.btnPause);
			click("imgDominoPlayer0");
			click(g.btnPause);
		});
		frames(g.movePauseMax + 10);
		on(() -> {
			assertEquals("Player", g.Turn);
			click(g.btnPause);
			boolean music = g.musicPlay, sound = g.soundPlay;
			int musicRegion = region(g.btnMusic).getRegionX(), soundRegion = region(g.btnSound).getRegionX();
			click(g.btnMusic);
			click(g.btnSound);
			assertEquals(!music, g.musicPlay);
			assertEquals(!sound, g.soundPlay);
			assertNotEquals(musicRegion, region(g.btnMusic).getRegionX());
			assertNotEquals(soundRegion, region(g.btnSound).getRegionX());
			click(g.btnMusic);
			click(g.btnSound);
		});
		waitUntil(() -> g.Turn.equals("PC"));
	}
}
