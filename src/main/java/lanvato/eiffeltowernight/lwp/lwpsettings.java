/*
 * A settings screen that arranges its controls in one scrolling column, fills them from small text
 * files in internal storage, and writes each change back to its file before calling a sub on
 * wallpaperservice. The Android lifecycle methods hand work to a BA event system. onCreate builds
 * an empty layout, WaitForLayout waits until that layout has a size, and afterFirstLayout then
 * raises globals, activity_create and activity_resume, which reach the underscore subs below by
 * name. Static fields such as mostCurrent, processBA, isFirst and previousOne are shared by every
 * instance, and the subs reach the live views only through mostCurrent. The back key and btnexit
 * both reset some wallpaperservice fields, stop and start that service, and finish the screen.
 */
package lanvato.eiffeltowernight.lwp;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.SpinnerWrapper;

import com.meslibs.mesairpushv5.MESAirpushV5;
import com.meslibs.messtartapp.startapp;

import java.lang.ref.WeakReference;

/**
 * The instance methods carry the Android lifecycle, while the static underscore subs hold the
 * screen logic and reach its views through mostCurrent.
 */
public class lwpsettings
extends Activity
implements B4AActivity{
	/**
	 * Holds the instance that is between resume and pause; onPause sets it to null, so the static
	 * subs that dereference it can only work while an instance is in the foreground.
	 */
	public static lwpsettings mostCurrent;
	/**
	 * Set once WaitForLayout sees a nonzero width, and cleared by each onCreate so that a new
	 * instance waits for its own layout pass.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * that sub as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	private static final boolean fullScreen = false;
	private static final boolean includeTitle = true;
    /**
     * Weak link to an instance that paused without finishing, so that the next onCreate can finish
     * it and leave a single instance alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Caches whether an activity_keypress sub exists; null means the lookup has not run yet for
     * this instance.
     */
    private Boolean onKeySubExist = null;

    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkboxinteraction = null;
public LabelWrapper _labeltxtnumber = null;
public EditTextWrapper _edittextnumber = null;
public LabelWrapper _labeldirection = null;
public SpinnerWrapper _spinnerdirection = null;
public LabelWrapper _labelspeed = null;
public SpinnerWrapper _spinnerspeed = null;
public ButtonWrapper _btnexit = null;
public ScrollViewWrapper _scrollview1 = null;
public static int _height = 0;
public LabelWrapper _labelstar = null;
public SpinnerWrapper _spinnerstar = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkboxitem = null;
public LabelWrapper _labelrotatespeed = null;
public SpinnerWrapper _spinnerrotatespeed = null;
public LabelWrapper _labelvolume = null;
public SeekBarWrapper _volumebar = null;
public LabelWrapper _labelfog = null;
public SpinnerWrapper _spinnerfog = null;
public startapp _startapp = null;
public LabelWrapper _labelanim = null;
public SpinnerWrapper _spinneranim = null;
public main _main = null;
public wallpaperservice _wallpaperservice = null;
/**
 * Static, so the same object lives across instances; it is created by _process_globals, not by
 * _globals.
 */
public static MESAirpushV5 _airpushads = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// The process-wide BA and its table of subs are built only for the first instance in the
		// process, and later instances reuse them.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "lanvato.eiffeltowernight.lwp", "lwpsettings");
			processBA.loadHtSubs(this.getClass());
	        // The screen density goes into BALayout so that the dip sizes from DipToCurrent scale
	        // to this device.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                Common.Log("Killing previous instance (lwpsettings).");
				p.finish();
			}
		}
		mostCurrent = this;
        // Clears the link to the activity BA until afterFirstLayout sets a new one, so the process
        // BA does not point at an older instance in between.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// Creation is deferred because the new layout has no size yet; WaitForLayout polls until
		// it does.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}
/**
 * Polls on the BA handler every 5 ms until the current layout reports a width, then pins the
 * layout to its measured size and finishes creation.
 */
