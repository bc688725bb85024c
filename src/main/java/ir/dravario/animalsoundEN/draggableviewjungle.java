/*
 * Lets a view be dragged by touch until it lands on a target panel, then plays a sound and moves a
 * shared jungle game to its next animal. A transparent panel is laid over the dragged view and
 * receives its touches. Each move shifts both the view and that panel together, then tests whether
 * the panel's centre is near the target panel's centre. On a hit, a 300 ms timer fires once. Its
 * tick plays the sound, advances the jungle module's picture state and asks the jungle module to
 * rebuild the game.
 */
package ir.dravario.animalsoundEN;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

public class draggableviewjungle extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub lookup table is loaded from the first instance and reused by every later
     * instance.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Creates this instance's BA only once. It still reruns class_globals on every call, so all
     * fields are reset each time _initialize runs.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.dravario.animalsoundEN.draggableviewjungle");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.dravario.animalsoundEN.draggableviewjungle.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

	public anywheresoftware.b4a.keywords.Common __c = null;
	public anywheresoftware.b4a.objects.ConcreteViewWrapper _innerview = null;
	public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
	/**
	 * Touch point recorded on ACTION_DOWN, in the overlay panel's own coordinates; each move
	 * offset is measured from it.
	 */
	public int _downx = 0;
	public int _downy = 0;
	public int _action_down = 0;
	public int _action_move = 0;
	public int _action_up = 0;
	/**
	 * Home position taken when the overlay is first added; a drop that misses the target snaps
	 * back here.
	 */
	public int _panelpositionleft = 0;
	public int _panelpositiontop = 0;
	/**
	 * Set by _dotheyoverlap. Nothing in this class resets it to false except class_globals, so
	 * after one hit every later touch is ignored.
	 */
	public boolean _checktrue = false;
	public anywheresoftware.b4a.objects.Timer _timerpause = null;
	public String _sound = "";
	public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
	public anywheresoftware.b4a.objects.PanelWrapper _shadowpanel = null;
	/**
	 * The shadow panel is resized to the zoom size while dragging and back to the normal size on a
	 * missed drop.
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
	public ir.dravario.animalsoundEN.httputils2service _httputils2service = null;
	public ir.dravario.animalsoundEN.starter _starter = null;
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
return "";
}
/**
 * Example: v1 is 90x60 at (0,0), so its centre is (45,30); v2 is 60x60 at (40,10), so its centre
 * is (70,40). dx=25 is below 30+20=50 and dy=10 is below 20+20=40, so this returns true and stores
 * it in _checktrue.
 */
public boolean  _dotheyoverlap(anywheresoftware.b4a.objects.ConcreteViewWrapper _v1,anywheresoftware.b4a.objects.ConcreteViewWrapper _v2) throws Exception{
float _v1x = 0f;
float _v1y = 0f;
float _v2x = 0f;
float _v2y = 0f;
// centres of both views
_v1x = (float) (_v1.getLeft()+_v1.getWidth()/(double)2);
_v1y = (float) (_v1.getTop()+_v1.getHeight()/(double)2);
_v2x = (float) (_v2.getLeft()+_v2.getWidth()/(double)2);
_v2y = (float) (_v2.getTop()+_v2.getHeight()/(double)2);
// overlapping when the centres are closer than a third of both sizes
_checktrue = __c.Abs(_v2x-_v1x)<(_v1.getWidth()/(double)3)+(_v2.getWidth()/(double)3) && __c.Abs(_v2y-_v1y)<(_v1.getHeight()/(double)3)+(_v2.getHeight()/(double)3);
return _checktrue;
}
/**
 * Must run before any touch arrives. The view stays where it is; only the overlay panel is added
 * to _coverpage, with the view's own bounds.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.objects.ActivityWrapper _coverpage,anywheresoftware.b4a.objects.ConcreteViewWrapper _view,anywheresoftware.b4a.objects.PanelWrapper _pnl,anywheresoftware.b4a.objects.PanelWrapper _shadow,String _snd,int _wi,int _hi,int _wz,int _hz) throws Exception{
innerInitialize(_ba);
_widthnormal = _wi;
_heightnormal = _hi;
_widthzoom = _wz;
_heightzoom = _hz;
_sound = _snd;
_panelmain = _pnl;
_shadowpanel = _shadow;
_innerview = _view;
// transparent panel laid over the view to catch the touches
_panel1.Initialize(ba,"");
_panel1.setColor(__c.Colors.Transparent);
_coverpage.AddView((android.view.View)(_panel1.getObject()),_view.getLeft(),_view.getTop(),_view.getWidth(),_view.getHeight());
_panelpositionleft = _panel1.getLeft();
_panelpositiontop = _panel1.getTop();
// MotionEvent action codes
_action_down = android.view.MotionEvent.ACTION_DOWN;
_action_move = android.view.MotionEvent.ACTION_MOVE;
_action_up = android.view.MotionEvent.ACTION_UP;
// Routes the overlay's raw touch events, through reflection, to _panel1_touch.
anywheresoftware.b4a.agraham.reflection.Reflection _r = new anywheresoftware.b4a.agraham.reflection.Reflection();
_r.Target = (Object)(_panel1.getObject());
_r.SetOnTouchListener(ba,"Panel1_Touch");
return "";
}
/**
 * Touch handler for the overlay panel. It returns true in every case, so the overlay keeps
 * receiving the rest of the gesture.
 */
