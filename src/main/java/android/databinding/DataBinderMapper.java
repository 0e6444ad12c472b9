/*
 * Translates between layout identities and generated view bindings. getDataBinder takes an
 * inflated view, a binding component and a layout resource id, and returns the binding class
 * chosen by that id, or null. getLayoutId turns a tag string of the form layout/<name>_0 into the
 * matching R.layout id, or 0. convertBrIdToString turns a small int into a property name string,
 * or null. The two layout switches list the same layouts in matching order, so an id returned by
 * getLayoutId can be passed straight to getDataBinder. Nothing changes after construction, so the
 * methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.sylevo.caibo.R;
import com.sylevo.caibo.databinding.ActivityBasketBallFullTimeBinder;
import com.sylevo.caibo.databinding.ActivityBasketballSortEventBinder;
import com.sylevo.caibo.databinding.ActivityBasketballgametabBinder;
import com.sylevo.caibo.databinding.ActivityGroupInfoBinding;
import com.sylevo.caibo.databinding.ActivityGroupUserListBinding;
import com.sylevo.caibo.databinding.ActivityHistoryBinding;
import com.sylevo.caibo.databinding.ActivityIncomeBinding;
import com.sylevo.caibo.databinding.ActivityLatestNewsBinding;
import com.sylevo.caibo.databinding.ActivityLiveBinding;
import com.sylevo.caibo.databinding.ActivityLiveMyFansBinding;
import com.sylevo.caibo.databinding.ActivityLiveMyRechargeBinding;
import com.sylevo.caibo.databinding.ActivityLiveWechatOfficialBinding;
import com.sylevo.caibo.databinding.ActivityLotteryLiveBinder;
import com.sylevo.caibo.databinding.ActivityMatchAnalysisBinding;
import com.sylevo.caibo.databinding.ActivityMatchCollectVideoBinding;
import com.sylevo.caibo.databinding.ActivityMypostBinding;
import com.sylevo.caibo.databinding.ActivityMytopicBinding;
import com.sylevo.caibo.databinding.ActivityOddsDetailBinder;
import com.sylevo.caibo.databinding.ActivityPersonalHomepageBinder;
import com.sylevo.caibo.databinding.ActivityPicturelistBinder;
import com.sylevo.caibo.databinding.ActivityRewarddetailsBinder;
import com.sylevo.caibo.databinding.ActivityScorelivefootballfilterBinder;
import com.sylevo.caibo.databinding.ActivityScorelivematchdetailBinder;
import com.sylevo.caibo.databinding.ActivityShowcaseBinder;
import com.sylevo.caibo.databinding.ActivitySoccerballgametabBinder;
import com.sylevo.caibo.databinding.ActivitySockerballmatchBinder;
import com.sylevo.caibo.databinding.ActivitySortEventBinder;
import com.sylevo.caibo.databinding.ActivitySportCompetitionSchemeBinder;
import com.sylevo.caibo.databinding.ActivitySportReleaseBinder;
import com.sylevo.caibo.databinding.ActivitySportsCashBinder;
import com.sylevo.caibo.databinding.ActivitySportsCashRecordBinder;
import com.sylevo.caibo.databinding.ActivitySportsCrystalRechargeBinder;
import com.sylevo.caibo.databinding.ActivitySportsGoldBinder;
import com.sylevo.caibo.databinding.ActivitySportsWalletBinder;
import com.sylevo.caibo.databinding.ActivitySportsaboutmeBinder;
import com.sylevo.caibo.databinding.ActivitySportswinBinder;
import com.sylevo.caibo.databinding.ActivitySportswininfoBinder;
import com.sylevo.caibo.databinding.ActivitySportswinrankBinder;
import com.sylevo.caibo.databinding.ActivityTipRangeBinder;
import com.sylevo.caibo.databinding.ActivityVideoDetailsBinder;
import com.sylevo.caibo.databinding.ActivityVideochannelBinder;
import com.sylevo.caibo.databinding.ActivityVideofullBinder;
import com.sylevo.caibo.databinding.ActivityWorldcupNewsDetailsBinder;
import com.sylevo.caibo.databinding.ChannelRefreshHintBinder;
import com.sylevo.caibo.databinding.CoverItemMatchBinder;
import com.sylevo.caibo.databinding.CrazyInfoDetailsEmptyBinder;
import com.sylevo.caibo.databinding.CrazyInfoIncludeChatBinder;
import com.sylevo.caibo.databinding.CrazyItemNewsLayoutBinder;
import com.sylevo.caibo.databinding.EmojiDelLayoutBinder;
import com.sylevo.caibo.databinding.EmojiItemLayoutBinder;
import com.sylevo.caibo.databinding.ExpertItemMoreBinder;
import com.sylevo.caibo.databinding.FragmentBasketballCountBinder;
import com.sylevo.caibo.databinding.BasketballFundamentalsBinding;
import com.sylevo.caibo.databinding.FragmentBasketballLiveAllBinder;
import com.sylevo.caibo.databinding.FragmentBasketballLiveBinder;
import com.sylevo.caibo.databinding.FragmentBasketballLiveTextBinder;
import com.sylevo.caibo.databinding.FragmentChatListBinder;
import com.sylevo.caibo.databinding.FragmentCircleBinder;
import com.sylevo.caibo.databinding.FragmentCirclelistBinder;
import com.sylevo.caibo.databinding.FragmentEverydayBetallscoreBinder;
import com.sylevo.caibo.databinding.FragmentEverydayBetnextBinder;
import com.sylevo.caibo.databinding.FragmentEverydayBetresultBinder;
import com.sylevo.caibo.databinding.FragmentEverydayBetscoreBinder;
import com.sylevo.caibo.databinding.FragmentEverydayBetsingledoubleBinder;
import com.sylevo.caibo.databinding.FragmentEverydayDetailsGuessBinder;
import com.sylevo.caibo.databinding.FragmentExpertRankBinder;
import com.sylevo.caibo.databinding.FragmentExpertSquareBinder;
import com.sylevo.caibo.databinding.ExpertSquareChildBinding;
import com.sylevo.caibo.databinding.FootballGameDataBinding;
import com.sylevo.caibo.databinding.FootballGameGuessBinding;
import com.sylevo.caibo.databinding.FootballLiveAllBinding;
import com.sylevo.caibo.databinding.FootballLiveRealTimeBinding;
import com.sylevo.caibo.databinding.FundamentalsBinding;
import com.sylevo.caibo.databinding.FragmentGameLiveTextBinder;
import com.sylevo.caibo.databinding.FragmentHomeTabBinder;
import com.sylevo.caibo.databinding.FragmentHomepageStateBinder;
import com.sylevo.caibo.databinding.FragmentHometab3Binder;
import com.sylevo.caibo.databinding.FragmentLeagueBinder;
import com.sylevo.caibo.databinding.FragmentLiveBasketballAttentionBinder;
import com.sylevo.caibo.databinding.FragmentLiveBasketballMatchBinder;
import com.sylevo.caibo.databinding.FragmentLiveBasketballRealTimeBinder;
import com.sylevo.caibo.databinding.FragmentLiveBinder;
import com.sylevo.caibo.databinding.FragmentLiveFootballAttentionBinder;
import com.sylevo.caibo.databinding.FragmentLiveFootballMatchBinding;
import com.sylevo.caibo.databinding.FragmentLivegamehorseBinder;
import com.sylevo.caibo.databinding.FragmentMatchDetailsLiveCountBinder;
import com.sylevo.caibo.databinding.FragmentMatchDetailsLiveEventBinder;
import com.sylevo.caibo.databinding.FragmentMatchDetailsLiveTextBinder;
import com.sylevo.caibo.databinding.FragmentMatchdatailsBinder;
import com.sylevo.caibo.databinding.FragmentMatchdetailsinfoBinder;
import com.sylevo.caibo.databinding.FragmentMatchinfoDetailsLiveBinder;
import com.sylevo.caibo.databinding.FragmentMatchliveinfochatBinder;
import com.sylevo.caibo.databinding.FragmentNewsFlashBinder;
import com.sylevo.caibo.databinding.FragmentNewsFootballBinder;
import com.sylevo.caibo.databinding.FragmentNewsFootballListBinder;
import com.sylevo.caibo.databinding.FragmentNewsLikeBinder;
import com.sylevo.caibo.databinding.FragmentPieBinder;
import com.sylevo.caibo.databinding.FragmentRankingBinder;
import com.sylevo.caibo.databinding.FragmentScoreliveBinder;
import com.sylevo.caibo.databinding.FragmentScoreliveFootballBinder;
import com.sylevo.caibo.databinding.FragmentScoreLiveTabBinding;
import com.sylevo.caibo.databinding.FragmentScoreliveattentionBinder;
import com.sylevo.caibo.databinding.FragmentScorelivebasketballBinder;
import com.sylevo.caibo.databinding.FragmentSockerballbetallscoreBinder;
import com.sylevo.caibo.databinding.FragmentSockerballbetnextBinder;
import com.sylevo.caibo.databinding.FragmentSockerballbetresultBinder;
import com.sylevo.caibo.databinding.FragmentSockerballbetscoreBinder;
import com.sylevo.caibo.databinding.FragmentSockerballbetsingledoubleBinder;
import com.sylevo.caibo.databinding.FragmentSockerballmatchBinder;
import com.sylevo.caibo.databinding.FragmentSockerballmessageBinder;
import com.sylevo.caibo.databinding.FragmentSportExpertBinder;
import com.sylevo.caibo.databinding.FragmentSportsCircleBinder;
import com.sylevo.caibo.databinding.FragmentSportsExpertBinder;
import com.sylevo.caibo.databinding.FragmentSportsGuessingBinder;
import com.sylevo.caibo.databinding.FragmentSportsPersoncenterBinder;
import com.sylevo.caibo.databinding.FragmentSportsScheduleBinder;
import com.sylevo.caibo.databinding.FragmentSportswinrankBinder;
import com.sylevo.caibo.databinding.FragmentStatisticsLiveBinder;
import com.sylevo.caibo.databinding.FragmentStepwincurrentstepBinder;
import com.sylevo.caibo.databinding.FragmentStepwinstephistoryBinder;
import com.sylevo.caibo.databinding.FragmentTeamDetailBinder;
import com.sylevo.caibo.databinding.FragmentTextLiveBinder;
import com.sylevo.caibo.databinding.FragmentVideoChannelBinder;
import com.sylevo.caibo.databinding.FragmentWorldCup2018Binder;
import com.sylevo.caibo.databinding.FragmentWorldCupMatchBinder;
import com.sylevo.caibo.databinding.FragmentWorldCupNewsBinder;
import com.sylevo.caibo.databinding.FragmentWorldCupRankBinder;
import com.sylevo.caibo.databinding.FragmentWorldCupRankOnlyForSingleChannelDataBinder;
import com.sylevo.caibo.databinding.FragmentWorldCupRankScoreBinder;
import com.sylevo.caibo.databinding.FragmentWorldCupRankShootBinder;
import com.sylevo.caibo.databinding.FragmentWorldCupRankVsBinder;
import com.sylevo.caibo.databinding.FragmentWorldCupVideoBinder;
import com.sylevo.caibo.databinding.FragmentWorldcupMatchItemBinder;
import com.sylevo.caibo.databinding.FragmentWorldcupNewsHeaderBinder;
import com.sylevo.caibo.databinding.FragmentWorldcupNewsMatchBinder;
import com.sylevo.caibo.databinding.FragmentZhongChaoGameListBinder;
import com.sylevo.caibo.databinding.ItemBasketballEventsBinder;
import com.sylevo.caibo.databinding.ItemBasketballTextliveBinder;
import com.sylevo.caibo.databinding.ItemBasketballgameRecordBinder;
import com.sylevo.caibo.databinding.ItemCircleCommentBinder;
import com.sylevo.caibo.databinding.ItemCircleHeaderAttentionBinder;
import com.sylevo.caibo.databinding.ItemCircleOfficialLayoutBinder;
import com.sylevo.caibo.databinding.ItemCirclelistBinder;
import com.sylevo.caibo.databinding.ItemExpertLeagueBinder;
import com.sylevo.caibo.databinding.ItemExpertMatchBinder;
import com.sylevo.caibo.databinding.ItemFansBinder;
import com.sylevo.caibo.databinding.ItemFootballEventsBinder;
import com.sylevo.caibo.databinding.FootballGuessDataBinding;
import com.sylevo.caibo.databinding.GameLiveTextBinding;
import com.sylevo.caibo.databinding.GroupInfoUserBinding;
import com.sylevo.caibo.databinding.GroupListBinding;
import com.sylevo.caibo.databinding.GroupUserListBinding;
import com.sylevo.caibo.databinding.InfoTowerExpertBinding;
import com.sylevo.caibo.databinding.InfoTowerNewsBinding;
import com.sylevo.caibo.databinding.ItemInfotowerPanBinder;
import com.sylevo.caibo.databinding.ItemLeagueBinder;
import com.sylevo.caibo.databinding.ItemLiveChatBinder;
import com.sylevo.caibo.databinding.ItemMatchCollectVideoBinder;
import com.sylevo.caibo.databinding.ItemMatchGroupBinder;
import com.sylevo.caibo.databinding.ActivityCashincomeBinder;
import com.sylevo.caibo.databinding.ItemMatchGroupTeamBinder;
import com.sylevo.caibo.databinding.ItemMatchGroupTeamItemBinder;
import com.sylevo.caibo.databinding.ItemMatchLiveCountBinder;
import com.sylevo.caibo.databinding.ItemMatchLiveTextBinder;
import com.sylevo.caibo.databinding.ItemMatchOddsBinder;
import com.sylevo.caibo.databinding.ItemMypostBinder;
import com.sylevo.caibo.databinding.ItemNewsExperPlanBinder;
import com.sylevo.caibo.databinding.ItemNewsFlashImgsBinder;
import com.sylevo.caibo.databinding.ItemNewsFlashPicBinder;
import com.sylevo.caibo.databinding.ItemNewsFlashTextBinder;
import com.sylevo.caibo.databinding.ItemNewslistBinder;
import com.sylevo.caibo.databinding.ItemOddsDetailLeftBinder;
import com.sylevo.caibo.databinding.ItemOddsDetailRightBinder;
import com.sylevo.caibo.databinding.ItemRelevantLayoutBinder;
import com.sylevo.caibo.databinding.ItemScorelivefootballBinder;
import com.sylevo.caibo.databinding.ItemScorelivefootballFilterBinder;
import com.sylevo.caibo.databinding.ItemSearchhistoryBinder;
import com.sylevo.caibo.databinding.ItemSignDayBinder;
import com.sylevo.caibo.databinding.ItemSockerballlistBinder;
import com.sylevo.caibo.databinding.ItemSortLeagueChildBinder;
import com.sylevo.caibo.databinding.ItemSportswinrankBinder;
import com.sylevo.caibo.databinding.ItemSubscriptionBinder;
import com.sylevo.caibo.databinding.ItemSubscriptionNewBinder;
import com.sylevo.caibo.databinding.ItemTextLiveLayoutBinder;
import com.sylevo.caibo.databinding.LayoutItemIncomeBinder;
import com.sylevo.caibo.databinding.LiveFansItemLayoutBinder;
import com.sylevo.caibo.databinding.ActivityChargeCenterBinder;
import com.sylevo.caibo.databinding.LiveGiftItemLayoutBinder;
import com.sylevo.caibo.databinding.LiveGiftPropsItemLayoutBinder;
import com.sylevo.caibo.databinding.LiveItemBinding;
import com.sylevo.caibo.databinding.LiveMemberHeadiconLayoutBinder;
import com.sylevo.caibo.databinding.LiveRechargeItemValueBinder;
import com.sylevo.caibo.databinding.ItemLiveReportBinding;
import com.sylevo.caibo.databinding.LoginEverydayItemBinder;
import com.sylevo.caibo.databinding.LoginSignEverydayItemBinder;
import com.sylevo.caibo.databinding.ScoreliveattentionItemBinder;
import com.sylevo.caibo.databinding.ScorelivebasketballitemBinder;
import com.sylevo.caibo.databinding.SportExpertCompetitionSchemeBinder;
import com.sylevo.caibo.databinding.SportExpertItemLayoutBinder;
import com.sylevo.caibo.databinding.SportExpertItemNoticeBinder;
import com.sylevo.caibo.databinding.SportExpertItemSlideBinder;
import com.sylevo.caibo.databinding.SportExpertItemSquareBinder;
import com.sylevo.caibo.databinding.VideodetailsheaderBinder;
import com.sylevo.caibo.databinding.WorldcupDetailsItemVideoBinder;
import com.sylevo.caibo.databinding.WorldcupItemShootBinder;
import com.sylevo.caibo.databinding.WorldcupItemVideoBinder;
import com.sylevo.caibo.databinding.WorldcupNewsItemAdvertisingBinder;
import com.sylevo.caibo.databinding.WorldcupNewsItemVideoBinder;
import com.sylevo.caibo.databinding.WorldcupNewsMatchLiveingBinder;
import com.sylevo.caibo.databinding.WorldcupNewsPicOneBinder;
import com.sylevo.caibo.databinding.WorldcupNewsPicOneForFufeiBinder;
import com.sylevo.caibo.databinding.WorldcupNewsPicThreeBinder;
import com.sylevo.caibo.databinding.ActivityCircleBinder;
import com.sylevo.caibo.databinding.ActivityCircleOfficialBinder;
import com.sylevo.caibo.databinding.ActivityCircleThemeBinder;
import com.sylevo.caibo.databinding.ActivityCircleWriteCommentBinder;
import com.sylevo.caibo.databinding.ActivityCollectionsBinder;
import com.sylevo.caibo.databinding.ActivityContentEditBinder;
import com.sylevo.caibo.databinding.ActivityCrazySearchBinder;
import com.sylevo.caibo.databinding.ActivityEverydayGuessDetailBinder;
import com.sylevo.caibo.databinding.ActivityExpertRankBinder;
import com.sylevo.caibo.databinding.ActivityExpertSquareBinder;
import com.sylevo.caibo.databinding.ActivityExpertguideBinder;
import com.sylevo.caibo.databinding.ActivityFansBinder;
import com.sylevo.caibo.databinding.ActivityFootballGameDetailBinder;
import com.sylevo.caibo.databinding.ActivityFootballgametabBinder;
import com.sylevo.caibo.databinding.ActivityFullTimeBinder;
import com.sylevo.caibo.databinding.ActivityGameaboutmeBinder;
import com.sylevo.caibo.databinding.ActivityGoalSettingBinder;
import com.sylevo.caibo.databinding.ActivityGoldExchangeBinder;

/**
 * Looks up a generated binding by layout resource id. It keeps no state between calls, so one
 * instance can serve every lookup. The id alone picks the binding class, and nothing here checks
 * that the view was inflated from that layout.
 */
