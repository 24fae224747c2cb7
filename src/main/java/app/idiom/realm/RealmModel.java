package app.idiom.realm;

/**
 * Marks a class whose objects the store keeps.
 */
public interface RealmModel {
}
