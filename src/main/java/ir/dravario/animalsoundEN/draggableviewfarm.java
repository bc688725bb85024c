/*
 * Makes a view draggable over an activity by laying a transparent panel on top of it and listening
 * to that panel's raw touch events. Each move drags the view and its covering panel by the
 * finger's offset, enlarges a shadow panel and tests whether the dragged panel has reached a
 * target panel. A miss on release sends the view back to its start position and restores the
 * shadow's size. A hit locks all later touches and starts a 300 ms timer whose tick plays the
 * sound, moves the farm module to its next picture and asks it to rebuild the game.
 */
package ir.dravario.animalsoundEN;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.agraham.reflection.Reflection;

public class draggableviewfarm extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance and filled only once, by the first instance to
     * initialize.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs; 
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.dravario.animalsoundEN.draggableviewfarm");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // This runs on every call, so each call to _initialize first resets every field through
        // _class_globals, including the _checktrue lock, before the parameters are stored.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.dravario.animalsoundEN.draggableviewfarm.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public int _downx = 0;
public int _downy = 0;
public int _action_down = 0;
public int _action_move = 0;
public int _action_up = 0;
public int _panelpositionleft = 0;
public int _panelpositiontop = 0;
public boolean _checktrue = false;
public anywheresoftware.b4a.objects.Timer _timerpause = null;
public String _sound = "";
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _shadowpanel = null;
public int _widthzoom = 0;
public int _heightzoom = 0;
public int _heightnormal = 0;
public int _widthnormal = 0;
public int _picnumber = 0;
public int _animalnumber = 0;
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
_innerview = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
_downx = 0;
_downy = 0;
_action_down = 0;
_action_move = 0;
_action_up = 0;
_panelpositionleft = 0;
_panelpositiontop = 0;
_checktrue = false;
_timerpause = new anywheresoftware.b4a.objects.Timer();
_sound = "";
_panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
_shadowpanel = new anywheresoftware.b4a.objects.PanelWrapper();
_widthzoom = 0;
_heightzoom = 0;
_heightnormal = 0;
_widthnormal = 0;
_picnumber = 0;
_animalnumber = 0;
return "";
}
/**
 * The centre distance on each axis must be below the sum of a third of both sizes. For example,
 * widths 90 and 60 give a limit of 30 + 20 = 50, so centres 40 apart overlap on x but centres 55
 * apart do not.
 */
