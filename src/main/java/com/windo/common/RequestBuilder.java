/*
 * Maps a numeric request type to a fixed route and an expected reply number and class, passing the
 * caller's parameter string through untouched. All fields are final, so a built request cannot
 * change.
 */
package com.windo.common;

import com.sylevo.base.net.BaseResponse;
import com.sylevo.base.response.SumInfoResponse;

/** A request of the older protocol by its number: the route it goes to, its parameters, and the number and type of its reply. */
public class RequestBuilder {
    public final String route;
    public final String params;
    public final int replyType;
    public final Class<? extends BaseResponse> replyClass;

    private RequestBuilder(String route, String params, int replyType, Class<? extends BaseResponse> replyClass) {
        this.route = route;
        this.params = params;
        this.replyType = replyType;
        this.replyClass = replyClass;
    }

    /** 137 asks for the signed-in user's account sums, answered as 1589 (SumInfoResponse). */
    public static RequestBuilder build(int type, String params) {
        if (type == 137) {
            return new RequestBuilder("user/sumInfo", params, 1589, SumInfoResponse.class);
        }
        // Any other number throws at once instead of yielding a request.
        throw new IllegalArgumentException("unknown request " + type);
    }
}
