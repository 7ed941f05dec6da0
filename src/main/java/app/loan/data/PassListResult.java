package app.loan.data;

import java.util.List;

import d.h.d.s.c_2;

public class PassListResult {

    /**
     * isPass is a String, not a boolean; compare its text.
     */
    @c_2("is_pass")
    public String isPass;
    @c_2("list")
    public List<PassItem> list;

    public static class PassItem {

        @c_2("title")
        public String title;
    }
}
