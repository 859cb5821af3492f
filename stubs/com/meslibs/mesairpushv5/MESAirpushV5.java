// Stand-in for an ad library (ad services are not rebuilt here): it shows no ads and does no ad work.
package com.meslibs.mesairpushv5;

import anywheresoftware.b4a.BA;

/** The ad wall that the settings screen starts when it closes. */
public class MESAirpushV5 {
	public void initialise(BA ba) {
	}

	public void startSmartWall() {
	}
}
