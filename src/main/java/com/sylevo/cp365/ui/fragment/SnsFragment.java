/*
 * Runs a live-match group chat and a user report menu on top of the TIMGroupManager and
 * TIMFriendshipManager calls. Setup is a chain of callbacks: onActivityCreated starts the login,
 * MyLoginListener.onSuccess calls joinChatRoom, which leaves a joined ChatRoom-type group if there
 * is one and then calls fetchGroupId. fetchGroupId calls joinGroup, and joinGroup calls initChat,
 * which starts a ChatPresenter that reports back through the ChatCallback methods. The messages
 * list and headPics map are shared with MessageAdapter, so every change to them needs a
 * notifyDataSetChanged. A ReportEvent opens the user menu, which leads to the report-reason dialog
 * and then the report request.
 */
package com.sylevo.cp365.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupBaseInfo;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMUserProfile;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.databinding.ItemLiveReportBinding;
import com.sylevo.cp365.event.ReportEvent;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.GroupGetRedPacket;
import com.sylevo.cp365.caibodata.LiveGroupId;
import com.sylevo.cp365.caibodata.LiveReportList;
import com.sylevo.cp365.caibodata.Snsbean;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter;
import com.sylevo.cp365.suixinbo.chat.BaseMessageItem;
import com.sylevo.cp365.suixinbo.chat.MessageFactory;
import com.sylevo.cp365.suixinbo.chat.ChatMessageItem;
import com.sylevo.cp365.suixinbo.chat2.ChatPresenter;
import com.sylevo.cp365.suixinbo.chat2.LoginManager;
import com.sylevo.cp365.suixinbo.chat2.contract.ChatCallback;
import com.sylevo.cp365.suixinbo.chat2.listener.ChatLoginListener;
import com.sylevo.cp365.suixinbo.customviews.SnsChatInput;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.valrovo.corelib.util.decoration.SpaceItemDecoration;
import com.valrovo.expert.adapter.BaseRecyclerAdapter;
import com.valrovo.expert.adapter.ViewHolder;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ChatPresenter is created in initChat with this fragment as its ChatCallback, so message lists,
 * single messages and send failures arrive here; the image, photo, voice, draft, red-packet and
 * input-type callbacks have empty bodies.
 */
public class SnsFragment extends BaseFragment implements ChatCallback {
    @BindView(R.id.group_input_panel)
    SnsChatInput groupInputPanel;
    @BindView(R.id.group_listView)
    ListView groupListView;

    /**
     * Read from the arguments in onCreate; "1" disables the chat and skips login entirely.
     */
    private String state = "";
    private String playId = "";
    /**
     * Stays empty until fetchGroupId gets a "0000" reply; joinGroup, checkMuteStatus and
     * quitGroup2 all read it.
     */
    private String groupId = "";
    /**
     * Ordered oldest first. The same list instance is handed to MessageAdapter in initChat, so
     * adding or clearing here changes what the adapter shows after its next refresh.
     */
    private List<BaseMessageItem> messages = new ArrayList<>();
    /**
     * Maps a sender identifier to the headPic value parsed from that user's profile signature;
     * shared with MessageAdapter for rendering avatars.
     */
    private HashMap<String, String> headPics = new HashMap<>();
    /**
     * Null until initChat runs, which is why onDestroy checks it before stopping.
     */
    private ChatPresenter chatManager;
    /**
     * Created in initChat. showMessage, showMessages and loadUserProfiles call it without a null
     * check, so they rely on initChat having run first, which holds for the presenter callbacks
     * because the presenter is only built there.
     */
    private MessageAdapter messageAdapter;

    /**
     * With the check "< 3", failures one to three each trigger another login, and the fourth
     * failure gives up, so there are at most four attempts in total.
     */
    private int loginRetryCount = 0;
    /**
     * Built lazily in showReportDialog and reused while reasons are loaded.
     */
    private AlertDialog reportListDialog;
    /**
     * Built once on the first showUserMenu call and reused; only its text and image are refreshed
     * per user.
     */
    private AlertDialog reportDialog;
    /**
     * The same list object is given to ReportAdapter, so loadReportList refills it in place rather
     * than replacing it.
     */
    private ArrayList<LiveReportList.DataBean> reportList = new ArrayList<>();
    private ReportAdapter reportAdapter;

