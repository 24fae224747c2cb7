/*
 * Holds the resource id of a toast layout as an int constant.
 */
package app.res;

public final class ToastLayoutIds {
    public static final int utils_toast_view;

    /**
     * Assigned in a static block, so it is not a compile-time constant and callers read it at run
     * time.
     */
    static 
    {
        utils_toast_view = 2131493103;
    }
}
