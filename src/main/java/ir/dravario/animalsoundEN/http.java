/*
 * Runs an Android service that, when created, starts three HTTP jobs: a country lookup through
 * ip-api.com, a read of an ad display setting, and a form POST of device and app details. Finished
 * jobs come back through _jobdone, which stores results in main's fields and asks main to run
 * SaveSettings. The Android lifecycle callbacks forward to event subs named service_create,
 * service_start and service_destroy through the static processBA, which is built once per process.
 * _deviceinfo needs the job and phone objects that _process_globals creates.
 */
package ir.dravario.animalsoundEN;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

//Service
public class http extends Service {
	private ServiceHelper _service;

	/**
	 * Forwards every broadcast it receives to the service, attaching the original intent under the
	 * extra b4a_internal_intent so start handling can unwrap it.
	 */
	public static class http_BR extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (http) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, http.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs below reach instance fields such
     * as _service and _main only through this reference.
     */
    static http mostCurrent;
	public static BA processBA;
    public static Class<?> getObject() {
		return http.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // processBA is static, so this setup runs only for the first service instance in the
        // process; a later re-creation skips the reflection call and sub loading.
        if (processBA == null) {
			processBA = new BA(this, null, null, "ir.dravario.animalsoundEN", "ir.dravario.animalsoundEN.http");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Runs main's initializeProcessGlobals by reflection; any failure is rethrown
                // unchecked, which aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
			// Fills htSubs, the lookup that handleStart later uses to find service_start.
			processBA.loadHtSubs(this.getClass());
	        ServiceHelper.init();
        }
		_service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.dravario.animalsoundEN.http", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When this returns false the create event is not raised here; the else branch in
        // onStartCommand raises service_create later, before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false) == false) {
				
		}
        else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (http) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
	}

		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	// If the helper accepts the runnable, handleStart is left to it; otherwise the deferred
    	// path raises service_create, then the start event, then clears the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (http) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// Not sticky, so the system does not restart the service after killing it unless a new
		// start intent arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (http) Start **");
    	java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		// Lets service_start be declared with or without an intent argument; _service_start
    		// here takes one, so the IntentWrapper path is used.
    		if (startEvent.getParameterTypes().length > 0) {
    			anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
    			processBA.raiseEvent(null, "service_start", iw);
    		}
    		else {
    			processBA.raiseEvent(null, "service_start");
    		}
    	}
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (http) Destroy **");
    	// The destroy event is raised while processBA.service is still set, and only then are the
    	// references cleared.
    	processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start this service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * _ht posts device info under job name info, _htread reads the ad setting as read, and _checktemp
 * fetches the country as CheckTemp.
 */
public static httpjob _ht = null;
public static httpjob _htread = null;
public static anywheresoftware.b4a.phone.Phone _phone1 = null;
public static httpjob _checktemp = null;
public ir.dravario.animalsoundEN.main _main = null;
public ir.dravario.animalsoundEN.firstpage _firstpage = null;
public ir.dravario.animalsoundEN.common _common = null;
public ir.dravario.animalsoundEN.soundplay _soundplay = null;
public ir.dravario.animalsoundEN.aboutus _aboutus = null;
public ir.dravario.animalsoundEN.farm _farm = null;
public ir.dravario.animalsoundEN.jungle _jungle = null;
public ir.dravario.animalsoundEN.sea _sea = null;
public ir.dravario.animalsoundEN.starter _starter = null;
public ir.dravario.animalsoundEN.httputils2service _httputils2service = null;
public static String  _deviceinfo() throws Exception{
try {
// The job name CheckTemp is the key _jobdone matches to parse the country response.
_checktemp._initialize(processBA,"CheckTemp",http.getObject());
_checktemp._download("http://ip-api.com/json");
_checktemp._release();
_ht._initialize(processBA,"info",http.getObject());
_htread._initialize(processBA,"read",http.getObject());
_htread._poststring("http://stats.example/app/readEn.php","");
 // format the current time, then restore the previous date format
String _oldformat = anywheresoftware.b4a.keywords.Common.DateTime.getDateFormat();
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat("yyyy-MM-dd HH:mm:ss");
String _now = anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow());
anywheresoftware.b4a.keywords.Common.DateTime.setDateFormat(_oldformat);
// The android_id setting is sent under the form field mac, and the version code is converted to
// text first.
_senddata(_phone1.getManufacturer(),_phone1.getModel(),_phone1.getProduct(),_phone1.GetSettings("android_id"),_now,_phone1.GetNetworkOperatorName(),BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()),mostCurrent._main._marketrelease,BA.NumberToString(mostCurrent._main._totalopengame),mostCurrent._main._country);
 } 
       catch (Exception e) {
			// Any failure is recorded and logged, and the sub still returns an empty string.
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("418022424","cannot read data from api",0);
 };
