// Stand-in for the stories SDK's view setup (com.fentavio.peltedor), an outside SDK that the tree
// lacks: the instance token and config that PeltedorView loads.
package com.fentavio.peltedor

import com.fentavio.peltedor.config.PeltedorConfig

/**
 * What a [PeltedorView] loads: the instance token and the view config.
 */
data class PeltedorInit @JvmOverloads constructor(
    val peltedorId: String,
    val config: PeltedorConfig = PeltedorConfig.Builder().build(),
)
