/*
 * Lists the liked idioms kept as LikeIdiomBean rows in the dataHelper Realm, and lets the user
 * delete one by swiping its row or delete all through a confirm dialog. initView builds the list
 * once through setupList, and refreshList then re-reads Realm and redraws it on restart and after
 * each swipe delete. Both build the shown strings by walking the query result from last to first,
 * and the swipe handler reverses a fresh query the same way, so a row position points at the same
 * stored row. An empty-state text, a clean button and a banner ad container share the screen with
 * the list.
 */
package com.raldator.idiomsallusion.activity.like;

import android.animation.Animator;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.raldator.idiomsallusion.activity.detail.DetailActivity;
import com.raldator.idiomsallusion.application.app;
import com.raldator.idiomsallusion.base.BaseActivity;
import com.raldator.idiomsallusion.bean.LikeIdiomBean;
import com.raldator.zh.bafenyilib.BFYMethod;
import com.raldator.zh.bafenyilib.config.BFYConfig;
import com.raldator.zh.bafenyilib.util.PreferenceUtil;
import com.bfy.adlibrary.BFYAdMethod;
import com.bfy.adlibrary.impl.BannerAdCallback;
import com.blankj.utilcode.util.ToastUtils;
import com.fsgk.v2av.b4l.R;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import app.adapter.LikeAdapter;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import m.a.a.f_2;
import m.a.a.g_2;
import m.a.a.i_2;

public class MyLikeActivity extends BaseActivity {
    @BindView(R.id.rv_like)
    public SwipeRecyclerView rv_like;
    @BindView(R.id.tv_like_none)
    public TextView tv_like_none;
    @BindView(R.id.tv_like_clean)
    public TextView tv_like_clean;
    @BindView(R.id.fl_container)
    public FrameLayout fl_container;
    public LikeAdapter adapter;
    /**
     * Replaced by a new instance each time the clean button is tapped; only the latest is held.
     */
    public g_2 dialog;



