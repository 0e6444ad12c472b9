/*
 * Hosts three tabbed pages in a ViewPager linked to a TabLayout: all goods, draws coming soon, and
 * the personal center. initViews builds the fragments and their tab labels in matching order and
 * gives each tab an icon. The screen title follows the selected tab through tabTitles. A later
 * Intent carrying "POSITION" can switch the page.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.ui.fragment.AllGoodsFragment;
import com.sylevo.cp365.ui.fragment.DrawSoonFragment;
import com.sylevo.cp365.ui.fragment.PersonCenterFragment;
import com.valrovo.corelib.util.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class TreasureActivity extends BaseActivity {
    @BindView(R.id.tab_treasure)
    TabLayout mTabLayout;
    @BindView(R.id.vp_treasure)
    ViewPager mViewPager;
    List<Fragment> fragments;
    List<String> titles;
    TreasurePagerAdapter pagerAdapter;
    FragmentManager fragmentManager;

    /**
     * Screen titles indexed by tab position. They differ from the tab labels in titles, so tab 0
     * is labelled "全部商品" while the title reads "夺宝365".
     */
    String[] tabTitles = {"夺宝365", "即将开奖", "个人中心"};

    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        fragments = new ArrayList<>();
        fragments.add(AllGoodsFragment.newInstance());
        fragments.add(DrawSoonFragment.newInstance());
        fragments.add(PersonCenterFragment.newInstance());
        titles = new ArrayList<>();
        titles.add("全部商品");
        titles.add("即将开奖");
        titles.add("个人中心");
        pagerAdapter = new TreasurePagerAdapter(fragmentManager, fragments, titles);
        mViewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every page alive once created instead of rebuilding
        // it when it is swiped away.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
        // The icons are in fragment order, and the loop indexes this array by tab position, so the
        // tab count must not exceed its length.
        int[] tabIcons = {R.drawable.treasure_tab_allgoods, R.drawable.treasure_tab_drawsoon, R.drawable.treasure_tab_personcenter};
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            tab.setIcon(tabIcons[i]);
            DisplayUtil.setTabBottomMargin(0, tab);
        }
        // Replaces the title set in onCreate with the first tab's title, since page 0 is shown
        // first.
        setTitle(tabTitles[0]);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switches pages without the scroll animation and updates the title from
                // tabTitles.
                mViewPager.setCurrentItem(tab.getPosition(), false);
                setTitle(tabTitles[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treasure);
        setTitle("一元夺宝");
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent.getExtras()) {
            // The value is -1 when the key is absent. That value, or any index at or beyond the
            // tab count, leaves the page unchanged, while 2 shows the personal center.
            int position = intent.getExtras().getInt("POSITION", -1);
            if (position != -1 && position < mTabLayout.getTabCount()) {
                mViewPager.setCurrentItem(position);
            }
        }
    }

    static class TreasurePagerAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        List<String> titles;

        public TreasurePagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
