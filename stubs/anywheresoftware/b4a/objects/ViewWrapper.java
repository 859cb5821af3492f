// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;

/**
 * Wraps one view. Its width and height are those of its layout, in pixels; a subclass adds the
 * listeners that raise the view's events as eventName + "_" + event.
 */
public class ViewWrapper {
	/** Reset by each new activity instance before it creates its wrappers. */
	public static int lastId;
	protected View view;
	protected BA ba;
	protected String eventName;

	public void setObject(View view) {
		this.view = view;
	}

	public View getObject() {
		return view;
	}

	public void innerInitialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
	}

	public int getWidth() {
		return view.getLayoutParams().width;
	}

	public int getHeight() {
		return view.getLayoutParams().height;
	}

	public void setHeight(int height) {
		view.getLayoutParams().height = height;
		view.requestLayout();
	}

	public void RemoveView() {
		if (view.getParent() != null)
			((ViewGroup) view.getParent()).removeView(view);
	}
}
