/*
 * Walks up to six screens, one round at a time. Each round settles the main looper, reads the next
 * started intent and captures the current activity with any showing dialog. It then builds the
 * next activity, clicks the dialog's ok button, or stops when neither applies. The printed text
 * and PNG files are the only output, because the test asserts nothing.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.StandInServer;

/**
 * The start command (README): runs the program in the Robolectric host as Android would: the
 * Application, then the manifest's launcher activity, with the server stand-in running and the
 * base-URL setting pointing at it. It follows each screen the program opens, prints what the
 * screen shows and saves it as target/start-N.png. When the first start asks for the privacy
 * agreement, it agrees, as a user would, and goes on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // This must run before the launcher activity is built, so the base-URL setting and the
        // empty session are in place when the splash asks for the init info.
        StandInServer server = AppTestSupport.startServer();
        System.out.println("Server stand-in at " + server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher activity is read from the manifest's launch intent rather than named here,
        // so the walk starts wherever the manifest points.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        int screen = 1;
        // Six rounds bound the walk, so a screen that keeps reopening something cannot loop
        // forever.
        for (int step = 0; step < 6; step++) {
            // A condition that is already true makes waitUntil idle the main looper once. The
            // sleep between the two idles lets requests on other threads finish, and the second
            // idle runs what they posted.
            AppTestSupport.waitUntil(() -> true);
            Thread.sleep(300);
            AppTestSupport.waitUntil(() -> true);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) {
                // A start may be recorded on the activity's shadow rather than the application's,
                // so the activity's shadow is read when the application's has none.
                next = shadowOf(activity).getNextStartedActivity();
            }
            View dialog = dialogView(activity);
            show(activity, dialog, screen++);
            // A started screen wins over a dialog: when both appear in one round, the dialog is
            // captured in the image but not clicked.
            if (next != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
            } else if (dialog != null && dialog.findViewById(ok) != null) {
                System.out.println("-- agreeing --");
                dialog.findViewById(ok).performClick();
            } else {
                break;
            }
        }
        server.stop();
    }

    private static final int ok = app.core.ViewIds.ok;

    /**
     * Returns the decor view of the first DialogFragment whose dialog is showing. It returns null
     * for an activity that is not an AppCompatActivity, which has no support fragment manager.
     */
    private static View dialogView(Activity activity) {
        if (!(activity instanceof AppCompatActivity)) {
            return null;
        }
        for (Fragment fragment : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }

    private static void show(Activity activity, View dialog, int screen) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== Screen " + screen + ": " + activity.getClass().getSimpleName()
                + (dialog != null ? " with a dialog" : ""));
        printTexts(root);
        if (dialog != null) {
            System.out.println("   [dialog]");
            printTexts(dialog);
        }
        // Math.max keeps the bitmap at least 1x1, since createBitmap throws for a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        root.draw(canvas);
        if (dialog != null) {
            // A translucent black dim is drawn over the screen, then the canvas shifts to centre
            // the dialog; for example, a 1000-wide root and an 800-wide dialog shift it 100 pixels
            // right.
            canvas.drawColor(0x66000000);
            canvas.translate((root.getWidth() - dialog.getWidth()) / 2f, (root.getHeight() - dialog.getHeight()) / 2f);
            dialog.draw(canvas);
        }
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File file = new File("target/start-" + screen + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   saved " + file.getPath());
    }

    private static void printTexts(View view) {
        // Hidden and gone views are skipped together with their whole subtrees, and line breaks
        // are flattened so each text prints on one line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
