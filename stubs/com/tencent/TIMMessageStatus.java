// Stand-in for the Tencent IM SDK's message status, which no registry serves here.
package com.tencent;

public enum TIMMessageStatus {
    Sending, SendSucc, SendFail, HasDeleted
}
