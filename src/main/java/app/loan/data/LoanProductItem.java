package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import d.h.d.s.c_2;

public class LoanProductItem implements MultiItemEntity {

    @c_2("key")
    public String key;
    /**
     * The annotation key reads "poisition" while the field is position; renaming the field leaves
     * that key unchanged.
     */
    @c_2("poisition")
    public String position;
    @c_2("id")
    public String id;
    @c_2("url")
    public String url;
    @c_2("icon")
    public String icon;
    @c_2("name")
    public String name;
    @c_2("star")
    public int star;
    @c_2("interest_label")
    public String interestLabel;
    @c_2("interest_desc")
    public String interestDesc;
    @c_2("max_amount")
    public String maxAmount;
    @c_2("loan_amount_label")
    public String loanAmountLabel;
    @c_2("terms")
    public String terms;
    @c_2("term_label")
    public String termLabel;
    @c_2("is_pay")
    public boolean isPay;

    @c_2("label")
    public String label;
    /**
     * Initializers run in order, so itemType copies defaultItemType while it is still 0; later
     * assignments to defaultItemType never reach itemType.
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
