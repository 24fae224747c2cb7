/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): the base of the stored beans.
 */
package io.realm;

import app.idiom.realm.ProxyState;
import app.idiom.realm.internal.RealmProxyInterface;
import app.idiom.realm.internal.RealmRowAccessor;

public abstract class RealmObject extends app.idiom.realm.RealmObject {

    /**
     * Deletes this object's row. Only objects read from the store have one.
     */
    public final void deleteFromRealm() {
        if (!(this instanceof RealmProxyInterface)) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        ProxyState<?> proxyState = ((RealmProxyInterface) this).getProxyState();
        proxyState.getRealm().checkIfInTransaction();
        RealmRowAccessor row = proxyState.getRow();
        row.getTable().removeRow(row.getIndex());
    }
}
