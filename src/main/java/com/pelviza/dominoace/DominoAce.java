/*
 * Runs a domino game on libGDX in which the user plays against a computer hand. create loads
 * fonts, textures, sounds and saved preferences, then InitScreen rebuilds the stage's two groups
 * for whichever screen the status string names. A game keeps all its state in shared fields:
 * masField is a fw by fh grid where value 8 marks an empty cell, objEnd and objEnd2 are the two
 * open chain ends, and the hands and base are lists of GameObject with put and visible flags. The
 * user moves by clicking a hand tile, which goes through RotateDomino and PutDomino, or a base
 * tile to draw it; the computer moves from render, which calls DrawDominoPC on every unpaused
 * frame. After each move, startDelay makes PauseTurn wait movePauseMax frames before the turn
 * changes, and CheckGameEnd leads through EndGame and ShowSplash to a fresh deal.
 */
package com.pelviza.dominoace;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.StretchViewport;

/**
 * Serves as both the lifecycle listener and the input processor. Nearly every method reads and
 * writes the instance fields below instead of passing values, so the order of calls within a move
 * matters.
 */
public class DominoAce implements ApplicationListener,InputProcessor {
	/**
	 * Platform callbacks for ads, interstitials and links. Every call except the one in InitAd's
	 * click listener is guarded by the android flag.
	 */
	private IActivityRequestHandler myRequestHandler;
	public DominoAce(IActivityRequestHandler handler){
		   myRequestHandler = handler;
		 }
	 
	/**
	 * W and H hold the back-buffer size read in create. WC is the design width from which the
	 * scale ss = W / WC is taken, so layout written for an 800-pixel-wide screen scales to any
	 * width.
	 */
	int W, H, WC = 800, HC = 480, WS = 640, HS = 480;
	Group grp, grpGame, grpCtrl, grpSplash;
	/**
	 * fw and fh give the board grid as 40 columns by 20 rows. A cell index is yp*fw + xp, so cell
	 * 405 is row 10, column 5, and the grid has fw*fh = 800 cells.
	 */
	int cell, cell2, slot, id, idMove, k,num,fw=40,fh=20,score,levelSaved,scoreHigh,maxLevel=30, numRows,numCols,numGoals;
	/**
	 * movePauseMax is the number of unpaused frames PauseTurn waits after a move before the turn
	 * changes; movePause counts up to it.
	 */
	int movePause, movePauseMax = 60, xGun, xGunPre;
	int rnd, countPlayer,countPlayerActive,countPC,countPCActive,countBaseActive,countDominoPlayer, 
	countDominoPC, cellPre, cellPut, xp, yp, xpPut, ypPut, sx, sy, mouseX, mouseY, numPlay, typeResult,
	dist, distX, distY, xStart,yStart,typeDomino, rotateCheck;
	int bGameWidth, bGameHeight, buttonWidth, buttonHeight;
	int widthHor = 12, heightHor = 12, widthVer = 24, heightVer = 6, colsLevels = 6, rowsLevels = 5;
	/**
	 * sd draws the tiles in the hands and the base at 1.5 times their size on the board.
	 */
	float sd = 1.5f;
	boolean soundPlay = true, musicPlay = true, buttonOver,playerVictory,drawFrame,flipDomino,rotate,found,
	click,scoreSaved,twinFoundPlayer,twinFoundPC, selectFirst,soundFirst,soundSecond, putDomino, 
	NoDominoPlayer,NoDominoPC,NoDominoBase,end,rowEven,leftFree,rightFree,upFree,aniPlayer,aniPC,selectSecond,takeFromBasePC=false,
	drawDebug, lite, mouseDown, pcAdd, put, showResult, start;
	GL20 gl;
	SpriteBatch batch;
	TextureRegion rect;
	Texture tex;
	Image img, imgResult, pointer, turnPoint, btnMenu, btnMusic, btnPause, btnSound, btnShoot;
	Actor actor, actBGStats;
	Input input;
	float dt, curFrame, curFrameTime, frameEnd, frameLoad, ss,
			cs, cellHeight, cellWidth, xShift, yShift, dominoHorWidth, dominoHorHeight, dominoVerWidth, dominoVerHeight;
	Texture imgBGGame, imgDominoHor, 
	imgDominoHorW, imgDominoVer, imgDominoVerW, imgFocusVer, imgFocusHor, imgBGMenu, imgBGOptions, imgButtonBG, imgSplash,
	imgButtonMenu, imgButtonPause, imgButtonMusic, imgButtonSound, imgBLevelBG, imgTitle, imgTable, imgTurnPoint, imgUsePoint;
	Music music;
	Sound SoundMenuEnter, SoundMenuSelect, SoundPut, SoundSplash;
	Stage stage;
	InputProcessor inputProc;
	String text, status, gameResult, Turn;
	/**
	 * Shuffled tile indices for the current deal. Slots 0-6 go to the user's hand, 7-13 to the
	 * computer's hand and 14-27 to the base.
	 */
	Array<Integer> mas = new Array<Integer>();
	Array<GameObject> 
	masDominoFly = new Array<GameObject>();
	/**
	 * masDominoPlayer and masDominoPC hold every tile dealt or drawn to each side for the whole
	 * game. Tiles placed on the board stay in the list with put set, so a tile's list index and
	 * the number in its actor name stay equal. masDominoBase keeps all fourteen base tiles, hiding
	 * the drawn ones, and masScores holds the ten high scores.
	 */
	Array<GameObject>
			masDominoPlayer = new Array<GameObject>(),masDominoPC = new Array<GameObject>(), 
			masDominoBase = new Array<GameObject>(), masDominoBaseActive = new Array<GameObject>(), 
			masEnds = new Array<GameObject>(), masField = new Array<GameObject>(), masLevels = new Array<GameObject>(),
			masLayers = new Array<GameObject>(), masMove = new Array<GameObject>(),masMoveMenu = new Array<GameObject>(), 
			masMovePC = new Array<GameObject>(), masScores = new Array<GameObject>(),masTalk = new Array<GameObject>(), 
			masTempPlayer = new Array<GameObject>(),masTempPlayer2 = new Array<GameObject>(),masTempPC = new Array<GameObject>(),
			masTempPC2 = new Array<GameObject>(), masTitleSet = new Array<GameObject>(),masTiles = new Array<GameObject>(), 
			masTextScore = new Array<GameObject>(); 
	Array<String> masHelp = new Array<String>();
	/**
	 * Pip pairs indexed by tile type. The type also picks the tile's picture: column type*32 of
	 * the vertical sheet, or row type*32 of the horizontal sheet.
	 */
	int[][] masDomino;
	int[] masLevel;
	Array<String> masMenu = new Array<String>(6);
	/**
	 * objEnd and objEnd2 are the two open ends of the chain, each with its cell, its pip value and
	 * pos (0 for a vertical tile, 1 for a horizontal one). The objFieldEnd references point into
	 * masField around each end and are refreshed by InitNearFields. objDominoMove carries the tile
	 * being played (hand index, both pips and type) between methods.
	 */
	GameObject objEnd = new GameObject(),objEnd2 = new GameObject(),objField = new GameObject(),
	objFieldBelow = new GameObject(),objFieldRight = new GameObject(),objFieldMouse = new GameObject(),objFieldMouseRight = new GameObject(),objFieldMouseBelow = new GameObject(), 
	objFieldEnd = new GameObject(),objFieldEndLeft = new GameObject(),objFieldEndLeft2 = new GameObject(),objFieldEndLeft3 = new GameObject(),objFieldEndRight = new GameObject(),objFieldEndRight2 = new GameObject(),objFieldEndRight3 = new GameObject(),objFieldEndAbove = new GameObject(),objFieldEndAboveLeft = new GameObject(),
	objFieldEndAboveRight = new GameObject(),objFieldEndAbove2 = new GameObject(),objFieldEndAbove3 = new GameObject(),
	objFieldEndBelow = new GameObject(),objFieldEndBelowLeft = new GameObject(),objFieldEndBelowRight = new GameObject(),
	objFieldEndBelow2 = new GameObject(),objFieldEndBelow3 = new GameObject(),
	objFieldEnd2 = new GameObject(),objFieldEnd2Left = new GameObject(),objFieldEnd2Left2 = new GameObject(),objFieldEnd2Left3 = new GameObject(),objFieldEnd2Right = new GameObject(),objFieldEnd2Right2 = new GameObject(),
	objFieldEnd2Right3 = new GameObject(),objFieldEnd2Above = new GameObject(),objFieldEnd2AboveLeft = new GameObject(),objFieldEnd2AboveRight = new GameObject(),objFieldEnd2Above2 = new GameObject(),objFieldEnd2Above3 = new GameObject(),
	objFieldEnd2Below = new GameObject(),objFieldEnd2BelowLeft = new GameObject(),objFieldEnd2BelowRight = new GameObject(),
	objFieldEnd2Below2 = new GameObject(),objFieldEnd2Below3 = new GameObject(), objFocus = new GameObject(),
	objDomino = new GameObject(),objDominoBase = new GameObject(), objDominoMove = new GameObject(),objDominoPlayer = new GameObject(),
	objDominoPC = new GameObject(), objDominoPCTemp = new GameObject(), objItem = new GameObject(), objMouse = new GameObject(),
	objPlayerTemp = new GameObject(), objPCTemp = new GameObject(),objTable = new GameObject(),
			obj, obj2, objTextScore, objUsePoint = new GameObject();
	FPSLogger fps = new FPSLogger();
	boolean 
			paused, splash, timerEnd, timerLoad, android=true;
	Label lbl, lblScore, lblScorePC, lblFPS;
	Label.LabelStyle lblStyle, lblStyleBig;
	BitmapFont font, fontSmall, fontBig;
	
	OrthographicCamera cam;
	/**
	 * Preferences are opened under gameFolder. The keys used are type, for the tile style, and
	 * scores1 to scores10.
	 */
	Preferences prefs;
	Input.TextInputListener textListener;
	String Lang, StringPlay, StringOptions, StringCredits, StringExit, StringAuthor, StringHelp, StringHelp1, StringHelp2, StringHelp3, StringClose, StringEnterName, 
	StringMenu, StringScore, StringTime, StringScores, StringLevel, StringLevels, StringLives, StringPlayer, StringNext, DominoDir,
	message;
	String gameFolder = "domino";
	String playerName = "PLAYER1";
	
	/**
	 * Order matters here. The scale and cell sizes come first because the fonts, images and later
	 * layout use them. The stage and preferences must exist before InitScreen and LoadInfo run.
	 * status is set to menu so that InitScreen builds the main menu.
	 */
	@Override
	public void create() {

		status = "menu";

		W = Gdx.graphics.getWidth();
		H = Gdx.graphics.getHeight();
		
		// Example: a 1600-pixel-wide screen gives ss = 2, so a 48-unit game button becomes 96
		// pixels.
		ss = (float) W / WC;

		// Buttons and menu boxes are given in design units of the 800-wide layout and multiplied
		// by ss.
		bGameWidth = (int) (48 * ss); bGameHeight = (int) (48 * ss);

		buttonWidth = (int) (80 * ss); buttonHeight = (int) (24 * ss);

		// A board cell is cs pixels square. A tile covers two cells, so its long side, cellWidth,
		// is 2*cs (48 pixels at ss = 1).
		cs = (24 * ss); cellHeight = cs; cellWidth = cs * 2;
		
		dominoHorWidth = cellWidth; dominoHorHeight = cellHeight;
		dominoVerWidth = cellHeight; dominoVerHeight = cellWidth;

		// sx and sy offset the grid so that its fw*cs by fh*cs area is centred. At 800 by 480 with
		// cs = 24 the grid is 960 pixels wide, which gives sx = -80 and sy = 0.
		sx = (int) ((W - fw*cs)/2); sy = (int) ((H - fh*cs)/2);
		
		// xShift and yShift are the 2*ss margins between the screen edges and the hand and base
		// tiles.
		xShift = 2*ss; yShift = 2*ss;

		gl = Gdx.graphics.getGL20();
		cam = new OrthographicCamera(W, H);
		cam.position.set(W / 2, H / 2, 0);
		cam.update();

		// Stage coordinates match screen pixels at start-up, with y growing upward. That is why
		// board rows are converted with H - (...).
		stage = new Stage(new StretchViewport(W, H));
		grpGame = new Group();
		grpCtrl = new Group();
		
		batch = new SpriteBatch();
		input = Gdx.app.getInput();
		// This object is the only registered input processor. touchDown, touchUp and touchDragged
		// pass events on to the stage, which is how the actor click listeners fire.
		input.setInputProcessor(this);
		// Keeps the Android back key from closing the app directly, so keyDown can return to the
		// menu instead.
		input.setCatchBackKey(true);
		prefs = Gdx.app.getPreferences(gameFolder);
		
		// pip values of all 28 tiles of a double-six set
		masDomino = new int[][]{{0,0},{0,1},{0,2},{0,3},{0,4},{0,5},{0,6},
				{1,1},{1,2},{1,3},{1,4},{1,5},{1,6},{2,2},{2,3},{2,4},{2,5},
				{2,6},{3,3},{3,4},{3,5},{3,6},{4,4},{4,5},{4,6},{5,5},{5,6},{6,6}};
		
		// The three fonts load the same bitmap font and differ only in scale: 0.35, 0.15 and 0.4
		// times ss. All three are tinted pale yellow.
		font = new BitmapFont(Gdx.files.internal("data/font.fnt"), false);

		fontSmall = new BitmapFont(Gdx.files.internal("data/font.fnt"), false);
		
		fontBig = new BitmapFont(Gdx.files.internal("data/font.fnt"), false);
		font.getData().setScale(ss * 0.35f);
		font.setColor(1, 1, 0.4f, 1);

		fontSmall.getData().setScale(ss * 0.15f);
		fontSmall.setColor(1, 1, 0.4f, 1);
		
		fontBig.getData().setScale(ss * 0.4f);
		fontBig.setColor(1, 1, 0.4f, 1);
		
		// Labels take their colour from the font tint set just above, so these styles must be
		// built after setColor.
		lblStyle = new Label.LabelStyle(font, font.getColor());
		lblStyleBig = new Label.LabelStyle(fontBig, fontBig.getColor());
		
		obj = new GameObject();
		
		imgBGGame = LoadImage("bgGame.jpg");
		imgBGMenu = LoadImage("bgMenu.jpg");
		imgBGOptions = LoadImage("bgOptions.jpg");
		imgBLevelBG = LoadImage("level.png");
		imgButtonBG = LoadImage("buttonBG.png");
		imgButtonMenu = LoadImage("ButtonMenu.png");
		imgButtonMusic = LoadImage("ButtonMusic.png");
		imgButtonPause = LoadImage("ButtonPause.png");
		imgButtonSound = LoadImage("ButtonSound.png");
		imgDominoHor = LoadImage("dominoHor.png");
		imgDominoHorW = LoadImage("dominoHorW.png");
		imgDominoVer = LoadImage("dominoVer.png");
		imgDominoVerW = LoadImage("dominoVerW.png");
		imgFocusHor = LoadImage("focusHor.png");
		imgFocusVer = LoadImage("focusHor.png");
		imgSplash = LoadImage("splash.png");
		imgTable = LoadImage("table.jpg");
		imgTitle = LoadImage("title.png");
		imgTurnPoint = LoadImage("turnPoint.png");
		imgUsePoint = LoadImage("usePoint.png");
		
		// Init must come before InitScreen because it sets the menu labels and menuItems. LoadInfo
		// reads the saved tile style and the score table before any screen is shown.
		Init();
		InitAudio();
		LoadInfo();
		InitScreen();
	}

	/**
	 * Loads an image from data/img/ with linear filtering so that scaled images stay smooth. The
	 * texture is also left in the tex field, which each call overwrites. The caller owns the
	 * returned texture and must dispose it.
	 */
	public Texture LoadImage(String fileName) {
		tex = new Texture(Gdx.files.internal("data/img/" + fileName));
		tex.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		return tex;
	}

	/**
	 * Releases the fonts, textures and audio that create and InitAudio made.
	 */
	@Override
	public void dispose() {
		font.dispose();
		fontSmall.dispose();
		fontBig.dispose();
		imgBGGame.dispose();
		imgBGMenu.dispose();
		imgBGOptions.dispose();
		imgBLevelBG.dispose();
		imgButtonBG.dispose();
		imgButtonMenu.dispose();
		imgButtonMusic.dispose();
		imgButtonPause.dispose();
		imgButtonSound.dispose();
		imgDominoHor.dispose();
		imgDominoHorW.dispose();
		imgDominoVer.dispose();
		imgDominoVerW.dispose();
		imgFocusHor.dispose();
		imgFocusVer.dispose();
		imgSplash.dispose();
		imgTable.dispose();
		imgTitle.dispose();
		imgTurnPoint.dispose();
		imgUsePoint.dispose();
		
		music.dispose();
		SoundMenuEnter.dispose();
		SoundMenuSelect.dispose();
		SoundPut.dispose();
		SoundSplash.dispose();

	}

