/*
 * Tells whether a model object can be used. A proxy is valid while it has a row accessor and its
 * table still holds that row; any other non-null object counts as valid, and null does not.
 */
package app.idiom.realm;

import app.idiom.realm.internal.RealmProxyInterface;
import app.idiom.realm.internal.RealmRowAccessor;

public abstract class RealmObject implements RealmModel {

    /**
     * An object read from the store is valid while its row is there; an unmanaged one always is.
     */
    public static boolean isValid(RealmModel object) {
        if (object instanceof RealmProxyInterface) {
            RealmRowAccessor row = ((RealmProxyInterface) object).getProxyState().getRow();
            return row != null && row.isValid();
        }
        return object != null;
    }
}
