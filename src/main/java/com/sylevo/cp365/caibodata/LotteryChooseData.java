/*
 * Pairs a lottery id String with a name, both set by the constructor and left public.
 */
package com.sylevo.cp365.caibodata;

public class LotteryChooseData {
    public String lotteryId;
    public String name;

    public LotteryChooseData(String lotteryId, String name) {
        this.lotteryId = lotteryId;
        this.name = name;
    }
}
