/*
 * Holds int resource ids for four icon views: top, bottom, left and right.
 */
package app.res;

public final class ViewIds {
    public static final int utvBottomIconView;
    public static final int utvLeftIconView;
    public static final int utvRightIconView;
    public static final int utvTopIconView;

    /**
     * Assigned here rather than inline, so the ids are not compile-time constants and are not
     * copied into the classes that use them.
     */
    static 
    {
        utvBottomIconView = 2131297256;
        utvLeftIconView = 2131297257;
        utvRightIconView = 2131297258;
        utvTopIconView = 2131297259;
    }
}
