/*
 * Shows a user's bet records as pages in a tabbed ViewPager, with a lottery filter shared by all
 * pages. onCreate reads the extras and builds the fragment and title lists. It hands those lists
 * to the pager adapter, then builds the lottery choices that the page and filter callbacks use. A
 * non-empty isChange extra gives one exchange page with the tabs hidden; otherwise there are three
 * pages: plain orders, joined follow orders and launched follow orders. Changing the page and
 * picking a lottery both refresh the visible page with the id at selectedLotteryIndex.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.BetRecordPagerAdapter;
import com.sylevo.cp365.caibodata.LotteryChooseData;
import com.sylevo.cp365.customview.LotteryChoosePopWindow;
import com.sylevo.cp365.ui.fragment.BetExChangeFragment;
import com.sylevo.cp365.ui.fragment.BetGendanFragment;
import com.sylevo.cp365.ui.fragment.BetOrderFragment;
import com.valrovo.corelib.customview.ItemClickCallback;

import java.util.ArrayList;
import java.util.List;

public class BetRecordActivity  extends BaseActivity {
    @BindView(R.id.tablayout_betrecord)
    TabLayout mTabLayout;
    @BindView(R.id.vp_betrecord)
    ViewPager mViewPager;

    private BetRecordPagerAdapter pagerAdapter;
    private String betType;
    private String changeFlag;
    FragmentManager fragmentManager;
    BetOrderFragment orderFragment;
    BetGendanFragment joinFollowFragment;
    BetGendanFragment launchFollowFragment;

    List<String> tabTitles;
    List<Fragment> fragments;


    String[] footballLotteryIds;
    String[] digitalLotteryIds;

    ArrayList<LotteryChooseData> lotteryChoices;

    LotteryChoosePopWindow lotteryPopWindow;
    BetExChangeFragment exchangeFragment;

    String followIndex = "";

    /**
     * followIndex is a number string that onCreate reads back to choose the starting page.
     */
    public static Intent createIntent(Context context, String followIndex,String types) {
        Intent intent = new Intent(context, BetRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("ISFOLLOW", followIndex);
        bundle.putString("types", types);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Any non-empty isChange switches onCreate to the single exchange page.
     */
    public static Intent createChangeIntent(Context context,String types,String isChange) {
        Intent intent = new Intent(context, BetRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("types", types);
        bundle.putString("isChange", isChange);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_betrecord);
        setTitle("兑换记录");
        // Both intent builders always put extras, so getExtras is non-null when the activity is
        // started through them.
        betType = getIntent().getExtras().getString("types");
        changeFlag = getIntent().getExtras().getString("isChange","");
        followIndex = getIntent().getExtras().getString("ISFOLLOW","");

        footballLotteryIds = getString(R.string.zucailotterys).split(",");
        digitalLotteryIds = getString(R.string.shuzicailotterys).split(",");

        // Fragments must exist before initViewPager hands the lists to the adapter, and lottery
        // choices must exist before any page or filter callback calls getLotteryId.
        initFragments();
        initViewPager();
        initLotteryChoices();
        if(TextUtils.isEmpty(followIndex)){
            mViewPager.setCurrentItem(0);
        }else{
            // The offset skips the order page. Example: "0" opens page 1 (参与跟单) and "1" opens page
            // 2 (发起跟单); a non-numeric value throws NumberFormatException.
            mViewPager.setCurrentItem(Integer.parseInt(followIndex)+1);
        }
        // Registered after setCurrentItem, so the starting page change does not trigger a refresh
        // through this listener.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 is cast to BetOrderFragment and the other pages to BetGendanFragment,
                // which matches the page order of the three-page mode.
                if (position==0) {
                    ((BetOrderFragment) fragments.get(position)).refreshByLottery(getLotteryId(selectedLotteryIndex));
                }else{
                    ((BetGendanFragment) fragments.get(position)).refreshByLottery(getLotteryId(selectedLotteryIndex));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 彩种选择
     */
    int selectedLotteryIndex = 0;
    /**
     * Remembers the chosen index in lotteryChoices, then refreshes only the current page; other
     * pages pick up the filter when they are selected.
     */
    ItemClickCallback lotteryChooseListener = new ItemClickCallback() {

        @Override
        public void onclick(View v, final int position) {

            selectedLotteryIndex = position;
            lotteryPopWindow.updateSelection(v);
            int pagerIndex = mViewPager.getCurrentItem();
            if (pagerIndex==0) {
                ((BetOrderFragment) fragments.get(pagerIndex)).refreshByLottery(getLotteryId(position));
            }else{
                ((BetGendanFragment) fragments.get(pagerIndex)).refreshByLottery(getLotteryId(position));
            }

        }
    };


    private void initLotteryChoices() {
        lotteryChoices = new ArrayList<>();
        lotteryChoices.clear();
        // Index 0 has an empty id and the all-lotteries label, so getLotteryId(0) returns "".
        // Example: index 2 gives "200".
        lotteryChoices.add(new LotteryChooseData("", "全部彩种"));
        lotteryChoices.add(new LotteryChooseData("201","竞彩足球"));
        lotteryChoices.add(new LotteryChooseData("200","竞彩篮球"));
        lotteryChoices.add(new LotteryChooseData("300","胜负彩"));
        lotteryChoices.add(new LotteryChooseData("301","任选九"));
        lotteryChoices.add(new LotteryChooseData("110","七星彩"));
        lotteryChoices.add(new LotteryChooseData("001","双色球"));
        lotteryChoices.add(new LotteryChooseData("113","大乐透"));
        lotteryChoices.add(new LotteryChooseData("003","七乐彩"));
        lotteryChoices.add(new LotteryChooseData("002","3D"));
        lotteryChoices.add(new LotteryChooseData("108","排列三"));
        lotteryChoices.add(new LotteryChooseData("109","排列五"));
        lotteryChoices.add(new LotteryChooseData("400","北京单场"));

        lotteryPopWindow = new LotteryChoosePopWindow(this, lotteryChoices, lotteryChooseListener);
    }



    private void initFragments() {
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();
        // fragments and tabTitles grow in step, so each list index holds one page and its title.
        if(!TextUtils.isEmpty(changeFlag)){
            exchangeFragment = BetExChangeFragment.newInstance(betType,"2", getUserName(), CaiboApp.getInstance().getAccount().userId,CaiboApp.getInstance().getAccount().nickName,digitalLotteryIds,footballLotteryIds,changeFlag);
            fragments.add(exchangeFragment);
            tabTitles.add("普通预约");
            mTabLayout.setVisibility(View.GONE);
        }else{
            orderFragment = BetOrderFragment.newInstance(betType,"2", getUserName(), CaiboApp.getInstance().getAccount().userId,CaiboApp.getInstance().getAccount().nickName,digitalLotteryIds,footballLotteryIds);
            launchFollowFragment = BetGendanFragment.newInstance(betType,"0", getUserName(), CaiboApp.getInstance().getAccount().userId,CaiboApp.getInstance().getAccount().nickName,digitalLotteryIds,footballLotteryIds);
            joinFollowFragment = BetGendanFragment.newInstance(betType,"1", getUserName(), CaiboApp.getInstance().getAccount().userId,CaiboApp.getInstance().getAccount().nickName,digitalLotteryIds,footballLotteryIds);
            fragments.add(orderFragment);
            // The join page (type "1") is added before the launch page (type "0"), so page 1 is
            // 参与跟单 and page 2 is 发起跟单.
            fragments.add(joinFollowFragment);
            fragments.add(launchFollowFragment);
            tabTitles.add("普通预约");
            tabTitles.add("参与跟单");
            tabTitles.add("发起跟单");
        }
    }

    private void initViewPager() {
        fragmentManager = getSupportFragmentManager();
        pagerAdapter = new BetRecordPagerAdapter(fragmentManager, fragments, tabTitles);
        mViewPager.setAdapter(pagerAdapter);
        // A limit of three keeps every page of the three-page mode alive once created, so the
        // fragments that the callbacks cast and refresh are not torn down when off screen.
        mViewPager.setOffscreenPageLimit(3);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    public String getLotteryId(int index) {
        // Returns the id at a position in lotteryChoices; an index outside the list throws
        // IndexOutOfBoundsException.
        return lotteryChoices.get(index).lotteryId;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
