/*
 * Maps each field's Java name to its column index in one table. Subclass constructors fill it by
 * calling addColumn once per field, and queries look names up through getColumnIndex.
 */
package app.idiom.realm.internal;

import io.realm.internal.OsObjectSchemaInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * The column index of each field of a class.
 */
public abstract class ColumnInfo {

    private final Map<String, Long> columnIndices;

    protected ColumnInfo(int columnCount) {
        columnIndices = new HashMap<>(columnCount);
    }

    /**
     * Records the field javaName as the column internalName of the object schema.
     *
     * @return the column's index.
     */
    protected final long addColumn(String javaName, String internalName, OsObjectSchemaInfo objectSchemaInfo) {
        long columnIndex = objectSchemaInfo.getColumnIndex(internalName);
        columnIndices.put(javaName, columnIndex);
        return columnIndex;
    }

    /**
     * The field's column index, or -1 when the class has no such field.
     */
    public long getColumnIndex(String javaName) {
        Long columnIndex = columnIndices.get(javaName);
        // -1 lets callers such as RealmColumnFactory test for a missing field with a negative
        // check.
        return columnIndex == null ? -1 : columnIndex;
    }

    protected abstract void copyColumnInfo(ColumnInfo src, ColumnInfo dst);
}
