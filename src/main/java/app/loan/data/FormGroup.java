/*
 * Gson model for a form group: an id plus a list of fields, each with a type, name, title and
 * current value, and an optional list of options. The nesting mirrors the JSON, with the group
 * holding fields and each field holding its options.
 */
package app.loan.data;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FormGroup {

    @SerializedName("id")
    public int id;
    @SerializedName("items")
    public List<FormField> items;

    public static class FormField {

        @SerializedName("type")
        public String type;
        @SerializedName("value")
        public String value;
        @SerializedName("name")
        public String name;
        @SerializedName("title")
        public String title;
        @SerializedName("list")
        public List<FormOption> list;

        /**
         * One selectable option of a field. isSelected stays false when the JSON omits it, because
         * Gson leaves absent booleans at their default.
         */
        public static class FormOption {

            @SerializedName("key")
            public String key;
            @SerializedName("value")
            public String value;
            @SerializedName("isSelected")
            public boolean isSelected;
        }
    }
}
