/*
 * Hosts the app's start screen on the Android activity lifecycle, turning each lifecycle callback
 * into a named event raised through the shared processBA and the per-instance activityBA. onCreate
 * builds a BALayout and polls until it has a size. afterFirstLayout then initializes process and
 * instance globals and raises activity_create and activity_resume, which load saved settings, lay
 * out a two-column grid of six image buttons with six caption images, and start ads. Ad setup runs
 * as a resumable state machine that waits for ad initialization and consent before loading banner,
 * interstitial, rewarded and open ads. The back key starts another resumable flow that offers
 * exit, cancel or rating in a store, and settings persist in settings.dat at fixed offsets between
 * launches.
 */
package ir.dravario.animalsoundEN;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.randomaccessfile.RandomAccessFile;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * B4AActivity lets the runtime add menu items and reach this activity; most state is static so the
 * static handlers can reach the live instance through mostCurrent.
 */
public class main extends Activity implements B4AActivity{
	/**
	 * The instance that is currently active; set on create and resume, cleared on pause unless
	 * dontPause is set, and checked by deferred runnables so they do nothing for a stale instance.
	 */
	public static main mostCurrent;
	/**
	 * True once WaitForLayout has seen a laid-out view for the current instance; reset in each
	 * onCreate so a new instance waits again.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create is raised in this process, which passes it as the
	 * first-run flag; nothing sets it back to true.
	 */
	static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals so the process-wide defaults are set at most once per
     * process, even across recreated activities.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created in the first onCreate of the process and kept across activity instances; events and
	 * hooks are raised through it.
	 */
	public static BA processBA;
    /**
     * Per-instance context tied to layout, created only after the first layout pass, so it is
     * still null in onResume while the first creation waits for layout.
     */
    BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to a paused, not-finishing instance, so a newly created one can finish it
     * without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent set and the activity
     * not marked as paused.
     */
    public static boolean dontPause;
    /**
     * Cached result of the activity_keypress lookup; null means not yet checked, so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

	@Override
	 public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			Object[] o;
			// Each permission is reported as its own event with a granted flag.
			if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
				o = new Object[] {permissions[i], true};
			else
				o = new Object[] {permissions[i], false};
	        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
			
		}
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Store this build targets; "Google" picks the English exit dialog and is matched again to choose
 * the rating link.
 */
public static String _marketrelease = "";
/**
 * Ad mode read from settings; values 1 to 4 start ads in activity_create, any other value skips
 * them.
 */
public static int _addisplay = 0;
/**
 * Launch counter, incremented on each activity_create and saved; it gates the rewarded ad on exit.
 */
public static int _totalopengame = 0;
public static String _country = "";
/**
 * Set to 1 once the device is judged to be in Iran; saved, so later launches skip the operator
 * check.
 */
public static int _countryiran = 0;
/**
 * Reused by _load_settings and _savesettings; each opens and closes it within the call.
 */
public RandomAccessFile _file_settings = null;
public static B4XViewWrapper.XUI _xui = null;
/**
 * Event-name prefixes indexed 1 to 12: entries 1 to 6 for the buttons and 7 to 12 for the
 * captions; index 0 stays empty.
 */
public static String[] _slist = null;
/**
 * Ten percent of the activity width in pixels, set in _globals and used as the left column's x.
 */
public static int _leftmargin = 0;
/**
 * Indexed 1 to 6 to match the image numbers; slot 0 is created but never added to the screen.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _btneducation = null;
public anywheresoftware.b4a.objects.ImageViewWrapper[] _text = null;
public ir.dravario.animalsoundEN.adshelper _ads = null;
public static String _appopenadunit = "";
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
public ir.dravario.animalsoundEN.firstpage _firstpage = null;
public ir.dravario.animalsoundEN.common _common = null;
public ir.dravario.animalsoundEN.soundplay _soundplay = null;
public ir.dravario.animalsoundEN.aboutus _aboutus = null;
public ir.dravario.animalsoundEN.farm _farm = null;
public ir.dravario.animalsoundEN.jungle _jungle = null;
public ir.dravario.animalsoundEN.sea _sea = null;
public ir.dravario.animalsoundEN.http _http = null;
public ir.dravario.animalsoundEN.starter _starter = null;
public ir.dravario.animalsoundEN.httputils2service _httputils2service = null;

/**
 * True if any of the listed activities has a current instance; it only reads mostCurrent fields,
 * so an activity counts from create until its pause clears the field.
 */
public static boolean isAnyActivityVisible() {
    boolean vis = false;
vis = vis | (main.mostCurrent != null);
vis = vis | (firstpage.mostCurrent != null);
vis = vis | (soundplay.mostCurrent != null);
vis = vis | (aboutus.mostCurrent != null);
vis = vis | (farm.mostCurrent != null);
vis = vis | (jungle.mostCurrent != null);
vis = vis | (sea.mostCurrent != null);
return vis;}
public static Class<?> getObject() {
		return main.class;
	}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set first so code reached from the hooks and the startup helper can see this instance.
        mostCurrent = this;
		// The first instance in the process builds processBA and loads the handlers by name; a
		// later instance instead finishes a leftover paused instance so only one stays alive.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.main");
			processBA.loadHtSubs(this.getClass());
	        // Device density is set once per process, so sizes scale the same for every later
	        // instance.
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout clears the flag after
        // activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, otherwise Android throws;
		// with includeTitle false and fullScreen true the window has neither a title bar nor a
		// status bar.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Cleared so nothing reaches the previous instance's context while this one has none yet.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// When the startup helper returns true the layout poll starts here after 5 ms; otherwise
		// the helper holds wl and this method posts nothing.
		WaitForLayout wl = new WaitForLayout();
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the content view has a nonzero width, then copies its size into the
	 * layout params and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Stops if another run already finished the work or the activity was paused, so a
			// leftover poll never builds a second context.
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A zero width means layout has not happened yet, so the poll tries again in 5 ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Copies the measured size into the layout params so the layout keeps that size
			// afterwards.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs once per instance after the first layout: builds activityBA, runs both global
	 * initializers, raises activity_create, then activity_resume, since onResume skipped that
	 * while activityBA was null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the poll waited.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.main");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resets view id numbering before this instance's views are made.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dravario.animalsoundEN.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: process globals first set defaults such as _marketrelease and _addisplay,
        // then _globals uses activityBA for percentage sizes, and only then can activity_create
        // read settings over those defaults.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		// Cleared after the event so a recreated activity later in the same process gets false.
		isFirst = false;
		// activity_create can start another activity or finish this one; if this is no longer
		// current, the resume event is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Called through reflection so the menu is rebuilt after create on devices where the
        // method exists; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	/**
	 * Collects items added during activity_create; onCreateOptionsMenu turns them into real menu
	 * entries later.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a handler for it exists; reflection
            // keeps this working where there is no ActionBar, and a failure is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
		// A hook that returns true takes over the menu entirely.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// With no items the method returns false, so no menu is shown.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items marked for the bar are shown there only if room allows.
                    if (bmi.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// The click event is the item's event name, lowercased, plus _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action bar home item is turned into an event here; other items use their click
    // listeners.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 @Override
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			// The item title is passed as the event sender.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
    	// A hook returning true consumes the key before any handler runs.
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On these versions the back key is handled on a later handler pass and always
			// reported as consumed, so the system never finishes the activity on its own; the
			// handler's answer then decides whether finish is called.
			if (keyCode == KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled now, and the handler's answer decides whether the key is
				// consumed.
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
		/**
		 * A null or true answer consumes the key; a false answer for back finishes the activity,
		 * because the system was already told the key was handled. main's handler returns true for
		 * back, so the exit dialog decides instead.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyCodes.KEYCODE_BACK) {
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
		// Cached like the key-down lookup; with no activity_keyup handler the key goes straight to
		// the default handling.
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true answer consumes the key-up; false passes it to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it instead of the launching one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	 public void onPause() {
		super.onPause();
        // Nothing to report if pause comes before afterFirstLayout built _activity, or for an
        // instance that is no longer current.
        if (_activity == null || this != mostCurrent)
            return;
		// Open message boxes are closed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        // The pause event carries whether the activity is finishing; main's handler ignores that
        // flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause clears mostCurrent, so deferred runnables and static handlers stop
        // touching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but still-living instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropped so a destroyed instance is not finished again by a later onCreate.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	 public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after the rest of
        	// onResume; the message holds the instance weakly.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			main mc = mostCurrent;
			// Skipped if a pause or a newer instance changed mostCurrent before the message ran.
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
            if (mc != mostCurrent)
                return;		    
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwards the result to processBA first, then runs the hook with only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    /**
     * Raises the globals event, which reaches _globals to build the per-instance arrays and ad
     * objects.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
/**
 * Ad startup as a resumable state machine: it waits for ad initialization, asks for consent
 * information when the status is UNKNOWN, shows the consent form when consent is REQUIRED and a
 * form is available, then logs the status and loads all ads. A device whose status starts UNKNOWN
 * and then reads REQUIRED with a form moves through 0, 8, 1, 3, 9, 4, 6, 10, 7; a known status
 * with no form goes 0, 8, 1, 4, 7.
 */
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(ir.dravario.animalsoundEN.main parent) {
this.parent = parent;
}
/**
 * Null as created by _checkconsentandaddads; the steps reach the activity through main.mostCurrent
 * instead.
 */
ir.dravario.animalsoundEN.main parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

// each case is one step; WaitFor suspends the sub until the awaited event resumes it
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Loops over steps until one returns to wait or state becomes -1; each case sets the next
    // state before acting.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
// WaitFor registers this sub for mobileads_ready; the state set after it, 8, is where resume
// continues when that event arrives.
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", main.processBA, this, _m.Initialize(main.processBA));
this.state = 8;
return;
case 1:
this.state = 4;
// Consent information is requested only when the status reads UNKNOWN; otherwise step 4 checks the
// current status directly.
if ((main.mostCurrent._ads._getconsentstatus()).equals("UNKNOWN")) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", main.processBA, this, main.mostCurrent._ads._requestconsentinformation(false));
this.state = 9;
return;

case 4:
this.state = 7;
// The form is shown only when both conditions hold; otherwise ads load with the current status.
if ((main.mostCurrent._ads._getconsentstatus()).equals("REQUIRED") && main.mostCurrent._ads._getconsentformavailable()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", main.processBA, this, main.mostCurrent._ads._showconsentform());
this.state = 10;
return;

case 7:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("48519698","Consent: "+main.mostCurrent._ads._getconsentstatus(),0);
// Ads load whatever the consent answer was; the status is only logged here.
main._loadadmobads();
break;

case 8:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("48519684","After MobileAds_Ready",Colors.Magenta);
break;

case 9:
this.state = 4;
// result[0] is the Boolean that the complete event delivered.
_success = (Boolean) result[0];
break;

case 10:
this.state = 7;
_success = (Boolean) result[0];
break;

default:
break;
}
}
}
}
/**
 * Runs on every creation of the screen: loads settings, bumps the launch count, may detect the
 * country, saves, then builds the grid and starts ads.
 */
