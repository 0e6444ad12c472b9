/*
 * Binds the views of the live-room layout to typed fields and routes their clicks to a single
 * LiveClickHandler. The constructor pulls 109 view slots out of the inflated hierarchy with
 * mapBindings and creates 43 numbered OnClickListener callbacks, each pointing back to this
 * binding. executeBindings attaches those callbacks to views only while the full-rebind bit is
 * set, and every click returns through _internalCallbackOnClick, which picks a handler method by
 * callback number. setHandler and invalidateAll set bits in mDirtyFlags and request a rebind, and
 * executeBindings later takes and clears those bits under the same lock.
 */
package com.sylevo.caibo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ilivesdk.view.AVRootView;
import com.sylevo.caibo.R;
import com.sylevo.cp365.customview.GiftFrameLayout;
import com.sylevo.cp365.suixinbo.customviews.HeartLayout;
import com.sylevo.cp365.suixinbo.customviews.RedPacketsSurfaceVew;
import com.sylevo.cp365.suixinbo.customviews.RelativeRootView;
import com.sylevo.cp365.ui.activity.LiveActivity.LiveClickHandler;

/**
 * Implements OnClickListener.Listener so one method can serve all 43 click callbacks; the int
 * given to each listener at construction is the value that method switches on.
 */
public class ActivityLiveBinding extends ViewDataBinding
    implements OnClickListener.Listener {
    
    /**
     * No included layouts are bound, so mapBindings receives null for the include table.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the bindings array. The static block at the end of the
     * class fills it during class initialization, before any constructor can run, so mapBindings
     * can find slots 44 to 108 by id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 0: handler changed, bit 1: full rebind requested
    private long mDirtyFlags = -1;
    /**
     * Each view field is final and is assigned once in the constructor from a fixed slot of the
     * bindings array, so the slot number decides which view the field refers to.
     */
    @NonNull
    public final ImageView advanceCover;
    public final ImageView advanceCoverShadow;
    public final TextView advanceDelete;
    public final LinearLayout advanceHost;
    public final FrameLayout advanceLayout;
    public final LinearLayout advanceMember;
    public final TextView followTv;
    public final TextView advanceStart;
    public final TextView advanceStartTimeLive;
    public final TextView advanceStartliveMember;
    public final TextView shareTv;
    public final AVRootView avRootView;
    public final RedPacketsSurfaceVew redPacketsSurfaceView;
    public final View bottomLineView;
    public final LinearLayout chatLayout;
    public final RecyclerView chatRecyclerView;
    public final RelativeRootView rootContainer;
    public final ImageView giftGifIv;
    public final GiftFrameLayout giftLayout1;
    public final GiftFrameLayout giftLayout2;
    public final ImageView guideGameCloseIv;
    public final ImageView guideGameShowHost;
    public final ImageView guideGameShowMember;
    public final HeartLayout heartLayout;
    public final TextView giftCountTv;
    public final TextView hostIdTv;
    public final ImageView hostLeaveIv;
    public final LinearLayout hostnameLl;
    public final LinearLayout leagueBottomLayout;
    public final ImageView bottomIconIv;
    public final RelativeLayout leagueHostColumn;
    public final RelativeLayout leagueMemberColumn;
    public final LinearLayout leagueMoreContent;
    public final ImageView loadingCloseIv;
    public final RadioButton leagueRbMatch;
    public final RadioButton leagueRbStatistics;
    public final RadioButton leagueRbText;
    public final RadioGroup leagueRg;
    public final ViewPager leagueViewPager;
    public final ImageView closeIv;
    public final FrameLayout liveGameBottomLayout;
    public final ImageView danmuIv;
    public final ImageView sendIv;
    public final ImageView shareIv;
    public final ImageView followIv;
    public final FrameLayout liveH5gameContent;
    public final ImageView giftIv;
    public final ImageView chatIv;
    public final LinearLayout liveH5gameHostTab;
    public final RelativeLayout liveH5gameMemberTab;
    public final RelativeLayout liveH5gameMoreContent;
    public final ImageView micIv;
    public final ImageView cameraIv;
    public final ImageView beautyIv;
    public final ImageView flashIv;
    public final ImageView rotateIv;
    public final ImageView muteIv;
    public final ImageView settingIv;
    public final RelativeLayout liveH5gameTab;
    public final ImageView moreIv;
    public final FrameLayout liveH5gameView;
    public final WebView liveH5gameWebView;
    public final ImageView liveHeadIv;
    public final View maskView;
    public final ImageView backIv;
    public final LinearLayout liveHostBottomLayout;
    public final ImageView hostAvatarIv;
    public final RelativeLayout liveHostInfo;
    public final ImageView hostLikeIv;
    public final ImageView hostGiftIv;
    public final ImageView hostFollowIv;
    public final ImageView hostShareIv;
    public final TextView liveHostnameTv;
    public final ImageButton hostMicButton;
    public final ImageButton hostCameraButton;
    public final ImageButton hostBeautyButton;
    public final ImageButton hostFlashButton;
    public final ImageButton hostRotateButton;
    public final ImageButton hostMuteButton;
    public final ImageView settingsIv;
    public final LinearLayout liveMemberBottomLayout;
    public final TextView memberGiftTv;
    public final ImageView memberLikeIv;
    public final ImageView memberShareIv;
    public final RecyclerView liveMemberHeadRv;
    public final TextView liveMemberNumTv;
    public final ImageView memberGiftIv;
    public final ImageView memberFollowIv;
    public final Toolbar liveToolbar;
    public final RelativeLayout liveTopinfoLayout;
    public final WebView liveWebView;
    /**
     * Holds the splash ViewStub. The splash views exist only after the stub is inflated, and their
     * binding is reached through this proxy's getBinding.
     */
    public final ViewStubProxy splashStub;
    public final ImageView loadingIv;
    public final View makeMsgUpView;
    public final ImageView matchscoreLogoGuest;
    public final ImageView matchscoreLogoHost;
    public final TextView matchscoreTv;
    public final RelativeLayout matchtimeLayout;
    public final ImageView closeButtonIv;
    public final TextView titleTv;
    public final TextView matchtimeSpreadBefore;
    public final LinearLayout matchtimeSpreadIng;
    public final RelativeLayout backLayout;
    /**
     * Slot 0, the layout root; only the constructor uses it, to clear its binding tag.
     */
    private final FrameLayout rootLayout;
    public final RelativeLayout rlHeart;
    public final TextView packetCountdownTv;
    public final TextView packetOpenTv;
    public final LinearLayout bottomBarLayout;
    public final View popLine;
    /**
     * The click target, set through setHandler or setVariable. It may be null, and then every
     * click callback does nothing. Each callback reads this field when the click happens, so a new
     * handler takes effect on the next click even before a rebind runs.
     */
    private LiveClickHandler handler;
    /**
     * Each callback keeps only this binding and a fixed number. That number, not the field's
     * position in this list, selects the case in _internalCallbackOnClick, and executeBindings
     * decides which view receives which callback.
     */
    private final View.OnClickListener mCallback27;
    private final View.OnClickListener mCallback39;
    private final View.OnClickListener mCallback15;
    private final View.OnClickListener mCallback16;
    private final View.OnClickListener mCallback28;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback25;
    private final View.OnClickListener mCallback37;
    private final View.OnClickListener mCallback13;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback38;
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback26;
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback23;
    private final View.OnClickListener mCallback35;
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback36;
    private final View.OnClickListener mCallback12;
    private final View.OnClickListener mCallback24;
    private final View.OnClickListener mCallback21;
    private final View.OnClickListener mCallback33;
    private final View.OnClickListener mCallback20;
    private final View.OnClickListener mCallback34;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback22;
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback30;
    private final View.OnClickListener mCallback42;
    private final View.OnClickListener mCallback32;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback31;
    private final View.OnClickListener mCallback40;
    private final View.OnClickListener mCallback41;
    private final View.OnClickListener mCallback19;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback17;
    private final View.OnClickListener mCallback29;
    private final View.OnClickListener mCallback4;
    private final View.OnClickListener mCallback18;
    private final View.OnClickListener mCallback3;
    
    /**
     * Builds the binding over an already inflated root. It gathers all view slots in one pass,
     * stores them in the final fields, clears the binding tags on slots 0 to 43, wraps the splash
     * stub, creates the callbacks and ends with invalidateAll so the first executeBindings
     * attaches every listener.
     */
    public ActivityLiveBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root){
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // 109 is the size of the bindings array, one more than the highest slot used (108). Slots
        // 0 to 43 come from binding tags in the layout, and slots 44 to 108 are looked up by id
        // through sViewsWithIds.
        final Object[] bindings =
            mapBindings(bindingComponent, root, 109, sIncludes, sViewsWithIds);
        // Each cast has to agree with the view type in the layout; if a view in a slot changes
        // type in the XML, the cast for it throws ClassCastException here, at construction.
        this.advanceCover = (ImageView)bindings[57];
        this.advanceCoverShadow = (ImageView)bindings[58];
        this.advanceDelete = (TextView)bindings[61];
        this.advanceHost = (LinearLayout)bindings[56];
        this.advanceLayout = (FrameLayout)bindings[55];
        this.advanceMember = (LinearLayout)bindings[62];
        this.followTv = (TextView)bindings[2];
        // Tagged views (slots 0 to 43) have their binding tag cleared after they are read. Views
        // found by id, from slot 44 up, keep their tags.
        this.followTv.setTag(null);
        this.advanceStart = (TextView)bindings[59];
        this.advanceStartTimeLive = (TextView)bindings[60];
        this.advanceStartliveMember = (TextView)bindings[63];
        this.shareTv = (TextView)bindings[3];
        this.shareTv.setTag(null);
        this.avRootView = (AVRootView)bindings[45];
        this.redPacketsSurfaceView = (RedPacketsSurfaceVew)bindings[49];
        this.bottomLineView = (View)bindings[104];
        this.chatLayout = (LinearLayout)bindings[52];
        this.chatRecyclerView = (RecyclerView)bindings[53];
        this.rootContainer = (RelativeRootView)bindings[44];
        this.giftGifIv = (ImageView)bindings[48];
        this.giftLayout1 = (GiftFrameLayout)bindings[50];
        this.giftLayout2 = (GiftFrameLayout)bindings[51];
        this.guideGameCloseIv = (ImageView)bindings[105];
        this.guideGameShowHost = (ImageView)bindings[107];
        this.guideGameShowMember = (ImageView)bindings[106];
        this.heartLayout = (HeartLayout)bindings[101];
        this.giftCountTv = (TextView)bindings[5];
        this.giftCountTv.setTag(null);
        this.hostIdTv = (TextView)bindings[72];
        this.hostLeaveIv = (ImageView)bindings[102];
        this.hostnameLl = (LinearLayout)bindings[68];
        this.leagueBottomLayout = (LinearLayout)bindings[82];
        this.bottomIconIv = (ImageView)bindings[10];
        this.bottomIconIv.setTag(null);
        this.leagueHostColumn = (RelativeLayout)bindings[87];
        this.leagueMemberColumn = (RelativeLayout)bindings[88];
        this.leagueMoreContent = (LinearLayout)bindings[81];
        this.loadingCloseIv = (ImageView)bindings[11];
        this.loadingCloseIv.setTag(null);
        this.leagueRbMatch = (RadioButton)bindings[84];
        this.leagueRbStatistics = (RadioButton)bindings[86];
        this.leagueRbText = (RadioButton)bindings[85];
        this.leagueRg = (RadioGroup)bindings[83];
        this.leagueViewPager = (ViewPager)bindings[89];
        this.closeIv = (ImageView)bindings[4];
        this.closeIv.setTag(null);
        this.liveGameBottomLayout = (FrameLayout)bindings[90];
        this.danmuIv = (ImageView)bindings[35];
        this.danmuIv.setTag(null);
        this.sendIv = (ImageView)bindings[38];
        this.sendIv.setTag(null);
        this.shareIv = (ImageView)bindings[41];
        this.shareIv.setTag(null);
        this.followIv = (ImageView)bindings[30];
        this.followIv.setTag(null);
        this.liveH5gameContent = (FrameLayout)bindings[94];
        this.giftIv = (ImageView)bindings[33];
        this.giftIv.setTag(null);
        this.chatIv = (ImageView)bindings[39];
        this.chatIv.setTag(null);
        this.liveH5gameHostTab = (LinearLayout)bindings[98];
        this.liveH5gameMemberTab = (RelativeLayout)bindings[97];
        this.liveH5gameMoreContent = (RelativeLayout)bindings[99];
        this.micIv = (ImageView)bindings[36];
        this.micIv.setTag(null);
        this.cameraIv = (ImageView)bindings[42];
        this.cameraIv.setTag(null);
        this.beautyIv = (ImageView)bindings[40];
        this.beautyIv.setTag(null);
        this.flashIv = (ImageView)bindings[37];
        this.flashIv.setTag(null);
        this.rotateIv = (ImageView)bindings[32];
        this.rotateIv.setTag(null);
        this.muteIv = (ImageView)bindings[31];
        this.muteIv.setTag(null);
        this.settingIv = (ImageView)bindings[34];
        this.settingIv.setTag(null);
        this.liveH5gameTab = (RelativeLayout)bindings[96];
        this.moreIv = (ImageView)bindings[43];
        this.moreIv.setTag(null);
        this.liveH5gameView = (FrameLayout)bindings[93];
        this.liveH5gameWebView = (WebView)bindings[95];
        this.liveHeadIv = (ImageView)bindings[67];
        this.maskView = (View)bindings[1];
        this.maskView.setTag(null);
        this.backIv = (ImageView)bindings[22];
        this.backIv.setTag(null);
        this.liveHostBottomLayout = (LinearLayout)bindings[91];
        this.hostAvatarIv = (ImageView)bindings[19];
        this.hostAvatarIv.setTag(null);
        this.liveHostInfo = (RelativeLayout)bindings[66];
        this.hostLikeIv = (ImageView)bindings[24];
        this.hostLikeIv.setTag(null);
        this.hostGiftIv = (ImageView)bindings[20];
        this.hostGiftIv.setTag(null);
        this.hostFollowIv = (ImageView)bindings[21];
        this.hostFollowIv.setTag(null);
        this.hostShareIv = (ImageView)bindings[23];
        this.hostShareIv.setTag(null);
        this.liveHostnameTv = (TextView)bindings[69];
        this.hostMicButton = (ImageButton)bindings[15];
        this.hostMicButton.setTag(null);
        this.hostCameraButton = (ImageButton)bindings[12];
        this.hostCameraButton.setTag(null);
        this.hostBeautyButton = (ImageButton)bindings[17];
        this.hostBeautyButton.setTag(null);
        this.hostFlashButton = (ImageButton)bindings[16];
        this.hostFlashButton.setTag(null);
        this.hostRotateButton = (ImageButton)bindings[13];
        this.hostRotateButton.setTag(null);
        this.hostMuteButton = (ImageButton)bindings[18];
        this.hostMuteButton.setTag(null);
        this.settingsIv = (ImageView)bindings[14];
        this.settingsIv.setTag(null);
        this.liveMemberBottomLayout = (LinearLayout)bindings[92];
        this.memberGiftTv = (TextView)bindings[25];
        this.memberGiftTv.setTag(null);
        this.memberLikeIv = (ImageView)bindings[26];
        this.memberLikeIv.setTag(null);
        this.memberShareIv = (ImageView)bindings[29];
        this.memberShareIv.setTag(null);
        this.liveMemberHeadRv = (RecyclerView)bindings[71];
        this.liveMemberNumTv = (TextView)bindings[70];
        this.memberGiftIv = (ImageView)bindings[28];
        this.memberGiftIv.setTag(null);
        this.memberFollowIv = (ImageView)bindings[27];
        this.memberFollowIv.setTag(null);
        this.liveToolbar = (Toolbar)bindings[64];
        this.liveTopinfoLayout = (RelativeLayout)bindings[65];
        this.liveWebView = (WebView)bindings[108];
        // Wraps the raw ViewStub in slot 103. setContainingBinding links any binding that is later
        // inflated from it to this one, so executeBindings can run it.
        this.splashStub = new ViewStubProxy((ViewStub)bindings[103]);
        this.splashStub.setContainingBinding(this);
        this.loadingIv = (ImageView)bindings[47];
        this.makeMsgUpView = (View)bindings[54];
        this.matchscoreLogoGuest = (ImageView)bindings[80];
        this.matchscoreLogoHost = (ImageView)bindings[78];
        this.matchscoreTv = (TextView)bindings[79];
        this.matchtimeLayout = (RelativeLayout)bindings[75];
        this.closeButtonIv = (ImageView)bindings[7];
        this.closeButtonIv.setTag(null);
        this.titleTv = (TextView)bindings[8];
        this.titleTv.setTag(null);
        this.matchtimeSpreadBefore = (TextView)bindings[76];
        this.matchtimeSpreadIng = (LinearLayout)bindings[77];
        this.backLayout = (RelativeLayout)bindings[9];
        this.backLayout.setTag(null);
        // Slot 0 is the root of the layout and is always a tagged view, so its tag is cleared like
        // the others.
        this.rootLayout = (FrameLayout)bindings[0];
        this.rootLayout.setTag(null);
        this.packetCountdownTv = (TextView)bindings[73];
        this.packetOpenTv = (TextView)bindings[74];
        this.bottomBarLayout = (LinearLayout)bindings[6];
        this.bottomBarLayout.setTag(null);
        this.popLine = (View)bindings[46];
        this.rlHeart = (RelativeLayout)bindings[100];
        // Stores this binding as the root view's tag, so a later lookup on the same root finds
        // this binding instead of building a new one.
        setRootTag(root);
        // listeners
        mCallback27 = new OnClickListener(this, 27);
        mCallback39 = new OnClickListener(this, 39);
        mCallback15 = new OnClickListener(this, 15);
        mCallback16 = new OnClickListener(this, 16);
        mCallback28 = new OnClickListener(this, 28);
        mCallback9 = new OnClickListener(this, 9);
        mCallback25 = new OnClickListener(this, 25);
        mCallback37 = new OnClickListener(this, 37);
        mCallback13 = new OnClickListener(this, 13);
        mCallback8 = new OnClickListener(this, 8);
        mCallback38 = new OnClickListener(this, 38);
        mCallback14 = new OnClickListener(this, 14);
         mCallback26 = new OnClickListener(this, 26);
        mCallback7 = new OnClickListener(this, 7);
        mCallback23 = new OnClickListener(this, 23);
        mCallback35 = new OnClickListener(this, 35);
        mCallback11 = new OnClickListener(this, 11);
        mCallback36 = new OnClickListener(this, 36);
        mCallback12 = new OnClickListener(this, 12);
        mCallback24 = new OnClickListener(this, 24);
        mCallback21 = new OnClickListener(this, 21);
        mCallback33 = new OnClickListener(this, 33);
        mCallback20 = new OnClickListener(this, 20);
        mCallback34 = new OnClickListener(this, 34);
        mCallback10 = new OnClickListener(this, 10);
        mCallback22 = new OnClickListener(this, 22);
        mCallback43 = new OnClickListener(this, 43);
         mCallback2 = new OnClickListener(this, 2);
         mCallback30 = new OnClickListener(this, 30);
        mCallback42 = new OnClickListener(this, 42);
        mCallback32 = new OnClickListener(this, 32);
         mCallback1 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 31);
        mCallback40 = new OnClickListener(this, 40);
        mCallback41 = new OnClickListener(this, 41);
         mCallback19 = new OnClickListener(this, 19);
        mCallback6 = new OnClickListener(this, 6);
         mCallback5 = new OnClickListener(this, 5);
         mCallback17 = new OnClickListener(this, 17);
        mCallback29 = new OnClickListener(this, 29);
        mCallback4 = new OnClickListener(this, 4);
        mCallback18 = new OnClickListener(this, 18);
        mCallback3 = new OnClickListener(this, 3);
        // Runs after every view and callback field is assigned. It sets the full-rebind bit, so
        // the first executeBindings attaches all 43 listeners.
        invalidateAll();
    }
    
    /**
     * Accepts only a view whose tag equals the tag the layout root carries. Any other tag, null
     * included, makes equals return false and throws a RuntimeException whose message shows the
     * tag that was found.
     */
    @NonNull
    public static ActivityLiveBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent){
        if (!"layout/activity_live_0".equals(view.getTag()))
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new ActivityLiveBinding(bindingComponent, view);
    }
    
    /**
     * sourceId is the number a callback was built with, and callbackArg_0 is the clicked view,
     * which no case reads. Each case takes one snapshot of handler, calls a single method when it
     * is non-null and otherwise drops the click. Every number from 1 to 43 has a case, and several
     * share a method: 11, 24 and 42 all call onLoadingCloseClick, and 20, 27, 31 and 34 all call
     * onHostGiftClick. Any other number matches no case and is ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0){
        switch (sourceId) {
            // closeIv is given callback 4 in executeBindings, so a tap on it arrives here and
            // calls onCloseClick.
            case 4: {
                // The field is copied to a local first, so the method that is called is the one
                // that passed the null check, even if setHandler replaces the field from another
                // thread in between.
                final LiveClickHandler handler = this.handler;
                final boolean handlerBoolean = (handler != null) ? true : false;
                if (handlerBoolean) {
                    handler.onCloseClick();
                }
                break;
            }
            
            // Cases without braces share the scope of the whole switch block. Their locals need
            // distinct names such as handler2 and handler3, because reusing a name here would not
            // compile.
            case 9:
                final LiveClickHandler handler2 = this.handler;
                final boolean handler2Boolean = (handler2 != null) ? true : false;
                if (handler2Boolean) {
                    handler2.onBackLayoutClick();
                }
                break;
            
            case 8:
                final LiveClickHandler handler3 = this.handler;
                final boolean handler3Boolean = (handler3 != null) ? true : false;
                if (handler3Boolean) {
                    handler3.onTitleClick();
                }
                break;
            case 10: {
                final LiveClickHandler handler4 = this.handler;
                final boolean handler4Boolean = (handler4 != null) ? true : false;
                if (handler4Boolean) {
                    handler4.onBottomIconClick();
                }
                break;
            }
            case 15: {
                final LiveClickHandler handler5 = this.handler;
                final boolean handler5Boolean = (handler5 != null) ? true : false;
                if (handler5Boolean) {
                    handler5.onHostMicClick();
                }
                break;
            }
            // The braces give this case its own scope, which lets case 28 below declare a local
            // with the same name, handler6. Removing either pair of braces would cause a
            // duplicate-variable compile error.
            case 30: {
                final LiveClickHandler handler6 = this.handler;
                final boolean handler6Boolean = (handler6 != null) ? true : false;
                if (handler6Boolean) {
                    handler6.onMemberGiftTextClick();
                }
                break;
            }
            // memberGiftIv receives callback 28, so a tap on it reaches onMemberGiftIconClick, the
            // same method reached through case 32.
            case 28: {
                final LiveClickHandler handler6 = this.handler;
                final boolean handler6Boolean = (handler6 != null) ? true : false;
                if (handler6Boolean) {
                    handler6.onMemberGiftIconClick();
                }
                break;
            }
            case 26:
                final LiveClickHandler handler7 = this.handler;
                final boolean handler7Boolean = (handler7 != null) ? true : false;
                if (handler7Boolean) {
                    handler7.onHostAvatarClick();
                }
                break;
            
            case 17:
                final LiveClickHandler handler9 = this.handler;
                final boolean handler9Boolean = (handler9 != null) ? true : false;
                if (handler9Boolean) {
                    handler9.onHostBeautyClick();
                }
                break;
            case 14:
                final LiveClickHandler handler10 = this.handler;
                final boolean handler10Boolean = (handler10 != null) ? true : false;
                if (handler10Boolean) {
                    handler10.onSettingsClick();
                }
                break;
            case 29:
                final LiveClickHandler handler11 = this.handler;
                final boolean handler11Boolean = (handler11 != null) ? true : false;
                if (handler11Boolean) {
                    handler11.onMemberShareClick();
                }
                break;
            case 31:
                final LiveClickHandler handler12 = this.handler;
                final boolean handler12Boolean = (handler12 != null) ? true : false;
                if (handler12Boolean) {
                    handler12.onHostGiftClick();
                }
                break;
            case 32:
                final LiveClickHandler handler13 = this.handler;
                final boolean handler13Boolean = (handler13 != null) ? true : false;
                if (handler13Boolean) {
                    handler13.onMemberGiftIconClick();
                }
                break;
            case 36:
                final LiveClickHandler handler14 = this.handler;
                final boolean handler14Boolean = (handler14 != null) ? true : false;
                if (handler14Boolean) {
                    handler14.onMicClick();
                }
                break;
            case 27:
                final LiveClickHandler handler15 = this.handler;
                final boolean handler15Boolean = (handler15 != null) ? true : false;
                if (handler15Boolean) {
                    handler15.onHostGiftClick();
                }
                break;
            case 3:
                final LiveClickHandler handler16 = this.handler;
                final boolean handler16Boolean = (handler16 != null) ? true : false;
                if (handler16Boolean) {
                    handler16.onShareTextClick();
                }
                break;
            case 2:
                final LiveClickHandler handler17 = this.handler;
                final boolean handler17Boolean = (handler17 != null) ? true : false;
                if (handler17Boolean) {
                    handler17.onFollowTextClick();
                }
                break;
            // maskView is the only view given callback 1, so a tap on the mask arrives here.
            case 1:
                final LiveClickHandler handler18 = this.handler;
                final boolean handler18Boolean = (handler18 != null) ? true : false;
                if (handler18Boolean) {
                    handler18.onMaskClick();
                }
                break;
            case 39:
                final LiveClickHandler handler19 = this.handler;
                final boolean handler19Boolean = (handler19 != null) ? true : false;
                if (handler19Boolean) {
                    handler19.onChatClick();
                }
                break;
            case 37:
                final LiveClickHandler handler20 = this.handler;
                final boolean handler20Boolean = (handler20 != null) ? true : false;
                if (handler20Boolean) {
                    handler20.onFlashClick();
                }
                break;
            case 25:
                final LiveClickHandler handler21 = this.handler;
                final boolean handler21Boolean = (handler21 != null) ? true : false;
                if (handler21Boolean) {
                    handler21.onMemberGiftTextClick();
                }
                break;
            case 13:
                final LiveClickHandler handler22 = this.handler;
                final boolean handler22Boolean = (handler22 != null) ? true : false;
                if (handler22Boolean) {
                    handler22.onHostRotateClick();
                }
                break;
            case 38:
                final LiveClickHandler handler23 = this.handler;
                final boolean handler23Boolean = (handler23 != null) ? true : false;
                if (handler23Boolean) {
                    handler23.onSendClick();
                }
                break;
            case 24:
                final LiveClickHandler handler24 = this.handler;
                final boolean handler24Boolean = (handler24 != null) ? true : false;
                if (handler24Boolean) {
                    handler24.onLoadingCloseClick();
                }
                break;
            // loadingCloseIv receives callback 11. Trace: a tap runs OnClickListener 11, which
            // passes 11 here, and with a handler set it calls onLoadingCloseClick.
            case 11:
                final LiveClickHandler handler25 = this.handler;
                final boolean handler25Boolean = (handler25 != null) ? true : false;
                if (handler25Boolean) {
                    handler25.onLoadingCloseClick();
                }
                break;
            
            case 33:
                final LiveClickHandler handler26 = this.handler;
                final boolean handler26Boolean = (handler26 != null) ? true : false;
                if (handler26Boolean) {
                    handler26.onMemberShareClick();
                }
                break;
            case 5:
                final LiveClickHandler handler27 = this.handler;
                final boolean handler27Boolean = (handler27 != null) ? true : false;
                if (handler27Boolean) {
                    handler27.onGiftCountClick();
                }
                break;
            case 6:
                final LiveClickHandler handler28 = this.handler;
                final boolean handler28Boolean = (handler28 != null) ? true : false;
                if (handler28Boolean) {
                    handler28.onBottomBarClick();
                }
                break;
            // hostCameraButton receives callback 12, so its taps call onHostCameraClick.
            case 12:
                final LiveClickHandler handler29 = this.handler;
                final boolean handler29Boolean = (handler29 != null) ? true : false;
                if (handler29Boolean) {
                    handler29.onHostCameraClick();
                }
                break;
            
            case 34: {
                final LiveClickHandler handler30 = this.handler;
                final boolean handler30Boolean = (handler30 != null) ? true : false;
                if (handler30Boolean) {
                    handler30.onHostGiftClick();
                }
                break;
            }
            
            case 35: {
                final LiveClickHandler handler31 = this.handler;
                final boolean handler31Boolean = (handler31 != null) ? true : false;
                if (handler31Boolean) {
                    handler31.onBackClick();
                }
                break;
            }
            
            case 21: {
                final LiveClickHandler handler32 = this.handler;
                final boolean handler32Boolean = (handler32 != null) ? true : false;
                if (handler32Boolean) {
                    handler32.onSettingsClick();
                }
                break;
            }
            
            case 43: {
                final LiveClickHandler handler33 = this.handler;
                final boolean handler33Boolean = (handler33 != null) ? true : false;
                if (handler33Boolean) {
                    handler33.onSettingsClick();
                }
                break;
            }
            
            case 22: {
                final LiveClickHandler handler34 = this.handler;
                final boolean handler34Boolean = (handler34 != null) ? true : false;
                if (handler34Boolean) {
                    handler34.onBackClick();
                }
                break;
            }
            
            case 42: {
                final LiveClickHandler handler35 = this.handler;
                final boolean handler35Boolean = (handler35 != null) ? true : false;
                if (handler35Boolean) {
                    handler35.onLoadingCloseClick();
                }
                break;
            }
            
            case 40: {
                final LiveClickHandler handler36 = this.handler;
                final boolean handler36Boolean = (handler36 != null) ? true : false;
                if (handler36Boolean) {
                    handler36.onBeautyClick();
                }
                break;
            }
            
            case 41: {
                final LiveClickHandler handler37 = this.handler;
                final boolean handler37Boolean = (handler37 != null) ? true : false;
                if (handler37Boolean) {
                    handler37.onBottomIconClick();
                }
                break;
            }
            
            case 23: {
                final LiveClickHandler handler38 = this.handler;
                final boolean handler38Boolean = (handler38 != null) ? true : false;
                if (handler38Boolean) {
                    handler38.onBottomIconClick();
                }
                break;
            }
            
            case 7: {
                final LiveClickHandler handler39 = this.handler;
                final boolean handler39Boolean = (handler39 != null) ? true : false;
                if (handler39Boolean) {
                    handler39.onCloseButtonClick();
                }
                break;
            }
            
            case 19: {
                final LiveClickHandler handler40 = this.handler;
                final boolean handler40Boolean = (handler40 != null) ? true : false;
                if (handler40Boolean) {
                    handler40.onHostAvatarClick();
                }
                break;
            }
            
            case 18: {
                final LiveClickHandler handler41 = this.handler;
                final boolean handler41Boolean = (handler41 != null) ? true : false;
                if (handler41Boolean) {
                    handler41.onHostMuteClick();
                }
                break;
            }
            
            // Shares the local name handler42 with case 16 below; both are legal only because each
            // case has its own braces.
            case 20: {
                final LiveClickHandler handler42 = this.handler;
                final boolean handler42Boolean = (handler42 != null) ? true : false;
                if (handler42Boolean) {
                    handler42.onHostGiftClick();
                }
                break;
            }
            
            case 16: {
                final LiveClickHandler handler42 = this.handler;
                final boolean handler42Boolean = (handler42 != null) ? true : false;
                if (handler42Boolean) {
                    handler42.onHostFlashClick();
                }
                break;
            }
            
        }
    }
    
    /**
     * Accepts only variable id 22 and stores the value as the handler through setHandler. Any
     * other id returns false and the value is ignored. A non-null value that is not a
     * LiveClickHandler throws ClassCastException at the cast, while null passes the cast and
     * clears the handler.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable){
        boolean variableSet = true;
        if (22 == variableId) {
            setHandler((LiveClickHandler)variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
    
    /**
     * Stores the handler, sets bit 0 under the lock, raises a property change for id 22 and
     * schedules a rebind. Clicks reach the new handler because each callback reads the field when
     * it is clicked, not because listeners are attached again.
     */
    public void setHandler(@Nullable LiveClickHandler handler){
        // The field is written outside the synchronized block, so only the flag update is guarded
        // by the monitor.
        this.handler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 22 is the same id that setVariable checks.
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    
      /**
       * Takes the dirty bits and clears them in one synchronized step, so a setHandler that races
       * with this method leaves its bit for the next pass instead of losing it. Listeners are
       * attached only when bit 0x2 was set, and any inflated splash binding then runs in the same
       * pass.
       */
      @Override
      protected void executeBindings(){
          long dirtyFlags = 0;
          synchronized (this) {
              dirtyFlags = mDirtyFlags;
              mDirtyFlags = 0;
          }
          final LiveClickHandler handler = this.handler;
          // Trace: after construction the flags are 0x2, 0x2 & 0x2 is nonzero, and all 43
          // setOnClickListener calls run. After a setHandler alone they are 0x1, 0x1 & 0x2 is 0,
          // and this block is skipped.
          if ((dirtyFlags & 0x2L) != 0) {
              // Each view gets the callback whose number selects its case. For example, followTv
              // gets callback 2, so a tap calls onFollowTextClick. Changing the callback a view
              // gets here changes which handler method it reaches.
              this.followTv.setOnClickListener(mCallback2);
              this.shareTv.setOnClickListener(mCallback3);
              this.giftCountTv.setOnClickListener(mCallback5);
              this.bottomIconIv.setOnClickListener(mCallback10);
              this.loadingCloseIv.setOnClickListener(mCallback11);
              this.closeIv.setOnClickListener(mCallback4);
              this.danmuIv.setOnClickListener(mCallback35);
              this.sendIv.setOnClickListener(mCallback38);
              this.shareIv.setOnClickListener(mCallback41);
              this.followIv.setOnClickListener(mCallback30);
              this.giftIv.setOnClickListener(mCallback33);
              this.chatIv.setOnClickListener(mCallback39);
              this.micIv.setOnClickListener(mCallback36);
              this.cameraIv.setOnClickListener(mCallback42);
              this.beautyIv.setOnClickListener(mCallback40);
              this.flashIv.setOnClickListener(mCallback37);
              this.rotateIv.setOnClickListener(mCallback32);
              this.muteIv.setOnClickListener(mCallback31);
              this.settingIv.setOnClickListener(mCallback34);
              this.moreIv.setOnClickListener(mCallback43);
              // maskView gets callback 1, whose case calls onMaskClick.
              this.maskView.setOnClickListener(mCallback1);
              this.backIv.setOnClickListener(mCallback22);
              this.hostAvatarIv.setOnClickListener(mCallback19);
              this.hostLikeIv.setOnClickListener(mCallback24);
              this.hostGiftIv.setOnClickListener(mCallback20);
              this.hostFollowIv.setOnClickListener(mCallback21);
              this.hostShareIv.setOnClickListener(mCallback23);
              this.hostMicButton.setOnClickListener(mCallback15);
              this.hostCameraButton.setOnClickListener(mCallback12);
              this.hostBeautyButton.setOnClickListener(mCallback17);
              this.hostFlashButton.setOnClickListener(mCallback16);
              this.hostRotateButton.setOnClickListener(mCallback13);
              this.hostMuteButton.setOnClickListener(mCallback18);
              this.settingsIv.setOnClickListener(mCallback14);
              this.memberGiftTv.setOnClickListener(mCallback25);
              this.memberLikeIv.setOnClickListener(mCallback26);
              this.memberShareIv.setOnClickListener(mCallback29);
              this.memberGiftIv.setOnClickListener(mCallback28);
              this.memberFollowIv.setOnClickListener(mCallback27);
              this.closeButtonIv.setOnClickListener(mCallback7);
              this.titleTv.setOnClickListener(mCallback8);
              // backLayout gets callback 9, whose case calls onBackLayoutClick.
              this.backLayout.setOnClickListener(mCallback9);
              // bottomBarLayout gets callback 6, so a tap on it calls onBottomBarClick.
              this.bottomBarLayout.setOnClickListener(mCallback6);
          }
          // run pending bindings of the inflated splash layout
          if (this.splashStub.getBinding() != null) {
              // getBinding stays null until the stub is inflated, so before that nothing runs
              // here.
              executeBindingsOn(this.splashStub.getBinding());
          }
      }
    
    @Override
    public void invalidateAll(){
        synchronized (this) {
            // Overwrites the flags with 0x2 instead of OR-ing them in. Any pending 0x1 is dropped,
            // and executeBindings never tests that bit, so the next pass behaves the same either
            // way.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings through the base class rather than running it right away.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    // view ids mapped to their binding indexes
    static {
        // Every slot here has to match the cast for that slot in the constructor. For example,
        // R.id.container fills slot 44 and becomes rootContainer, and R.id.liveroom_splash_root
        // fills slot 103 and becomes the stub behind splashStub. A new slot above 108 would also
        // need a larger array size in the mapBindings call.
        sViewsWithIds.put(R.id.container, 44);
        sViewsWithIds.put(R.id.av_root_view, 45);
        sViewsWithIds.put(R.id.pop_line, 46);
        sViewsWithIds.put(R.id.loading_iv, 47);
        sViewsWithIds.put(R.id.gift_gif_iv, 48);
        // R.id.bezier_surface fills slot 49, which the constructor casts to RedPacketsSurfaceVew
        // as redPacketsSurfaceView.
        sViewsWithIds.put(R.id.bezier_surface, 49);
        sViewsWithIds.put(R.id.gift_layout1, 50);
        sViewsWithIds.put(R.id.gift_layout2, 51);
        sViewsWithIds.put(R.id.chat_layout, 52);
        sViewsWithIds.put(R.id.chat_recyclerView, 53);
        sViewsWithIds.put(R.id.make_msg_up_view, 54);
        sViewsWithIds.put(R.id.advance_layout, 55);
        sViewsWithIds.put(R.id.advance_host, 56);
        sViewsWithIds.put(R.id.advance_cover, 57);
        sViewsWithIds.put(R.id.advance_cover_shadow, 58);
        sViewsWithIds.put(R.id.advance_start, 59);
        sViewsWithIds.put(R.id.advance_start_time_live, 60);
        sViewsWithIds.put(R.id.advance_delete, 61);
        sViewsWithIds.put(R.id.advance_member, 62);
        sViewsWithIds.put(R.id.advance_startlive_member, 63);
        sViewsWithIds.put(R.id.live_toolbar, 64);
        sViewsWithIds.put(R.id.live_topinfo_layout, 65);
        sViewsWithIds.put(R.id.live_host_info, 66);
        sViewsWithIds.put(R.id.live_head_iv, 67);
        sViewsWithIds.put(R.id.hostname_ll, 68);
        sViewsWithIds.put(R.id.live_hostname_tv, 69);
        sViewsWithIds.put(R.id.live_member_num_tv, 70);
        sViewsWithIds.put(R.id.live_member_head_rv, 71);
        sViewsWithIds.put(R.id.hostIdTv, 72);
        sViewsWithIds.put(R.id.packet_countdown_tv, 73);
        sViewsWithIds.put(R.id.packet_open_tv, 74);
        sViewsWithIds.put(R.id.matchtime_layout, 75);
        sViewsWithIds.put(R.id.matchtime_spread_before, 76);
        sViewsWithIds.put(R.id.matchtime_spread_ing, 77);
        sViewsWithIds.put(R.id.matchscore_logo_host, 78);
        sViewsWithIds.put(R.id.matchscore_tv, 79);
        sViewsWithIds.put(R.id.matchscore_logo_guest, 80);
        sViewsWithIds.put(R.id.league_more_content, 81);
        sViewsWithIds.put(R.id.league_bottom_layout, 82);
        sViewsWithIds.put(R.id.league_rg, 83);
        sViewsWithIds.put(R.id.league_rb_match, 84);
        sViewsWithIds.put(R.id.league_rb_text, 85);
        sViewsWithIds.put(R.id.league_rb_statistics, 86);
        sViewsWithIds.put(R.id.league_host_column, 87);
        sViewsWithIds.put(R.id.league_member_column, 88);
        sViewsWithIds.put(R.id.league_viewPager, 89);
        sViewsWithIds.put(R.id.live_game_bottom_layout, 90);
        sViewsWithIds.put(R.id.live_host_bottom_layout, 91);
        sViewsWithIds.put(R.id.live_member_bottom_layout, 92);
        sViewsWithIds.put(R.id.live_h5game_view, 93);
        sViewsWithIds.put(R.id.live_h5game_content, 94);
        sViewsWithIds.put(R.id.live_h5game_webView, 95);
        sViewsWithIds.put(R.id.live_h5game_tab, 96);
        sViewsWithIds.put(R.id.live_h5game_member_tab, 97);
        sViewsWithIds.put(R.id.live_h5game_host_tab, 98);
        sViewsWithIds.put(R.id.live_h5game_more_content, 99);
        sViewsWithIds.put(R.id.rl_heart, 100);
        sViewsWithIds.put(R.id.heart_layout, 101);
        sViewsWithIds.put(R.id.hostLeaveIv, 102);
        // This slot holds a ViewStub; the constructor wraps it in a ViewStubProxy instead of
        // keeping the stub itself.
        sViewsWithIds.put(R.id.liveroom_splash_root, 103);
        sViewsWithIds.put(R.id.bottom_line_view, 104);
        sViewsWithIds.put(R.id.guide_game_close_iv, 105);
        sViewsWithIds.put(R.id.guide_game_show_member, 106);
        sViewsWithIds.put(R.id.guide_game_show_host, 107);
        // Slot 108, the highest in use, is why mapBindings is called with an array size of 109.
        sViewsWithIds.put(R.id.live_webView, 108);
    }
    

    /**
     * The constructor registers no observable fields, so no field change is ever handled and this
     * always returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
