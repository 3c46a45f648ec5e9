// Stand-in for androidx.compose.material:material (M2) ExperimentalMaterialApi, the opt-in marker
// of Compose Material 2 (the registry serves only material 1.0.0, too old for this code).
package androidx.compose.material

@RequiresOptIn(
    "This material API is experimental and is likely to change or to be removed in the future.",
    level = RequiresOptIn.Level.WARNING
)
@Retention(AnnotationRetention.BINARY)
annotation class ExperimentalMaterialApi
