package com.fentavio.peltedor

import com.fentavio.peltedor.config.PeltedorConfig

/**
 * What a [PeltedorView] loads: the instance token and the view config.
 */
data class PeltedorInit @JvmOverloads constructor(
    val peltedorId: String,
    val config: PeltedorConfig = PeltedorConfig.Builder().build(),
)
