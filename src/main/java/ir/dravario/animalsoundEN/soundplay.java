/*
 * Runs one screen of a sound-matching game: it plays a target sound and shows a 3x3 grid of
 * shuffled animal pictures, and tapping the picture whose tag matches that sound starts a new
 * round. The Android lifecycle methods forward to a BA runtime object, which raises named events
 * such as activity_create, activity_keypress and img_game_click that the static underscore methods
 * below handle. Creation waits until the layout has a size, then runs _globals and then
 * _activity_create, which builds the grid through _creatgame and _rndnumber and starts ad loading
 * through _admob. Screen state lives in static fields reached through mostCurrent.
 */
package ir.dravario.animalsoundEN;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class soundplay extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set; handlers and
	 * posted runnables use it to reach the visible instance and stop when it is null or a
	 * different instance.
	 */
	public static soundplay mostCurrent;
	/**
	 * Set by WaitForLayout once the deferred creation has run, so a poll that fires late does
	 * nothing.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of this process has been raised; it is passed to
	 * that event as the first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process in onCreate and kept across activity instances; every event below is
	 * raised through it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to the last instance that paused without finishing, so that a newly created
     * instance can finish it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;

    /**
     * Sound names indexed by animal number; _activity_create fills all 49 entries.
     */
    public static String[] _slist = null;
    /**
     * Grid position whose sound is the answer for the current round.
     */
    public static int _targetindex = 0;
    /**
     * Permutation of 0 to 48 built by _rndnumber; entry i is the animal number shown on tile i.
     */
    public static int[] _slistrnd = null;
    /**
     * Sound name for each tile position, copied from _slist through _slistrnd so the target can be
     * looked up by tile index.
     */
    public static String[] _choosemp3 = null;
    public static String _filename = "";
    public static String _targetsound = "";
    public static String _appopenadunit = "";
    public anywheresoftware.b4a.keywords.Common __c = null;
    public anywheresoftware.b4a.objects.ImageViewWrapper[] _img_game = null;
    public ir.dravario.animalsoundEN.adshelper _ads = null;
    public anywheresoftware.b4a.admobwrapper.AdViewWrapper _bannerad = null;
    public anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper _iad = null;
    public ir.dravario.animalsoundEN.main _main = null;
    public ir.dravario.animalsoundEN.firstpage _firstpage = null;
    public ir.dravario.animalsoundEN.common _common = null;
    public ir.dravario.animalsoundEN.aboutus _aboutus = null;
    public ir.dravario.animalsoundEN.farm _farm = null;
    public ir.dravario.animalsoundEN.jungle _jungle = null;
    public ir.dravario.animalsoundEN.sea _sea = null;
    public ir.dravario.animalsoundEN.http _http = null;
    public ir.dravario.animalsoundEN.starter _starter = null;
    public ir.dravario.animalsoundEN.httputils2service _httputils2service = null;

