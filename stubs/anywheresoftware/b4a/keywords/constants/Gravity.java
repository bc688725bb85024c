// Replaces the B4A runtime's Gravity constants; written from this project's callers.
package anywheresoftware.b4a.keywords.constants;

public class Gravity {
    public static final int FILL = android.view.Gravity.FILL;
}
