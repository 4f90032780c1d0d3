/*
 * Builds a two-page screen: a ViewPager holds a MaleFragment page and a HomeFragment page, with
 * two tab labels and two underline views that MainTabPageListener recolors when the page changes.
 * The listeners on the two tab rows and the search row each receive this fragment, so they reach
 * the pager and views through its public fields, which are only set once onCreateView has run.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.search.adapter.FragmentTabAdapter;

import com.lib.sheriff.mvp.netComponet.NetFragment;
import com.youdu.ge.R;

import java.util.ArrayList;

public class HomeTabsFragment extends NetFragment {
    public View rootView;
    public ViewPager viewPager;
    public TextView manTab;
    public TextView womanTab;
    public View manLine;
    public View womanLine;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated with no parent and attachToRoot false; the fragment framework
        // attaches the returned view itself.
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.frg_main, null, false);
        ArrayList<Fragment> list = new ArrayList<>();
        list.add(new MaleFragment());
        list.add(new HomeFragment());
        viewPager = rootView.findViewById(R.id.vp_frgmain);
        manTab = rootView.findViewById(R.id.tv_frgmain_man);
        womanTab = rootView.findViewById(R.id.tv_frgmain_w);
        manLine = rootView.findViewById(R.id.view_frgman_linem);
        womanLine = rootView.findViewById(R.id.view_frgman_linew);
        // The child fragment manager ties the page fragments' lifecycle to this fragment rather
        // than to the activity.
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(list, getChildFragmentManager());
        viewPager.setAdapter(fragmentTabAdapter);
        // The limit equals the page count, two, so neither page is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(list.size());
        viewPager.addOnPageChangeListener(new MainTabPageListener(this));
        rootView.findViewById(R.id.ly_frgmain_man).setOnClickListener(new FirstTabClickListener(this));
        rootView.findViewById(R.id.ly_frgmain_w).setOnClickListener(new SecondTabClickListener(this));
        rootView.findViewById(R.id.ly_frgmain_search).setOnClickListener(new SearchClickListener(this));
        return rootView;
    }
}
