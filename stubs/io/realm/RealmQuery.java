/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): a scan of one class's table for rows whose columns equal the given values.
 */
package io.realm;

import app.idiom.realm.RealmModel;
import app.idiom.realm.RealmObjectContext;

import io.realm.internal.Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final RealmObjectContext objectSchema;
    private final List<Long> columnIndices = new ArrayList<>();
    private final List<String> values = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        this.objectSchema = realm.getSchema().getSchemaForClass(clazz);
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        columnIndices.add(objectSchema.createColumn(fieldName, RealmFieldType.STRING).getColumnIndex());
        values.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        // The results are a snapshot. Realm's findAll gives live results that follow later writes
        // to the table.
        return new RealmResults<>(realm, find(Integer.MAX_VALUE));
    }

    /**
     * The first match in row order, or null.
     */
    public E findFirst() {
        List<E> found = find(1);
        return found.isEmpty() ? null : found.get(0);
    }

    private List<E> find(int limit) {
        realm.checkIfValid();
        Table table = objectSchema.getTable();
        List<E> found = new ArrayList<>();
        for (long row = 0; row < table.getSlotCount() && found.size() < limit; row++) {
            if (matches(table, row)) {
                found.add(realm.newObject(clazz, row, false));
            }
        }
        return found;
    }

    private boolean matches(Table table, long row) {
        if (!table.isValidRow(row)) {
            return false;
        }
        for (int i = 0; i < columnIndices.size(); i++) {
            if (!Objects.equals(table.getString(columnIndices.get(i), row), values.get(i))) {
                return false;
            }
        }
        return true;
    }
}
