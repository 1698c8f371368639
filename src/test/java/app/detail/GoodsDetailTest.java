/*
 * Drives the goods detail screen under Robolectric against a StandInServer that setUp starts and
 * tearDown stops. open() goes through the Navigator route, builds the activity from the intent
 * that route started, and waits for the view model to hold the goods detail. page() flushes
 * pending bindings and lays out the recycler so DetailScreens.row can read its rows. Tests click
 * views and re-read the page after each click, since rows are rebound. They then check texts,
 * toasts, the clipboard, started activities and the rows recorded in
 * DetailScreens.MediaStoreStandIn.
 */
package app.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.velvoria.android.common.view.videoplayer.VideoPlayerActivity;
import com.velvoria.android.detail.bean.MaterialInfo;
import com.velvoria.android.login.ui.logincode.LoginCodeActivity;
import com.velvoria.android.detail.ui.deatil.GoodsDetailActivity;
import com.velvoria.android.detail.ui.deatil.GoodsDetailVM;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.AppTestSupport;
import app.api.ApiService;
import app.net.client.ApiClient;
import app.ui.util.Navigator;
import com.velvoria.android.R;
import com.velvoria.android.common.bean.ResourceTransBean;
import com.velvoria.android.ibase.view.ProgressFrameLayout;
import app.detail.binding.AuctionBannerBindingImpl;
import app.detail.binding.GoodsDetailBinding;
import app.detail.binding.GoodsDetailBinding2;
import app.detail.binding.GoodsItemBindingImpl;
import app.detail.binding.ItemDetailDetailBinding;
import app.detail.binding.ItemDetailMaterialBinding;
import app.detail.binding.ItemGoodsDetailChildViewBinding;
import server.StandInServer;

