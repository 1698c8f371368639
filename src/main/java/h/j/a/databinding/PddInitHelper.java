/*
 * Records in a static flag whether an initialization succeeded; a false result is only logged and
 * never clears a flag already set.
 */
package h.j.a.databinding;

import android.util.Log;

public final class PddInitHelper {
    public static boolean initialized = false;

    public static final void markInitialized(boolean result) {
        Log.e("\u521d\u59cb\u5316pdd", result + "");
        if(result == true) {
            initialized = true;
        }
    }
}
