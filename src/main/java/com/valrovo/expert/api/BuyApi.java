/*
 * A single shared instance that sends a purchase through the parent's get helper and emits the
 * parsed BuyProjectBean.
 */
package com.valrovo.expert.api;

import com.sylevo.cp365.network.CaiboService;
import com.valrovo.expert.data.BuyProjectBean;

import io.reactivex.Observable;

/** Buying an expert's plan, on the app's server like every other route. */
public class BuyApi extends CaiboService {
    private static final BuyApi instance = new BuyApi();

    public static BuyApi getInstance() {
        return instance;
    }

    public Observable<BuyProjectBean> buyProject(String userName, String orderId, String channel, String lotteryClassCode) {
        // The arguments after the class alternate name and value, giving four pairs for the route
        // "expert/buy".
        return get("expert/buy", BuyProjectBean.class, "userName", userName, "orderId", orderId, "channel", channel,
                "lotteryClassCode", lotteryClassCode);
    }
}
