package app.loan.data;

import d.h.d.s.c_2;

/**
 * Both fields are public; checked stays false until assigned.
 */
public class CheckableItem {
    @c_2("content")
    public String content;
    @c_2("checked")
    public boolean checked;
}
