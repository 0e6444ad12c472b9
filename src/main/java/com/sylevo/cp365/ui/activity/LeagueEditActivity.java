/*
 * Lets the user edit their followed match list. loadLeagues fetches all groups, and renderLeagues
 * puts the group whose match_status is "wode" into the draggable mLeagueDragView and inflates one
 * row per other group into mHiddenLl. Tapping a match in a group row moves it into the drag view
 * and records it in addedMatches; the drag view's item listener sends a match back through
 * moveMatch and records it in removedMatches. Row i of mHiddenLl belongs to leagueGroups entry i,
 * and moveMatch depends on that. The quit button first enters edit mode and then saves, while
 * finish hands the same encoded lists to MatchEditIntentService when the drag view reports a
 * change.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.listener.ItemListener;
import com.sylevo.cp365.callback.OnEditStateListener;
import com.sylevo.cp365.callback.OnItemClickListener;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.LeagueEdit;
import com.sylevo.cp365.customview.CrazyDragRecyclerView;
import com.sylevo.cp365.customview.CrazyUnsignedRecyclerView;
import com.sylevo.cp365.event.MatchSelectEvent;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.service.MatchEditIntentService;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class LeagueEditActivity extends BaseActivity {
    @BindView(R.id.quit_btn_iv)
    ImageView mQuitBtnIv;
    @BindView(R.id.my_channel_title_tv)
    TextView mMyChannelTitleTv;
    @BindView(R.id.league_dragView)
    CrazyDragRecyclerView mLeagueDragView;
    @BindView(R.id.hidden_ll)
    LinearLayout mHiddenLl;
    /**
     * Matches moved into the own list that were not in myMatches; getAddedParam encodes them and a
     * successful save clears them.
     */
    ArrayList<LeagueEdit.DataBean.MatchListBean> addedMatches = new ArrayList<>();
    /**
     * Matches that were in myMatches at the last load or save and have since been moved out to a
     * group row.
     */
    ArrayList<LeagueEdit.DataBean.MatchListBean> removedMatches = new ArrayList<>();
    /**
     * Raw groups from the last successful load; renderLeagues derives myMatches and leagueGroups
     * from it.
     */
    private ArrayList<LeagueEdit.DataBean> leagueData = new ArrayList<>();
    /**
     * Baseline of the own list, used to decide whether a move counts as an add or a removal; it is
     * replaced by the drag view's list after each successful save.
     */
    ArrayList<LeagueEdit.DataBean.MatchListBean> myMatches = new ArrayList<>();//我的赛事
    /**
     * Non-"wode" groups with a non-null match list, kept in the same order as the rows added to
     * mHiddenLl.
     */
    ArrayList<LeagueEdit.DataBean> leagueGroups = new ArrayList<>();
    /**
     * Tracks whether the next quit button press saves (true) or enters edit mode (false).
     */
    private boolean isEditing;
    /**
     * Set only when an own-list item is tapped after a change, and passed to the service in
     * finish; otherwise the initial value is sent.
     */
    private String selectedLeagueId = "";
    private String selectedLeagueName = "";

    /**
     * Builds the launch intent; the attached bundle carries no extras.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, LeagueEditActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        return intent;
    }

    /**
     * Returns a match from the own list to the group row whose match_status equals the match's,
     * then updates the bookkeeping. The view lookup uses index i into both leagueGroups and
     * mHiddenLl, so the two must stay in step; if no group matches, only the lists change.
     * Example: a match loaded in myMatches goes into removedMatches, while a match added earlier
     * in this session is just dropped from addedMatches, so a save reports neither.
     */
    private void moveMatch(LeagueEdit.DataBean.MatchListBean matchBean) {
        for (int i = 0; i < leagueGroups.size(); i++) {
            if (matchBean.getMatch_status().equals(leagueGroups.get(i).getMatch_status())) {
                View itemView = mHiddenLl.getChildAt(i);
                CrazyUnsignedRecyclerView unsignedView = ButterKnife.findById(itemView, R.id.league_unsignedView);
                unsignedView.moveMatch(matchBean, unsignedView, mLeagueDragView);
                break;
            }
        }

        if (myMatches.contains(matchBean) && !removedMatches.contains(matchBean)) {
            removedMatches.add(matchBean);
        }

        if (addedMatches.contains(matchBean)) {
            addedMatches.remove(matchBean);
        }
    }

    /**
     * Fetches groups for the current user. Code "0000" replaces leagueData and redraws, any other
     * code shows the server message, and a null response is ignored; errors go to ErrorConsumer.
     */
    private void loadLeagues() {
        apiClient.getLeagueEdit(this.getUserName()).subscribeOn(Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Consumer<LeagueEdit>() {
                    @Override
                    public void accept(LeagueEdit response) throws Exception {
                        if (response != null) {
                            if ("0000".equals(response.getCode())) {
                                leagueData.clear();
                                leagueData.addAll(response.getData());
                                renderLeagues();
                            } else {
                                showToast(response.getMessage());
                            }
                        }
                    }
                },
                new ErrorConsumer());
    }

    /**
     * Rebuilds both lists from leagueData. Only the first "wode" group feeds myMatches and the
     * title, and a null match list there gives an empty own list.
     */
    private void renderLeagues() {

        //初始化myMatches
        myMatches.clear();
        for (int i = 0; i < leagueData.size(); i++) {
            if ("wode".equals(leagueData.get(i).getMatch_status())) {
                mMyChannelTitleTv.setText(leagueData.get(i).getMatch_name());
                if (leagueData.get(i).getMatch_list() != null) {
                    myMatches.addAll(leagueData.get(i).getMatch_list());
                }
                break;
            }
        }

        // Rows are removed before leagueGroups is refilled, so row positions and group indexes
        // both start from zero. A group with a null match list gets neither a list entry nor a
        // row, which keeps them aligned.
        mHiddenLl.removeAllViews();
        leagueGroups.clear();
        for (int i = 0; i < leagueData.size(); i++) {
            if (!"wode".equals(leagueData.get(i).getMatch_status())) {
                if (leagueData.get(i).getMatch_list() != null) {
                    leagueGroups.add(leagueData.get(i));
                }
            }
        }

        mLeagueDragView.setNestedScrollingEnabled(false);

        // Tapping an own match after the drag view reports a change stores its id and name for
        // finish to send to the service. Without a change, it posts a MatchSelectEvent carrying
        // the id instead. Both paths close the screen.
        mLeagueDragView.setDatas(myMatches).setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                if (mLeagueDragView.getChangedState()) {
                    selectedLeagueId = mLeagueDragView.getMyLeagues().get(position).getMatch_id();
                    selectedLeagueName = mLeagueDragView.getMyLeagues().get(position).getMatch_name();
                    finish();
                } else {
                    MatchSelectEvent event = new MatchSelectEvent(mLeagueDragView.
                            getMyLeagues().get(position).getMatch_id());
                    EventBus.getDefault().post(event);
                    finish();
                }
            }
        }).setOnEditStateListener(new OnEditStateListener() {
            // Runs when the drag view enters editing by itself, so the quit button shows the
            // complete icon and its next press saves.
            @Override
            public void onEditStart() {
                if (mQuitBtnIv != null) {
                    isEditing = true;
                    mQuitBtnIv.setImageResource(R.drawable.icon_channel_complete);
                }
            }
        }).setItemListener(new ItemListener<LeagueEdit.DataBean.MatchListBean>() {

            // Items moved out of the own list go back to their group through moveMatch.
            @Override
            public void onItemSelected(int position, LeagueEdit.DataBean.MatchListBean item) {
                moveMatch(item);
            }
        }).setMode(0).build();

        // Inflates one row per group and adds the rows in leagueGroups order.
        for (int i = 0; i < leagueGroups.size(); i++) {
            View itemView = LayoutInflater.from(this)
                    .inflate(R.layout.item_edit_league_layout, mHiddenLl, false);

            TextView leagueNameTv = ButterKnife.findById(itemView, R.id.league_name_tv);
            // Final so each row's listener moves items out of its own list.
            final CrazyUnsignedRecyclerView unsignedView = ButterKnife.findById(itemView,
                    R.id.league_unsignedView);
            unsignedView.setNestedScrollingEnabled(false);


            LeagueEdit.DataBean dataBean = leagueGroups.get(i);
            leagueNameTv.setText(dataBean.getMatch_name());
            unsignedView.setDatas(dataBean.getMatch_list()).setItemListener(new ItemListener<LeagueEdit.DataBean
                    .MatchListBean>() {
                // Tapping a group match forces edit mode, moves the match into the drag view and
                // records it as added. A match already in myMatches is not recorded as added; only
                // its pending removal is cancelled.
                @Override
                public void onItemSelected(int position, LeagueEdit.DataBean.MatchListBean item) {
                    mLeagueDragView.startEdit();
                    isEditing = true;
                    mQuitBtnIv.setImageResource(R.drawable.icon_channel_complete);
                    mLeagueDragView.moveItem(item, unsignedView, mLeagueDragView);
                    if (!myMatches.contains(item) && !addedMatches.contains(item)) {
                        addedMatches.add(item);
                    }
                    if (removedMatches.contains(item)) {
                        removedMatches.remove(item);
                    }
                }
            }).setupEditAdapter();
            mHiddenLl.addView(itemView);
        }
    }

    @OnClick(R.id.close_iv)
    void closeX() {
        finish();
    }

    /**
     * The first press starts editing. A press while editing saves, and the screen stays in edit
     * mode until the save succeeds.
     */
    @OnClick(R.id.quit_btn_iv)
    void quit() {
        if (!isEditing) {
            mLeagueDragView.startEdit();
            mQuitBtnIv.setImageResource(R.drawable.icon_channel_complete);
            isEditing = true;
        } else {
            saveChanges();
        }
    }

    /**
     * Encodes the drag view's current order as "wode_<id>_<index>" joined by ";". Example: ids 12
     * then 34 give "wode_12_0;wode_34_1", and an empty list gives "".
     */
    private String getMyLeaguesParam() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < mLeagueDragView.getMyLeagues().size(); i++) {
            // The separator goes before every entry but the first, because the builder is empty
            // only on the first pass.
            if (!TextUtils.isEmpty(builder)) {
                builder.append(";");
            }
            builder.append("wode").append("_").append(mLeagueDragView.getMyLeagues().get(i).getMatch_id()).append
                    ("_").append(i);
        }
        return builder.toString();
    }

    /**
     * Encodes each removed match as "<match_status>_<id>_0" joined by ";"; the last part is always
     * 0. Example: status "x" and id 7 give "x_7_0".
     */
    private String getRemovedParam() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < removedMatches.size(); i++) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(";");
            }
            builder.append(removedMatches.get(i).getMatch_status()).append("_").append(removedMatches.get(i)
                    .getMatch_id()).append
                    ("_").append(0);
        }
        return builder.toString();
    }

    /**
     * Uses the same format as getRemovedParam, built from addedMatches.
     */
    private String getAddedParam() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < addedMatches.size(); i++) {
            if (!TextUtils.isEmpty(builder)) {
                builder.append(";");
            }
            builder.append(addedMatches.get(i).getMatch_status()).append("_").append(addedMatches.get(i)
                    .getMatch_id()).append
                    ("_").append(0);
        }
        return builder.toString();
    }

    /**
     * Sends the own order plus the add and remove lists. On code "0000" the pending lists are
     * cleared, the current drag list becomes the new myMatches baseline and edit mode ends. Any
     * other code shows a toast and keeps both edit mode and the pending changes. The loading
     * dialog is dismissed on every outcome, including a null status.
     */
    private void saveChanges() {
        showLoading(getString(R.string.str_please_wait));
        apiClient.saveLeagueEdit(getUserName(), getMyLeaguesParam(), getAddedParam(), getRemovedParam()).subscribeOn
                (Schedulers.io()).compose(bindToLifecycle()).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus status) throws Exception {
                        dismissLoading();
                        if (status != null) {
                            if ("0000".equals(status.getCode())) {
                                addedMatches.clear();
                                removedMatches.clear();
                                myMatches.clear();
                                myMatches.addAll(mLeagueDragView.getMyLeagues());
                                mLeagueDragView.finishEdit();
                                mQuitBtnIv.setImageResource(R.drawable.icon_channel_edit);
                                isEditing = false;
                            } else {
                                showToast(status.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer() {
                    // Dismisses the loading dialog before the normal error handling.
                    @Override
                    public void accept(Throwable throwable) {
                        dismissLoading();
                        super.accept(throwable);
                    }
                });
    }

    /**
     * When the drag view reports a change, the encoded lists and any selected league go to
     * MatchEditIntentService before the screen closes, so unsaved edits are still sent. The null
     * check covers finish running before the view is bound. The screen then slides out at the
     * bottom.
     */
    @Override
    public void finish() {
        if (mLeagueDragView != null && mLeagueDragView.getChangedState()) {
            Intent intent = new Intent(this, MatchEditIntentService.class);
            intent.putExtra("mine", getMyLeaguesParam());
            intent.putExtra("add", getAddedParam());
            intent.putExtra("delete", getRemovedParam());
            intent.putExtra("leagueId", selectedLeagueId);
            intent.putExtra("leagueName", selectedLeagueName);
            startService(intent);
        }
        super.finish();
        overridePendingTransition(0, R.anim.push_bottom_out);
    }

    /**
     * Sets the layout before loading because renderLeagues uses the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_league_edit);
        loadLeagues();
    }
}
