/*
 * Binds a table to a fixed row index, so proxies read and write columns without passing the index.
 * The setters pass false as the final flag, as insert does.
 */
package app.idiom.realm.internal;

import io.realm.internal.Table;

/**
 * One row of a table, read and written by column.
 */
public final class RealmRowAccessor {

    private final Table table;
    private final long index;

    public RealmRowAccessor(Table table, long index) {
        this.table = table;
        this.index = index;
    }

    public Table getTable() {
        return table;
    }

    public long getIndex() {
        return index;
    }

    public boolean isValid() {
        // Asked of the table on every call rather than stored when the accessor is made.
        return table.isValidRow(index);
    }

    public String getString(long columnIndex) {
        return table.getString(columnIndex, index);
    }

    public void setString(long columnIndex, String value) {
        table.setString(columnIndex, index, value, false);
    }

    public void setNull(long columnIndex) {
        table.setNull(columnIndex, index, false);
    }
}
