/*
 * Shows the user's chosen football leagues as swipeable tabs, with one WorldCupRankFragment page
 * for each match entry. Once the activity is created, it fetches the league edit list, copies the
 * match list of the "wode" entry into matchList, and rebuilds the pager from it. On the first
 * pager build where a league id, name and position are all set from the arguments, it jumps to
 * that league's tab, or shows a dialog if the league is not in the list. EventBus handlers switch
 * tabs, reload the list after an edit, and refresh the head image.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.sylevo.caibo.R;
import com.sylevo.cp365.event.HeadImageChangedEvent;
import com.sylevo.cp365.event.MatchSelectEvent;
import com.sylevo.cp365.event.ActivityJumpEvent;
import com.sylevo.cp365.event.ChatRefreshEvent;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.ui.activity.LeagueEditActivity;
import com.sylevo.cp365.ui.activity.MineActivity;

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

/**
 * A simple {@link Fragment} subclass.
 */
public class FootballDataFragment extends BaseFragment {


    /**
     * These are filled from the inflated layout by FootballDataFragment_ViewBinding and hold null
     * until then.
     */
    @BindView(R.id.tabLayout)
    XTabLayout mTabLayout;
    @BindView(R.id.go_edit_iv)
    ImageView mGoEditIv;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.ivHead)
    ImageView ivHead;

    /**
     * Holds the match id to select once the list arrives. setupPager clears it, together with
     * leagueName and position, after the first jump so that later rebuilds do not repeat it.
     * leagueName also fills the hidden-league dialog.
     */
    private String leagueId = "";
    private String leagueName = "";
    private String position = "";
    /**
     * Every MyPagerAdapter built here shares this list by reference, so clearing and refilling it
     * changes what the adapter pages over. It keeps its old contents when a response has no "wode"
     * entry.
     */
    private List<LeagueEdit.DataBean.MatchListBean> matchList = new ArrayList<>();
    private MyPagerAdapter pagerAdapter;

    /**
     * Packs the id, name and position into the arguments that onCreate reads back.
     */
    public static FootballDataFragment newInstance(Context context, String id, String name, String position) {

        FootballDataFragment fragment = new FootballDataFragment();
        Bundle args = new Bundle();
        args.putString("leagueId", id);
        args.putString("leagueName", name);
        args.putString("position", position);

        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Requests the league list for the current user on an io thread and handles it on the main
     * thread. A null response changes nothing. Any other response rebuilds the pager, and a code
     * other than "0000" also toasts the server message.
     */
    @SuppressLint("CheckResult")
    private void loadLeagueData() {
        matchService.getLeagueEditList(getUserName())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LeagueEdit>() {
                    @Override
                    public void accept(LeagueEdit leagueEdit) throws Exception {
                        if (leagueEdit != null) {
                            if ("0000".equals(leagueEdit.getCode()) && leagueEdit.getData() != null) {
                                for (int i = 0; i < leagueEdit.getData().size(); i++) {
                                    // Only the first entry whose match_status is "wode" is used,
                                    // and the break below ends the loop there even when its match
                                    // list is null.
                                    if (!"wode".equals(leagueEdit.getData().get(i).getMatch_status())) {
                                        continue;
                                    }
                                    // A null match list leaves matchList as it was, so the pager
                                    // is rebuilt from the previous matches.
                                    if (leagueEdit.getData().get(i).getMatch_list() != null) {
                                        matchList.clear();
                                        matchList.addAll(leagueEdit.getData().get(i).getMatch_list());
                                    }
                                    break;
                                }
                                setupPager();
                            } else {
                                setupPager();
                                showToast(leagueEdit.getMessage());
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Keep the requested league for a later load; no list was received.
                        final String pendingLeagueId = leagueId;
                        // Blanking leagueId while the pager is rebuilt makes setupPager skip both
                        // the highlight and the tab jump, so a failed request never opens the
                        // hidden-league dialog over an empty or stale list.
                        leagueId = "";
                        setupPager();
                        leagueId = pendingLeagueId;
                    }


                });
    }

    /**
     * Builds a fresh adapter over matchList on every call and reattaches the tabs to the pager.
     * When leagueId, leagueName and position are all non-empty, it selects that league through the
     * same handler used for MatchSelectEvent and then clears all three. The clearing comes after
     * the call because showHiddenDialog reads leagueName.
     */
    private void setupPager() {
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), matchList);
        // Only the page whose match id equals leagueId gets position passed to its fragment; see
        // getItem.
        pagerAdapter.setHighlightMatchId(leagueId);
        pagerAdapter.setPosition(position);
        mViewpager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewpager);
        if (!TextUtils.isEmpty(leagueId) && !TextUtils.isEmpty(leagueName) && !TextUtils.isEmpty(position)) {
            onEvent(new MatchSelectEvent(leagueId));
            leagueId = "";
            leagueName = "";
            position = "";
        }
    }

    /**
     * Tells the user that the league named by leagueName is hidden and has to be added back to
     * their events by hand. The single button only dismisses the dialog.
     */
    private void showHiddenDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("\n您已隐藏" + leagueName + "，请手动添加到我的赛事\n")
                .setPositiveButton("知道了",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                dialog.dismiss();
                            }
                        }).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments written by newInstance replace the empty defaults before any view exists.
        if (getArguments() != null) {
            Bundle args = getArguments();
            leagueId = args.getString("leagueId");
            leagueName = args.getString("leagueName");
            position = args.getString("position");
        }
        // This adapter is not attached to the pager; setupPager replaces it with the one it
        // builds.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), matchList);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_football_data, container, false);
    }

    @Override
    @SuppressLint("CheckResult")
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // double tap opens only one screen. Signed-out users are sent to login instead of the
        // league editor.
        RxView.clicks(mGoEditIv).throttleFirst(1, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            if (!isLogin()) {
                startActivity(LoginIntents.getLoginIntent(mGoEditIv.getContext()));
            } else {
                startActivity(LeagueEditActivity.createIntent(mGoEditIv.getContext()));
            }
        });
        // Uses the same one-second throttle. Signed-in users open MineActivity with a bottom push
        // animation.
        RxView.clicks(ivHead).throttleFirst(1, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            if (!isLogin()) {
                startActivity(LoginIntents.getLoginIntent(getActivity()));
            } else {
                startActivity(new Intent(getContext(), MineActivity.class));
                getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });

        // Runs after onViewCreated and after the click handlers are set, so the bound views exist
        // when the response rebuilds the pager.
        loadLeagueData();

        // The head image is loaded here only for signed-out users.
        if (!isLogin()) {
            showUserHead();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // ivHead is hidden as soon as the view exists; later head loads change its image, not its
        // visibility.
        view.findViewById(R.id.ivHead).setVisibility(View.GONE);
    }

    public void showUserHead() {
        ImageLoader.loadUserHead(getActivity(), ivHead, R.drawable.ic_head_default, R.drawable.ic_head_default);
    }

    /**
     * Loads the posted head URL into ivHead, passing the default drawable for both fallback
     * arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeadImageChangedEvent event) {
        String headImage = event.getHeadUrl();
        ImageLoader.loadHead(getActivity(), headImage, ivHead, R.drawable.ic_head_default, R.drawable.ic_head_default);

    }

    /**
     * Walks matchList, which is also the adapter's page order, and switches to the first entry
     * whose match id equals the event's id, with no animation. For the list [A, B, C] and the id
     * of C, the pager moves to page 2. If nothing matches, the hidden-league dialog is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchSelectEvent event) {
        int index = 0;
        for (final LeagueEdit.DataBean.MatchListBean data : matchList) {
            if (data.getMatch_id().equals(event.getMatchId())) {
                mViewpager.setCurrentItem(index, false);
                return;
            }
            index++;
        }
        showHiddenDialog();
    }

    /**
     * After a successful edit, waits 1200 ms and then reloads the league list on the main thread
     * so the tabs show the edit. A null or failed event only toasts an edit-failed message.
     */
    @SuppressLint("CheckResult")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ActivityJumpEvent event) {
        if (event != null && event.isSuccess()) {
            //刷新
            Observable.timer(1200, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    loadLeagueData();
                }
            });
        } else {
            showToast("编辑频道失败！");
        }
    }

    /**
     * Reloads the head image whenever a chat refresh is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRefreshEvent event) {
        showUserHead();
    }

    /**
     * Serves one WorldCupRankFragment per match, titled by match name. FragmentStatePagerAdapter
     * may destroy page fragments and call getItem again to recreate them.
     */
    static class MyPagerAdapter extends FragmentStatePagerAdapter {
        private List<LeagueEdit.DataBean.MatchListBean> matches;
        private String highlightMatchId = "";
        private String position = "";

        public MyPagerAdapter(FragmentManager fm, List<LeagueEdit.DataBean.MatchListBean> matches) {
            super(fm);
            this.matches = matches;
        }

        public void setHighlightMatchId(String matchId) {
            this.highlightMatchId = matchId;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        @Override
        public int getCount() {
            return matches.size();
        }

        @Override
        public Fragment getItem(int position) {
            final LeagueEdit.DataBean.MatchListBean matchBean = matches.get(position);
            // The highlighted match's fragment receives the stored position, and every other page
            // gets an empty string.
            return highlightMatchId.equals(matchBean.getMatch_id()) ? WorldCupRankFragment.newInstance(matchBean.getMatch_id(),
                    matchBean.getTag_flag(), this.position) :
                    WorldCupRankFragment.newInstance(matchBean.getMatch_id(),
                            matchBean.getTag_flag(), "");
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return matches.get(position).getMatch_name();
        }
    }
}
