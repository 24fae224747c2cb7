/*
 * Runs the app's launcher activity under Robolectric with native graphics, so the screen can
 * really be drawn into a bitmap. The local DictionaryServer is started first, and its address is
 * published as the idiom.dictionary.url system property before any activity is created. The server
 * is stopped in finally whether or not the launch succeeds.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.FileOutputStream;
import java.time.Duration;

import com.raldator.idiomsallusion.AppTest;

import dictionary.DictionaryServer;

/**
 * The host's part: starts the manifest's launcher activity the way Android does, under Robolectric,
 * with the dictionary stand-in serving on this machine; prints the texts on screen and saves a
 * screenshot (-Dscreenshot=file, default target/screen.png). Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        DictionaryServer server = new DictionaryServer(0).start();
        System.setProperty("idiom.dictionary.url", "http://127.0.0.1:" + server.port());
        // Every media source reports a 2000 ms duration and no preparation delay, so videos can
        // play to their end.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        try {
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            // asSubclass fails at once if the manifest's launcher class is not an Activity.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs create, start, postCreate, resume and visible, and the launch intent is
            // passed so the activity receives the same intent as a real launch.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Half a second of main-looper time lets posted work build the first screen before it
            // is read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            View screen = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName());
            AppTest.texts(screen).forEach(System.out::println);
            // The bitmap takes the decor view's laid-out size; a zero width or height would make
            // createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new android.graphics.Canvas(bitmap));
            String file = System.getProperty("screenshot", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // The quality 100 is ignored because PNG is lossless.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file);
        } finally {
            server.stop();
        }
    }
}
