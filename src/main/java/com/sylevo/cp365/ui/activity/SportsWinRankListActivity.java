/*
 * Shows a two-tab ranking screen: a step-count list and a cash list. Each list is a
 * SportswinRankFragment inside a ViewPager, and the pager is linked to a TabLayout. Callers build
 * the launch Intent with newIntent, whose boolean decides which tab is shown first.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivitySportswinrankBinder;
import com.sylevo.cp365.ui.fragment.SportswinRankFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 体育之窗今日排行榜
 *
 */
public class SportsWinRankListActivity extends BaseActivity {


    ActivitySportswinrankBinder binding;

    SportswinRankFragment stepRankFragment, moneyRankFragment;


    boolean isMoneyRank;

    /**
     * Stores the flag under "ISMONEYRANK", the key onCreate reads back; true opens the screen on
     * the cash tab.
     */
    public static Intent newIntent(Context context, boolean isMoneyRank) {
        Intent intent = new Intent(context, SportsWinRankListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("ISMONEYRANK", isMoneyRank);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isMoneyRank = getIntent().getExtras().getBoolean("ISMONEYRANK", false);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sportswinrank);
        setTitle("排行榜");
        // Both pages pass true as the second argument and differ only in the first: false for
        // steps, true for cash. This matches the page order the adapter expects.
        stepRankFragment = SportswinRankFragment.newInstance(false, true);
        moneyRankFragment = SportswinRankFragment.newInstance(true, true);
        binding.viewPager.setAdapter(new RankListPagerAdapter(getSupportFragmentManager(), stepRankFragment, moneyRankFragment));
        // Once the TabLayout is linked to the pager, the tab labels come from the adapter's
        // getPageTitle.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Page 0 is the step ranking and page 1 the cash ranking, so a launch with isMoneyRank
        // true jumps to the cash list; otherwise the pager stays on page 0.
        if (isMoneyRank) {
            binding.viewPager.setCurrentItem(1);
        }
    }


    private static class RankListPagerAdapter extends FragmentPagerAdapter {

        /**
         * The indexes match the order the constructor adds the fragments: 0 for step ranking, 1
         * for cash ranking.
         */
        String[] titles = {"今日步数排行", "现金排行榜"};
        List<SportswinRankFragment> fragments = new ArrayList<>();

        public RankListPagerAdapter(FragmentManager fm, SportswinRankFragment stepRankFragment, SportswinRankFragment moneyRankFragment) {
            super(fm);
            fragments.add(stepRankFragment);
            fragments.add(moneyRankFragment);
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
            return titles[position];
        }
    }


}
