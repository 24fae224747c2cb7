// Stand-in for the dialog layer library's (AnyLayer's) callback interfaces, written for this app's
// callers: m_2 gives the content's in/out animators, n_2 binds data into the content once it is
// inflated, o hears a click on a view of the content.
package m.a.a;

import android.animation.Animator;
import android.view.View;

public interface i_2 {

    /** Animators for the content view as the layer shows (inAnim) and dismisses (outAnim). */
    interface m_2 {
        Animator inAnim(View target);

        Animator outAnim(View target);
    }

    /** Data binder, called with the layer each time it shows, after its content is inflated. */
    interface n_2 {
        void a(g_2 layer);
    }

    /** Click listener for a view of the content. */
    interface o {
        void a(g_2 layer, View view);
    }
}
