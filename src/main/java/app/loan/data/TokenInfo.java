/*
 * Gson wrapper for a single token string.
 */
package app.loan.data;

import com.google.gson.annotations.SerializedName;

public class TokenInfo {
    @SerializedName("token")
    public String token;
}
