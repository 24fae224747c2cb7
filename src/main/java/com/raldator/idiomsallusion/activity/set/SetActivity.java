/*
 * Runs a settings screen whose rows open feedback, rating, sharing, an about page, a more-apps
 * link and a purchase page, above a closable picture carousel. initView wires the carousel
 * callback and the row clicks once. onResume then refreshes what is shown each time the screen
 * returns: the privacy dot, the carousel panel, the purchase entry and the carousel pictures. Two
 * preference keys are shared state: this screen's close icon writes "isShowBanner", and
 * AboutWeActivity writes "PrivacyPolicy" when its privacy row is tapped. Carousel pictures come
 * from BFYConfig, and when none are cached onResume requests them and fills the carousel in the
 * callback.
 */
package com.raldator.idiomsallusion.activity.set;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.raldator.idiomsallusion.activity.set.about_we.AboutWeActivity;
import com.raldator.idiomsallusion.activity.vip.BuyVipActivity;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.activity.WebActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.request.BFYRequest;
import com.raldator.zh.bafenyilib.request.BFYRequestListener;
import com.raldator.zh.bafenyilib.util.Enum.UrlType;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.fsgk.v2av.b4l.R;
import com.ms.banner.Banner;

import app.idiom.tools.DensityUtils;
import app.idiom.tools.EventTracker;
import app.idiom.common.tools.RoundedCornersTransform;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

public class SetActivity extends BaseActivity {

