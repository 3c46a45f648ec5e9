/*
 * Holds the details view given by the caller and offers it to the graph. The constructor accepts
 * null, but providing a null view later throws.
 */
package ae.quavivik.smiles.playwin.puzzle.di.module;

import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzleDetailsContract;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class PuzzleDetailsMvpModule {

  private final PuzzleDetailsContract.View view;

  public PuzzleDetailsMvpModule(PuzzleDetailsContract.View view) {
    this.view = view;
  }

  @Provides
  PuzzleDetailsContract.View provideView() {
    return view;
  }

}