private static class WaitForLayout implements Runnable {
	public void run() {
		// A poll still queued after the flag is set stops here without doing anything.
		if (afterFirstLayout)
			return;
        
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		// Fixing the layout params to the measured height and width keeps the size that later view
		// positions are read from.
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
/**
 * Runs once per instance after the first layout pass. The order matters: _globals must create the
 * wrappers before activity_create loads the layout into them.
 */
private void afterFirstLayout() {
	activityBA = new BA(this, layout, processBA, "lanvato.eiffeltowernight.lwp", "lwpsettings");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
    // Resets the view id counter so the views created by this instance are numbered from the start
    // again.
    anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
    _activity = new ActivityWrapper(activityBA, "activity");
    Msgbox.isDismissing = false;
	initializeProcessGlobals();		
    initializeGlobals();
    
            Common.Log("** Activity (lwpsettings) Create, isFirst = " + isFirst + " **");
            // isFirst tells the create sub whether this is the first instance of the process; the
            // event is handled by _activity_create.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If a newer instance has become current while the create event ran, this one is stale and
		// its resume is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        Common.Log("** Activity (lwpsettings) Resume **");
        // The first resume is raised here because onResume posted nothing while activityBA was
        // still null.
        processBA.raiseEvent(null, "activity_resume");
}
    /**
     * Collects menu items that are added before the options menu is built; the list is created on
     * first use.
     */
    public void addMenuItem(B4AMenuItem item) {
    	if (menuItems == null)
    		menuItems = new java.util.ArrayList<B4AMenuItem>();
    	menuItems.add(item);
    }
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
		// With no items, returning false keeps the menu from opening.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			// Event names are lowercased with BA.cul, so an item with event name Save raises
			// save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}   
 /**
  * Forwards a menu click to the sub named eventName_click, passing the item title as the sender,
  * and always reports the click as handled.
  */
 private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
    	private final String eventName;
    	public B4AMenuItemsClickListener(String eventName) {
    		this.eventName = eventName;
    	}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
    } 
 public static Class<?> getObject() {
  return lwpsettings.class;
 }
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        // The sub lookup runs once per instance and is cached for later key presses.
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            // A sub that returns true or null consumes the key, while a false result falls through
            // to the default handling; _activity_keypress returns false even for back.
            if (res == null || res == true)
                return true;
        }
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // Same rule as onKeyDown, applied to key releases and the activity_keyup sub.
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
		// Only stores the new intent; no event is raised, so the subs see it only when they read
		// getIntent themselves.
		this.setIntent(intent);
	}
    @Override 
	public void onPause() {
		super.onPause();
        // An instance paused before its first layout pass has no _activity, so no pause event is
        // raised for it.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        Common.Log("** Activity (lwpsettings) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // isFinishing is passed as the user-closed flag, and _activity_pause then calls Finish in
        // either case.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so that onCreate can finish it
        // when a new instance appears.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		// This clears the link even when another instance was the one stored, so the next onCreate
		// then has nothing to finish.
		previousOne = null;
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
	}
     /**
      * A resume event posted to the handler. When it runs, it checks that its activity is still
      * the current one, because a pause or a newer instance may come first.
      */
     private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
		    processBA.setActivityPaused(false);
            Common.Log("** Activity (lwpsettings) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Request results go straight to the process BA unchanged.
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    
    private static void initializeGlobals() {
        // The globals event is handled by _globals, which gives every view field a fresh wrapper
        // for this instance.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
		/**
		 * Loads the layout, initialises the two ad objects, then takes eighteen views out of the
		 * layout and adds twelve of them back to the scroll panel in a fixed column before it
		 * restores each saved value. The layout must load first, because the wrappers from
		 * _globals stay unbound until LoadLayout binds them. A file whose text is not a number
		 * makes parseDouble throw NumberFormatException out of this sub.
		 */
		public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("lwpsettingslayout",mostCurrent.activityBA);
_airpushads.initialise(processBA);
mostCurrent._startapp.initialise(mostCurrent.activityBA);
// The panel gets 55dip for each of twelve rows, 660dip in all, which is 660 px at density 1 or
// 1320 px at density 2.
mostCurrent._scrollview1.getPanel().setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (55))*12);
// Each view is removed from the place the layout file gave it. labelstar, spinnerstar,
// labelrotatespeed, spinnerrotatespeed, labelfog and spinnerfog are not added back, so they do not
// appear in the panel.
mostCurrent._checkboxinteraction.RemoveView();
mostCurrent._checkboxitem.RemoveView();
mostCurrent._labeltxtnumber.RemoveView();
mostCurrent._edittextnumber.RemoveView();
mostCurrent._labeldirection.RemoveView();
mostCurrent._spinnerdirection.RemoveView();
mostCurrent._labelspeed.RemoveView();
mostCurrent._spinnerspeed.RemoveView();
mostCurrent._labelstar.RemoveView();
mostCurrent._spinnerstar.RemoveView();
mostCurrent._labelrotatespeed.RemoveView();
mostCurrent._spinnerrotatespeed.RemoveView();
mostCurrent._labelvolume.RemoveView();
mostCurrent._volumebar.RemoveView();
mostCurrent._labelfog.RemoveView();
mostCurrent._spinnerfog.RemoveView();
mostCurrent._labelanim.RemoveView();
mostCurrent._spinneranim.RemoveView();
// Each view sits 5dip from the left and gets the scroll view width less 10dip, which leaves a 5dip
// margin on both sides.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._checkboxinteraction.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// A row's top is the sum of the heights of this view and of every view placed above it, plus 5dip,
// read at the moment of the call. With density 1 and every height read as 50, the tops run 5, 55,
// 105, 155 and so on, 50 px apart.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labeltxtnumber.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// The number field is 60dip high, the volume bar 30dip and the last checkbox 60dip, while the
// other rows are 50dip.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._edittextnumber.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labeldirection.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._spinnerdirection.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labelspeed.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._spinnerspeed.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labelvolume.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))))))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._volumebar.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._volumebar.getHeight()+(mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))))))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._labelanim.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._labelanim.getHeight()+(mostCurrent._volumebar.getHeight()+(mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))))))))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
// Each view's height feeds the nested sums of all the rows below it, so moving or inserting a row
// means changing every later sum.
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._spinneranim.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._spinneranim.getHeight()+(mostCurrent._labelanim.getHeight()+(mostCurrent._volumebar.getHeight()+(mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)))))))))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50)));
mostCurrent._scrollview1.getPanel().AddView((android.view.View)(mostCurrent._checkboxitem.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),(int) (mostCurrent._checkboxitem.getHeight()+(mostCurrent._spinneranim.getHeight()+(mostCurrent._labelanim.getHeight()+(mostCurrent._volumebar.getHeight()+(mostCurrent._labelvolume.getHeight()+(mostCurrent._spinnerspeed.getHeight()+(mostCurrent._labelspeed.getHeight()+(mostCurrent._spinnerdirection.getHeight()+(mostCurrent._labeldirection.getHeight()+(mostCurrent._edittextnumber.getHeight()+(mostCurrent._labeltxtnumber.getHeight()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5))))))))))))),(int) (mostCurrent._scrollview1.getWidth()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (60)));
 // restore the saved settings from internal storage; missing files fall back to defaults
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etninteraction.txt") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etninteraction.txt")).equals("False")) { 
mostCurrent._checkboxinteraction.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etninteraction.txt")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etninteraction.txt")).equals("True")) { 
mostCurrent._checkboxinteraction.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._checkboxinteraction.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._checkboxinteraction.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// Same rule for etnvisible.txt and checkboxitem.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvisible.txt") && (anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvisible.txt")).equals("False")) { 
mostCurrent._checkboxitem.setChecked(anywheresoftware.b4a.keywords.Common.False);
 }else {
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvisible.txt")) { 
if ((anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvisible.txt")).equals("True")) { 
mostCurrent._checkboxitem.setChecked(anywheresoftware.b4a.keywords.Common.True);
 }else {
mostCurrent._checkboxitem.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 }else {
mostCurrent._checkboxitem.setChecked(anywheresoftware.b4a.keywords.Common.False);
 };
 };
// The items are added before the index is set, because setSelectedIndex must name an existing
// entry. The list order fixes what a stored index means, from 0 for left to 3 for down.
mostCurrent._spinnerdirection.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Set direction as left","Set direction as up","Set direction as right","Set direction as down"}));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etndirection.txt")) { 
// The stored text is parsed as a double and truncated, so both 2 and 2.0 select index 2.
mostCurrent._spinnerdirection.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etndirection.txt"))));
 }else {
// Without a file, index 1 selects the up direction.
mostCurrent._spinnerdirection.setSelectedIndex((int) (Double.parseDouble("1")));
 };
