// Stand-in for QMUI's sticky section: one section of the section list (f.p.a.o.e.a), a header
// with its children, folded (children hidden) or not.
package f.p.a.o.e;

import java.util.ArrayList;
import java.util.List;

public class b<H extends b.a<H>, T extends b.a<T>> {

    /** What a header or child of a section implements. */
    public interface a<T> {
        /** A copy of this item. */
        T a();

        /** Whether the other stands for the same item. */
        boolean a(T other);

        /** Whether the other shows the same content. */
        boolean b(T other);
    }

    private final H header;
    private final List<T> items;
    private boolean fold;

    public b(H header, List<T> items, boolean fold) {
        this.header = header;
        this.items = new ArrayList<>(items);
        this.fold = fold;
    }

    /** The header. */
    public H b() {
        return header;
    }

    /** The child at the index. */
    public T a(int index) {
        return items.get(index);
    }

    /** The number of children. */
    public int c() {
        return items.size();
    }

    /** Whether the section is folded. */
    public boolean h() {
        return fold;
    }

    public void a(boolean fold) {
        this.fold = fold;
    }
}
