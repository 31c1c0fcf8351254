package com.pelviza.dominoace;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Plain holder for a tile, a board cell, an open end or a score row. DominoAce reads and writes
 * the fields directly.
 */
public class GameObject {
	String name, dir, textPlace, textUser, textScores;
	int id, type, cell, xp, yp, value, pos, one, two, score, count;
	float x, y, width, height, xStart, yStart;
	boolean put, active, visible, close, focus, move;
	Image img;
	Label lbl;
}
