// Drag game "farm": 10 animals on 2 pages of five, then balloons (badkonakclass) and "play again?".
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
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Runs the drag game on the same lifecycle plumbing as aboutus: onCreate, WaitForLayout and
 * afterFirstLayout lead to _activity_create, which prepares the sound list, the page and the
 * current round.
 */
public class farm extends Activity implements B4AActivity{
	public static farm mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
/**
 * Set when the next round must rebuild the page; _creatgame clears it after calling _views.
 */
public static boolean _changepage = false;
/**
 * While true, _creatgame leaves the draggable panel without an animal image; both dialogs reset it
 * to false.
 */
public static boolean _finishgame = false;
/**
 * Image index of the current animal; it indexes _slist, _panelmain and the four size arrays, and
 * appears in the asset names.
 */
public static int _picnumber = 0;
/**
 * Maps play positions 0 to 9 to image indices; _views fills it and _animalindex searches it.
 */
public static int[] _animalnumber = null;
public static String _sound = "";
/**
 * The four size arrays have 50 entries indexed by image number and are filled by _creatgame: the
 * normal pair holds the draggable panel size, the zoom pair the target panel size.
 */
public static int[] _heightzoom = null;
public static int[] _widthzoom = null;
public static int[] _heightnormal = null;
public static int[] _widthnormal = null;
/**
 * Sound names indexed by image number, 50 slots, filled by _animallist.
 */
public static String[] _slist = null;
/**
 * 1-based page number used in the background asset name; _views derives it from the current
 * position.
 */
public static int _bgfarm = 0;
public Common __c = null;
public draggableviewfarm _dg = null;
/**
 * One wrapper per image index; only the five on the current page are initialized and added by
 * _views.
 */
public PanelWrapper[] _panelmain = null;
public PanelWrapper _shadowpanel111 = null;
public ImageViewWrapper _shadowpanelimg = null;
public PanelWrapper _panelbadkonak = null;
public badkonakclass _badkonak = null;
public main _main = null;
public firstpage _firstpage = null;
public common _common = null;
public soundplay _soundplay = null;
public aboutus _aboutus = null;
public jungle _jungle = null;
public sea _sea = null;
public http _http = null;
public starter _starter = null;
public httputils2service _httputils2service = null;

private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        /**
         * The posted resume runs only if its activity is still mostCurrent when the handler
         * reaches it.
         */
        public void run() {
            farm mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (farm) Resume **");
		    if (mc == mostCurrent)
                processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.farm");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (farm).");
				p.finish();
			}
		}
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// Polls every 5 ms until the layout has a nonzero width.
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
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.farm");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
		    processBA.raiseEvent2(null, true, "CREATE", true, "ir.dravario.animalsoundEN.farm", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come before this activity's globals, and both before activity_create.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (farm) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (farm) Resume **");
        processBA.raiseEvent(null, "activity_resume");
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
                    if (bmi.addToBar) {
			            android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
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
		return farm.class;
	}
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            // From API 18 Back is consumed at once and _activity_keypress runs on a later handler
            // pass; it opens the exit dialog and returns True, so runDirectly does not finish the
            // activity.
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
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (farm) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (farm) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only a paused instance that is not finishing is remembered, for the next onCreate to
        // finish.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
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
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }

public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
    // Raises activity_permissionresult once per requested permission with its name and whether it
    // was granted; grantResults is read at the same index as permissions.
    for (int i = 0;i < permissions.length;i++) {
        Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
    }
        
}