@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// The process-wide BA is created only when none exists. On later creations, an older
		// instance still held in previousOne is finished instead, so two copies of this screen do
		// not stay alive together.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.soundplay");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (soundplay).");
				p.finish();
			}
		}
        // Events are treated as paused until afterFirstLayout has set up the activity BA.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must run before setContentView, so the window flags are applied here and
        // the layout is attached afterwards.
        getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
                android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
		// Cleared until afterFirstLayout supplies the BA for this new instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout poll starts 5 ms later only when startFromActivity returns true; otherwise
        // this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout reports a non-zero width. It then copies the measured
	 * height and width into the layout params and runs the deferred creation exactly once.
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
	 * Runs the deferred creation. It builds the activity BA, resets view ids, raises globals and
	 * then activity_create with isFirst, and finally unpauses and raises activity_resume. That
	 * resume event is needed here because onResume skips it while activityBA is still null.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the layout poll was pending.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.soundplay");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // In shell mode the creation is also announced to the shell, and the activity wrapper is
        // reinitialized for it.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dravario.animalsoundEN.soundplay", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (soundplay) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// Checked again after activity_create, which runs handler code; if this instance is no
		// longer current, no resume event is raised.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (soundplay) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called reflectively and only from Honeycomb on, so that items
        // added during activity_create appear in the menu; failures are only printed.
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
		// Items are collected lazily and only become real menu entries in onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled, by reflection, only when an
            // activity_actionbarhomeclick handler exists; any failure is printed and menu building
            // continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
        // A hook that returns true takes over menu creation completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// Returning false when no items were added means no options menu is shown.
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
			// Each item raises <eventName>_click with the name lowercased in the BA culture; for
			// example, an item with event name "Save" raises "save_click".
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // The home button maps to the activity_actionbarhomeclick event; every other id falls through
    // to the default handling.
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
       // The focus event is raised only when its handler exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return soundplay.class;
	}
	/**
	 * Caches whether the key handlers exist; null means not yet checked, so subExists runs at most
	 * once per instance and key type.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		// Back on API 18 and later is consumed at once and handled in a posted runnable. Any other
		// key, or Back on older versions, goes straight to the handler and reaches the default
		// handling only when runDirectly returns false.
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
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
			// A null or true result consumes the key. With _activity_keypress below, Back always
			// yields true, while other keys yield false and fall through.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res)
				return true;
			// the sub returned False: let the back key close the activity
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null or true result consumes the key up event; false passes it on to the default
			// handling.
			Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// setIntent makes getIntent return this newest intent instead of the one that started the
		// activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Nothing is reported when creation never completed or when another instance is current.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (soundplay) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (soundplay) Pause event (activity is not paused). **");
        // activity_pause receives isFinishing as its user-closed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // With dontPause set, the pause event is still raised, but mostCurrent and the paused flag
        // are left unchanged.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so that a later onCreate can
        // finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the reference so that a later onCreate does not try to finish this destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Restored here because onPause clears it.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // On the first resume the event comes from afterFirstLayout instead, after creation has
        // finished.
        if (activityBA != null) { //will be null during activity creation
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     /**
      * Raises activity_resume on a later handler turn, and only if the instance that posted it is
      * still current. The weak reference means the queued message does not keep a destroyed
      * activity reachable.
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
            BA.LogInfo("** Activity (soundplay) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      android.content.Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
        // The hook receives only the two codes, not the intent.
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs _globals, which recreates the per-screen arrays and ad wrappers; afterFirstLayout
		// calls this before activity_create fills them.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Each permission is reported separately; the second value is true when granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            // Raised through the cross-thread path, one event per permission, in the order of the
            // request.
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

public static void initializeProcessGlobals() {
    try {
        // Delegates by reflection to initializeProcessGlobals of the main class in the app
        // package; any failure there is rethrown unchecked, which stops creation.
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
/**
 * Empty handlers. The complete and mobileads_ready events resume the waiting
 * ResumableSub_CheckConsentAndAddAds, and they do nothing when raised at other times.
 */
public static void _complete(boolean _result) throws Exception{
}
public static void _mobileads_ready() throws Exception{
}
public static void  _checkconsentandaddads() throws Exception{
// The first resume runs synchronously up to the first WaitFor and then returns to the caller.
ResumableSub_CheckConsentAndAddAds rsub = new ResumableSub_CheckConsentAndAddAds(null);
rsub.resume(processBA, null);
}
/**
 * State machine for an asynchronous sub. Each case sets the next state, and "if (true) break"
 * leaves the switch so the loop dispatches again; a WaitFor stores the state to resume at and
 * returns, and resume is later called with the event arguments in result. Path: 0 waits for
 * MobileAds (8), 1 requests consent info when the status is UNKNOWN (3, 9), 4 shows the form when
 * needed (6, 10), and 7 loads the ads.
 */
