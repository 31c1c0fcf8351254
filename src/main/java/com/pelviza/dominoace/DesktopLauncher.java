/*
 * Configures the LWJGL3 desktop backend and runs DominoAce in it, wiring the game's ad and link
 * calls to DesktopRequestHandler, which only logs them.
 */
package com.pelviza.dominoace;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Starts the game in an 800x480 desktop window.
 */
public class DesktopLauncher {
	public static void main(String[] args) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("Domino Ace");
		config.setWindowedMode(800, 480);
		new Lwjgl3Application(new DominoAce(new DesktopRequestHandler()), config);
	}
}
