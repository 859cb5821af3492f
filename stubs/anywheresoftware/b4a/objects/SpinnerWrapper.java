// Stand-in for the B4A runtime (not served by any registry): written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;

/**
 * A drop-down list: raises _itemclick(position, value) when the user picks another item. An index
 * set from code raises nothing.
 */
public class SpinnerWrapper extends ViewWrapper {
	private ArrayAdapter<Object> adapter;
	private int lastIndex = -1;

	@Override
	public void innerInitialize(BA ba, String eventName) {
		super.innerInitialize(ba, eventName);
		adapter = new ArrayAdapter<Object>(view.getContext(), android.R.layout.simple_spinner_item);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		Spinner spinner = (Spinner) view;
		spinner.setAdapter(adapter);
		spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View item, int position, long id) {
				if (position == lastIndex)
					return;
				lastIndex = position;
				SpinnerWrapper.this.ba.raiseEvent(view, SpinnerWrapper.this.eventName + "_itemclick", position, adapter.getItem(position));
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void AddAll(java.util.List<?> items) {
		adapter.addAll(items);
	}

	public void setPrompt(String prompt) {
		((Spinner) view).setPrompt(prompt);
	}

	public int getSelectedIndex() {
		return ((Spinner) view).getSelectedItemPosition();
	}

	public void setSelectedIndex(int index) {
		lastIndex = index;
		((Spinner) view).setSelection(index);
	}
}
