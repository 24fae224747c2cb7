/*
 * Drives the ad-reward task page, which is reached only through its manifest intent. Three tasks
 * are done in order, each by watching a reward video, and a claim then draws a prize and shows it.
 * Progress lives in PreferenceUtil's taskDoneNum and prizes add up in SPUtils' giftCount. The band
 * test overwrites the page's public probability and range fields so that each band's prize is
 * certain. Leaving early asks first and gives 2 only once at least one task is done.
 */
package com.raldator.idiomsallusion;

import static com.raldator.idiomsallusion.SettingsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.fsgk.v2av.b4l.R;
import com.raldator.idiomsallusion.activity.task.GetCountForAdActivity;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;

import app.idiom.tools.LoadingDialog;
import app.idiom.tools.RewardListener;
import app.idiom.tools.RewardVideoHelper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TaskTest extends AppTest {

    /** Started by its intent, as the manifest declares it: nothing in the app opens it. */
    static GetCountForAdActivity open() {
        // An explicit component naming the app's package, from which start() builds the page.
        return start(GetCountForAdActivity.class,
                new Intent().setClassName("com.fsgk.v2av.b4l", GetCountForAdActivity.class.getName()));
    }

    static int gifts() {
        // The running total of all prizes given; 0 while it has never been written.
        return SPUtils.getInstance().getInt("giftCount", 0);
    }

    /** Watches the task's reward video to its end: loading dialog, video, both gone again. */
    static void watch(GetCountForAdActivity task, int button) {
        tap(task, button);
        // The loading dialog is second to last among shown dialogs because the video's dialog
        // opens after it.
        Dialog loading = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        assertEquals("加载中..", ((LoadingDialog) loading).messageView.getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Five seconds cover the loading and the video, after which both dialogs must be gone.
        idle(5000);
        assertFalse(loading.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void tasksGoInOrderAndTheClaimDrawsAPrizeFromTheBands() {
        GetCountForAdActivity task = open();
        // All three tasks start undone.
        assertEquals(3, screen(task).stream().filter("去完成"::equals).count());
        tap(task, R.id.tv_second_task);
        // Later tasks and the claim refuse with a toast until the earlier tasks are done.
        assertEquals("请先完成每日任务", toast());
        tap(task, R.id.tv_third_task);
        assertEquals("请先完成每日任务", toast());
        tap(task, R.id.tv_sure);
        assertEquals("三个任务都做完才能领取哦", toast());

        watch(task, R.id.tv_first_task);
        assertEquals(1, PreferenceUtil.getInt("taskDoneNum", 0));
        assertEquals(View.GONE, task.tv_first_task.getVisibility());
        tap(task, R.id.tv_third_task);
        // Even after task one, task three still needs task two.
        assertEquals("请先完成看15秒小视频", toast());
        watch(task, R.id.tv_second_task);
        watch(task, R.id.tv_third_task);
        assertEquals(3, PreferenceUtil.getInt("taskDoneNum", 0));
        assertEquals(View.GONE, task.tv_third_task.getVisibility());

        // the configured bands: 88, 16..20 or 5..15; what is shown is what is stored
        tap(task, R.id.tv_sure);
        int prize = gifts();
        // The prize is 88 or lies in 5..20, which covers both the 16..20 and the 5..15 bands.
        assertTrue(prize + "", prize == 88 || prize >= 5 && prize <= 20);
        assertTrue(screen(task).contains("恭喜完成任务·领取" + prize + "次"));
        // Another round resets taskDoneNum to 0 and shows the first task again.
        clickText(task, "再来一轮");
        idle(1000);
        assertEquals(0, PreferenceUtil.getInt("taskDoneNum", 0));
        assertEquals(View.VISIBLE, task.tv_first_task.getVisibility());
    }

    @Test
    public void aShownVideoStartsAndRewardsWithoutFailing() {
        List<String> calls = new ArrayList<>();
        // Shows a video directly; the listener must record start and then reward, and never fail.
        RewardVideoHelper.showRewardVideo(open(), new RewardListener() {
            public void onAdFail() { calls.add("fail"); }
            public void onRewardSuccessShow() { calls.add("reward"); }
            public void onAdStart() { calls.add("start"); }
        });
        // Six seconds is longer than the five that watch() allows for a video.
        idle(6000);
        assertEquals(Arrays.asList("start", "reward"), calls);
    }

    @Test
    public void eachBandGivesItsPrizeByTheClaimButtonAndByBack() {
        GetCountForAdActivity task = open();
        // {first %, second %, second low = high, third low = high} -> prize
        double[][] bands = {{100, 0, 17, 7}, {0, 100, 17, 7}, {0, 0, 17, 7}};
        int[] prizes = {88, 17, 7};
        int total = 0;
        for (int i = 0; i < bands.length; i++) {
            task.firstPrizeProbability = bands[i][0];
            task.secondPrizeProbability = bands[i][1];
            task.secondPrizeLow = task.secondPrizeHigh = bands[i][2];
            task.thirdPrizeLow = task.thirdPrizeHigh = bands[i][3];
            for (int byBack = 0; byBack < 2; byBack++) {
                // Marks all three tasks done before every claim, because another round clears the
                // count.
                PreferenceUtil.put("taskDoneNum", 3);
                // Pressing back with all tasks done claims the same prize as the button.
                if (byBack == 1) task.onBackPressed(); else tap(task, R.id.tv_sure);
                total += prizes[i];
                // The total grows 88, 176, 193, 210, 217, 224, so every claim, by button or by
                // back, is counted once.
                assertEquals("band " + i, total, gifts());
                assertTrue(screen(task).contains("恭喜完成任务·领取" + prizes[i] + "次"));
                clickText(task, "再来一轮");
                idle(1000);
            }
        }
    }

    @Test
    public void leavingEarlyGivesTwoOnlyOnceATaskIsDone() {
        GetCountForAdActivity task = open();
        // With no task done, back asks first: continuing stays on the page, and giving up leaves
        // with no gift.
        task.onBackPressed();
        clickText(task, "继续做任务");
        idle(1000);
        assertFalse(task.isFinishing());
        task.onBackPressed();
        clickText(task, "放弃离开");
        assertTrue(task.isFinishing());
        assertEquals(0, gifts());

        task = open();
        watch(task, R.id.tv_first_task);
        // After one task, giving up gives 2 and shows a thank-you dialog whose button then leaves.
        tap(task, R.id.iv_back);
        clickText(task, "放弃离开");
        idle(1000);
        assertEquals(2, gifts());
        assertTrue(screen(task).contains("谢谢参与·赠送2次"));
        clickText(task, "离开");
        assertTrue(task.isFinishing());
    }
}
