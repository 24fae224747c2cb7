/*
 * Runs a three-step daily task screen where each step is completed by watching a rewarded video,
 * then draws a random prize that is added to the stored giftCount. The stored counter taskDoneNum
 * is the shared state: initView resets it to 0, each successful video raises it by one,
 * refreshTaskViews redraws the steps from it, and the prize draw runs only once it reaches 3.
 * Prize amounts and odds start from field defaults and may be replaced from the remote ad_config
 * JSON before the first redraw. The back key and the back icon both go through claimGift, which
 * shows a result dialog instead of closing the screen.
 */
package com.raldator.idiomsallusion.activity.task;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.fsgk.v2av.b4l.R;

import app.idiom.tools.RewardListener;
import app.idiom.tools.RewardVideoHelper;
import com.blankj.utilcode.util.SPUtils;

import java.util.Random;

import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.i_2;

import org.json.JSONException;
import org.json.JSONObject;

public class GetCountForAdActivity extends BaseActivity {

    @BindView(R.id.iv_first_icon)
    public ImageView iv_first_icon;
    @BindView(R.id.tv_first_task)
    public TextView tv_first_task;
    @BindView(R.id.iv_second_icon)
    public ImageView iv_second_icon;
    @BindView(R.id.tv_second_task)
    public TextView tv_second_task;
    @BindView(R.id.iv_third_icon)
    public ImageView iv_third_icon;
    @BindView(R.id.tv_third_task)
    public TextView tv_third_task;
    @BindView(R.id.iv_first_progress)
    public ImageView iv_first_progress;
    @BindView(R.id.iv_second_progress)
    public ImageView iv_second_progress;
    @BindView(R.id.tv_sure)
    public TextView tv_sure;

    /**
     * Prize amounts become whole counts added to giftCount after an int cast. The two
     * probabilities are percentages of a 0..999 draw, and the third prize takes whatever share is
     * left, so the two must sum to at most 100 for the third tier to be reachable.
     */
    public double firstPrize = 88;
    public double firstPrizeProbability = 0.1;
    public double secondPrizeLow = 16;
    public double secondPrizeHigh = 20;
    public double secondPrizeProbability = 29.9;
    public double thirdPrizeLow = 5;
    public double thirdPrizeHigh = 15;

