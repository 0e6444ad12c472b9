// Stand-in for the Tencent IM SDK's conversation type, which no registry serves here.
package com.tencent;

public enum TIMConversationType {
    C2C, Group
}
