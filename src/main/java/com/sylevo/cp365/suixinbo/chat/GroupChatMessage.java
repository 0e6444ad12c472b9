/*
 * Wraps an instant-messaging message whose first element is a custom element carrying a JSON
 * payload, and renders it as a chat row. The payload holds an integer userAction, which selects a
 * MessageType, and a string actionParam. The TIMMessage constructor decodes an incoming payload
 * through parse, and the typed constructor writes one for outgoing messages.
 * bindView(TextItemHolder) reads messageType and actionParam, unpacks further JSON strings nested
 * inside actionParam, inflates one layout per type and wires clicks that post EventBus events.
 * getSummary maps the same type to a short list label.
 */
package com.sylevo.cp365.suixinbo.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.TIMConversationType;
import com.tencent.TIMCustomElem;
import com.tencent.TIMMessage;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.caibodata.GroupChatRankBean;
import com.sylevo.cp365.event.FollowBetEvent;
import com.sylevo.cp365.event.GroupRefreshEvent;
import com.sylevo.cp365.event.RedPacketEvent;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.ChatItemHolder;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.TextItemHolder;
import com.sylevo.cp365.suixinbo.adapters.MessageAdapter.DetailItemHolder;
import com.sylevo.cp365.util.ImageLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GroupChatMessage extends BaseMessageItem {

    /**
     * INVALID covers everything that must not be shown: unknown actions, unparseable payloads and
     * the end-of-typing status.
     */
    public enum MessageType {
        TYPING, INVALID, OFFICE_TEXT, RED_PACKET, MATCH_EVENT, GUESS_RANK,FOLLOW_BET
    }

    /**
     * Log tag, set to the simple class name in each constructor.
     */
    private String tag;
    /**
     * Raw actionParam from the payload. For the content types it is itself JSON, which bindView
     * parses again. It stays null when parse never reached a known action.
     */
    private String actionParam;
    private MessageType messageType;

    /**
     * Assumes element 0 exists and is a TIMCustomElem; any other element type fails the cast.
     */
    public GroupChatMessage(TIMMessage message) {
        tag = getClass().getSimpleName();
        this.message = message;
        TIMCustomElem elem = (TIMCustomElem) message.getElement(0);
        byte[] data = elem.getData();
        parse(data);
    }

    /**
     * Builds an outgoing custom message. The type picks the userAction code, and content goes in
     * as actionParam unchanged. INVALID and OFFICE_TEXT have no case here, so jsonRtn stays the
     * empty string.
     */
    public GroupChatMessage(MessageType type, String content) {
        tag = getClass().getSimpleName();
        message = new TIMMessage();
        String jsonRtn = "";
        JSONObject jsonObject = new JSONObject();
        try {
            switch (type) {
                case TYPING:
                    // TYPING always sends the in-progress status string and ignores content.
                    jsonObject.put("userAction", 14);
                    jsonObject.put("actionParam", "EIMAMSG_InputStatus_Ing");
                    jsonRtn = jsonObject.toString();
                    break;
                case RED_PACKET:
                    jsonObject.put("userAction", 2079);
                    jsonObject.put("actionParam", content);
                    jsonRtn = jsonObject.toString();
                    break;
                case MATCH_EVENT:
                    jsonObject.put("userAction", 2076);
                    jsonObject.put("actionParam", content);
                    jsonRtn = jsonObject.toString();
                    break;
                case FOLLOW_BET:
                    jsonObject.put("userAction", 2078);
                    jsonObject.put("actionParam", content);
                    jsonRtn = jsonObject.toString();
                    break;
                case GUESS_RANK:
                    jsonObject.put("userAction", 2077);
                    jsonObject.put("actionParam", content);
                    jsonRtn = jsonObject.toString();
                    break;
            }
        } catch (JSONException e) {
            // The failure is only logged; the element below is still added with whatever jsonRtn
            // held at that point.
            Log.e(tag, "generate json error");
        }
        TIMCustomElem customElem = new TIMCustomElem();
        customElem.setData(jsonRtn.getBytes());
        message.addElement(customElem);
    }

    /**
     * Returns element 0 of a JSON array as a string, or "" when the array is null, empty, or the
     * read throws. The follow-bet fields are arrays, and only their first entry is used.
     */
    private String firstString(JSONArray array){
        String taem = "";
        if (array!=null&&array.length()>0){//不是为空判断
            try {
                taem = array.getString(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return taem;
    }

    /**
     * Starts from INVALID, so an unknown code or malformed JSON leaves the message hidden. In each
     * known case messageType is assigned before actionParam is read. A missing actionParam
     * therefore keeps the new type with a null actionParam, and bindView then returns early.
     */
    private void parse(byte[] data) {
        messageType = MessageType.INVALID;
        try {
            String jsonstr = new String(data, "UTF-8");
            JSONObject jsonObject = new JSONObject(jsonstr);
            // getInt throws when userAction is missing or not numeric, which leaves INVALID.
            int userAction = jsonObject.getInt("userAction");
            switch (userAction) {
                case 14:
                    messageType = MessageType.TYPING;
                    actionParam = jsonObject.getString("actionParam");
                    // A typing message carrying the end marker is downgraded to INVALID, so only
                    // in-progress typing stays TYPING.
                    if (actionParam.equals("EIMAMSG_InputStatus_End")) {
                        messageType = MessageType.INVALID;
                    }
                    break;
                // Code 2080 is decoded here but has no case in the typed constructor.
                case 2080:
                    messageType = MessageType.OFFICE_TEXT;
                    actionParam = jsonObject.getString("actionParam");
                    break;

                case 2079:
                    messageType = MessageType.RED_PACKET;
                    actionParam = jsonObject.getString("actionParam");
                    break;
                case 2076:
                    messageType = MessageType.MATCH_EVENT;
                    actionParam = jsonObject.getString("actionParam");
                    break;
                case 2078:
                    messageType = MessageType.FOLLOW_BET;
                    actionParam = jsonObject.getString("actionParam");
                    break;
                case 2077:
                    messageType = MessageType.GUESS_RANK;
                    actionParam = jsonObject.getString("actionParam");
                    break;
            }
        } catch (IOException e) {
            Log.e(tag, "parse json error");
        } catch (JSONException e) {
            Log.e(tag, "parse json error");
        }
    }

    /**
     * Maps event codes "0" to "5" to drawable ids; any other code gives -1. Callers pass optString
     * results, which are never null.
     */
    private int getIconForCode(String code) {
        int icon = -1;
        if (code.equals("0")) {//进球
            icon = R.drawable.icon_live_jinqiu;
        } else if (code.equals("1")) {//点球
            icon = R.drawable.icon_live_dianqiu;
        } else if (code.equals("2")) {//乌龙
            icon = R.drawable.icon_live_wulong;
        } else if (code.equals("3")) {//黄牌
            icon = R.drawable.icon_live_huangpai;
        } else if (code.equals("4")) {//红牌
            icon = R.drawable.icon_live_hongpai;
        } else if (code.equals("5")) {//换人
            icon = R.drawable.icon_live_huanren;
        }
        return icon;
    }

    public MessageType getMessageType() {
        return messageType;
    }

    @Override
    public void bindView(TextItemHolder holder, Context context) {
        // Every case either breaks or returns. showStatus at the end therefore runs only after a
        // content view was added, or for TYPING. INVALID, and any case with an empty actionParam,
        // return before it. Each case calls resetView before touching the holder.
        switch (messageType) {
            case RED_PACKET:
                resetView(holder, context);
                if (!TextUtils.isEmpty(actionParam)) {
                    String msg = "", redPacketId = "";
                    try {
                        // Expects a JSON object with msg and redPacketId. A parse error leaves
                        // both as "", and the bubble is still built.
                        JSONObject jsonObject = new JSONObject(actionParam);
                        msg = jsonObject.optString("msg");
                        redPacketId = jsonObject.optString("redPacketId");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Inflated against bubbleLayout for its layout params but not attached; the
                    // view is added to the bubble returned by getBubbleView.
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_redpacket, holder.bubbleLayout, false);
                    TextView titleTv = (TextView) itemView.findViewById(R.id.redpacket_title_tv);
                    TextView hintTv = (TextView) itemView.findViewById(R.id.redpacket_hint_tv);
                    RelativeLayout itemRl = (RelativeLayout) itemView.findViewById(R.id.redpacket_item);
                    titleTv.setText(msg);
                    // A packet counts as taken when its id occurs anywhere in the stored
                    // preference string; this is a plain substring test.
                    if (PreferenceUtil.getString(context, "group_redpacket_get", "").contains(redPacketId)) {
                        hintTv.setText("已抢完");
                        // Own messages use the right-side backgrounds and others the left-side
                        // ones. The off variants mark a taken packet, the on variants an open one.
                        if (message.isSelf()) {
                            itemRl.setBackgroundResource(R.drawable.bg_redpacket_right_off);
                        } else {
                            itemRl.setBackgroundResource(R.drawable.bg_redpacket_left_off);
                        }
                    } else {
                        hintTv.setText("查看红包");
                        if (message.isSelf()) {
                            itemRl.setBackgroundResource(R.drawable.bg_redpacket_right_on);
                        } else {
                            itemRl.setBackgroundResource(R.drawable.bg_redpacket_left_on);
                        }
                    }
                    // Final copy so the click lambda can capture it.
                    final String packetId = redPacketId;
                    // click stream throttled to one event per 2 seconds
                    com.jakewharton.rxbinding2.view.RxView.clicks(itemRl).throttleFirst(2, TimeUnit.SECONDS).subscribe((io.reactivex.functions.Consumer<Object>) v -> {
                                // Evaluated at click time, not bind time. The event carries the
                                // sender id, the display name looked up in senderNames, the packet
                                // id, and whether the conversation is a group.
                                boolean isGroup = message.getConversation().getType() == TIMConversationType.Group;
                                EventBus.getDefault().post(new RedPacketEvent(message.getSender(), senderNames.get(message.getSender()), packetId, isGroup));
                            }
                    );
                    getBubbleView(holder, context, "", "").addView(itemView);
                    break;
                } else {
                    return;
                }

            case MATCH_EVENT:
                resetView(holder, context);
                if (!TextUtils.isEmpty(actionParam)) {
                    String des = "", type = "";
                    try {
                        // message_1 is the description text, and eventType is the code passed to
                        // getIconForCode.
                        JSONObject jsonObject = new JSONObject(actionParam);
                        des = jsonObject.optString("message_1");
                        type = jsonObject.optString("eventType");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    View itemView = LayoutInflater.from(context).inflate(R.layout.item_group_match_event, holder.contentLayout, false);
                    TextView desTv = (TextView) itemView.findViewById(R.id.event_des_tv);
                    ImageView labelIv = (ImageView) itemView.findViewById(R.id.event_label_iv);
                    // The description is shown after a full-width colon.
                    desTv.setText("：" + des);
                    // A missing event type shows a transparent image instead of an icon.
                    if (TextUtils.isEmpty(type)) {
                        labelIv.setImageResource(R.color.transparent);
                    } else {
                        labelIv.setImageResource(getIconForCode(type));
                    }
                    getBubbleView(holder, context, "", "").addView(itemView);
                    break;
                } else {
                    return;
                }
            case FOLLOW_BET:
                resetView(holder, context);
                if (!TextUtils.isEmpty(actionParam)) {
                    String name = "",image = "",text = "",head = "";
                    String lotteryClass = "",palyType="",match="",group="",andre="";
                    String andre2="",andre21="",andre22="",guessInfo="",place="",andre3="";
                    String marketId="",nanniu="",pollTypeCode="",verifyResult="";
                    try {
                        // Three JSON levels. actionParam holds message_1, a string that is itself
                        // JSON with name, image, content, userImage and guessBetInfo. Its bet
                        // field is again a JSON string whose values are arrays read through
                        // firstString.
                        JSONObject jsonobjectall = new JSONObject(actionParam);
                        JSONObject jsonObject = new JSONObject(jsonobjectall.optString("message_1"));
                        name = jsonObject.optString("name");
                        image = jsonObject.optString("image");
                        text = jsonObject.optString("content");
                        head = jsonObject.optString("userImage");
                        guessInfo = jsonObject.optString("guessBetInfo");
                        //下注的内容
                        JSONObject jsonbet = new JSONObject(jsonObject.optString("bet"));
                        lotteryClass = firstString(jsonbet.optJSONArray("lottery_class_code"));
                        place=firstString(jsonbet.optJSONArray("placeId"));
                        palyType = firstString(jsonbet.optJSONArray("play_type_code"));
                        group = firstString(jsonbet.optJSONArray("host_name"));
                        nanniu = firstString(jsonbet.optJSONArray("content"));

                        // For lottery class "201" the order type, options, selection, market,
                        // event, poll type and verify fields are skipped. They stay "", and the
                        // FollowBetEvent carries them empty.
                        if (!"201".equals(lotteryClass)){
                            andre = firstString(jsonbet.optJSONArray("Order_type"));
                            andre2 = firstString(jsonbet.optJSONArray("Option1"));
                            andre21 =  firstString(jsonbet.optJSONArray("Option2"));
                            andre22 = firstString(jsonbet.optJSONArray("Option3"));
                            andre3 = firstString(jsonbet.optJSONArray("selection_id"));
                            marketId = firstString(jsonbet.optJSONArray("market_id"));
                            match = firstString(jsonbet.optJSONArray("event_id"));
                            pollTypeCode =firstString(jsonbet.optJSONArray("poll_type_code"));
                            verifyResult = firstString(jsonbet.optJSONArray("vrify_result"));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    View itemview = LayoutInflater.from(context).inflate(R.layout.group_chat_follow_bet, holder.contentLayout, false);
                    ImageView headiv = (ImageView) itemview.findViewById(R.id.head_iv);
                    TextView betinfotv = (TextView) itemview.findViewById(R.id.bet_info_tv);
                    ImageLoader.loadImage(headiv.getContext(), head, headiv,
                            R.drawable.sports_default_header_new, R.drawable.sports_default_header_new);
                    // The content text is shown after a run of leading spaces.
                    betinfotv.setText("       "+text);
                    //跟单事件
                    final String lotteryClass_code = lotteryClass;
                    final String nannIu=nanniu,groupName = group,matchId = match,optionId=place;
                    final String palyTypeCode = palyType,contentandre1=andre,contentandre2=andre2,
                            contentandre21=andre21,contentandre22=andre22,
                            contentandre3=andre3,contentmarketId=marketId,contentpollTypeCode=pollTypeCode,
                            contentverifyResult=verifyResult,guessBeInfo = guessInfo;
                    RelativeLayout rl_follow = (RelativeLayout) itemview.findViewById(R.id.follow_bet_item);
                    // Each click builds a new FollowBetEvent from the captured values and posts it
                    // on the default EventBus. Unlike the red packet, these clicks are not
                    // throttled.
                    rl_follow.setOnClickListener(view -> {
                        FollowBetEvent arbean = new FollowBetEvent();
                        arbean.setLotteryClassCode(lotteryClass_code);//彩种
                        arbean.setContent(nannIu);
                        arbean.setPlayTypeCode(palyTypeCode);
                        arbean.setPlaceId(optionId);
                        arbean.setHostName(groupName);
                        arbean.setGuessBetInfo(guessBeInfo);
                        arbean.setOrderType(contentandre1);
                        arbean.setOption1(contentandre2);
                        arbean.setOption2(contentandre21);
                        arbean.setOption3(contentandre22);
                        arbean.setSelectionId(contentandre3);
                        arbean.setMarketId(contentmarketId);
                        arbean.setEventId(matchId);
                        arbean.setPollTypeCode(contentpollTypeCode);
                        arbean.setVerifyResult(contentverifyResult);

                        EventBus.getDefault().post(arbean);
                    });
                    // This bubble gets the poster's name and image from the payload, where the red
                    // packet and match event pass "".
                    getBubbleView(holder, context, name, image).addView(itemview);
                    break;
                } else {
                    return;
                }
            case GUESS_RANK:
                resetView(holder, context);
                if (!TextUtils.isEmpty(actionParam)) {
                    String sortinfos = "",image = "",name = "";
                    ArrayList<GroupChatRankBean> sortList = new ArrayList<GroupChatRankBean>();
                    try {
                        // message_1 is a JSON string carrying name, image and rankList, an array
                        // of objects with nick_name, user_image and totalAmount.
                        JSONObject jsonobjectall = new JSONObject(actionParam);
                        sortinfos = jsonobjectall.optString("message_1");
                        JSONObject jsonObject = new JSONObject(sortinfos);
                        image = jsonObject.optString("image");
                        name = jsonObject.optString("name");
                        // getJSONArray throws when rankList is missing, and a bad entry throws
                        // mid-loop. Either way sortList keeps the rows read so far, possibly none,
                        // and the rank layout is still shown.
                        JSONArray sortinfo = jsonObject.getJSONArray("rankList");
                        for (int i=0;i<sortinfo.length();i++) {
                            JSONObject object = sortinfo.getJSONObject(i);
                            GroupChatRankBean bean = new GroupChatRankBean();
                            bean.setNick_name(object.optString("nick_name",""));
                            bean.setUser_image(object.optString("user_image",""));
                            bean.setTotalAmount(object.optString("totalAmount",""));
                            sortList.add(bean);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    View sortitemView = LayoutInflater.from(context).inflate(R.layout.group_chat_rank, holder.contentLayout, false);
                    LinearLayout sort_item_ll = (LinearLayout) sortitemView.findViewById(R.id.sort_ll);
                    // Rows follow array order. Indices 0, 1 and 2 show the first, second and third
                    // rank images and hide the number. From index 3 on, the number i+1 is shown
                    // instead, so the fourth entry reads "4".
                    for (int i=0;i<sortList.size();i++){
                        View itemView = LayoutInflater.from(context).inflate(R.layout.group_chat_rank_item, sort_item_ll, false);
                        //排序部分
                        ImageView sort_iv = (ImageView) itemView.findViewById(R.id.sort_iv);
                        TextView sort_tv = (TextView) itemView.findViewById(R.id.sort_tv);
                        if(i==0||1==i||2==i){
                            sort_iv.setVisibility(View.VISIBLE);
                            sort_tv.setVisibility(View.GONE);
                            if(i==0){
                                sort_iv.setImageResource(R.drawable.icon_grouprank_chat_1);
                            }else if(1==i){
                                sort_iv.setImageResource(R.drawable.icon_grouprank_chat_2);
                            }else if(2==i){
                                sort_iv.setImageResource(R.drawable.icon_grouprank_chat_3);
                            }
                        }else{
                            sort_iv.setVisibility(View.GONE);
                            sort_tv.setVisibility(View.VISIBLE);
                            sort_tv.setText(String.valueOf(i+1));
                        }
                        ImageView head_iv = (ImageView) itemView.findViewById(R.id.head_iv);
                        TextView roomname_tv = (TextView) itemView.findViewById(R.id.nickname_tv);
                        TextView gold_num_tv = (TextView) itemView.findViewById(R.id.gold_num_tv);
                        //设置昵称，头像，金额
                        ImageLoader.loadImage(head_iv.getContext(), sortList.get(i).getUser_image(), head_iv, R.drawable.sports_default_header_new, R.drawable.sports_default_header_new);
                        roomname_tv.setText(sortList.get(i).getNick_name());
                        gold_num_tv.setText(sortList.get(i).getTotalAmount());
                        sort_item_ll.addView(itemView);
                    }

                    View more_sort_tv = sortitemView.findViewById(R.id.more_sort_tv);
                    // Posts a GroupRefreshEvent built with the value 2 on the default EventBus.
                    more_sort_tv.setOnClickListener(view -> {
                        EventBus.getDefault().post(new GroupRefreshEvent(2));
                    });
                    getBubbleView(holder, context, name, image).addView(sortitemView);
                    break;
                } else {
                    return;
                }

            case INVALID:
                resetView(holder, context);
                // Hides the content area and returns before showStatus.
                holder.contentLayout.setVisibility(View.GONE);
                return;

            case OFFICE_TEXT://官方公告
                resetView(holder, context);
                if (!TextUtils.isEmpty(actionParam)) {
                    String content = "",name = "",image = "";
                    try {
                        JSONObject jsonobjectall = new JSONObject(actionParam);
                        // Same nesting as follow bet: message_1 is a JSON string with name, image
                        // and content.
                        JSONObject jsonObject = new JSONObject(jsonobjectall.optString("message_1"));
                        name = jsonObject.optString("name");
                        image = jsonObject.optString("image");
                        content = jsonObject.optString("content");

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    View officeitemView = LayoutInflater.from(context).inflate(R.layout.group_chat_office_text, holder.contentLayout, false);
                    TextView desTv = (TextView) officeitemView.findViewById(R.id.office_item_tv);
                    desTv.setText(content);
                    getBubbleView(holder, context, name, image).addView(officeitemView);
                    break;
                } else {
                    return;
                }

            // Only TYPING reaches here. It adds no view but still runs showStatus.
            default:
                break;
        }
        showStatus(holder);
    }

    /**
     * The detail and chat holders get nothing from this message; both overrides are empty.
     */
    @Override
    public void bindView(DetailItemHolder holder, Context context) {
    }

    @Override
    public void bindView(ChatItemHolder holder, Context context) {
    }

    @Override
    public String getSummary() {
        // TYPING and INVALID give "". RED_PACKET has its own bracketed label, and the other four
        // content types share one label.
        String lastMessage = "";
        switch (messageType) {
            case RED_PACKET:
                lastMessage = "[红包]";
                break;
            case MATCH_EVENT:
                lastMessage = "[疯狂小秘书]";
                break;
            case FOLLOW_BET:
                lastMessage = "[疯狂小秘书]";
                break;
            case GUESS_RANK:
                lastMessage = "[疯狂小秘书]";
                break;
            case OFFICE_TEXT:
                lastMessage = "[疯狂小秘书]";
                break;
        }
        return lastMessage;
    }
}