public boolean  _dotheyoverlap(anywheresoftware.b4a.objects.ConcreteViewWrapper _v1,anywheresoftware.b4a.objects.ConcreteViewWrapper _v2) throws Exception{
float _v1x = 0f;
float _v1y = 0f;
float _v2x = 0f;
float _v2y = 0f;
 // centre points of both views
_v1x = (float) (_v1.getLeft()+_v1.getWidth()/(double)2);
_v1y = (float) (_v1.getTop()+_v1.getHeight()/(double)2);
_v2x = (float) (_v2.getLeft()+_v2.getWidth()/(double)2);
_v2y = (float) (_v2.getTop()+_v2.getHeight()/(double)2);
 // views overlap when their centres are closer than a third of both sizes on each axis
// Side effect: this sets the lock flag that makes the touch handler ignore every later event, so a
// successful overlap freezes this view in place.
_checktrue = __c.Abs(_v2x-_v1x)<_v1.getWidth()/(double)3+_v2.getWidth()/(double)3 && __c.Abs(_v2y-_v1y)<_v1.getHeight()/(double)3+_v2.getHeight()/(double)3;
return _checktrue;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _mainpage,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.PanelWrapper _paneltarget,anywheresoftware.b4a.objects.PanelWrapper _shadow,String _soundtarget,int _wn,int _hn,int _wz,int _hz,int _picnum,int _animalindex) throws Exception{
innerInitialize(_ba);
_picnumber = _picnum;
_animalnumber = _animalindex;
_widthnormal = _wn;
_heightnormal = _hn;
_widthzoom = _wz;
_heightzoom = _hz;
_sound = _soundtarget;
_panelmain = _paneltarget;
_shadowpanel = _shadow;
_innerview = _view;
_panel1.Initialize(ba,"");
 // transparent panel placed over the view to catch touches
_panel1.setColor(__c.Colors.Transparent);
// The panel takes the view's bounds, so the left and top read back below are the view's start
// position, which ACTION_UP restores after a miss.
_mainpage.AddView((android.view.View)(_panel1.getObject()),_view.getLeft(),_view.getTop(),_view.getWidth(),_view.getHeight());
_panelpositionleft = _panel1.getLeft();
_panelpositiontop = _panel1.getTop();
 // MotionEvent action codes
_action_down = android.view.MotionEvent.ACTION_DOWN;
_action_move = android.view.MotionEvent.ACTION_MOVE;
_action_up = android.view.MotionEvent.ACTION_UP;
// The listener is attached by reflection so the handler receives the raw action code and
// coordinates relative to the panel.
Reflection _reflection = new Reflection();
_reflection.Target = (Object)(_panel1.getObject());
_reflection.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
/**
 * Touches are handled only while _checktrue is false, which means until the first hit.
 */
public boolean  _panel1_touch(Object _viewtag,int _action,float _x,float _y,Object _motionevent) throws Exception{
if (_checktrue==__c.False) { 
if (_action==_action_down) { 
// x and y are relative to the panel, and the panel moves with the view. So on each move, x minus
// _downx is the finger's shift since the last event. For example, with a down at x = 20, a move
// reported at x = 35 shifts the view from left 100 to 115, and the finger is again at 20 within
// the panel.
_downx = (int) (_x);
_downy = (int) (_y);
 }else if(_action==_action_up) { 
if (_checktrue==__c.False) { 
 // not dropped on the target: move the view back to its start position
_innerview.setLeft(_panelpositionleft);
_innerview.setTop(_panelpositiontop);
// The panel must follow the view, or later coordinates would be measured from a panel that no
// longer covers it.
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());
_shadowpanel.setWidth(_widthnormal);
_shadowpanel.setHeight(_heightnormal);
 }
 }else if(_action==_action_move) { 
if (_checktrue==__c.False) { 
_innerview.setLeft((int) (_innerview.getLeft()+_x-_downx));
_innerview.setTop((int) (_innerview.getTop()+_y-_downy));
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());
// The target panel is passed as the first view and the dragged panel as the second. The result is
// read back through _checktrue rather than from the return value.
_dotheyoverlap((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelmain.getObject())),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel1.getObject())));
// The shadow is enlarged on every move, hit or not, and shrinks back only on a missed release.
_shadowpanel.setWidth(_widthzoom);
_shadowpanel.setHeight(_heightzoom);
if (_checktrue==__c.True) { 
 // dropped on the target: snap the shadow onto it and play the sound shortly after
_shadowpanel.setTop(_panelmain.getTop());
_shadowpanel.setLeft(_panelmain.getLeft());
// After a hit the lock stops further moves, so the timer is started only once per drag.
_timerpause.Initialize(ba,"TimerPause",(long) (300));
_timerpause.setEnabled(__c.True);
_shadowpanel.Invalidate();
 };
 };
 };
 };
 // consume the event so further touch events keep arriving
return __c.True;
}
public String  _timerpause_tick() throws Exception{
// The sound name given to _initialize gets ".mp3" appended before it is played.
_common._playsound(ba,_sound+".mp3");
_timerpause.setEnabled(__c.False);
 // advance to the next animal
if (_farm._picnumber==_farm._animalnumber[(int) (0)]) { 
_farm._picnumber = _farm._animalnumber[(int) (1)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (1)]) { 
_farm._picnumber = _farm._animalnumber[(int) (2)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (2)]) { 
_farm._picnumber = _farm._animalnumber[(int) (3)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (3)]) { 
_farm._picnumber = _farm._animalnumber[(int) (4)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (4)]) { 
// Passing from entry 4 to entry 5 also flags a page change and sets the farm background to 2.
_farm._changepage = __c.True;
_farm._bgfarm = (int) (2);
_farm._picnumber = _farm._animalnumber[(int) (5)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (5)]) { 
_farm._picnumber = _farm._animalnumber[(int) (6)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (6)]) { 
_farm._picnumber = _farm._animalnumber[(int) (7)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (7)]) { 
_farm._picnumber = _farm._animalnumber[(int) (8)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (8)]) { 
_farm._picnumber = _farm._animalnumber[(int) (9)];
 }else if(_farm._picnumber==_farm._animalnumber[(int) (9)]) { 
 // last animal: finish the game
_timerpause.setEnabled(__c.False);
_farm._finishgame = __c.True;
__c.CallSubNew(ba,(Object)(_farm.getObject()),"badkonakGo");
 };
__c.CallSubNew(ba,(Object)(_farm.getObject()),"creatgame");
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
// The sender is recorded, but every name returns SubNotFound, so this method itself dispatches no
// sub.
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