public static String  _activity_create(boolean _firstrun) throws Exception{
String _operator = "";
int _i = 0;
mostCurrent._activity.LoadLayout("layout1",mostCurrent.activityBA);
_load_settings();
// Counted before saving, so the stored count includes this launch; a stored 2 becomes 3 on disk.
_totalopengame = (int) (_totalopengame+1);
// _firstrun is true only for the first activity_create in the process, so the http service is
// started once per process.
if (_firstrun==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.StartService(main.processBA,(Object)(http.getObject()));};
// Once saved as 1 the operator check is skipped; otherwise a network operator name equal to one of
// the three listed names marks the device as Iran, and any other name leaves the values unchanged.
if (_countryiran==1) { 
_country = "Iran";
 }else {
_operator = new anywheresoftware.b4a.phone.Phone().GetNetworkOperatorName();
switch (BA.switchObjectToInt(_operator,"IR-MCI","Irancell","RighTel")) {
case 0:
case 1:
case 2:
_country = "Iran";
_countryiran = (int) (1);
 break;
}
 };
// Saved right away so the count and country persist even if the app is closed from this screen.
_savesettings();
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"images.png").getObject()));
// The names double as event prefixes, so btnEducation1 clicks reach _btneducation1_click and text1
// clicks reach _text1_click.
_slist[(int) (1)] = "btnEducation1";
_slist[(int) (2)] = "btnEducation2";
_slist[(int) (3)] = "btnEducation3";
_slist[(int) (4)] = "btnEducation4";
_slist[(int) (5)] = "btnEducation5";
_slist[(int) (6)] = "btnEducation6";
_slist[(int) (7)] = "text1";
_slist[(int) (8)] = "text2";
_slist[(int) (9)] = "text3";
_slist[(int) (10)] = "text4";
_slist[(int) (11)] = "text5";
_slist[(int) (12)] = "text6";
{
final int step37 = 1;
final int limit37 = (int) (6);
// i runs 1 to 6: button i uses name i and icon{i}.png from assets, caption i uses name i+6 and
// text{i}.png; i = 2 pairs btnEducation2 with icon2.png and text2 with text2.png.
for (_i = (int) (1); (step37 > 0 && _i <= limit37) || (step37 < 0 && _i >= limit37); _i = ((int)(0 + _i + step37)) ) {
mostCurrent._btneducation[_i].Initialize(mostCurrent.activityBA,_slist[_i]);
mostCurrent._btneducation[_i].setGravity(Gravity.FILL);
mostCurrent._btneducation[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"icon"+BA.NumberToString(_i)+".png").getObject()));
mostCurrent._text[_i].Initialize(mostCurrent.activityBA,_slist[(int) (_i+6)]);
mostCurrent._text[_i].setGravity(Gravity.FILL);
mostCurrent._text[_i].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"text"+BA.NumberToString(_i)+".png").getObject()));
 }
};
// The first button sits at _leftmargin, which is 10% of the width, and is 35% of the width square.
// The others are placed from its measured position: button 2 is one width plus 10% of the width to
// its right, and button 3 one height plus 10% of the height below.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btneducation[(int) (1)].getObject()),_leftmargin,anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (35),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btneducation[(int) (2)].getObject()),(int) (mostCurrent._btneducation[(int) (1)].getLeft()+mostCurrent._btneducation[(int) (1)].getWidth()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._btneducation[(int) (1)].getTop(),mostCurrent._btneducation[(int) (1)].getWidth(),mostCurrent._btneducation[(int) (1)].getHeight());
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btneducation[(int) (3)].getObject()),mostCurrent._btneducation[(int) (1)].getLeft(),(int) (mostCurrent._btneducation[(int) (1)].getTop()+mostCurrent._btneducation[(int) (1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),mostCurrent._btneducation[(int) (1)].getWidth(),mostCurrent._btneducation[(int) (1)].getHeight());
// Button 4 takes button 2's column and button 3's row, completing the 2 by 2 block. On a 1080
// pixel wide screen the margin is 108 and the side 378, so the right column starts at 108 + 378 +
// 108 = 594 and ends at 972.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btneducation[(int) (4)].getObject()),mostCurrent._btneducation[(int) (2)].getLeft(),mostCurrent._btneducation[(int) (3)].getTop(),mostCurrent._btneducation[(int) (1)].getWidth(),mostCurrent._btneducation[(int) (1)].getHeight());
// Button 6 is added before button 5 because button 5 takes its top from button 6; both are smaller
// by 5% of the width in each direction, 378 - 54 = 324 pixels on that screen.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btneducation[(int) (6)].getObject()),mostCurrent._btneducation[(int) (1)].getLeft(),(int) (mostCurrent._btneducation[(int) (3)].getTop()+mostCurrent._btneducation[(int) (3)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (10),mostCurrent.activityBA)),(int) (mostCurrent._btneducation[(int) (1)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._btneducation[(int) (1)].getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._btneducation[(int) (5)].getObject()),mostCurrent._btneducation[(int) (4)].getLeft(),mostCurrent._btneducation[(int) (6)].getTop(),(int) (mostCurrent._btneducation[(int) (1)].getWidth()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),(int) (mostCurrent._btneducation[(int) (1)].getHeight()-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
// Each caption sits 1% of the height below its button, starts at the button's left edge, and is
// 30% of the width wide and 13% of the width tall; captions 1 and 2 share a top, as do 5 and 6.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._text[(int) (1)].getObject()),_leftmargin,(int) (mostCurrent._btneducation[(int) (1)].getTop()+mostCurrent._btneducation[(int) (1)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._text[(int) (2)].getObject()),mostCurrent._btneducation[(int) (2)].getLeft(),mostCurrent._text[(int) (1)].getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._text[(int) (3)].getObject()),_leftmargin,(int) (mostCurrent._btneducation[(int) (3)].getTop()+mostCurrent._btneducation[(int) (3)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._text[(int) (4)].getObject()),mostCurrent._btneducation[(int) (4)].getLeft(),(int) (mostCurrent._btneducation[(int) (4)].getTop()+mostCurrent._btneducation[(int) (4)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._text[(int) (5)].getObject()),mostCurrent._btneducation[(int) (5)].getLeft(),(int) (mostCurrent._btneducation[(int) (5)].getTop()+mostCurrent._btneducation[(int) (5)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (1),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._text[(int) (6)].getObject()),mostCurrent._btneducation[(int) (1)].getLeft(),mostCurrent._text[(int) (5)].getTop(),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
anywheresoftware.b4a.keywords.Common.LogImpl("4131135","advertisment is    :"+BA.NumberToString(_addisplay),0);
// Values 1 to 4 all end in _admob, whatever the store or country; any other value, such as 0,
// shows no ads.
if (_addisplay==1) { 
_admob();
 }else if(_addisplay==2) { 
_admob();
 }else if(_addisplay==3) { 
_admob();
 }else if(_addisplay==4) { 
if ((_marketrelease).equals("Google")) { 
if (_countryiran==1) { 
_admob();
 }else {
_admob();
 };
 }else {
_admob();
 };
 };
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back opens the exit dialog, and returning true keeps the framework from finishing the activity
// itself; false hands other keys, such as volume, to the default handling.
if (_keycode==KeyCodes.KEYCODE_BACK) { 
_exitgame();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Calls Stop on common's _mb when the screen pauses; activity_resume starts the soundtrack again.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
mostCurrent._common._mb.Stop();
return "";
}
/**
 * Starts soundtrack.mp3 through common each time the screen resumes, including right after
 * creation.
 */
public static String  _activity_resume() throws Exception{
mostCurrent._common._playbackgroundmusic(mostCurrent.activityBA,"soundtrack.mp3",(int) (1));
return "";
}
/**
 * The ads helper is initialized before the consent flow calls into it.
 */
public static String  _admob() throws Exception{
mostCurrent._ads._initialize(processBA);
_checkconsentandaddads();
return "";
}
public static String  _bannerad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48781825","BannerAd_AdClosed",0);
return "";
}
public static String  _bannerad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48847361","BannerAd_AdOpened",0);
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48716289","BannerAd_FailedToReceiveAd ErrorCode="+_errorcode,0);
// Each failure requests a new banner at once, as long as the banner was initialized in
// _loadadmobads.
if (mostCurrent._bannerad.IsInitialized()) { 
mostCurrent._bannerad.LoadAd();};
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48650753","BannerAd_ReceiveAd",Colors.Blue);
return "";
}
public static String  _banneradfixedsize_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49043969","BannerAdFixedSize_AdClosed",0);
return "";
}
public static String  _banneradfixedsize_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49109505","BannerAdFixedSize_AdOpened",0);
return "";
}
public static String  _banneradfixedsize_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48978433","BannerAdFixedSize_FailedToReceiveAd ErrorCode="+_errorcode,0);
return "";
}
public static String  _banneradfixedsize_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("48912897","BannerAdFixedSize_ReceiveAd",0);
return "";
}
/**
 * Each button and its caption open the same target activity by name: 1 FirstPage, 2 soundplay, 3
 * farm, 4 jungle, 5 aboutus, 6 sea.
 */
