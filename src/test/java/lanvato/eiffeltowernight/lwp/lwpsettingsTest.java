/*
 * Drives the real lwpsettings screen and wallpaperservice under Robolectric, working through the
 * views the screen exposes as public wrapper fields. Each test writes any saved settings to the
 * app's files folder, opens the screen, acts on a view and then checks both the file the screen
 * writes and the service field that the get sub refreshes. The helpers find views by field name,
 * pick spinner items and press done on the number box. The exit cases dirty the service counters
 * first, so that the assertions can see the reset, the stop and start of the service, and the
 * screen finishing.
 */
package lanvato.eiffeltowernight.lwp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Each test starts as the wallpaper does: its service runs, then it opens its settings screen.
 * The screen runs at density 2, so one dip is two pixels.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class lwpsettingsTest {
	/**
	 * Kept so that leave and the pause tests can drive the lifecycle of the screen that open
	 * built.
	 */
	private ActivityController<lwpsettings> controller;
	private lwpsettings screen;

	private void open() {
		// The service comes first because it initializes _mp, which the volume bar's event sets
		// when the screen restores or changes it.
		Robolectric.buildService(wallpaperservice.class).create();
		// setup runs create, start and resume and makes the screen visible, so its events are no
		// longer dropped as paused.
		controller = Robolectric.buildActivity(lwpsettings.class).setup();
		// Lets layout passes and posted callbacks run before the test looks at view positions.
		idle();
		screen = controller.get();
	}

	private static void idle() {
		// Advances the main looper's clock by 100 ms and runs every task due by then.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
	}

	@After
	public void leave() {
		// A screen left open would keep its process unpaused for the next test.
		if (lwpsettings.mostCurrent != null)
			controller.pause();
	}

	private static File file(String name) {
		// This is the same folder that Common.File.getDirInternal gives the code under test, since
		// both use the application's files dir.
		return new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
	}

	private static void write(String name, String text) throws Exception {
		Files.write(file(name).toPath(), text.getBytes());
	}

	private static String read(String name) throws Exception {
		return new String(Files.readAllBytes(file(name).toPath()));
	}

	private <T extends View> T view(String name) throws Exception {
		// Reads the public field "_" plus the name, so "volumebar" reads _volumebar, and unwraps
		// its view; an unknown name throws NoSuchFieldException.
		return (T) ((anywheresoftware.b4a.objects.ViewWrapper) lwpsettings.class.getField("_" + name).get(screen)).getObject();
	}

	private void pick(String spinner, int index) throws Exception {
		// Set first so that each pick test can check the screen's handler cleared it.
		wallpaperservice._xyinit = true;
		this.<Spinner>view(spinner).setSelection(index);
		// A spinner reports its selection only once the looper runs, so the item event fires
		// during this idle.
		idle();
	}

	private void enter(String text) throws Exception {
		EditText edit = view("edittextnumber");
		edit.setText(text);
		// Calls the editor-action listener with done, which raises the box's _enterpressed event.
		edit.onEditorAction(EditorInfo.IME_ACTION_DONE);
	}

	private static void assertMessage(String message) {
		// Gives the newest dialog Robolectric saw, or null when none has been shown, as in the
		// in-range number test.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("particle", shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
	}

	@Test
	public void opensWithRowsPlacedAndSettingsRestored() throws Exception {
		write("etninteraction.txt", "True");
		write("etndirection.txt", "3");
		write("etnmovingspeed.txt", "0");
		open();
		String[] rows = {"checkboxinteraction", "labeltxtnumber", "edittextnumber", "labeldirection", "spinnerdirection",
				"labelspeed", "spinnerspeed", "labelvolume", "volumebar", "labelanim", "spinneranim", "checkboxitem"};
		ViewGroup panel = (ViewGroup) this.<ViewGroup>view("scrollview1").getChildAt(0);
		assertEquals(rows.length, panel.getChildCount());
		// Twelve rows of 55 dip at density 2 give 2 × 55 × 12 = 1320 pixels.
		assertEquals(2 * 55 * 12, panel.getHeight());
		// Each top adds the heights read so far: the edit box is 60 dip once placed, the bar 30.
		int[] tops = {5, 55, 105, 165, 215, 265, 315, 365, 415, 445, 495, 545};
		for (int i = 0; i < rows.length; i++) {
			// The row name is the failure message, so a misplaced view is named.
			assertEquals(rows[i], view(rows[i]), panel.getChildAt(i));
			assertEquals(rows[i], 2 * tops[i], panel.getChildAt(i).getTop());
		}
		assertTrue(this.<CheckBox>view("checkboxinteraction").isChecked());
		assertFalse(this.<CheckBox>view("checkboxitem").isChecked());
		Spinner direction = view("spinnerdirection");
		// The saved "3" selects index 3.
		assertEquals(3, direction.getSelectedItemPosition());
		assertEquals("Set direction as down", direction.getSelectedItem());
		assertEquals("Set particle movement direction", direction.getPrompt());
		// The saved "0" is restored as position 0.
		assertEquals(0, this.<Spinner>view("spinnerspeed").getSelectedItemPosition());
		// With no file, the default 2 is shown; the list has five items, 0 to 4.
		assertEquals(2, this.<Spinner>view("spinneranim").getSelectedItemPosition());
		assertEquals(5, this.<Spinner>view("spinneranim").getCount());
		// With no file, the bar shows the default 40.
		assertEquals(40, this.<SeekBar>view("volumebar").getProgress());
		// Restoring raised no event: nothing was written back.
		assertFalse(file("etnvolume.txt").exists());
		assertFalse(file("etnanimsspeed.txt").exists());
		// The file keeps the text the test wrote, so restoring the spinner did not rewrite it.
		assertEquals("0", read("etnmovingspeed.txt"));
	}

	@Test
	public void interactionCheckboxIsSavedAndPickedUp() throws Exception {
		open();
		CheckBox box = view("checkboxinteraction");
		// Each click flips the box, whose change event writes the file and reruns the service's
		// get sub.
		box.performClick();
		assertEquals("True", read("etninteraction.txt"));
		assertTrue(wallpaperservice._disableinteraction);
		box.performClick();
		assertEquals("False", read("etninteraction.txt"));
		assertFalse(wallpaperservice._disableinteraction);
	}

	@Test
	public void itemCheckboxIsSavedAndPickedUp() throws Exception {
		open();
		CheckBox box = view("checkboxitem");
		box.performClick();
		assertEquals("True", read("etnvisible.txt"));
		assertTrue(wallpaperservice._visible);
		box.performClick();
		assertEquals("False", read("etnvisible.txt"));
		assertFalse(wallpaperservice._visible);
	}

	@Test
	public void numberInRangeIsSavedAndPickedUp() throws Exception {
		open();
		enter("50");
		assertEquals("50", read("etnnumber.txt"));
		assertEquals(50, wallpaperservice._number);
		enter("100");
		assertEquals("100", read("etnnumber.txt"));
		assertEquals(100, wallpaperservice._number);
		// 100 is accepted, so the upper bound is inclusive and no message appears.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void emptyNumberShowsMessageAndSavesTen() throws Exception {
		write("etnnumber.txt", "50");
		open();
		// An empty box resets both the box and the file to the minimum, replacing the saved 50.
		enter("");
		assertMessage("Input box cannot be empty, Number of star will be set to minimum");
		assertEquals("10", this.<EditText>view("edittextnumber").getText().toString());
		assertEquals("10", read("etnnumber.txt"));
		assertEquals(10, wallpaperservice._number);
	}

	@Test
	public void numberOutOfRangeShowsMessageAndKeepsFile() throws Exception {
		write("etnnumber.txt", "50");
		open();
		// 9.5 is below 10 and 101 is above 100, so both are refused and the saved 50 stays in the
		// file and the field.
		for (String text : new String[] {"9.5", "101"}) {
			enter(text);
			assertMessage("Input a number between 10-100");
			assertEquals("Input the number of particle (Min 10, Max 100)", this.<EditText>view("edittextnumber").getHint().toString());
			assertEquals("50", read("etnnumber.txt"));
			assertEquals(50, wallpaperservice._number);
		}
	}

	@Test
	public void directionPickIsSavedAndPickedUp() throws Exception {
		open();
		pick("spinnerdirection", 2);
		assertEquals("2", read("etndirection.txt"));
		assertEquals(2, wallpaperservice._direction);
		// Picking an item clears the flag that pick set.
		assertFalse(wallpaperservice._xyinit);
	}

	@Test
	public void speedPickIsSavedAndPickedUp() throws Exception {
		open();
		pick("spinnerspeed", 2);
		assertEquals("2", read("etnmovingspeed.txt"));
		assertEquals(2, wallpaperservice._speed);
		assertFalse(wallpaperservice._xyinit);
	}

	@Test
	public void animationPickIsSavedAndPickedUp() throws Exception {
		open();
		pick("spinneranim", 4);
		assertEquals("4", read("etnanimsspeed.txt"));
		assertEquals(4, wallpaperservice._animspeed);
		assertFalse(wallpaperservice._xyinit);
	}

	@Test
	public void volumeIsSavedAndSetOnThePlayer() throws Exception {
		open();
		this.<SeekBar>view("volumebar").setProgress(70);
		assertEquals("70", read("etnvolume.txt"));
		// 70 / 100 gives 0.7 on each channel, and the delta absorbs float rounding.
		assertEquals(0.7f, shadowOf(wallpaperservice._mp.getObject()).getLeftVolume(), 1e-6);
		assertEquals(0.7f, shadowOf(wallpaperservice._mp.getObject()).getRightVolume(), 1e-6);
	}

	@Test
	public void serviceReadsSettingsOnCreateAndReleasesPlayerOnDestroy() throws Exception {
		write("etnvolume.txt", "70");
		write("etnnumber.txt", "50");
		// Only the service is created here; the screen never opens.
		ServiceController<wallpaperservice> service = Robolectric.buildService(wallpaperservice.class).create();
		assertEquals(50, wallpaperservice._number);
		// With no direction file, the default 1 applies.
		assertEquals(1, wallpaperservice._direction);
		ShadowMediaPlayer player = shadowOf(wallpaperservice._mp.getObject());
		assertEquals(0.7f, player.getLeftVolume(), 1e-6);
		service.destroy();
		// Release moves the Robolectric player into its END state.
		assertEquals(ShadowMediaPlayer.State.END, player.getState());
	}

	@Test
	public void hiddenRowsAreNotShownButTheirEventsStillSave() throws Exception {
		open();
		for (String name : new String[] {"spinnerstar", "spinnerrotatespeed", "spinnerfog"})
			assertNull(name, view(name).getParent());
		this.<Spinner>view("spinnerfog").setSelection(2);
		assertEquals("2", read("etnfogspeed.txt"));
		assertEquals(2, wallpaperservice._fogspeed);
		// The star and rotate-speed lists have no items, so their index is -1.
		lwpsettings.processBA.raiseEvent(null, "spinnerstar_itemclick", 0, null);
		lwpsettings.processBA.raiseEvent(null, "spinnerrotatespeed_itemclick", 0, null);
		assertEquals("-1", read("etnpattern.txt"));
		assertEquals("-1", read("starrotatespeed.txt"));
		assertEquals(-1, wallpaperservice._pattern);
		assertEquals(-1, wallpaperservice._rotatespeed);
	}

	private void assertServiceRestartedAndScreenClosed() {
		assertFalse(wallpaperservice._xyinit);
		// This adds the three counters that dirtyServiceState set to 1, 2 and 3, so it passes
		// whenever they sum to 0.
		assertEquals(0, wallpaperservice._isdone + wallpaperservice._bganimindex + wallpaperservice._bgtimer);
		Application app = RuntimeEnvironment.getApplication();
		// Each call pops one recorded intent, so each action is checked exactly once.
		Intent stopped = shadowOf(app).getNextStoppedService();
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(wallpaperservice.class.getName(), stopped.getComponent().getClassName());
		assertEquals(wallpaperservice.class.getName(), started.getComponent().getClassName());
		assertTrue(screen.isFinishing());
	}

	private static void dirtyServiceState() {
		// Every value is nonzero, so a handler that skips any reset fails the assertions.
		wallpaperservice._xyinit = true;
		wallpaperservice._isdone = 1;
		wallpaperservice._bganimindex = 2;
		wallpaperservice._bgtimer = 3;
	}

	@Test
	public void exitButtonRestartsServiceAndCloses() throws Exception {
		open();
		dirtyServiceState();
		view("btnexit").performClick();
		assertServiceRestartedAndScreenClosed();
	}

	@Test
	public void backKeyRestartsServiceAndCloses() throws Exception {
		open();
		dirtyServiceState();
		// Only the key-down event is sent, which is enough to trigger the screen's back handling
		// here.
		screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertServiceRestartedAndScreenClosed();
	}

	@Test
	public void leavingFinishesAndReopeningCreatesAgain() throws Exception {
		open();
		this.<CheckBox>view("checkboxinteraction").performClick();
		enter("");
		// Pausing finishes the screen and closes the message box that the empty entry left open.
		controller.pause();
		assertTrue(screen.isFinishing());
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		lwpsettings first = screen;
		open();
		// A finished screen is created anew, and a count of 12 shows its rows were not added
		// twice.
		assertTrue(screen != first);
		assertEquals(12, ((ViewGroup) this.<ViewGroup>view("scrollview1").getChildAt(0)).getChildCount());
		// The new screen reads back the "True" saved by the click before leaving.
		assertTrue(this.<CheckBox>view("checkboxinteraction").isChecked());
	}
}
