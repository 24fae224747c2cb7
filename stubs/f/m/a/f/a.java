// Stand-in for the touch-effects library (TouchEffects): its setup before an activity's views
// are made; no effect is added.
package f.m.a.f;

import android.app.Activity;

public class a {

    public static void a(Activity activity) {
    }
}
