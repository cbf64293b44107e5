package androidx.databinding;

/**
 * Written by the binding compiler in a normal build and stripped from the AAR: the mapper that
 * DataBindingUtil starts from, here the app's own.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper is the only one added, so every binding lookup reaches it.
        addMapper(new com.evlaza.games.DataBinderMapperImpl());
    }
}
