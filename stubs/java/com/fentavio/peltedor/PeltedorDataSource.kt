package com.fentavio.peltedor

/**
 * Where loaded story groups came from: the local cache or the API.
 */
enum class PeltedorDataSource {
    Local,
    API,
}
