// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

/** A panel (BALayout) that takes views at a given place and size, in pixels. */
public class PanelWrapper extends ViewWrapper {
	public void AddView(View child, int left, int top, int width, int height) {
		((ViewGroup) view).addView(child, new BALayout.LayoutParams(left, top, width, height));
	}
}
