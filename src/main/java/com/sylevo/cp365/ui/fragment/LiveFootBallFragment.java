/*
 * Hosts the football score tabs in a ViewPager that is built lazily, the first time the fragment
 * is both laid out and visible. onViewCreated sets viewCreated and calls onLazyLoad, and once the
 * pager exists, later lazy loads and invisibility are passed on to the current page. A tab
 * listener keeps currentTab as the last page the user actually stayed on: it sends two tabs to
 * another screen and the followed tab to login, and posts TabChangeEvent otherwise.
 * FocusCountEvent updates the followed-count badge, which is hidden while the followed tab is
 * current.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentLiveFootballMatchBinding;
import com.sylevo.cp365.event.FocusCountEvent;
import com.sylevo.cp365.event.TabChangeEvent;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.FootBallFullTimeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The football score page: tabs 即时 (real-time list), 关注 (followed, needs login), 全部 (one day's
 * matches, the tab the league filter works on), 完场 and 赛程 (open the finished / schedule screen
 * and go back to the tab before). The badge counts followed matches.
 */
public class LiveFootBallFragment extends LazyLoadFragment {
    /**
     * Titles by page index; they must stay in the same order as the pages added to fragments.
     */
    private static final String[] TITLES = {"即时", "关注", "全部", "完场", "赛程"};
    FragmentLiveFootballMatchBinding binding;
    List<LazyLoadFragment> fragments = new ArrayList<>();
    /**
     * Index of the last tab the user stayed on; tabs that open another screen or need login send
     * the pager back here.
     */
    int currentTab;
    /**
     * Set in onViewCreated, because visibility alone is not enough: onLazyLoad needs binding to
     * exist.
     */
    boolean viewCreated;
    /**
     * Number of followed matches shown in the badge; it starts at 0, so the badge stays hidden
     * until an event arrives.
     */
    private int focusCount;

    public static LiveFootBallFragment newInstance() {
        return new LiveFootBallFragment();
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected void onLazyLoad() {
        // Both conditions must hold, so whichever of the view callback and the visibility callback
        // comes second triggers the build.
        if (!viewCreated || !visibleToUser) {
            return;
        }
        // An empty fragments list means the pager was never built, so this is the first visible
        // load.
        if (fragments.isEmpty()) {
            Bundle realTime = new Bundle();
            // The real-time page receives status 2 through its arguments.
            realTime.putInt("status", 2);
            LiveFootBallRealTimeFragment realTimeFragment = new LiveFootBallRealTimeFragment();
            realTimeFragment.setArguments(realTime);
            // The page order fixes the tab indices used below: 0 is real-time, 1 followed, 2 all,
            // and 3 and 4 are placeholders whose tabs open another screen.
            Collections.addAll(fragments, realTimeFragment, LiveFootBallAttentionFragment.newInstance(),
                    LiveFootBallAllFragment.newInstance(1), EmptyFragment.newInstance(), EmptyFragment.newInstance());
            binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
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
                    return TITLES[position];
                }
            });
            // With a limit equal to the page count, all five pages stay alive, so switching tabs
            // does not re-create them.
            binding.viewPager.setOffscreenPageLimit(fragments.size());
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    int position = tab.getPosition();
                    // Tab 3 starts FootBallFullTimeActivity with 1 and 3, and tab 4 with 2 and 4;
                    // the pager then returns to currentTab without animation.
                    if (position == 3 || position == 4) {
                        FootBallFullTimeActivity.start(getContext(), position == 3 ? "1" : "2", position == 3 ? "3" : "4");
                        binding.viewPager.setCurrentItem(currentTab, false);
                        return;
                    }
                    // The followed tab needs login, so a signed-out user is sent to log in and the
                    // pager goes back.
                    if (position == 1 && !isLoggedIn()) {
                        CrazyGuessHomeActivity.toLogin(getActivity());
                        binding.viewPager.setCurrentItem(currentTab, false);
                        return;
                    }
                    // currentTab changes only here, after both redirects, so it always names a
                    // page the user can stay on.
                    currentTab = position;
                    showFocusCount();
                    EventBus.getDefault().post(new TabChangeEvent(position));
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                }
            });
            // After this listener, so the pager's own tab listener runs first and a tab that opens a
            // screen can move the pager back.
            binding.tabLayout.setupWithViewPager(binding.viewPager);
        } else {
            // On later visits only the current page is told to load.
            fragments.get(binding.viewPager.getCurrentItem()).onLazyLoad();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_football_match, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MODE_FIXED spreads the five tabs across the width instead of letting them scroll.
        binding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewCreated = true;
        onLazyLoad();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (!fragments.isEmpty()) {
            fragments.get(binding.viewPager.getCurrentItem()).onUserInvisible();
        }
    }

    /** Total 0 or more replaces the count; a negative total adds delta. */
    @Subscribe
    public void onEvent(FocusCountEvent event) {
        // For example, a total of -1 with delta 2 and a count of 3 gives 5, while a total of 0
        // clears the count.
        focusCount = event.getTotal() >= 0 ? event.getTotal() : focusCount + event.getDelta();
        showFocusCount();
    }

    private void showFocusCount() {
        // The badge shows only with at least one followed match while the followed tab is not
        // current: a count of 3 shows on tab 0 and is hidden on tab 1.
        binding.tvUnreadCount.setVisibility(focusCount > 0 && currentTab != 1 ? View.VISIBLE : View.GONE);
        binding.tvUnreadCount.setText(String.valueOf(focusCount));
    }
}
