/*
 * Gson model for one row of a loan detail screen in a multi-type list. It covers amounts, pay type
 * and texts, an explain link, title and key, a score with its description, plain text items, and a
 * list of score records. The adapter reads the row's view type through getItemType.
 */
package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LoanDetailItem implements MultiItemEntity {

    @SerializedName("amount")
    public String amount;
    @SerializedName("loan_amount")
    public String loanAmount;
    @SerializedName("show_amount")
    public String showAmount;
    @SerializedName("paytype")
    public String payType;
    @SerializedName("pay_text")
    public String payText;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("explain_url")
    public String explainUrl;

    @SerializedName("title")
    public String title;
    @SerializedName("key")
    public String key;
    @SerializedName("text")
    public String text;
    @SerializedName("score")
    public String score;
    @SerializedName("desc")
    public String desc;

    @SerializedName("items")
    public List<String> items;

    @SerializedName("list")
    public List<ScoreRecord> list;

    /**
     * One score entry in the list, pairing a score string with its text.
     */
    public static class ScoreRecord {

        @SerializedName("score")
        public String score;
        @SerializedName("text")
        public String text;
    }

    /**
     * Still 0 when the itemType initializer below runs, so itemType starts at 0. Only setItemType
     * or a direct write to itemType changes the reported view type.
     */
    public int defaultItemType;
    // View type reported to the multi-type adapter
    public int itemType = defaultItemType;

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


}
