/*
 * Shows one idiom's detail screen. It reads the idiom from the launching intent, records the visit
 * in Realm and loads basic and detail data through DataLoader. When the data arrives it builds the
 * character and pinyin cells, prepares a MediaPlayer for the pronunciation and fills a four-page
 * ViewPager; the tab titles and a sliding underline follow the selected page. Favorites are
 * toggled by inserting or deleting LikeIdiomBean rows. The static methods gate entry: openIdiom
 * either launches directly or spends a stored free view, and otherwise offers a reward video whose
 * close adds free views and calls openIdiom again.
 */
package com.raldator.idiomsallusion.activity.detail;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldator.idiomsallusion.application.app;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.BasicDataBean;
import com.raldator.idiomsallusion.bean.DetailDataBean;
import com.raldator.idiomsallusion.bean.HomeIdiomBean;
import com.raldator.idiomsallusion.bean.LikeIdiomBean;
import com.raldator.idiomsallusion.bean.UserIdiomBean;
import com.raldator.idiomsallusion.fragment.detail.BasicFragment;
import com.raldator.idiomsallusion.fragment.detail.ExampleFragment;
import com.raldator.idiomsallusion.fragment.detail.StoryFragment;
import com.raldator.idiomsallusion.fragment.detail.SynonymFragment;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.RewardVideoAdCallBack;
import com.blankj.utilcode.util.ToastUtils;
import com.fsgk.v2av.b4l.R;

import app.detail.animation.DetailAnimatorProvider;
import app.idiom.tools.EventTracker;
import app.idiom.tools.TabPagerAdapter;
import app.loader.DataLoader;
import app.loader.DetailCallback;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.BarUtils;

import io.realm.RealmResults;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.i_2;

/**
 * 成语详情页
 */
