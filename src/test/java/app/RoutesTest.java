/*
 * Loads each listed ARouter route group by reflection into a fresh map and resolves every path
 * through LogisticsCenter, as a navigation call would. It then checks that each resolved
 * destination is the class the group itself registers, and the running total catches a group that
 * gains or loses routes.
 */
package app;

import static org.junit.Assert.assertEquals;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/** Every route of the route groups resolves, at start, to its screen. */
@RunWith(RobolectricTestRunner.class)
public class RoutesTest {

    @Test
    public void everyRouteResolvesToItsScreen() throws Exception {
        // Group class names are built from these strings, so a group missing here is never
        // checked, and a listed group that does not exist makes Class.forName throw.
        String[] groups = {"app", "common", "goods", "home", "login", "mine", "order"};
        int routes = 0;
        for (String group : groups) {
            Map<String, RouteMeta> atlas = new HashMap<>();
            ((IRouteGroup) Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group)
                    .getConstructor().newInstance()).loadInto(atlas);
            for (Map.Entry<String, RouteMeta> route : atlas.entrySet()) {
                Postcard postcard = ARouter.getInstance().build(route.getKey());
                LogisticsCenter.completion(postcard);
                assertEquals(route.getKey(), route.getValue().getDestination(), postcard.getDestination());
                routes++;
            }
        }
        // The seventeen routes are counted across all seven groups, so adding or removing a route
        // means changing this number.
        assertEquals(17, routes);
    }
}
