/*
 * Maps each model class to a RealmObjectContext, built lazily. The first getSchemaForClass call
 * for a class asks the proxy for its schema info, makes a table with that class name, and pairs it
 * with column info from sessionConfig. Later calls return the same context, so every insert and
 * proxy for the class uses one table.
 */
package app.idiom.realm;

import app.idiom.realm.internal.ColumnInfo;
import app.idiom.realm.internal.RealmSessionConfig;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Map;

/**
 * The schema of a realm: for each class, its table and column info. A class's table is made, empty,
 * the first time the class is used.
 */
public abstract class RealmSessionBase {

    private final RealmConfig realm;
    private final RealmSessionConfig sessionConfig;
    private final Map<Class<? extends RealmModel>, RealmObjectContext> objectSchemas = new HashMap<>();

    public RealmSessionBase(RealmConfig realmConfig, RealmSessionConfig sessionConfig) {
        this.realm = realmConfig;
        this.sessionConfig = sessionConfig;
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        return sessionConfig.getColumnInfo(clazz);
    }

    public RealmObjectContext getSchemaForClass(Class<? extends RealmModel> clazz) {
        RealmObjectContext objectSchema = objectSchemas.get(clazz);
        if (objectSchema == null) {
            OsObjectSchemaInfo objectSchemaInfo = sessionConfig.getObjectSchemaInfo(clazz);
            // The table takes the class name from the proxy's schema info, HistorySearchBean for
            // that proxy.
            Table table = new Table(objectSchemaInfo.getClassName(), objectSchemaInfo.a());
            objectSchema = new RealmTableSession(realm, this, table, getColumnInfo(clazz));
            objectSchemas.put(clazz, objectSchema);
        }
        return objectSchema;
    }
}
