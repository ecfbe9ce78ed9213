package androidx.databinding;

/**
 * The entry the data binding compiler generates for the app module: DataBindingUtil creates it and
 * asks it for every layout's binding. It merges the app's mapper (unnamed.LayoutBinderMapper, the
 * app module's generated com.syrira.apps.DataBinderMapperImpl), which in turn lists the library
 * mapper (unnamed.DataBinderMapperImpl) among its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new unnamed.LayoutBinderMapper());
    }
}
