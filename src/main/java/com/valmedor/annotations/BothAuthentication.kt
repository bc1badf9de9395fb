/*
 * Function marker annotation, kept at runtime so reflection can detect it.
 */
package com.valmedor.annotations

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
@MustBeDocumented
annotation class BothAuthentication
