package com.fentavio.peltedor.storylypresenter.storylylayer

/**
 * Load callback for a quiz layer; reports the loaded layer to the controller.
 */
internal class LayerRetryAction(
  private val presenter: LayerController,
  private val layer: QuizLayerView
) : () -> Unit {
  /**
   * Runs once the listener has filled in the quiz view's fields.
   */
  override fun invoke() {
    presenter.onLayerLoaded(layer)
  }
}
