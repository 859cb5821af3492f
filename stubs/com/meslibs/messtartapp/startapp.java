// Stand-in for an ad library (ad services are not rebuilt here): it shows no ads and does no ad work.
package com.meslibs.messtartapp;

import anywheresoftware.b4a.BA;

/** The ads that the settings screen initialises when it opens. */
public class startapp {
	public void initialise(BA ba) {
	}
}
