/*
 * Gson-mapped entry pairing a content string with a checked flag.
 */
package app.loan.data;

import com.google.gson.annotations.SerializedName;

public class CheckableItem {
    @SerializedName("content")
    public String content;
    @SerializedName("checked")
    public boolean checked;
}
