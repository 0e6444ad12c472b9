/*
 * Hosts a football page and a basketball page in a ViewPager, switched by a radio group, under a
 * bar with avatar, sort and setting buttons. onViewCreated wires the buttons and calls onLazyLoad.
 * The first run of onLazyLoad with the view ready and visible builds both pages; later runs reload
 * the current page and clear the stored league filter once per day. Options-menu calls and
 * invisibility are forwarded to the current page, and visibility changes are broadcast as
 * VisibilityEvent, which the football real-time list uses to pause score polling. The league id
 * from IssueChangedEvent is handed to the football sort screen.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.FragmentLiveBinder;
import com.sylevo.cp365.event.ChatRefreshEvent;
import com.sylevo.cp365.event.HeadImageChangedEvent;
import com.sylevo.cp365.event.IssueChangedEvent;
import com.sylevo.cp365.event.PageSelectedEvent;
import com.sylevo.cp365.event.TabChangeEvent;
import com.sylevo.cp365.event.VisibilityEvent;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.ui.activity.BasketballSortEventActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GoalSettingActivity;
import com.sylevo.cp365.ui.activity.MineActivity;
import com.sylevo.cp365.ui.activity.SortEventActivity;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;

public class LiveFragment extends LazyLoadFragment {
    FragmentLiveBinder binding;
    /**
     * Set in onViewCreated; onLazyLoad does nothing before it is true.
     */
    boolean viewCreated;
    LiveFootBallFragment footballFragment;
    LiveBasketBallFragment basketballFragment;
    /**
     * List index is page index: 0 is football and 1 is basketball, which the tab listener and the
     * sort button rely on.
     */
    List<LazyLoadFragment> fragments = new ArrayList<>();
    /**
     * Makes the jump to page 0 happen only on the first build.
     */
    boolean firstShow = true;

    /**
     * Last league id received from IssueChangedEvent, passed to the football sort screen.
     */
    private String selectedLeagueId = "";

    @Override
    protected void onLazyLoad() {
        if (viewCreated && visibleToUser) {
            // An empty list means the pages were never built; the first qualifying call builds
            // them and does nothing else.
            if (fragments.size() == 0) {
                footballFragment = LiveFootBallFragment.newInstance();
                basketballFragment = LiveBasketBallFragment.newInstance();
                Collections.addAll(fragments, footballFragment, basketballFragment);
                binding.viewPager.setAdapter(new ScoreLivePagerAdapter(getChildFragmentManager(), fragments));
                // A limit of 2 keeps both pages alive while the other one is shown.
                binding.viewPager.setOffscreenPageLimit(2);
                if (firstShow) {
                    firstShow = false;
                    binding.viewPager.setCurrentItem(0, false);
                }
            } else {
                // Later calls reload the current page. Then, on the first such call of a new
                // yyyyMMdd day, the date is saved and the stored football league filter is
                // cleared, so a filter lasts one day.
                fragments.get(binding.viewPager.getCurrentItem()).onLazyLoad();
                String currentDate = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
                if (!currentDate.equals(PreferenceUtil.get(getActivity(), "key_open_time_first", ""))) {
                    PreferenceUtil.put(getActivity(), "key_open_time_first", currentDate);
                    PreferenceUtil.put(getActivity(), "key_footballeagueid_day", "");
                }
            }
        }
    }

    public void refreshAvatar() {
        // Loads the avatar into the bar with the default head drawable for both placeholder and
        // error.
        ImageLoader.loadAvatar(getActivity(), binding.avatar, R.drawable.ic_head_default, R.drawable.ic_head_default);
    }

    @Override
    protected void lazyLoad() {
        // Posts true after the base call so listeners resume, such as score polling in the
        // football real-time list.
        super.lazyLoad();
        EventBus.getDefault().post(new VisibilityEvent(true));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The avatar is loaded here only when logged out; the HeadImageChangedEvent and
        // ChatRefreshEvent handlers reload it later.
        if (!isLoggedIn()) {
            refreshAvatar();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the host would not call onCreateOptionsMenu.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu comes from the current page once pages exist; before that, only the base menu
        // is built.
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onCreateOptionsMenu(menu, inflater);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live, container, false);
        return binding.getRoot();
    }

    @Subscribe
    public void onEvent(TabChangeEvent event) {
        // Tab type 2 shows the sort button; any other type hides it.
        if (2 == event.getTabType()) {
            binding.sortView.setVisibility(View.VISIBLE);
        } else {
            binding.sortView.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadImageChangedEvent event) {
        String headUrl = event.getHeadUrl();
        ImageLoader.loadAvatarUrl(getActivity(), headUrl, binding.avatar, R.drawable.ic_head_default, R.drawable.ic_head_default);
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(IssueChangedEvent event) {
        selectedLeagueId = event.getLeagueId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRefreshEvent event) {
        refreshAvatar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The bounds check covers calls made before pages exist; true is returned even when no
        // page handled the item.
        if (fragments.size() > binding.viewPager.getCurrentItem()) {
            Fragment fragment = fragments.get(binding.viewPager.getCurrentItem());
            if (fragment != null) {
                fragment.onOptionsItemSelected(item);
            }
        }
        return true;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;

        // Football shows the settings button, and shows sort only if the football page's current
        // tab is 2, the same rule TabChangeEvent applies. Basketball always shows sort and hides
        // settings.
        binding.tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.football:
                    binding.viewPager.setCurrentItem(0);
                    binding.settingView.setVisibility(View.VISIBLE);
                    if (footballFragment.getCurrentTab() == 2) {
                        binding.sortView.setVisibility(View.VISIBLE);
                    } else {
                        binding.sortView.setVisibility(View.GONE);
                    }
                    break;
                case R.id.basketball:
                    binding.sortView.setVisibility(View.VISIBLE);
                    binding.viewPager.setCurrentItem(1);
                    binding.settingView.setVisibility(View.GONE);
                    break;
            }
        });

        binding.sortView.setOnClickListener(v -> {
            // The checked radio decides which sort screen opens; the basketball screen also gets
            // that page's current tab number.
            if (binding.footballRadio.isChecked()) {
                trackClick("match_football_select");
                SortEventActivity.start(getContext(), selectedLeagueId, "1");
            } else {
                trackClick("match_basket_select");
                BasketballSortEventActivity.start(getContext(), "",
                        basketballFragment.getCurrentTabNumber());
            }
        });
        binding.settingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Settings need a login; logged-out taps open the login entry instead.
                if (!isLoggedIn()) {
                    CrazyGuessHomeActivity.startLogin(getActivity());
                } else {
                    trackClick("match_football_setting");
                    startActivity(new Intent(getContext(), GoalSettingActivity.class));
                }
            }
        });
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every page change is broadcast with the new page index.
                EventBus.getDefault().post(new PageSelectedEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // throttleFirst lets one tap through and drops further taps for one second. Logged-out
        // taps open login; logged-in taps open the profile screen with custom enter and exit
        // animations.
        com.jakewharton.rxbinding2.view.RxView.clicks(binding.avatar).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object object) throws Exception {
                if (!isLoggedIn()) {
                    startActivity(LoginIntents.loginIntent(getActivity()));
                } else {
                    startActivity(new Intent(getContext(), MineActivity.class));
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            }
        });
        // Runs after every listener is set, so the pages are built now if the fragment is already
        // visible.
        onLazyLoad();
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        // The current page is told first; then VisibilityEvent(false) pauses listeners such as the
        // football real-time polling.
        if (fragments.size() > 0) {
            fragments.get(binding.viewPager.getCurrentItem()).onUserInvisible();
        }
        EventBus.getDefault().post(new VisibilityEvent(false));
    }

    /**
     * Holds the same list object that LiveFragment fills, so the count and the items follow that
     * list.
     */
    static class ScoreLivePagerAdapter extends FragmentPagerAdapter {
        List<LazyLoadFragment> pageFragments;

        public ScoreLivePagerAdapter(FragmentManager fm, List<LazyLoadFragment> fragments) {
            super(fm);
            pageFragments = fragments;
        }

        @Override
        public int getCount() {
            return pageFragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return pageFragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Pages have empty titles; switching is done through the radio group.
            return "";
        }
    }
}
