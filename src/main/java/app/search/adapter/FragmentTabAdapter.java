/*
 * Serves a fixed list of fragments to a pager; the page count and page content come straight from
 * that list.
 */
package app.search.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * fragment 适配器
 */
public class FragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Used as given, not copied: getCount and getItem read it directly.
     */
    public List<Fragment> fragments;

    public FragmentTabAdapter(List<Fragment> fragments, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

}
