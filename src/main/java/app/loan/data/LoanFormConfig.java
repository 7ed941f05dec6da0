package app.loan.data;

import java.util.List;

import d.h.d.s.c_2;

public class LoanFormConfig {

    @c_2("title")
    public String title;
    @c_2("desc")
    public String desc;
    @c_2("interest_label")
    public String interestLabel;
    @c_2("repayment_label")
    public String repaymentLabel;
    @c_2("disbursal_label")
    public String disbursalLabel;
    /**
     * The annotation key reads "sencurity_label" while the field is securityLabel.
     */
    @c_2("sencurity_label")
    public String securityLabel;
    @c_2("term_text")
    public String termText;
    @c_2("button_text")
    public String buttonText;
    @c_2("paytype")
    public String payType;
    /**
     * Each PayOption and TermOption carries its own checked flag; nothing here enforces that
     * exactly one is checked.
     */
    @c_2("pay_list")
    public List<PayOption> payList;
    @c_2("term_list")
    public List<TermOption> termList;

    /**
     * countDown is a string; parse it before any arithmetic.
     */
    @c_2("count_down")
    public String countDown;
    @c_2("explain_url")
    public String explainUrl;
    @c_2("quota_text")
    public String quotaText;


    public static class PayOption {

        @c_2("amount")
        public String amount;
        @c_2("loan_amount")
        public String loanAmount;
        @c_2("show_amount")
        public String showAmount;
        @c_2("checked")
        public boolean checked;
    }

    public static class TermOption {

        @c_2("checked")
        public boolean checked;
        @c_2("value")
        public String value;
        @c_2("interest")
        public String interest;
    }
}
