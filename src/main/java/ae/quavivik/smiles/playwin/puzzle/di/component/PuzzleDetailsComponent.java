/*
 * Declares the graph that injects a PuzzleDetailsActivity, drawing the repository from
 * AppComponent and the view from PuzzleDetailsMvpModule. The generated builder needs both before
 * building.
 */
package ae.quavivik.smiles.playwin.puzzle.di.component;

import ae.quavivik.smiles.di.component.AppComponent;
import ae.quavivik.smiles.playwin.puzzle.PuzzleDetailsActivity;
import ae.quavivik.smiles.playwin.puzzle.di.module.PuzzleDetailsMvpModule;

import dagger.Component;

@Component(
    dependencies = AppComponent.class,
    modules = PuzzleDetailsMvpModule.class
)
public interface PuzzleDetailsComponent {
  void injectPuzzleDetailsActivity(PuzzleDetailsActivity puzzleDetailsActivity);
}
