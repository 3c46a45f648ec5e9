// Stand-in for the stories SDK's view config (com.fentavio.peltedor), an outside SDK that the tree
// lacks: the labels whose story groups PeltedorView asks the story service for.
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