    private LoginManager loginManager;

    private ImageView headImageView;
    private TextView nicknameView;
    /**
     * Holds the user the menu was last opened for. The reused dialog listeners read this field at
     * click time because they were created once and cannot capture each new userId.
     */
    private String menuUserId;

    /**
     * Binds each report reason's content text to a row and passes row clicks back by position to
     * the owner.
     */
    static class ReportAdapter extends BaseRecyclerAdapter<ItemLiveReportBinding> {
        private ArrayList<LiveReportList.DataBean> reports;
        private ReportClickListener clickListener;

        interface ReportClickListener {
            void onReportClick(int pos);
        }

        public ReportAdapter(ArrayList<LiveReportList.DataBean> reports, ReportClickListener clickListener) {
            super(R.layout.live_report_item);
            this.reports = reports;
            this.clickListener = clickListener;
        }

        @Override
        protected void onBindItem(ViewHolder<ItemLiveReportBinding> holder, int position) {
            LiveReportList.DataBean report = reports.get(position);

            holder.binding.contentText.setText(report.getContent());

            // The listener is set again on every bind, so a recycled row always reports the
            // position it was last bound to.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onReportClick(position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null or empty list, so the adapter can be attached before any
            // reasons arrive.
            return (reports != null && !reports.isEmpty()) ? reports.size() : 0;
        }
    }