public static String  _btneducation1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FirstPage"));
return "";
}
public static String  _btneducation2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("soundplay"));
return "";
}
public static String  _btneducation3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("farm"));
return "";
}
public static String  _btneducation4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("jungle"));
return "";
}
public static String  _btneducation5_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("aboutus"));
return "";
}
public static String  _btneducation6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("sea"));
return "";
}
/**
 * Starts the consent flow; it runs until its first WaitFor, then this returns while the rest
 * continues on later events.
 */
public static void  _checkconsentandaddads() throws Exception{
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
/**
 * Declared for the complete event; its Boolean reaches the waiting consent flow through WaitFor,
 * so the body stays empty.
 */
public static void  _complete(boolean _success) throws Exception{
}
/**
 * Started from the back key; shows the exit dialog without blocking and acts on the answer when
 * msgbox_result arrives.
 */
public static void  _exitgame() throws Exception{
ResumableSub_Exitgame rsub = new ResumableSub_Exitgame(null);
rsub.resume(processBA, null);
}
/**
 * Exit dialog as a resumable state machine. Positive (Close) either shows a rewarded ad and
 * finishes the activity, or exits the application; Cancel does nothing; Negative (Rate Us) opens
 * the store page chosen by _marketrelease, and a toast appears if starting it throws. With
 * "Google", a press of Rate Us goes 0, 1, 3, 6, 37, 7, 14, 17, 19, 20, 22, 23, 31, 32, 35, 36.
 */
public static class ResumableSub_Exitgame extends BA.ResumableSub {
public ResumableSub_Exitgame(ir.dravario.animalsoundEN.main parent) {
this.parent = parent;
}
ir.dravario.animalsoundEN.main parent;
int _result = 0;
anywheresoftware.b4a.objects.IntentWrapper _market = null;
String _uri = "";

// each case is one step; an exception jumps to catchState when it is set
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Any exception in a step goes to the catch below; with catchState 0 it is rethrown, otherwise
    // the loop continues at catchState.
    while (true) {
      try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// The dialog's language follows the store: English for "Google", the other text for any other
// store value.
if ((main._marketrelease).equals("Google")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 6;
// Buttons in argument order are positive Close, cancel, and negative Rate Us; the dialog is
// cancelable.
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to rate us?"),BA.ObjectToCharSequence("Exit"),"Close","Cancle","Rate Us",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),main.processBA,anywheresoftware.b4a.keywords.Common.True);
break;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("آیا مایلید قبل از خروج به برنامه امتیاز دهید ؟  "),BA.ObjectToCharSequence("خروج"),"بستن برنامه","انصراف","امتیاز دهی",(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap) anywheresoftware.b4a.keywords.Common.Null),main.processBA,anywheresoftware.b4a.keywords.Common.True);
break;

case 6:
this.state = 7;
// Both dialogs lead here; the answer arrives as the msgbox_result event and resumes at 37.
anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", main.processBA, this, null);
this.state = 37;
return;
case 37:
this.state = 7;
_result = (Integer) result[0];
break;

case 7:
this.state = 14;
// Steps 7, 14 and 17 test the answer in turn; an answer matching none of them ends the flow with
// no action.
if (_result==DialogResponse.POSITIVE) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
break;

case 10:
// the rewarded ad is shown unless this is a first launch outside Iran
this.state = 13;
if (main._countryiran==1 || main._totalopengame>1) { 
// With the launch count at 2, or in Iran at any count, this branch shows the ad; a count of 1
// outside Iran goes to step 13.
this.state = 12;
}
break;

case 12:
this.state = 14;
// Shows the ad fetched by _loadadmobads under the RewardAd event prefix.
main.mostCurrent._ads._showrewardedvideoad();
// The process stays so that the ad can show and reward; the activity closes behind it.
main.mostCurrent._activity.Finish();
break;

case 13:
this.state = 14;
// Reached when no ad is shown: the application exits at once after a positive answer.
anywheresoftware.b4a.keywords.Common.ExitApplication();
break;

case 14:
this.state = 17;
// Cancel leaves the activity open with nothing else done.
if (_result==DialogResponse.CANCEL) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
break;

case 17:
this.state = 36;
if (_result==DialogResponse.NEGATIVE) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
break;

case 20:
this.state = 35;
// Steps 22 to 32 act as a try block: from here an exception jumps to 34 instead of leaving the
// flow.
this.catchState = 34;
this.state = 22;
break;

case 22:
this.state = 23;
this.catchState = 34;
_market = new anywheresoftware.b4a.objects.IntentWrapper();
_uri = "";
break;

case 23:
this.state = 32;
// The store value picks one of four URIs, each naming this package; the bazar one uses an edit
// action while the rest use view.
if (main._marketrelease.equals("bazar")) { 
this.state = 25;
}else {
if (main._marketrelease.equals("iranapps")) { 
this.state = 27;
}else {
if (main._marketrelease.equals("myket")) { 
this.state = 29;
}else {
if (main._marketrelease.equals("Google")) { 
this.state = 31;
}}}}
break;

case 25:
this.state = 32;
_uri = "bazaar://details?id=ir.dravario.animalsoundEN";
_market.Initialize(IntentWrapper.ACTION_EDIT,_uri);
break;

case 27:
this.state = 32;
_uri = "iranapps://app/ir.dravario.animalsoundEN?a=comment&r=5";
_market.Initialize(IntentWrapper.ACTION_VIEW,_uri);
break;

case 29:
this.state = 32;
_uri = "myket://comment?id=ir.dravario.animalsoundEN";
_market.Initialize(IntentWrapper.ACTION_VIEW,_uri);
break;

case 31:
this.state = 32;
_uri = "market://details?id=ir.dravario.animalsoundEN";
_market.Initialize(IntentWrapper.ACTION_VIEW,_uri);
break;

case 32:
this.state = 35;
// Starting the store activity can throw when no installed app handles the URI; catchState routes
// that to the toast in step 34.
anywheresoftware.b4a.keywords.Common.StartActivity(main.processBA,(Object)(_market.getObject()));
break;

case 34:
this.state = 35;
this.catchState = 0;
// The toast names the store so the user knows which app to install.
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Please install "+main._marketrelease),anywheresoftware.b4a.keywords.Common.False);
break;

case 35:
this.state = 36;
// catchState is reset so later exceptions are rethrown to the caller.
this.catchState = 0;
break;

case 36:
this.state = -1;
break;

default:
break;
            }
      } catch (Exception e) {
          if (this.catchState == 0)
              throw e;
          this.state = this.catchState;
          main.processBA.setLastException(e);
      }
    }
}
}
public static void  _mobileads_ready() throws Exception{
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * Per-instance setup run before activity_create: ImageView arrays of 7 so indices 1 to 6 can be
 * used directly, the 13-slot name list filled with empty strings, the margin and the ad objects,
 * which _admob and _loadadmobads initialize later.
 */
public static String  _globals() throws Exception{
mostCurrent._file_settings = new RandomAccessFile();
mostCurrent._btneducation = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (7)];
{
int d0 = mostCurrent._btneducation.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._btneducation[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
_slist = new String[(int) (13)];
java.util.Arrays.fill(_slist,"");
mostCurrent._text = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (7)];
{
int d0 = mostCurrent._text.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._text[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
// Needs activityBA, which afterFirstLayout creates before raising globals; 10% of 1080 pixels is
// 108.
_leftmargin = anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA);
mostCurrent._ads = new ir.dravario.animalsoundEN.adshelper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
_appopenadunit = "ca-app-pub-3940256099942544/3419835294";
return "";
}
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49306113","Closed",0);
return "";
}
public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49371649","Opened",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49240577","FailedToReceive IAd: "+_errorcode,0);
// Reloads the interstitial on each failure if it was initialized.
if (mostCurrent._iad.IsInitialized()) { 
mostCurrent._iad.LoadAd(mostCurrent.activityBA);};
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49175041","IAd received. Now wait for the right moment to show the ad.",Colors.Red);
if (mostCurrent._iad.getReady() && _countryiran!=1 && _totalopengame>3) { 
 };
