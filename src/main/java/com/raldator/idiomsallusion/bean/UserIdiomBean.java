/*
 * Realm-stored record of one user-entered idiom, offering an empty and an idiom-setting
 * constructor that both go through realmSet$idiom.
 */
package com.raldator.idiomsallusion.bean;

import app.idiom.realm.UserIdiomProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class UserIdiomBean extends RealmObject implements UserIdiomProxyInterface {

    public String idiom;

    public UserIdiomBean(){
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Proxy context injection happens first; the idiom is then stored through the same accessor
     * the setter uses.
     */
    public UserIdiomBean(String idiom){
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
