/*
 * Binds a chat view to one IM conversation, found by peer id and type. start registers with
 * MessageNotifier and GroupEventNotifier, loads the first page and shows any saved draft; stop
 * unregisters. A sent message is pushed to MessageNotifier at once for display, and a null
 * notification follows on success. update shows only notifications for this conversation's peer
 * and type, then marks it read; a group event clears the view and reloads. The loading flag keeps
 * page requests from overlapping.
 */
package com.sylevo.cp365.suixinbo.chat2;

import android.support.annotation.Nullable;
import android.util.Log;

import com.tencent.TIMConversation;
import com.tencent.TIMConversationType;
import com.tencent.TIMManager;
import com.tencent.TIMMessage;
import com.tencent.TIMValueCallBack;
import com.sylevo.cp365.caibodata.GroupGetRedPacket;
import com.sylevo.cp365.network.CaiboService;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.suixinbo.chat2.contract.ChatCallback;
import com.sylevo.cp365.suixinbo.event.GroupEventNotifier;
import com.sylevo.cp365.ui.fragment.GroupChatFragment;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 聊天消息业务逻辑
 */
public class ChatPresenter implements Observer {
    private ChatCallback view;
    private TIMConversation conversation;
    /**
     * Set before a page request and cleared in both callbacks, so calls made while a request is
     * pending are dropped, not queued.
     */
    private boolean loading = false;
    private final int pageSize = 20;
    private CaiboService repository;
    /**
     * Leaves repository null, so fetchRedPacket needs the four-argument constructor.
     */
    public ChatPresenter(ChatCallback view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    public ChatPresenter(ChatCallback view, String identify, TIMConversationType type, CaiboService repository) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type,identify);
        this.repository=repository;
    }
    public void start() {
        MessageNotifier.getInstance().addObserver(this);
        GroupEventNotifier.getInstance().addObserver(this);
        // Null asks for the first page, the same request a group event triggers.
        loadMessages(null);

        if (conversation.hasDraft()){
            view.showDraft(conversation.getDraft());
        }
    }

    public void sendMessage(final TIMMessage message) {
        // The callback runs later, after the notification below has already shown the message.
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage timMessage) {
                //发送事件到MessageNotifier
                MessageNotifier.getInstance().onNewMessage(null);
                if (view!=null){
                    // Only a GroupChatFragment view is told the last sent message; other views
                    // skip this step.
                    if (view instanceof GroupChatFragment){
                        ((GroupChatFragment)view).reportLastMessage(timMessage);
                    }
                }
            }
        });
        //在列表中预先显示
        MessageNotifier.getInstance().onNewMessage(message);
    }

    public void fetchRedPacket(String groupId, final String sendId, final String name, final String text){
        // The request runs on the IO scheduler and results come back on the main thread, so the
        // view is touched only on the UI thread.
        repository.getGroupRedPacket(groupId, sendId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GroupGetRedPacket>() {
            @Override
            public void accept(GroupGetRedPacket redPacket) throws Exception {
                // A null packet is ignored; request errors go to ErrorConsumer instead of this
                // consumer.
                if (redPacket != null){
                    view.showRedPacket(sendId,name,redPacket,text);
                }
            }
        },new ErrorConsumer());
    }

    public void stop() {
        MessageNotifier.getInstance().deleteObserver(this);
        GroupEventNotifier.getInstance().deleteObserver(this);
    }

    public void loadMessages(@Nullable TIMMessage message) {
        if (!loading) {
            loading = true;

            // Asks for up to 20 messages, passing the given message as the anchor.
            conversation.getMessage(pageSize, message, new TIMValueCallBack<List<TIMMessage>>() {
                @Override
                public void onError(int code, String desc) {
                    loading = false;
                    Log.e("ChatPresenter", "get message error" + desc);
                }

                @Override
                public void onSuccess(List<TIMMessage> timMessages) {
                    loading = false;
                    view.showMessages(timMessages);
                }
            });
        }

    }

    public void markRead(){
        //设置当前消息为已读模式

        conversation.setReadMessage();
    }
    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageNotifier) {
            TIMMessage message = (TIMMessage) arg;
            // Keeps a notification only if it is null or its peer and type both match this
            // conversation, so messages from other chats are ignored.
            if (message == null || (message.getConversation().getPeer().equals(conversation.getPeer())
                && message.getConversation().getType() == conversation.getType())) {
                view.showMessage(message);
                //设置当前消息为已读模式
                markRead();
            }

        } else if (o instanceof GroupEventNotifier){
            //群组变化，清空界面，重新拉去
            view.clearAllMessage();
            loadMessages(null);
        }
    }
}
