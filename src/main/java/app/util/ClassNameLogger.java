/*
 * Holds one static helper that takes a class and a message and reads the class's simple name into
 * a local tag.
 */
package app.util;

public final class ClassNameLogger {

    public static void logClassName(Class<?> clazz, String message) {
        final String logtag = clazz.getSimpleName();
    }
}
