/*
 * Lets the user pick which basketball leagues to show for one issue key, and restores and saves
 * that pick. The pick is a comma-separated id list stored in a JSON object in preferences, one
 * entry per issue. onCreate reads the saved ids, builds the tabs and adapters, then calls
 * loadLeagueData; the first successful response fills the grouped, letter-indexed list and the
 * side bar, and the hot list is shown through applyContentList. Tab switches replace the flat list
 * contents, and taps toggle each item's selected flag in place. Confirm, back and the save dialog
 * all go through collectSelection, which turns the flags of the list chosen by tabType into the id
 * string that is posted on the EventBus and written back to preferences.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.ExpandableListView;

import com.bigkoo.quicksidebar.QuickSideBarTipsView;
import com.bigkoo.quicksidebar.QuickSideBarView;
import com.bigkoo.quicksidebar.listener.OnQuickSideBarTouchListener;
import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityBasketballSortEventBinder;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.adapter.ContentListAdapter;
import com.sylevo.cp365.adapter.LeagueExpandableAdapter;
import com.sylevo.cp365.event.LeagueSelectedEvent;
import com.sylevo.cp365.caibodata.LiveBasketballLeagueData;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.valrovo.corelib.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class BasketballSortEventActivity extends BaseActivity implements OnQuickSideBarTouchListener, LeagueExpandableAdapter.LeagueSelectListener {

    ActivityBasketballSortEventBinder binding;
    private static String[] tabTitles = {"热门", "NBA"};
    private LeagueExpandableAdapter leagueAdapter;
    private ContentListAdapter contentAdapter;

    /**
     * Maps each group letter to the index of the first group that carries it. It is filled once in
     * loadLeagueData and read by onLetterChanged to jump to that group.
     */
    HashMap<String, Integer> letterPositions = new HashMap<>();
    private QuickSideBarTipsView tipsView;
    private QuickSideBarView sideBarView;
    /**
     * Letter-grouped leagues from the first successful load. It also acts as the flag that the
     * one-time setup in loadLeagueData has run, since that setup fills it only while it is empty.
     */
    private List<LiveLeagueData.DataBean.AllBean> groups = new ArrayList<>();

    /**
     * Items of the tab now shown. applyContentList replaces its contents and the item click
     * listener toggles entries by position, so it must stay in the same order as the adapter's
     * data.
     */
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> flatItems = new ArrayList<>();

    /**
     * Rebuilt on every collectSelection call and null before the first one; the confirm handler
     * and the save dialog read it right after that call.
     */
    private StringBuilder selectedIds;
    private String issueKey;// 日期对应的id
    private LiveBasketballLeagueData leagueData;// 赛事信息（包含热门、NBA）
    private String originalSelection;// 日期对应的赛事id

    private JSONObject selectionJson;// 不同日期对应赛事id
    /**
     * "1" makes selectAll and collectSelection work on groups; any other value makes them work on
     * flatItems. Tab selection sets it to the tab position plus two.
     */
    private String tabType = "2";
    private int fromType = 0;// 赛事来源
    private String leagueType = "1";// 赛事类型

    /**
     * Ids parsed from originalSelection. An empty list means no saved choice, which
     * applyContentList treats as everything selected.
     */
    private List<String> selectedLeagueIds = new ArrayList<>();
    /**
     * Passes the issue key and league type as extras; onCreate reads both back.
     */
    public static void start(Context context,String issue, String type) {
        Intent intent=new Intent(context,BasketballSortEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_issue", issue);
        bundle.putString("key_type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basketball_sort_event);
        binding.titleText.setText("篮球筛选");
        // Without extras the screen keeps only its title and loads no data.
        if (getIntent() == null || getIntent().getExtras() == null) return;
        issueKey = getIntent().getExtras().getString("key_issue");
        fromType=getIntent().getExtras().getInt("key_from");
        leagueType=getIntent().getExtras().getString("key_type");
        try {
            // An empty or malformed preference makes the constructor throw, and a missing issue
            // key makes opt return null so toString throws. Both land in the catch, which keeps or
            // creates the JSON object and treats the day as having no saved choice.
            selectionJson = new JSONObject(PreferenceUtil.getString(BasketballSortEventActivity.this, "key_basketleagueid_day", ""));
            originalSelection = selectionJson.opt(issueKey).toString();
        } catch (Exception e) {
            if (selectionJson == null) {
                selectionJson = new JSONObject();
            }
            originalSelection = "";
        }

        // Example: a saved "12,34" gives selectedLeagueIds ["12", "34"].
        if (!TextUtils.isEmpty(originalSelection)) {
            String[] ids = originalSelection.split(",");
            for (String id : ids) {
                selectedLeagueIds.add(id);
            }
        }

        // Tabs are added before setListeners registers the tab listener, so selecting the first
        // tab here loads no content; the first content comes from loadLeagueData.
        initTabs();
        leagueAdapter = new LeagueExpandableAdapter(this, this);
        binding.leagueListView.setAdapter(leagueAdapter);
        contentAdapter = new ContentListAdapter(this, null);
        binding.contentListView.setAdapter(contentAdapter);
        binding.contentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles the flag on the item object itself and the adapter only redraws, so this
                // flag is what collectSelection later reads.
                flatItems.get(position).setSelected(!flatItems.get(position).getSelected());
                contentAdapter.notifyDataSetChanged();
            }
        });
        for (int i = 0; i < groups.size(); i++) {
            binding.leagueListView.expandGroup(i);
        }
        binding.leagueListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // 不让collapse
                return true;
            }
        });
        setListeners();
        loadLeagueData();
    }

    /**
     * Shows the flat list for one tab and presets each item's flag from the saved ids. It needs
     * sideBarView already set by loadLeagueData, since setListVisible hides it. Example: saved ids
     * ["12"] with items 12 and 56 leave only 12 selected; with no saved ids both are selected.
     */
    private void applyContentList(List<LiveLeagueData.DataBean.AllBean.ContentBean> content) {
        setListVisible(false);
        flatItems.clear();
        flatItems.addAll(content);
        for(int i=0;i<flatItems.size();i++){
            // Reset first so flags left from an earlier tab or toggle do not survive.
            flatItems.get(i).setSelected(false);
                if(selectedLeagueIds.size()>0){
                    for(String id:selectedLeagueIds){
                        if(id.equals(flatItems.get(i).getLeagueId())){
                            flatItems.get(i).setSelected(true);
                        }
                    }
                }else{
                    flatItems.get(i).setSelected(true);
                }
        }
        // With no saved ids, the tab is also mirrored onto groups: a group child is selected only
        // when some item of this tab has the same league id.
        if(selectedLeagueIds.size()==0) {
            for (int i = 0; i < groups.size(); i++) {
            for (int j = 0; j < groups.get(i).getContent().size(); j++) {
                groups.get(i).getContent().get(j).setSelected(false);
                int len = 0;
                for (LiveLeagueData.DataBean.AllBean.ContentBean contentBean : flatItems) {
                    if (contentBean.getLeagueId().equals(groups.get(i).getContent().get(j).getLeagueId())) {
                        len++;
                    }
                }
                if (len > 0) groups.get(i).getContent().get(j).setSelected(true);
                // Collapsing and then expanding the group makes the expandable list redraw the
                // changed flags.
                binding.leagueListView.collapseGroup(i);
                binding.leagueListView.expandGroup(i);
            }
            }
        }
        contentAdapter.setData(flatItems);
        binding.contentListView.invalidate();
        if (content.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }


    private void setListeners() {

        binding.backBtn.setOnClickListener(v -> {
            confirmAndExit();
        });
        binding.confirmBtn.setOnClickListener(v -> {
            // The event is posted before saving, so listeners get the selection even when the JSON
            // write fails. A failure is only logged, and the screen still closes.
            collectSelection();
            EventBus.getDefault().post(new LeagueSelectedEvent(selectedIds.toString(), tabType));
            try {
                selectionJson.put(issueKey, selectedIds.toString());
                PreferenceUtil.putString(this, "key_basketleagueid_day", selectionJson.toString());
            } catch (Exception e) {
                LogUtil.logError("insert error:" + e.toString());
            }
            finish();
        });
        binding.selectAllBtn.setOnClickListener(v -> {
            selectAll(true);
        });
        binding.deselectAllBtn.setOnClickListener(v -> {
            selectAll(false);
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                List<LiveLeagueData.DataBean.AllBean.ContentBean> rm = null;
                // Example: tab 0 gives "2" and tab 1 gives "3".
                tabType = tab.getPosition() + 2 + "";
                // Before the first successful load only tabType changes; loadLeagueData fills the
                // list later.
                if (leagueData == null) return;
                // Any position outside the handled cases returns without touching the list.
                switch (tab.getPosition()) {
                    case 0:
                        rm = leagueData.getData().getRm();
                        break;
                    case 1:
                        rm = leagueData.getData().getNba();
                        break;
                    case 2:
                        rm = leagueData.getData().getJc();
                        break;
                    default:
                        return;
                }
                applyContentList(rm);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 全选或全不选
     */
    private void selectAll(boolean selectAllOrNot) {
        // Sets the flags in the data and then notifies the matching adapter; no items are rebuilt.
        if ("1".equals(tabType)) {
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).getContent().size(); j++) {
                    groups.get(i).getContent().get(j).setSelected(selectAllOrNot);
                }
            }
            leagueAdapter.notifyDataSetChanged();
        } else {
            for (int i = 0; i < flatItems.size(); i++) {
                flatItems.get(i).setSelected(selectAllOrNot);
            }
            contentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 收集已选赛事id，返回是否有未选中的赛事
     */
    private boolean collectSelection() {
        // Joins the selected ids in list order with commas and counts the unselected ones.
        // Example: 12 selected, 34 not, 56 selected gives "12,56" and returns true; with nothing
        // unselected it returns false.
        selectedIds = new StringBuilder();
        int size = 0;//记录没选中的个数
        if ("1".equals(tabType)) {
            for (int i = 0; i < groups.size(); i++) {
                for (int j = 0; j < groups.get(i).getContent().size(); j++) {
                    if (groups.get(i).getContent().get(j).getSelected()) {
                        if (selectedIds.length() > 0) {
                            selectedIds.append(",").append(groups.get(i).getContent().get(j).getLeagueId());
                        } else {
                            selectedIds.append(groups.get(i).getContent().get(j).getLeagueId());
                        }
                    } else {
                        size++;
                    }
                }
            }
        } else {
            for (int i = 0; i < flatItems.size(); i++) {
                if (flatItems.get(i).getSelected()) {
                    if (selectedIds.length() > 0) {
                        selectedIds.append(",").append(flatItems.get(i).getLeagueId());
                    } else {
                        selectedIds.append(flatItems.get(i).getLeagueId());
                    }
                } else {
                    size++;
                }
            }
        }
        return size > 0;
    }

    /**
     * 加载赛事数据
     */
    private void loadLeagueData() {
        // Only a "0000" code is used; the error callback and any other code leave the screen
        // unchanged.
        apiClient.getBasketballLeagues(this, leagueType, issueKey, result -> {
            if ("0000".equals(result.getCode())) {
                leagueData = result;
                // The setup below runs only while groups is empty, which also keeps the side bar
                // stub from being inflated twice.
                if (groups.size() <= 0) {
                    groups.clear();
                    groups.addAll(result.getData().getAll());
                    leagueAdapter.setData(groups);
                    for (int i = 0; i < groups.size(); i++) {
                        for (int j = 0; j < groups.get(i).getContent().size(); j++) {
                            groups.get(i).getContent().get(j).setSelected(false);
                            // Unlike applyContentList, an empty saved list leaves every group
                            // child unselected here.
                            if (selectedLeagueIds.size() > 0) {
                                for (String id : selectedLeagueIds) {
                                    if (id.equals(groups.get(i).getContent().get(j).getLeagueId())) {
                                        groups.get(i).getContent().get(j).setSelected(true);
                                    }
                                }
                            }
                            binding.leagueListView.collapseGroup(i);
                            binding.leagueListView.expandGroup(i);
                        }
                    }
                    ((ViewStub) findViewById(R.id.sidebar_layout)).inflate();
                    sideBarView = (QuickSideBarView) findViewById(R.id.quickSideBarView);
                    tipsView = (QuickSideBarTipsView) findViewById(R.id.quickSideBarTipsView);

                    ArrayList<String> letters = new ArrayList<>();
                    // Keeps the first index per letter. Example: letters A, A, B give A→0 and B→2,
                    // and a side bar of [A, B].
                    for (int i = 0; i < groups.size(); i++) {
                        String letter = groups.get(i).getLetter();
                        if (!letterPositions.containsKey(letter)) {
                            letterPositions.put(letter, i);
                            letters.add(letter);
                        }
                    }
                    sideBarView.setLetters(letters);
                    sideBarView.setOnQuickSideBarTouchListener(this);
                }
                // Always starts on the hot list, which matches the first tab selected in initTabs.
                applyContentList(leagueData.getData().getRm());
            }
        }, error -> {
        });
    }

    /**
     * True shows the grouped list with its side bar, and false shows the flat list; only one of
     * the two lists is visible at a time.
     */
    private void setListVisible(boolean isTab) {
        binding.leagueListView.setVisibility(isTab ? View.VISIBLE : View.GONE);
        sideBarView.setVisibility(isTab ? View.VISIBLE : View.GONE);
        binding.contentListView.setVisibility(!isTab ? View.VISIBLE : View.GONE);
    }

    private void initTabs() {
        for (String title : tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        if (binding.tabLayout.getTabAt(0) != null) binding.tabLayout.getTabAt(0).select();
    }

    @Override
    public void onBackPressed() {
        confirmAndExit();
    }

    private void confirmAndExit() {
        // True means at least one league is unselected. When none is unselected, the screen closes
        // without prompting or saving.
        if (collectSelection()) {
            // An id string that matches the saved one as text also closes without prompting.
            if (selectedIds.toString().equals(originalSelection)) {
                finish();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否保存当前修改?");

                // The positive button carries the cancel label and discards the change. The
                // negative button carries the confirm label and saves the change the same way the
                // confirm button does.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new LeagueSelectedEvent(selectedIds.toString(), tabType));
                        dialog.dismiss();
                        try {
                            selectionJson.put(issueKey, selectedIds.toString());
                            PreferenceUtil.putString(BasketballSortEventActivity.this, "key_basketleagueid_day", selectionJson.toString());
                        } catch (Exception e) {
                            LogUtil.logError("insert error:" + e.toString());
                        }
                        finish();
                    }
                });

                builder.create().show();
            }
        } else {
            finish();
        }
    }

    /**
     * 点击联赛
     */
    @Override
    public void onLeagueClick(int groupPosition, int childPosition) {
        // Toggles the child's flag in place; collectSelection reads it when tabType is "1".
        groups.get(groupPosition).getContent().get(childPosition).setSelected(!groups.get(groupPosition).getContent().get(childPosition).getSelected());
        leagueAdapter.notifyDataSetChanged();
    }

    /**
     * 点击首字母
     */
    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // 有此key则获取位置并滚动到该位置
        tipsView.setText(letter , position, y);
        // The tip text is updated for every touched letter, but the list scrolls only to letters
        // that have a group.
        if (letterPositions.containsKey(letter)) {
            int selected = letterPositions.get(letter);
            binding.leagueListView.setSelectedGroup(selected);
        }
    }

    @Override
    public void onLetterTouching(boolean show) {
        // INVISIBLE keeps the tip view's layout space while it is hidden.
        tipsView.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
    }
}
