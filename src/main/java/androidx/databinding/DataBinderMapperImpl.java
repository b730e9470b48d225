package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: it hands each layout to the app's own mapper,
 * com.zenlazo.yixiaoerguo.DataBinderMapperImpl, which it loads by name.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper("com.zenlazo.yixiaoerguo");
  }
}
