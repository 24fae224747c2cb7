/*
 * Receives a list of strings, such as the idioms from DataLoader.loadIdiomList.
 */
package app.loader;

import java.util.List;

public interface StringListCallback {
    void onListLoaded(List<String> data);
}
