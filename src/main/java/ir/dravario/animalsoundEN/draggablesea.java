package ir.dravario.animalsoundEN;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

/**
 * Makes a view draggable through a transparent panel laid over it. When the view is dropped enough
 * onto panelmain, it plays the sound and then advances the sea game.
 */
public class draggablesea extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	/**
	 * Same one-time BA setup and shared sub table as the other classes.
	 */
	private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "ir.dravario.animalsoundEN.draggablesea");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (anywheresoftware.b4a.BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.dravario.animalsoundEN.draggablesea.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public int _downx = 0;
public int _downy = 0;
/**
 * These hold Android MotionEvent action codes. They are set in Initialize.
 */
public int _action_down = 0;
public int _action_move = 0;
public int _action_up = 0;
/**
 * The start position of the view. It is restored when a drag ends without a match.
 */
public int _panelpositionleft = 0;
public int _panelpositiontop = 0;
/**
 * Becomes true once the view overlaps panelmain. After that all touches are ignored, so the view
 * can no longer be dragged.
 */
public boolean _checktrue = false;
public anywheresoftware.b4a.objects.Timer _timerpause = null;
public String _sound = "";
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _shadowpanel = null;
/**
 * The shadow panel is sized to zoom while dragging and back to normal on release.
 */
public int _widthzoom = 0;
public int _heightzoom = 0;
public int _heightnormal = 0;
public int _widthnormal = 0;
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
 //BA.debugLineNum = 12;BA.debugLine="Sub Class_Globals";
 //BA.debugLineNum = 13;BA.debugLine="Dim innerview As View   'its return object view";
_innerview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
 //BA.debugLineNum = 14;BA.debugLine="Dim panel1  As Panel ' main panel";
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 15;BA.debugLine="Dim downx,downy,action_down,action_move,action_up";
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_panelpositionleft = 0;
_panelpositiontop = 0;
 //BA.debugLineNum = 18;BA.debugLine="Dim checktrue As Boolean";
_checktrue = false;
 //BA.debugLineNum = 19;BA.debugLine="Dim timerpause As Timer";
_timerpause = new anywheresoftware.b4a.objects.Timer();
 //BA.debugLineNum = 20;BA.debugLine="Dim sound As String";
_sound = "";
 //BA.debugLineNum = 21;BA.debugLine="Dim panelmain As Panel";
_panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 22;BA.debugLine="Dim shadowpanel As Panel ' panel for change the p";
_shadowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
 //BA.debugLineNum = 23;BA.debugLine="Dim widthzoom,heightzoom,heightnormal,widthnormal";
_widthzoom = 0;
_heightzoom = 0;
_heightnormal = 0;
_widthnormal = 0;
 //BA.debugLineNum = 25;BA.debugLine="End Sub";
return "";
}
/**
 * Centres count as overlapping when they are closer than a third of the summed sizes on both axes.
 * For example, two 90 px wide views overlap in x when their centres are under 60 px apart. It also
 * sets checktrue.
 */
