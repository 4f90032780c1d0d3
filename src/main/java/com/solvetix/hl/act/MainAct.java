/*
 * Home screen that holds three fragments in a ViewPager: the record fragment, the tabbed home
 * fragment and the me fragment. initView first writes the isfirst preference as false and obtains
 * the ReaderHolder instance, then builds the fragments, the pager adapter and a page listener. The
 * tab bar follows the pager: each page change calls updateTabs, which resets all three icons and
 * labels to the unselected look and then highlights the selected one. Each tab view gets a
 * PageTabListener with its own pager index, 0, 1 or 2.
 */
package com.solvetix.hl.act;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.youdu.ge.R;

import app.search.adapter.FragmentTabAdapter;
import app.novel.core.listener.PageTabListener;
import app.search.listener.ReaderActivityBase;
import app.home.HomeTabsFragment;
import app.home.MeFragment;
import app.home.RecordFragment;
import app.reader.ReaderHolder;
import app.reader.PrefsManager;

import java.util.ArrayList;

public class MainAct extends ReaderActivityBase {
    public ViewPager viewPager;
    public RecordFragment currentFragment;
    public HomeTabsFragment listFragment;
    public MeFragment mineFragment;

    public LinearLayout currentTab;
    public LinearLayout listTab;
    public LinearLayout mineTab;
    public ImageView currentIcon;
    public ImageView listIcon;
    public ImageView mineIcon;
    public TextView currentLabel;
    public TextView listLabel;
    public TextView mineLabel;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void initView() {
        // Writes isfirst as false through the manager's shared editor each time this screen is
        // built.
        PrefsManager prefsManager=PrefsManager.getInstance();
        prefsManager.editor.putBoolean("isfirst",false);
        prefsManager.editor.commit();
        prefsManager.editor.apply();

        // Called only to obtain the ReaderHolder instance before any tab fragment is created; the
        // result is not kept.
        ReaderHolder.getInstance();

        viewPager = (ViewPager) findViewById(R.id.ScrollViewPager);

        currentTab=(LinearLayout) findViewById(R.id.ly_main_current);
        listTab=(LinearLayout) findViewById(R.id.ly_main_list);
        mineTab=(LinearLayout) findViewById(R.id.ly_main_mine);

        currentIcon=(ImageView) findViewById(R.id.iv_main_current);
        listIcon=(ImageView) findViewById(R.id.iv_main_list);
        mineIcon=(ImageView) findViewById(R.id.iv_main_mine);

        currentLabel=(TextView) findViewById(R.id.tv_main_current);
        listLabel=(TextView) findViewById(R.id.tv_main_list);
        mineLabel=(TextView) findViewById(R.id.tv_main_mine);

        currentFragment = new RecordFragment();
        listFragment = new HomeTabsFragment();
        mineFragment = new MeFragment();

        // 将Fragment加入集合中
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // The order in this list fixes the page indices used everywhere else: record 0, home tabs
        // 1, me 2.
        fragmentList.add(currentFragment);
        fragmentList.add(listFragment);
        fragmentList.add(mineFragment);

        // 创建ViewPager适配器
        updateTabs(0);
        FragmentTabAdapter fragmentTabAdapter = new FragmentTabAdapter(fragmentList, getSupportFragmentManager());
        viewPager.setAdapter(fragmentTabAdapter);
        // 设置ViewPager最大缓存的页面个数
        viewPager.setOffscreenPageLimit(fragmentList.size());
        // 给ViewPager添加页面动态监听器
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The app opens on the middle tab (HomeTabsFragment), not on the record tab.
        viewPager.setCurrentItem(1);

        // The indices match the order of fragmentList above.
        currentTab.setOnClickListener(new PageTabListener(viewPager, 0));
        listTab.setOnClickListener(new PageTabListener(viewPager, 1));
        mineTab.setOnClickListener(new PageTabListener(viewPager, 2));
    }

    @Override
    public int getLayoutId() {
        return R.layout.act_main;
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }


    /**
     * 自定义设置选中效果的监听
     * @param position 将要跳转的fragment的index
     */
    public final void updateTabs(int position) {
        // Resetting all three first means at most one tab ends up highlighted; a position outside
        // 0 to 2 leaves all of them unselected.
        currentIcon.setImageResource(R.mipmap.ic_main_current_un);
        listIcon.setImageResource(R.mipmap.ic_main_list_un);
        mineIcon.setImageResource(R.mipmap.ic_main_mine_un);
        currentLabel.setTextColor(getResources().getColor(R.color.main_tab_un));
        listLabel.setTextColor(getResources().getColor(R.color.main_tab_un));
        mineLabel.setTextColor(getResources().getColor(R.color.main_tab_un));

        if(position==0){
            currentIcon.setImageResource(R.mipmap.ic_main_current);
            currentLabel.setTextColor(getResources().getColor(R.color.main_tab));
        }else if(position==1){
            listIcon.setImageResource(R.mipmap.ic_main_list);
            listLabel.setTextColor(getResources().getColor(R.color.main_tab));
        }else if(position==2){
            mineIcon.setImageResource(R.mipmap.ic_main_mine);
            mineLabel.setTextColor(getResources().getColor(R.color.main_tab));
        }

    }


}
