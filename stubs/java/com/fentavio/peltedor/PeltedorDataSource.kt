// Stand-in for the stories SDK's data source (com.fentavio.peltedor), an outside SDK that the tree
// lacks: the stand-in loads from the story service only.
package com.fentavio.peltedor

/**
 * Where loaded story groups came from: the story service's API.
 */
enum class PeltedorDataSource {
    API,
}
