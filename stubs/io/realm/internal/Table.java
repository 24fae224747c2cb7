/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): a table is a list of rows, each row an array of values by column. A deleted row leaves an
 * empty slot, so the index of every other row stays as it was.
 */
package io.realm.internal;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class Table {

    /**
     * Every table made in this process, at the position its native pointer names.
     */
    private static final List<WeakReference<Table>> tables = new ArrayList<>();

    private final String name;
    private final int columnCount;
    private final long nativePtr;
    private final List<Object[]> rows = new ArrayList<>();

    public Table(String name, long columnCount) {
        this.name = name;
        this.columnCount = (int) columnCount;
        synchronized (tables) {
            // The pointer is this table's index in tables, not a native address as in Realm.
            // fromNativePtr maps it back through the weak reference.
            nativePtr = tables.size();
            tables.add(new WeakReference<>(this));
        }
    }

    public String getName() {
        return name;
    }

    public long getNativePtr() {
        return nativePtr;
    }

    /**
     * isDefault marks a field's default value; the store keeps it like any other value.
     */
    public static void nativeSetString(long nativePtr, long columnIndex, long rowIndex, String value, boolean isDefault) {
        fromNativePtr(nativePtr).setString(columnIndex, rowIndex, value, isDefault);
    }

    public static void nativeSetNull(long nativePtr, long columnIndex, long rowIndex, boolean isDefault) {
        fromNativePtr(nativePtr).setNull(columnIndex, rowIndex, isDefault);
    }

    public void setString(long columnIndex, long rowIndex, String value, boolean isDefault) {
        row(rowIndex)[(int) columnIndex] = value;
    }

    public void setNull(long columnIndex, long rowIndex, boolean isDefault) {
        row(rowIndex)[(int) columnIndex] = null;
    }

    public String getString(long columnIndex, long rowIndex) {
        return (String) row(rowIndex)[(int) columnIndex];
    }

    long addEmptyRow() {
        rows.add(new Object[columnCount]);
        return rows.size() - 1;
    }

    /**
     * The number of row slots, deleted rows included: row indices run from 0 to this.
     */
    public long getSlotCount() {
        return rows.size();
    }

    public boolean isValidRow(long rowIndex) {
        return rowIndex >= 0 && rowIndex < rows.size() && rows.get((int) rowIndex) != null;
    }

    public void removeRow(long rowIndex) {
        row(rowIndex);
        rows.set((int) rowIndex, null);
    }

    private Object[] row(long rowIndex) {
        if (!isValidRow(rowIndex)) {
            throw new IllegalStateException("Row " + rowIndex + " of " + name + " was deleted or never existed.");
        }
        return rows.get((int) rowIndex);
    }

    private static Table fromNativePtr(long nativePtr) {
        synchronized (tables) {
            return tables.get((int) nativePtr).get();
        }
    }
}
