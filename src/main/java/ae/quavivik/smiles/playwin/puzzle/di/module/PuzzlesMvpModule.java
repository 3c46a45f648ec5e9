/*
 * Keeps the puzzles view passed in and hands it to the graph. A null view is stored but rejected
 * when it is provided.
 */
package ae.quavivik.smiles.playwin.puzzle.di.module;

import ae.quavivik.smiles.playwin.puzzle.mvp.PuzzlesContract;

import dagger.Provides;
import dagger.hilt.migration.DisableInstallInCheck;

@dagger.Module
@DisableInstallInCheck
public class PuzzlesMvpModule {

  private final PuzzlesContract.View view;

  public PuzzlesMvpModule(PuzzlesContract.View view) {
    this.view = view;
  }

  @Provides
  PuzzlesContract.View provideView() {
    return view;
  }

}
