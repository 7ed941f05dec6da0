/*
 * Gson model for a pass result: a pass flag kept as a String and a list of titled entries.
 */
package app.loan.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PassListResult {

    @SerializedName("is_pass")
    public String isPass;
    @SerializedName("list")
    public List<PassItem> list;

    public static class PassItem {

        @SerializedName("title")
        public String title;
    }
}
