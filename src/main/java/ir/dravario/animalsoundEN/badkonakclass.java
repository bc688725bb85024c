/*
 * Runs a balloon-popping round on a panel supplied by the caller. Initialize stores that panel and
 * the name of the activity to notify, then badkonak fills array slots 1 to 11 with balloon images
 * and starts a timer. Each timer tick moves every balloon down and sends any balloon below 90%y
 * back above the top at a random left position, visible again. Clicks hide the balloon that was
 * hit. The round ends by calling the activity's "finish" sub, either after six pops or after more
 * than 800 ticks.
 */
package ir.dravario.animalsoundEN;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Each instance has its own counters, images and timer, so two rounds on different panels do not
 * share pop or tick counts.
 */
public class badkonakclass extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is built by reflection once for the class and then reused by
     * every later instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        // ba is created once per instance, so calling innerInitialize again reruns only the
        // globals reset below.
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "ir.dravario.animalsoundEN.badkonakclass");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode Class_Globals is called by reflection, and otherwise it is raised as an
        // event. In both cases the fields are reset to fresh objects.
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.dravario.animalsoundEN.badkonakclass.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.Timer _timerbadkonak = null;
/**
 * Has 13 slots, but only indices 1 to 11 are filled and moved. Slots 0 and 12 get wrappers that
 * are never initialized or added to the panel.
 */
public anywheresoftware.b4a.objects.ImageViewWrapper[] _img_badkonak = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelbadkonak = null;
/**
 * Counts pops, not distinct balloons. A hidden balloon turns visible again when it is recycled, so
 * it can be popped a second time.
 */
public int _touch = 0;
/**
 * Counts timer ticks and is never reset, so one instance can run at most one round.
 */
public int _countrepeatbadkonak = 0;
public int _countwinshape = 0;
/**
 * Name passed to CallSubNew when the round ends. It must name a component that has a "finish" sub.
 */
public String _activityname = "";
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
/**
 * Example for i = 3: left is 8%x * 3 = 24%x, and top is Rnd(1,11) * 9%y, a multiple of 9%y. Each
 * balloon is 20%x by 20%y. The tag "img_badkonak3" is what the click handler later compares
 * against.
 */
public String  _badkonak() throws Exception{
 //BA.debugLineNum = 49;BA.debugLine="Sub badkonak";
 //BA.debugLineNum = 50;BA.debugLine="touch=0";
_touch = (int) (0);
 //BA.debugLineNum = 51;BA.debugLine="For i = 1 To 11";
{
// The constant step of 1 means only the first half of the loop condition is ever true.
final int step3 = 1;
final int limit3 = (int) (11);
for (int _i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
 //BA.debugLineNum = 52;BA.debugLine="img_badkonak(i).Initialize(\"img_badkonak\")";
_img_badkonak[_i].Initialize(ba,"img_badkonak");
 //BA.debugLineNum = 53;BA.debugLine="img_badkonak(i).Gravity=Gravity.FILL";
_img_badkonak[_i].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
 //BA.debugLineNum = 54;BA.debugLine="img_badkonak(i).Bitmap=LoadBitmap(File.DirAssets,";
_img_badkonak[_i].setBitmap(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"Badkonak"+BA.NumberToString(_i)+".png").getObject());
 //BA.debugLineNum = 55;BA.debugLine="panelbadkonak.AddView(img_badkonak(i),8%x*i,Rnd(";
_panelbadkonak.AddView((android.view.View)(_img_badkonak[_i].getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (8),ba)*_i,anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (11))*anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),ba),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),ba),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (20),ba));
 //BA.debugLineNum = 56;BA.debugLine="img_badkonak(i).Tag=\"img_badkonak\"& i";
_img_badkonak[_i].setTag((Object)("img_badkonak"+BA.NumberToString(_i)));
 }
};
 //BA.debugLineNum = 58;BA.debugLine="timerbadkonak.Initialize(\"timerbadkonak\",2)";
