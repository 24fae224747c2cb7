/*
 * Base fragment that gets its layout from an abstract id and opens a Realm instance before
 * subclass setup runs. It also offers a shared click debounce and a way to wire clicks to several
 * views by id.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

import com.raldator.zh.bafenyilib.base.BFYBaseFragment;

import io.realm.Realm;

public abstract class BaseClickFragment extends BFYBaseFragment {

    public Realm manager;
    public static long lastClickTime;   // 全局变量来存储上次点击的时间

    /**
     * Static and synchronized, so all instances share one 500 ms window, and only accepted clicks
     * update the stamp. For example, after a click accepted at 1000 ms, a call at 1300 returns
     * true and one at 1600 returns false.
     */
    public static synchronized boolean isDoubleClick() {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - lastClickTime < 500) {
            return true;
        }
        lastClickTime = currentTimeMillis;
        return false;
    }

    public interface ClickListener {
        void onClick(View v);
    }

    /**
     * 设置点击监听器的方法
     *
     * @param viewIds       需要设置点击事件的控件id
     * @param clickListener 点击事件监听器
     */
    public void setOnClickListeners(@IdRes int[] viewIds, ClickListener clickListener) {
        for (int viewId : viewIds) {
            // Ids are looked up in the activity's hierarchy, not in this fragment's view. An id
            // not found there gives null, and the call throws NullPointerException.
            requireActivity().findViewById(viewId).setOnClickListener(v -> clickListener.onClick(v));
        }
    }

    @LayoutRes
    public abstract int getLayoutResId();

    @Override
    public int getBaseLayoutId() {
        return getLayoutResId();
    }

    public abstract void initView(Bundle savedInstanceState);
    
    @Override
    public void initBaseView(Bundle savedInstanceState) {
        // manager is opened before initView, so subclasses can already use it there.
        manager = Realm.getDefaultInstance();
        initView(savedInstanceState);
    }
}
