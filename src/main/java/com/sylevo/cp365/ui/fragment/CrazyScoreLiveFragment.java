/*
 * Shows six score pages in a tabbed ViewPager, built on the first onLazyLoad call that finds the
 * view ready and the fragment visible. Choosing a tab moves the pager and rebuilds the options
 * menu. Menu creation, menu item selection and onUserInvisible are passed on to the page currently
 * shown. The page list outlives view recreation while the binding is replaced, so a new view gets
 * a new adapter over the same pages. A GoFootballEvent jumps to page 1.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentScoreLiveTabBinding;
import com.sylevo.cp365.event.GoFootballEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 比分频道首页
 */

public class CrazyScoreLiveFragment extends LazyLoadFragment {

    /**
     * Replaced on every onCreateView; onLazyLoad treats a pager without an adapter as a new view
     * that still needs setting up.
     */
    FragmentScoreLiveTabBinding binding;
    /**
     * Set in onViewCreated and not cleared anywhere in this class, so it gates only the first load
     * before a view exists.
     */
    boolean viewReady;
    ScoreLiveAttentionFragment attentionFragment;

    ScoreLiveFragment scoreFragment300;
    ScoreLiveFragment scoreFragment201;
    ScoreLiveFragment scoreFragment400;

    ScoreLiveFootballFragment footballFragment;
    ScoreLiveBasketBallFragment basketballFragment;
    /**
     * Built once in onLazyLoad in title order: index 1 is the ScoreLiveFootballFragment page that
     * goFootball and the logged-out first load select.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();
    /**
     * Lets the logged-out jump to page 1 happen once; it is cleared only when that jump is made.
     */
    boolean firstLoad = true;


    public static CrazyScoreLiveFragment newInstance() {

        Bundle args = new Bundle();
        CrazyScoreLiveFragment fragment = new CrazyScoreLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_scorelive_tab, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        viewReady = true;


        // Moves the pager without animation and invalidates the options menu so
        // onCreateOptionsMenu runs again for the newly shown page.
        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                binding.viewPager.setCurrentItem(tab.getPosition(), false);

                getActivity().invalidateOptionsMenu();


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    /**
     * The first visible call builds the six pages once; a recreated view gets the pager set up
     * again with the same pages. Later calls only forward onLazyLoad to the current page.
     */
    @Override
    protected void onLazyLoad() {
        if (viewReady && visibleToUser) {


            // A missing adapter means a new binding, so the existing pages are reused in a new
            // adapter rather than created again.
            if (fragments.size() == 0 || binding.viewPager.getAdapter() == null) {

                if (fragments.size() == 0) {
                    attentionFragment = ScoreLiveAttentionFragment.newInstance();
                    footballFragment = ScoreLiveFootballFragment.newInstance();
                    scoreFragment300 = ScoreLiveFragment.newInstance("300");
                    scoreFragment201 = ScoreLiveFragment.newInstance("201");
                    scoreFragment400 = ScoreLiveFragment.newInstance("400");
                    basketballFragment = ScoreLiveBasketBallFragment.newInstance();


                    Collections.addAll(fragments, attentionFragment, footballFragment, basketballFragment, scoreFragment300, scoreFragment201, scoreFragment400);
                }

                binding.viewPager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));

                binding.tabLayout.setupWithViewPager(binding.viewPager);

                // With six pages, a limit of 5 keeps all five others alive beside the current one,
                // so none are destroyed while swiping.
                binding.viewPager.setOffscreenPageLimit(5);

                // 第一个tab宽度比例为3，其余为2




                LinearLayout tabStrip = (LinearLayout) binding.tabLayout.getChildAt(0);
                // Example: with six tabs the weights sum to 3 + 5 × 2 = 13, so the first tab gets
                // 3/13 of the strip's width and each other tab gets 2/13.
                for (int i = 0; i < tabStrip.getChildCount(); i++) {
                    View tabView = tabStrip.getChildAt(i);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    layoutParams.weight = i == 0 ? 3 : 2;
                }
                tabStrip.requestLayout();



                // 未登录时，首次进入默认跳转到足球列表
                if (!isLogin() && firstLoad) {
                    // If the user is logged in at the first build, the flag stays true, so a later
                    // rebuild while logged out still makes this jump.
                    firstLoad = false;
                    binding.viewPager.setCurrentItem(1, false);
                }

            } else {
                // Once pages and adapter exist, a repeat call only triggers onLazyLoad on the page
                // currently shown.
                fragments.get(binding.viewPager.getCurrentItem()).onLazyLoad();
            }


        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment is already visible when its activity finishes being
        // created.
        onLazyLoad();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Before the pages are built there is no current page to add menu items.
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onCreateOptionsMenu(menu, inflater);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onOptionsItemSelected(item);
        }
        // Returns true whatever the current page returned.
        return true;
    }

    /**
     * Each tab title is taken by position from a fixed six-entry array whose order matches the
     * page list.
     */
    static class ScoreLivePagerAdapter extends FragmentPagerAdapter {

        String[] titleArray = new String[]{"关注", "足球", "篮球", "足彩", "竞彩", "北单"};

        List<LazyLoadFragment> fragments;


        public ScoreLivePagerAdapter(FragmentManager fm,
                                     List<LazyLoadFragment> fragments) {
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

        @Override
        public CharSequence getPageTitle(int position) {

            return titleArray[position];
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();

        // Before the pages are built there is no page to notify.
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onUserInvisible();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goFootball(GoFootballEvent event) {

        // Jumps straight to the football page at index 1 without animation.
        binding.viewPager.setCurrentItem(1, false);
    }
}
