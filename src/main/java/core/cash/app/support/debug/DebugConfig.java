/*
 * A global flag: init stores it in a static field that other code reads directly, and it stays
 * false until init is called.
 */
package core.cash.app.support.debug;

/**
 * Whether the app runs as a debug build.
 */
public final class DebugConfig {
    public static boolean debug;

    public static void init(boolean debug) {
        DebugConfig.debug = debug;
    }
}
