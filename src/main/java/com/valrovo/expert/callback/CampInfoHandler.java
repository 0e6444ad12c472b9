/*
 * Callback handed the CampInfoBean whose item was clicked.
 */
package com.valrovo.expert.callback;

import com.valrovo.expert.data.CampInfoData;

public interface CampInfoHandler {
    void onCampInfoClick(CampInfoData.CampInfoBean campInfo);
}
