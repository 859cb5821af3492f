// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

/** A seek bar: raises _valuechanged(value, userchanged). */
public class SeekBarWrapper extends ViewWrapper {
	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		((SeekBar) view).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
				SeekBarWrapper.this.ba.raiseEvent(view, SeekBarWrapper.this.eventName + "_valuechanged", value, fromUser);
			}

			public void onStartTrackingTouch(SeekBar bar) {
			}

			public void onStopTrackingTouch(SeekBar bar) {
			}
		});
	}

	public int getValue() {
		return ((SeekBar) view).getProgress();
	}

	public void setValue(int value) {
		((SeekBar) view).setProgress(value);
	}
}
