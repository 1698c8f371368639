/*
 * Exercises the app's bottom share sheets, each a CommonDialogFragment looked up by its tag, under
 * Robolectric; setUp logs in as user 100001 and loads init info. Some tests reach a sheet from the
 * goods detail's left button or from Navigator.actionToShareDialog. Others build one through
 * CommonDialogFragment.Builder from a layout, a dialog view model class and a Bundle of arguments.
 * Items are clicked by position, and the results are read from toasts, the clipboard, the started
 * chooser intent, the sheet's dismissal, or new rows in DetailScreens.MediaStoreStandIn compared
 * byte for byte with what the server serves.
 */
package app.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.velvoria.android.R;
import com.velvoria.android.common.bean.ResourceTransBean;
import com.velvoria.android.common.bean.ShareCard;
import com.velvoria.android.common.bean.ShareDataBean;
import com.velvoria.android.common.bean.ShareItem;
import com.velvoria.android.common.share.ShareDialogViewModel;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareCardDialogVM;
import com.velvoria.android.common.view.dialog.viewmodel.BottomShareDialogVM;
import com.velvoria.android.detail.bean.MaterialInfo;
import com.velvoria.android.detail.ui.deatil.GoodsDetailActivity;
import com.velvoria.android.ibase.dialog.IBaseDialogViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.AppTestSupport;
import app.api.ApiService;
import app.databinding2.BottomShareCardBinding;
import app.databinding2.BottomShareCardItemBinding;
import app.databinding2.BottomShareCardWithLocalBinding;
import app.databinding2.BottomShareCardWithLocalItemBinding;
import app.databinding2.BottomShareDialogBinding;
import app.databinding2.ShareDialogBindingImpl;
import app.databinding2.ShareItemBinding3;
import app.databinding2.ShareItemBindingImpl;
import app.dialog.CommonDialogFragment;
import app.net.client.ApiClient;
import app.ui.util.Navigator;
import server.StandInServer;

