/*
 * Declares the idiom getter and setter that HistorySearchBeanProxy implements over its row.
 */
package app.idiom.realm;

/**
 * Accessors the proxy implements. insertList reads the idiom through this interface.
 */
public interface HistorySearchProxyInterface {
  String realmGet$idiom();
  void realmSet$idiom(String value);
}
