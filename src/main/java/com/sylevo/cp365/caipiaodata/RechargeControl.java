/*
 * Parses a recharge configuration with Gson into a stateKey and a list of ways. Each way has
 * public code, isWap and name strings, plus a selected flag the app toggles.
 */
package com.sylevo.cp365.caipiaodata;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class RechargeControl {
    private String stateKey;
    private List<RechargeWayEntity> list = new ArrayList<>();

    public static RechargeControl parse(String code, String data) {
        // Yields null unless code is "0000" and data is non-null, so callers must null-check. When
        // it does parse, the implicit no-arg constructor runs first, so a missing list key leaves
        // the empty list in place. Malformed data makes Gson throw.
        return "0000".equals(code) && data != null ? new Gson().fromJson(data, RechargeControl.class) : null;
    }

    public String getStateKey() {
        return stateKey;
    }

    public List<RechargeWayEntity> getList() {
        return list;
    }

    public static class RechargeWayEntity {
        public String code;
        public String isWap;
        public String name;
        private boolean selected;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
