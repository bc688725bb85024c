// Replaces the B4A runtime's AbsObjectWrapper (base of all wrappers); written from this project's callers.
package anywheresoftware.b4a;

public abstract class AbsObjectWrapper<T> implements ObjectWrapper<T> {
    private T object;

    public T getObject() {
        return object;
    }

    public void setObject(T object) {
        this.object = object;
    }

    public boolean IsInitialized() {
        return object != null;
    }

    /** Puts o into the wrapper w and returns w. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static ObjectWrapper ConvertToWrapper(ObjectWrapper w, Object o) {
        w.setObject(o);
        return w;
    }
}