	/**
	 * Lang is set to en just below, so only the English branch runs; the ru branch fills the same
	 * strings and help lines in Russian. Help lines are appended, so this method is meant to run
	 * once.
	 */
	public void Init() {

		Lang = "en";
		if (Lang.equals("en")) {
			
			StringAuthor = "Pavel Morozov";
			StringClose = "CLOSE";
			StringCredits = "CREDITS";
			StringEnterName = "enter your name";
			StringExit = "EXIT";
			StringHelp = "HELP";
			StringLevel = "Level";
			StringLevels = "LEVELS";
			StringLives = "Lives";
			StringMenu = "MENU";
			StringNext = "NEXT";
			StringOptions = "OPTIONS";
			StringPlay = "PLAY";
			StringPlayer = "Player";
			StringScore = "Score";
			StringScores = "SCORES";
			
			masHelp.add("Play domino against your device.");
			masHelp.add("Player and computer get 7 domino tiles.");
			masHelp.add("14 domino tiles are placed into the base.");
			masHelp.add("Player who has 1:1 starts first.");
			masHelp.add("You have to put all items first to win.");

		}
		if (Lang.equals("ru")) {
			
			StringAuthor = "Павел Морозов";
			StringClose = "ЗАКРЫТЬ";
			StringCredits = "АВТОРЫ";
			StringEnterName = "введите ваше имя";
			StringExit = "ВЫХОД";
			StringHelp = "ПОМОЩЬ";
			StringLevel = "Уровень";
			StringLevels = "УРОВНИ";
			StringLives = "Жизни";
			StringMenu = "МЕНЮ";
			StringNext = "ДАЛЬШЕ";
			StringOptions = "ОПЦИИ";
			StringPlay = "СТАРТ";
			StringPlayer = "Игрок";
			StringScore = "Очки";
			StringScores = "ОЧКИ";
			
			masHelp.add("Игра в домино против компьютерного оппонента.");
			masHelp.add("Каждый из игроков получает по семь костей,");
			masHelp.add("еще четырнадцать размещаются в базе. ");
			masHelp.add("Первым ходит игрок, у которого есть кость 1:1");
			masHelp.add("(если её нет ни у одного из игроков, ");
			masHelp.add("то начинает игрок с костью 2:2,");
			masHelp.add("если нет и ее, то 3:3 и т.д. до 6:6).");
			masHelp.add("");
			masHelp.add("Все кости, которые могут быть сыграны в ваш ход,");
			masHelp.add("подсвечиваются цветной рамкой.");
			masHelp.add("Побеждает игрок, который первым избавится");
			masHelp.add("от всех костей домино в своей руке.");
		}
		
		// The menu order fixes the button names bMenu0 to bMenu3, which InitMenu's listener maps
		// to the game, select, scores and info screens.
		masMenu.clear();
		masMenu.add(StringPlay);
		masMenu.add("SELECT");
		masMenu.add(StringScores);
		masMenu.add("INFO");
		menuItems = masMenu.size;
		
	}
	
	/**
	 * Each call tears down every actor and rebuilds the screen for the current status, so screens
	 * are switched by setting status and calling this. grpGame holds backgrounds, the board and
	 * the hands; grpCtrl holds the overlay controls.
	 */
	public void InitScreen() {

		stage.clear();
		grpCtrl.clear();
		grpGame.clear();
		
		// The load screen arms timerLoad, and CountTimeLoad switches to the menu after five
		// seconds.
		if (status.equals("load")) {
			InitBG(imgBGOptions);
			
			text = "LOADING ...";
			lbl = new Label(text, lblStyle);
			lbl.setX((W - lbl.getWidth()) / 2);
			lbl.setY(H / 2 + fontBig.getCapHeight());
			grpGame.addActor(lbl);
			timerLoad = true;
		}
		else if (status.equals("menu")) {
			InitBG(imgBGMenu);
			InitTitle();
			InitMenu();
		}
		
		else if (status.equals("game")) {
			InitScreenGame();
		}
		
		else {
			// The select, scores and info screens share the options background.
			InitBG(imgBGOptions);
			if (status.equals("select")) {
				InitSelect();
			}
			if (status.equals("scores")) {
				InitTextScores();
			}
			if (status.equals("info")) {
				InitTextInfo();
			}
		}
		
		// Every screen except loading and the main menu gets the corner button that leads back to
		// the menu.
		if (!status.equals("load") && !status.equals("menu")) {
			InitButtonMenu();
		}
			
		// grpCtrl is added last, so its buttons draw over the game group and are hit-tested before
		// it.
		stage.addActor(grpGame);
		stage.addActor(grpCtrl);
	}

	/**
	 * Places the two score labels relative to the table image, so InitBGGame must have run first.
	 * DrawText refreshes their text every frame.
	 */
	public void InitText() {
		
		lblScore = new Label(StringScore + ": ", lblStyleBig);
		lblScore.setX(objTable.img.getX() + ss*16);
		lblScore.setY(objTable.img.getY() + cs - ss*16);
		grpCtrl.addActor(lblScore);
		
		lblScorePC = new Label(StringScore + ": ", lblStyleBig);
		lblScorePC.setX(objTable.img.getX() + ss*16);
		lblScorePC.setY(objTable.img.getY() + objTable.img.getHeight() - 32*ss);
		grpCtrl.addActor(lblScorePC);
		
		lblFPS = new Label("", lblStyle);
		lblFPS.setX(12*ss);
		lblFPS.setY(24*ss);
	}
	
	int xPos,yPos,menuWidth,menuHeight,menuSpace, menuX, menuY, menuStartX, menuStartY, menuNum, menuNumPre, menuItems;
	/**
	 * Stacks menuItems buttons down the centre of the screen. Layout is computed from the top down
	 * and turned into stage y with H - menuY. At 800 by 480 with ss = 1, four 40-pixel buttons
	 * with 8-pixel gaps give menuStartY = (480 - 192 + 8) / 2 = 148. The first button's bottom
	 * edge then sits at 480 - 188 = 292 and the last one's at 148.
	 */
	public void InitMenu() {
		
		slot = 0;
		menuWidth = (int) (128 * ss); 
		menuHeight = (int) (40 * ss); 
		menuSpace = (int) (8 * ss);
		menuStartX = (W - menuWidth)/2;
		menuStartY = (H - menuItems*(menuHeight + menuSpace) + menuSpace)/2;
		
		for (int i = 0; i < menuItems; i++) {

			menuX = menuStartX;
			menuY = menuStartY + slot*(menuHeight + menuSpace) + menuHeight;

			// Menu buttons use the left half of the button background texture.
			rect = new TextureRegion(imgButtonBG, 0, 0, imgButtonBG.getWidth()/2, imgButtonBG.getHeight());
			img = new Image(rect);
			img.setName("bMenu" + i);
			img.setWidth(menuWidth);
			img.setHeight(menuHeight);
			img.setX(menuX);
			img.setY(H - menuY);
			// The target's name, bMenu plus its slot, picks the next screen. InitScreen then
			// replaces this menu, including the button that was clicked.
			img.addListener(new ClickListener() {
				public void clicked(InputEvent e, float x, float y) {
					text = e.getTarget().getName();
					if (soundPlay) SoundMenuSelect.play();
					if (text.equals("bMenu0")) status = "game";
					if (text.equals("bMenu1")) status = "select";
					if (text.equals("bMenu2")) status = "scores";
					if (text.equals("bMenu3")) status = "info";
					// Ads are hidden while the user is away from the main menu; ExitToMenu shows
					// them again.
					if (android) myRequestHandler.showAds(false);
					InitScreen();
				}
			});
			grpGame.addActor(img);

			lbl = new Label(masMenu.get(i), lblStyle);
			lbl.setX(img.getX() + (img.getWidth() - lbl.getWidth()) / 2);
			lbl.setY(img.getY() + (img.getHeight() - lbl.getHeight()) / 2);
			// Labels ignore touches, so a click on the text reaches the button underneath.
			lbl.setTouchable(Touchable.disabled);
			grpGame.addActor(lbl);

			slot++;
		}
	
	}
	
	/**
	 * Builds a clickable promotional image near the right edge. It swings between +10 and -10
	 * degrees about its centre, one second each way, forever, and a click asks the handler to open
	 * a link.
	 */
	public void InitAd() {
		
		float angle = 10;
		Texture imgAd = LoadImage("ad.png");
		img = new Image(imgAd);
		img.setName("bMenu");
		img.setWidth(128 * ss);
		img.setHeight(128 * ss);
		img.setOriginX(img.getWidth()/2);
		img.setOriginY(img.getHeight()/2);
		img.setX(W - img.getWidth()*2);
		img.setY((H - img.getHeight())/2);
		img.setRotation(-angle);
		img.addListener(new ClickListener() {
			public void clicked(InputEvent e, float x, float y) {
				myRequestHandler.OpenLink();
			}
		});
		
		Action action = Actions.sequence(Actions.rotateTo(angle, 1), Actions.rotateTo(-angle, 1));
		img.addAction(Actions.forever(action));
		grpCtrl.addActor(img);
	}
	
	
	/**
	 * When no type key is stored, style 0 is used. The saved style chooses between the two tile
	 * sprite sheets whenever tiles are built.
	 */
	public void LoadInfo() {
		
		if (prefs.contains("type")) {
			typeDomino = prefs.getInteger("type");
		} else {
			typeDomino = 0;
		}
		
		LoadScores();
	}

	/**
	 * Rebuilds the ten-entry table from the keys scores1 to scores10. libGDX returns 0 for an
	 * absent key, so a first run shows ten zero scores.
	 */
	public void LoadScores() {
		masScores.clear();
		for (int i = 0; i < 10; i++) {
			obj = new GameObject();
			obj.score = prefs.getInteger("scores" + (i + 1));
			obj.textPlace = Integer.toString(i + 1);
			obj.textUser = "Player";
			obj.textScores = Integer.toString(obj.score);
			masScores.add(obj);
		}
	}

	public void SaveInfo() {
		
	}

	/**
	 * Inserts the current total at the first rank it ties or beats, pops the last entry so the
	 * table stays at ten, and writes all ten back. Example: with stored scores 500, 300, 0 and so
	 * on and a score of 300, the new entry takes rank 2 ahead of the old 300, and the old tenth
	 * entry is dropped. A score of zero or less is never inserted, but the table is still
	 * rewritten and flushed.
	 */
	public void SaveScores() {
		for (int i = 0; i < masScores.size; i++) {
			obj = masScores.get(i);
			if ((score > 0) && score >= obj.score) {
				obj2 = new GameObject();
				obj2.score = score;
				obj2.textPlace = Integer.toString(i + 1);
				obj2.textUser = "Player";
				obj2.textScores = Integer.toString(score);
				masScores.insert(i, obj2);
				masScores.pop();
				break;
			}
		}

		// The keys are 1-based, matching LoadScores.
		for (int i = 1; i <= masScores.size; i++) {
			obj = masScores.get(i - 1);
			prefs.putInteger("scores" + i, obj.score);
		}
		prefs.flush();

	}

	public void InitTextScores() {
		for (int i = 0; i < masScores.size; i++) {
			obj = masScores.get(i);

			lbl = new Label(Integer.toString(i + 1) + ".", lblStyleBig);
			lbl.setX(220 * ss);
			// Rows start 4.5 line heights above the screen centre and step down one line each, so
			// the ten rows are centred vertically.
			lbl.setY((H + fontBig.getLineHeight() * 9) / 2 - fontBig.getLineHeight() * i);
			lbl.setTouchable(Touchable.disabled);
			grpGame.addActor(lbl);

			lbl = new Label(obj.textUser, lblStyleBig);
			lbl.setX(300 * ss);
			lbl.setY((H + fontBig.getLineHeight() * 9) / 2 - fontBig.getLineHeight() * i);
			lbl.setTouchable(Touchable.disabled);
			grpGame.addActor(lbl);

			lbl = new Label(obj.textScores, lblStyleBig);
			lbl.setX(540 * ss);
			lbl.setY((H + fontBig.getLineHeight() * 9) / 2 - fontBig.getLineHeight() * i);
			lbl.setTouchable(Touchable.disabled);
			grpGame.addActor(lbl);
		}
	}

	/**
	 * Uses the right 64 by 64 half of the menu-button sheet, pinned 4*ss from the top-right
	 * corner.
	 */
	public void InitButtonMenu() {
		
			rect = new TextureRegion(imgButtonMenu, 64, 0, 64, 64);
			img = new Image(rect);
			img.setName("bMenu");
			img.setWidth(bGameWidth);
			img.setHeight(bGameHeight);
			img.setX(W-img.getWidth() - 4 * ss);
			img.setY(H-img.getHeight() - 4 * ss);
			img.addListener(new ClickListener() {
				public void clicked(InputEvent e, float x, float y) {
					text = e.getTarget().getName();
					if (soundPlay == true) SoundMenuSelect.play();
					// Leaving a game records its running score in the high-score table first.
					if (status.equals("game")) SaveScores();
					ExitToMenu();
				}
			});
			grpCtrl.addActor(img);
	}

	public void ExitToMenu() {
		// A game left at its end must not stay frozen or show its splash in the next game.
		paused = false; splash = false; timerEnd = false;
		// Music is stopped rather than paused, so the next game starts it from the beginning.
		music.stop();
		status = "menu"; InitScreen();
		if (android) myRequestHandler.showAds(true);
	}
	
	/**
	 * The left frame of the pause sheet is shown while paused and the right frame while playing.
	 * The listener keeps that mapping when it swaps the drawable.
	 */
	public void InitButtonPause() {

		if (paused == true) rect = new TextureRegion(imgButtonPause, 0, 0, 64, 64);
		else rect = new TextureRegion(imgButtonPause, 64, 0, 64, 64);
		btnPause = new Image(rect);
		btnPause.setWidth(bGameWidth);
		btnPause.setHeight(bGameHeight);
		btnPause.setX(4 * ss);
		btnPause.setY(H - bGameHeight - 4 * ss);
		grpCtrl.addActor(btnPause);
		btnPause.addListener(new ClickListener() {
			public void clicked(InputEvent e, float x, float y) {
				text = e.getTarget().getName();
				// Pausing is refused once a game has ended, because the splash already holds
				// paused at true.
				if (splash) return;
				if (soundPlay) SoundMenuSelect.play();
				paused = !paused;
				// Music is paused and resumed only while the user has it switched on, so toggling
				// pause never starts music that was turned off.
				if (paused) {
					if (musicPlay == true) music.pause();
				} else {
					if (musicPlay == true) music.play();
				}
				if (paused == true) rect = new TextureRegion(imgButtonPause, 0, 0, 64, 64);
				else rect = new TextureRegion(imgButtonPause, 64, 0, 64, 64);
				btnPause.setDrawable(new TextureRegionDrawable(rect));
			}
		});

	}
	
	/**
	 * Placed one button width plus 4*ss to the right of the pause button, so InitButtonPause must
	 * run first.
	 */
	public void InitButtonMusic() {
		
		if (musicPlay == true) rect = new TextureRegion(imgButtonMusic, 0, 0, 64, 64);
		else rect = new TextureRegion(imgButtonMusic, 64, 0, 64, 64);
		btnMusic = new Image(rect);
		btnMusic.setWidth(bGameWidth);
		btnMusic.setHeight(bGameHeight);
		btnMusic.setX(btnPause.getX()+(btnPause.getWidth() + 4*ss));
		btnMusic.setY(btnPause.getY());
		grpCtrl.addActor(btnMusic);
		btnMusic.addListener(new ClickListener() {
			public void clicked(InputEvent e, float x, float y) {
				text = e.getTarget().getName();
				if (splash) return;
				// Music cannot be toggled while the game is paused, which keeps a paused game
				// silent.
				if (paused) return;
				if (soundPlay) {
					SoundMenuSelect.play();
				}
				musicPlay = !musicPlay;
				if (musicPlay == false) {
					music.stop();
				} else {
					music.play();
				}
				if (musicPlay == true) rect = new TextureRegion(imgButtonMusic, 0, 0, 64, 64);
				else rect = new TextureRegion(imgButtonMusic, 64, 0, 64, 64);
				btnMusic.setDrawable(new TextureRegionDrawable(rect));
			}
		});

	}
	
	public void InitButtonSound() {
		
		if (soundPlay == true) rect = new TextureRegion(imgButtonSound, 0, 0, 64, 64);
		else rect = new TextureRegion(imgButtonSound, 64, 0, 64, 64);
		btnSound = new Image(rect);
		btnSound.setWidth(bGameWidth);
		btnSound.setHeight(bGameHeight);
		btnSound.setX(btnPause.getX()+2*(btnPause.getWidth() + 4*ss));
		btnSound.setY(btnPause.getY());
		grpCtrl.addActor(btnSound);
		btnSound.addListener(new ClickListener() {
			public void clicked(InputEvent e, float x, float y) {
				text = e.getTarget().getName();
				if (splash) return;
				if (paused) return;
				if (soundPlay) {
					SoundMenuSelect.play();
				}
				// The click sound plays before the toggle, so switching sound off still clicks
				// once and switching it on does not.
				soundPlay = !soundPlay;
				if (soundPlay == true) rect = new TextureRegion(imgButtonSound, 0, 0, 64, 64);
				else rect = new TextureRegion(imgButtonSound, 64, 0, 64, 64);
				btnSound.setDrawable(new TextureRegionDrawable(rect));
			}
		});

	}

	/**
	 * The music path is given in full, while NewSound adds the data/snd/ prefix itself.
	 */
	public void InitAudio() {
		music = NewMusic("data/music.ogg");
		music.setLooping(true);
		SoundMenuEnter = NewSound("menuEnter.wav");
		SoundMenuSelect = NewSound("menuSelect.wav");
		SoundPut = NewSound("put.wav");
		SoundSplash = NewSound("splash.wav");
	}

	public Music NewMusic(String file) {
		return Gdx.audio.newMusic(Gdx.files.getFileHandle(file, Files.FileType.Internal));
	}

	public Sound NewSound(String file) {
		return Gdx.audio.newSound(Gdx.files.getFileHandle("data/snd/" + file, Files.FileType.Internal));
	}

	/**
	 * Builds a new deal, and the order matters. The table image from InitBGGame positions the
	 * score text and the turn marker. The shuffle must come before dealing. The grid must be empty
	 * before the opening double is placed. StartUp runs last because CheckTurnFirst needs both
	 * hands and places the first tile.
	 */
	public void InitScreenGame() {
		
		// Floating score texts from the previous game are forgotten; their actors already went
		// with grpGame.clear in InitScreen.
		masTextScore.clear();
		
		// Resetting the counters makes the numbers in new hand-tile names start at 0, matching
		// their list index, which the click listener parses back.
		countDominoPlayer = 0; 
		countDominoPC = 0;
		
		InitBGGame();
		ShuffleDomino();
		InitField();
		InitEnds();
		InitDominoPlayer();
		InitDominoPC();
		InitDominoBase();
		InitTurnPoint();
		InitFocusRect();
		InitText();
		InitButtonPause();
		InitButtonMusic();
		InitButtonSound();
		StartUp();
		
		if (musicPlay == true)	music.play();
	}
	
