package app.search.adapter;

import androidx.fragment.app.Fragment;

import d.l.b.f0;
import d.l.b.y;

import java.util.List;

/**
 * fragment 适配器
 */
public class FragmentTabAdapter extends f0 {

    public List<Fragment> fragments;

    public FragmentTabAdapter(List<Fragment> fragments, y fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int c() {
        // The page count is the size of the fragment list given at construction.
        return fragments.size();
    }

}
