/*
 * Binds the LikeIdiomBean model, whose one persisted property is the string idiom, to a Realm
 * table row. A proxy reads and writes that column through its ProxyState, which initialize fills
 * from the thread-local session with the realm, row, column info and default-value settings. The
 * static side builds the expected schema, builds column info from a live schema, makes unmanaged
 * copies with a depth-aware cache, and writes objects into new rows. An object already managed by
 * a realm with the same path keeps its existing row index instead. equals and hashCode identify a
 * proxy by realm path, table name and row index, not by its idiom value.
 */
package app.idiom.realm;

import com.raldator.idiomsallusion.bean.LikeIdiomBean;

import app.idiom.realm.internal.ColumnInfo;
import app.idiom.realm.internal.RealmProxyInterface;
import app.idiom.realm.internal.RealmRowAccessor;

import io.realm.RealmFieldType;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

public class LikeIdiomBeanProxy extends LikeIdiomBean
    implements RealmProxyInterface, LikeIdiomProxyInterface {

  /**
   * Built once when the class loads and returned by getSchemaInfo, so every caller gets this same
   * instance.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Supplies idiomColumnIndex to both accessors; it is assigned only in initialize, from the
   * session's column info.
   */
  public LikeIdiomBeanColumnInfo columnInfo;
  /**
   * Null until initialize runs, and initialize uses that null as its guard, so the session values
   * are copied in at most once per instance.
   */
  public ProxyState<LikeIdiomBean> proxyState;

  /**
   * Calls finishConstruction on proxyState; realmSet$idiom chooses its write path by asking
   * proxyState whether construction is still under way.
   */
  public LikeIdiomBeanProxy() {
    proxyState.finishConstruction();
  }

  @Override
  public void initialize() {
    // A second call returns here and keeps the realm, row and column info captured the first time.
    if (proxyState != null) {
      return;
    }
    // All state comes from the session stored for the current thread, so this must run on the
    // thread that set up that session, and before any accessor is used.
    final RealmConfig.ThreadSession threadSession = RealmConfig.ThreadLocalSession.get();
    columnInfo = (LikeIdiomBeanColumnInfo) threadSession.getColumnInfo();
    proxyState = new ProxyState<LikeIdiomBean>(this);
    proxyState.setRealm(threadSession.getRealm());
    proxyState.setRow(threadSession.getRow());
    // This flag decides whether realmSet$idiom stores or silently drops a value while construction
    // is under way.
    proxyState.setAcceptDefaultValue(threadSession.getAcceptDefaultValue());
    proxyState.setExcludeFields(threadSession.getExcludeFields());
  }

  @Override
  public ProxyState<?> getProxyState() {
    return proxyState;
  }

  @SuppressWarnings("cast")
  @Override
  public String realmGet$idiom() {
    // The realm is checked on every read, before the idiom cell of the bound row is read by its
    // column index.
    proxyState.getRealm().checkIfValid();
    return proxyState.getRow().getString(columnInfo.idiomColumnIndex);
  }

  @Override
  public void realmSet$idiom(String value) {
    // During construction the value goes straight to the table at this row's index with a trailing
    // true argument, and only if default values are accepted; otherwise the value is dropped and
    // nothing is written.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.acceptDefaultValue()) return;

      final RealmRowAccessor self = this.proxyState.getRow();
      // A null value is written with setNull and never handed to setString, both here and after
      // construction.
      if (value == null) {
        self.getTable().setNull(columnInfo.idiomColumnIndex, self.getIndex(), true);
        return;
      }
      self.getTable().setString(columnInfo.idiomColumnIndex, self.getIndex(), value, true);
      return;
    }
    // After construction the realm is checked first and only then is the bound row updated, with
    // null again going to setNull.
    this.proxyState.getRealm().checkIfValid();
    if (value == null) {
      this.proxyState.getRow().setNull(columnInfo.idiomColumnIndex);
      return;
    }
    this.proxyState.getRow().setString(columnInfo.idiomColumnIndex, value);
  }

  public static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The name LikeIdiomBean here is the same string LikeIdiomBeanColumnInfo passes to schemaInfo,
    // so the two must be changed together.
    final OsObjectSchemaInfo.b realmObjectSchemaInfo = new OsObjectSchemaInfo.b("LikeIdiomBean", 1, 0);
    // Declares the single property idiom as STRING; the same name is given to addColumn in
    // LikeIdiomBeanColumnInfo.
    realmObjectSchemaInfo.a("idiom", RealmFieldType.STRING, false, false, false);
    return realmObjectSchemaInfo.a();
  }

  /**
   * Indexes come from the schema passed in, not from expectedObjectSchemaInfo.
   */
  public static LikeIdiomBeanColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
    return new LikeIdiomBeanColumnInfo(schemaInfo);
  }

  public static OsObjectSchemaInfo getSchemaInfo() {
    return expectedObjectSchemaInfo;
  }

  /**
   * Returns an unmanaged copy, or null when the source is null or currentDepth exceeds
   * maxDepth. The cache maps each source to one copy and the shallowest depth seen so far.
   */
  public static LikeIdiomBean copy(LikeIdiomBean newObject, int currentDepth,
      int maxDepth, Map<RealmModel, RealmProxyInterface.ProxyCacheEntry<RealmModel>> cache) {
    // Example: with maxDepth 0 a call at depth 0 copies, while a call at depth 1 returns null
    // before the cache is consulted.
    if (currentDepth > maxDepth || newObject == null) return null;
    RealmProxyInterface.ProxyCacheEntry<RealmModel> proxyCacheEntry = cache.get(newObject);
    LikeIdiomBean object;
    if (proxyCacheEntry != null) {
      // A source met again at the same or a greater depth returns its cached copy untouched. Met
      // shallower, for example at depth 0 after depth 2, it reuses that same copy, records depth 0
      // and copies idiom again.
      if (currentDepth >= proxyCacheEntry.depth) {
        return (LikeIdiomBean) proxyCacheEntry.object;
      }
      object = (LikeIdiomBean) proxyCacheEntry.object;
      proxyCacheEntry.depth = currentDepth;
    } else {
      // On a first visit the new copy is put in the cache before its field is filled, so later
      // lookups of the same source get this instance.
      object = new LikeIdiomBean();
      cache.put(newObject, new RealmProxyInterface.ProxyCacheEntry<RealmModel>(currentDepth, object));
    }
    // Reads through the source's getter, so a managed source supplies the current value of its
    // row.
    object.realmSet$idiom(newObject.realmGet$idiom());
    return object;
  }

  /**
   * Insert the object to realm.
   *
   * @param realm the target realm.
   * @param object the object to be inserted.
   * @param cache objects already inserted, mapped to their row index.
   * @return the row index of the inserted object, or its existing row index if it already belongs
   * to this realm.
   */
  public static long insert(RealmSession realm, LikeIdiomBean object,
      Map<RealmModel, Long> cache) {
    // An object managed by a realm with the same path returns its existing row index; no row is
    // created and the cache is left unchanged.
    if (object instanceof RealmProxyInterface
        && ((RealmProxyInterface) object).getProxyState().getRealm() != null
        && ((RealmProxyInterface) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
      return ((RealmProxyInterface) object).getProxyState().getRow().getIndex();
    }
    final Table table = realm.getTable(LikeIdiomBean.class);
    final long tableNativePtr = table.getNativePtr();
    final LikeIdiomBeanColumnInfo columnInfo = (LikeIdiomBeanColumnInfo) realm.getSchema().getColumnInfo(LikeIdiomBean.class);
    // Every other object gets a fresh row, including one managed by a realm with a different path.
    long rowIndex = OsObject.createRow(table);
    // The source is mapped to its new row index before the idiom column is written.
    cache.put(object, rowIndex);
    String realmGet$idiom = object.realmGet$idiom();
    long columnIndex;
    // Null goes through nativeSetNull instead of nativeSetString; both calls pass false as their
    // last argument.
    if (realmGet$idiom != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.idiomColumnIndex, rowIndex, realmGet$idiom, false);
    } else {
      columnIndex = columnInfo.idiomColumnIndex;
      Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
    }
    return rowIndex;
  }

  /**
   * Insert the objects to realm.
   *
   * @param realm the target realm.
   * @param objects the objects to be inserted.
   * @param cache objects already inserted, mapped to their row index.
   */
  public static void insertList(RealmSession realm, Iterator<? extends RealmModel> objects,
      Map<RealmModel, Long> cache) {
    // Table, native pointer and column info are looked up once and reused for every element.
    final Table table = realm.getTable(LikeIdiomBean.class);
    final long tableNativePtr = table.getNativePtr();
    final LikeIdiomBeanColumnInfo columnInfo = (LikeIdiomBeanColumnInfo) realm.getSchema().getColumnInfo(LikeIdiomBean.class);
    LikeIdiomBean object;
    while (objects.hasNext()) {
      // Each element must be a LikeIdiomBean, or this cast throws ClassCastException.
      object = (LikeIdiomBean) objects.next();
      // Objects already in the cache, from this loop or an earlier insert, are skipped, so an
      // object repeated in the iterator gets one row.
      if (cache.containsKey(object)) {
        continue;
      }
      // Unlike insert, a same-path managed object is cached with its existing row index, so a
      // later repeat of it is skipped at the check above.
      if (object instanceof RealmProxyInterface
          && ((RealmProxyInterface) object).getProxyState().getRealm() != null
          && ((RealmProxyInterface) object).getProxyState().getRealm().getPath().equals(realm.getPath())) {
        cache.put(object, ((RealmProxyInterface) object).getProxyState().getRow().getIndex());
        continue;
      }
      long rowIndex = OsObject.createRow(table);
      cache.put(object, rowIndex);
      // Reads idiom through LikeIdiomProxyInterface; an element that does not implement it makes
      // this cast throw ClassCastException.
      String realmGet$idiom = ((LikeIdiomProxyInterface) object).realmGet$idiom();
      long columnIndex;
      if (realmGet$idiom != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.idiomColumnIndex, rowIndex, realmGet$idiom, false);
      } else {
        columnIndex = columnInfo.idiomColumnIndex;
        Table.nativeSetNull(tableNativePtr, columnIndex, rowIndex, false);
      }
    }
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid object returns this fixed text without reading its row.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("LikeIdiomBean = proxy[");
    stringBuilder.append("{idiom:");
    // A null idiom prints as the word null; the getter runs twice, each time with its realm check.
    stringBuilder.append(realmGet$idiom() != null ? realmGet$idiom() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public int hashCode() {
    // The hash uses only realm path, table name and row index, so two proxies on the same row hash
    // alike whatever idiom holds.
    String realmName = proxyState.getRealm().getPath();
    String tableName = proxyState.getRow().getTable().getName();
    long rowIndex = proxyState.getRow().getIndex();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit index into 32 bits by XORing its halves: index 5 adds 5, and index
    // 4294967297 has both halves equal to 1 and adds 0.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Requires the exact proxy class, so a plain LikeIdiomBean or a proxy of another model is
    // never equal.
    if (o == null || LikeIdiomBeanProxy.class != o.getClass()) return false;

    LikeIdiomBeanProxy aLikeIdiomBean = (LikeIdiomBeanProxy)o;

    String path = proxyState.getRealm().getPath();
    String otherPath = aLikeIdiomBean.proxyState.getRealm().getPath();
    // Two null paths count as equal, and one null path against a non-null one as different; table
    // names are compared the same way.
    if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

    String tableName = proxyState.getRow().getTable().getName();
    String otherTableName = aLikeIdiomBean.proxyState.getRow().getTable().getName();
    if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

    // Same path and table but a different row index means a different object.
    if (proxyState.getRow().getIndex() != aLikeIdiomBean.proxyState.getRow().getIndex()) return false;

    return true;
  }

  /**
   * Holds the idiom column index resolved from one schema, plus a columnCount value read from that
   * schema's object entry.
   */
  public static final class LikeIdiomBeanColumnInfo extends ColumnInfo {
    public long idiomColumnIndex;
    public long columnCount;

    public LikeIdiomBeanColumnInfo(OsSchemaInfo schemaInfo) {
      super(1);
      final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("LikeIdiomBean");
      this.idiomColumnIndex = addColumn("idiom", "idiom", objectSchemaInfo);
      this.columnCount = objectSchemaInfo.a();
    }

    /**
     * Copies both fields from src into dst; both must be LikeIdiomBeanColumnInfo, or the casts
     * throw ClassCastException.
     */
    @Override
    public final void copyColumnInfo(ColumnInfo src, ColumnInfo dst) {
      final LikeIdiomBeanColumnInfo rawSrcColumnInfo = (LikeIdiomBeanColumnInfo) src;
      final LikeIdiomBeanColumnInfo rawDstColumnInfo = (LikeIdiomBeanColumnInfo) dst;
      rawDstColumnInfo.idiomColumnIndex = rawSrcColumnInfo.idiomColumnIndex;

      rawDstColumnInfo.columnCount = rawSrcColumnInfo.columnCount;
    }
  }
}