    /**
     * EventBus delivers this on the main thread, where showUserMenu can build and show dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReportEvent event) {
        showUserMenu(event.getUserName(), event.getHeadPic());
    }

    /**
     * Fetches report reasons on the io scheduler and handles them on the main thread. On "0000" it
     * replaces reportList in place, refreshes the adapter and only then shows the dialog. Other
     * codes show the server message, and a null response does nothing. It needs reportAdapter and
     * reportListDialog to exist, which showReportDialog ensures before calling it.
     */
    private void loadReportList() {
        appClient.getLiveReportList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LiveReportList>() {
                    @Override
                    public void accept(LiveReportList liveReportList) {
                        if (liveReportList != null) {
                            if ("0000".equals(liveReportList.getCode())) {
                                reportList.clear();
                                reportList.addAll(liveReportList.getData());
                                reportAdapter.notifyDataSetChanged();
                                reportListDialog.show();
                            } else {
                                showToast(liveReportList.getMessage());
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * Asks the group for one member's info and locks or unlocks the input panel. getSilenceSeconds
     * is compared with currentTimeMillis divided by 1000, so both sides are in seconds. Any value
     * not greater than the current second, including 0, unlocks the panel. Errors are ignored,
     * which leaves the panel unchanged.
     */
    private void checkMuteStatus(String newUserId) {
        final String userId = newUserId;
        ArrayList<String> users = new ArrayList<>();
        users.add(userId);
        TIMGroupManager.getInstance().getGroupMembersInfo(groupId, users, new TIMValueCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {
                // The untyped callback result is cast to a member list; only the entry for the
                // requested user is used, and the loop stops at the first match.
                List<TIMGroupMemberInfo> timGroupMemberInfos = (List<TIMGroupMemberInfo>) o;
                for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                    // 判断是否是本人
                    if (info.getUser().equals(userId)) {
                        // 判断是否被禁言
                        if (info.getSilenceSeconds() > System.currentTimeMillis() / 1000) {
                            // The panel is checked for null because this result arrives
                            // asynchronously.
                            if (groupInputPanel != null) {
                                groupInputPanel.setForbidden(true, "禁言中");
                            }
                        } else {
                            if (groupInputPanel != null) {
                                groupInputPanel.setForbidden(false, "");
                            }
                        }
                        break;
                    }
                }
            }
        });
    }

    /**
     * playId and state go into the arguments Bundle, which Android restores when the fragment is
     * recreated, and onCreate reads them back.
     */
    public static SnsFragment newInstance(String playId, String state) {
        SnsFragment fragment = new SnsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("playId", playId);
        bundle.putString("state", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Empties the shared list without notifying the adapter; the next notifyDataSetChanged shows
     * the cleared state.
     */
    @Override
    public void clearAllMessage() {
        // 清除本地聊天记录
        messages.clear();
    }

    /**
     * A null message only refreshes the list. Otherwise the message is wrapped, linked to the
     * current last item's message as its previous one, and possibly appended. The sender's profile
     * is always requested, even when the item is filtered out, and the list then jumps to its last
     * row.
     */
    @Override
    public void showMessage(TIMMessage message) {
        // 重新刷新消息
        if (message == null) {
            messageAdapter.notifyDataSetChanged();
        } else {
            BaseMessageItem item = MessageFactory.create(message);
            if (item != null) {
                if (messages.size() == 0) {
                    item.setPreviousMessage((TIMMessage) null);
                } else {
                    item.setPreviousMessage(messages.get(messages.size() - 1).getMessage());
                }
                // key_hide_chat defaults to true. While it is true, only messages whose sender
                // equals the logged-in user name are kept, so a logged-out user sees none. When it
                // is false, every message is kept.
                if (PreferenceUtil.getBoolean(getActivity(), "key_hide_chat", true)) {
                    if (isLogin() && getUserName().equals(message.getSender())) {
                        messages.add(item);
                    }
                } else {
                    messages.add(item);
                }
                ArrayList<String> usersList = new ArrayList<>();
                usersList.add(item.getSender());
                loadUserProfiles(usersList);
                messageAdapter.notifyDataSetChanged();
                groupListView.setSelection(messageAdapter.getCount() - 1);
            }
        }
    }

    /**
     * Handles a history batch. Each item is inserted at index 0, so the batch's last element ends
     * up on top, and element i is linked to element i+1 as its previous message. For a batch [m3,
     * m2, m1] the list starts m1, m2, m3, where m1 has no previous, m2 follows m1 and m3 follows
     * m2. Earlier rows stay below them.
     */
    @Override
    public void showMessages(List<TIMMessage> message) {
        // 历史消息返回
        ArrayList<String> usersList = new ArrayList<>();
        // Counts the items that were not null and not deleted. For example, a batch of 5 with one
        // deleted gives 4, and setSelection(4) then keeps the view near where the previously shown
        // rows now begin.
        int numberCount = 0;
        for (int i = 0; i < message.size(); i++) {
            numberCount++;
            BaseMessageItem item = MessageFactory.create(message.get(i));
            // Null wrappers and messages with HasDeleted status are skipped, and the decrement
            // below cancels their count.
            if (item != null && message.get(i).status() != TIMMessageStatus.HasDeleted) {
                if (i != message.size() - 1) {
                    item.setPreviousMessage(message.get(i + 1));
                    if (PreferenceUtil.getBoolean(getActivity(), "key_hide_chat", true)) {
                        if (isLogin() && getUserName().equals(item.getSender())) {
                            messages.add(0, item);
                        }
                    } else {
                        messages.add(0, item);
                    }
                } else {
                    item.setPreviousMessage((TIMMessage) null);
                    if (PreferenceUtil.getBoolean(getActivity(), "key_hide_chat", true)) {
                        if (isLogin() && getUserName().equals(item.getSender())) {
                            messages.add(0, item);
                        }
                    } else {
                        messages.add(0, item);
                    }
                }
                usersList.add(item.getSender());
            } else {
                numberCount--;
            }
        }
        // Adds the empty-chat header only while nothing is shown; the header count check stops
        // repeated empty loads from stacking duplicate headers.
        if (messages.size() == 0 && groupListView.getHeaderViewsCount() == 0) {
            groupListView.addHeaderView(LayoutInflater.from(getContext()).inflate(R.layout.fragment_sns_header, null));
        }
        loadUserProfiles(usersList);
        messageAdapter.notifyDataSetChanged();
        groupListView.setSelection(numberCount);
    }

    @Override
    public void showRedPacket(String role, String userId, GroupGetRedPacket redPacket, String senderName) {

    }

    @Override
    public void showDraft(TIMMessageDraft draft) {

    }

    @Override
    public void sendImage() {

    }

    @Override
    public void sendPhoto() {

    }

    /**
     * A logged-out user is sent to CrazyGuessHomeActivity instead of sending. Whitespace-only
     * input shows a prompt. Otherwise the panel text is wrapped in a ChatMessageItem, its
     * TIMMessage is handed to the presenter, and the input is cleared.
     */
    @Override
    public void sendText() {
        // 发送消息
        // 判断用户是否登录
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), CrazyGuessHomeActivity.class));
        } else {
            if (TextUtils.isEmpty(groupInputPanel.getText().toString().trim())) {
                showToast("请输入内容");
            } else {
                BaseMessageItem item = new ChatMessageItem(groupInputPanel.getText());
                chatManager.sendMessage(item.getMessage());
                groupInputPanel.setText("");
            }
        }
    }

    @Override
    public void startSendVoice() {

    }

    @Override
    public void endSendVoice() {

    }

    @Override
    public void onInputTypeChanged(int code) {

    }

    /**
     * Finds local items with the failed message's unique id. Code 10017 only shows the muted
     * toast, while 80001 marks the item with a sensitive-word description and refreshes the list.
     * Other codes, or a message not in the list, do nothing.
     */
    @Override
    public void onSendMessageFail(int code, String msg, TIMMessage message) {
        // 消息发送失败时回调
        // code错误码， msg错误信息 message返回的消息

        long uniqueId = message.getMsgUniqueId();
        for (BaseMessageItem item : messages) {
            if (item.getMessage().getMsgUniqueId() == uniqueId) {
                // 找到这条消息
                switch (code) {
                    case 10017:
                        showToast("您已被禁言");
                        break;
                    case 80001:
                        // 标记这条消息含有敏感词
                        item.setDesc("内容含有敏感词");
                        messageAdapter.notifyDataSetChanged();
                        showToast("内容含有敏感词");
                        break;
                }
            }
        }
    }

    // 聊天登录回调
    private class MyLoginListener implements ChatLoginListener {

        /**
         * Releases the login manager before joining the chat room, then uploads this user's
         * signature so other clients can read the head picture from it.
         */
        @Override
        public void onSuccess() {
            // 登录成功的回调，加入聊天室
            loginManager.release();
            joinChatRoom();
            updateSelfSignature();
        }

        /**
         * Retries through the same loginManager until loginRetryCount reaches 3, then shows a
         * failure toast and releases the manager, so the chat is never set up.
         */
        @Override
        public void onError(String module, int errorCode, String errorMsg) {
            // 登录失败回调
            // 最多重试登录3次
            if (loginRetryCount < 3) {
                loginRetryCount++;
                loginManager.login();
            } else {
                showToast("sdk登录失败");
                loginManager.release();
            }
        }
    }

    /**
     * 设置个人签名信息
     */
    private void updateSelfSignature() {
        // Stores the Snsbean string as this user's profile signature. loadUserProfiles reads other
        // users' signatures back as JSON with a headPic field. Both results are ignored.
        TIMFriendshipManager.getInstance().setSelfSignature(new Snsbean(getUserInfo()).toString(), new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {

            }
        });
    }

