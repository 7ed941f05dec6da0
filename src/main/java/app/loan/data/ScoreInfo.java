package app.loan.data;

import java.util.List;

import d.h.d.s.c_2;

public class ScoreInfo {

    /**
     * score and level are strings; parse them before comparing numerically.
     */
    @c_2("score")
    public String score;
    @c_2("level")
    public String level;
    @c_2("item")
    public List<ScoreItem> item;

    public static class ScoreItem {

        @c_2("name")
        public String name;
        @c_2("value")
        public String value;
    }
}