public boolean  _panel1_touch(Object _view,int _action,float _x,float _y,Object _motionevent) throws Exception{
if (_checktrue==__c.False) { 
if (_action==_action_down) { 
_downx = (int) (_x);
_downy = (int) (_y);
 }else if(_action==_action_up) { 
if (_checktrue==__c.False) { 
// not dropped on the target: put the view back
_innerview.setLeft(_panelpositionleft);
_innerview.setTop(_panelpositiontop);
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());
_shadowpanel.setWidth(_widthnormal);
_shadowpanel.setHeight(_heightnormal);
 };
 }else if(_action==_action_move) { 
if (_checktrue==__c.False) { 
// Example: the view's left is 100, downx is 20 and the touch is at x=35, so the new left is 115.
// The overlay follows, so downx stays a valid anchor for the next move.
_innerview.setLeft((int) (_innerview.getLeft()+_x-_downx));
_innerview.setTop((int) (_innerview.getTop()+_y-_downy));
_panel1.setLeft(_innerview.getLeft());
_panel1.setTop(_innerview.getTop());
// The result is used through _checktrue, not the return value. The target panel is passed first
// and the moved overlay second.
_dotheyoverlap((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panelmain.getObject())),(anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_panel1.getObject())));
_shadowpanel.setWidth(_widthzoom);
_shadowpanel.setHeight(_heightzoom);
if (_checktrue==__c.True) { 
_shadowpanel.setTop(_panelmain.getTop());
_shadowpanel.setLeft(_panelmain.getLeft());
// The timer is created only on the move that first detects overlap; the outer check blocks any
// later moves.
_timerpause.Initialize(ba,"TimerPause",(long) (300));
_timerpause.setEnabled(__c.True);
 };
 };
 };
 };
return __c.True;
}
/**
 * Runs once per successful drop. Each branch maps the current picnumber to the next entry of
 * animalnumber, indices 0 through 19, and the first matching branch wins.
 */
public String  _timerpause_tick() throws Exception{
_common._playsound(ba,_sound+".mp3");
// Disabled right away so the sound and the advance happen only once per drop.
_timerpause.setEnabled(__c.False);
// advance to the next animal; some steps also switch the background
if (_jungle._picnumber==_jungle._animalnumber[(int) (0)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (1)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (1)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (2)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (2)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (3)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (3)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (4)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (4)]) { 
// Leaving index 4, 9 or 14 also sets bgjungle to 2, 3 or 4 and raises changepage.
_jungle._changepage = __c.True;
_jungle._bgjungle = (int) (2);
_jungle._picnumber = _jungle._animalnumber[(int) (5)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (5)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (6)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (6)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (7)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (7)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (8)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (8)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (9)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (9)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (10)];
_jungle._bgjungle = (int) (3);
_jungle._changepage = __c.True;
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (10)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (11)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (11)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (12)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (12)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (13)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (13)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (14)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (14)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (15)];
_jungle._bgjungle = (int) (4);
_jungle._changepage = __c.True;
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (15)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (16)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (16)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (17)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (17)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (18)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (18)]) { 
_jungle._picnumber = _jungle._animalnumber[(int) (19)];
 }else if(_jungle._picnumber==_jungle._animalnumber[(int) (19)]) { 
// last animal: the game is over
_timerpause.setEnabled(__c.False);
_jungle._finishgame = __c.True;
__c.CallSubNew(ba,(Object)(_jungle.getObject()),"badkonakGo");
 };
// Called in every case, including when picnumber matches no entry and nothing changed above.
__c.CallSubNew(ba,(Object)(_jungle.getObject()),"creatgame");
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
