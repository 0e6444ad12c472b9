// Stand-in for the QQ SDK (com.tencent.tauth), which no registry serves here.
package com.tencent.tauth;

public class UiError {
    public int errorCode;
    public String errorMessage;
}