    /**
     * Gives every row exactly one menu, on the right, holding the delete icon and label in white
     * semi-bold text, which is the item the click listener below acts on.
     */
    public SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
            SwipeMenuItem deleteItem = new SwipeMenuItem(MyLikeActivity.this);
            deleteItem.setImage(MyLikeActivity.this.getDrawable(R.mipmap.like_delete));
            deleteItem.setText(MyLikeActivity.this.getResources().getString(R.string.string_delete));
            deleteItem.setTextColor(MyLikeActivity.this.getResources().getColor(R.color.white));
            deleteItem.setTextTypeface(ResourcesCompat.getFont(MyLikeActivity.this, R.font.semi_bold));
            rightMenu.addMenuItem(deleteItem);
        }
    };

    public OnItemMenuClickListener itemMenuClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            // Taps that isFastClick flags as too quick are ignored.
            if (isFastClick()) {
                return;
            }
            // The menu is closed before refreshList rebuilds the rows under it.
            menuBridge.closeMenu();
            // Only right-side items are ever created, so this branch is the delete item.
            if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                List<LikeIdiomBean> likeIdioms = queryLikes();
                // 与列表显示顺序一致（倒序）
                Collections.reverse(likeIdioms);
                // Example: query order A, B, C shows as C, B, A; swiping position 0 reverses the
                // copy to C, B, A and deletes C.
                deleteIdiom(likeIdioms.get(position).getIdiom());
                refreshList();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_like;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setupList();
    }

    /**
     * Deletes every row whose idiom field equals the given string, so duplicate likes of one idiom
     * all go together; Realm writes must happen inside executeTransaction. The toast shows even
     * when nothing matched.
     */
    private void deleteIdiom(String idiom) {
        RealmQuery<LikeIdiomBean> query = dataHelper.where(LikeIdiomBean.class);
        query.equalTo("idiom", idiom);
        RealmResults<LikeIdiomBean> matches = query.findAll();
        dataHelper.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (matches != null) {
                    matches.deleteAllFromRealm();
                }
            }
        });
        ToastUtils.showShort("已删除");
    }

    /**
     * Deletes every LikeIdiomBean row in one transaction; it does not touch the views.
     */
    private void clearAll(){
        final RealmResults<LikeIdiomBean> all = dataHelper.where(LikeIdiomBean.class).findAll();
        dataHelper.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (all != null) {
                    all.deleteAllFromRealm();
                }
            }
        });
    }

    public void initClickListeners() {
        // One listener serves both the clean button and the back image, told apart by view id.
        setClickListeners(new int[]{R.id.tv_like_clean, R.id.img_like_back}, new ViewClickListener() {
            @Override
            public void onClick(View view) {
                if (isFastClick()){
                    return;}
                int id = view.getId();
                if (id == R.id.img_like_back) {
                    finish();
                }else if (id == R.id.tv_like_clean) {
                   buildClearDialog();
                   // onRestart is called directly here, so refreshList runs as soon as the dialog
                   // is built, before the user answers it.
                   onRestart();
                }
            }
        });
    }

    /**
     * copyFromRealm returns unmanaged copies, so the list keeps its contents after later deletes.
     */
    private List<LikeIdiomBean> queryLikes() {
        RealmResults<LikeIdiomBean> likes = dataHelper.where(LikeIdiomBean.class).findAll();
        return dataHelper.copyFromRealm(likes);
    }

    private void refreshList(){
       List<LikeIdiomBean> likeIdioms = queryLikes();
       ArrayList<String> idioms = new ArrayList<>();
        // Walking from the last index down puts the last query result at the top of the list.
        for (int i = likeIdioms.size() - 1; i >= 0; i--) {
            idioms.add(likeIdioms.get(i).getIdiom());

        }
        // With entries the list and clean button show; otherwise the empty text replaces them.
        if (idioms.size()>0) {
            adapter.setIdioms(idioms);
            adapter.notifyDataSetChanged();
            rv_like.setVisibility(View.VISIBLE);
            tv_like_none.setVisibility(View.GONE);
            tv_like_clean.setVisibility(View.VISIBLE);
        } else {
            rv_like.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, keeps the clean button's space in the layout.
            tv_like_clean.setVisibility(View.INVISIBLE);
        }
    }

    private void setupList() {
        //设置adapter
         List<LikeIdiomBean> likeIdioms = queryLikes();
        // When nothing is liked, the empty state shows over an empty list, which a later refresh
        // fills.
        if (likeIdioms.size()==0) {
            rv_like.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);
            tv_like_clean.setVisibility(View.INVISIBLE);
        }
        ArrayList<String> idioms = new ArrayList<>();
        for (int i = likeIdioms.size() - 1; i >= 0; i--) {
            idioms.add(likeIdioms.get(i).getIdiom());

        }
        // The adapter starts with the reversed strings, possibly empty; later changes go through
        // setIdioms.
        adapter = new LikeAdapter(this, idioms, new LikeAdapter.Listener() {
        });
        // The swipe creator and menu listener must be set before rows can show the delete menu.
        rv_like.setLayoutManager(new LinearLayoutManager(this));
        rv_like.setSwipeMenuCreator(swipeMenuCreator);
        rv_like.setOnItemMenuClickListener(itemMenuClickListener);
        rv_like.setAdapter(adapter);
        // Click listeners are wired only here, so they are set once per activity instance.
        initClickListeners();
        // The banner loads only when ads are enabled, the review state is off and the is_pro
        // preference is false or absent.
        if (BFYMethod.isShowAdState() && !BFYMethod.isReviewState() && !PreferenceUtil.getBoolean("is_pro",false)){
            // The callbacks show or hide fl_container to match the banner.
            BFYAdMethod.showBannerAd(this, true, BFYConfig.getAdServer(), BFYConfig.getOtherParamsForKey("adJson", ""), fl_container, new BannerAdCallback() {
                @Override
                public void onHide() {
                    fl_container.setVisibility(View.GONE);
                }

                @Override
                public void onShow() {
                    fl_container.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Builds the confirm dialog from the dialog_sure layout with a centered position and its own
     * in and out animations.
     */
    private void buildClearDialog(){
        dialog = g_2.a(MyLikeActivity.this);
        dialog.b(R.layout.dialog_sure);
        dialog.b(false);
        dialog.a(false);
        dialog.a(getResources().getColor(R.color.color_black_30));
        dialog.d(Gravity.CENTER);
        dialog.a(100L);
        dialog.a(new i_2.m_2() {
            @Override
            public Animator outAnim(View view) {
                return f_2.b(view);
            }

            @Override
            public Animator inAnim(View view) {
                return f_2.a(view);
            }
        });
        // The handler given with tv_no does nothing beyond what the dialog itself does.
        dialog.b(R.id.tv_no, (layer, view) -> {
        });
        // The handler given with tv_yes deletes all likes, then sets the empty state by hand
        // rather than calling refreshList.
        dialog.b(R.id.tv_yes, (layer, view) -> {
            // 点击确认按钮清空收藏
            clearAll();
            rv_like.setVisibility(View.GONE);
            tv_like_none.setVisibility(View.VISIBLE);
            tv_like_clean.setVisibility(View.INVISIBLE);
        });
        dialog.c();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ad resources are released after the activity's own teardown.
        BFYAdMethod.onDestroy();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Returning from another screen, such as a detail page where likes can change, re-reads
        // Realm.
        refreshList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Acts only when DetailActivity still holds sharedDialog and its b() check passes, and
        // then only if free times remain or the is_pro preference is set.
        if (DetailActivity.sharedDialog != null && DetailActivity.sharedDialog.b()){
            if (app.getInstance().hasFreeTimes() || PreferenceUtil.getBoolean("is_pro",false)){
                DetailActivity.sharedDialog.a();
            }
        }
    }
}
