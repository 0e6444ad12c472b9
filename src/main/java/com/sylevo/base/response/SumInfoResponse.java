/*
 * Adds three amounts to the base reply, kept as strings, so any arithmetic must parse them first.
 */
package com.sylevo.base.response;

import com.sylevo.base.net.BaseResponse;

/** The signed-in user's account sums: crystals, gold beans and coins. */
public class SumInfoResponse extends BaseResponse {
    public String crystal_amount;
    public String gold_amount;
    public String coin_amount;
}
