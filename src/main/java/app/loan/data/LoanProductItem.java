/*
 * Gson model for a loan product row in a multi-type list. It holds the link, icon and name, a star
 * rating, interest and amount labels, terms, a pay flag and a label. Its view type is read through
 * getItemType from itemType.
 */
package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.SerializedName;

public class LoanProductItem implements MultiItemEntity {

    @SerializedName("key")
    public String key;
    /**
     * Bound to the JSON key poisition as spelled; the annotation, not the field name, picks the
     * key.
     */
    @SerializedName("poisition")
    public String position;
    @SerializedName("id")
    public String id;
    @SerializedName("url")
    public String url;
    @SerializedName("icon")
    public String icon;
    @SerializedName("name")
    public String name;
    @SerializedName("star")
    public int star;
    @SerializedName("interest_label")
    public String interestLabel;
    @SerializedName("interest_desc")
    public String interestDesc;
    @SerializedName("max_amount")
    public String maxAmount;
    @SerializedName("loan_amount_label")
    public String loanAmountLabel;
    @SerializedName("terms")
    public String terms;
    @SerializedName("term_label")
    public String termLabel;
    @SerializedName("is_pay")
    public boolean isPay;

    @SerializedName("label")
    public String label;
    /**
     * Holds 0 when the itemType initializer below copies it, so rows report view type 0 until
     * setItemType is called.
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
