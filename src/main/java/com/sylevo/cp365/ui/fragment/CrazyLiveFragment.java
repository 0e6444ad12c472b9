/*
 * Shows a title bar with a head image above a ViewPager of live-stream list pages. initViews
 * builds a single LiveRecreationListFragment page, hides the radio group and still links its
 * buttons to the pager in both directions. A tap on the head image opens MineActivity when logged
 * in or the login screen otherwise, throttled to one tap per second. Two @Subscribe handlers
 * reload the head image when a head-image or chat-refresh event arrives. ButterKnife binds the
 * views in onCreateView and releases them in onDestroyView.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sylevo.caibo.R;
import com.sylevo.cp365.event.HeadImageChangedEvent;
import com.sylevo.cp365.event.ChatRefreshEvent;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.ui.activity.MineActivity;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CrazyLiveFragment extends LazyLoadFragment {


    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.live_return)
    ImageView mFinishBtn;
    @BindView(R.id.first)
    RadioButton first;
    @BindView(R.id.second)
    RadioButton second;
    @BindView(R.id.group)
    RadioGroup group;
    @BindView(R.id.title_text)
    TextView mTitleText;
    @BindView(R.id.ivHead)
    ImageView ivHead;
    /**
     * Set in onCreateView and released in onDestroyView; the null check there covers a view that
     * was never bound.
     */
    Unbinder unbinder;

    /**
     * Pages given to the adapter; onUserInvisible also reads index 1 from it.
     */
    List<Fragment> fragments;

    /**
     * Filled with two labels and passed to the adapter, but the adapter's tab titles come from its
     * own titleArray.
     */
    List<String> titles;

    @Override
    protected void onLazyLoad() {

    }

    private void initData() {


    }


    /**
     * CheckResult is suppressed because the Disposable returned by the click subscription is not
     * kept.
     */
    @SuppressLint("CheckResult")
    private void initViews() {


        mFinishBtn.setVisibility(View.GONE);
        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        LiveRecreationListFragment hotFragment = LiveRecreationListFragment.newInstance("", "8");

        fragments.add(hotFragment);

        // With the radio group hidden, pages change only by swiping, though both listeners below
        // stay attached.
        mTitleText.setVisibility(View.VISIBLE);
        group.setVisibility(View.GONE);
        titles.add("热门");
        titles.add("娱乐");


        CrazyLivePageAdapter crazyLivePageAdapter = new CrazyLivePageAdapter(getChildFragmentManager(), fragments, titles);

        mViewPager.setAdapter(crazyLivePageAdapter);
        // Keeps every page alive beside the current one; with the one page added here the limit is
        // 1.
        mViewPager.setOffscreenPageLimit(fragments.size());

        group.setOnCheckedChangeListener((radioGroup, i) -> {

            switch (i) {

                case R.id.first:
                    mViewPager.setCurrentItem(0);
                    break;
                case R.id.second:
                    mViewPager.setCurrentItem(1);
                    break;
                default:
                    break;

            }
        });


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Mirrors the pager onto the radio buttons; positions other than 0 and 1 change no
            // button.
            @Override
            public void onPageSelected(int position) {
                if (position == 0) {
                    first.setChecked(true);
                } else if (position == 1) {
                    second.setChecked(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });



        // throttleFirst lets the first tap in each one-second window through and drops the rest of
        // that window.
        com.jakewharton.rxbinding2.view.RxView.clicks(ivHead).throttleFirst(1, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {

            if (isLogin()) {
                Intent intent = new Intent(getContext(), MineActivity.class);
                startActivity(intent);

                // Uses a slide in and out from the bottom for the opening of MineActivity.
                getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            } else {
                startActivity(LoginIntents.create(getActivity()));
            }

        });

    }


    public void loadHeadImage() {

        ImageLoader.loadHead(getActivity(), ivHead, R.drawable.ic_head_default, R.drawable.ic_head_default);


    }


    /**
     * Loads the URL carried by the event into the head image, with ic_head_default for both
     * fallback images.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadImageChangedEvent event) {

        String avatar = event.getHeadUrl();
        ImageLoader.loadImage(getActivity(), avatar, ivHead, R.drawable.ic_head_default, R.drawable.ic_head_default);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRefreshEvent event) {


        loadHeadImage();

    }


    /**
     * Only a logged-out user gets the head image loaded at startup.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        if (!isLogin()) {

            loadHeadImage();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_crazy_live, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        initViews();


    }

    /**
     * Clears the visible hint of the second page only when there are at least two pages; with the
     * single page from initViews this does nothing.
     */
    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if (fragments != null && fragments.size() > 1) {
            fragments.get(1).setUserVisibleHint(false);
        }
    }

    /**
     * Page count and pages come from the shared fragments list, while each tab title is looked up
     * by position in the fixed three-entry titleArray.
     */
    public static class CrazyLivePageAdapter extends FragmentPagerAdapter {


        String[] titleArray = new String[]{"热门", "娱乐", "赛事"};

        List<Fragment> fragments;

        List<String> titles;

        public CrazyLivePageAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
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

            return titleArray[position];
        }
    }

}
