/*
 * Serves fragments to a pager from a list the caller supplies, with page i mapped to list index i.
 */
package app.idiom.tools;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * Kept as passed in; getItem and getCount read it on every call, so its order and size define
     * the pages.
     */
    public List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {
        return this.fragments.get(i);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        // Only delegates to the superclass and adds no behaviour.
        super.setPrimaryItem(viewGroup, i, obj);
    }
}
