// Stand-in for the Tencent IM SDK's result callback, which no registry serves here.
package com.tencent;

public interface TIMValueCallBack<T> {
    void onError(int code, String desc);

    void onSuccess(T data);
}
