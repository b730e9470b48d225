package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands each layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zenlazo.yixiaoerguo.DataBinderMapperImpl());
  }
}
