// Stand-in for QMUI's QMUIStickySectionLayout: a layout holding the RecyclerView that shows a
// section adapter (f.p.a.o.e.a), headers and children as rows in a vertical list.
package com.qmuiteam.qmui.widget.section;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import f.p.a.o.e.a;

public class QMUIStickySectionLayout extends FrameLayout {

    private final RecyclerView recyclerView;

    public QMUIStickySectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public void setAdapter(a<?, ?> adapter) {
        recyclerView.setAdapter(adapter);
    }
}
