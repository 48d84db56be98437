package app.practice;

import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.player.VideoListActivity;
import com.cydanex.lib.R;

import app.db.VideoPhraseDao;
import app.model.VideoItem;

import java.util.List;

public class VideoListLoadTask implements Runnable {

    public final VideoListActivity activity;

    public VideoListLoadTask(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {

            // selectIndex picks the category name from this array; an index out of range throws,
            // is only printed, and leaves videoList unchanged.
            String[] stringArray = activity.getResources().getStringArray(R.array.video_category_array);
            VideoPhraseDao videoPhraseDao = AppDataBase.getInstance(activity).videoPhraseDao();
            // videoList is assigned from this background thread. The adapter gets it on the UI
            // thread, which only then asks for the download URLs that are matched to it by position.
            List<VideoItem> videos = videoPhraseDao.findByCategory(stringArray[activity.selectIndex]);
            activity.videoList = videos;
            activity.runOnUiThread(() -> {
                activity.adapter.videos = videos;
                activity.adapter.refresh();
                activity.requestDownload();
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
