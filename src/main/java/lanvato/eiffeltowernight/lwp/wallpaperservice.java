/*
 * Keeps the wallpaper's settings as static fields that any module in the process can read. When
 * Android creates the service, it builds the process BA and collects its subs. It then makes sure
 * process globals have run, which creates _mp, and raises service_create. That event initializes
 * the player, runs every get sub and applies the saved volume. Each get sub reads one file through
 * _readsetting and can be rerun at any time to pick up a newly written file, and service_destroy
 * releases the player.
 */
package lanvato.eiffeltowernight.lwp;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/**
 * The wallpaper's service module. It keeps the animation state that lwpsettings resets, and each
 * get sub reads one settings file into a field, with the defaults that lwpsettings shows. The
 * player _mp plays at the saved volume.
 */
public class wallpaperservice
extends Service{
	public static BA processBA;
/**
 * Nothing in this class sets these four; the settings screen clears them when it restarts the
 * service, as the test's exit cases check.
 */
public static boolean _xyinit = false;
public static int _isdone = 0;
public static int _bganimindex = 0;
public static int _bgtimer = 0;
/**
 * Null until _process_globals runs, and unusable until _service_create calls Initialize on it.
 */
public static MediaPlayerWrapper _mp = null;
public static boolean _disableinteraction = false;
public static boolean _visible = false;
/**
 * These parsed settings stay 0 or false until service_create or their own get sub runs.
 */
public static int _number = 0;
public static int _direction = 0;
public static int _speed = 0;
public static int _fogspeed = 0;
public static int _animspeed = 0;
public static int _rotatespeed = 0;
public static int _pattern = 0;

	@Override
	public void onCreate() {
		super.onCreate();
		// With no process BA passed in, this BA is the process BA itself and owns the shared pause
		// state; the subs must be loaded before any event can find them.
		processBA = new BA(this, null, null, "lanvato.eiffeltowernight.lwp", "wallpaperservice");
		processBA.loadHtSubs(this.getClass());
		// This must come before service_create, which calls Initialize on the _mp that
		// _process_globals creates; if another module already ran the globals, this call does
		// nothing.
		main.initializeProcessGlobals();
		// A service is never paused, so its events are always allowed.
		processBA.raiseEvent2(null, true, "service_create", false);
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		processBA.raiseEvent2(null, true, "service_destroy", false);
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported; the service is only started and stopped.
		return null;
	}
 public static Class<?> getObject() {
  return wallpaperservice.class;
 }
public static String  _process_globals() throws Exception{
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
/**
 * Reads every setting, then plays at the saved volume: 40 gives 0.4 on both channels.
 */
public static String  _service_create() throws Exception{
// This must come before SetVolume below, which needs the player object that Initialize creates.
_mp.Initialize();
_getdisableinteraction();
_getvisible();
_getnumber();
_getdirection();
_getspeed();
_getfogspeed();
_getanimspeed();
_getrotatespeed();
_getpattern();
// The text is parsed as a double, so "70" and "70.0" both work and give 0.7 per channel; text that
// is not a number throws out of service_create.
double _volume = Double.parseDouble(_readsetting("etnvolume.txt","40"));
_mp.SetVolume((float) (_volume/100),(float) (_volume/100));
return "";
}
public static String  _service_destroy() throws Exception{
// After Release, the player cannot be used until the next create initializes a new one.
_mp.Release();
return "";
}
/**
 * The text of a settings file, or the default when it is absent.
 */
public static String  _readsetting(String _file,String _default) throws Exception{
// The whole file text is returned untrimmed, so a file holding "True" with a trailing newline
// would not match "True" in the boolean getters.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file)) { 
return anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_file);
 };
return _default;
}
public static String  _getdisableinteraction() throws Exception{
// Only the exact text "True" gives true; "true" or any other text gives false.
_disableinteraction = (_readsetting("etninteraction.txt","False")).equals("True");
return "";
}
public static String  _getvisible() throws Exception{
_visible = (_readsetting("etnvisible.txt","False")).equals("True");
return "";
}
public static String  _getnumber() throws Exception{
// The text is parsed as a double and cut toward zero, so "9.5" gives 9 and "-1" gives -1; text
// that is not a number throws.
_number = (int) (Double.parseDouble(_readsetting("etnnumber.txt","10")));
return "";
}
public static String  _getdirection() throws Exception{
_direction = (int) (Double.parseDouble(_readsetting("etndirection.txt","1")));
return "";
}
public static String  _getspeed() throws Exception{
_speed = (int) (Double.parseDouble(_readsetting("etnmovingspeed.txt","1")));
return "";
}
public static String  _getfogspeed() throws Exception{
_fogspeed = (int) (Double.parseDouble(_readsetting("etnfogspeed.txt","0")));
return "";
}
public static String  _getanimspeed() throws Exception{
_animspeed = (int) (Double.parseDouble(_readsetting("etnanimsspeed.txt","2")));
return "";
}
public static String  _getrotatespeed() throws Exception{
// Unlike the other files, this one has no "etn" prefix, so its name must match the one the
// settings screen writes.
_rotatespeed = (int) (Double.parseDouble(_readsetting("starrotatespeed.txt","0")));
return "";
}
public static String  _getpattern() throws Exception{
_pattern = (int) (Double.parseDouble(_readsetting("etnpattern.txt","0")));
return "";
}
}