	/**
	 * Clears the per-game move state and sets startDelay, so the opener's placement counts as a
	 * move. PauseTurn waits movePauseMax frames and then passes the turn to the other side, and
	 * the user cannot click tiles in the meantime.
	 */
	public void StartUp() {
		
		cellPre = -1;
		start = false; click = false; selectFirst = false; startDelay=true; movePause = 0; takeFromBasePC = false;
		CheckTurnFirst();
		
	}
	
	/**
	 * Crops the texture to a centred band 768 pixels tall and stretches it over the whole screen.
	 * A 1024-pixel-tall image gives shift 128, so rows 128 to 896 are used.
	 */
	public void InitBG(Texture img) {

			int shift = (img.getHeight() - 768) / 2;
			rect = new TextureRegion(img, 0, shift, img.getWidth(), img.getHeight() - shift * 2);
			actor = new Image(rect);
			actor.setWidth(W);
			actor.setHeight(H);
			grpGame.addActor(actor);

	}
	
	/**
	 * Draws the background the same way as InitBG, then the table. The table is sized to leave a
	 * strip for each hand above and below it and room at the right for the base column.
	 */
	public void InitBGGame() {
		
		int shift = (imgBGGame.getHeight() - 768) / 2;
		rect = new TextureRegion(imgBGGame, 0, shift, imgBGGame.getWidth(), imgBGGame.getHeight() - shift * 2);
		actor = new Image(rect);
		actor.setWidth(W);
		actor.setHeight(H);
		grpGame.addActor(actor);
		
		rect = new TextureRegion(imgTable, 0, 0, 1024, 512);
		objTable.img = new Image(rect);
		objTable.img.setName(objTable.name);
		objTable.img.setWidth(W - sd - dominoHorWidth*2);
		// Example at 800 by 480 with ss = 1: each strip is 1.5*48 + 2*2 = 76 pixels, so the table
		// is 480 - 152 = 328 pixels tall. It starts at y = 76, just above the user's hand tiles,
		// which end at y = 74.
		objTable.img.setHeight(H - (sd*dominoVerHeight + yShift*2) * 2);
		objTable.img.setX(sd*2);
		objTable.img.setY((H - objTable.img.getHeight())/2);
		grpGame.addActor(objTable.img);

	}
	
	/**
	 * Picks row 0 of the title sheet for English and row 1 for Russian. The height is 128*W/1024,
	 * for example 100 pixels at W = 800, and the title's top sits 0.2 of its height below the
	 * screen top.
	 */
	public void InitTitle() {

			int row=0;
			if (Lang == "en") row=0;
			if (Lang == "ru") row=1;
			rect = new TextureRegion(imgTitle, 0, row*128, 1024, 128);
			actor = new Image(rect);
			actor.setWidth(W*0.9f);
			actor.setHeight(128f/(1024f/W));
			actor.setX((W - actor.getWidth())/2);
			actor.setY((H - actor.getHeight()*1.2f));
			grpGame.addActor(actor);

	}
	
	
	/**
	 * Shows one sample tile of each of the two styles side by side, with a frame over the saved
	 * style. A click stores the new style and returns to the menu, so the choice applies from the
	 * next deal.
	 */
	public void InitSelect() {

		// typeStartX centres the two previews. At ss = 1 it is (800 - 2*112 + 32) / 2 = 304,
		// giving x = 304 and x = 416.
		int typeCols = 2, 
		typeWidth = (int) (80 * ss), 
		typeHeight = (int) (40 * ss), 
		typeSpaceX = (int) (32 * ss),
		typeStartX = (W - (typeWidth + typeSpaceX)*typeCols + typeSpaceX)/2;
		
		
		// The pointer frame is added after the previews so it draws on top of them.
		pointer = new Image(imgFocusHor);
		pointer.setWidth(typeWidth);
		pointer.setHeight(typeHeight);


		for (int x = 0; x < typeCols; x++) {
			
			if (x == 0) rect = new TextureRegion(imgDominoHor, x*64, 0, 64, 32);
			if (x == 1) rect = new TextureRegion(imgDominoHorW, x*64, 0, 64, 32);
			img = new Image(rect);
			img.setName(Integer.toString(x));
			img.setWidth(typeWidth);
			img.setHeight(typeHeight);
			img.setX((typeWidth + typeSpaceX)*x + typeStartX);
			img.setY((H - typeHeight)/2);
			if (x == typeDomino){
				pointer.setX(img.getX());
				pointer.setY(img.getY());
			}
			img.addListener(new ClickListener() {
				public void clicked(InputEvent e, float x, float y) {
					text = e.getTarget().getName();
					img = (Image) e.getTarget();
					if (soundPlay) SoundMenuSelect.play();
					pointer.setX(img.getX());
					pointer.setY(img.getY());
					// A preview's name is its column, 0 or 1, which is the style number stored
					// under type.
					typeDomino = Integer.parseInt(img.getName());
					prefs.putInteger("type", typeDomino);
					prefs.flush();
					status = "menu"; InitScreen();
				}
			});
			grpGame.addActor(img);
		}

		grpGame.addActor(pointer);
	}
	
	/**
	 * numDomino is the size of the set, 28. matchCount counts repeats while shuffling.
	 */
	int numDomino=28,matchCount;
	
	// fills mas with a random permutation of all tile indices
	public void ShuffleDomino() {
		
		// mas is first filled with 28 zeros so that set(i, ...) can write each slot.
		mas.clear();

		for (int i = 0; i < numDomino; i++) {
			mas.add(0);
		}

		// Uses rejection sampling: a random index from 0 to 27 is kept only if none of the first i
		// slots already holds it, so the loop ends once every index has been placed. Late slots
		// reject most draws; the expected number of draws is 28 times the 28th harmonic number,
		// roughly 110.
		int i = 0;
		while (i < numDomino) {
			matchCount = 0;
			rnd = (int) (Math.random() * numDomino);
			for (int k = 0; k < i; k++) {
				if (mas.get(k) == rnd) {
					matchCount = matchCount + 1;
				}
			}

			if (matchCount == 0) {
				mas.set(i, rnd);
				i++;
			}
		}
	}
	
	/**
	 * Resets all 800 cells to empty: type -1, with value and pos set to 8, a number no pip or
	 * orientation uses. The placement checks treat value 8 as a free cell.
	 */
	public void InitField() {
		
		masField.clear();
		slot = 0;
		
		for (int y = 0; y < fh; y++) {
			for (int x = 0; x < fw; x++) {
				objField = new GameObject();
				objField.name = "imgField" + slot;
				objField.xp = x; objField.yp = y;
				objField.cell = objField.yp*fw + objField.xp;
				objField.x = sx + objField.xp*dominoVerWidth;
				// y is the cell's top edge in stage coordinates, with row 0 at the top of the
				// grid.
				objField.y = H - ((sy + objField.yp*dominoVerWidth));
				objField.type = -1;
				objField.value = 8;
				objField.pos = 8;
				masField.add(objField);
				slot++;
			}
		}
	}
	
	/**
	 * Resets both ends to an empty, unattached state before the deal. PutFirstDomino later sets
	 * them to the two halves of the opening double.
	 */
	public void InitEnds() {
		
		objEnd = new GameObject();
		objEnd.xp=xp;
		objEnd.yp=yp;
		objEnd.cell = objEnd.yp*fw + objEnd.xp;
		objEnd.type=-1;
		objEnd.value=8;
		objEnd.pos=8;
		objEnd2 = new GameObject();
		objEnd2.xp=xp;
		objEnd2.yp=yp;
		objEnd2.cell = objEnd.yp*fw + objEnd.xp;
		objEnd2.type=-1;
		objEnd2.value=8;
		objEnd2.pos=8;
	}

	/**
	 * Removes the previous hand's actors, then deals mas[0..6] face up along the bottom edge as
	 * vertical tiles at sd scale. Each tile gets the click listener, and the hand's pip total is
	 * recounted at the end.
	 */
	public void InitDominoPlayer() {
		
		for (int i=0;i < masDominoPlayer.size; i++){
			DeleteActor(masDominoPlayer.get(i).img);
		}
		masDominoPlayer.clear();
		
		for (int i = 0; i < 7; i++) {
			
			objDominoPlayer = new GameObject();
			// The number after imgDominoPlayer is the list index that AddClickListener parses
			// back.
			objDominoPlayer.name = "imgDominoPlayer" + countDominoPlayer;
			objDominoPlayer.id = i;
			objDominoPlayer.width = sd*dominoVerWidth;
			objDominoPlayer.height = sd*dominoVerHeight;
			objDominoPlayer.xStart = xShift;
			objDominoPlayer.yStart = yShift;
			// Tiles sit 2*ss apart, starting from the left margin xShift.
			objDominoPlayer.x = objDominoPlayer.xStart + i*(objDominoPlayer.width + 2*ss);
			objDominoPlayer.y = objDominoPlayer.yStart;
			objDominoPlayer.type = mas.get(i);
			objDominoPlayer.dir = "ver";
			objDominoPlayer.close = false;
			objDominoPlayer.focus = false;
			objDominoPlayer.move = false;
			objDominoPlayer.put = false;
			
			// Column type*32 of the vertical sheet holds that tile's face.
			if (typeDomino == 0) rect = new TextureRegion(imgDominoVer, objDominoPlayer.type*32, 0, 32, 64);
			if (typeDomino == 1) rect = new TextureRegion(imgDominoVerW, objDominoPlayer.type*32, 0, 32, 64);
			objDominoPlayer.img = new Image(rect);
			objDominoPlayer.img.setName(objDominoPlayer.name);
			objDominoPlayer.img.setWidth(objDominoPlayer.width);
			objDominoPlayer.img.setHeight(objDominoPlayer.height);
			objDominoPlayer.img.setX(objDominoPlayer.x);
			objDominoPlayer.img.setY(objDominoPlayer.y);
			objDominoPlayer.img.setOriginX(objDominoPlayer.img.getWidth()/2);
			objDominoPlayer.img.setOriginY(objDominoPlayer.img.getHeight()/2);
			grpGame.addActor(objDominoPlayer.img);
			masDominoPlayer.add(objDominoPlayer);
			countDominoPlayer++;
			AddClickListener(objDominoPlayer.img);
		}
		CountScorePlayer();
	}
	
	/**
	 * Attaches the play-this-tile handler. The tile's position in masDominoPlayer is read back
	 * from its actor name, so names must keep the form imgDominoPlayer plus the list index.
	 */
	public void AddClickListener(Image img) {
		
	img.addListener(new ClickListener() {
		public void clicked(InputEvent e, float x, float y) {
				text = e.getTarget().getName();
				// actor names are "imgDominoPlayer" followed by the index
				id = Integer.valueOf(text.substring(15, text.length()));
				objDominoPlayer = masDominoPlayer.get(id);
				// A hand tile is ignored while paused, during the splash, off the player's turn,
				// while a move waits out PauseTurn, when it fits no end, or once it is placed.
				if (paused) return;
				if (splash) return;
				if (Turn != "Player") return;
				if (startDelay) return;
				if (objDominoPlayer.active != true) return;
				if (objDominoPlayer.put == true) return;
				
				// idMove and objDominoMove carry the chosen tile's index, pips and type into
				// RotateDomino, PutDomino and the placement helpers.
				aniPlayer = true;
				idMove = objDominoPlayer.id;
				// dir is forced to ver, so RotateDomino always switches the tile to horizontal and
				// rebuilds its image at board size. SetDirDomino sets the final direction
				// afterwards.
				DominoDir = "ver";
				objDominoPlayer.dir = "ver";
				objDominoMove.id = objDominoPlayer.id; 
				objDominoMove.one = masDomino[objDominoPlayer.type][0];
				objDominoMove.two = masDomino[objDominoPlayer.type][1];
				objDominoMove.type = objDominoPlayer.type;
				// RotateDomino swaps the hand-sized image for a board-sized one; PutDomino then
				// fixes its direction and moves it into place.
				RotateDomino();
				PutDomino();
				}
			});
	}
	
/**
 * Deals mas[7..13] to the computer face down along the top edge. It mirrors InitDominoPlayer but
 * adds no click listeners, and close marks the tiles as hidden.
 */
public void InitDominoPC() {
		
		for (int i=0;i < masDominoPC.size; i++){
			DeleteActor(masDominoPC.get(i).img);
		}
		masDominoPC.clear();
		
		for (int i = 0; i < 7; i++) {
			
			objDominoPC = new GameObject();
			objDominoPC.name = "imgDominoPC" + countDominoPC;
			objDominoPC.id = i;
			objDominoPC.width = sd*dominoVerWidth;
			objDominoPC.height = sd*dominoVerHeight;
			objDominoPC.xStart = xShift;
			objDominoPC.yStart = H - objDominoPC.height - yShift;
			objDominoPC.x = objDominoPC.xStart + i*(objDominoPC.width + 2*ss);
			objDominoPC.y = objDominoPC.yStart;
			// These are slots 7-13 of the shuffle.
			objDominoPC.type = mas.get(i+7);
			objDominoPC.dir = "ver";
			objDominoPC.close = true;
			objDominoPC.focus = false;
			objDominoPC.move = false;
			objDominoPC.put = false;
			
			// Every hidden tile uses column 28 of the vertical sheet, the first column after the
			// 28 faces in columns 0-27, so its type is not shown.
			if (typeDomino == 0) rect = new TextureRegion(imgDominoVer, numDomino*32, 0, 32, 64);
			if (typeDomino == 1) rect = new TextureRegion(imgDominoVerW, numDomino*32, 0, 32, 64);
			objDominoPC.img = new Image(rect);
			objDominoPC.img.setName(objDominoPC.name);
			objDominoPC.img.setWidth(objDominoPC.width);
			objDominoPC.img.setHeight(objDominoPC.height);
			objDominoPC.img.setX(objDominoPC.x);
			objDominoPC.img.setY(objDominoPC.y);
			objDominoPC.img.setOriginX(objDominoPC.img.getWidth()/2);
			objDominoPC.img.setOriginY(objDominoPC.img.getHeight()/2);
			grpGame.addActor(objDominoPC.img);
			masDominoPC.add(objDominoPC);
			countDominoPC++;
		}
		CountScorePC();
	}
	
	/**
	 * Lays out the fourteen base tiles, mas[14..27], face down and horizontal in a column at the
	 * right edge, stacked downward from H - 3*bGameHeight. Clicking one moves it into the user's
	 * hand.
	 */
	public void InitDominoBase() {
		
		for (int i=0;i < masDominoBase.size; i++){
			DeleteActor(masDominoBase.get(i).img);
		}
		masDominoBase.clear();
		
		for (int i = 0; i < 14; i++) {
			
			objDominoBase = new GameObject();
			objDominoBase.name = "imgDominoBase" + i;
			objDominoBase.id = i;
			objDominoBase.width = sd*dominoHorWidth;
			objDominoBase.height = sd*dominoHorHeight;
			// The column sits the tile width plus 6*xShift in from the right edge.
			objDominoBase.xStart = W - objDominoBase.width - 3*2*xShift;
			objDominoBase.yStart = H - bGameHeight*3;
			objDominoBase.x = objDominoBase.xStart;
			// Each tile sits one height plus 2*ss below the previous one; ArrangeDominoBase uses
			// the same step to close gaps.
			objDominoBase.y = objDominoBase.yStart - i*(objDominoBase.height + 2*ss);
			objDominoBase.type = mas.get(i+14);
			objDominoBase.dir = "ver";
			objDominoBase.focus = false;
			objDominoBase.move = false;
			objDominoBase.visible = true;
			
			if (typeDomino == 0) rect = new TextureRegion(imgDominoHor, 0, numDomino*32, 64, 32);
			if (typeDomino == 1) rect = new TextureRegion(imgDominoHorW, 0, numDomino*32, 64, 32);
			objDominoBase.img = new Image(rect);
			objDominoBase.img.setName(objDominoBase.name);
			objDominoBase.img.setWidth(objDominoBase.width);
			objDominoBase.img.setHeight(objDominoBase.height);
			objDominoBase.img.setX(objDominoBase.x);
			objDominoBase.img.setY(objDominoBase.y);
			grpGame.addActor(objDominoBase.img);
			masDominoBase.add(objDominoBase);
			
			objDominoBase.img.addListener(new ClickListener() {
				public void clicked(InputEvent e, float x, float y) {
						text = e.getTarget().getName();
						// 13 is the length of imgDominoBase. The number after it is the tile's
						// list index, which stays valid because drawn tiles are hidden, not
						// removed.
						id = Integer.valueOf(text.substring(13, text.length()));
						objDominoBase = masDominoBase.get(id);
						// Drawing from the base only needs the player's turn with no move waiting
						// out PauseTurn, not a lack of playable tiles.
						if (Turn != "Player") return;
						if (startDelay) return;
						if (soundPlay) SoundPut.play();
						
						// The drawn tile becomes a new hand entry named with countDominoPlayer,
						// which equals the current list size, so name and index stay in step.
						objDominoPlayer = new GameObject();
						objDominoPlayer.name = "imgDominoPlayer" + countDominoPlayer;
						objDominoPlayer.width = sd*dominoVerWidth;
						objDominoPlayer.height = sd*dominoVerHeight;
						objDominoPlayer.type = objDominoBase.type;
						objDominoPlayer.xStart = xShift;
						objDominoPlayer.yStart = yShift;
						objDominoPlayer.dir = "ver";
						objDominoPlayer.close = false;
						objDominoPlayer.focus = false;
						// The new tile starts inactive; FindActiveDomino below marks it playable
						// if it matches an end.
						objDominoPlayer.active = false;
						objDominoPlayer.put = false;
						objDominoPlayer.move = false;
						
						if (typeDomino == 0) rect = new TextureRegion(imgDominoVer, objDominoPlayer.type*32, 0, 32, 64);
						if (typeDomino == 1) rect = new TextureRegion(imgDominoVerW, objDominoPlayer.type*32, 0, 32, 64);
						objDominoPlayer.img = new Image(rect);
						objDominoPlayer.img.setName(objDominoPlayer.name);
						objDominoPlayer.img.setWidth(objDominoPlayer.width);
						objDominoPlayer.img.setHeight(objDominoPlayer.height);
						objDominoPlayer.img.setOriginX(objDominoPlayer.img.getWidth()/2);
						objDominoPlayer.img.setOriginY(objDominoPlayer.img.getHeight()/2);
						AddClickListener(objDominoPlayer.img);
						grpGame.addActor(objDominoPlayer.img);
						masDominoPlayer.add(objDominoPlayer);
						// Hidden base tiles are skipped by ArrangeDominoBase, CheckGameEnd and
						// TakeDominoFromBase.
						objDominoBase.visible = false;
						grpGame.removeActor(objDominoBase.img);
						countDominoPlayer++;
						// startDelay stays false, so the turn does not pass: the user may draw
						// again or play the new tile.
						startDelay=false;
						// The hand is rearranged before FindActiveDomino because the playable
						// markers are placed at each tile's x and y.
						ArrangeDominoBase();
						ArrangeDominoPlayer();
						CountScorePlayer();
						// A draw can end the game, for example when it leaves the base with
						// nothing playable and neither hand can move.
						FindActiveDomino();
						CheckGameEnd();
						}
					});
			
		}
	}