mostCurrent._spinnerdirection.setPrompt("Set particle movement direction");
// Index 1, Normal, is the default when no file is stored.
mostCurrent._spinnerspeed.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Grandma","Normal","Fastest man on Earth"}));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnmovingspeed.txt")) { 
mostCurrent._spinnerspeed.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnmovingspeed.txt"))));
 }else {
mostCurrent._spinnerspeed.setSelectedIndex((int) (Double.parseDouble("1")));
 };
mostCurrent._spinnerspeed.setPrompt("Set particle movement speed");
// The stored number goes straight to the seek bar; with no file the value is 40.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvolume.txt")) { 
mostCurrent._volumebar.setValue((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvolume.txt"))));
 }else {
mostCurrent._volumebar.setValue((int) (40));
 };
// The fog spinner gets its items and saved index even though it is not added back to the panel;
// with no file the index is 0.
mostCurrent._spinnerfog.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Grandma","Normal","Fastest man on Earth"}));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnfogspeed.txt")) { 
mostCurrent._spinnerfog.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnfogspeed.txt"))));
 }else {
mostCurrent._spinnerfog.setSelectedIndex((int) (Double.parseDouble("0")));
 };
mostCurrent._spinnerfog.setPrompt("Set Cloud movement speed");
// Five speeds, with index 2, the middle entry Normal, as the default.
mostCurrent._spinneranim.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"Slowest","Slow","Normal","Fast","Fastest"}));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnanimsspeed.txt")) { 
mostCurrent._spinneranim.setSelectedIndex((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnanimsspeed.txt"))));
 }else {
mostCurrent._spinneranim.setSelectedIndex((int) (Double.parseDouble("2")));
 };
mostCurrent._spinneranim.setPrompt("Set Animation speed");
return "";
}
/**
 * On the back key, calls startSmartWall, resets four wallpaperservice fields, stops and then
 * starts that service, and finishes this activity. False is returned for every key, so onKeyDown
 * still passes the key on to the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) { 
_airpushads.startSmartWall();
mostCurrent._wallpaperservice._xyinit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._wallpaperservice._isdone = (int) (0);
mostCurrent._wallpaperservice._bganimindex = (int) (0);
mostCurrent._wallpaperservice._bgtimer = (int) (0);
// The service is stopped before it is started, so it goes through its start again after the fields
// above are reset.
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()));
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Finishes the activity on every pause, whether or not the user closed it, so coming back to this
 * screen creates a new instance that rereads the files.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._activity.Finish();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * The same exit sequence as the back key in _activity_keypress, so a change to one belongs in the
 * other as well.
 */
