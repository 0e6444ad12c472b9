/*
 * Loads the user's shown and hidden channels into two CrazyUnsignedRecyclerView grids, whose item
 * listeners hand a tapped channel to the other grid's moveChannel. Done reads channel ids from
 * mine, sends them comma-joined, and on success posts ChannelChangedEvent and closes. Both
 * requests run on the io scheduler, answer on the main thread and are tied to the lifecycle.
 */
package com.sylevo.cp365.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.sylevo.caibo.R;
import com.sylevo.cp365.caibodata.CrazyInfoChannelList.DataBean.ChannelBean;
import com.sylevo.cp365.customview.CrazyUnsignedRecyclerView;
import com.sylevo.cp365.event.ChannelChangedEvent;
import com.sylevo.cp365.network.ErrorConsumer;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Edits the user's news channels: a tapped channel moves between "my channels" and the others;
 * Done saves the order of mine and tells the news tab (ChannelChangedEvent).
 */
public class CrazyChannelEditActivity extends BaseActivity {
    private CrazyUnsignedRecyclerView mine;
    private CrazyUnsignedRecyclerView others;

    public static Intent newIntent(Context context) {
        return new Intent(context, CrazyChannelEditActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crazy_channel_edit);
        mine = findViewById(R.id.channel_mine);
        others = findViewById(R.id.channel_others);
        findViewById(R.id.channel_done).setOnClickListener(v -> save());
        appClient.getChannelList(getUserName())
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if ("0000".equals(data.getCode()) && data.getData() != null) {
                        // The show list goes to mine and the hide list to others.
                        mine.setDatas(data.getData().getShow())
                                .setItemListener((position, item) -> others.moveChannel((ChannelBean) item, others, null))
                                .setupChannelAdapter();
                        others.setDatas(data.getData().getHide())
                                .setItemListener((position, item) -> mine.moveChannel((ChannelBean) item, mine, null))
                                .setupChannelAdapter();
                    } else {
                        // A failure code shows the server message and leaves both grids empty.
                        showToast(data.getMessage());
                    }
                }, new ErrorConsumer(this));
    }

    private void save() {
        List<String> ids = new ArrayList<>();
        // The ids are taken from mine's getHideDatas list, in that list's order.
        for (ChannelBean channel : mine.getHideDatas()) {
            ids.add(channel.getChannel_id());
        }
        // Joined in order, e.g. channels 3, 1 and 7 send "3,1,7"; an empty list sends the empty
        // string.
        appClient.saveChannelList(getUserName(), TextUtils.join(",", ids))
                .compose(bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    if ("0000".equals(data.getCode())) {
                        // The event is posted before finish, so listeners hear of the change as
                        // this screen closes.
                        postEvent(new ChannelChangedEvent());
                        finish();
                    } else {
                        // On failure the screen stays open, so Done can be pressed again.
                        showToast(data.getMessage());
                    }
                }, new ErrorConsumer(this));
    }
}
