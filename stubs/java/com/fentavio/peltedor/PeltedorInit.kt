// Stand-in for the shoppable-stories SDK's public API (com.fentavio.peltedor, an outside library not
// served by the registry): PeltedorInit, with the members the grocery module calls.
package com.fentavio.peltedor

import com.fentavio.peltedor.config.PeltedorConfig

/**
 * What a [PeltedorView] loads: the instance token and the view config.
 */
data class PeltedorInit @JvmOverloads constructor(
    val peltedorId: String,
    val config: PeltedorConfig = PeltedorConfig.Builder().build(),
)
