package com.pelviza.dominoace;

/**
 * Calls from the game to the host that runs it. On a phone the host activity shows the ads.
 */
public interface IActivityRequestHandler {
	void showAds(boolean show);

	void showInter();

	void OpenLink();
}