class DataBinderMapper {
  /**
   * A static final int with a constant initializer is copied into each class that reads it at
   * compile time. A new value reaches those classes only once they are recompiled.
   */
  static final int TARGET_MIN_SDK = 19;

  /**
   * No setup is needed: the lookups read only their arguments and the R.layout constants.
   */
  public DataBinderMapper() {}

  // Maps a layout id to its generated binding; unknown layouts give null.
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Case labels must be compile-time constants, so this switch compiles only where R.layout
    // fields are final, as in an application module. Each id may appear once, since a duplicate
    // label is a compile error. Every layout below, including those bound by classes from other
    // packages, takes its id from this one R class.
    switch(layoutId) {
      // Every case returns at once, so nothing falls through. A new case written without its
      // return would run on into the next case and hand back the wrong binding type.
      case R.layout.cover_item_match:
          // The declared result is ViewDataBinding, so each bind call here must return a subtype
          // of it. Classes ending in Binder and in Binding both qualify; the suffix carries no
          // meaning for this lookup.
          return CoverItemMatchBinder.bind(view, bindingComponent);
      // Case order has no effect on the result, because labels are distinct and each returns on a
      // match. This layout and worldcup_news_pic_one further down are separate ids with separate
      // bindings, even though one name contains the other.
      case R.layout.worldcup_news_pic_one_for_fufei:
          // bind takes the view first and the component second, the reverse of getDataBinder's own
          // parameter order. Passing bindingComponent where a View is expected does not compile,
          // so a swapped pair in a new case is caught at build time rather than binding the wrong
          // object.
          return WorldcupNewsPicOneForFufeiBinder.bind(view, bindingComponent);
      case R.layout.videodetailsheader:
          // videodetailsheader has no underscores, so its binding is VideodetailsheaderBinder with
          // a single capital letter. A search for a class spelled with separate capitalised words
          // will not find it.
          return VideodetailsheaderBinder.bind(view, bindingComponent);
      case R.layout.worldcup_news_match_liveing:
          // The layout and the class share the spelling liveing (worldcup_news_match_liveing and
          // WorldcupNewsMatchLiveingBinder), so a search must use that exact spelling to find
          // either one.
          return WorldcupNewsMatchLiveingBinder.bind(view, bindingComponent);
      case R.layout.crazy_item_news_layout:
          // The word layout at the end of crazy_item_news_layout is part of the name and stays in
          // the class as CrazyItemNewsLayoutBinder. The lookup strips nothing from names, so the
          // class name cannot be shortened without changing this case.
          return CrazyItemNewsLayoutBinder.bind(view, bindingComponent);
      case R.layout.item_circle_header_attention:
          return ItemCircleHeaderAttentionBinder.bind(view, bindingComponent);
      case R.layout.layout_item_income:
          // This layout name begins with the word layout itself. Its tag in getLayoutId is
          // layout/layout_item_income_0: the first layout/ is the folder part that every tag
          // carries, and only the text after it, up to the trailing _0, is the layout name.
          return LayoutItemIncomeBinder.bind(view, bindingComponent);
      case R.layout.fragment_sports_expert:
          // fragment_sports_expert and fragment_sport_expert further down are separate ids. Their
          // bindings, FragmentSportsExpertBinder and FragmentSportExpertBinder, differ by a single
          // letter, so an edit to one case must be checked against the right layout.
          return FragmentSportsExpertBinder.bind(view, bindingComponent);
      case R.layout.item_match_collect_video:
          return ItemMatchCollectVideoBinder.bind(view, bindingComponent);
      case R.layout.login_everyday_item:
          // login_everyday_item and login_sign_everyday_item further down are separate layouts
          // with separate bindings. Matching on the shared words would pick the wrong one, which
          // is why every case matches the full id.
          return LoginEverydayItemBinder.bind(view, bindingComponent);
      case R.layout.item_news_flash_text:
          // item_news_flash_text, item_news_flash_pic and item_news_flash_imgs sit in different
          // places in this switch. Because each label returns on an exact match, keeping related
          // layouts apart does not change which binding comes back.
          return ItemNewsFlashTextBinder.bind(view, bindingComponent);
      case R.layout.activity_apply_author:
          // Named in full instead of imported. It resolves to the same class an import would, so
          // either form can be used.
          return com.sylevo.caibo.databinding.ActivityApplyAuthorBinding.bind(view, bindingComponent);
      case R.layout.item_subscription:
          // item_subscription and item_subscription_new are two ids. A view inflated from the _new
          // layout, but looked up with this id, would be handed to ItemSubscriptionBinder, because
          // nothing here compares the view with the id.
          return ItemSubscriptionBinder.bind(view, bindingComponent);
      case R.layout.item_scorelivefootball:
          // item_scorelivefootball, item_scorelivefootball_filter and
          // activity_scorelivefootballfilter are three distinct layouts. Only the underscores and
          // the prefix tell them apart, so adding a case for a similar name needs the exact
          // R.layout field.
          return ItemScorelivefootballBinder.bind(view, bindingComponent);
      case R.layout.item_searchhistory:
          return ItemSearchhistoryBinder.bind(view, bindingComponent);
      case R.layout.item_live_chat:
          return ItemLiveChatBinder.bind(view, bindingComponent);
      case R.layout.activity_gold_exchange:
          // activity_gold_exchange and activity_sports_gold are unrelated ids that share a word.
          // Each has its own binding, ActivityGoldExchangeBinder and ActivitySportsGoldBinder.
          return ActivityGoldExchangeBinder.bind(view, bindingComponent);
      case R.layout.worldcup_item_shoot:
          return WorldcupItemShootBinder.bind(view, bindingComponent);
      case R.layout.crazy_info_details_empty:
          return CrazyInfoDetailsEmptyBinder.bind(view, bindingComponent);
      case R.layout.item_circle_official_layout:
          return ItemCircleOfficialLayoutBinder.bind(view, bindingComponent);
      case R.layout.scorelivebasketballitem:
          // scorelivebasketballitem is written as one word with item at the end, while
          // fragment_scorelivebasketball puts fragment first. They are separate ids, and
          // ScorelivebasketballitemBinder is used only for this one.
          return ScorelivebasketballitemBinder.bind(view, bindingComponent);
      case R.layout.sport_expert_competition_scheme:
          // sport_expert_competition_scheme and activity_sport_competition_scheme end the same way
          // but are different layouts. The first binding class starts with SportExpert and the
          // second with ActivitySport, following each layout's first words.
          return SportExpertCompetitionSchemeBinder.bind(view, bindingComponent);
      case R.layout.item_match_live_count:
          return ItemMatchLiveCountBinder.bind(view, bindingComponent);
      case R.layout.activity_expertguide:
          return ActivityExpertguideBinder.bind(view, bindingComponent);
      case R.layout.activity_sport_competition_scheme:
          return ActivitySportCompetitionSchemeBinder.bind(view, bindingComponent);
      case R.layout.activity_circle_write_comment:
          return ActivityCircleWriteCommentBinder.bind(view, bindingComponent);
      case R.layout.item_sockerballlist:
          // The layout name joins sockerball and list, giving three l letters in a row
          // (item_sockerballlist), and the class keeps them as ItemSockerballlistBinder. The
          // spelling sockerball is used the same way in every related layout and class in this
          // switch.
          return ItemSockerballlistBinder.bind(view, bindingComponent);
      case R.layout.activity_content_edit:
          // This class is also imported above, so the full name and the short name refer to the
          // same binding.
          return com.sylevo.caibo.databinding.ActivityContentEditBinder.bind(view, bindingComponent);
      case R.layout.worldcup_details_item_video:
          return WorldcupDetailsItemVideoBinder.bind(view, bindingComponent);
      case R.layout.fragment_worldcup_news_header:
          return FragmentWorldcupNewsHeaderBinder.bind(view, bindingComponent);
      case R.layout.activity_football_game_detail:
          // activity_football_game_detail uses an imported class, while the basketball counterpart
          // further down, activity_basketball_game_detail, is named in full. Both forms resolve to
          // a class in the same generated package.
          return ActivityFootballGameDetailBinder.bind(view, bindingComponent);
      case R.layout.item_news_flash_imgs:
          return ItemNewsFlashImgsBinder.bind(view, bindingComponent);
      case R.layout.activity_goal_setting:
          return ActivityGoalSettingBinder.bind(view, bindingComponent);
      case R.layout.fragment_everyday_betnext:
          // The everyday bet layouts (betnext, betscore, betallscore, betresult, betsingledouble)
          // have a parallel set of sockerball bet layouts with the same endings. The ten ids are
          // all distinct, so each pair needs two cases and two bindings.
          return FragmentEverydayBetnextBinder.bind(view, bindingComponent);
      case R.layout.worldcup_news_item_video:
          return WorldcupNewsItemVideoBinder.bind(view, bindingComponent);
      case R.layout.fragment_home_tab:
          // fragment_home_tab and fragment_hometab_3 are different layouts. One splits home and
          // tab and the other does not, so their classes are FragmentHomeTabBinder and
          // FragmentHometab3Binder.
          return FragmentHomeTabBinder.bind(view, bindingComponent);
      case R.layout.emoji_item_layout:
          return EmojiItemLayoutBinder.bind(view, bindingComponent);
      case R.layout.item_news_flash_pic:
          return ItemNewsFlashPicBinder.bind(view, bindingComponent);
      case R.layout.emoji_del_layout:
          // emoji_del_layout and emoji_item_layout are separate ids with separate bindings. Both
          // keep the Layout word in their class names.
          return EmojiDelLayoutBinder.bind(view, bindingComponent);
      case R.layout.live_live_item:
          // The binding name does not follow the layout name here (live_live_item gives
          // LiveItemBinding). Renaming the layout or the class means checking this case by hand,
          // since the pairing can't be derived from the file name.
          return com.sylevo.caibo.databinding.LiveItemBinding.bind(view, bindingComponent);
      case R.layout.scoreliveattention_item:
          return ScoreliveattentionItemBinder.bind(view, bindingComponent);
      // fragment_text_live, item_text_live_layout and fragment_game_live_text share words in a
      // different order. Each maps to its own binding, so the full id decides the result, never a
      // word inside it.
      case R.layout.fragment_text_live:
          return FragmentTextLiveBinder.bind(view, bindingComponent);
      case R.layout.fragment_homepage_state:
          return FragmentHomepageStateBinder.bind(view, bindingComponent);
      case R.layout.fragment_news_like:
          return FragmentNewsLikeBinder.bind(view, bindingComponent);
      // item_match_group_team_item, item_match_group_team and item_match_group are three ids, each
      // a prefix of the next. They have three bindings, and the cases for the shorter two appear
      // elsewhere in this switch.
      case R.layout.item_match_group_team_item:
          return ItemMatchGroupTeamItemBinder.bind(view, bindingComponent);
      case R.layout.recommendlist_item:
          // This binding lives in another package and is named in full. Only its layout id comes
          // from this module's R, so that id has to stay distinct from every other layout id in
          // this switch.
          return com.valrovo.expert.layoutbinding.RecommendlistItemBinder.bind(view, bindingComponent);
      case R.layout.fragment_sportswinrank:
          // fragment_sportswinrank, activity_sportswinrank and item_sportswinrank are three
          // layouts for the same words with different prefixes. Each prefix carries over to its
          // class, so the three bindings are distinct.
          return FragmentSportswinrankBinder.bind(view, bindingComponent);
      case R.layout.fragment_ranking:
          return FragmentRankingBinder.bind(view, bindingComponent);
      case R.layout.item_sort_league_child:
          return ItemSortLeagueChildBinder.bind(view, bindingComponent);
      case R.layout.activity_sports_cash:
          return ActivitySportsCashBinder.bind(view, bindingComponent);
      case R.layout.activity_basket_ball_full_time:
          // basket_ball is split in this layout name, so the class reads
          // ActivityBasketBallFullTimeBinder with two capitals. activity_full_time is a separate
          // layout with its own ActivityFullTimeBinder.
          return ActivityBasketBallFullTimeBinder.bind(view, bindingComponent);
      case R.layout.released_betting_item_layout:
          // A binding from a second outside package, also named in full. The same rule applies:
          // the layout id is drawn from this module's R.
          return com.kyle.expert.recommend.app.databinding.ReleasedBettingItemLayoutBinder.bind(view, bindingComponent);
      case R.layout.crazy_info_include_chat:
          return CrazyInfoIncludeChatBinder.bind(view, bindingComponent);
      case R.layout.fragment_match_details_live_text:
          // The three match details live layouts end in text, count and event. Each returns its
          // own binding, and all three keep the Fragment prefix.
          return FragmentMatchDetailsLiveTextBinder.bind(view, bindingComponent);
      case R.layout.item_league:
          return ItemLeagueBinder.bind(view, bindingComponent);
      case R.layout.fragment_matchliveinfochat:
          // fragment_matchliveinfochat is written as one word after the prefix, so its class is
          // FragmentMatchliveinfochatBinder with no further capitals.
          return FragmentMatchliveinfochatBinder.bind(view, bindingComponent);
      case R.layout.fragment_basketball_count:
          return FragmentBasketballCountBinder.bind(view, bindingComponent);
      case R.layout.activity_rewarddetails:
          return ActivityRewarddetailsBinder.bind(view, bindingComponent);
      case R.layout.activity_personal_homepage:
          return ActivityPersonalHomepageBinder.bind(view, bindingComponent);
      case R.layout.fragment_football_live_all:
          // The binding drops the Fragment prefix of its layout name (fragment_football_live_all
          // gives FootballLiveAllBinding). Searching by layout name will not find this class.
          return FootballLiveAllBinding.bind(view, bindingComponent);
      case R.layout.activity_video_details:
          // activity_video_details and videodetailsheader are different layouts with similar
          // words. Only this one has the Activity prefix and separate words.
          return ActivityVideoDetailsBinder.bind(view, bindingComponent);
      case R.layout.fragment_scorelive_football:
          return FragmentScoreliveFootballBinder.bind(view, bindingComponent);
      case R.layout.activity_sports_wallet:
          return ActivitySportsWalletBinder.bind(view, bindingComponent);
      case R.layout.fragment_circlelist:
          // fragment_circlelist, item_circlelist and fragment_circle are three ids. The circlelist
          // pair differ only in prefix and map to FragmentCirclelistBinder and
          // ItemCirclelistBinder.
          return FragmentCirclelistBinder.bind(view, bindingComponent);
      case R.layout.activity_worldcup_news_details:
          return ActivityWorldcupNewsDetailsBinder.bind(view, bindingComponent);
      case R.layout.activity_cashincome:
          return ActivityCashincomeBinder.bind(view, bindingComponent);
      case R.layout.fragment_basketball_live_all:
          // The basketball layout keeps the Fragment prefix in its binding
          // (FragmentBasketballLiveAllBinder), while fragment_football_live_all drops it
          // (FootballLiveAllBinding). A class name cannot be inferred from the naming of the
          // matching sport.
          return FragmentBasketballLiveAllBinder.bind(view, bindingComponent);
      case R.layout.item_scorelivefootball_filter:
          return ItemScorelivefootballFilterBinder.bind(view, bindingComponent);
      case R.layout.fragment_statistics_live:
          return FragmentStatisticsLiveBinder.bind(view, bindingComponent);
      case R.layout.fragment_league:
          return FragmentLeagueBinder.bind(view, bindingComponent);
      case R.layout.fragment_live:
          return FragmentLiveBinder.bind(view, bindingComponent);
      case R.layout.fragment_live_football_attention:
          return FragmentLiveFootballAttentionBinder.bind(view, bindingComponent);
      case R.layout.activity_group_user_list:
          // activity_group_user_list maps to ActivityGroupUserListBinding and item_group_user_list
          // maps to GroupUserListBinding. One class name is the other with a prefix added, so
          // picking a class by its ending would return the wrong binding.
          return ActivityGroupUserListBinding.bind(view, bindingComponent);
      case R.layout.item_match_group:
          return ItemMatchGroupBinder.bind(view, bindingComponent);
      case R.layout.fragment_basketball_live_text:
          return FragmentBasketballLiveTextBinder.bind(view, bindingComponent);
      case R.layout.fragment_scoreliveattention:
          return FragmentScoreliveattentionBinder.bind(view, bindingComponent);
      case R.layout.fragment_livegamehorse:
          return FragmentLivegamehorseBinder.bind(view, bindingComponent);
      case R.layout.item_text_live_layout:
          return ItemTextLiveLayoutBinder.bind(view, bindingComponent);
      case R.layout.item_circle_comment:
          return ItemCircleCommentBinder.bind(view, bindingComponent);
      case R.layout.dialog_recommend_filter:
          // The dialog layout draws its binding from the same outside package as
          // recommendlist_item and is named in full. Its id still comes from this module's R, so
          // getLayoutId resolves its tag like any other.
          return com.valrovo.expert.layoutbinding.DialogRecommendFilterBinding.bind(view, bindingComponent);
      case R.layout.live_report_item:
          // The words are reordered between layout and class (live_report_item gives
          // ItemLiveReportBinding). A rename on either side needs this case updated to match.
          return com.sylevo.caibo.databinding.ItemLiveReportBinding.bind(view, bindingComponent);
      case R.layout.item_relevant_layout:
          return ItemRelevantLayoutBinder.bind(view, bindingComponent);
      case R.layout.fragment_football_game_data:
          // This is another fragment layout whose binding omits the Fragment prefix, like the
          // football live and guess layouts further down.
          return FootballGameDataBinding.bind(view, bindingComponent);
      case R.layout.activity_picturelist:
          // activity_picturelist is one word after the prefix and maps to
          // ActivityPicturelistBinder.
          return ActivityPicturelistBinder.bind(view, bindingComponent);
      case R.layout.fragment_match_details_live_event:
          return FragmentMatchDetailsLiveEventBinder.bind(view, bindingComponent);
      case R.layout.activity_footballgametab:
          return ActivityFootballgametabBinder.bind(view, bindingComponent);
      case R.layout.item_match_odds:
          // item_match_odds, item_odds_detail_left and item_odds_detail_right are distinct ids.
          // The left and right layouts have separate bindings even though the names differ only in
          // the last word.
          return ItemMatchOddsBinder.bind(view, bindingComponent);
      case R.layout.login_sign_everyday_item:
          return LoginSignEverydayItemBinder.bind(view, bindingComponent);
      case R.layout.fragment_scorelivebasketball:
          return FragmentScorelivebasketballBinder.bind(view, bindingComponent);
      case R.layout.activity_sportsaboutme:
          // activity_sportsaboutme and activity_gameaboutme share their ending but are two ids
          // with two bindings, ActivitySportsaboutmeBinder and ActivityGameaboutmeBinder.
          return ActivitySportsaboutmeBinder.bind(view, bindingComponent);
      case R.layout.fragment_stepwincurrentstep:
          // fragment_stepwincurrentstep and fragment_stepwinstephistory are separate layouts, each
          // bound by its own class. Both are written as one word after the Fragment prefix.
          return FragmentStepwincurrentstepBinder.bind(view, bindingComponent);
      case R.layout.fragment_match_details_live_count:
          return FragmentMatchDetailsLiveCountBinder.bind(view, bindingComponent);
      case R.layout.fragment_worldcup_match_item:
          return FragmentWorldcupMatchItemBinder.bind(view, bindingComponent);
      case R.layout.fragment_recommendlist:
          // fragment_recommendlist, recommendlist_item and fragment_recommend all take their
          // bindings from the same outside package. Only the layout ids are shared with this
          // module, through R.layout.
          return com.valrovo.expert.layoutbinding.FragmentRecommendlistBinding.bind(view, bindingComponent);
      case R.layout.fragment_world_cup_rank:
          return FragmentWorldCupRankBinder.bind(view, bindingComponent);
      case R.layout.fragment_everyday_betsingledouble:
          return FragmentEverydayBetsingledoubleBinder.bind(view, bindingComponent);
      case R.layout.activity_live:
          // activity_live gives a class ending in Binding, while fragment_live gives one ending in
          // Binder. The suffix differs between the two, so it has to be checked for each layout
          // rather than guessed.
          return ActivityLiveBinding.bind(view, bindingComponent);
      case R.layout.item_home_shendan:
          // The binding for item_home_shendan comes from the outside package and is named in full.
          // The name is used exactly as it stands, both here and in the tag item_home_shendan_0.
          return com.valrovo.expert.layoutbinding.ItemHomeShendanBinding.bind(view, bindingComponent);
      case R.layout.activity_lottery_live:
          return ActivityLotteryLiveBinder.bind(view, bindingComponent);
      case R.layout.fragment_worldcup_news_match:
          return FragmentWorldcupNewsMatchBinder.bind(view, bindingComponent);
      case R.layout.fragment_sport_expert:
          return FragmentSportExpertBinder.bind(view, bindingComponent);
      case R.layout.item_odds_detail_left:
          // The left and right odds detail items are separate layouts. Swapping the two return
          // lines would bind each view with the other layout's class, and nothing here would
          // report it.
          return ItemOddsDetailLeftBinder.bind(view, bindingComponent);
      case R.layout.expert_item_more:
          return ExpertItemMoreBinder.bind(view, bindingComponent);
      case R.layout.worldcup_news_item_advertising:
          return WorldcupNewsItemAdvertisingBinder.bind(view, bindingComponent);
      case R.layout.fragment_news_football_list:
          return FragmentNewsFootballListBinder.bind(view, bindingComponent);
      case R.layout.item_fans:
          // item_fans, activity_fans and live_fans_item_layout are three layouts that share a
          // word. Each maps to its own binding.
          return ItemFansBinder.bind(view, bindingComponent);
      case R.layout.fragment_sockerballmessage:
          return FragmentSockerballmessageBinder.bind(view, bindingComponent);
      case R.layout.live_member_headicon_layout:
          // live_member_headicon_layout keeps headicon as one word, so the class is
          // LiveMemberHeadiconLayoutBinder.
          return LiveMemberHeadiconLayoutBinder.bind(view, bindingComponent);
      case R.layout.fragment_sockerballmatch:
          return FragmentSockerballmatchBinder.bind(view, bindingComponent);
      case R.layout.live_fans_item_layout:
          return LiveFansItemLayoutBinder.bind(view, bindingComponent);
      case R.layout.fragment_pie:
          return FragmentPieBinder.bind(view, bindingComponent);
      case R.layout.activity_match_analysis:
          return ActivityMatchAnalysisBinding.bind(view, bindingComponent);
      case R.layout.activity_mypost:
          return ActivityMypostBinding.bind(view, bindingComponent);
      case R.layout.fragment_sports_guessing:
          return FragmentSportsGuessingBinder.bind(view, bindingComponent);
      case R.layout.item_match_live_text:
          return ItemMatchLiveTextBinder.bind(view, bindingComponent);
      case R.layout.fragment_world_cup_rank_score:
          // The world cup rank layouts come in five forms: plain, _score, _shoot, _vs and
          // _only_for_single_channel_data. These are five ids, each with its own case in this
          // switch.
          return FragmentWorldCupRankScoreBinder.bind(view, bindingComponent);
      case R.layout.fragment_zhong_chao_game_list:
          // Each part of the name between underscores becomes one capitalised word in the class
          // (fragment_zhong_chao_game_list gives FragmentZhongChaoGameListBinder).
          return FragmentZhongChaoGameListBinder.bind(view, bindingComponent);
      case R.layout.item_basketball_textlive:
          return ItemBasketballTextliveBinder.bind(view, bindingComponent);
      case R.layout.fragment_expert_square_child:
          // fragment_expert_square_child maps to ExpertSquareChildBinding, not to a
          // Fragment-prefixed name. Renames must keep this pairing by hand.
          return ExpertSquareChildBinding.bind(view, bindingComponent);
      case R.layout.item_news_exper_plan:
          // exper is spelled as it stands in both the layout and the class
          // (ItemNewsExperPlanBinder), so searches must use that spelling.
          return ItemNewsExperPlanBinder.bind(view, bindingComponent);
      case R.layout.live_gift_item_layout:
          return LiveGiftItemLayoutBinder.bind(view, bindingComponent);
      case R.layout.fragment_hometab_3:
          // In fragment_hometab_3 the underscore before the digit is dropped in the class, giving
          // FragmentHometab3Binder. Its tag is layout/fragment_hometab_3_0, where _3 belongs to
          // the name and only the final _0 is the tag suffix.
          return FragmentHometab3Binder.bind(view, bindingComponent);
      case R.layout.fragment_scorelive_tab:
          // The binding is cased FragmentScoreLiveTab while the layout is fragment_scorelive_tab.
          // A search spelled like the layout will miss the class.
          return FragmentScoreLiveTabBinding.bind(view, bindingComponent);
      case R.layout.fragment_expert_rank:
          return FragmentExpertRankBinder.bind(view, bindingComponent);
      case R.layout.worldcup_item_video:
          return WorldcupItemVideoBinder.bind(view, bindingComponent);
      case R.layout.fragment_team_detail:
          // fragment_team_detail maps to FragmentTeamDetailBinder with the usual pattern: the
          // prefix kept and each word capitalised.
          return FragmentTeamDetailBinder.bind(view, bindingComponent);
      case R.layout.fragment_stepwinstephistory:
          return FragmentStepwinstephistoryBinder.bind(view, bindingComponent);
      case R.layout.activity_ball_plan_detail:
          // activity_ball_plan_detail is another layout whose binding lives in the outside package
          // and is named in full, while its id comes from this module's R.
          return com.valrovo.expert.layoutbinding.ActivityBallPlanDetailBinding.bind(view, bindingComponent);
      case R.layout.fragment_matchdetailsinfo:
          return FragmentMatchdetailsinfoBinder.bind(view, bindingComponent);
      case R.layout.channel_refresh_hint:
          // channel_refresh_hint has no Activity, Fragment or Item prefix, and its class starts
          // directly with Channel.
          return ChannelRefreshHintBinder.bind(view, bindingComponent);
      case R.layout.fragment_expert_square:
          return FragmentExpertSquareBinder.bind(view, bindingComponent);
      case R.layout.fragment_info:
          // fragment_info is bound by a class from the outside package, named in full, so there is
          // no import for it at the top of the file.
          return com.valrovo.expert.layoutbinding.FragmentInfoBinding.bind(view, bindingComponent);
      case R.layout.fragment_basketball_fundamentals:
          // The Fragment prefix is dropped here as well (fragment_basketball_fundamentals gives
          // BasketballFundamentalsBinding). fragment_fundamentals below pairs with
          // FundamentalsBinding in the same way.
          return BasketballFundamentalsBinding.bind(view, bindingComponent);
      case R.layout.activity_live_my_recharge:
          return ActivityLiveMyRechargeBinding.bind(view, bindingComponent);
      // item_circlelist is the item counterpart of fragment_circlelist further up. The two have
      // separate bindings despite the shared word.
      case R.layout.item_circlelist:
          return ItemCirclelistBinder.bind(view, bindingComponent);
      case R.layout.live_gift_props_item_layout:
          return LiveGiftPropsItemLayoutBinder.bind(view, bindingComponent);
      case R.layout.fragment_scorelive:
          return FragmentScoreliveBinder.bind(view, bindingComponent);
      // fragment_basketball_live, fragment_basketball_live_all and fragment_basketball_live_text
      // are three ids. The shortest name maps to FragmentBasketballLiveBinder and is not a
      // catch-all for the other two.
      case R.layout.fragment_basketball_live:
          return FragmentBasketballLiveBinder.bind(view, bindingComponent);
      case R.layout.worldcup_news_pic_one:
          return WorldcupNewsPicOneBinder.bind(view, bindingComponent);
      case R.layout.item_basketball_events:
          return ItemBasketballEventsBinder.bind(view, bindingComponent);
      // fragment_everyday_betscore and fragment_everyday_betallscore differ only by all. Each has
      // its own binding, and the sockerball versions follow the same split.
      case R.layout.fragment_everyday_betscore:
          return FragmentEverydayBetscoreBinder.bind(view, bindingComponent);
      case R.layout.fragment_sockerballbetsingledouble:
          return FragmentSockerballbetsingledoubleBinder.bind(view, bindingComponent);
      // item_sign_day and login_sign_everyday_item share the word sign but are separate layouts
      // with separate bindings.
      case R.layout.item_sign_day:
          return ItemSignDayBinder.bind(view, bindingComponent);
      case R.layout.activity_income:
          return ActivityIncomeBinding.bind(view, bindingComponent);
      case R.layout.fragment_everyday_betallscore:
          return FragmentEverydayBetallscoreBinder.bind(view, bindingComponent);
      case R.layout.fragment_sockerballbetscore:
          return FragmentSockerballbetscoreBinder.bind(view, bindingComponent);
      case R.layout.fragment_live_basketball_real_time:
          return FragmentLiveBasketballRealTimeBinder.bind(view, bindingComponent);
      // activity_sportswininfo and activity_sportswin are two ids, one name a prefix of the other.
      // ActivitySportswininfoBinder is returned only for this exact id.
      case R.layout.activity_sportswininfo:
          return ActivitySportswininfoBinder.bind(view, bindingComponent);
      case R.layout.fragment_live_basketball_match:
          return FragmentLiveBasketballMatchBinder.bind(view, bindingComponent);
      // This football fragment uses a class ending in Binding, while the basketball fragments
      // around it use classes ending in Binder. The suffix cannot be carried over from a
      // neighbouring case.
      case R.layout.fragment_live_football_match:
          return FragmentLiveFootballMatchBinding.bind(view, bindingComponent);
      case R.layout.fragment_live_basketball_attention:
          return FragmentLiveBasketballAttentionBinder.bind(view, bindingComponent);
      case R.layout.fragment_world_cup_video:
          return FragmentWorldCupVideoBinder.bind(view, bindingComponent);
      // item_match_group_team sits between item_match_group and item_match_group_team_item by
      // name. Its own case returns ItemMatchGroupTeamBinder.
      case R.layout.item_match_group_team:
          return ItemMatchGroupTeamBinder.bind(view, bindingComponent);
      case R.layout.fragment_sockerballbetresult:
          return FragmentSockerballbetresultBinder.bind(view, bindingComponent);
      case R.layout.fragment_news_flash:
          return FragmentNewsFlashBinder.bind(view, bindingComponent);
      case R.layout.fragment_everyday_details_guess:
          return FragmentEverydayDetailsGuessBinder.bind(view, bindingComponent);
      case R.layout.activity_sockerballmatch:
          return ActivitySockerballmatchBinder.bind(view, bindingComponent);
      case R.layout.item_expert_league:
          return ItemExpertLeagueBinder.bind(view, bindingComponent);
      case R.layout.activity_gameaboutme:
          return ActivityGameaboutmeBinder.bind(view, bindingComponent);
      // In fragment_world_cup2018 the digits run straight on from cup, with no underscore between
      // them, so the class is FragmentWorldCup2018Binder and the tag is
      // layout/fragment_world_cup2018_0.
      case R.layout.fragment_world_cup2018:
          return FragmentWorldCup2018Binder.bind(view, bindingComponent);
      case R.layout.item_football_events:
          return ItemFootballEventsBinder.bind(view, bindingComponent);
      // activity_history uses a Binding class, unlike many Activity layouts here that use Binder.
      case R.layout.activity_history:
          return ActivityHistoryBinding.bind(view, bindingComponent);
      case R.layout.activity_group_info:
          return ActivityGroupInfoBinding.bind(view, bindingComponent);
      case R.layout.activity_sportswinrank:
          return ActivitySportswinrankBinder.bind(view, bindingComponent);
      case R.layout.fragment_sports_schedule:
          return FragmentSportsScheduleBinder.bind(view, bindingComponent);
      case R.layout.fragment_circle:
          return FragmentCircleBinder.bind(view, bindingComponent);
      // activity_scorelivefootballfilter is one word after the prefix, while
      // item_scorelivefootball_filter splits off filter. Their classes follow those spellings.
      case R.layout.activity_scorelivefootballfilter:
          return ActivityScorelivefootballfilterBinder.bind(view, bindingComponent);
      case R.layout.item_expert_match:
          return ItemExpertMatchBinder.bind(view, bindingComponent);
      case R.layout.fragment_world_cup_rank_vs:
          return FragmentWorldCupRankVsBinder.bind(view, bindingComponent);
      // activity_basketball_sort_event and activity_sort_event are separate layouts. The shorter
      // name is not a general case for the longer one.
      case R.layout.activity_basketball_sort_event:
          return ActivityBasketballSortEventBinder.bind(view, bindingComponent);
      case R.layout.activity_circle_official:
          return ActivityCircleOfficialBinder.bind(view, bindingComponent);
      case R.layout.activity_live_wechat_official:
          return ActivityLiveWechatOfficialBinding.bind(view, bindingComponent);
      case R.layout.activity_sort_event:
          return ActivitySortEventBinder.bind(view, bindingComponent);
      case R.layout.activity_collections:
          return ActivityCollectionsBinder.bind(view, bindingComponent);
      case R.layout.activity_fans:
          return ActivityFansBinder.bind(view, bindingComponent);
      case R.layout.fragment_world_cup_rank_shoot:
          return FragmentWorldCupRankShootBinder.bind(view, bindingComponent);
      case R.layout.worldcup_news_pic_three:
          return WorldcupNewsPicThreeBinder.bind(view, bindingComponent);
      // activity_full_time is the plain form of the basketball full time layout further up, and
      // each returns its own binding.
      case R.layout.activity_full_time:
          return ActivityFullTimeBinder.bind(view, bindingComponent);
      case R.layout.fragment_world_cup_match:
          return FragmentWorldCupMatchBinder.bind(view, bindingComponent);
      // The longest layout name in the switch keeps every word in its class,
      // FragmentWorldCupRankOnlyForSingleChannelDataBinder. The matching tag in getLayoutId is
      // that name with layout/ before it and _0 after it.
      case R.layout.fragment_world_cup_rank_only_for_single_channel_data:
          return FragmentWorldCupRankOnlyForSingleChannelDataBinder.bind(view, bindingComponent);
      case R.layout.fragment_fundamentals:
          return FundamentalsBinding.bind(view, bindingComponent);
      case R.layout.live_recharge_item_value:
          return LiveRechargeItemValueBinder.bind(view, bindingComponent);
      case R.layout.item_footballgame_guess_data:
          // item_footballgame_guess_data maps to FootballGuessDataBinding. Both the Item prefix
          // and part of the middle word are gone from the class name.
          return FootballGuessDataBinding.bind(view, bindingComponent);
      // activity_crazy_search joins the other crazy layouts by name only. Its binding is unrelated
      // to the crazy info and crazy item classes.
      case R.layout.activity_crazy_search:
          return ActivityCrazySearchBinder.bind(view, bindingComponent);
      case R.layout.fragment_matchinfo_details_live:
          return FragmentMatchinfoDetailsLiveBinder.bind(view, bindingComponent);
      case R.layout.activity_sportswin:
          return ActivitySportswinBinder.bind(view, bindingComponent);
      // activity_tip_range maps to ActivityTipRangeBinder following the usual pattern.
      case R.layout.activity_tip_range:
          return ActivityTipRangeBinder.bind(view, bindingComponent);
      // activity_basketballgametab, activity_footballgametab and activity_soccerballgametab are
      // three layouts that write gametab as one word. Each maps to its own Activity binding.
      case R.layout.activity_basketballgametab:
          return ActivityBasketballgametabBinder.bind(view, bindingComponent);
      case R.layout.fragment_sports_personcenter:
          return FragmentSportsPersoncenterBinder.bind(view, bindingComponent);
      case R.layout.fragment_video_channel:
          return FragmentVideoChannelBinder.bind(view, bindingComponent);
      case R.layout.activity_mytopic:
          return ActivityMytopicBinding.bind(view, bindingComponent);
      case R.layout.activity_showcase:
          return ActivityShowcaseBinder.bind(view, bindingComponent);
      case R.layout.item_subscription_new:
          return ItemSubscriptionNewBinder.bind(view, bindingComponent);
      case R.layout.activity_expert_rank:
          return ActivityExpertRankBinder.bind(view, bindingComponent);
      // activity_author and activity_apply_author further up are both bound by classes named in
      // full. activity_author is not a shorter form of the other and has its own class.
      case R.layout.activity_author:
          return com.sylevo.caibo.databinding.ActivityAuthorBinding.bind(view, bindingComponent);
      case R.layout.activity_basketball_game_detail:
          return com.sylevo.caibo.databinding.ActivityBasketballGameDetailBinding.bind(view, bindingComponent);
      // ActivityChargeCenterBinder is imported among the Live imports at the top. Import order has
      // no effect, and what matters is that the class is imported at all.
      case R.layout.activity_charge_center:
          return ActivityChargeCenterBinder.bind(view, bindingComponent);
      case R.layout.activity_circle:
          return ActivityCircleBinder.bind(view, bindingComponent);
      case R.layout.activity_circle_theme:
          return ActivityCircleThemeBinder.bind(view, bindingComponent);
      case R.layout.activity_everyday_guess_detail:
          return ActivityEverydayGuessDetailBinder.bind(view, bindingComponent);
      case R.layout.activity_expert_square:
          return ActivityExpertSquareBinder.bind(view, bindingComponent);
      // This binding comes from the second outside package and is named in full. Its layout id
      // still comes from this module's R, like every other case.
      case R.layout.activity_had_bought_sports:
          return com.kyle.expert.recommend.app.databinding.ActivityHadBoughtSportsBinding.bind(view, bindingComponent);
      case R.layout.activity_latestnews:
          // activity_latestnews is written as one word in the layout, but the binding splits it
          // into ActivityLatestNewsBinding.
          return ActivityLatestNewsBinding.bind(view, bindingComponent);
      case R.layout.activity_live_my_fans:
          return ActivityLiveMyFansBinding.bind(view, bindingComponent);
      case R.layout.activity_match_collect_video:
          return ActivityMatchCollectVideoBinding.bind(view, bindingComponent);
      // activity_odds_detail is the screen-level layout, while the item_odds_detail_left and
      // _right layouts earlier are bound separately.
      case R.layout.activity_odds_detail:
          return ActivityOddsDetailBinder.bind(view, bindingComponent);
      case R.layout.activity_scorelivematchdetail:
          return ActivityScorelivematchdetailBinder.bind(view, bindingComponent);
      case R.layout.activity_soccerballgametab:
          return ActivitySoccerballgametabBinder.bind(view, bindingComponent);
      case R.layout.activity_sport_release:
          return ActivitySportReleaseBinder.bind(view, bindingComponent);
      case R.layout.activity_sports_cash_record:
          return ActivitySportsCashRecordBinder.bind(view, bindingComponent);
      case R.layout.activity_sports_crystal_recharge:
          return ActivitySportsCrystalRechargeBinder.bind(view, bindingComponent);
      case R.layout.activity_sports_gold:
          return ActivitySportsGoldBinder.bind(view, bindingComponent);
      // activity_sports_had_release is another binding from the second outside package, named in
      // full.
      case R.layout.activity_sports_had_release:
          return com.kyle.expert.recommend.app.databinding.ActivitySportsHadReleaseBinding.bind(view, bindingComponent);
      case R.layout.activity_videochannel:
          return ActivityVideochannelBinder.bind(view, bindingComponent);
      case R.layout.activity_videofull:
          return ActivityVideofullBinder.bind(view, bindingComponent);
      // already_bought_betting, already_released_betting, released_betting_item_layout and
      // item_bought_betting_layout all draw their bindings from the second outside package. Each
      // is a separate id with a separate case.
      case R.layout.already_bought_betting:
          return com.kyle.expert.recommend.app.databinding.AlreadyBoughtBettingBinding.bind(view, bindingComponent);
      case R.layout.already_released_betting:
          return com.kyle.expert.recommend.app.databinding.AlreadyReleasedBettingBinding.bind(view, bindingComponent);
      case R.layout.fragment_chat_list:
          return FragmentChatListBinder.bind(view, bindingComponent);
      case R.layout.fragment_everyday_betresult:
          return FragmentEverydayBetresultBinder.bind(view, bindingComponent);
      case R.layout.fragment_football_game_guess:
          // This follows the same pattern as the other football fragment layouts:
          // fragment_football_game_guess gives FootballGameGuessBinding, with no Fragment prefix.
          return FootballGameGuessBinding.bind(view, bindingComponent);
      // The football real time fragment drops the Fragment prefix (FootballLiveRealTimeBinding),
      // while fragment_live_basketball_real_time keeps it and orders the words differently.
      case R.layout.fragment_football_live_real_time:
          return FootballLiveRealTimeBinding.bind(view, bindingComponent);
      case R.layout.fragment_game_live_text:
          return FragmentGameLiveTextBinder.bind(view, bindingComponent);
      // fragment_matchdatails is spelled datails, and the class follows it as
      // FragmentMatchdatailsBinder. fragment_matchdetailsinfo is a separate layout spelled with
      // details.
      case R.layout.fragment_matchdatails:
          return FragmentMatchdatailsBinder.bind(view, bindingComponent);
      case R.layout.fragment_news_football:
          return FragmentNewsFootballBinder.bind(view, bindingComponent);
      // fragment_recommend is a shorter name than fragment_recommendlist but a different id, and
      // its binding comes from the outside package.
      case R.layout.fragment_recommend:
          return com.valrovo.expert.layoutbinding.FragmentRecommendBinding.bind(view, bindingComponent);
      case R.layout.fragment_sockerballbetallscore:
          return FragmentSockerballbetallscoreBinder.bind(view, bindingComponent);
      case R.layout.fragment_sockerballbetnext:
          return FragmentSockerballbetnextBinder.bind(view, bindingComponent);
      case R.layout.fragment_sports_circle:
          return FragmentSportsCircleBinder.bind(view, bindingComponent);
      case R.layout.fragment_world_cup_news:
          return FragmentWorldCupNewsBinder.bind(view, bindingComponent);
      case R.layout.item_basketballgame_record:
          return ItemBasketballgameRecordBinder.bind(view, bindingComponent);
      // item_bought_betting_layout keeps Layout at the end of the class name in the second outside
      // package (ItemBoughtBettingLayoutBinding).
      case R.layout.item_bought_betting_layout:
          return com.kyle.expert.recommend.app.databinding.ItemBoughtBettingLayoutBinding.bind(view, bindingComponent);
      case R.layout.item_game_livetext:
          // From here through the group and infotower cases, the Item prefix is dropped from
          // several binding names. item_infotower_pan is the exception, keeping it as
          // ItemInfotowerPanBinder, so the class name can't be assumed from the layout name.
          return GameLiveTextBinding.bind(view, bindingComponent);
      case R.layout.item_group_info_user:
          return GroupInfoUserBinding.bind(view, bindingComponent);
      case R.layout.item_group_list:
          return GroupListBinding.bind(view, bindingComponent);
      case R.layout.item_group_user_list:
          return GroupUserListBinding.bind(view, bindingComponent);
      case R.layout.item_infotower_expert:
          // infotower in the layout becomes InfoTower with a capital T in these two classes, while
          // ItemInfotowerPanBinder keeps a lower-case t.
          return InfoTowerExpertBinding.bind(view, bindingComponent);
      case R.layout.item_infotower_news:
          return InfoTowerNewsBinding.bind(view, bindingComponent);
      case R.layout.item_infotower_pan:
          return ItemInfotowerPanBinder.bind(view, bindingComponent);
      case R.layout.item_mypost:
          return ItemMypostBinder.bind(view, bindingComponent);
      case R.layout.item_newslist:
          return ItemNewslistBinder.bind(view, bindingComponent);
      case R.layout.item_odds_detail_right:
          return ItemOddsDetailRightBinder.bind(view, bindingComponent);
      case R.layout.item_sportswinrank:
          return ItemSportswinrankBinder.bind(view, bindingComponent);
      case R.layout.sport_expert_item_layout:
          // The four sport_expert_item layouts end in layout, notice, slide and square. They all
          // map to classes starting with SportExpertItem, so only the last word tells them apart.
          return SportExpertItemLayoutBinder.bind(view, bindingComponent);
      case R.layout.sport_expert_item_notice:
          return SportExpertItemNoticeBinder.bind(view, bindingComponent);
      case R.layout.sport_expert_item_slide:
          return SportExpertItemSlideBinder.bind(view, bindingComponent);
      case R.layout.sport_expert_item_square:
          return SportExpertItemSquareBinder.bind(view, bindingComponent);
    }
    // Reached for any id without a case, including real layouts that have no generated binding.
    // Nothing is thrown here, so a missing case shows up at the caller only as a null binding.
    return null;
  }

  /**
   * Every layout id, listed above or not, gives null here. A caller asking for a binding over
   * several root views always gets null and has to handle it.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    return null;
  }

  /**
   * Package-private, so only code in this package can call it. Returns the R.layout id for a tag,
   * or 0 when the tag is null or does not match any case exactly. Resource ids on Android are
   * never 0, so the 0 result cannot be mistaken for a real layout.
   */
  int getLayoutId(String tag) {
    // A switch on a String throws NullPointerException when the value is null, so this check has
    // to come before the switch to give 0 instead.
    if (tag == null) {
      return 0;
    }
    // String cases match by equals, so the comparison is exact and case-sensitive.
    // Layout/item_fans_0, layout/item_fans and layout/item_fans_1 all miss every case and fall
    // through to return 0.
    switch (tag) {
      // Every tag is the folder name layout, a slash, the layout name, then _0. For example,
      // layout/cover_item_match_0 gives R.layout.cover_item_match, which getDataBinder then maps
      // to CoverItemMatchBinder.
      case "layout/cover_item_match_0":
          return R.layout.cover_item_match;
      case "layout/worldcup_news_pic_one_for_fufei_0":
          return R.layout.worldcup_news_pic_one_for_fufei;
      case "layout/videodetailsheader_0":
          return R.layout.videodetailsheader;
      case "layout/worldcup_news_match_liveing_0":
          return R.layout.worldcup_news_match_liveing;
      case "layout/crazy_item_news_layout_0":
          return R.layout.crazy_item_news_layout;
      case "layout/item_circle_header_attention_0":
          return R.layout.item_circle_header_attention;
      // Here layout appears twice. layout/layout_item_income_0 is the folder part followed by the
      // layout name layout_item_income, so dropping either occurrence would make the tag miss.
      case "layout/layout_item_income_0":
          return R.layout.layout_item_income;
      case "layout/fragment_sports_expert_0":
          return R.layout.fragment_sports_expert;
      case "layout/item_match_collect_video_0":
          return R.layout.item_match_collect_video;
      case "layout/login_everyday_item_0":
          return R.layout.login_everyday_item;
      case "layout/item_news_flash_text_0":
          return R.layout.item_news_flash_text;
      // Layouts whose bindings are named in full in getDataBinder still need a tag case here, so
      // the id can be found from the tag like any other.
      case "layout/activity_apply_author_0":
          return R.layout.activity_apply_author;
      case "layout/item_subscription_0":
          return R.layout.item_subscription;
      case "layout/item_scorelivefootball_0":
          return R.layout.item_scorelivefootball;
      case "layout/item_searchhistory_0":
          return R.layout.item_searchhistory;
      case "layout/item_live_chat_0":
          return R.layout.item_live_chat;
      case "layout/activity_gold_exchange_0":
          return R.layout.activity_gold_exchange;
      case "layout/worldcup_item_shoot_0":
          return R.layout.worldcup_item_shoot;
      case "layout/crazy_info_details_empty_0":
          return R.layout.crazy_info_details_empty;
      case "layout/item_circle_official_layout_0":
          return R.layout.item_circle_official_layout;
      case "layout/scorelivebasketballitem_0":
          return R.layout.scorelivebasketballitem;
      case "layout/sport_expert_competition_scheme_0":
          return R.layout.sport_expert_competition_scheme;
      case "layout/item_match_live_count_0":
          return R.layout.item_match_live_count;
      case "layout/activity_expertguide_0":
          return R.layout.activity_expertguide;
      case "layout/activity_sport_competition_scheme_0":
          return R.layout.activity_sport_competition_scheme;
      case "layout/activity_circle_write_comment_0":
          return R.layout.activity_circle_write_comment;
      case "layout/item_sockerballlist_0":
          return R.layout.item_sockerballlist;
      case "layout/activity_content_edit_0":
          return R.layout.activity_content_edit;
      case "layout/worldcup_details_item_video_0":
          return R.layout.worldcup_details_item_video;
      case "layout/fragment_worldcup_news_header_0":
          return R.layout.fragment_worldcup_news_header;
      case "layout/activity_football_game_detail_0":
          return R.layout.activity_football_game_detail;
      case "layout/item_news_flash_imgs_0":
          return R.layout.item_news_flash_imgs;
      case "layout/activity_goal_setting_0":
          return R.layout.activity_goal_setting;
      case "layout/fragment_everyday_betnext_0":
          return R.layout.fragment_everyday_betnext;
      case "layout/worldcup_news_item_video_0":
          return R.layout.worldcup_news_item_video;
      case "layout/fragment_home_tab_0":
          return R.layout.fragment_home_tab;
      case "layout/emoji_item_layout_0":
          return R.layout.emoji_item_layout;
      case "layout/item_news_flash_pic_0":
          return R.layout.item_news_flash_pic;
      case "layout/emoji_del_layout_0":
          return R.layout.emoji_del_layout;
      // The tag uses the layout name, live_live_item, and not the binding name LiveItemBinding.
      // Tags follow layout files only.
      case "layout/live_live_item_0":
          return R.layout.live_live_item;
      case "layout/scoreliveattention_item_0":
          return R.layout.scoreliveattention_item;
      case "layout/fragment_text_live_0":
          return R.layout.fragment_text_live;
      case "layout/fragment_homepage_state_0":
          return R.layout.fragment_homepage_state;
      case "layout/fragment_news_like_0":
          return R.layout.fragment_news_like;
      case "layout/item_match_group_team_item_0":
          return R.layout.item_match_group_team_item;
      // Layouts bound by classes from outside packages still resolve here to this module's
      // R.layout ids. getDataBinder then picks the outside binding by that same id.
      case "layout/recommendlist_item_0":
          return R.layout.recommendlist_item;
      case "layout/fragment_sportswinrank_0":
          return R.layout.fragment_sportswinrank;
      case "layout/fragment_ranking_0":
          return R.layout.fragment_ranking;
      case "layout/item_sort_league_child_0":
          return R.layout.item_sort_league_child;
      case "layout/activity_sports_cash_0":
          return R.layout.activity_sports_cash;
      case "layout/activity_basket_ball_full_time_0":
          return R.layout.activity_basket_ball_full_time;
      case "layout/released_betting_item_layout_0":
          return R.layout.released_betting_item_layout;
      case "layout/crazy_info_include_chat_0":
          return R.layout.crazy_info_include_chat;
      case "layout/fragment_match_details_live_text_0":
          return R.layout.fragment_match_details_live_text;
      case "layout/item_league_0":
          return R.layout.item_league;
      case "layout/fragment_matchliveinfochat_0":
          return R.layout.fragment_matchliveinfochat;
      case "layout/fragment_basketball_count_0":
          return R.layout.fragment_basketball_count;
      case "layout/activity_rewarddetails_0":
          return R.layout.activity_rewarddetails;
      case "layout/activity_personal_homepage_0":
          return R.layout.activity_personal_homepage;
      case "layout/fragment_football_live_all_0":
          return R.layout.fragment_football_live_all;
      case "layout/activity_video_details_0":
          return R.layout.activity_video_details;
      case "layout/fragment_scorelive_football_0":
          return R.layout.fragment_scorelive_football;
      case "layout/activity_sports_wallet_0":
          return R.layout.activity_sports_wallet;
      case "layout/fragment_circlelist_0":
          return R.layout.fragment_circlelist;
      case "layout/activity_worldcup_news_details_0":
          return R.layout.activity_worldcup_news_details;
      case "layout/activity_cashincome_0":
          return R.layout.activity_cashincome;
      case "layout/fragment_basketball_live_all_0":
          return R.layout.fragment_basketball_live_all;
      case "layout/item_scorelivefootball_filter_0":
          return R.layout.item_scorelivefootball_filter;
      case "layout/fragment_statistics_live_0":
          return R.layout.fragment_statistics_live;
      case "layout/fragment_league_0":
          return R.layout.fragment_league;
      case "layout/fragment_live_0":
          return R.layout.fragment_live;
      case "layout/fragment_live_football_attention_0":
          return R.layout.fragment_live_football_attention;
      case "layout/activity_group_user_list_0":
          return R.layout.activity_group_user_list;
      case "layout/item_match_group_0":
          return R.layout.item_match_group;
      case "layout/fragment_basketball_live_text_0":
          return R.layout.fragment_basketball_live_text;
      case "layout/fragment_scoreliveattention_0":
          return R.layout.fragment_scoreliveattention;
      case "layout/fragment_livegamehorse_0":
          return R.layout.fragment_livegamehorse;
      case "layout/item_text_live_layout_0":
          return R.layout.item_text_live_layout;
      case "layout/item_circle_comment_0":
          return R.layout.item_circle_comment;
      case "layout/dialog_recommend_filter_0":
          return R.layout.dialog_recommend_filter;
      case "layout/live_report_item_0":
          return R.layout.live_report_item;
      case "layout/item_relevant_layout_0":
          return R.layout.item_relevant_layout;
      case "layout/fragment_football_game_data_0":
          return R.layout.fragment_football_game_data;
      case "layout/activity_picturelist_0":
          return R.layout.activity_picturelist;
      case "layout/fragment_match_details_live_event_0":
          return R.layout.fragment_match_details_live_event;
      case "layout/activity_footballgametab_0":
          return R.layout.activity_footballgametab;
      case "layout/item_match_odds_0":
          return R.layout.item_match_odds;
      case "layout/login_sign_everyday_item_0":
          return R.layout.login_sign_everyday_item;
      case "layout/fragment_scorelivebasketball_0":
          return R.layout.fragment_scorelivebasketball;
      case "layout/activity_sportsaboutme_0":
          return R.layout.activity_sportsaboutme;
      case "layout/fragment_stepwincurrentstep_0":
          return R.layout.fragment_stepwincurrentstep;
      case "layout/fragment_match_details_live_count_0":
          return R.layout.fragment_match_details_live_count;
      case "layout/fragment_worldcup_match_item_0":
          return R.layout.fragment_worldcup_match_item;
      case "layout/fragment_recommendlist_0":
          return R.layout.fragment_recommendlist;
      case "layout/fragment_world_cup_rank_0":
          return R.layout.fragment_world_cup_rank;
      case "layout/fragment_everyday_betsingledouble_0":
          return R.layout.fragment_everyday_betsingledouble;
      case "layout/activity_live_0":
          return R.layout.activity_live;
      case "layout/item_home_shendan_0":
          return R.layout.item_home_shendan;
      case "layout/activity_lottery_live_0":
          return R.layout.activity_lottery_live;
      case "layout/fragment_worldcup_news_match_0":
          return R.layout.fragment_worldcup_news_match;
      case "layout/fragment_sport_expert_0":
          return R.layout.fragment_sport_expert;
      case "layout/item_odds_detail_left_0":
          return R.layout.item_odds_detail_left;
      case "layout/expert_item_more_0":
          return R.layout.expert_item_more;
      case "layout/worldcup_news_item_advertising_0":
          return R.layout.worldcup_news_item_advertising;
      case "layout/fragment_news_football_list_0":
          return R.layout.fragment_news_football_list;
      case "layout/item_fans_0":
          return R.layout.item_fans;
      case "layout/fragment_sockerballmessage_0":
          return R.layout.fragment_sockerballmessage;
      case "layout/live_member_headicon_layout_0":
          return R.layout.live_member_headicon_layout;
      case "layout/fragment_sockerballmatch_0":
          return R.layout.fragment_sockerballmatch;
      case "layout/live_fans_item_layout_0":
          return R.layout.live_fans_item_layout;
      case "layout/fragment_pie_0":
          return R.layout.fragment_pie;
      case "layout/activity_match_analysis_0":
          return R.layout.activity_match_analysis;
      case "layout/activity_mypost_0":
          return R.layout.activity_mypost;
      case "layout/fragment_sports_guessing_0":
          return R.layout.fragment_sports_guessing;
      case "layout/item_match_live_text_0":
          return R.layout.item_match_live_text;
      case "layout/fragment_world_cup_rank_score_0":
          return R.layout.fragment_world_cup_rank_score;
      case "layout/fragment_zhong_chao_game_list_0":
          return R.layout.fragment_zhong_chao_game_list;
      case "layout/item_basketball_textlive_0":
          return R.layout.item_basketball_textlive;
      case "layout/fragment_expert_square_child_0":
          return R.layout.fragment_expert_square_child;
      case "layout/item_news_exper_plan_0":
          return R.layout.item_news_exper_plan;
      case "layout/live_gift_item_layout_0":
          return R.layout.live_gift_item_layout;
      // fragment_hometab_3 already ends in a digit, so its tag ends in _3_0. Only the last _0 is
      // the tag suffix and the _3 belongs to the layout name.
      case "layout/fragment_hometab_3_0":
          return R.layout.fragment_hometab_3;
      case "layout/fragment_scorelive_tab_0":
          return R.layout.fragment_scorelive_tab;
      case "layout/fragment_expert_rank_0":
          return R.layout.fragment_expert_rank;
      case "layout/worldcup_item_video_0":
          return R.layout.worldcup_item_video;
      case "layout/fragment_team_detail_0":
          return R.layout.fragment_team_detail;
      case "layout/fragment_stepwinstephistory_0":
          return R.layout.fragment_stepwinstephistory;
      case "layout/activity_ball_plan_detail_0":
          return R.layout.activity_ball_plan_detail;
      case "layout/fragment_matchdetailsinfo_0":
          return R.layout.fragment_matchdetailsinfo;
      case "layout/channel_refresh_hint_0":
          return R.layout.channel_refresh_hint;
      case "layout/fragment_expert_square_0":
          return R.layout.fragment_expert_square;
      case "layout/fragment_info_0":
          return R.layout.fragment_info;
      case "layout/fragment_basketball_fundamentals_0":
          return R.layout.fragment_basketball_fundamentals;
      case "layout/activity_live_my_recharge_0":
          return R.layout.activity_live_my_recharge;
      case "layout/item_circlelist_0":
          return R.layout.item_circlelist;
      case "layout/live_gift_props_item_layout_0":
          return R.layout.live_gift_props_item_layout;
      case "layout/fragment_scorelive_0":
          return R.layout.fragment_scorelive;
      case "layout/fragment_basketball_live_0":
          return R.layout.fragment_basketball_live;
      case "layout/worldcup_news_pic_one_0":
          return R.layout.worldcup_news_pic_one;
      case "layout/item_basketball_events_0":
          return R.layout.item_basketball_events;
      case "layout/fragment_everyday_betscore_0":
          return R.layout.fragment_everyday_betscore;
      case "layout/fragment_sockerballbetsingledouble_0":
          return R.layout.fragment_sockerballbetsingledouble;
      case "layout/item_sign_day_0":
          return R.layout.item_sign_day;
      case "layout/activity_income_0":
          return R.layout.activity_income;
      case "layout/fragment_everyday_betallscore_0":
          return R.layout.fragment_everyday_betallscore;
      case "layout/fragment_sockerballbetscore_0":
          return R.layout.fragment_sockerballbetscore;
      case "layout/fragment_live_basketball_real_time_0":
          return R.layout.fragment_live_basketball_real_time;
      case "layout/activity_sportswininfo_0":
          return R.layout.activity_sportswininfo;
      case "layout/fragment_live_basketball_match_0":
          return R.layout.fragment_live_basketball_match;
      case "layout/fragment_live_football_match_0":
          return R.layout.fragment_live_football_match;
      case "layout/fragment_live_basketball_attention_0":
          return R.layout.fragment_live_basketball_attention;
      case "layout/fragment_world_cup_video_0":
          return R.layout.fragment_world_cup_video;
      case "layout/item_match_group_team_0":
          return R.layout.item_match_group_team;
      case "layout/fragment_sockerballbetresult_0":
          return R.layout.fragment_sockerballbetresult;
      case "layout/fragment_news_flash_0":
          return R.layout.fragment_news_flash;
      case "layout/fragment_everyday_details_guess_0":
          return R.layout.fragment_everyday_details_guess;
      case "layout/activity_sockerballmatch_0":
          return R.layout.activity_sockerballmatch;
      case "layout/item_expert_league_0":
          return R.layout.item_expert_league;
      case "layout/activity_gameaboutme_0":
          return R.layout.activity_gameaboutme;
      // The digits in fragment_world_cup2018 follow cup directly, so the tag is
      // layout/fragment_world_cup2018_0. Inserting an underscore before 2018 would not match.
      case "layout/fragment_world_cup2018_0":
          return R.layout.fragment_world_cup2018;
      case "layout/item_football_events_0":
          return R.layout.item_football_events;
      case "layout/activity_history_0":
          return R.layout.activity_history;
      case "layout/activity_group_info_0":
          return R.layout.activity_group_info;
      case "layout/activity_sportswinrank_0":
          return R.layout.activity_sportswinrank;
      case "layout/fragment_sports_schedule_0":
          return R.layout.fragment_sports_schedule;
      case "layout/fragment_circle_0":
          return R.layout.fragment_circle;
      case "layout/activity_scorelivefootballfilter_0":
          return R.layout.activity_scorelivefootballfilter;
      case "layout/item_expert_match_0":
          return R.layout.item_expert_match;
      case "layout/fragment_world_cup_rank_vs_0":
          return R.layout.fragment_world_cup_rank_vs;
      case "layout/activity_basketball_sort_event_0":
          return R.layout.activity_basketball_sort_event;
      case "layout/activity_circle_official_0":
          return R.layout.activity_circle_official;
      case "layout/activity_live_wechat_official_0":
          return R.layout.activity_live_wechat_official;
      case "layout/activity_sort_event_0":
          return R.layout.activity_sort_event;
      case "layout/activity_collections_0":
          return R.layout.activity_collections;
      case "layout/activity_fans_0":
          return R.layout.activity_fans;
      case "layout/fragment_world_cup_rank_shoot_0":
          return R.layout.fragment_world_cup_rank_shoot;
      case "layout/worldcup_news_pic_three_0":
          return R.layout.worldcup_news_pic_three;
      case "layout/activity_full_time_0":
          return R.layout.activity_full_time;
      case "layout/fragment_world_cup_match_0":
          return R.layout.fragment_world_cup_match;
      // Long names are matched in full like any other. A tag shortened or misspelled anywhere
      // returns 0 rather than a nearby layout.
      case "layout/fragment_world_cup_rank_only_for_single_channel_data_0":
          return R.layout.fragment_world_cup_rank_only_for_single_channel_data;
      case "layout/fragment_fundamentals_0":
          return R.layout.fragment_fundamentals;
      case "layout/live_recharge_item_value_0":
          return R.layout.live_recharge_item_value;
      case "layout/item_footballgame_guess_data_0":
          return R.layout.item_footballgame_guess_data;
      case "layout/activity_crazy_search_0":
          return R.layout.activity_crazy_search;
      case "layout/fragment_matchinfo_details_live_0":
          return R.layout.fragment_matchinfo_details_live;
      case "layout/activity_sportswin_0":
          return R.layout.activity_sportswin;
      case "layout/activity_tip_range_0":
          return R.layout.activity_tip_range;
      case "layout/activity_basketballgametab_0":
          return R.layout.activity_basketballgametab;
      case "layout/fragment_sports_personcenter_0":
          return R.layout.fragment_sports_personcenter;
      case "layout/fragment_video_channel_0":
          return R.layout.fragment_video_channel;
      case "layout/activity_mytopic_0":
          return R.layout.activity_mytopic;
      case "layout/activity_showcase_0":
          return R.layout.activity_showcase;
      case "layout/item_subscription_new_0":
          return R.layout.item_subscription_new;
      case "layout/activity_expert_rank_0":
          return R.layout.activity_expert_rank;
      case "layout/activity_author_0":
          return R.layout.activity_author;
      case "layout/activity_basketball_game_detail_0":
          return R.layout.activity_basketball_game_detail;
      case "layout/activity_charge_center_0":
          return R.layout.activity_charge_center;
      case "layout/activity_circle_0":
          return R.layout.activity_circle;
      case "layout/activity_circle_theme_0":
          return R.layout.activity_circle_theme;
      case "layout/activity_everyday_guess_detail_0":
          return R.layout.activity_everyday_guess_detail;
      case "layout/activity_expert_square_0":
          return R.layout.activity_expert_square;
      case "layout/activity_had_bought_sports_0":
          return R.layout.activity_had_bought_sports;
      case "layout/activity_latestnews_0":
          return R.layout.activity_latestnews;
      case "layout/activity_live_my_fans_0":
          return R.layout.activity_live_my_fans;
      case "layout/activity_match_collect_video_0":
          return R.layout.activity_match_collect_video;
      case "layout/activity_odds_detail_0":
          return R.layout.activity_odds_detail;
      case "layout/activity_scorelivematchdetail_0":
          return R.layout.activity_scorelivematchdetail;
      case "layout/activity_soccerballgametab_0":
          return R.layout.activity_soccerballgametab;
      case "layout/activity_sport_release_0":
          return R.layout.activity_sport_release;
      case "layout/activity_sports_cash_record_0":
          return R.layout.activity_sports_cash_record;
      case "layout/activity_sports_crystal_recharge_0":
          return R.layout.activity_sports_crystal_recharge;
      case "layout/activity_sports_gold_0":
          return R.layout.activity_sports_gold;
      case "layout/activity_sports_had_release_0":
          return R.layout.activity_sports_had_release;
      case "layout/activity_videochannel_0":
          return R.layout.activity_videochannel;
      case "layout/activity_videofull_0":
          return R.layout.activity_videofull;
      case "layout/already_bought_betting_0":
          return R.layout.already_bought_betting;
      case "layout/already_released_betting_0":
          return R.layout.already_released_betting;
      case "layout/fragment_chat_list_0":
          return R.layout.fragment_chat_list;
      case "layout/fragment_everyday_betresult_0":
          return R.layout.fragment_everyday_betresult;
      case "layout/fragment_football_game_guess_0":
          return R.layout.fragment_football_game_guess;
      case "layout/fragment_football_live_real_time_0":
          return R.layout.fragment_football_live_real_time;
      case "layout/fragment_game_live_text_0":
          return R.layout.fragment_game_live_text;
      case "layout/fragment_matchdatails_0":
          return R.layout.fragment_matchdatails;
      case "layout/fragment_news_football_0":
          return R.layout.fragment_news_football;
      case "layout/fragment_recommend_0":
          return R.layout.fragment_recommend;
      case "layout/fragment_sockerballbetallscore_0":
          return R.layout.fragment_sockerballbetallscore;
      case "layout/fragment_sockerballbetnext_0":
          return R.layout.fragment_sockerballbetnext;
      case "layout/fragment_sports_circle_0":
          return R.layout.fragment_sports_circle;
      case "layout/fragment_world_cup_news_0":
          return R.layout.fragment_world_cup_news;
      case "layout/item_basketballgame_record_0":
          return R.layout.item_basketballgame_record;
      case "layout/item_bought_betting_layout_0":
          return R.layout.item_bought_betting_layout;
      case "layout/item_game_livetext_0":
          return R.layout.item_game_livetext;
      case "layout/item_group_info_user_0":
          return R.layout.item_group_info_user;
      case "layout/item_group_list_0":
          return R.layout.item_group_list;
      case "layout/item_group_user_list_0":
          return R.layout.item_group_user_list;
      case "layout/item_infotower_expert_0":
          return R.layout.item_infotower_expert;
      case "layout/item_infotower_news_0":
          return R.layout.item_infotower_news;
      case "layout/item_infotower_pan_0":
          return R.layout.item_infotower_pan;
      case "layout/item_mypost_0":
          return R.layout.item_mypost;
      case "layout/item_newslist_0":
          return R.layout.item_newslist;
      case "layout/item_odds_detail_right_0":
          return R.layout.item_odds_detail_right;
      case "layout/item_sportswinrank_0":
          return R.layout.item_sportswinrank;
      case "layout/sport_expert_item_layout_0":
          return R.layout.sport_expert_item_layout;
      case "layout/sport_expert_item_notice_0":
          return R.layout.sport_expert_item_notice;
      case "layout/sport_expert_item_slide_0":
          return R.layout.sport_expert_item_slide;
      case "layout/sport_expert_item_square_0":
          // The last tag case matches the last case in getDataBinder. A layout added to one switch
          // but not the other would give either an id with a null binding, or a binding whose tag
          // resolves to 0.
          return R.layout.sport_expert_item_square;
    }
    // Reached for any non-null tag without a case, including well-formed tags for layouts that
    // have no binding. Callers have to treat 0 as not found.
    return 0;
  }

  /**
   * Returns the name string for a small int id, or null when the id has no case. Only 0, 5, 8, 12,
   * 13 and 22 are known, so for example 12 gives presenter and 7 gives null.
   */
  String convertBrIdToString(int id) {
    // The labels are plain int literals and not references to any constant, so nothing at compile
    // time ties them to the ids callers pass in. Negative ids and ids in the gaps between labels
    // all fall through to null.
    switch (id) {
      // Id 0 is the only one that maps to a name starting with an underscore. Every other known id
      // maps to a name starting with a lower-case letter.
      case 0:
          return "_all";
      // The ids are not consecutive (0, 5, 8, 12, 13, 22), so any id between them, such as 6 or
      // 14, returns null rather than the name of its nearest neighbour.
      case 5:
          return "campInfo";
      case 8:
          return "dataBean";
      case 12:
          return "presenter";
      case 13:
          return "infoTowerBean";
      // 22 is the highest known id, so any larger value, and any value that would overflow past
      // int range, reaches the null return below.
      case 22:
          return "handler";
    }
    // Reached for every id without a case. Nothing is thrown, so a caller must check for null
    // before using the name.
    return null;
  }
}
