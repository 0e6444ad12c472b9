/*
 * Checks the server for a newer app version, shows the matching dialog, downloads the APK on a
 * worker thread and then opens the system installer. checkUpdate or checkUpdateQuietly records the
 * check options and passes this handler to RequestService.checkVersion, and the result arrives in
 * handleMessage with what 0. When the user confirms a dialog, dialogListener shows a progress
 * dialog and calls downloadApk, which picks downloadFull or downloadRanged by network type. The
 * worker posts progress (36865) and failure (36866) messages back to handleMessage, and on success
 * it posts installApk. The download thread, the handler and the dialogs share context,
 * downloadCancelled, downloadPath and the progress widgets, and release() clears context so later
 * messages are ignored.
 */
package com.sylevo.caibo.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.widget.Toast;

import com.sylevo.caibo.CaiboApp;
import com.sylevo.caibo.activity.BaseHandler;
import com.sylevo.caibo.activity.ErrorMessages;
import com.sylevo.caibo.activity.PreferenceUtil;
import com.sylevo.caibo.db.UpdateVersonInfo;
import com.sylevo.cp365.receiver.NotificationClickReceiver;
import com.sylevo.cp365.util.AppUtils;
import com.windo.common.event.EventCallback;
import com.windo.common.http.HttpConnection;
import com.windo.common.http.util.Logger;
import com.windo.common.http.util.NetworkUtil;
import com.windo.control.CommonDialog;
import com.windo.control.DialogCallback;
import com.valrovo.corelib.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UpdateService extends BaseHandler {

	/**
	 * Lazily creates the single shared instance on first call; every caller then shares the same
	 * check and download state.
	 */
	public static UpdateService getInstance() {
		if (instance == null) {
			instance = new UpdateService();
		}
		return instance;
	}

	CommonDialog dialog;
	String downloadPath;
	Context context;
	EventCallback callback;
	/**
	 * Set when a version request is sent and cleared by every handled message, so a second check
	 * call only updates context and sends no new request.
	 */
	boolean checkInProgress = false;
	boolean forceUpdate;
	boolean noUpdateFound;
	/**
	 * Set while the "already latest" dialog is up, so its confirm button does not start a
	 * download.
	 */
	boolean latestVersionShown = false;
	/**
	 * Set only by checkUpdate and cleared once the latest-version dialog is shown, so quiet checks
	 * never show that dialog.
	 */
	public static boolean updateChecking = false;
	private NotificationManager notificationManager;
	private NotificationCompat.Builder notificationBuilder;
	/**
	 * Last percentage pushed to the notification; handleMessage drops progress messages that do
	 * not exceed it.
	 */
	private int lastProgress;

	/**
	 * Handles dialog buttons: action 0 starts the download using args[0] as the URL (the URL
	 * passed to CommonDialog), and action -1 only closes.
	 */
	DialogCallback dialogListener = new DialogCallback() {
		@Override
		public boolean onAction(int action, Object... args) {
			if (action == 0) {
				// action:0 确定
				if (latestVersionShown)
					return true;
				// The dialog needs a live Activity window, so a missing or finishing context ends
				// the action without downloading.
				if (context == null
						|| ((Activity) context).isFinishing())
					return true;
				String downloadUrl = (String) args[0];
				progressDialog = new ProgressDialog(context);
				progressDialog.setCanceledOnTouchOutside(false);
				progressDialog.setTitle("正在下载");
				progressDialog.setMessage("请稍候...");
				progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog.show();
				progressDialog.setCancelable(false);
				// cancel() runs this listener even though touch cancelling is off, so the progress
				// dialog cancel in the failure path also sets downloadCancelled and stops the read
				// loops.
				progressDialog
						.setOnCancelListener(new DialogInterface.OnCancelListener() {
							@Override
							public void onCancel(DialogInterface dialogInterface) {
								downloadCancelled = true;
							}
						});
				downloadApk(downloadUrl);

				return true;

			} else if (action == -1) {
				// action:-1 取消
				return true;
			}
			return false;
		}
	};



	private UpdateService() {
	}

	
	static UpdateService instance;



	/**
	 * Opens a GET for the byte range and retries after 5 s pauses; once count reaches 3 it sends
	 * message 36866 and returns null, so callers treat null as an already reported failure.
	 */
	private HttpConnection openRangeRequest(String downloadUrl, long start,
			long end) {
		HttpConnection request = NetworkUtil.createConnection(
				downloadUrl, "GET");

		// An open range is sent unless end exceeds start, e.g. start 0, end 256000 gives
		// "bytes=0-256000", while end 0 gives "bytes=0-".
		String range = "bytes=" + start + "-";
		if (end > start)
			range += end;
		request.setHeader("RANGE", range);
		int count = 0;
		while (true) {
			if (count >= 3) {
				sendMessage(Message.obtain(this,
						36866));
				return null;
			}
			Logger.log("UpdateService", "------------Request-Range count:" + count
					+ "---------");
			try {
				// Both 200 and 206 count as success, so a server that ignores the range header is
				// also accepted.
				int respCode = request.execute();
				if (respCode == 200 || respCode == 206) {
					return request;
				}
				Thread.sleep(5000);
				count++;
			} catch (Exception e) {
				try {
					Thread.sleep(5000);
				} catch (Exception e1) {
				}
			}
			count++;
		}
	}

	/**
	 * Builds the prompt text from the current version, the server version (or a generic line when
	 * it is null) and one line per update note, then shows an optional update dialog with both
	 * buttons.
	 */
	private void showUpdateDialog(UpdateVersonInfo info, String url) {
		String versionName = CaiboApp.getInstance().getAppVersion();
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("当前版本:");
		buffer.append(versionName);

		if (info.getVerson() != null) {
			buffer.append(", 发现新版本:");
			buffer.append(info.getVerson());
		} else {
			buffer.append(", 发现有新版本");
		}
		buffer.append(", 是否更新?\n");
		for (int i = 0; i < info.getUpdateinfo().size(); i++) {
			buffer.append((String) info.getUpdateinfo().get(i)+"\n");
		}
		// The dialog needs a live Activity, so no dialog is shown and the callback is not fired
		// when it is missing.
		if (context == null
				|| ((Activity) context).isFinishing())
			return;
		dialog = new CommonDialog(
				context,
				4,
				dialogListener,
				"软件更新", buffer.toString(), url, "立即更新", "稍后更新");
		dialog.show();
		if(callback!=null)
        	callback.onEvent(291);
	}

	/**
	 * 强制更新
	 */
	private void showForceUpdateDialog(UpdateVersonInfo info, String url) {
		// Same text as showUpdateDialog, but the dialog is built without a cancel button and made
		// non-cancelable.
		if (context == null
				|| ((Activity) context).isFinishing())
			return;
		String versionName = CaiboApp.getInstance().getAppVersion();
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("当前版本:");
		buffer.append(versionName);

		if (info.getVerson() != null) {
			buffer.append(", 发现新版本:");
			buffer.append(info.getVerson());
		} else {
			buffer.append(", 发现有新版本");
		}
		buffer.append(", 请更新。\n");
		for (int i = 0; i < info.getUpdateinfo().size(); i++) {
			buffer.append((String) info.getUpdateinfo().get(i)+"\n");
		}
		dialog = new CommonDialog(context,
				3, dialogListener,
				"软件更新", buffer.toString(), url);
		dialog.setCancelable(false);
		dialog.show();
		if(callback!=null)
        	callback.onEvent(291);
	}

	/**
	 * Prepares the progress notification and the manager; handleMessage only updates a
	 * notification when this has run, which only startDownload does.
	 */
	private void createNotification() {
		notificationBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(AppUtils.getLauncherIcon())
				.setLargeIcon(
						BitmapFactory.decodeResource(context.getResources(),
								AppUtils.getLauncherIcon()))
				.setContentTitle(
						context.getResources()
								.getString(AppUtils.getAppNameResId()))
				.setAutoCancel(false);
		// Tapping the notification sends a broadcast to NotificationClickReceiver instead of
		// opening an activity.
		Intent i = new Intent(context, NotificationClickReceiver.class);
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, i,
				PendingIntent.FLAG_UPDATE_CURRENT);
		notificationBuilder.setContentIntent(pendingIntent);
		notificationBuilder.setContentText("下载进度:0%").setProgress(100, 0, false);
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
	}



	/**
	 * Shows the "already latest" dialog only when the failed check came from checkUpdate
	 * (updateChecking) and no update was found, but always fires the callback.
	 */
	private void showLatestVersion() {
		if (context == null
				|| ((Activity) context).isFinishing())
			return;
		String versionName = CaiboApp.getInstance().getAppVersion();
		if (noUpdateFound && updateChecking) {
			String desc = ("当前版本:" + versionName + ",\n已是最新版,无需更新!");
			latestVersionShown = true;
			dialog = new CommonDialog(context,
					2, dialogListener, "软件更新",
					desc);
			dialog.show();
			updateChecking = false;
		}
		 if(callback!=null)
	        	callback.onEvent(291);
	}

	
	/**
	 * Starts an interactive check; isForce makes handleMessage show the update dialog without the
	 * network-type, popup and stored-version tests.
	 */
	public void checkUpdate(EventCallback callback,
			boolean isForce, Context mcontext) {
		this.context = mcontext;
		if (!checkInProgress) {
			forceUpdate = isForce;
			this.callback = callback;
			noUpdateFound = false;
			checkInProgress = true;
			latestVersionShown = false;
			updateChecking = true;
			String versionName = CaiboApp.getInstance().getAppVersion();
			String channelId = CaiboApp.getInstance().getChannelId();
			RequestService.getInstance().checkVersion(this,
					versionName, channelId);

		}
	}
	
	
	/**
	 * Falls back to the application context, so this path can run without an Activity; progress is
	 * then shown through the notification.
	 */
	public void startDownload(String url){
		if (context == null)
			context = CaiboApp.getInstance();
		createNotification();
		downloadApk(url);
	}

	/**
	 * Downloads the whole file in one GET, writing 1 KB reads until the byte count reaches the
	 * content length, the stream ends or downloadCancelled is set.
	 */
	void downloadFull(String downloadUrl, File destTof) {
		HttpConnection request = NetworkUtil.createConnection(
				downloadUrl, "GET");
		int respCode = 200;
		try {
			respCode = request.execute();
			Logger.log("UpdateService",
					"------------first request code:" + respCode + "---------");
			if (respCode != 200 && respCode != 206) {
				sendMessage(Message.obtain(this,
						36866));
				return;
			}
			long totalSize = request.getContentLength();
			InputStream is = request.getInputStream();
			FileOutputStream fos = null;
			if (is != null) {
				Logger.log("UpdateService",
						"------------file size :" + totalSize + "---------");
				fos = new FileOutputStream(destTof);
				int ch;
				long singleSize = 0;
				byte[] buffer = new byte[1024];
				// A read error closes the stream and reopens it with a range request from
				// singleSize, and ch is set to 0 so nothing is written in that pass.
				while (singleSize < totalSize && !downloadCancelled) {
					try {
						ch = is.read(buffer);
						Logger.log("UpdateService",
								"------------ch size :" + ch + "---------");
						if (ch == -1)
							break;
					} catch (IOException e) {
						e.printStackTrace();
						Logger.log("UpdateService", "------------Request-Range:"
								+ singleSize + "---------");
						if (is != null)
							try {
								is.close();
							} catch (Exception e2) {
							}

						// resume from the current position with a range request
						HttpConnection re = this
								.openRangeRequest(downloadUrl, singleSize,
										totalSize);
						// A null range request has already sent failure message 36866, so only the
						// loop needs stopping here.
						if (re != null) {
							is = re.getInputStream();
							ch = 0;
						} else {
							downloadCancelled = true;
							is = null;
							break;
						}

					}
					if (ch > 0) {
						fos.write(buffer, 0, ch);
						singleSize += ch;
						// Progress is a whole percentage, e.g. 512 of 2048 bytes gives 25.
						int progress = (int) (singleSize * 100 / totalSize);
						sendMessage(Message.obtain(this,
								36865,
								Math.abs(progress), -1));

					}

				}
				if (is != null)
					is.close();
				// A stream that ends before the full length is treated as failed: the flag blocks
				// install and the toast is posted to the handler thread.
				if ((!downloadCancelled) && (singleSize != totalSize)) {
					downloadCancelled = true;
					post(new Runnable() {
						public void run() {
							if (progressDialog != null)
								progressDialog.cancel();
							String desc = "下载失败，请重新下载";
							Toast.makeText(
									CaiboApp.getInstance()
											.getApplicationContext(), desc, Toast.LENGTH_SHORT)
									.show();
						}
					});
				}

			}

			if (fos != null) {
				fos.flush();
				fos.close();

			}
			if (!downloadCancelled)
				onDownloadComplete();

		} catch (IOException e) {
			e.printStackTrace();
			Logger.log("UpdateService", e.toString());
			sendMessage(Message.obtain(this,
					36866));
		}
	}

	/**
	 * Runs a check without the forced dialog; passing true for isSendBroadcastIfNoUpdate skips the
	 * "latest version" branch when the server reports no update.
	 */
	public void checkUpdateQuietly(boolean isSendBroadcastIfNoUpdate,
			Context context) {
		this.context = context;
		if (!checkInProgress) {
			noUpdateFound = isSendBroadcastIfNoUpdate;
			forceUpdate = false;
			checkInProgress = true;
			latestVersionShown = false;
			String versionName = CaiboApp.getInstance().getAppVersion();
			String channelId = CaiboApp.getInstance().getChannelId();
			RequestService.getInstance().checkVersion(this,
					versionName, channelId);

		}
	}

	/**
	 * With context null, handleMessage returns early and installApk does nothing, so a finished
	 * Activity is not used.
	 */
	public void release() {
		this.context = null;
	}

	/**
	 * Written by the download thread and by the progress dialog cancel listener, and read by both
	 * read loops to stop early.
	 */
	boolean downloadCancelled;
	ProgressDialog progressDialog;

	/**
	 * Resets the cancel flag and runs the download off the calling thread, because the network
	 * reads block.
	 */
	void downloadApk(final String downloadUrl) {
		downloadCancelled = false;
		new Thread() {
			public void run() {
				// The name keeps its leading slash, e.g. ".../app.apk" gives "/app.apk", which
				// File still resolves inside the files directory.
				int pos = downloadUrl.lastIndexOf("/");
				String fileName = downloadUrl.substring(pos);
				// The app's own folder, not the shared root; from Android 10 on no other app can reach it.
				File destTof = new File(
						CaiboApp.getInstance().getExternalFilesDir(null), fileName);
				// An earlier file with the same name is removed before writing, so no old bytes
				// stay in the output.
				if (destTof.exists()) {
					destTof.delete();
				}
				downloadPath = destTof.toString();

				// network types 4 and 5 download in ranged chunks
				switch (NetworkUtil.getNetworkType(CaiboApp
						.getInstance().getApplicationContext())) {
				case 0:
					downloadFull(downloadUrl, destTof);
					break;
				case 4:
					downloadRanged(downloadUrl, destTof);
					break;
				case 5:
					downloadRanged(downloadUrl, destTof);
					break;
				case 6:
					downloadFull(downloadUrl, destTof);
					break;
				// Other network types start no download and send no message.
				default:
					break;
				}

			}
		}.start();
	}

	/**
	 * Downloads in ranges of 256000 bytes, reading the total size from the first response's
	 * Content-Range header.
	 */
	void downloadRanged(String downloadUrl, File destTof) {
		long range = 256000;
		long start = 0;
		HttpConnection re = this
				.openRangeRequest(downloadUrl, start, start + range);
		if (re == null)
			return;
		int respCode = re.getResponseCode();
		if (respCode == 206 || respCode == 200) {

			try {
				String contentRange = re.getHeader("Content-Range");
				// The total comes after the last slash, e.g. "bytes 0-256000/1048576" gives
				// 1048576.
				String sizeStr = contentRange.substring(contentRange
						.lastIndexOf("/") + 1);
				long fileSize = Integer.valueOf(sizeStr).intValue();
				InputStream is = re.getInputStream();

				FileOutputStream fos = new FileOutputStream(destTof);
				byte[] buffer = new byte[1024];
				int ch;

				while (start < fileSize && !downloadCancelled) {

					try {
						ch = is.read(buffer);
					} catch (Exception e) {
						// A read error is handled like the end of a chunk, so the next range
						// request resumes at the current position.
						ch = -1;
					}

					if (ch > 0) {
						fos.write(buffer, 0, ch);
						start += ch;
						int progress = (int) (start * 100 / fileSize);
						sendMessage(Message.obtain(this,
								36865,
								Math.abs(progress), -1));
						continue;
					}
					
					if(ch==-1){
						if(start<fileSize){
							is.close();
							// The next range ends a chunk later or at the file size, e.g. start
							// 256001 and size 300000 leave 43999, so the request ends at 300000.
							long ofs = fileSize - start;
							re = this.openRangeRequest(downloadUrl, start,
									ofs > range ? start + range : fileSize);
							if(re!=null)
								is = re.getInputStream();
							else{
								downloadCancelled = true;
								return;
							}
						}
						else
							break;
					}
				}

				if (is != null)
					is.close();

				if (fos != null) {
					fos.flush();
					fos.close();
				}
				if (!downloadCancelled)
					onDownloadComplete();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				Logger.log("UpdateService", e.toString());
				sendMessage(Message.obtain(this,
						36866));
				return;
			}
		}
	}

	/**
	 * Maps the active connection to the codes used in the server's update_type list: "1" for
	 * Wi-Fi, "2" and "3" for the listed mobile subtypes.
	 */
	public String getNetworkType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) CaiboApp
				.getInstance().getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivityManager.getActiveNetworkInfo();
		if (info != null) {
			if (info.getType() == ConnectivityManager.TYPE_WIFI)
				return "1";
			else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
				switch (info.getSubtype()) {
				case TelephonyManager.NETWORK_TYPE_GPRS:
				case TelephonyManager.NETWORK_TYPE_EDGE:
				case TelephonyManager.NETWORK_TYPE_CDMA:
					return "2";

				case TelephonyManager.NETWORK_TYPE_UMTS:
				case TelephonyManager.NETWORK_TYPE_EVDO_0:
				case TelephonyManager.NETWORK_TYPE_EVDO_A:
				case TelephonyManager.NETWORK_TYPE_HSDPA:
				case TelephonyManager.NETWORK_TYPE_HSUPA:
				case TelephonyManager.NETWORK_TYPE_HSPA:
					return "3";
				case TelephonyManager.NETWORK_TYPE_UNKNOWN:
				default:
					break;
				}
			}
		}
		// No connection or an unlisted subtype also yields "1".
		return "1";
	}

	/**
	 * Posts the install to the handler thread, where the progress dialog may be touched.
	 */
	void onDownloadComplete() {
		post(new Runnable() {
			public void run() {
				if (progressDialog != null)
					progressDialog.cancel();
				installApk();
			}
		});
	}

	void installApk() {
		if (downloadPath == null || context==null)
			return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri contentUri = null;
			try {
				contentUri = FileProvider.getUriForFile(context,
						CaiboApp.getInstance().getPackageName()
								+ ".provider", new File(downloadPath));
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// NEW_TASK is needed because context may be the application context set by
				// startDownload.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.setDataAndType(contentUri,
						"application/vnd.android.package-archive");

				context.startActivity(intent);
			} catch (Exception e) {
				LogUtil.logError("current download:" + e.toString());
			}
		} else {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setDataAndType(Uri.parse("file://"
					+ downloadPath),
					"application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}

	@Override
	public void handleMessage(Message msg) {
		// Any message, including progress, clears checkInProgress, so a new check may start during
		// a download.
		checkInProgress = false;
		if (this.context == null
				|| context instanceof Activity && ((Activity) context).isFinishing())
			return;
		boolean hasUpdate = PreferenceUtil.getBoolean(CaiboApp
                .getInstance().getApplicationContext(), "notupdate", false);
		if (msg.what == 36865) {
			LogUtil.logError("current progress is:" + msg.arg1);
			// Repeated or lower percentages are dropped, and so is 0, so each percentage step
			// updates the UI at most once.
			if (msg.arg1 > lastProgress && msg.arg1 >= 1) {
				if (progressDialog != null)
					progressDialog.setMessage("已下载 " + msg.arg1 + "%");
				if (notificationManager != null) {
					lastProgress = msg.arg1;
					// At 100% the notification is removed and lastProgress reset, so a later
					// download starts its counting from 0.
					if (msg.arg1 == 100) {
						lastProgress = 0;
						notificationManager.cancel(99);
					} else {
						notificationBuilder.setProgress(100, msg.arg1, false);
						notificationBuilder.setContentText("下载进度:" + msg.arg1
								+ "%");
						// From Android O a notification needs a channel; this one has sound and
						// vibration turned off so progress updates are silent.
						if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
							int importance = NotificationManager.IMPORTANCE_DEFAULT;
							NotificationChannel mChannel = new NotificationChannel(
									"download_foreground", "下载通知栏",
									importance);
							mChannel.setSound(null, null);
							mChannel.enableVibration(false);
							mChannel.setVibrationPattern(new long[] { 0 });
							notificationManager.createNotificationChannel(mChannel);
							notificationBuilder.setChannelId("download_foreground");
						}
						final Notification notification = notificationBuilder
								.build();
						notificationManager.notify(99, notification);
					}
				}
			}
		} else if (msg.what == 36866) {
			// Cancelling here also sets downloadCancelled through the progress dialog's cancel
			// listener.
			if (progressDialog != null)
				progressDialog.cancel();
			String desc = "更新包下载失败";
			Toast.makeText(
					CaiboApp.getInstance()
							.getApplicationContext(), desc, Toast.LENGTH_SHORT).show();
			if (notificationManager != null) {
				lastProgress = msg.arg1;
				lastProgress = 0;
				notificationManager.cancel(99);
			}
		} else if (msg.what == 0) {
			// Version result: update_type is a comma list of network codes that is matched against
			// getNetworkType().
			UpdateVersonInfo infoNew = (UpdateVersonInfo) msg.obj;
			String[] updatetype = infoNew.update_type.split(",");
			List<String> typelist = new ArrayList<String>();
			typelist.addAll(Arrays.asList(updatetype));
			String net = this.getNetworkType();
			String ver = infoNew.getVerson();
			String before = PreferenceUtil.getString(CaiboApp
                    .getInstance().getApplicationContext(), "NEWVERSION", "0");
			// The version stored by the previous check, default "0", is compared as a float with
			// the server version, e.g. stored 1.2 and server 1.3 lets the prompt through.
			float versionDouble = Float.parseFloat(before);
			// IsUpdate "1" is an optional update; without forceUpdate it needs a listed network,
			// popup "1" and either a newer server version or the "notupdate" preference unset.
			if (infoNew.IsUpdate().equals("1")) {
				if (forceUpdate) {
					forceUpdate = false;
					showUpdateDialog(infoNew, infoNew.Url);
				} else {
					if (typelist.contains(net)) {
						if (infoNew.popup.equals("1")) {
							if (versionDouble < Float.parseFloat(ver)||!hasUpdate) {
								showUpdateDialog(infoNew, infoNew.Url);
							}
						}
					}
				}
			}else if (infoNew.IsUpdate().equals("2")) {
				// IsUpdate "2" shows the non-cancelable dialog when a network is available.
				if(NetworkUtil.isNetworkAvailable(CaiboApp
                        .getInstance().getApplicationContext())){
					showForceUpdateDialog(infoNew, infoNew.Url);
				}
				else if ((!noUpdateFound || !infoNew.popup.equals("1"))
						&& (versionDouble < Float.parseFloat(ver)||!hasUpdate)) {
					showUpdateDialog(infoNew, infoNew.Url);
				}
			}
			else {
				// A quiet check started with true has noUpdateFound set, so this branch shows
				// nothing for it.
				if (!noUpdateFound) {
					if (infoNew.IsUpdate().equals("0")) {
						noUpdateFound = true;
						showLatestVersion();
					} else {
						int rst = ErrorMessages
								.getResId(msg.what);
						if (rst != 0)
							if (context != null)
								Toast.makeText(context, rst, Toast.LENGTH_SHORT).show();
					}
				}
			}
			// The server version is stored on every result, so the next check passes the version
			// test only when the server reports a higher one.
			PreferenceUtil.putString(CaiboApp.getInstance().getApplicationContext(), "NEWVERSION", ver);
		}
	}
}
