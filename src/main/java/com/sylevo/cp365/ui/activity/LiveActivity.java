/*
 * Declares LiveActivity only as a holder for LiveClickHandler, a callback interface with one
 * no-argument method per clickable control. A data binding receives an implementation through its
 * handler setter. When a bound control is clicked, the binding calls the method that matches that
 * control; for example, the host rotate button calls onHostRotateClick.
 */
package com.sylevo.cp365.ui.activity;

public class LiveActivity {

    /**
     * All methods return void and take nothing, so an implementation can tell clicks apart only by
     * which method was called.
     */
    public interface LiveClickHandler {
        void onBackClick();

        void onBackLayoutClick();

        void onBeautyClick();

        void onBottomBarClick();

        void onBottomIconClick();

        void onChatClick();

        void onCloseButtonClick();

        void onCloseClick();

        void onFlashClick();

        void onFollowTextClick();

        void onGiftCountClick();

        void onHostAvatarClick();

        void onHostBeautyClick();

        void onHostCameraClick();

        void onHostFlashClick();

        void onHostGiftClick();

        void onHostMicClick();

        void onHostMuteClick();

        void onHostRotateClick();

        void onLoadingCloseClick();

        void onMaskClick();

        void onMemberGiftIconClick();

        void onMemberGiftTextClick();

        void onMemberShareClick();

        void onMicClick();

        void onSendClick();

        void onSettingsClick();

        void onShareTextClick();

        void onTitleClick();
    }
}
