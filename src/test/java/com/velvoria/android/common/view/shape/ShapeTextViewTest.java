/*
 * Checks with Robolectric that a ShapeTextView with normal, pressed and selected fills shows a
 * different background while pressed, and on release returns to the same drawable instance it
 * showed before, whether that was the normal or the selected one.
 */
package com.velvoria.android.common.view.shape;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.velvoria.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The shaped text view of the popups' and the detail's buttons, with a pressed fill. */
@RunWith(RobolectricTestRunner.class)
public class ShapeTextViewTest {
    @Test
    public void releasingRestoresTheNormalOrTheSelectedBackground() {
        // The three fills give the normal, pressed and selected states each their own colour; the
        // assertions compare drawable instances, not colours.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.tv_solidColor, "#FFFFFF")
                .addAttribute(R.attr.tv_pressSolidColor, "#DCDCDC")
                .addAttribute(R.attr.tv_selectedSolidColor, "#D31F1F")
                .build();
        ShapeTextView view = new ShapeTextView(RuntimeEnvironment.getApplication(), attrs);
        Drawable normal = view.getBackground();

        view.setPressed(true);
        assertNotSame(normal, view.getBackground());
        view.setPressed(false);
        assertSame(normal, view.getBackground());

        // Selecting first makes the selected background the one a press must restore, rather than
        // the normal one captured above.
        view.setSelected(true);
        Drawable selected = view.getBackground();
        view.setPressed(true);
        view.setPressed(false);
        assertSame(selected, view.getBackground());
    }
}
