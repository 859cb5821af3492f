// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a;

/** A menu item an activity adds; its click raises eventName + "_click". */
public class B4AMenuItem {
	public String title;
	public android.graphics.drawable.Drawable drawable;
	public String eventName;
}
