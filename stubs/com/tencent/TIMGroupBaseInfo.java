// Stand-in for the Tencent IM SDK's group summary, which no registry serves here; the stand-in's
// group record, with its members.
package com.tencent;

import java.util.LinkedHashMap;
import java.util.Map;

public class TIMGroupBaseInfo {
    private final String groupId;
    private final String groupType;
    final Map<String, TIMGroupMemberInfo> members = new LinkedHashMap<>();

    TIMGroupBaseInfo(String groupId, String groupType) {
        this.groupId = groupId;
        this.groupType = groupType;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupType() {
        return groupType;
    }
}
