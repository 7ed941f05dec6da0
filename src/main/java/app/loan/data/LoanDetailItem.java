package app.loan.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

import d.h.d.s.c_2;

public class LoanDetailItem implements MultiItemEntity {

    /**
     * amount, loanAmount and showAmount are separate strings; nothing here keeps them consistent.
     */
    @c_2("amount")
    public String amount;
    @c_2("loan_amount")
    public String loanAmount;
    @c_2("show_amount")
    public String showAmount;
    @c_2("paytype")
    public String payType;
    @c_2("pay_text")
    public String payText;
    @c_2("button_text")
    public String buttonText;
    @c_2("explain_url")
    public String explainUrl;

    @c_2("title")
    public String title;
    @c_2("key")
    public String key;
    @c_2("text")
    public String text;
    @c_2("score")
    public String score;
    @c_2("desc")
    public String desc;

    /**
     * items and list are separate keys: items holds plain strings, list holds ScoreRecord entries.
     */
    @c_2("items")
    public List<String> items;

    @c_2("list")
    public List<ScoreRecord> list;

    public static class ScoreRecord {

        @c_2("score")
        public String score;
        @c_2("text")
        public String text;
    }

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