public static void initializeProcessGlobals() {
    
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}
public static String  _activity_create(boolean _firsttime) throws Exception{
// The order matters: _animallist fills _slist, _views fills _animalnumber and adds the page, and
// _creatgame then reads both to set up the current animal.
_animallist();
_views();
_creatgame();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Back opens the exit dialog and returns True, so the key is consumed without finishing; other
// keys return False and reach the platform handler.
if (_keycode==Common.KeyCodes.KEYCODE_BACK) { 
_exitpanel();
return Common.True;
 };
return Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Any exception here is stored as the last exception and logged instead of thrown, so the pause
// goes on.
try {
mostCurrent._dg._timerpause.setEnabled(Common.False);
 } 
       catch (Exception e7) {
			processBA.setLastException(e7);
Common.LogImpl("610001",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Passes the same arguments as the end of _creatgame, including the sizes recorded for _picnumber,
// so a resumed instance continues the same round.
mostCurrent._dg._initialize(mostCurrent.activityBA,mostCurrent._activity,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._shadowpanel111.getObject()))),mostCurrent._panelmain[_picnumber],mostCurrent._shadowpanel111,_sound,_widthnormal[_picnumber],_heightnormal[_picnumber],_widthzoom[_picnumber],_heightzoom[_picnumber],_picnumber,_animalindex());
return "";
}
// Position of the current animal in _animalnumber; its page is position / 5.
public static int  _animalindex() throws Exception{
// Linear search over the 10 play positions. Example: _picnumber 8 sits at _animalnumber[6], so 6
// is returned. An image index not in the list, such as 2, falls through to 0, which selects the
// first page.
int _i = 0;
{
final int step1 = 1;
final int limit1 = (int) (9);
for (_i = (int) (0) ; (step1 > 0 && _i <= limit1) || (step1 < 0 && _i >= limit1); _i = ((int)(0 + _i + step1)) ) {
if (_animalnumber[_i]==_picnumber) { 
if (true) return _i;
 };
 }
};
return (int) (0);
}
public static String  _animallist() throws Exception{
// Index i holds the sound name for image i; the play positions use only indices 0, 1, 3, 4, 5, 7,
// 8, 9, 11 and 12, and slot 49 stays empty.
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
// Replaces the whole screen with one full-size panel and hands it to badkonakclass together with
// the string farm.
mostCurrent._activity.RemoveAllViews();
mostCurrent._panelbadkonak.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelbadkonak.getObject()),Common.PerXToCurrent((float) (0),mostCurrent.activityBA),Common.PerYToCurrent((float) (0),mostCurrent.activityBA),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._badkonak._initialize(mostCurrent.activityBA,mostCurrent._panelbadkonak,"farm");
return "";
}
public static String  _creatgame() throws Exception{
// Logs the page, the finished flag and the image index before the round is built.
Common.LogImpl("610002","bgfarm  "+BA.NumberToString(_bgfarm),0);
Common.LogImpl("610003","finishgame "+BA.ObjectToString(_finishgame),0);
Common.LogImpl("610004","PicNumber  "+BA.NumberToString(_picnumber),0);
// A page change (or replay) rebuilds the page that holds the current animal.
if (_changepage==Common.True) { 
mostCurrent._activity.RemoveAllViews();
_views();
_changepage = Common.False;
 };
// Background and images come from assets named by number. Example: _picnumber 7 on page 2 loads
// Bg_farm2.png, animal07.png for the target panel and animal7.png for the draggable panel, and the
// sound becomes SoundMorgh.
mostCurrent._activity.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"Bg_farm"+BA.NumberToString(_bgfarm)+".png").getObject());
mostCurrent._panelmain[_picnumber].SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"animal0"+BA.NumberToString(_picnumber)+".png").getObject());
// The draggable panel is initialized anew each round at 78% of the width and 16% of the height;
// its height also uses a width percentage, so it is a square of 15% of the width, 162 px on a 1080
// px wide screen.
mostCurrent._shadowpanel111.Initialize(mostCurrent.activityBA,"ShadowPanel111");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._shadowpanel111.getObject()),Common.PerXToCurrent((float) (78),mostCurrent.activityBA),Common.PerYToCurrent((float) (16),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
if (_finishgame==Common.False) { 
mostCurrent._shadowpanel111.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"animal"+BA.NumberToString(_picnumber)+".png").getObject());
 };
