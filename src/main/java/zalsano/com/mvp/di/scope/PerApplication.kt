/*
 * Declares a qualifier annotation, kept at runtime, for telling apart injected bindings.
 */
package zalsano.com.mvp.di.scope

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class PerApplication
