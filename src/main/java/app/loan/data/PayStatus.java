/*
 * Gson model for a payment status reply with a status flag, a paid flag and a pay app schema.
 */
package app.loan.data;

import com.google.gson.annotations.SerializedName;

public class PayStatus {

    @SerializedName("status")
    public boolean status;
    /**
     * Read from the JSON key isPayed; the field name differs from the key.
     */
    @SerializedName("isPayed")
    public boolean paid;
    @SerializedName("payAppSchema")
    public String payAppSchema;
}
