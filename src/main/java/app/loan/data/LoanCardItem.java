/*
 * Gson model for one loan card row in a multi-type list. It holds a link, pay and verify flags,
 * display texts, an image, a term and an amount. Its view type comes from the itemType field
 * through getItemType.
 */
package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public class LoanCardItem implements MultiItemEntity {

    @SerializedName("key")
    public String key;
    /**
     * Filled from the JSON key poisition exactly as spelled there. The annotation, not the field
     * name, decides which key is read, so it must match the server's key.
     */
    @SerializedName("poisition")
    public String position;
    @SerializedName("id")
    public String id;
    @SerializedName("is_pay")
    public boolean isPay;
    @SerializedName("url")
    public String url;

    @SerializedName("name")
    public String name;
    @SerializedName("text")
    public String text;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("title")
    public String title;
    @SerializedName("sub_title")
    public String subTitle;
    @SerializedName("image")
    public String image;
    @SerializedName("is_verify")
    public boolean isVerify;
    @SerializedName("loan_term")
    public String loanTerm;
    @SerializedName("amount")
    public String amount;

    /**
     * Declared without an initializer, so it is still 0 when the itemType initializer below copies
     * it. Later changes to this field never reach itemType, which only setItemType changes.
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