    /**
     * 获取群组id
     */
    private void fetchGroupId() {
        // Looks up the group for playId. Only a "0000" reply stores groupId and continues to
        // joinGroup; a null or other reply silently ends the setup chain.
        appClient.getLiveGroupId(playId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<LiveGroupId>() {
                    @Override
                    public void accept(LiveGroupId liveGroupId) {
                        if (liveGroupId != null) {
                            if ("0000".equals(liveGroupId.getCode())) {
                                groupId = liveGroupId.getData().getGroupID();
                                // 加入群组
                                joinGroup();
                            }
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    /**
     * 加入群组
     */
    private void joinGroup() {
        // Code 10013, already a member, is handled like success. Both paths check that the
        // activity still exists and is not finishing, because the reply can arrive after the user
        // has left.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, playId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {
                if (i == 10013) { // 已经在群组
                    if ((getActivity() != null) && !getActivity().isFinishing()) {
                        initChat();
                    }
                }
            }

            @Override
            public void onSuccess() {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    initChat();
                }
            }
        });
    }

    /**
     * The presenter is built before the scroll listener that calls it. The adapter is bound to the
     * shared messages and headPics, and start comes last, after the adapter exists, since
     * presenter callbacks refresh it. The mute check for the current user follows.
     */
    private void initChat() {
        chatManager = new ChatPresenter(this, groupId, TIMConversationType.Group);
        groupInputPanel.setChatView(this);
        messageAdapter = new MessageAdapter(getActivity(), R.layout.sns_item_message, messages, headPics);
        groupListView.setAdapter(messageAdapter);
        // With TRANSCRIPT_MODE_NORMAL, ListView scrolls to new rows only when the last row is
        // already visible, so reading older history is not interrupted.
        groupListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        // A touch-down collapses the input panel by setting InputMode.NONE; returning false lets
        // the list still handle the scroll.
        groupListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        groupInputPanel.setInputMode(SnsChatInput.InputMode.NONE);
                        break;
                }
                return false;
            }
        });
        groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Updated on every scroll event and read once scrolling stops.
            private int firstVisible;

            // When scrolling stops with the first row at the top, older history is requested,
            // anchored on the oldest loaded message, or null when the list is empty.
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 当不滚动时
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 判断是否滚动到顶部
                    if (firstVisible == 0) {
                        // 加载更多历史消息
                        chatManager.loadMessages(messages.size() > 0 ? messages.get(0).getMessage() : null);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                this.firstVisible = firstVisibleItem;
            }
        });
        chatManager.start();
        checkMuteStatus(getUserName());
    }

    /**
     * 退出群组
     * @param groupId 群组id
     */
    private void quitGroup2(String groupId, final boolean isOnDestory) {
        // Errors are ignored. On success with isOnDestory false, setup continues with
        // fetchGroupId, so joinChatRoom moves on only if leaving the old group succeeds.
        TIMGroupManager.getInstance().quitGroup(groupId, new TIMCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess() {
                if (!isOnDestory) {
                    fetchGroupId();
                }
            }
        });
    }

    /**
     * Each signature is parsed as JSON, and optString yields an empty string when headPic is
     * missing. A signature that is not JSON throws JSONException and that user is skipped. The
     * adapter is refreshed only when at least one profile came back.
     */
    private void loadUserProfiles(ArrayList<String> users) {
        TIMFriendshipManager.getInstance().getUsersProfile(users, new TIMValueCallBack() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(Object o) {
                List<TIMUserProfile> timUserProfileList = (List<TIMUserProfile>) o;
                if (timUserProfileList.size() > 0) {
                    for (TIMUserProfile profile : timUserProfileList) {
                        try {
                            JSONObject object = new JSONObject(profile.getSelfSignature());
                            String headPic = object.optString("headPic");
                            headPics.put(profile.getIdentifier(), headPic);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    messageAdapter.notifyDataSetChanged();
                }

            }
        });
    }

    /**
     * Missing arguments leave playId and state at their empty defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            playId = getArguments().getString("playId");
            state = getArguments().getString("state");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_sns, container, false);
    }

    /**
     * A state of "1" locks the panel with a match-over notice and never logs in, so no group is
     * joined and no history loads. Any other state starts the login chain.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // 1表示比赛已经结束
        if ("1".equals(state)) {
            if (groupInputPanel != null) {
                groupInputPanel.setForbidden(true, "比赛已结束");
            }
        } else {
            loginManager = new LoginManager(getActivity(), new MyLoginListener());
            // 触发登录
            loginManager.login();
        }
    }

    /**
     * 加入聊天室
     */
    public void joinChatRoom() {
        // 先退出已加入的聊天室，再获取群组id
        TIMGroupManager.getInstance().getGroupList(new TIMValueCallBack() {
            // A failed group-list query is ignored, and setup stops here.
            @Override
            public void onError(int arg0, String arg1) {
            }

            // Quits only the first joined group whose type is "ChatRoom" and returns, leaving
            // fetchGroupId to quitGroup2's success callback. With no such group, it fetches
            // directly.
            @Override
            public void onSuccess(Object arg0) {
                // 遍历群查询是否有ChatRoom
                List<TIMGroupBaseInfo> groups = (List<TIMGroupBaseInfo>) arg0;
                if (groups.size() > 0) {
                    for (int i = 0; i < groups.size(); i++) {
                        if ("ChatRoom".equals(groups.get(i).getGroupType())) {
                            quitGroup2(groups.get(i).getGroupId(), false);
                            return;
                        }
                    }
                }
                fetchGroupId();
            }
        });
    }

    /**
     * Passes isOnDestory as true so quitting does not restart setup, then stops the presenter only
     * if initChat created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        quitGroup2(groupId, true);
        if (chatManager != null) {
            chatManager.stop();
        }
    }

    /**
     * A logged-out user goes to CrazyGuessHomeActivity, and tapping one's own user id does
     * nothing. The dialog and its two listeners are built once; later calls only update
     * menuUserId, the nickname text and the head image.
     */
    private void showUserMenu(final String userId, String headPic) {
        // 判断用户是否登录
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), CrazyGuessHomeActivity.class));
        } else {
            if (!getUserName().equals(userId)) {
                menuUserId = userId;
                if (reportDialog == null) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_report_info, null);
                    nicknameView = (TextView) view.findViewById(R.id.select_nickname_tv);
                    headImageView = (ImageView) view.findViewById(R.id.select_head_iv);
                    builder.setView(view);
                    reportDialog = builder.create();
                    view.findViewById(R.id.report_tv).setOnClickListener(view1 -> {
                        reportDialog.dismiss();
                        showReportDialog(menuUserId);
                    });
                    view.findViewById(R.id.shield_tv).setOnClickListener(view1 -> {
                        reportDialog.dismiss();
                        String shieldStr = PreferenceUtil.getString(getActivity(), "key_sns_shield", "");
                        // Appends "#" plus the id to the stored string. Starting from "",
                        // shielding a then b gives "#a" and then "#a#b", and shielding the same
                        // user again appends it again.
                        PreferenceUtil.putString(getActivity(), "key_sns_shield", shieldStr + "#" + menuUserId);
                        showToast("已屏蔽");
                    });
                }
                nicknameView.setText(userId);
                ImageLoader.loadImage(getActivity(), headPic, headImageView, R.drawable.user_img_bg, -1);
                reportDialog.show();
            }
        }
    }

    /**
     * Rebuilds the dialog and adapter whenever no reasons are loaded, which covers the first open
     * and a previous fetch that failed or returned none. loadReportList shows the dialog only
     * after data arrives. With reasons already loaded, the existing dialog is shown at once.
     */
    private void showReportDialog(final String userId) {

        if (reportListDialog == null || reportList.size() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.NoBgDialog);
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.live_report_layout, null);
            builder.setView(view);
            reportListDialog = builder.create();

            view.findViewById(R.id.report_space).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportListDialog.dismiss();
                }
            });

            view.findViewById(R.id.report_cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    reportListDialog.dismiss();
                }
            });

            // The reported user is read from menuUserId at click time and the reason from the
            // clicked row's content.
            reportAdapter = new ReportAdapter(reportList, new ReportAdapter.ReportClickListener() {
                @Override
                public void onReportClick(int pos) {
                    reportMessage(menuUserId, reportList.get(pos).getContent());
                    reportListDialog.dismiss();
                }
            });

            RecyclerView reportRecyclerView = (RecyclerView) view.findViewById(R.id.report_recyclerView);
            reportRecyclerView.setLayoutManager(new LinearLayoutManager(reportRecyclerView.getContext()));
            SpaceItemDecoration divider = new SpaceItemDecoration(getActivity(), 0);
            divider.setColorRes(R.color.color_f1f1f1);
            reportRecyclerView.addItemDecoration(divider);
            reportRecyclerView.setAdapter(reportAdapter);
            loadReportList();
        } else {
            reportListDialog.show();
        }
    }

    /**
     * Sends the reporter's id, the reported user and the reason, and shows the server's message
     * whatever the response code.
     */
    private void reportMessage(String userId, String reason) {
        appClient.reportLiveUser(getUserId(), userId, reason)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new Consumer<BaseStatus>() {
                    @Override
                    public void accept(BaseStatus baseStatus) {
                        if (baseStatus != null) {
                            showToast(baseStatus.getMessage());
                        }
                    }
                }, new ErrorConsumer(getActivity()));
    }

    @Override
    public void cancelSendVoice() {

    }

    @Override
    public void onSending() {

    }
}
