/*
 * Feeds a RecyclerView of news entries, turning each entry's type_flag and free fields into one of
 * several row layouts and binding text, images and click targets for that row. Video rows can play
 * inline: the adapter remembers the playing row's position and its cover, play button, video view
 * and control in fields, and starts playback through the shared DataManager player. resetPlayer
 * restores those remembered views to their idle look. A scroll listener, registered while the
 * adapter is attached, stops playback once the playing row leaves the visible range, and
 * playerCallback resets the row at the end of play. Row taps and advertisement taps go to a weakly
 * held OnNewsActionListener or open detail screens.
 */
package com.sylevo.cp365.adapter;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.databinding.ItemNewsExperPlanBinder;
import com.sylevo.caibo.databinding.WorldcupNewsItemAdvertisingBinder;
import com.sylevo.caibo.databinding.WorldcupNewsItemVideoBinder;
import com.sylevo.caibo.databinding.WorldcupNewsMatchLiveingBinder;
import com.sylevo.caibo.databinding.WorldcupNewsPicOneBinder;
import com.sylevo.caibo.databinding.WorldcupNewsPicOneForFufeiBinder;
import com.sylevo.caibo.databinding.WorldcupNewsPicThreeBinder;
import com.sylevo.cp365.caibodata.SportsHomeInfo;
import com.sylevo.cp365.customview.CustomControl;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsActivity;
import com.sylevo.cp365.ui.activity.CrazyInfoDetailsInChargeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.ui.activity.VideoFullScreenActivity;
import com.sylevo.cp365.util.DataManager;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.expert.holder.BindingHolder;
import com.valrovo.expert.ui.activity.BallPlanDetailActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class WorldCupNewsAdapter extends RecyclerView.Adapter {
    /**
     * The list passed to the constructor, used as given; getItemCount treats null as empty, so the
     * other methods are only asked for positions that exist.
     */
    private ArrayList<SportsHomeInfo.DataEntity> dataList;
    /**
     * Held weakly, so the adapter does not keep the listener alive; the caller must hold its own
     * strong reference, otherwise get() returns null and the null checks quietly drop the
     * callbacks.
     */
    private WeakReference<OnNewsActionListener> listenerRef;
    /**
     * This field and the video view, control and play-button fields hold the views of the row
     * whose inline playback was last started; resetPlayer and playerCallback act on these stored
     * views.
     */
    private ImageView coverImage;
    private ImageView controlBar;
    private TXCloudVideoView videoView;
    private CustomControl videoControl;
    private TextView hintView;
    /**
     * Adapter position of the row last started inline; it stays -1 until the first start, so no
     * row matches it and the first tap on a video goes through resetPlayer and a fresh start.
     */
    int playingPosition = -1;

    /**
     * The list is kept by reference, so changes the caller makes to it show up at the next bind or
     * notify call.
     */
    public WorldCupNewsAdapter(ArrayList<SportsHomeInfo.DataEntity> list) {
        dataList = list;
    }

    /**
     * Returns the remembered video row to its idle look: controls and video surface hidden, cover
     * and play button shown. Each field is null-checked because nothing is remembered until a
     * video has been started, so an early call does nothing. Only views change here; the player is
     * stopped separately through DataManager, as in onPlayEnd and the scroll listener.
     */
    public void resetPlayer() {
        if (videoControl != null) {
            videoControl.setVisibility(View.GONE);
        }
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        if (coverImage != null) {
            coverImage.setVisibility(View.VISIBLE);
        }
        if (controlBar != null) {
            controlBar.setVisibility(View.VISIBLE);
        }
        if (hintView != null) {
            hintView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces any earlier listener; passing null stores a reference whose get() is null, which
     * every caller treats as having no listener.
     */
    public void setListener(OnNewsActionListener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    @Override
    public int getItemCount() {
        return dataList == null || dataList.isEmpty() ? 0 : dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Maps type_flag to a view type: -3 to 5, -2 to 4, -1 to 2, 1 to 1, 2 to 3, any other
        // non-zero flag to 0. onCreateViewHolder and onBindViewHolder both switch on this result, so all
        // three must change together.
        int viewType;
        // The type is read from the entry each time, so changing an entry's flags and notifying
        // the change can move the row to a different layout.
        SportsHomeInfo.DataEntity data = dataList.get(position);
        if (-3 == data.getType_flag()) {
            viewType = 5;
        } else if (-2 == data.getType_flag()) {
            viewType = 4;
        } else if (-1 == data.getType_flag()) {
            viewType = 2;
        } else if (1 == data.getType_flag()) {
            viewType = 1;
        } else if (2 == data.getType_flag()) {
            viewType = 3;
        } else if (data.getType_flag() == 0) {
            if (TextUtils.equals("0", data.getFree())) {
                viewType = 7;
            } else if (TextUtils.equals("1", data.getFree())) {
                viewType = 6;
            }else {
                viewType = -4;
            }
        } else {
            viewType = 0;
        }

        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 6 and 7 share the paid-style layout. Types 0 and -4, and any type not matched
        // above, fall through to the single-picture layout.
        if (3 == viewType) {
            return VideoViewHolder.create(parent, R.layout.worldcup_news_item_video);
        } else if (2 == viewType) {
            return AdvertisingViewHolder.create(parent, R.layout.worldcup_news_item_advertising);
        } else if (1 == viewType) {
            return PicThreeViewHolder.create(parent, R.layout.worldcup_news_pic_three);
        } else if (4 == viewType) {
            return ExpertPlanViewHolder.create(parent, R.layout.item_news_exper_plan);
        } else if (5 == viewType) {
            return MatchLiveViewHolder.create(parent, R.layout.worldcup_news_match_liveing);
        } else if (7 == viewType||6 == viewType) {
            return FreePicOneViewHolder.create(parent, R.layout.worldcup_news_pic_one_for_fufei);
        }
        return PicOneViewHolder.create(parent, R.layout.worldcup_news_pic_one);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        //监听recycler的滚动
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        recyclerView.removeOnScrollListener(scrollListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // entity and position are captured by the click listeners created below, so each listener
        // acts on the entry that was bound when it was made.
        final SportsHomeInfo.DataEntity entity = dataList.get(position);

        // The type is worked out again from the entry rather than taken from the holder; each
        // case's cast depends on the holder having been created for this same type.
        switch (getItemViewType(position)) {
            case -4:
            case 0:// 一张图片 的
                // Shared by types 0 and -4: nick name and formatted time are joined by two spaces,
                // and the cover loads with the news placeholder while loading or on failure.
                BindingHolder h0 = (BindingHolder) holder;
                ((WorldcupNewsPicOneBinder) h0.binding).infoText.setText(entity.getNick_name() + "  " + entity.getCreate_time_f());
                ((WorldcupNewsPicOneBinder) h0.binding).titleText.setText(entity.getTitle());
                ImageLoader.loadImage(((WorldcupNewsPicOneBinder) h0.binding).coverImage.getContext(), entity.getCover(), ((WorldcupNewsPicOneBinder) h0.binding).coverImage, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                ((WorldcupNewsPicOneBinder) h0.binding).topTag.setVisibility("1".equals(entity.getIsTop()) ? View.VISIBLE : View.GONE);
                break;

            case 1:
                BindingHolder h1 = (BindingHolder) holder;
                ((WorldcupNewsPicThreeBinder) h1.binding).infoText.setText(entity.getNick_name() + "  " + entity.getCreate_time_f());
                ((WorldcupNewsPicThreeBinder) h1.binding).titleText.setText(entity.getTitle());

                // Each of the three images loads only when the pic list has that index with a
                // non-empty URL. For example, a two-element list fills the first and second images
                // and leaves the third ImageView untouched.
                if (entity.getPic() != null && entity.getPic().size() > 0 && !TextUtils.isEmpty(entity.getPic().get(0))) {
                    com.sylevo.cp365.util.ImageLoader.loadImage(((WorldcupNewsPicThreeBinder) h1.binding).firstImage.getContext(), entity.getPic().get(0), ((WorldcupNewsPicThreeBinder) h1.binding).firstImage, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                }

                if (entity.getPic() != null && entity.getPic().size() > 1 && !TextUtils.isEmpty(entity.getPic().get(1))) {
                    com.sylevo.cp365.util.ImageLoader.loadImage(((WorldcupNewsPicThreeBinder) h1.binding).secondImage.getContext(), entity.getPic().get(1), ((WorldcupNewsPicThreeBinder) h1.binding).secondImage, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                }

                if (entity.getPic() != null && entity.getPic().size() > 2 && !TextUtils.isEmpty(entity.getPic().get(2))) {
                    com.sylevo.cp365.util.ImageLoader.loadImage(((WorldcupNewsPicThreeBinder) h1.binding).thirdImage.getContext(), entity.getPic().get(2), ((WorldcupNewsPicThreeBinder) h1.binding).thirdImage, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                }

                ((WorldcupNewsPicThreeBinder) h1.binding).topTag.setVisibility("1".equals(entity.getIsTop()) ? View.VISIBLE : View.GONE);
                break;

            case 2:
                // 广告页
                BindingHolder h2 = (BindingHolder) holder;
                // Advertisement rows show only the cover; no title or info text is set.
                ImageLoader.loadImage(((WorldcupNewsItemAdvertisingBinder) h2.binding).coverImage.getContext(), entity.getCover(), ((WorldcupNewsItemAdvertisingBinder) h2.binding).coverImage, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);

                ((WorldcupNewsItemAdvertisingBinder) h2.binding).actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listenerRef != null && listenerRef.get() != null) {
                            listenerRef.get().onAdvertisingClick(position);
                        }
                    }
                });
                break;

            case 3:
                BindingHolder h3 = (BindingHolder) holder;
                ((WorldcupNewsItemVideoBinder) h3.binding).infoText.setText(entity.getNick_name() + "  " + entity.getCreate_time_f());
                ((WorldcupNewsItemVideoBinder) h3.binding).titleText.setText(entity.getTitle());

                if (entity.getPic() != null && entity.getPic().size() > 0 && !TextUtils.isEmpty(entity.getPic().get(0))) {
                    // The video cover comes from the first pic entry, not from the cover field
                    // used by the single-picture rows.
                    ImageLoader.loadImage(((WorldcupNewsItemVideoBinder) h3.binding).coverImage.getContext(), entity.getPic().get(0), ((WorldcupNewsItemVideoBinder) h3.binding).coverImage, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                }

                ((WorldcupNewsItemVideoBinder) h3.binding).topTag.setVisibility("1".equals(entity.getIsTop()) ? View.VISIBLE : View.GONE);

                ((WorldcupNewsItemVideoBinder) h3.binding).playButton.setVisibility(View.VISIBLE);
                ((WorldcupNewsItemVideoBinder) h3.binding).coverImage.setVisibility(View.VISIBLE);
                ((WorldcupNewsItemVideoBinder) h3.binding).videoControl.setVisibility(View.GONE);
                ((WorldcupNewsItemVideoBinder) h3.binding).videoView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        int action = event.getActionMasked();
                        // Only ACTION_DOWN toggles the controls between shown and hidden;
                        // returning true consumes every touch event on the video surface.
                        if (action == MotionEvent.ACTION_DOWN) {
                            if (((WorldcupNewsItemVideoBinder) h3.binding).videoControl.isControlsVisible())
                                ((WorldcupNewsItemVideoBinder) h3.binding).videoControl.hide();
                            else
                                ((WorldcupNewsItemVideoBinder) h3.binding).videoControl.showDefault();
                        }
                        return true;
                    }
                });

                ((WorldcupNewsItemVideoBinder) h3.binding).playButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a video URL the play button does nothing.
                        if (TextUtils.isEmpty(entity.getVideo_urls()))
                            return;

                        // isInner "0" opens the URL in a web screen, "1" plays inline, and any
                        // other value does nothing.
                        if ("0".equals(entity.getIsInner())) {
                            CustomWebActivity.startWebActivity(v.getContext(), entity.getVideo_urls(), "示例频道");
                        } else if ("1".equals(entity.getIsInner())) {

                            // There are three cases. A row other than the last one started resets
                            // the old row's views and falls through to a fresh start. The same row
                            // with an existing shared player resumes and returns. The same row
                            // with no player also falls through and starts again.
                            if (playingPosition != position)
                                resetPlayer();
                            else if (DataManager.getInstance().player != null) {

                                // Resuming goes through the stored videoControl field, which the
                                // earlier start on this same position set to this row's control.
                                videoControl.clickPlay();
                                ((WorldcupNewsItemVideoBinder) h3.binding).videoControl.setVisibility(View.VISIBLE);
                                ((WorldcupNewsItemVideoBinder) h3.binding).videoControl.showDefault();
                                ((WorldcupNewsItemVideoBinder) h3.binding).playButton.setVisibility(View.GONE);
                                ((WorldcupNewsItemVideoBinder) h3.binding).coverImage.setVisibility(View.GONE);

                                videoControl.setPlayEnd(false);
                                return;
                            }

                            // From here the tapped row becomes the remembered one: its views are
                            // stored in the fields so resetPlayer, the scroll listener and
                            // playerCallback can act on it later.
                            playingPosition = position;

                            ((WorldcupNewsItemVideoBinder) h3.binding).videoControl.setVisibility(View.VISIBLE);
                            ((WorldcupNewsItemVideoBinder) h3.binding).videoControl.showDefault();
                            ((WorldcupNewsItemVideoBinder) h3.binding).playButton.setVisibility(View.GONE);
                            ((WorldcupNewsItemVideoBinder) h3.binding).coverImage.setVisibility(View.GONE);
                            // The full-screen button is found by id inside the control's own view
                            // tree.
                            ImageView fullscreenButton = (ImageView) ((WorldcupNewsItemVideoBinder) h3.binding).videoControl.findViewById(R.id.mediacontroller_fullscreen);

                            videoControl = ((WorldcupNewsItemVideoBinder) h3.binding).videoControl;
                            videoControl.setPlayEnd(false);
                            videoView = ((WorldcupNewsItemVideoBinder) h3.binding).videoView;
                            controlBar = ((WorldcupNewsItemVideoBinder) h3.binding).playButton;
                            coverImage = ((WorldcupNewsItemVideoBinder) h3.binding).coverImage;

                            fullscreenButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Full screen is a separate activity started with no extras;
                                    // the scroll listener skips stopping playback while
                                    // DataManager reports full screen.
                                    v.getContext().startActivity(new Intent(v.getContext(), VideoFullScreenActivity.class));
                                }
                            });

                            // setPlayer2 is passed the player field read after startPlay, so it
                            // receives whatever player startPlay left there, together with this
                            // adapter's callback.
                            DataManager.getInstance().startPlay(v.getContext(), entity.getVideo_urls(), videoView, videoControl);
                            videoControl.setPlayer2(DataManager.getInstance().player,playerCallback);
                            videoControl.setPlayEnd(false);
                        }
                    }
                });

                break;

            case 4:
                // Expert-plan rows set title, info and price text, and load the avatar through
                // loadLogo with the default head image.
                BindingHolder h4 = (BindingHolder) holder;

                ((ItemNewsExperPlanBinder) h4.binding).titleText.setText(entity.getTitle());
                ((ItemNewsExperPlanBinder) h4.binding).infoText.setText(entity.getNick_name() + "  " + entity.getCreate_time_f());
                ((ItemNewsExperPlanBinder) h4.binding).priceText.setText(entity.getPrice());
                ImageLoader.loadLogo(((ItemNewsExperPlanBinder) h4.binding).headImage.getContext(), entity.getLogo(), ((ItemNewsExperPlanBinder) h4.binding).headImage, R.drawable.ic_head_default, R.drawable.ic_head_default);
                break;

            case 5:
                BindingHolder h5 = (BindingHolder) holder;

                // Football ("1") puts the host logo on the left, while basketball ("2") puts the
                // guest logo on the left. Any other match type leaves background and logos as the
                // recycled view had them, and only the title is set.
                if("1".equals(entity.getMatchType())){
                    ((WorldcupNewsMatchLiveingBinder) h5.binding).matchLayout.setBackgroundResource(R.drawable.bg_news_liveing_football);
                    ImageLoader.loadLogo(((WorldcupNewsMatchLiveingBinder) h5.binding).leftLogo.getContext(), entity.getHostLogo(), ((WorldcupNewsMatchLiveingBinder) h5.binding).leftLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                    ImageLoader.loadLogo(((WorldcupNewsMatchLiveingBinder) h5.binding).rightLogo.getContext(), entity.getGuestLogo(), ((WorldcupNewsMatchLiveingBinder) h5.binding).rightLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                } else if("2".equals(entity.getMatchType())){
                    ((WorldcupNewsMatchLiveingBinder) h5.binding).matchLayout.setBackgroundResource(R.drawable.bg_news_liveing_basketball);
                    ImageLoader.loadLogo(((WorldcupNewsMatchLiveingBinder) h5.binding).leftLogo.getContext(), entity.getGuestLogo(), ((WorldcupNewsMatchLiveingBinder) h5.binding).leftLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                    ImageLoader.loadLogo(((WorldcupNewsMatchLiveingBinder) h5.binding).rightLogo.getContext(), entity.getHostLogo(), ((WorldcupNewsMatchLiveingBinder) h5.binding).rightLogo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default);
                }
                ((WorldcupNewsMatchLiveingBinder) h5.binding).titleText.setText(entity.getTitle());

                break;

            case 6:
            case 7:
                BindingHolder h6 = (BindingHolder) holder;

                // An empty cover URL hides the image instead of showing the placeholder.
                if(TextUtils.isEmpty(entity.getCover())){
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).coverImage.setVisibility(View.GONE);
                }else {
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).coverImage.setVisibility(View.VISIBLE);
                    ImageLoader.loadImage(((WorldcupNewsPicOneForFufeiBinder) h6.binding).coverImage.getContext(), entity.getCover(), ((WorldcupNewsPicOneForFufeiBinder) h6.binding).coverImage, R.drawable.bg_default_worldcup_news, R.drawable.bg_default_worldcup_news);
                }
                /*"1-专栏，0-非专栏"*/
                if (TextUtils.equals("1", entity.getSpecial())) {
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).columnLayout.setVisibility(View.VISIBLE);
                   ImageLoader.loadLogo(((WorldcupNewsPicOneForFufeiBinder) h6.binding).columnLogo.getContext(), entity.getLogo(), ((WorldcupNewsPicOneForFufeiBinder) h6.binding).columnLogo, R.drawable.ic_list_head_default, R.drawable.ic_list_head_default);
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).columnTag.setVisibility(View.VISIBLE);
                    // The title gets a trailing space that the ImageSpan replaces with the key
                    // icon, so the icon sits right after the text; for the title "Abc" the text is
                    // "Abc " and the span covers index 3 to 4.
                    ImageSpan imageSpan = new ImageSpan(h6.itemView.getContext(), R.drawable.icon_charge_key, ImageSpan.ALIGN_BOTTOM);
                    String text = entity.getTitle() + " ";
                    SpannableString spannableString = new SpannableString(text);
                    spannableString.setSpan(imageSpan, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).titleText.setText(spannableString);
                    // setCompoundDrawables draws with the drawable's current bounds, so setBounds
                    // to the intrinsic size comes first; without it the bounds would be empty.
                    Drawable drawable = ((WorldcupNewsPicOneForFufeiBinder) h6.binding).getRoot().getContext().getResources().getDrawable(R.drawable.icon_hot_subscribed);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).readText.setCompoundDrawables(drawable, null, null, null);
                } else {
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).columnLayout.setVisibility(View.GONE);
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).titleText.setText(entity.getTitle());
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).columnTag.setVisibility(View.INVISIBLE);
                    Drawable drawable = ((WorldcupNewsPicOneForFufeiBinder) h6.binding).getRoot().getContext().getResources().getDrawable(R.drawable.icon_hot_unsubscribed);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    ((WorldcupNewsPicOneForFufeiBinder) h6.binding).readText.setCompoundDrawables(drawable, null, null, null);
                }

                ((WorldcupNewsPicOneForFufeiBinder) h6.binding).nickText.setText(entity.getNick_name());
                // Counts longer than four digits become tens of thousands with one truncated
                // decimal: "123456" splits into "12" and "3" and shows as "12.3万", and "12345"
                // shows as "1.2万". Four digits or fewer, such as "9999", show unchanged.
                String read_number = entity.getRead_number();
                if(!TextUtils.isEmpty(read_number) && read_number.length() > 4) {
                    String string = read_number.substring(0, read_number.length() - 4);
                    String last = read_number.substring(read_number.length() - 4, read_number.length() - 3);
                    read_number = string.concat(".").concat(last).concat("万");
                }
                ((WorldcupNewsPicOneForFufeiBinder) h6.binding).readText.setText(read_number);
                ((WorldcupNewsPicOneForFufeiBinder) h6.binding).commentText.setText(entity.getComment_number());
                try {
                    // Counts below 10 hide the comment text but keep its space. A missing or
                    // non-numeric count makes parseInt throw, the catch swallows it, and the
                    // visibility stays as the recycled view had it.
                    if(Integer.parseInt(entity.getComment_number())<10){
                        ((WorldcupNewsPicOneForFufeiBinder) h6.binding).commentText.setVisibility(View.INVISIBLE);
                    }else {
                        ((WorldcupNewsPicOneForFufeiBinder) h6.binding).commentText.setVisibility(View.VISIBLE);
                    }
                }catch (Throwable e) {

                }
                break;
        }

        // The row listener is set for every type. Video rows ignore row taps, since they use the
        // play button. Every other tap first calls onReset on the listener, then opens a screen
        // for types 5, 4, 2, 6 and 7; types 0, 1 and -4 only trigger onReset.
        holder.itemView.setOnClickListener(v -> {
            if (3 == getItemViewType(position)) {
                return;
            }

            if (listenerRef != null && listenerRef.get() != null)
                listenerRef.get().onReset();

            //新闻item详情标识:-3赛事播报 -2专家方案，-1广告，2视频
            if (5 == getItemViewType(position)) {
                // Match types other than "1" and "2" make the tap do nothing beyond onReset.
                if ("1".equals(entity.getMatchType())) {
                    MatchAnalysisActivity.launch(v.getContext(), MatchAnalysisActivity.FOOTBALL_TYPE, entity.getPlayId());
                } else if ("2".equals(entity.getMatchType())) {
                    MatchAnalysisActivity.launch(v.getContext(), MatchAnalysisActivity.BASKETBALL_TYPE, entity.getPlayId());
                }
            } else if (4 == getItemViewType(position)) {
                // Expert plans open with the entry's order id and class code.
                BallPlanDetailActivity.launch(v.getContext(), entity.getOrderId(), entity.getClassCode());
            } else if (2 == getItemViewType(position)) {
                //广告页
                v.getContext().startActivity(CustomWebActivity.getUrlIntent(v.getContext(), entity.getShow_url()));
            } else if (6 == getItemViewType(position)) {
                //资讯详情，免费
                v.getContext().startActivity(CrazyInfoDetailsActivity.getPostIntent(v.getContext(), entity.getPost_id(), entity.getShow_url()));
            } else if (7 == getItemViewType(position)) {
                //资讯详情，付费
                v.getContext().startActivity(CrazyInfoDetailsInChargeActivity.newIntent(v.getContext(), entity.getPost_id(),entity.getShow_url(),entity.getWordCount()));
            }
        });
    }


    /**
     * Each row layout has its own holder type; onCreateViewHolder builds each one through its
     * create call with a layout id, and onBindViewHolder reads the binding field after casting to
     * the matching binder.
     */
    static class PicOneViewHolder extends BindingHolder<WorldcupNewsPicOneBinder> {
        protected PicOneViewHolder() {
            super(null);
        }
    }

    static class PicThreeViewHolder extends BindingHolder<WorldcupNewsPicThreeBinder> {
        protected PicThreeViewHolder() {
            super(null);
        }
    }

    static class AdvertisingViewHolder extends BindingHolder<WorldcupNewsItemAdvertisingBinder> {
        protected AdvertisingViewHolder() {
            super(null);
        }
    }

    static class VideoViewHolder extends BindingHolder<WorldcupNewsItemVideoBinder> {
        protected VideoViewHolder() {
            super(null);
        }
    }

    static class ExpertPlanViewHolder extends BindingHolder<ItemNewsExperPlanBinder> {
        protected ExpertPlanViewHolder() {
            super(null);
        }
    }



    static class MatchLiveViewHolder extends BindingHolder<WorldcupNewsMatchLiveingBinder> {
        protected MatchLiveViewHolder() {
            super(null);
        }
    }


    static class FreePicOneViewHolder extends BindingHolder<WorldcupNewsPicOneBinder> {
        protected FreePicOneViewHolder() {
            super(null);
        }
    }
    /**
     * Casts the layout manager to LinearLayoutManager on every scroll, so the RecyclerView must
     * use one.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            //正在播放的item滑出屏幕时停止播放
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();

            int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();
            int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
            // When DataManager is not in full screen and a shared player exists, a playingPosition
            // outside the visible range stops the player and resets the remembered views. For
            // example, with rows 4 to 9 visible and playingPosition 2, playback stops.
            if(!DataManager.getInstance().isFullScreen() && (DataManager.getInstance().player != null) && (playingPosition < firstVisibleItem || playingPosition > lastVisibleItem)) {
                DataManager.getInstance().stop();
                resetPlayer();
            }
        }
    };

    /**
     * Attached to the control at each inline start: onStart hides the remembered play button,
     * onPlayEnd restores the idle look and then stops the shared player, and pause and resume
     * change nothing.
     */
    CustomControl.PlaybackCallback playerCallback = new CustomControl.PlaybackCallback() {
        @Override
        public void onStart() {
            controlBar.setVisibility(View.GONE);
        }

        @Override
        public void onPause() {
        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPlayEnd() {
            resetPlayer();
            DataManager.getInstance().stop();
        }
    };

    /**
     * onReset is called before any row tap other than on a video row is handled;
     * onAdvertisingClick receives the bound position when an advertisement's action view is
     * tapped.
     */
    public interface OnNewsActionListener {
        void onReset();

        void onAdvertisingClick(int position);
    }
}
