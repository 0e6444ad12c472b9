/*
 * Runs a match group's chat screen: it shows filtered group IM messages, sends text, image and
 * red-packet messages, and lets the user place a gold-bean guess bet from a panel that takes the
 * place of the input bar. After the activity is created, initChatView builds a ChatPresenter for
 * fkGroupId with this fragment as its ChatCallback, and the callback methods here (showMessages
 * for history pages, showMessage for single messages, showRedPacket, onSendMessageFail) update
 * messageList and the UI. EventBus events drive the rest: BetInfoEvent fills the bet fields and
 * opens the guess panel, red-packet events lead to presenter fetches, and relogin events reload
 * history or go to login. A bet reads betNum from the panel controls, balance from refreshBalance
 * and gameType from the last BetInfoEvent, so those three sources must have run before a submit
 * makes sense.
 */
package com.sylevo.cp365.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.TIMCallBack;
import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMFriendshipManager;
import com.tencent.TIMGroupManager;
import com.tencent.TIMGroupMemberInfo;
import com.tencent.TIMMessage;
import com.tencent.TIMMessageDraft;
import com.tencent.TIMMessageOfflinePushSettings;
import com.tencent.TIMMessageStatus;
import com.tencent.TIMTextElem;
import com.tencent.TIMValueCallBack;
import com.sylevo.caibo.R;
import com.sylevo.cp365.event.GroupRefreshEvent;
import com.sylevo.cp365.event.BetInfoEvent;
import com.sylevo.cp365.event.PersonClickEvent;
import com.sylevo.cp365.event.ReloginFailedEvent;
import com.sylevo.cp365.event.ReloginSuccessEvent;
import com.sylevo.cp365.event.GroupDataRefreshEvent;
import com.sylevo.cp365.event.RedPacketEvent;
import com.sylevo.cp365.event.RedPacketFetchEvent;
import com.sylevo.cp365.caibodata.BaseStatus;
import com.sylevo.cp365.caibodata.FootballGameBetData;
import com.sylevo.cp365.caibodata.GoldenMoney;
import com.sylevo.cp365.caibodata.GroupGetRedPacket;
import com.sylevo.cp365.caibodata.Snsbean;
import com.sylevo.cp365.caibodata.SockerballBetData;
import com.sylevo.cp365.customview.GroupPersonDialogFragment;
import com.sylevo.cp365.customview.RedPacketDialogFragment;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.util.AppUtils;
import com.sylevo.cp365.util.FloatParser;
import com.sylevo.cp365.util.LoginIntents;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter;
import com.sylevo.cp365.suixinbo.chat.BaseMessageItem;
import com.sylevo.cp365.suixinbo.chat.ChatMessageItem;
import com.sylevo.cp365.suixinbo.chat.GroupChatMessage;
import com.sylevo.cp365.suixinbo.chat.ImageMessageItem;
import com.sylevo.cp365.suixinbo.chat.MessageFactory;
import com.sylevo.cp365.suixinbo.chat2.ChatPresenter;
import com.sylevo.cp365.suixinbo.chat2.contract.ChatCallback;
import com.sylevo.cp365.suixinbo.customviews.GroupChatInput;
import com.sylevo.cp365.suixinbo.utils.ChatTipHelper;
import com.sylevo.cp365.suixinbo.utils.ImageFileUtils;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GroupGuessRecordActivity;
import com.sylevo.cp365.ui.activity.GroupPublishMatchActivity;
import com.sylevo.cp365.ui.activity.GroupRedPacketActivity;
import com.sylevo.cp365.ui.activity.GroupRedPacketDetailActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class GroupChatFragment extends BaseFragment implements ChatCallback {
    @BindView(R.id.group_input_panel)
    GroupChatInput groupInputPanel;
    @BindView(R.id.group_listView)
    ListView groupListView;
    /**
     * Created in initChatView with messageList and host; stays null until onActivityCreated has
     * run, so callbacks that use it rely on that order.
     */
    private MessageAdapter messageAdapter;
    private String groupId;
    /**
     * Compared with getUserName() to pick the input panel's more-panel variant, and also passed to
     * the adapter and the person dialog.
     */
    private String host;
    /**
     * The IM group id used by the presenter, the mute lookup and the person dialog, as opposed to
     * groupId, which goes to the match service calls.
     */
    private String fkGroupId;
    /**
     * Set only in initChatView, which is skipped when the activity is already finishing; onDestroy
     * and the event handlers check it for null.
     */
    private ChatPresenter chatPresenter;
    private boolean isAdmin;
    /**
     * Chooses the bet path on submit: "201" goes to submitFootballBet, any other value to
     * submitSockerballBet. It is null until a BetInfoEvent arrives.
     */
    private String gameType;
    private String gameId;
    private String betOption;
    private String matchId;
    private String betContent;
    @BindView(R.id.balance_tv)
    TextView mBalanceTv;
    @BindView(R.id.bet_desc_tv)
    TextView mBetDescTv;
    @BindView(R.id.rb_0)
    RadioButton mRb0;
    @BindView(R.id.rb_1)
    RadioButton mRb1;
    @BindView(R.id.rb_2)
    RadioButton mRb2;
    @BindView(R.id.rb_3)
    RadioButton mRb3;
    @BindView(R.id.bet_num_tv)
    TextView mBetNumTv;
    @BindView(R.id.number_rg)
    RadioGroup mNumberRg;
    @BindView(R.id.num_edit)
    EditText mNumEdit;
    @BindView(R.id.balance_view)
    FrameLayout mBalanceView;
    @BindView(R.id.guess_panel_view)
    RelativeLayout mGuessPanelView;
    /**
     * Bet amount as text, written by the radio buttons and the number field; it starts at "100"
     * before the user picks anything.
     */
    private String betNum = "100";
    /**
     * Raw gold amount from the last successful refreshBalance; while it is empty, parseDouble
     * falls back to 0.0, so the "all in" button reports a low balance.
     */
    private String balance = "";
    private String publishStatus;
    /**
     * Oldest message first: history pages are inserted at index 0 and new messages appended at the
     * end, and the oldest entry is the anchor for loading older pages.
     */
    private List<BaseMessageItem> messageList = new ArrayList<>();
    /**
     * Divisor for the football amount and the switch between bet types "01" and "02"; nothing in
     * this class reassigns it, so it stays 1.
     */
    private int multiple = 1;
    /**
     * Match close time in milliseconds, compared with System.currentTimeMillis() when filtering
     * history.
     */
    private long matchEndStamp;
    /**
     * Post time in milliseconds; history messages of the filtered types sent before it are
     * dropped.
     */
    private long postTime;

    /**
     * The eight guessParam fields and guessDesc are copied from a BetInfoEvent only when gameType
     * is not "201", and they are sent only by submitSockerballBet.
     */
    private String guessParam1 = "";
    private String guessParam2 = "";
    private String guessParam3 = "";
    private String guessParam4 = "";
    private String guessParam5 = "";
    private String guessParam6 = "";
    private String guessParam7 = "";
    private String guessParam8 = "";
    private String guessDesc = "";

    /**
     * Builds the fragment with its arguments in a Bundle; the keys used here must match the ones
     * onCreate reads back, or the fields stay null or 0.
     */
    public static GroupChatFragment newInstance(String groupId, String host, String fkGroupId, String publishStatus, long matchEndStamp, long postTime) {
        GroupChatFragment fragment = new GroupChatFragment();
        Bundle bundle = new Bundle();
        bundle.putString("arg_groupid", groupId);
        bundle.putString("arg_host", host);
        bundle.putString("arg_fkgroupid", fkGroupId);
        bundle.putString("publish_status", publishStatus);
        bundle.putLong("arg_matchendstamp", matchEndStamp);
        bundle.putLong("arg_posttime", postTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, every field keeps its default, for example groupId null and
        // matchEndStamp 0.
        if (getArguments() != null) {
            groupId = getArguments().getString("arg_groupid");
            host = getArguments().getString("arg_host");
            fkGroupId = getArguments().getString("arg_fkgroupid");
            publishStatus = getArguments().getString("publish_status");
            matchEndStamp = getArguments().getLong("arg_matchendstamp");
            postTime = getArguments().getLong("arg_posttime");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_group_chat, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getUserName() is the receiver, so a null user name would throw here rather than compare
        // false; the host gets variant "1" and everyone else gets "2".
        if (getUserName().equals(host)) {
            groupInputPanel.setOfficeMorePanel("1");
        } else {
            groupInputPanel.setOfficeMorePanel("2");
        }

        // Shows the default "100" on the submit button before the user changes anything.
        updateBetNumText();

        // Each preset button copies its own label into betNum; the last button instead derives an
        // even amount from the current balance.
        mNumberRg.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_0) {
                betNum = mRb0.getText().toString();
            } else if (checkedId == R.id.rb_1) {
                betNum = mRb1.getText().toString();
            } else if (checkedId == R.id.rb_2) {
                betNum = mRb2.getText().toString();
            } else if (checkedId == R.id.rb_3) {
                // Example: balance "1235.5" gives 1235, and 1235 - 1235 % 2 = 1234, so the preset
                // is the largest even amount not above the balance; a balance of 0 or below leaves
                // betNum unchanged and shows a toast.
                int balanceInt = (int) FloatParser.parseDouble(balance, 0.0);
                if (balanceInt <= 0) {
                    showToast("余额不足");
                } else {
                    betNum = String.valueOf(balanceInt - balanceInt % 2);
                }
            }

            // Runs for every branch, including the low-balance one, so the button always shows
            // whatever betNum now holds.
            updateBetNumText();
        });

        mNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Typing overrides the presets: all four buttons are cleared first, and betNum is
            // assigned afterwards, so the typed text is the value that remains even if clearing
            // the buttons fires the group listener.
            @Override
            public void afterTextChanged(Editable s) {
                mRb0.setChecked(false);
                mRb1.setChecked(false);
                mRb2.setChecked(false);
                mRb3.setChecked(false);
                betNum = s.toString();

                updateBetNumText();
            }
        });

        // Validates the amount in order (zero, odd, too large) before choosing a submit path; when
        // the user is not logged in, nothing happens.
        mBetNumTv.setOnClickListener(v -> {
            if (isLogin()) {
                // Text that does not parse becomes 0, so an empty or non-numeric field hits the
                // zero check first.
                int tempBet = FloatParser.parseInt(betNum, 0);

                if (tempBet == 0) {
                    showToast("答题金额不能为0");
                } else if (tempBet % 2 != 0) {
                    showToast("请输入2的倍数");
                } else if (tempBet >= 100000) {
                    showToast("单次答题不能超过10万金豆");
                } else {
                    // With multiple at 1, betNum "1000" gives bet = 1000 / 2 = 500. Only the
                    // football path uses this value; the other path sends betNum as typed.
                    int bet = tempBet / (multiple * 2); //实际金额

                    if ("201".equals(gameType)) {
                        submitFootballBet(bet);
                    } else {
                        submitSockerballBet();
                    }
                }
            }
        });
    }

    /**
     * Sends the non-football guess with the eight guess parameters and betNum unchanged; the
     * response closes the loading dialog, the keyboard and the guess panel before the result code
     * is checked.
     */
    private void submitSockerballBet() {
        showLoading(getString(R.string.str_please_wait));

        // The order of the arguments has to match the matchService.sockerballBet signature; the
        // guessParam fields are deliberately passed out of numeric order, so reordering them
        // changes what the server receives.
        matchService.sockerballBet(getUserId(), getNickName(), getUserName(), gameType, matchId, guessParam8, betNum, "", "", guessParam7, guessParam6, guessParam5, guessParam2, guessParam3, guessParam4, guessDesc, guessParam1, "1", groupId, gameId, betContent)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<SockerballBetData>() {

            @Override
            public void accept(SockerballBetData d) throws Exception {
                hideLoading();
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mNumEdit.getWindowToken(), 0);
                hideGuessPanel();

                if (d != null) {
                    // On success the balance is fetched again so that mBalanceTv and the "all in"
                    // preset reflect the spent beans.
                    if ("0000".equals(d.getCode())) {
                        showToast("答题成功");
                        refreshBalance();
                    } else if (d.getCode().equals("0331")) {
                        // Dialog result 1 opens the mall; any other choice only closes the dialog.
                        ChatTipHelper.showTipDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", which -> {
                            if (which == 1) {
                                CrystalMallActivity.start(getActivity());
                            }
                        });
                    } else {
                        showToast(d.getMessage());
                    }
                }

            }
        }, new ErrorConsumer());
    }

    private void updateBetNumText() {
        mBetNumTv.setText("答题 " + betNum);
    }

    /**
     * Publishes the current user info, serialized by Snsbean.toString(), as the IM self signature;
     * errors and success are both ignored.
     */
    private void setUserSignature() {
        Snsbean snsbean = new Snsbean(getUserInfo());

        TIMFriendshipManager.getInstance().setSelfSignature(snsbean.toString(),
                new TIMCallBack() {
                    @Override
                    public void onError(int i, String s) {

                    }

                    @Override
                    public void onSuccess() {
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setUserSignature();
        // Initializes the chat only when the activity is still alive, so chatPresenter and
        // messageAdapter can stay null in that case.
        if (getActivity() != null && !getActivity().isFinishing()) {
            initChatView();
        }
    }

    private void initChatView() {
        chatPresenter = new ChatPresenter(this, fkGroupId, TIMConversationType.Group, matchService);
        groupInputPanel.setChatView(this);

        messageAdapter = new MessageAdapter(getActivity(), R.layout.item_message_group, messageList, host);
        groupListView.setAdapter(messageAdapter);
        // TRANSCRIPT_MODE_NORMAL scrolls to new items only when the list is already at the bottom;
        // showMessage also forces a scroll to the last row.
        groupListView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);

        // Any touch on the list closes the guess panel; returning false lets the ListView still
        // handle the touch for scrolling.
        groupListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        hideGuessPanel();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });

        groupListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Saved on every onScroll so the idle-state check knows whether the top row is
            // visible.
            private int firstVisible;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                // Loads older history only when scrolling stops with the first row at the top; the
                // oldest loaded message is the anchor, and null asks for the latest page when
                // nothing is loaded yet.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    // 滑到顶部时加载更早的消息
                    if (firstVisible == 0) {
                        if (messageList.size() > 0) {
                            chatPresenter.loadMessages(messageList.get(0).getMessage());
                        } else {
                            chatPresenter.loadMessages(null);
                        }
                    }

                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstVisible = firstVisibleItem;
            }
        });
        // Start the presenter only after the adapter and listeners exist, because message
        // callbacks write to messageAdapter.
        chatPresenter.start();
        refreshMuteStatus(getUserName());
    }

    // 根据禁言时间切换输入框状态
    private void refreshMuteStatus(String userId) {
        ArrayList<String> users = new ArrayList<>();
        users.add(userId);
        // Requests member info for one user only; on success the loop stops at that user's entry,
        // and on error the panel keeps its current state.
        TIMGroupManager.getInstance().getGroupMembersInfo(fkGroupId, users, new TIMValueCallBack<List<TIMGroupMemberInfo>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMGroupMemberInfo> timGroupMemberInfos) {
                for (TIMGroupMemberInfo info : timGroupMemberInfos) {
                    if (!info.getUser().equals(userId)) {
                        continue;
                    }

                    // getSilenceSeconds is compared with the current epoch seconds, so it is
                    // treated as a mute end time: a value after now mutes the input, and one at or
                    // before now unmutes it.
                    if (info.getSilenceSeconds() > System.currentTimeMillis() / 1000) {
                        if (groupInputPanel != null) {
                            groupInputPanel.setMuted(true, "禁言中");
                        }
                    } else {
                        if (groupInputPanel != null) {
                            groupInputPanel.setMuted(false, "");
                        }
                    }

                    break;

                }
            }
        });
    }

    @Override
    public void clearAllMessage() {
        // Only empties the list; it does not notify the adapter.
        messageList.clear();
    }

    @Override
    public void showMessage(TIMMessage message) {
        // A null message is the refresh signal from GroupRefreshEvent: the adapter is redrawn and
        // nothing is added.
        if (message == null) {
            messageAdapter.notifyDataSetChanged();
            return;
        }
        BaseMessageItem item = MessageFactory.create(message);
        if (item == null) {
            return;
        }
        // Links the new item to the one before it (the current last entry), or to null for the
        // first message.
        if (messageList.size() == 0) {
            item.setPreviousMessage(null);
        } else {
            item.setPreviousMessage(messageList.get(messageList.size() - 1).getMessage());
        }

        messageList.add(item);
        messageAdapter.notifyDataSetChanged();
        if (groupListView != null) {
            // Scrolls to the last row; the null check covers calls that arrive after the view is
            // gone.
            groupListView.setSelection(messageAdapter.getCount() - 1);
        }
        // An OFFICE_TEXT message also tells the rest of the screen, through GroupDataRefreshEvent,
        // to reload group data.
        if (item instanceof GroupChatMessage && ((GroupChatMessage) item).getMessageType() == GroupChatMessage.MessageType.OFFICE_TEXT) {
            EventBus.getDefault().post(new GroupDataRefreshEvent());
        }
    }

    @Override
    public void onGroupDismissed() {
    }

    @Override
    public void onSettings() {
    }

    @Override
    public void sendImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 200 is matched in onActivityResult, which turns the chosen image into an
        // image message.
        startActivityForResult(intent, 200);
    }

    @Override
    public void sendPhoto() {
    }

    @Override
    public void sendText() {
        // A user who is not logged in is sent to CrazyGuessHomeActivity and nothing is sent.
        if (!isLogin()) {
            startActivity(new Intent(getActivity(), CrazyGuessHomeActivity.class));
            return;
        }
        if (TextUtils.isEmpty(groupInputPanel.getText().toString().trim())) {
            showToast("请输入内容");
            return;
        }
        // The untrimmed text is sent; the trim only decides whether the input counts as empty. The
        // field is cleared right after the send call, without waiting for the result.
        BaseMessageItem item = new ChatMessageItem(groupInputPanel.getText());
        chatPresenter.sendMessage(item.getMessage());
        groupInputPanel.setText("");
    }

    @Override
    public void onSending() {
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 200) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The content URI is resolved to a file path by ImageFileUtils before the image
                // message is built.
                BaseMessageItem item = new ImageMessageItem(ImageFileUtils.getPath(getActivity(), data.getData()),
                        false);
                chatPresenter.sendMessage(item.getMessage());
            }

        } else if (requestCode == 201) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                // The "packet_info" extra returned by GroupRedPacketActivity becomes the content
                // of a RED_PACKET custom message; an empty result sends nothing.
                String res = data.getStringExtra("packet_info");
                if (!TextUtils.isEmpty(res)) {
                    sendCustomMessage(GroupChatMessage.MessageType.RED_PACKET, res);
                }
            }
        }
    }

    // 0 发红包，1 竞猜记录，2 发布赛事
    @Override
    public void onMorePanelClick(int type) {
        if (type == 0) {
            sendRedPacket();
        } else if (1 == type) {
            startActivity(GroupGuessRecordActivity.newIntent(getActivity(), groupId));
        } else if (2 == type) {
            // Opens the publish screen with request code 202, passing groupId and publishStatus.
            startActivityForResult(GroupPublishMatchActivity.newIntent(getActivity(), this.groupId, this.publishStatus), 202);
        }
    }

    /**
     * Wraps content as a typed GroupChatMessage and attaches offline push settings built from the
     * app package name before sending.
     */
    private void sendCustomMessage(GroupChatMessage.MessageType messageType, String content) {
        BaseMessageItem item = new GroupChatMessage(messageType, content);
        TIMMessageOfflinePushSettings setting = item.getOfflinePushSettings(getActivity().getPackageName());
        item.getMessage().setOfflinePushSettings(setting);
        chatPresenter.sendMessage(item.getMessage());
    }

    /**
     * Asks the server whether this user may send a red packet in groupId; only the success code
     * opens GroupRedPacketActivity, whose result comes back under request code 201.
     */
    private void sendRedPacket() {
        matchService.checkCanSendRedPacket(getUserId(), groupId).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseStatus>() {
            @Override
            public void accept(BaseStatus baseStatus) {
                if (baseStatus != null) {
                    if ("0000".equals(baseStatus.getCode())) {
                        startActivityForResult(GroupRedPacketActivity.newIntent(getActivity(), groupId, true, ""), 201);
                    } else if ("0016".equals(baseStatus.getCode())) {
                        // This branch offers a path to the recharge mall instead of a toast.
                        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("未充值过的账户无法发送红包")
                                .setPositiveButton("去充值", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        CrystalMallActivity.start(getActivity());
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).show();
                    } else {
                        showToast(baseStatus.getMessage());
                    }
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    @Override
    public void showRedPacket(String code, String group_id, GroupGetRedPacket pull_red_packet, String packet_id) {
        String resultCode = pull_red_packet.getCode();
        String id = "";
        String msg = "";
        if (pull_red_packet.getData() != null) {
            id = pull_red_packet.getData().getRedPacketId();
            msg = pull_red_packet.getData().getMsg();
        }

        // Prefers the id in the response and falls back to the packet_id argument when the
        // response has no id or no data.
        String packet_code = TextUtils.isEmpty(id) ? packet_id : id;
        if ("0000".equals(resultCode) || "0012".equals(resultCode) || "0011".equals(resultCode)) {
            RedPacketDialogFragment.newInstance(code, group_id,
                    packet_code,
                    msg, resultCode, isAdmin).show(getFragmentManager(), "redpacket");
        } else if ("0014".equals(resultCode)) {
            if (pull_red_packet.getData() != null) {
                startActivity(GroupRedPacketDetailActivity.newIntent(getActivity(), code, group_id,
                        pull_red_packet.getData(), (ArrayList) pull_red_packet.getData().getDetails()));
            }
        } else {
            showToast(pull_red_packet.getMessage());
        }
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // Looks up the failed message in messageList by unique id; every matching item produces
        // the toast for that error code, and an unknown code shows the raw code and description.
        long id = message.getMsgUniqueId();
        for (BaseMessageItem item : messageList) {

            if (item.getMessage().getMsgUniqueId() == id) {
                switch (code) {
                    case 80001:
                        //内容包含敏感词
                        messageAdapter.notifyDataSetChanged();
                        showToast("内容含有敏感词");
                        break;
                    case 10007:
                        //没有发言权限
                        showToast("没有发言权限");
                        break;
                    case 10017:
                        //禁言错误提示
                        showToast("您已被禁言");
                        break;
                    default:
                        showToast(code + "  " + desc);
                        break;

                }
            }
        }
    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
    }

    /**
     * Handles a history page. The inserts at index 0 imply the page is newest first: for [m3, m2,
     * m1], m3 is inserted first and m1 last, so messageList becomes [m1, m2, m3, ...], and each
     * item's previous message is the next older entry in the page.
     */
    @Override
    public void showMessages(List<TIMMessage> messages) {
        int nums = 0;
        for (int i = 0; i < messages.size(); i++) {
            BaseMessageItem item = MessageFactory.create(messages.get(i));
            if (item == null) {
                continue;
            }

            // Deleted messages are skipped even when MessageFactory could build an item for them.
            if (messages.get(i).status() == TIMMessageStatus.HasDeleted) {
                continue;
            }

            // 正在输入和无效消息不加入
            if (item instanceof GroupChatMessage) {
                if (((GroupChatMessage) item).getMessageType() == GroupChatMessage.MessageType.TYPING) {
                    continue;
                } else if (((GroupChatMessage) item).getMessageType() == GroupChatMessage.MessageType.INVALID) {
                    continue;
                }
            }

            // 以下类型的消息早于发单时间或关盘两小时后不加入
            long messageTime = item.getMessage().timestamp();

            if (item instanceof GroupChatMessage && (((GroupChatMessage) item).getMessageType() == GroupChatMessage.MessageType.OFFICE_TEXT ||
                    ((GroupChatMessage) item).getMessageType() == GroupChatMessage.MessageType.MATCH_EVENT ||
                    ((GroupChatMessage) item).getMessageType() == GroupChatMessage.MessageType.GUESS_RANK ||
                    ((GroupChatMessage) item).getMessageType() == GroupChatMessage.MessageType.FOLLOW_BET)) {
                // timestamp() is in seconds and postTime in milliseconds, hence the
                // multiplication: with a timestamp of 1000 s and postTime 1,500,000 ms, the
                // message is dropped.
                if (postTime > messageTime * 1000) continue;
                if (matchEndStamp < System.currentTimeMillis()) { //已关盘
                    // 2 * 60 * 60 * 1000 = 7,200,000 ms, so after the match ends these message
                    // types disappear once two hours have passed since matchEndStamp.
                    if (System.currentTimeMillis() - matchEndStamp > 2 * 60 * 60 * 1000)
                        continue; //关盘后2个小时不显示
                }
            }

            // Counts only the items that were actually inserted, so the selection below lands on
            // the row that was at the top before the page was added.
            nums++;
            if (i != messages.size() - 1) {
                item.setPreviousMessage(messages.get(i + 1));
                messageList.add(0, item);
            } else {
                item.setPreviousMessage(null);
                messageList.add(0, item);
            }

        }

        messageAdapter.notifyDataSetChanged();
        if (groupListView != null) {
            // Example: a page of 20 with 3 filtered out gives nums 17, and row 17 is the
            // previously oldest message, so the view does not jump.
            groupListView.setSelection(nums);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (chatPresenter != null) {
            // Stops the presenter created in initChatView; the null check covers the case where
            // the activity was finishing and initialization was skipped.
            chatPresenter.stop();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(GroupRefreshEvent event) {
        // Passing null makes showMessage only redraw the adapter.
        updateMessage(null);
    }

    public void updateMessage(TIMMessage message) {
        showMessage(message);
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    /**
     * Decodes the bytes as UTF-8 JSON and maps two userAction values to short labels; other
     * values, a missing key or invalid JSON all give an empty string, because the catch block
     * leaves s unchanged.
     */
    private String parseCustomMessageText(byte[] data) {

        String s = "";
        try {
            String text = new String(data, "UTF-8");

            JSONObject custom = new JSONObject(text);

            int method = custom.getInt("userAction");

            switch (method) {
                case 2076:
                    s = "[赛事]";
                    break;
                case 2079:
                    s = "[红包]";
                    break;
                default:
                    break;
            }

        } catch (Exception e) {
        }

        return s;
    }

    /**
     * Joins a text summary of every element of the message, for example a text "hi" followed by an
     * image gives "hi[图片]", and reports it for groupId; results and errors are ignored, and an
     * empty summary is not sent.
     */
    public void reportLastMessage(TIMMessage message) {
        if (message != null) {
            String input = "";
            for (int m = 0; m < message.getElementCount(); ++m) {
                TIMElem elem = message.getElement(m);

                if (elem == null) {
                    continue;
                }

                switch (elem.getType()) {
                    case Text:
                        TIMTextElem textElem = (TIMTextElem) elem;
                        String text = textElem.getText();
                        // Concatenation keeps the elements in order with no separator.
                        input = input + text;
                        break;
                    case Image:
                        input = input + "[图片]";
                        break;
                    case Custom:
                        TIMCustomElem customElem = (TIMCustomElem) elem;
                        String cs = parseCustomMessageText(customElem.getData());
                        input = input + cs;
                        break;
                    case Face:
                        input = input + "[表情]";
                        break;
                    default:
                        break;
                }
            }
            if (!TextUtils.isEmpty(input)) {
                matchService.reportLastMessage(this, groupId, getUserId(), input, status -> {

                }, e -> {

                });
            }
        }
    }

    @Subscribe
    public void onReloginSuccess(ReloginSuccessEvent event) {
        // After relogin, history is reloaded from the latest page; without a presenter, the user
        // is sent to login.
        if (chatPresenter != null) {
            chatPresenter.loadMessages(null);
        } else {
            LoginIntents.toLogin(getContext());
        }
    }

    @Subscribe
    public void onReloginFailed(ReloginFailedEvent event) {
        LoginIntents.toLogin(getContext());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonClickEvent event) {
        // Opens the member dialog for the clicked user with this group's ids and host.
        GroupPersonDialogFragment.newInstance(event.getUserId(), groupId, host, fkGroupId, event.getUserName()).show(getFragmentManager(), "person");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketFetchEvent event) {
        // Invalid events and a missing presenter are ignored.
        if (event.isValid()) {
            if (chatPresenter != null) {
                chatPresenter.fetchRedPacket(getUserId(), event.getCode(), event.getGroupId(), event.getPacketId());
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RedPacketEvent event) {
        // Turns a tapped packet into a fetch request, passing the packet id twice along with this
        // fragment's groupId; if this fragment is subscribed, its RedPacketFetchEvent handler
        // receives it.
        EventBus.getDefault().post(new RedPacketFetchEvent(event.getPacketId(), groupId, event.getPacketId()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BetInfoEvent betInfoEvent) {
        // The bet fields are overwritten by each event, so a submit always uses the most recent
        // event.
        gameType = betInfoEvent.getGameType();
        gameId = betInfoEvent.getGameId();
        matchId = betInfoEvent.getMatchId();
        try {
            // The fields are URL-decoded in order; an exception stops later ones in this block
            // from being updated, leaving their previous values.
            betContent = URLDecoder.decode(betInfoEvent.getBetContent(), "utf-8");
            betOption = URLDecoder.decode(betInfoEvent.getBetOption(), "utf-8");
            mBetDescTv.setText(URLDecoder.decode(betInfoEvent.getBetDesc(), "utf-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // For gameType "201", the guess fields keep whatever values they had before.
        if (!"201".equals(gameType)) {
            guessParam1 = betInfoEvent.getGuessParam1();
            guessParam2 = betInfoEvent.getGuessParam2();
            guessParam3 = betInfoEvent.getGuessParam3();
            guessParam4 = betInfoEvent.getGuessParam4();
            guessParam5 = betInfoEvent.getGuessParam5();
            guessParam6 = betInfoEvent.getGuessParam6();
            guessParam7 = betInfoEvent.getGuessParam7();
            guessParam8 = betInfoEvent.getGuessParam8();

            try {
                guessDesc = URLDecoder.decode(betInfoEvent.getGuessDesc(), "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        // Resets the chat input, then swaps it for the guess panel; hideGuessPanel reverses the
        // swap.
        clearInputPanel();
        groupInputPanel.setVisibility(View.GONE);
        mGuessPanelView.setVisibility(View.VISIBLE);
    }

    public boolean isGuessPanelShown() {
        // The null check lets callers use this before the views are bound.
        return mGuessPanelView != null && mGuessPanelView.getVisibility() == View.VISIBLE;
    }

    /**
     * Called on list touch and after each bet response; it closes any open input mode and swaps
     * the panels back only when the guess panel is visible.
     */
    public void hideGuessPanel() {
        if (groupInputPanel != null) {
            groupInputPanel.setInputMode(GroupChatInput.InputMode.NONE);
            if (mGuessPanelView.getVisibility() == View.VISIBLE) {
                groupInputPanel.setVisibility(View.VISIBLE);
                mGuessPanelView.setVisibility(View.GONE);
            }
        }
    }

    public void clearInputPanel() {
        if (groupInputPanel != null) {
            groupInputPanel.reset();
        }
    }

    /**
     * Checks that all five fields from the BetInfoEvent are present before anything else, then
     * sends num as the amount together with the raw betNum.
     */
    private void submitFootballBet(int num) {
        if (TextUtils.isEmpty(gameType) || TextUtils.isEmpty(gameId) || TextUtils.isEmpty(betOption)
                || TextUtils.isEmpty(matchId) || TextUtils.isEmpty(betContent)) {
            showToast("参数有误");
            return;
        }

        showLoading(getString(R.string.str_please_wait));

        // With multiple at 1, the type is always "01" and the description "单关".
        String betType = multiple > 1 ? "02" : "01";
        String betTypeDesc = "单关";
        matchService.footballGameBet(getUserId(), gameType, matchId, betType, betTypeDesc, String.valueOf(num) //实际投注金额
                , betOption, betNum, groupId, gameId, betContent)
                .compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<FootballGameBetData>() {

            @Override
            public void accept(FootballGameBetData d) {
                hideLoading();

                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mNumEdit.getWindowToken(), 0);
                hideGuessPanel();

                if (d != null) {
                    if ("0000".equals(d.getCode())) {
                        showToast("答题成功");
                        refreshBalance();
                    } else if (d.getCode().equals("0312") || d.getCode().equals("0306")) {
                        ChatTipHelper.showTipDialog(getActivity(), R.layout.dialog_basketfootball_bet_notenough, "金豆余额不足了!\n是否去兑换", which -> {
                            if (which == 1) {
                                CrystalMallActivity.start(getActivity());
                            }
                        });
                    } else {
                        showToast(d.getMessage());
                    }
                }

            }
        }, new ErrorConsumer());
    }

    /**
     * Fetches the gold balance, keeps the raw string in balance for the "all in" preset, and
     * displays it formatted by AppUtils.convertAmount; non-success responses leave both unchanged.
     */
    private void refreshBalance() {
        matchService.getGoldenMoney(getUserId()).compose(bindToLifecycle()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<GoldenMoney>() {
            @Override
            public void accept(GoldenMoney balancec) {
                if (balancec != null && balancec.getData() != null && "0000".equals(balancec.getCode())) {
                    balance = balancec.getData().getGold_amount();
                    mBalanceTv.setText(AppUtils.convertAmount(balance));
                }
            }
        }, new ErrorConsumer(getActivity()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches the balance again each time the screen returns, so spending done on other
        // screens shows up.
        refreshBalance();
    }
}
