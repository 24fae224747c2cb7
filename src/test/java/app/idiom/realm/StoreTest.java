/*
 * Runs the store calls the screens make against a Realm opened under Robolectric. It is all one
 * test, so each part sees the rows the earlier parts left behind. Home idioms are seeded, copied
 * out and replaced. Likes are deleted by idiom. Viewed and searched idioms are saved by
 * delete-then-insert. Last, a write outside a transaction is checked to fail. The row counts
 * asserted at each step depend on this order.
 */
package app.idiom.realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.raldator.idiomsallusion.bean.HistorySearchBean;
import com.raldator.idiomsallusion.bean.HomeIdiomBean;
import com.raldator.idiomsallusion.bean.LikeIdiomBean;
import com.raldator.idiomsallusion.bean.UserIdiomBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** The store as the screens call it, each bean through its proxy. */
@RunWith(RobolectricTestRunner.class)
public class StoreTest {

    static HomeIdiomBean home(String idiom) {
        HomeIdiomBean bean = new HomeIdiomBean();
        bean.setIdiom(idiom);
        return bean;
    }

    /**
     * Lists the idioms of all home rows in the order findAll returns them; the replace step checks
     * that order to see the replaced idiom last.
     */
    static List<String> homes(Realm realm) {
        List<String> out = new ArrayList<>();
        for (HomeIdiomBean bean : realm.where(HomeIdiomBean.class).findAll()) out.add(bean.getIdiom());
        return out;
    }

    @Test
    public void beansAreInsertedFoundAndDeletedAsTheScreensDo() {
        // Realm has to be initialised with a context before getDefaultInstance can open the
        // default store.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        // home: seeded as one list, read as detached copies; detail replaces a match, which goes last
        realm.beginTransaction();
        realm.insert(Arrays.asList(home("画蛇添足"), home("守株待兔"), home("亡羊补牢")));
        realm.commitTransaction();
        // copyFromRealm returns detached objects of the bean class itself. They still read their
        // values after the rows behind them are deleted, as checked further down.
        List<HomeIdiomBean> copies = realm.copyFromRealm(realm.where(HomeIdiomBean.class).findAll());
        assertEquals(HomeIdiomBean.class, copies.get(0).getClass());
        HomeIdiomBean found = realm.where(HomeIdiomBean.class).equalTo("idiom", "画蛇添足").findFirst();
        realm.beginTransaction();
        // Deleting the managed match and inserting the same idiom again, in one transaction, turns
        // [画蛇添足, 守株待兔, 亡羊补牢] into [守株待兔, 亡羊补牢, 画蛇添足].
        found.deleteFromRealm();
        realm.insert(home("画蛇添足"));
        realm.commitTransaction();
        assertEquals(Arrays.asList("守株待兔", "亡羊补牢", "画蛇添足"), homes(realm));
        // The managed object from findFirst becomes invalid once its row is deleted, while the
        // detached copy keeps its value.
        assertFalse(RealmObject.isValid(found));
        assertEquals("画蛇添足", copies.get(0).getIdiom());

        // likes: deleting one idiom's results leaves the other likes and the other tables
        realm.beginTransaction();
        realm.insert(new LikeIdiomBean("守株待兔"));
        realm.insert(new LikeIdiomBean("亡羊补牢"));
        realm.commitTransaction();
        // executeTransaction begins and commits around the lambda itself, unlike the explicit
        // begin and commit pairs used elsewhere in this test.
        realm.executeTransaction(r -> r.where(LikeIdiomBean.class).equalTo("idiom", "守株待兔").findAll().deleteAllFromRealm());
        assertNull(realm.where(LikeIdiomBean.class).equalTo("idiom", "守株待兔").findFirst());
        assertEquals("亡羊补牢", realm.where(LikeIdiomBean.class).findAll().get(0).getIdiom());
        // The three home rows from above are still there, because the like deletion touched only
        // its own table.
        assertEquals(3, homes(realm).size());

        // viewed idioms and searches, saved twice: one row an idiom (the search row made in the store)
        for (int i = 0; i < 2; i++) {
            realm.beginTransaction();
            // The loop runs twice so the second save has to replace the first row instead of
            // adding a second one.
            realm.where(UserIdiomBean.class).equalTo("idiom", "亡羊补牢").findAll().deleteAllFromRealm();
            realm.insert(new UserIdiomBean("亡羊补牢"));
            realm.where(HistorySearchBean.class).equalTo("idiom", "守株待兔").findAll().deleteAllFromRealm();
            // createObject makes the row inside the store and returns it managed, so setIdiom
            // writes straight to that row within the open transaction.
            realm.createObject(HistorySearchBean.class).setIdiom("守株待兔");
            realm.commitTransaction();
        }
        assertEquals("亡羊补牢", realm.where(UserIdiomBean.class).findAll().get(0).getIdiom());
        assertEquals(1, realm.where(UserIdiomBean.class).findAll().size());
        assertEquals("守株待兔", realm.where(HistorySearchBean.class).findFirst().getIdiom());
        assertEquals(1, realm.where(HistorySearchBean.class).findAll().size());

        // writes only inside a transaction
        assertThrows(IllegalStateException.class, () -> realm.insert(home("刻舟求剑")));
        // The failed insert left nothing behind, so there are still three home rows.
        assertEquals(3, homes(realm).size());
    }
}
