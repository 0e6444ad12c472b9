/*
 * Shows the newest of the user's messages and the unread count, loading them at start and again
 * after a mark-all-read call succeeds. Both network calls run on an I/O thread, are tied to the
 * activity lifecycle and report failures through ErrorConsumer. Only show() writes to the views,
 * switching between the empty panel and the message panel.
 */
package com.sylevo.cp365.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityLatestNewsBinding;
import com.sylevo.cp365.caibodata.MessageListData;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** The user's messages: the newest one and how many are unread; "mark all read" clears the count. */
public class LatestNewsActivity extends BaseActivity {
    private ActivityLatestNewsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_latestnews);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // The mark-all button reloads the list instead of zeroing the badge itself, so the count
        // shown comes from the server's reply.
        binding.ingoreNews.setOnClickListener(v -> appClient.readAllMessages(getUserName()).compose(bindToLifecycle())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(status -> load(), new ErrorConsumer(this)));
        load();
    }

    private void load() {
        appClient.getMessages(getUserName()).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::show, new ErrorConsumer(this));
    }

    private void show(MessageListData messages) {
        // A null list and an empty list are treated alike. The empty panel shows, and the count
        // stays at zero, which also hides the badge and the mark-all button.
        boolean empty = messages.getData() == null || messages.getData().isEmpty();
        binding.rlEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.rlNews.setVisibility(empty ? View.GONE : View.VISIBLE);
        int unread = 0;
        if (!empty) {
            // The first element of the list is the one shown as the latest.
            MessageListData.MessageBean latest = messages.getData().get(0);
            ImageLoader.loadImage(this, latest.head, binding.portrait, R.drawable.ic_head_default, R.drawable.ic_head_default);
            binding.nickName.setText(latest.nick_name);
            binding.content.setText(latest.content);
            binding.time.setText(latest.time);
            for (MessageListData.MessageBean message : messages.getData()) {
                // Only messages whose read field is "0" are counted, so three such messages out of
                // five give a badge of 3.
                if ("0".equals(message.read)) unread++;
            }
        }
        binding.newsCount.setText(String.valueOf(unread));
        binding.newsCount.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        binding.ingoreNews.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
    }
}
