package androidx.databinding;

/**
 * The app's merged mapper, which DataBindingUtil asks: it starts from the app module's mapper,
 * whose collectDependencies() brings in the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvera.cityrush.DataBinderMapperImpl());
  }
}
