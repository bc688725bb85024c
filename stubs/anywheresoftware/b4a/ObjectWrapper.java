// Replaces the B4A runtime's ObjectWrapper interface; written from this project's callers.
package anywheresoftware.b4a;

public interface ObjectWrapper<T> {
    T getObject();

    void setObject(T object);
}
