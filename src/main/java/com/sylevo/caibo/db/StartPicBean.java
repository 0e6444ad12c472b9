/*
 * Holds the start ad's dates, version, click target and pictures; adPic starts empty rather than
 * null.
 */
package com.sylevo.caibo.db;

import java.util.ArrayList;
import java.util.List;

/** The cached start ad (StartAd.conf). */
public class StartPicBean {
    public String startDate;
    public String endDate;
    public String version;
    public String clickUrl;
    public List<String> adPic = new ArrayList<>();
}
