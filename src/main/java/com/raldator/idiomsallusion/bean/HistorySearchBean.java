/*
 * Realm-stored record of one searched idiom; the public getter and setter route through
 * realmGet$idiom and realmSet$idiom, which read and write the field.
 */
package com.raldator.idiomsallusion.bean;

import app.idiom.realm.HistorySearchProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class HistorySearchBean extends RealmObject implements HistorySearchProxyInterface {

    public String idiom;

    /**
     * Only an instance that is a RealmObjectProxy has its object context injected; a plain new
     * HistorySearchBean skips this step.
     */
    public HistorySearchBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIdiom() {
        return realmGet$idiom();
    }

    public void setIdiom(String idiom) {
        realmSet$idiom(idiom);
    }

    @Override
    public String realmGet$idiom() {
        return idiom;
    }

    @Override
    public void realmSet$idiom(String idiom) {
        this.idiom = idiom;
    }
}
