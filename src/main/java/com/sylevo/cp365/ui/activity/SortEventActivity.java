/*
 * Lets the user choose which football leagues to show for one issue, from an alphabetical, grouped
 * list of all leagues or from a flat list of hot leagues, and saves that choice. onCreate reads
 * the issue and type extras and the comma-separated league ids saved earlier for that issue, then
 * builds the tabs and adapters. loadData fetches the league data, fills the grouped list, builds
 * the letter side bar and shows the hot list through refreshList. Each ContentBean's selected flag
 * holds the selection; collectSelected joins the visible tab's flags into an id string, which is
 * posted as an IssueSelectedEvent and written to a preference JSON keyed by issue.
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
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.ActivitySortEventBinder;
import com.sylevo.cp365.adapter.ContentListAdapter;
import com.sylevo.cp365.adapter.LeagueExpandableAdapter;
import com.sylevo.cp365.event.IssueSelectedEvent;
import com.sylevo.cp365.caibodata.LiveLeagueData;
import com.valrovo.corelib.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Screen that is both the side bar's touch listener and the grouped adapter's league-click
 * listener, so taps in either view change the selected flags kept here.
 */
public class SortEventActivity extends BaseActivity implements OnQuickSideBarTouchListener,LeagueExpandableAdapter.LeagueSelectListener {
    ActivitySortEventBinder binding;
    /**
     * Maps each group letter to the index of the first group carrying that letter, so a side bar
     * touch can jump to that group.
     */
    HashMap<String, Integer> letterPositions = new HashMap<String, Integer>();

    private LeagueExpandableAdapter leagueAdapter;
    private ContentListAdapter sideAdapter;

    /**
     * Groups shown on the all tab; filled only on the first successful load, so later loads keep
     * the flags the user has set.
     */
    private List<LiveLeagueData.DataBean.AllBean> allGroups=new ArrayList<>();
    /**
     * Flat list shown on the hot tab; refreshList clears it and refills it with the given beans,
     * which are then toggled directly.
     */
    private List<LiveLeagueData.DataBean.AllBean.ContentBean> contentList=new ArrayList<>();

    private LiveLeagueData leagueData;
    /**
     * Holds the selected tab position plus one as a string ("1" for all, "2" for hot); the default
     * "2" matches the tab initTabs selects before any tab listener is attached.
     */
    private String tabType="2";

    private int from = 0;
    private String type = "1";
    private String issue;

    /**
     * Preference JSON mapping each issue to its saved comma-separated league ids; other issues'
     * entries are kept when one issue is saved.
     */
    private JSONObject savedJson;
    /**
     * Ids saved earlier for this issue; when empty, refreshList marks every hot league as selected
     * instead.
     */
    private List<String> selectedIdList=new ArrayList<>();
    /**
     * Rebuilt on each collectSelected call; read right after it by the confirm button and
     * confirmExit.
     */
    private StringBuilder selectedIds;
    /**
     * Saved id string for this issue, compared with the fresh selection to decide whether leaving
     * needs a prompt.
     */
    private String savedIds;

    private static String[] tabTitles = new String[]{"全部", "热门"};

    private QuickSideBarView sideBar;
    private QuickSideBarTipsView tipsView;

