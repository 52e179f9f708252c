/*
 * The mapper DataBindingUtil loads by this name: it merges the app's mapper, which in turn brings
 * in the mappers of the modules the app depends on.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new io.talvenix.autoclick.DataBinderMapperImpl());
  }
}
