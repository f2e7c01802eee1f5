package androidx.databinding;

/**
 * DataBindingUtil's static initialiser does `new androidx.databinding.DataBinderMapperImpl()`:
 * the databinding compiler normally writes this class into the app. It adds the app's root
 * mapper, and MergedDataBinderMapper.addMapper pulls in that mapper's collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.AppDataBinderMapper());
    }
}
