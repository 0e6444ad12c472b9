/*
 * Shows football match statistics for one play id and lottery class code as list rows, each with a
 * host and a guest number and two proportional bars. loadData fetches the match data. On code
 * "0000" with football stats present, it clears the shared details list, refills it with eight
 * fixed stats and tells the adapter to redraw. It runs once after the activity is created and
 * again on each pull-to-refresh, and the loading dialog and refresh spinner are closed on both
 * success and error.
 */
package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FootballGameDataBinding;
import com.sylevo.caibo.databinding.FootballGuessDataBinding;
import com.sylevo.cp365.caibodata.BallDetailMatchData;
import com.sylevo.cp365.caibodata.FootballDetailsData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class FootballGameDataFragment extends BaseFragment {

    private GuessDataAdapter adapter;
    private String playId = "";
    private String lotteryClassCode = "";
    /**
     * The same list object is handed to GuessDataAdapter, so what loadData clears and refills is
     * exactly what the adapter shows after notifyDataSetChanged.
     */
    private ArrayList<FootballDetailsData> details = new ArrayList<>();

    /**
     * Set in onCreateView and read by onViewCreated and by the loadData callbacks.
     */
    FootballGameDataBinding binding;

    public static FootballGameDataFragment newInstance(String playId, String lotteryClassCode) {
        FootballGameDataFragment fragment = new FootballGameDataFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("lottery_class_code", lotteryClassCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            lotteryClassCode = getArguments().getString("lottery_class_code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_football_game_data, container, false);

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(binding.recyclerView.getContext()));
        // The adapter is created here, before the first loadData in onActivityCreated, so the
        // response callback finds it set.
        adapter = new GuessDataAdapter(details);
        binding.recyclerView.setAdapter(adapter);
        setupPtrFrame(binding.ptrFrameLayout);
        // Pulling the list down reloads the data, and both loadData callbacks end the refresh.
        binding.ptrFrameLayout.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadData();
    }

    static class GuessDataAdapter extends BaseRecyclerAdapter<FootballGuessDataBinding> {
        private ArrayList<FootballDetailsData> details = new ArrayList<>();

        public GuessDataAdapter(ArrayList<FootballDetailsData> details) {
            super(R.layout.item_footballgame_guess_data);
            this.details = details;
        }

        @Override
        protected void onBindItem(ViewHolder<FootballGuessDataBinding> holder, int position) {
            final FootballDetailsData data = details.get(position);
            float v1 = data.getLeft();
            float v2 = data.getRight();
            holder.binding.description.setText(data.getDesc());
            holder.binding.host.setText(String.valueOf((int) v1));
            holder.binding.guest.setText(String.valueOf((int) v2));
            View leftBar = holder.binding.dataIndexLeft;
            ViewGroup.LayoutParams leftParams = leftBar.getLayoutParams();
            leftParams.width = DisplayUtil.dpToPx(Math.round((v1 / (v1 + v2)) * 70));
            leftBar.setLayoutParams(leftParams);

            View rightBar = holder.binding.dataIndexRight;
            ViewGroup.LayoutParams rightParams = rightBar.getLayoutParams();
            rightParams.width = DisplayUtil.dpToPx(Math.round((v2 / (v1 + v2)) * 70));
            rightBar.setLayoutParams(rightParams);

        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list.
            return details != null && !details.isEmpty() ? details.size() : 0;
        }
    }

    /**
     * Appends one row per stat in a fixed order: shots, shots on target, corners, free kicks,
     * fouls, offsides, yellow cards and red cards. It does not clear details first, so loadData
     * clears the list before calling it.
     */
    private void fillStats(final BallDetailMatchData.ZqBean stats) {
        details.add(createDetail(stats.getShoot_count(), "射门次数"));
        details.add(createDetail(stats.getShoot_target_count(), "射正次数"));
        details.add(createDetail(stats.getCorner(), "角球"));
        details.add(createDetail(stats.getFree_kick(), "任意球"));
        details.add(createDetail(stats.getBreak_rules(), "犯规"));
        details.add(createDetail(stats.getOffside(), "越位"));
        details.add(createDetail(stats.getYellow_card(), "黄牌"));
        details.add(createDetail(stats.getRed_card(), "红牌"));
    }

    /**
     * Each stat string holds both sides joined by an underscore, so "12_7" gives left 12 and right
     * 7. Empty or null input becomes "0" and "0". Input without an underscore puts the whole
     * string on the left and leaves the right side empty.
     */
    private FootballDetailsData createDetail(final String str, final String desc) {
        return TextUtils.isEmpty(str) ?
                new FootballDetailsData("0", desc, "0") :
                new FootballDetailsData(extractFirstPart(str), desc, extractSecondPart(str));
    }

    private String extractFirstPart(final String str) {
        // String.split drops trailing empty strings, so "_" yields an empty array, and the length
        // check returns "" instead of failing on the index.
        final String[] arr = str.split("_");
        return arr.length > 0 ? arr[0] : "";
    }

    private String extractSecondPart(final String str) {
        // For "5_" the trailing empty part is dropped, so this returns "".
        final String[] arr = str.split("_");
        return arr.length > 1 ? arr[1] : "";
    }

    /**
     * Shows the loading dialog, requests the stats on an io thread and handles them on the main
     * thread. A response with another code or with no football stats leaves the current rows
     * unchanged.
     */
    @SuppressLint("CheckResult")
    public void loadData() {
        showLoading(getString(R.string.str_please_wait));
        matchService.getBallDetailMatchData(playId, lotteryClassCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BallDetailMatchData>() {
                    @Override
                    public void accept(BallDetailMatchData ballDetailMatchData) {
                        closeLoading();
                        binding.ptrFrameLayout.refreshComplete();
                        if (ballDetailMatchData != null && "0000".equals(ballDetailMatchData.getCode()) &&
                                ballDetailMatchData.getZq() != null) {
                            details.clear();
                            fillStats(ballDetailMatchData.getZq());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }, new ErrorConsumer(getActivity()) {
                    @Override
                    public void accept(final Throwable throwable) {
                        // The base error handler runs first, then the dialog and refresh spinner
                        // are closed just as on success.
                        super.accept(throwable);
                        closeLoading();
                        binding.ptrFrameLayout.refreshComplete();
                    }
                });

    }
}