public static class ResumableSub_CheckConsentAndAddAds extends BA.ResumableSub {
public ResumableSub_CheckConsentAndAddAds(ir.dravario.animalsoundEN.soundplay parent) {
this.parent = parent;
}
/**
 * parent is passed as null, yet parent.mostCurrent still works: mostCurrent is static, and Java
 * resolves it through the declared type without dereferencing parent.
 */
ir.dravario.animalsoundEN.soundplay parent;
anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper _m = null;
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_m = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.MobileAdsWrapper();
anywheresoftware.b4a.keywords.Common.WaitFor("mobileads_ready", ir.dravario.animalsoundEN.soundplay.processBA, this, _m.Initialize(ir.dravario.animalsoundEN.soundplay.processBA));
this.state = 8;
return;
case 8:
this.state = 1;
anywheresoftware.b4a.keywords.Common.LogImpl("43801092","After MobileAds_Ready",anywheresoftware.b4a.keywords.Common.Colors.Magenta);
 if (true) break;

case 1:
this.state = 4;
// Any status other than UNKNOWN skips the request and goes straight to the form check at state 4.
if (parent.mostCurrent._ads._getconsentstatus().equals("UNKNOWN")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ir.dravario.animalsoundEN.soundplay.processBA, this, parent.mostCurrent._ads._requestconsentinformation(anywheresoftware.b4a.keywords.Common.False));
this.state = 9;
return;
case 9:
this.state = 4;
// The flag is stored, but the flow moves on to state 4 whatever its value.
_success = (Boolean) result[0];
 if (true) break;

case 4:
this.state = 7;
// Example: status REQUIRED with a form available shows the form. REQUIRED without a form, or any
// other status, goes straight to state 7 and loads ads without showing it.
if (parent.mostCurrent._ads._getconsentstatus().equals("REQUIRED") && parent.mostCurrent._ads._getconsentformavailable()) { 
this.state = 6;
}if (true) break;

case 6:
this.state = 7;
anywheresoftware.b4a.keywords.Common.WaitFor("complete", ir.dravario.animalsoundEN.soundplay.processBA, this, parent.mostCurrent._ads._showconsentform());
this.state = 10;
return;
case 10:
this.state = 7;
_success = (Boolean) result[0];
 if (true) break;

case 7:
this.state = -1;
anywheresoftware.b4a.keywords.Common.LogImpl("43801106","Consent: "+parent.mostCurrent._ads._getconsentstatus(),0);
// Ads are loaded after the consent steps, whatever their outcome.
_loadadmobads();
if (true) break;

            }
        }
    }
}
/**
 * Starts the banner, interstitial, rewarded and app-open ads. Their event prefixes (BannerAd, iad,
 * RewardAd and OpenAd) route callbacks to the handlers of the same names below.
 */
public static String  _loadadmobads() throws Exception{
anywheresoftware.b4a.objects.collections.Map _adsize = null;
_adsize = new anywheresoftware.b4a.objects.collections.Map();
// The returned map supplies a native size object, a width and a height; it replaces the empty Map
// created just above.
_adsize = mostCurrent._ads._getadaptiveadsize();
mostCurrent._bannerad.Initialize2(mostCurrent.activityBA,"BannerAd","YOUR_BANNER_AD_UNIT_ID",_adsize.Get("native"));
// The banner's top is 100%y minus its height. For example, on a 2000 px tall screen a 150 px
// banner gets top 1850, flush with the bottom edge.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._bannerad.getObject()),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.BA.ObjectToNumber(_adsize.Get("height"))),(int) (anywheresoftware.b4a.BA.ObjectToNumber(_adsize.Get("width"))),(int) (anywheresoftware.b4a.BA.ObjectToNumber(_adsize.Get("height"))));
mostCurrent._bannerad.LoadAd();
mostCurrent._iad.Initialize(mostCurrent.activityBA,"iad","YOUR_INTERSTITIAL_AD_UNIT_ID");
mostCurrent._iad.LoadAd(mostCurrent.activityBA);
// Passing this class as the event target makes the helper raise RewardAd_* and OpenAd_* here.
mostCurrent._ads._fetchrewardedvideoad("YOUR_REWARDED_AD_UNIT_ID",soundplay.getObject(),"RewardAd");
mostCurrent._ads._fetchopenad(_appopenadunit,soundplay.getObject(),"OpenAd");
return "";
}
/**
 * The rewarded interstitial receive and fail events only log.
 */