public static String  _btnexit_click() throws Exception{
_airpushads.startSmartWall();
mostCurrent._wallpaperservice._xyinit = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._wallpaperservice._isdone = (int) (0);
mostCurrent._wallpaperservice._bganimindex = (int) (0);
mostCurrent._wallpaperservice._bgtimer = (int) (0);
anywheresoftware.b4a.keywords.Common.StopService(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()));
anywheresoftware.b4a.keywords.Common.StartService(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()));
mostCurrent._activity.Finish();
return "";
}
/**
 * Both branches write the state as the text True or False, the form _activity_create reads back,
 * and then call getdisableinteraction. The write comes first, so the file already holds the new
 * state when that sub runs.
 */
public static String  _checkboxinteraction_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etninteraction.txt","True");
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getdisableinteraction");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etninteraction.txt","False");
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getdisableinteraction");
 };
return "";
}
/**
 * Same pattern for etnvisible.txt, calling getvisible on the service.
 */
public static String  _checkboxitem_checkedchange(boolean _checked) throws Exception{
if (_checked==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvisible.txt","True");
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getvisible");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvisible.txt","False");
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getvisible");
 };
return "";
}
/**
 * Accepts 10 to 100 inclusive. An empty field is set to 10 and saved, and a value outside the
 * range such as 5 or 150 only shows a message and a hint, leaving etnnumber.txt as it was. Any
 * other number is saved as typed, and text that is not a number makes parseDouble throw.
 */
public static String  _edittextnumber_enterpressed() throws Exception{
if (mostCurrent._edittextnumber.getText().length()==0) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Input box cannot be empty, Number of star will be set to minimum","particle",mostCurrent.activityBA);
// The Object 10 is shown as text, so the field and then the file both hold 10.
mostCurrent._edittextnumber.setText((Object)(10));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnnumber.txt",mostCurrent._edittextnumber.getText());
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getnumber");
 }else if((Double.parseDouble(mostCurrent._edittextnumber.getText())<10) || (Double.parseDouble(mostCurrent._edittextnumber.getText())>100)) { 
anywheresoftware.b4a.keywords.Common.Msgbox("Input a number between 10-100","particle",mostCurrent.activityBA);
mostCurrent._edittextnumber.setHint("Input the number of particle (Min 10, Max 100)");
 }else {
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnnumber.txt",mostCurrent._edittextnumber.getText());
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getnumber");
 };