    /**
     * Returns the string stored under jsonKey in the JSON object text. It returns an empty string
     * when either argument is empty, the text is not a JSON object, the key is missing or the
     * value is empty. Callers never get null, but they must handle the empty result.
     */
    public static String getJsonValue(String jsonKey, String jsonStr) {
        if (TextUtils.isEmpty(jsonKey) || TextUtils.isEmpty(jsonStr)) {
            return "";
        } else {
            try {
                String value = new JSONObject(jsonStr).getString(jsonKey);
                if (TextUtils.isEmpty(value)) {
                    return "";
                } else {
                    return value;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_get_count_for_ad;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Swipe-to-close is turned off, so a gesture cannot leave the screen without going through
        // claimGift.
        getSwipeBackLayout().setEnableGesture(false);
        // Each opening of the screen starts the round from zero, so progress from an earlier visit
        // does not carry over. This must run before refreshTaskViews reads the counter.
        PreferenceUtil.put("taskDoneNum", 0);
        // The remote value defaults to an empty string, which the check below treats as no config.
        String ad_config = BFYConfig.getOtherParamsForKey("ad_config", "");
        // Without a remote config the field defaults apply: 0.1% for the first prize, 29.9% for
        // the second, and the rest for the third. A missing or non-numeric value stops the reading
        // there: it and the values after it keep their defaults.
        if (!ad_config.isEmpty()) {
            try {
                firstPrize = Double.parseDouble(getJsonValue("first_prize", ad_config));
                firstPrizeProbability = Double.parseDouble(getJsonValue("first_prize_probability", ad_config));
                secondPrizeLow = Double.parseDouble(getJsonValue("second_prize_low", ad_config));

                secondPrizeHigh = Double.parseDouble(getJsonValue("second_prize_high", ad_config));
                secondPrizeProbability = Double.parseDouble(getJsonValue("second_prize_probability", ad_config));
                thirdPrizeLow = Double.parseDouble(getJsonValue("third_prize_low", ad_config));
                thirdPrizeHigh = Double.parseDouble(getJsonValue("third_prize_high", ad_config));
                double thirdPrizeProbability = Double.parseDouble(getJsonValue("third_prize_probability", ad_config));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        // Views are drawn only after the prize settings have been read, and the listeners are
        // attached last.
        refreshTaskViews();
        initClickListeners();
    }

    public void initClickListeners() {
        // One shared listener serves all five views. A tap for which isFastClick returns true is
        // ignored.
        setClickListeners(new int[]{R.id.iv_back, R.id.tv_first_task, R.id.tv_second_task, R.id.tv_third_task, R.id.tv_sure}, v -> {
            if (isFastClick()) return;
            switch (v.getId()) {
                case R.id.iv_back:
                    claimGift();
                    break;
                case R.id.tv_first_task:
                    handleTaskClick(1);
                    break;
                case R.id.tv_second_task:
                    handleTaskClick(2);
                    break;
                case R.id.tv_third_task:
                    handleTaskClick(3);
                    break;
                case R.id.tv_sure:
                    // This is the same draw as claimGift, but an unfinished round shows only a
                    // toast here, not the not-finished dialog.
                    if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
                        double prize = 0;
                        int rand = new Random().nextInt(1000);
                        // With the default 0.1, the threshold is 1, so only rand 0 (1 in 1000)
                        // wins the first prize.
                        if (rand < firstPrizeProbability * 10) {
                            prize = firstPrize;
                        } else if (rand >= firstPrizeProbability * 10 && rand < (firstPrizeProbability + secondPrizeProbability) * 10) {
                            prize = new Random().nextInt((int) (secondPrizeHigh - secondPrizeLow + 1)) + secondPrizeLow;
                        } else {
                            prize = new Random().nextInt((int) (thirdPrizeHigh - thirdPrizeLow + 1)) + thirdPrizeLow;
                        }
                        SPUtils.getInstance().put("giftCount",
                                SPUtils.getInstance().getInt("giftCount", 0) + (int) prize);
                        showFinishTaskDialog(true, (int) prize);
                    } else {
                        ToastUtils.showLong("三个任务都做完才能领取哦");
                    }
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Shows a rewarded video for a step once the earlier steps are done. A step is counted only in
     * onRewardSuccessShow, so an ad that ends in onAdFail leaves the counter and the screen
     * unchanged. Step 1 has no guard here; refreshTaskViews hides its button once it is done.
     */
    public final void handleTaskClick(int taskIndex) {
        // Tasks must be done in order
        if (taskIndex == 2) {
            if (PreferenceUtil.getInt("taskDoneNum", 0) == 0) {
                ToastUtils.showLong("请先完成每日任务");
                return;
            }
        } else if (taskIndex == 3) {
            if (PreferenceUtil.getInt("taskDoneNum", 0) == 0) {
                ToastUtils.showLong("请先完成每日任务");
                return;
            }
            if (PreferenceUtil.getInt("taskDoneNum", 0) == 1) {
                ToastUtils.showLong("请先完成看15秒小视频");
                return;
            }
        }
        RewardVideoHelper.showRewardVideo(this,new RewardListener() {
            @Override
            public void onAdStart() {
            }

            @Override
            public void onRewardSuccessShow() {
                // Raising the stored counter and redrawing makes the next step's button the active
                // one.
                PreferenceUtil.put("taskDoneNum", PreferenceUtil.getInt("taskDoneNum", 0) + 1);
                refreshTaskViews();
            }

            @Override
            public void onAdFail() {

            }
        });

    }

    /**
     * Redraws the step list from taskDoneNum. Done steps get the finish icon and lose their
     * button, the next step's button is highlighted, later buttons are greyed, and each connecting
     * line switches to the finish image when the step above it completes.
     */
    public final void refreshTaskViews() {
        // All buttons are made visible first because the cases below only hide them. Without this,
        // a reset to 0 from the result dialog would leave the earlier buttons hidden.
        tv_first_task.setVisibility(View.VISIBLE);
        tv_second_task.setVisibility(View.VISIBLE);
        tv_third_task.setVisibility(View.VISIBLE);
        switch (PreferenceUtil.getInt("taskDoneNum", 0)) {
            case 0:
                // 第一步去做任务
                iv_first_icon.setImageResource(R.mipmap.ic_task_icon);
                iv_second_icon.setImageResource(R.mipmap.ic_task_icon);
                iv_third_icon.setImageResource(R.mipmap.ic_task_icon);

                tv_first_task.setText("去完成");
                tv_first_task.setTextColor(getResources().getColor(R.color.white));
                tv_first_task.setBackgroundResource(R.drawable.shape_task_goto_finish_bg);

                tv_second_task.setText("去完成");
                tv_second_task.setTextColor(getResources().getColor(R.color.color_d5c9bb_100));
                tv_second_task.setBackgroundResource(R.drawable.shape_task_goto_not_finish_bg);

                tv_third_task.setText("去完成");
                tv_third_task.setTextColor(getResources().getColor(R.color.color_d5c9bb_100));
                tv_third_task.setBackgroundResource(R.drawable.shape_task_goto_not_finish_bg);

                iv_first_progress.setImageResource(R.mipmap.ic_task_vertical_line);
                iv_second_progress.setImageResource(R.mipmap.ic_task_vertical_line);
                break;
            case 1:
                // 第二步  完成1 去做2 3
                iv_first_icon.setImageResource(R.mipmap.ic_task_finish_icon);
                iv_second_icon.setImageResource(R.mipmap.ic_task_icon);
                iv_third_icon.setImageResource(R.mipmap.ic_task_icon);

                tv_first_task.setVisibility(View.GONE);

                tv_second_task.setText("去完成");
                tv_second_task.setTextColor(getResources().getColor(R.color.white));
                tv_second_task.setBackgroundResource(R.drawable.shape_task_goto_finish_bg);

                tv_third_task.setText("去完成");
                tv_third_task.setTextColor(getResources().getColor(R.color.color_d5c9bb_100));
                tv_third_task.setBackgroundResource(R.drawable.shape_task_goto_not_finish_bg);
                iv_first_progress.setImageResource(R.mipmap.ic_task_vertical_line_for_finish);
                iv_second_progress.setImageResource(R.mipmap.ic_task_vertical_line);
                break;
            case 2:
                // 第三步 完成12  去做3
                iv_first_icon.setImageResource(R.mipmap.ic_task_finish_icon);
                iv_second_icon.setImageResource(R.mipmap.ic_task_finish_icon);
                iv_third_icon.setImageResource(R.mipmap.ic_task_icon);

                tv_first_task.setVisibility(View.GONE);

                tv_second_task.setVisibility(View.GONE);

                tv_third_task.setText("去完成");
                tv_third_task.setTextColor(getResources().getColor(R.color.white));
                tv_third_task.setBackgroundResource(R.drawable.shape_task_goto_finish_bg);
                iv_first_progress.setImageResource(R.mipmap.ic_task_vertical_line_for_finish);
                iv_second_progress.setImageResource(R.mipmap.ic_task_vertical_line_for_finish);
                break;
            case 3:
                // 第四步 都完成了 去领取吧  不展示完成按钮
                iv_first_icon.setImageResource(R.mipmap.ic_task_finish_icon);
                iv_second_icon.setImageResource(R.mipmap.ic_task_finish_icon);
                iv_third_icon.setImageResource(R.mipmap.ic_task_finish_icon);

                tv_first_task.setVisibility(View.GONE);

                tv_second_task.setVisibility(View.GONE);

                tv_third_task.setVisibility(View.GONE);

                iv_first_progress.setImageResource(R.mipmap.ic_task_vertical_line_for_finish);
                iv_second_progress.setImageResource(R.mipmap.ic_task_vertical_line_for_finish);
                break;
        }
        tv_sure.setText("立即领取");
        // The claim button keeps the same text but is styled as active only when all three steps
        // are done.
        if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
            tv_sure.setBackgroundResource(R.drawable.shape_task_goto_finish_bg);
            tv_sure.setTextColor(getResources().getColor(R.color.white));
        } else {
            tv_sure.setBackgroundResource(R.drawable.shape_task_goto_not_finish_bg);
            tv_sure.setTextColor(getResources().getColor(R.color.color_d5c9bb_100));
        }
    }

    @SuppressLint("SetTextI18n")
    public final void showFinishTaskDialog(boolean isFinished, int giftCount) {
        g_2 dialog = g_2.a(this);
        dialog.b(R.layout.dialog_finish_task);
        dialog.a(ContextCompat.getColor(this, R.color.black_20));

        dialog.b(false);
        dialog.a(false);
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
        dialog.a(holder -> {
            TextView tv_good_title = (TextView) holder.c(R.id.tv_good_title);
            if (isFinished) {
                tv_good_title.setText("恭喜完成任务·领取" + giftCount + "次");
            } else {
                tv_good_title.setText("谢谢参与·赠送" + giftCount + "次");
            }

        });
        dialog.b(R.id.tv_yes, (layer, v) -> {
            // Clearing the counter and redrawing puts the screen back to its step-one state for
            // another round.
            PreferenceUtil.put("taskDoneNum", 0);
            refreshTaskViews();
        });
        dialog.b(R.id.tv_no, (layer, v) -> {
            // Declining closes the screen.
            finish();
        });
        dialog.c();
    }

    /**
     * Serves the back key and the back icon. A finished round draws and stores a prize; otherwise
     * the not-finished dialog is shown.
     */
    public final void claimGift() {
        if (PreferenceUtil.getInt("taskDoneNum", 0) >= 3) {
            // Draw on a 0..999 scale; the probabilities are percentages
            double prize = 0;
            int rand = new Random().nextInt(1000);
            if (rand < firstPrizeProbability * 10) {
                prize = firstPrize;
            } else if (rand >= firstPrizeProbability * 10 && rand < (firstPrizeProbability + secondPrizeProbability) * 10) {
                // With the defaults, rand 0 gives 88. rand 1..299 (below (0.1+29.9)*10 = 300)
                // gives nextInt(5)+16, that is 16..20. rand 300..999 falls to the third tier,
                // nextInt(11)+5, that is 5..15. A high value below its low makes the nextInt bound
                // zero or negative, and nextInt then throws.
                prize = new Random().nextInt((int) (secondPrizeHigh - secondPrizeLow + 1)) + secondPrizeLow;
            } else {
                prize = new Random().nextInt((int) (thirdPrizeHigh - thirdPrizeLow + 1)) + thirdPrizeLow;
            }

            // The prize is stored before the dialog appears, so the count is kept whichever dialog
            // button is pressed.
            SPUtils.getInstance().put("giftCount",
                    SPUtils.getInstance().getInt("giftCount", 0) + (int) prize);
            showFinishTaskDialog(true, (int) prize);
        } else {
            showNotFinishedDialog();
        }
    }

    /**
     * Shown when leaving before all three steps are done.
     */
    public final void showNotFinishedDialog() {
        g_2 dialog = g_2.a(this);
        dialog.b(R.layout.dialog_not_finished_task);
        dialog.a(ContextCompat.getColor(this, R.color.black_20));
        dialog.b(false);
        dialog.a(0.05f);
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
        dialog.b(R.id.tv_yes, (layer, v) -> {

        });
        dialog.b(R.id.tv_no, (layer, v) -> {
            // With no step done, the screen simply closes. With one or two steps done, 2 is added
            // to giftCount and the consolation dialog follows after 800 ms.
            if (PreferenceUtil.getInt("taskDoneNum", 0) <= 0) {
                finish();
            } else {
                // The Handler is created on the main thread in a click handler, so the delayed
                // block also runs there and may touch views.
                new Handler().postDelayed(() -> {
                    // 已完成至少一个任务 给2次机会
                    SPUtils.getInstance().put("giftCount",
                            SPUtils.getInstance().getInt("giftCount", 0) + 2);
                    showFinishTaskDialog(false, 2);
                }, 800);
            }
        });
        dialog.c();
    }

    @Override
    public void onBackPressed() {
        // The default back behaviour is not called, so pressing back leads to claimGift's dialogs
        // instead of closing the screen.
        claimGift();
    }
}
