/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): a class's name and its columns, in the order they were added.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

import java.util.ArrayList;
import java.util.List;

public final class OsObjectSchemaInfo {

    private final String className;
    private final List<String> columnNames;

    private OsObjectSchemaInfo(String className, List<String> columnNames) {
        this.className = className;
        this.columnNames = columnNames;
    }

    public String getClassName() {
        return className;
    }

    /**
     * The number of columns.
     */
    public long a() {
        return columnNames.size();
    }

    /**
     * The index of the named column, or -1 when the class has none of that name.
     */
    public long getColumnIndex(String columnName) {
        return columnNames.indexOf(columnName);
    }

    /**
     * Builder: a(...) adds a column, a() builds.
     */
    public static final class b {
        private final String className;
        private final List<String> columnNames;

        public b(String className, int propertyCount, int computedPropertyCount) {
            this.className = className;
            // computedPropertyCount is dropped, so this builder keeps no computed or backlink
            // properties.
            this.columnNames = new ArrayList<>(propertyCount);
        }

        /**
         * Adds a column. The type, primary key, index and required flags are not kept: the store
         * holds strings, has no keys or indexes, and every column takes null.
         */
        public b a(String name, RealmFieldType type, boolean isPrimaryKey, boolean isIndexed, boolean isRequired) {
            columnNames.add(name);
            return this;
        }

        public OsObjectSchemaInfo a() {
            return new OsObjectSchemaInfo(className, columnNames);
        }
    }
}
