package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; the data-binding processor would generate it.
 * It registers the app's mapper, which brings in the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in androidx.databinding can construct this mapper.
     */
    DataBinderMapperImpl() {
        addMapper(new com.fenvavik.yd252.DataBinderMapperImpl());
    }
}