public boolean  _dotheyoverlap(anywheresoftware.b4a.objects.ConcreteViewWrapper _v1,anywheresoftware.b4a.objects.ConcreteViewWrapper _v2) throws Exception{
float _v1x = 0f;
float _v1y = 0f;
float _v2x = 0f;
float _v2y = 0f;
 //BA.debugLineNum = 162;BA.debugLine="Sub DoTheyOverlap(v1 As View, v2 As View)As Boolea";
 //BA.debugLineNum = 167;BA.debugLine="Dim v1x As Float 'find the centre points of the v";
_v1x = (float) (_v1.getLeft()+_v1.getWidth()/(double)2);
 //BA.debugLineNum = 168;BA.debugLine="Dim v1y As Float";
_v1y = (float) (_v1.getTop()+_v1.getHeight()/(double)2);
 //BA.debugLineNum = 169;BA.debugLine="Dim v2x As Float";
_v2x = (float) (_v2.getLeft()+_v2.getWidth()/(double)2);
 //BA.debugLineNum = 170;BA.debugLine="Dim v2y As Float";
_v2y = (float) (_v2.getTop()+_v2.getHeight()/(double)2);
 //BA.debugLineNum = 172;BA.debugLine="If Abs(v2x-v1x) < v1.Width/3+v2.Width/3 And Abs(v";
if (__c.Abs(_v2x-_v1x)<_v1.getWidth()/(double)3+_v2.getWidth()/(double)3 && __c.Abs(_v2y-_v1y)<_v1.getHeight()/(double)3+_v2.getHeight()/(double)3) { 
 //BA.debugLineNum = 175;BA.debugLine="checktrue=True";
_checktrue = __c.True;
 }else {
 //BA.debugLineNum = 177;BA.debugLine="checktrue=False";
_checktrue = __c.False;
 };
 //BA.debugLineNum = 182;BA.debugLine="Return checktrue";
if (true) return _checktrue;
 //BA.debugLineNum = 134;BA.debugLine="End Sub";
return false;
}
/**
 * The view must already be laid out in the activity, since the touch panel copies its bounds. The
 * widths and heights are in pixels and go to the shadow panel.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _activity,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.PanelWrapper _parent,anywheresoftware.b4a.objects.PanelWrapper _shadowpane,String _soundfile,int _widthnor,int _heightnor,int _widthzoo,int _heightzoo) throws Exception{
// Resets all fields first, so the values assigned below are the ones that stay.
innerInitialize(_ba);
anywheresoftware.b4a.agraham.reflection.Reflection _ref = null;
 //BA.debugLineNum = 32;BA.debugLine="Sub Initialize(Activity As Activity,view As View,p";
 //BA.debugLineNum = 36;BA.debugLine="widthnormal=widthnor";
_widthnormal = _widthnor;
 //BA.debugLineNum = 37;BA.debugLine="heightnormal=heightnor";
_heightnormal = _heightnor;
 //BA.debugLineNum = 38;BA.debugLine="widthzoom=widthzoo";
_widthzoom = _widthzoo;
 //BA.debugLineNum = 39;BA.debugLine="heightzoom=heightzoo";
_heightzoom = _heightzoo;
 //BA.debugLineNum = 40;BA.debugLine="sound=soundfile";
_sound = _soundfile;
 //BA.debugLineNum = 41;BA.debugLine="panelmain=parent";
_panelmain = _parent;
 //BA.debugLineNum = 42;BA.debugLine="shadowpanel=shadowpane";
_shadowpanel = _shadowpane;
 //BA.debugLineNum = 46;BA.debugLine="innerview=view";
_innerview = _view;
 //BA.debugLineNum = 48;BA.debugLine="panel1.Initialize(\"\")";
_panel1.Initialize(ba,"");
 //BA.debugLineNum = 50;BA.debugLine="panel1.Color=Colors.Transparent";
_panel1.setColor(__c.Colors.Transparent);
 //BA.debugLineNum = 51;BA.debugLine="Activity.AddView(panel1,innerview.Left,innerview.";
_activity.AddView((android.view.View)(_panel1.getObject()),_innerview.getLeft(),_innerview.getTop(),_innerview.getWidth(),_innerview.getHeight());
 //BA.debugLineNum = 60;BA.debugLine="panelpositionleft=panel1.Left";
_panelpositionleft = _panel1.getLeft();
 //BA.debugLineNum = 61;BA.debugLine="panelpositiontop=panel1.Top";
_panelpositiontop = _panel1.getTop();
 //BA.debugLineNum = 64;BA.debugLine="action_down=0";
_action_down = android.view.MotionEvent.ACTION_DOWN;
 //BA.debugLineNum = 65;BA.debugLine="action_move=2";
_action_move = android.view.MotionEvent.ACTION_MOVE;
 //BA.debugLineNum = 66;BA.debugLine="action_up=1";
_action_up = android.view.MotionEvent.ACTION_UP;
 //BA.debugLineNum = 69;BA.debugLine="Dim ref As Reflector";
_ref = new anywheresoftware.b4a.agraham.reflection.Reflection();
 //BA.debugLineNum = 70;BA.debugLine="ref.Target=panel1";
_ref.Target = (Object)(_panel1.getObject());
 //BA.debugLineNum = 71;BA.debugLine="ref.SetOnTouchListener(\"Panel1_Touch\")";
_ref.SetOnTouchListener(ba,"Panel1_Touch");
 //BA.debugLineNum = 72;BA.debugLine="End Sub";
return "";
}
/**
 * Always returns true, so the panel takes every touch event, including the later move and up
 * events.
 */
public boolean  _panel1_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
 //BA.debugLineNum = 74;BA.debugLine="Sub Panel1_Touch (View As Object, Action As Int, X";
 //BA.debugLineNum = 75;BA.debugLine="If checktrue=False Then 'for stop drag when dragab";
