// Stand-in for androidx.tv:tv-material (androidx.tv.material3), which no registry here serves.
// Only the members the app calls; built on Compose foundation and material3.
package androidx.tv.material3

/** Marks the TV material API that the app opts into. */
@RequiresOptIn(message = "This tv-material API is experimental.")
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.TYPEALIAS)
annotation class ExperimentalTvMaterial3Api
