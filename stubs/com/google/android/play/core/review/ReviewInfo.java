/* Stand-in for Play Core's in-app review (not served): what a review flow is launched with. */
package com.google.android.play.core.review;

public class ReviewInfo {
}
