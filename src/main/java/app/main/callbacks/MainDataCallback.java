/*
 * Receives loaded data for MainActivity, dismisses its loading dialog and stores the basic data on
 * the activity. Null basic data shows the error dialog. Data with a non-empty title shows the
 * title characters and the story, then prepares the pronunciation audio on the activity's media
 * player.
 */
package app.main.callbacks;

import android.net.Uri;

import com.raldator.idiomsallusion.activity.main.MainActivity;
import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.DetailDataBean;

import app.loader.DetailCallback;

import java.io.IOException;

/**
 * @apiNote 主界面数据获取结果的监听实现
 */
public class MainDataCallback implements DetailCallback {

    public final MainActivity mainActivity;

    public MainDataCallback(MainActivity activity) {
        this.mainActivity = activity;
    }

    @Override
    public void onDetailLoaded(BasicDataBean basic, DetailDataBean detail) {
        mainActivity.dismissLoadingDialog();
        mainActivity.basicData = basic;
        if (mainActivity.basicData != null) {
            // A null or empty title shows nothing and no error dialog, while the loading dialog is
            // already gone.
            if (mainActivity.basicData.getTitle() != null && mainActivity.basicData.getTitle().length() > 0) {
                // 获取成功后对数据进行展示。
                mainActivity.showTitleCharacters(mainActivity.basicData);
                mainActivity.showStory(mainActivity.basicData);

                String mediaUrl = mainActivity.basicData.getPronunciation();

                // getPronunciation must return non-null here, since isEmpty is called on its
                // result.
                if (!mediaUrl.isEmpty()) {
                    Uri uri=Uri.parse(mediaUrl);
                    try {
                        mainActivity.playable = true;
                        // reset returns the player to its idle state, which setDataSource requires
                        // even when a previous source is loaded.
                        mainActivity.mediaPlayer.reset();
                        mainActivity.mediaPlayer.setDataSource(mainActivity,uri);
                        // prepareAsync returns before preparation finishes, so playable being true
                        // does not mean playback can start yet.
                        mainActivity.mediaPlayer.prepareAsync();
                    } catch (IOException e) {
                        // A source that can't be set leaves nothing to play.
                        mainActivity.playable = false;
                        e.printStackTrace();
                    }
                }
            }
        }else {
            mainActivity.showErrorDialog();
        }
    }
}
