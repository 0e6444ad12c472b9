/*
 * Connects the personal center fragment's views to its fields and click handlers. Each id is
 * looked up in the inflated source view, and clickable views get a debouncing listener that calls
 * a method on the target. Most clickable rows go to goNext with the clicked view. cpscoreItem,
 * inviteFriend, mission, award and onViewClicked are each reached from a single row. Every lookup
 * is required, so the constructor needs the fully inflated layout. unbind later clears the
 * target's fields and removes each listener through the click target fields kept for that purpose.
 */
package com.sylevo.cp365.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylevo.caibo.R;

/**
 * T lets fragment subclasses reuse this binding. super(target, source) runs the base binding
 * before any lookup here.
 */
public class GamePersonalCenterFragment_ViewBinding<T extends GamePersonalCenterFragment> extends BaseFragment_ViewBinding<T> {
  public GamePersonalCenterFragment_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredViewAsType throws if the id is absent or the view is not a RelativeLayout. The
    // quoted text names the field in that error.
    target.cpscoreGetView = Utils.findRequiredViewAsType(source, R.id.cpscore_get_view, "field 'cpscoreGetView'", RelativeLayout.class);
    // view is reused for each clickable lookup: it is found as a plain View, cast for the field,
    // stored in a click target field and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.item_cpscore_view, "field 'cpscoreItemView' and method 'cpscoreItem'");
    target.cpscoreItemView = Utils.castView(view, R.id.item_cpscore_view, "field 'cpscoreItemView'", RelativeLayout.class);
    // Storing the view in cpscoreItemClickTarget is what lets unbind remove this listener later.
    cpscoreItemClickTarget = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick, so a
    // quick double tap does not call cpscoreItem twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cpscoreItem();
      }
    });
    // The invite friend row follows the same pattern: find the view, cast it for the field, store
    // it for unbind and call inviteFriend on click.
    view = Utils.findRequiredView(source, R.id.item_invite_friend_view, "field 'inviteFriendItemView' and method 'inviteFriend'");
    target.inviteFriendItemView = Utils.castView(view, R.id.item_invite_friend_view, "field 'inviteFriendItemView'", RelativeLayout.class);
    inviteFriendClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.inviteFriend();
      }
    });
    target.mineMissionTv = Utils.findRequiredViewAsType(source, R.id.mine_mission_tv, "field 'mineMissionTv'", TextView.class);
    // changeDescTv is the clickable label that calls mission. mineMissionTv, just above, is bound
    // for display only.
    view = Utils.findRequiredView(source, R.id.change_desc_tv, "field 'changeDescTv' and method 'mission'");
    target.changeDescTv = Utils.castView(view, R.id.change_desc_tv, "field 'changeDescTv'", TextView.class);
    missionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mission();
      }
    });
    target.getAwardDescTv = Utils.findRequiredViewAsType(source, R.id.get_award_desc_tv, "field 'getAwardDescTv'", TextView.class);
    // The award row is a LinearLayout, unlike the RelativeLayout rows above, so castView checks
    // against that type and throws on a mismatch.
    view = Utils.findRequiredView(source, R.id.get_award_ll, "field 'getAwardLl' and method 'award'");
    target.getAwardLl = Utils.castView(view, R.id.get_award_ll, "field 'getAwardLl'", LinearLayout.class);
    awardClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.award();
      }
    });
    // The field cpScoreRecyclerview is bound to the id day_recyclerview; the field name and the id
    // do not match.
    target.cpScoreRecyclerview = Utils.findRequiredViewAsType(source, R.id.day_recyclerview, "field 'cpScoreRecyclerview'", RecyclerView.class);
    // From here most clickable rows share goNext. The avatar, nickname and signature all reach it,
    // each with its own view.
    view = Utils.findRequiredView(source, R.id.user_head_pic, "field 'user_head_pic' and method 'goNext'");
    target.user_head_pic = Utils.castView(view, R.id.user_head_pic, "field 'user_head_pic'", ImageView.class);
    headPicClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // goNext receives the clicked view p0, so one target method serves every row wired this
        // way and gets the view that was tapped.
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_nick_name, "field 'user_nick_name' and method 'goNext'");
    target.user_nick_name = Utils.castView(view, R.id.user_nick_name, "field 'user_nick_name'", TextView.class);
    nickNameClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'goNext'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    signClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    // tv_message_num here and message_num below are bound for display only, with no listener or
    // click target.
    target.tv_message_num = Utils.findRequiredViewAsType(source, R.id.tv_message_num, "field 'tv_message_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_ecommend, "field 'mMineRecommend' and method 'goNext'");
    // rl_mine_ecommend is cast to TextView, as are rl_mine_buy and rl_mine_gold_bean below, so the
    // layout must declare each of them as a TextView or a subclass.
    target.mMineRecommend = Utils.castView(view, R.id.rl_mine_ecommend, "field 'mMineRecommend'", TextView.class);
    recommendClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_record, "field 'mTvMineRecord' and method 'goNext'");
    target.mTvMineRecord = Utils.castView(view, R.id.tv_mine_record, "field 'mTvMineRecord'", TextView.class);
    recordClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    target.mMessageNum = Utils.findRequiredViewAsType(source, R.id.message_num, "field 'mMessageNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_group, "field 'mRlGroup' and method 'goNext'");
    target.mRlGroup = Utils.castView(view, R.id.rl_group, "field 'mRlGroup'", RelativeLayout.class);
    groupClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_buy, "field 'mRlMineBuy' and method 'goNext'");
    target.mRlMineBuy = Utils.castView(view, R.id.rl_mine_buy, "field 'mRlMineBuy'", TextView.class);
    buyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mine_gold_bean, "field 'mRlMineGoldBean' and method 'goNext'");
    target.mRlMineGoldBean = Utils.castView(view, R.id.rl_mine_gold_bean, "field 'mRlMineGoldBean'", TextView.class);
    goldBeanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    // These divider views are bound as plain View with no cast, so any view type in the layout
    // satisfies them.
    target.mLineGoldBean = Utils.findRequiredView(source, R.id.line_gold_bean, "field 'mLineGoldBean'");
    target.mGroupLine = Utils.findRequiredView(source, R.id.group_line_view, "field 'mGroupLine'");
    target.line_mine_record = Utils.findRequiredView(source, R.id.line_mine_record, "field 'line_mine_record'");
    target.line_ecomment = Utils.findRequiredView(source, R.id.line_ecomment, "field 'line_ecomment'");
    target.line_buy = Utils.findRequiredView(source, R.id.line_buy, "field 'line_buy'");
    // tvDeadLine is display-only. tvPersonal, tvIncome and tvApply, which follow, each get a field
    // and a goNext listener.
    target.tvDeadLine = Utils.findRequiredViewAsType(source, R.id.tvDeadLine, "field 'tvDeadLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvPersonal, "field 'tvPersonal' and method 'goNext'");
    target.tvPersonal = Utils.castView(view, R.id.tvPersonal, "field 'tvPersonal'", TextView.class);
    personalClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvIncome, "field 'tvIncome' and method 'goNext'");
    target.tvIncome = Utils.castView(view, R.id.tvIncome, "field 'tvIncome'", TextView.class);
    incomeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvApply, "field 'tvApply' and method 'goNext'");
    target.tvApply = Utils.castView(view, R.id.tvApply, "field 'tvApply'", TextView.class);
    applyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    // This lookup and the others up to tv_mine_sportswin_info are made only to attach a listener.
    // They assign no target field, so unbind reaches them only through their click target.
    view = Utils.findRequiredView(source, R.id.cd_message, "method 'goNext'");
    messageClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    // The description text names only the method, because there is no field for this view.
    view = Utils.findRequiredView(source, R.id.tv_person_setting, "method 'goNext'");
    personSettingClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_detail, "method 'goNext'");
    accountDetailClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_bought_news_tv, "method 'goNext'");
    boughtNewsClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    // rlSubscribe stores its listener's view in subscribeClickTarget. tvSubscribe, further down,
    // uses serviceClickTarget, so the click target names do not follow the ids one to one.
    view = Utils.findRequiredView(source, R.id.rlSubscribe, "method 'goNext'");
    subscribeClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCollection, "method 'goNext'");
    collectionClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvHistory, "method 'goNext'");
    historyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_treasure, "method 'goNext'");
    treasureClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_live_bill, "method 'goNext'");
    liveBillClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    // The two sportswin rows also go to goNext, which receives the exact view that was tapped.
    view = Utils.findRequiredView(source, R.id.tv_mine_sportswin_rank, "method 'goNext'");
    sportswinRankClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_sportswin_info, "method 'goNext'");
    sportswinInfoClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goNext(p0);
      }
    });
    // The subscribe row calls onViewClicked, which takes no view argument, unlike the goNext
    // bindings.
    view = Utils.findRequiredView(source, R.id.tvSubscribe, "field 'tvSubscribe' and method 'onViewClicked'");
    target.tvSubscribe = Utils.castView(view, R.id.tvSubscribe, "field 'tvSubscribe'", TextView.class);
    // serviceClickTarget holds the tvSubscribe view, so unbind removes that row's listener through
    // this field.
    serviceClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind, so the clears below act on the fragment
    // that was bound here.
    T target = this.target;
    super.unbind();

    // Every field the constructor assigned on the target is set back to null, so the fragment
    // keeps no reference to views from the old layout.
    target.changeDescTv = null;
    target.cpscoreGetView = null;
    target.cpscoreItemView = null;
    target.inviteFriendItemView = null;
    target.mineMissionTv = null;
    target.getAwardDescTv = null;
    target.getAwardLl = null;
    target.cpScoreRecyclerview = null;
    target.user_head_pic = null;
    target.user_nick_name = null;
    target.tv_sign = null;
    target.tv_message_num = null;
    target.mMineRecommend = null;
    target.mTvMineRecord = null;
    target.mMessageNum = null;
    target.mRlGroup = null;
    target.mRlMineBuy = null;
    target.mRlMineGoldBean = null;
    target.mLineGoldBean = null;
    target.mGroupLine = null;
    target.line_mine_record = null;
    target.line_ecomment = null;
    target.line_buy = null;
    target.tvSubscribe = null;
    target.tvDeadLine = null;
    target.tvPersonal = null;
    target.tvIncome = null;
    target.tvApply = null;

    // Each stored view has its listener removed before its reference is dropped. The calls have no
    // null checks, so they rely on the constructor having finished, which sets every click target.
    cpscoreItemClickTarget.setOnClickListener(null);
    cpscoreItemClickTarget = null;
    inviteFriendClickTarget.setOnClickListener(null);
    inviteFriendClickTarget = null;
    missionClickTarget.setOnClickListener(null);
    missionClickTarget = null;
    awardClickTarget.setOnClickListener(null);
    awardClickTarget = null;
    headPicClickTarget.setOnClickListener(null);
    headPicClickTarget = null;
    nickNameClickTarget.setOnClickListener(null);
    nickNameClickTarget = null;
    signClickTarget.setOnClickListener(null);
    signClickTarget = null;
    recommendClickTarget.setOnClickListener(null);
    recommendClickTarget = null;
    recordClickTarget.setOnClickListener(null);
    recordClickTarget = null;
    groupClickTarget.setOnClickListener(null);
    groupClickTarget = null;
    buyClickTarget.setOnClickListener(null);
    buyClickTarget = null;
    goldBeanClickTarget.setOnClickListener(null);
    goldBeanClickTarget = null;
    personalClickTarget.setOnClickListener(null);
    personalClickTarget = null;
    incomeClickTarget.setOnClickListener(null);
    incomeClickTarget = null;
    applyClickTarget.setOnClickListener(null);
    applyClickTarget = null;
    messageClickTarget.setOnClickListener(null);
    messageClickTarget = null;
    personSettingClickTarget.setOnClickListener(null);
    personSettingClickTarget = null;
    accountDetailClickTarget.setOnClickListener(null);
    accountDetailClickTarget = null;
    boughtNewsClickTarget.setOnClickListener(null);
    boughtNewsClickTarget = null;
    subscribeClickTarget.setOnClickListener(null);
    subscribeClickTarget = null;
    collectionClickTarget.setOnClickListener(null);
    collectionClickTarget = null;
    historyClickTarget.setOnClickListener(null);
    historyClickTarget = null;
    serviceClickTarget.setOnClickListener(null);
    serviceClickTarget = null;
    treasureClickTarget.setOnClickListener(null);
    treasureClickTarget = null;
    liveBillClickTarget.setOnClickListener(null);
    liveBillClickTarget = null;
    sportswinRankClickTarget.setOnClickListener(null);
    sportswinRankClickTarget = null;
    sportswinInfoClickTarget.setOnClickListener(null);
    sportswinInfoClickTarget = null;
  }

  /**
   * Each click target field holds the view a listener was attached to, so unbind can remove that
   * listener. These fields are private to the binding and never set on the fragment.
   */
  private View cpscoreItemClickTarget;

  private View inviteFriendClickTarget;

  private View missionClickTarget;

  private View awardClickTarget;

  private View headPicClickTarget;

  private View nickNameClickTarget;

  private View signClickTarget;

  private View recommendClickTarget;

  private View recordClickTarget;

  private View groupClickTarget;

  private View buyClickTarget;

  private View goldBeanClickTarget;

  private View personalClickTarget;

  private View incomeClickTarget;

  private View applyClickTarget;

  /**
   * From here on, each click target except serviceClickTarget is the binding's only reference to
   * its view, since those views get no field on the target.
   */
  private View messageClickTarget;

  private View personSettingClickTarget;

  private View accountDetailClickTarget;

  private View boughtNewsClickTarget;

  private View subscribeClickTarget;

  private View collectionClickTarget;

  private View historyClickTarget;

  /**
   * Holds the tvSubscribe view whose listener calls onViewClicked.
   */
  private View serviceClickTarget;

  private View treasureClickTarget;

  private View liveBillClickTarget;

  private View sportswinRankClickTarget;

  /**
   * A new clickable row needs its own field here, a lookup and listener in the constructor, and a
   * matching removal in unbind.
   */
  private View sportswinInfoClickTarget;
}
