package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import d.h.d.s.c_2;

public class LoanCardItem implements MultiItemEntity {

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
    @c_2("is_pay")
    public boolean isPay;
    @c_2("url")
    public String url;

    @c_2("name")
    public String name;
    @c_2("text")
    public String text;
    @c_2("button_text")
    public String buttonText;
    @c_2("title")
    public String title;
    @c_2("sub_title")
    public String subTitle;
    @c_2("image")
    public String image;
    @c_2("is_verify")
    public boolean isVerify;
    @c_2("loan_term")
    public String loanTerm;
    @c_2("amount")
    public String amount;

    /**
     * itemType copies defaultItemType while it is still 0; later changes to defaultItemType never
     * reach itemType.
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
