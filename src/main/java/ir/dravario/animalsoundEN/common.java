package ir.dravario.animalsoundEN;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;

/**
 * Code module with static players and helpers shared by all screens. mp1 serves one-shot audio,
 * mp2 serves effects, and mb serves looping background music.
 */
public class common {
	private static common mostCurrent = new common();
/**
 * Code modules have no object instance, so this always throws.
 */
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
 public static MediaPlayerWrapper _mp1 = null;
public static MediaPlayerWrapper _mp2 = null;
public static MediaPlayerWrapper _mb = null;
/**
 * Counts playsound calls. The first call skips Release because mp2 has not yet been initialized.
 */
public static int _playsoundcount = 0;
/**
 * Same role as _playsoundcount, but for playaudio and mp1.
 */
public static int _playaudiocount = 0;
public anywheresoftware.b4a.keywords.Common __c = null;
public ir.dravario.animalsoundEN.main _main = null;
public ir.dravario.animalsoundEN.firstpage _firstpage = null;
public ir.dravario.animalsoundEN.soundplay _soundplay = null;
public ir.dravario.animalsoundEN.aboutus _aboutus = null;
public ir.dravario.animalsoundEN.farm _farm = null;
public ir.dravario.animalsoundEN.jungle _jungle = null;
public ir.dravario.animalsoundEN.sea _sea = null;
public ir.dravario.animalsoundEN.http _http = null;
public ir.dravario.animalsoundEN.starter _starter = null;
public ir.dravario.animalsoundEN.httputils2service _httputils2service = null;
/**
 * Starts one preset animation on vw, chosen by name. An unknown name does nothing.
 * "StopAnimatioan" must be spelled as here to stop an animation.
 */
public static String  _playanimation(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ConcreteViewWrapper _vw,String _animationname,int _durations) throws Exception{
anywheresoftware.b4a.objects.AnimationWrapper _a1 = null;
 //BA.debugLineNum = 54;BA.debugLine="Sub playanimation(vw As View,animationname As Stri";
 //BA.debugLineNum = 56;BA.debugLine="Dim a1 As Animation";
_a1 = new anywheresoftware.b4a.objects.AnimationWrapper();
 //BA.debugLineNum = 58;BA.debugLine="Select animationname";
switch (BA.switchObjectToInt(_animationname,"scale","scale1","scale2","scale3","scale4","scale5","scale6","StopAnimatioan")) {
// Shrinks around the centre from full size to 20% once.
case 0:
 //BA.debugLineNum = 64;BA.debugLine="a1.InitializeScaleCenter(\"\",1,1,0.2,0.2,vw) '2p";
_a1.InitializeScaleCenter(_ba,"",(float) (1),(float) (1),(float) (0.2),(float) (0.2),(android.view.View)(_vw.getObject()));
 //BA.debugLineNum = 66;BA.debugLine="a1.RepeatCount = 0";
_a1.setRepeatCount((int) (0));
 //BA.debugLineNum = 67;BA.debugLine="a1.Duration = Durations";
_a1.setDuration(_durations);
 //BA.debugLineNum = 69;BA.debugLine="a1.Start(vw) 'Start the animation on the view";
_a1.Start((android.view.View)(_vw.getObject()));
 break;
// Grows from zero to five times size over the duration.
case 1:
 //BA.debugLineNum = 76;BA.debugLine="a1.InitializeScaleCenter(\"\" ,5,5,0,0, vw)";
_a1.InitializeScaleCenter(_ba,"" ,(float) (5),(float) (5),(float) (0),(float) (0),(android.view.View)(_vw.getObject()));
 //BA.debugLineNum = 78;BA.debugLine="a1.RepeatCount = 0";
_a1.setRepeatCount((int) (0));
 //BA.debugLineNum = 79;BA.debugLine="a1.Duration =Durations";
_a1.setDuration(_durations);
 //BA.debugLineNum = 81;BA.debugLine="a1.Start(vw) 'Start the animation on the view";
_a1.Start((android.view.View)(_vw.getObject()));
 break;
// Grows from full size to double size once.
case 2:
 //BA.debugLineNum = 88;BA.debugLine="a1.InitializeScaleCenter(\"\" ,1,1,2,2 ,vw)";
_a1.InitializeScaleCenter(_ba,"" ,(float) (1),(float) (1),(float) (2),(float) (2),(android.view.View)(_vw.getObject()));
 //BA.debugLineNum = 90;BA.debugLine="a1.RepeatCount = 0";
_a1.setRepeatCount((int) (0));
 //BA.debugLineNum = 91;BA.debugLine="a1.Duration =Durations";
_a1.setDuration(_durations);
 //BA.debugLineNum = 93;BA.debugLine="a1.Start(vw) 'Start the animation on the view";
_a1.Start((android.view.View)(_vw.getObject()));
 break;
// The repeat count follows the last effect's length. For example, a 5000 ms mp2 gives 3.2*0.5 =
// 1.6, which truncates to 1 repeat. Reverse mode makes the view pulse back.
case 3:
 //BA.debugLineNum = 100;BA.debugLine="a1.InitializeScaleCenter(\"\" ,1,1,0.5,0.5,vw) 'I";
_a1.InitializeScaleCenter(_ba,"" ,(float) (1),(float) (1),(float) (0.5),(float) (0.5),(android.view.View)(_vw.getObject()));
 //BA.debugLineNum = 102;BA.debugLine="a1.RepeatMode=2";
_a1.setRepeatMode(android.view.animation.Animation.REVERSE);
 //BA.debugLineNum = 103;BA.debugLine="a1.RepeatCount = 3.2*(mp2.Duration/10000)";
_a1.setRepeatCount((int) (3.2*(_mp2.getDuration()/(double)10000)));
 //BA.debugLineNum = 104;BA.debugLine="a1.Duration =Durations";
_a1.setDuration(_durations);
 //BA.debugLineNum = 106;BA.debugLine="a1.Start(vw) 'Start the animation on the view";
_a1.Start((android.view.View)(_vw.getObject()));
 break;
// Fades from opaque to 40% alpha. Repeats are sized to mp2 the same way as scale3.
case 4:
 //BA.debugLineNum = 108;BA.debugLine="a1.InitializeAlpha(\"\" ,1,0.4)";
_a1.InitializeAlpha(_ba,"" ,(float) (1),(float) (0.4));
 //BA.debugLineNum = 110;BA.debugLine="a1.RepeatMode=2";
_a1.setRepeatMode(android.view.animation.Animation.REVERSE);
 //BA.debugLineNum = 112;BA.debugLine="a1.RepeatCount = 3.2*(mp2.Duration/10000)";
_a1.setRepeatCount((int) (3.2*(_mp2.getDuration()/(double)10000)));
 //BA.debugLineNum = 114;BA.debugLine="a1.Duration =Durations";
_a1.setDuration(_durations);
 //BA.debugLineNum = 115;BA.debugLine="a1.Start(vw) 'Start the animation on the view";
_a1.Start((android.view.View)(_vw.getObject()));
 break;
// Slides from offset 500,500 back to the view's own place.
case 5:
 //BA.debugLineNum = 118;BA.debugLine="a1.InitializeTranslate(\"\",500,500,0,0)";
_a1.InitializeTranslate(_ba,"",(float) (500),(float) (500),(float) (0),(float) (0));
 //BA.debugLineNum = 120;BA.debugLine="a1.RepeatMode=2";
_a1.setRepeatMode(android.view.animation.Animation.REVERSE);
 //BA.debugLineNum = 123;BA.debugLine="a1.Duration =Durations";
_a1.setDuration(_durations);
 //BA.debugLineNum = 124;BA.debugLine="a1.Start(vw) 'Start the animation on the view";
_a1.Start((android.view.View)(_vw.getObject()));
 break;
case 6:
 //BA.debugLineNum = 128;BA.debugLine="a1.InitializeAlpha(\"\" ,-1,1)";
_a1.InitializeAlpha(_ba,"" ,(float) (-1),(float) (1));
 //BA.debugLineNum = 130;BA.debugLine="a1.RepeatMode=2";
_a1.setRepeatMode(android.view.animation.Animation.REVERSE);
 //BA.debugLineNum = 132;BA.debugLine="a1.Duration =Durations";
_a1.setDuration(_durations);
 //BA.debugLineNum = 133;BA.debugLine="a1.Start(vw) 'Start the animation on the view";
_a1.Start((android.view.View)(_vw.getObject()));
 break;
// Stops the animation on vw. A fresh wrapper is used, so this acts on the view, not on an earlier
// a1.
case 7:
 //BA.debugLineNum = 142;BA.debugLine="a1.Stop(vw)";
_a1.Stop((android.view.View)(_vw.getObject()));
 break;
}
;
 //BA.debugLineNum = 150;BA.debugLine="End Sub";
return "";
}
/**
 * Releases mp1 before reuse from the second call on, so only one mp1 sound plays at a time.
 * Failures are logged and not rethrown.
 */
public static String  _playaudio(anywheresoftware.b4a.BA _ba,String _sound) throws Exception{
 //BA.debugLineNum = 160;BA.debugLine="Sub playaudio(sound As String)";
 //BA.debugLineNum = 161;BA.debugLine="Try";
try { //BA.debugLineNum = 163;BA.debugLine="playaudiocount=playaudiocount+1";
// Counts calls to know whether mp1 has been initialized before and must be released.
_playaudiocount = (int) (_playaudiocount+1);
 //BA.debugLineNum = 164;BA.debugLine="If playaudiocount>1 Then";
if (_playaudiocount>1) { 
 //BA.debugLineNum = 165;BA.debugLine="mp1.Release";
_mp1.Release();
 };
 //BA.debugLineNum = 168;BA.debugLine="mp1.Initialize2 (\"\")";
_mp1.Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"");
 //BA.debugLineNum = 170;BA.debugLine="mp1.Load(File.DirAssets, sound)";
_mp1.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound);
 //BA.debugLineNum = 172;BA.debugLine="mp1.Play";
_mp1.Play();
 } 
       catch (Exception e16) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e16); //BA.debugLineNum = 179;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("42883595",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 //BA.debugLineNum = 182;BA.debugLine="End Sub";
