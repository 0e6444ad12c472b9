/*
 * Feeds a RecyclerView list of live football matches that mixes match rows with ad rows.
 * getItemViewType returns type 1 for items flagged as ads and 0 otherwise. onCreateViewHolder
 * inflates the matching layout into an EventHolder or AdHolder, and onBindViewHolder fills that
 * holder from the item at the same position. Because holders are reused, binding first resets each
 * visibility it may later change. Clicks go out through three optional listeners (ad deletion,
 * follow toggling and row taps), while match and ad taps also open activities directly.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.listener.OnAdDeleteListener;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.util.ImageLoader;

public class LiveFootballWithoutHeaderAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {

    /**
     * Called when a match row is tapped, before the match analysis screen opens; it takes no
     * arguments.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }

    /**
     * Any of the three listeners may stay null; each click handler checks for null before calling
     * it.
     */
    private OnAdDeleteListener adDeleteListener;
    private OnFocusClickListener focusClickListener;
    private OnItemClickListener itemClickListener;

    protected LiveFootballWithoutHeaderAdapter() {
        super(null);
    }

    public void setOnAdDeleteListener(OnAdDeleteListener adDeleteListener) {
        this.adDeleteListener = adDeleteListener;
    }

    public void setOnFocusClickListener(OnFocusClickListener focusClickListener) {
        this.focusClickListener = focusClickListener;
    }

    public void showToast(String str, Context mContext) {
        Toast toast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
        toast.show();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the exact string "1" marks an ad; any other value, including a null flag, yields
        // the match row type 0 that onCreateViewHolder expects.
        return "1".equals(getItem(position).getIs_advertising()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final LiveFootballMatchData.DataBean item = getItem(position);
        //为列表项赋相应的值
        if (holder instanceof EventHolder) {
            final EventHolder eventHolder = (EventHolder) holder;
            // The divider is reset to visible first because a recycled holder may still have it
            // hidden from an earlier item.
            eventHolder.mBottomLine.setVisibility(View.VISIBLE);

            // The divider is hidden when the next item has a different match date, compared
            // ignoring case; the last item has no successor and keeps it. For dates A, A, B, the
            // first row shows it, the second hides it and the third shows it.
            if (position < getItemCount() - 1) {
                if (!item.getMatch_date().equalsIgnoreCase(getItem(position + 1).getMatch_date())) {
                    eventHolder.mBottomLine.setVisibility(View.GONE);
                }
            }

            // Team names longer than five characters are cut to their first five, so a
            // seven-character name shows only characters 0 to 4.
            eventHolder.host_name.setText(item.getHome_name().length() > 5 ? item.getHome_name().substring(0, 5) : item.getHome_name());
            eventHolder.guest_name.setText(item.getGuest_name().length() > 5 ? item.getGuest_name().substring(0, 5) : item.getGuest_name());
            // The follow icon shows only when the status string is a substring of "01", so
            // statuses "0" and "1" qualify and "2" does not; a null status would throw here.
            eventHolder.isAtten.setVisibility("01".contains(item.getMatch_status()) ? View.VISIBLE : View.GONE);
            eventHolder.isAtten.setImageResource(item.getIs_focus().equals("1") ? R.drawable.icon_live_atten : R.drawable
                    .icon_live_noatten);
            eventHolder.match_status1.setVisibility(View.VISIBLE);
            eventHolder.match_status1.setText(item.getMatch_status_str());
            eventHolder.league.setText(item.getLeague_name() + item.getMatch_round());
            eventHolder.match_time.setText(item.getMatch_time());
            eventHolder.match_time.setVisibility(View.VISIBLE);
            // The score is hidden for status "0" and shown for every other status. It is drawn in
            // the adapter's typeface as the home score, a dash, then the guest score.
            eventHolder.match_result.setVisibility(item.getMatch_status().equals("0")?View.GONE:View.VISIBLE);
            eventHolder.match_result.setTypeface(typeface);
            eventHolder.match_result.setText(item.getHome_score() + "-" + item.getGuest_score());

            // Statuses -11, -14 and -10 replace the score with a single dash.
            if ("-11".equalsIgnoreCase(item.getMatch_status()) || "-14".equalsIgnoreCase(item.getMatch_status())
                    || "-10".equalsIgnoreCase(item.getMatch_status())) {
                eventHolder.match_result.setText("-");
            }
            // For status "0" the vs label shows the match time instead, while the switch below
            // hides match_time itself.
            eventHolder.vs.setVisibility(item.getMatch_status().equals("0")?View.VISIBLE:View.GONE);
            eventHolder.vs.setText(item.getMatch_time());
            ImageLoader.load(eventHolder.host_logo.getContext(), item.getHome_logo(), eventHolder.host_logo, R.drawable
                    .icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            ImageLoader.load(eventHolder.guest_logo.getContext(), item.getGuest_logo(), eventHolder.guest_logo, R
                    .drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            // The live label is hidden by default and shown again below only for a status "1" item
            // that has a video.
            eventHolder.mMatchLiving.setVisibility(View.GONE);

            // The status text is red for status "1" and grey for every other status, and status
            // "0" also hides the separate time view.
            switch (item.getMatch_status()) {
                case "0":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    eventHolder.match_time.setVisibility(View.GONE);
                    break;

                case "1":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#CE160E"));
                    break;

                case "2":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    break;
                default:
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    break;
            }

            // A row tap first notifies the item click listener, then opens match analysis for the
            // football type with this item's paly id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemClickListener != null) {
                        itemClickListener.onItemClick();
                    }

                    MatchAnalysisActivity.launch(holder.itemView.getContext(), MatchAnalysisActivity.FOOTBALL_TYPE, item
                            .getPaly_id());

                }
            });
            eventHolder.isAtten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Logged-out users are sent to CrazyGuessHomeActivity. Logged-in users with a
                    // focus listener can toggle only status 0 or 1 matches, passing the current
                    // focus flag and the bind-time position. Every other case, including a missing
                    // listener, shows the toast.
                    if (!CaiboApp.getInstance().isLoggedIn()) {
                        eventHolder.isAtten.getContext().startActivity(new Intent(eventHolder.isAtten.getContext(),
                                CrazyGuessHomeActivity.class));

                    } else if (focusClickListener != null && "01".contains(item.getMatch_status())) {
                        focusClickListener.onFocusClick(item.getIs_focus(), position);
                    } else {
                        showToast("已结束的比赛无法关注", holder.itemView.getContext());
                    }
                }
            });

            // The video badge starts invisible, and the status text is hidden only when a badge
            // ends up visible, so each status branch decides both.
            eventHolder.mVideoState.setVisibility(View.INVISIBLE);
            if ("0".equalsIgnoreCase(item.getMatch_status())) {
                // With video "1" and cartoon "1" or "0" the video badge shows, cartoon "1" with
                // video "0" shows the cartoon badge, and any other pair leaves the badge
                // invisible.
                if ("1".equalsIgnoreCase(item.getCartoon_exist())
                        && "1".equalsIgnoreCase(item.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.match_video);
                } else if ("1".equalsIgnoreCase(item.getCartoon_exist())
                        && "0".equalsIgnoreCase(item.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.match_cartoon);
                } else if ("0".equalsIgnoreCase(item.getCartoon_exist())
                        && "1".equalsIgnoreCase(item.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.match_video);
                } else {
                    eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                }
                if (eventHolder.mVideoState.getVisibility() == View.VISIBLE) eventHolder.match_status1.setVisibility(View
                        .GONE);
            } else if ("1".equalsIgnoreCase(item.getMatch_status())) {
                eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                eventHolder.match_status1.setVisibility(View.VISIBLE);
                // Live matches show the live label only when a video exists, and the badge stays
                // invisible.
                if ("1".equalsIgnoreCase(item.getVideo_exist())) {
                    eventHolder.mMatchLiving.setVisibility(View.VISIBLE);
                }
            } else if ("2".equalsIgnoreCase(item.getMatch_status())) {
                // Status "2" shows the collection badge when a collection exists, again hiding the
                // status text in its place.
                if ("1".equalsIgnoreCase(item.getCollection_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.match_collection);
                } else {
                    eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                }
                if (eventHolder.mVideoState.getVisibility() == View.VISIBLE) eventHolder.match_status1.setVisibility(View
                        .GONE);
            } else {
                eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                eventHolder.match_status1.setVisibility(View.VISIBLE);
            }


        } else {
            AdHolder adHolder = (AdHolder) holder;
            // The ad image loads from the item's image URL, with -1 passed for both size values.
            ImageLoader.loadWithSize(adHolder.ad.getContext(), item.getAdvertising_image(), adHolder.ad, -1, -1);
            adHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (adDeleteListener != null) {
                        adDeleteListener.onAdDelete(position);
                    }
                }
            });


            adHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the ad opens the item's ad URL in CustomWebActivity under a fixed
                    // title.
                    Intent intent = CustomWebActivity.getWebIntent(view.getContext(), item.getAdvertising_url(),
                            "体育广告");
                    view.getContext().startActivity(intent);
                }
            });
        }

    }

    /**
     * Holds the views of one match row; ButterKnife fills the annotated fields in the constructor,
     * so they are usable as soon as the holder exists.
     */
    static class EventHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.league)
        TextView league;
        @BindView(R.id.match_time)
        TextView match_time;
        @BindView(R.id.host_name)
        TextView host_name;
        @BindView(R.id.guest_name)
        TextView guest_name;
        @BindView(R.id.match_status1)
        TextView match_status1;
        @BindView(R.id.mes_num)
        TextView mes_num;
        @BindView(R.id.win_same_lost)
        TextView win_same_lost;
        @BindView(R.id.video_state)
        TextView mVideoState;
        @BindView(R.id.zjtj_count)
        TextView zjtj_count;
        @BindView(R.id.match_result)
        TextView match_result;
        @BindView(R.id.right_img)
        ImageView right_img;
        @BindView(R.id.host_logo)
        ImageView host_logo;
        @BindView(R.id.guest_logo)
        ImageView guest_logo;
        @BindView(R.id.vs)
        TextView vs;
        @BindView(R.id.isAtten)
        ImageView isAtten;
        @BindView(R.id.bottom_line)
        View mBottomLine;
        @BindView(R.id.match_living)
        TextView mMatchLiving;

        public EventHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the ad image and its delete button for one ad row, bound the same way in its
     * constructor.
     */
    static class AdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad)
        ImageView ad;
        @BindView(R.id.delete)
        ImageView delete;

        public AdHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 inflates a match row and any other type an ad row, matching the two values
        // getItemViewType returns.
        if (viewType == 0) {
            return new EventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout
                    .item_live_football_events, parent, false)) {
            };
        } else {
            return new AdHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_ad, parent, false)) {
            };
        }
    }

}
