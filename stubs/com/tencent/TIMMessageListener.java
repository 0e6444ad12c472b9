// Stand-in for the Tencent IM SDK's new-message listener, which no registry serves here.
package com.tencent;

import java.util.List;

public interface TIMMessageListener {
    boolean onNewMessages(List<TIMMessage> messages);
}
