// Stand-in for the phone host's ad service, which is not rebuilt here: it shows no ads and opens
// no link, it only logs each call.
package com.pelviza.dominoace;

import com.badlogic.gdx.Gdx;

public class DesktopRequestHandler implements IActivityRequestHandler {
	@Override
	public void showAds(boolean show) {
		Gdx.app.log("ads", "showAds " + show);
	}

	@Override
	public void showInter() {
		Gdx.app.log("ads", "showInter");
	}

	@Override
	public void OpenLink() {
		Gdx.app.log("ads", "OpenLink");
	}
}
