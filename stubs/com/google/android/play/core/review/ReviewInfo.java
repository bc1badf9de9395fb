// Stand-in for the Play In-App Review library (not served by the registries here): the token of one review flow.
package com.google.android.play.core.review;

public class ReviewInfo {
}
