/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): the objects a query found, in row order, as they were when it ran.
 */
package io.realm;

import app.idiom.realm.RealmModel;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = objects;
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Deletes the rows of all these objects, which leaves the results empty.
     *
     * @return false when there was nothing to delete.
     */
    public boolean deleteAllFromRealm() {
        realm.checkIfInTransaction();
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            ((RealmObject) object).deleteFromRealm();
        }
        objects.clear();
        return true;
    }
}
