package app.download;

import android.net.Uri;

import java.io.File;
import java.io.OutputStream;

public final class Destination {
    public final OutputStream stream;
    public final File file;
    public final Uri uri;

    // Bit 2 of n drops the file, bit 4 drops the uri
    public Destination(OutputStream stream, File file, Uri uri, int n) {
        File file2 = (n & 2) != 0 ? null : file;
        uri = (n & 4) != 0 ? null : uri;
        this.stream = stream;
        this.file = file2;
        this.uri = uri;
    }
}