_timerbadkonak.Initialize(ba,"timerbadkonak",(long) (2));
 //BA.debugLineNum = 59;BA.debugLine="timerbadkonak.Enabled=True";
_timerbadkonak.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 60;BA.debugLine="End Sub";
return "";
}
/**
 * Runs from innerInitialize before Initialize assigns the parent panel. If it ran afterwards, the
 * parent reference would be replaced by a new, unattached panel.
 */
public String  _class_globals() throws Exception{
 //BA.debugLineNum = 11;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 12;BA.debugLine="Dim timerbadkonak As Timer";
_timerbadkonak = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 13;BA.debugLine="Dim img_badkonak(13) As ImageView";
_img_badkonak = new anywheresoftware.b4a.objects.ImageViewWrapper[(int) (13)];
{
// Every slot gets its own wrapper, so badkonak can call Initialize on any index without a null
// element.
int d0 = _img_badkonak.length;
for (int i0 = 0;i0 < d0;i0++) {
_img_badkonak[i0] = new anywheresoftware.b4a.objects.ImageViewWrapper();
}
}
;
 //BA.debugLineNum = 14;BA.debugLine="Dim panelbadkonak As Panel";
_panelbadkonak = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Dim touch,countrepeatbadkonak,countwinshape As In";
_touch = 0;
_countrepeatbadkonak = 0;
_countwinshape = 0;
 //BA.debugLineNum = 17;BA.debugLine="Dim activityname As String";
_activityname = "";
 //BA.debugLineNum = 19;BA.debugLine="End Sub";
return "";
}
/**
 * Receives clicks from all eleven images because each one was initialized with the same
 * "img_badkonak" event prefix.
 */
