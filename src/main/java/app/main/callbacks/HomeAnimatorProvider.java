/*
 * Supplies the i_2.m_2 animator hook for a MainActivity: for a given view, entry uses the animator
 * from f_2.a and exit uses the one from f_2.b.
 */
package app.main.callbacks;

import android.animation.Animator;
import android.view.View;

import com.raldator.idiomsallusion.activity.main.MainActivity;

import m.a.a.f_2;
import m.a.a.i_2;

/*
 * 描述：自定义动画
 */
public class HomeAnimatorProvider implements i_2.m_2 {
    public final MainActivity activity;

    public HomeAnimatorProvider(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Animator inAnim(View target) {
        return f_2.a(target);
    }

    @Override
    public Animator outAnim(View target) {
        return f_2.b(target);
    }
}
