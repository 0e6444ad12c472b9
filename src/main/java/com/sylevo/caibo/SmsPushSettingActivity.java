/*
 * Shows and updates the promotional SMS opt-in switch for the current account. The state string
 * "2" acts as a query: onCreate sends it only for bound and authenticated accounts, and
 * onSmsResponse then copies the server's answer into the checkbox. "1" or "0" are sent from the
 * finish button as updates, and a successful update may close the screen.
 */
package com.sylevo.caibo;

import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import com.sylevo.base.net.BaseResponse;
import com.sylevo.base.response.SumInfoResponse;
import com.sylevo.caibo.activity.BaseActivity;
import com.sylevo.caibo.service.RequestService;
import com.windo.common.RequestBuilder;

/**
 * 推广短信设置
 *
 */
public class SmsPushSettingActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Server values for opted in and opted out. Any body other than "1" leaves the checkbox
	 * unchecked after a query.
	 */
	private static  final String CHECKED_VALUE = "1";//选中了
	private static  final String UNCHECKED_VALUE = "0";//未选

	private CheckBox smsCheckBox;
	private RelativeLayout smsLayout;
	/**推广短信状态*/
	private String currentSmsState = "";
	/**
	 * Set by the finish button so the next successful type-828 response closes the screen.
	 */
	boolean pendingFinish = false;

	/**
	 * Type 828 is the SMS-state reply, and arg2 == 1 means success. On success, a query only sets
	 * the checkbox, while an update shows a toast and, when enabled, sends request 137. On failure
	 * the body text is shown.
	 */
	@Override
	public void onSmsResponse(int type, Message response) {
		if (type == 828) {
			dismissProgress();
			int flag = response.arg2;
			String body = (String) response.obj;
			// currentSmsState still holds the last value sent, so "2" here means this reply
			// answers the query.
			if (currentSmsState.equals("2")) {
				smsCheckBox.setChecked(body.equals(CHECKED_VALUE));
			}
			if(flag ==1){
				if (!currentSmsState.equals("2")) {
					showToast("推广短信设置已更新");
					if(smsCheckBox.isChecked()){
						// 推广短信开启
						sendRequest(RequestBuilder.build(137, ""));
					}
				}
			}else{
				showToast(body);
			}
			// Finishes only on success, so a failed update keeps the screen open with the error
			// toast.
			if (pendingFinish && flag ==1)
				finish();
		}
	}

	@Override
	public void onSmsResponseWithFlag(int type, Message response, boolean isZcFlag) {

	}


	/**
	 * Type 1589 carries sum info, which is saved under the current user name.
	 */
	@Override
	public void onSmsMessage(int type, Message response) {
		BaseResponse request = getResponse(type);
		if (request != null && type == 1589) {
			SumInfoResponse ZcSumInfo = (SumInfoResponse)request;
			userDataStore.saveSumInfo(getUserName(), ZcSumInfo);
		}
	
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sms_push_setting);			
		initViews();
		boolean isBind=CaiboApp.getInstance().getAccount().isBindMobile();
		boolean isAuth=CaiboApp.getInstance().getAccount().isAuthentication();
		// Unbound or unauthenticated accounts get disabled controls, and no query is sent.
		if (isBind && isAuth) {
			setSmsPushState("2");
		}else{
			smsLayout.setEnabled(false);
			smsCheckBox.setEnabled(false);
		}		
		
	}

	private void initViews(){
		setTitleText(getResources().getString(
				R.string.str_settings_smspushsettings));
		setRightButton((byte) 0, R.string.finish, this);
		setLeftButton(R.drawable.title_btn_back, backListener);

		smsCheckBox = (CheckBox)findViewById(R.id.sms_push_setting_cb_sms);
		smsLayout = (RelativeLayout) findViewById(R.id.sms_push_setting_rela_sms);



		smsCheckBox.setOnClickListener(this);
		smsLayout.setOnClickListener(this);

		setTitleProgressVisible(false);
	}
	
	/**
	 * Only the "2" query shows the progress indicator, which onSmsResponse dismisses for type 828.
	 */
	public void setSmsPushState(String state){
		if (state.equals("2")) {
			showProgress();
		}
		this.currentSmsState = state;
		RequestService.getInstance().updateSmsPushState(getAccountUserId(), getSessionId(),
				currentSmsState);
	}




	@Override
	public void onClick(View v) {
		// Only the title's right button sends the checkbox state. Tapping the row just toggles the
		// checkbox locally.
		if(v.equals(getRightButton())){
			setSmsPushState(smsCheckBox.isChecked()?CHECKED_VALUE:UNCHECKED_VALUE);
			pendingFinish = true;
		}else if(v.equals(smsLayout)){
			smsCheckBox.setChecked(!smsCheckBox.isChecked());
		}

		
	}

	
}