mostCurrent._common._playanimation(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._shadowpanelimg.getObject()))),"scale5",(int) (1000));
mostCurrent._common._playanimation(mostCurrent.activityBA,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._shadowpanel111.getObject()))),"scale6",(int) (2000));
mostCurrent._sound = mostCurrent._slist[_picnumber];
// Records the draggable panel's size as normal and the target panel's size as zoom for this image,
// then passes them with the sound, the image index and its play position to _dg._initialize.
_widthnormal[_picnumber] = mostCurrent._shadowpanel111.getWidth();
_heightnormal[_picnumber] = mostCurrent._shadowpanel111.getHeight();
_widthzoom[_picnumber] = mostCurrent._panelmain[_picnumber].getWidth();
_heightzoom[_picnumber] = mostCurrent._panelmain[_picnumber].getHeight();
mostCurrent._dg._initialize(mostCurrent.activityBA,mostCurrent._activity,(ConcreteViewWrapper)(AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (android.view.View)(mostCurrent._shadowpanel111.getObject()))),mostCurrent._panelmain[_picnumber],mostCurrent._shadowpanel111,_sound,_widthnormal[_picnumber],_heightnormal[_picnumber],_widthzoom[_picnumber],_heightzoom[_picnumber],_picnumber,_animalindex());
return "";
}
public static void  _exitpanel() throws Exception{
// parent is null; every parent access in the sub reaches a static member, which Java resolves
// through the declared type without dereferencing, so no NullPointerException follows.
ResumableSub_Exitpanel rsub = new ResumableSub_Exitpanel(null);
rsub.resume(processBA, null);
}
// Asks whether to leave; Close stops the balloon timer, resets the game and closes.
public static class ResumableSub_Exitpanel extends BA.ResumableSub {
public ResumableSub_Exitpanel(farm parent) {
this.parent = parent;
}
farm parent;
int _result = 0;

/**
 * Each resume call loops over state until it must wait, returns at the WaitFor, and re-enters at
 * state 33 with the dialog result; an exception while catchState is nonzero jumps to that state,
 * otherwise it is rethrown.
 */
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 12;
// The English text is shown only when main._marketrelease equals the compared string and
// main._countryiran is not 1; state 4 shows the alternative text in every other case.
if (parent.mostCurrent._main._marketrelease.equals("Google") && parent.mostCurrent._main._countryiran!=1) { 
this.state = 2;
}else {
this.state = 4;
}if (true) break;

case 2:
this.state = 12;
// Close is the positive button and reports POSITIVE; the next text fills the cancel button, which
// reports CANCEL and is tested in state 26.
Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like to Exit?"),BA.ObjectToCharSequence("Exit"),"Close","Cancle","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null))),processBA,true);
 if (true) break;

case 4:
this.state = 12;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062e\u0627\u0631\u062c \u0634\u0648\u06cc\u062f \u061f  "),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),"\u0628\u0644\u0647","\u0646\u0647","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null))),processBA,true);
 if (true) break;

case 12:
this.state = 13;
// WaitFor registers this sub for msgbox_result and returns; the next resume enters state 33 with
// the result in result[0].
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 33;
return;
case 33:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 26;
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
if (true) break;

case 16:
this.state = 25;
// catchState 24 covers the timer step: if stopping the badkonak timer throws, state 24 logs the
// exception and the reset in state 25 still runs.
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
parent.mostCurrent._badkonak._timerbadkonak.setEnabled(Common.False);
 if (true) break;

case 22:
this.state = 25;
 if (true) break;

case 24:
this.state = 25;
this.catchState = 0;
Common.LogImpl("610005",BA.ObjectToString(Common.LastException(parent.mostCurrent.activityBA)),0);
 if (true) break;

