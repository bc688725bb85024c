/*
 * Runs one game screen as an Android activity: the B4A runtime lifecycle code at the top forwards
 * Android callbacks to the static B4A subs further down. onCreate builds the layout and polls with
 * WaitForLayout until the view has a size. afterFirstLayout then runs _process_globals and
 * _globals, raises activity_create (_animallist, _views, the ad setup, _creatgame) and then
 * activity_resume. The draggable object _dg, the six target panels and the shadow panel share the
 * static game state (_picnumber, _bgsea, _finishgame, _changepage and the size arrays). The
 * resumable subs then drive consent, the exit dialog and the replay dialog as state machines that
 * pause on WaitFor and continue when the awaited event arrives.
 */
package ir.dravario.animalsoundEN;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class sea extends Activity implements B4AActivity{
	/**
	 * The live instance that every static sub reaches views through. onCreate and onResume set it,
	 * and onPause clears it unless dontPause is set, so it is null while the activity is paused.
	 */
	public static sea mostCurrent;
	/**
	 * Static, so onCreate resets it to false and each new instance waits again for its own first
	 * layout before any B4A code runs.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised; it is passed to
	 * that event as the firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and reused by later instances; it outlives any
	 * single activity.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Set in onPause when the activity is not finishing; a later onCreate finishes that instance
     * if it is still alive and is not the new one.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process as paused.
     */
    public static boolean dontPause;
/**
 * When true, _creatgame removes all views and rebuilds the scene through _views before placing the
 * next animal, then clears the flag.
 */
public static boolean _changepage = false;
/**
 * While false, _creatgame shows the current animal picture on the draggable shadow panel.
 */
public static boolean _finishgame = false;
/**
 * Index shared by _slist, _panelmain and the four size arrays; _process_globals, _exitpanel and
 * the replay path all set it to 43, the first target slot.
 */
public static int _picnumber = 0;
/**
 * Maps the six placed targets to panel indices: entries 0 to 5 hold 43, 44, 46, 47, 48 and 49.
 */
public static int[] _animalnumber = null;
public static String _sound = "";
/**
 * Four 50-entry arrays indexed by _picnumber; _creatgame stores the panel sizes there and
 * _activity_resume reads them back to re-initialize _dg.
 */
public static int[] _heightzoom = null;
public static int[] _widthzoom = null;
public static int[] _heightnormal = null;
public static int[] _widthnormal = null;
/**
 * Sound names indexed like _picnumber; _creatgame copies the entry for the current animal into
 * _sound.
 */
public static String[] _slist = null;
/**
 * Number appended to the background asset name, so the value 1 loads Bg_sea1.png.
 */
public static int _bgsea = 0;

/**
 * Given its value in _globals and passed to _fetchopenad in _loadadmobads.
 */
public static String _appopenadunit = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Created anew in _globals and initialized again by both _creatgame and _activity_resume, each
 * time with the current panel, sound and sizes.
 */
public ir.dravario.animalsoundEN.draggablesea _dg = null;
/**
 * Holds 50 panel wrappers, but _views adds only the six indexed by _animalnumber to the activity.
 */
public anywheresoftware.b4a.objects.PanelWrapper[] _panelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _shadowpanel111 = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _shadowpanelimg = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbadkonak = null;
public ir.dravario.animalsoundEN.badkonakclass _badkonak = null;
public ir.dravario.animalsoundEN.adshelper _ads = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public ir.dravario.animalsoundEN.main _main = null;
public ir.dravario.animalsoundEN.firstpage _firstpage = null;
public ir.dravario.animalsoundEN.common _common = null;
public ir.dravario.animalsoundEN.soundplay _soundplay = null;
public ir.dravario.animalsoundEN.aboutus _aboutus = null;
public ir.dravario.animalsoundEN.farm _farm = null;
public ir.dravario.animalsoundEN.jungle _jungle = null;
public ir.dravario.animalsoundEN.http _http = null;
public ir.dravario.animalsoundEN.starter _starter = null;
public ir.dravario.animalsoundEN.httputils2service _httputils2service = null;

/**
 * Posted by onResume. It raises activity_resume only if the instance that queued it is still
 * mostCurrent when it runs. The weak reference leaves that instance free to be collected while the
 * message waits in the queue.
 */
private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            sea mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (sea) Resume **");
		    if (mc == mostCurrent)
                processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        // Set first so that WaitForLayout and afterFirstLayout can tell whether this instance is
        // still the current one.
        mostCurrent = this;
		// Only the first creation in the process builds processBA, loads the sub table and records
		// the display density; later creations instead finish a surviving previous instance.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.sea");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (sea).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout raises the first resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Android requires window features to be requested before setContentView, so this has to
		// come before the layout is set.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		
        // Drops the link to the previous activity's BA; afterFirstLayout registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // Only a true result from the starter helper posts the first layout poll here, 5 ms later.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Reposts itself every 5 ms while the layout width is still 0. Once a size exists, for example
	 * 1080 wide, it fixes the measured width and height into the layout params, sets the flag and
	 * continues creation. It stops silently if the flag is already set or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Completes creation once sizes are known. It builds the activity BA, registers it weakly,
	 * resets the shared view id counter and wraps the activity. It then runs process globals,
	 * activity globals and activity_create, in that order, and raises resume directly. The direct
	 * resume is needed because onResume skipped the ResumeMessage while activityBA was still null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the layout wait; in that case nothing
        // is built.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.sea");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell runtime mode the SHELL and CREATE events are raised first and the activity
        // wrapper is reinitialized for the shell.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "ir.dravario.animalsoundEN.sea", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (sea) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// activity_create can finish or replace the activity, so mostCurrent is checked again
		// before resuming.
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (sea) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // The options menu is rebuilt through reflection so that items added during
        // activity_create appear; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged for the action bar are shown there if there is room; the
                    // reflective call is used on API 11 and above.
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // An item whose event name is "Help" raises help_click when tapped.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    // The hook runs before the method returns; the method returns true whatever the hook does, so
    // the menu is always shown.
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The sub lookup is repeated on each focus change, and the event is raised only when the
       // sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Used as the event target class when _loadadmobads registers the rewarded and open ads.
     */
    public static Class<?> getObject() {
		return sea.class;
	}
	/**
	 * Cached on the first key event so that the sub table is searched only once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or true result from the sub counts as handled.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			// The handler declined the back key, so close the activity.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replacing the stored intent makes later getIntent calls return the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (sea) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (sea) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Clears the reference whichever instance is being destroyed.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // The result goes to processBA first; the hook then receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        // Raises the globals event, which runs _globals and recreates the per-activity objects.
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    for (int i = 0;i < permissions.length;i++) {
        // Each permission is reported as a name and a granted flag. The loop assumes both arrays
        // have the same length.
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        // One event is raised per permission, so a request for two permissions produces two
        // activity_permissionresult events.
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

/**
 * Calls initializeProcessGlobals on the package's main class by reflection; any failure is
 * rethrown unchecked, which aborts the activity creation.
 */
public static void initializeProcessGlobals() {
    
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Fills the sound table, builds the scene and then starts the ad setup. _admob runs whenever
 * _addisplay is 1, 2, 3 or 4, whatever the _marketrelease and _countryiran tests inside give, and
 * no ad setup runs for any other value. The first animal is placed last by _creatgame.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_animallist();
_views();
anywheresoftware.b4a.keywords.Common.LogImpl("415335429","advertisment is    :"+BA.NumberToString(mostCurrent._main._addisplay),0);
if (mostCurrent._main._addisplay==1) { 
_admob();
 }else if(mostCurrent._main._addisplay==2) { 
_admob();
 }else if(mostCurrent._main._addisplay==3) { 
_admob();
 }else if(mostCurrent._main._addisplay==4) { 
if (mostCurrent._main._marketrelease.equals("Google")) { 
if (mostCurrent._main._countryiran==1) { 
_admob();
 }else {
_admob();
 };
 }else {
_admob();
 };
 };
_creatgame();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// The back key opens the exit dialog instead of closing the activity. Returning True marks the key
// as handled; other keys get False and keep their default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitpanel();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Stops the timer of _dg while paused; an exception, for example from a timer that was never set
 * up, is stored as the last exception and logged instead of propagating.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
try {
mostCurrent._dg._timerpause.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
anywheresoftware.b4a.keywords.Common.LogImpl("415728644",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Re-initializes _dg with the sizes _creatgame recorded for the current _picnumber, so it depends
// on _creatgame having run earlier in the process.
mostCurrent._dg._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._shadowpanel111.getObject()))),mostCurrent._panelmain[_picnumber],mostCurrent._shadowpanel111,_sound,_widthnormal[_picnumber],_heightnormal[_picnumber],_widthzoom[_picnumber],_heightzoom[_picnumber]);
return "";
}
/**
 * The ads helper is initialized before the consent flow, because that flow queries it for the
 * consent status.
 */
