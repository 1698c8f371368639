/*
 * Identifies the device ROM by reading system properties through the getprop shell command.
 * Vendor-specific keys are checked in a fixed order, falling back to the build display string and
 * then the manufacturer. The result is cached in static fields, so the properties are read only on
 * the first call to isVivoRom.
 */
package app.ui.util;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 手机Rom
 */
public final class RomUtils {
    /**
     * Null until the first isVivoRom call; after it, holds the first matching label or the
     * upper-cased manufacturer.
     */
    public static String romType;
    public static String romVersion;
    public static final boolean isVivoRom() {
        if (romType == null) {
            romVersion = getSystemProperty("ro.miui.ui.version.name");
            if (!TextUtils.isEmpty(romVersion)) romType = "MIUI"; else {
                romVersion = getSystemProperty("ro.build.version.emui");
                if (!TextUtils.isEmpty(romVersion)) romType = "EMUI"; else {
                    romVersion = getSystemProperty("ro.build.version.opporom");
                    if (!TextUtils.isEmpty(romVersion)) romType = "OPPO"; else {
                        romVersion = getSystemProperty("ro.vivo.os.version");
                        if (!TextUtils.isEmpty(romVersion)) romType = "VIVO"; else {
                            romVersion = getSystemProperty("ro.smartisan.version");
                            if (!TextUtils.isEmpty(romVersion)) romType = "SMARTISAN"; else {
                                // Reached only when every property lookup returned null or empty;
                                // the version then becomes the display string, or unknown when
                                // that string does not mention FLYME.
                                romVersion = Build.DISPLAY;
                                if (romVersion.toUpperCase().contains("FLYME")) romType = "FLYME";
                                else {
                                    romVersion = "unknown";
                                    romType = Build.MANUFACTURER.toUpperCase();
                                }
                            }
                        }
                    }
                }
            }
        }
        return "VIVO".equals(romType);
    }

    public static final String getSystemProperty(String name) {
        Process lProcess;

        BufferedReader reader = null;
        try {
            // Only the first line of the command's output is returned; null comes back when the
            // process cannot be started or its output is empty.
            lProcess = Runtime.getRuntime().exec("getprop " + name);
            reader = new BufferedReader(new InputStreamReader(lProcess.getInputStream()), 1024);
            String line = reader.readLine();
            reader.close();
            return line;
        } catch (IOException e) {
            Log.e("MobileUtils", "Unable to read prop " + name, e);
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
