package androidx.databinding;

/**
 * The app's root mapper, which the data-binding build writes for each app: DataBindingUtil creates
 * it by this name and asks it for the binding of each inflated layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.yixia.know.DataBinderMapperImpl());
    }
}
