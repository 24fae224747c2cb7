// Stand-in for the banner library's (com.ms.banner's) page holder: makes the view of one page.
package f.n.a.g;

import android.content.Context;
import android.view.View;

public interface a<T> {
    View a(Context context, int position, T data);
}