// This call runs after every branch, so getnumber runs twice when a value was saved and once when
// it was rejected.
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getnumber");
return "";
}
/**
 * Handles the edittextnumber focus event and does nothing.
 */
public static String  _edittextnumber_focuschanged(boolean _hasfocus) throws Exception{
return "";
}
/**
 * Handles the edittextnumber text event and does nothing.
 */
public static String  _edittextnumber_textchanged(String _old,String _new) throws Exception{
return "";
}
/**
 * Called from afterFirstLayout on every creation, before the globals event is raised.
 */
public static void initializeProcessGlobals() {
    main.initializeProcessGlobals();
}
/**
 * Gives each view field a fresh, unbound wrapper; LoadLayout in _activity_create binds the ones
 * the layout file names. Because this runs for each instance, a new instance never reuses the
 * views of an old one.
 */
public static String  _globals() throws Exception{
mostCurrent._checkboxinteraction = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._labeltxtnumber = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._edittextnumber = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._labeldirection = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerdirection = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._labelspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerspeed = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._btnexit = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
_height = 0;
mostCurrent._labelstar = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerstar = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._checkboxitem = new anywheresoftware.b4a.objects.CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._labelrotatespeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerrotatespeed = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._labelvolume = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._volumebar = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._labelfog = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerfog = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._startapp = new com.meslibs.messtartapp.startapp();
mostCurrent._labelanim = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinneranim = new anywheresoftware.b4a.objects.SpinnerWrapper();
return "";
}
/**
 * Creates the static ad object that all instances share; _activity_create initialises it with
 * processBA.
 */
public static String  _process_globals() throws Exception{
_airpushads = new com.meslibs.mesairpushv5.MESAirpushV5();
return "";
}
/**
 * Saves the selected index as text with BA.NumberToString, the form _activity_create parses back,
 * clears _xyinit on the service and calls getanimspeed there. For example, choosing Fast stores 3
 * in etnanimsspeed.txt.
 */
public static String  _spinneranim_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnanimsspeed.txt",BA.NumberToString(mostCurrent._spinneranim.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getanimspeed");
return "";
}
/**
 * Choosing Set direction as down stores 3 in etndirection.txt before getdirection runs.
 */
public static String  _spinnerdirection_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etndirection.txt",BA.NumberToString(mostCurrent._spinnerdirection.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getdirection");
return "";
}
/**
 * Saves the fog index to etnfogspeed.txt, which _activity_create restores, and calls getfogspeed.
 */
public static String  _spinnerfog_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnfogspeed.txt",BA.NumberToString(mostCurrent._spinnerfog.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getfogspeed");
return "";
}
/**
 * Writes starrotatespeed.txt, a name without the etn prefix; _activity_create does not restore
 * this spinner.
 */
public static String  _spinnerrotatespeed_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"starrotatespeed.txt",BA.NumberToString(mostCurrent._spinnerrotatespeed.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getrotatespeed");
return "";
}
/**
 * Choosing Grandma stores 0 in etnmovingspeed.txt before getspeed runs.
 */
public static String  _spinnerspeed_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnmovingspeed.txt",BA.NumberToString(mostCurrent._spinnerspeed.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getspeed");
return "";
}
/**
 * Stores its index in etnpattern.txt and calls getpattern; this spinner is not restored in
 * _activity_create.
 */
public static String  _spinnerstar_itemclick(int _position,Object _value) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnpattern.txt",BA.NumberToString(mostCurrent._spinnerstar.getSelectedIndex()));
mostCurrent._wallpaperservice._xyinit = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSub(mostCurrent.activityBA,(Object)(mostCurrent._wallpaperservice.getObject()),"getpattern");
return "";
}
/**
 * Saves the bar value and sets the service player's left and right volume to that value divided by
 * 100, so 40 becomes 0.4f on both channels. It runs on every change, so each step of a drag writes
 * the file again.
 */
public static String  _volumebar_valuechanged(int _value,boolean _userchanged) throws Exception{
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"etnvolume.txt",BA.NumberToString(mostCurrent._volumebar.getValue()));
mostCurrent._wallpaperservice._mp.SetVolume((float) ((mostCurrent._volumebar.getValue()/(double)100)),(float) ((mostCurrent._volumebar.getValue()/(double)100)));
return "";
}
}