	/**
	 * Closes gaps in the hand by laying the unplaced tiles left to right by slot. Placed tiles are
	 * skipped and keep their board position. Example: with tile 2 of five placed, tiles 0, 1, 3
	 * and 4 take slots 0 to 3. id is reset to the list index for every tile.
	 */
	public void ArrangeDominoPlayer() {
		
		slot=0;
		for (int i = 0; i < masDominoPlayer.size; i++) {
			objDominoPlayer = masDominoPlayer.get(i);
			objDominoPlayer.id=i;
			if (!objDominoPlayer.put) {
				objDominoPlayer.x = objDominoPlayer.xStart + slot*(objDominoPlayer.width + 2*ss);
				objDominoPlayer.y = objDominoPlayer.yStart;
				objDominoPlayer.img.setX(objDominoPlayer.x);
				objDominoPlayer.img.setY(objDominoPlayer.y);
				slot++;
			}
		}
	}
	
	/**
	 * Does the same reflow for the computer's hand along the top edge, leaving ids as they are.
	 */
	public void ArrangeDominoPC() {
	
	slot=0;
	for (int i = 0; i < masDominoPC.size; i++) {
		objDominoPC = masDominoPC.get(i);
		if (!objDominoPC.put) {
			objDominoPC.x = objDominoPC.xStart + slot*(objDominoPC.width + 2*ss);
			objDominoPC.y = objDominoPC.yStart;
			objDominoPC.img.setX(objDominoPC.x);
			objDominoPC.img.setY(objDominoPC.y);
			slot++;
		}
	}
}
	/**
	 * Restacks the visible base tiles with no gaps. id becomes the display slot, not the list
	 * index, which is why the click listener reads the index from the actor name instead.
	 */
	public void ArrangeDominoBase() {
		
		slot=0;
		for (int i = 0; i < masDominoBase.size; i++) {
			objDominoBase = masDominoBase.get(i);
			if (objDominoBase.visible){
				objDominoBase.id=slot;
				objDominoBase.x = objDominoBase.xStart;
				objDominoBase.y = objDominoBase.yStart - slot*(objDominoBase.height + 2*ss);
				objDominoBase.img.setX(objDominoBase.x);
				objDominoBase.img.setY(objDominoBase.y);
				slot++;
			}
		}
	}
	
	/**
	 * Builds the marker that shows whose turn it is. CheckTurnFirst adds it to the game group and
	 * SetTurnPointer moves it.
	 */
	public void InitTurnPoint() {
		
		rect = new TextureRegion(imgTurnPoint, 0, 0, 32, 32);
		turnPoint = new Image(rect);
		turnPoint.setWidth(cs);
		turnPoint.setHeight(cs);
	}
	
	/**
	 * Prepares the focus rectangle and its listener, which removes the rectangle and plays the
	 * selected tile through PutDomino. AddFocus builds a new image with the same behaviour each
	 * time the rectangle is shown.
	 */
	public void InitFocusRect() {
		objFocus.name = "imgFocusHor";
		objFocus.x = 0;
		objFocus.y = 0;

		rect = new TextureRegion(imgFocusHor, 0, 0, 32, 64);
		objFocus.img = new Image(rect);
		objFocus.img.setName(objFocus.name);
		objFocus.img.setWidth(objFocus.width);
		objFocus.img.setHeight(objFocus.height);
		objFocus.img.addListener(new ClickListener() {
			public void clicked(InputEvent e, float x, float y) {
				text = e.getTarget().getName();
				objFocus.visible = false;
				DeleteActor(objFocus.img);
				PutDomino();
			}
		});
	}
	
	/**
	 * Plays the tile in objDominoMove from the user's hand. Neighbour references are refreshed,
	 * SetDirDomino picks the direction and anchor cell, and FlipDomino turns the image if needed.
	 * The image is then moved to the cell, both covered grid cells get the tile's pips, and
	 * SetNewEnds moves the matched end to the tile's free half. startDelay blocks further clicks
	 * and lets PauseTurn hand the turn to the computer after the delay.
	 */
	public void PutDomino() {
		
		if (soundPlay) SoundPut.play();
		startDelay = true;
		// InitNearFields must run first, because SetDirDomino and FlipDomino read the field
		// references it sets around both ends.
		InitNearFields();
		objDominoPlayer = masDominoPlayer.get(objDominoMove.id); 
		// SetDirDomino also rebuilds the image face up for the chosen direction, so FlipDomino
		// after it starts from an unrotated picture.
		SetDirDomino(objDominoPlayer);
		FlipDomino(objDominoPlayer);
		// Converts the anchor cell back to grid coordinates: cell 445 gives yp = 11 and xp = 5.
		objDominoPlayer.yp = objDominoPlayer.cell/fw; objDominoPlayer.xp = objDominoPlayer.cell - objDominoPlayer.yp*fw;
		// A vertical tile spans rows yp and yp+1. Stage y runs upward, so the image's bottom edge
		// is the tile's height (cs, or 2*cs upright) below row yp's top edge.
		objDominoPlayer.x = sx + objDominoPlayer.xp*dominoVerWidth; objDominoPlayer.y = H - (sy + objDominoPlayer.yp*dominoVerWidth + objDominoPlayer.height);
		objDominoPlayer.put = true;
		objDominoPlayer.img.setX(objDominoPlayer.x); objDominoPlayer.img.setY(objDominoPlayer.y);
		// The anchor cell holds the tile's first half; the second half goes to the cell below for
		// a vertical tile or to the cell on the right for a horizontal one.
		objField = masField.get(objDominoPlayer.cell);
		objFieldRight = masField.get(objDominoPlayer.cell + 1); objFieldBelow = masField.get(objDominoPlayer.cell + fw);
		// A flipped tile shows its pips the other way round, so the anchor cell gets the second
		// pip and the other cell the first. These values are what later placement checks compare
		// against.
		objField.type = objDominoMove.type; if (!flipDomino) objField.value = objDominoMove.one; 
		else objField.value = objDominoMove.two;
		// pos records the orientation in both covered cells, 0 for vertical and 1 for horizontal.
		// SetDirDomino reads it when this half becomes an end.
		if (objDominoPlayer.dir == "ver") objField.pos = 0; if (objDominoPlayer.dir == "hor") objField.pos = 1;
		if (objDominoPlayer.dir == "ver") {
			objFieldBelow.type = objDominoMove.type; if (!flipDomino) objFieldBelow.value = objDominoMove.two; 
			else objFieldBelow.value = objDominoMove.one; objFieldBelow.pos = objField.pos;
		}
		if (objDominoPlayer.dir == "hor") {
			objFieldRight.type = objDominoMove.type; if (!flipDomino) objFieldRight.value = objDominoMove.two; 
				else objFieldRight.value = objDominoMove.one; objFieldRight.pos = objField.pos;
		}
		
		startDelay=true;
		// Ends are updated before FindActiveDomino and CheckGameEnd, which test the hands against
		// the new end values.
		SetNewEnds(objDominoPlayer);
		ArrangeDominoPlayer();
		CountScorePlayer();
		FindActiveDomino();
		CheckGameEnd();
	}
	
	/**
	 * Caches references to the grid cells around each end: up to three cells left, right, above
	 * and below, plus the four diagonal neighbours. An index outside 1 to fw*fh - 2 leaves the
	 * previous reference in place. Offsets are flat-index steps, so one step left of column 0
	 * lands on column 39 of the row above.
	 */
	public void InitNearFields() {
		
		objFieldEnd = masField.get(objEnd.cell);
		if (objEnd.cell-1 > 0) objFieldEndLeft = masField.get(objEnd.cell-1); 
		if (objEnd.cell-2 > 0) objFieldEndLeft2 = masField.get(objEnd.cell-2);
		if (objEnd.cell-3 > 0) objFieldEndLeft3 = masField.get(objEnd.cell-3);
		if (objEnd.cell+1 < fw*fh-1) objFieldEndRight = masField.get(objEnd.cell+1);
		if (objEnd.cell+2 < fw*fh-1) objFieldEndRight2 = masField.get(objEnd.cell+2);
		if (objEnd.cell+3 < fw*fh-1) objFieldEndRight3 = masField.get(objEnd.cell+3);
		if (objEnd.cell-fw > 0) objFieldEndAbove = masField.get(objEnd.cell-fw);
		if (objEnd.cell-fw-1 > 0) objFieldEndAboveLeft = masField.get(objEnd.cell-fw-1);
		if (objEnd.cell-fw+1 > 0) objFieldEndAboveRight = masField.get(objEnd.cell-fw+1);
		if (objEnd.cell-fw*2 > 0) objFieldEndAbove2 = masField.get(objEnd.cell-fw*2);
		if (objEnd.cell-fw*3 > 0) objFieldEndAbove3 = masField.get(objEnd.cell-fw*3);
		if (objEnd.cell+fw < fw*fh-1) objFieldEndBelow = masField.get(objEnd.cell+fw);
		if (objEnd.cell+fw-1 < fw*fh-1) objFieldEndBelowLeft = masField.get(objEnd.cell+fw-1);
		if (objEnd.cell+fw+1 < fw*fh-1) objFieldEndBelowRight = masField.get(objEnd.cell+fw+1);
		if (objEnd.cell+fw*2 < fw*fh-1) objFieldEndBelow2 = masField.get(objEnd.cell+fw*2);
		if (objEnd.cell+fw*3 < fw*fh-1) objFieldEndBelow3 = masField.get(objEnd.cell+fw*3);
		
		objFieldEnd2 = masField.get(objEnd2.cell);
		if (objEnd2.cell-1 > 0) objFieldEnd2Left = masField.get(objEnd2.cell-1); 
		if (objEnd2.cell-2 > 0) objFieldEnd2Left2 = masField.get(objEnd2.cell-2);
		if (objEnd2.cell-3 > 0) objFieldEnd2Left3 = masField.get(objEnd2.cell-3);
		if (objEnd2.cell+1 < fw*fh-1) objFieldEnd2Right = masField.get(objEnd2.cell+1);
		if (objEnd2.cell+2 < fw*fh-1) objFieldEnd2Right2 = masField.get(objEnd2.cell+2);
		if (objEnd2.cell+3 < fw*fh-1) objFieldEnd2Right3 = masField.get(objEnd2.cell+3);
		if (objEnd2.cell-fw > 0) objFieldEnd2Above = masField.get(objEnd2.cell-fw);
		if (objEnd2.cell-fw-1 > 0) objFieldEnd2AboveLeft = masField.get(objEnd2.cell-fw-1);
		if (objEnd2.cell-fw+1 > 0) objFieldEnd2AboveRight = masField.get(objEnd2.cell-fw+1);
		if (objEnd2.cell-fw*2 > 0) objFieldEnd2Above2 = masField.get(objEnd2.cell-fw*2);
		if (objEnd2.cell-fw*3 > 0) objFieldEnd2Above3 = masField.get(objEnd2.cell-fw*3);
		if (objEnd2.cell+fw < fw*fh-1) objFieldEnd2Below = masField.get(objEnd2.cell+fw);
		if (objEnd2.cell+fw-1 < fw*fh-1) objFieldEnd2BelowLeft = masField.get(objEnd2.cell+fw-1);
		if (objEnd2.cell+fw+1 < fw*fh-1) objFieldEnd2BelowRight = masField.get(objEnd2.cell+fw+1);
		if (objEnd2.cell+fw*2 < fw*fh-1) objFieldEnd2Below2 = masField.get(objEnd2.cell+fw*2);
		if (objEnd2.cell+fw*3 < fw*fh-1) objFieldEnd2Below3 = masField.get(objEnd2.cell+fw*3);
	}
	
	/**
	 * Finds each hand's lowest double other than 0:0; whoever holds the lower one starts and has
	 * it placed as the opening tile. The starting value 7 is above any pip, so the first
	 * qualifying double always replaces it. Example: if the user holds 3:3 and 5:5 and the
	 * computer holds 2:2, the computer opens with 2:2. Each double exists once, so the two
	 * minimums never tie.
	 */
	public void CheckTurnFirst() {
		
		twinFoundPlayer = false; twinFoundPC = false;
		objPlayerTemp.one = 7; objPlayerTemp.two = 7;
		for (int i = 0; i<masDominoPlayer.size; i++) {
			objDominoPlayer = masDominoPlayer.get(i);
			if (masDomino[objDominoPlayer.type][0] == masDomino[objDominoPlayer.type][1] && 
					masDomino[objDominoPlayer.type][0] < objPlayerTemp.one && masDomino[objDominoPlayer.type][0] != 0) {
				objPlayerTemp.id = i;
				objPlayerTemp.one = masDomino[objDominoPlayer.type][0];
				objPlayerTemp.two = masDomino[objDominoPlayer.type][1];
				twinFoundPlayer = true;
			}
		}
		objPCTemp.one = 7; objPCTemp.two = 7;
		for (int i = 0; i<masDominoPC.size; i++) {
			objDominoPC = masDominoPC.get(i);
			if (masDomino[objDominoPC.type][0] == masDomino[objDominoPC.type][1] && 
					masDomino[objDominoPC.type][0] < objPCTemp.one && masDomino[objDominoPC.type][0] != 0) {
				objPCTemp.id = i;
				objPCTemp.one = masDomino[objDominoPC.type][0];
				objPCTemp.two = masDomino[objDominoPC.type][1];
				twinFoundPC = true;
			}
		}
		if (twinFoundPlayer && twinFoundPC) { if (objPlayerTemp.one < objPCTemp.one) Turn="Player"; else Turn="PC";}
		if (twinFoundPlayer && !twinFoundPC) Turn="Player";
		if (twinFoundPC && !twinFoundPlayer) Turn="PC";
		
		// No double other than 0:0 in either hand: a fresh shuffle and deal.
		if (!twinFoundPC && !twinFoundPlayer) {
			ShuffleDomino();
			countDominoPlayer = 0; countDominoPC = 0;
			InitDominoPlayer();
			InitDominoPC();
			InitDominoBase();
			CheckTurnFirst();
		}
		else {
			// The turn marker is added once a deal has an opener, which after a redeal happens in
			// the nested call.
			grpGame.addActor(turnPoint);
			SetTurnPointer();
			if (Turn == "Player") {
				objDominoPlayer = masDominoPlayer.get(objPlayerTemp.id);
				if (masDomino[objDominoPlayer.type][0] == objPlayerTemp.one && 
					masDomino[objDominoPlayer.type][1] == objPlayerTemp.two) {
					PutFirstDomino(objDominoPlayer);
					ArrangeDominoPlayer();
				}
			} 
			if (Turn == "PC") {
				objDominoPC = masDominoPC.get(objPCTemp.id);
				if (masDomino[objDominoPC.type][0] == objPCTemp.one && 
				masDomino[objDominoPC.type][1] == objPCTemp.two) {
					PutFirstDomino(objDominoPC);
					FindActiveDomino();
					ArrangeDominoPC();
				}
			}
		}
	}
	