case 25:
this.state = 26;
this.catchState = 0;
// Resets the static game state to page 1 and image 0 before finishing, so a later start of this
// activity begins from the first page instead of the stored position.
parent._finishgame = Common.False;
parent._changepage = Common.False;
parent._picnumber = (int) (0);
parent._bgfarm = (int) (1);
parent.mostCurrent._activity.Finish();
 if (true) break;

case 26:
this.state = 29;
// CANCEL and NEGATIVE are only logged; the dialog closes and the round stays as it was.
if (_result==Common.DialogResponse.CANCEL) { 
this.state = 28;
}if (true) break;

case 28:
this.state = 29;
Common.LogImpl("610006","CANCEL",0);
 if (true) break;

case 29:
this.state = 32;
if (_result==Common.DialogResponse.NEGATIVE) { 
this.state = 31;
}if (true) break;

case 31:
this.state = 32;
Common.LogImpl("610007","NEGATIVE",0);
 if (true) break;

case 32:
this.state = -1;
 if (true) break;

            }
        }
        catch (Exception e) {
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
// Same null parent as in _exitpanel; all fields it reaches are static.
ResumableSub_Finish rsub = new ResumableSub_Finish(null);
rsub.resume(processBA, null);
}
// Asks whether to play again; Yes restarts at the first animal, No closes.
public static class ResumableSub_Finish extends BA.ResumableSub {
public ResumableSub_Finish(farm parent) {
this.parent = parent;
}
farm parent;
int _result = 0;

/**
 * Same dialog flow as ResumableSub_Exitpanel but without a catch state, so any exception here
 * propagates to the caller of resume.
 */
@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 12;
if (parent.mostCurrent._main._marketrelease.equals("Google") && parent.mostCurrent._main._countryiran!=1) { 
this.state = 2;
}else {
this.state = 4;
}if (true) break;

case 2:
this.state = 12;
Common.Msgbox2Async(BA.ObjectToCharSequence("Would you like play again?"),BA.ObjectToCharSequence("Exit"),"Yes","No","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null))),processBA,true);
 if (true) break;

case 4:
this.state = 12;
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0622\u06cc\u0627 \u0645\u06cc\u062e\u0648\u0627\u0647\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0628\u0627\u0632\u06cc \u06a9\u0646\u06cc\u062f \u061f  "),BA.ObjectToCharSequence("\u062e\u0631\u0648\u062c"),"\u0628\u0644\u0647","\u062e\u0631\u0648\u062c","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (android.graphics.Bitmap)(Common.Null))),processBA,true);
 if (true) break;

case 12:
this.state = 13;
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 20;
return;
case 20:
this.state = 13;
_result = (Integer) result[0];
if (true) break;

case 13:
this.state = 16;
// Yes replays: _changepage makes _creatgame clear the screen and rebuild the page through _views,
// and _animalnumber[0] is image 0, so play restarts at position 0 on page 1.
if (_result==Common.DialogResponse.POSITIVE) { 
this.state = 15;
}if (true) break;

case 15:
this.state = 16;
parent._finishgame = Common.False;
parent._changepage = Common.True;
parent._bgfarm = (int) (1);
parent._picnumber = parent._animalnumber[(int) (0)];
_creatgame();
 if (true) break;

case 16:
this.state = 19;
// The second button reports CANCEL; it clears the screen, resets the statics and closes the
// activity.
if (_result==Common.DialogResponse.CANCEL) { 
this.state = 18;
}if (true) break;

case 18:
this.state = 19;
parent.mostCurrent._activity.RemoveAllViews();
parent._finishgame = Common.False;
parent._picnumber = (int) (0);
parent._bgfarm = (int) (1);
parent.mostCurrent._activity.Finish();
 if (true) break;

