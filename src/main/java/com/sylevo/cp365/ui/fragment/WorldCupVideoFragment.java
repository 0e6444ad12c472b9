/*
 * Shows a pull-to-refresh list of videos fetched from matchService in pages of ten. The first page
 * loads once the fragment is both visible and attached to a created activity, and later pages are
 * appended through LoadMoreHelper. A refresh or first load requests page 1 and replaces the list,
 * while a load-more requests currentPage, which each successful response advances. The nested
 * VideoAdapter plays videos inline through the shared DataManager player and remembers the views
 * of the row it last started. That lets scrolling the row away, reaching its end, hiding the
 * fragment, refreshing or opening an external page reset those views and stop playback. Items
 * whose isInner is "0" open their URL in CustomWebActivity instead.
 */
package com.sylevo.cp365.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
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
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.FragmentWorldCupVideoBinder;
import com.sylevo.caibo.databinding.WorldcupItemVideoBinder;
import com.sylevo.cp365.caibodata.VideoBean;
import com.sylevo.cp365.caibodata.VideoListData;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.DataManager;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.valrovo.corelib.adapter.AdapterWrapper;
import com.valrovo.corelib.customview.LoadMoreHelper;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.expert.adapter.ViewHolder;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;

import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WorldCupVideoFragment extends LazyLoadFragment {


    FragmentWorldCupVideoBinder binding;

    /**
     * Next page number to request on load-more. It is written only after a successful response, so
     * a failed request leaves it unchanged and the same page is asked for again.
     */
    private int currentPage;

    /**
     * Handed to VideoAdapter by reference, so changing this list and then calling
     * notifyDataSetChanged is what updates the rows.
     */
    private ArrayList<VideoBean> videoList = new ArrayList<>();
    private VideoAdapter videoAdapter;
    private AdapterWrapper wrapAdapter;
    private LoadMoreHelper loadMoreHelper;

    /**
     * Set by the first successful page-1 response so that onLazyLoad does not start the initial
     * load a second time.
     */
    private boolean loaded = false;


    /**
     * Slides the tip down 40dp over 500ms, holds it for 600ms, then slides it back over 400ms,
     * about 1.5s in all.
     */
    private void showRefreshTip(String msg) {
        binding.refreshTip.setText(msg);
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator show = ObjectAnimator.ofFloat(
                binding.refreshTip, "translationY", 0, DisplayUtil.dpToPx(40));
        show.setDuration(500);

        ObjectAnimator hide = ObjectAnimator.ofFloat(
                binding.refreshTip, "translationY", DisplayUtil.dpToPx(40), 0);
        hide.setDuration(400);
        hide.setStartDelay(600);

        animatorSet.playSequentially(show, hide);
        // Pull-to-refresh stays disabled while the tip is animating.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                if (binding.ptrFrame != null) {
                    binding.ptrFrame.setEnabled(false);
                }

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (binding.ptrFrame != null) {
                    binding.ptrFrame.setEnabled(true);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (binding.ptrFrame != null) {
                    binding.ptrFrame.setEnabled(true);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.start();
    }


    /**
     * With clear true it requests page 1 and replaces the list; otherwise it requests currentPage
     * and appends. The result is delivered on the main thread and is tied to the fragment
     * lifecycle through bindToLifecycle.
     */
    @SuppressLint("CheckResult")
    private void loadVideos(boolean clear) {
        final int requestPage = clear ? 1 : currentPage;

        matchService.requestVideoList(requestPage, 10)
                .compose(this.bindToLifecycle())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Consumer<VideoListData>() {
                    @Override
                    public void accept(VideoListData result) {
                        // Runs first so the refresh header closes on every outcome, including a
                        // null result.
                        binding.ptrFrame.refreshComplete();
                        if (result == null) {
                            return;
                        }
                        // Only code "0000" counts as success. Any other code shows the server
                        // message and leaves the list and currentPage as they were.
                        if ("0000".equals(result.getCode())) {
                            if (clear) {
                                if (result.getData().size() > 0) {

                                }
                                loaded = true;

                                // Emptied just before the addAll below, so a refresh replaces the
                                // rows instead of adding to them.
                                videoList.clear();
                                if (result.getData().size() > 0) {
                                    showRefreshTip("刷新成功");
                                    binding.emptyView.setVisibility(View.GONE);
                                    binding.ptrFrame.setVisibility(View.VISIBLE);
                                } else {
                                    // An empty first page swaps the whole refreshable list, and
                                    // its pull header, for the empty view.
                                    binding.emptyView.setVisibility(View.VISIBLE);
                                    binding.ptrFrame.setVisibility(View.GONE);
                                }
                            }
                            // Example: a refresh requests page 1 and sets this to 2; the next
                            // load-more requests 2 and sets 3.
                            currentPage = requestPage + 1;
                            videoList.addAll(result.getData());
                            videoAdapter.notifyDataSetChanged();
                            // A page shorter than the requested 10 ends load-more. For example, 7
                            // items stops it, while exactly 10 leaves it on even if nothing
                            // follows.
                            loadMoreHelper.setNoMore(result.getData().size() < 10);
                        } else {
                            showToast(result.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures also close the refresh header before ErrorConsumer handles the
                        // throwable; the list and page stay unchanged.
                        binding.ptrFrame.refreshComplete();
                        new ErrorConsumer().accept(throwable);
                    }
                });

    }

    public static WorldCupVideoFragment newInstance() {

        Bundle args = new Bundle();

        WorldCupVideoFragment fragment = new WorldCupVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onLazyLoad() {
        if (!loaded && visibleToUser && activityCreated) {
            loadVideos(true);
        }
    }

    @Override
    protected void onUserInvisible() {
        super.onUserInvisible();
        releaseVideo();
    }

    /**
     * Returns the playing row to its cover state and stops the shared player. It does nothing
     * before onViewCreated has created the adapter.
     */
    void releaseVideo() {
        if (videoAdapter != null) {
            videoAdapter.resetViews();
            DataManager.getInstance().stopPlay();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onLazyLoad();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_world_cup_video, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        videoAdapter = new VideoAdapter(videoList, new VideoAdapter.OnExternalOpenListener() {
            @Override
            public void onExternalOpen() {
                releaseVideo();
            }
        });
        wrapAdapter = new AdapterWrapper(videoAdapter);
        loadMoreHelper = new LoadMoreHelper(new LoadMoreHelper.LoadMoreListener() {
            @Override
            public void doLoadMore() {
                loadVideos(false);
            }

            @Override
            public void doRefresh() {

            }
        }, binding.recyclerView, wrapAdapter);
        setupPtrFrame(binding.ptrFrame);
        binding.ptrFrame.setPtrHandler(new in.srain.cube.views.ptr.PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Stops playback before reloading page 1, since the list being replaced backs the
                // rows the player was attached to.
                releaseVideo();
                loadVideos(true);
            }
        });

    }

    @Override
    public void onStop() {
        super.onStop();
        if (loadMoreHelper != null) {
            loadMoreHelper.setNoMore(false);
        }
        if (binding.ptrFrame != null) {
            binding.ptrFrame.refreshComplete();
        }
    }

    /**
     * Binds video rows. The view fields hold the views of the row last started inline; the play
     * click writes them, and resetViews, the scroll listener and controlListener read them.
     */
    static class VideoAdapter extends BaseRecyclerAdapter<WorldcupItemVideoBinder> {
        private ArrayList<VideoBean> videos;
        /**
         * The play click reaches the listener through this reference.
         */
        private WeakReference<OnExternalOpenListener> listenerRef;
        // Keeps the listener reachable for as long as the adapter lives.
        private OnExternalOpenListener listener;
        /**
         * Adapter position of the row last started inline, or -1 before any. It is compared with
         * the clicked position and with the visible range.
         */
        private int playingPosition = -1;

        /**
         * Views of the playing row. They stay null until the first inline play, which is why
         * resetViews checks each one.
         */
        CustomControl videoControl;
        TXCloudVideoView videoView;
        ImageView playButton;
        ImageView coverImage;
        TextView durationView;

        // Stops playback once the playing item has scrolled out of view.
        RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                if (!DataManager.getInstance().isFullScreen()
                        && DataManager.getInstance().player != null
                        && (playingPosition < firstPosition
                        || playingPosition > lastPosition)) {
                    DataManager.getInstance().stopPlay();
                    resetViews();
                }
            }
        };

        /**
         * Restores the remembered row's idle look: controls and video hidden, cover, play button
         * and duration shown. It does not stop the player, so callers do that themselves.
         */
        public void resetViews() {
            if (videoControl != null) {
                videoControl.setVisibility(View.GONE);
            }
            if (videoView != null) {
                videoView.setVisibility(View.GONE);
            }
            if (coverImage != null) {
                coverImage.setVisibility(View.VISIBLE);
            }
            if (playButton != null) {
                playButton.setVisibility(View.VISIBLE);
            }
            if (durationView != null) {
                durationView.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Playback callbacks for the remembered row. The play click sets playButton before handing
         * this listener to setPlayer2, so onStart can hide it. At the end of playback the row is
         * reset and the player stopped, so the next click starts fresh.
         */
        CustomControl.PlaybackCallback controlListener = new CustomControl.PlaybackCallback() {
            @Override
            public void onStart() {
                playButton.setVisibility(View.GONE);
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onResume() {

            }

            @Override
            public void onPlayEnd() {
                resetViews();
                DataManager.getInstance().stopPlay();
            }
        };

        public VideoAdapter(ArrayList<VideoBean> videos, OnExternalOpenListener listener) {
            super(R.layout.worldcup_item_video);
            this.videos = videos;
            this.listenerRef = new WeakReference<>(listener);
            this.listener = listener;
        }

        @Override
        protected void onBindItem(final ViewHolder<WorldcupItemVideoBinder> holder, final int position) {
            final VideoBean bean = videos.get(position);
            holder.binding.titleText.setText(bean.getTitle());
            holder.binding.durationText.setText(bean.getVideo_time());
            ImageLoader.loadImage(holder.binding.coverImage.getContext(), bean.getPic(),
                    holder.binding.coverImage, R.drawable.icon_bg_video_default,
                    R.drawable.icon_bg_video_default, new Transformation[0]);
            holder.binding.durationText.setVisibility(View.VISIBLE);
            holder.binding.playButton.setVisibility(View.VISIBLE);
            holder.binding.coverImage.setVisibility(View.VISIBLE);
            holder.binding.videoControl.setVisibility(View.GONE);

            holder.binding.videoView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Toggles the controls on each touch-down. Returning true consumes the whole
                    // gesture, so views below the video never receive it.
                    if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                        if (holder.binding.videoControl.isControlsVisible()) {
                            holder.binding.videoControl.hide();
                        } else {
                            holder.binding.videoControl.showDefault();
                        }
                    }
                    return true;
                }
            });

            holder.binding.playButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row with no URL ignores clicks. An isInner value other than "0" or "1"
                    // does nothing either.
                    if (TextUtils.isEmpty(bean.getVideoUrl())) {
                        return;
                    }
                    if ("0".equals(bean.getIsInner())) {
                        // Releases the inline player before the web page opens.
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onExternalOpen();
                        }
                        CustomWebActivity.startWebActivity(v.getContext(), bean.getVideoUrl(), "示例应用");
                    } else if ("1".equals(bean.getIsInner())) {

                        // A different row resets the previous row's views and falls through to
                        // start a new play. The same row with a live player resumes through
                        // clickPlay and restores the controls without restarting.
                        if (playingPosition != position) {
                            resetViews();
                        } else if (DataManager.getInstance().player != null) {
                            videoControl.clickPlay();

                            holder.binding.videoControl.setVisibility(View.VISIBLE);
                            holder.binding.videoControl.showDefault();
                            holder.binding.playButton.setVisibility(View.GONE);
                            holder.binding.durationText.setVisibility(View.GONE);
                            holder.binding.coverImage.setVisibility(View.GONE);
                            videoControl.setPlayEnd(false);
                            return;
                        }
                        // Starts a new inline play: records the position and swaps the cover,
                        // button and duration for the controls.
                        playingPosition = position;
                        holder.binding.videoControl.setVisibility(View.VISIBLE);
                        holder.binding.videoControl.showDefault();
                        holder.binding.playButton.setVisibility(View.GONE);
                        holder.binding.durationText.setVisibility(View.GONE);
                        holder.binding.coverImage.setVisibility(View.GONE);

                        ImageView screenButton = (ImageView) holder.binding.videoControl.findViewById(R.id.mediacontroller_fullscreen);

                        // These views are remembered before play and setPlayer2 run, because
                        // controlListener and resetViews act on them.
                        videoControl = holder.binding.videoControl;
                        videoControl.setPlayEnd(false);
                        videoView = holder.binding.videoView;
                        playButton = holder.binding.playButton;
                        coverImage = holder.binding.coverImage;
                        durationView = holder.binding.durationText;

                        // The full-screen button opens VideoFullScreenActivity. While DataManager
                        // reports full screen, scrolling does not stop playback.
                        screenButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                v.getContext().startActivity(new Intent(v.getContext(), VideoFullScreenActivity.class));
                            }
                        });

                        DataManager.getInstance().play(v.getContext(),
                                bean.getVideoUrl(), videoView, videoControl);

                        // Hands the player that play just set up to the control, along with
                        // controlListener.
                        videoControl.setPlayer2(DataManager.getInstance().player, controlListener);
                        videoControl.setPlayEnd(false);
                    }

                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list and an empty list both report 0 items.
            return videos != null && !videos.isEmpty() ? videos.size() : 0;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);
            // Registered on attach and removed on detach, so only the RecyclerView currently
            // showing this adapter drives the stop-on-scroll check.
            recyclerView.addOnScrollListener(scrollListener);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
            recyclerView.removeOnScrollListener(scrollListener);
        }

        /**
         * Called just before an external video page is opened. The fragment uses it to release the
         * inline player.
         */
        interface OnExternalOpenListener {
            void onExternalOpen();
        }
    }


}
