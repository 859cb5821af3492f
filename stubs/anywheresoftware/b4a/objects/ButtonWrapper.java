// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/** A button: raises _click. */
public class ButtonWrapper extends ViewWrapper {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		// Only Click is raised here; B4A's Button also raises LongClick, Down and Up.
		view.setOnClickListener(v -> this.ba.raiseEvent(view, this.eventName + "_click"));
	}
}