    /**
     * The extras use the same keys onCreate reads; key_from is never put, so from keeps getInt's
     * default of 0.
     */
    public static void start(Context context, String issue, String type) {
        Intent intent = new Intent(context, SortEventActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("key_issue", issue);
        bundle.putString("key_type", type);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Shows the flat list and sets its flags: a bean is selected if its id is in selectedIdList,
     * or every bean is selected when that list is empty.
     */
    private void refreshList(List<LiveLeagueData.DataBean.AllBean.ContentBean> list){
        setPanelVisible(false);
        contentList.clear();
        contentList.addAll(list);
        for (int i=0;i<contentList.size();i++){
            contentList.get(i).setSelected(false);
            if(selectedIdList.size()>0){
                for (String temp : selectedIdList) {
                    if(temp.equals(contentList.get(i).getLeagueId())){
                        contentList.get(i).setSelected(true);
                    }
                }
            }else {
                contentList.get(i).setSelected(true);
            }
        }
        // With nothing saved, the hot leagues also become the default selection in the all tab: a
        // grouped league is selected only if its id appears in contentList.
        if(selectedIdList.size()==0){
            for (int j=0;j<allGroups.size();j++){
                for (int n=0;n<allGroups.get(j).getContent().size();n++){
                    allGroups.get(j).getContent().get(n).setSelected(false);
                    for (LiveLeagueData.DataBean.AllBean.ContentBean b:contentList){
                        if(b.getLeagueId().equals(allGroups.get(j).getContent().get(n).getLeagueId())){
                            allGroups.get(j).getContent().get(n).setSelected(true);
                        }
                    }
                    // Collapsing and then expanding the group keeps it open and shows the changed
                    // flags.
                    binding.leagueExpandableList.collapseGroup(j);
                    binding.leagueExpandableList.expandGroup(j);
                }
            }
        }
        sideAdapter.setData(contentList);
        binding.leagueList.invalidate();
        // The empty view follows the incoming list, so a hot list with no leagues shows it.
        if (list.size() > 0) {
            binding.emptyView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        binding.backButton.setOnClickListener((v) -> {
            confirmExit();
        });
        binding.confirmButton.setOnClickListener((v) -> {
            // Fills selectedIds from whichever tab is visible; the boolean result isn't needed
            // here, because confirming always saves.
            collectSelected();

            EventBus.getDefault().post(new IssueSelectedEvent(selectedIds.toString(), tabType));

            try {
                // Overwrites only this issue's entry, so an id string saved for another issue is
                // kept.
                savedJson.put(issue, selectedIds.toString());
                PreferenceUtil.putString(this, "key_footballeagueid_day", savedJson.toString());
            } catch (Exception e) {
                LogUtil.logError("insert error:" + e.toString());
            }

            finish();
        });
        // Clears the current tab, then selects the leagues whose names match the five-league names
        // in the loaded data, on the grouped list or the flat list depending on tabType.
        binding.defaultSelectButton.setOnClickListener((v) -> {
            // 选择默认
            selectAll(false);
            if("1".equals(tabType)){
                for (int j=0;j<allGroups.size();j++){
                    for (int n=0;n<allGroups.get(j).getContent().size();n++){
                        for (int i=0;i<leagueData.getData().getFiveLeague().size();i++){
                            if(allGroups.get(j).getContent().get(n).getLeagueName().equals(leagueData.getData().getFiveLeague().get(i))){
                                allGroups.get(j).getContent().get(n).setSelected(true);
                            }
                        }
                    }
                }
                leagueAdapter.notifyDataSetChanged();
            }else {
                for (int i=0;i<contentList.size();i++){
                    for (int j=0;j<leagueData.getData().getFiveLeague().size();j++){
                        if(contentList.get(i).getLeagueName().equals(leagueData.getData().getFiveLeague().get(j))){
                            contentList.get(i).setSelected(true);
                        }
                    }
                }
                sideAdapter.notifyDataSetChanged();
            }
        });
        binding.selectAllButton.setOnClickListener((v) -> {
            selectAll(true);
        });
        binding.clearButton.setOnClickListener((v) -> {
            selectAll(false);
        });

        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabType must be updated before the switch, because selectAll and the default
                // button read it to choose which list they change.
                tabType = (tab.getPosition()+1)+"";
                switch (tab.getPosition()) {
                    case 0:
                        setPanelVisible(true);
                        if (allGroups.size() > 0) {
                            binding.emptyView.setVisibility(View.GONE);
                        } else {
                            binding.emptyView.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                        // The hot list can only be built once loadData has stored leagueData.
                        if (leagueData == null) {
                            break;
                        }
                        refreshList(leagueData.getData().getRm());
                        break;
                    case 2:
                        refreshList(leagueData.getData().getBd());
                        break;
                    case 3:
                        refreshList(leagueData.getData().getZc());
                        break;
                }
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
     * Sets every flag on the list of the current tab (grouped when tabType is "1", flat otherwise)
     * and redraws only that list's adapter.
     */
    private void selectAll(boolean isSelect){
        if("1".equals(tabType)){
            for (int j=0;j<allGroups.size();j++){
                for (int n=0;n<allGroups.get(j).getContent().size();n++){
                    allGroups.get(j).getContent().get(n).setSelected(isSelect);
                }
            }
            leagueAdapter.notifyDataSetChanged();
        }else {
            for (int j=0;j<contentList.size();j++){
                contentList.get(j).setSelected(isSelect);
            }
            sideAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Joins the ids of the selected leagues on the visible tab, comma-separated, and returns true
     * when at least one league is unselected; e.g. flat ids A, B, C with B cleared give "A,C" and
     * true. The tab is found from the TabLayout's selected position, not from tabType.
     */
    private boolean collectSelected() {
        int count = 0;
        selectedIds = new StringBuilder();

        if (binding.tabLayout.getSelectedTabPosition() == 0) {
            for (int j=0;j<allGroups.size();j++){
                for (int n=0;n<allGroups.get(j).getContent().size();n++){
                    if(allGroups.get(j).getContent().get(n).getSelected()){
                        if (selectedIds.length() > 0) {
                            selectedIds.append(",").append(allGroups.get(j).getContent().get(n).getLeagueId());
                        } else {
                            selectedIds.append(allGroups.get(j).getContent().get(n).getLeagueId());
                        }
                    }else {
                        count++;
                    }
                }
            }
        } else {
            for (int j=0;j<contentList.size();j++){
                if(contentList.get(j).getSelected()){
                    if (selectedIds.length() > 0) {
                        selectedIds.append(",").append(contentList.get(j).getLeagueId());
                    } else {
                        selectedIds.append(contentList.get(j).getLeagueId());
                    }
                }else {
                    count++;
                }
            }
        }

        return count > 0;
    }

    /**
     * The success callback runs only for code "0000"; other codes and the error callback leave the
     * screen as it is.
     */
    private void loadData() {
        apiClient.getLeagueData(this,type, issue, (m)->{
            if("0000".equals(m.getCode())){
                leagueData=m;
                // The grouped list, its flags and the side bar are built only once, while
                // allGroups is empty; the stub can be inflated only once, so this guard also
                // protects the inflate call.
                if(allGroups.size()<=0){
                    allGroups.clear();
                    allGroups.addAll(leagueData.getData().getAll());
                    leagueAdapter.setData(allGroups);

                    for (int j=0;j<allGroups.size();j++) {
                        for (int n = 0; n < allGroups.get(j).getContent().size(); n++) {
                            allGroups.get(j).getContent().get(n).setSelected(false);
                            // Unlike refreshList, an empty selectedIdList leaves every grouped
                            // league unselected here; refreshList below then selects the hot
                            // leagues instead.
                            if(selectedIdList.size()>0){
                                for (String temp : selectedIdList) {
                                    if(temp.equals(allGroups.get(j).getContent().get(n).getLeagueId())){
                                        allGroups.get(j).getContent().get(n).setSelected(true);
                                    }
                                }
                            }
                            binding.leagueExpandableList.collapseGroup(j);
                            binding.leagueExpandableList.expandGroup(j);
                        }
                    }

                    ViewStub stub=(ViewStub)this.findViewById(R.id.sidebar_layout);
                    stub.inflate();

                    sideBar=(QuickSideBarView)findViewById(R.id.quickSideBarView);
                    tipsView = (QuickSideBarTipsView) findViewById(R.id.quickSideBarTipsView);
                    // 设置字母导航触摸监听
                    int firstCharCursor = 0;
                    List<String> letters = new ArrayList<>();
                    for (int i = 0; i < allGroups.size(); i++, firstCharCursor++) {
                        String newLetters = allGroups.get(i).getLetter();
                        if (!letterPositions.containsKey(newLetters)) {
                            letterPositions.put(newLetters, firstCharCursor);
                            letters.add(newLetters);
                        }
                    }

                    sideBar.setLetters(letters);
                    sideBar.setOnQuickSideBarTouchListener(this);
                }
                // Runs on every successful load, so the screen first shows the hot list with its
                // flags set from the saved ids.
                refreshList(leagueData.getData().getRm());
            }
        }, (e)->{
        });
    }

    /**
     * Switches between the grouped list (with its side bar) and the flat list; sideBar is null
     * until loadData inflates it, hence the check.
     */
    private void setPanelVisible(boolean isShow){
        binding.leagueExpandableList.setVisibility(isShow?View.VISIBLE:View.GONE);
        if (sideBar != null) {
            sideBar.setVisibility(isShow?View.VISIBLE:View.GONE);
        }
        binding.leagueList.setVisibility(isShow?View.GONE:View.VISIBLE);
    }

    private void initTabs() {
        for (String title : tabTitles) {
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        }
        if (binding.tabLayout.getTabAt(0) != null) {
            binding.tabLayout.getTabAt(1).select();
        }
    }

    /**
     * Leaves without asking when every league on the visible tab is selected, or when the
     * selection equals the saved ids; otherwise asks whether to save.
     */
    private void confirmExit(){
        boolean isUnselectedExit = collectSelected();
        if(isUnselectedExit){
            if(selectedIds.toString().equals(savedIds)){
                finish();
            }else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("是否保存当前修改?");
                // The positive button carries the cancel label and only closes the screen; the
                // negative button carries the confirm label and posts and saves like the confirm
                // button.
                builder.setPositiveButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                });
                builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new IssueSelectedEvent(selectedIds.toString(), tabType));
                        dialog.dismiss();
                        try {
                            savedJson.put(issue, selectedIds.toString());
                            PreferenceUtil.putString(SortEventActivity.this, "key_footballeagueid_day", savedJson.toString());
                        } catch (Exception e) {
                            LogUtil.logError("insert error:" + e.toString());
                        }
                        finish();
                    }
                });
                builder.create().show();
            }
        }else {
            finish();
        }
    }

