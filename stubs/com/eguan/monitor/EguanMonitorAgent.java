// Stand-in for the Eguan monitoring SDK, which no registry serves here: accepts the call, sends nothing.
package com.eguan.monitor;

import android.content.Context;

public class EguanMonitorAgent {
    private static final EguanMonitorAgent instance = new EguanMonitorAgent();

    public static EguanMonitorAgent getInstance() {
        return instance;
    }

    public void onKillProcess(Context context) {
    }
}
