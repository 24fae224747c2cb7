/*
 * Links model classes to their proxy classes by name and calls proxy static methods through
 * reflection. getObjectSchemaInfo and getColumnInfo use this to describe a class: column info is
 * built once per class and kept in columnInfos, while schema info is asked for on every call.
 * newProxy builds a proxy through its no-argument constructor. Unchecked exceptions thrown inside
 * the invoked code come out unwrapped, and checked ones come out wrapped in IllegalStateException.
 */
package app.idiom.realm.internal;

import app.idiom.realm.RealmModel;

import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The model classes as their proxies describe them. The proxy of a bean X is app.idiom.realm.XProxy;
 * its static methods (getSchemaInfo, createColumnInfo, insert, insertList, copy) do the work for X.
 */
public final class RealmSessionConfig {

    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<>();

    public OsObjectSchemaInfo getObjectSchemaInfo(Class<? extends RealmModel> clazz) {
        return (OsObjectSchemaInfo) invokeProxy(clazz, "getSchemaInfo");
    }

    public ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            // The schema passed to createColumnInfo holds only this class, which is enough because
            // each proxy looks up its own class by name.
            OsSchemaInfo schemaInfo = new OsSchemaInfo(Collections.singletonList(getObjectSchemaInfo(clazz)));
            columnInfo = (ColumnInfo) invokeProxy(clazz, "createColumnInfo", schemaInfo);
            columnInfos.put(clazz, columnInfo);
        }
        return columnInfo;
    }

    /**
     * Calls the static method of that name on the proxy of clazz, a bean or proxy class.
     */
    public static Object invokeProxy(Class<?> clazz, String methodName, Object... args) {
        // Methods are matched by name alone, so with an overloaded name the first one reflection
        // lists is used, and args must fit it.
        for (Method method : getProxyClass(clazz).getDeclaredMethods()) {
            if (method.getName().equals(methodName)) {
                try {
                    // The receiver is null because the proxy methods called here are static.
                    return method.invoke(null, args);
                } catch (InvocationTargetException e) {
                    throw rethrow(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new IllegalStateException(getProxyClass(clazz) + " has no method " + methodName);
    }

    /**
     * A new proxy of clazz; its constructor takes its row from the thread's session.
     */
    public static Object newProxy(Class<?> clazz) {
        try {
            return getProxyClass(clazz).getDeclaredConstructor().newInstance();
        } catch (InvocationTargetException e) {
            throw rethrow(e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Class<?> getProxyClass(Class<?> clazz) {
        if (RealmProxyInterface.class.isAssignableFrom(clazz)) {
            return clazz;
        }
        try {
            // For HistorySearchBean this loads app.idiom.realm.HistorySearchBeanProxy with the
            // bean's class loader and initializes it, which also builds its static schema info.
            return Class.forName("app.idiom.realm." + clazz.getSimpleName() + "Proxy", true, clazz.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(clazz + " is not part of the schema.", e);
        }
    }

    /**
     * Declared to return a value so callers can write throw rethrow(...). Unchecked causes are
     * thrown from inside, and only checked ones come back wrapped.
     */
    private static RuntimeException rethrow(Throwable cause) {
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        return new IllegalStateException(cause);
    }
}