return "";
}
/**
 * A play value of 1 starts mb looping at half volume. Any other value releases mb.
 */
public static String  _playbackgroundmusic(anywheresoftware.b4a.BA _ba,String _sound,int _play) throws Exception{
 //BA.debugLineNum = 29;BA.debugLine="Sub PlayBackgroundMusic(sound As String,play As In";
 //BA.debugLineNum = 30;BA.debugLine="Try";
try { //BA.debugLineNum = 31;BA.debugLine="If play=1 Then";
// Calling with 1 twice re-initializes mb without a release in between.
if (_play==1) { 
 //BA.debugLineNum = 32;BA.debugLine="mb.Initialize";
_mb.Initialize();
 //BA.debugLineNum = 33;BA.debugLine="mb.Load(File.DirAssets,sound)";
_mb.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound);
 //BA.debugLineNum = 34;BA.debugLine="mb.SetVolume (0.5,0.5)";
_mb.SetVolume((float) (0.5),(float) (0.5));
 //BA.debugLineNum = 35;BA.debugLine="mb.Play";
_mb.Play();
 //BA.debugLineNum = 36;BA.debugLine="mb.Looping=True";
_mb.setLooping(anywheresoftware.b4a.keywords.Common.True);
 }else {
 //BA.debugLineNum = 39;BA.debugLine="mb.Release";
_mb.Release();
 };
 } 
       catch (Exception e10) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e10); //BA.debugLineNum = 46;BA.debugLine="Log(LastException)";
