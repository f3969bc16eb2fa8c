/*
 * Dagger module that provides one uncaught exception handler per component.
 * uncaughtExceptionHandler wraps the current default handler in a CrashLogger, which logs each
 * crash with the package name and the thread name and then passes it on. The method only reads the
 * default handler; it never installs the new one.
 */
package com.melranor.modules;

import android.app.Application;
import android.util.Log;

import dagger.Provides;

import javax.inject.Singleton;

@dagger.Module
public class AnaliticsModule {

    /**
     * Logs an uncaught exception with the app's package, then hands it to the handler that was
     * installed before, so the process still ends the usual way.
     */
    @Provides
    @Singleton
    Thread.UncaughtExceptionHandler uncaughtExceptionHandler(Application application) {
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        // A handler of an earlier application object is not chained again.
        if (previous instanceof CrashLogger)
            previous = ((CrashLogger) previous).previous;
        // For example, if the default is a CrashLogger whose previous is handler H, the new logger
        // also chains straight to H, so a crash is logged once, not twice.
        return new CrashLogger(application.getPackageName(), previous);
    }

    static final class CrashLogger implements Thread.UncaughtExceptionHandler {
        private static final String tag = "Crash";
        final String packageName;
        final Thread.UncaughtExceptionHandler previous;

        CrashLogger(String packageName, Thread.UncaughtExceptionHandler previous) {
            this.packageName = packageName;
            this.previous = previous;
        }

        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            Log.e(tag, packageName + ": uncaught in " + thread.getName(), ex);
            if (previous != null)
                previous.uncaughtException(thread, ex);
        }
    }
}
