/*
 * Plain data holder that Gson fills from the mac-code reply body, matching each public field by
 * its name.
 */
package com.sylevo.caibo.db;

/** The mac-code reply: result "0" when the device was registered, and the red packet ("hongbao") offered at launch. */
public class HongBao {
    public String result;
    public String hbawardInfo;
    public String hbshowtype;
    public String hbbuttonInfo;
    public String hbtopicId;
    public String hblotteryId;
    public String hbreturnType;
}
