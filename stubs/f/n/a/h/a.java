// Stand-in for the banner library's (com.ms.banner's) page click listener.
package f.n.a.h;

import java.util.List;

public interface a {
    /** A tap on the page at position, with the banner's data. */
    void a(List<?> data, int position);
}
