package com.sylevo.cp365.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.activity.CustomWebActivity;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.cp365.event.AwardRefreshEvent;
import com.sylevo.cp365.event.ChatRefreshEvent;
import com.sylevo.cp365.event.CpScoreRefreshEvent;
import com.sylevo.cp365.event.InviteFriendEvent;
import com.sylevo.cp365.event.RefreshCpEvent;
import com.sylevo.cp365.event.SignInRefreshEvent;
import com.sylevo.cp365.event.SignedEvent;
import com.sylevo.cp365.caibodata.AuthorStatusData;
import com.sylevo.cp365.caibodata.AwardEntity;
import com.sylevo.cp365.caibodata.CpScoreListBean;
import com.sylevo.cp365.caibodata.EverydayLoginBean;
import com.sylevo.cp365.caibodata.LiveUserInfo;
import com.sylevo.cp365.caibodata.UnreadMsgCount;
import com.sylevo.cp365.customview.SignInDialogFragment;
import com.sylevo.cp365.network.ErrorConsumer;
import com.sylevo.cp365.suixinchat.model.conversation.ChatConversation;
import com.sylevo.cp365.suixinchat.model.conversation.ChatMessageListener;
import com.sylevo.cp365.suixinchat.conversation.ConversationListPresenter;
import com.sylevo.cp365.ui.activity.AccountDeatilsActivity;
import com.sylevo.cp365.ui.activity.ApplyAuthorActivity;
import com.sylevo.cp365.ui.activity.AuthorActivity;
import com.sylevo.cp365.ui.activity.LiveBillActivity;
import com.sylevo.cp365.ui.activity.SportsWinRankListActivity;
import com.sylevo.cp365.ui.activity.SportswinInfoActivity;
import com.sylevo.cp365.ui.activity.TreasureActivity;
import com.sylevo.cp365.ui.activity.BoughtNewsActivity;
import com.sylevo.cp365.ui.activity.CompleteInforActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.GameSettingActivity;
import com.sylevo.cp365.ui.activity.GoldExchangeActivity;
import com.sylevo.cp365.ui.activity.GroupTabActivity;
import com.sylevo.cp365.ui.activity.GuessRecordActivity;
import com.sylevo.cp365.ui.activity.HistoryActivity;
import com.sylevo.cp365.ui.activity.IncomeActivity;
import com.sylevo.cp365.ui.activity.JiFenDescActivity;
import com.sylevo.cp365.ui.activity.JiFenHuanCaiActivity;
import com.sylevo.cp365.ui.activity.LatestNewsActivity;
import com.sylevo.cp365.ui.activity.SubscriptionActivity;
import com.sylevo.cp365.util.ImageLoader;
import com.sylevo.cp365.util.LoginIntents;
import com.windo.common.util.SpanFormatter;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.LogUtil;
import com.valrovo.corelib.util.DateUtil;
import com.valrovo.expert.util.ToastUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GamePersonalCenterFragment extends BaseFragment implements ChatMessageListener {

    static class CpScoreAdapter extends RecyclerView.Adapter {

        private interface TaskClickListener {
            void onTaskClick(String str, String str1);
        }

        public SpanFormatter spanFormatter;
        private String currentDate;
        private String itemTextColor;
        private TaskClickListener clickListener;
        private ArrayList<CpScoreListBean.DataBean.RecordsBean> records;

        static class CpScoreViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.day_item_num_tv)
            TextView mDayItemNumTv;
            @BindView(R.id.day_item_desc_tv)
            TextView mDayItemDescTv;
            @BindView(R.id.day_item_get_tv)
            TextView mDayItemGetTv;

            public CpScoreViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public CpScoreViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_cpscore_item_layout, parent, false);
            return new CpScoreViewHolder(itemView);
        }

        public void bindItemHolder(CpScoreViewHolder holder, int position) {
            CpScoreListBean.DataBean.RecordsBean recordsBean = records.get(position);
            holder.mDayItemNumTv.setTypeface(Typeface.createFromAsset(holder.mDayItemNumTv.getContext().getAssets(), "fonts/score_type.ttf"));
            holder.mDayItemDescTv.setText(recordsBean.getMsg());
            if ("0".equals(recordsBean.getStatus())) {
                itemTextColor = "#FFFFFF";
                if ("1".equals(recordsBean.getTaskType())) {
                    holder.mDayItemGetTv.setText("领取");
                } else if ("2".equals(recordsBean.getTaskType())) {
                    holder.mDayItemGetTv.setText("分享资讯");
                } else if ("3".equals(recordsBean.getTaskType())) {
                    holder.mDayItemGetTv.setText("邀请好友");
                }
                holder.mDayItemNumTv.setBackgroundResource(R.drawable.bg_cpscore_item_on);
                holder.mDayItemDescTv.setTextColor(holder.mDayItemDescTv.getContext().getResources().getColor(R.color.color_F29B00));
                holder.mDayItemGetTv.setBackgroundResource(R.drawable.bg_cpscore_item_able);
                holder.mDayItemGetTv.setTextColor(holder.mDayItemGetTv.getContext().getResources().getColor(R.color.color_ffffff));
                holder.mDayItemGetTv.setVisibility(View.VISIBLE);
            } else if ("1".equals(recordsBean.getStatus())) {
                itemTextColor = "#FFFFFF";
                holder.mDayItemNumTv.setBackgroundResource(R.drawable.bg_cpscore_item_on);
                holder.mDayItemDescTv.setTextColor(holder.mDayItemDescTv.getContext().getResources().getColor(R.color.color_333333));
                holder.mDayItemGetTv.setVisibility(View.INVISIBLE);
            } else if ("2".equals(recordsBean.getStatus())) {
                holder.mDayItemGetTv.setText("已领取");
                itemTextColor = "#FFFFFF";
                holder.mDayItemNumTv.setBackgroundResource(R.drawable.bg_cpscore_item_on);
                holder.mDayItemDescTv.setTextColor(holder.mDayItemDescTv.getContext().getResources().getColor(R.color.color_333333));
                holder.mDayItemGetTv.setBackgroundResource(R.drawable.bg_cpscore_item_red);
                holder.mDayItemGetTv.setTextColor(holder.mDayItemGetTv.getContext().getResources().getColor(R.color.color_d93635));
                holder.mDayItemGetTv.setVisibility(View.VISIBLE);
            } else if ("-1".equals(recordsBean.getStatus())) {
                itemTextColor = "#D6D6D6";
                holder.mDayItemGetTv.setText("未领取");
                holder.mDayItemNumTv.setBackgroundResource(R.drawable.bg_cpscore_item_off);
                holder.mDayItemDescTv.setTextColor(holder.mDayItemDescTv.getContext().getResources().getColor(R.color.color_ADADAD));
                holder.mDayItemGetTv.setBackgroundResource(R.drawable.bg_cpscore_item_un);
                holder.mDayItemGetTv.setTextColor(holder.mDayItemGetTv.getContext().getResources().getColor(R.color.color_ADADAD));
                holder.mDayItemGetTv.setVisibility(View.VISIBLE);
            }
            if ("1".equals(recordsBean.getTaskType())) {
                holder.mDayItemNumTv.setText(spanFormatter.toSpanned(
                        spanFormatter.colorSizeText(itemTextColor, DisplayUtil.spToPx(17), "+" + recordsBean.getCount()) +
                        spanFormatter.colorSizeText(itemTextColor, DisplayUtil.spToPx(10), "\n积分")));
            } else {
                holder.mDayItemNumTv.setText(spanFormatter.toSpanned(spanFormatter.colorSizeText(itemTextColor, DisplayUtil.spToPx(10), recordsBean.getCount())));
            }

            // highlight the record that belongs to the current day
            if (recordsBean.getFitDay().equals(DateUtil.formatDate(currentDate, "yyyyMMdd"))) {
                holder.mDayItemDescTv.setTextColor(holder.mDayItemDescTv.getContext().getResources().getColor(R.color.color_F29B00));
            }

            holder.mDayItemGetTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("0".equals(recordsBean.getStatus())) {
                        if (clickListener != null) {
                            clickListener.onTaskClick(recordsBean.getDaySort(), recordsBean.getTaskType());
                        }
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return (records != null && !records.isEmpty()) ? records.size() : 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItemHolder((CpScoreViewHolder) holder, position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }
    }

    @BindView(R.id.user_head_pic)
    ImageView user_head_pic;
    @BindView(R.id.user_nick_name)
    TextView user_nick_name;
    @BindView(R.id.change_desc_tv)
    TextView changeDescTv;
    @BindView(R.id.mine_mission_tv)
    TextView mineMissionTv;
    @BindView(R.id.day_recyclerview)
    RecyclerView cpScoreRecyclerview;
    @BindView(R.id.message_num)
    TextView mMessageNum;
    @BindView(R.id.group_line_view)
    View mGroupLine;
    @BindView(R.id.rl_group)
    RelativeLayout mRlGroup;
    @BindView(R.id.rl_mine_ecommend)
    TextView mMineRecommend;
    @BindView(R.id.rl_mine_buy)
    TextView mRlMineBuy;
    @BindView(R.id.rl_mine_gold_bean)
    TextView mRlMineGoldBean;
    @BindView(R.id.tv_mine_record)
    TextView mTvMineRecord;
    @BindView(R.id.line_buy)
    View line_buy;
    @BindView(R.id.line_ecomment)
    View line_ecomment;
    @BindView(R.id.line_mine_record)
    View line_mine_record;
    @BindView(R.id.line_gold_bean)
    View mLineGoldBean;
    @BindView(R.id.item_invite_friend_view)
    RelativeLayout inviteFriendItemView;
    @BindView(R.id.cpscore_get_view)
    RelativeLayout cpscoreGetView;
    @BindView(R.id.item_cpscore_view)
    RelativeLayout cpscoreItemView;
    @BindView(R.id.get_award_ll)
    LinearLayout getAwardLl;
    @BindView(R.id.tv_message_num)
    TextView tv_message_num;
    @BindView(R.id.tv_sign)
    TextView tv_sign;
    @BindView(R.id.get_award_desc_tv)
    TextView getAwardDescTv;
    @BindView(R.id.tvDeadLine)
    TextView tvDeadLine;
    @BindView(R.id.tvApply)
    TextView tvApply;
    @BindView(R.id.tvPersonal)
    TextView tvPersonal;
    @BindView(R.id.tvIncome)
    TextView tvIncome;
    @BindView(R.id.tvSubscribe)
    TextView tvSubscribe;

    private String headUrl;
    private String sex;
    private String signature;
    private ArrayList<CpScoreListBean.DataBean.RecordsBean> cpScoreRecords = new ArrayList<>();
    private CpScoreListBean cpScoreBean;

    private ConversationListPresenter chatHelper;
    private List<ChatConversation> pendingChatItems = new LinkedList<>();
    private long lastLoadTime = 0;
    private String awardShowType = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshCp(RefreshCpEvent refreshCpEvent) {
        loadCpScore();
        onSignStateChanged();
    }

    @SuppressLint("CheckResult")
    private void loadVipInfo() {
        showProgressDialog(getString(R.string.str_please_wait));
        matchService.getLiveUserInfo(getUserName(), getNickName())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(info -> {
                    closeProgressDialog();
                    if (info != null) {
                        if ("0000".equals(info.getCode())) {
                            LiveUserInfo.DataBean data = info.getData();
                            String isVip = data.getIs_vip();
                            String endTime = data.getEnd_time();
                            switch (isVip) {
                                case "0":
                                    tvDeadLine.setVisibility(View.GONE);
                                    break;
                                case "1":
                                case "2":
                                    tvDeadLine.setVisibility(View.VISIBLE);
                                    tvDeadLine.setText(endTime);
                                    break;
                                default:
                                    break;
                            }

                        } else {
                            showToast(info.getMessage());
                        }
                    }
                }, new ErrorConsumer(getContext()) {
                    @Override
                    public void accept(Throwable throwable) {
                        super.accept(throwable);
                        closeProgressDialog();

                    }
                });
    }

    private AlertDialog buildAuthorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.NoBgDialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_office_group_msg, null);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);

        TextView hintMsgTv = (TextView) view.findViewById(R.id.hint_msg_tv);
        hintMsgTv.setText("您已成为作者\n请至作者发布平台登录发布资讯");
        hintMsgTv.setGravity(Gravity.CENTER);

        View cancelTv = view.findViewById(R.id.cancel_tv);
        cancelTv.setVisibility(View.GONE);

        View divideView = view.findViewById(R.id.divider);
        divideView.setVisibility(View.GONE);

        TextView sureTv = (TextView) view.findViewById(R.id.sure_tv);
        sureTv.setText("知道了");
        sureTv.setTextColor(getResources().getColor(R.color.color_e4bb76));
        sureTv.setOnClickListener(v ->
                alertDialog.dismiss()
        );
        return alertDialog;
    }

    private void loadAuthorStatus() {
        matchService.getAuthorStatus(this, getUserId(), data -> {
            if ("0000".equals(data.getCode())) {
                AuthorStatusData.DataEntity dataEntity = data.getData();
                PreferenceUtil.putString(getContext(), "key_author_status", dataEntity.getSTATUS());
                refreshAuthorVisibility();
            } else {
                ToastUtil.showToast(getContext(), data.getMessage());
            }
        }, throwable -> new ErrorConsumer());
    }

    public static GamePersonalCenterFragment newInstance() {
        Bundle args = new Bundle();
        GamePersonalCenterFragment fragment = new GamePersonalCenterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshAuthorVisibility() {
        if (TextUtils.equals(PreferenceUtil.getString(getContext(), "key_author_status", "-2"), "1")) {
            tvPersonal.setVisibility(View.VISIBLE);
            tvIncome.setVisibility(View.VISIBLE);
        } else {
            tvPersonal.setVisibility(View.GONE);
            tvIncome.setVisibility(View.GONE);
        }
    }

    private boolean isJifenAuditing() {
        return PreferenceUtil.getBoolean(getActivity(), "is_auditing_jifen", false);
    }

    private void onLazyLoad() {

    }

    private void loadUnreadCount() {
        matchService.getUnreadMsgCount(getUserName()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<UnreadMsgCount>() {
            @Override
            public void accept(@NonNull UnreadMsgCount unreadMsgCount) throws Exception {
                if (unreadMsgCount != null && unreadMsgCount.getCode().equals("0000")) {
                    if (unreadMsgCount.getData().getCount() > 0) {
                        tv_message_num.setVisibility(View.VISIBLE);
                        tv_message_num.setText((unreadMsgCount.getData().getCount() > 99) ? "99+" : "" + unreadMsgCount.getData().getCount());
                    } else {
                        tv_message_num.setVisibility(View.GONE);
                    }
                }
            }
        }, new ErrorConsumer());
    }

    private void loadSignInState() {
        matchService.getEverydayLogin(getUserName()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<EverydayLoginBean>() {
            @Override
            public void accept(@NonNull EverydayLoginBean everydayLoginBean) throws Exception {
                if (everydayLoginBean != null && everydayLoginBean.getCode().equals("0000")) {
                    if (everydayLoginBean.getCurrentDayIsGain().equals("0")) {
                        tv_sign.setText("签到");
                        tv_sign.setEnabled(true);
                    } else {
                        tv_sign.setText("已签到");
                        tv_sign.setEnabled(false);
                    }
                }
            }
        }, new ErrorConsumer());
    }


    private void onSignStateChanged() {


    }

    @SuppressLint("CheckResult")
    private void refreshChat() {
        if (isLogin())
            chatHelper.refresh();
    }

    private void loadCpScore() {
        matchService.getCpScoreList(getUserName()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CpScoreListBean>() {
            @Override
            public void accept(CpScoreListBean recordsBeans) throws Exception {
                if (recordsBeans == null) {
                    cpscoreGetView.setVisibility(View.GONE);
                } else if ("0000".equals(recordsBeans.getCode())) {
                    if (recordsBeans.getData() != null && recordsBeans.getData().getRecords() != null) {
                        cpScoreBean = recordsBeans;
                        cpScoreRecords.clear();
                        cpScoreRecords.addAll(recordsBeans.getData().getRecords());
                    }
                } else {
                    cpscoreGetView.setVisibility(View.GONE);
                }
            }
        }, new ErrorConsumer());
    }

    @Override
    public void updateMessageNum(int unreadNum) {
        if (mMessageNum != null) {
            if (unreadNum > 0) {
                mMessageNum.setVisibility(View.VISIBLE);
                mMessageNum.setText((unreadNum > 99) ? "99+" : "" + unreadNum);
            } else {
                mMessageNum.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.get_award_ll)
    void award() {
        if ("1".equals(awardShowType)) {
            // only show the dialog when at least one record can still be claimed
            for (CpScoreListBean.DataBean.RecordsBean b : cpScoreBean.getData().getRecords()) {
                if ("0".equals(b.getStatus())) {
                    CpScoreDialogFragment.newInstance((ArrayList<CpScoreListBean.DataBean.RecordsBean>) cpScoreBean.getData().getRecords(), cpScoreBean.getButtonDes()).show(getChildFragmentManager(), "cpscore");
                    break;
                }
            }
        } else if ("2".equals(awardShowType)) {
            SignInDialogFragment.newInstance().show(getFragmentManager(), "signin");
        } else if ("3".equals(awardShowType)) {
            startActivity(new Intent(getActivity(), JiFenDescActivity.class));
        }
    }


    @OnClick(R.id.change_desc_tv)
    void mission() {
        startActivity(new Intent(getActivity(), JiFenDescActivity.class));
    }


    @OnClick(R.id.item_cpscore_view)
    void cpscoreItem() {
        startActivity(new Intent(getActivity(), JiFenHuanCaiActivity.class));
    }


    @OnClick(R.id.item_invite_friend_view)
    void inviteFriend() {
        EventBus.getDefault().post(new InviteFriendEvent());
    }

    @SuppressLint("CheckResult")
    public void loadUserProfile() {
        matchService.getLiveUserInfo(getUserName(), getNickName()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LiveUserInfo>() {
            @Override
            public void accept(@NonNull LiveUserInfo info) throws Exception {
                if (info != null) {
                    if (info.getCode().equals("0000")) {
                        headUrl = info.getData().getHead();
                        ImageLoader.loadImage(getActivity(), headUrl, user_head_pic, R.drawable.ic_head_default, -1);
                        user_nick_name.setText(getNickName());
                        signature = info.getData().getSignature();
                        sex = info.getData().getSex();
                    } else {
                        showToast(info.getMessage());
                    }
                }
            }
        }, new ErrorConsumer());

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAwardType(AwardRefreshEvent ar) {
        matchService.getAwardType(getUserName()).compose(bindToLifecycle()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AwardEntity>() {
            @Override
            public void accept(AwardEntity awardEntity) throws Exception {
                if (awardEntity != null && "0000".equals(awardEntity.getCode())) {
                    awardShowType = awardEntity.getShowType();
                    if ("1".equals(awardEntity.getShowType())) {
                        getAwardDescTv.setText("领彩票");
                    } else if ("2".equals(awardEntity.getShowType())) {
                        getAwardDescTv.setText("领金豆");
                    } else if ("3".equals(awardEntity.getShowType())) {
                        getAwardDescTv.setText("领现金");
                    }
                }
            }
        }, new ErrorConsumer());

    }

    @OnClick({R.id.user_head_pic, R.id.user_nick_name, R.id.tv_sign, R.id.tvPersonal, R.id.rlSubscribe, R.id.tvIncome, R.id.tvApply, R.id.rl_account_detail, R.id.tvHistory, R.id.tvCollection, R.id.rl_mine_buy, R.id.rl_mine_ecommend, R.id.rl_mine_gold_bean, R.id.tv_mine_record, R.id.rl_group, R.id.tv_person_setting, R.id.cd_message, R.id.mine_bought_news_tv, R.id.tv_mine_treasure, R.id.tv_mine_live_bill, R.id.tv_mine_sportswin_rank, R.id.tv_mine_sportswin_info})
    void goNext(View view) {
        switch (view.getId()) {
            case R.id.tv_sign:
                logEvent("live_mine_checkout");
                if (isLogin()) {
                    SignInDialogFragment.newInstance().show(getFragmentManager(), "signin");
                }
                break;
            case R.id.user_head_pic:
            case R.id.user_nick_name:
                startActivity(CompleteInforActivity.newIntent(getContext(), signature, sex, headUrl));
                break;
            case R.id.tvPersonal:
                AuthorActivity.start(getContext(), getUserName(), true);
                break;
            case R.id.rlSubscribe:
                startActivity(SubscriptionActivity.newIntent(getContext(), ""));
                break;
            case R.id.tvIncome:
                startActivity(IncomeActivity.createIntent(getContext()));
                break;
            case R.id.tvApply:
                startActivity(ApplyAuthorActivity.newIntent(getContext()));
                break;
            case R.id.rl_account_detail:
                if (isLogin()) {
                    startActivity(new Intent(getContext(), AccountDeatilsActivity.class));
                } else {
                    startActivity(LoginIntents.getLoginIntent(getActivity()));
                }
                break;
            case R.id.tv_mine_record:
                Bundle todayMatch = new Bundle();
                if (!isLogin()) {
                    startActivity(LoginIntents.getLoginIntent(getActivity()));
                    return;
                }
                startActivity(GuessRecordActivity.createIntent(getContext(), 0));
                break;
            case R.id.rl_mine_gold_bean:
                if (isLogin()) {
                    GoldExchangeActivity.launch(getActivity(), 0);
                } else {
                    startActivity(LoginIntents.getLoginIntent(getActivity()));
                }
                break;

            case R.id.rl_group:
                startActivity(new Intent(getContext(), GroupTabActivity.class));
                break;
            case R.id.rl_mine_ecommend:
                if (!isLogin()) {
                    CrazyGuessHomeActivity.start(getActivity());
                } else {
                    LogUtil.logError("expter url is:https://t.expert-portal.example/module/expert/crazy.jsp?uid=" + getUserName());

                    startActivity(new Intent(CustomWebActivity.getUrlIntent(getActivity(),
                            "https://t.expert-portal.example/module/expert/crazy.jsp?uid=" + getUserName() + "&clintType=android&nickName=" + getNickName() + "&userId=" + getUserId() + "&accesstoken=" + CaiboApp.getInstance().getUserPasswd()
                    )));
                }
                break;
            case R.id.rl_mine_buy:
                startActivity(CustomWebActivity.getWebIntent(getActivity(),
                        "http://t.sports-portal.example/module/sports/myplan.jsp?userName=" + getUserName(),
                        "已购内容"));
                break;
            case R.id.mine_bought_news_tv:
                startActivity(new Intent(getActivity(), BoughtNewsActivity.class));
                break;

            case R.id.tvCollection:
                HistoryActivity.start(getContext(), 2);
                break;
            case R.id.tvHistory:
                HistoryActivity.start(getContext(), 1);
                break;
            case R.id.tv_person_setting:
                startActivity(new Intent(getActivity(), GameSettingActivity.class));
                break;
            case R.id.cd_message:
                if (isLogin())
                    startActivity(new Intent(getActivity(), LatestNewsActivity.class));
                else startActivity(LoginIntents.getLoginIntent(getActivity()));
                break;
            case R.id.tv_mine_treasure:
                startActivity(new Intent(getActivity(), TreasureActivity.class));
                break;
            case R.id.tv_mine_live_bill:
                startActivity(new Intent(getActivity(), LiveBillActivity.class));
                break;
            case R.id.tv_mine_sportswin_rank:
                startActivity(SportsWinRankListActivity.newIntent(getContext(), false));
                break;
            case R.id.tv_mine_sportswin_info:
                startActivity(new Intent(getActivity(), SportswinInfoActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadVipInfo();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            buildAuthorDialog().show();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_game_personal_center, container, false);
    }

    @Subscribe
    public void onEvent(SignInRefreshEvent signInRefreshEvent) {
        refreshChat();
    }

    @Subscribe
    public void onEvent(SignedEvent signedEvent) {
        tv_sign.setText("已签到");
        tv_sign.setEnabled(false);
        onSignStateChanged();
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CpScoreRefreshEvent cpScoreRefreshEvent) {
        loadAuthorStatus();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatRefreshEvent chatRefreshEvent) {
        chatHelper.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isLogin()) {
            loadUserProfile();
            loadSignInState();
            loadUnreadCount();
            onSignStateChanged();
            if (!isJifenAuditing()) {
            }
            loadVipInfo();

            loadAuthorStatus();
        }
    }

    @OnClick(R.id.tvSubscribe)
    public void onViewClicked() {
        if (isLogin()) {
            startActivity(CustomWebActivity.getVipServiceIntent(getContext()));
        } else {
            startActivity(LoginIntents.getLoginIntent(getActivity()));
        }
    }


    @Override
    @SuppressLint("CheckResult")
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        chatHelper = new ConversationListPresenter(this, getContext().getApplicationContext());

        mineMissionTv.setVisibility(View.GONE);

        inviteFriendItemView.setVisibility(View.GONE);
        getAwardLl.setVisibility(View.GONE);
        cpscoreItemView.setVisibility(View.GONE);
        cpscoreGetView.setVisibility(View.GONE);
        mRlMineGoldBean.setVisibility(View.GONE);
        mLineGoldBean.setVisibility(View.GONE);

        mTvMineRecord.setVisibility(View.GONE);
        line_mine_record.setVisibility(View.GONE);
        tv_sign.setVisibility(View.GONE);

        mRlGroup.setVisibility(View.GONE);
        mGroupLine.setVisibility(View.GONE);

        mMineRecommend.setVisibility(View.GONE);
        mRlMineBuy.setVisibility(View.GONE);
        if (PreferenceUtil.getBoolean(getActivity(), "key_hide_recommend", true)) {
            mMineRecommend.setVisibility(View.GONE);
            line_ecomment.setVisibility(View.GONE);
            mRlMineBuy.setVisibility(View.GONE);
            line_buy.setVisibility(View.GONE);
        }
        refreshAuthorVisibility();
        RxView.clicks(tvApply).throttleFirst(1L, TimeUnit.SECONDS).subscribe(ignored -> {
            if (!isLogin()) {
                startActivity(LoginIntents.getLoginIntent(getActivity()));
            } else {
                if (TextUtils.equals(PreferenceUtil.getString(getContext(), "key_author_status", "-2"), "1")) {
                    buildAuthorDialog().show();
                } else {
                    startActivityForResult(new Intent(getContext(), ApplyAuthorActivity.class), 1);
                    getActivity().overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                }
            }
        });
    }

    @Override
    public String getNickName() {
        return isLogin() ? CaiboApp.getInstance().getAccount().nickName : "";
    }
}