anywheresoftware.b4a.keywords.Common.LogImpl("43014668",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(_ba)),0);
 };
 //BA.debugLineNum = 50;BA.debugLine="End Sub";
return "";
}
/**
 * Releases mp2 from the second call on, then reloads it. A new effect cuts off the previous one.
 */
public static String  _playsound(anywheresoftware.b4a.BA _ba,String _sound) throws Exception{
 //BA.debugLineNum = 185;BA.debugLine="Sub playsound(sound As String)";
 //BA.debugLineNum = 186;BA.debugLine="playsoundcount=playsoundcount+1";
_playsoundcount = (int) (_playsoundcount+1);
 //BA.debugLineNum = 187;BA.debugLine="If playsoundcount>1 Then";
if (_playsoundcount>1) { 
 //BA.debugLineNum = 189;BA.debugLine="mp2.Release";
_mp2.Release();
 };
 //BA.debugLineNum = 191;BA.debugLine="Try";
try { //BA.debugLineNum = 194;BA.debugLine="mp2.Initialize2 (\"\")";
// The player is bound to the process BA when there is one, so it can outlive the calling activity.
_mp2.Initialize2(_ba.processBA == null ? _ba : _ba.processBA,"");
 //BA.debugLineNum = 196;BA.debugLine="mp2.Load(File.DirAssets, sound)";
_mp2.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_sound);
 //BA.debugLineNum = 198;BA.debugLine="mp2.Play";
_mp2.Play();
 //BA.debugLineNum = 200;BA.debugLine="Log(\"duration   \"&mp2.Duration)";
anywheresoftware.b4a.keywords.Common.LogImpl("42949129","duration   "+BA.NumberToString(_mp2.getDuration()),0);
 } 
       catch (Exception e40) {
			(_ba.processBA == null ? _ba : _ba.processBA).setLastException(e40); //BA.debugLineNum = 217;BA.debugLine="If marketrelease=\"Google\" Then";
// The failure branch reads main's marketrelease. This needs the main module to be loaded.
if ((mostCurrent._main._marketrelease /*String*/ ).equals("Google")) { 
 };
 };
 //BA.debugLineNum = 226;BA.debugLine="End Sub";
return "";
}
/**
 * Creates the shared players and resets both counters. It must run before any play helper, or the
 * wrappers are null.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 10;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 12;BA.debugLine="Dim mp1 As MediaPlayer";
_mp1 = new MediaPlayerWrapper();
 //BA.debugLineNum = 13;BA.debugLine="Dim mp2 As MediaPlayer";
_mp2 = new MediaPlayerWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Dim mb As MediaPlayer";
_mb = new MediaPlayerWrapper();
 //BA.debugLineNum = 16;BA.debugLine="Dim playsoundcount,playaudiocount As Int";
_playsoundcount = 0;
_playaudiocount = 0;
 //BA.debugLineNum = 18;BA.debugLine="End Sub";
return "";
}
}
