/*
 * Hosts a single WebView page whose URL, header style and back behaviour come from Intent extras
 * built by the static factory methods further down. onCreate reads those extras into fields, wires
 * the title bar, then calls initWebView to install settings and clients before loading the URL.
 * The WebViewClient intercepts navigations to open native screens, start an APK download, share
 * through WeChat, or post a PayOrderEvent whose URL is reloaded once a PayResultEvent arrives. The
 * WebChromeClient drives the progress bar, fullscreen video through showCustomView/hideCustomView,
 * and file choosers whose results return through onActivityResult with request codes 1 and 2.
 * onKeyDown decides between history navigation, finishing and opening the main screen, using
 * fromPush, backTarget and inPaymentStatus.
 */
package com.sylevo.caibo.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.githang.statusbar.StatusBarCompat;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.R;
import com.sylevo.caibo.service.UpdateService;
import com.sylevo.caibo.util.SignUtil;
import com.sylevo.common.wxapi.Constants;
import com.sylevo.common.wxapi.WeixinUtil;
import com.sylevo.cp365.customview.SharePopwindow;
import com.sylevo.cp365.event.BuySuccessEvent;
import com.sylevo.cp365.event.PayOrderEvent;
import com.sylevo.cp365.event.PayResultEvent;
import com.sylevo.cp365.ui.activity.CrystalMallActivity;
import com.sylevo.cp365.ui.activity.GameRecordActivity;
import com.sylevo.cp365.ui.activity.CrazyGuessHomeActivity;
import com.sylevo.cp365.ui.activity.MatchAnalysisActivity;
import com.sylevo.cp365.util.FloatParser;
import com.sylevo.cp365.util.LoginIntents;
import com.windo.common.ScreenShot;
import com.windo.common.util.StringUtil;
import com.valrovo.corelib.customview.CustomWebView;
import com.valrovo.corelib.customview.OnViewClickListener;
import com.valrovo.corelib.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CustomWebActivity extends BaseActivity {

    /**
     * When the loaded url contains this address, the title bar's right button opens
     * RemitTipActivity; getRemitIntent loads it directly.
     */
    private static final String REMIT_URL = "http://m.site-one.example/wap/csj/charge/phone/remit.jsp?type=android";
    /**
     * getVipServiceIntent appends the logged-in nickname to this prefix; onKeyDown never steps
     * back through page history for a url containing it.
     */
    private static final String VIP_SERVICE_URL = "http://float2006.tq.cn/static.jsp?version=vip&admiuin=YOUR_ADMIN_UIN&ltype=1&iscallback=0&page_templete_id=104722&is_message_sms=0&is_send_mail=0&uin=YOUR_UIN&clientname=";

    /**
     * Public mutable prefixes, read at call time by getUserCenterIntent and getAgreementIntent
     * respectively.
     */
    public static String userUrlPrefix = "";
    public static String userAgreementUrl = "";

	/**
	 * Created by initWxApi when a share URL is supplied, and replaced by the WeChat share branch
	 * of shouldOverrideUrlLoading.
	 */
	WeixinUtil weixinUtil;

	/**
	 * The initial page from the "URL" extra; it is reused by the title back button, by the branch
	 * that appends a clicked query to it, and by onKeyDown.
	 */
	String url;
	String shareUrl;
	String shareTitle;

	String title;

	/**
	 * 是否显示Titile
	 */
	boolean showTitle;

	/**
	 * 是否显示Url
	 */
	boolean showTitleUrl;

	/**
	 * 下拉刷新是否有效
	 */
	boolean refreshOnPull;;

	CustomWebView webView;
	SwipeRefreshLayout swipeRefresh;
	ProgressBar progressBar;

	/**
	 * 是否显示关闭按钮
	 */
	boolean showCloseButton;

	/**
	 * 关闭按钮
	 */
	ImageView closeButton;

	/**
	 * When true, each exit path starts the main screen from LoginIntents before finishing.
	 */
	boolean fromPush = false;

	private IWXAPI wxApi;
	/**
	 * 分享弹窗
	 */
	private SharePopwindow sharePopwindow;
	/**
	 * Set from "isInPaymentStatus"; when true, back finishes the activity instead of walking page
	 * history.
	 */
	private boolean inPaymentStatus;
	/**
	 * Non-null customView marks that fullscreen video is showing; hideCustomView and onKeyDown
	 * test it.
	 */
	private FullscreenHolder fullscreenHolder;
	private View customView;
	private WebChromeClient.CustomViewCallback customViewCallback;

	/**
	 * uploadMessage serves the openFileChooser hooks (request code 2), filePathCallback serves
	 * onShowFileChooser (request code 1); each is cleared once answered.
	 */
	private ValueCallback<Uri> uploadMessage;
	private ValueCallback<Uri[]> filePathCallback;
	/**
	 * "file:" path of the photo file created for the camera intent, used when the camera returns
	 * no data.
	 */
	private String cameraPhotoPath;
	/**
	 * From the "back" extra, defaulting to "-1"; the value "1" disables pull-to-refresh and makes
	 * back finish immediately.
	 */
	private String backTarget = "";
	protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


	/**
	 * Page URL stored when a payment link is intercepted, reloaded by onEvent(PayResultEvent).
	 */
	private String pendingPayUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customweb);
        closeButton = (ImageView) findViewById(R.id.closebtn);
		// Precondition: the Intent carries extras, as every factory below provides; without them
		// getExtras() returns null and these reads throw.
		url = getIntent().getExtras().getString("URL");
			inPaymentStatus = getIntent().getExtras().getBoolean("isInPaymentStatus");

		// The "RECHARGEURL" flag shows a close button that finishes regardless of page history.
		showCloseButton = getIntent().getExtras().getBoolean("RECHARGEURL", false);
        if (showCloseButton) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
		shareUrl = getIntent().getExtras().getString("ShareURL", "");
		shareTitle = getIntent().getExtras().getString("ShareTitle", "");
		showTitle = getIntent().getExtras().getBoolean("SHOWTITLE");
		showTitleUrl = getIntent().getExtras().getBoolean("SHOWTITLE_URL");
		fromPush = getIntent().getExtras().getBoolean("isfrompush");
		// Pull-to-refresh reloads by default; getVipServiceIntent passes false so a pull only
		// stops the spinner.
		refreshOnPull = getIntent().getExtras().getBoolean("refresh", true);
		backTarget=getIntent().getExtras().getString("back","-1");
		titleBar.layout.setVisibility(showTitle ? View.VISIBLE : View.GONE);



		// URL-style header: the normal title bar is hidden and the page address is shown as text;
		// its close button steps back in history before finishing.
		if(showTitleUrl){
			StatusBarCompat.setStatusBarColor(this, Color.parseColor("#ededed"), true);
			titleBar.layout.setVisibility(View.GONE);
			((RelativeLayout)findViewById(R.id.title_rl)).setVisibility(View.VISIBLE);
			((TextView)findViewById(R.id.url_title)).setText(url);
			findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (webView.canGoBack()){
						webView.goBack();
					}else {
						if (fromPush)
							startActivity(LoginIntents.getMainIntent(CustomWebActivity.this));
						finish();
					}
				}
			});
		}

		if (showTitle) {
			title = getIntent().getExtras().getString("TITLE");
			setTitleText(title);
			setTitleBarColor(R.color.color_d93635);
			setLeftButton(R.drawable.title_btn_back, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With empty title text and some history, back returns to the initial url and
					// clears history instead of stepping back one page.
					if(titleBar.titleView.getText().equals("")){
						if (webView.canGoBack()) {
							webView.loadUrl(url);
							webView.clearHistory();
						}
						else {
							finish();
						}
					} else {
						if (webView.canGoBack()) {
							webView.goBack();
						}
						else {
							if (fromPush)
								startActivity(LoginIntents.getMainIntent(CustomWebActivity.this));
							finish();
						}
					}
				}
			});
			// The right title button depends on the url: remit tip, finishing the activity, or
			// hidden.
			if (url.contains(REMIT_URL)) {
				setRightTextButton("", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						startRemitTip();
					}
				});
			} else if (url.equals("")) {
				setRightTextButton("", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (fromPush)
							startActivity(LoginIntents.getMainIntent(CustomWebActivity.this));
						finish();
					}
				});
			} else {
				setRightButtonVisible(false);
			}
			// The share menu is built only for a non-empty share URL; initWxApi runs first so
			// weixinUtil exists when a menu item is tapped. The two items differ only in the last
			// argument to shareToTimeline, 0 or 1.
			if(!TextUtils.isEmpty(shareUrl)) {
				initWxApi();
				sharePopwindow = new SharePopwindow(this, new OnViewClickListener() {
					@Override
					public void onclick(View v, int flag) {
						switch (flag) {
							case R.id.share_tv_wechatfriend:
								weixinUtil.shareToTimeline(null, shareTitle, shareUrl, "", 0);
								break;
							case R.id.share_tv_friendcircle:
								weixinUtil.shareToTimeline(null, shareTitle, shareUrl, "", 1);
								break;
							default:
								break;
						}
					}
				});

				setRightImageButton(R.drawable.ic_footballgame_rightmenu, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (sharePopwindow != null) {
							sharePopwindow.show(titleBar.layout);
						}
					}
				});
			}
		}
		// The click listeners above use webView only when clicked, after this assignment has run.
		webView = (CustomWebView) findViewById(R.id.custom_webview);
		progressBar = (ProgressBar) findViewById(R.id.customweb_progress);
		swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.customweb_swiperefresh);
		if (!showTitle) {
			// Without a title bar the spinner starts at half the title bar height and ends 64 dp
			// lower; for a 96 px title bar at density 2 that is 48 px to 48 + 128 = 176 px.
			swipeRefresh.setProgressViewOffset(true, (int) getResources().getDimension(R.dimen.titlebar_height) / 2, (int) ((getResources().getDimension(R.dimen.titlebar_height) / 2.0f) + 64 * density));
		}
		swipeRefresh.setColorSchemeResources(R.color.bp_title_bg_blue, R.color.black);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// With refreshOnPull off the spinner is stopped at once, since no page load would
				// end it.
				if (refreshOnPull) {
					webView.reload();
				}
				else {
					swipeRefresh.setRefreshing(false);
				}
			}
		});
		if ("1".equalsIgnoreCase(backTarget)) {
			swipeRefresh.setEnabled(false);
		}
		// Settings, clients and the JavaScript bridge must be installed before the first load so
		// the first page already uses them.
		initWebView(webView, url);
		webView.loadUrl(url);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Loading a blank page before destroy stops the current page's scripts and media.
		if(webView != null) {
			webView.loadUrl("about:blank");
			webView.destroy();
		}
	}

	/**
	 * Configures the WebView only for a non-empty url; for an empty one (getBlankIntent) no
	 * settings, clients or download listener are installed.
	 */
	@SuppressLint("SetJavaScriptEnabled") public void initWebView(WebView webView, String url) {
		if (!TextUtils.isEmpty(url)) {
			webView.getSettings().setJavaScriptEnabled(true);
			webView.getSettings().setDomStorageEnabled(true);
			webView.getSettings().setLoadWithOverviewMode(true);
			webView.getSettings().setUseWideViewPort(true);
			webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
			// The bridge is exposed to page scripts as "exchangeRecord"; these methods run on the
			// WebView's JavaBridge thread, not the main thread.
			webView.addJavascriptInterface(new Object() {
				@JavascriptInterface
				public void buySuccesss() {
					LogUtil.logError("buy success");
					EventBus.getDefault().post(new BuySuccessEvent());
				}

				@JavascriptInterface
				public void goExchangeRecord() {
					Intent intent = new Intent(CustomWebActivity.this, GameRecordActivity.class);
					Bundle b = new Bundle();
					b.putInt("index", GameRecordActivity.INDEX_EXCHANGE_RECORD);
					intent.putExtras(b);
					startActivity(intent);
				}
			}, "exchangeRecord");
			webView.setHorizontalScrollBarEnabled(false);
			webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
			// The file-URL access setters exist from API 16; both are turned off for pages loaded
			// from file URLs.
			if (Build.VERSION.SDK_INT >= 16) {
				webView.getSettings().setAllowFileAccessFromFileURLs(false);
				webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
			}
			webView.getSettings().setSupportZoom(true);
			webView.getSettings().setBuiltInZoomControls(true);
			// Every load goes to the network, so reloads always fetch fresh content.
			webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

			getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
				WebView.setWebContentsDebuggingEnabled(true);
			}

			if (Build.VERSION.SDK_INT > 11)
				webView.getSettings().setDisplayZoomControls(false);
			// Both a finished load and a load error stop the pull-to-refresh spinner started by
			// onRefresh.
			webView.setWebViewClient(new WebViewClient() {
				@Override public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
					swipeRefresh.setRefreshing(false);
				}

				@Override
				public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
					super.onReceivedError(view, errorCode, description, failingUrl);
					swipeRefresh.setRefreshing(false);
				}



				// Conditions are tested in order and the first match wins; returning true keeps
				// the WebView from loading the url itself, and branches without their own return
				// fall through to the final return true. Any exception is printed and also ends in
				// return true.
				@Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
					try {
						if (url.contains("") || url.startsWith("") || url.startsWith("sitetwo:")) {
							if (fromPush)
								startActivity(LoginIntents.getMainIntent(CustomWebActivity.this));
							finish();

							return true;
						} else if (url.contains("downloadapk")) {
							showToast("");
							// The text after the "downloadapk" marker is URL-decoded and passed to
							// UpdateService; for example "a%2Fb.apk" becomes "a/b.apk". If nothing
							// follows the marker the index 1 access throws and the catch absorbs
							// it.
							String apkurl = URLDecoder.decode(url.split("downloadapk")[1]);
							UpdateService.getInstance().startDownload(apkurl);
							return true;
						} else if (url.equals("http://zhuanpan.site-three.example/duihuan")) {
							// Two fixed addresses open native screens: the crystal mall with
							// argument 1, or the exchange-record tab of GameRecordActivity.
							CrystalMallActivity.start(CustomWebActivity.this,1);
						} else if (url.equals("http://zhuanpan.site-three.example/gogoodslist")) {
							Intent intent = new Intent(CustomWebActivity.this, GameRecordActivity.class);
							Bundle b = new Bundle();
							b.putInt("index", GameRecordActivity.INDEX_EXCHANGE_RECORD);
							intent.putExtras(b);
							startActivity(intent);
                        } else if (url.contains("")) {
							CrystalMallActivity.start(CustomWebActivity.this);
                        } else if (url.contains("")) {
                            // Logged-in users get ApplicationListActivity; others get
                            // CrazyGuessHomeActivity.
                            if (isLogin()) {
                                Intent intent = new Intent(CustomWebActivity.this, ApplicationListActivity.class);
                                startActivity(intent);
                            } else
                                CrazyGuessHomeActivity.start(CustomWebActivity.this);

                        } else if (url.startsWith("")){
							// The clicked url's query is appended with "&" to the activity's
							// initial url: a clicked "...?a=1&b=2" loads the initial url +
							// "&a=1&b=2"; without "?" the initial url reloads unchanged.
							String substring = "";
							if (url.indexOf("?")!=-1){
								substring = "&"+url.substring(url.indexOf("?")+1);
							}
							view.loadUrl(CustomWebActivity.this.url+ substring);
						} else if (url.startsWith("http://share.weixin.site-two.example")) {
							// The WeChat API is created per click so the installed check reflects
							// the current device state.
							wxApi = WXAPIFactory.createWXAPI(mContext, Constants.APP_ID);
							if (!wxApi.isWXAppInstalled()) {
								showToast("您没有安装微信客户端！");
							} else {
								// The link must split into exactly three "&" parts: backUrl, title
								// and content. For "...?backUrl=J&title=T&content=C" the share
								// uses jumpurl J and the decoded T and C. A backUrl containing "&"
								// yields more than three parts, so nothing is shared.
								String[] split = url.split("&");
								if (split.length == 3) {
									final String jumpurl = url.split("&")[0].replace("http://share.weixin.site-two.example/?backUrl=", "");

									final String title = StringUtil.decode(url.split("&")[1].replace("title=", ""));
									final String content = StringUtil.decode(url.split("&")[2].replace("content=", ""));
									weixinUtil = new WeixinUtil(mContext, wxApi);
									// The screenshot is taken 300 ms later on the main-thread
									// Handler, then shared together with the parsed title, content
									// and jumpurl.
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											String shotPath = ScreenShot.shot(CustomWebActivity.this);
											weixinUtil.shareWeb(shotPath, title, content, jumpurl);
										}
									}, 300);

								}
							}

						} else if (url.startsWith("http://share.cpwb.site-two.example")) {
								String[] split = url.split("&");
								if (split.length == 3) {
									url.split("&")[0].replace("http://share.cpwb.site-two.example/?backUrl=", "");

									StringUtil.decode(url.split("&")[1].replace("title=", ""));
									StringUtil.decode(url.split("&")[2].replace("content=", ""));
									new Handler().postDelayed(new Runnable() {
										@Override
										public void run() {
											ScreenShot.shot(CustomWebActivity.this);
										}
									}, 300);

								}

						}else if (url.startsWith("http://www.matchdetail.com")){
							// The match screen receives the "playid" and "type" query parameters,
							// with type passed through FloatParser.parse with 1 as the second
							// argument.
							Uri uri = Uri.parse(url);
							String matchid = uri.getQueryParameter("playid");
							String gametypt = uri.getQueryParameter("type");
							MatchAnalysisActivity.launch(CustomWebActivity.this, FloatParser.parse(gametypt,1), matchid);
						}else if (url.startsWith("http://") || url.startsWith("https://")) {
							// A payment link is consumed: its url is kept for reload and its
							// orderid and payType go out in a PayOrderEvent. Any other http(s) url
							// returns false so the WebView loads it normally.
							if (url.contains("vip=tiYuVip")){

								pendingPayUrl = url;
								Uri uri = Uri.parse(url);
								String orderId = uri.getQueryParameter("orderid");
								String payType = uri.getQueryParameter("payType");
                                EventBus.getDefault().post(new PayOrderEvent(orderId, payType));
								return true;
							}
							return false;
						} else {
							// Other schemes are handed to the system; if no app handles one, the
							// resulting ActivityNotFoundException is caught.
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
							startActivity(intent);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
				}
			});
			this.webView.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int newProgress) {
					super.onProgressChanged(view, newProgress);
					// Below 100 the bar is revealed only while the swipe spinner is idle, so two
					// loading indicators never show together; the progress value is updated either
					// way.
					if (newProgress >= 100) {
						progressBar.setVisibility(View.GONE);
					} else {
						if (!swipeRefresh.isRefreshing()) {
							if (progressBar.getVisibility() == View.GONE)
								progressBar.setVisibility(View.VISIBLE);
						}
						progressBar.setProgress(newProgress);
					}
				}

				@Override
				public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
					// The page gets the location only when the user allows it.
					new AlertDialog.Builder(CustomWebActivity.this)
							.setMessage(getString(R.string.web_location_prompt, origin))
							.setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
							.setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
							.show();
					super.onGeolocationPermissionsShowPrompt(origin, callback);
				}

                @Override
                public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                    showCustomView(view, callback);
                }

                @Override
                public void onHideCustomView() {
                    hideCustomView();
                }

                @Override
				public View getVideoLoadingProgressView() {
					// Returns an empty match-parent layout as the video loading view.
					FrameLayout frameLayout = new FrameLayout(CustomWebActivity.this);
					frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
					return frameLayout;
				}


				// These openFileChooser overloads carry no @Override; each stores uploadMessage
				// and starts the same chooser with request code 2.
				public void openFileChooser(ValueCallback<Uri> uploadMsg) {
					uploadMessage = uploadMsg;
					Intent i = createImageChooserIntent();
					startActivityForResult(i, 2);
				}

                public void openFileChooser(ValueCallback callback, String acceptType) {
                    uploadMessage = callback;
                    Intent i = createImageChooserIntent();
                    startActivityForResult(i, 2);
                }

                @Override
                public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    // A still-pending callback is answered with null before being replaced, so the
                    // earlier request is completed.
                    if (CustomWebActivity.this.filePathCallback != null) {
                        CustomWebActivity.this.filePathCallback.onReceiveValue(null);
                    }

                    CustomWebActivity.this.filePathCallback = filePathCallback;

                    Intent intent = createImageChooserIntent();
                    CustomWebActivity.this.startActivityForResult(intent, 1);
                    // Returning true tells the WebView the chooser is handled and filePathCallback
                    // will be answered.
                    return true;
                }

                public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                    uploadMessage = uploadMsg;
                    Intent i = createImageChooserIntent();
                    startActivityForResult(i, 2);

                }
            });
            webView.setDownloadListener(new DownloadListener() {
				@Override
				public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
						long contentLength) {
					// Downloads are handed to the system as a VIEW intent on the download url.
					Intent i = new Intent("android.intent.action.VIEW", Uri.parse(url));
					startActivity(i);
				}

			});
		}
	}

    @Override public void onMessageReceived(int type, Message message) {

    }

    @Override public void onMessageFailed(int errorCode, Message errorObject) {

    }

    @Override public void onMessageReceivedWithFlag(int type, Message message, boolean flag) {

    }

    /**
     * Only the trimmed URL is set, so every other extra takes its default: no title, refresh on,
     * back target "-1". A null url throws on trim.
     */
    public static Intent getUrlIntent(Context context, String url) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle b = new Bundle();
        b.putString("URL", url.trim());
        intent.putExtras(b);
        return intent;
    }

    public static void startUrl(Context context, String url) {
        Intent intent = getUrlIntent(context, url);
        context.startActivity(intent);
    }

	/**
	 * Selects the URL-style header from onCreate rather than the normal title bar.
	 */
	public static void startWebActivity(Context context,String url,String title){
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", url.trim());
		b.putBoolean("SHOWTITLE_URL", true);
		b.putString("TITLE", title);
		intent.putExtras(b);
		context.startActivity(intent);
	}


	/**
	 * Plain titled page using the standard title bar and back button.
	 */
	public static Intent getWebIntent(Context context, String url, String title) {
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", url.trim());
		b.putBoolean("SHOWTITLE", true);
		b.putString("TITLE", title);
		intent.putExtras(b);
		return intent;
	}

	/**
	 * 带分享的h5
	 *
	 * @param context
	 * @param url
	 * @param title
	 * @return
	 */
	public static Intent getShareWebIntent(Context context, String url, String shareUrl, String title, String shareTitle) {
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", url.trim());
		b.putBoolean("SHOWTITLE", true);
		b.putString("ShareURL", shareUrl);
		b.putString("ShareTitle", shareTitle);
		b.putString("TITLE", title);
		intent.putExtras(b);
		return intent;
	}

	/**
	 * 带分享图片和分享内容的h5
	 */
	public static Intent getShareWebIntent(Context context, String url, String shareUrl, String title, String shareTitle, String shareImageUrl, String shareContent) {
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", url.trim());
		b.putBoolean("SHOWTITLE", true);
		b.putString("ShareURL", shareUrl);
		b.putString("ShareTitle", shareTitle);
		b.putString("TITLE", title);
		b.putString("ShareimageUrl", shareImageUrl);
		b.putString("ShareContent", shareContent);
		intent.putExtras(b);
		return intent;
	}

    private void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {
        // if a view already exists then immediately terminate the new one
        if (customView != null) {
            callback.onCustomViewHidden();
        } else {
            // The decor view is cast to FrameLayout so the holder can sit above the whole activity
            // layout.
            getWindow().getDecorView();
            FrameLayout decor = (FrameLayout) getWindow().getDecorView();
            fullscreenHolder = new FullscreenHolder(this);
            fullscreenHolder.addView(view, FULL_SCREEN_PARAMS);
            decor.addView(fullscreenHolder, FULL_SCREEN_PARAMS);
            customView = view;
            // Fullscreen and landscape are applied only after the holder is attached; customView
            // is set so a second request is refused.
            setFullscreenFlag(false);
            customViewCallback = callback;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }



    private void hideCustomView() {
        // only when a custom view is shown
        if (customView != null) {
            // Undoes showCustomView: leaves fullscreen, detaches the holder, clears the fields,
            // notifies the WebView, and returns to portrait.
            setFullscreenFlag(true);
            FrameLayout frameLayout = (FrameLayout) getWindow().getDecorView();
            frameLayout.removeView(fullscreenHolder);
            this.fullscreenHolder = null;
            this.customView = null;
            customViewCallback.onCustomViewHidden();
            webView.setVisibility(View.VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }



    /**
     * setFlags with FLAG_FULLSCREEN as the mask changes only that bit: enable true clears it,
     * false sets it.
     */
    private void setFullscreenFlag(boolean enable) {
        int flags = enable ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setFlags(flags, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Request 1 answers filePathCallback with a Uri array; a successful result with no data
        // falls back to the camera photo path, and a cancel answers null. The callback is always
        // answered and cleared so the WebView can open another chooser.
        if (requestCode==1) {
            if (filePathCallback != null) {
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == RESULT_OK) {
                    if (intent == null || intent.getData() == null) {
                        // If there is not data, then we may have taken a photo
                        if (cameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(cameraPhotoPath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                filePathCallback.onReceiveValue(results);
                filePathCallback = null;
            }
        } else if(requestCode==2){
            // Request 2 answers the older single-Uri callback, with null on cancel or missing
            // data.
            if (null == uploadMessage) return;
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            uploadMessage.onReceiveValue(result);
            uploadMessage = null;
        }
    }
    /**
     * Builds a chooser whose main intent picks an openable image and whose initial intent, when
     * kept, captures a photo into a new file.
     */
    @NonNull
    private Intent createImageChooserIntent() {
        // Create the camera intent
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;

            if (takePictureIntent.resolveActivity(getPackageManager())!=null) {
                // Create the File where the photo should go
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra("PhotoPath", cameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e(TAG, "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    cameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                } else {
                    // The capture intent is dropped when no photo file could be prepared, leaving
                    // only the gallery option.
                    takePictureIntent=null;
                }
            }

        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        return chooserIntent;
    }

    /**
     * Returns a File in the public Pictures directory named from the "JPEG_" prefix, the timestamp
     * twice and ".jpg"; nothing is written to disk here.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("", Locale.CHINA).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = new File(storageDir + File.separator + imageFileName + timeStamp + ".jpg");
        return imageFile;

    }

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// While fullscreen video shows, any key first closes it and is consumed.
		if (customView != null) {
			hideCustomView();
		} else {
			// Only a back that leaves the page opens the main screen, not one within the page's history.
			if (fromPush && keyCode == KeyEvent.KEYCODE_BACK && ("1".equalsIgnoreCase(backTarget) || inPaymentStatus
					|| url.contains(VIP_SERVICE_URL) || !webView.canGoBack())) {
				startActivity(LoginIntents.getMainIntent(CustomWebActivity.this));

			}
			// Back finishes at once for backTarget "1" or payment mode; otherwise it steps back in
			// history when possible, and only then falls to the default handling. For example,
			// with fromPush and no history, the main screen is started above and super finishes
			// this activity.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				if ("1".equalsIgnoreCase(backTarget)
					|| inPaymentStatus) {
					finish();
					return true;
				}
				if (!url.contains(VIP_SERVICE_URL) && webView.canGoBack()) {
					webView.goBack();
					return true;
				}
			}

			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * Reloads the url kept by the payment branch so the page can show the outcome; before any
	 * payment link was intercepted it does nothing.
	 */
	@Subscribe
	public void onEvent(PayResultEvent test) {
		if(!TextUtils.isEmpty(pendingPayUrl)){
			webView.loadUrl(pendingPayUrl);
		}
	}

	/**
	 * Creates the WeChat API for the share menu in onCreate.
	 */
	private void initWxApi() {
		wxApi = WXAPIFactory.createWXAPI(this, Constants.APP_ID);
		weixinUtil = new WeixinUtil(this, wxApi);
	}

	/**
	 * Black container for fullscreen video; onTouchEvent returns true so touches the video does
	 * not handle stop here instead of reaching views underneath.
	 */
	static class FullscreenHolder extends FrameLayout {

		public FullscreenHolder(Context ctx) {
			super(ctx);
			setBackgroundColor(ctx.getResources().getColor(android.R.color.black));
		}


		@Override
		public boolean onTouchEvent(MotionEvent evt) {
			return true;
		}

	}

	private void startRemitTip(){
		startActivity(new Intent(mContext, RemitTipActivity.class));
	}

	/**
	 * 打开汇款页面
	 * @param context
	 * @return
	 */
	public static Intent getRemitIntent(Context context){
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", REMIT_URL.trim());
		b.putBoolean("SHOWTITLE", true);
		b.putString("TITLE", "");
		intent.putExtras(b);
		return intent;
	}
	/**
	 * Appends the nickname when logged in and turns off pull-to-refresh for this page.
	 */
	public static Intent getVipServiceIntent(Context context){
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		String url = VIP_SERVICE_URL;
		if((CaiboApp.getInstance().isLoggedIn())){
			url += CaiboApp.getInstance().getAccount().nickName;
		}
		b.putString("URL", url.trim());
		b.putBoolean("SHOWTITLE", true);
		b.putString("TITLE", "");
		b.putBoolean("refresh", false);
		intent.putExtras(b);
		return intent;
	}


	/**
	 * 充值中心
	 *
	 * @return
	 */
	public static Intent getPaymentIntent(Context context, String url, boolean isInPaymentStatus) {
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", url.trim());
		b.putBoolean("isInPaymentStatus", isInPaymentStatus);
		intent.putExtras(b);
		return intent;
	}


	public static Intent getAgreementIntent(Context context) {
		// Reads userAgreementUrl at call time, so later assignments take effect.
		return getWebIntent(context, userAgreementUrl, "用户服务协议");
	}

	/**
	 * 有session的web
	 *
	 * @return
	 */
	public static Intent getSessionWebIntent(Context context) {
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		StringBuilder url = new StringBuilder("");
		String sessionid = CaiboApp.getSessionId();
		String channelId = CaiboApp.getInstance().getChannelId();
		String userName = CaiboApp.getInstance().getAccount().userName;
		String flag = (userName == null || userName.length() <= 0) ? ""
				: SignUtil.sign(sessionid + userName);
		long time = System.currentTimeMillis();
		url.append("sessionId=").append(sessionid);
		url.append("&flag=").append(flag);
		url.append("&client=").append("android");
		url.append("").append(channelId);
		url.append("&timestamp=").append(time);
		url.append("&newRequest=").append("1");
		url.append("&version=").append(CaiboApp.getInstance().getAppVersion());

		b.putString("URL", url.toString().trim());
		b.putBoolean("SHOWTITLE", true);
		b.putString("TITLE", "");
		intent.putExtras(b);
		return intent;
	}
    /**
     * 带标题的 用户中心
     *
     * @param context
     * @return
     */
    public static Intent getUserCenterIntent(Context context) {
        Intent intent = new Intent(context, CustomWebActivity.class);
        Bundle b = new Bundle();
        String userCenterUrl = userUrlPrefix;
        if (CaiboApp.getInstance().isLoggedIn()) {
            String userid = CaiboApp.getInstance().getAccount().userId;
            userCenterUrl += userid;
        }
        b.putString("URL", userCenterUrl.trim());
        b.putBoolean("SHOWTITLE", true);
        b.putString("TITLE", "");
        intent.putExtras(b);
        return intent;
    }

	/**
	 * 带标题的空白页面
	 *
	 * @param context
	 * @return
	 */
	public static Intent getBlankIntent(Context context) {
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		String userCenterUrl = "";
		b.putString("URL", userCenterUrl);
		b.putBoolean("SHOWTITLE", true);
		b.putString("TITLE", "");
		intent.putExtras(b);
		return intent;
	}


	/**
	 * 带用户信息的购彩service
	 *
	 * @param context
	 * @return
	 */
	public static Intent getLotteryWebIntent(Context context, String lotteryorderid, String url, String orderid, String issue) {
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		StringBuilder urllottery = new StringBuilder("");
		String sessionid = CaiboApp.getSessionId();
		String channelId = CaiboApp.getInstance().getChannelId();
		String userName = CaiboApp.getInstance().getAccount().userName;
		String version = CaiboApp.getInstance().getAppVersion();
		String flag = (userName == null || userName.length() <= 0) ? ""
				: SignUtil.sign(sessionid + userName);
		if (!url.startsWith("http"))
			urllottery.append("https://");
		urllottery.append(url.replaceFirst("^http://", "https://"));
		urllottery.append("?sessionID=").append(sessionid);
		urllottery.append("").append(channelId);
		urllottery.append("&newVersion=").append(version);
		urllottery.append("&lotteryId=").append(lotteryorderid);
		urllottery.append("&play=").append(orderid);
		urllottery.append("").append(issue);
		urllottery.append("&client=").append("android");
		urllottery.append("&flag=").append(flag);

		b.putString("URL", urllottery.toString().trim());
		intent.putExtras(b);
		return intent;
	}


	/**
	 * Fixed map page with no title bar.
	 */
	public static Intent getNearStationIntent(Context context){

		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", "http://t.site-one.example/lottery/nearStation/toMap.jsp");
		intent.putExtras(b);
		return intent;
	}

	/**
	 * The isfrompush flag makes each exit path start the main screen first.
	 */
	public static Intent getPushIntent(Context context,String backurl, String title){
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", backurl.trim());
		b.putBoolean("SHOWTITLE", true);
		b.putBoolean("isfrompush", true);
		b.putString("TITLE", title);
		intent.putExtras(b);
		return intent;
	}

	/**
	 * Passes the raw "back" value; "1" disables pull-to-refresh and makes back finish immediately.
	 */
	public static Intent getBackIntent(Context context,String backurl, String back){
		Intent intent = new Intent(context, CustomWebActivity.class);
		Bundle b = new Bundle();
		b.putString("URL", backurl.trim());
		b.putString("back",back);
		intent.putExtras(b);
		return intent;
	}

}
