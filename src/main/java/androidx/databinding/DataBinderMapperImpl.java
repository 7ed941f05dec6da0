/*
 * Registers the app's single mapper, so every layout this merged mapper is asked about is looked
 * up there.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name; Android's build generates it for an app. It
 * hands the app's layouts to app.binding.ViewDataBinderMapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.binding.ViewDataBinderMapper());
    }
}
