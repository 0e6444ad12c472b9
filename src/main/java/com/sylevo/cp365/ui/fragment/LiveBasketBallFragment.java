package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveFootballMatchBinding;
import com.sylevo.cp365.event.BasketFollowEvent;
import com.sylevo.cp365.ui.activity.BasketBallFullTimeActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LiveBasketBallFragment extends LazyLoadFragment {
    FragmentLiveFootballMatchBinding binding;
    List<LazyLoadFragment> fragments = new ArrayList<>();
    int currentTab;
    LiveBasketballAllFragment allFragment;
    EmptyFragment finishedFragment;
    EmptyFragment scheduleFragment;
    LiveBasketBallAttentionFragment attentionFragment;
    boolean viewCreated;
    private String[] tabTitles = {"全部", "完场", "赛程", "关注"};
    private float indicatorOffset;
    private int unreadCount;

    public static LiveBasketBallFragment newInstance() {
        Bundle args = new Bundle();
        LiveBasketBallFragment fragment = new LiveBasketBallFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the four child pages once, on the first call where the view exists and this page is
     * visible. Later calls forward to the current child, which applies its own guards.
     */
    @Override
    protected void onLazyLoad() {
        if (viewCreated && visibleToUser) {
            if (fragments.size() == 0) {
                allFragment = LiveBasketballAllFragment.newInstance(1);
                finishedFragment = EmptyFragment.newInstance();
                scheduleFragment = EmptyFragment.newInstance();
                attentionFragment = LiveBasketBallAttentionFragment.newInstance();
                Collections.addAll(fragments, allFragment, finishedFragment, scheduleFragment, attentionFragment);
                binding.viewPager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));
                binding.tabLayout.setupWithViewPager(binding.viewPager);
                // 5 is more than the page count minus one, so all four children stay alive while
                // switching tabs.
                binding.viewPager.setOffscreenPageLimit(5);
                // Custom text views replace the default tab titles; the current tab is red and
                // bold, the rest grey.
                for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
                    TextView tabView = new TextView(getActivity());
                    tabView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    if (i == binding.viewPager.getCurrentItem()) {
                        tabView.setTextSize(16);
                        tabView.setTextColor(getResources().getColor(R.color.color_D31726));
                        tabView.getPaint().setFakeBoldText(true);
                    } else {
                        tabView.setTextSize(16);
                        tabView.setTextColor(getResources().getColor(R.color.color_333333));
                        tabView.getPaint().setFakeBoldText(false);
                    }
                    tabView.setText(tabTitles[i]);
                    binding.tabLayout.getTabAt(i).setCustomView(tabView);
                }
                binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        if (tab.getCustomView() instanceof TextView) {
                            TextView tabSelect = (TextView) tab.getCustomView();
                            tabSelect.setTextSize(16);
                            tabSelect.setTextColor(getResources().getColor(R.color.color_D31726));
                            tabSelect.getPaint().setFakeBoldText(true);
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        if (tab.getCustomView() instanceof TextView) {
                            TextView tabSelect = (TextView) tab.getCustomView();
                            tabSelect.setTextSize(16);
                            tabSelect.setTextColor(getResources().getColor(R.color.color_333333));
                            tabSelect.getPaint().setFakeBoldText(false);
                        }
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });
                // Posted so the widths are measured. Integer math centres the indicator under tab
                // 0: width 800, left 0, indicator 40 gives 800 / 8 - 20 = 80.
                binding.tabLayout.post(() -> {
                    indicatorOffset = (binding.tabLayout.getWidth() / (2 * fragments.size()) - (binding.indicator.getWidth() / 2) + binding.tabLayout.getLeft());
                    binding.indicator.setX(indicatorOffset);
                });
                binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Each tab spans the tabLayout width / 4, in integer math. Width 800 gives
                        // 200 per tab; position 1 scrolled halfway gives 200 + 0.5 * 200 = 300,
                        // plus indicatorOffset.
                        float x = position * (binding.tabLayout.getWidth() / fragments.size()) + positionOffsetPixels * 1.0f / binding.viewPager.getWidth() * (binding.tabLayout.getWidth() / fragments.size());
                        binding.indicator.setX(x + indicatorOffset);
                    }

                    @Override
                    public void onPageSelected(int position) {

                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            } else {
                fragments.get(binding.viewPager.getCurrentItem()).onLazyLoad();
            }

        }
    }

    /**
     * 1-based tab number as a string; currentTab 0 gives "1".
     */
    public String getCurrentTabNumber() {
        return String.valueOf(currentTab + 1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Delegates to the visible child only once pages exist.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onCreateOptionsMenu(menu, inflater);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewCreated = true;
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_football_match, container, false);
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(BasketFollowEvent event) {
        // Total 0 or more replaces the count; a negative total means add delta. The attention
        // fragment posts (0, count) on refresh and (-1, -1) after a cancel.
        if (event.getTotal() >= 0) {
            unreadCount = event.getTotal();
        } else {
            unreadCount += event.getDelta();
        }
        // Index 3 is the attention tab; the badge stays hidden while it is shown.
        if (unreadCount > 0 && binding.viewPager.getCurrentItem() != 3) {

            binding.tvUnreadCount.setVisibility(View.VISIBLE);
            binding.tvUnreadCount.setText(String.valueOf(unreadCount));
        } else {
            binding.tvUnreadCount.setVisibility(View.GONE);
        }
    }

    /**
     * Always returns true, so the item counts as handled even when no child page exists.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (fragments.size() > binding.viewPager.getCurrentItem()) {
            Fragment menuItemFragment = fragments.get(binding.viewPager.getCurrentItem());
            if (menuItemFragment != null) {
                menuItemFragment.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        binding.tvUnreadCount.setVisibility(unreadCount > 0 ? View.VISIBLE : View.GONE);
                        break;
                    // Tabs 1 and 2 hold EmptyFragment pages. They open BasketBallFullTimeActivity
                    // and snap the pager back to currentTab; return keeps currentTab unchanged.
                    case 1:
                        BasketBallFullTimeActivity.start(getContext(), "1", "3");
                        binding.viewPager.setCurrentItem(currentTab, false);

                        return;
                    case 2:
                        BasketBallFullTimeActivity.start(getContext(), "2", "4");
                        binding.viewPager.setCurrentItem(currentTab, false);

                        return;
                    case 3:
                        // 未登录时跳转并退回之前的页
                        if (!isLoggedIn()) {
                            CrazyGuessHomeActivity.toLogin(getActivity());
                            binding.viewPager.setCurrentItem(currentTab, false);
                            return;
                        } else {
                            binding.tvUnreadCount.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
                // Reached for tab 0, tab 3 when logged in, and any other position.
                currentTab = tab.getPosition();
                binding.viewPager.setCurrentItem(tab.getPosition(), false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Covers the case where the visible hint arrived before onCreateView set viewCreated.
        onLazyLoad();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // Forwards to the current child only; the other children get no call.
        if (fragments.size()>0){
            fragments.get(binding.viewPager.getCurrentItem()).onUserInvisible();
        }
    }

    /**
     * Holds the fragment's own list object, not a copy. getPageTitle indexes a fixed four-entry
     * array, so the list must not exceed four pages.
     */
    static class ScoreLivePagerAdapter extends FragmentPagerAdapter {
        String[] tabTitles = {"全部", "完场", "赛程", "关注"};
        List<LazyLoadFragment> fragments;

        public ScoreLivePagerAdapter(FragmentManager fm, List<LazyLoadFragment> fragments) {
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
            return tabTitles[position];
        }
    }
}
