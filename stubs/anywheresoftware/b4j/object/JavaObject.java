// Replaces B4A's JavaObject: calls public methods of the wrapped object by reflection.
// Written from this project's callers.
package anywheresoftware.b4j.object;

import java.lang.reflect.Method;

import anywheresoftware.b4a.AbsObjectWrapper;

public class JavaObject extends AbsObjectWrapper<Object> {
    public Object RunMethod(String name, Object[] args) throws Exception {
        Object target = getObject();
        if (args == null)
            args = new Object[0];
        for (Method m : target.getClass().getMethods()) {
            // Ignores argument types, unlike B4A's JavaObject.
            if (m.getName().equals(name) && m.getParameterCount() == args.length) {
                m.setAccessible(true); // the declaring class may be non-public
                return m.invoke(target, args);
            }
        }
        throw new NoSuchMethodException(target.getClass().getName() + "." + name);
    }
}
