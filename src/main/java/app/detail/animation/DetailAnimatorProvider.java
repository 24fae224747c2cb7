/*
 * Supplies the i_2.m_2 animator hook for a DetailActivity: for a given view, entry uses the
 * animator from f_2.a and exit uses the one from f_2.b.
 */
package app.detail.animation;

import android.animation.Animator;
import android.view.View;

import com.raldator.idiomsallusion.activity.detail.DetailActivity;

import m.a.a.f_2;
import m.a.a.i_2;

/*
 * 描述：自定义动画
 */
public class DetailAnimatorProvider implements i_2.m_2 {
    public final DetailActivity activity;

    public DetailAnimatorProvider(DetailActivity activity) {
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
