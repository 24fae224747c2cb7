/*
 * Builds the benefits list and the price, then starts a payment for the VIP product when buy is
 * tapped. The shown price and the charged amount both read the "money" config key with "16" as
 * fallback, so they come from the same value. A paid order sets is_pro, returns RESULT_OK to the
 * caller and closes the page. A failed one only shows the message, and the page stays open for
 * another try.
 */
package com.raldator.idiomsallusion.activity.vip;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.raldator.zh.bafenyipaylib.PayListener;
import com.raldator.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.ToastUtils;
import com.fsgk.v2av.b4l.R;

import app.adapter.VipAdapter;
import app.idiom.tools.EventTracker;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The VIP page, opened with the extra "source" naming the screen it came from. It lists what VIP
 * gives and buys the VIP product; only a paid order sets is_pro.
 */
public class BuyVipActivity extends BaseActivity {

    /**
     * Read from the intent's "source" extra. When the caller passes none it is null, and the event
     * name then ends in "null".
     */
    public String source;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_vip;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        source = getIntent().getStringExtra("source");
        ArrayList<HashMap<String, Object>> items = new ArrayList<>();
        // Each benefit becomes a map with a "title" and the same icon, under the keys VipAdapter
        // is given.
        for (String title : new String[]{"无限次查询成语", "去除全部广告", "完整成语典故", "近义反义词语", "一次开通永久有效"}) {
            HashMap<String, Object> item = new HashMap<>();
            item.put("title", title);
            item.put("img", R.mipmap.ic_vip_benefit);
            items.add(item);
        }
        RecyclerView rlv_vip = findViewById(R.id.rlv_vip);
        rlv_vip.setLayoutManager(new LinearLayoutManager(this));
        rlv_vip.setAdapter(new VipAdapter(items));
        TextView tv_vip_price = findViewById(R.id.tv_vip_price);
        tv_vip_price.setText("￥" + BFYConfig.getOtherParamsForKey("money", "16"));
        findViewById(R.id.img_vip_back).setOnClickListener(v -> finish());
        findViewById(R.id.tv_vip_buy).setOnClickListener(v -> {
            // Taps that isFastClick flags are dropped before any event is logged or any payment
            // starts.
            if (isFastClick()) return;
            buyVip();
        });
    }

    private void buyVip() {
        // Logged before paying, so the event counts attempts whether or not the payment goes
        // through.
        EventTracker.onEvent(this, "1.0.0_buy_vip_" + source);
        PayUtil.pay(this, "YOUR_APP_ID", "YOUR_APP_KEY", "idioms_allusion_vip", "成语典故大全_VIP", BFYConfig.getOtherParamsForKey("money", "16"), new PayListener.GetPayResult() {
            @Override
            public void onSuccess() {
                PreferenceUtil.put("is_pro", true);
                ToastUtils.showShort("VIP开通成功");
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFail(String message) {
                ToastUtils.showShort("支付未完成：" + message);
            }
        });
    }
}