	/**
	 * Places the opening double upright at column 5 in rows fh/2 - 1 and fh/2, which are cells 365
	 * and 405 on the 40 by 20 grid. It writes the double's pips into both cells and sets objEnd to
	 * the top half and objEnd2 to the bottom half, both vertical.
	 */
	public void PutFirstDomino(GameObject objDomino) {
		
		objDomino.width = dominoVerWidth;
		objDomino.height = dominoVerHeight;
		objDomino.xp = 5;
		objDomino.yp = fh / 2 - 1;
		objDomino.cell = objDomino.yp*fw + objDomino.xp;
		objField = masField.get(objDomino.cell);
		objField.type = objDomino.type;
		objField.value = masDomino[objDomino.type][0];
		objField.pos = 0;
		objField = masField.get(objDomino.cell + fw);
		objField.type = objDomino.type;
		objField.value = masDomino[objDomino.type][1];
		objField.pos = 0;
		
		// objEnd takes the top half's cell and pip and objEnd2 the bottom half's. Both are
		// vertical ends, so the first moves may go above, below or beside either one.
		objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp; objEnd.cell = objDomino.cell; objEnd.type = objDomino.type; 
			objEnd.value = masDomino[objDomino.type][0]; objEnd.pos = 0;
		
		objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp + 1; objEnd2.cell = objDomino.cell + fw; objEnd2.type = objDomino.type; 
			objEnd2.value = masDomino[objDomino.type][1]; objEnd2.pos = 0;
		
		objDomino.x = sx + objDomino.xp*objDomino.width;
		objDomino.y = sy + objDomino.yp*objDomino.width;
		objDomino.img.setBounds(objDomino.x, objDomino.y, objDomino.width, objDomino.height);
		objDomino.move = false;
		objDomino.put = true;
		// The opening double leaves its owner's pip total.
		CountScorePlayer(); CountScorePC();
		
		// A computer tile is face down, so its image is rebuilt face up at board size before it is
		// shown.
		if (objDomino.close) {
			DeleteActor(objDomino.img);
			if (typeDomino == 0) rect = new TextureRegion(imgDominoVer, objDomino.type*32, 0, 32, 64);
			if (typeDomino == 1) rect = new TextureRegion(imgDominoVerW, objDomino.type*32, 0, 32, 64);
			objDomino.img = new Image(rect);
			objDomino.img.setName(objDomino.name);
			objDomino.img.setWidth(objDomino.width);
			objDomino.img.setHeight(objDomino.height);
			objDomino.img.setX(objDomino.x);
			objDomino.img.setY(objDomino.y);
			grpGame.addActor(objDomino.img);
		}
	}
	
	/**
	 * On each frame, floating score labels rise half a pixel. They are removed after cs frames.
	 */
	public void DrawTextScore() {
		
		for (int i=0; i<masTextScore.size; i++) {
			obj = masTextScore.get(i);
			obj.y += 0.5;
			obj.count++;
			obj.lbl.setY(obj.y);
			// At ss = 1 a label lasts 24 frames and so rises 12 pixels.
			if (obj.count >= cs) {
				DeleteActor(obj.lbl);
				masTextScore.removeIndex(i);
			}
		}
	}
	
	/**
	 * Marks each unplaced user tile active when either of its halves matches either end, and lays
	 * a non-touchable highlight named imgUsePoint plus the tile id over it. Old highlights are
	 * removed first, including those of placed tiles, so repeated calls never stack them. Example:
	 * with ends 3 and 5, a 1:5 is highlighted and a 2:4 is not. When no tile is playable,
	 * CheckGameEnd decides whether the turn passes or the game ends.
	 */
	public void FindActiveDomino() {

		found = false;

		for (int i = 0; i < masDominoPlayer.size; i++) {
			objDominoPlayer = masDominoPlayer.get(i);
			
			DeleteActorByName("imgUsePoint" + objDominoPlayer.id);
			if (objDominoPlayer.put) continue;
			
			if (masDomino[objDominoPlayer.type][0] == objEnd.value || 
				masDomino[objDominoPlayer.type][1] == objEnd.value ||
				masDomino[objDominoPlayer.type][0] == objEnd2.value || 
				masDomino[objDominoPlayer.type][1] == objEnd2.value) {
				
				objDominoPlayer.active = true;
				
				// The highlight copies the tile's current size and position, so it must be created
				// after the tile has been laid out in the hand.
				rect = new TextureRegion(imgUsePoint, 0, 0, 32, 64);
				img = new Image(rect);
				img.setName("imgUsePoint" + objDominoPlayer.id);
				img.setWidth(objDominoPlayer.width);
				img.setHeight(objDominoPlayer.height);
				img.setX(objDominoPlayer.x);
				img.setY(objDominoPlayer.y);
				img.setTouchable(Touchable.disabled);
				grpGame.addActor(img);
				
				found = true;
			} else {
				objDominoPlayer.active = false;
				DeleteActorByName("imgUsePoint" + objDominoPlayer.id);
			}
		}
		if (!found) CheckGameEnd();
	}

	/**
	 * Sets a tile's image rotation to 180 or 0 using the same side-matching tests as FlipDomino,
	 * but keyed on the touched cell objMouse and the tile's own pips. It does nothing unless the
	 * touched cell is empty and a focus frame is drawn.
	 */
	public void FlipDominoPlayer(GameObject objDominoPlayer) {
		
		for (int i = 0; i < fw*fh; i++) {
			objField = masField.get(i);
			flipDomino = false;
			if (objFieldMouse.value != 8 || !drawFrame) continue;
				if (objDominoPlayer.dir == "ver") {
				if (objFieldEnd.pos == 0) {
					if (objMouse.cell == objEnd.cell - fw*2 && masDomino[objDominoPlayer.type][1] != objEnd.value) flipDomino = true;
					if (objMouse.cell == objEnd.cell + fw && masDomino[objDominoPlayer.type][0] != objEnd.value) flipDomino = true;
				}
				if (objFieldEnd2.pos == 0) {
					if (objMouse.cell == objEnd2.cell - fw*2 && masDomino[objDominoPlayer.type][1] != objEnd2.value) flipDomino = true;
					if (objMouse.cell == objEnd2.cell + fw && masDomino[objDominoPlayer.type][0] != objEnd2.value) flipDomino = true;
				}
				if (objFieldEnd.pos == 1) {
					if (objMouse.cell == objEnd.cell - 1 && masDomino[objDominoPlayer.type][0] != objEnd.value) flipDomino = true;
					if (objMouse.cell == objEnd.cell + 1 && masDomino[objDominoPlayer.type][0] != objEnd.value) flipDomino = true;
					if (objMouse.cell == objEnd.cell - fw - 1 && masDomino[objDominoPlayer.type][1] != objEnd.value) flipDomino = true;
					if (objMouse.cell == objEnd.cell - fw + 1 && masDomino[objDominoPlayer.type][1] != objEnd.value) flipDomino = true;
				}
				if (objFieldEnd2.pos == 1) {
					if (objMouse.cell == objEnd2.cell - 1 && masDomino[objDominoPlayer.type][0] != objEnd2.value) flipDomino = true;
					if (objMouse.cell == objEnd2.cell + 1 && masDomino[objDominoPlayer.type][0] != objEnd2.value) flipDomino = true;
					if (objMouse.cell == objEnd2.cell - fw - 1 && masDomino[objDominoPlayer.type][1] != objEnd2.value) flipDomino = true;
					if (objMouse.cell == objEnd2.cell - fw + 1 && masDomino[objDominoPlayer.type][1] != objEnd2.value) flipDomino = true;
				}
			}
			if (objDominoPlayer.dir == "hor") {
				if (objFieldEnd.pos == 0) {
					if (objMouse.cell == objEnd.cell - fw && masDomino[objDominoPlayer.type][0] != objEnd.value) flipDomino = true;
					if (objMouse.cell == objEnd.cell + fw && masDomino[objDominoPlayer.type][0] != objEnd.value) flipDomino = true;
					if (objMouse.cell == objEnd.cell - fw - 1 && masDomino[objDominoPlayer.type][1] != objEnd.value) flipDomino = true;
					if (objMouse.cell == objEnd.cell + fw - 1 && masDomino[objDominoPlayer.type][1] != objEnd.value) flipDomino = true;
				}
				if (objFieldEnd2.pos == 0) {
					if (objMouse.cell == objEnd2.cell - fw && masDomino[objDominoPlayer.type][0] != objEnd2.value) flipDomino = true;
					if (objMouse.cell == objEnd2.cell + fw && masDomino[objDominoPlayer.type][0] != objEnd2.value) flipDomino = true;
					if (objMouse.cell == objEnd2.cell - fw - 1 && masDomino[objDominoPlayer.type][1] != objEnd2.value) flipDomino = true;
					if (objMouse.cell == objEnd2.cell + fw - 1 && masDomino[objDominoPlayer.type][1] != objEnd2.value) flipDomino = true;
				}
				if (objFieldEnd.pos == 1) {
					if (objMouse.cell == objEnd.cell - 2 && masDomino[objDominoPlayer.type][1] != objEnd.value) flipDomino = true;
					if (objMouse.cell == objEnd.type + 1 && masDomino[objDominoPlayer.type][0] != objEnd.value) flipDomino = true;
				}
				if (objFieldEnd2.pos == 1) {
					if (objMouse.cell == objEnd2.cell - 2 && masDomino[objDominoPlayer.type][1] != objEnd2.value) flipDomino = true;
					if (objMouse.cell == objEnd2.cell + 1 && masDomino[objDominoPlayer.type][0] != objEnd2.value) flipDomino = true;
				}
			}
		}
			if (flipDomino) objDominoPlayer.img.setRotation(180); else objDominoPlayer.img.setRotation(0);
	}
	
