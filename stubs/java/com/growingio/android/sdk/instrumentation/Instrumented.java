// Stand-in for the GrowingIO analytics SDK's marker annotation, written from the app's calls: it
// marks methods that report to VdsAgent and does nothing else.
package com.growingio.android.sdk.instrumentation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Instrumented {
}
