/*
 * Hosts a tab strip and a pager of channel pages, plus buttons to edit channels, apply as author
 * and open the profile. Channels for the current user are fetched from matchService into the
 * channels list that MyPagerAdapter reads. The pager is attached after each fetch that returns
 * data, whatever the code, and after a failed fetch. When logged in, the user's head image is
 * loaded and posted as a HeadImageChangedEvent. EventBus events reload the channels, reload or
 * reset the head image, or switch the visible page. When the fragment is hidden, it tells the
 * current page to stop its content.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.FragmentWorldCup2018Binder;
import com.sylevo.cp365.event.BackToFirstChannelEvent;
import com.sylevo.cp365.event.ChannelChangedEvent;
import com.sylevo.cp365.event.CpScoreRefreshEvent;
import com.sylevo.cp365.event.ChatRefreshEvent;
import com.sylevo.cp365.event.HeadImageChangedEvent;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.ui.activity.ApplyAuthorActivity;
import com.sylevo.cp365.ui.activity.CrazyChannelEditActivity;
import com.sylevo.cp365.ui.activity.MineActivity;
import com.valrovo.expert.event.SwitchChannelEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * {@link Fragment} subclass.
 * Use the {@link WorldCup2018Fragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WorldCup2018Fragment extends BaseFragment {
    FragmentWorldCup2018Binder binding;
    private MyPagerAdapter pagerAdapter;
    /**
     * The same list instance is given to MyPagerAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private List<CrazyInfoChannelList.DataBean.ChannelBean> channels = new ArrayList<>();

    public WorldCup2018Fragment() {}

    /**
     * Both parameters are ignored.
     */
    public static WorldCup2018Fragment newInstance(String param1, String param2) {
        return new WorldCup2018Fragment();
    }

    /**
     * On code "0000" with a non-null show list, the channels are replaced. Any other code keeps
     * the old list and shows the server message. A null response does nothing, and an error still
     * attaches the pager with the existing list. bindToLifecycle ends the request with the
     * fragment's lifecycle.
     */
    @SuppressLint("CheckResult")
    private void loadChannels() {
        matchService.getChannelList(getUserName())
                .subscribeOn(Schedulers.io())
                .compose(bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CrazyInfoChannelList>() {
                    @Override
                    public void accept(CrazyInfoChannelList data) throws Exception {
                        if (data != null) {
                            if ("0000".equals(data.getCode()) && data.getData() != null && data.getData().getShow() != null) {
                                channels.clear();
                                channels.addAll(data.getData().getShow());
                                setupViewPager();
                            } else {
                                setupViewPager();
                                showToast(data.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setupViewPager();
                    }
                });
    }

    /**
     * Setting the adapter again makes the pager read the refreshed list, and the tabs are linked
     * again so their titles match.
     */
    private void setupViewPager(){
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    /**
     * Builds a dialog that cannot be cancelled, with the cancel button and divider hidden, so only
     * the confirm text closes it.
     */
    private AlertDialog createAuthorDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.NoBgDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_office_group_msg,null);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        TextView messageText = view.findViewById(R.id.hint_msg_tv);
        messageText.setText("您已成为作者\n请至作者发布平台登录发布资讯");
        messageText.setGravity(Gravity.CENTER);
        view.findViewById(R.id.cancel_tv).setVisibility(View.GONE);
        view.findViewById(R.id.divider).setVisibility(View.GONE);
        TextView sureText = view.findViewById(R.id.sure_tv);
        sureText.setText("知道了");
        sureText.setOnClickListener(view1 -> dialog.dismiss());
        return dialog;
    }

    @SuppressLint("CheckResult")
    public void loadUserHead(){
        matchService.getLiveUserInfo(getUserName(), getUserId())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveUserInfo>() {
                    @Override
                    public void accept(@NonNull LiveUserInfo response1) throws Exception {
                        if(response1 != null){
                            if(response1.getCode().equals("0000")){
                                String head = response1.getData().getHead();
                                ImageLoader.loadAvatar(getActivity(), head, binding.userHead, R.drawable.ic_head_default, R.drawable.ic_head_default);
                                EventBus.getDefault().post(new HeadImageChangedEvent(head));
                            }else {
                                showToast(response1.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer());
    }

    public void showDefaultHead(){
        ImageLoader.loadDefaultImage(this.getActivity(), binding.userHead, R.drawable.ic_head_default, R.drawable.ic_head_default);
    }

    /**
     * Runs after onViewCreated, so pagerAdapter exists before loadChannels can attach it.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadChannels();
        if(isLogin()){
            loadUserHead();
        }else{
            showDefaultHead();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the ApplyAuthorActivity launch in onViewCreated; only RESULT_OK
        // shows the author dialog.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
           createAuthorDialog().show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup2018, container, false);
        return binding.getRoot();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChannelChangedEvent event) {
        loadChannels();
    }

    /**
     * A score refresh reloads the head image from the server.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CpScoreRefreshEvent event){
        loadUserHead();
    }

    /**
     * A chat refresh shows the default head image instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRefreshEvent event){
        showDefaultHead();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BackToFirstChannelEvent event) {
        // Posted to the pager's queue, so the jump to the first page runs after work already
        // queued there.
        binding.viewPager.post(() -> binding.viewPager.setCurrentItem(0, false));
    }

    /**
     * Walks channels in pager order, so the loop index is the page index, and jumps to the first
     * channel whose name matches. For example, with channels [A, B, C] and event B, page 1 is
     * shown. If nothing matches, the page stays as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SwitchChannelEvent event){
        int i = 0;
        for (CrazyInfoChannelList.DataBean.ChannelBean channel : channels) {
            if (channel.getChancel_name().equals(event.getChannelName())) {
                binding.viewPager.setCurrentItem(i, false);
                break;
            }
            i++;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @SuppressLint("CheckResult")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), channels);

        // throttleFirst drops further taps within one second of the first. A logged-out user is
        // sent to login instead.
        RxView.clicks(binding.channelEdit).throttleFirst(1, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            if(!isLogin()){
                startActivity(LoginIntents.getLoginIntent(getActivity()));
            }else {
                startActivity(CrazyChannelEditActivity.newIntent(getActivity()));
                getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });

        RxView.clicks(binding.applyAuthor).throttleFirst(1, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            if(!isLogin()){
                startActivity(LoginIntents.getLoginIntent(getActivity()));
            }else if(TextUtils.equals(PreferenceUtil.getString(getContext(), "key_author_status", "-2"),"1")){
                createAuthorDialog().show();
            } else {
                startActivityForResult(new Intent(getContext(), ApplyAuthorActivity.class), 1);
                getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });

        RxView.clicks(binding.userHead).throttleFirst(1, TimeUnit.SECONDS).subscribe((Consumer<Object>) o -> {
            if(!isLogin()){
                startActivity(LoginIntents.getLoginIntent(getActivity()));
            }else{
                startActivity(new Intent(getContext(), MineActivity.class));
                getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
            }
        });
    }

    /**
     * When the fragment is hidden, the pager's current page is told to stop. instantiateItem
     * returns the fragment for the current position. Channel id "2060" gets releaseVideo, and
     * every other id gets onUserInvisible. The size check avoids reading an empty list.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!getUserVisibleHint()){
            if(binding != null && binding.viewPager != null){
                if(channels.size() > 0) {
                    int position = binding.viewPager.getCurrentItem();
                    MyPagerAdapter adapter = (MyPagerAdapter) binding.viewPager.getAdapter();
                    if("-9999".equals(channels.get(position).getChannel_id())){
                        CrazyInfoNormalFragment fragment = (CrazyInfoNormalFragment) adapter.instantiateItem(binding.viewPager, position);
                        fragment.onUserInvisible();
                    } else if ("2060".equals(channels.get(position).getChannel_id())){
                        WorldCupVideoFragment fragment = (WorldCupVideoFragment) adapter.instantiateItem(binding.viewPager, position);
                        fragment.releaseVideo();
                    }else {
                        CrazyInfoNormalFragment fragment = (CrazyInfoNormalFragment) adapter.instantiateItem(binding.viewPager, position);
                        fragment.onUserInvisible();
                    }
                }
            }
        }
    }

    /**
     * Maps each channel to a page: id "2060" gives a WorldCupVideoFragment, and any other id (news,
     * "-9999" the World Cup news) that channel's CrazyInfoNormalFragment.
     */
    static class MyPagerAdapter extends FragmentStatePagerAdapter{

        private List<CrazyInfoChannelList.DataBean.ChannelBean> channels;

        public MyPagerAdapter(FragmentManager fm, List<CrazyInfoChannelList.DataBean.ChannelBean> channels) {
            super(fm);
            this.channels = channels;
        }

        @Override
        public Fragment getItem(int position) {
            // A new fragment is created for each call; FragmentStatePagerAdapter calls this only
            // when it has no saved page for the position.
            CrazyInfoChannelList.DataBean.ChannelBean bean = channels.get(position);
            return "-9999".equals(bean.getChannel_id()) ? CrazyInfoNormalFragment.newInstance(bean.getChannel_id())
                    : ("2060".equals(bean.getChannel_id()) ? WorldCupVideoFragment.newInstance()
                    : CrazyInfoNormalFragment.newInstance(bean.getChannel_id()));
        }

        @Override
        public int getCount() {
            return channels.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Tab titles come from the channel name in the same shared list.
            return channels.get(position).getChancel_name();
        }
    }
}
