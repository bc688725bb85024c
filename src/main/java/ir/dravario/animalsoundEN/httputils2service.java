/*
 * Runs each submitted request on a new thread and hands the result back through BA.handler.
 * _process_globals sets the timeout, 30000 ms, used for both connect and read. httpjob calls
 * _submitjob, and the worker posts httpjob._complete, so JobDone always runs on the main thread,
 * with or without success.
 */
package ir.dravario.animalsoundEN;

import anywheresoftware.b4a.BA;

/**
 * Code module that runs httpjob requests over java.net (HttpURLConnection, so the JVM's
 * http(s).proxyHost/http(s).proxyPort apply) on a worker thread and hands the result back on BA.handler.
 */
public class httputils2service {
	/**
	 * A code module has no instances for callers. getObject throws to say so.
	 */
	private static httputils2service mostCurrent = new httputils2service();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public anywheresoftware.b4a.keywords.Common __c = null;
public static int _timeoutms = 0;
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
public static String  _process_globals() throws Exception{
_timeoutms = (int) (30000);
return "";
}
// _body null: GET; otherwise POST of the form-encoded text.
public static void _submitjob(final httpjob _job,final String _method,final String _link,final String _body) {
new Thread(new Runnable() {
public void run() {
boolean ok = false;
String answer = null;
try {
java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(_link).openConnection();
c.setConnectTimeout(_timeoutms);
c.setReadTimeout(_timeoutms);
c.setRequestMethod(_method);
// The length is the UTF-8 byte count, not the character count: "a=é" is 3 characters but 4 bytes.
if (_body != null) {
byte[] b = _body.getBytes("UTF-8");
c.setDoOutput(true);
c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
c.setFixedLengthStreamingMode(b.length);
try (java.io.OutputStream o = c.getOutputStream()) { o.write(b); }
}
int code = c.getResponseCode();
// Only a 2xx status reads the body. A 404, for example, leaves ok false and answer null.
if (code >= 200 && code < 300) {
try (java.io.InputStream in = c.getInputStream()) { answer = new String(in.readAllBytes(), "UTF-8"); }
ok = true;
}
c.disconnect();
} catch (Exception e) {
BA.LogInfo("HttpJob " + _job._jobname + ": " + e);
}
final boolean fok = ok;
final String fanswer = answer;
// Posting to BA.handler moves _complete onto the main thread.
BA.handler.post(new Runnable() {
public void run() {
try {
_job._complete(fok, fanswer);
} catch (Exception e) {
throw new RuntimeException(e);
}
}
});
}
}).start();
}
}
