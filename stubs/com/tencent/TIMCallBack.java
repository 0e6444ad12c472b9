// Stand-in for the Tencent IM SDK's callback, which no registry serves here.
package com.tencent;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
