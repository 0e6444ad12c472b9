/*
 * Gives older screens a shared base. setContentView(int) wraps each layout under a title bar whose
 * buttons the setters configure. onCreate and onResume both make this screen's main-thread Handler
 * the RequestService reply handler, so the screen most recently created or resumed receives
 * replies. The handler keeps parsed replies by message number and sends them to the hooks.
 * sendRequest forwards a request with the account id and the CaiboApp session id.
 */
package com.sylevo.caibo.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.base.net.BaseResponse;
import com.sylevo.caibo.R;
import com.sylevo.caibo.db.UserDataStore;
import com.sylevo.caibo.service.RequestService;
import com.windo.common.RequestBuilder;

/** The older screens' base: a title bar above the content, and the request pump's reply hooks. */
public class BaseActivity extends com.sylevo.cp365.ui.activity.BaseActivity {
    protected final String TAG = getClass().getSimpleName();
    protected float density;
    protected TitleBar titleBar;
    /**
     * Finishes the screen; subclasses can pass it to setLeftButton as a back action.
     */
    protected View.OnClickListener backListener = v -> finish();

    /**
     * Filled by setContentView(int); rightButton remembers whichever right button was set last.
     */
    public static class TitleBar {
        public View layout;
        public TextView titleView;
        ImageView leftButton;
        TextView rightTextButton;
        ImageView rightImageButton;
        View rightButton;
        ProgressBar progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        density = getResources().getDisplayMetrics().density;
        // Each screen gets its own UserDataStore.
        userDataStore = new UserDataStore(this);
        RequestService.getInstance().setResponseHandler(responseHandler);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent; the layout's root must be a LinearLayout, or the cast throws.
        LinearLayout root = (LinearLayout) getLayoutInflater().inflate(R.layout.layout_title_bar, null);
        titleBar = new TitleBar();
        titleBar.layout = root.findViewById(R.id.title_bar);
        titleBar.titleView = root.findViewById(R.id.title_text);
        titleBar.leftButton = root.findViewById(R.id.title_btn_left);
        titleBar.rightTextButton = root.findViewById(R.id.title_btn_right_text);
        titleBar.rightImageButton = root.findViewById(R.id.title_btn_right_image);
        titleBar.progress = root.findViewById(R.id.title_progress);
        // attachToRoot true adds the content as the last child, after the title bar.
        getLayoutInflater().inflate(layoutResID, root, true);
        // Calls the setContentView(View) overload, so this method does not call itself.
        setContentView(root);
    }

    /**
     * Every title-bar method needs setContentView(int) first; before that titleBar is null and
     * these calls throw NullPointerException.
     */
    public void setTitleText(String text) {
        titleBar.titleView.setText(text);
    }

    public void setTitleBarColor(int colorRes) {
        titleBar.layout.setBackgroundColor(ContextCompat.getColor(this, colorRes));
    }

    public void setLeftButton(int drawableRes, View.OnClickListener listener) {
        titleBar.leftButton.setImageResource(drawableRes);
        titleBar.leftButton.setOnClickListener(listener);
        titleBar.leftButton.setVisibility(View.VISIBLE);
    }

    public void setRightTextButton(String text, View.OnClickListener listener) {
        titleBar.rightTextButton.setText(text);
        titleBar.rightTextButton.setOnClickListener(listener);
        titleBar.rightTextButton.setVisibility(View.VISIBLE);
        // Showing one right button hides the other, so only one is visible at a time.
        titleBar.rightImageButton.setVisibility(View.GONE);
        titleBar.rightButton = titleBar.rightTextButton;
    }

    public void setRightImageButton(int drawableRes, View.OnClickListener listener) {
        titleBar.rightImageButton.setImageResource(drawableRes);
        titleBar.rightImageButton.setOnClickListener(listener);
        titleBar.rightImageButton.setVisibility(View.VISIBLE);
        titleBar.rightTextButton.setVisibility(View.GONE);
        titleBar.rightButton = titleBar.rightImageButton;
    }

    /** type 0: a text button with the string resource; otherwise an image button with the drawable. */
    public void setRightButton(byte type, int res, View.OnClickListener listener) {
        // For example, type 0 with a string resource shows text; type 1 with a drawable shows an
        // image.
        if (type == 0) {
            setRightTextButton(getString(res), listener);
        } else {
            setRightImageButton(res, listener);
        }
    }

    public View getRightButton() {
        if (titleBar.rightButton != null) {
            return titleBar.rightButton;
        }
        // Before any right button has been set, this falls back to the text button if it is
        // visible, and otherwise returns the image button.
        return titleBar.rightTextButton.getVisibility() == View.VISIBLE ? titleBar.rightTextButton : titleBar.rightImageButton;
    }

    public void setRightButtonVisible(boolean visible) {
        // Acts on whichever button getRightButton picks, so the last one set wins.
        getRightButton().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleProgressVisible(boolean visible) {
        titleBar.progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public String getSessionId() {
        return CaiboApp.getSessionId();
    }

    // Replies of the older request pump (com.sylevo.caibo.service.RequestService) arrive here.
    public void onMessageReceived(int type, Message message) {
    }

    public void onMessageFailed(int errorCode, Message message) {
    }

    public void onMessageReceivedWithFlag(int type, Message message, boolean flag) {
    }

    // The screen in front takes the request pump's replies (RequestService.setResponseHandler): parsed replies
    // are kept by number for getResponse and go to onSmsMessage, the others (and failures) to onSmsResponse.
    protected UserDataStore userDataStore;
    private final SparseArray<BaseResponse> responses = new SparseArray<>();
    /**
     * Bound to the main looper, so the hooks run on the UI thread and may touch views.
     */
    private final Handler responseHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof BaseResponse) {
                // A later reply with the same what replaces the stored one.
                responses.put(msg.what, (BaseResponse) msg.obj);
                onSmsMessage(msg.what, msg);
            } else {
                // Replies whose obj is null or not a BaseResponse land here, since instanceof is
                // false for null.
                onSmsResponse(msg.what, msg);
            }
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Registering again on resume takes the replies back from a screen that registered after
        // this one.
        RequestService.getInstance().setResponseHandler(responseHandler);
    }

    public void sendRequest(RequestBuilder request) {
        // The session id is the token CaiboApp stored through saveUserPasswd.
        RequestService.getInstance().sendRequest(request, getAccountUserId(), getSessionId());
    }

    public BaseResponse getResponse(int type) {
        // Returns null for a type with no parsed reply yet; replies are kept per screen instance.
        return responses.get(type);
    }

    /**
     * Gets replies with no parsed body, including failures; msg.obj may be null.
     */
    public void onSmsResponse(int type, Message response) {
    }

    public void onSmsResponseWithFlag(int type, Message response, boolean flag) {
    }

    /**
     * Runs after the reply is stored, so getResponse(type) inside it already returns this reply.
     */
    public void onSmsMessage(int type, Message response) {
    }
}
