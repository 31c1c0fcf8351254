/*
 * Plays short games through clicks on the shared window: before each test the PC opens 1:1 from a
 * fixed deal, and the wait returns once the turn reaches the player. Clicks run inside on(), while
 * waits and frame counts sit between them so the turn pause and the PC's move can happen. The
 * scores checked are pip sums of the tiles still in hand.
 */
package com.pelviza.dominoace;

import static com.pelviza.dominoace.GameWindow.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class PlayTest {
	// The PC opens with 1:1. Player: 1:2 1:3 3:6 4:6 5:6 6:6 2:2; PC: 1:1 2:3 2:4 2:5 3:4 3:5 4:4.
	static final int[] PLAYER = {8, 9, 21, 24, 26, 27, 13}, PC = {7, 14, 15, 16, 19, 20, 22};
	// The player opens with 1:1; the PC holds no 1, so it draws, and the base holds 0:1.
	static final int[] PLAYER_OPENS = {7, 8, 9, 10, 11, 12, 24}, PC_DRAWS = {13, 14, 15, 18, 19, 22, 25};
	DominoAce g;

	@Before
	public void playersTurn() throws Exception {
		g = start();
		on(() -> deal(PLAYER, PC));
		waitUntil(() -> g.Turn.equals("Player"));
	}

	/**
	 * 0:0 counts 25 and any other tile the sum of its halves, e.g. 3:6 gives 9.
	 */
	int pips(int type) {
		int one = g.masDomino[type][0], two = g.masDomino[type][1];
		return one + two == 0 ? 25 : one + two;
	}

	int inHand(Iterable<GameObject> hand) {
		int n = 0;
		for (GameObject t : hand) if (!t.put) n += pips(t.type);
		return n;
	}

	/** The player's hand is cut to its fitting 1:2, which is then placed. */
	void playLastTile() {
		// Images leave the stage before the list is cut, so the hand holds only the lone 1:2,
		// which the click then places.
		for (int i = 1; i < 7; i++) g.DeleteActor(g.masDominoPlayer.get(i).img);
		g.masDominoPlayer.truncate(1);
		click("imgDominoPlayer0");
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
			// The score falls by the placed tile's pips, 1 + 2, and the ends go from 1 and 1 to 1
			// and 2.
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
	public void secondClickInTheTurnPauseChangesNothing() throws Exception {
		on(() -> {
			click("imgDominoPlayer0"); // 1:2
			click("imgDominoPlayer1"); // 1:3 fits too
			click("imgDominoBase0");
			// Neither the second tile nor the base tile responds during the pause: nothing is
			// placed, nothing is drawn, and the base tile is still shown.
			assertFalse(g.masDominoPlayer.get(1).put);
			assertEquals(7, g.masDominoPlayer.size);
			assertTrue(g.masDominoBase.get(0).visible);
		});
		waitUntil(() -> g.Turn.equals("PC"));
	}

	@Test
	public void baseTileIsDrawnAndTheTurnStays() throws Exception {
		int score = get(() -> {
			int before = g.scorePlayer;
			click("imgDominoBase0");
			// Drawing adds the drawn tile's pips to the player's score.
			return before + pips(g.masDominoBase.get(0).type);
		});
		on(() -> {
			assertEquals(score, g.scorePlayer);
			assertEquals("Score: " + score, g.lblScore.getText().toString());
			assertEquals(8, g.masDominoPlayer.size);
			assertEquals(g.masDominoBase.get(0).type, g.masDominoPlayer.get(7).type);
			assertFalse(g.masDominoBase.get(0).visible);
		});
		// Waiting out more than the longest move pause shows that a draw leaves the turn with the
		// player.
		frames(g.movePauseMax + 10);
		assertEquals("Player", get(() -> g.Turn));
	}

	@Test
	public void computerPlaysAFittingTileFaceUpOrDraws() throws Exception {
		on(() -> click("imgDominoPlayer0")); // 1:2 leaves an end of 2; the PC's best fit is 2:5
		// The two placed PC tiles are the opening 1:1 and the 2:5 at index 3.
		waitUntil(() -> placedPC() == 2);
		on(() -> {
			GameObject tile = g.masDominoPC.get(3);
			assertTrue(tile.put);
			assertEquals(16 * 32, region(tile.img).getRegionX() + region(tile.img).getRegionY());
			deal(PLAYER_OPENS, PC_DRAWS);
		});
		// The PC has no 1 to play, so a hand of eight means it drew once; its score then equals
		// its unplaced pips.
		waitUntil(() -> g.masDominoPC.size == 8);
		on(() -> {
			assertEquals(0, placedPC());
			assertEquals(inHand(g.masDominoPC), g.scorePC);
			assertEquals(g.numDomino * 32, region(g.masDominoPC.get(7).img).getRegionX());
		});
	}

	@Test
	public void menuRightAfterTheComputerDrawsGivesOneMovePerTurnNextGame() throws Exception {
		on(() -> deal(PLAYER_OPENS, PC_DRAWS));
		waitUntil(() -> g.masDominoPC.size == 8);
		on(() -> {
			click("bMenu");
			prepare(PLAYER, PC);
			// prepare fixes the deal that PLAY makes; movePause must be 0 so no pause from the
			// left game carries over.
			click("bMenu0");
			assertEquals(0, g.movePause);
		});
		waitUntil(() -> g.Turn.equals("Player"));
		on(() -> {
			assertEquals(7, g.masDominoPC.size);
			// By the player's turn the PC has placed only its opening 1:1 and drawn nothing: one
			// move, not two.
			assertEquals(1, placedPC());
		});
	}

	@Test
	public void scoresRightAfterTheDealLeaveOutTheOpeningDouble() throws Exception {
		for (boolean pcOpens : new boolean[] {true, false}) {
			// Swapping the hands makes each side open once; after one frame the shown scores must
			// leave out the opening double, as inHand does.
			on(() -> deal(pcOpens ? PLAYER : PC, pcOpens ? PC : PLAYER));
			frames(1);
			on(() -> {
				assertEquals("Score: " + inHand(g.masDominoPlayer), g.lblScore.getText().toString());
				assertEquals("Score: " + inHand(g.masDominoPC), g.lblScorePC.getText().toString());
			});
		}
	}

	@Test
	public void emptyHandEndsTheGameOnceAndCloseDealsAnew() throws Exception {
		int score = get(() -> g.score);
		on(() -> {
			g.numPlay = 0;
			calls.clear();
			playLastTile();
			// The win is counted once and the interstitial is asked for once, but the splash only
			// appears after a delay.
			assertEquals(1, g.numPlay);
			assertEquals(List.of("showInter"), calls);
			assertNull(label("YOU HAVE WON!"));
		});
		waitUntil(() -> label("YOU HAVE WON!") != null);
		on(() -> {
			assertEquals(score + 100, g.score);
			assertNotNull(label("Score: " + g.score));
			click(label("CLOSE"));
			assertFalse(g.splash || g.paused);
			assertEquals(7, g.masDominoPlayer.size);
			assertEquals(14, g.masDominoBase.size);
		});
	}

	/** PLAY from the menu deals a game that reaches the player's turn and takes a base tile, with no old splash. */
	void nextGamePlays() throws Exception {
		on(() -> click("bMenu0"));
		Thread.sleep(1100); // an old splash timer would have run out
		waitUntil(() -> g.Turn.equals("Player") && !g.startDelay);
		on(() -> {
			assertNull(label("CLOSE"));
			int hand = g.masDominoPlayer.size;
			for (GameObject t : g.masDominoBase) if (t.visible) { click(t.img); break; }
			assertEquals(hand + 1, g.masDominoPlayer.size);
			assertFalse(g.paused || g.splash);
		});
	}

	@Test
	public void leavingAtTheEndGivesAPlayableNextGame() throws Exception {
		// Leaves through the menu before the splash appears, and later through the back key on the
		// shown splash.
		on(() -> { playLastTile(); click("bMenu"); }); // within the second before the splash
		nextGamePlays();
		on(() -> deal(PLAYER, PC));
		waitUntil(() -> g.Turn.equals("Player"));
		on(this::playLastTile);
		waitUntil(() -> label("YOU HAVE WON!") != null);
		on(GameWindow::back);
		nextGamePlays();
	}

	@Test
	public void pauseStopsPlayAndTheTogglesSwitch() throws Exception {
		on(() -> {
			click(g.btnPause);
			click("imgDominoPlayer0");
			// While paused, clicking a fitting tile places nothing.
			assertFalse(g.masDominoPlayer.get(0).put);
			click(g.btnPause);
			click("imgDominoPlayer0");
			click(g.btnPause);
		});
		// The tile placed while unpaused is followed by a new pause, so the turn stays with the
		// player past the move pause.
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
			// Each toggle flips its flag and its button image; the second clicks restore both for
			// the other tests.
			assertNotEquals(musicRegion, region(g.btnMusic).getRegionX());
			assertNotEquals(soundRegion, region(g.btnSound).getRegionX());
			click(g.btnMusic);
			click(g.btnSound);
		});
		waitUntil(() -> g.Turn.equals("PC"));
	}
}
