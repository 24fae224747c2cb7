// Stand-in for the view-smashing library's (ParticleSmasher's) smash animator: draws no particles;
// starting it hides the view, as a finished smash leaves it.
package f.g.a;

import android.view.View;

public class a {

    private final View view;

    public a(View view) {
        this.view = view;
    }

    /** Particle style. */
    public void a(int style) {
    }

    /** Horizontal spread. */
    public void a(float multiple) {
    }

    /** Vertical spread. */
    public void b(float multiple) {
    }

    /** Starts the smash. */
    public void d() {
        view.setVisibility(View.INVISIBLE);
    }
}
