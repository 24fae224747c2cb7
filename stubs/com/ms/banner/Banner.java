// Stand-in for com.ms.banner.Banner: a ViewPager of the pages its holder (f.n.a.g.a) makes from
// the data, reporting a tap on a page to its click listener (f.n.a.h.a).
package com.ms.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final List<View> pages = new ArrayList<>();
    private List<?> data = new ArrayList<>();
    private f.n.a.h.a clickListener;
    private int currentPage;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Listener told of a tap on a page. */
    public void a(f.n.a.h.a listener) {
        clickListener = listener;
    }

    /** The data, one page each, and the holder that makes the pages. */
    public <T> void a(List<T> data, f.n.a.g.a<T> holder) {
        this.data = data;
        pages.clear();
        for (int i = 0; i < data.size(); i++) {
            View page = holder.a(getContext(), i, data.get(i));
            int position = i;
            page.setOnClickListener(v -> {
                if (clickListener != null) clickListener.a(this.data, position);
            });
            pages.add(page);
        }
    }

    /** How many pages on each side of the current one stay built. */
    public void b(int limit) {
        pager.setOffscreenPageLimit(Math.max(1, limit));
    }

    /** The page shown first. */
    public void a(int page) {
        currentPage = page;
    }

    /** Shows the pages. */
    public void g() {
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        if (currentPage < pages.size()) pager.setCurrentItem(currentPage, false);
    }
}
