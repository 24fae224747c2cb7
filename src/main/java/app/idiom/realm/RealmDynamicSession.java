/*
 * Adds nothing to RealmSessionBase; it only forwards both configuration objects to the base
 * constructor.
 */
package app.idiom.realm;

import app.idiom.realm.internal.RealmSessionConfig;

public class RealmDynamicSession extends RealmSessionBase {
    public RealmDynamicSession(RealmConfig realmConfig, RealmSessionConfig sessionConfig) {
        super(realmConfig, sessionConfig);
    }
}
