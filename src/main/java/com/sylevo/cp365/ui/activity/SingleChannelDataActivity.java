/*
 * Shows ranking data for the matches in the user's league list, one tab per match, starting from
 * the league named in the intent. onCreate reads leagueId, leagueName and position and wires two
 * throttled buttons. loadLeagueData then fetches the leagues, flattens every group's matches into
 * matchList and builds the pager from it. Event bus messages switch tabs (MatchSelectEvent),
 * relaunch the screen for another league (ActivityJumpEvent) or update the shown year
 * (YearChangeEvent). The year button forwards to the rank fragment in flContainer, which
 * showRankFragment adds once for the starting match.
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
import android.widget.TextView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;
import com.sylevo.cp365.event.ActivityJumpEvent;
import com.sylevo.cp365.event.MatchSelectEvent;
import com.sylevo.cp365.event.YearChangeEvent;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.util.FragmentUtils;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.ui.fragment.WorldCupRankFragment;
import com.sylevo.cp365.ui.fragment.WorldCupRankFragmentOnlyForSingleChannel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleChannelDataActivity extends BaseActivity {


    /**
     * Filled from the extra stored under the key leagueId. It decides which match is shown in
     * flContainer and which tab receives the position value.
     */
    private String matchId = "";
    private String leagueName = "";
    private String position = "";

    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.go_edit_iv)
    ImageView mGoEditIv;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.selectYearTv)
    TextView tvSelectYear;
    private List<LeagueEdit.DataBean.MatchListBean> matchList = new ArrayList<>();


    /**
     * Stores the three values under leagueId, leagueName and position. onCreate reads them back
     * under the same keys, so the keys must stay in step.
     */
    public static Intent newIntent(Context context, String id, String name, String position) {
        Intent intent = new Intent(context, SingleChannelDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("leagueId", id);
        bundle.putString("leagueName", name);
        bundle.putString("position", position);
        intent.putExtras(bundle);
        return intent;
    }


    /**
     * Adds the rank fragment only when flContainer is empty, so a later call or a restored
     * activity keeps the existing fragment and its arguments.
     */
    private void showRankFragment(String id, String tagFlag) {
        WorldCupRankFragmentOnlyForSingleChannel rankFragment =
                (WorldCupRankFragmentOnlyForSingleChannel) getSupportFragmentManager()
                        .findFragmentById(R.id.flContainer);
        if (rankFragment == null) {
            rankFragment = WorldCupRankFragmentOnlyForSingleChannel.newInstance(id, tagFlag, position);
            rankFragment.setUserVisibleHint(true);
            FragmentUtils.addFragment(getSupportFragmentManager(), rankFragment, R.id.flContainer);
        }
    }

    /**
     * Shows the first match whose id equals matchId. If no match has that id, flContainer stays
     * empty.
     */
    private void showInitialMatch() {
        for (int i = 0; i < matchList.size(); i++) {
            LeagueEdit.DataBean.MatchListBean bean = matchList.get(i);
            if (TextUtils.equals(bean.getMatch_id(), matchId)) {
                showRankFragment(bean.getMatch_id(), bean.getTag_flag());
                break;
            }
        }
    }

    /**
     * Starts a new instance of this screen, with a scene transition from API 21 upward. The id and
     * name are passed, with position "0", only when both are non-empty; otherwise all three extras
     * are empty strings.
     */
    private void openDetail(String id, String name) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                startActivity(newIntent(this, id, name, "0"),
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            } else {
                startActivity(newIntent(this, "", "", ""),
                        ActivityOptions.makeSceneTransitionAnimation(this).toBundle());
            }
        } else {
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(name)) {
                startActivity(newIntent(this, id, name, "0"));
            } else {
                startActivity(newIntent(this, "", "", ""));
            }
        }
    }

    @SuppressLint("CheckResult")
    private void loadLeagueData() {
        apiClient
                .getLeagueEdit(getUserName())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LeagueEdit>() {
                    @Override
                    public void accept(LeagueEdit leagueEdit) throws Exception {
                        if (leagueEdit != null) {
                            if (!"0000".equals(leagueEdit.getCode()) || leagueEdit.getData() == null) {
                                showToast(leagueEdit.getMessage());
                            } else {
                                // Cleared first so that a retry starts from an empty list rather
                                // than adding duplicate tabs.
                                matchList.clear();
                                for (int j = 0; j < leagueEdit.getData().size(); j++) {
                                    if (leagueEdit.getData().get(j).getMatch_list() != null) {
                                        matchList.addAll(leagueEdit.getData().get(j).getMatch_list());
                                    }
                                }
                                if (matchList.size() > 0) {
                                    showInitialMatch();
                                }
                                // A new adapter is set on each success, and the tab layout is
                                // linked to it again so the tab titles come from getPageTitle.
                                mViewpager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), matchList, matchId, position));
                                mTabLayout.setupWithViewPager(mViewpager);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        new AlertDialog.Builder(SingleChannelDataActivity.this)
                                .setTitle("提示")
                                .setMessage("加载失败，请检查网络后重试")
                                .setPositiveButton("重试", (dialogInterface, i) -> loadLeagueData())
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
    }

    /**
     * Shown when a MatchSelectEvent names a match that has no tab on this screen.
     */
    private void showHiddenDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("\n您已隐藏" + leagueName + "，请手动添加到我的赛事" + "\n")
                .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                })
                .show();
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
        // The fade is set only from API 21 upward, where window transitions exist. It pairs with
        // the scene transition that openDetail uses.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Fade fade = new Fade();
            fade.setDuration(400);
            getWindow().setEnterTransition(fade);
        }
        setContentView(R.layout.activity_single_channel_data);

        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            matchId = bundle.getString("leagueId");
            leagueName = bundle.getString("leagueName");
            position = bundle.getString("position");
        }

        setTitle(leagueName);

        // throttleFirst keeps only the first tap in each one-second window, so a double tap opens
        // one screen. A user who is not logged in is sent to the login screen instead of the
        // league editor.
        RxView.clicks(mGoEditIv).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            if (!isLogin()) {
                startActivity(LoginIntents.createLoginIntent(mGoEditIv.getContext()));
            } else {
                startActivity(LeagueEditActivity.createIntent(mGoEditIv.getContext()));
                overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });
        // Year selection is passed to the fragment in flContainer. Until loadLeagueData has added
        // that fragment, the tap does nothing.
        RxView.clicks(tvSelectYear).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            WorldCupRankFragmentOnlyForSingleChannel rankFragment
                    = (WorldCupRankFragmentOnlyForSingleChannel) getSupportFragmentManager()
                    .findFragmentById(R.id.flContainer);
            if (rankFragment != null) {
                rankFragment.selectYear();
            }
        });

        loadLeagueData();
    }

    /**
     * Walks matchList in pager order to find the tab index of the named match, then switches to
     * that tab without animation; for example, the third match selects index 2. If no match has
     * that id, the hidden-league dialog appears instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchSelectEvent event) {
        int index = 0;
        for (LeagueEdit.DataBean.MatchListBean matchId : matchList) {
            if (matchId.getMatch_id().equals(event.getMatchId())) {
                mViewpager.setCurrentItem(index, false);
                return;
            }
            index++;
        }
        showHiddenDialog();
    }

    /**
     * The 1200 ms timer is bound to the lifecycle, so if this activity is destroyed first, the
     * relaunch never happens. Otherwise the new screen starts and this one finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("CheckResult")
    public void onEvent(final ActivityJumpEvent event) {
        // Reopen this screen for the given league after a short delay
        Observable.timer(1200, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        openDetail(event.getLeagueId(), event.getLeagueName());
                        finish();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(YearChangeEvent event) {
        if (event != null) {
            tvSelectYear.setText(event.getYear());
        }
    }

    /**
     * FragmentStatePagerAdapter creates one WorldCupRankFragment per match when the pager needs
     * it. Only the match whose id equals matchId receives the caller's position value; every other
     * match receives an empty string.
     */
    static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<LeagueEdit.DataBean.MatchListBean> matches;
        private String matchId;
        private String position;

        @Override
        public int getCount() {
            return matches.size();
        }

        @Override
        public Fragment getItem(int position) {
            LeagueEdit.DataBean.MatchListBean matches = this.matches.get(position);
            if (matchId.equals(matches.getMatch_id())) {
                return WorldCupRankFragment.newInstance(matches.getMatch_id(), matches.getTag_flag(), this.position);
            }
            return WorldCupRankFragment.newInstance(matches.getMatch_id(), matches.getTag_flag(), "");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return matches.get(position).getMatch_name();
        }

        protected MyPagerAdapter(FragmentManager fm, List<LeagueEdit.DataBean.MatchListBean> matches, String matchId, String position) {
            super(fm);
            this.matches = matches;
            this.matchId = matchId;
            this.position = position;
        }
    }
}
