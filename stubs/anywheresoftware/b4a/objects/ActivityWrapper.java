// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/** The activity's own panel. */
public class ActivityWrapper extends ViewWrapper {
	public ActivityWrapper(BA ba, String eventName) {
		setObject(ba.vg);
		innerInitialize(ba, eventName);
	}

	/**
	 * Inflates the layout resource of that name and moves each of its views onto the activity, at
	 * its margins and with its size in pixels; a match_parent size reaches the activity's edge. Each
	 * view is bound to the activity's wrapper field "_" + its id, which then raises its events.
	 */
	public void LoadLayout(String layoutFile, BA ba) throws Exception {
		Context context = ba.context;
		// This inflates an Android layout resource, unlike B4A's LoadLayout, which reads a
		// designer .bal file from the app's assets.
		int id = context.getResources().getIdentifier(layoutFile.toLowerCase(BA.cul), "layout", context.getPackageName());
		ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(id, null);
		while (root.getChildCount() > 0) {
			View child = root.getChildAt(0);
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
			root.removeViewAt(0);
			int width = lp.width == ViewGroup.LayoutParams.MATCH_PARENT ? view.getWidth() - lp.leftMargin : lp.width;
			int height = lp.height == ViewGroup.LayoutParams.MATCH_PARENT ? view.getHeight() - lp.topMargin : lp.height;
			((ViewGroup) view).addView(child, new BALayout.LayoutParams(lp.leftMargin, lp.topMargin, width, height));
			String name = context.getResources().getResourceEntryName(child.getId());
			ViewWrapper wrapper = (ViewWrapper) ba.activity.getClass().getField("_" + name).get(ba.activity);
			wrapper.setObject(child);
			wrapper.innerInitialize(ba, name);
		}
	}

	public void Finish() {
		ba.activity.finish();
	}
}
