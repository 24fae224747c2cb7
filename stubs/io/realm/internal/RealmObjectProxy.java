/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): what a managed object implements. The beans call realm$injectObjectContext() from their
 * constructors to take the row the store is handing out.
 */
package io.realm.internal;

public interface RealmObjectProxy {
    /**
     * Realm's RealmObjectProxy also declares realmGet$proxyState(); here the proxy state comes
     * from RealmProxyInterface.getProxyState.
     */
    void realm$injectObjectContext();
}
