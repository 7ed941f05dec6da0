package app.loan.data;

import d.h.d.s.c_2;

/**
 * Holds only the token string; it stays null until assigned.
 */
public class TokenInfo {
    @c_2("token")
    public String token;
}
