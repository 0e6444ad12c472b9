/*
 * Shows the analysis screen for one match, identified by the play_id, h_name and g_name arguments
 * that onCreate reads. onViewCreated builds a two-page ViewPager, fundamentals then technical,
 * under a row of odds tabs whose middle tab is hidden and whose title row is narrowed to 220dp.
 * Clicking a tab restyles the tabs and switches pages. Once the activity is created, the fragment
 * asks matchService for an AI analysis image and either shows it, with a link to
 * BallPlanDetailActivity, or hides its container.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.Transformation;
import com.valrovo.expert.ui.activity.BallPlanDetailActivity;
import com.sylevo.caibo.R;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhongChaoAnalysisFragment extends BaseFragment {


    @BindView(R.id.ai_img)
    ImageView mAiImg;
    @BindView(R.id.ai_img_rl)
    RelativeLayout mAiImgRl;
    @BindView(R.id.odds_title)
    LinearLayout mOddsTitle;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.european_odds)
    TextView europeanOdds;
    @BindView(R.id.asian_odds)
    TextView asianOdds;
    @BindView(R.id.size_odds)
    TextView sizeOdds;
    Unbinder unbinder;

    /**
     * Page order in this list defines the ViewPager indexes. HomeTabAdapter reads the same list.
     */
    private List<Fragment> fragments;

    private HomeTabAdapter tabAdapter;

    /**
     * Taken from the arguments in onCreate, which reads getArguments() without a null check, so
     * the fragment has to be created through newInstance.
     */
    private String playId;

    public static ZhongChaoAnalysisFragment newInstance(String playId, String hName, String gName) {
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("h_name", hName);
        args.putString("g_name", gName);
        ZhongChaoAnalysisFragment fragment = new ZhongChaoAnalysisFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String homeName;

    private String guestName;

    /**
     * The container is shown only for code "0000" with a non-empty list. It displays the first
     * entry's image, and a click opens that entry's order through BallPlanDetailActivity. Any
     * other code, empty or null data, or an error hides it.
     */
    private void loadAiImage() {
        matchService.requestAiAnalysis(this, playId, data -> {
            if ("0000".equals(data.getCode())) {
                if (data.getData() != null && data.getData().size() > 0) {
                    mAiImgRl.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(getActivity(), data.getData().get(0).getAI_IMG(), mAiImg, 0, 0,
                            new Transformation[0]);
                    mAiImg.setOnClickListener(view -> {
                        BallPlanDetailActivity.launch(view.getContext(), data.getData().get(0).getER_AGINT_ORDER_ID(),
                                data.getData().get(0).getCLASS_CODE());

                    });
                } else {
                    mAiImgRl.setVisibility(View.GONE);
                }
            } else {
                mAiImgRl.setVisibility(View.GONE);
            }
        }, e -> {
            mAiImgRl.setVisibility(View.GONE);
            LogUtil.logError("error:" + e.toString());
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The view fields are already bound here, because onCreateView and onViewCreated run
        // before this callback.
        super.onActivityCreated(savedInstanceState);
        loadAiImage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        playId = getArguments().getString("play_id");
        homeName = getArguments().getString("h_name");
        guestName = getArguments().getString("g_name");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zhongchao_analysis, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Page order matters. Indexes 0 and 1 are selected by the european and size buttons, and
        // match the two titles.
        fragments = new ArrayList<>();
        fragments.add(FundamentalsFragment.newInstance(homeName, guestName, playId));

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mOddsTitle.getLayoutParams();
        // Narrows the tab row to 220dp and hides the asian tab, leaving two visible tabs for the
        // two pages.
        lp.width = DisplayUtil.dpToPx(220);
        mOddsTitle.setLayoutParams(lp);
        asianOdds.setVisibility(View.GONE);

        fragments.add(TechnicalSideFragment.newInstance(playId));

        tabAdapter = new HomeTabAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(tabAdapter);
        // The limit equals the page count, so both pages stay created while switching between
        // them.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Starts with the european tab highlighted, matching page 0, which the pager shows by
        // default.
        resetOddsTabs();
        europeanOdds.setTextColor(Color.parseColor("#E4BB76"));
        europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
        europeanOdds.setTextSize(14);
    }

    /**
     * Paints all three tabs in the unselected colour and left, middle or right background. Callers
     * then highlight one tab.
     */
    private void resetOddsTabs() {
        europeanOdds.setTextColor(Color.parseColor("#333333"));
        europeanOdds.setBackgroundResource(R.drawable.match_odds_l_u);
        europeanOdds.setTextSize(14);
        asianOdds.setTextColor(Color.parseColor("#333333"));
        asianOdds.setBackgroundResource(R.drawable.match_odds_m_u);
        asianOdds.setTextSize(14);
        sizeOdds.setTextColor(Color.parseColor("#333333"));
        sizeOdds.setBackgroundResource(R.drawable.match_odds_r_u);
        sizeOdds.setTextSize(14);
    }

    @OnClick({R.id.european_odds, R.id.asian_odds, R.id.size_odds})
    public void onViewClicked(View view) {
        // Resets every tab, then highlights the clicked one and moves the pager. The asian and
        // size tabs both show page 1.
        resetOddsTabs();
        switch (view.getId()) {
            case R.id.european_odds:
                europeanOdds.setTextColor(Color.parseColor("#E4BB76"));
                europeanOdds.setBackgroundResource(R.drawable.match_odds_l_s);
                europeanOdds.setTextSize(14);
                viewPager.setCurrentItem(0);
                break;
            case R.id.asian_odds:
                asianOdds.setTextColor(Color.parseColor("#E4BB76"));
                asianOdds.setBackgroundResource(R.drawable.match_odds_m_s);
                asianOdds.setTextSize(14);
                viewPager.setCurrentItem(1);
                break;
            case R.id.size_odds:
                sizeOdds.setTextColor(Color.parseColor("#E4BB76"));
                sizeOdds.setBackgroundResource(R.drawable.match_odds_r_s);
                sizeOdds.setTextSize(14);
                viewPager.setCurrentItem(1);
                break;

        }
    }

    /**
     * Serves the shared fragment list as pages. Titles are looked up by index in a two-entry
     * array, so a third page would make getPageTitle throw ArrayIndexOutOfBoundsException.
     */
    private static class HomeTabAdapter extends FragmentPagerAdapter {
        List<Fragment> fragments;
        String[] titles = new String[]{"基本面", "技术面"};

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

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
    }
}
