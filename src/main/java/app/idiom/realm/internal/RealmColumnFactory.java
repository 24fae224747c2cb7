/*
 * Turns a field name into a column index for queries through ColumnDescriptor.create. It fails at
 * once with an IllegalArgumentException naming the field and the table when the column info has no
 * such field.
 */
package app.idiom.realm.internal;

import io.realm.RealmFieldType;
import io.realm.internal.Table;

/**
 * Finds the columns that queries name.
 */
public final class RealmColumnFactory {

    private RealmColumnFactory() {
    }

    public static final class ColumnDescriptor {
        private final long columnIndex;

        private ColumnDescriptor(long columnIndex) {
            this.columnIndex = columnIndex;
        }

        /**
         * The column of the field columnName in the table.
         */
        public static ColumnDescriptor create(Table table, ColumnInfo columnInfo, String columnName,
                RealmFieldType... fieldTypes) {
            long columnIndex = columnInfo.getColumnIndex(columnName);
            // Any negative index is rejected, including the -1 that ColumnInfo returns for an
            // unknown name.
            if (columnIndex < 0) {
                throw new IllegalArgumentException("Invalid query: field '" + columnName + "' not found in table '"
                        + table.getName() + "'.");
            }
            return new ColumnDescriptor(columnIndex);
        }

        public long getColumnIndex() {
            return columnIndex;
        }
    }
}
