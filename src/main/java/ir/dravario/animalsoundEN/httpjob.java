/*
 * Holds one HTTP request: its name, the module to notify, the outcome and the body. _initialize
 * must run before _download or _poststring. Both return at once after handing the job to
 * httputils2service._submitjob. When the request ends, _complete stores the outcome and calls
 * JobDone on _target, passing the job. _getstring returns the stored body until _release clears
 * it.
 */
package ir.dravario.animalsoundEN;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * One HTTP request. httputils2service runs it off the main thread; the target module's JobDone
 * gets this job on the main thread.
 */
public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once by the first job and shared by all later ones.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        // ba is created only once, so calling _initialize again keeps the same BA and only resets
        // the globals, name and target.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "ir.dravario.animalsoundEN.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.dravario.animalsoundEN.httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Also used in the log line when a request fails.
 */
public String _jobname = "";
public boolean _success = false;
public Object _target = null;
/**
 * The answer, set on the main thread just before JobDone, so a Release called right after
 * Download cannot drop it.
 */
public String _response = null;
public ir.dravario.animalsoundEN.main _main = null;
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
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_target = null;
_response = null;
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _targetmodule) throws Exception{
innerInitialize(_ba);
_jobname = _name;
_target = _targetmodule;
return "";
}
public String  _download(String _link) throws Exception{
httputils2service._submitjob(this,"GET",_link,null);
return "";
}
/**
 * _text is sent as the form-encoded body. A null _text would make the request a GET.
 */
public String  _poststring(String _link,String _text) throws Exception{
httputils2service._submitjob(this,"POST",_link,_text);
return "";
}
public String  _getstring() throws Exception{
return _response;
}
public String  _release() throws Exception{
_response = null;
return "";
}
// Called by httputils2service on the main thread when the request has ended.
public void _complete(boolean _ok,String _body) throws Exception{
// After an exception or a non-2xx status, _ok is false and _body is null.
_success = _ok;
_response = _body;
anywheresoftware.b4a.keywords.Common.CallSubNew2(ba,_target,"JobDone",this);
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
