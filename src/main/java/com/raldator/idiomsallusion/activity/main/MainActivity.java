/*
 * Drives a home screen that shows one randomly chosen idiom from a local Realm table, with its
 * characters paired to pinyin and its story text. On first launch it fills that table, then picks
 * an entry and hands it to DataLoader with a MainDataCallback. Bottom buttons play sound, draw a
 * new idiom, or open the detail, search, settings, VIP and tab pages, each guarded by isFastClick.
 * On start, showPopAd reaches checkPrizeGift either directly or from the ad's complete and close
 * callbacks; checkPrizeGift offers a daily-capped grant of free lookups, which showTipsAnimation
 * credits to the "free_times" preference. The "is_pro" flag, set by showVipDialog after a
 * confirmed order, turns off the VIP icon, the pop ad and the gift offer.
 */
package com.raldator.idiomsallusion.activity.main;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldator.idiomsallusion.activity.detail.DetailActivity;
import com.raldator.idiomsallusion.activity.like.MyLikeActivity;
import com.raldator.idiomsallusion.activity.search.SearchActivity;
import com.raldator.idiomsallusion.activity.set.SetActivity;
import com.raldator.idiomsallusion.activity.vip.BuyVipActivity;
import com.raldator.idiomsallusion.application.app;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.HomeIdiomBean;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.BFYMethodListener;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.Enum.ShowUpdateType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayListener;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.HomePopAdCallback;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fadai.particlesmasher.ParticleSmasher;
import com.fsgk.v2av.b4l.R;

import app.adapter.HomeTitleAdapter;
import app.idiom.tools.EventTracker;
import app.idiom.tools.IdiomJsonLoader;
import app.ad.AdRewardHelper;
import app.ad.DateFormatter;
import app.loader.DataLoader;
import app.main.callbacks.HomeAnimatorProvider;
import app.main.callbacks.MainDataCallback;
import app.main.callbacks.RewardAdAnimationListener;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;

import io.realm.RealmResults;

