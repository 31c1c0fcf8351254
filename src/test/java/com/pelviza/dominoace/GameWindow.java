package com.pelviza.dominoace;

import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.IntArray;

/**
 * One real game window for all tests, joined as DesktopLauncher joins it, with Preferences in a
 * temporary folder. Game code runs on the render thread through on() and get().
 */
public class GameWindow {
	static final List<String> calls = new CopyOnWriteArrayList<>();
	static DominoAce game;
	/** A known deal for the next ShuffleDomino, used once. */
	static int[] prepared;

	interface Step {
		void run() throws Exception;
	}

	static synchronized DominoAce start() throws Exception {
		if (game != null) return game;
		game = new DominoAce(new IActivityRequestHandler() {
			public void showAds(boolean show) { calls.add("showAds " + show); }
			public void showInter() { calls.add("showInter"); }
			public void OpenLink() { calls.add("OpenLink"); }
		}) {
			@Override
			public void ShuffleDomino() {
				mas.clear();
				if (prepared == null) super.ShuffleDomino();
				else for (int t : prepared) mas.add(t);
				prepared = null;
			}
		};
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(800, 480);
		config.setPreferencesConfig(Files.createTempDirectory("domino-prefs").toString(), FileType.Absolute);
		Thread thread = new Thread(() -> new Lwjgl3Application(game, config));
		thread.setDaemon(true);
		thread.start();
		while (Gdx.app == null) Thread.sleep(20);
		return game;
	}

	/** Runs c on the render thread between two frames and returns its result. */
	static <T> T get(Callable<T> c) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.complete(c.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(30, TimeUnit.SECONDS);
	}

	static void on(Step s) throws Exception {
		get(() -> { s.run(); return null; });
	}

	static void waitUntil(Callable<Boolean> c) throws Exception {
		long end = System.currentTimeMillis() + 20000;
		while (!get(c)) if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
	}

	static void frames(int n) throws Exception {
		for (int i = 0; i < n; i++) get(() -> null);
	}

	/** A touch down and up at the middle of the actor, through DominoAce's own input methods. */
	static void click(Actor a) {
		Vector2 p = game.stage.stageToScreenCoordinates(a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2)));
		game.touchDown((int) p.x, (int) p.y, 0, 0);
		game.touchUp((int) p.x, (int) p.y, 0, 0);
	}

	static void click(String name) {
		click(game.stage.getRoot().findActor(name));
	}

	static void back() {
		game.keyDown(Input.Keys.BACK);
	}

	static void toMenu() throws Exception {
		on(() -> game.ExitToMenu());
	}

	static Label label(String text) {
		return label(game.stage.getRoot(), text);
	}

	static Label label(Group group, String text) {
		for (Actor a : group.getChildren()) {
			if (a instanceof Label && ((Label) a).getText().toString().equals(text)) return (Label) a;
			Label inGroup = a instanceof Group ? label((Group) a, text) : null;
			if (inGroup != null) return inGroup;
		}
		return null;
	}

	static TextureRegion region(Image img) {
		return ((TextureRegionDrawable) img.getDrawable()).getRegion();
	}

	/** A known deal: the player gets the first tiles, the PC the next, the base the rest in order. */
	static void deal(int[] player, int[] pc) {
		prepare(player, pc);
		game.status = "game"; game.paused = false; game.splash = false; game.timerEnd = false;
		game.InitScreen();
	}

	/** Makes the next shuffle give this deal. */
	static void prepare(int[] player, int[] pc) {
		IntArray mas = new IntArray(player);
		mas.addAll(pc);
		for (int t = 0; t < game.numDomino; t++) if (!mas.contains(t)) mas.add(t);
		prepared = mas.toArray();
	}

	/** Subprocess for the back-key test: opens the menu and sends the phone's back key. */
	public static void main(String[] args) throws Exception {
		start();
		on(() -> {
			boolean menu = game.status.equals("menu");
			for (String item : new String[] {"PLAY", "SELECT", "SCORES", "INFO"}) menu &= label(item) != null;
			boolean title = false;
			for (Actor a : game.grpGame.getChildren()) title |= a instanceof Image && region((Image) a).getTexture() == game.imgTitle;
			if (!menu || !title) System.exit(4);
			back();
		});
		System.exit(3);
	}
}
