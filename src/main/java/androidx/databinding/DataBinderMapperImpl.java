package androidx.databinding;

/**
 * The mapper DataBindingUtil creates at start: it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new zalsano.com.DataBinderMapperImpl());
  }
}
