// Replaces B4A's ConcreteViewWrapper: a ViewWrapper over any View. Written from this project's callers.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper extends ViewWrapper<View> {
}
