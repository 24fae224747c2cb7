/*
 * Realm-stored record holding one idiom string; getIdiom and setIdiom go through realmGet$idiom
 * and realmSet$idiom rather than touching the field.
 */
package com.raldator.idiomsallusion.bean;

import app.idiom.realm.HomeIdiomProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class HomeIdiomBean extends RealmObject implements HomeIdiomProxyInterface {

    public String idiom;

    /**
     * The context injection runs only when this object is a RealmObjectProxy, never for a directly
     * constructed instance.
     */
    public HomeIdiomBean(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getIdiom() {
        return realmGet$idiom();
    }

    public void setIdiom(String idiom) {
        this.realmSet$idiom(idiom);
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