public class DetailActivity extends BaseActivity {
    @BindView(R.id.cl_head)
    ConstraintLayout cl_head;
    @BindView(R.id.img_like)
    ImageView img_like;
    @BindView(R.id.img_tab_line)
    ImageView img_tab_line;
    @BindView(R.id.pinyin_layout)
    LinearLayout pinyin_layout;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.word_layout)
    LinearLayout word_layout;
    @BindView(R.id.tv_detail_basic)
    TextView tv_detail_basic;
    @BindView(R.id.tv_detail_example)
    TextView tv_detail_example;
    @BindView(R.id.tv_detail_story)
    TextView tv_detail_story;
    @BindView(R.id.tv_detail_synonym)
    TextView tv_detail_synonym;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Counts taps on the unlock dialog's watch button since showUnlockDialog last reset it to 0,
     * and decides whether dialog.a() is also called right after the ad starts. Being static, one
     * count is shared by every dialog and activity.
     */
    private static int rewardCount = 0;
    /**
     * Public and static, so any screen can set it; onResume calls a() on it when its b() returns
     * true and the user has free times or the is_pro flag.
     */
    public static g_2 sharedDialog;
    /**
     * Holds whichever dialog was built last, the loading one from showLoadingDialog or the error
     * one from showErrorDialog; each builder overwrites the reference.
     */
    private g_2 loadingDialog;
    private int tabLineWidth;
    /**
     * currentTab is the page index the underline last moved to. The four offsets are x distances
     * in pixels for the underline under each tab; initTabLine sets them on a delayed task, and
     * until it runs they stay 0.
     */
    private int currentTab, basicOffset = 0, synonymOffset = 0, storyOffset = 0, exampleOffset = 0;
    private String idiom, pinyin;
    private TabPagerAdapter pagerAdapter;
    private ArrayList<Fragment> fragments;
    private BasicFragment basicFragment;
    private ExampleFragment exampleFragment;
    private StoryFragment storyFragment;
    private SynonymFragment synonymFragment;
    private BasicDataBean basicData;
    private DetailDataBean detailData;
    private MediaPlayer mediaPlayer;
    /**
     * True when a tap on the play button may start playback. A tap or a data source that can't be
     * set clears it, and playback completion sets it again.
     */
    private boolean payReady = true;
    @BindView(R.id.img_detail_pay)
    ImageView img_detail_pay;

    /**
     * @param idiom   成语参数
     *                传递成语数据启动详情页
     */
    public static void launch(Context context, String idiom) {
        // Starts the detail page without any free-view check; openIdiom is the gated entry that
        // ends up here.
        Intent detailIntent = new Intent(context, DetailActivity.class);
        detailIntent.putExtra("idiom", idiom);
        context.startActivity(detailIntent);
    }

    /**
     * @param sharedDialog 弹窗对象
     *                     激励视频广告关闭后关闭弹窗并且跳转详情页
     */
    public static void launchAfterAd(Context context, String idiom, int pos, g_2 sharedDialog) {
        // The reward video flow lives in showRewardVideoAd; this only forwards the arguments to
        // it.
        showRewardVideoAd(context, idiom, pos, sharedDialog);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_detail;
    }

    /**
     * The animation starts at the offset of the tab being left (0 for the first, whose place the
     * line's matrix holds) and ends at the given x. A tab index outside 0 to 3 returns null.
     */
    private Animation createTabAnimation(int currentTab, int toX) {
        // Example: with synonymOffset 270, moving from tab 1 to tab 3 with exampleOffset 810
        // builds a translation from 270 to 810.
        switch (currentTab) {
            case 0:
                return new TranslateAnimation(0, toX, 0, 0);
            case 1:
                return new TranslateAnimation(synonymOffset, toX, 0, 0);
            case 2:
                return new TranslateAnimation(storyOffset, toX, 0, 0);
            case 3:
                return new TranslateAnimation(exampleOffset, toX, 0, 0);
        }
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        BarUtils.transparentStatusBar(getWindow());
        // Both saveUserIdiom and loadIdiom query by this value, so it must be read first; without
        // the extra it is null and saveUserIdiom stores nothing.
        idiom = getIntent().getStringExtra("idiom");
        saveUserIdiom();
        loadIdiom(idiom);
        // Runs its measurement on a 30 ms delay, so the tab views have widths by then.
        initTabLine();
        setupTabClicks();
        setupClickListeners();
    }

    /**
     * The selected title gets the blue color and every view in others gets grey; callers pass the
     * other three tabs so all four are set on each call.
     */
    private void selectTab(TextView selected, TextView[] others) {
        selected.setTextColor(getResources().getColor(R.color.color_ff3ea7fd_100));
        for (int i = 0; i < others.length; i += 1) {
            others[i].setTextColor(getResources().getColor(R.color.color_ffbdc4ca_100));
        }
    }

    private void loadIdiom(String idiom) {
        // The loading dialog stays up until playPronunciation dismisses it after a successful
        // load, or until showErrorDialog replaces it when the data is null.
        showLoadingDialog();
        DataLoader.loadIdiomDetail(this, idiom, new DetailCallback() {
            @Override
            public void onDetailLoaded(BasicDataBean basicDataBean, DetailDataBean detailDataBean) {
                //数据
                setBasicData(basicDataBean);
                // Both fields are stored first because populateWordViews, playPronunciation and
                // setupViewPager read them rather than the callback arguments.
                setDetailData(detailDataBean);
                // The home list is only touched when basic data exists and its story is longer
                // than one character; a null bean or an empty or one-character story skips it.
                if (basicDataBean != null && basicDataBean.getStory() != null && basicDataBean.getStory().length() > 1) {
                    updateHomeIdiom();
                }
                populateWordViews();
                // initMediaPlayer must come before playPronunciation, which calls reset and
                // setDataSource on the new player; getMediaPlayer() below therefore returns that
                // same player.
                initMediaPlayer();
                playPronunciation();
                // A MediaPlayer keeps one completion listener, so this replaces the one set in
                // initMediaPlayer. Completion now both restores the idle play-button images and
                // sets payReady again.
                getMediaPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        img_detail_pay.setBackgroundResource(R.mipmap.detail_pay);
                        img_detail_pay.setImageResource(R.mipmap.detail_pay_text);
                        setPayReady(true);
                    }
                });
            }
        });
    }

    /**
     * Any earlier HomeIdiomBean for this idiom is deleted before the fresh object is passed to
     * dataHelper.insert. Repeated visits therefore do not leave an old match behind.
     */
    private void updateHomeIdiom() {
        RealmQuery<HomeIdiomBean> query = dataHelper.where(HomeIdiomBean.class);
        query.equalTo("idiom", idiom);
        HomeIdiomBean oldIdiom = query.findFirst();
        HomeIdiomBean homeIdiom = new HomeIdiomBean();
        homeIdiom.setIdiom(idiom);
        // The lookup runs outside the transaction; the delete and the insert run inside one, so
        // both are committed together.
        dataHelper.beginTransaction();
        if (oldIdiom != null) {
            oldIdiom.deleteFromRealm();
        }
        dataHelper.insert(homeIdiom);
        homeIdiom.setIdiom(idiom);
        dataHelper.commitTransaction();
        Log.d("jsf_home_idiom", idiom);
    }

    /**
     * Each call inserts a new row. isLiked only checks that a row exists, and cancelLike removes
     * every match, so a repeated like is undone by one cancel.
     */
    private void addLike() {
        LikeIdiomBean likeIdiom = new LikeIdiomBean();
        likeIdiom.setIdiom(idiom);
        dataHelper.beginTransaction();
        dataHelper.insert(likeIdiom);
        dataHelper.commitTransaction();
        ToastUtils.showShort("已收藏");
    }

    public void setupClickListeners() {
        setClickListeners(new int[]{R.id.img_back, R.id.img_like, R.id.img_share, R.id.img_detail_pay}, new ViewClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that isFastClick reports as too quick are dropped before any branch runs.
                if (isFastClick()) return;
                switch (view.getId()) {
                    case R.id.img_detail_pay:
                        // payReady stays false until playback completes, so further taps neither
                        // restart the sound nor swap the images again.
                        if (isPayReady()) {
                            setPayReady(false);
                            img_detail_pay.setBackgroundResource(R.mipmap.detail_paying);
                            img_detail_pay.setImageResource(R.mipmap.detail_paying_text);
                            // The player is null until the loader's callback has run
                            // initMediaPlayer.
                            if (getMediaPlayer() != null) {
                                getMediaPlayer().start();
                            }
                        }
                        break;
                    case R.id.img_back:
                        finish();
                        break;
                    case R.id.img_like:
                        // The like state is read from Realm on every tap, so the icon follows what
                        // is stored rather than a cached flag.
                        if (isLiked()) {
                            cancelLike();
                            img_like.setImageResource(R.mipmap.detail_like);
                        } else {
                            addLike();
                            img_like.setImageResource(R.mipmap.detail_like_selected);
                        }
                        break;
                    case R.id.img_share:
                        Intent shareIntent = new Intent(DetailActivity.this, ShareActivity.class);
                        // The bean is put as a Serializable extra and is null if the load returned
                        // no basic data.
                        shareIntent.putExtra("basicData", getBasicData());
                        shareIntent.putExtra("idiom", getIdiom());
                        startActivity(shareIntent);
                        break;
                }
            }
        });
    }

    private void dismissLoadingDialog() {
        // Does nothing when no dialog was built yet; otherwise a() is called only when the
        // dialog's b() returns true.
        if (loadingDialog != null && loadingDialog.b()) {
            loadingDialog.a();
        }
    }

    private void cancelLike() {
        RealmQuery<LikeIdiomBean> query = dataHelper.where(LikeIdiomBean.class);
        query.equalTo("idiom", idiom);
        // findAll collects every row for the idiom, and the transaction deletes them all at once,
        // including duplicates left by repeated addLike calls.
        RealmResults<LikeIdiomBean> like = query.findAll();
        dataHelper.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm bgRealm) {
                like.deleteAllFromRealm();
            }
        });
        ToastUtils.showShort("取消收藏");
    }

    private void populateWordViews() {
        // A refresh after a failed load fills the cells again: the ones shown before go first.
        word_layout.removeAllViews();
        pinyin_layout.removeAllViews();
        String word = idiom;
        // The title from the loaded data wins when it is not empty; without basic data the idiom
        // from the intent is drawn.
        if (basicData != null && basicData.getTitle().length() > 0) {
            word = basicData.getTitle();
        }
        pinyin = basicData != null ? basicData.getPinyin() : "";
        // Example: "[ ab  cd，ef ]" loses its brackets to give "ab  cd , ef", the double space
        // collapses, and the split gives ab, cd, "," and ef, so the full-width comma becomes its
        // own cell.
        pinyin = pinyin.replace("，", " , ");
        pinyin = pinyin.replace("[ ", "");
        pinyin = pinyin.replace(" ]", "");
        pinyin = pinyin.replace("[", "");
        pinyin = pinyin.replace("]", "");
        pinyin = pinyin.replace("  ", " ");
        // An empty pinyin string splits into one empty entry, so one blank pinyin cell is still
        // added.
        String[] syllables = pinyin.split(" ");
        final List<String> syllableList = new ArrayList<>(Arrays.asList(syllables));
        int cellSize;
        // Each cell is a quarter of the header width left after 124dp. Example: a 1080 px header
        // at density 3 leaves 1080 − 372 = 708, so four characters get 177 px cells; a longer word
        // gets 708 / 4.7 = 150 px cells.
        if (word.length() <= 4) {
            cellSize = (cl_head.getWidth() - SizeUtils.dp2px(124.0F)) / 4;
        } else {
            cellSize = (int) ((cl_head.getWidth() - SizeUtils.dp2px(124.0F)) / 4.7);
        }
        for (int i = 0; i < word.length(); i++) {
            TextView wordView = new TextView(this);
            wordView.setBackground(getResources().getDrawable(R.mipmap.ic_detail_word_bg));
            wordView.setTextColor(getResources().getColor(R.color.color_ff3ea7fd_100));
            wordView.setTextSize(30);
            wordView.setTypeface(ResourcesCompat.getFont(this, R.font.semi_bold));
            wordView.setIncludeFontPadding(false);
            wordView.setText(word.substring(i, i + 1));
            wordView.setGravity(Gravity.CENTER);

            // A new TextView has no layout params until it is added, and the LinearLayout then
            // supplies LinearLayout.LayoutParams; the cast below depends on this order.
            word_layout.addView(wordView);

            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) wordView.getLayoutParams();
            layoutParams.width = cellSize;
            layoutParams.height = cellSize;
            layoutParams.weight = 1;
            layoutParams.setMarginStart(SizeUtils.dp2px(8.0F));
            layoutParams.setMarginEnd(SizeUtils.dp2px(8.0F));
            wordView.setLayoutParams(layoutParams);
        }
        // Every pinyin cell gets the same width, a quarter of the header width after 60dp, however
        // many syllables there are.
        int pinyinWidth = (cl_head.getWidth() - SizeUtils.dp2px(60.0F)) / 4;
        for (int i = 0; i < syllableList.size(); i++) {
            String s = syllableList.get(i);
            List<String> parts = Arrays.asList(s.replace("，", ", ").split(" "));
            for (int j = 0; j < parts.size(); j++) {
                TextView pinyinView = new TextView(this);
                pinyinView.setTextColor(getResources().getColor(R.color.color_ff849099_100));
                pinyinView.setTextSize(15);
                pinyinView.getPaint().setFakeBoldText(true);
                pinyinView.setText(parts.get(j));
                pinyinView.setGravity(Gravity.CENTER);
                pinyinView.setPadding(0, 0, 0, SizeUtils.dp2px(4.0F));
                pinyin_layout.addView(pinyinView);
                LinearLayout.LayoutParams pinyinParams = (LinearLayout.LayoutParams) pinyinView.getLayoutParams();
                pinyinParams.width = pinyinWidth;
                pinyinParams.height = SizeUtils.dp2px(33.0F);
                pinyinParams.weight = 1;
                pinyinView.setLayoutParams(pinyinParams);
            }
        }
        // Set again after each load, so the icon matches the stored like state even after a
        // refresh.
        if (isLiked()) {
            img_like.setImageResource(R.mipmap.detail_like_selected);
        } else {
            img_like.setImageResource(R.mipmap.detail_like);
        }
    }

    /**
     * The fragments are created once and reused on later loads. The list order fixes the page
     * index: 0 basic, 1 synonym, 2 story, 3 example, which the tab clicks and the offsets follow.
     */
    private ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        if (basicFragment == null) {
            basicFragment = new BasicFragment();
        }

        if (storyFragment == null) {
            storyFragment = new StoryFragment();
        }

        if (exampleFragment == null) {
            exampleFragment = new ExampleFragment();
        }

        if (synonymFragment == null) {
            synonymFragment = new SynonymFragment();
        }

        fragmentList.add(basicFragment);
        fragmentList.add(synonymFragment);
        fragmentList.add(storyFragment);
        fragmentList.add(exampleFragment);
        return fragmentList;
    }

    private void setupViewPager() {
        fragments = createFragments();

        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // One Bundle carrying both beans is given to all four fragments.
        Bundle bundle = new Bundle();
        for (int i = 0; i < fragments.size(); i++) {
            bundle.putSerializable("basicData", basicData);
            bundle.putSerializable("detailData", detailData);
            fragments.get(i).setArguments(bundle);
        }
        pagerAdapter = new TabPagerAdapter(fragmentManager, fragments);
        viewPager.setAdapter(pagerAdapter);
        // 设置默认显示的Fragment
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                Animation animation;
                switch (i) {
                    case 0:
                        selectTab(tv_detail_basic, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_example});
                        animation = createTabAnimation(getCurrentTab(), 0);
                        break;
                    case 1:
                        selectTab(tv_detail_synonym, new TextView[]{tv_detail_story, tv_detail_basic, tv_detail_example});
                        animation = createTabAnimation(getCurrentTab(), getSynonymOffset());
                        break;

                    case 2:
                        selectTab(tv_detail_story, new TextView[]{tv_detail_basic, tv_detail_synonym, tv_detail_example});
                        animation = createTabAnimation(getCurrentTab(), getStoryOffset());
                        break;

                    case 3:
                        selectTab(tv_detail_example, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_basic});
                        animation = createTabAnimation(getCurrentTab(), getExampleOffset());
                        break;
                    default:
                        animation = null;
                        break;
                }
                currentTab = i;
                // fillAfter keeps the underline at the end position, since a TranslateAnimation
                // draws the view moved without changing its layout.
                animation.setFillAfter(true);
                animation.setDuration(300);
                img_tab_line.startAnimation(animation);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });


    }

    private void initTabLine() {
        // 延迟计算标签指示线的位置和各标签的偏移量
        new Handler().postDelayed(() -> {
            // The underline's width is taken from its bitmap, so the offsets follow the image
            // resource.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.detail_tab_line);
            tabLineWidth = bitmap.getWidth();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Example: a tab 270 px wide and a 60 px line give basicOffset 105; synonymOffset is
            // 105 × 2 + 60 = 270, one tab width, then story 540 and example 810. These are
            // measured from the spot the matrix places the line at.
            basicOffset = (tv_detail_basic.getWidth() - tabLineWidth) / 2;//偏移量 根据图片的宽度设置
            Matrix matrix = new Matrix();//创建一个矩阵
            matrix.postTranslate(basicOffset, 0);//矩阵的偏移量
            // The matrix shifts the line image under the middle of the first tab, so the
            // animations' 0 means the first tab.
            img_tab_line.setImageMatrix(matrix);
            synonymOffset = basicOffset * 2 + tabLineWidth;
            storyOffset = synonymOffset * 2;
            exampleOffset = synonymOffset * 3;
        }, 30);
    }

    /**
     * Null basic data counts as a failed load: only the error dialog is scheduled, and neither the
     * pager nor the loading dismissal runs here.
     */
    private void playPronunciation() {
        String url;
        if (basicData != null) {
            url = basicData.getPronunciation();
        } else {
            showErrorDialog();
            return;
        }
        // An empty URL skips the audio, but the pager is still built and the loading dialog is
        // still dismissed.
        if (!url.isEmpty()) {
            Uri uri = Uri.parse(url);
            try {
                // reset puts the player back to idle so setDataSource is allowed; prepareAsync
                // prepares without blocking, and nothing plays until the user taps the play
                // button.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(this, uri);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // A source that can't be set leaves nothing to play.
                setPayReady(false);
                e.printStackTrace();
            }
        }
        setupViewPager();
        dismissLoadingDialog();
    }

    /**
     * True as soon as one LikeIdiomBean row holds this idiom.
     */
    private Boolean isLiked() {
        RealmQuery<LikeIdiomBean> query = dataHelper.where(LikeIdiomBean.class);
        query.equalTo("idiom", idiom);
        LikeIdiomBean likeIdiom = query.findFirst();
        if (likeIdiom != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on each return to this screen, including after a reward video has closed.
        if (sharedDialog != null && sharedDialog.b() && (app.getInstance().hasFreeTimes() || PreferenceUtil.getBoolean("is_pro", false))) {
            sharedDialog.a();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Frees the player's native resources; a player built by a later reload is freed here
            // as well, since it replaced the field.
            mediaPlayer.release();
        }
    }

    /*储存用户查看过的成语记录*/
    private void saveUserIdiom() {
        // Null or single-character idioms are not recorded. Existing rows are deleted and a new
        // one is inserted in the same transaction, so the idiom is stored once, as the latest
        // insert.
        if (idiom != null && idiom.length() > 1) {
            RealmQuery<UserIdiomBean> query = dataHelper.where(UserIdiomBean.class);
            query.equalTo("idiom", idiom);
            RealmResults<UserIdiomBean> users = query.findAll();
            UserIdiomBean user = new UserIdiomBean();
            user.setIdiom(idiom);
            dataHelper.beginTransaction();
            if (users != null && users.size() > 0) {
                users.deleteAllFromRealm();
            }
            dataHelper.insert(user);
            dataHelper.commitTransaction();
        }
    }

    private int getCurrentTab() {
        return currentTab;
    }

    private int getExampleOffset() {
        return exampleOffset;
    }

    private MediaPlayer getMediaPlayer() {
        return mediaPlayer;
    }

    private int getStoryOffset() {
        return storyOffset;
    }

    private int getSynonymOffset() {
        return synonymOffset;
    }

    private void initMediaPlayer() {
        // A reload's player replaces the one before, which is released.
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        mediaPlayer = new MediaPlayer();
        // Plays through the media volume stream.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        // Sets payReady again on completion; loadIdiom's callback later replaces this listener
        // with one that also restores the button images.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                setPayReady(true);
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {

            }
        });
    }

    private boolean isPayReady() {
        return payReady;
    }

    private boolean setPayReady(boolean payReady) {
        // The assignment expression returns the value just stored.
        return this.payReady = payReady;
    }

    private void showLoadingDialog() {
        // Every option is set before the final c() call; the tv_loading text is filled in through
        // the callback passed just before it.
        loadingDialog = g_2.a(this);
        loadingDialog.b(R.layout.dialog_paste);
        loadingDialog.b(false);
        loadingDialog.a(false);
        loadingDialog.a(getResources().getColor(R.color.color_black_30));
        loadingDialog.d(Gravity.CENTER);
        loadingDialog.a(100L);
        loadingDialog.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                return f_2.a(view);
            }

            @Override
            public Animator outAnim(View view) {
                return f_2.b(view);
            }
        });
        loadingDialog.a(layer -> {
            TextView loadingText = (TextView) layer.c(R.id.tv_loading);
            loadingText.setText("正在加载中");
        });
        loadingDialog.c();
    }

    private void showErrorDialog() {
        // Runs after 500 ms. It first calls dismissLoadingDialog on the loading dialog, then
        // builds the error dialog in the same field.
        new Handler().postDelayed(() -> {
            if (loadingDialog != null) {
                dismissLoadingDialog();
            }
            loadingDialog = g_2.a(this);
            loadingDialog.b(R.layout.dialog_err_web);
            loadingDialog.b(false);
            loadingDialog.a(false);
            loadingDialog.a(getResources().getColor(R.color.color_black_30));
            loadingDialog.d(Gravity.CENTER);
            loadingDialog.a(100L);
            loadingDialog.a(new DetailAnimatorProvider(this));
            // Refresh reruns the whole load. populateWordViews clears the old cells and
            // initMediaPlayer releases the old player, so a repeat does not pile up views or
            // players.
            loadingDialog.b(R.id.tv_err_web_refresh, (xx, fff) -> loadIdiom(idiom));
            loadingDialog.b(R.id.img_web_close, (xx, fff) -> {
                // Closing the error dialog also finishes the activity, because there is no data to
                // show.
                dismissLoadingDialog();
                finish();
            });
            loadingDialog.c();
        }, 500);
    }

    public void setupTabClicks() {
        setClickListeners(
                new int[]{R.id.tv_detail_basic, R.id.tv_detail_story, R.id.tv_detail_synonym, R.id.tv_detail_example},
                new ViewClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tab is colored at once and the pager moved; onPageSelected then
                        // colors it again and slides the underline. Story is page 2 and synonym
                        // page 1, matching the fragment order.
                        switch (view.getId()) {
                            case R.id.tv_detail_basic:
                                selectTab(tv_detail_basic, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_example});
                                viewPager.setCurrentItem(0);
                                break;
                            case R.id.tv_detail_story:
                                selectTab(tv_detail_story, new TextView[]{tv_detail_basic, tv_detail_synonym, tv_detail_example});
                                viewPager.setCurrentItem(2);
                                break;
                            case R.id.tv_detail_synonym:
                                selectTab(tv_detail_synonym, new TextView[]{tv_detail_story, tv_detail_basic, tv_detail_example});
                                viewPager.setCurrentItem(1);
                                break;
                            case R.id.tv_detail_example:
                                selectTab(tv_detail_example, new TextView[]{tv_detail_story, tv_detail_synonym, tv_detail_basic});
                                viewPager.setCurrentItem(3);
                                break;
                        }
                    }
                });
    }

    private BasicDataBean setBasicData(BasicDataBean basicData) {
        return this.basicData = basicData;
    }

    private BasicDataBean getBasicData() {
        return basicData;
    }

    private DetailDataBean setDetailData(DetailDataBean detailData) {
        return this.detailData = detailData;
    }

    private String getIdiom() {
        return idiom;
    }

    public static void showUnlockDialog(Context context, String idiom) {
        // Resetting here makes the first tap in each new dialog leave the dialog open.
        rewardCount = 0;
        EventTracker.logEvent(context, "002_2.0.0_function2");
        // Counts how often this dialog has been opened: a stored 3 becomes 4.
        PreferenceUtil.put("ad_times", PreferenceUtil.getInt("ad_times", 0) + 1);
        g_2 dialog = g_2.a(context);
        dialog.b(R.layout.dialog_number_times);
        dialog.b(false);
        dialog.a(false);
        dialog.a(context.getResources().getColor(R.color.color_black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(1000L);
        dialog.a(new i_2.m_2() {
            @Override
            public Animator inAnim(View view) {
                return f_2.a(view);
            }

            @Override
            public Animator outAnim(View view) {
                return f_2.b(view);
            }
        });
        dialog.a(R.id.img_times_close, new int[0]);
        dialog.a(R.id.cl_no, new i_2.o() {
            @Override
            public void a(g_2 dialog, View view1) {
                // Taps that come too soon after the last one are ignored.
                if (BaseActivity.isFastClick()) {
                    return;
                }
                EventTracker.logEvent(context, "1.0.0_function10");
                // On the first tap, the ad is started and the dialog is left as it is. On any
                // later tap, dialog.a() is also called right after the ad is started.
                if (rewardCount == 0) {
                    launchAfterAd(context, idiom, rewardCount, dialog);
                    rewardCount++;
                } else {
                    launchAfterAd(context, idiom, rewardCount, dialog);
                    dialog.a();
                }
            }
        });
        dialog.c();
    }

    public static void showRewardVideoAd(Context context, String idiom, int pos, g_2 dialog) {
        // The context is cast to Activity, so a caller passing any other Context gets a
        // ClassCastException here.
        BFYAdMethod.showRewardVideoAd((Activity) context, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), new RewardVideoAdCallBack() {
            @Override
            public void onShowRewardVideo() {
                EventTracker.logEvent(context, "1.0.0_ad2");
            }

            @Override
            public void onErrorRewardVideo(boolean isAdEnable, String errCode, int type, boolean isPreLoad) {
                // On an ad error only a toast appears; no free views are added and the dialog
                // stays.
                ToastUtils.showShort("数据错误，请重试");
            }

            @Override
            public void onCloseRewardVideo(boolean isCanReward) {
                // Free views grow by the ad_free_count setting, "1" by default; a value that isn't
                // a number makes parseInt throw. Example: 0 free views and a count of 3 give 3,
                // then openIdiom launches the page and leaves 2.
                dialog.a();
                PreferenceUtil.put("free_times", PreferenceUtil.getInt("free_times", 0) + Integer.parseInt(BFYConfig.getOtherParamsForKey("ad_free_count", "1")));
                openIdiom(context, idiom);
            }

            @Override
            public void onGetReward(boolean isRewardValid, int rewardAmount, String rewardName, int errCode, String errMsg) {

            }
        });
    }

    public static void openIdiom(Context context, String idiom) {
        // The gate applies only when ads are on, review state is off and is_pro isn't set; in
        // every other case the page opens directly.
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState() && !PreferenceUtil.getBoolean("is_pro", false)) {
            // With stored free views the page opens and one view is spent; with none the unlock
            // dialog is shown instead.
            if (PreferenceUtil.getInt("free_times", 0) > 0) {
                launch(context, idiom);
                PreferenceUtil.put("free_times", PreferenceUtil.getInt("free_times", 0) - 1);
            } else {
                showUnlockDialog(context, idiom);
            }
        } else {
            launch(context, idiom);
        }
    }
}
