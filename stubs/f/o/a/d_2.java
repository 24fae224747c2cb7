// Stand-in for the particle-burst library's (Leonids') particle system: takes the settings and
// the burst call and draws nothing.
package f.o.a;

import android.app.Activity;
import android.view.View;
import android.view.animation.Interpolator;

public class d_2 {

    public d_2(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
    }

    /** Speed range. */
    public void c(float min, float max) {
    }

    /** Scale range. */
    public void b(float min, float max) {
    }

    /** Acceleration and its angle. */
    public void a(float acceleration, int angle) {
    }

    /** Rotation speed range. */
    public void a(float min, float max) {
    }

    /** Fade-out time and interpolator. */
    public void a(long millis, Interpolator interpolator) {
    }

    /** One burst of particles from the view. */
    public void b(View emitter, int count) {
    }
}
