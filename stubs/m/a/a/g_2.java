// Stand-in for the dialog layer library's (AnyLayer's) dialog: an overlay laid over the activity's
// content (a FrameLayout added to android.R.id.content) holding the content layout at a gravity,
// over a background colour, with in/out animators, a data binder and click listeners.
package m.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class g_2 {

    private final Activity activity;
    private int layoutId;
    private int backgroundColor = Color.TRANSPARENT;
    private int gravity = Gravity.CENTER;
    private boolean cancelable = true;
    private boolean cancelOnTouchOutside = true;
    private long duration = -1;
    private i_2.m_2 animatorProvider;
    private i_2.n_2 binder;
    /** Per view id: its listener (may be null) and whether the click dismisses first. */
    private final SparseArray<i_2.o> clickListeners = new SparseArray<>();
    private final SparseArray<Boolean> dismissOnClick = new SparseArray<>();

    private FrameLayout overlay;
    private View content;
    private Animator running;
    private boolean showing;

    private g_2(Activity activity) {
        this.activity = activity;
    }

    /** A layer over the activity the context belongs to. */
    public static g_2 a(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return new g_2((Activity) context);
    }

    /** Content layout. */
    public void b(int layoutId) {
        this.layoutId = layoutId;
    }

    /** Whether the back key dismisses the layer. */
    public void b(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Whether a tap outside the content dismisses the layer. */
    public void a(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    /** Background colour behind the content. */
    public void a(int color) {
        backgroundColor = color;
        if (overlay != null) overlay.setBackgroundColor(color);
    }

    /** Background dimmed black by the given amount (0 to 1). */
    public void a(float dimAmount) {
        a(Color.argb(Math.round(dimAmount * 255), 0, 0, 0));
    }

    /** Gravity of the content in the layer. */
    public void d(int gravity) {
        this.gravity = gravity;
    }

    /** Duration of the in and out animations, in milliseconds. */
    public void a(long duration) {
        this.duration = duration;
    }

    public void a(i_2.m_2 animatorProvider) {
        this.animatorProvider = animatorProvider;
    }

    public void a(i_2.n_2 binder) {
        this.binder = binder;
    }

    /** Click listener on a content view; the layer stays. */
    public void a(int viewId, i_2.o listener) {
        addClick(viewId, listener, false);
    }

    /** Click listener on a content view; the click dismisses the layer first. */
    public void b(int viewId, i_2.o listener) {
        addClick(viewId, listener, true);
    }

    /** Views whose click dismisses the layer. */
    public void a(int viewId, int... viewIds) {
        addClick(viewId, null, true);
        for (int id : viewIds) addClick(id, null, true);
    }

    private void addClick(int viewId, i_2.o listener, boolean dismiss) {
        clickListeners.put(viewId, listener);
        dismissOnClick.put(viewId, dismiss);
        if (content != null) bindClick(viewId);
    }

    private void bindClick(int viewId) {
        View view = content.findViewById(viewId);
        if (view == null) return;
        view.setOnClickListener(v -> {
            if (dismissOnClick.get(viewId)) a();
            i_2.o listener = clickListeners.get(viewId);
            if (listener != null) listener.a(this, v);
        });
    }

    /** A view of the content. */
    public View c(int viewId) {
        ensureViews();
        return content.findViewById(viewId);
    }

    /** Whether the layer is showing. */
    public boolean b() {
        return showing;
    }

    /** Shows the layer. */
    public void c() {
        if (showing) return;
        ensureViews();
        showing = true;
        if (running != null) running.cancel();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) content.getLayoutParams();
        params.gravity = gravity;
        content.setLayoutParams(params);
        if (overlay.getParent() == null) {
            ViewGroup parent = activity.findViewById(android.R.id.content);
            parent.addView(overlay, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        overlay.requestFocus();
        if (binder != null) binder.a(this);
        if (animatorProvider != null) {
            running = animatorProvider.inAnim(content);
            if (duration >= 0) running.setDuration(duration);
            running.start();
        }
    }

    /** Dismisses the layer, through its out animator when it has one. */
    public void a() {
        if (!showing) return;
        showing = false;
        if (running != null) running.cancel();
        if (animatorProvider == null) {
            detach();
            return;
        }
        running = animatorProvider.outAnim(content);
        if (duration >= 0) running.setDuration(duration);
        running.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!showing) detach();
            }
        });
        running.start();
    }

    private void detach() {
        if (overlay.getParent() != null) ((ViewGroup) overlay.getParent()).removeView(overlay);
    }

    private void ensureViews() {
        if (overlay != null) return;
        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(backgroundColor);
        overlay.setFocusableInTouchMode(true);
        overlay.setOnClickListener(v -> {
            if (cancelOnTouchOutside) a();
        });
        overlay.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (cancelable && event.getAction() == KeyEvent.ACTION_UP) a();
            return true;
        });
        content = LayoutInflater.from(activity).inflate(layoutId, overlay, false);
        // Taps on the content are not taps outside it.
        content.setClickable(true);
        overlay.addView(content);
        for (int i = 0; i < clickListeners.size(); i++) bindClick(clickListeners.keyAt(i));
    }
}
