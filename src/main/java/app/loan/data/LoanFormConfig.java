/*
 * Gson model for the loan application form. It holds the title and description, the interest,
 * repayment, disbursal and security labels, the term and button texts, a countdown, an explain
 * link and quota text. Two option lists, pay options and term options, each carry a checked flag
 * marking which entry is selected.
 */
package app.loan.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class LoanFormConfig {

    @SerializedName("title")
    public String title;
    @SerializedName("desc")
    public String desc;
    @SerializedName("interest_label")
    public String interestLabel;
    @SerializedName("repayment_label")
    public String repaymentLabel;
    @SerializedName("disbursal_label")
    public String disbursalLabel;
    /**
     * Read from the JSON key sencurity_label as spelled there. Renaming the annotation would leave
     * this field null.
     */
    @SerializedName("sencurity_label")
    public String securityLabel;
    @SerializedName("term_text")
    public String termText;
    @SerializedName("button_text")
    public String buttonText;
    @SerializedName("paytype")
    public String payType;
    @SerializedName("pay_list")
    public List<PayOption> payList;
    @SerializedName("term_list")
    public List<TermOption> termList;

    @SerializedName("count_down")
    public String countDown;
    @SerializedName("explain_url")
    public String explainUrl;
    @SerializedName("quota_text")
    public String quotaText;


    /**
     * One pay choice with its amount, loan amount and display amount. checked is false when the
     * key is absent.
     */
    public static class PayOption {

        @SerializedName("amount")
        public String amount;
        @SerializedName("loan_amount")
        public String loanAmount;
        @SerializedName("show_amount")
        public String showAmount;
        @SerializedName("checked")
        public boolean checked;
    }

    /**
     * One term choice with its value and interest text. checked is false unless the JSON sets it.
     */
    public static class TermOption {

        @SerializedName("checked")
        public boolean checked;
        @SerializedName("value")
        public String value;
        @SerializedName("interest")
        public String interest;
    }
}
