/*
 * Injects the presenter field of MenuFragment. injectMembers takes a value from presenterProvider
 * and hands it to injectMenuFragmentPresenter, which writes it straight into the package-visible
 * field. The static method can also be called on its own to set the field without a provider.
 */
package ae.quavivik.smiles.mamba.restaurantdetails;

import ae.quavivik.smiles.mamba.restaurantdetails.mvp.MenuFragmentPresenter;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  @Override
  public void injectMembers(MenuFragment instance) {
    injectMenuFragmentPresenter(instance, presenterProvider.get());
  }

  private final Provider<MenuFragmentPresenter> presenterProvider;

  public MenuFragment_MembersInjector(Provider<MenuFragmentPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("ae.quavivik.smiles.mamba.restaurantdetails.MenuFragment.menuFragmentPresenter")
  public static void injectMenuFragmentPresenter(MenuFragment instance,
      MenuFragmentPresenter menuFragmentPresenter) {
    instance.menuFragmentPresenter = menuFragmentPresenter;
  }
}
