// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a;

import android.app.AlertDialog;

/** Keeps the message box that Common.Msgbox shows, so that a pause can close it. */
public class Msgbox {
	/** True while dismiss closes the box; the activity clears it. */
	public static boolean isDismissing;
	static AlertDialog msgbox;

	public static void show(android.content.Context context, CharSequence message, CharSequence title) {
		msgbox = new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).show();
	}

	/** Closes the open message box, if any. */
	public static void dismiss(boolean includeDialogs) {
		if (msgbox != null && msgbox.isShowing()) {
			isDismissing = true;
			msgbox.dismiss();
		}
		msgbox = null;
	}
}
