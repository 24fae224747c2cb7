/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): the type of a column.
 */
package io.realm;

public enum RealmFieldType {
    STRING
}
