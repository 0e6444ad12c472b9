/*
 * Shows one sports betting plan and lets the viewer follow its expert or buy the plan. The detail
 * request runs on the RxJava io scheduler each time the screen resumes, and also after a
 * successful follow or purchase. An accepted response sets the shared flags isSelf and
 * isPurchased, and it stores planDetail. bindExpertInfo then fills the expert header, and
 * bindPurchaseState picks the visible panels. bindPurchaseState then sends the content to one of
 * three renderers, chosen by lotteryClassCode. Those flags decide whether picks, odds, hit marks
 * and reasons are shown or hidden behind the pay bar, and the share menu reads the titles and URL
 * the binders leave behind.
 */
package com.valrovo.expert.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.load.Transformation;
import com.valrovo.corelib.util.DisplayUtil;
import com.valrovo.corelib.util.glideutil.GlideLoader;
import com.valrovo.corelib.util.listener.ClickListener;
import com.valrovo.expert.R;
import com.valrovo.expert.layoutbinding.ActivityBallPlanDetailBinding;
import com.valrovo.expert.data.BallPlanDetailBean;
import com.valrovo.expert.data.BuyProjectBean;
import com.valrovo.expert.customview.dialog.ShareDialog;
import com.valrovo.expert.event.CloseEvent;
import com.valrovo.expert.event.LotteryTabEvent;
import com.valrovo.expert.api.BuyApi;
import com.sylevo.cp365.network.ErrorConsumer;
import com.valrovo.expert.util.AppUtil;
import com.valrovo.corelib.util.DateUtil;
import com.valrovo.expert.util.DialogUtil;
import com.valrovo.expert.util.HandicapFormatter;
import com.valrovo.expert.util.TextFormatter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 足彩方案详情
 */
public class BallPlanDetailActivity extends BaseActivity implements View.OnClickListener{
    /**
     * isSelf and isPurchased are recomputed on every accepted detail response and, taken together,
     * decide whether the plan content is revealed. isFocused mirrors the server follow status and
     * decides whether a tap on the follow text unfollows or follows.
     */
    private boolean isPurchased = false, isSelf = false, isFocused;
    /**
     * orderId and lotteryClassCode come from the launch extras in onCreate. lotteryClassCode is
     * used in a String switch, so it must not be null when a response is bound. expertName is
     * filled by bindExpertInfo and is the target of follow requests.
     */
    private String orderId, lotteryClassCode, closeStatus = "", orderStatus = "", expertName = "", expertHeadPortrait;
    /**
     * Share dialog inputs. They stay empty until the first detail response has been bound, so
     * sharing before that sends empty text and an empty URL.
     */
    private String recommendTitle = "", matchTitle = "", redirectUrl = "";
    /**
     * Last accepted detail response. It is replaced only when the result, expert info and plan
     * info are all non-null, so the binders can read these without null checks.
     */
    private BallPlanDetailBean planDetail;
    //Disposable
    private Disposable detailDisposable, attentionDisposable, buyDisposable, eventDisposable;
    //视图
    private ActivityBallPlanDetailBinding binding;
    /**
     * Created in onCreate. It builds the coloured, sized spans used for team names and the issue
     * line.
     */
    private TextFormatter spanBuilder;
    //方案套餐
    private String setMealType = "", setMealNum = "", setMealId = "", setMealName = "";
    //分享参数
    private Bitmap logoBitmap;
    private TextView evenCountText;
    /**
     * Header views found by id in onCreate and filled by bindExpertInfo.
     */
    private ImageView headImage,labelImage;
    private TextView labelDesText;

    /**
     * Expert header text views. attentionText doubles as the follow/unfollow button.
     */
    private TextView nickNameText, fansNumText, gradeText, introduceText, attentionText;