return "";
}
/**
 * Called for each finished job, since every job is initialized with this service as its target;
 * for example a read body of "1" parses to 1.0 and stores 1 in _addisplay, while a non-numeric
 * body throws and ends in the catch toast.
 */
public static String  _jobdone(httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _jparser = null;
anywheresoftware.b4a.objects.collections.Map _data = null;
String _country = "";
try {
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
 // index 1: country lookup result, index 2: ad display setting
switch (BA.switchObjectToInt(_job._jobname,"Job","CheckTemp","read")) {
case 1: {
_jparser = new anywheresoftware.b4a.objects.collections.JSONParser();
_jparser.Initialize(_job._getstring());
_data = new anywheresoftware.b4a.objects.collections.Map();
_country = "";
_data = _jparser.NextObject();
_country = BA.ObjectToString(_data.Get((Object)("country")));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_country),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._main._country = _country;
// Only the exact string Iran sets the flag to 1; any other country leaves its previous value
// unchanged.
if ((_country).equals("Iran")) { 
mostCurrent._main._countryiran = (int) (1);
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"SaveSettings");
_checktemp._release();
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ProgressDialogHide();
mostCurrent._main._addisplay = (int) (Double.parseDouble(_htread._getstring()));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"SaveSettings");
_htread._release();
 break; }
}
// Job names not listed in the switch, such as info, match no case and are only logged and
// released.
;
anywheresoftware.b4a.keywords.Common.LogImpl("418153515","JobName = "+_job._jobname+", Success = "+BA.ObjectToString(_job._success),0);
 }else {
anywheresoftware.b4a.keywords.Common.LogImpl("418153520","send device info Failed",0);
 };
// Releases the job on both the success and failure paths.
_job._release();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("connect to server failed"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
public static String  _process_globals() throws Exception{
// Creates the objects that _deviceinfo and _senddata use; calling those first would hit null
// fields.
_ht = new httpjob();
_htread = new httpjob();
_phone1 = new anywheresoftware.b4a.phone.Phone();
_checktemp = new httpjob();
return "";
}
// form values must be URL-encoded so characters like '&' or '=' don't break the body
private static String encodeParam(String value) throws java.io.UnsupportedEncodingException {
// String.valueOf turns a null argument into the text null, and a value like a&b encodes to a%26b.
return java.net.URLEncoder.encode(String.valueOf(value), "UTF-8");
}
public static String  _senddata(String _manu,String _modl,String _produ,String _androidid,String _time,String _simcard,String _version,String _market,String _totalopengame,String _country2) throws Exception{
String _data = "";
// Builds the body as ten key=value pairs joined by &, such as manu=X&modl=Y and so on, in fixed
// field order.
_data = "manu="+encodeParam(_manu)+"&modl="+encodeParam(_modl)+"&prod="+encodeParam(_produ)+"&mac="+encodeParam(_androidid)+"&time="+encodeParam(_time)+"&simcard="+encodeParam(_simcard)+"&version="+encodeParam(_version)+"&market="+encodeParam(_market)+"&totalopengame="+encodeParam(_totalopengame)+"&country="+encodeParam(_country2);
_ht._poststring("https://stats.example/app/deviceInfoEN.php",_data);
return "";
}
public static String  _service_create() throws Exception{
// Every service creation triggers a fresh country lookup and device info upload.
_deviceinfo();
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Stops the automatic foreground mode on each start before any other work.
mostCurrent._service.StopAutomaticForeground();
return "";
}
}
