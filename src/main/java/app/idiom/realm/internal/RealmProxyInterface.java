/*
 * Links the Realm proxy hook to this package's proxies. realm$injectObjectContext forwards to
 * initialize(), which each proxy uses to take its state from the thread session, and getProxyState
 * exposes that state to insert, equals and RealmObject.isValid.
 */
package app.idiom.realm.internal;

import app.idiom.realm.ProxyState;
import app.idiom.realm.RealmModel;

import io.realm.internal.RealmObjectProxy;

/**
 * What each *BeanProxy implements. The bean's constructor injects the object context, which is the
 * proxy's initialize().
 */
public interface RealmProxyInterface extends RealmObjectProxy {

    void initialize();

    ProxyState<?> getProxyState();

    @Override
    default void realm$injectObjectContext() {
        initialize();
    }

    /**
     * A copy made by copy(), with the shallowest depth its source was reached at.
     */
    final class ProxyCacheEntry<E extends RealmModel> {
        public int depth;
        public final E object;

        public ProxyCacheEntry(int depth, E object) {
            this.depth = depth;
            this.object = object;
        }
    }
}
