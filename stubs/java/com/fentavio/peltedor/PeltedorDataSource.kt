// Stand-in for the shoppable-stories SDK's public API (com.fentavio.peltedor, an outside library not
// served by the registry): PeltedorDataSource, with the members the grocery module calls.
package com.fentavio.peltedor

/**
 * Where loaded story groups came from: the local cache or the API.
 */
enum class PeltedorDataSource {
    Local,
    API,
}
