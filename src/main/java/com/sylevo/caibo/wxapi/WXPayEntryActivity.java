/*
 * Receives the intent WeChat sends back after a payment and passes it to the SDK, which calls
 * onResp with the result. onResp posts the prepay id on the default EventBus, and the activity
 * finishes right away without showing anything.
 */
package com.sylevo.caibo.wxapi;

import android.app.Activity;
import android.os.Bundle;

import com.sylevo.common.wxapi.Constants;
import com.sylevo.cp365.event.OrderIdEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/** Where WeChat returns after a payment: hands the order on to the screen that asked, which then checks its status. */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent dispatches to onReq or onResp, with this activity as the handler.
        WXAPIFactory.createWXAPI(this, Constants.APP_ID).handleIntent(getIntent(), this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            // errCode is not checked: success, failure and cancel all post the same event, so
            // subscribers learn the outcome only from the order's status.
            EventBus.getDefault().post(new OrderIdEvent(((PayResp) resp).prepayId));
        }
    }
}
