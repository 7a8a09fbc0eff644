package androidx.databinding;

/**
 * The application's data-binding mapper, which DataBindingUtil loads by name: the app module's
 * mapper, and the keyboard modules' mappers, which are loaded by name when a lookup needs them.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.calsara.keemojikeyboard.keyboard.DataBinderMapperImpl());
    addMapper("com.qualeren.keyboard.themesButton");
    addMapper("com.qualeren.keyboard.inputmethod.latin");
  }
}
