/*
 * Feeds a RecyclerView with two kinds of rows, basketball match rows and advertisement rows, taken
 * from the base adapter's items, and groups them under sticky date headers. getItemViewType picks
 * the row kind, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the
 * row and attaches its clicks. getHeaderId, onCreateHeaderViewHolder and onBindHeaderViewHolder
 * give each run of same-date rows one header. Clicks go out through three listeners set by the
 * setters; a match-row tap also opens a match analysis screen, and an ad tap opens a web page.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.LiveBasketballMatchData;
import com.sylevo.cp365.customview.SplashTextview;
import com.sylevo.cp365.listener.OnAdDeleteListener;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.expert.util.DateUtil;

import java.text.ParseException;

public class LiveBasketballWithStickyHeaderAdapter
        extends LiveBasketballBaseAdapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives focus toggles from match rows. It is called without a null check, so it must be set
     * before a logged-in user taps the focus icon on a match whose status is not "2".
     */
    private OnFocusClickListener attentionListener;
    /**
     * Told the position of an ad row whose delete icon was tapped. The call is skipped when this
     * is null.
     */
    private OnAdDeleteListener deleteListener;
    /**
     * Notified before a match row opens its analysis screen. The call is skipped when this is
     * null.
     */
    private MatchClickListener matchClickListener;

    /**
     * Rows with the same match_date give the same millisecond value, and the sticky-header library
     * draws a new header only where this id changes between neighbours. The items must therefore
     * be ordered by date for each date to get a single header. A date that fails to parse gives 0,
     * so all such rows fall into one group.
     */
    @Override
    public long getHeaderId(int i) {
        long time = 0;
        try {
            time = DateUtil.parseToMillis(getItem(i).getMatch_date(), "yyyy-MM-dd") ;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * The header holder is an anonymous subclass because RecyclerView.ViewHolder is abstract. Its
     * text is filled later by onBindHeaderViewHolder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_live_football_events_header,
                viewGroup, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * The header text is the row's match date formatted two ways by DateUtil, joined by a space.
     */
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView textView = (TextView) holder.itemView.findViewById(R.id.header);
        textView.setText(DateUtil.formatDate(getItem(position).getMatch_date()) + " "
                 + DateUtil.formatDateExtra(getItem(position).getMatch_date()));
    }

    public void setMatchClickListener(MatchClickListener matchClickListener) {
        this.matchClickListener = matchClickListener;
    }

    public void setDeleteListener(OnAdDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setAttentionListener(OnFocusClickListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    /**
     * Used by the focus click handler when focus is refused on a status "2" match.
     */
    public void showToast(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    // view type 1 is an advertisement row, 0 a match row
    @Override
    public int getItemViewType(int position) {
        return "1".equals(getItem(position).getIs_advertising()) ? 1 : 0;
    }

    /**
     * The holder's class, chosen in onCreateViewHolder from getItemViewType, decides whether the
     * match branch or the ad branch runs.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final LiveBasketballMatchData.DataBean data = getItem(position);
        if (holder instanceof EventHolder) {
            final EventHolder eventHolder = ((EventHolder) holder);
            // Holders are recycled, so the divider is reset to visible before the check. It is
            // hidden when the next row's date differs, so the last row of each date has no line
            // above the next header. The final row in the list always keeps its line.
            eventHolder.mBottomLine.setVisibility(View.VISIBLE);
            if (position < getItemCount() - 1) {
                String next = getItem(position + 1).getMatch_date();
                if (!data.getMatch_date()
                        .equalsIgnoreCase(next)) {
                    eventHolder.mBottomLine.setVisibility(View.GONE);
                }
            }

            // Both names are cut to their first five characters, so a seven-character name shows
            // only five. The home name goes into guest_name and the guest name into host_name,
            // matching how the logos are placed below.
            eventHolder.guest_name
                    .setText(data.getHome_name()
                            .length() > 5 ? data.getHome_name()
                            .substring(0, 5) : data.getHome_name());
            eventHolder.host_name
                    .setText(data.getGuest_name()
                            .length() > 5 ? data.getGuest_name()
                            .substring(0, 5) : data.getGuest_name());
            // Status "2" hides the focus icon. The icon image shows the focused state only when
            // is_focus is "1".
            eventHolder.isAtten.setVisibility(data.getMatch_status()
                    .equals("2") ? View.GONE : View.VISIBLE);
            eventHolder.isAtten.setImageResource(data.getIs_focus()
                    .equals("1") ? R.drawable.icon_live_atten : R.drawable.icon_live_noatten);
            eventHolder.match_status1.setVisibility(View.VISIBLE);
            eventHolder.match_status1.setText(data.getMatch_status_str());
            eventHolder.league.setText(data.getLeague_name());
            eventHolder.match_time.setText(data.getMatch_time());
            eventHolder.match_time.setVisibility(View.VISIBLE);
            // Status "0" shows the vs text, which holds the match time, instead of a score. Other
            // statuses show the guest score, a dash and the home score, e.g. guest 98 and home 101
            // give 98-101.
            eventHolder.match_result.setVisibility(data.getMatch_status()
                    .equals("0") ? View.GONE : View.VISIBLE);
            // The score font is loaded from assets again on every bind.
            eventHolder.match_result
                    .setTypeface(Typeface.createFromAsset(eventHolder.match_result.getContext()
                            .getAssets(), "fonts/score_type.ttf"));
            eventHolder.match_result
                    .setText(data.getGuest_score() + "-" + data.getHome_score());
            eventHolder.vs.setVisibility(data.getMatch_status()
                    .equals("0") ? View.VISIBLE : View.GONE);
            eventHolder.vs.setText(data.getMatch_time());
            ImageLoader.loadImageWithDefault(eventHolder.host_logo.getContext(),
                    data.getHome_logo(),
                    eventHolder.guest_logo,
                    R.drawable.icon_team_img_default,
                    R.drawable.icon_team_img_default);
            ImageLoader.loadImageWithDefault(eventHolder.guest_logo.getContext(),
                    data.getGuest_logo(),
                    eventHolder.host_logo,
                    R.drawable.icon_team_img_default,
                    R.drawable.icon_team_img_default);
            // The live label starts hidden on every bind and is shown again only for status "1"
            // with video, further below.
            eventHolder.mMatchLiving.setVisibility(View.GONE);
            // The status picks the colour of the status text. Status "0" also hides match_time,
            // since the vs text already shows it. Any other value leaves the colour as it was
            // before.
            switch (data.getMatch_status()) {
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
            }
            // The listener, if set, is called before the analysis screen opens for this match's
            // play id.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (matchClickListener != null) {
                        matchClickListener.onMatchClick();
                    }
                    MatchAnalysisActivity.launch(holder.itemView.getContext(),
                            MatchAnalysisActivity.BASKETBALL_TYPE,
                            data.getPaly_id());
                }
            });
            // A user who is not logged in is sent to CrazyGuessHomeActivity. Otherwise the current
            // focus flag and the bound position go to attentionListener, except for status "2"
            // matches, which get a toast instead.
            eventHolder.isAtten.setOnClickListener(v -> {
                if (!CaiboApp.getInstance()
                        .isLoggedIn()) {
                    CrazyGuessHomeActivity.start(((EventHolder) holder).isAtten.getContext());
                } else {
                    if (!data.getMatch_status()
                            .equals("2")) {
                        attentionListener.onFocusClick(data.getIs_focus(), position);
                    } else {
                        showToast("已结束的比赛无法关注", holder.itemView.getContext());
                    }
                }
            });


            // The video badge and the minute marker start hidden on each bind; the branches below
            // show them according to the status.
            eventHolder.mVideoState.setVisibility(View.INVISIBLE);
            eventHolder.match_status1_minute.setVisibility(View.GONE);
            // For status "0" the badge depends on the cartoon and video flags. Both "1", or video
            // only, show the video text on a plain background. Cartoon only shows the cartoon
            // image with empty text. Any other combination keeps the badge hidden.
            if ("0".equalsIgnoreCase(data.getMatch_status())) {
                if ("1".equalsIgnoreCase(data.getCartoon_exist()) && "1".equalsIgnoreCase(data.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText(data.getVideo_exist_text());
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.dotonepix);
                } else {
                    if ("1".equalsIgnoreCase(data.getCartoon_exist()) && "0".equalsIgnoreCase(data.getVideo_exist())) {
                        eventHolder.mVideoState.setVisibility(View.VISIBLE);
                        eventHolder.mVideoState.setText("");
                        eventHolder.mVideoState.setBackgroundResource(R.drawable.match_cartoon);
                    } else {
                        if ("0".equalsIgnoreCase(data.getCartoon_exist()) && "1".equalsIgnoreCase(data.getVideo_exist())) {
                            eventHolder.mVideoState.setVisibility(View.VISIBLE);
                            eventHolder.mVideoState.setText(data.getVideo_exist_text());
                            eventHolder.mVideoState.setBackgroundResource(R.drawable.dotonepix);
                        } else {
                            eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                        }
                    }
                }
                // A visible badge takes the place of the status text.
                if (eventHolder.mVideoState.getVisibility() == View.VISIBLE) {
                    eventHolder.match_status1.setVisibility(View.GONE);
                }
            } else {
                // For status "1" the live label is shown when video_exist is "1". A status string
                // containing an apostrophe, such as 12', is shown as 12 next to the separate
                // minute marker.
                if ("1".equalsIgnoreCase(data.getMatch_status())) {
                    eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                    eventHolder.match_status1.setVisibility(View.VISIBLE);
                    if ("1".equalsIgnoreCase(data.getVideo_exist())) {
                        eventHolder.mMatchLiving.setVisibility(View.VISIBLE);
                        eventHolder.mMatchLiving.setText(data.getVideo_exist_text());
                    }
                    if (data.getMatch_status_str()
                            .contains("'")) {
                        eventHolder.match_status1_minute.setVisibility(View.VISIBLE);
                        eventHolder.match_status1.setText(data.getMatch_status_str()
                                .replace("'", ""));
                    }
                } else {
                    // For status "2" the collection image is shown when collection_exist is "1",
                    // and it too replaces the status text.
                    if ("2".equalsIgnoreCase(data.getMatch_status())) {
                        if ("1".equalsIgnoreCase(data.getCollection_exist())) {
                            eventHolder.mVideoState.setVisibility(View.VISIBLE);
                            eventHolder.mVideoState.setText("");
                            eventHolder.mVideoState.setBackgroundResource(R.drawable.match_collection);
                        } else {
                            eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                        }
                        if (eventHolder.mVideoState.getVisibility() == View.VISIBLE) {
                            eventHolder.match_status1.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } else {
            // The ad image is loaded passing -1 twice. The delete icon reports the position
            // captured at bind time, and a tap on the row opens the ad URL in CustomWebActivity
            // under a fixed title.
            AdHolder adHolder = ((AdHolder) holder);
            ImageLoader.loadPlainImage(adHolder.ad.getContext(), data.getAdvertising_image(), adHolder.ad, -1, -1);
            adHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onAdDelete(position);
                    }
                }
            });
            adHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = CustomWebActivity.getWebIntent(v.getContext(),
                            data.getAdvertising_url(),
                            "体育广告");
                    v.getContext()
                            .startActivity(intent);
                }
            });
        }
    }

    /**
     * Type 0 gets the match layout and any other type gets the ad layout. Each holder is an
     * anonymous subclass whose constructor runs ButterKnife.bind.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_live_football_events, parent, false);
            return new EventHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_live_ad, parent, false);
            return new AdHolder(view) {
            };
        }
    }

    /**
     * Lets the owner react to a match-row tap before the analysis screen launches.
     */
    public interface MatchClickListener {
        void onMatchClick();
    }

    /**
     * ButterKnife.bind fills ad and delete from the inflated ad layout.
     */
    static class AdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad)
        ImageView ad;
        @BindView(R.id.delete)
        ImageView delete;

        public AdHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The fields are filled by ButterKnife.bind through the EventHolder_ViewBinding class, which
     * throws if any of these ids is missing from the match layout.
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
        @BindView(R.id.match_status1_minute)
        SplashTextview match_status1_minute;
        @BindView(R.id.mes_num)
        TextView mes_num;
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

        public EventHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
