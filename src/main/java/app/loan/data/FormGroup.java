package app.loan.data;

import java.util.List;

import d.h.d.s.c_2;

public class FormGroup {

    @c_2("id")
    public int id;
    @c_2("items")
    public List<FormField> items;

    public static class FormField {

        @c_2("type")
        public String type;
        @c_2("value")
        public String value;
        @c_2("name")
        public String name;
        @c_2("title")
        public String title;
        @c_2("list")
        public List<FormOption> list;

        public static class FormOption {

            /**
             * key is a String here, unlike the int key in ItemsHolder's FieldOption.
             */
            @c_2("key")
            public String key;
            @c_2("value")
            public String value;
            /**
             * This key is camelCase "isSelected", unlike most keys here.
             */
            @c_2("isSelected")
            public boolean isSelected;
        }
    }
}
