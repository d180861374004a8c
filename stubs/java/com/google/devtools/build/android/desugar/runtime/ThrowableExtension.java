/*
 * Stand-in for com.google.devtools.build.android.desugar.runtime.ThrowableExtension, the desugar
 * runtime helper that a desugared build left in the code (not served by a registry): prints the
 * stack trace as Throwable.printStackTrace does.
 */
package com.google.devtools.build.android.desugar.runtime;

public final class ThrowableExtension {
    public static void printStackTrace(Throwable throwable) {
        throwable.printStackTrace();
    }
}