	/**
	 * Variant of SetNewEnds keyed on cellPut, xpPut, ypPut and DominoDir: the end a tile was put
	 * against moves to the tile's far half and takes that half's pip.
	 */
	public void SetNewEndsPlayer(GameObject objDominoPlayer) {
		
		if (DominoDir == "ver") {
			if (objFieldEnd.pos == 0) {
				if (cellPut == objEnd.cell - fw*2) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][0];
						else objEnd.value = masDomino[objDominoPlayer.type][1]; objEnd.cell = cellPut; objEnd.xp = xpPut; objEnd.yp = ypPut;
				}
				if (cellPut == objEnd.cell + fw ) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][1];
						else objEnd.value = masDomino[objDominoPlayer.type][0]; objEnd.cell = cellPut + fw; objEnd.xp = xpPut; objEnd.yp = ypPut+1;
				}
			}
			if (objFieldEnd2.pos == 0) {
				if (cellPut == objEnd2.cell - fw*2) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][0];
						else objEnd2.value = masDomino[objDominoPlayer.type][1]; objEnd2.cell = cellPut; objEnd2.xp = xpPut; objEnd2.yp = ypPut;
				}
				if (cellPut == objEnd2.cell + fw ) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][1];
						else objEnd2.value = masDomino[objDominoPlayer.type][0]; objEnd2.cell = cellPut + fw; objEnd2.xp = xpPut; objEnd2.yp = ypPut+1;
				}
			}
			if (objFieldEnd.pos == 1) {
				if (cellPut == objEnd.cell - fw - 1) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][0];
					else objEnd.value = masDomino[objDominoPlayer.type][1]; objEnd.cell = cellPut; objEnd.xp = xpPut; objEnd.yp = ypPut;
				}
				if (cellPut == objEnd.cell - 1) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][1];
					else objEnd.value = masDomino[objDominoPlayer.type][0]; objEnd.cell = cellPut + fw; objEnd.xp = xpPut; objEnd.yp = ypPut+1;
				}
				if (cellPut == objEnd.cell - fw + 1) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][0];
					else objEnd.value = masDomino[objDominoPlayer.type][1]; objEnd.cell = cellPut; objEnd.xp = xpPut; objEnd.yp = ypPut;
				}
				if (cellPut == objEnd.cell + 1) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][1];
					else objEnd.value = masDomino[objDominoPlayer.type][0]; objEnd.cell = cellPut + fw; objEnd.xp = xpPut; objEnd.yp = ypPut+1;
				}
			}
			if (objFieldEnd2.pos == 1) {
				if (cellPut == objEnd2.cell - fw - 1) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][0];
					else objEnd2.value = masDomino[objDominoPlayer.type][1]; objEnd2.cell = cellPut; objEnd2.xp = xpPut; objEnd2.yp = ypPut;
				}
				if (cellPut == objEnd2.cell - 1) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][1];
					else objEnd2.value = masDomino[objDominoPlayer.type][0]; objEnd2.cell = cellPut + fw; objEnd2.xp = xpPut; objEnd2.yp = ypPut+1;
				}
				if (cellPut == objEnd2.cell - fw + 1) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][0];
					else objEnd2.value = masDomino[objDominoPlayer.type][1]; objEnd2.cell = cellPut; objEnd2.xp = xpPut; objEnd2.yp = ypPut;
				}
				if (cellPut == objEnd2.cell + 1) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][1];
					else objEnd2.value = masDomino[objDominoPlayer.type][0]; objEnd2.cell = cellPut + fw; objEnd2.xp = xpPut; objEnd2.yp = ypPut+1;
				}
			}
		}
		
		if (DominoDir == "hor") {
			if (objFieldEnd.pos == 0) {
				if (cellPut == objEnd.cell - fw - 1) {
					objEnd.type = objDominoPlayer.type;	if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][0];
					else objEnd.value = masDomino[objDominoPlayer.type][1]; objEnd.cell = cellPut; objEnd.xp = xpPut; objEnd.yp = ypPut;
				}
				if (cellPut == objEnd.cell - fw ) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][1];
					else objEnd.value = masDomino[objDominoPlayer.type][0]; objEnd.cell = cellPut + 1; objEnd.xp = xpPut+1; objEnd.yp = ypPut;
				}
				if (cellPut == objEnd.cell + fw - 1) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][0];
					else objEnd.value = masDomino[objDominoPlayer.type][1]; objEnd.cell = cellPut; objEnd.xp = xpPut; objEnd.yp = ypPut;
				}
				if (cellPut == objEnd.cell + fw ) {
					objEnd.value = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][1];
					else objEnd.value = masDomino[objDominoPlayer.type][0]; objEnd.cell = cellPut + 1; objEnd.xp = xpPut+1; objEnd.yp = ypPut;
				}
			}
			if (objFieldEnd2.pos == 0) {
				if (cellPut == objEnd2.cell - fw - 1) {
					objEnd2.type = objDominoPlayer.type;	if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][0];
					else objEnd2.value = masDomino[objDominoPlayer.type][1]; objEnd2.cell = cellPut; objEnd2.xp = xpPut; objEnd2.yp = ypPut;
				}
				if (cellPut == objEnd2.cell - fw ) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][1];
					else objEnd2.value = masDomino[objDominoPlayer.type][0]; objEnd2.cell = cellPut + 1; objEnd2.xp = xpPut+1; objEnd2.yp = ypPut;
				}
				if (cellPut == objEnd2.cell + fw - 1) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][0];
					else objEnd2.value = masDomino[objDominoPlayer.type][1]; objEnd2.cell = cellPut; objEnd2.xp = xpPut; objEnd2.yp = ypPut;
				}
				if (cellPut == objEnd2.cell + fw ) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][1];
					else objEnd2.value = masDomino[objDominoPlayer.type][0]; objEnd2.cell = cellPut + 1; objEnd2.xp = xpPut+1; objEnd2.yp = ypPut;
				}
			}
			if (objFieldEnd.pos == 1) {
				if (cellPut == objEnd.cell - 2) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][0];
					else objEnd.value = masDomino[objDominoPlayer.type][1]; objEnd.cell = cellPut; objEnd.xp = xpPut; objEnd.yp = ypPut;
				}
				if (cellPut == objEnd.cell + 1) {
					objEnd.type = objDominoPlayer.type; if (!flipDomino) objEnd.value = masDomino[objDominoPlayer.type][1];
					else objEnd.value = masDomino[objDominoPlayer.type][0]; objEnd.cell = cellPut + 1; objEnd.xp = xpPut+1; objEnd.yp = ypPut;
				}
			}
			if (objFieldEnd2.pos == 1) {
				if (cellPut == objEnd2.cell - 2) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][0];
					else objEnd2.value = masDomino[objDominoPlayer.type][1]; objEnd2.cell = cellPut; objEnd2.xp = xpPut; objEnd2.yp = ypPut;
				}
				if (cellPut == objEnd2.cell + 1) {
					objEnd2.type = objDominoPlayer.type; if (!flipDomino) objEnd2.value = masDomino[objDominoPlayer.type][1];
					else objEnd2.value = masDomino[objDominoPlayer.type][0]; objEnd2.cell = cellPut + 1; objEnd2.xp = xpPut+1; objEnd2.yp = ypPut;
				}
			}
		}
	}
	
	/**
	 * Switches the selected hand tile between vertical and horizontal and rebuilds its image at
	 * board size, cs by 2*cs, at its current x and y with its centre as the origin. rotateCheck
	 * stops the second branch from undoing the first.
	 */
	public void RotateDomino() {
		
		objFocus.visible = false;
		objDominoPlayer = masDominoPlayer.get(idMove);
		// The old image is removed by name before the new image, which has the same name, is
		// added.
		DeleteActor(objDominoPlayer.img);
		
		rotateCheck=0;
		if (objDominoPlayer.dir =="hor" && rotateCheck == 0) {
			objDominoPlayer.width = dominoVerWidth; objDominoPlayer.height = dominoVerHeight;
			objDominoPlayer.dir = "ver";
			DominoDir = "ver";
			rotateCheck=1;
			
			if (typeDomino == 0) rect = new TextureRegion(imgDominoVer, objDominoPlayer.type*32, 0, 32, 64);
			if (typeDomino == 1) rect = new TextureRegion(imgDominoVerW, objDominoPlayer.type*32, 0, 32, 64);
			objDominoPlayer.img = new Image(rect);
			objDominoPlayer.img.setName(objDominoPlayer.name);
			objDominoPlayer.img.setWidth(cs);
			objDominoPlayer.img.setHeight(2*cs);
			objDominoPlayer.img.setX(objDominoPlayer.x);
			objDominoPlayer.img.setY(objDominoPlayer.y);
			objDominoPlayer.img.setOriginX(objDominoPlayer.img.getWidth()/2);
			objDominoPlayer.img.setOriginY(objDominoPlayer.img.getHeight()/2);
			grpGame.addActor(objDominoPlayer.img);
		}
		
			if (objDominoPlayer.dir =="ver" && rotateCheck == 0) {
				objDominoPlayer.width = dominoHorWidth; objDominoPlayer.height = dominoHorHeight;
				objDominoPlayer.dir = "hor";
				DominoDir = "hor";
				rotateCheck=1;
				
				// The horizontal sheet stacks faces in rows, so the face is found at y = type*32
				// rather than at x.
				if (typeDomino == 0) rect = new TextureRegion(imgDominoHor, 0, objDominoPlayer.type*32, 64, 32);
				if (typeDomino == 1) rect = new TextureRegion(imgDominoHorW, 0, objDominoPlayer.type*32, 64, 32);
				objDominoPlayer.img = new Image(rect);
				objDominoPlayer.img.setName(objDominoPlayer.name);
				objDominoPlayer.img.setWidth(2*cs);
				objDominoPlayer.img.setHeight(cs);
				objDominoPlayer.img.setX(objDominoPlayer.x);
				objDominoPlayer.img.setY(objDominoPlayer.y);
				objDominoPlayer.img.setOriginX(objDominoPlayer.img.getWidth()/2);
				objDominoPlayer.img.setOriginY(objDominoPlayer.img.getHeight()/2);
				grpGame.addActor(objDominoPlayer.img);
			}
	}
	
	/**
	 * Keeps the tile's current direction and rebuilds its image face up at board size to match,
	 * with the rotation back at 0. It is used for both sides' tiles once SetDirDomino has set the
	 * direction, and it also reveals a hidden computer tile.
	 */
	public void RotateDominoPC(GameObject objDominoPC) {
		
		rotateCheck=0;
		if (objDominoPC.dir == "ver" && rotateCheck == 0) {
			objDominoPC.width = dominoVerWidth; objDominoPC.height = dominoVerHeight;
			rotateCheck=1;
			DeleteActor(objDominoPC.img);
			
			if (typeDomino == 0) rect = new TextureRegion(imgDominoVer, objDominoPC.type*32, 0, 32, 64);
			if (typeDomino == 1) rect = new TextureRegion(imgDominoVerW, objDominoPC.type*32, 0, 32, 64);
			objDominoPC.img = new Image(rect);
			objDominoPC.img.setName(objDominoPC.name);
			objDominoPC.img.setWidth(cs);
			objDominoPC.img.setHeight(2*cs);
			objDominoPC.img.setX(objDominoPC.x);
			objDominoPC.img.setY(objDominoPC.y);
			objDominoPC.img.setOriginX(objDominoPC.img.getWidth()/2);
			objDominoPC.img.setOriginY(objDominoPC.img.getHeight()/2);
			grpGame.addActor(objDominoPC.img);
		}
		
			if (objDominoPC.dir =="hor" && rotateCheck == 0) {
				objDominoPC.width = dominoHorWidth; objDominoPC.height = dominoHorHeight;
				rotateCheck=1;
				DeleteActor(objDominoPC.img);
				
				if (typeDomino == 0) rect = new TextureRegion(imgDominoHor, 0, objDominoPC.type*32, 64, 32);
				if (typeDomino == 1) rect = new TextureRegion(imgDominoHorW, 0, objDominoPC.type*32, 64, 32);
				objDominoPC.img = new Image(rect);
				objDominoPC.img.setName(objDominoPC.name);
				objDominoPC.img.setWidth(2*cs);
				objDominoPC.img.setHeight(cs);
				objDominoPC.img.setX(objDominoPC.x);
				objDominoPC.img.setY(objDominoPC.y);
				objDominoPC.img.setOriginX(objDominoPC.img.getWidth()/2);
				objDominoPC.img.setOriginY(objDominoPC.img.getHeight()/2);
				grpGame.addActor(objDominoPC.img);
			}
	}
	
	/**
	 * Runs on every unpaused frame. On the computer's turn with no pending delay, it either draws
	 * from the base, when SelectDominoPC found nothing playable, or places the chosen tile the
	 * same way PutDomino does. PauseTurn is called on every frame whatever the turn, so it also
	 * times the hand-over after the user's moves.
	 */
	public void DrawDominoPC() {
		
		// All of the computer's work depends on Turn; the PauseTurn call at the end does not.
		if (Turn == "PC") {
			
			SelectDominoPC();
			// Refreshes the neighbour references from the current ends for SetDirDomino and
			// FlipDomino.
			InitNearFields();
			
			// one stays at -1 when SelectDominoPC found no playable tile.
			if (objDominoMove.one == -1 && !startDelay) {
				TakeDominoFromBase();
			}
			
			if (objDominoMove.one > -1 && !startDelay) {
				
				aniPC=true;
				objDominoPC = masDominoPC.get(objDominoMove.id);
				// Gives a starting cell from the tile's hand position; SetDirDomino replaces it
				// with the anchor of the placement it chooses.
				objDominoPC.xp = (int) ((objDominoPC.x - sx)/dominoVerWidth);
				objDominoPC.yp = (int) ((H - (objDominoPC.y + sy))/dominoVerHeight);
				objDominoPC.cell = objDominoPC.yp*fw + objDominoPC.xp;
				SetDirDomino(objDominoPC);
				FlipDomino(objDominoPC);
				
				if (soundPlay) SoundPut.play();
				startDelay = true;
				
				// Converts the chosen anchor cell back to a row and column for the screen
				// position.
				objDominoPC.yp = objDominoPC.cell/fw; objDominoPC.xp = objDominoPC.cell - objDominoPC.yp*fw;
				objDominoPC.x = sx + objDominoPC.xp*dominoVerWidth; 
				objDominoPC.y = H - (sy + objDominoPC.yp*dominoVerWidth + objDominoPC.height);
				objDominoPC.put = true;
				objDominoPC.img.setX(objDominoPC.x); objDominoPC.img.setY(objDominoPC.y);
				objField = masField.get(objDominoPC.cell);
				objFieldRight = masField.get(objDominoPC.cell + 1); objFieldBelow = masField.get(objDominoPC.cell + fw);
				objField.type = objDominoMove.type; if (!flipDomino) objField.value = objDominoMove.one;
				else objField.value = objDominoMove.two;
				if (objDominoPC.dir == "ver") objField.pos = 0; if (objDominoPC.dir == "hor") objField.pos = 1;
				if (objDominoPC.dir == "ver") {
					objFieldBelow.type = objDominoMove.type; if (!flipDomino) objFieldBelow.value = objDominoMove.two; 
					else objFieldBelow.value = objDominoMove.one; objFieldBelow.pos = objField.pos;
				}
				if (objDominoPC.dir == "hor") {
					objFieldRight.type = objDominoMove.type; if (!flipDomino) objFieldRight.value = objDominoMove.two; 
						else objFieldRight.value = objDominoMove.one; objFieldRight.pos = objField.pos;
				}
				// Ends change before FindActiveDomino so that the user's highlights reflect the
				// computer's move.
				SetNewEnds(objDominoPC);
				CountScorePC();
				CheckGameEnd();
				ArrangeDominoPC();
				FindActiveDomino();
			}
		}
		PauseTurn();
	}
	
	
	// picks the playable tile with the highest pip sum, preferring the 0:0 tile
	public void SelectDominoPC() {
		
		// one = two = -1 means no choice yet, and the values stay that way when the hand has no
		// tile matching either end. Example: with ends 5 and 6 and a hand of 2:5 and 6:6, 2:5 is
		// taken first with sum 7, then 6:6 replaces it with sum 12.
		objDominoMove.one = -1; objDominoMove.two = -1;
		
		for (int i = 0; i < masDominoPC.size; i++) {
			objDominoPC = masDominoPC.get(i);
			if (objDominoPC.put) continue;

			if (masDomino[objDominoPC.type][0] == objEnd.value ||
					masDomino[objDominoPC.type][1] == objEnd.value ||
					masDomino[objDominoPC.type][0] == objEnd2.value || 
					masDomino[objDominoPC.type][1] == objEnd2.value) {

				int first = masDomino[objDominoPC.type][0];
				int second = masDomino[objDominoPC.type][1];

				// The starting sum is -1 + -1 = -2, so the first playable tile always beats it,
				// even 0:0 with sum 0. Once 0:0 is chosen, no higher sum replaces it.
				if (first + second > objDominoMove.one + objDominoMove.two && objDominoMove.one + objDominoMove.two != 0) {
					objDominoMove.id = i;
					objDominoMove.one = first;
					objDominoMove.two = second;
					objDominoMove.type = objDominoPC.type;
				}
				// 0:0 overrides the current choice, whatever the hand order.
				if (first == 0 && second == 0) {
					objDominoMove.id = i;
					objDominoMove.one = first;
					objDominoMove.two = second;
					objDominoMove.type = objDominoPC.type;
				}
			}
		}
	}
	
	/**
	 * Moves one random visible base tile into the computer's hand, face down. It then sets
	 * takeFromBasePC so that PauseTurn gives the computer another turn after the delay. The list
	 * keeps drawn tiles as hidden entries, so the visible filter decides whether anything can be
	 * drawn.
	 */
	public void TakeDominoFromBase() {
		
		if (masDominoBase.size > 0) {
			masDominoBaseActive.clear();
			for (int i = 0; i < masDominoBase.size; i++) {
				obj = masDominoBase.get(i);
				if (obj.visible) masDominoBaseActive.add(obj);
			}
			if (masDominoBaseActive.size > 0) {
				if (soundPlay) SoundPut.play();
				// rnd lies in 0 to size - 1, since Math.random is below 1.
				rnd = (int) (Math.random() * masDominoBaseActive.size);
				objDominoBase = masDominoBaseActive.get(rnd);
				objDominoPCTemp = new GameObject();
				objDominoPCTemp.name = "imgDominoPC" + countDominoPC;
				objDominoPCTemp.width = sd*dominoVerWidth;
				objDominoPCTemp.height = sd*dominoVerHeight;
				objDominoPCTemp.type = objDominoBase.type;
				objDominoPCTemp.xStart = xShift;
				objDominoPCTemp.yStart = H - objDominoPCTemp.height - yShift;
				objDominoPCTemp.dir = "ver";
				objDominoPCTemp.focus = false;
				objDominoPCTemp.put = false;
				
				if (typeDomino == 0) rect = new TextureRegion(imgDominoVer, numDomino*32, 0, 32, 64);
				if (typeDomino == 1) rect = new TextureRegion(imgDominoVerW, numDomino*32, 0, 32, 64);
				objDominoPCTemp.img = new Image(rect);
				objDominoPCTemp.img.setName(objDominoPCTemp.name);
				objDominoPCTemp.img.setWidth(objDominoPCTemp.width);
				objDominoPCTemp.img.setHeight(objDominoPCTemp.height);
				objDominoPCTemp.img.setOriginX(objDominoPCTemp.img.getWidth()/2);
				objDominoPCTemp.img.setOriginY(objDominoPCTemp.img.getHeight()/2);
				grpGame.addActor(objDominoPCTemp.img);
				// The new tile gets its position from ArrangeDominoPC below.
				masDominoPC.add(objDominoPCTemp);
				objDominoBase.visible = false;
				grpGame.removeActor(objDominoBase.img);
				countDominoPC++;
				ArrangeDominoBase();
				ArrangeDominoPC();
				CountScorePC();
				CheckGameEnd();
				takeFromBasePC = true;
			}
			// startDelay is set even when nothing was drawn, so the turn still passes to the user
			// after the delay.
			startDelay=true;
		}
	}
	
	/**
	 * scorePlayer and scorePC are the pip totals left in each hand. DrawText shows them, and
	 * CheckGameEnd compares them when a game is blocked. The Temp fields are scratch accumulators.
	 */
	int scorePlayer,scorePlayerTemp,scorePC,scorePCTemp;
	/**
	 * Sums the pips of unplaced tiles, counting 0:0 as 25; for example, a hand of 0:0 and 3:4
	 * totals 32. The accumulator is zeroed after use, so each call starts from 0.
	 */
	public void CountScorePlayer() {
		
		for (int i = 0; i < masDominoPlayer.size; i++) {
			objDominoPlayer = masDominoPlayer.get(i);
			if (!objDominoPlayer.put){
				if (masDomino[objDominoPlayer.type][0] == 0 && masDomino[objDominoPlayer.type][1] == 0) scorePlayerTemp+=25;
				else scorePlayerTemp += masDomino[objDominoPlayer.type][0] + masDomino[objDominoPlayer.type][1];
			}
		}
		scorePlayer = scorePlayerTemp;
		scorePlayerTemp = 0;
	}
	
	/**
	 * Does the same count for the computer's hand.
	 */
	public void CountScorePC() {
		
		for (int i = 0; i < masDominoPC.size; i++) {
			objDominoPC = masDominoPC.get(i);
			if (!objDominoPC.put){
				if (masDomino[objDominoPC.type][0] == 0 && masDomino[objDominoPC.type][1] == 0) scorePCTemp+=25;
				else scorePCTemp += masDomino[objDominoPC.type][0] + masDomino[objDominoPC.type][1];
			}
		}
		scorePC = scorePCTemp;
		scorePCTemp = 0;
	}
	 
	/**
	 * Chooses where the tile in objDominoMove goes. For each end whose value matches one of the
	 * tile's pips, it tests candidate spots beside that end; each needs its cells empty (value 8)
	 * and a margin from the board edge. Every passing test overwrites dir and cell, so the last
	 * passing test in code order wins: horizontal spots beat vertical ones, and objEnd2 beats
	 * objEnd. If no test passes, dir and cell keep their earlier values.
	 */
	public void SetDirDomino(GameObject objDomino) {
		
		// A vertical end (pos 0) takes an upright tile in line with it: above, anchored two rows
		// up, or below, anchored one row down, each needing three free cells in that direction.
		if (objFieldEnd.pos == 0 && (objEnd.value == objDominoMove.one || objEnd.value == objDominoMove.two)) {

			// yp - 2 > 0 keeps the new tile's top cell off row 0.
			if (objFieldEndAbove.value == 8 && objFieldEndAbove2.value == 8 && objFieldEndAbove3.value == 8 && objEnd.yp-2 > 0) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd.cell-fw*2;
			}
			if (objFieldEndBelow.value == 8 && objFieldEndBelow2.value == 8 && objFieldEndBelow3.value == 8 && objEnd.yp+2 < fh-1) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd.cell+fw;
			}
		}
		if (objFieldEnd2.pos == 0 && (objEnd2.value == objDominoMove.one || objEnd2.value == objDominoMove.two)) {

			if (objFieldEnd2Above.value == 8 && objFieldEnd2Above2.value == 8 && objFieldEnd2Above3.value == 8 && objEnd2.yp-2 > 0) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd2.cell-fw*2;
			}
			if (objFieldEnd2Below.value == 8 && objFieldEnd2Below2.value == 8 && objFieldEnd2Below3.value == 8 && objEnd2.yp+2 < fh-1) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd2.cell+fw;
			}
		}
		// A horizontal end takes an upright tile beside it, to its left or right, reaching either
		// above or below the end's row.
		if (objFieldEnd.pos == 1 && (objEnd.value == objDominoMove.one || objEnd.value == objDominoMove.two)) {

			if (objFieldEndAboveLeft.value == 8 && objFieldEndLeft.value == 8 && objEnd.yp-1 > 0) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd.cell-fw-1;
			}
			if (objFieldEndLeft.value == 8 && objFieldEndBelowLeft.value == 8 && objEnd.yp+1 < fh-1) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd.cell-1;
			}
			if (objFieldEndAboveRight.value == 8 && objFieldEndRight.value == 8 && objEnd.yp-1 > 0) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd.cell-fw+1;
			}
			if (objFieldEndRight.value == 8 && objFieldEndBelowRight.value == 8 && objEnd.yp+1 < fh-1) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd.cell+1;
			}
		}
		if (objFieldEnd2.pos == 1 && (objEnd2.value == objDominoMove.one || objEnd2.value == objDominoMove.two)) {

			if (objFieldEnd2AboveLeft.value == 8 && objFieldEnd2Left.value == 8 && objEnd2.yp-1 > 0) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd2.cell-fw-1;
			}
			if (objFieldEnd2Left.value == 8 && objFieldEnd2BelowLeft.value == 8 && objEnd2.yp+1 < fh-1) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd2.cell-1;
			}
			if (objFieldEnd2AboveRight.value == 8 && objFieldEnd2Right.value == 8 && objEnd2.yp-1 > 0) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd2.cell-fw+1;
			}
			if (objFieldEnd2Right.value == 8 && objFieldEnd2BelowRight.value == 8 && objEnd2.yp+1 < fh-1) {
				DominoDir = "ver";  objDomino.dir = "ver";
				objDomino.cell = objEnd2.cell+1;
			}
		}

		// The horizontal candidates come after the vertical ones, so they win. Example with the
		// opening 3:3 in cells 365 and 405 and a 3:5 to play: objEnd's upright spot at 285 passes,
		// then its horizontal spots at 324 and 325 pass, then objEnd2's spots at 444 and 445 pass.
		// The tile therefore lies flat in cells 445-446 below the double.
		if (objFieldEnd.pos == 0 && (objEnd.value == objDominoMove.one || objEnd.value == objDominoMove.two)) {

			if (objFieldEndAboveLeft.value == 8 && objFieldEndAbove.value == 8 && objEnd.xp-1 > 0 && objEnd.yp-1 > 0) {
				DominoDir = "hor";  objDomino.dir = "hor";
				objDomino.cell = objEnd.cell-fw-1;
			}
			if (objFieldEndAbove.value == 8 && objFieldEndAboveRight.value == 8 && objEnd.xp+1 < fw-1 && objEnd.yp-1 > 0) {
				DominoDir = "hor"; objDomino.dir = "hor";
				objDomino.cell = objEnd.cell-fw;
			}
			if (objFieldEndBelowLeft.value == 8 && objFieldEndBelow.value == 8 && objEnd.xp-1 > 0) {
				DominoDir = "hor"; objDomino.dir = "hor";
				objDomino.cell = objEnd.cell+fw-1;
			}
			if (objFieldEndBelow.value == 8 && objFieldEndBelowRight.value == 8 && objEnd.xp+1 < fw-1) {
				DominoDir = "hor"; objDomino.dir = "hor";
				objDomino.cell = objEnd.cell+fw;
			}
		}
		
		if (objFieldEnd2.pos == 0 && (objEnd2.value == objDominoMove.one || objEnd2.value == objDominoMove.two)) {

			if (objFieldEnd2AboveLeft.value == 8 && objFieldEnd2Above.value == 8 && objEnd2.xp-1 > 0 && objEnd2.yp-1 > 0) {
				DominoDir = "hor";  objDomino.dir = "hor";
				objDomino.cell = objEnd2.cell-fw-1;
			}
			if (objFieldEnd2Above.value == 8 && objFieldEnd2AboveRight.value == 8 && objEnd2.xp+1 < fw-1 && objEnd2.yp-1 > 0) {
				DominoDir = "hor"; objDomino.dir = "hor";
				objDomino.cell = objEnd2.cell-fw;
			}
			if (objFieldEnd2BelowLeft.value == 8 && objFieldEnd2Below.value == 8 && objEnd2.xp-1 > 0) {
				DominoDir = "hor"; objDomino.dir = "hor";
				objDomino.cell = objEnd2.cell+fw-1;
			}
			if (objFieldEnd2Below.value == 8 && objFieldEnd2BelowRight.value == 8 && objEnd2.xp+1 < fw-1) {
				DominoDir = "hor"; objDomino.dir = "hor";
				objDomino.cell = objEnd2.cell+fw;
			}
		}
		
		// A horizontal end extends in line: to the left, anchored two cells back, or to the right,
		// anchored on the next cell, each needing three free cells that way.
		if (objFieldEnd.pos == 1 && (objEnd.value == objDominoMove.one || objEnd.value == objDominoMove.two)) {

			if (objFieldEndLeft.value == 8 && objFieldEndLeft2.value == 8 && objFieldEndLeft3.value == 8 && objEnd.xp-2 > 0) {
				DominoDir = "hor";  objDomino.dir = "hor";
				objDomino.cell = objEnd.cell-2;
			}
			if (objFieldEndRight.value == 8 && objFieldEndRight2.value == 8 && objFieldEndRight3.value == 8 && objEnd.xp+2 < fw-1) {
				DominoDir = "hor";  objDomino.dir = "hor";
				objDomino.cell = objEnd.cell+1;
			}
		}
		
		if (objFieldEnd2.pos == 1 && (objEnd2.value == objDominoMove.one || objEnd2.value == objDominoMove.two)) {

			if (objFieldEnd2Left.value == 8 && objFieldEnd2Left2.value == 8 && objFieldEnd2Left3.value == 8 && objEnd2.xp-2 > 0) {
				DominoDir = "hor";  objDomino.dir = "hor";
				objDomino.cell = objEnd2.cell-2;
			}
			if (objFieldEnd2Right.value == 8 && objFieldEnd2Right2.value == 8 && objFieldEnd2Right3.value == 8 && objEnd2.xp+2 < fw-1) {
				DominoDir = "hor";  objDomino.dir = "hor";
				objDomino.cell = objEnd2.cell+1;
			}
		}
		
		// The image is rebuilt face-up for the chosen direction, for the player's tile and the PC's.
		RotateDominoPC(objDomino);
	}
	
	/**
	 * Decides whether the image must be turned 180 degrees so that the half touching the end
	 * carries the end's pip. For an upright tile above an end the lower half touches, so it flips
	 * when the second pip differs. Below an end the upper half touches, so it flips when the first
	 * pip differs. The image was just rebuilt unrotated, so only the flipped case needs setting.
	 */
	public void FlipDomino(GameObject objDomino) {

		// The flip test does not depend on the loop index, so every pass reaches the same result.
		for (int i = 0; i < masField.size; i++) {
			objField = masField.get(i);
			objField.x = objField.xp*dominoHorHeight + sx; objField.y = objField.yp*dominoHorHeight + sy;
			objField.cell = objField.yp*fw + objField.xp;
			flipDomino = false;

			if (objDomino.dir == "ver") {
				if (objFieldEnd.pos == 0) {
					// Example: with end 3 at the top of a vertical tile and a 3:5 played above it,
					// the second pip, 5, differs from 3. The tile is flipped and shows 3 at its
					// lower half.
					if (objDomino.cell == objEnd.cell - fw*2 && objDominoMove.two != objEnd.value) flipDomino = true;
					if (objDomino.cell == objEnd.cell + fw && objDominoMove.one != objEnd.value) flipDomino = true;
				}
				if (objFieldEnd2.pos == 0) {
					if (objDomino.cell == objEnd2.cell - fw*2 && objDominoMove.two != objEnd2.value) flipDomino = true;
					if (objDomino.cell == objEnd2.cell + fw && objDominoMove.one != objEnd2.value) flipDomino = true;
				}
				if (objFieldEnd.pos == 1) {
					if (objDomino.cell == objEnd.cell - 1 && objDominoMove.one != objEnd.value) flipDomino = true;
					if (objDomino.cell == objEnd.cell + 1 && objDominoMove.one != objEnd.value) flipDomino = true;
					if (objDomino.cell == objEnd.cell - fw - 1 && objDominoMove.two != objEnd.value) flipDomino = true;
					if (objDomino.cell == objEnd.cell - fw + 1 && objDominoMove.two != objEnd.value) flipDomino = true;
				}
				if (objFieldEnd2.pos == 1) {
					if (objDomino.cell == objEnd2.cell - 1 && objDominoMove.one != objEnd2.value) flipDomino = true;
					if (objDomino.cell == objEnd2.cell + 1 && objDominoMove.one != objEnd2.value) flipDomino = true;
					if (objDomino.cell == objEnd2.cell - fw - 1 && objDominoMove.two != objEnd2.value) flipDomino = true;
					if (objDomino.cell == objEnd2.cell - fw + 1 && objDominoMove.two != objEnd2.value) flipDomino = true;
				}
			}
			if (objDomino.dir == "hor") {
				if (objFieldEnd.pos == 0) {
					if (objDomino.cell == objEnd.cell - fw && objDominoMove.one != objEnd.value) flipDomino = true;
					if (objDomino.cell == objEnd.cell + fw && objDominoMove.one != objEnd.value) flipDomino = true;
					if (objDomino.cell == objEnd.cell - fw - 1 && objDominoMove.two != objEnd.value) flipDomino = true;
					if (objDomino.cell == objEnd.cell + fw - 1 && objDominoMove.two != objEnd.value) flipDomino = true;
				}
				if (objFieldEnd2.pos == 0) {
					if (objDomino.cell == objEnd2.cell - fw && objDominoMove.one != objEnd2.value) flipDomino = true;
					if (objDomino.cell == objEnd2.cell + fw && objDominoMove.one != objEnd2.value) flipDomino = true;
					if (objDomino.cell == objEnd2.cell - fw - 1 && objDominoMove.two != objEnd2.value) flipDomino = true;
					if (objDomino.cell == objEnd2.cell + fw - 1 && objDominoMove.two != objEnd2.value) flipDomino = true;
				}
				if (objFieldEnd.pos == 1) {
					if (objDomino.cell == objEnd.cell - 2 && objDominoMove.two != objEnd.value) flipDomino = true;
					if (objDomino.cell == objEnd.cell + 1 && objDominoMove.one != objEnd.value) flipDomino = true;
				}
				if (objFieldEnd2.pos == 1) {
					if (objDomino.cell == objEnd2.cell - 2 && objDominoMove.two != objEnd2.value) flipDomino = true;
					if (objDomino.cell == objEnd2.cell + 1 && objDominoMove.one != objEnd2.value) flipDomino = true;
				}
			}
		}
		// flipDomino stays set for the caller, which uses it to write pips into the grid and to
		// pick the new end value.
		if (flipDomino)	objDomino.img.setRotation(180);
		
	}
	
	/**
	 * Moves whichever end the tile was placed against to the tile's other half, taking that half's
	 * cell and its pip (swapped when flipped). Example: a 3:5 played flat at 445 against objEnd2
	 * at 405 is not flipped, so objEnd2 becomes cell 446 with xp 6 and value 5.
	 */
	public void SetNewEnds(GameObject objDomino) {
		
		if (objDomino.dir == "ver") {
			if (objFieldEnd.pos == 0) {
				if (objDomino.cell == objEnd.cell - fw*2) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.one;
						else objEnd.value = objDominoMove.two; objEnd.cell = objDomino.cell; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd.cell + fw ) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.two;
						else objEnd.value = objDominoMove.one; objEnd.cell = objDomino.cell + fw; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp+1;
				}
			}
			if (objFieldEnd2.pos == 0) {
				if (objDomino.cell == objEnd2.cell - fw*2) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.one;
						else objEnd2.value = objDominoMove.two; objEnd2.cell = objDomino.cell; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd2.cell + fw ) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.two;
						else objEnd2.value = objDominoMove.one; objEnd2.cell = objDomino.cell + fw; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp+1;
				}
			}
			if (objFieldEnd.pos == 1) {
				if (objDomino.cell == objEnd.cell - fw - 1) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.one;
					else objEnd.value = objDominoMove.two; objEnd.cell = objDomino.cell; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd.cell - 1) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.two;
					else objEnd.value = objDominoMove.one; objEnd.cell = objDomino.cell+fw; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp+1;
				}
				if (objDomino.cell == objEnd.cell - fw + 1) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.one; 
					else objEnd.value = objDominoMove.two; objEnd.cell = objDomino.cell; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd.cell + 1 ) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.two; 
					else objEnd.value = objDominoMove.one; objEnd.cell = objDomino.cell+fw; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp+1;
				}
			}
			if (objFieldEnd2.pos == 1) {
				if (objDomino.cell == objEnd2.cell - fw - 1) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.one;
					else objEnd2.value = objDominoMove.two; objEnd2.cell = objDomino.cell; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd2.cell - 1) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.two;
					else objEnd2.value = objDominoMove.one; objEnd2.cell = objDomino.cell+fw; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp+1;
				}
				if (objDomino.cell == objEnd2.cell - fw + 1) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.one; 
					else objEnd2.value = objDominoMove.two; objEnd2.cell = objDomino.cell; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd2.cell + 1 ) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.two; 
					else objEnd2.value = objDominoMove.one; objEnd2.cell = objDomino.cell+fw; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp+1;
				}
			}
		}
		
		if (objDomino.dir == "hor") {
			if (objFieldEnd.pos == 0) {
				if (objDomino.cell == objEnd.cell - fw - 1) {
					objEnd.type = objDominoMove.type;	if (!flipDomino) objEnd.value = objDominoMove.one;
					else objEnd.value = objDominoMove.two; objEnd.cell = objDomino.cell; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd.cell - fw ) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.two;
					else objEnd.value = objDominoMove.one; objEnd.cell = objDomino.cell + 1; objEnd.xp = objDomino.xp+1; objEnd.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd.cell + fw - 1) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.one;
					else objEnd.value = objDominoMove.two; objEnd.cell = objDomino.cell; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd.cell + fw ) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.two;
					else objEnd.value = objDominoMove.one; objEnd.cell = objDomino.cell + 1; objEnd.xp = objDomino.xp+1; objEnd.yp = objDomino.yp;
				}
			}
			if (objFieldEnd2.pos == 0) {
				if (objDomino.cell == objEnd2.cell - fw - 1) {
					objEnd2.type = objDominoMove.type;	if (!flipDomino) objEnd2.value = objDominoMove.one;
					else objEnd2.value = objDominoMove.two; objEnd2.cell = objDomino.cell; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd2.cell - fw ) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.two;
					else objEnd2.value = objDominoMove.one; objEnd2.cell = objDomino.cell + 1; objEnd2.xp = objDomino.xp+1; objEnd2.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd2.cell + fw - 1) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.one;
					else objEnd2.value = objDominoMove.two; objEnd2.cell = objDomino.cell; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd2.cell + fw ) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.two;
					else objEnd2.value = objDominoMove.one; objEnd2.cell = objDomino.cell + 1; objEnd2.xp = objDomino.xp+1; objEnd2.yp = objDomino.yp;
				}
			}
			if (objFieldEnd.pos == 1) {
				if (objDomino.cell == objEnd.cell - 2) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.one;
					else objEnd.value = objDominoMove.two; objEnd.cell = objDomino.cell; objEnd.xp = objDomino.xp; objEnd.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd.cell + 1 ) {
					objEnd.type = objDominoMove.type; if (!flipDomino) objEnd.value = objDominoMove.two;
					else objEnd.value = objDominoMove.one; objEnd.cell = objDomino.cell + 1; objEnd.xp = objDomino.xp+1; objEnd.yp = objDomino.yp;
				}
			}
			if (objFieldEnd2.pos == 1) {
				if (objDomino.cell == objEnd2.cell - 2) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.one;
					else objEnd2.value = objDominoMove.two; objEnd2.cell = objDomino.cell; objEnd2.xp = objDomino.xp; objEnd2.yp = objDomino.yp;
				}
				if (objDomino.cell == objEnd2.cell + 1 ) {
					objEnd2.type = objDominoMove.type; if (!flipDomino) objEnd2.value = objDominoMove.two;
					else objEnd2.value = objDominoMove.one; objEnd2.cell = objDomino.cell + 1; objEnd2.xp = objDomino.xp+1; objEnd2.yp = objDomino.yp;
				}
			}
		}
	}
	
	/**
	 * Places the turn marker at the table's lower left for the user and upper left for the
	 * computer, offset by the marker's own size.
	 */
	public void SetTurnPointer() {
		
		if (Turn == "Player") {turnPoint.setX(objTable.img.getX() + turnPoint.getWidth()); 
			turnPoint.setY(objTable.img.getY() + 2*turnPoint.getHeight());}
		if (Turn == "PC") {turnPoint.setX(objTable.img.getX() + turnPoint.getWidth());
			turnPoint.setY(objTable.img.getY() + objTable.img.getHeight() - 3*turnPoint.getHeight());}
	}
	
	/**
	 * On the user's turn, checks whether the touched cell objMouse is a free anchor next to an end
	 * that matches the selected tile in its current direction, and shows a focus rectangle there;
	 * otherwise it removes the rectangle.
	 */
	public void DrawFocus() {
		
		if (Turn == "Player") {
			
		drawFrame = false;
		objField = masField.get(objMouse.cell); 
		objField.x = sx + objField.xp*dominoVerWidth; objField.y = H - (sy + objField.yp*dominoVerWidth);
		objFieldEnd = masField.get(objEnd.cell); objFieldEnd2 = masField.get(objEnd2.cell);
		objDominoPlayer = masDominoPlayer.get(idMove);

		// Cells in the last row are skipped because the cell below them must exist.
		if (objMouse.cell < fw*(fh-1)) {
		objFieldBelow = masField.get(objMouse.cell+fw); objFieldRight = masField.get(objMouse.cell+1);
		if (objField.value == 8) {
		if (objDominoPlayer.dir == "ver" && objFieldBelow.value == 8) {

				if (objFieldEnd.pos == 0 && (masDomino[objDominoPlayer.type][0] == objEnd.value || 
					masDomino[objDominoPlayer.type][1] == objEnd.value)) {
					
					if (objMouse.cell == objEnd.cell - fw*2) drawFrame = true;
					if (objMouse.cell == objEnd.cell + fw) drawFrame = true;
				}
				if (objFieldEnd2.pos == 0 && (masDomino[objDominoPlayer.type][0] == objEnd2.value || 
				masDomino[objDominoPlayer.type][1] == objEnd2.value)) {
					
					if (objMouse.cell == objEnd2.cell - fw*2) drawFrame = true;
					if (objMouse.cell == objEnd2.cell + fw) drawFrame = true;
				}
				if (objFieldEnd.pos == 1 && (masDomino[objDominoPlayer.type][0] == objEnd.value || 
				masDomino[objDominoPlayer.type][1] == objEnd.value)) {
					
					if (objMouse.cell == objEnd.cell - fw - 1) drawFrame = true;
					if (objMouse.cell == objEnd.cell - 1) drawFrame = true;
					if (objMouse.cell == objEnd.cell - fw + 1) drawFrame = true;
					if (objMouse.cell == objEnd.cell + 1) drawFrame = true;
				}
				if (objFieldEnd2.pos == 1 && (masDomino[objDominoPlayer.type][0] == objEnd2.value || 
				masDomino[objDominoPlayer.type][1] == objEnd2.value)) {
					
					if (objMouse.cell == objEnd2.cell - fw - 1) drawFrame = true;
					if (objMouse.cell == objEnd2.cell - 1) drawFrame = true;
					if (objMouse.cell == objEnd2.cell - fw + 1) drawFrame = true;
					if (objMouse.cell == objEnd2.cell + 1) drawFrame = true;
				}
			}
		
			if (objDominoPlayer.dir == "hor" && objFieldRight.value == 8) {
			
				if (objFieldEnd.pos == 0 && (masDomino[objDominoPlayer.type][0] == objEnd.value || 
				masDomino[objDominoPlayer.type][1] == objEnd.value)) {
					
					if (objMouse.cell == objEnd.cell - fw - 1) drawFrame = true;
					if (objMouse.cell == objEnd.cell - fw) drawFrame = true;
					if (objMouse.cell == objEnd.cell + fw - 1) drawFrame = true;
					if (objMouse.cell == objEnd.cell + fw) drawFrame = true;
				}
				if (objFieldEnd2.pos == 0 && (masDomino[objDominoPlayer.type][0] == objEnd2.value || 
				masDomino[objDominoPlayer.type][1] == objEnd2.value)) {
					
					if (objMouse.cell == objEnd2.cell - fw - 1) drawFrame = true;
					if (objMouse.cell == objEnd2.cell - fw) drawFrame = true;
					if (objMouse.cell == objEnd2.cell + fw - 1) drawFrame = true;
					if (objMouse.cell == objEnd2.cell + fw) drawFrame = true;
				}
				if (objFieldEnd.pos == 1 && (masDomino[objDominoPlayer.type][0] == objEnd.value || 
					masDomino[objDominoPlayer.type][1] == objEnd.value)) {

					if (objMouse.cell == objEnd.cell - 2) drawFrame = true;
					if (objMouse.cell == objEnd.cell + 1) drawFrame = true;
				}
				if (objFieldEnd2.pos == 1 && (masDomino[objDominoPlayer.type][0] == objEnd2.value || 
				masDomino[objDominoPlayer.type][1] == objEnd2.value)) {
					
					if (objMouse.cell == objEnd2.cell - 2) drawFrame = true;
					if (objMouse.cell == objEnd2.cell + 1) drawFrame = true;
				}
				}
		}
		}
		
		if (drawFrame) {
			
			if (objDominoPlayer.dir == "hor") {
				objFocus.visible = true;
				objFocus.width = 2 * cs;
				objFocus.height = cs;
				objFocus.x = sx + objMouse.xp*dominoVerWidth;
				objFocus.y = H - (sy + objMouse.yp*dominoVerWidth + cs);
				rect = new TextureRegion(imgFocusHor, 0, 0, 64, 32);
				AddFocus();
			}
			if (objDominoPlayer.dir == "ver") {
				objFocus.visible = true;
				objFocus.width = cs;
				objFocus.height = 2 * cs;
				objFocus.x = sx + objMouse.xp*dominoVerWidth;
				objFocus.y = H - (sy + objMouse.yp*dominoVerWidth + cs);
				rect = new TextureRegion(imgFocusVer, 0, 0, 32, 64);
				AddFocus();
			}
		} else {
			objFocus.visible = false;
			DeleteActor(objFocus.img);
		}
		}
	}
	
	/**
	 * Builds a new focus image from rect. The old one is removed by name just before the new one
	 * is added, so only one rectangle is ever on the board.
	 */
	public void AddFocus() {
		
		objFocus.img = new Image(rect);
		objFocus.img.setName(objFocus.name);
		objFocus.img.setWidth(objFocus.width);
		objFocus.img.setHeight(objFocus.height);
		objFocus.img.setX(objFocus.x);
		objFocus.img.setY(objFocus.y);
		DeleteActor(objFocus.img);
		grpGame.addActor(objFocus.img);
		objFocus.img.addListener(new ClickListener() {
			public void clicked(InputEvent e, float x, float y) {
				text = e.getTarget().getName();
				objFocus.visible = false;
				DeleteActor(objFocus.img);
				PutDomino();
			}
		});
	}
	
	/**
	 * Counts each side's unplaced and playable tiles and the playable visible base tiles. When the
	 * base has nothing to offer, a side that cannot play loses its turn; if both sides are stuck,
	 * the turn ends with the user. Results from an emptied hand are set after the blocked-game
	 * result, so they override it.
	 */
	public void CheckGameEnd() {
		
		// The game has already ended; several callers check it after one move.
		if (splash) return;
		countPlayer = 0; countPlayerActive=0;
		countPC = 0; countPCActive=0;
		countBaseActive = 0;
		NoDominoPlayer = false; NoDominoPC = false; NoDominoBase = false; end = false; gameResult = "";

		for (int i = 0; i < masDominoPlayer.size; i++) {
			objDominoPlayer = masDominoPlayer.get(i);
			if (objDominoPlayer.put) continue;
			countPlayer++;
		
			if (masDomino[objDominoPlayer.type][0] == objEnd.value || masDomino[objDominoPlayer.type][1] == objEnd.value 
				|| masDomino[objDominoPlayer.type][0] == objEnd2.value || masDomino[objDominoPlayer.type][1] == objEnd2.value) {	
				countPlayerActive++;
			}
		} if (countPlayerActive == 0) NoDominoPlayer = true;
		
		for (int i = 0; i < masDominoPC.size; i++) {
			objDominoPC = masDominoPC.get(i);
			if (objDominoPC.put) continue;
			countPC++;

			if (masDomino[objDominoPC.type][0] == objEnd.value || masDomino[objDominoPC.type][1] == objEnd.value 
				|| masDomino[objDominoPC.type][0] == objEnd2.value || masDomino[objDominoPC.type][1] == objEnd2.value) {
				countPCActive++;
			}
		} if (countPCActive == 0) NoDominoPC = true;
		
		for (int i = 0; i < masDominoBase.size; i++) {
			objDominoBase = masDominoBase.get(i);
			if (!objDominoBase.visible) continue;

			if (masDomino[objDominoBase.type][0] == objEnd.value || masDomino[objDominoBase.type][1] == objEnd.value 
				|| masDomino[objDominoBase.type][0] == objEnd2.value || masDomino[objDominoBase.type][1] == objEnd2.value) {
				
				countBaseActive++;
			}
		} if (countBaseActive == 0) NoDominoBase = true;
		
		if (NoDominoBase) {
			if (Turn == "Player" && NoDominoPlayer) Turn = "PC";
			if (Turn == "PC" && NoDominoPC) Turn = "Player";
			SetTurnPointer();
		} 

		// A blocked game, where neither hand can play and the base has nothing playable, is
		// decided by pips left in hand, so the lower total wins.
		if (NoDominoPC && NoDominoPlayer && NoDominoBase) {
			end = true;
			if (scorePlayer < scorePC) gameResult = "player";
			else if (scorePlayer == scorePC) gameResult = "draw";
			else gameResult = "pc";
		}
		if (countPlayer == 0) {
			end = true; gameResult = "player";
		}
		if (countPC == 0) {
			end = true; gameResult = "pc";
		}
		
		// numPlay counts finished games, and ShowSplash scales the score change by it.
		if (end) {
			end=false;
			numPlay++;
			EndGame(gameResult);
		}
	}
	
	/**
	 * Freezes the board. paused stops the computer and the turn timer, splash makes the handlers
	 * ignore clicks, and timerEnd starts the one-second wait in CountTimeEnd before ShowSplash.
	 */
	public void EndGame(String result) {

		gameResult = result;
		paused = true;
		splash = true;
		timerEnd = true;
		if (android) myRequestHandler.showInter();
	}

	/**
	 * moveCheck limits PauseTurn to one hand-over per call. startDelay is set after each move and
	 * cleared when the turn changes.
	 */
	int moveCheck;
	boolean startDelay;
	
	/**
	 * Counts frames while startDelay is set. At movePauseMax it clears the delay, hands the turn
	 * over once, moves the marker and rechecks the game. After a computer draw, takeFromBasePC
	 * keeps the turn with the computer and is cleared, so the computer tries again on the next
	 * frame.
	 */
	public void PauseTurn() {

		if (startDelay) {

		if (movePause >= movePauseMax) {

		moveCheck = 0; movePause = 0; startDelay = false;

		// Without moveCheck, the switch from user to computer would be undone by the next test in
		// the same call.
		if (Turn == "Player" && moveCheck == 0) {
			Turn = "PC"; moveCheck = 1;
		} 
		if (Turn == "PC" && moveCheck == 0) {
			if (takeFromBasePC) {Turn = "PC"; takeFromBasePC = false;}
			else Turn = "Player"; moveCheck = 1;
		}
		SetTurnPointer(); CheckGameEnd();
		}
		else movePause++;
		}
	}
	
	
	/**
	 * Looks the actor up by name in the game group, not by reference, so it removes whichever
	 * actor currently carries that name. This is how an image rebuilt under an old name replaces
	 * its predecessor.
	 */
	public void DeleteActor(Actor actor) {
		 if(grpGame.findActor(actor.getName())!=null){
		  grpGame.removeActor(grpGame.findActor(actor.getName()));
		 }
	}
	
	public void DeleteActorByName(String name) {
		 if(grpGame.findActor(name)!=null){
		  grpGame.removeActor(grpGame.findActor(name));
		 }
	}
    
	/**
	 * Each frame clears the screen, runs the per-frame work for the current status, then advances
	 * and draws the stage. The load and game screens do per-frame work.
	 */
	@Override
	public void render() {
		
		dt = Gdx.graphics.getDeltaTime();
		curFrame += dt;

		// The touch position is in screen pixels with y measured from the top; it is read every
		// frame for CheckControls.
		mouseX = input.getX(); mouseY = input.getY();
		
		gl = Gdx.graphics.getGL20();
		gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.getProjectionMatrix().set(cam.combined);
		batch.begin();
		batch.setColor(Color.WHITE);

		if (status == "load") {
			CountTimeLoad();
		} 
		else if (status == "menu") {
			DrawScreenMenu();
		} 
		else if (status == "levels") {
			DrawScreenLevels();
		} 
		else if (status == "game") {
			DrawScreenGame();
		}
		else if (status == "scores") {
			DrawScreenScore();
		}
		else if (status == "options") {
			DrawScreenOptions();
		} 
		else if (status == "help") {
			DrawScreenHelp();
		} 
		else if (status == "credits") {
			DrawScreenCredits();
		} 

		batch.end();
		
		// The step is capped at 1/30 second, so a slow frame advances actions such as InitAd's
		// swing by no more than that; a 0.1-second frame advances them by about 0.033.
		stage.act(Math.min(dt, 1 / 30f));
	    stage.draw();
	}

	/**
	 * Switches from the loading screen to the menu once five seconds have accumulated.
	 */
	public void CountTimeLoad() {

		frameLoad += dt;
		if (timerLoad && frameLoad >= 5) {
			frameLoad = 0; timerLoad = false; status = "menu";
			InitScreen();
		}
	}
	
	/**
	 * Runs even while paused, since EndGame pauses the game; one second after the end it opens the
	 * result panel.
	 */
	public void CountTimeEnd() {
		if (timerEnd) {
			frameEnd += dt;
			if (frameEnd >= 1) {
				frameEnd = 0; timerEnd = false;
				ShowSplash(gameResult);
			}
		}
	}
	
	public void DrawScreenMenu() {

	}

	public void DrawScreenLevels() {

	}

	/**
	 * CheckControls and CountTimeEnd run even when paused so that the end timer can fire. The
	 * computer's move, the turn timer and the floating texts stop.
	 */
	public void DrawScreenGame() {
		
		CheckControls();
		CountTimeEnd();
		
		if (!paused) {
			DrawDominoPC();
			DrawTextScore();
		}
		
		
		DrawText();

	}
	
	/**
	 * Refreshes both pip totals every frame, so the score labels need no update calls elsewhere.
	 */
	public void DrawText() {
		
		lblScore.setText(StringScore + ": " + Integer.toString(scorePlayer));
		lblScorePC.setText(StringScore + ": " + Integer.toString(scorePC));
		lblFPS.setText(Integer.toString(Gdx.graphics.getFramesPerSecond()));
	}
	
	public void DrawScreenScore() {

	}

	public void DrawScreenOptions() {

	}

	public void DrawScreenHelp() {
	
	}

	public void DrawScreenCredits() {

	}

	/**
	 * Centres each help line horizontally and stacks the lines downward one line height apart
	 * around the middle of the screen, then adds the credits.
	 */
	public void InitTextInfo() {
		
		for (int i = 0; i < masHelp.size; i++) {
			text = masHelp.get(i);
			// yStart is half the block's height, which lifts the block so it is centred about the
			// middle of the screen.
			yStart = (int)(masHelp.size*fontBig.getLineHeight()/2);

			lbl = new Label(text, lblStyleBig);
			lbl.setX((W - lbl.getWidth()) / 2);
			lbl.setY(yStart + (H - lbl.getHeight() - i*fontBig.getLineHeight()*2)/2);
			lbl.setTouchable(Touchable.disabled);
			grpGame.addActor(lbl);
		}
		InitTextCredits();
	}
	
	public void InitTextCredits() {
		
		Array<String> masCredits = new Array<String>();
		masCredits.add(StringAuthor + " (c) 2011");
		masCredits.add("www.dominostudio.example");

		for (int i = 0; i < masCredits.size; i++) {
			text = masCredits.get(i);

			lbl = new Label(text, lblStyleBig);
			lbl.setX((W - lbl.getWidth()) / 2);
			// The credit lines sit near the bottom, at heights 2h and h, where h is a label's
			// height.
			lbl.setY( (masCredits.size*lbl.getHeight()) - i*lbl.getHeight());
			lbl.setTouchable(Touchable.disabled);
			grpGame.addActor(lbl);
		}
	}
	
	/**
	 * While the screen is touched and the game runs, stores the touch point and, when it falls on
	 * the table, converts it to a grid cell in objMouse. Example: with sx = -80, sy = 0 and cs =
	 * 24, a touch at (200, 150) gives xp = 11, yp = 6 and cell 251.
	 */
	public void CheckControls() {
		
		input.justTouched();
		
		if (input.isTouched() && !paused) {
			
			objMouse.x = mouseX;
			objMouse.y = mouseY;
			
			if (mouseX > objTable.img.getX() && mouseX < objTable.img.getX() + objTable.img.getWidth() &&
				mouseY > objTable.img.getY() && mouseY < objTable.img.getY() + objTable.img.getHeight()) {

				objMouse.xp = (int) ((objMouse.x - sx)/dominoVerWidth);
				objMouse.yp = (int) ((objMouse.y - sy)/dominoVerWidth);
				objMouse.cell = objMouse.yp*fw + objMouse.xp;
				
				// Cells in the last row are skipped so that the right and below neighbours read
				// next exist in masField.
				if (objMouse.cell < fw*(fh-1)) {
					objFieldMouse = masField.get(objMouse.cell);
					objFieldMouseRight = masField.get(objMouse.cell+1);
					objFieldMouseBelow = masField.get(objMouse.cell+fw);
				}
			}
		} 	
	}

