// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

/** A two-state button: raises _checkedchange(checked). */
public class CompoundButtonWrapper extends ViewWrapper {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		((CompoundButton) view).setOnCheckedChangeListener(
				(b, checked) -> this.ba.raiseEvent(view, this.eventName + "_checkedchange", checked));
	}

	public void setChecked(boolean checked) {
		((CompoundButton) view).setChecked(checked);
	}

	public static class CheckBoxWrapper extends CompoundButtonWrapper {
	}
}
