package androidx.databinding;

/**
 * Looked up by DataBindingUtil; hands the app's layouts to the app mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * This is the only mapper added, so only the app's layouts get bindings.
     */
    DataBinderMapperImpl() {
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
