/*
 * Opened with a type and a list kind in extras, it builds a sticky-header list and fetches one
 * page of basketball matches of that list kind, showing the empty view when nothing loads.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sylevo.caibo.R;
import com.sylevo.cp365.adapter.LiveBasketballWithStickyHeaderAdapter;
import com.sylevo.cp365.network.ErrorConsumer;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

/** Finished (type "1", list "3") or scheduled (type "2", list "4") basketball matches, under day headers. */
public class BasketBallFullTimeActivity extends BaseActivity {

    /**
     * type only picks the title; listType is what the request sends.
     */
    public static void start(Context context, String type, String listType) {
        context.startActivity(new Intent(context, BasketBallFullTimeActivity.class)
                .putExtra("key_type", type).putExtra("key_type2", listType));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_basket_ball_full_time);
        ((TextView) findViewById(R.id.tv_title)).setText("1".equals(getIntent().getStringExtra("key_type")) ? "完场" : "赛程");
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        View emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LiveBasketballWithStickyHeaderAdapter adapter = new LiveBasketballWithStickyHeaderAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration takes its header data from the same adapter instance as the list, so both
        // must share it.
        recyclerView.addItemDecoration(new StickyRecyclerHeadersDecoration(adapter));
        recyclerView.setAdapter(adapter);
        // Fetches only page 1 with 50 items; the other literal arguments are the same for both
        // list kinds, and no further pages are requested.
        apiClient.getBasketballMatchList(this, getIntent().getStringExtra("key_type2"), "", "0", "", "1", "2", 1, 50, 0, data -> {
            // "0000" is the success code; any other code, or null data, adds nothing.
            if ("0000".equals(data.getCode()) && data.getData() != null) {
                adapter.addData(data.getData());
            }
            // Runs for every reply the callback gets; network errors go to ErrorConsumer and leave
            // the empty view as the layout set it.
            emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
        }, new ErrorConsumer(this));
    }
}
