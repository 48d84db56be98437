package app.practice;

import com.dalvivio.cocosandroid.dao.AppDataBase;
import com.dalvivio.cocosandroid.player.VideoListActivity;
import com.cydanex.lib.R;

import app.db.LetterDao;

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
            String[] stringArray = activity.getResources().getStringArray(R.bool.abc_action_bar_embed_tabs);
            LetterDao dailyPhraseDao = AppDataBase.getInstance(activity).letterDao();
            // videoList is assigned from this background thread.
            activity.videoList = dailyPhraseDao.findByCategory(stringArray[activity.selectIndex]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
