/*
 * Feeds a RecyclerView with football matches grouped under sticky date headers, with advertisement
 * rows mixed in. getHeaderId maps each item's match date to an id, so consecutive items with the
 * same date share one header. getItemViewType splits items into match rows and ad rows,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the row from the
 * item's status fields. The header and attention flags and the listeners are plain fields that are
 * read while views are created and bound. They therefore take effect on views created or bound
 * after they are set.
 */
package com.sylevo.cp365.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.Transformation;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.cp365.caibodata.LiveFootballMatchData;
import com.sylevo.cp365.customview.SplashTextview;
import com.sylevo.cp365.listener.OnAdDeleteListener;
import com.sylevo.cp365.listener.OnFocusClickListener;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.util.ImageLoader;
import com.valrovo.expert.util.DateUtil;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.ParseException;

public class LiveFootballWithStickyHeaderAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * Receives the adapter position of an ad row whose delete button was tapped. It may stay null,
     * because it is checked before each use.
     */
    private OnAdDeleteListener adListener;

    /**
     * Called without a null check when a logged-in user taps the attention icon, so it must be set
     * before that can happen.
     */
    private OnFocusClickListener focusListener;

    /**
     * When false, headers are built as zero-height placeholders and no header text is set.
     */
    private boolean showHeader = true;

    /**
     * When false, the attention icon is hidden on every match row whatever its focus state.
     */
    private boolean showAttention = true;

    /**
     * Optional hook that runs just before the match analysis screen opens for a tapped row.
     */
    private OnEventClickListener eventClickListener;

    public interface OnEventClickListener {
        void onEventClick();
    }

    public LiveFootballWithStickyHeaderAdapter(Context context) {
        super(context);
    }


    /**
     * Parses the match date with the pattern yyyy-MM-dd to milliseconds. Items on the same day
     * therefore get equal ids, and the header library draws one header over each run of such
     * items.
     */
    @Override
    public long getHeaderId(int position) {
        try {
            return DateUtil.parseToMillis(getItem(position).getMatch_date(), "yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A date that fails to parse falls through to 0, so all unparseable dates share one header
        // id.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        RecyclerView.ViewHolder holder;
        if (showHeader) {
            View view = LayoutInflater
                    .from(parent.getContext())
                    .inflate(R.layout.item_live_football_events_header, parent, false);
            holder = new RecyclerView.ViewHolder(view) {
            };
        }else {
            // A zero-height, full-width TextView gives the header library a view to place while
            // taking no visible space.
            TextView mTextView = new TextView(parent.getContext());
            mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,0));
            holder = new RecyclerView.ViewHolder(mTextView) {
            };
        }


        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only the inflated header layout contains R.id.header. The text is the formatted match
        // date, a space, and the extra date text from DateUtil.
        if (showHeader) {
            ((TextView) holder.itemView.findViewById(R.id.header)).setText(DateUtil.formatDate(getItem(position).getMatch_date()) + " " + DateUtil.formatDateExtra(getItem(position).getMatch_date()));
        }

    }

    /**
     * This overload takes an OnEventClickListener and stores it as the row-click hook, not as the
     * ad-delete listener. Java picks the overload by the argument's declared type.
     */
    public void setAdListener(OnEventClickListener adListener) {
        this.eventClickListener = adListener;
    }

    public void setAdListener(OnAdDeleteListener adListener) {
        this.adListener = adListener;
    }

    public void setFocusListener(OnFocusClickListener focusListener) {
        this.focusListener = focusListener;
    }

    public void setShowAttention(boolean showAttention) {
        this.showAttention = showAttention;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    /**
     * Only an is_advertising value of exactly "1" gives type 1, an ad row; any other value, null
     * included, gives 0. onCreateViewHolder branches on these same two values.
     */
    @Override
    public int getItemViewType(int position) {
        return "1".equals(getItem(position).getIs_advertising()) ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final LiveFootballMatchData.DataBean item = getItem(position);
        if (holder instanceof EventHolder) {
            final EventHolder eventHolder = (EventHolder) holder;

            // The number is cleared explicitly when it is empty, so a recycled holder does not
            // keep text from an earlier item.
            if (!TextUtils.isEmpty(item.getMatchNo_number())) {
                eventHolder.mNum.setText(item.getMatchNo_number());
            } else {
                eventHolder.mNum.setText("");
            }

            //显示下划线；如果本条数据日期与后一个数据日期不同则不显示
            eventHolder.mBottomLine.setVisibility(View.VISIBLE);
            // The line is hidden on the last row of a date group. For example, if positions 4 and
            // 5 have different dates, row 4 hides its line, while row 3 keeps it when it shares a
            // date with 4. The final item has no successor and always shows the line.
            if (position < getItemCount() - 1 && !item.getMatch_date().equalsIgnoreCase(getItem(position + 1).getMatch_date())) {
                eventHolder.mBottomLine.setVisibility(View.GONE);
            }

            //隐藏加时时间
            eventHolder.mAddTimeTv.setVisibility(View.GONE);

            // Team names longer than 5 characters are cut to their first 5; for example, a
            // 7-character name shows only its first 5 characters.
            eventHolder.host_name.setText(item.getHome_name().length() > 5 ? item.getHome_name().substring(0, 5) : item.getHome_name());
            eventHolder.guest_name.setText(item.getGuest_name().length() > 5 ? item.getGuest_name().substring(0, 5) : item.getGuest_name());

            if (showAttention) {
                // A focused match always shows the filled icon. An unfocused match shows the empty
                // icon only when its status is a substring of "01", such as "0" or "1"; otherwise
                // the icon is hidden.
                if (item.getIs_focus().equals("1")) {
                    eventHolder.isAtten.setVisibility(View.VISIBLE);
                    eventHolder.isAtten.setImageResource(R.drawable.icon_live_atten);
                } else {
                    if ("01".contains(item.getMatch_status())) {
                        eventHolder.isAtten.setVisibility(View.VISIBLE);
                    } else {
                        eventHolder.isAtten.setVisibility(View.GONE);
                    }
                    eventHolder.isAtten.setImageResource(R.drawable.icon_live_noatten);
                }
            } else {
                eventHolder.isAtten.setVisibility(View.GONE);
            }

            eventHolder.match_status1.setVisibility(View.VISIBLE);
            eventHolder.match_status1.setText(item.getMatch_status_str());

            // The league name and round are joined with no separator.
            eventHolder.league.setText(item.getLeague_name() + item.getMatch_round());


            eventHolder.match_time.setText(item.getMatch_time());
            eventHolder.match_time.setVisibility(View.VISIBLE);
            // Before kickoff (status "0") the score view is hidden. Otherwise it shows home and
            // away scores joined by a dash; for example, 2 and 1 give "2-1".
            eventHolder.match_result.setVisibility(item.getMatch_status().equals("0") ? View.GONE : View.VISIBLE);
            eventHolder.match_result.setTypeface(typeface);
            eventHolder.match_result.setText(item.getHome_score() + "-" + item.getGuest_score());

            // For statuses -11, -14 and -10, the score text is replaced by a single dash.
            if ("-11".equalsIgnoreCase(item.getMatch_status()) || "-14".equalsIgnoreCase(item.getMatch_status()) || "-10".equalsIgnoreCase(item.getMatch_status())) {
                eventHolder.match_result.setText("-");
            }

            // Before kickoff, the vs view shows the match time in place of the score.
            eventHolder.vs.setVisibility(item.getMatch_status().equals("0") ? View.VISIBLE : View.GONE);
            eventHolder.vs.setText(item.getMatch_time());

            // The same default team icon serves as both placeholder and error image for both
            // logos.
            ImageLoader.loadImage(eventHolder.host_logo.getContext(), item.getHome_logo(), eventHolder.host_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            ImageLoader.loadImage(eventHolder.guest_logo.getContext(), item.getGuest_logo(), eventHolder.guest_logo, R.drawable.icon_team_img_default, R.drawable.icon_team_img_default, new Transformation[0]);
            // Reset on every bind; only a live match with video turns it back on below.
            eventHolder.mMatchLiving.setVisibility(View.GONE);

            // Only status "1" colours the status text red; every other status uses grey. Status
            // "0" also hides match_time, because the vs view already shows that time.
            switch (item.getMatch_status()) {
                case "0":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    eventHolder.match_time.setVisibility(View.GONE);
                    break;
                case "2":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    break;
                case "1":
                    eventHolder.match_status1.setTextColor(Color.parseColor("#CE160E"));
                    break;
                default:
                    eventHolder.match_status1.setTextColor(Color.parseColor("#999999"));
                    break;
            }

            eventHolder.eventLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (eventClickListener != null) {
                        eventClickListener.onEventClick();
                    }
                    // Opens the football analysis screen with the item's paly_id, whether or not a
                    // row-click hook is set.
                    MatchAnalysisActivity.launch(holder.itemView.getContext(), MatchAnalysisActivity.FOOTBALL_TYPE, item.getPaly_id());
                }
            });

            eventHolder.isAtten.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A user who is not logged in is sent to CrazyGuessHomeActivity. A logged-in
                    // user's tap is passed on with the current focus flag and the position
                    // captured at bind time.
                    if (!CaiboApp.getInstance().isLoggedIn()) {
                        eventHolder.isAtten.getContext().startActivity(new Intent(eventHolder.isAtten.getContext(), CrazyGuessHomeActivity.class));
                    } else {
                        focusListener.onFocusClick(item.getIs_focus(), position);
                    }
                }
            });

            // Defaults for every status. The branches below only turn views on or swap their
            // content.
            eventHolder.mVideoState.setVisibility(View.INVISIBLE);
            eventHolder.match_status1_minute.setVisibility(View.GONE);

            // Before kickoff, cartoon and video both "1" shows the video text on a plain
            // background. Cartoon alone shows the cartoon image with no text. Video alone shows
            // the video text. Any other combination leaves the view invisible.
            if ("0".equalsIgnoreCase(item.getMatch_status())) {
                //未开始
                if ("1".equalsIgnoreCase(item.getCartoon_exist()) && "1".equalsIgnoreCase(item.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    //动画和视频直播
                    eventHolder.mVideoState.setText(item.getVideo_exist_text());
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.dotonepix);
                } else if ("1".equalsIgnoreCase(item.getCartoon_exist()) && "0".equalsIgnoreCase(item.getVideo_exist())) {
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    //动画
                    eventHolder.mVideoState.setText("");
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.match_cartoon);
                } else if ("0".equalsIgnoreCase(item.getCartoon_exist()) && "1".equalsIgnoreCase(item.getVideo_exist())) {
                    //视频直播
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    eventHolder.mVideoState.setText(item.getVideo_exist_text());
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.dotonepix);
                } else {
                    eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                }

                // When the media badge is visible, the status text is removed, so only one of them
                // occupies the slot.
                if (eventHolder.mVideoState.getVisibility() == View.VISIBLE) {
                    eventHolder.match_status1.setVisibility(View.GONE);
                }
            } else if ("1".equalsIgnoreCase(item.getMatch_status())) {
                //进行中
                eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                eventHolder.match_status1.setVisibility(View.VISIBLE);

                if ("1".equalsIgnoreCase(item.getVideo_exist())) {
                    eventHolder.mMatchLiving.setVisibility(View.VISIBLE);
                    eventHolder.mMatchLiving.setText(item.getVideo_exist_text());
                }

                // A status text with an apostrophe, such as 45', is shown without it as 45, and
                // the separate minute view is made visible next to it.
                if (item.getMatch_status_str().contains("\'")) {
                    eventHolder.match_status1_minute.setVisibility(View.VISIBLE);
                    eventHolder.match_status1.setText(item.getMatch_status_str().replace("'", ""));
                }

                // A status text containing "加" adds a line that shows the regular-time score from
                // home and guest score and the current score from the "all" score fields.
                if (item.getMatch_status_str().contains("加")) {
                    eventHolder.mAddTimeTv.setVisibility(View.VISIBLE);
                    eventHolder.mAddTimeTv.setText("常规时间90分钟[" + item.getHome_score() + "-" + item.getGuest_score() + "]，加时中，现在比分[" + item.getHome_score_all() + "-" + item.getGuest_score_all() + "]");
                }

            } else if ("2".equalsIgnoreCase(item.getMatch_status())) {
                //已结束
                if ("1".equalsIgnoreCase(item.getCollection_exist())) {
                    // After full time, the badge appears only when a collection exists, showing
                    // its image with no text.
                    eventHolder.mVideoState.setVisibility(View.VISIBLE);
                    //集锦
                    eventHolder.mVideoState.setText("");
                    eventHolder.mVideoState.setBackgroundResource(R.drawable.match_collection);
                } else {
                    eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                }

                // As before kickoff, a visible badge takes the place of the status text.
                if (eventHolder.mVideoState.getVisibility() == View.VISIBLE) {
                    eventHolder.match_status1.setVisibility(View.GONE);
                }
            } else {
                //其他赛程状态
                eventHolder.mVideoState.setVisibility(View.INVISIBLE);
                // For any other status, the badge stays invisible and the status text is always
                // shown.
                eventHolder.match_status1.setVisibility(View.VISIBLE);
            }

        } else {
            // Any holder that is not an EventHolder is treated as an ad row. This matches
            // onCreateViewHolder, which builds only these two holder types.
            AdHolder adHolder = (AdHolder) holder;
            ImageLoader.loadPlainImage(adHolder.ad.getContext(), item.getAdvertising_image(), adHolder.ad, -1, -1);
            adHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (adListener != null) {
                        // Reports the position captured when the row was bound.
                        adListener.onAdDelete(position);
                    }
                }
            });

            adHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the ad's URL in the in-app web screen with a fixed title.
                    Intent intent = CustomWebActivity.getWebIntent(v.getContext(), item.getAdvertising_url(), "体育广告");
                    v.getContext().startActivity(intent);
                }
            });
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Type 0 inflates the match row layout, and any other type inflates the ad layout,
        // mirroring getItemViewType.
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_football_events, parent, false);
            holder = new EventHolder(view) {
            };
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_ad, parent, false);
            holder = new AdHolder(view) {
            };
        }

        return holder;
    }


    /**
     * Holds the ad image and its delete button for an advertisement row.
     */
    static class AdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ad)
        ImageView ad;
        @BindView(R.id.delete)
        ImageView delete;

        public AdHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view. The binding returned here is not kept,
            // so these fields are never cleared.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds every view of a match row. Each field must exist in the row layout, or binding fails
     * when the holder is created.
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

        @BindView(R.id.num)
        TextView mNum;

        @BindView(R.id.add_time_tv)
        TextView mAddTimeTv;

        @BindView(R.id.event_layout)
        LinearLayout eventLayout;

        public EventHolder(View view) {
            super(view);
            // Runs the field lookups once per holder, so onBindViewHolder can reuse the views on
            // every rebind without searching for them.
            ButterKnife.bind(this, view);
        }
    }
}