    /**
     * Toggles one league in the grouped list; the flat list has its own item-click toggle in
     * onCreate.
     */
    @Override
    public void onLeagueClick(int groupPosition, int childPosition) {
        boolean selected = allGroups.get(groupPosition).getContent().get(childPosition).getSelected();
        allGroups.get(groupPosition).getContent().get(childPosition).setSelected(!selected);
        leagueAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLetterChanged(String letter, int position, float y) {
        // Scrolls only when the letter came from loaded groups; the tip is shown for any letter.
        tipsView.setText(letter, position, y);
        if (letterPositions.containsKey(letter)) {
            binding.leagueExpandableList.setSelectedGroup(letterPositions.get(letter));
        }
    }

    @Override
    public void onLetterTouching(boolean isVisible) {
        tipsView.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same unsaved-change check as the back button.
        confirmExit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sort_event);
        binding.titleText.setText("足球筛选");
        // Nothing is set up without extras: no tabs, adapters, listeners or load.
        if (getIntent() != null && getIntent().getExtras() != null) {
            issue = getIntent().getExtras().getString("key_issue");
            from = getIntent().getExtras().getInt("key_from");
            type = getIntent().getExtras().getString("key_type");

            try {
                savedJson = new JSONObject(PreferenceUtil.getString(this, "key_footballeagueid_day", ""));
                // A missing entry for this issue makes opt return null, so toString throws and the
                // catch sets savedIds to empty; if the stored text doesn't parse as JSON, the
                // catch also creates a fresh savedJson.
                savedIds = savedJson.opt(issue).toString();
            } catch (Exception e) {
                if (savedJson == null) {
                    savedJson = new JSONObject();
                }
                savedIds = "";
            }

            if (!TextUtils.isEmpty(savedIds)) {
                // Each comma-separated piece becomes one id in selectedIdList, e.g. "12,34" gives
                // ["12", "34"].
                String[] split = savedIds.split(",");
                for (String s : split) {
                    selectedIdList.add(s);
                }
            }

            // Tabs are added and selected before bindListeners attaches the tab listener, so the
            // initial selection doesn't run onTabSelected.
            initTabs();
            leagueAdapter=new LeagueExpandableAdapter(this,this);
            binding.leagueExpandableList.setAdapter(leagueAdapter);

            // The flat adapter starts with no data; refreshList gives it contentList after
            // loading.
            sideAdapter=new ContentListAdapter(this,null);
            binding.leagueList.setAdapter(sideAdapter);
            binding.leagueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    boolean selected = contentList.get(position).getSelected();
                    contentList.get(position).setSelected(!selected);
                    sideAdapter.notifyDataSetChanged();
                }
            });

            // 设置默认展开
            for (int i = 0, length = allGroups.size(); i < length; i++) {
                binding.leagueExpandableList.expandGroup(i);
            }
            // 禁止组的点击
            binding.leagueExpandableList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                    // Returning true consumes the click, so a tapped group neither collapses nor
                    // expands.
                    return true;
                }
            });

            this.bindListeners();
            // Listeners are bound before loading, so the tab listener exists by the time
            // loadData's callback fills the lists.
            this.loadData();
        }
    }
}
