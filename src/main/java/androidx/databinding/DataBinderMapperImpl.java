package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates: the app's own layouts first, then those of
 * com.dalmevex.jaybhimringtones, whose PlayerBinding PlayerActivity uses.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // Order matters: the merged mapper asks each mapper in turn and uses the first binding it
    // returns, so the app's own layouts take precedence.
    addMapper(new com.dalmevex.mahadev.ringtone.DataBinderMapperImpl());
    addMapper(new com.dalmevex.jaybhimringtones.DataBinderMapperImpl());
  }
}
