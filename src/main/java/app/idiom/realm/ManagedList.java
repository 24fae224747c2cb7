package app.idiom.realm;

/**
 * List-like base collection. Every concrete method is an empty stub that always throws.
 *
 * @param <T> the class of the contained objects.
 */
public abstract class ManagedList<T> {

  public final void load() {
    throw null;
  }

  public final int size() {
    throw null;
  }

  /**
   * get is the only abstract method. Subclasses supply element access, while every other operation
   * stays final.
   */
  public abstract T get(int location);

  public final boolean isLoaded() {
    throw null;
  }

  public final void add(Object object) {
    throw null;
  }

  public final void insert(int location, Object object) {
    throw null;
  }

  public final T set(int location, Object object) {
    throw null;
  }

  public final void remove(int index) {
    throw null;
  }
}
