/*
 * Shows a user's quiz and game records as seven pages in a ViewPager, with a title-bar label that
 * opens a pop-up list for jumping between pages. createIntent stores the starting page index in
 * the extras. onCreate reads that index, builds the fragments and their titles, selects the page
 * and sets the label from lotteryTypes at the same index. The pop-up's click callback updates the
 * label, closes the pop-up, resets the arrow and switches the page. The fragments, titles and
 * lotteryTypes lists are all indexed by the same position, so their orders must stay in step.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.GuessRecordData;
import com.sylevo.cp365.customview.GuessRecordChoosePopWindow;
import com.sylevo.cp365.ui.fragment.AllGuessRecordFragment;
import com.sylevo.cp365.ui.fragment.BasketballGameRecordFragment;
import com.sylevo.cp365.ui.fragment.FootballGameRecordFragment;
import com.sylevo.cp365.ui.fragment.HorseLiveRecordFragment;
import com.sylevo.cp365.ui.fragment.LiveGuessBallRecordFragment;
import com.valrovo.corelib.customview.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class GuessRecordActivity extends BaseActivity {

    /**
     * Extras key for the starting index, which is used both as a ViewPager page and as an index
     * into lotteryTypes.
     */
    public static String EXTRA_POSITION = "position";

    @BindView(R.id.return_iv)
    ImageView ivBack;

    @BindView(R.id.tv_lotterychoose)
    TextView tvLotterychoose;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;


    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    GameRecordAdapter adapter;

    List<Fragment> fragments;
    List<String> titles;

    /**
     * Rows shown in the pop-up, filled by initLotteryTypes; row i corresponds to page i of the
     * ViewPager.
     */
    ArrayList<GuessRecordData> lotteryTypes = new ArrayList<GuessRecordData>();

    GuessRecordChoosePopWindow popWindow;

    /**
     * The position must be between 0 and 6, because onCreate calls lotteryTypes.get(position) and
     * would throw IndexOutOfBoundsException for any other value.
     */
    public static Intent createIntent(Context context, int position) {
        Intent intent = new Intent(context, GuessRecordActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_POSITION, position);  // 0-全部记录, 1-足球 2-篮球 3-天天 4-疯狂 5-直播 6-群组
        intent.putExtras(bundle);
        return intent;
    }

    private void initLotteryTypes() {
        // Clearing first means a repeated call rebuilds the seven rows instead of adding
        // duplicates.
        lotteryTypes.clear();

        lotteryTypes.add(new GuessRecordData(0, "全部记录"));
        lotteryTypes.add(new GuessRecordData(1, "足球答题"));
        lotteryTypes.add(new GuessRecordData(2, "篮球答题"));
        lotteryTypes.add(new GuessRecordData(3, "天天答题"));
        lotteryTypes.add(new GuessRecordData(4, "疯狂赛马"));
        lotteryTypes.add(new GuessRecordData(5, "直播答题"));
        lotteryTypes.add(new GuessRecordData(6, "群组答题"));
    }


    /**
     * Toggles the pop-up open or closed and flips the label's right-hand arrow to match; popWindow
     * is only assigned in onCreate.
     */
    @OnClick(R.id.tv_lotterychoose)
    void chooseLottery(View view) {

        if (!popWindow.isPopShowing()) {
            popWindow.showPop(rlTitle);
            tvLotterychoose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_record_arrow_up, 0);
        } else {
            popWindow.dismissPop(rlTitle);
            tvLotterychoose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_record_arrow_down, 0);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guess_record);

        // Falls back to page 0 when the key is absent from the extras.
        int position = getIntent().getExtras().getInt(EXTRA_POSITION, 0);

        fragments = new ArrayList<>();
        titles = new ArrayList<>();

        // The order here fixes the page index; the entries at indices 3, 5 and 6 reuse
        // LiveGuessBallRecordFragment with different arguments.
        fragments.add(AllGuessRecordFragment.newInstance());
        fragments.add(FootballGameRecordFragment.newInstance());
        fragments.add(BasketballGameRecordFragment.newInstance());
        fragments.add(LiveGuessBallRecordFragment.newInstance("0003", ""));
        fragments.add(HorseLiveRecordFragment.newInstance("0001"));
        fragments.add(LiveGuessBallRecordFragment.newInstance("0002", ""));
        fragments.add(LiveGuessBallRecordFragment.newInstance("0003", "group"));

        titles.add("全部记录");
        titles.add("足球答题");
        titles.add("篮球答题");
        titles.add("天天答题");
        titles.add("疯狂赛马");
        titles.add("直播答题");
        titles.add("群组答题");

        adapter = new GameRecordAdapter(fragments, getSupportFragmentManager(), titles);
        mViewPager.setAdapter(adapter);
        // Passing the page count as the limit keeps every page the user has visited in memory, so
        // switching between them does not recreate them.
        mViewPager.setOffscreenPageLimit(fragments.size());

        // false jumps straight to the page without the scroll animation.
        mViewPager.setCurrentItem(position, false);

        // This must run before the next line, which reads lotteryTypes at the starting position.
        initLotteryTypes();

        tvLotterychoose.setText(lotteryTypes.get(position).name);

        // The callback's position parameter shadows the outer one and is the tapped row; the
        // trailing argument passes the initial selection to the pop-up.
        popWindow = new GuessRecordChoosePopWindow(GuessRecordActivity.this, lotteryTypes, new OnItemClickListener() {
            @Override
            public void onclick(View v, int position) {
                tvLotterychoose.setText(lotteryTypes.get(position).name);
                popWindow.dismissPop(v);
                tvLotterychoose.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_record_arrow_down, 0);
                mViewPager.setCurrentItem(position, false);
            }
        }, position);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Serves pages straight from the list it is given, so the page count is that list's size.
     */
    static class GameRecordAdapter extends FragmentPagerAdapter {

        List<String> titles;
        List<Fragment> fragments;

        public GameRecordAdapter(List<Fragment> list, FragmentManager fm, List<String> titles) {
            super(fm);
            this.fragments = list;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

    }

}