return "";
}
/**
 * Reads the saved values at fixed offsets; without the file the defaults from _process_globals
 * stay. A read failure is logged and skips the reads after it, so earlier values come from the
 * file and the rest keep their current values.
 */
public static String  _load_settings() throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat")) { 
// Opened read-only; the file is closed after the reads whether they failed or not.
mostCurrent._file_settings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat",anywheresoftware.b4a.keywords.Common.True);
try { 
// Ints take 4 bytes, so the slots at 10, 20 and 30 do not overlap; the country object starts at
// 60.
_addisplay = mostCurrent._file_settings.ReadInt((long) (10));
_totalopengame = mostCurrent._file_settings.ReadInt((long) (20));
_country = BA.ObjectToString(mostCurrent._file_settings.ReadObject((long) (60)));
_countryiran = mostCurrent._file_settings.ReadInt((long) (30));
 } 
       catch (Exception e5) {
			processBA.setLastException(e5);
anywheresoftware.b4a.keywords.Common.LogImpl("49961482","Error reading settings file",0);
 };
mostCurrent._file_settings.Close();
 };
return "";
}
/**
 * Loads every ad type once consent is settled. The banner spans the adaptive width at the bottom:
 * an activity 2000 pixels tall with a banner 150 tall puts its top at 1850.
 */
