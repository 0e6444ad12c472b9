/*
 * Shows the user's points changes in a RecyclerView inside a pull-to-refresh frame. onViewCreated
 * sets up the adapter over the rows list and the refresh handler, then calls load once, and each
 * pull calls load again. load fetches the whole list for the user name, replaces rows, refreshes
 * the adapter and shows the empty text when nothing is left.
 */
package com.sylevo.cp365.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.JifenListData;
import com.sylevo.cp365.network.ErrorConsumer;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/** The user's points (jifen) history: one row per change, pulled down to refresh. */
public class JifenDetailsFragment extends BaseFragment {
    RecyclerView mRecyclerView;
    PtrFrameLayout mPtr;
    TextView mTvEmpty;
    /**
     * The adapter reads rows directly, so every change must be followed by notifyDataSetChanged on
     * the main thread.
     */
    private final List<JifenListData.IntegralListBean> rows = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_jifen_details, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract,
                // and simple_list_item_2 supplies the text1 and text2 lines filled in below.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The first line shows the remark and amount, and the second the time and the
                // balance after the change, each pair joined by two spaces; for example, a remark
                // of 签到 with amount 10 reads 签到  10.
                JifenListData.IntegralListBean row = rows.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(row.getRemark() + "  " + row.getAmount());
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(row.getCreateTime() + "  " + row.getAfterAmount());
            }

            @Override
            public int getItemCount() {
                return rows.size();
            }
        });
        initPtrFrameLayout(mPtr);
        mPtr.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reruns the full load: there is no paging, so the whole list is fetched
                // each time.
                load();
            }
        });
        // The first load runs straight away, without waiting for a pull.
        load();
    }

    private void load() {
        matchService.getJifenList(getUserName())
                .subscribeOn(Schedulers.io())
                .compose(this.<JifenListData>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // refreshComplete runs first on every response, so the pull indicator is
                    // released even when the code reports an error.
                    mPtr.refreshComplete();
                    // Rows are cleared before the code check, so a failed response leaves the list
                    // empty with the empty text showing, not the old entries.
                    rows.clear();
                    if (!"0000".equals(data.getCode())) {
                        showToast(data.getMessage());
                    } else if (data.getIntegralList() != null) {
                        rows.addAll(data.getIntegralList());
                    }
                    mRecyclerView.getAdapter().notifyDataSetChanged();
                    // The empty text shows whenever rows ends up empty: on an error code, a null
                    // list or an empty list.
                    mTvEmpty.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                }, e -> {
                    // A failed request also ends the refresh, and the error goes to ErrorConsumer
                    // with the context while rows keep their old contents.
                    mPtr.refreshComplete();
                    new ErrorConsumer(getContext()).accept(e);
                });
    }
}
