// Stand-in for the Tencent IM SDK's user profile, which no registry serves here.
package com.tencent;

public class TIMUserProfile {
    private final String identifier;
    private final String selfSignature;

    TIMUserProfile(String identifier, String selfSignature) {
        this.identifier = identifier;
        this.selfSignature = selfSignature;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getSelfSignature() {
        return selfSignature;
    }
}
