/*
 * Adds showType to BaseStatus's code and message; compare showType as a string.
 */
package com.sylevo.cp365.caibodata;

/** Which reward the personal centre offers: showType "1" lottery tickets, "2" gold beans, "3" cash. */
public class AwardEntity extends BaseStatus {
    private String showType;

    public String getShowType() {
        return showType;
    }
}
