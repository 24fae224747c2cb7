/*
 * Realm-stored record of one liked idiom, with a no-argument constructor and one that sets the
 * idiom; both reach the field through realmSet$idiom and realmGet$idiom.
 */
package com.raldator.idiomsallusion.bean;

import app.idiom.realm.LikeIdiomProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class LikeIdiomBean extends RealmObject implements LikeIdiomProxyInterface {

    public String idiom;

    public LikeIdiomBean() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The proxy check comes before realmSet$idiom, so for a proxy the context is injected before
     * the value is written.
     */
    public LikeIdiomBean(String idiom) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$idiom(idiom);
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
