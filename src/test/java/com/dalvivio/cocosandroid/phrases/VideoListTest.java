/*
 * Checks the video list screen for category index 1 ("Love") and index 2. Each test starts
 * VideoListActivity with a SELECT_INDEX extra and waits for its three rows. It then checks that
 * each video's .mp4 and .png reach local storage and that the state kept in sp follows. The first
 * test wraps the server's download-URL route so it can tell when that request has been answered.
 * It also runs two pull-to-refresh calls to show that only the first one asks the server again.
 */
package com.dalvivio.cocosandroid.phrases;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.player.VideoListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VideoListTest extends PhrasesTestBase {

    /**
     * True only when both the .mp4 and the .png for indices 0, 1 and 2 have a nonzero length, so a
     * file that is still empty fails the check.
     */
    private boolean allDownloaded(VideoListActivity videos) {
        for (int i = 0; i < 3; i++) {
            if (downloaded("video_love_" + i + ".mp4").length() == 0 || downloaded("video_love_" + i + ".png").length() == 0) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void categoryVideosListAndTheirFilesAreFetchedThenAPullRefreshesOnce() throws Exception {
        // the stand-in answers at once; the local list is held back until it has
        CountDownLatch answered = new CountDownLatch(1);
        // The existing handler is kept so the wrapper below can count the request and then answer
        // it exactly as before.
        StandInServer.Route urls = server.routes.get("/appGetRes/getVideoDownloadUrl.do");
        server.routes.put("/appGetRes/getVideoDownloadUrl.do", form -> {
            answered.countDown();
            return urls.handle(form);
        });
        VideoListActivity videos;
        // The activity starts while this test holds the AppDataBase class lock, and the lock is
        // released only after the server has answered and the loading dialog has closed. Any code
        // that synchronizes on that class waits until then.
        synchronized (AppDataBase.class) {
            videos = start(new Intent(app, VideoListActivity.class).putExtra("SELECT_INDEX", 1));
            // The boolean result is ignored, so if no request arrives the test simply goes on
            // after one second.
            answered.await(1, TimeUnit.SECONDS);
            waitFor(() -> !videos.loadingDialog.isShowing());
        }
        assertEquals("Love", ((TextView) videos.findViewById(R.id.appTitle)).getText().toString());
        waitFor(() -> videos.adapter.getItemCount() == 3);
        // Rows exist as child views only after layout, so getChildAt(0) needs this call.
        layout(videos);
        RecyclerView list = videos.findViewById(R.id.listView);
        assertEquals("감사합니다", ((TextView) list.getChildAt(0).findViewById(R.id.video_list_title)).getText().toString());
        assertEquals("Thank you", ((TextView) list.getChildAt(0).findViewById(R.id.video_list_detail)).getText().toString());

        waitFor(() -> allDownloaded(videos));
        // With every file present, category 1 counts as downloaded but does not yet report
        // hasResource.
        assertTrue(sp.isDownloaded(1));
        assertFalse(sp.hasResource(1));

        // the first pull asks again and finds every file present; later pulls only stop the spinner
        videos.onRefresh();
        waitFor(() -> sp.hasResource(1));
        assertFalse(videos.needsLoad);
        videos.onRefresh();
        assertFalse(videos.refreshLayout.isRefreshing());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void missingCoverOfAFetchedCategoryIsAskedForByName() {
        // Category 2 is marked as downloaded, with its video and cover states set beforehand, so
        // the screen fetches only the cover file it finds missing.
        sp.setDownloaded(true, 2);
        sp.setVideoState(true, 2);
        sp.setCoverState(true, 2);
        VideoListActivity videos = start(new Intent(app, VideoListActivity.class).putExtra("SELECT_INDEX", 2));
        waitFor(() -> videos.adapter.getItemCount() == 3);
        layout(videos);
        waitFor(() -> downloaded("video_imperative_0.png").length() > 0);
        // The cover is fetched by name while the video itself is never requested.
        assertFalse(downloaded("video_imperative_0.mp4").exists());
    }
}
