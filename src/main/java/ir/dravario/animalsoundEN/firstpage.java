/*
 * Shows one picture at a time, filling most of the screen, and plays its matching sound; each tap
 * on the picture moves to the next one. onCreate builds the layout and, once per process, the
 * shared processBA. WaitForLayout then polls until the layout has a width, and afterFirstLayout
 * creates the per-activity BA, runs the globals and raises activity_create and activity_resume.
 * _activity_create fills the name list, adds the image view and shows the current entry. Static
 * mostCurrent marks the live instance and is checked before events are raised. _picnumber selects
 * both animal<N>.png and _slist[N]+".mp3", so the pictures and the list must stay aligned.
 */
package ir.dravario.animalsoundEN;

// Learning page: one animal picture at a time with its sound; a tap shows the next one.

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

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class firstpage extends Activity implements B4AActivity{
	/**
	 * The instance events go to. It is set in onCreate and onResume and cleared in onPause unless
	 * dontPause is set.
	 */
	public static firstpage mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured layout, and is reset by each onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of the process has been raised.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to an instance that paused without finishing, so the next onCreate can finish it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but leaves the activity unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
/**
 * Index of the shown entry, from 0 to _slist.length-1. Static, so it is shared by all instances.
 */
public static int _picnumber = 0;
/**
 * Sound file names without ".mp3". Entry N goes with asset animal<N>.png.
 */
public static String[] _slist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
public ir.dravario.animalsoundEN.main _main = null;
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
 * Raises activity_resume after a return to the activity. The run is posted, so it first checks
 * that its instance is still mostCurrent; a replaced instance raises nothing.
 */
private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        public void run() {
            firstpage mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (firstpage) Resume **");
		    if (mc == mostCurrent)
                processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The first instance in a process creates processBA, loads its event subs and records the
		// display density. Later instances reuse it.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.firstpage");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);

		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (firstpage).");
				p.finish();
			}
		}
        // Stays paused until afterFirstLayout has built the activity BA and raised create and
        // resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        // Clears the old activity BA link so nothing uses it until afterFirstLayout sets a new
        // one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // wl is passed to the starter helper as well. When the call returns true, polling starts
        // here after 5 ms.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a width. It then fixes the layout params to
	 * the measured size and runs afterFirstLayout once.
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
			// Pins the params to the measured pixels, so later code sees fixed sizes rather than
			// the match-parent values.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.firstpage");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // View ids restart from 0 for each new activity.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the CREATE event hands the BAs and activity to the runtime, and the
        // wrapper is then rebuilt for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "ir.dravario.animalsoundEN.firstpage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: the globals event runs _globals, which allocates _slist and _img.
        // _activity_create then needs both.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (firstpage) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Resume is raised only if this instance is still mostCurrent after the create event has
		// run.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (firstpage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called through reflection and
        // any failure is just printed.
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
		// The list is created on first use, so it stays null when no items are added.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * A hook that returns true takes over the menu. Returning false when there are no items means
	 * no menu is shown.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when the module handles activity_actionbarhomeclick.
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
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // Clicks raise "<eventName>_click", lowercased with BA.cul, with the item title as
            // sender.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
   }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return firstpage.class;
	}
	/**
	 * Null means the event sub has not been looked up yet. After the first key, the answer is
	 * cached for this instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// On API 18 and up, Back is consumed at once and handled in a later post. Other keys, and
		// Back on older APIs, are handled directly and fall through to the default if not
		// consumed.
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
	/**
	 * Raises activity_keypress. A null or true result consumes the key. A false result on Back
	 * finishes the activity; on any other key it returns false.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
				return true;
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        // A null or true result from activity_keyup consumes the key; false falls through to the
        // default handling.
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
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Does nothing before the activity BA exists or when a newer instance is current, so a
     * replaced instance raises no pause.
     */
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (firstpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (firstpage) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A non-finishing instance is remembered, so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	/**
	 * Clears the link so a later onCreate has nothing to finish.
	 */
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    /**
     * activityBA is null until afterFirstLayout has run. So the first resume is raised there, and
     * later ones are posted here.
     */
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        // Results are passed to processBA. The hook gets only the codes, without the intent.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

/**
 * Runs main's process globals through reflection, by package name plus ".main". Any failure is
 * rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {

    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);

    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * The same steps run on every create, whatever _firsttime is: fill the names, add the view, then
 * show entry _picnumber.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_animallist();
_views();
_showanimal();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// False lets the generated key handling finish the activity on Back; other keys keep their default.
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Fills indices 0 to 48, every slot of the 49-entry array made in _globals. A new animal needs a
 * larger array there, a new slot here and a matching animal<N>.png asset.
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
return "";
}
/**
 * Runs on every create, so each new instance starts again at entry 0 with a fresh image wrapper.
 */
public static String  _globals() throws Exception{
mostCurrent._slist = new String[(int) (49)];
java.util.Arrays.fill(mostCurrent._slist,"");
mostCurrent._img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_picnumber = (int) (0);
return "";
}
/**
 * Wraps round: from 48, the step gives 49, which is greater than 48, so the index returns to 0.
 */
public static String  _img_click() throws Exception{
_picnumber = (int) (_picnumber+1);
if (_picnumber>mostCurrent._slist.length-1) {
_picnumber = (int) (0);
 };
_showanimal();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * For example, _picnumber 3 loads "animal3.png" from the assets and plays "SoundGorbe.mp3". It
 * needs activityBA, so it is only called after afterFirstLayout.
 */
public static String  _showanimal() throws Exception{
mostCurrent._img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal"+BA.NumberToString(_picnumber)+".png").getObject()));
mostCurrent._common._playaudio(mostCurrent.activityBA,mostCurrent._slist[_picnumber]+".mp3");
return "";
}
/**
 * The "img" event prefix sends taps to _img_click. Left and top of 5% with width and height of 90%
 * leave a 5% margin on each side.
 */
public static String  _views() throws Exception{
mostCurrent._img.Initialize(mostCurrent.activityBA,"img");
mostCurrent._img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (90),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
return "";
}
}
