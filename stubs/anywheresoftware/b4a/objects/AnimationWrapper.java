// Replaces B4A's AnimationWrapper: scale, alpha and translate animations from android.view.animation.
// Written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import anywheresoftware.b4a.BA;

public class AnimationWrapper {
    private Animation anim;

    // scales around the view's centre
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View view) {
        // eventName is ignored here, so no AnimationEnd event follows, unlike B4A's Animation.
        anim = new ScaleAnimation(fromX, toX, fromY, toY, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    }

    public void InitializeAlpha(BA ba, String eventName, float from, float to) {
        anim = new AlphaAnimation(from, to);
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float fromDY, float toDX, float toDY) {
        anim = new TranslateAnimation(fromDX, toDX, fromDY, toDY);
    }

    public void setRepeatCount(int count) { anim.setRepeatCount(count); }

    // 1 restart, 2 reverse: the same values as Animation.RESTART and Animation.REVERSE
    public void setRepeatMode(int mode) { anim.setRepeatMode(mode); }

    public void setDuration(long duration) { anim.setDuration(duration); }

    public void Start(View view) { view.startAnimation(anim); }

    public void Stop(View view) { view.clearAnimation(); }
}
