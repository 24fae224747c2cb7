/*
 * Stand-in for Realm's Java API over a small in-memory store (Realm's native core does not load
 * here): the object schemas of a store by class name.
 */
package io.realm.internal;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class OsSchemaInfo {

    private final Map<String, OsObjectSchemaInfo> objectSchemas = new HashMap<>();

    public OsSchemaInfo(Collection<OsObjectSchemaInfo> objectSchemaInfos) {
        for (OsObjectSchemaInfo objectSchemaInfo : objectSchemaInfos) {
            objectSchemas.put(objectSchemaInfo.getClassName(), objectSchemaInfo);
        }
    }

    /**
     * The object schema of the class with this name.
     */
    public OsObjectSchemaInfo a(String className) {
        OsObjectSchemaInfo objectSchemaInfo = objectSchemas.get(className);
        if (objectSchemaInfo == null) {
            throw new IllegalArgumentException("Class '" + className + "' is not in the schema.");
        }
        return objectSchemaInfo;
    }
}