public static String  _rewardedinterstitialad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("45111809","RewardedInterstitialAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardedinterstitialad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("45046273","RewardInterstitialAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardedinterstitialad_rewarded(Object _reward) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _amount = 0;
String _type = "";
anywheresoftware.b4a.keywords.Common.LogImpl("45177345","RewardedInterstitialAd_Rewarded",anywheresoftware.b4a.keywords.Common.Colors.Green);
_jo = new anywheresoftware.b4j.object.JavaObject();
// The reward arrives as a plain object; wrapping it in JavaObject lets getAmount and getType be
// called by reflection, and both are logged as "amount -> type".
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_reward));
_amount = (int) (BA.ObjectToNumber(_jo.RunMethod("getAmount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_type = BA.ObjectToString(_jo.RunMethod("getType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("45177349","Rewarded: "+anywheresoftware.b4a.BA.NumberToString(_amount)+" -> "+_type,0);
return "";
}
public static String  _rewardad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44915201","RewardAd_FailedToReceiveAd ErrorCode="+anywheresoftware.b4a.keywords.Common.SmartStringFormatter("",(Object)(_errorcode)),anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44849665","RewardAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Green);
return "";
}
public static String  _rewardad_rewarded(Object _reward) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
int _amount = 0;
String _type = "";
anywheresoftware.b4a.keywords.Common.LogImpl("44980737","RewardAd_Rewarded",anywheresoftware.b4a.keywords.Common.Colors.Green);
_jo = new anywheresoftware.b4j.object.JavaObject();
// Same reflective read as the rewarded interstitial handler, here for the RewardAd events
// requested in _loadadmobads.
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), (java.lang.Object)(_reward));
_amount = (int) (BA.ObjectToNumber(_jo.RunMethod("getAmount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
_type = BA.ObjectToString(_jo.RunMethod("getType",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
anywheresoftware.b4a.keywords.Common.LogImpl("44980741","Rewarded: "+anywheresoftware.b4a.BA.NumberToString(_amount)+" -> "+_type,0);
return "";
}
public static String  _bannerad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44063233","BannerAd_AdClosed",0);
return "";
}
public static String  _bannerad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44128769","BannerAd_AdOpened",0);
return "";
}
public static String  _bannerad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43997697","BannerAd_FailedToReceiveAd ErrorCode="+_errorcode,0);
// Each failure immediately starts another load, so repeated failures keep retrying with no delay
// between them.
if (mostCurrent._bannerad.IsInitialized()) { 
mostCurrent._bannerad.LoadAd();};
return "";
}
public static String  _bannerad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("43932161","BannerAd_ReceiveAd",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * The fixed-size banner events only log.
 */
public static String  _banneradfixedsize_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44325377","BannerAdFixedSize_AdClosed",0);
return "";
}
public static String  _banneradfixedsize_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44390913","BannerAdFixedSize_AdOpened",0);
return "";
}
public static String  _banneradfixedsize_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44259841","BannerAdFixedSize_FailedToReceiveAd ErrorCode="+_errorcode,0);
return "";
}
public static String  _banneradfixedsize_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44194305","BannerAdFixedSize_ReceiveAd",0);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// True is returned for Back, so the back key never closes the activity directly. Leaving happens
// only through the exit dialog. Other keys get false and keep their default handling.
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
_exitpanel();
return anywheresoftware.b4a.keywords.Common.True;
 };
return anywheresoftware.b4a.keywords.Common.False;
}
/**
 * Runs before activity_create on every creation, so each instance starts with fresh 49-slot arrays
 * and new ad wrappers. The static fields are written through mostCurrent.
 */
