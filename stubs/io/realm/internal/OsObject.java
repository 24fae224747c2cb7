/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): adds rows to a table.
 */
package io.realm.internal;

public final class OsObject {

    private OsObject() {
    }

    /**
     * Adds an empty row and returns its index.
     */
    public static long createRow(Table table) {
        return table.addEmptyRow();
    }
}
