/*
 * Shows two tabs for one match in a child ViewPager: text commentary and statistics. The factory
 * stores the play id, lottery class code and match date, onCreate reads them back into fields, and
 * the pager adapter passes them on as it creates each page.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;

/** A football match's live tab: its text commentary and its statistics. */
public class MatchInfoDetailsLiveFragment extends BaseFragment {
    /**
     * Read in onCreate, before onCreateView builds the pages that use them.
     */
    private String playId;
    private String lotteryClassCode;
    private String matchDate;

    public static MatchInfoDetailsLiveFragment newInstance(String eventId, String lotteryClassCode, String matchDay, String playId,
                                                          String matchDate, String homeName, String guestName, String matchStatus) {
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("lottery_class_code", lotteryClassCode);
        args.putString("match_date", matchDate);
        MatchInfoDetailsLiveFragment fragment = new MatchInfoDetailsLiveFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the arguments that newInstance sets, because getArguments is read without a
        // null check.
        playId = getArguments().getString("play_id");
        lotteryClassCode = getArguments().getString("lottery_class_code");
        matchDate = getArguments().getString("match_date");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_matchinfo_details_live, container, false);
        ViewPager pager = view.findViewById(R.id.live_pager);
        // getChildFragmentManager ties the pages to this fragment, so they are restored along with
        // it rather than with the activity.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Page 0 is the commentary, which takes play id, match date and class code; page 1
                // is the statistics, which need no date.
                return position == 0 ? GameLiveTextFragment.newInstance(playId, matchDate, lotteryClassCode)
                        : FootballGameDataFragment.newInstance(playId, lotteryClassCode);
            }

            @Override
            public int getCount() {
                // The count is fixed at two pages, matching the two titles.
                return 2;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.match_live_text : R.string.match_statistics);
            }
        });
        ((TabLayout) view.findViewById(R.id.live_tabs)).setupWithViewPager(pager);
        return view;
    }
}
