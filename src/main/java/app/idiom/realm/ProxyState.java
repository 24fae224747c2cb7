/*
 * Holds what a proxy's initialize() fills in: the realm used for validity checks, the row accessor
 * for column reads and writes, and the default-value flag. finishConstruction, called from the
 * proxy constructor, ends the construction phase, and nothing here sets it back. The model passed
 * to the constructor is not stored.
 */
package app.idiom.realm;

import app.idiom.realm.internal.RealmRowAccessor;

import java.util.List;

/**
 * The realm and row behind one proxy. It is under construction until the proxy's constructor ends.
 */
public final class ProxyState<E extends RealmModel> {

    private RealmConfig realm;
    private RealmRowAccessor row;
    private boolean acceptDefaultValue;
    private List<String> excludeFields;
    /**
     * Starts true, so setter calls made before the proxy constructor's body runs take the
     * default-value branch.
     */
    private boolean underConstruction = true;

    public ProxyState(E model) {
    }

    public RealmConfig getRealm() {
        return realm;
    }

    public void setRealm(RealmConfig realm) {
        this.realm = realm;
    }

    public RealmRowAccessor getRow() {
        return row;
    }

    public void setRow(RealmRowAccessor row) {
        this.row = row;
    }

    public boolean acceptDefaultValue() {
        return acceptDefaultValue;
    }

    public void setAcceptDefaultValue(boolean acceptDefaultValue) {
        this.acceptDefaultValue = acceptDefaultValue;
    }

    public void setExcludeFields(List<String> excludeFields) {
        this.excludeFields = excludeFields;
    }

    public boolean isUnderConstruction() {
        return underConstruction;
    }

    public void finishConstruction() {
        underConstruction = false;
    }
}
