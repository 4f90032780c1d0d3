/*
 * Ranking screen with two RankFragment pages in a ViewPager, each given a different "channel"
 * string in its arguments. Taps on the two label rows and swipes both select a page, and
 * onPageSelected calls selectTab. selectTab greys both labels and hides both underlines, then
 * highlights the label and shows the underline of the chosen page. start opens the screen from any
 * activity with no extras.
 */
package com.solvetix.hl.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.youdu.ge.R;

import app.home.RankFragment;
import app.search.adapter.FragmentTabAdapter;
import app.novel.core.listener.PageTabListener;
import app.novel.core.ui.BackClickListener;
import app.search.listener.ReaderActivityBase;

import java.util.ArrayList;

public class RankAct extends ReaderActivityBase {
    public ViewPager viewPager;
    public RankFragment manFragment;
    public RankFragment womanFragment;

    public TextView manLabel;
    public TextView womanLabel;
    public View manLine;
    public View womanLine;

    public static void start(Activity activity) {
        Intent intent=new Intent(activity, RankAct.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_rank;
    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_rank);

        manLabel=(TextView) findViewById(R.id.tv_rank_man);
        womanLabel=(TextView) findViewById(R.id.tv_rank_w);
        manLine=findViewById(R.id.view_rank_linem);
        womanLine=findViewById(R.id.view_rank_linew);

        findViewById(R.id.iv_rank_back).setOnClickListener(new BackClickListener(this));
        // Indices 0 and 1 match the order in which the fragments are added to the list below.
        findViewById(R.id.ly_rank_man).setOnClickListener(new PageTabListener(viewPager, 0));
        findViewById(R.id.ly_rank_w).setOnClickListener(new PageTabListener(viewPager, 1));


        Bundle bundle = new Bundle();
        bundle.putString("channel", "男频");
        manFragment = new RankFragment();
        manFragment.setArguments(bundle);

        // A new Bundle is built so the two fragments do not share one arguments object, which
        // would give both the second channel.
        bundle = new Bundle();
        bundle.putString("channel", "女频");
        womanFragment = new RankFragment();
        womanFragment.setArguments(bundle);

        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(manFragment);
        fragmentList.add(womanFragment);

        // The pager already starts at page 0, so setCurrentItem(0) below does not change the page;
        // this call is what gives the tabs their first look.
        selectTab(0);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(fragmentTabAdapter);
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // channels.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
        viewPager.setCurrentItem(0);
    }


    /**
     * Uses the same reset-then-highlight scheme as the home tab bar; any index other than 0 or 1
     * leaves both labels grey and both underlines hidden.
     */
    public final void selectTab(int index) {
        manLabel.setTextColor(getResources().getColor(R.color.main_tab_un));
        womanLabel.setTextColor(getResources().getColor(R.color.main_tab_un));
        womanLine.setVisibility(View.GONE);
        manLine.setVisibility(View.GONE);

        if(index==0){
            manLabel.setTextColor(getResources().getColor(R.color.main_tab));
            manLine.setVisibility(View.VISIBLE);
        }else if(index==1){
            womanLine.setVisibility(View.VISIBLE);
            womanLabel.setTextColor(getResources().getColor(R.color.main_tab));
        }
    }
}
