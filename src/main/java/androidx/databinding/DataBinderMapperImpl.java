package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by name. It starts from the app's mapper; the feature
 * modules' and libraries' mappers come in through that mapper's collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new ae.quavivik.smiles.DataBinderMapperImpl());
  }
}
