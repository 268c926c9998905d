package androidx.databinding;

/**
 * The mapper DataBindingUtil starts from: the app's BindingMapper and the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * Package-private, so only code in androidx.databinding can build this mapper.
   */
  DataBinderMapperImpl() {
    addMapper(new app.binding.BindingMapper());
  }
}