    /**
     * The two extra keys written here must match the keys read in onCreate, or the screen requests
     * a plan with null identifiers.
     */
    public static void launch(Context context, String orderId, String lotteryClassCode) {
        Intent intent = new Intent(context, BallPlanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("detail_orderId", orderId);
        bundle.putString("detail_lotteryClassCode", lotteryClassCode);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //================================================================== 请求数据 ==================================================================
    private void requestPlanDetail() {
        // The loading indicator is hidden on both paths: doOnError hides it on failure and accept
        // hides it on success. Both are needed, because the error consumer does not hide it.
        showLoading(getString(R.string.str_please_wait));
        // The user name is sent along with the plan id, which lets the server report whether this
        // user bought the plan and follows the expert.
        detailDisposable = apiService.getBallPlanDetail(orderId, getUserName(),lotteryClassCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(e -> hideLoading())
                .subscribe(new Consumer<BallPlanDetailBean>() {
                    @Override
                    public void accept(BallPlanDetailBean bean) throws Exception {
                        hideLoading();
                        // A response is bound only when the code is "0000" and the result, expert
                        // info and plan info are all present. Any other response leaves planDetail
                        // and the screen as they were.
                        if ("0000".equals(bean.getResultCode()) && bean.getResult() != null
                                && bean.getResult().getExpertInfo() != null
                                && bean.getResult().getPlanInfo() != null) {
                            planDetail = bean;
                            setTitle(bean.getResult().getPlanInfo().getRecommendTitle());
                            // True when the signed-in user's name equals the expert's name, so the
                            // author always sees the full content of their own plan.
                            isSelf = getUserName().equals(bean.getResult().getExpertInfo().getExpertsName());
                            // A plan counts as purchased when the server marks it bought ("1") or
                            // when it is free, so free plans are revealed without payment.
                            isPurchased = "1".equals(bean.getResult().getPlanInfo().getIsBuy()) || bean.getResult().getPlanInfo().isFree();
                            orderStatus = bean.getResult().getPlanInfo().getOrderStatus();
                            closeStatus = bean.getResult().getPlanInfo().getCloseStatus();
                            redirectUrl = bean.getResult().getRedict_zf_url();
                            // Both binders read the flags and statuses assigned just above, so
                            // those assignments must come first. Calling bindExpertInfo first also
                            // sets matchTitle for sharing.
                            bindExpertInfo();
                            bindPurchaseState();
                        } else if ("9999".equals(bean.getResultCode())) {
                            showToast(bean.getResultDesc());
                        }
                    }
                }, new ErrorConsumer(BallPlanDetailActivity.this));
    }

    //================================================================== 关注/取消关注专家 ==================================================================
    private void followExpert() {
        // "1" is the focus flag for following; unfollowExpert sends "0" through the same request.
        follow("1");
    }

    private void unfollowExpert() {
        follow("0");
    }

    // The header shows the server's follow state and fan count, so a done follow refetches the detail.
    private void follow(String focus) {
        // isFocused is not flipped locally. The follow text and fan count change only when the
        // refetched detail comes back, so a failed refetch leaves the old state showing.
        attentionDisposable = apiService.followExpert(getUserName(), expertName, focus)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> {
                    if ("0000".equals(status.getCode())) {
                        requestPlanDetail();
                    } else {
                        showToast(status.getMessage());
                    }
                }, new ErrorConsumer(this));
    }

    //================================================================== 购买方案 ==================================================================
    private void buyPlan() {
        // The purchase carries the user, the plan id, the app channel from AppUtil and the lottery
        // class code.
        buyDisposable = BuyApi.getInstance().buyProject(getUserName(), orderId, AppUtil.getChannel(this), lotteryClassCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BuyProjectBean>() {
                    @Override
                    public void accept(BuyProjectBean buyProjectBean) {
                        if (buyProjectBean != null && "0000".equals(buyProjectBean.getResultCode())) {
                            // There are two levels of codes. The outer resultCode must be "0000"
                            // before the inner result code is read, and the inner code then tells
                            // success, low balance or any other failure apart.
                            if ("0000".equals(buyProjectBean.getResult().getCode())) {
                                //购买成功
                                requestPlanDetail();
                            } else if ("0301".equals(buyProjectBean.getResult().getCode())) {
                                //余额不足
                                DialogUtil.showDialog(BallPlanDetailActivity.this,
                                        "余额不足，是否充值", "取消", "确定", new ClickListener() {
                                            @Override
                                            public void onClick(int index) {
                                                // Index 1 is the second button, "确定"; "取消" at index
                                                // 0 just closes the dialog.
                                                if (index == 1) {
                                                    try {
                                                        // The charge screen is resolved by class name at
                                                        // runtime. If that class cannot be loaded, the
                                                        // exception is printed and nothing opens.
                                                        startActivity(new Intent(BallPlanDetailActivity.this, Class.forName("com.sylevo.cp365.ui.activity.ChargeCenterActivity")));
                                                    } catch (Exception e) {
                                                        e.printStackTrace();
                                                    }
                                                }
                                            }
                                        });
                            } else {
                                // Any other inner code shows the server's info text as a toast.
                                showToast(buyProjectBean.getResult().getInfo());
                            }
                        } else {
                            showToast(buyProjectBean.getResult().getInfo());
                        }
                    }
                }, new ErrorConsumer(BallPlanDetailActivity.this));
    }

    //================================================================== 专家布局 ==================================================================
    private void bindExpertInfo() {
        // Copies expert fields into the header and records the expert name, follow status and head
        // portrait used elsewhere.
        BallPlanDetailBean.ResultBean.ExpertInfoBean expertInfo = planDetail.getResult().getExpertInfo();
        expertName = expertInfo.getExpertsName();
        isFocused = "1".equals(expertInfo.getFocusStatus());
        // The label line shows the plan's creation time as the server sends it, with no date
        // formatting.
        labelDesText.setText(planDetail.getResult().getPlanInfo().getCreate_time());

        labelImage.setVisibility(View.GONE);
        //属性
        GlideLoader.loadWithTransforms(this, expertInfo.getSmall_pic(),labelImage,-1,-1, new Transformation[0]);
        //头像
        GlideLoader.load(this, expertInfo.getHeadPortrait(), headImage,R.drawable.user_img_bg,-1);
        // Kept as a field apart from the view so the head portrait URL is still available after
        // binding.
        expertHeadPortrait = expertInfo.getHeadPortrait();
        //专家其它
        gradeText.setText(expertInfo.getExpertsLevelValue());
        nickNameText.setText(expertInfo.getExpertsNickName());
        // The fan count goes through AppUtil.formatCount before the "粉丝 " prefix is added.
        fansNumText.setText("粉丝 " + AppUtil.formatCount(expertInfo.getTotalFans()));
        introduceText.setText("简介：" + expertInfo.getExpertsIntroduction());
        // The text follows the server's follow status: "已关注" when followed, "+关注" otherwise.
        attentionText.setText(isFocused ? "已关注" : "+关注");

        // The share content is built from the first match only, e.g. home "A" and away "B" give
        // "AVSB". With an empty content list, matchTitle keeps its previous value.
        if (planDetail.getResult().getPlanInfo().getContentInfo().size() > 0) {
            BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean model = planDetail.getResult().getPlanInfo().getContentInfo().get(0);
            matchTitle = model.getHomeName() + "VS" + model.getAwayName();

        }
        //解析得到Bitmap
        if (!TextUtils.isEmpty(expertInfo.getHeadPortrait())) {
            decodeLogoBitmap(expertInfo.getHeadPortrait());
        }
    }

    //================================================================== 购买按钮是否显示 ==================================================================
    private void bindPurchaseState() {
        // Sets the deny reason, the channel button, the pay bar and the recommend reason, then
        // sends the content to the renderer for this lottery class.
        BallPlanDetailBean.ResultBean.PlanInfoBean planInfoBean = planDetail.getResult().getPlanInfo();
        //购买按钮、未购买可见，已购买、我的方案不可见
        if (isSelf) {
            // Only the author sees the deny reason, and only when orderStatus is "3". For other
            // viewers these views are left as the layout defines them.
            if ("3".equals(orderStatus)) {
                binding.refuseReasonTitle.setVisibility(View.VISIBLE);
                binding.refuseReasonContent.setVisibility(View.VISIBLE);
                binding.refuseReasonContent.setText(planInfoBean.getDeny_reason());
            } else {
                binding.refuseReasonTitle.setVisibility(View.GONE);
                binding.refuseReasonContent.setVisibility(View.GONE);
            }
        }
        // The "more" entry is shown only when the result's isHaveCpChannel is "1".
        if ("1".equals(planDetail.getResult().getIsHaveCpChannel())){
            binding.moreRl.setVisibility(View.VISIBLE);
        }else {
            binding.moreRl.setVisibility(View.GONE);
        }

        // Locked state, for a viewer who neither bought nor owns the plan. The pay bar is shown
        // and the recommend reason is hidden. The betting renderer also hides the picks, based on
        // the same flags.
        if (!isPurchased && !isSelf) {
            binding.moreInfo.setVisibility(View.GONE);
            binding.detailPayView.setVisibility(View.VISIBLE);
            binding.detailPayLayout.setVisibility(View.VISIBLE);
            binding.recommendReasonLine.setVisibility(View.GONE);
            binding.recommendReasonTitle.setVisibility(View.GONE);
            binding.recommendReasonContent.setVisibility(View.GONE);
            // With a usable set meal, the unlock text fills detailPayContentTv with the meal name
            // and remaining count. In that case the price text on detailPayTv keeps what it showed
            // before.
            if(hasSetMeal()){
                binding.detailPayContentTv.setText("使用" + setMealName +"解锁（剩余" + setMealNum + "次）");
            }else {
                // The price shown is the discount price, followed by the unit "水晶". The confirm
                // dialog in onClick quotes the same value.
                binding.detailPayTv.setText("立即购买：" + planInfoBean.getDiscountPrice() + "水晶");
            }
        } else {
            binding.moreInfo.setVisibility(View.VISIBLE);
            binding.detailPayView.setVisibility(View.GONE);
            binding.detailPayLayout.setVisibility(View.GONE);
            binding.recommendReasonLine.setVisibility(View.VISIBLE);
            binding.recommendReasonTitle.setVisibility(View.VISIBLE);
            binding.recommendReasonContent.setVisibility(View.VISIBLE);
            binding.recommendReasonContent.setText(planInfoBean.getRecommendExplain());
        }
        //布局
        int lotteryType = -1;
        // Turns the class code into a layout type. Four codes share the betting list and the other
        // two get their own layouts.
        switch (lotteryClassCode) {
            case "207":
                lotteryType = 1;
                break;
            case "201":
                lotteryType = 3;
                break;
            case "202":
                lotteryType=0;
                break;
            case "-201":
                lotteryType=2;
                break;
            case "204":
                lotteryType = 4;
                break;
            case "205":
                lotteryType = 5;
                break;
        }

        // Types 0 to 3 share the betting list, 4 uses the single-match layout and 5 uses the
        // nine-match layout. Each renderer shows its own container and hides the other two.
        switch (lotteryType) {
            case 0:
            case 1:
            case 2:
            case 3:
                bindBettingItems();
                break;
            case 4:
                bindSingleMatch();
                break;
            case 5:
                bindNineMatches();
                break;
        }
    }

    //================================================================== 分享 ==================================================================
    private void decodeLogoBitmap(String logoUrl) {
        // Decodes the bundled launcher mipmap into logoBitmap.
        logoBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_crazy_launcher);
    }

    //================================================================== 投注方案 ==================================================================
    private void bindBettingItems() {
        // Old rows are cleared first. The list is rebuilt on every refetch (resume, follow,
        // purchase), and without this the rows would pile up as duplicates.
        binding.detailBettingView.removeAllViews();
        BallPlanDetailBean.ResultBean.PlanInfoBean planInfoBean = planDetail.getResult().getPlanInfo();
        binding.detailBettingView.setVisibility(View.VISIBLE);
        binding.detailBasketballView.setVisibility(View.GONE);
        binding.detailNineView.setVisibility(View.GONE);

        recommendTitle = planDetail.getResult().getPlanInfo().getRecommendTitle();

        // One row is inflated per content item and attached to detailBettingView at the end of the
        // loop.
        for (int k = 0, length = planInfoBean.getContentInfo().size(); k < length; k++) {
            BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean model = planInfoBean.getContentInfo().get(k);
            View view = LayoutInflater.from(this).inflate(R.layout.ball_detail_item_betting, binding.detailBettingView, false);
            //竞彩item
            RelativeLayout mBettingResult = (RelativeLayout) view.findViewById(R.id.plan_detail_recommend_result);
            LinearLayout mBettingResultN = (LinearLayout) view.findViewById(R.id.plan_detail_recommend_result_n);
            ImageView mBettingHostLogo = (ImageView) view.findViewById(R.id.plan_detail_hostLogo);
            ImageView mBettingGuestLogo = (ImageView) view.findViewById(R.id.plan_detail_guestLogo);
            TextView mBettingHostName = (TextView) view.findViewById(R.id.plan_detail_hostName);
            TextView mBettingGuestName = (TextView) view.findViewById(R.id.plan_detail_guestName);
            TextView mBettingOddsWin = (TextView) view.findViewById(R.id.plan_detail_odds_win);
            TextView mBettingOddsDeuce = (TextView) view.findViewById(R.id.plan_detail_odds_deuce);
            TextView mBettingOddsLose = (TextView) view.findViewById(R.id.plan_detail_odds_lose);
            LinearLayout mBettingMethod1 = (LinearLayout) view.findViewById(R.id.method1_ll);

            LinearLayout method_title = (LinearLayout) view.findViewById(R.id.method_title);
            RelativeLayout top_layout = (RelativeLayout) view.findViewById(R.id.top_layout);
            View top_layout_line = view.findViewById(R.id.top_layout_line);

            // For class "-201", only the first row keeps its top header, method title and divider,
            // so the later rows stack under one shared header.
            if(k!=0&&lotteryClassCode.equalsIgnoreCase("-201")){
                top_layout.setVisibility(View.GONE);
                method_title.setVisibility(View.GONE);
                top_layout_line.setVisibility(View.GONE);
            }

            RelativeLayout mBettingMethodRl1 = (RelativeLayout) view.findViewById(R.id.method1_rl_1);
            TextView mBettingMethod1Tv1 = (TextView) view.findViewById(R.id.method1_tv1);
            TextView mBettingMethod1Tv2 = (TextView) view.findViewById(R.id.method1_tv1_1);
            ImageView mBettingMethod1Bid1 = (ImageView) view.findViewById(R.id.method1_bid1);

            RelativeLayout mBettingMethodRl2 = (RelativeLayout) view.findViewById(R.id.method1_rl_2);
            TextView mBettingMethod1Tv3 = (TextView) view.findViewById(R.id.method1_tv2);
            TextView mBettingMethod1Tv4 = (TextView) view.findViewById(R.id.method1_tv2_1);
            ImageView mBettingMethod1Bid2 = (ImageView) view.findViewById(R.id.method1_bid2);

            RelativeLayout mBettingMethodRl3 = (RelativeLayout) view.findViewById(R.id.method1_rl_3);
            TextView mBettingMethod1Tv5 = (TextView) view.findViewById(R.id.method1_tv3);
            TextView mBettingMethod1Tv6 = (TextView) view.findViewById(R.id.method1_tv3_1);
            ImageView mBettingMethod1Bid3 = (ImageView) view.findViewById(R.id.method1_bid3);
            ImageView mainIcon = (ImageView) view.findViewById(R.id.method1_main_icon);
            TextView mainName = (TextView) view.findViewById(R.id.method1_main_name);

            View line1 = view.findViewById(R.id.method_title_line_1);
            TextView tv_method0 = (TextView) view.findViewById(R.id.method_title_tv0);
            View line =  view.findViewById(R.id.method1_line1);
            RelativeLayout rl_1 =  (RelativeLayout) view.findViewById(R.id.method1_rl1);
            TextView tv_method2 =  (TextView) view.findViewById(R.id.method_title_tv2);

            // Column headers depend on the class. "202" labels the middle column "盘口" and "-201"
            // labels it "平/盘口". Every other class hides the first column and its divider and
            // labels the middle "平".
            if(lotteryClassCode.equalsIgnoreCase("-201") || lotteryClassCode.equalsIgnoreCase("202") ){
                if(lotteryClassCode.equalsIgnoreCase("202")){
                    tv_method2.setText("盘口");
                }else {
                    tv_method2.setText("平/盘口");
                }
            }else{
                line1.setVisibility(View.GONE);
                tv_method0.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                rl_1.setVisibility(View.GONE);
                tv_method2.setText("平");
            }

            //matchesId
            TextView mBettingCcid = (TextView) view.findViewById(R.id.plan_detail_ccid);
            TextView mBettingMatchTime = (TextView) view.findViewById(R.id.plan_detail_matchTime);
            mBettingCcid.setText(model.getLeagueName() + "  " + model.getMatchesId());
            // Match time is shown as month-day and hour:minute, e.g. "05-12 19:30".
            mBettingMatchTime.setText(DateUtil.formatDate(model.getMatchTime(), "MM-dd HH:mm"));
            //主客logo
            GlideLoader.loadWithTransforms(this, model.getHost_logo(), mBettingHostLogo,R.drawable.user_img_bg,R.drawable.user_img_bg, new Transformation[0]);
            GlideLoader.loadWithTransforms(this, model.getAway_logo(), mBettingGuestLogo,R.drawable.user_img_bg,R.drawable.user_img_bg, new Transformation[0]);
            //让球
            String rqsStr = "";
            if (isPurchased || isSelf) {
                if ("01".equals(model.getPlayTypeCode())) {
                    rqsStr = model.getRqs();
                }
            }

            // Class "-201" never puts the handicap in the host label, even for play type "01".
            if(lotteryClassCode.equalsIgnoreCase("-201")){
                mBettingHostName.setText(spanBuilder.format(
                        spanBuilder.colorText("#333333", DisplayUtil.spToPx(15), model.getHomeName())
                                + spanBuilder.colorText("#ef2b2b", DisplayUtil.spToPx(12), "(主)")
                ));
            }else {
                mBettingHostName.setText(spanBuilder.format(
                        spanBuilder.colorText("#333333", DisplayUtil.spToPx(15), model.getHomeName())
                                + spanBuilder.colorText("#ef2b2b", DisplayUtil.spToPx(12), "(主" + rqsStr + ")")
                ));
            }
            mBettingGuestName.setText(spanBuilder.format(
                    spanBuilder.colorText("#333333", DisplayUtil.spToPx(15), model.getAwayName())
                            + spanBuilder.colorText("#2d7dff", DisplayUtil.spToPx(12), "(客)")
            ));
            String[] recommendPick;
            String matchResult;

            // The main-pick icon is only ever made visible here. Each row is freshly inflated, so
            // a non-main row keeps the layout's default visibility.
            if ("1".equalsIgnoreCase(model.getIsMain())){
                mainIcon.setVisibility(View.VISIBLE);
            }
            // The odds string depends on the play type. "01" uses rqOdds, "10" uses odds, and
            // "202" (as play type or class code) also uses rqOdds. Any other type gets an empty
            // array, so no odds are written.
            if (isPurchased || isSelf) {
                if ("01".equals(model.getPlayTypeCode())) {
                    recommendPick = model.getRqOdds().split(" ");
                    mainName.setText("让球"+rqsStr);
                } else if ("10".equals(model.getPlayTypeCode())) {
                    recommendPick = model.getOdds().split(" ");
                    mainName.setText("标赔");
                } else if("202".equals(model.getPlayTypeCode())||"202".equals(lotteryClassCode)){
                    recommendPick = model.getRqOdds().split(" ");
                    mainName.setText("亚盘");
                }else {
                    recommendPick = new String[0];
                }

                // At least three space-separated tokens are needed. For example, "1.85 3.40 4.10"
                // puts 1.85 on win, 3.40 on draw and 4.10 on loss. For "202", the middle token is
                // shown through HandicapFormatter.
                if (recommendPick.length > 2) {
                    mBettingOddsWin.setText("主胜 " + recommendPick[0]);
                    mBettingOddsDeuce.setText("主平 " + recommendPick[1]);
                    mBettingOddsLose.setText("主负 " + recommendPick[2]);
                    mBettingMethod1Tv1.setText(recommendPick[0]);
                    mBettingMethod1Tv3.setText(recommendPick[1]);
                    mBettingMethod1Tv5.setText(recommendPick[2]);
                    if("202".equals(model.getPlayTypeCode())||"202".equals(lotteryClassCode)){
                        mBettingMethod1Tv3.setText(HandicapFormatter.format(recommendPick[1]));
                    }
                }
                //自动判单
                matchResult = model.getMatchResult();
                String content = model.getRecommendContent();
                // The recommendation must split into 2 or 3 space-separated tokens, and the last
                // token holds the picks, separated by commas. For example, "X 胜,平" gives the picks
                // ["胜", "平"]. Other token counts skip highlighting and hit marks.
                String[] methodPick = content.split(" ");
                if (methodPick.length == 2 || methodPick.length == 3) {
                    int last = methodPick.length - 1;
                    String[] pick = methodPick[last].split(",");

                    // A single pick highlights its cell in red with white text: 胜 is the first
                    // cell, 平 the middle, 负 the last.
                    if (1 == pick.length) {
                        if ("胜".equals(pick[0])) {
                            mBettingMethodRl1
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv1.setTextColor(Color
                                    .parseColor("#ffffff"));
                        } else if ("平".equals(pick[0])) {
                            mBettingMethodRl2
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv3.setTextColor(Color
                                    .parseColor("#ffffff"));
                        } else if ("负".equals(pick[0])) {
                            mBettingMethodRl3
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv5.setTextColor(Color
                                    .parseColor("#ffffff"));
                        }
                        //对错显示
                        if ("胜".equalsIgnoreCase(matchResult)) {
                            mBettingMethod1Bid1.setImageResource(matchResult
                                    .equalsIgnoreCase(pick[0]) ? R.drawable.icon_football_recommend_sel
                                    : R.drawable.icon_football_recommend_sel_red);
                        } else if ("平".equalsIgnoreCase(matchResult)) {
                            mBettingMethod1Bid2.setImageResource(matchResult
                                    .equalsIgnoreCase(pick[0]) ? R.drawable.icon_football_recommend_sel
                                    : R.drawable.icon_football_recommend_sel_red);
                        } else if ("负".equalsIgnoreCase(matchResult)) {
                            mBettingMethod1Bid3.setImageResource(matchResult
                                    .equalsIgnoreCase(pick[0]) ? R.drawable.icon_football_recommend_sel
                                    : R.drawable.icon_football_recommend_sel_red);
                        }
                    } else if (2 == pick.length) {
                        if ("胜".equals(pick[0])) {
                            mBettingMethod1Tv2.setText("首");
                            mBettingMethodRl1
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv1.setTextColor(Color
                                    .parseColor("#ffffff"));
                        } else if ("平".equals(pick[0])) {
                            mBettingMethod1Tv4.setText("首");
                            mBettingMethodRl2
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv3.setTextColor(Color
                                    .parseColor("#ffffff"));
                        } else if ("负".equals(pick[0])) {
                            mBettingMethod1Tv6.setText("首");
                            mBettingMethodRl3
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv5.setTextColor(Color
                                    .parseColor("#ffffff"));
                        }

                        if ("胜".equals(pick[1])) {
                            mBettingMethod1Tv2.setText("次");
                            mBettingMethodRl1
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv1.setTextColor(Color
                                    .parseColor("#ffffff"));
                        } else if ("平".equals(pick[1])) {
                            mBettingMethod1Tv4.setText("次");
                            mBettingMethodRl2
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv3.setTextColor(Color
                                    .parseColor("#ffffff"));
                        } else if ("负".equals(pick[1])) {
                            mBettingMethod1Tv6.setText("次");
                            mBettingMethodRl3
                                    .setBackgroundColor(Color.parseColor("#ef2b2b"));
                            mBettingMethod1Tv5.setTextColor(Color
                                    .parseColor("#ffffff"));
                        }
                        // With two picks, the result cell gets the sel icon when either pick
                        // equals the result. For example, picks 胜,平 and result 平 give sel on the
                        // middle cell.
                        if ("胜".equalsIgnoreCase(matchResult)) {
                            mBettingMethod1Bid1.setImageResource((matchResult
                                    .equalsIgnoreCase(pick[0]) || matchResult
                                    .equalsIgnoreCase(pick[1])) ? R.drawable.icon_football_recommend_sel
                                    : R.drawable.icon_football_recommend_sel_red);
                        } else if ("平".equalsIgnoreCase(matchResult)) {
                            mBettingMethod1Bid2.setImageResource((matchResult
                                    .equalsIgnoreCase(pick[0]) || matchResult
                                    .equalsIgnoreCase(pick[1])) ? R.drawable.icon_football_recommend_sel
                                    : R.drawable.icon_football_recommend_sel_red);
                        } else if ("负".equalsIgnoreCase(matchResult)) {
                            mBettingMethod1Bid3.setImageResource((matchResult
                                    .equalsIgnoreCase(pick[0]) || matchResult
                                    .equalsIgnoreCase(pick[1])) ? R.drawable.icon_football_recommend_sel
                                    : R.drawable.icon_football_recommend_sel_red);
                        }
                    }
                }

                // When revealed, the row shows the result_n block and always hides the result
                // block.
                mBettingResult.setVisibility(View.GONE);
                mBettingResultN.setVisibility(View.VISIBLE);
            } else {
                // When locked, both result blocks are hidden, so the row shows only teams, league
                // and time.
                mBettingResult.setVisibility(View.GONE);
                mBettingResultN.setVisibility(View.GONE);
            }
            binding.detailBettingView.addView(view);
        }
    }


    //================================================================== 单场竞彩 ==================================================================
    private void bindSingleMatch() {
        // Renders only the first content item. With an empty list, the container is still made
        // visible but none of its fields are filled.
        BallPlanDetailBean.ResultBean.PlanInfoBean planInfoBean = planDetail.getResult().getPlanInfo();
        binding.detailBettingView.setVisibility(View.GONE);
        binding.detailBasketballView.setVisibility(View.VISIBLE);
        binding.detailNineView.setVisibility(View.GONE);
        if (planInfoBean.getContentInfo().size() > 0) {
            BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean model = planInfoBean.getContentInfo().get(0);

            recommendTitle = planDetail.getResult().getPlanInfo().getRecommendTitle();
            //主客logo
            GlideLoader.loadWithTransforms(this, model.getAway_logo(), binding.basketballGuestLogo,R.drawable.user_img_bg,R.drawable.user_img_bg, new Transformation[0]);
            GlideLoader.loadWithTransforms(this, model.getHost_logo(), binding.basketballHostLogo,R.drawable.user_img_bg,R.drawable.user_img_bg, new Transformation[0]);
            //matchesId
            binding.basketballCcid.setText(model.getLeagueName() + " " + model.getMatchesId());
            binding.basketballMatchTime.setText(DateUtil.formatDate(model.getMatchTime(), "MM-dd HH:mm"));
            //大小分显示
            String rqsStr = "";
            // Play type "29" shows the rqs value in the centre cell. Type "27" puts rqs into the
            // host label and shows the score as away:home. A blank home score makes the centre
            // cell INVISIBLE, which keeps its space.
            if (isPurchased || isSelf) {
                if ("29".equals(model.getPlayTypeCode())) {
                    binding.basketballOddsValue.setText(model.getRqs());
                } else if ("27".equals(model.getPlayTypeCode())) {
                    rqsStr = model.getRqs();

                    if(TextUtils.isEmpty(model.getHome_score())){
                        binding.method1Rl2.setVisibility(View.INVISIBLE);
                    }else {
                        binding.method1Rl2.setVisibility(View.VISIBLE);
                        binding.basketballOddsValue.setText(model.getAway_score()+":"+model.getHome_score());
                    }
                }
            }
            binding.basketballGuestName.setText(spanBuilder.format(
                    spanBuilder.colorText("#333333", DisplayUtil.spToPx(15), model.getAwayName())
                            + spanBuilder.colorText("#2d7dff", DisplayUtil.spToPx(12), "(客)")
            ));

            binding.basketballHostName.setText(spanBuilder.format(
                    spanBuilder.colorText("#333333", DisplayUtil.spToPx(15), model.getHomeName())
                            + spanBuilder.colorText("#ef2b2b", DisplayUtil.spToPx(12), "(主" + rqsStr + ")")
            ));

            if (isPurchased || isSelf) {
                binding.basketballRecommendResult.setVisibility(View.VISIBLE);
                String sp = "";
                // The pick is the third space-separated token of the recommendation. With fewer
                // tokens it stays "", so no cell is highlighted and a known result gets the red
                // mark.
                String[] originalPick = model.getRecommendContent().split(" ");
                if (originalPick.length > 2) {
                    sp = originalPick[2];
                }
                //赔率
                String odds_l = "", odds_r = "";
                // The first odds token goes on the left and the second on the right. With fewer
                // than two tokens, both sides show only their labels.
                String[] recommendPick = model.getOdds().split(" ");
                if (recommendPick.length > 1) {
                    odds_l = recommendPick[0];
                    odds_r = recommendPick[1];
                }
                //命中
                String matchResult = model.getMatchResult();
                // Type "27" puts 负 on the left and 胜 on the right. The highlight and the hit mark
                // use the same sides, so a 负 result marks the left cell.
                if ("27".equals(model.getPlayTypeCode())) {
                    binding.basketballOddsLeft.setText("主负 " + odds_l);
                    binding.basketballOddsRight.setText("主胜 " + odds_r);

                    if ("负".equals(sp)) {
                        binding.method1Rl1.setBackgroundColor(Color.parseColor("#ef2b2b"));
                        binding.basketballOddsLeft.setTextColor(Color.parseColor("#ffffff"));
                    } else if ("胜".equals(sp)) {
                        binding.method1Rl3.setBackgroundColor(Color.parseColor("#ef2b2b"));
                        binding.basketballOddsRight.setTextColor(Color.parseColor("#ffffff"));
                    }

                    if ("胜".equalsIgnoreCase(matchResult)) {
                        binding.method1Bid3.setImageResource(matchResult
                                .equalsIgnoreCase(sp) ? R.drawable.icon_football_recommend_sel
                                : R.drawable.icon_football_recommend_sel_red);
                    } else if ("负".equalsIgnoreCase(matchResult)) {
                        binding.method1Bid1.setImageResource(matchResult
                                .equalsIgnoreCase(sp) ? R.drawable.icon_football_recommend_sel
                                : R.drawable.icon_football_recommend_sel_red);
                    }
                } else if ("29".equals(model.getPlayTypeCode())) {
                    binding.basketballOddsLeft.setText("大分 " + odds_l);
                    binding.basketballOddsRight.setText("小分 " + odds_r);
                    if ("大".equals(sp)) {
                        binding.method1Rl1.setBackgroundColor(Color.parseColor("#ef2b2b"));
                        binding.basketballOddsLeft.setTextColor(Color.parseColor("#ffffff"));
                    } else if ("小".equals(sp)) {
                        binding.method1Rl3.setBackgroundColor(Color.parseColor("#ef2b2b"));
                        binding.basketballOddsRight.setTextColor(Color.parseColor("#ffffff"));
                    }

                    if ("大".equalsIgnoreCase(matchResult)) {
                        binding.method1Bid1.setImageResource(matchResult
                                .equalsIgnoreCase(sp) ? R.drawable.icon_football_recommend_sel
                                : R.drawable.icon_football_recommend_sel_red);
                    } else if ("小".equalsIgnoreCase(matchResult)) {
                        binding.method1Bid3.setImageResource(matchResult
                                .equalsIgnoreCase(sp) ? R.drawable.icon_football_recommend_sel
                                : R.drawable.icon_football_recommend_sel_red);
                    }
                }

            } else {
                binding.basketballRecommendResult.setVisibility(View.GONE);
            }
        }
    }

    //================================================================== 任九 ==================================================================
    private void bindNineMatches() {
        // Cleared for the same reason as the betting list: every refetch rebuilds these rows.
        binding.nineLayout.removeAllViews();
        recommendTitle = planDetail.getResult().getPlanInfo().getRecommendTitle();

        BallPlanDetailBean.ResultBean.PlanInfoBean planInfoBean = planDetail.getResult().getPlanInfo();
        binding.detailBettingView.setVisibility(View.GONE);
        binding.detailBasketballView.setVisibility(View.GONE);
        binding.detailNineView.setVisibility(View.VISIBLE);
        //截止时间
        binding.nineDeadlineTv.setText("截止日期  " + DateUtil.formatDate(planInfoBean.getCloseTime(), "MM-dd HH:mm"));
        //期号
        binding.nineIssueTv.setText(spanBuilder.format(spanBuilder.colorText("#333333", DisplayUtil.spToPx(15), "任选九  ")
                + spanBuilder.colorText("#ef2b2b", DisplayUtil.spToPx(15), planInfoBean.getErIssue() + "期")));

        // The match rows are built only for viewers who can see the content. The deadline and
        // issue stay visible to everyone.
        if (isPurchased || isSelf) {
            binding.nineTitleView.setVisibility(View.VISIBLE);
            binding.nineLayout.setVisibility(View.VISIBLE);
            binding.nineLineView.setVisibility(View.VISIBLE);

            for (BallPlanDetailBean.ResultBean.PlanInfoBean.ContentInfoBean model : planInfoBean.getContentInfo()) {
                View view = LayoutInflater.from(this).inflate(R.layout.item_ball_detail_nine, binding.nineLayout, false);
                //联赛名
                ((TextView) view.findViewById(R.id.item_nine_leagueName)).setText(model.getLeagueName());
                //日期
                ((TextView) view.findViewById(R.id.item_nine_leagueTime)).setText(DateUtil.formatDate(model.getMatchTime(), "MM-dd HH:mm"));
                //主客
                ((TextView) view.findViewById(R.id.item_nine_hostName)).setText(model.getHomeName());
                ((TextView) view.findViewById(R.id.item_nine_guestName)).setText(model.getAwayName());
                //选择
                ((TextView) view.findViewById(R.id.item_nine_recommend_result)).setText(model.getRecommendContent());

                // The row is added by hand because it was inflated without attaching. The divider
                // inflated next attaches itself, so a divider follows every row, the last one
                // included.
                binding.nineLayout.addView(view);

                LayoutInflater.from(this).inflate(R.layout.ball_detail_line_view, binding.nineLayout, true);
            }
        } else {
            binding.nineTitleView.setVisibility(View.GONE);
            binding.nineLayout.setVisibility(View.GONE);
            binding.nineLineView.setVisibility(View.GONE);
        }
    }

    //================================================================== OnClickListener ==================================================================
    @Override
    public void onClick(View view) {
        // Buying needs a signed-in user. The confirm dialog quotes the discount price, and only
        // its second button starts buyPlan.
        if (view.getId()==R.id.detail_pay_tv){
            if (!isLogin()) {
                AppUtil.goLogin(view.getContext());
            } else {
                //购买
                DialogUtil.showDialog(this,
                        "是否确认支付" + planDetail.getResult().getPlanInfo().getDiscountPrice() + "水晶\n购买此资讯", "取消", "确定", new ClickListener() {
                            @Override
                            public void onClick(int index) {
                                if (index == 1) {
                                    buyPlan();
                                }
                            }
                        });
            }
        }else if (view.getId()==R.id.detail_attention_iv){
            if (!isLogin()) {
                AppUtil.goLogin(view.getContext());
            } else {
                if (isFocused) {
                    unfollowExpert();
                } else {
                    followExpert();
                }
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data-binding layout is set as the content view, and the views fetched below by id
        // come from this same layout.
        binding = (ActivityBallPlanDetailBinding) DataBindingUtil.setContentView(this, R.layout.activity_ball_plan_detail);
        binding.expertToolbarActionbar.setNavigationIcon(R.drawable.icon_title_return);

        // Read before any request. onResume, which runs after onCreate, uses both values in the
        // first detail request.
        orderId = getIntent().getStringExtra("detail_orderId");
        lotteryClassCode = getIntent().getStringExtra("detail_lotteryClassCode");
        spanBuilder = new TextFormatter();
        binding.detailPayTv.setOnClickListener(this);
        // Renders the refuse-reason title in fake bold on its paint.
        binding.refuseReasonTitle.getPaint().setFakeBoldText(true);

        evenCountText= (TextView) findViewById(R.id.even_count_tv);
        headImage = (ImageView) findViewById(R.id.detail_head_iv);
        labelImage = (ImageView) findViewById(R.id.detail_label_iv);
        labelDesText = (TextView) findViewById(R.id.detail_label_des);
        attentionText = (TextView) findViewById(R.id.detail_attention_iv);
        nickNameText = (TextView) findViewById(R.id.detail_nickName_tv);
        fansNumText = (TextView) findViewById(R.id.detail_fansNum_tv);
        gradeText = (TextView) findViewById(R.id.detail_grade_tv);
        introduceText = (TextView) findViewById(R.id.detail_introduce_tv);
        attentionText.setOnClickListener(this);

        headImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Opens the home tab screen by class name, with the extra "skip_positioin" set to 2. If
        // the class cannot be loaded, the exception is printed and nothing happens.
        binding.backRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    startActivity(new Intent(BallPlanDetailActivity.this, Class.forName("com.sylevo.cp365.ui.activity.CrazyHomeTabActivity")).putExtra("skip_positioin", 2));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Posts a LotteryTabEvent carrying "彩票" on the default EventBus and then closes this
        // screen.
        binding.moreRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post((new LotteryTabEvent("彩票")));
                finish();
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the share menu; onOptionsItemSelected handles its share item.
        getMenuInflater().inflate(R.menu.menu_ball_share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Each subscription is disposed if it was ever started, so no late response calls into a
        // destroyed activity.
        if (null != detailDisposable) {
            detailDisposable.dispose();
        }
        if (null != buyDisposable) {
            buyDisposable.dispose();
        }
        if (null != attentionDisposable) {
            attentionDisposable.dispose();
        }

        if (null != eventDisposable) {
            eventDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread when a CloseEvent is delivered, and closes the screen unless it is
     * already finishing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseEvent closeEvent) {
        if (!isFinishing()) {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Sharing needs a signed-in user and otherwise goes through AppUtil.toLogin. It sends
        // matchTitle, redirectUrl and recommendTitle as they stand after the last bind. The bitmap
        // is decoded again from the launcher mipmap here rather than taken from logoBitmap.
        if (item.getItemId() == R.id.menu_ball_share) {
            if (isLogin()) {
                new ShareDialog(BallPlanDetailActivity.this)
                        .setContent(matchTitle)
                        .setUrl(redirectUrl)
                        .setTitle(recommendTitle)
                        .setBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_crazy_launcher))
                        .setImageUrl("http://share.example/images/ic_crazy_launcher.png")
                        .build()
                        .show(binding.expertToolbarActionbar);
            } else {
                AppUtil.toLogin(this);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail is requested on every resume, first display included. Coming back from login,
        // charging or another screen therefore reloads the purchase and follow state.
        requestPlanDetail();
    }

    /**
     * Copies the set meal fields from the plan info when one is present, then tests them. Type
     * "1", "2" or "3" with a count above zero passes. For example, type "2" with count "3" gives
     * true, while type "2" with count "0" gives false.
     */
    private boolean hasSetMeal() {
        if(planDetail!=null
                && planDetail.getResult()!=null
                && planDetail.getResult().getPlanInfo()!=null){
            setMealType=planDetail.getResult().getPlanInfo().getSetMeal_type();
            setMealNum=planDetail.getResult().getPlanInfo().getSetMeal_num();
            setMealId=planDetail.getResult().getPlanInfo().getSetMeal_id();
            setMealName=planDetail.getResult().getPlanInfo().getSetMeal_name();
        }
        // With no plan info, the test runs on the values left from an earlier call. Before any
        // call these are empty strings, and since "" matches none of the three types the test
        // returns false.
        return ("1".equals(setMealType)||"2".equals(setMealType)||"3".equals(setMealType))
                && AppUtil.toInt(setMealNum)>0;
    }
}