/** The goods detail page and its materials. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * Reassigned when the retry test restarts the server, so tearDown stops whichever instance is
     * current.
     */
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = DetailScreens.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Opens the detail of a goods through its route, as a goods card does, and waits for it to load. */
    static GoodsDetailActivity open(String goodsSign) {
        Bundle extras = new Bundle();
        extras.putString("goodsSign", goodsSign);
        Navigator.navigate("/goods/goodsDetail", extras);
        // Takes the intent the route started for GoodsDetailActivity and builds the activity from
        // it, so the goodsSign extra put above reaches the screen as it would from a goods card.
        Intent intent = AppTestSupport.nextStarted(GoodsDetailActivity.class);
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        GoodsDetailVM vm = activity.viewModel;
        // Loading runs asynchronously, so the page is read only once goodsDetail has been set.
        AppTestSupport.waitUntil(() -> vm.goodsDetail.get() != null);
        page(activity);
        return activity;
    }

    static GoodsDetailBinding page(GoodsDetailActivity activity) {
        GoodsDetailBinding b = (GoodsDetailBinding) activity.binding;
        // Flushes bindings now instead of on a later frame, so texts and adapters match the view
        // model; laying out the recycler then creates row view holders for DetailScreens.row.
        b.executePendingBindings();
        DetailScreens.layout(b.recyclerView);
        return b;
    }

    @Test
    public void detailLoadsAndShowsItsParts() {
        AppTestSupport.login(server, "100001");
        GoodsDetailActivity activity = open("E09Fa1nXg");
        GoodsDetailBinding b = page(activity);
        assertEquals("分享赚", b.leftButtonText.getText().toString());
        assertEquals("领券购买", b.rightButtonText.getText().toString());
        // Five rows; rows 0 to 3 are read below as the banner, the goods info, the detail images
        // and the materials.
        assertEquals(5, b.recyclerView.getAdapter().getItemCount());

        AuctionBannerBindingImpl banner = DetailScreens.row(b.recyclerView, 0);
        assertEquals(3, ((ViewPager) banner.bannerView.getChildAt(0)).getAdapter().getCount());
        GoodsItemBindingImpl content = DetailScreens.row(b.recyclerView, 1);
        assertEquals("Redmi Buds 4 真无线蓝牙耳机", content.goodsNameText.getText().toString());
        assertEquals("小米官方旗舰店", content.shopNameText.getText().toString());
        assertEquals("¥179", content.discountPriceText.getText().toString());

        ItemDetailDetailBinding detail = DetailScreens.row(b.recyclerView, 2);
        // The detail image list starts GONE; clicking the header expands it, and the page and row
        // are fetched again because the click rebinds the row.
        assertEquals(View.GONE, detail.images.mboundView5.getVisibility());
        detail.images.mboundView1.performClick();
        b = page(activity);
        detail = DetailScreens.row(b.recyclerView, 2);
        assertEquals(View.VISIBLE, detail.images.mboundView5.getVisibility());
        assertEquals("收起", detail.images.mboundView3.getText().toString());
        assertEquals(4, detail.images.mboundView5.getAdapter().getItemCount());

        ItemDetailMaterialBinding materials = DetailScreens.row(b.recyclerView, 3);
        assertEquals(2, materials.materialList.getAdapter().getItemCount());
    }

    @Test
    public void failedLoadShowsTheErrorAndRetryReloads() {
        String base = server.baseUrl();
        // Keeps the port so the server can come back on the address the client already uses; for a
        // base URL ending in ":8080/", the substring after the last ':' is "8080/", and dropping
        // "/" leaves 8080.
        int port = Integer.parseInt(base.substring(base.lastIndexOf(':') + 1).replace("/", ""));
        server.stop();
        // Built straight from an intent, with no route and no login, so its first load runs
        // against the stopped server and fails.
        GoodsDetailActivity activity = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent().putExtra("goodsSign", "E01Tq7mZp")).setup().get();
        // Waits until the view model's debouncer reads 1, the point where this test expects the
        // error view to be shown.
        AppTestSupport.waitUntil(() -> activity.viewModel.debouncer.get() == 1);
        ProgressFrameLayout progress = page(activity).progressLayout;
        assertEquals(View.VISIBLE, progress.errorView.getVisibility());

        server = StandInServer.start(port);
        // Clicking the error view's title retries; the reload reaches the restarted server, fills
        // goodsDetail and hides the error view.
        progress.errorView.findViewById(R.id.title).performClick();
        AppTestSupport.waitUntil(() -> activity.viewModel.goodsDetail.get() != null);
        page(activity);
        assertEquals(View.GONE, progress.errorView.getVisibility());
        assertEquals("三只松鼠每日坚果750g/30包", activity.viewModel.goodsDetail.get().getItem().getGoodsName());
    }

    @Test
    public void bottomButtonsFollowTheUsersKind() throws Exception {
        AppTestSupport.login(server, "100001");
        AppTestSupport.loadInitInfo();
        GoodsDetailActivity activity = open("E01Tq7mZp");
        page(activity).rightButtonLayout.performClick();
        DetailScreens.toast("复制成功");
        // Fetches the share data for the same goods through the same ApiClient, so the clipboard
        // can be compared with its copyText.
        ResourceTransBean share = ApiClient.getInstance().create(ApiService.class).itemShare("E01Tq7mZp").execute()
                .body().getData();
        assertEquals(share.getShareInfo().getCopyText(), AppTestSupport.clipboard());

        // Switching to user 100003 and reloading init info changes the left button to 分享, and its
        // click opens LoginCodeActivity.
        AppTestSupport.login(server, "100003");
        AppTestSupport.loadInitInfo();
        activity = open("E01Tq7mZp");
        assertEquals("分享", page(activity).leftButtonText.getText().toString());
        page(activity).leftButtonLayout.performClick();
        AppTestSupport.nextStarted(LoginCodeActivity.class);
    }

    @Test
    public void materialCopiesSelectsPlaysAndSaves() throws Exception {
        AppTestSupport.login(server, "100001");
        GoodsDetailActivity activity = open("E09Fa1nXg");
        // The first material of the loaded goods; its content, video URL and image list are the
        // expected values below.
        MaterialInfo info = activity.viewModel.goodsDetail.get().getItem().getMaterialInfo().get(0);
        GoodsDetailBinding2 m = material(activity);

        m.mData0.performClick();
        DetailScreens.toast("复制成功");
        assertEquals(info.getContent(), AppTestSupport.clipboard());

        assertEquals("已选2张", m.mData4.getText().toString());
        ItemGoodsDetailChildViewBinding first = DetailScreens.row(m.mData3, 0);
        ItemGoodsDetailChildViewBinding second = DetailScreens.row(m.mData3, 1);
        // Two images start selected; clearing the first mark gives 已选1张, and clicking mData2
        // brings the count back to 2.
        first.selectMark.performClick();
        m = material(activity);
        assertEquals("已选1张", m.mData4.getText().toString());
        m.mData2.performClick();
        m = material(activity);
        assertEquals("已选2张", m.mData4.getText().toString());

        m.mData9.performClick();
        assertEquals(info.getVideo(), AppTestSupport.nextStarted(VideoPlayerActivity.class).getStringExtra("bundle_video_url"));

        // mData5 saves the video: the loading dialog shows 下载中... while it runs and is gone once
        // 下载成功 appears, and the stored bytes must equal what the server serves for that URL.
        m.mData5.performClick();
        assertEquals("下载中...", activity.loadingDialog.messageView.getText().toString());
        assertTrue(activity.loadingDialog.isShowing());
        DetailScreens.toast("下载成功");
        assertFalse(activity.loadingDialog.isShowing());
        Uri video = saved("video/mp4").get(0);
        assertArrayEquals(DetailScreens.served(info.getVideo()), DetailScreens.saved(video));

        // Rows are fetched again because earlier clicks rebound them; with both marks cleared,
        // mData10 only toasts 请选择图片, and it saves images once mData2 has selected them again.
        first = DetailScreens.row(m.mData3, 0);
        second = DetailScreens.row(m.mData3, 1);
        first.selectMark.performClick();
        second.selectMark.performClick();
        m = material(activity);
        m.mData10.performClick();
        DetailScreens.toast("请选择图片");
        m.mData2.performClick();
        m = material(activity);
        m.mData10.performClick();
        // Saving runs asynchronously, so the test waits for both PNG rows before checking the
        // toast and bytes.
        AppTestSupport.waitUntil(() -> saved("image/png").size() == 2);
        DetailScreens.toast("下载成功");
        List<Uri> images = saved("image/png");
        for (int i = 0; i < 2; i++) {
            // Pairs saved rows with served images by index, relying on saved() returning them in
            // the order the images were stored.
            assertArrayEquals(DetailScreens.served(info.getImageList().get(i)), DetailScreens.saved(images.get(i)));
        }
    }

    /** The first material's row, drawn. */
    private static GoodsDetailBinding2 material(GoodsDetailActivity activity) {
        // Row 3 of the page is the materials section, and row 0 of its inner list is the first
        // material; page() runs first so both bindings are current.
        ItemDetailMaterialBinding materials = DetailScreens.row(page(activity).recyclerView, 3);
        return DetailScreens.row(materials.materialList, 0);
    }

    /** The media store rows (Downloads) saved with this type. */
    private static List<Uri> saved(String mimeType) {
        List<Uri> rows = new ArrayList<>();
        for (Map.Entry<Uri, ContentValues> row : DetailScreens.MediaStoreStandIn.rows.entrySet()) {
            // Keeps only rows of the given MIME type, and asserts that each one sits directly
            // under the Downloads collection with relative path Download. For example, a key
            // "<Downloads URI>/7" cut at its last '/' must equal that collection URI.
            if (mimeType.equals(row.getValue().getAsString(MediaStore.MediaColumns.MIME_TYPE))) {
                assertEquals(MediaStore.Downloads.EXTERNAL_CONTENT_URI.toString(),
                        row.getKey().toString().substring(0, row.getKey().toString().lastIndexOf('/')));
                assertEquals("Download", row.getValue().getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
                rows.add(row.getKey());
            }
        }
        return rows;
    }
}
