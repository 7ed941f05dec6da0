package app.loan.data;

import d.h.d.s.c_2;

public class PayStatus {

    @c_2("status")
    public boolean status;
    /**
     * The field is named paid but its annotation key reads "isPayed".
     */
    @c_2("isPayed")
    public boolean paid;
    @c_2("payAppSchema")
    public String payAppSchema;
}
