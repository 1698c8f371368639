package app.detail;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import app.AppTestSupport;
import server.StandInServer;

/** What the detail, share, gallery and video tests share. */
final class DetailScreens {
    private DetailScreens() {
    }

    /** Starts the stand-in server (AppTestSupport) and puts the phone's media store in place. */
    static StandInServer start() {
        StandInServer server = AppTestSupport.startServer();
        // The maps are static and outlive each test's provider, so they are cleared before a new
        // provider is registered; leftover rows would shift the ids and the row counts the tests
        // compare.
        MediaStoreStandIn.rows.clear();
        MediaStoreStandIn.files.clear();
        // Registered under MediaStore.AUTHORITY, so the app's content resolver calls on media URIs
        // reach this class.
        Robolectric.setupContentProvider(MediaStoreStandIn.class, MediaStore.AUTHORITY);
        return server;
    }

    /**
     * The phone's media store (authority "media"), which Robolectric does not have: a row per
     * insert, and the row's file in a folder of its own.
     */
    public static class MediaStoreStandIn extends ContentProvider {
        static final Map<Uri, ContentValues> rows = new LinkedHashMap<>();
        static final Map<Uri, File> files = new LinkedHashMap<>();
        private File dir;

        @Override
        public boolean onCreate() {
            try {
                // Each provider instance gets its own temp folder, so files from an earlier test
                // are never read back.
                dir = Files.createTempDirectory("media").toFile();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            return true;
        }

        /** A new row, whose file the content resolver then writes and reads. */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Ids follow insert order: the first insert gives row id 1, and its file is named "1",
            // because the size read after the put equals the size + 1 read before it.
            Uri row = ContentUris.withAppendedId(uri, rows.size() + 1);
            rows.put(row, new ContentValues(values));
            File file = new File(dir, String.valueOf(rows.size()));
            files.put(row, file);
            ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
            // FileOutputStream without append truncates, so each write to a row replaces its file.
            resolver.registerOutputStreamSupplier(row, () -> {
                try {
                    return new FileOutputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            resolver.registerInputStreamSupplier(row, () -> {
                try {
                    return new FileInputStream(file);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            return row;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The bytes saved under a media store row. */
    static byte[] saved(Uri row) throws Exception {
        // A row this provider never inserted has no file and fails here with a
        // NullPointerException.
        return Files.readAllBytes(MediaStoreStandIn.files.get(row).toPath());
    }

    /** The bytes the server serves at a url. */
    static byte[] served(String url) throws Exception {
        // Reads the whole body over a new connection of its own, apart from the app's client.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Waits for a toast with this text. */
    static void toast(String text) {
        // Only the latest toast is compared, so a newer toast with other text keeps this waiting.
        AppTestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Lets a list draw all its rows (it is made tall enough), after the pending frames. */
    static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        // An exact 1080 x 20000 size gives every row within 20000 px a view holder; rows beyond
        // that have none, and row() then fails.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
    }

    /** The binding of the row a list shows at position. */
    @SuppressWarnings("unchecked")
    static <T> T row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for a position that was not laid out; a
        // wrong T fails at the caller's assignment with a ClassCastException.
        return (T) DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(position).itemView);
    }
}
