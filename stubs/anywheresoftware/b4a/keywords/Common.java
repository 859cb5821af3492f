// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.keywords;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The keywords that the project's modules call. */
public class Common {
	public static final boolean True = true;
	public static final boolean False = false;

	public static void Log(String message) {
		android.util.Log.i("B4A", message);
	}

	/** Dips to pixels at the device's scale. */
	public static int DipToCurrent(int length) {
		return (int) (BALayout.getDeviceScale() * length);
	}

	public static java.util.List<Object> ArrayToList(Object[] array) {
		return java.util.Arrays.asList(array);
	}

	/** Shows a message box with an OK button. */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		// This returns at once, unlike B4A's Msgbox, which waits until the user closes the box.
		anywheresoftware.b4a.Msgbox.show(ba.context, message, title);
	}

	/** Runs the sub of a module, given as its class. */
	public static Object CallSub(BA ba, Object component, String sub) throws Exception {
		return ((Class<?>) component).getMethod("_" + sub.toLowerCase(BA.cul)).invoke(null);
	}

	public static void StartService(BA ba, Object service) {
		ba.context.startService(new Intent(ba.context, (Class<?>) service));
	}

	public static void StopService(BA ba, Object service) {
		ba.context.stopService(new Intent(ba.context, (Class<?>) service));
	}

	/** Text files in the application's folders. */
	public static class File {
		public static String getDirInternal() {
			return BA.applicationContext.getFilesDir().toString();
		}

		public static boolean Exists(String dir, String fileName) {
			return new java.io.File(dir, fileName).exists();
		}

		public static String ReadString(String dir, String fileName) throws java.io.IOException {
			return new String(Files.readAllBytes(Paths.get(dir, fileName)), StandardCharsets.UTF_8);
		}

		public static void WriteString(String dir, String fileName, String text) throws java.io.IOException {
			Files.write(Paths.get(dir, fileName), text.getBytes(StandardCharsets.UTF_8));
		}
	}
}
