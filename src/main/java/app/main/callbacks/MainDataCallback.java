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
    public void onDetailLoaded(BasicDataBean itemBeans, DetailDataBean detailDataBeans) {
        // Loading is hidden first, so it also ends when the error dialog is shown.
        MainActivity.hideLoadingFor(mainActivity);
        MainActivity.setBasicData(mainActivity,itemBeans);
        // Non-null data whose title is null or empty shows nothing and no error dialog.
        if (MainActivity.getBasicData(mainActivity) != null) {
            if (MainActivity.getBasicData(mainActivity).getTitle() != null && MainActivity.getBasicData(mainActivity).getTitle().length() > 0) {
                // 获取成功后对数据进行展示。
                MainActivity.refreshTitleCharacters(mainActivity, MainActivity.getBasicData(mainActivity));
                MainActivity.refreshStory(mainActivity, MainActivity.getBasicData(mainActivity));

                String mediaUrl = MainActivity.getBasicData(mainActivity).getPronunciation();

                if (!mediaUrl.isEmpty()) {
                    Uri uri=Uri.parse(mediaUrl);
                    try {
                        MainActivity.setPlayable(mainActivity,true);
                        // MediaPlayer accepts setDataSource only when idle, so reset comes first.
                        // prepareAsync returns at once, and readiness arrives through the player's
                        // listener.
                        MainActivity.getMediaPlayer(mainActivity).reset();
                        MainActivity.getMediaPlayer(mainActivity).setDataSource(mainActivity,uri);
                        MainActivity.getMediaPlayer(mainActivity).prepareAsync();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }else {
            MainActivity.showErrorDialogFor(mainActivity);
        }
    }
}