import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.i_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity {

    @BindView(R.id.img_home_vip)
    public ImageView img_home_vip;
    @BindView(R.id.cl_rote)
    public ConstraintLayout cl_rote;
    @BindView(R.id.iv_rote)
    public ImageView iv_rote;
    @BindView(R.id.tv_getCount)
    public TextView tv_getCount;
    @BindView(R.id.tv_Rote)
    public TextView tv_Rote;
    @BindView(R.id.cl_show_ad_over_tips)
    public ConstraintLayout cl_show_ad_over_tips;
    @BindView(R.id.iv_tips)
    public ImageView iv_tips;
    @BindView(R.id.ll_tips)
    public LinearLayout ll_tips;
    @BindView(R.id.iv_red)
    public ImageView iv_red;
    @BindView(R.id.tv_home_main)
    public TextView tv_home_main;
    @BindView(R.id.rv_title)
    public RecyclerView rv_title;
    public BasicDataBean basicData;
    /**
     * Idiom picked by loadRandomIdiom and opened by goToDetailPage; it stays null until the first
     * pick succeeds.
     */
    public String currentIdiom;
    public g_2 loadingDialog;
    public MediaPlayer mediaPlayer;
    /**
     * Cleared when sound starts and set again by the completion listener, so a second tap cannot
     * restart audio that is still playing.
     */
    public boolean playable = true;
    /**
     * Static, so the press-twice-to-exit window is shared by every instance of this activity.
     */
    public static boolean exitPending;
    public g_2 errorDialog;
    /**
     * Number of lookups offered and later credited; it keeps its value between checkPrizeGift
     * calls unless prize_count is 0 or 4.
     */
    public int freeCount = 0;
    public ParticleSmasher mParticleSmasher;

    /**
     * 从 JSON 字符串中读取指定字段，读取失败或为空时返回空串
     */
    public static String getJsonValue(String key, String json) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(json)) {
            return "";
        }
        // Both a malformed json string and a missing key end in the catch below, because getString
        // throws when the key is absent; either way the caller gets "".
        try {
            String value = new JSONObject(json).getString(key);
            return TextUtils.isEmpty(value) ? "" : value;
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Prefers the story field, falls back to source, and shows a fixed message when both are null
     * or one character long, so a single-character value counts as empty.
     */
    public final void showStory(BasicDataBean basicDataBean) {
        String source = basicDataBean.getStory();
        if( source == null || source.length() <= 1 ){
            source = basicDataBean.getSource();
        }
        if( source == null || source.length() <= 1 ){
            tv_home_main.setText( "该成语暂无典故。" );
        } else {
            tv_home_main.setText(source);
        }
    }

    /**
     * A forced update hides the close image and makes its click do nothing, so the only remaining
     * action is the tv_yes button that calls BFYMethod.updateApk.
     */
    public final void showUpdateDialog(boolean isForceUpdate) {
        g_2 layer = g_2.a(this);
        layer.b(R.layout.dialog_update);
        layer.b(false);
        layer.a(false);
        layer.a(getResources().getColor(R.color.color_black_30));
        layer.d(Gravity.CENTER);
        layer.a(1000L);
        layer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View target) {
                return f_2.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return f_2.b(target);
            }
        });
        layer.a(d -> {
            ImageView img_update_close = (ImageView) d.c(R.id.img_update_close);
            img_update_close.setVisibility(isForceUpdate ? View.GONE : View.VISIBLE);
        });
        layer.a(R.id.img_update_close, (d, v) -> {
            if (!isForceUpdate) d.a();
        });
        layer.b(R.id.tv_yes, (d, v) -> BFYMethod.updateApk(this));
        layer.c();
    }

    /**
     * Pairs each title character with one pinyin token. Example: pinyin "[aa bb]" becomes "[ aa bb
     * ]", splits into "[", "aa", "bb", "]", drops the first token, and title "XY" takes "aa" then
     * "bb". The pinyin must be non-null and hold at least one token per title character after the
     * first token.
     */
    public final void showTitleCharacters(BasicDataBean basicDataBean) {
        String title = basicDataBean.getTitle();
        String pinyin = basicDataBean.getPinyin();
        if (title == null || title.equals("")) return;
        // Padding brackets and the full-width comma with spaces makes each a token of its own, so
        // a comma inside the title is matched to its own "," token; one pass removes doubled
        // spaces.
        String reformPinyin = pinyin
                .replace("，", " , ")
                .replace("[", "[ ")
                .replace("]", " ]")
                .replace("  ", " ");
        String[] pinyinTokens = reformPinyin.split(" ");
        // The first token is skipped, so the leading "[" is never paired with a character.
        List<String> pinyinList = new ArrayList<>(Arrays.asList(pinyinTokens).subList(1, pinyinTokens.length));
        ArrayList<HashMap<String, String>> wordList = new ArrayList<>();
        for (int i = 0; i < title.length(); i++) {
            HashMap<String, String> wordEntry = new HashMap<>();
            wordEntry.put("word", title.substring(i, i + 1));
            // Tokens are consumed from the front, so the pairing follows the order of the title
            // string.
            wordEntry.put("pinyin", pinyinList.get(0));
            pinyinList.remove(0);
            wordList.add(wordEntry);
        }
        HomeTitleAdapter titleAdapter = new HomeTitleAdapter(wordList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Any character tap opens the detail page for currentIdiom, passing a null view, which
        // goToDetailPage never reads.
        titleAdapter.setItemClickListener(new HomeTitleAdapter.OnItemClickListener() {
            @Override
            public void onClick(View v) {
                goToDetailPage(null);
            }
        });
        rv_title.setLayoutManager(layoutManager);
        rv_title.setAdapter(titleAdapter);
    }

    /**
     * Asks PayUtil to check for a paid order of the VIP product, using the "money" config value
     * (default "16"); on success showVipDialog marks the user as pro.
     */
    public final void checkPayOrder() {
        PayUtil.checkOrderForHome(app.getInstance(), this, "YOUR_APP_ID", "YOUR_APP_KEY", getVipProductId(), getVipProductName(), BFYConfig.getOtherParamsForKey("money", "16"), true, new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                showVipDialog();
            }
        });
    }

    /**
     * Only acts when an error layer has been built; the same pattern guards dismissLoadingDialog
     * below.
     */
    public final void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.b()) {
            errorDialog.a();
        }
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.b()) {
            loadingDialog.a();
        }
    }

    /**
     * Fixed id and name passed to PayUtil by checkPayOrder; changing them changes which order is
     * looked up.
     */
    public final String getVipProductId() {
        return "idioms_allusion_vip";
    }

    public final String getVipProductName() {
        return "成语典故大全_VIP";
    }

    /**
     * Opens settings with request code 1002, the same code goToVip uses.
     */
    @OnClick
    public void goToSetPage(View v) {
        if (isFastClick()) return;
        startActivityForResult(new Intent(MainActivity.this, SetActivity.class), 1002);
    }

    /**
     * Reads only currentIdiom, so it is safe to call with a null view, as the title adapter does.
     */
    @OnClick
    public void goToDetailPage(View v) {
        if (isFastClick()) return;
        DetailActivity.openIdiom(MainActivity.this, currentIdiom);
    }

    @OnClick
    public void goToSearch(View v) {
        if (isFastClick()) return;
        startActivity(new Intent(v.getContext(), SearchActivity.class));
    }

    /**
     * Records the event tag, marks the VIP page's source as "homePage" and starts it with request
     * code 1002.
     */
    @OnClick
    public void goToVip(View v) {
        if (isFastClick()) return;
        EventTracker.onEvent(this, "1.0.0_function11");
        Intent intent = new Intent(MainActivity.this, BuyVipActivity.class);
        intent.putExtra("source", "homePage");
        startActivityForResult(intent, 1002);
    }

    /**
     * Only ever hides the icon; nothing here makes it visible again, so the icon stays as laid out
     * unless one of the three conditions holds.
     */
    public final void updateVipIcon() {
        if (!BFYMethod.isShowAdState() || BFYMethod.isReviewState() || PreferenceUtil.getBoolean("is_pro", false)) {
            img_home_vip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 初始化成语列表数据
     */
    public final void initFirstOpenData() {
        if (PreferenceUtil.getBoolean("is_first_open", true)) {
            // The flag is cleared before loading, so a load that returns null is not tried again
            // on a later launch.
            PreferenceUtil.put("is_first_open", false);
            List<HomeIdiomBean> homeIdioms = IdiomJsonLoader.loadHomeIdioms(this);
            if (homeIdioms != null) {
                dataHelper.beginTransaction();
                dataHelper.insert(homeIdioms);
                dataHelper.commitTransaction();
            }
            // Seeds the free lookup count from the "free_count" config value, default "2"; the
            // value must parse as an integer.
            PreferenceUtil.put("free_times", Integer.parseInt(BFYConfig.getOtherParamsForKey("free_count", "2")));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initView(Bundle bundle) {
        mParticleSmasher = new ParticleSmasher(this);
        // The ad library is set up here only when the application object has not done so already.
        if (!app.getInstance().initialized) {
            BFYAdMethod.initAd(this, AppUtils.getAppName(), false, BFYConfig.getOtherParamsForKey("adJson", ""), false);
        }
        // Runs before loadRandomIdiom so that on first launch the Realm table is filled before a
        // random idiom is drawn from it.
        initFirstOpenData();
        updateVipIcon();
        setSwipeBackEnable(false);
        BarUtils.transparentStatusBar(getWindow());
        checkPayOrder();
        loadRandomIdiom();
        initMediaPlayer();
        setupTabs();
        showPopAd();
    }

    @Override
    public void initAnylayerShow() {
        super.initAnylayerShow();
        //请求app更新版本
        BFYMethod.getUpdateType(true, false, new BFYMethodListener.GetUpdateResult() {
            @Override
            public void onResult(ShowUpdateType showUpdateType) {
                // No update shows nothing; any other type shows the dialog, with a forced update
                // hiding its close button.
                if (showUpdateType != ShowUpdateType.ShowUpdateTypeNone)
                    showUpdateDialog(showUpdateType == ShowUpdateType.ShowUpdateTypeForceUpdate);
            }
        });
    }

    /**
     * 设置底部tab点击
     */
    public final void setupTabs() {
        setClickListeners(new int[]{R.id.tv_home_tab_type, R.id.tv_home_tab_story, R.id.tv_home_tab_like}, new ViewClickListener() {
            @Override
            public void onClick(View view) {
                // Each tab is skipped when the current value of ActivityUtils.getTopActivity() is already that
                // activity type, so no second copy is started.
                if (isFastClick()) return;
                Intent intent = null;
                switch (view.getId()) {
                    case R.id.tv_home_tab_type:
                        if (ActivityUtils.getTopActivity() instanceof TypeActivity) return;
                        intent = new Intent(MainActivity.this, TypeActivity.class);
                        break;
                    case R.id.tv_home_tab_story:
                        if (ActivityUtils.getTopActivity() instanceof StoryActivity) return;
                        intent = new Intent(MainActivity.this, StoryActivity.class);
                        break;
                    case R.id.tv_home_tab_like:
                        if (ActivityUtils.getTopActivity() instanceof MyLikeActivity) return;
                        intent = new Intent(MainActivity.this, MyLikeActivity.class);
                        break;
                    // Ids other than the three tabs start nothing.
                    default:
                        return;
                }
                startActivity(intent);
            }
        });
    }

    /**
     * 载入首页成语数据
     *
     * @return 成语列表
     */
    public final List<String> loadIdioms() {
        RealmResults<HomeIdiomBean> data = dataHelper.where(HomeIdiomBean.class).findAll();
        List<String> idioms = new ArrayList<>();
        // Copies the results out of Realm so the loop reads detached objects; an empty table gives
        // an empty list.
        for (HomeIdiomBean idiom : dataHelper.copyFromRealm(data)) {
            idioms.add(idiom.getIdiom());
        }
        return idioms;
    }

    /**
     * Shows the loading dialog first; if the table is empty it is dismissed here, otherwise the
     * pick goes on to DataLoader with a MainDataCallback.
     */
    public final void loadRandomIdiom() {
        showLoadingDialog();
        runOnUiThread(() -> {
            List<String> idioms = loadIdioms();
            Random random = new Random();
            if (idioms.size() > 0) {
                // Uniform pick: with 5 idioms, nextInt(5) returns 0 to 4 and that entry becomes
                // currentIdiom.
                currentIdiom = idioms.get(random.nextInt(idioms.size()));
                DataLoader.loadIdiomDetail(MainActivity.this, currentIdiom, new MainDataCallback(MainActivity.this));
            } else {
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 初始化多媒体
     */
    public final void initMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Resets playable when playback ends, which re-enables the sound button in onClickBottom.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                playable = true;
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {

            }
        });
    }

    /**
     * The first press shows a toast and opens a 2000 ms window; a second press inside it finishes
     * and exits the process. Example: presses at 0 s and 1.5 s exit, while presses at 0 s and 2.5
     * s show the toast twice.
     */
    @Override
    public void onBackPressed() {
        if (!exitPending) {
            ToastUtils.showShort("再按一次退出");
            exitPending = true;
            // The Timer runs on its own thread and only clears the static flag.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    exitPending = false;
                }
            }, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    @OnClick
    public void onClickBottom(View v) {
        if (isFastClick()) return;
        switch (v.getId()) {
            case R.id.ll_pay:
                // start is called only while playable is true, so repeated taps during playback
                // are ignored.
                if (playable) {
                    playable = false;
                    mediaPlayer.start();
                }
                break;
            case R.id.ll_switch:
                loadRandomIdiom();
                break;
            default:
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 99 with the first permission granted reruns the order check.
        if (requestCode == 99 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            checkPayOrder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The red dot shows whenever the locally stored PrivacyPolicy value differs from the
        // config value.
        iv_red.setVisibility(SPUtils.getInstance().getString("PrivacyPolicy", "").equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")) ? View.INVISIBLE : View.VISIBLE);
        updateVipIcon();
        // Closes the detail page's shared dialog on return if the user now has free lookups or is
        // pro.
        if (DetailActivity.sharedDialog != null && DetailActivity.sharedDialog.b()) {
            if (app.getInstance().hasFreeTimes() || PreferenceUtil.getBoolean("is_pro", false)) {
                DetailActivity.sharedDialog.a();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the player built in initMediaPlayer.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Pro users get nothing. Otherwise, with ads on and not in review, prize_count is reset on the
     * first call of each day, freeCount is chosen from it, and the gift dialog appears only when
     * freeCount is non-zero.
     */
    public final void checkPrizeGift() {
        if (PreferenceUtil.getBoolean("is_pro", false)) {
            return;
        }
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState()) {
            String adJson = BFYConfig.getOtherParamsForKey("ad_config", "");
            if (!adJson.isEmpty()) {
                String curDate = SPUtils.getInstance().getString("isToday", "");
                // A stored date that differs from today's formatted date starts a new day: the
                // count goes back to 0 and today is stored.
                if (!DateFormatter.formatDate(new Date().getTime()).equals(curDate)) {
                    SPUtils.getInstance().put("prize_count", 0);
                    SPUtils.getInstance().put("isToday", DateFormatter.formatDate(new Date().getTime()));
                }
                int prizeCount = SPUtils.getInstance().getInt("prize_count", 0);
                // A count of 0 reads the grant size from "first_count" in ad_config; a missing or
                // non-numeric value leaves freeCount as it was. A count of 4 sets freeCount to 0,
                // which stops the offer below. For counts 1 to 3, freeCount keeps whatever this
                // instance last held, and that starts at 0.
                if (prizeCount == 0) {
                   try {
                       freeCount = Integer.parseInt(getJsonValue("first_count", adJson));
                   } catch (NumberFormatException e) {
                       e.printStackTrace();
                   }
                } else if (prizeCount == 4) {
                    freeCount = 0;
                }
                tv_getCount.setText("恭喜获得" + freeCount + "次查询次数");
                tv_Rote.setText("广告之后·领取" + freeCount + "次查询");
            }
            // With an empty ad_config, freeCount keeps its previous value, so a fresh instance
            // returns here with 0.
            if (freeCount == 0) {
                return;
            }
            // The reward state is reset before a new offer is shown.
            AdRewardHelper.rewardState = 0;
            g_2 layer = g_2.a(this);
            layer.b(R.layout.dialog_gift_count);
            layer.b(false);
            layer.a(ContextCompat.getColor(this, R.color.color_000000_80));
            // Puts the current freeCount into the dialog title as the layer is built.
            layer.a(new i_2.n_2() {
                @Override
                public void a(g_2 dialog) {
                    TextView tv_title = (TextView) dialog.c(R.id.tv_title);
                    tv_title.setText("赠送" + freeCount + "次查询");
                }
            });
            // Accepting records an event and starts the rotate animation on iv_rote;
            // RewardAdAnimationListener receives the gift layer.
            layer.a(R.id.cl_no, (d, v) -> {
                EventTracker.onEvent(this, "1.0.0_function3");
                d.a();
                Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_rotate);
                // Fill-after keeps the final rotation, and a repeat count of 0 runs it once.
                loadAnimation.setFillAfter(true);
                loadAnimation.setRepeatCount(0);
                loadAnimation.setAnimationListener(new RewardAdAnimationListener(this, d));
                cl_rote.setVisibility(View.VISIBLE);
                iv_rote.startAnimation(loadAnimation);
            });
            layer.a(R.id.iv_gift_close, new int[0]);
            layer.c();
            EventTracker.onEvent(this, "1.0.0_function1");
        }
    }

    /**
     * Credits a claimed grant and plays the reward effect. Example: with freeCount 3, prize_count
     * 1 becomes 2 and free_times 5 becomes 8; after the fourth claim of a day, checkPrizeGift sees
     * 4 and stops offering.
     */
    public final void showTipsAnimation() {
        // Raising prize_count is what moves checkPrizeGift toward its cap of 4 for the day.
        SPUtils.getInstance().put("prize_count", SPUtils.getInstance().getInt("prize_count", 0) + 1);
        PreferenceUtil.put("free_times", PreferenceUtil.getInt("free_times", 0) + freeCount);
        cl_show_ad_over_tips.setVisibility(View.VISIBLE);
        // Both axes scale from 0.3 to 1.0 over 500 ms and run together, so the tips panel grows
        // evenly.
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(ll_tips, "scaleX", 0.3f, 1.0f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(ll_tips, "scaleY", 0.3f, 1.0f);
        animatorX.setDuration(500);
        animatorY.setDuration(500);
        AnimatorSet set = new AnimatorSet();
        set.play(animatorX).with(animatorY);
        set.start();
        // Runs 100 ms after the scale starts, and the null check skips it once the view binding
        // has been cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (cl_show_ad_over_tips == null) return;
                f.o.a.d_2 particleSystem = new f.o.a.d_2(MainActivity.this, 130, R.drawable.circle_white_2, 450L);
                particleSystem.c(0.2f, 0.35f);
                particleSystem.b(0.8f, 1.3f);
                particleSystem.a(0.0001f, 90);
                particleSystem.a(90f, 180f);
                particleSystem.a(200L, new AccelerateInterpolator());
                particleSystem.b(iv_tips, 100);
            }
        }, 100);
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Runs 500 ms after the scale ends, applied to ll_tips only if the tips container
                // is still visible and the smasher exists.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (cl_show_ad_over_tips == null || cl_show_ad_over_tips.getVisibility() != View.VISIBLE) {
                            return;
                        }
                        if (mParticleSmasher != null){
                            f.g.a.a radiusSmash = mParticleSmasher.d(ll_tips);
                            radiusSmash.a(1);
                            radiusSmash.a(1.3f);
                            radiusSmash.b(6.0f);
                            radiusSmash.d();
                        }
                    }
                }, 500);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    public final void showLoadingDialog() {
        // The old loading layer is dismissed first, so loadingDialog always refers to the newest
        // one.
        dismissLoadingDialog();
        loadingDialog = g_2.a(this);
        g_2 layer = loadingDialog;
        layer.b(R.layout.dialog_paste);
        layer.b(false);
        layer.a(false);
        layer.a(getResources().getColor(R.color.color_black_30));
        layer.d(Gravity.CENTER);
        layer.a(100L);
        layer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View target) {
                return f_2.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return f_2.b(target);
            }
        });
        // Sets the loading text when the layer is built.
        layer.a(d -> {
            TextView loadingText = (TextView) d.c(R.id.tv_loading);
            loadingText.setText("正在加载中");
        });
        layer.c();
    }

    public final void showErrorDialog() {
        // Built 500 ms after the call; any earlier error layer is dismissed before the new one
        // replaces it in errorDialog.
        new Handler().postDelayed(() -> {
            if (errorDialog != null) {
                dismissErrorDialog();
            }
            errorDialog = g_2.a(this);
            g_2 layer = errorDialog;
            layer.b(R.layout.dialog_err_web);
            layer.b(false);
            layer.a(false);
            layer.a(getResources().getColor(R.color.color_black_30));
            layer.d(Gravity.CENTER);
            layer.a(100L);
            layer.a(new HomeAnimatorProvider(this));
            // Refresh reruns loadRandomIdiom, which opens a new loading dialog and draws a new
            // idiom.
            layer.b(R.id.tv_err_web_refresh, (d, v) -> loadRandomIdiom());
            layer.a(R.id.img_web_close, new int[0]);
            layer.c();
        }, 500);
    }

    public final void showVipDialog() {
        // "is_pro" is saved before the dialog is built, so later checks in updateVipIcon,
        // showPopAd, checkPrizeGift and onResume treat the user as pro even if the dialog is never
        // touched.
        PreferenceUtil.put("is_pro", true);
        g_2 layer = g_2.a(this);
        layer.b(R.layout.dialog_vip);
        layer.b(false);
        layer.a(false);
        layer.a(getResources().getColor(R.color.color_black_30));
        layer.d(Gravity.CENTER);
        layer.a(1000L);
        layer.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View target) {
                return f_2.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return f_2.b(target);
            }
        });
        layer.a(R.id.img_vip_close, new int[0]);
        layer.b(R.id.tv_yes, new i_2.o() {
            @Override
            public void a(g_2 dialog, View v) {

            }
        });
        layer.c();
    }

    /**
     * 显示首页弹窗广告
     */
    public final void showPopAd() {
        // The pop ad needs all of these: not pro, the "PopAd" switch "on", not in review, and ads
        // allowed.
        if (!PreferenceUtil.getBoolean("is_pro", false) && BFYConfig.getOtherParamsForKey("PopAd", "off").equals("on") && !BFYMethod.isReviewState() && BFYMethod.isShowAdState()) {
            BFYAdMethod.showHomePopAd(this, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), PreferenceUtil.getBoolean("is_pro", false), BFYConfig.getOtherParamsForKey("PopAd", "off"), new HomePopAdCallback() {
                @Override
                public void getPopAdSuccess() {

                }

                @Override
                public void onShowHomePopAd() {

                }

                // Completing or closing the ad both lead on to the gift offer.
                @Override
                public void onCompleteHomePopAd() {
                    checkPrizeGift();
                }

                @Override
                public void onClickClose() {
                    checkPrizeGift();
                }
            });
        } else {
            // When no ad is shown, the gift offer is checked at once.
            checkPrizeGift();

        }
    }
}
