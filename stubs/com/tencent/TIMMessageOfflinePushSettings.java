// Stand-in for the Tencent IM SDK's offline push settings, which no registry serves here: kept on
// the message, pushed nowhere.
package com.tencent;

public class TIMMessageOfflinePushSettings {
}
