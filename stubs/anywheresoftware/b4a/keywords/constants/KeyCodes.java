// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

/** Android's key codes under their B4A names. */
public class KeyCodes {
	public static final int KEYCODE_BACK = android.view.KeyEvent.KEYCODE_BACK;
}