public static String  _loadadmobads() throws Exception{
anywheresoftware.b4a.objects.collections.Map _adsize = null;
_adsize = new Map();
_adsize = mostCurrent._ads._getadaptiveadsize();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",(Object)(_adsize.Get((Object)("native"))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-BA.ObjectToNumber(_adsize.Get((Object)("height")))),(int) (BA.ObjectToNumber(_adsize.Get((Object)("width")))),(int) (BA.ObjectToNumber(_adsize.Get((Object)("height")))));
mostCurrent._bannerad.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
// Prefixes RewardAd and OpenAd route the helper's events to the _rewardad_ and _openad_ handlers
// in main.
mostCurrent._ads._fetchrewardedvideoad("YOUR_REWARDED_AD_UNIT_ID",main.getObject(),"RewardAd");
mostCurrent._ads._fetchopenad(_appopenadunit,main.getObject(),"OpenAd");
return "";
}
public static String  _openad_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _openad_receivead() throws Exception{
return "";
}
/**
 * Runs every module's process defaults once per process, starting with main; a checked exception
 * is rewrapped as a RuntimeException, and since processGlobalsRun is already true then, the calls
 * are not retried.
 */
public static void initializeProcessGlobals() {
    if (!processGlobalsRun) {
        processGlobalsRun = true;
        try {
            _process_globals();
            firstpage._process_globals();
            common._process_globals();
            soundplay._process_globals();
            aboutus._process_globals();
            farm._process_globals();
            jungle._process_globals();
            sea._process_globals();
            http._process_globals();
            starter._process_globals();
            httputils2service._process_globals();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
/**
 * Defaults used when settings.dat is missing or unreadable; _addisplay 3 means ads start on a
 * fresh install.
 */
public static String  _process_globals() throws Exception{
_marketrelease = "Google";
_addisplay = (int) (3);
_totalopengame = (int) (0);
_country = "";
_countryiran = (int) (0);
_xui = new B4XViewWrapper.XUI();
return "";
}
public static String  _rewardad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49633793","RewardAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorcode),Colors.Green);
return "";
}
public static String  _rewardad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49568257","RewardAd_ReceiveAd",Colors.Green);
return "";
}
/**
 * The reward is read through reflection with getAmount and getType and only logged; nothing in the
 * app is granted.
 */
