package com.sylevo.cp365.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.sylevo.cp365.adapter.ChannelDragAdapter;
import com.sylevo.cp365.adapter.DragAdapter;
import com.sylevo.cp365.adapter.EditDragAdapter;
import com.sylevo.cp365.listener.ItemListener;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList;
import com.sylevo.cp365.caibodata.LeagueEdit;

import java.util.ArrayList;
import java.util.List;

public class CrazyUnsignedRecyclerView extends RecyclerView {

    private ItemListener itemListener;
    private List datas;
    private DragAdapter adapter;
    private GridLayoutManager layoutManager;

    public CrazyUnsignedRecyclerView(Context context) {
        super(context);
    }

    public CrazyUnsignedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CrazyUnsignedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CrazyUnsignedRecyclerView setItemListener(ItemListener listener) {
        itemListener = listener;
        return this;
    }

    /**
     * Copies the items into a list owned by this view, so later changes to the caller's list are
     * not seen here. The argument must not be null. The adapter only gets the copy when a setup
     * method runs.
     */
    public CrazyUnsignedRecyclerView setDatas(List datas) {
        if(this.datas == null) {
            this.datas = new ArrayList();
        }
        this.datas.clear();
        this.datas.addAll(datas);
        return this;
    }

    /**
     * The adapter is created once and kept, so whichever setup method runs first fixes its type;
     * calling the other one later reuses that adapter. Data and listener must be set before this
     * call to reach the adapter.
     */
    public void setupChannelAdapter() {
        if(adapter == null) {
            adapter = new ChannelDragAdapter();
        }
        setAdapter(adapter);
        if(layoutManager == null) {
            layoutManager = new GridLayoutManager(getContext(), 4);
        }
        setLayoutManager(layoutManager);

        if(datas != null) {
            adapter.setDatas(datas);
        }
        if(itemListener != null) {
            adapter.setItemListener(itemListener);
        }
    }

    /**
     * Does nothing until a setup method has created the adapter.
     */
    public void moveChannel(CrazyInfoChannelList.DataBean.ChannelBean bean, CrazyUnsignedRecyclerView s, CrazyDragRecyclerView t) {
        if(adapter != null) {
            adapter.moveChannel(bean, s, t);
        }
    }

    public void moveMatch(LeagueEdit.DataBean.MatchListBean matchBean, CrazyUnsignedRecyclerView s, CrazyDragRecyclerView t) {
        if(adapter != null) {
            adapter.moveMatch(matchBean, s, t);
        }
    }

    public void setupEditAdapter() {
        if(adapter == null) {
            adapter = new EditDragAdapter();
        }
        setAdapter(adapter);
        if(layoutManager == null) {
            layoutManager = new GridLayoutManager(getContext(), 4);
        }
        setLayoutManager(layoutManager);

        if(datas != null) {
            adapter.setDatas(datas);
        }
        if(itemListener != null) {
            adapter.setItemListener(itemListener);
        }
    }

    /**
     * A setup method must have run first, since adapter is null before that.
     */
    public List<CrazyInfoChannelList.DataBean.ChannelBean> getHideDatas() {
        return adapter.getHideDatas();
    }
}
