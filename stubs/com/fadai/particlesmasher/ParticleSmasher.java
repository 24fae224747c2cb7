// Stand-in for ParticleSmasher: hands out the smash animator (f.g.a.a) for a view and shows a
// smashed view again; draws no particles.
package com.fadai.particlesmasher;

import android.app.Activity;
import android.view.View;

public class ParticleSmasher {

    /**
     * This stub ignores the activity, unlike ParticleSmasher.
     */
    public ParticleSmasher(Activity activity) {
    }

    /** Smash animator for the view. */
    public f.g.a.a d(View view) {
        return new f.g.a.a(view);
    }

    /** Shows a smashed view again. */
    public void c(View view) {
        view.setVisibility(View.VISIBLE);
    }
}
