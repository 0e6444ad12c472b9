/*
 * Carries a status string and the list of shielded merchants, each with an id, a name and a logo.
 * Nothing here sets any field, so every value comes from outside and reads back through getters
 * only.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A page of the merchants a user has shielded. */
public class ShieldMerchantListData {
    private String status;
    private List<MerchantData> shieldList;

    public String getStatus() {
        return status;
    }

    public List<MerchantData> getShieldList() {
        return shieldList;
    }

    /**
     * One shielded merchant as the list holds it. getShieldList returns null when nothing filled
     * the list.
     */
    public static class MerchantData {
        private String merchantId;
        private String merchantName;
        private String merchantLogo;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantLogo() {
            return merchantLogo;
        }
    }
}
