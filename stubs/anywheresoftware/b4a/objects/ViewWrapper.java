// Replaces B4A's ViewWrapper: wraps an android View; position and size live in BALayout.LayoutParams.
// Written from this project's callers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    protected View newView(Context context) {
        return new View(context);
    }

    @SuppressWarnings("unchecked")
    public void Initialize(final BA ba, String eventName) {
        View v = newView(ba.context);
        v.setId(++lastId);
        setObject((T) v);
        // This stub wires only <event>_click; B4A's views also raise further events, such as
        // LongClick, under the same event name.
        final String click = eventName.toLowerCase(BA.cul) + "_click";
        if (ba.subExists(click))
            v.setOnClickListener(view -> ba.raiseEvent(view, click));
    }

    // the view's BALayout params, created from its current bounds when it has none yet
    private BALayout.LayoutParams lp() {
        View v = getObject();
        ViewGroup.LayoutParams p = v.getLayoutParams();
        if (p instanceof BALayout.LayoutParams)
            return (BALayout.LayoutParams) p;
        BALayout.LayoutParams n = new BALayout.LayoutParams(v.getLeft(), v.getTop(), v.getWidth(), v.getHeight());
        v.setLayoutParams(n);
        return n;
    }

    public int getLeft() { return lp().left; }
    public int getTop() { return lp().top; }
    public int getWidth() { return lp().width; }
    public int getHeight() { return lp().height; }

    public void setLeft(int left) { BALayout.LayoutParams p = lp(); p.left = left; getObject().setLayoutParams(p); }
    public void setTop(int top) { BALayout.LayoutParams p = lp(); p.top = top; getObject().setLayoutParams(p); }
    public void setWidth(int width) { BALayout.LayoutParams p = lp(); p.width = width; getObject().setLayoutParams(p); }
    public void setHeight(int height) { BALayout.LayoutParams p = lp(); p.height = height; getObject().setLayoutParams(p); }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTag(Object tag) { getObject().setTag(tag); }
    public Object getTag() { return getObject().getTag(); }

    public void setColor(int color) { getObject().setBackgroundColor(color); }

    public void Invalidate() { getObject().invalidate(); }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        getObject().setBackground(new BitmapDrawable(getObject().getContext().getResources(), bitmap));
    }
}
