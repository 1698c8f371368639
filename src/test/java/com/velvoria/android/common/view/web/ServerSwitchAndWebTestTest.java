package com.velvoria.android.common.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.ibase.bean.InitInfoBean;
import com.velvoria.android.ibase.bean.UserInfo;
import com.velvoria.android.ibase.viewmodel.DialogChangeUrlVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.AppTestSupport;
import app.core.LayoutRes;
import app.databinding.ViewIds;
import app.dialog.CommonDialogFragment;
import app.net.client.ApiClient;
import app.session.SessionManager;
import app.ui.util.MkvUtil;
import server.StandInServer;

/** The debug server switch dialog (DialogChangeUrlVM) and the web test page (/common/web/test). */
@RunWith(RobolectricTestRunner.class)
public class ServerSwitchAndWebTestTest {
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        server = AppTestSupport.startServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Shows the dialog as a debug menu would, and returns its rows. */
    private static RecyclerView showSwitch(WebTestActivity activity) {
        CommonDialogFragment dialog = new CommonDialogFragment.Builder(activity)
                .setLayoutId(LayoutRes.dialog_change_url)
                .setViewModel(DialogChangeUrlVM.class)
                .build();
        // The dialog's root view appears asynchronously, so the helper waits for it before casting
        // it to the RecyclerView of rows.
        AppTestSupport.waitUntil(() -> dialog.rootView != null);
        RecyclerView rows = (RecyclerView) dialog.rootView;
        // RecyclerView creates its child rows only in a layout pass. Without this measure and
        // layout at 1000 by up to 2000 pixels, getChildAt would return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1000, 2000);
        return rows;
    }

    @Test
    public void pickingAServerStoresItsUrlsAndClearsTheUserAndTheLastRowOpensTheTestPage() {
        InitInfoBean info = new InitInfoBean();
        info.setUserInfo(new UserInfo());
        // A non-null user beforehand lets the later assertNull show that picking a server cleared
        // it.
        SessionManager.initInfo = info;
        WebTestActivity activity = Robolectric.buildActivity(WebTestActivity.class).setup().get();

        RecyclerView rows = showSwitch(activity);
        assertEquals(4, rows.getChildCount());
        assertEquals("xman", ((TextView) rows.getChildAt(1)).getText().toString());
        rows.getChildAt(1).performClick();
        assertEquals("重启app后生效", ShadowToast.getTextOfLatestToast());
        assertEquals("http://api.staging.example/", MkvUtil.INSTANCE.getString("baseUrl", ""));
        assertEquals("http://web.staging.example/", MkvUtil.INSTANCE.getString("baseH5Url", ""));
        assertNull(SessionManager.initInfo.getUserInfo());
        // Dropping the cached client makes getInstance build a new one after the switch, so its
        // base URL shows what was stored.
        ApiClient.instance = null;
        assertEquals("http://api.staging.example/", ApiClient.getInstance().retrofit.baseUrl().toString());

        // A fresh dialog is shown to reach the last row, the address entry.
        rows = showSwitch(activity);
        assertEquals("输入h5地址", ((TextView) rows.getChildAt(3)).getText().toString());
        rows.getChildAt(3).performClick();
        AppTestSupport.nextStarted(WebTestActivity.class);
    }

    @Test
    public void theTestPageOpensTheTypedAddressInTheWebPage() {
        WebTestActivity activity = Robolectric.buildActivity(WebTestActivity.class).setup().get();
        activity.findViewById(ViewIds.bt).performClick();
        assertEquals("请输入地址", ShadowToast.getTextOfLatestToast());
        // An empty field starts nothing.
        assertNull(shadowOf(app).getNextStartedActivity());

        String help = server.baseUrl() + "h5/help";
        ((EditText) activity.findViewById(ViewIds.et)).setText(help);
        activity.findViewById(ViewIds.bt).performClick();
        assertEquals(help, AppTestSupport.nextStarted(WebViewActivity.class).getStringExtra("url"));
        assertFalse(activity.isFinishing());
    }
}
