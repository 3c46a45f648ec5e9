/*
 * Declares a marker annotation, retained at runtime, for classes and type uses.
 */
package marker

@Target(AnnotationTarget.CLASS, AnnotationTarget.TYPE)
@Retention(AnnotationRetention.RUNTIME)
annotation class RuntimeTypeAnnotation
