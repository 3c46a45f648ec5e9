// Stand-in for the shoppable-stories SDK's public API (com.fentavio.peltedor, an outside library not
// served by the registry): PeltedorConfig, with the members the grocery module calls.
package com.fentavio.peltedor.config

/**
 * Options of a story view: the labels (segments) whose story groups are shown.
 */
class PeltedorConfig private constructor(val labels: Set<String>) {

    class Builder {
        private var labels: Set<String> = emptySet()

        fun setLabels(labels: Set<String>?): Builder {
            this.labels = labels?.toSet() ?: emptySet()
            return this
        }

        fun build(): PeltedorConfig = PeltedorConfig(labels)
    }
}
