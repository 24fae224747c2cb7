/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here). The store lives as long as the application object that Realm.init was given: every
 * instance of that application gets the same store, and a new application (each Robolectric test
 * makes one) starts with an empty store, the previous one being closed. Rows are written, copied
 * out and read back through the project's proxies (app.idiom.realm.*Proxy).
 */
package io.realm;

import android.content.Context;

import app.idiom.realm.RealmModel;
import app.idiom.realm.RealmSession;
import app.idiom.realm.internal.RealmProxyInterface;
import app.idiom.realm.internal.RealmSessionConfig;

import io.realm.internal.OsObject;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm extends RealmSession {

    private static Context application;
    private static Realm defaultInstance;

    private Realm(String path) {
        super(path);
    }

    public static synchronized void init(Context context) {
        Context app = context.getApplicationContext();
        if (app == application) {
            return;
        }
        if (defaultInstance != null) {
            defaultInstance.close();
        }
        application = app;
        defaultInstance = new Realm(new File(app.getFilesDir(), "default.realm").getPath());
    }

    public static synchronized Realm getDefaultInstance() {
        if (defaultInstance == null) {
            throw new IllegalStateException("Call Realm.init(Context) before getDefaultInstance().");
        }
        // Every call, on any thread, gets this one shared instance. Realm instead hands out a
        // reference-counted instance per thread, and each must be closed.
        return defaultInstance;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Runs the transaction between begin and commit. Nothing is rolled back: what it wrote before
     * throwing stays written.
     */
    public void executeTransaction(Transaction transaction) {
        beginTransaction();
        try {
            transaction.execute(this);
        } finally {
            // This commits even when execute throws. Realm's own executeTransaction cancels the
            // transaction and rethrows, which drops the writes.
            commitTransaction();
        }
    }

    public void insert(RealmModel object) {
        checkIfInTransaction();
        RealmSessionConfig.invokeProxy(object.getClass(), "insert", this, object, new HashMap<RealmModel, Long>());
    }

    /**
     * Inserts objects of one class, the class of the first.
     */
    public void insert(Collection<? extends RealmModel> objects) {
        checkIfInTransaction();
        if (objects.isEmpty()) {
            return;
        }
        RealmSessionConfig.invokeProxy(objects.iterator().next().getClass(), "insertList", this, objects.iterator(),
                new HashMap<RealmModel, Long>());
    }

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfInTransaction();
        return newObject(clazz, OsObject.createRow(getTable(clazz)), true);
    }

    /**
     * Unmanaged copies of the objects, which stay as they are when their rows change or go.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        Map<RealmModel, RealmProxyInterface.ProxyCacheEntry<RealmModel>> cache = new HashMap<>();
        for (E object : realmObjects) {
            copies.add((E) RealmSessionConfig.invokeProxy(object.getClass(), "copy", object, 0, Integer.MAX_VALUE, cache));
        }
        return copies;
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