case 19:
this.state = -1;
 if (true) break;

            }
        }
    }
}
public static String  _globals() throws Exception{
// Per-instance objects, rebuilt for each activity instance, unlike the static state set in
// _process_globals.
mostCurrent._dg = new draggableviewfarm();
mostCurrent._slist = new String[(int) (50)];
// Filling with empty strings means a slot _animallist skips reads as empty instead of null.
java.util.Arrays.fill(mostCurrent._slist,"");
mostCurrent._panelmain = new PanelWrapper[(int) (50)];
{
int d0 = mostCurrent._panelmain.length;
for (int i0 = 0;i0 < d0;i0++) {
// Each wrapper is only created here; _views initializes the ones it places on screen.
mostCurrent._panelmain[i0] = new PanelWrapper();
}
}
;
mostCurrent._shadowpanel111 = new PanelWrapper();
mostCurrent._shadowpanelimg = new ImageViewWrapper();
mostCurrent._sound = "";
mostCurrent._panelbadkonak = new PanelWrapper();
mostCurrent._badkonak = new badkonakclass();
return "";
}
public static String  _process_globals() throws Exception{
// Starting state for the process: image 0 on page 1, no page change pending and the game not
// finished.
_picnumber = (int) (0);
_widthzoom = new int[(int) (50)];
_heightzoom = new int[(int) (50)];
_heightnormal = new int[(int) (50)];
_widthnormal = new int[(int) (50)];
_bgfarm = (int) (1);
_changepage = Common.False;
_animalnumber = new int[(int) (50)];
_finishgame = Common.False;
return "";
}
public static String  _views() throws Exception{
int _i = 0;
int _first = 0;
int[] _left = null;
int[] _top = null;
mostCurrent._shadowpanelimg.Initialize(mostCurrent.activityBA,"shadowpanelimg");
mostCurrent._shadowpanelimg.SetBackgroundImageNew(Common.LoadBitmap(Common.File.getDirAssets(),"shadow-panel.png").getObject());
mostCurrent._shadowpanelimg.setGravity(Common.Gravity.FILL);
// Play order: position p holds the image index of the p-th animal; positions 0 to 4 form page 1
// and 5 to 9 page 2.
_animalnumber[(int) (0)] = (int) (0);
_animalnumber[(int) (1)] = (int) (1);
_animalnumber[(int) (2)] = (int) (3);
_animalnumber[(int) (3)] = (int) (4);
_animalnumber[(int) (4)] = (int) (5);
_animalnumber[(int) (5)] = (int) (7);
_animalnumber[(int) (6)] = (int) (8);
_animalnumber[(int) (7)] = (int) (9);
_animalnumber[(int) (8)] = (int) (11);
_animalnumber[(int) (9)] = (int) (12);
// The page is the one holding the current animal; its background follows it.
_first = (int) (_animalindex()-(_animalindex()%5));
_bgfarm = (int) (_first/5+1);
// Target spots in percent (left of width, top of height), clear of the shadow spot at the top right.
_left = new int[]{6,40,6,62,30};
_top = new int[]{6,24,42,52,72};
{
final int step8 = 1;
final int limit8 = (int) (4);
for (_i = (int) (0) ; (step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8); _i = ((int)(0 + _i + step8)) ) {
// Each target panel is a square of 28% of the width placed at the matching left and top
// percentages, so the first panel of a page goes to 6%, 6% and the fifth to 30%, 72%.
mostCurrent._panelmain[_animalnumber[(int) (_first+_i)]].Initialize(mostCurrent.activityBA,"PanelMain");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._panelmain[_animalnumber[(int) (_first+_i)]].getObject()),Common.PerXToCurrent((float) (_left[_i]),mostCurrent.activityBA),Common.PerYToCurrent((float) (_top[_i]),mostCurrent.activityBA),Common.PerXToCurrent((float) (28),mostCurrent.activityBA),Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
 }
};
// The shadow image is added after the five panels, so it is drawn above them, as a square of 20%
// of the width at 75% left and 15% top.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._shadowpanelimg.getObject()),Common.PerXToCurrent((float) (75),mostCurrent.activityBA),Common.PerYToCurrent((float) (15),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA),Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
return "";
}
}
