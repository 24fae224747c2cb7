/*
 * Tracks one realm's path and two flags, closed and inTransaction, and turns misuse into
 * IllegalStateException. Every check starts with checkIfValid, so a closed realm fails before any
 * transaction check. Transactions run begin then commit: a second begin, or a commit without a
 * begin, throws. The nested ThreadSession, reached through ThreadLocalSession, carries a realm, a
 * row and column info from RealmSession.newObject to the proxy being built on the same thread.
 */
package app.idiom.realm;

import app.idiom.realm.internal.ColumnInfo;
import app.idiom.realm.internal.RealmRowAccessor;

import java.util.List;

/**
 * A realm's path, its open state and its write transaction.
 */
public abstract class RealmConfig {

    private final String path;
    /**
     * Once close() sets it, nothing here clears it, so every later check on this instance throws.
     */
    private boolean closed;
    /**
     * Changed only by beginTransaction, which sets it, and commitTransaction, which clears it.
     * close() leaves it as it is.
     */
    private boolean inTransaction;

    protected RealmConfig(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed.");
        }
    }

    public void checkIfInTransaction() {
        // Validity comes first, so a closed realm reports being closed even in the middle of a
        // transaction.
        checkIfValid();
        if (!inTransaction) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    public void beginTransaction() {
        checkIfValid();
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        inTransaction = true;
    }

    public void commitTransaction() {
        checkIfInTransaction();
        inTransaction = false;
    }

    public void close() {
        closed = true;
    }

    /**
     * What a proxy being constructed on this thread takes in initialize(): its realm, row and
     * column info. The store sets it just before making the proxy and clears it after.
     */
    public static final class ThreadSession {
        private RealmConfig realm;
        private RealmRowAccessor row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(RealmConfig realm, RealmRowAccessor row, ColumnInfo columnInfo, boolean acceptDefaultValue,
                List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        /**
         * Nulls every field, so a proxy built later without a fresh set cannot pick up an old row.
         */
        public void clear() {
            set(null, null, null, false, null);
        }

        public RealmConfig getRealm() {
            return realm;
        }

        public RealmRowAccessor getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }
    }

    public static final class ThreadLocalSession {
        /**
         * withInitial gives each thread its own empty ThreadSession on its first get, so threads
         * never see each other's rows.
         */
        private static final ThreadLocal<ThreadSession> sessions = ThreadLocal.withInitial(ThreadSession::new);

        private ThreadLocalSession() {
        }

        public static ThreadSession get() {
            return sessions.get();
        }
    }
}