/** The share sheets, and WeChat sharing and saving from them. */
@RunWith(RobolectricTestRunner.class)
public class ShareSheetTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = DetailScreens.start();
        AppTestSupport.login(server, "100001");
        AppTestSupport.loadInitInfo();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** The share sheet a screen shows. */
    private static CommonDialogFragment sheet(FragmentActivity activity) {
        // The sheet is added asynchronously, so this waits for the fragment tagged
        // CommonDialogFragment, then flushes its bindings so the item list is bound before a test
        // reads it.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment") != null);
        CommonDialogFragment dialog = (CommonDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CommonDialogFragment");
        dialog.binding.executePendingBindings();
        return dialog;
    }

    /** A sheet's list of items, drawn. */
    private static RecyclerView items(RecyclerView list) {
        // Lays the list out so its row view holders exist for DetailScreens.row, and returns the
        // same list so calls can be chained.
        DetailScreens.layout(list);
        return list;
    }

    /** Opens a sheet the way the app opens its dialogs: the layout, its view model, the arguments. */
    private static CommonDialogFragment open(AppCompatActivity host, int layout, Class<? extends IBaseDialogViewModel> vm,
                                             Bundle arguments) {
        // Bottom gravity with width ratio 1.0 gives a full-width bottom sheet; the arguments go
        // onto the builder's dialog before build() shows it, so they are present when the sheet
        // starts.
        CommonDialogFragment.Builder builder = new CommonDialogFragment.Builder(host).setLayoutId(layout)
                .setViewModel(vm).setGravity(Gravity.BOTTOM).setWidthRatio(1.0);
        builder.dialog.setArguments(arguments);
        builder.build();
        return sheet(host);
    }

    private static void dismissed(FragmentActivity activity) {
        // The sheet counts as closed only once no fragment with its tag remains in the manager.
        AppTestSupport.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("CommonDialogFragment") == null);
    }

    @Test
    public void goodsShareOpensTheLinkSheetWhoseItemsAct() throws Exception {
        GoodsDetailActivity activity = GoodsDetailTest.open("E01Tq7mZp");
        GoodsDetailTest.page(activity).leftButtonLayout.performClick();
        CommonDialogFragment dialog = sheet(activity);
        RecyclerView list = items(((BottomShareCardWithLocalBinding) dialog.binding).recyclerView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((BottomShareCardWithLocalItemBinding) DetailScreens.row(list, i)).titleView.getText().toString());
        }
        // The link sheet from the detail's left button lists exactly these five items, in this
        // order.
        assertEquals(Arrays.asList("微信好友", "朋友圈", "复制链接", "保存到手机", "更多"), titles);

        ((BottomShareCardWithLocalItemBinding) DetailScreens.row(list, 0)).shareLayout.performClick();
        // The first item ends here with the 您没有安装微信 toast and still closes the sheet.
        DetailScreens.toast("您没有安装微信");
        dismissed(activity);

        ResourceTransBean share = ApiClient.getInstance().create(ApiService.class).itemShare("E01Tq7mZp").execute()
                .body().getData();
        // Opens the same link sheet with the app and web URLs from itemShare; its third item,
        // 复制链接, puts a newline followed by the web URL on the clipboard.
        Navigator.actionToShareDialog(activity, share.getShareInfo().getAppUrl(), share.getShareInfo().getUrl());
        dialog = sheet(activity);
        list = items(((BottomShareCardWithLocalBinding) dialog.binding).recyclerView);
        ((BottomShareCardWithLocalItemBinding) DetailScreens.row(list, 2)).shareLayout.performClick();
        DetailScreens.toast("链接已复制");
        assertEquals("\n" + share.getShareInfo().getUrl(), AppTestSupport.clipboard());
        dismissed(activity);
    }

    /** A material with images and a video, as the materials share them. */
    private static MaterialInfo material() throws Exception {
        // Read straight from the detail API for goods E09Fa1nXg, so the sheet arguments can be
        // built without opening the detail screen.
        return ApiClient.getInstance().create(app.detail.api.GoodsDetailApi.class).getGoodsDetail("E09Fa1nXg").execute()
                .body().getData().getItem().getMaterialInfo().get(0);
    }

    /** The system share sheet the last share opened: the images it hands on, to WeChat or to any app. */
    private static Intent systemShare(Activity activity) {
        // A share leaves as an ACTION_CHOOSER whose EXTRA_INTENT is an ACTION_SEND_MULTIPLE;
        // getNextStartedActivity consumes the started intent, so each call sees the next start.
        AppTestSupport.waitUntil(() -> org.robolectric.Shadows.shadowOf(activity).peekNextStartedActivity() != null);
        Intent chooser = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        return share;
    }

    @Test
    public void imageSheetSharesAndSavesTheImagesAndTheVideo() throws Exception {
        MaterialInfo material = material();
        AppCompatActivity host = AppTestSupport.host();
        Bundle args = new Bundle();
        // The sheet's arguments are the material's image list and its video URL, under the keys
        // the sheet reads.
        args.putStringArrayList("BUNDLE_DIALOG_IMAGE_LIST", new ArrayList<>(material.getImageList()));
        args.putString("bundle_dialog_video_url", material.getVideo());
        String[] titles = {"微信好友", "朋友圈", "批量存图", "保存视频", "更多"};
        // A fresh sheet is opened for each item, because every item click is expected to close the
        // sheet.
        for (int i = 0; i < titles.length; i++) {
            CommonDialogFragment dialog = open(host, R.layout.dialog_bottom_share, BottomShareDialogVM.class, args);
            RecyclerView list = items(((BottomShareDialogBinding) dialog.binding).rvShare);
            assertEquals(titles.length, list.getAdapter().getItemCount());
            ShareItemBindingImpl item = DetailScreens.row(list, i);
            assertEquals(titles[i], item.tvTitle.getText().toString());
            // Records the store's row count before the click, so a save is measured as the number
            // of rows added.
            int saved = DetailScreens.MediaStoreStandIn.rows.size();
            item.llShareMore.performClick();
            dismissed(host);
            // Items 0 and 4 open the system share. Item 0 carries a fixed component class,
            // ShareImgUI, and item 4 carries none. Both hand on two image URIs, and the second
            // one's stored bytes must match the served image.
            if (i == 0 || i == 4) {
                Intent share = systemShare(host);
                ComponentName target = share.getComponent();
                assertEquals(i == 0 ? "com.tencent.mm.ui.tools.ShareImgUI" : null, target == null ? null : target.getClassName());
                ArrayList<Uri> images = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
                assertEquals(2, images.size());
                assertArrayEquals(DetailScreens.served(material.getImageList().get(1)), DetailScreens.saved(images.get(1)));
            } else if (i == 1) {
                DetailScreens.toast("您没有安装微信");
            } else {
                // 批量存图 (i = 2) adds one row per image, so two, and 保存视频 (i = 3) adds one; with 3
                // rows before the click, i = 2 waits for 5.
                int count = i == 2 ? 2 : 1;
                AppTestSupport.waitUntil(() -> DetailScreens.MediaStoreStandIn.rows.size() == saved + count);
                DetailScreens.toast("保存成功");
            }
        }
        // Takes the fifth stored row in key order as the video from 保存视频, then checks its MIME
        // type and its bytes against the served video.
        Uri video = new ArrayList<>(DetailScreens.MediaStoreStandIn.rows.keySet()).get(4);
        assertEquals("video/mp4", DetailScreens.MediaStoreStandIn.rows.get(video).getAsString("mime_type"));
        assertArrayEquals(DetailScreens.served(material.getVideo()), DetailScreens.saved(video));
    }

    @Test
    public void sheetWithoutImagesOrVideoLeavesTheirItemsOut() {
        // With no arguments the sheet drops the image and video items and keeps three, so 更多 moves
        // from position 4 to position 2.
        CommonDialogFragment dialog = open(AppTestSupport.host(), R.layout.dialog_bottom_share, BottomShareDialogVM.class, new Bundle());
        RecyclerView list = items(((BottomShareDialogBinding) dialog.binding).rvShare);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("更多", ((ShareItemBindingImpl) DetailScreens.row(list, 2)).tvTitle.getText().toString());

        // An empty image list: 朋友圈 shares nothing and closes the sheet
        AppCompatActivity host = AppTestSupport.host();
        Bundle noImages = new Bundle();
        noImages.putStringArrayList("BUNDLE_DIALOG_IMAGE_LIST", new ArrayList<>());
        list = items(((BottomShareDialogBinding) open(host, R.layout.dialog_bottom_share, BottomShareDialogVM.class, noImages).binding).rvShare);
        ((ShareItemBindingImpl) DetailScreens.row(list, 1)).llShareMore.performClick();
        // Only the dismissal is checked here; nothing is asserted about a share or a save.
        dismissed(host);
    }

    @Test
    public void cardSheetItemsCloseIt() {
        AppCompatActivity host = AppTestSupport.host();
        // The card sheet with empty arguments shows three items, and clicking the second must
        // dismiss it.
        CommonDialogFragment dialog = open(host, R.layout.dialog_bottom_share_card, BottomShareCardDialogVM.class, new Bundle());
        RecyclerView list = items(((BottomShareCardBinding) dialog.binding).recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());
        ((BottomShareCardItemBinding) DetailScreens.row(list, 1)).shareLayout.performClick();
        dismissed(host);
    }

    @Test
    public void newShareSheetItemsShareSaveAndCopy() throws Exception {
        MaterialInfo material = material();
        List<ShareItem> items = new ArrayList<>();
        String[] titles = {"微信好友", "朋友圈", "微信", "保存图片", "复制文案"};
        // Type per title, in order. The first two items share type 0, yet the test expects the
        // first to start a share and the second to end with 保存成功.
        int[] types = {0, 0, 1, 3, 4};
        for (int i = 0; i < titles.length; i++) {
            ShareItem item = new ShareItem();
            item.setTitle(titles[i]);
            item.setType(types[i]);
            items.add(item);
        }
        // The card carries the first image, a title, a subtitle and a link under the server's base
        // URL; the view model's shareLink is later checked against this URL and title.
        ShareCard card = new ShareCard(material.getImageList().get(0), "Redmi Buds 4", "主动降噪", server.baseUrl() + "h5/goods");
        Bundle args = new Bundle();
        // Card, images, text and items reach ShareDialogViewModel together as one Parcelable under
        // the shareDataBean key.
        args.putParcelable("shareDataBean", new ShareDataBean(card, material.getImageList(), material.getContent(), items));
        AppCompatActivity host = AppTestSupport.host();
        CommonDialogFragment dialog = open(host, R.layout.dialog_new_share, ShareDialogViewModel.class, args);
        RecyclerView list = items(((ShareDialogBindingImpl) dialog.binding).list);
        assertEquals(5, list.getAdapter().getItemCount());

        ((ShareItemBinding3) DetailScreens.row(list, 0)).rootLayout.performClick();
        // The first item hands on a share aimed at the ShareImgUI component.
        assertEquals("com.tencent.mm.ui.tools.ShareImgUI", systemShare(host).getComponent().getClassName());
        ((ShareItemBinding3) DetailScreens.row(list, 1)).rootLayout.performClick();
        DetailScreens.toast("保存成功");
        ((ShareItemBinding3) DetailScreens.row(list, 2)).rootLayout.performClick();
        DetailScreens.toast("您没有安装微信");
        ShareDialogViewModel vm = (ShareDialogViewModel) dialog.viewModel;
        // After the 微信 item fails with its toast, the view model's shareLink still holds the
        // card's URL and title.
        assertEquals(card.getUrl(), vm.shareLink.url);
        assertEquals("Redmi Buds 4", vm.shareLink.title);
        ((ShareItemBinding3) DetailScreens.row(list, 3)).rootLayout.performClick();
        // Waits until the store holds five rows in total, the count this test expects once 保存图片
        // has finished on top of its earlier save.
        AppTestSupport.waitUntil(() -> DetailScreens.MediaStoreStandIn.rows.size() == 5);
        DetailScreens.toast("保存成功");
        ((ShareItemBinding3) DetailScreens.row(list, 4)).rootLayout.performClick();
        // 复制文案 copies the material's content text unchanged.
        DetailScreens.toast("已复制");
        assertEquals(material.getContent(), AppTestSupport.clipboard());
    }
}
