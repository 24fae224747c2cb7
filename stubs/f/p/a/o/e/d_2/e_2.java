// Stand-in for QMUI's sticky-section adapter view holder: the holder of a section header or item
// row in the section list (f.p.a.o.e.a).
package f.p.a.o.e.d_2;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class e_2 extends RecyclerView.ViewHolder {

    public e_2(View itemView) {
        super(itemView);
    }
}
