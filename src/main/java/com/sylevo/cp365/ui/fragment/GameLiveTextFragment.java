/*
 * Shows a match's live text commentary as a list and polls the server for new entries once the
 * match's start time has passed. onResume calls scheduleRefresh, which either shows a not-started
 * message or starts a 10-second timer. Each tick posts message 1 to the handler, whose
 * loadLiveText fetches the entries after lastId. New entries are appended to newItems, diffed on
 * one background thread and posted back as message 2, which installs the list in the adapter and
 * scrolls to the last row. onStop and a 0351 response both stop the timer.
 */
package com.sylevo.cp365.ui.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.FragmentGameLiveTextBinder;
import com.sylevo.caibo.databinding.GameLiveTextBinding;
import com.sylevo.cp365.callback.LiveTextDiffCallback;
import com.sylevo.cp365.caibodata.GameLiveTextBean;
import com.sylevo.cp365.network.ErrorConsumer;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class GameLiveTextFragment extends BaseFragment {

    private String playId = "";
    private String lotteryClassCode = "";
    private String matchStartTime = "";
    private LiveTextAdapter adapter;
    FragmentGameLiveTextBinder binding;
    /**
     * The list the adapter is displaying. It is replaced only on the main thread when a diff
     * result arrives, so the adapter's list matches the updates dispatched to it.
     */
    private ArrayList<GameLiveTextBean.DataBean> currentItems = new ArrayList<>();
    /**
     * Every entry fetched so far, including entries whose diff has not yet been applied. Each load
     * builds the next snapshot from this list, so it can run ahead of currentItems.
     */
    private ArrayList<GameLiveTextBean.DataBean> newItems = new ArrayList<>();
    /**
     * Id of the last entry received. It is sent with each request so the server can return only
     * later entries, and it starts empty so the first request has no cursor.
     */
    private String lastId = "";
    private Disposable timerDisposable;
    /**
     * One static thread, shared by every instance, runs the diffs one at a time in submission
     * order, so message 2 results reach the handler in the order the loads finished.
     */
    private static final ExecutorService DIFF_EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * This handler is bound to the looper of the thread that builds the fragment. Message 1
     * triggers a load, and message 2 carries a finished DiffUtil.DiffResult and its new list to
     * apply. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    loadLiveText();
                    break;
                case 2:
                    // payload[0] is the diff and payload[1] is the list it was computed against.
                    // The list is installed before dispatchUpdatesTo so the adapter's item count
                    // matches the inserts it is told about.
                    Object[] payload = (Object[]) msg.obj;
                    DiffUtil.DiffResult result = (DiffUtil.DiffResult) payload[0];
                    currentItems = (ArrayList<GameLiveTextBean.DataBean>) payload[1];
                    adapter.setItems(currentItems);
                    result.dispatchUpdatesTo(adapter);
                    ((LinearLayoutManager) binding.recyclerView.getLayoutManager()).scrollToPositionWithOffset(currentItems.size() - 1, 0);
                    break;
            }
            return false;
        }
    });


    /**
     * The values are stored under the keys onCreate reads. matchStartTime must be in
     * "yyyy-MM-dd HH:mm:ss" form, since isMatchStarted parses it that way.
     */
    public static GameLiveTextFragment newInstance(String playId, String matchStartTime, String lotteryClassCode) {
        GameLiveTextFragment fragment = new GameLiveTextFragment();
        Bundle args = new Bundle();
        args.putString("play_id", playId);
        args.putString("matchStartTime", matchStartTime);
        args.putString("lottery_class_code", lotteryClassCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Requests entries after lastId on an io thread and handles the reply on the main thread.
     * bindToLifecycle ends the subscription with the fragment's lifecycle, and failures go to
     * ErrorConsumer.
     */
    private void loadLiveText() {
        appClient.getGameLiveText(playId, lotteryClassCode,lastId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Consumer<GameLiveTextBean>() {
            @Override
            public void accept(GameLiveTextBean bean) {
                if (bean != null) {
                    // Code 0000 shows the list. If the data list is empty, the current rows and
                    // lastId stay unchanged.
                    if ("0000".equals(bean.getCode())) {
                        binding.recyclerView.setVisibility(View.VISIBLE);
                        binding.emptyView.setVisibility(View.GONE);
                        if (bean.getData() != null && bean.getData().size() > 0) {
                            lastId = bean.getData().get(bean.getData().size() - 1).getId();
                            // A copy is extended instead of newItems itself, so oldItems stays
                            // exactly the list the pending diff compares against. Example: 5 held
                            // items plus 3 new ones give an 8-item updatedItems, and lastId
                            // becomes the third new item's id.
                            final ArrayList<GameLiveTextBean.DataBean> oldItems = newItems;
                            final ArrayList<GameLiveTextBean.DataBean> updatedItems = new ArrayList<>(newItems);
                            updatedItems.addAll(bean.getData());
                            newItems = updatedItems;
                            // Diff off the main thread, then apply it through the handler
                            DIFF_EXECUTOR.execute(new Runnable() {
                                @Override
                                public void run() {
                                    // Passing true lets DiffUtil report moved rows as well as
                                    // inserts. LiveTextDiffCallback decides which items are the
                                    // same.
                                    DiffUtil.DiffResult result = DiffUtil.calculateDiff(new LiveTextDiffCallback(oldItems, updatedItems), true);
                                    Message msg = handler.obtainMessage(2);
                                    msg.obj = new Object[]{result, updatedItems};
                                    msg.sendToTarget();
                                }
                            });
                        }
                    } else if("0351".equals(bean.getCode())){
                        binding.recyclerView.setVisibility(View.GONE);
                        binding.emptyView.setVisibility(View.VISIBLE);
                        binding.emptyText.setText("\u6682\u65e0\u6587\u5b57\u76f4\u64ad");
                        if (timerDisposable != null) {
                            timerDisposable.dispose();
                        }
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    /**
     * Returns true only when the current time is strictly after the parsed time. An unparsable
     * string logs the exception and returns false, so the match is treated as not started.
     */
    public static boolean isMatchStarted(String endTime){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date parse = simpleDateFormat.parse(endTime);
            long j = System.currentTimeMillis() - parse.getTime();
            if(j > 0){
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If there are no arguments, the fields keep their empty defaults.
        if (getArguments() != null) {
            playId = getArguments().getString("play_id");
            matchStartTime = getArguments().getString("matchStartTime");
            lotteryClassCode = getArguments().getString("lottery_class_code");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_game_live_text, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so polling restarts after onStop has disposed it.
        scheduleRefresh(matchStartTime);
    }

    public void scheduleRefresh(String matchStartTime){
        if(isMatchStarted(matchStartTime)){
            // The earlier timer is disposed first, so repeated resumes leave a single poller.
            if(timerDisposable!=null){
                timerDisposable.dispose();
            }
            // Poll for new live text every 10 seconds
            timerDisposable =  Observable.interval(0L, 10L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                @Override
                public void accept(Long aLong) throws Exception {
                    handler.sendEmptyMessage(1);
                }
            });
        }else{
            // If the start time has not passed or cannot be parsed, no timer is started and the
            // empty view shows a fixed message.
            binding.recyclerView.setVisibility(View.GONE);
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.emptyText.setText("\u6bd4\u8d5b\u5c1a\u672a\u5f00\u59cb");
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing here means no further load ticks are posted while the fragment is stopped.
        if(timerDisposable!=null){
            timerDisposable.dispose();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Stacking from the end fills the list from the bottom, so a short list sits against its
        // newest edge.
        linearLayoutManager.setStackFromEnd(true);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts with the same list object as currentItems. Later updates replace its
        // reference through setItems.
        adapter = new LiveTextAdapter(currentItems);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Binds each entry's time, with an apostrophe appended, and its content into
     * item_game_livetext rows.
     */
    static class LiveTextAdapter extends BaseRecyclerAdapter<GameLiveTextBinding>{
        private ArrayList<GameLiveTextBean.DataBean> items = new ArrayList<>();
        public LiveTextAdapter(ArrayList<GameLiveTextBean.DataBean> items){
            super(R.layout.item_game_livetext);
            this.items = items;
        }
        @Override
        protected void onBindItem(ViewHolder<GameLiveTextBinding> holder, int position) {
            GameLiveTextBean.DataBean dataBean = items.get(position);
            holder.binding.time.setText(dataBean.getTime()+ "'");
            holder.binding.content.setText(dataBean.getContent());
        }

        public void setItems(ArrayList<GameLiveTextBean.DataBean> items){
            this.items = items;
        }

        @Override
        public int getItemCount() {
            // A null or empty list counts as zero rows.
            return items==null||items.isEmpty()?0:items.size();
        }
    }



}
