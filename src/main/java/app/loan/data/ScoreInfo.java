/*
 * Gson model for a score with its level and a list of name/value score items; the list is read
 * from the singular JSON key item.
 */
package app.loan.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ScoreInfo {

    @SerializedName("score")
    public String score;
    @SerializedName("level")
    public String level;
    @SerializedName("item")
    public List<ScoreItem> item;

    public static class ScoreItem {

        @SerializedName("name")
        public String name;
        @SerializedName("value")
        public String value;
    }
}