public static String  _globals() throws Exception{
_targetindex = 0;
// The 49 slots match the 49 names set in _activity_create.
mostCurrent._slist = new String[((int) (49))];
java.util.Arrays.fill(mostCurrent._slist,"");
_slistrnd = new int[((int) (49))];
mostCurrent._img_game = new anywheresoftware.b4a.objects.ImageViewWrapper[((int) (49))];
{
// Puts a wrapper in every slot; the wrappers stay uninitialized until _rndnumber sets them up as
// views.
int d0 = mostCurrent._img_game.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._img_game[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
mostCurrent._choosemp3 = new String[((int) (49))];
java.util.Arrays.fill(mostCurrent._choosemp3,"");
mostCurrent._filename = "";
mostCurrent._targetsound = "";
mostCurrent._ads = new ir.dravario.animalsoundEN.adshelper();
mostCurrent._bannerad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper();
mostCurrent._iad = new anywheresoftware.b4a.admobwrapper.AdViewWrapper.InterstitialAdWrapper();
// App-open unit id passed to _fetchopenad in _loadadmobads.
mostCurrent._appopenadunit = "ca-app-pub-3940256099942544/3419835294";
return "";
}
/**
 * Builds one round. It picks the target position, adds the bottom image, lets _rndnumber fill the
 * tiles and play the sound, then lays out tiles 0 to 8 in three rows and three columns.
 */
public static String  _creatgame() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
int _img_width = 0;
int _img_height = 0;
// Rnd excludes the upper bound, so _targetindex is 0 to 8, always one of the nine tiles on screen.
_targetindex = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (9));
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
_img.Initialize(mostCurrent.activityBA,"");
_img.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_img.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"butoom.png").getObject()));
// The bottom image's height is 55 percent of the screen width, not of its height.
mostCurrent._activity.AddView((android.view.View)(_img.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (73),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (80),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (55),mostCurrent.activityBA));
// Must run before the tiles are added, because it initializes the tile wrappers and sets the
// target sound.
_rndnumber();
// Tile 0 anchors the grid at 8%x, 4%y with size 27%x by 25%y. Columns start at 8%x, 37%x and 69%x,
// and each row starts below the previous one plus a 3%y gap. Example at 1000x2000 px: tiles are
// 270x500, columns at 80, 370 and 690, rows at 80, 640 and 1200.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (0)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (4),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (27),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (25),mostCurrent.activityBA));
// the remaining tiles take the size of the first one in a 3x3 grid
_img_width = mostCurrent._img_game[(int) (0)].getWidth();
_img_height = mostCurrent._img_game[(int) (0)].getHeight();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (1)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (37),mostCurrent.activityBA),mostCurrent._img_game[(int) (0)].getTop(),_img_width,_img_height);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (2)].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (69),mostCurrent.activityBA),mostCurrent._img_game[(int) (0)].getTop(),_img_width,_img_height);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (3)].getObject()),mostCurrent._img_game[(int) (0)].getLeft(),mostCurrent._img_game[(int) (0)].getTop()+mostCurrent._img_game[(int) (0)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_img_width,_img_height);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (4)].getObject()),mostCurrent._img_game[(int) (1)].getLeft(),mostCurrent._img_game[(int) (3)].getTop(),_img_width,_img_height);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (5)].getObject()),mostCurrent._img_game[(int) (2)].getLeft(),mostCurrent._img_game[(int) (3)].getTop(),_img_width,_img_height);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (6)].getObject()),mostCurrent._img_game[(int) (0)].getLeft(),mostCurrent._img_game[(int) (3)].getTop()+mostCurrent._img_game[(int) (0)].getHeight()+anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (3),mostCurrent.activityBA),_img_width,_img_height);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (7)].getObject()),mostCurrent._img_game[(int) (1)].getLeft(),mostCurrent._img_game[(int) (6)].getTop(),_img_width,_img_height);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._img_game[(int) (8)].getObject()),mostCurrent._img_game[(int) (2)].getLeft(),mostCurrent._img_game[(int) (6)].getTop(),_img_width,_img_height);
return "";
}
public static void  _exitpanel() throws Exception{
	// Returns as soon as the dialog is showing; the answer is handled when msgbox_result arrives.
	ResumableSub_Exitpanel rsub = new ResumableSub_Exitpanel(null);
	rsub.resume(processBA, null);
}
/**
 * Same state-machine pattern as ResumableSub_CheckConsentAndAddAds. State 1 picks the dialog text
 * by market, 6 waits for msgbox_result (31), 7 handles POSITIVE, 24 CANCEL, 27 NEGATIVE, and 30
 * ends. On POSITIVE the music stops, a rewarded video may be shown, and state 23 finishes the
 * activity.
 */
