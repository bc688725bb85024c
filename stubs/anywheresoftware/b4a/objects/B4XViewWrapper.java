// Stands in for B4A's B4XViewWrapper; the project only keeps an XUI instance.
// Written from this project's callers.
package anywheresoftware.b4a.objects;

public class B4XViewWrapper {
    /**
     * Has no members, unlike B4A's XUI.
     */
    public static class XUI {
    }
}
