/*
 * Runs every module's global setup the first time any module asks, so the service and the settings
 * screen share one set of statics per process.
 */
package lanvato.eiffeltowernight.lwp;

/**
 * The main module. Every module's process globals are set up here, once per process, before the
 * first module uses them.
 */
public class main {
    private static boolean processGlobalsRun = false;

public static void initializeProcessGlobals() {
    if (main.processGlobalsRun == false) {
	    // The flag is set before the setups run, so if one of them throws, later calls skip setup
	    // and do not retry it.
	    main.processGlobalsRun = true;
		try {
lwpsettings._process_globals();
wallpaperservice._process_globals();
        } catch (Exception e) {
			throw new RuntimeException(e);
		}
    }
}
}
