// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.EditText;

import anywheresoftware.b4a.BA;

/** An edit box: raises _enterpressed when the keyboard's enter or done key is pressed. */
public class EditTextWrapper extends ViewWrapper {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		((EditText) view).setOnEditorActionListener((v, actionId, event) -> {
			this.ba.raiseEvent(view, this.eventName + "_enterpressed");
			return false;
		});
	}

	public String getText() {
		return ((EditText) view).getText().toString();
	}

	public void setText(Object text) {
		((EditText) view).setText(String.valueOf(text));
	}

	public void setHint(String hint) {
		((EditText) view).setHint(hint);
	}
}