public static class ResumableSub_Exitpanel extends BA.ResumableSub {
	public ResumableSub_Exitpanel(ir.dravario.animalsoundEN.soundplay parent) {
		this.parent = parent;
	}
	ir.dravario.animalsoundEN.soundplay parent;
	int _result = 0;

	@Override
	public void resume(BA ba, Object[] result) throws Exception {

		while (true) {
			switch (state) {
			case -1:
				return;

			case 0:
				state = 1;
				if (true)
					break;

			case 1:
				state = 6;
				// "Google" selects the English dialog; any other value selects the alternate text
				// in case 5.
				if (parent.mostCurrent._main._marketrelease.equals("Google")) {
					state = 3;
				} else {
					state = 5;
				}
				if (true)
					break;

			case 3:
				state = 6;
				anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like exit?"),
						BA.ObjectToCharSequence(""), "Close", "Cancle", "",
						(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
								new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),
								(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null)),
						ir.dravario.animalsoundEN.soundplay.processBA, anywheresoftware.b4a.keywords.Common.True);
				if (true)
					break;

			case 5:
				state = 6;
				anywheresoftware.b4a.keywords.Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u0627\u06cc\u0644\u06cc\u062f \u0627\u0632 \u0628\u0627\u0632\u06cc \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f \u061f  "),
						BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"), "\u0628\u0633\u062a\u0646 \u0628\u0627\u0632\u06cc", "\u0627\u0646\u0635\u0631\u0627\u0641 ", "",
						(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(
								new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper(),
								(android.graphics.Bitmap) (anywheresoftware.b4a.keywords.Common.Null)),
						ir.dravario.animalsoundEN.soundplay.processBA, anywheresoftware.b4a.keywords.Common.True);
				if (true)
					break;

			case 6:
				state = 7;
				// Both dialog calls are non-blocking, so the sub suspends here until msgbox_result
				// delivers the pressed button.
				anywheresoftware.b4a.keywords.Common.WaitFor("msgbox_result", ir.dravario.animalsoundEN.soundplay.processBA,
						this, null);
				this.state = 31;
				return;
			case 31:
				this.state = 7;
				_result = (Integer) result[0];
				if (true)
					break;

			case 7:
				state = 24;
				if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) {
					state = 9;
				}
				if (true)
					break;

			case 9:
				state = 10;
				parent.mostCurrent._common._mp2.Stop();
				if (true)
					break;

			case 10:
				state = 23;
				// Example: countryiran 0 with totalopengame 1 skips the ad branch, while
				// totalopengame 2 enters it. addisplay must then also be 3 before a rewarded video
				// is considered.
				if (parent.mostCurrent._main._countryiran == 1 || parent.mostCurrent._main._totalopengame > 1) {
					state = 12;
				}
				if (true)
					break;

			case 12:
				state = 13;
				if (true)
					break;

			case 13:
				state = 22;
				if (parent.mostCurrent._main._addisplay == 3) {
					state = 15;
				}
				if (true)
					break;

			case 15:
				state = 16;
				if (true)
					break;

			case 16:
				state = 21;
				// When no rewarded video is loaded, only a log line is written and the exit goes
				// ahead.
				if (parent.mostCurrent._ads._isavailablerewardedvideoad()) {
					state = 18;
				} else {
					state = 20;
				}
				if (true)
					break;

			case 18:
				state = 21;
				parent.mostCurrent._ads._showrewardedvideoad();
				if (true)
					break;

			case 20:
				state = 21;
				anywheresoftware.b4a.keywords.Common.LogImpl("422675471", "\u062a\u0628\u0644\u06cc\u063a \u0648\u06cc\u062f\u0626\u0648\u06cc\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f",
						anywheresoftware.b4a.keywords.Common.Colors.Magenta);
				if (true)
					break;

			case 21:
				state = 22;
				if (true)
					break;

			case 22:
				state = 23;
				if (true)
					break;

