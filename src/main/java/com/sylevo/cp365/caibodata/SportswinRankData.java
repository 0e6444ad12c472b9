/*
 * Wraps a status and a list of ranking rows. Each row has rank, nick_name and value as public
 * strings, read directly.
 */
package com.sylevo.cp365.caibodata;

import java.util.List;

/** A page of today's step or cash ranking. */
public class SportswinRankData extends BaseStatus {
    private List<Rank> data;

    public List<Rank> getData() { return data; }

    public static class Rank {
        public String rank;
        public String nick_name;
        public String value;
    }
}