public String  _img_badkonak_click() throws Exception{
anywheresoftware.b4a.objects.ImageViewWrapper _image = null;
int _i = 0;
 //BA.debugLineNum = 62;BA.debugLine="Sub img_badkonak_Click";
 //BA.debugLineNum = 63;BA.debugLine="Dim image As ImageView";
_image = new anywheresoftware.b4a.objects.ImageViewWrapper();
 //BA.debugLineNum = 64;BA.debugLine="image=Sender";
_image.setObject((android.widget.ImageView)(anywheresoftware.b4a.keywords.Common.Sender(ba)));
 //BA.debugLineNum = 65;BA.debugLine="For i = 1 To 11";
{
final int step2 = 1;
final int limit2 = (int) (11);
// The handler finds the clicked balloon by matching its tag text against each index. A match
// increments touch once, since tags are unique.
for (_i = (int) (1) ; (step2 > 0 && _i <= limit2) || (step2 < 0 && _i >= limit2); _i = ((int)(0 + _i + step2)) ) {
 //BA.debugLineNum = 66;BA.debugLine="If image.Tag=\"img_badkonak\"& i Then";
if ((_image.getTag()).equals((Object)("img_badkonak"+BA.NumberToString(_i)))) { 
 //BA.debugLineNum = 67;BA.debugLine="touch=touch+1";
_touch = (int) (_touch+1);
 //BA.debugLineNum = 68;BA.debugLine="common.playsound(\"pop.mp3\")";
_common._playsound(ba,"pop.mp3");
 //BA.debugLineNum = 70;BA.debugLine="image.Visible=False";
_image.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 71;BA.debugLine="If touch=6 Then";
if (_touch==6) { 
 //BA.debugLineNum = 72;BA.debugLine="panelbadkonak.Visible=False";
_panelbadkonak.setVisible(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 74;BA.debugLine="timerbadkonak.Enabled=False";
_timerbadkonak.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 75;BA.debugLine="CallSubNew(activityname,\"finish\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_activityname,"finish");
 };
 };
 }
};
 //BA.debugLineNum = 80;BA.debugLine="End Sub";
return "";
}
/**
 * Order matters here. innerInitialize resets the globals, then the parent and activity name are
 * stored, and only after that does badkonak add views to the parent.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.PanelWrapper _parent,String _activename) throws Exception{
innerInitialize(_ba);
 //BA.debugLineNum = 21;BA.debugLine="Public Sub Initialize (parent As Panel,activename";
 //BA.debugLineNum = 22;BA.debugLine="panelbadkonak=parent";
_panelbadkonak = _parent;
 //BA.debugLineNum = 23;BA.debugLine="activityname=activename";
_activityname = _activename;
 //BA.debugLineNum = 24;BA.debugLine="badkonak";
_badkonak();
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return "";
}
/**
 * Fires on the timer's 2 ms interval. Balloons move down because Top grows each tick.
 */
public String  _timerbadkonak_tick() throws Exception{
int _i = 0;
 //BA.debugLineNum = 27;BA.debugLine="Sub timerbadkonak_Tick";
 //BA.debugLineNum = 28;BA.debugLine="Log(\"badkonak timer is enable\")";
anywheresoftware.b4a.keywords.Common.LogImpl("418415617","badkonak timer is enable",0);
 //BA.debugLineNum = 30;BA.debugLine="For i = 1 To 11";
{
final int step3 = 1;
final int limit3 = (int) (11);
// Each balloon moves by Rnd(1,3) * 1%x. That is a distance based on width, applied to the vertical
// Top.
for (_i = (int) (1) ; (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
 //BA.debugLineNum = 32;BA.debugLine="img_badkonak(i).Top=img_badkonak(i).Top+ Rnd(1,3";
_img_badkonak[_i].setTop((int) (_img_badkonak[_i].getTop()+anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (3))*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
 //BA.debugLineNum = 33;BA.debugLine="If img_badkonak(i).Top>90%y Then";
if (_img_badkonak[_i].getTop()>anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),ba)) { 
 //BA.debugLineNum = 35;BA.debugLine="common.playanimation(img_badkonak(i),\"badkonak";
_common._playanimation(ba,(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_img_badkonak[_i].getObject()))),"badkonak",(int) (5000));
 //BA.debugLineNum = 37;BA.debugLine="img_badkonak(i).Visible=True";
_img_badkonak[_i].setVisible(anywheresoftware.b4a.keywords.Common.True);
 //BA.debugLineNum = 38;BA.debugLine="img_badkonak(i).Top=-1*Rnd(1,20)*1%x";
_img_badkonak[_i].setTop((int) (-1*anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (20))*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
 //BA.debugLineNum = 39;BA.debugLine="img_badkonak(i).Left=Rnd(1,90)*1%x 'screenwidth";
_img_badkonak[_i].setLeft((int) (anywheresoftware.b4a.keywords.Common.Rnd((int) (1),(int) (90))*anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),ba)));
 };
 }
};
 //BA.debugLineNum = 42;BA.debugLine="countrepeatbadkonak=countrepeatbadkonak+1";
_countrepeatbadkonak = (int) (_countrepeatbadkonak+1);
 //BA.debugLineNum = 43;BA.debugLine="If countrepeatbadkonak>800 Then";
if (_countrepeatbadkonak>800) { 
 //BA.debugLineNum = 44;BA.debugLine="timerbadkonak.Enabled=False";
_timerbadkonak.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 45;BA.debugLine="CallSubNew(activityname,\"finish\")";
anywheresoftware.b4a.keywords.Common.CallSubNew(ba,_activityname,"finish");
 };
 //BA.debugLineNum = 47;BA.debugLine="Log(countrepeatbadkonak)";
anywheresoftware.b4a.keywords.Common.LogImpl("418415633",BA.NumberToString(_countrepeatbadkonak),0);
 //BA.debugLineNum = 48;BA.debugLine="End Sub";
return "";
}

/**
 * Stores the sender in BA.senderHolder and returns SubNotFound for every sub name, so no sub is
 * run from here.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