if (_checktrue==__c.False) { 
 //BA.debugLineNum = 77;BA.debugLine="If Action = action_down Then   'user touch";
if (_action==_action_down) { 
 //BA.debugLineNum = 79;BA.debugLine="downx=X";
_downx = (int) (_x);
 //BA.debugLineNum = 80;BA.debugLine="downy=Y";
_downy = (int) (_y);
 }else if(_action==_action_up)
{ 
 //BA.debugLineNum = 83;BA.debugLine="If checktrue=False Then 'for detect when objec";
if (_checktrue==__c.False) { 
 //BA.debugLineNum = 87;BA.debugLine="innerview.Left=panelpositionleft";
_innerview.setLeft(_panelpositionleft);
 //BA.debugLineNum = 88;BA.debugLine="innerview.Top=panelpositiontop";
_innerview.setTop(_panelpositiontop);
 //BA.debugLineNum = 90;BA.debugLine="panel1.Left=innerview.Left 'set actual position";
_panel1.setLeft(_innerview.getLeft());
 //BA.debugLineNum = 91;BA.debugLine="panel1.Top=innerview.Top";
_panel1.setTop(_innerview.getTop());
 //BA.debugLineNum = 94;BA.debugLine="shadowpanel.Width=widthnormal";
_shadowpanel.setWidth(_widthnormal);
 //BA.debugLineNum = 95;BA.debugLine="shadowpanel.Height=heightnormal";
_shadowpanel.setHeight(_heightnormal);
 };
 }else if(_action==_action_move)
{ 
 //BA.debugLineNum = 99;BA.debugLine="If checktrue=False Then   'for detect when objec";
if (_checktrue==__c.False) { 
 //BA.debugLineNum = 103;BA.debugLine="innerview.Left=innerview.Left+ (x-downx)";
_innerview.setLeft((int) (_innerview.getLeft()+_x-_downx));
 //BA.debugLineNum = 104;BA.debugLine="innerview.Top=innerview.Top+  (y-downy)";
_innerview.setTop((int) (_innerview.getTop()+_y-_downy));
 //BA.debugLineNum = 106;BA.debugLine="panel1.Left= innerview.Left 'for move panel aft";
_panel1.setLeft(_innerview.getLeft());
 //BA.debugLineNum = 107;BA.debugLine="panel1.Top= innerview.Top";
_panel1.setTop(_innerview.getTop());
 //BA.debugLineNum = 111;BA.debugLine="DoTheyOverlap(panelmain,panel1)";
_dotheyoverlap((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelmain.getObject()))),(anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel1.getObject()))));
 //BA.debugLineNum = 117;BA.debugLine="shadowpanel.Width=widthzoom";
_shadowpanel.setWidth(_widthzoom);
 //BA.debugLineNum = 118;BA.debugLine="shadowpanel.Height=heightzoom";
_shadowpanel.setHeight(_heightzoom);
 //BA.debugLineNum = 120;BA.debugLine="If checktrue=True Then 'object dragged unsuc";
if (_checktrue==__c.True) { 
 //BA.debugLineNum = 121;BA.debugLine="shadowpanel.Top=panelmain.Top";
_shadowpanel.setTop(_panelmain.getTop());
 //BA.debugLineNum = 122;BA.debugLine="shadowpanel.Left=panelmain.Left";
_shadowpanel.setLeft(_panelmain.getLeft());
 //BA.debugLineNum = 126;BA.debugLine="timerpause.Initialize(\"TimerPause\",300)";
_timerpause.Initialize(ba,"TimerPause",(long) (300));
 //BA.debugLineNum = 127;BA.debugLine="timerpause.Enabled=True";
_timerpause.setEnabled(__c.True);
 //BA.debugLineNum = 129;BA.debugLine="common.playsound(sound&\".mp3\")";
_common._playsound(ba,_sound+".mp3");
 };
 };
 };
 };
 //BA.debugLineNum = 136;BA.debugLine="Return True";
if (true) return __c.True;
 //BA.debugLineNum = 137;BA.debugLine="End Sub";
return false;
}
/**
 * Moves the sea game from the current picture to the next entry in animalnumber. When no earlier
 * slot matches, index 5 sets finishgame and starts the balloon step.
 */
public String  _timerpause_tick() throws Exception{
int _y = 0;
 //BA.debugLineNum = 138;BA.debugLine="Sub TimerPause_Tick";
 //BA.debugLineNum = 139;BA.debugLine="timerpause.Enabled=False";
_timerpause.setEnabled(__c.False);
 //BA.debugLineNum = 141;BA.debugLine="For y = 0 To 5";
{
final int step3 = 1;
final int limit3 = (int) (5);
// Index y+1 is read only for y up to 4, so animalnumber needs at least 6 entries.
for (_y = (int) (0) ; (step3 > 0 && _y <= limit3) || (step3 < 0 && _y >= limit3); _y = ((int)(0 + _y + step3)) ) {
 //BA.debugLineNum = 142;BA.debugLine="If y=5 Then 'finish game update (still when game";
if (_y==5) { 
 //BA.debugLineNum = 144;BA.debugLine="timerpause.Enabled=False";
_timerpause.setEnabled(__c.False);
 //BA.debugLineNum = 145;BA.debugLine="sea.finishgame=True";
_sea._finishgame /*boolean*/  = __c.True;
 //BA.debugLineNum = 146;BA.debugLine="CallSubNew(sea,\"badkonakGo\") 'call from farm pl";
__c.CallSubNew(ba,(Object)(_sea.getObject()),"badkonakGo");
 }else if(_sea._picnumber /*int*/ ==_sea._animalnumber[_y]) { 
 //BA.debugLineNum = 149;BA.debugLine="sea.picnumber=sea.animalnumber(y+1)";
_sea._picnumber /*int*/  = _sea._animalnumber /*int[]*/ [(int) (_y+1)];
 //BA.debugLineNum = 150;BA.debugLine="Exit";
if (true) break;
 };
 }
};
 //BA.debugLineNum = 153;BA.debugLine="CallSubNew(sea,\"creatgame\")";
__c.CallSubNew(ba,(Object)(_sea.getObject()),"creatgame");
 //BA.debugLineNum = 154;BA.debugLine="End Sub";
return "";
}

/**
 * Returns SubNotFound so BA dispatches through htSubs, after storing the sender.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
