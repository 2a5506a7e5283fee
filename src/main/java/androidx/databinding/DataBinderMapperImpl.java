package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It holds the app module's mapper, whose
 * collectDependencies() brings in the mappers of the library modules, and names the video feature
 * module's mapper, which it loads once that module's classes are there.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.elrino.artimindchatbox.DataBinderMapperImpl());
    addMapper("com.ixlaro.aivideo");
  }
}
