package android.databinding;

/**
 * Unboxing helper the bindings call for nullable Boolean values.
 */
public class DynamicUtil {

    public static boolean safeUnbox(java.lang.Boolean boxed) {
        return boxed == null ? false : (boolean) boxed;
    }
}