public static String  _admob() throws Exception{
mostCurrent._ads._initialize(processBA);
_checkconsentandaddads();
return "";
}
/**
 * Index matches _picnumber, so 43 gives SoundTurtle and 48 gives sounddolphin; slot 49, which is
 * also a placed target, holds an empty name.
 */
public static String  _animallist() throws Exception{
mostCurrent._slist[(int) (0)] = "SoundGav";
mostCurrent._slist[(int) (1)] = "soundgousfand";
mostCurrent._slist[(int) (2)] = "SoundGoorbaghe";
mostCurrent._slist[(int) (3)] = "SoundGorbe";
mostCurrent._slist[(int) (4)] = "SoundSag";
mostCurrent._slist[(int) (5)] = "soundrooster";
mostCurrent._slist[(int) (6)] = "soundchicken";
mostCurrent._slist[(int) (7)] = "SoundMorgh";
mostCurrent._slist[(int) (8)] = "Soundduck";
mostCurrent._slist[(int) (9)] = "SoundBooz";
mostCurrent._slist[(int) (10)] = "Soundturkey";
mostCurrent._slist[(int) (11)] = "Sounddunkey";
mostCurrent._slist[(int) (12)] = "SoundAsb";
mostCurrent._slist[(int) (13)] = "SoundZebra";
mostCurrent._slist[(int) (14)] = "Soundkhok";
mostCurrent._slist[(int) (15)] = "SoundMouse";
mostCurrent._slist[(int) (16)] = "soundkharghosh";
mostCurrent._slist[(int) (17)] = "SoundSquirrel";
mostCurrent._slist[(int) (18)] = "soundmonkey";
mostCurrent._slist[(int) (19)] = "soundfeel";
mostCurrent._slist[(int) (20)] = "SoundGiraffe";
mostCurrent._slist[(int) (21)] = "soundbolbol";
mostCurrent._slist[(int) (22)] = "SoundPigeon";
mostCurrent._slist[(int) (23)] = "soundcrow";
mostCurrent._slist[(int) (24)] = "soundjoghd";
mostCurrent._slist[(int) (25)] = "SoundParrot";
mostCurrent._slist[(int) (26)] = "SoundBat";
mostCurrent._slist[(int) (27)] = "soundpashe";
mostCurrent._slist[(int) (28)] = "SoundBee";
mostCurrent._slist[(int) (29)] = "soundshir";
mostCurrent._slist[(int) (30)] = "soundwolf";
mostCurrent._slist[(int) (31)] = "SoundFox";
mostCurrent._slist[(int) (32)] = "SoundTiger";
mostCurrent._slist[(int) (33)] = "SoundBear";
mostCurrent._slist[(int) (34)] = "SoundPanda";
mostCurrent._slist[(int) (35)] = "SoundKoala";
mostCurrent._slist[(int) (36)] = "SoundDeer";
mostCurrent._slist[(int) (37)] = "SoundPeacock";
mostCurrent._slist[(int) (38)] = "SoundRhino";
mostCurrent._slist[(int) (39)] = "SoundHippo";
mostCurrent._slist[(int) (40)] = "SoundKangaroo";
mostCurrent._slist[(int) (41)] = "SoundCamel";
mostCurrent._slist[(int) (42)] = "SoundSnake";
mostCurrent._slist[(int) (43)] = "SoundTurtle";
mostCurrent._slist[(int) (44)] = "SoundPenguin";
mostCurrent._slist[(int) (45)] = "SoundCrocodile";
mostCurrent._slist[(int) (46)] = "SoundSeal";
mostCurrent._slist[(int) (47)] = "SoundWhale";
mostCurrent._slist[(int) (48)] = "sounddolphin";
mostCurrent._slist[(int) (49)] = "";
return "";
}
public static String  _badkonakgo() throws Exception{
// Replaces the whole scene with one full-screen panel (0 to 100 percent on both axes) and hands
// that panel to _badkonak along with "Sea".
mostCurrent._activity.RemoveAllViews();
mostCurrent._panelbadkonak.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelbadkonak.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._badkonak._initialize(mostCurrent.activityBA,mostCurrent._panelbadkonak,"Sea");
return "";
}
public static String  _bannerad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416187393","BannerAd_AdClosed",0);
return "";
}
public static String  _bannerad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416252929","BannerAd_AdOpened",0);
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416121857","BannerAd_FailedToReceiveAd ErrorCode="+_errorcode,0);
// Every failed load triggers another load of the banner, provided it was initialized.
if (mostCurrent._bannerad.IsInitialized()) { 
mostCurrent._bannerad.LoadAd();
 };
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416056321","BannerAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _banneradfixedsize_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416449537","BannerAdFixedSize_AdClosed",0);
return "";
}
public static String  _banneradfixedsize_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416515073","BannerAdFixedSize_AdOpened",0);
return "";
}
public static String  _banneradfixedsize_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416384001","BannerAdFixedSize_FailedToReceiveAd ErrorCode="+_errorcode,0);
return "";
}
public static String  _banneradfixedsize_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416318465","BannerAdFixedSize_ReceiveAd",0);
return "";
}
public static void  _checkconsentandaddads() throws Exception{
// The sub is started with a null parent; parent.mostCurrent inside it still works because
// mostCurrent is static and Java resolves static access without the instance.
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
// Initializes the ads SDK, asks for consent when needed, then loads the ads.
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(ir.dravario.animalsoundEN.sea parent) {
this.parent = parent;
}
ir.dravario.animalsoundEN.sea parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each WaitFor saves the next state and returns; the runtime calls resume again with the event
    // values in result. The path runs 0 (wait for mobileads_ready), 8, 1, 3 when the status is
    // UNKNOWN (wait for the consent info), 4, 6 when consent is REQUIRED and a form exists (wait
    // for the form), and finally 7. Every path ends in 7, so the ads load whatever the consent
    // outcome.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", processBA, this, (Object)(_m.Initialize(processBA)));
this.state = 8;
return;
case 8:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("415925252","After MobileAds_Ready",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
if (true) break;

case 1:
this.state = 4;
if (parent.mostCurrent._ads._getconsentstatus().equals("UNKNOWN")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._ads._requestconsentinformation(anywheresoftware.b4a.keywords.Common.False)));
this.state = 9;
return;
case 9:
this.state = 4;
_success = (Boolean) result[0];
 if (true) break;

case 4:
this.state = 7;
if (parent.mostCurrent._ads._getconsentstatus().equals("REQUIRED")==anywheresoftware.b4a.keywords.Common.True && parent.mostCurrent._ads._getconsentformavailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", processBA, this, (Object)(parent.mostCurrent._ads._showconsentform()));
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
 if (true) break;

case 7:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("415925266","Consent: "+parent.mostCurrent._ads._getconsentstatus(),0);
_loadadmobads();
 
            }
        }
    }
}
/**
 * Empty subs named after the awaited events; the values those events carry reach the waiting
 * resumable sub through its result array.
 */
