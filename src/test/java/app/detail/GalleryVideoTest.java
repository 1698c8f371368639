/*
 * Each test fetches a goods detail from the server through GoodsDetailApi to get real media urls,
 * then opens GalleryActivity or VideoPlayerActivity with them in intent extras. Saving is checked
 * end to end: the bytes the server serves must equal the bytes written under the first row of the
 * media store provider that DetailScreens.start installs.
 */
package app.detail;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Parcel;

import com.velvoria.android.common.bean.GalleryInterface;
import com.velvoria.android.common.view.photo.GalleryActivity;
import com.velvoria.android.detail.bean.MaterialInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.util.DataSource;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;

import com.velvoria.android.common.view.videoplayer.CustomJzdStd;
import com.velvoria.android.common.view.videoplayer.VideoPlayerActivity;

import java.util.ArrayList;
import java.util.List;

import app.AppTestSupport;
import app.detail.api.GoodsDetailApi;
import app.net.client.ApiClient;
import server.StandInServer;

/** The gallery and the video player. */
@RunWith(RobolectricTestRunner.class)
public class GalleryVideoTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // This also empties and reinstalls the media store provider, so the first saved row in
        // each test comes from that test.
        server = DetailScreens.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** An image the gallery is given. */
    static final class Image implements GalleryInterface {
        final String url;

        Image(String url) {
            this.url = url;
        }

        @Override
        public String returnImage() {
            return url;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
        }
    }

    /** A material of a goods the server has: the first has a video, the second four images. */
    private static MaterialInfo material(int index) throws Exception {
        // execute() runs the request synchronously on the test thread, so a null body or an index
        // past the end of the list fails the test with an exception.
        return ApiClient.getInstance().create(GoodsDetailApi.class).getGoodsDetail("E09Fa1nXg").execute()
                .body().getData().getItem().getMaterialInfo().get(index);
    }

    @Test
    public void galleryPagesAndSavesTheShownImage() throws Exception {
        List<String> urls = material(1).getImageList();
        ArrayList<Image> images = new ArrayList<>();
        for (String url : urls) {
            images.add(new Image(url));
        }
        // The selected position is zero-based, so position 1 makes the label read 2 of 4, with
        // tabs around the slash.
        Intent intent = new Intent().putParcelableArrayListExtra("bundle_gallery_image_url_list", images)
                .putExtra("bundle_gallery_image_select_position", 1);
        GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
        assertEquals("2\t/\t4", gallery.binding.tvPageNum.getText().toString());
        assertEquals(1, gallery.binding.photoViewPager.getCurrentItem());

        // The label is checked straight after setCurrentItem with no idling, so the page change
        // must update it synchronously.
        gallery.binding.photoViewPager.setCurrentItem(3);
        assertEquals("4\t/\t4", gallery.binding.tvPageNum.getText().toString());
        gallery.binding.ivDownload.performClick();
        DetailScreens.toast("保存成功");
        // The first row in insertion order is taken, and since the provider started empty it is
        // the row this save created.
        Uri saved = DetailScreens.MediaStoreStandIn.rows.keySet().iterator().next();
        assertArrayEquals(DetailScreens.served(urls.get(3)), DetailScreens.saved(saved));

        gallery.binding.ivBack.performClick();
        AppTestSupport.waitUntil(gallery::isFinishing);
    }

    @Test
    public void playerPlaysAtOncePausesAndSavesTheVideo() throws Exception {
        String video = material(0).getVideo();
        // This registers a 5000 ms media entry for the url, so Robolectric's MediaPlayer can
        // prepare it instead of treating the source as unknown.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video), new ShadowMediaPlayer.MediaInfo(5000, 0));
        // On WiFi: the player asks before playing over a mobile network.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        ActivityController<VideoPlayerActivity> controller = Robolectric.buildActivity(VideoPlayerActivity.class,
                new Intent().putExtra("bundle_video_url", video)).setup();
        VideoPlayerActivity player = controller.get();
        CustomJzdStd jz = player.binding.jzVideo;
        assertEquals(video, jz.jzDataSource.getCurrentUrl().toString());
        // Playback begins on setup, so the player is already preparing before any surface exists.
        assertEquals(Jzvd.STATE_PREPARING, jz.state);
        // The player's surface comes up (Robolectric makes none): the video is prepared and starts, and
        // its first frame shows.
        jz.textureView.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(0), 320, 240);
        JZMediaSystem media = (JZMediaSystem) jz.mediaInterface;
        // The media player appears only after the surface arrives, so the test polls until it
        // exists and plays.
        AppTestSupport.waitUntil(() -> media.mediaPlayer != null && media.isPlaying());
        // Robolectric does not send the rendering-start info by itself, and invoking it lets the
        // player move from preparing to playing.
        shadowOf(media.mediaPlayer).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        AppTestSupport.waitUntil(() -> jz.state == Jzvd.STATE_PLAYING);

        // The share image acts as a play/pause toggle: the state field changes at once on each
        // click, while the media player follows a little later, hence the polling.
        jz.shareImage.performClick();
        assertEquals(Jzvd.STATE_PAUSE, jz.state);
        AppTestSupport.waitUntil(() -> !media.isPlaying());
        jz.shareImage.performClick();
        assertEquals(Jzvd.STATE_PLAYING, jz.state);
        AppTestSupport.waitUntil(media::isPlaying);

        player.binding.ivDownload.performClick();
        DetailScreens.toast("保存成功");
        Uri saved = DetailScreens.MediaStoreStandIn.rows.keySet().iterator().next();
        assertArrayEquals(DetailScreens.served(video), DetailScreens.saved(saved));

        // Pausing the activity clears the static current-player reference and resets the view to
        // its normal state.
        controller.pause();
        assertEquals(null, Jzvd.CURRENT_JZVD);
        assertEquals(Jzvd.STATE_NORMAL, jz.state);
    }
}
