/*
 * Checks that the integer resource ids held as constants in the app.core, app.databinding3 and
 * app.databinding holder classes map back, through Robolectric's resource table, to the entry
 * names they carry. It also checks that one held anim id equals the generated R value and loads as
 * a rotation.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The numbers that the code holds for ids and anims find those resources in the app's table. */
@RunWith(RobolectricTestRunner.class)
public class ResourceTableTest {

    @Test
    public void heldIdsAndAnimsResolveToTheirNames() {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        // getResourceEntryName throws Resources.NotFoundException for an id the table lacks, so an
        // out-of-date held number fails here.
        assertEquals("ll_status_bar", resources.getResourceEntryName(app.core.ViewIds.ll_status_bar));
        assertEquals("home_view_pager", resources.getResourceEntryName(app.databinding3.ViewIds.home_view_pager));
        assertEquals("BOTTOM", resources.getResourceEntryName(app.databinding.ViewIds.BOTTOM));
        assertEquals("anim_refresh_dialog", resources.getResourceEntryName(app.databinding.AnimResources.anim_refresh_dialog));
        assertEquals(com.velvoria.android.R.anim.anim_sqb_dialog, app.core.AnimResIds.anim_sqb_dialog);
    }

    @Test
    public void heldAnimLoads() {
        // The cast makes the test fail with ClassCastException if the anim loads as some other
        // Animation type.
        assertNotNull((RotateAnimation) AnimationUtils.loadAnimation(
                RuntimeEnvironment.getApplication(), app.databinding.AnimResources.anim_refresh_dialog));
    }
}