    /**
     * Filled only by initBanner. The callback set in initView reads neither list nor position, so
     * every page leads to the same more-apps URL.
     */
    @BindView(R.id.banneView)
    public Banner bannerView;
    @BindView(R.id.tv_set_title)
    public TextView tv_set_title;
    @BindView(R.id.tv_user)
    public TextView tv_set_user;
    @BindView(R.id.tv_good)
    public TextView tv_set_good;
    @BindView(R.id.tv_share)
    public TextView tv_set_share;
    @BindView(R.id.tv_about)
    public TextView tv_set_about;
    @BindView(R.id.tv_more_app)
    public TextView tv_more_app;
    /**
     * Passed to BFYMethod.setShowMoreApp in both initView and onResume, and also one of the click
     * targets in initClickListeners.
     */
    @BindView(R.id.line_moreapp)
    public LinearLayout line_moreapp;
    /**
     * Purchase entry. onResume only ever sets it to GONE and nothing here makes it visible again,
     * so once hidden it stays hidden for the life of this activity.
     */
    @BindView(R.id.cl_vip_main)
    public ConstraintLayout cl_vip_main;
    /**
     * Panel wrapping the carousel. Its visibility follows the stored "isShowBanner" flag, which is
     * separate from the carousel view's own visibility set in the picture callback.
     */
    @BindView(R.id.rl_banner)
    public RelativeLayout rl_banner;
    /**
     * Privacy dot, refreshed in onResume from the stored and configured PrivacyPolicy values.
     */
    @BindView(R.id.iv_red)
    public ImageView iv_red;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // The same call repeats in onResume, so the row is refreshed again each time the screen
        // returns.
        BFYMethod.setShowMoreApp(line_moreapp);
        bannerView.a(new f.n.a.h.a() {
            @Override
            public void a(List list, int position) {
                // ignore clicks while a web page is already on top
                if (ActivityUtils.getTopActivity() instanceof WebActivity) {
                    return;
                }
                BFYMethod.openUrl(SetActivity.this, UrlType.UrlTypeMoreApp);
            }
        });
        // Row listeners are registered here only once. onResume does not register them again, so
        // no handler is ever added twice.
        initClickListeners();
    }

    public void initClickListeners() {
        // One shared listener serves all eight ids, and the switch dispatches on the clicked
        // view's id. Any id added here needs a matching case, or its taps do nothing.
        setClickListeners(new int[]{R.id.line_user, R.id.line_good, R.id.line_share, R.id.line_about,
                R.id.line_moreapp, R.id.cl_vip_main, R.id.img_set_back, R.id.iv_close_banner}, new ViewClickListener() {
            @Override
            public void onClick(View v) {
                // When isFastClick returns true the tap is dropped before any case runs, so a
                // quick double tap cannot start the same page twice.
                if (isFastClick()) return;
                switch (v.getId()) {
                    case R.id.cl_vip_main:
                        // The event is logged before the purchase page starts, and the "source"
                        // extra carries "setPage" to BuyVipActivity.
                        EventTracker.logEvent(SetActivity.this, "1.0.0_setting1");
                        Intent buyVipIntent = new Intent(SetActivity.this, BuyVipActivity.class);
                        buyVipIntent.putExtra("source", "setPage");
                        startActivity(buyVipIntent);
                        break;
                    case R.id.img_set_back:
                        finish();
                        break;
                    case R.id.line_user:
                        BFYMethod.openUrl(SetActivity.this, UrlType.UrlTypeFeedBack);
                        break;
                    case R.id.line_good:
                        BFYMethod.score(SetActivity.this);
                        break;
                    case R.id.line_share:
                        BFYMethod.share(SetActivity.this);
                        break;
                    case R.id.line_about:
                        Intent intent = new Intent(SetActivity.this, AboutWeActivity.class);
                        startActivity(intent);
                        break;
                    case R.id.line_moreapp:
                        BFYMethod.openUrl(SetActivity.this, UrlType.UrlTypeMoreApp);
                        break;
                    case R.id.iv_close_banner:
                        // Storing false keeps the panel hidden on later visits because onResume
                        // reads this flag. Hiding the panel right here makes the change visible at
                        // once, without waiting for the next resume.
                        SPUtils.getInstance().put("isShowBanner", false);
                        rl_banner.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Fills the carousel from BFYConfig.getMoreAppPics(), with BannerImageHolder building each
     * page. The list is read twice and its size taken, so callers must first check that it is
     * non-null and non-empty, as both calls in onResume do.
     */
    private void initBanner() {
        BannerImageHolder bannerImageHolder = new BannerImageHolder();
        bannerView.a(BFYConfig.getMoreAppPics(), bannerImageHolder);
        bannerView.b(BFYConfig.getMoreAppPics().size());
        bannerView.a(0);
        bannerView.g();
    }

    /**
     * Builds one carousel page per picture URL. It inflates item_setting_moreapp, then has Glide
     * load the URL into iv_banner through RoundedCornersTransform, given 12 dp converted to pixels
     * for this activity and CornerType.TOP.
     */
    public class BannerImageHolder implements f.n.a.g.a<String> {

        @Override
        public View a(Context context, int position, String data) {
            // With a null parent, the root layout params from item_setting_moreapp are not applied
            // at inflate time.
            View view = LayoutInflater.from(context).inflate(R.layout.item_setting_moreapp, null);
            ImageView iv_banner = view.findViewById(R.id.iv_banner);
            Glide.with(context).load(data)
                .transform(new RoundedCornersTransform(DensityUtils.dpToPx(SetActivity.this, 12.0F), 0,
                    RoundedCornersTransform.CornerType.TOP)).into(iv_banner);

            return view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String policy = SPUtils.getInstance().getString("PrivacyPolicy", "");
        // The dot shows while the stored PrivacyPolicy value differs from the configured one, and
        // keeps its space when hidden. The stored value defaults to "", so the dot shows whenever a
        // different value is configured.
        iv_red.setVisibility(policy.equals(BFYConfig.getOtherParamsForKey("PrivacyPolicy", "")) ? View.INVISIBLE : View.VISIBLE);
        // Defaults to true, so the panel shows until the close icon stores false.
        rl_banner.setVisibility(SPUtils.getInstance().getBoolean("isShowBanner", true)?View.VISIBLE:View.GONE);

        //根据vip状态隐藏/显示购买入口
        if (BFYMethod.isReviewState() || !BFYMethod.isShowAdState() || PreferenceUtil.getBoolean("is_pro", false))
            cl_vip_main.setVisibility(View.GONE);
        // Repeats the initView call so the row follows the current config on every resume.
        BFYMethod.setShowMoreApp(line_moreapp);
        // Cached pictures are used directly. Otherwise BFYRequest.getMoreAppPic is asked for them,
        // and the carousel is filled only in its callback.
        if ((BFYConfig.getMoreAppPics() != null) && (BFYConfig.getMoreAppPics().size() > 0)) {
            initBanner();
        } else {
            BFYRequest.getMoreAppPic(new BFYRequestListener.getMoreAppPicResult() {
                @Override
                public void onResult(boolean success, ArrayList<String> list) {
                    // The callback ignores both success and list and re-reads BFYConfig instead.
                    // The carousel is filled and shown only if pictures are now stored there;
                    // otherwise the carousel view is hidden while rl_banner keeps the visibility
                    // set above.
                    if ((BFYConfig.getMoreAppPics() != null) && (BFYConfig.getMoreAppPics().size() > 0)) {
                        initBanner();
                        bannerView.setVisibility(View.VISIBLE);
                    } else {
                        bannerView.setVisibility(View.GONE);
                    }
                }
            });
        }
    }
}