			case 23:
				state = 24;
				// Reached from state 10 whether or not the ad branch ran, so a positive answer
				// always closes the activity, right after any show call.
				parent.mostCurrent._activity.Finish();
				if (true)
					break;

			case 24:
				state = 27;
				// CANCEL and NEGATIVE only log; the dialog closes and the current round stays.
				if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) {
					state = 26;
				}
				if (true)
					break;

			case 26:
				state = 27;
				anywheresoftware.b4a.keywords.Common.LogImpl("422675478", "CANCEL", 0);
				if (true)
					break;

			case 27:
				state = 30;
				if (_result == anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE) {
					state = 29;
				}
				if (true)
					break;

			case 29:
				state = 30;
				anywheresoftware.b4a.keywords.Common.LogImpl("422675481", "NEGATIVE", 0);
				if (true)
					break;

			case 30:
				state = -1;
				if (true)
					break;
			}
		}
	}
}

/**
 * Sets the background, starts ads, fills the 49 sound names, then builds the first round. For
 * addisplay values 1 to 4, every branch calls _admob; any other value loads no ads.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"frame11.png").getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("43211267","advertisment is    :"+anywheresoftware.b4a.BA.NumberToString(mostCurrent._main._addisplay),0);
if (mostCurrent._main._addisplay==1) { 
_admob();
 }else 
{ if (mostCurrent._main._addisplay==2) { 
_admob();
 }else 
{ if (mostCurrent._main._addisplay==3) { 
_admob();
 }else 
{ if (mostCurrent._main._addisplay==4) { 
if (mostCurrent._main._marketrelease.equals("Google")) { 
if (mostCurrent._main._countryiran==1) { 
_admob();
 }else {
_admob();
 }}else {
_admob();
 };};}}}
;
// Index i pairs the asset animal<i>.png used in _rndnumber with the sound file named here plus
// ".mp3"; for example, index 3 pairs animal3.png with SoundGorbe.mp3.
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
_creatgame();
return "";
}
/**
 * Fills _slistrnd with 0 to 48 and shuffles it. It then sets up the tiles from the shuffled order
 * and plays the sound for the tile at _targetindex.
 */
public static String  _rndnumber() throws Exception{
int _i1 = 0;
_i1 = 0;
{
final int step3 = 1;
// The length minus one is 48 and the loop is inclusive, so every slot gets its own index before
// the shuffle.
final int limit3 = (int) (mostCurrent._img_game.length-1);
_i1 = (int) (0) ;
for (;_i1 <= limit3 ;_i1 = _i1 + step3 ) {
_slistrnd[_i1] = _i1;
 }
};
_shufflearray(_slistrnd);
{
final int step8 = 1;
// The limit is 49 minus 40, which is 9, and the loop is inclusive, so tiles 0 to 9 get an image, a
// tag and a sound name.
final int limit8 = (int) (mostCurrent._img_game.length-40);
_i1 = (int) (0) ;
for (;_i1 <= limit8 ;_i1 = _i1 + step8 ) {
mostCurrent._img_game[_i1].Initialize(mostCurrent.activityBA,"img_game");
mostCurrent._img_game[_i1].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
// LoadBitmapSample uses the activity's size as the target when sampling the picture.
mostCurrent._img_game[_i1].setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"animal"+anywheresoftware.b4a.BA.NumberToString(_slistrnd[_i1])+".png",mostCurrent._activity.getWidth(),mostCurrent._activity.getHeight()).getObject()));
// The tag holds the sound name. _img_game_click compares it with _targetsound to check the answer.
mostCurrent._img_game[_i1].setTag((Object)(mostCurrent._slist[_slistrnd[_i1]]));
mostCurrent._choosemp3[_i1] = mostCurrent._slist[_slistrnd[_i1]];
 }
};
// Example: _targetindex 4 with _slistrnd[4] equal to 20 plays SoundGiraffe.mp3 and sets
// _targetsound to SoundGiraffe.
mostCurrent._filename = mostCurrent._choosemp3[_targetindex]+".mp3";
mostCurrent._common._playsound(mostCurrent.activityBA,mostCurrent._filename);
mostCurrent._targetsound = mostCurrent._choosemp3[_targetindex];
anywheresoftware.b4a.keywords.Common.LogImpl("43342360","choos  "+mostCurrent._choosemp3[_targetindex],0);
anywheresoftware.b4a.keywords.Common.LogImpl("43342361","sss  "+mostCurrent._targetsound,0);
return "";
}
/**
 * Shuffles in place from the last index down, swapping position i with a random j in 0..i, since
 * Rnd excludes its upper bound i+1. Example with [0,1,2]: i=2 and j=0 give [2,1,0]; i=1 and j=1
 * leave it unchanged; i=0 swaps with itself. An empty array skips the loop.
 */