public static void  _mobileads_ready() throws Exception{
}
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Sets the background, for example Bg_sea1.png when _bgsea is 1, and rebuilds the scene first if
 * _changepage is set. The target panel gets "animal0" plus the number, so 43 loads animal043.png.
 * The shadow panel goes at 78 percent x, 16 percent y, 15 percent of the width square, and shows
 * animal43.png while the game is not finished. After the animations it records the sizes and
 * initializes _dg.
 */
public static String  _creatgame() throws Exception{
mostCurrent._activity.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Bg_sea"+BA.NumberToString(_bgsea)+".png").getObject());
anywheresoftware.b4a.keywords.Common.LogImpl("415466498","bgSea  "+BA.NumberToString(_bgsea),0);
anywheresoftware.b4a.keywords.Common.LogImpl("415466499","finishgame "+BA.ObjectToString(_finishgame),0);
anywheresoftware.b4a.keywords.Common.LogImpl("415466500","PicNumber  "+BA.NumberToString(_picnumber),0);
if (_changepage==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._activity.RemoveAllViews();
_views();
_changepage = anywheresoftware.b4a.keywords.Common.False;
 };
mostCurrent._panelmain[_picnumber].SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal0"+BA.NumberToString(_picnumber)+".png").getObject());
mostCurrent._shadowpanel111.Initialize(mostCurrent.activityBA,"ShadowPanel111");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._shadowpanel111.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (78),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (16),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
if (_finishgame==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._shadowpanel111.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal"+BA.NumberToString(_picnumber)+".png").getObject());
 };
mostCurrent._common._playanimation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._shadowpanelimg.getObject()))),"scale5",(int) (1000));
mostCurrent._common._playanimation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._shadowpanel111.getObject()))),"scale6",(int) (2000));
// _sound is static, so this assignment through mostCurrent sets the same value _activity_resume
// later passes to _dg.
mostCurrent._sound = mostCurrent._slist[_picnumber];
// The normal size comes from the shadow panel and the zoom size from the target panel, both stored
// under the current _picnumber for _activity_resume.
_widthnormal[_picnumber] = mostCurrent._shadowpanel111.getWidth();
_heightnormal[_picnumber] = mostCurrent._shadowpanel111.getHeight();
_widthzoom[_picnumber] = mostCurrent._panelmain[_picnumber].getWidth();
_heightzoom[_picnumber] = mostCurrent._panelmain[_picnumber].getHeight();
mostCurrent._dg._initialize(mostCurrent.activityBA,mostCurrent._activity,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._shadowpanel111.getObject()))),mostCurrent._panelmain[_picnumber],mostCurrent._shadowpanel111,_sound,_widthnormal[_picnumber],_heightnormal[_picnumber],_widthzoom[_picnumber],_heightzoom[_picnumber]);
return "";
}
public static void  _exitpanel() throws Exception{
// Started with a null parent, which works for the same reason as in _checkconsentandaddads: every
// parent field used here is static.
ResumableSub_Exitpanel rsub = new ResumableSub_Exitpanel(null);
rsub.resume(processBA, null);
}
// Asks whether to leave; on yes stops the balloon timer, resets the scene, may show a rewarded ad and closes.
public static class ResumableSub_Exitpanel extends BA.ResumableSub {
public ResumableSub_Exitpanel(ir.dravario.animalsoundEN.sea parent) {
this.parent = parent;
}
ir.dravario.animalsoundEN.sea parent;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // The dialog text is picked by the _marketrelease and _countryiran tests, and then state 12
    // waits for msgbox_result. On POSITIVE it stops the _badkonak timer in a guarded block, resets
    // the game state and may show a rewarded video. It then finishes the activity. CANCEL and
    // NEGATIVE are only logged.
    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
if (parent.mostCurrent._main._marketrelease.equals("Google")) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._main._countryiran==1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f \u061f  "),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),"\u0628\u0644\u0647","\u0646\u0647","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to Exit?"),BA.ObjectToCharSequence("Exit"),"Close","Cancle","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f \u061f  "),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),"\u0628\u0644\u0647","\u0646\u0647","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 47;
return;
case 47:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 40;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 25;
// While catchState is 24, an exception from the timer calls is caught by the loop, logged in state
// 24 and followed by state 25, so the reset and closing still happen.
this.catchState = 24;
this.state = 18;
if (true) break;

case 18:
this.state = 19;
this.catchState = 24;
if (true) break;

case 19:
this.state = 22;
if (parent.mostCurrent._badkonak._timerbadkonak.IsInitialized()) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
parent.mostCurrent._badkonak._timerbadkonak.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("423199762",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
parent._finishgame = anywheresoftware.b4a.keywords.Common.False;
// 43 is _animalnumber[0], so the next entry to this screen starts again from the first target on
// background 1.
parent._picnumber = (int) (43);
parent._bgsea = (int) (1);
if (true) break;

case 26:
this.state = 39;
// The rewarded video is considered only when _countryiran is 1 or the game has been opened more
// than once, and then only when _addisplay is 3. With _countryiran 0 and _totalopengame 1, the
// activity simply closes.
if (parent.mostCurrent._main._countryiran==1 || parent.mostCurrent._main._totalopengame>1) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
if (true) break;

case 29:
this.state = 38;
if (parent.mostCurrent._main._addisplay==3) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
if (true) break;

case 32:
this.state = 37;
if (parent.mostCurrent._ads._isavailablerewardedvideoad()) { 
this.state = 34;
}else {
this.state = 36;
}if (true) break;

case 34:
this.state = 37;
parent.mostCurrent._ads._showrewardedvideoad();
 if (true) break;

case 36:
this.state = 37;
anywheresoftware.b4a.keywords.Common.LogImpl("423199772","\u062a\u0628\u0644\u06cc\u063a \u0648\u06cc\u062f\u0626\u0648\u06cc\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 if (true) break;

case 37:
this.state = 38;
 if (true) break;

case 38:
this.state = 39;
 if (true) break;

case 39:
this.state = 40;
parent.mostCurrent._activity.Finish();
 if (true) break;

case 40:
this.state = 43;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 42;
}if (true) break;

case 42:
this.state = 43;
anywheresoftware.b4a.keywords.Common.LogImpl("423199779","CANCEL",0);
 if (true) break;

case 43:
this.state = 46;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 45;
}if (true) break;

case 45:
this.state = 46;
anywheresoftware.b4a.keywords.Common.LogImpl("423199782","NEGATIVE",0);
 if (true) break;

case 46:
this.state = -1;
 if (true) break;

            }
        }
        catch (Exception e) {
            // A catchState of 0 means the failure happened outside the guarded block, so it is
            // rethrown rather than resumed.
            if (catchState == 0)
                throw e;
            state = catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static void  _msgbox_result(int _result) throws Exception{
}
public static void  _finish() throws Exception{
// Started with a null parent like the other resumable subs; only static fields are read through
// it.
ResumableSub_Finish rsub = new ResumableSub_Finish(null);
rsub.resume(processBA, null);
}
// Asks whether to play again; restarts the scene on yes and closes the activity on cancel.
public static class ResumableSub_Finish extends BA.ResumableSub {
public ResumableSub_Finish(ir.dravario.animalsoundEN.sea parent) {
this.parent = parent;
}
ir.dravario.animalsoundEN.sea parent;
int _result = 0;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Chooses the dialog text in the same way as the exit dialog, then waits for msgbox_result.
    // POSITIVE restarts the scene, CANCEL resets the state and closes the activity, and NEGATIVE
    // does nothing.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
if (true) break;

case 1:
this.state = 12;
if (parent.mostCurrent._main._marketrelease.equals("Google")) { 
this.state = 3;
}else {
this.state = 11;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 9;
if (parent.mostCurrent._main._countryiran==1) { 
this.state = 6;
}else {
this.state = 8;
}if (true) break;

case 6:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f \u061f  "),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),"\u0628\u0644\u0647","\u062e\u0631\u0648\u062c","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
 if (true) break;

case 8:
this.state = 9;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like play again?"),BA.ObjectToCharSequence("Exit"),"Yes","No","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
 if (true) break;

case 9:
this.state = 12;
 if (true) break;

case 11:
this.state = 12;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f \u061f  "),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),"\u0628\u0644\u0647","\u062e\u0631\u0648\u062c","",(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.Null))),processBA,true);
 if (true) break;

case 12:
this.state = 13;
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 23;
return;
case 23:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 16;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._finishgame = anywheresoftware.b4a.keywords.Common.False;
parent._changepage = anywheresoftware.b4a.keywords.Common.True;
parent._bgsea = (int) (1);
// _animalnumber[0] is 43, and _changepage makes _creatgame remove every view and rebuild the six
// targets before placing that animal.
parent._picnumber = parent._animalnumber[(int) (0)];
_creatgame();
 if (true) break;

case 16:
this.state = 19;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
// Mirrors the exit reset (finish flag false, animal 43, background 1) so that the next entry
// starts fresh, then closes the activity.
parent.mostCurrent._activity.RemoveAllViews();
parent._finishgame = anywheresoftware.b4a.keywords.Common.False;
parent._picnumber = (int) (43);
parent._bgsea = (int) (1);
parent.mostCurrent._activity.Finish();
 if (true) break;

case 19:
this.state = 22;
if (_result==anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) { 
this.state = 21;
}if (true) break;

case 21:
this.state = 22;
 if (true) break;

case 22:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Runs for each new activity instance, from initializeGlobals. It recreates the helper objects and
 * the 50-slot sound and panel arrays, with every sound name set to "". It also reallocates
 * _animalnumber, whose values _views fills in during activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._dg = new ir.dravario.animalsoundEN.draggablesea();
mostCurrent._slist = new String[(int) (50)];
java.util.Arrays.fill(mostCurrent._slist,"");
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper[(int) (50)];
{
int d0 = mostCurrent._panelmain.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._panelmain[i0] = new anywheresoftware.b4a.objects.PanelWrapper();
}
}
;
mostCurrent._shadowpanel111 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._shadowpanelimg = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._sound = "";
_animalnumber = new int[(int) (50)];
mostCurrent._panelbadkonak = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._badkonak = new ir.dravario.animalsoundEN.badkonakclass();
mostCurrent._ads = new ir.dravario.animalsoundEN.adshelper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
mostCurrent._appopenadunit = "ca-app-pub-3940256099942544/3419835294";
return "";
}
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416711681","Closed",0);
return "";
}
public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416777217","Opened",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416646145","FailedToReceive IAd: "+_errorcode,0);
// A failed interstitial load is retried only if the ad object was initialized.
if (mostCurrent._iad.IsInitialized()) { 
mostCurrent._iad.LoadAd(mostCurrent.activityBA);};
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416580609","IAd received. Now wait for the right moment to show the ad.",anywheresoftware.b4a.keywords.Common.Colors.Red);
// A ready interstitial is shown only when _countryiran is 1 or _totalopengame is above 2; for
// example, with 0 and 2 it stays loaded but hidden.
if (mostCurrent._iad.getReady()) { 
if (mostCurrent._main._countryiran==1 || mostCurrent._main._totalopengame>2) { 
mostCurrent._iad.Show(mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Places an adaptive banner on the bottom edge using the width and height from _getadaptiveadsize.
 * With a 100 percent height of 1920 and a banner height of 150, its top is at 1770. It then loads
 * the interstitial and asks the helper to fetch the rewarded and open ads, with this class as the
 * event target and the RewardAd and OpenAd prefixes.
 */
public static String  _loadadmobads() throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;

_m = new anywheresoftware.b4a.objects.collections.Map();
_m = mostCurrent._ads._getadaptiveadsize();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","ca-app-pub-0000000000000000/1111111111",_m.Get("native"));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-BA.ObjectToNumber(_m.Get("height"))),(int) (BA.ObjectToNumber(_m.Get("width"))),(int) (BA.ObjectToNumber(_m.Get("height"))));
mostCurrent._bannerad.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","ca-app-pub-0000000000000000/2222222222");
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
mostCurrent._ads._fetchrewardedvideoad("ca-app-pub-0000000000000000/3333333333",getObject(),"RewardAd");
mostCurrent._ads._fetchopenad(_appopenadunit,getObject(),"OpenAd");
return "";
}
public static String  _openad_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _openad_receivead() throws Exception{
return "";
}
/**
 * Runs once per process, through initializeProcessGlobals. It starts the game at animal 43 on
 * background 1 and allocates the four 50-slot size arrays that _creatgame fills.
 */
public static String  _process_globals() throws Exception{
_picnumber = (int) (43);
_widthzoom = new int[(int) (50)];
_heightzoom = new int[(int) (50)];
_heightnormal = new int[(int) (50)];
_widthnormal = new int[(int) (50)];
_bgsea = (int) (1);
_changepage = anywheresoftware.b4a.keywords.Common.False;
_animalnumber = new int[(int) (50)];
_finishgame = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _rewardad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("417039361","RewardAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("416973825","RewardAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
/**
 * The reward object is wrapped in JavaObject so that getAmount and getType can be called by
 * reflection; the reward is only logged.
 */
public static String  _rewardad_rewarded(Object _rewarditem) throws Exception{
JavaObject _ri = null;
int _amount = 0;
String _type = "";

anywheresoftware.b4a.keywords.Common.LogImpl("417104897","RewardAd_Rewarded",anywheresoftware.b4a.keywords.Common.Colors.Green);
_ri = new JavaObject();
_ri = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ri, _rewarditem);
_amount = (int) (BA.ObjectToNumber(_ri.RunMethod("getAmount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_type = BA.ObjectToString(_ri.RunMethod("getType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("417104901","Rewarded: "+BA.NumberToString(_amount)+" -> "+_type,0);
return "";
}
public static String  _rewardedinterstitialad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("417235969","RewardedInterstitialAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardedinterstitialad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("417170433","RewardInterstitialAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
/**
 * Same handling as _rewardad_rewarded, for the rewarded interstitial event: the amount and type
 * are read by reflection and logged.
 */
public static String  _rewardedinterstitialad_rewarded(Object _rewarditem) throws Exception{
JavaObject _ri = null;
int _amount = 0;
String _type = "";

anywheresoftware.b4a.keywords.Common.LogImpl("417301505","RewardedInterstitialAd_Rewarded",anywheresoftware.b4a.keywords.Common.Colors.Green);
_ri = new JavaObject();
_ri = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(_ri, _rewarditem);
_amount = (int) (BA.ObjectToNumber(_ri.RunMethod("getAmount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_type = BA.ObjectToString(_ri.RunMethod("getType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("417301509","Rewarded: "+BA.NumberToString(_amount)+" -> "+_type,0);
return "";
}
/**
 * Sets up the shadow image, initializes all 50 panels with the PanelMain event prefix and fills
 * _animalnumber. It adds only the six listed panels plus the shadow image to the activity.
 * Positions are screen percentages: panel 43 sits at 65 percent x, 74 percent y, and is 30 percent
 * of the width on each side.
 */
public static String  _views() throws Exception{
int _i = 0;
mostCurrent._shadowpanelimg.Initialize(mostCurrent.activityBA,"shadowpanelimg");
mostCurrent._shadowpanelimg.SetBackgroundImageNew(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"shadow-panel.png").getObject());
mostCurrent._shadowpanelimg.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
{
final int step3 = 1;
final int limit3 = (int) (49);
// The loop runs from 0 to 49 inclusive, so all 50 wrappers are initialized, including the 44 that
// are never added to the view.
for (_i = (int) (0) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
mostCurrent._panelmain[_i].Initialize(mostCurrent.activityBA,"PanelMain");
 }
};
_animalnumber[(int) (0)] = (int) (43);
_animalnumber[(int) (1)] = (int) (44);
_animalnumber[(int) (2)] = (int) (46);
_animalnumber[(int) (3)] = (int) (47);
_animalnumber[(int) (4)] = (int) (48);
_animalnumber[(int) (5)] = (int) (49);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain[_animalnumber[(int) (0)]].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (74),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain[_animalnumber[(int) (1)]].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (40),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain[_animalnumber[(int) (2)]].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (65),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain[_animalnumber[(int) (3)]].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain[_animalnumber[(int) (4)]].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA));
// This target's height uses a percentage of the screen height, while the other five heights use a
// percentage of the width.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain[_animalnumber[(int) (5)]].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (40),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA));
// The shadow image is added last, so it is drawn above the six target panels.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._shadowpanelimg.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (75),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (15),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
}
