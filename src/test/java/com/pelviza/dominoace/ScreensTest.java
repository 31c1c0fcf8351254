/*
 * Drives the menu screens of the shared window: each test starts from the menu with the recorded
 * host calls cleared, clicks bMenu0 to bMenu3 (PLAY, SELECT, SCORES, INFO), then checks the
 * screen, the stored preferences or the ad calls.
 */
package com.pelviza.dominoace;

import static com.pelviza.dominoace.GameWindow.*;
import static org.junit.Assert.*;

import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class ScreensTest {
	DominoAce g;

	@Before
	public void menu() throws Exception {
		g = start();
		toMenu();
		calls.clear();
	}

	@Test
	public void playDealsAGameAndHidesTheAds() throws Exception {
		on(() -> {
			click("bMenu0");
			assertEquals("game", g.status);
			// PLAY hides the ads with exactly one call.
			assertEquals(List.of("showAds false"), calls);
			assertEquals(7, g.masDominoPlayer.size);
			assertEquals(7, g.masDominoPC.size);
			assertEquals(14, g.masDominoBase.size);
			assertTrue(g.objEnd.value != 8 && g.objEnd.value == g.objEnd2.value);
			assertNotNull(g.turnPoint.getStage());
		});
		// A second on() runs on a later pass of the render thread, where the labels must show the
		// dealt scores.
		on(() -> {
			assertEquals("Score: " + g.scorePlayer, g.lblScore.getText().toString());
			assertEquals("Score: " + g.scorePC, g.lblScorePC.getText().toString());
		});
	}

	@Test
	public void menuButtonStoresTheScoreAndShowsTheAds() throws Exception {
		on(() -> click("bMenu0"));
		calls.clear();
		on(() -> {
			g.score = 100000;
			// Leaving a game stores its score as row scores1 and shows the ads again.
			click("bMenu");
			assertEquals("menu", g.status);
			assertEquals(100000, g.prefs.getInteger("scores1"));
			assertEquals(List.of("showAds true"), calls);
		});
	}

	@Test
	public void selectSavesTheStyleForTheNextDeal() throws Exception {
		on(() -> {
			click("bMenu1");
			click("1");
			assertEquals("menu", g.status);
			assertEquals(1, g.prefs.getInteger("type"));
			// Zeroing typeDomino and reloading the preferences proves the style comes back from
			// storage, not from the field.
			g.typeDomino = 0;
			g.LoadInfo(); // as a restart reads it
			click("bMenu0");
			assertSame(g.imgDominoVerW, region(g.masDominoPlayer.get(6).img).getTexture());
		});
		toMenu();
		// Restores style 0, since the window and its preferences are shared by every test.
		on(() -> { click("bMenu1"); click("0"); });
	}

	@Test
	public void scoresShowsTheTenStoredRows() throws Exception {
		on(() -> {
			// Rows 1000 down to 100.
			for (int i = 1; i <= 10; i++) g.prefs.putInteger("scores" + i, 1100 - 100 * i);
			g.LoadScores(); // as the start reads them
			click("bMenu2");
			for (int i = 1; i <= 10; i++) {
				assertNotNull(label(i + "."));
				assertNotNull(label(Integer.toString(1100 - 100 * i)));
			}
		});
	}

	@Test
	public void infoShowsTheHelpAndTheCredits() throws Exception {
		on(() -> {
			click("bMenu3");
			for (String line : g.masHelp) assertNotNull(line, label(line));
			assertNotNull(label("Pavel Morozov (c) 2011"));
		});
	}

	@Test
	public void backKeyReturnsToTheMenuFromEveryScreen() throws Exception {
		for (String item : new String[] {"bMenu0", "bMenu1", "bMenu2", "bMenu3"}) {
			on(() -> {
				click(item);
				// back from each screen must land on the menu with PLAY shown.
				back();
				assertEquals("menu", g.status);
				assertNotNull(label("PLAY"));
			});
		}
	}
}