public static String  _rewardad_rewarded(Object _reward) throws Exception{
JavaObject _r = null;
int _amount = 0;
String _type = "";
anywheresoftware.b4a.keywords.Common.LogImpl("49699329","RewardAd_Rewarded",Colors.Green);
_r = new JavaObject();
_r = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _reward);
_amount = (int)(BA.ObjectToNumber(_r.RunMethod("getAmount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_type = BA.ObjectToString(_r.RunMethod("getType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("49699333","Rewarded: "+BA.NumberToString(_amount)+" -> "+_type,0);
return "";
}
public static String  _rewardedinterstitialad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49830401","RewardedInterstitialAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",_errorcode),Colors.Green);
return "";
}
public static String  _rewardedinterstitialad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("49764865","RewardInterstitialAd_ReceiveAd",Colors.Green);
return "";
}
public static String  _rewardedinterstitialad_rewarded(Object _reward) throws Exception{
JavaObject _r = null;
int _amount = 0;
String _type = "";
anywheresoftware.b4a.keywords.Common.LogImpl("49895937","RewardedInterstitialAd_Rewarded",Colors.Green);
_r = new JavaObject();
_r = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _reward);
_amount = (int)(BA.ObjectToNumber(_r.RunMethod("getAmount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_type = BA.ObjectToString(_r.RunMethod("getType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("49895941","Rewarded: "+BA.NumberToString(_amount)+" -> "+_type,0);
return "";
}
/**
 * Rewrites all four values at the same offsets _load_settings reads, opening the file for writing.
 */
public static String  _savesettings() throws Exception{
mostCurrent._file_settings.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"settings.dat",anywheresoftware.b4a.keywords.Common.False);
// The country is written as an object at 60 with the compression flag on; ReadObject at 60 reads
// it back.
mostCurrent._file_settings.WriteObject((Object)(_country),anywheresoftware.b4a.keywords.Common.True,(long) (60));
mostCurrent._file_settings.WriteInt(_countryiran,(long) (30));
mostCurrent._file_settings.WriteInt(_addisplay,(long) (10));
mostCurrent._file_settings.WriteInt(_totalopengame,(long) (20));
mostCurrent._file_settings.Close();
return "";
}
/**
 * The caption clicks mirror the button clicks, so tapping an image or its caption opens the same
 * screen.
 */
public static String  _text1_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("FirstPage"));
return "";
}
public static String  _text2_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("soundplay"));
return "";
}
public static String  _text3_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("farm"));
return "";
}
public static String  _text4_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("jungle"));
return "";
}
public static String  _text5_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("aboutus"));
return "";
}
public static String  _text6_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("sea"));
return "";
}
}