/**
 * Shows the result panel with a close button over the board and updates the running score.
 */
public void ShowSplash(String result) {
		
		  if (soundPlay) SoundSplash.play();
		  grpSplash = new Group();
		  splash = true;
		  paused = true;
		  
		  img= new Image(imgSplash);
		  img.setWidth(300 * ss);
		  img.setHeight(200 * ss);
		  img.setX((W - img.getWidth())/2);
		  img.setY((H - img.getHeight())/2);
		  grpSplash.addActor(img);
		  
		  // A win adds numPlay*100 and a loss takes away (numPlay - 1)*100; a draw leaves the
		  // score unchanged. Example: winning the third game adds 300, losing it takes away 200,
		  // and losing the first game takes away nothing.
		  if (gameResult == "player") score += numPlay*100;
		  if (gameResult == "pc") score -= (numPlay-1)*100;	
		  
		  if (Lang == "en") {
		  if (gameResult == "player") text = "YOU HAVE WON!";
		  if (gameResult == "pc") text = "YOU HAVE LOST!";
		  if (gameResult == "draw") text = "DRAW!";
		  }
		  if (Lang == "ru") {
		  if (gameResult == "player") text = "ВЫ ВЫИГРАЛИ!";
		  if (gameResult == "pc") text = "ВЫ ПРОИГРАЛИ!";
		  if (gameResult == "draw") text = "НИЧЬЯ!";
		  }
		  lbl = new Label(text, lblStyle);
		  lbl.setX(img.getX() + ((img.getWidth() - lbl.getWidth()))/2);
		  lbl.setY(img.getY() + img.getHeight() - lbl.getHeight()*2);
		  lbl.setTouchable(Touchable.disabled);
		  grpSplash.addActor(lbl);

		  text = StringScore + ": " + score;
		  lbl = new Label(text, lblStyle);
		  lbl.setX(img.getX() + ((img.getWidth() - lbl.getWidth()))/2);
		  lbl.setY(H/2);
		  lbl.setTouchable(Touchable.disabled);
		  grpSplash.addActor(lbl);
		  
		  rect = new TextureRegion(imgButtonBG, 0, 0, imgButtonBG.getWidth()/2, imgButtonBG.getHeight());
		  img = new Image(rect);
		  img.setWidth(buttonWidth);
		  img.setHeight(buttonHeight);
		  img.setX((W - img.getWidth())/2);
		  img.setY(H/2 - img.getHeight()*3);
		  img.addListener(new ClickListener() {
				public void clicked(InputEvent e, float x, float y) {
					text = e.getTarget().getName();
					if (soundPlay) SoundMenuSelect.play();					
					CloseSplash();
				}
			});
		  grpSplash.addActor(img);
		  
		  lbl = new Label(StringClose, lblStyle);
		  lbl.setX(img.getX() + (img.getWidth() - lbl.getWidth())/2);
		  lbl.setY(img.getY() + (img.getHeight() - lbl.getHeight())/2);
		  lbl.setTouchable(Touchable.disabled);
		  grpSplash.addActor(lbl);
		  // The panel goes into the game group, so the next InitScreen clears it along with the
		  // board.
		  grpGame.addActor(grpSplash);
		  
		  if (android) myRequestHandler.showAds(true);
	}
	
	/**
	 * status is still game, so InitScreen deals a new game at once; score and numPlay carry over.
	 */
	public void CloseSplash() {
		SaveInfo();
		splash = false;
		paused = false;
		grpGame.removeActor(grpSplash);
		if (android) myRequestHandler.showAds(false);
		InitScreen();
	}

	/**
	 * Logs the value with an empty tag.
	 */
	public void log(int input) {
		Gdx.app.log("", Integer.toString(input));
	}

	public void log(float input) {
		Gdx.app.log("", Float.toString(input));
	}

	public void log(String input) {
		Gdx.app.log("", input);
	}

	/**
	 * Forwards to the stage so that actor listeners fire; returning false leaves the event
	 * unclaimed.
	 */
	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		stage.touchDown(x, y, pointer, button);
		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {
		stage.touchUp(x, y, pointer, button);
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		stage.touchDragged(x, y, pointer);
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

	/**
	 * Only the batch projection follows the new size.
	 */
	@Override
	public void resize(int width, int height) {
	  batch.getProjectionMatrix().setToOrtho2D(0, 0, width, height);
	}

	@Override
	public void pause() {
		
	}

	@Override
	public void resume() {
		
	}

	/**
	 * Back returns to the menu from any other screen and quits from the menu; it is ignored while
	 * loading.
	 */
	@Override
	public boolean keyDown(int key) {
		
		if ((key == Input.Keys.BACK) && !status.equals("load")) {
			
			if (!status.equals("menu")) ExitToMenu(); else System.exit(0);
		}
		
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean mouseMoved(int screenX, int screenY) {
		return false;
	}
}
