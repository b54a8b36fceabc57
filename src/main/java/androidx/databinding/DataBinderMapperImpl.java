/*
 * Supplies the mapper that the data binding runtime loads, registering one sub-mapper when
 * constructed.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it joins the app's and the library's layout-to-binding maps.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralravia.lsd.DataBinderMapperImpl());
    }
}
