/*
 * Adds to a realm a schema built when the session is made, and newObject, which turns a row index
 * into a proxy. newObject fills this thread's session, builds the proxy by reflection and clears
 * the session in finally, so a constructor that throws leaves no row behind for the next proxy
 * built on this thread.
 */
package app.idiom.realm;

import app.idiom.realm.internal.RealmRowAccessor;
import app.idiom.realm.internal.RealmSessionConfig;

import io.realm.internal.Table;

import java.util.Collections;

/**
 * A realm with its schema: the tables the proxies write and the proxies it reads rows into.
 */
public abstract class RealmSession extends RealmConfig {

    /**
     * Built with its own RealmSessionConfig, so column info is cached per session instance.
     */
    private final RealmSessionBase schema = new RealmDynamicSession(this, new RealmSessionConfig());

    protected RealmSession(String path) {
        super(path);
    }

    public RealmSessionBase getSchema() {
        return schema;
    }

    public Table getTable(Class<? extends RealmModel> clazz) {
        return schema.getSchemaForClass(clazz).getTable();
    }

    /**
     * A proxy of clazz on the given row. The proxy's initialize() takes the row from this thread's
     * session while its constructor runs.
     */
    public <E extends RealmModel> E newObject(Class<E> clazz, long rowIndex, boolean acceptDefaultValue) {
        RealmObjectContext objectSchema = schema.getSchemaForClass(clazz);
        RealmConfig.ThreadSession session = RealmConfig.ThreadLocalSession.get();
        session.set(this, new RealmRowAccessor(objectSchema.getTable(), rowIndex), objectSchema.getColumnInfo(),
                acceptDefaultValue, Collections.<String>emptyList());
        try {
            return clazz.cast(RealmSessionConfig.newProxy(clazz));
        } finally {
            session.clear();
        }
    }
}
