@file:JvmName("RequestAnnotations")

package com.valmedor.util

import android.content.Context
import okhttp3.Request
import retrofit2.Invocation

/**
 * Whether the Retrofit service method behind this request carries the given annotation (the
 * marker annotations that choose the OTP or the login token).
 */
@JvmName("hasAnnotation")
fun Request.requestHasAnnotation(annotation: Class<out Annotation>): Boolean =
    tag(Invocation::class.java)?.method()?.isAnnotationPresent(annotation) == true

fun requestHasAnnotation(request: Request, annotation: Class<out Annotation>): Boolean =
    request.requestHasAnnotation(annotation)

/**
 * Whether this install is flagged as a test user (IS_TEST_USER in the app preferences).
 */
fun isTestMode(context: Context): Boolean = AppPref.getBooleanPref(context, "IS_TEST_USER")
