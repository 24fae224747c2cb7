/*
 * Pairs one class's table with its column info. RealmSessionBase makes one per class, and
 * RealmSession takes the table and column info from it for inserts and new proxies. The realm and
 * base passed in are not kept.
 */
package app.idiom.realm;

import app.idiom.realm.internal.ColumnInfo;
import app.idiom.realm.internal.RealmColumnFactory;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

/**
 * One class of a realm's schema: its table and column info, and the columns a query names.
 */
public abstract class RealmObjectContext {

    private final Table table;
    private final ColumnInfo columnInfo;

    public RealmObjectContext(RealmConfig realm, RealmSessionBase base, Table table, ColumnInfo columnInfo) {
        this.table = table;
        this.columnInfo = columnInfo;
    }

    public Table getTable() {
        return table;
    }

    public ColumnInfo getColumnInfo() {
        return columnInfo;
    }

    /**
     * The named column, which must be of one of the given types.
     */
    public abstract RealmColumnFactory.ColumnDescriptor createColumn(String columnName, RealmFieldType... fieldTypes);
}
