/*
 * A session bound to one table and its column info, both handed to RealmObjectContext.
 * createColumn builds each descriptor from that stored table and column info, together with the
 * requested column name and field types.
 */
package app.idiom.realm;

import app.idiom.realm.internal.ColumnInfo;
import app.idiom.realm.internal.RealmColumnFactory;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

public class RealmTableSession extends RealmObjectContext {

    public RealmTableSession(RealmConfig realm, RealmSessionBase base, Table table, ColumnInfo columnInfo) {
        super(realm, base, table, columnInfo);
    }

    @Override
    public RealmColumnFactory.ColumnDescriptor createColumn(String columnName, RealmFieldType... fieldTypes) {
        return RealmColumnFactory.ColumnDescriptor.create(getTable(), getColumnInfo(), columnName, fieldTypes);
    }
}
