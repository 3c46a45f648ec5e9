/*
 * Layout resource id used by DataBinderMapperImpl's tag and layout lookups.
 */
package ae.quavivik.smiles.home;

public final class R$layout {
  public static final int gamficiation_container_compose = 2131559165;
}
