// Stand-in for QMUI's sticky-section adapter: a RecyclerView adapter over sections (f.p.a.o.e.b),
// each shown as its header row followed, unless folded, by one row per child.
package f.p.a.o.e;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f.p.a.o.e.d_2.e_2;

import java.util.ArrayList;
import java.util.List;

public abstract class a<H extends b.a<H>, T extends b.a<T>> extends RecyclerView.Adapter<e_2> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final List<b<H, T>> sections = new ArrayList<>();
    /** Per adapter position: {section index, child index or -1 for the header}. */
    private final List<int[]> rows = new ArrayList<>();
    private RecyclerView recyclerView;

    /** Holder of a section header. */
    @NonNull
    public abstract e_2 a(@NonNull ViewGroup parent);

    /** Holder of a section child. */
    @NonNull
    public abstract e_2 b(@NonNull ViewGroup parent);

    /** Binds the header of the section at this adapter position. */
    public abstract void a(e_2 holder, int position, b<H, T> section);

    /** Binds the child of the section at this adapter position. */
    public abstract void b(e_2 holder, int position, b<H, T> section, int childPosition);

    /** Sets the sections; notify redraws the list. */
    public void a(List<b<H, T>> data, boolean notify) {
        sections.clear();
        sections.addAll(data);
        buildRows();
        if (notify) notifyDataSetChanged();
    }

    /** Rebuilds the rows from the sections' fold states and redraws the list. */
    public void a() {
        buildRows();
        notifyDataSetChanged();
    }

    /** Index of the section the row at this adapter position belongs to, or -1. */
    public int d(int position) {
        return position < 0 || position >= rows.size() ? -1 : rows.get(position)[0];
    }

    /** Scrolls to the section's header, to the top of the list when toTop. */
    public void b(b<H, T> section, boolean toTop) {
        int index = sections.indexOf(section);
        if (recyclerView == null || index < 0) return;
        for (int position = 0; position < rows.size(); position++) {
            if (rows.get(position)[0] == index) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (toTop && manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, 0);
                } else {
                    recyclerView.scrollToPosition(position);
                }
                return;
            }
        }
    }

    private void buildRows() {
        rows.clear();
        for (int i = 0; i < sections.size(); i++) {
            rows.add(new int[]{i, -1});
            b<H, T> section = sections.get(i);
            if (section.h()) continue;
            for (int j = 0; j < section.c(); j++) rows.add(new int[]{i, j});
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position)[1] < 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public e_2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_HEADER ? a(parent) : b(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull e_2 holder, int position) {
        int[] row = rows.get(position);
        if (row[1] < 0) {
            a(holder, position, sections.get(row[0]));
        } else {
            b(holder, position, sections.get(row[0]), row[1]);
        }
    }
}
