/*
 * Hosts a ViewPager with a single MatchTeamDetailFragment page and two text views above it that
 * carry the team names. onCreate reads the match type, play id and team names from the arguments
 * set by newInstance. onViewCreated labels the two views in the left/right order that the detail
 * page uses, builds the pager and gives the left view the selected look. The generated binding
 * routes clicks on either view to onViewClicked.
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

public class MatchTeamFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView and released by binding.unbind() in onDestroy.
     */
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.european_odds)
    TextView europeanOdds;
    private HomeTabAdapter adapter;
    Unbinder binding;
    @BindView(R.id.size_odds)
    TextView sizeOdds;
    private List<Fragment> fragments;

    private String playId;
    private int type;
    private String homeName;
    private String guestName;

    /**
     * The keys written here must match the ones onCreate reads.
     */
    public static MatchTeamFragment newInstance(int type, String playId, String hName, String gName) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("play_id", playId);
        bundle.putString("h_name", hName);
        bundle.putString("g_name", gName);
        MatchTeamFragment homeIndexNewFragment = new MatchTeamFragment();
        homeIndexNewFragment.setArguments(bundle);
        return homeIndexNewFragment;
    }

    /**
     * Returns pages from the given list in order and uses the list size as the page count.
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

    private void resetOdds() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playId = getArguments().getString("play_id");
        homeName = getArguments().getString("h_name");
        guestName = getArguments().getString("g_name");
        // A missing type reads as 0; here that labels the views home first, then guest.
        type = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_team, container, false);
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
        resetOdds();
        switch (view.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tab labels are the team names rather than fixed text, in the detail page's order:
        // type 2 puts the guest on the left.
        europeanOdds.setText(type == 2 ? guestName : homeName);
        sizeOdds.setText(type == 2 ? homeName : guestName);

        // Only one page is added, so the pager's count is 1.
        fragments = new ArrayList<>();
        // The detail page receives the same type and names, so its own left/right labels agree
        // with the ones set above.
        fragments.add(MatchTeamDetailFragment.newInstance(type, playId, homeName, guestName));

        adapter = new HomeTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        resetOdds();
        // The left view starts highlighted with #333333 text, the selected left background and
        // 14sp text. For type 2 this is the guest team's label.
        europeanOdds.setTextColor(Color.parseColor("#333333"));
        europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
        europeanOdds.setTextSize(14);
    }


}
