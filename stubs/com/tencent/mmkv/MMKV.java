// Stand-in for MMKV (com.tencent:mmkv), whose native core does not load on the JVM: a key-value
// store kept in a file under the app's files dir (mmkv/mmkv.default), rewritten on each change.
package com.tencent.mmkv;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class MMKV {
    private static final String DEFAULT_ID = "mmkv.default";
    private static final int FORMAT = 0x4d4b5601;
    private static final byte STRING = 1, BOOL = 2, PARCELABLE = 3;

    private static String rootDir;
    private static MMKV defaultInstance;

    /** Type tag, then the value's bytes: UTF-8 for a string, one byte for a boolean, Parcel bytes. */
    private final Map<String, byte[]> values = new LinkedHashMap<>();
    private final File file;

    private MMKV(File file) {
        this.file = file;
        load();
    }

    /** Sets the store's folder under the app's files dir and returns it. */
    public static synchronized String initialize(Context context) {
        String dir = new File(context.getFilesDir(), "mmkv").getAbsolutePath();
        if (!dir.equals(rootDir)) {
            defaultInstance = null;
        }
        rootDir = dir;
        new File(rootDir).mkdirs();
        return rootDir;
    }

    public static synchronized MMKV defaultMMKV() {
        if (rootDir == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(new File(rootDir, DEFAULT_ID));
        }
        return defaultInstance;
    }

    public boolean encode(String key, String value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        return put(key, STRING, value.getBytes(StandardCharsets.UTF_8));
    }

    public boolean encode(String key, boolean value) {
        return put(key, BOOL, new byte[]{(byte) (value ? 1 : 0)});
    }

    public boolean encode(String key, Parcelable value) {
        if (value == null) {
            removeValueForKey(key);
            return true;
        }
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return put(key, PARCELABLE, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public String decodeString(String key, String defaultValue) {
        byte[] data = get(key, STRING);
        return data == null ? defaultValue : new String(data, StandardCharsets.UTF_8);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        byte[] data = get(key, BOOL);
        return data == null ? defaultValue : data[0] != 0;
    }

    /** Rebuilds the value from its Parcel bytes through the class's CREATOR; null when absent. */
    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] data = get(key, PARCELABLE);
        if (data == null || tClass == null) {
            return null;
        }
        Parcelable.Creator<T> creator;
        try {
            creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(tClass.getName() + " has no public static CREATOR", e);
        }
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(data, 0, data.length);
            parcel.setDataPosition(0);
            return creator.createFromParcel(parcel);
        } finally {
            parcel.recycle();
        }
    }

    public synchronized void removeValueForKey(String key) {
        if (values.remove(key) != null) {
            save();
        }
    }

    private synchronized boolean put(String key, byte type, byte[] data) {
        if (key == null || key.isEmpty()) {
            return false;
        }
        byte[] tagged = new byte[data.length + 1];
        tagged[0] = type;
        System.arraycopy(data, 0, tagged, 1, data.length);
        values.put(key, tagged);
        return save();
    }

    /** The value's bytes when the key holds a value of that type, else null. */
    private synchronized byte[] get(String key, byte type) {
        byte[] tagged = key == null ? null : values.get(key);
        // A key written with another type reads as absent here and gives the default. MMKV itself
        // keeps no type with a value and decodes the stored bytes as asked.
        if (tagged == null || tagged[0] != type) {
            return null;
        }
        byte[] data = new byte[tagged.length - 1];
        System.arraycopy(tagged, 1, data, 0, data.length);
        return data;
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            if (in.readInt() != FORMAT) {
                throw new IOException("not an MMKV stand-in file");
            }
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                String key = in.readUTF();
                byte[] tagged = new byte[in.readInt()];
                in.readFully(tagged);
                values.put(key, tagged);
            }
        } catch (IOException e) {
            // A torn or foreign file counts as empty, as a fresh store would.
            values.clear();
            System.err.println("MMKV: ignoring unreadable " + file + ": " + e);
        }
    }

    /** Writes every value to a temporary file and moves it over the store file. */
    private boolean save() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.writeInt(FORMAT);
            out.writeInt(values.size());
            for (Map.Entry<String, byte[]> entry : values.entrySet()) {
                out.writeUTF(entry.getKey());
                out.writeInt(entry.getValue().length);
                out.write(entry.getValue());
            }
            out.flush();
            file.getParentFile().mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            try (FileOutputStream fos = new FileOutputStream(tmp)) {
                fos.write(bytes.toByteArray());
                fos.getFD().sync();
            }
            if (!tmp.renameTo(file)) {
                throw new IOException("cannot replace " + file);
            }
            return true;
        } catch (IOException e) {
            System.err.println("MMKV: write failed: " + e);
            return false;
        }
    }
}