public static String  _shufflearray(int[] _array) throws Exception{
int _i1 = 0;
int _j = 0;
int _temp = 0;
{
final int step2 = -1;
final int limit2 = (int) (0);
_i1 = (int) (_array.length-1) ;
for (;_i1 >= limit2 ;_i1 = _i1 + step2 ) {
_j = anywheresoftware.b4a.keywords.Common.Rnd((int) (0),(int) (_i1+1));
_temp = _array[_j];
_array[_j] = _array[_i1];
_array[_i1] = _temp;
 }
};
return "";
}
public static String  _admob() throws Exception{
// The helper is initialized before the consent flow starts, because that flow reads its consent
// status.
mostCurrent._ads._initialize(processBA);
_checkconsentandaddads();
return "";
}
public static String  _img_game_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _img = null;
_img = new anywheresoftware.b4a.objects.ImageViewWrapper();
// Sender is the tapped ImageView, and its tag, set in _rndnumber, is compared with _targetsound.
_img = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if ((_img.getTag()).equals((Object)(mostCurrent._targetsound))) { 
mostCurrent._common._playsound(mostCurrent.activityBA,"win.mp3");
mostCurrent._common._playanimation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject()))),"scale1",1000);
// Clears every view on the activity before _creatgame builds a fresh round with a new target and a
// new shuffle.
mostCurrent._activity.RemoveAllViews();
_creatgame();
 }else {
mostCurrent._common._playsound(mostCurrent.activityBA,"loss.mp3");
mostCurrent._common._playanimation(mostCurrent.activityBA,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img.getObject()))),"scale",1000);
// After a wrong pick, the target sound plays again and the same tiles stay in place.
mostCurrent._common._playsound(mostCurrent.activityBA,mostCurrent._filename);
// The toast text depends on the market, the same way as in the exit dialog.
if (mostCurrent._main._marketrelease.equals("Google")) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Wrong"),anywheresoftware.b4a.keywords.Common.False);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0634\u062a\u0628\u0627\u0647 \u0628\u0648\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
 };
return "";
}
/**
 * The pause and resume events need no work on this screen.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * The interstitial opened and closed events only log.
 */
public static String  _iad_adclosed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44587521","Closed",0);
return "";
}
public static String  _iad_adopened() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44653057","Opened",0);
return "";
}
public static String  _iad_failedtoreceivead(String _errorcode) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44521985","FailedToReceive IAd: "+_errorcode,0);
// Like the banner, a failed interstitial load immediately starts another one.
if (mostCurrent._iad.IsInitialized()) { 
mostCurrent._iad.LoadAd(mostCurrent.activityBA);};
return "";
}
public static String  _iad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("44456449","IAd received. Now wait for the right moment to show the ad.",anywheresoftware.b4a.keywords.Common.Colors.Red);
// The interstitial is shown as soon as it is ready, but only when countryiran is 1 or
// totalopengame is above 2. For example, totalopengame 2 passes the exit dialog's "above 1" test
// but not this one.
if (mostCurrent._iad.getReady()) { 
if (mostCurrent._main._countryiran==1 || mostCurrent._main._totalopengame>2) { 
mostCurrent._iad.Show(mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * App-open ad events are received here but take no action.
 */
public static String  _openad_failedtoreceivead(String _errorcode) throws Exception{
return "";
}
public static String  _openad_receivead() throws Exception{
return "";
}
/**
 * This screen defines no process globals of its own.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
