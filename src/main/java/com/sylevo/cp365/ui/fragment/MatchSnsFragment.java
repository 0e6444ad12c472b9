/*
 * Shows two child pages in a ViewPager and uses two text views above it as a two-way tab switch.
 * onCreate reads the play id and chat id from the arguments that newInstance writes. onCreateView
 * inflates and binds the views, and onViewCreated builds both pages from those ids and opens page
 * 1. A click on either tab first puts both tabs in their unselected look, then highlights the
 * clicked tab and moves the pager, so exactly one tab looks selected at a time.
 */
package com.sylevo.cp365.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.sylevo.caibo.R;

import java.util.ArrayList;
import java.util.List;

public class MatchSnsFragment extends BaseFragment {

    /**
     * Filled by ButterKnife in onCreateView and cleared by binding.unbind(); these fields are
     * valid only between those two calls.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.european_odds)
    TextView europeanOdds;
    @BindView(R.id.size_odds)
    TextView sizeOdds;

    Unbinder binding;
    /**
     * Page order is fixed: index 0 is SnsFragment and index 1 is MatchChatListFragment, and the
     * setCurrentItem(0) and setCurrentItem(1) calls rely on that order.
     */
    private List<Fragment> fragments;
    private HomeTabAdapter adapter;

    private String playId;
    private String chatId;

    /**
     * Serves pages straight from the list it is given, in list order, and uses the list size as
     * the page count, so the list must hold every page before the adapter reaches the pager.
     */
    private static class HomeTabAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;

        public HomeTabAdapter(FragmentManager fm, List<Fragment> fragments) {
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
    }

    /**
     * Sets the unselected look on both tabs: #666666 text, the unselected backgrounds and 14sp
     * text. Every caller runs this first and then restyles a single tab.
     */
    private void resetOddsStyle() {
        europeanOdds.setTextColor(Color.parseColor("#666666"));
        europeanOdds.setBackgroundResource(R.drawable.match_odds_l_u);
        europeanOdds.setTextSize(14);
        sizeOdds.setTextColor(Color.parseColor("#666666"));
        sizeOdds.setBackgroundResource(R.drawable.match_odds_r_u);
        sizeOdds.setTextSize(14);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments set, as newInstance does. Both ids pass unchanged to the child pages in
        // onViewCreated.
        playId = getArguments().getString("play_id");
        chatId = getArguments().getString("key_chat_id");
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_sns, container, false);
        binding = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.unbind();
    }

    @OnClick({R.id.european_odds, R.id.size_odds})
    public void onViewClicked(View view) {
        // Resetting both tabs first is what takes the highlight off the previously chosen tab.
        resetOddsStyle();
        switch (view.getId()) {
            case R.id.european_odds:
                europeanOdds.setTextColor(Color.parseColor("#333333"));
                europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
                europeanOdds.setTextSize(14);
                viewPager.setCurrentItem(0);
                break;
            case R.id.size_odds:
                sizeOdds.setTextColor(Color.parseColor("#333333"));
                sizeOdds.setBackgroundResource(R.drawable.match_odds_r_s);
                sizeOdds.setTextSize(14);
                viewPager.setCurrentItem(1);
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragments = new ArrayList<>();
        fragments.add(SnsFragment.newInstance(playId, chatId));
        fragments.add(MatchChatListFragment.newInstance(playId));
        // The child fragment manager ties the pages' lifecycle to this fragment.
        adapter = new HomeTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // Opening state: the right-hand tab is highlighted and the pager shows page 1, the same
        // result as a click on size_odds.
        resetOddsStyle();
        sizeOdds.setTextColor(Color.parseColor("#333333"));
        sizeOdds.setBackgroundResource(R.drawable.match_odds_r_s);
        sizeOdds.setTextSize(14);
        viewPager.setCurrentItem(1);
    }

    /** chatId: the match's chat state, "1" once the chat room is closed. */
    public static MatchSnsFragment newInstance(String playId, String chatId) {
        // The keys written here are the ones onCreate reads back.
        MatchSnsFragment fragment = new MatchSnsFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("key_chat_id", chatId);
        fragment.setArguments(args);
        return fragment;
    }
}
