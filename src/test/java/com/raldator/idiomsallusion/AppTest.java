/*
 * Serves as the base for the screen tests. A dictionary server runs for each test class, and a
 * system property points the parser at it. Before every test the preferences and click guards are
 * reset. The helpers start activities, run the main looper, wait for answers from background
 * threads, and read or click views by id or by shown text. Tests act through start, tap and
 * clickText, then check results with texts, screen and await.
 */
package com.raldator.idiomsallusion;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.raldator.idiomsallusion.base.BaseActivity;

import app.fragment.BaseClickFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import dictionary.DictionaryServer;

/**
 * Base of the app's tests: the app runs as the manifest joins it, with the dictionary stand-in
 * serving on this machine and IdiomWebParser pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /**
     * Shared by all tests of a class. Port 0 lets the system pick a free port, which is read back
     * through port().
     */
    static DictionaryServer server;

    @BeforeClass
    public static void startDictionary() throws Exception {
        server = new DictionaryServer(0).start();
        // Set before any test runs, so every parser call in the class reaches this server unless a
        // test changes the property.
        System.setProperty("idiom.dictionary.url", "http://127.0.0.1:" + server.port());
    }

    @AfterClass
    public static void stopDictionary() {
        server.stop();
    }

    /**
     * Each test is a fresh install: utilcode keeps the first test's application (Robolectric starts
     * its provider lazily) and SPUtils its preferences. The fast-click guards read the wall clock,
     * which idle() doesn't move: every test starts as after a pause.
     */
    @Before
    public void freshInstall() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear();
        BaseActivity.lastClickTime = 0;
        BaseClickFragment.lastClickTime = 0;
    }

    /** Lets the main looper run for the given time: posted work, timers and ad callbacks. */
    public static void idle(long millis) {
        // Set again on every call, so any media player a screen creates reports a length of 2000
        // ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Waits for the loaders' threads to post their answers, running the main looper meanwhile. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // Runs up to 100 rounds, each sleeping 50 ms of real time and then running 50 ms of looper
        // time, so a condition gets about five seconds of wall time.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            idle(50);
        }
        // The condition is checked once more after the loop, so if it is still false after the
        // last round, the test fails here.
        assertTrue(done.getAsBoolean());
    }

    /** The texts under a view once they pass (the dictionary answers on its own thread). */
    public static List<String> await(Activity activity, int id, Predicate<List<String>> done) throws InterruptedException {
        // findViewById runs on every check, so each round reads the texts fresh.
        await(() -> done.test(texts(activity.findViewById(id))));
        return texts(activity.findViewById(id));
    }

    /** Taps the view with this id as after a pause (the fast-click guards read the wall clock). */
    public static void tap(Activity activity, int id) {
        BaseActivity.lastClickTime = 0;
        BaseClickFragment.lastClickTime = 0;
        // performClick returns false when no click listener ran, so a tap on a view without one
        // fails the test.
        assertTrue(activity.findViewById(id).performClick());
        // 600 ms of looper time lets delayed work posted by the click run before the test reads
        // the screen.
        idle(600);
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // setup() runs create, start, post-create, resume and visible, so the views are laid out
        // when it returns.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle(100);
        return activity;
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The activity that the given one started last, started as Android would start it. */
    public static Activity next(Activity from) {
        // getNextStartedActivity removes the intent it returns, so a second call for the same
        // start gives null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) return null;
        try {
            // The class comes from the intent's component, so only explicit intents can be
            // followed here.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The visible texts under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Hidden or gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty text views are left out, so a cell that has not been filled yet adds no entry.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            // Walks depth first in child order, which gives the layout order the tests compare
            // lists against.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static List<String> screen(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** Clicks the visible view that shows exactly this text. */
    public static void clickText(Activity activity, String text) {
        // Looks through the whole window; when several views show the same text, the first found
        // depth first wins.
        View view = find(activity.getWindow().getDecorView(), text);
        // The failure message lists every visible text, so the report shows what the screen held
        // instead.
        if (view == null) throw new AssertionError("no \"" + text + "\" on " + screen(activity));
        view.performClick();
        idle(100);
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
