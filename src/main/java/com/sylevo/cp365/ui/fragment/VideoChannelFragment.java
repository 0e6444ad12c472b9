/*
 * Shows a paged, pull-to-refresh list of videos in which one row at a time can play inline. The
 * fragment asks matchService for pages of 20 and appends them to the videos list that the adapter
 * reads. LoadMoreHelper asks for the next page, and the pull-to-refresh header reloads from page
 * 1. The adapter remembers the row it last started and that row's views. Tapping another row,
 * scrolling the playing row out of view, the end of playback or the fragment being hidden each put
 * that row back to its poster state and stop the single player held by DataManager. Scroll
 * direction is also posted over EventBus.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentVideoChannelBinder;
import com.sylevo.cp365.event.ScrollDirectionEvent;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.caibodata.VideoListData;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.DataManager;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.DisplayUtil;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class VideoChannelFragment extends LazyLoadFragment{

    FragmentVideoChannelBinder binding;

    int screenWidth;
    /**
     * Row height for the video area, computed once in onCreate and handed to the adapter.
     */
    int itemHeight;
    /**
     * Set only after a successful refresh, so a failed first load is tried again on the next
     * onLazyLoad call.
     */
    boolean loaded;
    /**
     * Next page to request for load-more; a refresh ignores it and always asks for page 1.
     */
    int page;
    VideoListAdapter adapter;
    /**
     * This same list instance is given to the adapter, so loadData changes it in place and then
     * notifies the adapter.
     */
    List<VideoBean> videos = new ArrayList<>();

    LoadMoreHelper loadMoreHelper;

    /**
     * Arguments are an empty Bundle; the fragment reads no arguments.
     */
    public static VideoChannelFragment newInstance(){
        Bundle bundle = new Bundle();
        VideoChannelFragment fragment = new VideoChannelFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Binds VideoBean rows and tracks the single row that is playing inline, so that only one row
     * shows the video view and controls at a time.
     */
    static class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoChannelHolder>{

        List<VideoBean> videos;
        int itemHeight;

        /**
         * Row whose play button last started playback, or -1 before any start; resetPlayer does
         * not clear it, so tapping that row again takes the resume branch.
         */
        int playingPosition = -1;
        /**
         * These five views belong to the row last started and are what resetPlayer,
         * controlListener and scrollListener act on.
         */
        CustomControl customControl;
        TXCloudVideoView videoView;
        ImageView playButton;
        ImageView image;
        TextView videoTime;


        public VideoListAdapter(List<VideoBean> videos, int itemHeight) {
            this.videos = videos;
            this.itemHeight = itemHeight;
        }

        @Override
        public VideoChannelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createHolder(parent, viewType);
        }

        /**
         * Returns the remembered row to its poster state: the image, play button and duration are
         * shown, and the video view and controls are hidden. The null checks cover the case where
         * no row has been started yet. The player itself is not stopped here; callers call
         * DataManager.stopPlay separately.
         */
        public void resetPlayer(){
            if(customControl != null){
                customControl.setVisibility(View.GONE);
            }
            if(videoView != null){
                videoView.setVisibility(View.GONE);
            }
            if(image != null){
                image.setVisibility(View.VISIBLE);
            }
            if(playButton != null){
                playButton.setVisibility(View.VISIBLE);
            }
            if(videoTime != null){
                videoTime.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Each bind first forces the poster state, because a recycled holder can still carry the
         * playing visibility of another row.
         */
        public void bindHolder(VideoChannelHolder holder, int position){
            final VideoChannelHolder fHolder = holder;
            fHolder.playbutton.setVisibility(View.VISIBLE);
            fHolder.topRelative.getLayoutParams().height = itemHeight;
            fHolder.image.setVisibility(View.VISIBLE);
            fHolder.videoView.setVisibility(View.GONE);
            fHolder.customcontrol.setVisibility(View.GONE);
            fHolder.videotime.setVisibility(View.VISIBLE);
            final VideoBean bean = videos.get(position);
            // The cover is requested only for a non-empty URL; the placeholder and the error image
            // are the same default drawable.
            if(!TextUtils.isEmpty(bean.getPic())){
                ImageLoader.loadImage(holder.itemView.getContext(), bean.getPic(), holder.image, R.drawable.icon_bg_video_default, R.drawable.icon_bg_video_default);
            }
            ImageLoader.loadAvatar(holder.itemView.getContext(), bean.getLogo(), holder.header, R.drawable.bg_crazy_news_default, R.drawable.bg_crazy_news_default);

            holder.nickname.setText(bean.getNick_name());
            holder.videotime.setText(bean.getVideo_time());
            holder.commentnum.setText(bean.getComment_number());
            // The read count is shown with a fixed text suffix appended.
            holder.readcount.setText(bean.getRead_number() + "次播放");
            holder.title.setText(bean.getTitle());
            holder.title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    view.getContext().startActivity(LoginIntents.getVideoIntent(view.getContext(), bean));
                }
            });

            //点击视频图层，显示或关闭播放控制器
            fHolder.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Controls are toggled only on ACTION_DOWN, and returning true consumes every
                    // event of the gesture.
                    if(event.getActionMasked() == MotionEvent.ACTION_DOWN){
                        if(fHolder.customcontrol.isControlsVisible()){
                            fHolder.customcontrol.hide();
                        }else{
                            fHolder.customcontrol.showDefault();
                        }
                    }
                    return true;
                }
            });

            //点击播放，或重新开始播放视频
            fHolder.playbutton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // There are three cases. A different row resets the previous row's views and
                    // then falls through to start this one. The same row with a live player
                    // resumes and returns early. The same row with no player falls through and
                    // restarts. For example, with row 3 playing, a tap on row 5 restores row 3 and
                    // sets playingPosition to 5.
                    if(playingPosition != position){
                        resetPlayer();
                    }else if(DataManager.getInstance().player != null){
                        //如果开始播放
                        customControl.clickPlay();
                        fHolder.videoView.setVisibility(View.VISIBLE);
                        fHolder.customcontrol.setVisibility(View.VISIBLE);
                        fHolder.customcontrol.showDefault();
                        fHolder.playbutton.setVisibility(View.GONE);
                        fHolder.videotime.setVisibility(View.GONE);
                        fHolder.image.setVisibility(View.GONE);
                        customControl.setPlayEnd(false);
                        return;
                    }
                    playingPosition = position;

                    fHolder.videoView.setVisibility(View.VISIBLE);
                    fHolder.customcontrol.setVisibility(View.VISIBLE);
                    fHolder.customcontrol.showDefault();
                    fHolder.playbutton.setVisibility(View.GONE);
                    fHolder.videotime.setVisibility(View.GONE);
                    fHolder.image.setVisibility(View.GONE);

                    ImageView fullscreenButton = (ImageView) fHolder.customcontrol.findViewById(R.id.mediacontroller_fullscreen);
                    // Remember this row's views so that later resets, the end-of-play callback and
                    // the scroll check act on this row.
                    customControl = fHolder.customcontrol;
                    videoView = fHolder.videoView;
                    playButton = fHolder.playbutton;
                    image = fHolder.image;
                    videoTime = fHolder.videotime;
                    // The full-screen activity is started with no extras.
                    fullscreenButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(view.getContext(), VideoFullScreenActivity.class);
                            view.getContext().startActivity(intent);
                        }
                    });
                    // play runs before setPlayer2 so that the control receives the player that
                    // this play call leaves in DataManager.
                    DataManager.getInstance().play(fHolder.itemView.getContext(), bean.getVideoUrl(), videoView, customControl);

                    customControl.setPlayer2(DataManager.getInstance().player, controlListener);
                    customControl.setPlayEnd(false);
                }
            });
        }

        /**
         * On the end of playback, the row goes back to its poster state and the shared player is
         * stopped; pause and resume need no action here.
         */
        CustomControl.PlaybackCallback controlListener = new CustomControl.PlaybackCallback() {
            @Override
            public void onStart() {
                playButton.setVisibility(View.GONE);
            }

            @Override
            public void onPlayEnd() {
                resetPlayer();
                DataManager.getInstance().stopPlay();
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }
        };

        @Override
        public int getItemCount() {
            return videos.size();
        }

        /**
         * The scroll listener lives only while the adapter is attached, and
         * onDetachedFromRecyclerView removes it again.
         */
        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            recyclerView.addOnScrollListener(scrollListener);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            recyclerView.removeOnScrollListener(scrollListener);
        }

        @Override
        public void onBindViewHolder(VideoChannelHolder holder, int position) {
            bindHolder(holder, position);
        }

        VideoChannelHolder createHolder(ViewGroup parent, int position){
            return new VideoChannelHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_list, parent, false));
        }

        /**
         * Stops playback once the playing row is wholly outside the visible range, unless
         * DataManager reports full screen. For example, with row 2 playing and rows 4 to 7
         * visible, 2 < 4 stops it. The cast requires a LinearLayoutManager.
         */
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                if(!DataManager.getInstance().isFullScreen() && DataManager.getInstance().player != null){
                    if(playingPosition < firstItemPosition || playingPosition > lastItemPosition){
                        DataManager.getInstance().stopPlay();
                        resetPlayer();
                    }
                }
            }
        };

        /**
         * Views are bound by ButterKnife in the constructor.
         */
        static class VideoChannelHolder extends RecyclerView.ViewHolder{
            @BindView(R.id.topRelative)
            RelativeLayout topRelative;
            @BindView(R.id.image)
            ImageView image;
            @BindView(R.id.video_view)
            TXCloudVideoView videoView;
            @BindView(R.id.customcontrol)
            CustomControl customcontrol;
            @BindView(R.id.videotime)
            TextView videotime;
            @BindView(R.id.playbutton)
            ImageView playbutton;
            @BindView(R.id.header)
            ImageView header;
            @BindView(R.id.nickname)
            TextView nickname;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.writecomment) //评论数
            TextView commentnum;
            @BindView(R.id.readcount)
            TextView readcount;

            public VideoChannelHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Guarded because a network callback can arrive while binding or its layout is not set.
     */
    private void refreshComplete(){
        if(binding != null && binding.ptrLayout != null){
            binding.ptrLayout.refreshComplete();
        }
    }

    /**
     * A refresh always requests page 1; load-more requests the stored page. On success, a refresh
     * first stops the player, clears the list and sets page to 1, and then page is increased. For
     * example, the first load fetches page 1 and leaves page at 2, and the next load-more fetches
     * page 2 and leaves page at 3. A null result changes nothing beyond ending the pull header.
     */
    public void loadData(final boolean refresh){
        int requestPage = page;
        if (refresh) {
            requestPage = 1;
        }

        matchService.getVideoList(requestPage, 20).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VideoListData>() {
                    @Override
                    public void accept(VideoListData result) {
                        refreshComplete();
                        if (result != null) {
                            if (refresh) {
                                DataManager.getInstance().stopPlay();
                                videos.clear();
                                loaded = true;
                                page = 1;
                            }
                            page++;
                            videos.addAll(result.getData());
                            adapter.notifyDataSetChanged();
                            // A short page tells the helper that nothing more is left; for
                            // example, 13 items in a page of 20 ends load-more.
                            loadMoreHelper.loadMoreFinish(result.getData().size() < 20);
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(Throwable t) {
                        super.accept(t);
                        refreshComplete();
                        // A refresh failure only ends the pull header; only a load-more failure is
                        // reported to the helper.
                        if (!refresh && loadMoreHelper != null) {
                            loadMoreHelper.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    protected void onLazyLoad() {
        // The first load runs once, and only after the base class flags say the fragment is both
        // visible and its activity created.
        if(loaded == false && visibleToUser && activityCreated){
            loadData(true);
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // onActivityCreated comes after onViewCreated, so adapter and loadMoreHelper already exist
        // when this may call loadData.
        onLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        screenWidth = DisplayUtil.getScreenWidth();
        // Worked example: a screen width of 1080 gives (int)(0.51111114 × 1080) = 552.
        itemHeight = (int)(0.51111114F * screenWidth);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_channel, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // It must be a LinearLayoutManager, because the adapter's scroll listener casts to it.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolling down posts "0" and scrolling up posts "1"; dy of 0 posts nothing.
                if (dy > 0) {
                    EventBus.getDefault().post(
                            new ScrollDirectionEvent("0",""));
                } else if (dy < 0) {
                    EventBus.getDefault().post(
                            new ScrollDirectionEvent("1",""));
                }
            }
        });

        setupPtrFrameLayout(binding.ptrLayout);
        adapter = new VideoListAdapter(videos, itemHeight);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadData(false);
            }

            @Override
            public void doRefresh() {
                loadData(true);
            }
        }, binding.recyclerView, adapter);

        // The pull gesture reloads from page 1, like the helper's doRefresh.
        binding.ptrLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        if(adapter != null){
            adapter.resetPlayer();
            DataManager.getInstance().stopPlay();
        }
    }
}
