/*
 * Declares the graph that injects a PuzzleFragment, with the repository taken from AppComponent
 * and the view from PuzzlesMvpModule.
 */
package ae.quavivik.smiles.playwin.puzzle.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.puzzle.PuzzleFragment;
import ae.quavivik.smiles.playwin.puzzle.di.module.PuzzlesMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = PuzzlesMvpModule.class
)
public interface PuzzlesComponent {
  void injectPuzzleFragment(PuzzleFragment puzzleFragment);
}
