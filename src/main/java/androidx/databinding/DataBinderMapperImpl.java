package androidx.databinding;

/**
 * The merged mapper that DataBindingUtil loads by this name; it holds the app's mapper, which adds
 * the library mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ai.pic.solve.answer.photo.math.mcq.homework.DataBinderMapperImpl());
  }
}
