/*
 * Shows the videos of one category, picked by the SELECT_INDEX intent extra. onCreate wires the
 * views, sets the title from the category string array, starts a background VideoListLoadTask and
 * attaches a VideoListAdapter over videoList. A pull-to-refresh calls requestDownload only while
 * needsLoad is true. requestDownload either skips straight to finishRefreshAndSchedule or posts a
 * signed request whose reply goes to VideoDownloadHandler. In both cases the spinner stops and a
 * VideoListRefreshTask is scheduled after refreshInterval. Static accessors, including
 * setNeedsLoad, expose the activity's state to code outside the class.
 */
package com.dalvivio.cocosandroid.player;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.jzvd.Jzvd;

import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.dalvivio.cocosandroid.util.NetworkUtil;
import com.cydanex.lib.R;

import app.model.VideoItem;
import app.practice.VideoListCloseListener;
import app.practice.VideoListLoadTask;
import app.practice.VideoDownloadHandler;
import app.practice.VideoListRefreshTask;
import app.practice.VideoListAdapter;
import app.util.crypto.RequestSigner;
import app.util.crypto.NonceGenerator;
import app.util.LoadingDialog;
import app.util.ResourceHelper;
import app.util.LifeCounter;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TreeMap;

/**
 * 视频列表界面
 */
public class VideoListActivity extends BaseActivity implements VideoListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener{
    public TextView titleView;                // 标题
    public TextView hintView;                 // 提示
    public RecyclerView recyclerView;         // 列表
    public VideoListAdapter adapter;          // 适配器
    /**
     * Created once with the field and passed to VideoListAdapter in onCreate; this class never
     * reassigns it.
     */
    public List<VideoItem> videoList = new ArrayList<>();
    public SwipeRefreshLayout refreshLayout = null; // 下拉刷新
    public int selectIndex;
    public boolean isDownloaded;
    /**
     * One-shot gate for onRefresh: while true, the next pull calls requestDownload and then sets
     * it false; setNeedsLoad can set it back to true.
     */
    public boolean needsLoad = true;
    /**
     * 5*60*1000 = 300000 ms, five minutes, the delay passed to Timer.schedule in
     * finishRefreshAndSchedule.
     */
    public long refreshInterval = 5*60*1000;// 刷新时间间隔

    @SuppressLint("WrongConstant")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_video_list);

        // 标题
        titleView = findViewById(R.id.appTitle);

        // 列表视图
        recyclerView = findViewById(R.id.listView);

        // 关闭按钮
        RelativeLayout closeLayout = findViewById(R.id.closeLayout);
        closeLayout.setOnClickListener(new VideoListCloseListener(this));

        // 提示
        hintView = findViewById(R.id.answerHint);
        hintView.setVisibility(View.GONE);

        // 下拉刷新
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.sipeRefreshLayout);
        //设置颜色
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        refreshLayout.setOnRefreshListener(this);

        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent; the same index selects the title in
        // video_category_array and is sent as resId, so it must lie within that array or
        // cls[selectIndex] throws.
        selectIndex = intent.getIntExtra("SELECT_INDEX", 0);

        // 是否已下载
        isDownloaded = sp.isDownloaded(selectIndex);
        Log.i("VideoListActivity", "isDownload:"+isDownloaded);

        String[] cls = getResources().getStringArray(R.array.video_category_array);
        String title = cls[selectIndex];
        Log.i("VideoListActivity", "title:"+title);
        titleView.setText(ResourceHelper.getString(this, title));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setHasFixedSize(true);

        // 获取视频列表
        startLoading();

        adapter = new VideoListAdapter(this, videoList, this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases every Jzvd player each time the activity pauses.
        Jzvd.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Jzvd.backPress returns true when a player handled the back press itself, and then the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onRefresh() {
        Log.i("VideoListActivity", "正在刷新，请稍后。。。");

        try{
            // If requestDownload throws, the exception is printed and needsLoad stays true, so the
            // next pull tries again.
            if(needsLoad == true){// 是否首次请求
                requestDownload();
                needsLoad = false;
            }else{
                refreshLayout.setRefreshing(false);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    public void requestDownload(){
        // 已有下载标记且有资源，跳过下载
        if(sp.isDownloaded(selectIndex) && sp.hasResource(selectIndex)){
            finishRefreshAndSchedule();
            return;
        }

        Log.i("VideoListActivity", "下载资源");
        // 显示加载框
        loadingDialog.show();
        // 设置下载标记
        sp.setDownloaded(true, selectIndex);

        // 请求参数
        ArrayList getPairs = null;
        // The same 16-length nonce goes both into the signature and to VideoDownloadHandler.
        String nonce = NonceGenerator.generate(16);// 随机数
        // TreeMap keeps keys in sorted order (accessToken, resId, userId), so RequestSigner.sign
        // always receives the parameters in the same sequence.
        TreeMap<String , Object> treeMap = new TreeMap<>();
        treeMap.put("accessToken", sp.getAccessToken());
        treeMap.put("userId", sp.getUserId());
        treeMap.put("resId", selectIndex);
        try{
            getPairs = RequestSigner.sign(treeMap, nonce);
        }catch(Exception e){
            e.printStackTrace();
        }
        VideoDownloadHandler downloadCallBack = new VideoDownloadHandler(this, nonce);
        NetworkUtil.postRequest(getPairs, NetworkUtil.connectURL() + "/chaojia_ssm_app/appGetRes/getVideoDownloadUrl.do", downloadCallBack);

        // Runs right after postRequest returns, on the same path as the skip case.
        finishRefreshAndSchedule();
    }
    // 后台拉取视频信息并更新列表
    public void startLoading(){
        // VideoListLoadTask runs on a new plain Thread rather than on the UI thread.
        new Thread(new VideoListLoadTask(this)).start();
    }

    public void finishRefreshAndSchedule(){
        // 停止刷新
        refreshLayout.setRefreshing(false);
        // 时间任务
        Timer timer = new Timer();
        VideoListRefreshTask timerTask = new VideoListRefreshTask(this);
        timer.schedule(timerTask, refreshInterval);
    }


    @Override
    public void onItemClick(final int position) throws Exception {
        Log.i("VideoListActivity", "position:"+position);
    }

    @Override
    public void onItemLongClick(int position) {

    }

    // 访问器
    public static LoadingDialog getLoadingDialog(VideoListActivity videoItemActivity){
        return videoItemActivity.loadingDialog;
    }

    public static LifeCounter getPrefs(VideoListActivity videoItemActivity){
        return videoItemActivity.sp;
    }
    public static LifeCounter getPrefsForLoad(VideoListActivity videoItemActivity){
        return videoItemActivity.sp;
    }
    public static LifeCounter getPrefsForRefresh(VideoListActivity videoItemActivity){
        return videoItemActivity.sp;
    }
    public static LifeCounter getPrefsForCheck(VideoListActivity videoItemActivity){
        return videoItemActivity.sp;
    }

    /**
     * Stores the flag and returns the stored value; passing true lets the next onRefresh call
     * requestDownload again.
     */
    public static boolean setNeedsLoad(VideoListActivity videoItemActivity, boolean needsLoad){
        videoItemActivity.needsLoad = needsLoad;
        return videoItemActivity.needsLoad;
    }
}
