/*
 * Binds video entries to list rows that each hold an embedded player, a cover image and three text
 * lines. Each bind reads the cover from a hidden folder on external storage to size the player,
 * and starts a background cover download if that file cannot be read. The player is pointed at the
 * local video file when it exists, or at a remote path otherwise. Row taps and long presses go to
 * the supplied ItemActionListener, while fetchDownloadUrl posts a signed request whose reply goes
 * to DownloadUrlHandler.
 */
package app.practice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.JzvdStdMp4;
import com.dalvivio.cocosandroid.util.NetworkUtil;

import com.bumptech.glide.Glide;
import app.model.VideoItem;
import app.util.DisplayUtil;
import app.util.LifeCounter;
import app.util.ResourceHelper;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/* 这是一个RecyclerView的Adapter类，用于展示视频资源信息
* */
public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.VideoViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Backing list: updateVideo replaces entries by index and getItemCount reads its size, so it
     * must not be null.
     */
    public List<VideoItem> videos;
    public ItemActionListener listener;
    /**
     * Supplies the access token and user id for signed download requests.
     */
    public LifeCounter userSession;
    public int[] positions = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9};
    public boolean selectionMode = false;


    /**
     * onItemClick declares a checked exception, so any caller has to catch or declare it.
     */
    public interface ItemActionListener {
        void onItemClick(int position) throws Exception;
        void onItemLongClick(int position);
    }

    public VideoListAdapter(Context context, List<VideoItem> videos, ItemActionListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.videos = videos;
        this.listener = listener;
        userSession = LifeCounter.getInstance(context);
    }

    public static ItemActionListener getListener(VideoListAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Delegates to fetchDownloadUrl, so a null file name does nothing here either.
     */
    public static void requestDownloadUrl(VideoListAdapter adapter, String fileName) {
        adapter.fetchDownloadUrl(fileName);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_video_list, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        VideoItem video = videos.get(position);

        Log.i("VideoListAdapter", video.toString());

        // With no listener, binding sets no click handlers on the row.
        if (listener != null) {
            holder.itemView.setOnClickListener(new VideoClickListener(this, position));
            holder.itemView.setOnLongClickListener(new VideoLongClickListener(this, position));
        }
        try {
            holder.titleView.setText(video.getTitle());
            holder.subtitleView.setText(video.getSubtitle());
            // A failure in any text line, such as the detail resource lookup, skips the remaining
            // text lines but not the player setup below.
            holder.detailView.setText(ResourceHelper.getString(context, video.getDetail()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        String videoName = video.getVideoName() + ".mp4";
        String videoCover = video.getCoverName() + ".png";
        String coverPath = Environment.getExternalStorageDirectory() + "/.KoreanLetter/" + videoCover;
        String videoPath = Environment.getExternalStorageDirectory() + "/.KoreanLetter/" + videoName;

        Log.i("VideoListAdapter", "videoName:" + videoName + ", coverName:" + videoCover);

        holder.player.setVisibility(View.VISIBLE);

        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Screen width in dp, because the computed height is later applied as dp.
        final int width2 = DisplayUtil.pxToDp(context, dm.widthPixels);
        Log.i("VideoListAdapter", "width2 : " + DisplayUtil.pxToDp(context, dm.widthPixels));
        // 获取视频宽高信息
        int videoHeight = 232;
        // The height keeps its default of 232 dp when the cover cannot be read; otherwise it
        // follows the cover's aspect ratio. For example, a 1280x720 cover on a 360 dp wide screen
        // gives 360 / 1.777… = 202 dp, and any result above 400 is capped at 400.
        try {
            // decodeFile returns null for a missing or undecodable file, so the getHeight call
            // throws and the catch branch starts the cover download.
            Bitmap bitmap = BitmapFactory.decodeFile(coverPath);// 获取这个图片的宽和高
            double height = bitmap.getHeight();
            double width = bitmap.getWidth();
            double proportion = width / height;
            videoHeight = (int) (width2 / proportion);
            Log.e("VideoListAdapter", "width:" + width + ",height:" + height + ",proportion:" + proportion + ",videoHeight:" + videoHeight);

            if (videoHeight > 400) videoHeight = 400;
            Log.i("VideoListAdapter", "视频封面存在，从本地读取");
        } catch (Exception e) {
            Log.i("VideoListAdapter", "视频封面不存在，从网络读取");
            // The download runs on a plain background thread; this bind keeps the default height
            // and does not wait for the file.
            new Thread(new CoverDownloadTask(this, videoCover)).start();
        }

        try {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.player.getLayoutParams();
            // applyDimension turns the dp height into pixels for the layout params. The cast
            // requires the player's parent to be a LinearLayout; otherwise the exception is
            // printed and the remaining setup in this block is skipped.
            params.height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, videoHeight, context.getResources().getDisplayMetrics());
            holder.player.setLayoutParams(params);

            File file = new File(videoPath);
            if (file.exists()) {
                Log.i("VideoListAdapter", "视频文件存在，从本地读取:" + videoPath);
                holder.player.setUp(videoPath, "", 0);
            }
            else {
                Log.i("VideoListAdapter", "视频文件不存在，从网络读取" + videoPath);
                Log.i("VideoListAdapter", "网络路径:" + video.getPath());
                // Without a remote path the player's source is not set during this bind.
                if (video.getPath() != null)
                    holder.player.setUp("http://media.example/" + video.getPath(), "", 0);
            }
            // The poster is loaded from the local cover path in either case, even when that file
            // was missing and its download has only just started.
            Glide.with(holder.player.getContext()).load(coverPath).into(holder.player.posterImageView);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts the parameters in a TreeMap so they stay in key order, signs them with a nonce from
     * NonceGenerator.generate(16), and posts them. The same nonce and file name go to
     * DownloadUrlHandler.
     */
    public final void fetchDownloadUrl(String fileName) {
        if (fileName == null) return ;
        String nonce = NonceGenerator.generate(16);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("accessToken", userSession.getAccessToken());
        params.put("userId", userSession.getUserId());
        params.put("fileName", fileName);
        ArrayList requestBody = null;
        try {
            requestBody = RequestSigner.sign(params, nonce);
        } catch (Exception e) {
            e.printStackTrace();
        }

        DownloadUrlHandler handler = new DownloadUrlHandler(nonce, fileName);
        String url = NetworkUtil.connectURL() + "/demo_ssm_app/appGetRes/getDownloadFileUrl.do";
        NetworkUtil.postRequest(requestBody, url, handler);
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    class VideoViewHolder extends RecyclerView.ViewHolder {
        public JzvdStdMp4 player;
        public LinearLayout itemLayout;
        public TextView titleView, subtitleView, detailView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            player = itemView.findViewById(R.id.video_list_player);
            itemLayout = itemView.findViewById(R.id.video_list_item);
            titleView = itemView.findViewById(R.id.video_list_title);
            subtitleView = itemView.findViewById(R.id.video_list_subtitle);
            detailView = itemView.findViewById(R.id.video_list_detail);
        }
    }

    /**
     * Sets the URL on the entry at index and rebinds every row; index must lie within the list or
     * get throws.
     */
    public void updateVideo(String videoUrl, int index) {
        VideoItem video = videos.get(index);
        video.setVideoUrl(videoUrl);
        videos.set(index, video);
        notifyDataSetChanged();
    }

    /** Redraws the list after its files or list changed. */
    public void refresh() {
        notifyDataSetChanged();
    }

}
