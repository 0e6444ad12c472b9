/*
 * Shows a tabbed pager of league data pages, one WorldCupRankFragment for each entry in the user's
 * league list loaded through mAppClient. The pager adapter shares the activity's matchList
 * instance, so the pages come from whatever that list holds when setupViewPager runs. Intent
 * extras read in onCreate pick a league to jump to once the pager is attached, and are then
 * cleared. An ActivityJumpEvent relaunches this activity with a new target after a delay and
 * finishes the current instance, while the edit icon leads to login or to LeagueEditActivity.
 */
package com.sylevo.cp365.ui.activity;

import android.annotation.SuppressLint;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.transition.Fade;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;
import com.sylevo.cp365.event.ActivityJumpEvent;
import com.sylevo.cp365.event.MatchSelectEvent;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.ui.fragment.WorldCupRankFragment;
import com.sylevo.cp365.util.LoginIntents;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//数据
public class FootballDataActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;

    @BindView(R.id.go_edit_iv)
    ImageView mGoEditIv;

    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    /**
     * Created in onCreate over matchList but attached to the pager only in setupViewPager, after
     * loading ends.
     */
    private MyPagerAdapter pagerAdapter;

    /**
     * leagueId, leagueName and position come from the intent extras; setupViewPager uses them once
     * and then resets all three to "".
     */
    private String leagueId = "";
    private String leagueName = "";
    private String position = "";
    /**
     * The adapter holds this same list instance, so it is changed in place with clear/addAll and
     * never reassigned.
     */
    private List<LeagueEdit.DataBean.MatchListBean> matchList = new ArrayList<>();

    /**
     * Stores the three keys that onCreate reads back; openDetail passes "0" as position when it
     * has a target and all empty strings when it does not.
     */
    public static Intent getStartIntent(Context context, String matchId, String name, String position) {
        Intent intent = new Intent(context, FootballDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", matchId);
        bundle.putString("leagueName", name);
        bundle.putString("position", position);
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Relaunches this screen: with both id and name, the new instance gets them and position "0",
     * so its setupViewPager selects that league; otherwise it gets empty extras and no page is
     * selected. On Lollipop and newer it uses scene-transition options to match the fade set in
     * onCreate.
     */
    private void openDetail(String lId, String lName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!TextUtils.isEmpty(lId) && !TextUtils.isEmpty(lName)) {
                //启动位置
                startActivity(getStartIntent(this, lId, lName, "0"), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            } else {
                startActivity(getStartIntent(this, "", "", ""), ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            }
        } else {
            if (!TextUtils.isEmpty(lId) && !TextUtils.isEmpty(lName)) {
                //启动位置
                startActivity(getStartIntent(this, lId, lName, "0"));
            } else {
                startActivity(getStartIntent(this, "", "", ""));
            }
        }
    }


    /**
     * Fetches on the io scheduler and delivers on the main thread, bound to the lifecycle. Every
     * outcome except a null response reaches setupViewPager, so the pager is attached even on
     * failure, possibly with no pages.
     */
    @SuppressLint("CheckResult")
    private void loadLeagueData() {
        mAppClient.getLeagueEditList(getUserName())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LeagueEdit>() {
                    @Override
                    public void accept(LeagueEdit leagueEdit) throws Exception {
                        if (leagueEdit != null) {
                            if ("0000".equals(leagueEdit.getCode()) && leagueEdit.getData() != null) {
                                for (int i = 0; i < leagueEdit.getData().size(); i++) {
                                    // Only the first entry whose status is "wode" supplies pages,
                                    // and the break stops the loop after it. If that entry's list
                                    // is null, matchList keeps its earlier contents.
                                    if ("wode".equals(leagueEdit.getData().get(i).getMatch_status())) {
                                        if (leagueEdit.getData().get(i).getMatch_list() != null) {
                                            matchList.clear();
                                            matchList.addAll(leagueEdit.getData().get(i).getMatch_list());
                                        }
                                        break;
                                    }
                                }
                                setupViewPager();
                            } else {
                                // On a non-"0000" code or missing data, the pager is built from
                                // the current list and the server message is shown.
                                setupViewPager();
                                showToast(leagueEdit.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are swallowed; the pager still appears with whatever matchList
                        // holds.
                        setupViewPager();
                    }
                });
    }


    /**
     * The highlight values go to the adapter before setAdapter because getItem reads them when it
     * creates fragments. They stay in the adapter after the activity fields are reset below.
     */
    private void setupViewPager() {
        pagerAdapter.setHighlightMatchId(leagueId);
        pagerAdapter.setHighlightTag(position);
        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);

        // Jumps only when all three extras are non-empty. onEvent runs before the fields are
        // cleared, so showHiddenDialog can still read leagueName.
        if (!TextUtils.isEmpty(leagueId) && !TextUtils.isEmpty(leagueName) && !TextUtils.isEmpty(position)) {
            onEvent(new MatchSelectEvent(leagueId));
            leagueId = "";
            leagueName = "";
            position = "";
        }
    }

    /**
     * Tells the user the league is not in their list. The message uses leagueName, which is empty
     * when this is reached through an EventBus event after the extras were cleared.
     */
    private void showHiddenDialog() {
        new AlertDialog.Builder(this).setTitle("提示").setMessage("\n您已隐藏" + leagueName + "，请手动添加到我的赛事\n")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 400 ms fade on entry, which applies when the activity is started with scene-transition
        // options, as openDetail does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setEnterTransition(new Fade().setDuration(400));
        }
        setContentView(R.layout.activity_football_data);

        // Without extras the three fields keep their "" defaults, so no page is selected.
        if (getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            leagueId = extras.getString("leagueId");
            leagueName = extras.getString("leagueName");
            position = extras.getString("position");
        }

        setTitle("数据");
        // The adapter is built over a still-empty list; pages appear once loadLeagueData fills it
        // and calls setupViewPager.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), matchList);
        // throttleFirst ignores taps within one second of an accepted tap, which avoids starting
        // the next screen twice.
        RxView.clicks(mGoEditIv)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(o -> {
                    if (!isLogin()) {
                        startActivity(LoginIntents.createLoginIntent(mGoEditIv.getContext()));
                    } else {
                        startActivity(LeagueEditActivity.createIntent(mGoEditIv.getContext()));
                        overridePendingTransition(R.anim.push_bottom_in,
                                R.anim.push_bottom_out);
                    }
                });
        loadLeagueData();

    }


    /**
     * Page index equals list index because the adapter serves matchList in order. For example,
     * with ids [A, B, C] and event id C, the loop reaches i = 2 and shows page 2 without
     * animation. When no id matches, the dialog is shown instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchSelectEvent event) {
        int i = 0;
        for (LeagueEdit.DataBean.MatchListBean match : matchList) {
            if (match.getMatch_id().equals(event.getMatchId())) {
                mViewpager.setCurrentItem(i, false);
                return;
            }
            i++;
        }
        showHiddenDialog();

    }


    /**
     * Waits 1200 ms and then relaunches with the event's league and finishes. bindToLifecycle
     * drops the timer if this activity ends first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(final ActivityJumpEvent event) {
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        openDetail(event.getLeagueId(), event.getLeagueName());//启动位置
                        finish();
                    }
                });
    }

    /**
     * One page per match. Only the fragment whose match id equals highlightMatchId receives
     * highlightTag; every other fragment gets "".
     */
    static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<LeagueEdit.DataBean.MatchListBean> matches;
        private String highlightMatchId = "";
        private String highlightTag = "";

        public void setHighlightMatchId(String highlightMatchId) {
            this.highlightMatchId = highlightMatchId;
        }

        public void setHighlightTag(String highlightTag) {
            this.highlightTag = highlightTag;
        }

        public MyPagerAdapter(FragmentManager fm, List<LeagueEdit.DataBean.MatchListBean> matches) {
            super(fm);
            this.matches = matches;
        }

        @Override
        public int getCount() {
            // Reads the shared list on each call, so the count follows the activity's changes to
            // matchList.
            return this.matches.size();
        }

        @Override
        public Fragment getItem(int position) {

            LeagueEdit.DataBean.MatchListBean match = matches.get(position);
            if (highlightMatchId.equals(match.getMatch_id())) {
                return WorldCupRankFragment.newInstance(match.getMatch_id(), match.getTag_flag(), highlightTag);
            } else {
                return WorldCupRankFragment.newInstance(match.getMatch_id(), match.getTag_flag(), "");
            }

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // setupWithViewPager uses these match names as the tab labels.
            return this.matches.get(position).getMatch_name();
        }
    }

}
