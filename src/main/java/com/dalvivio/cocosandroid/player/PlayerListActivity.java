/*
 * Plays a list of phrase audio clips in sequence, with a RecyclerView whose adapter holds the
 * current selection. onCreate builds the title, parses the phrases from the launching intent and
 * wires the buttons and list, and onStart starts the selected item. Every play request goes
 * through playPhrase, which updates the repeat counters and hands off to playDecryptedCache or
 * playFromAssets by the PHRASES_TYPE extra. Both reuse one MediaPlayer, whose completion callback
 * picks the next clip from repeatCurrent, playedCount and speakType. A downloaded file that is
 * missing can trigger a signed request for a download address.
 */
package com.dalvivio.cocosandroid.player;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.PhraseItem;
import app.practice.MarketLaunchListener;
import app.practice.PlayListSettingClickListener;
import app.practice.PlayerListCloseListener;
import app.practice.PlayerListLayoutManager;
import app.practice.PlayerListMessageHandler;
import app.practice.PlayerListPhrasesType;
import app.util.LanguageManager;
import app.util.LifeCounter;
import app.util.LoadingDialog;
import app.util.ResourceHelper;
import app.util.UserSettings;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import com.dalvivio.cocosandroid.R;
import com.google.gson.Gson;
import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.dalvivio.cocosandroid.util.NetworkUtil;
import com.dalvivio.cocosandroid.util.SystemUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class PlayerListActivity extends BaseActivity implements View.OnClickListener, MediaPlayer.OnCompletionListener, PlayerListRVAdapter.OnItemClickListener {
    /**
     * Parsed in loadPhrases; the same list reference is handed to the adapter, which indexes it by
     * its selected position.
     */
    public List<PhraseItem> phrases;
    public PlayerListRVAdapter adapter;
    
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    
    public ImageView settingsButton;
    public ImageView playButton;
    public ImageView speakTypeButton;
    public TextView titleText;
    public ImageView stopButton;
    
    public final int SPEAK_ORDER = 0;
    public final int SPEAK_REPEAT_ONE = 1;
    public final int SPEAK_RANDOM = 2;
    
    public final int STATE_STOPPED = 0;
    public final int STATE_PLAYING = 1;
    public final int STATE_PAUSED = 2;
    
    /**
     * One player reused for every clip: each play method resets and re-prepares it, and onDestroy
     * releases it and sets it to null.
     */
    public MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Copied from the flag passed to the play methods; when true, onCompletion plays the current
     * item again as a repeat.
     */
    public boolean repeatCurrent;
    public int speakType = SPEAK_ORDER;
    public int playState = STATE_STOPPED;
    /**
     * Plays of the current item: a first play sets 0, or 1 in group mode, and each repeat adds 1;
     * onCompletion moves on once it exceeds 1.
     */
    public int playedCount = 0;
    /**
     * Read from sp in onStart and forced true for any PHRASES_TYPE but 0; group mode skips the
     * localized first pass.
     */
    public boolean groupMode;
    /**
     * From the PRAME_TYPE extra; selects the title entry and, at 3 or above, makes openAudioStream
     * read external storage instead of assets.
     */
    public int itemIndex;

    /**
     * Set by the first failed external open, so only later failures request a download.
     */
    public boolean downloadTried;

    public static LifeCounter getSpManager(PlayerListActivity activity) {
        return activity.sp;
    }

    public static LoadingDialog getLoadingDialog(PlayerListActivity activity) {
        return activity.loadingDialog;
    }

    /**
     * PHRASES_TYPE 0 takes the title from kor_m_titles, any other value, including the default -1,
     * from kor_c_titles; itemIndex must index the chosen array. It is stored here, so this runs
     * before any playback.
     */
    public final void initTitle() {
        this.titleText = (TextView)this.findViewById(R.id.tv_player_title);
        this.itemIndex = this.getIntent().getIntExtra("PRAME_TYPE", 0);
        int phrasesType = this.getIntent().getIntExtra("PHRASES_TYPE", -1);
        String[] titleTexts;
        if (phrasesType == 0) {
            titleTexts = this.getResources().getStringArray(R.array.kor_m_titles);
            this.titleText.setText(ResourceHelper.getString(this, titleTexts[this.itemIndex]));
        } else {
            titleTexts = this.getResources().getStringArray(R.array.kor_c_titles);
            this.titleText.setText(ResourceHelper.getString(this, titleTexts[this.itemIndex]));
        }

        final RelativeLayout backLayout = (RelativeLayout)this.findViewById(R.id.player_title_back_lay);
        backLayout.setOnClickListener(new PlayerListCloseListener(this));
    }

    /**
     * Expects a JSON array in the phrasesArray extra, which Gson parses into the Type from
     * PlayerListPhrasesType.
     */
    public final void loadPhrases() {
        String phrasesStr = this.getIntent().getStringExtra("phrasesArray");
        Gson parser = new Gson();
        Type phraseListType = (new PlayerListPhrasesType(this)).getType();
        this.phrases = parser.fromJson(phrasesStr, phraseListType);
        for (PhraseItem phrase : this.phrases) {
            Log.i("Car Data", phrase.toString());
        }

    }

    /**
     * Settings gets its own listener carrying PHRASES_TYPE; play, speak-type and stop go to
     * onClick. The saved mode is restored, defaulting to SPEAK_ORDER.
     */
    public final void initViews() {
        this.playButton = (ImageView) this.findViewById(R.id.play);
        this.stopButton = (ImageView) this.findViewById(R.id.btn_stop);
        this.speakTypeButton = (ImageView) this.findViewById(R.id.speaktype);
        this.settingsButton = (ImageView) this.findViewById(R.id.btn_back);
        final int phrasesType = this.getIntent().getIntExtra("PHRASES_TYPE", -1);
        this.settingsButton.setOnClickListener(new PlayListSettingClickListener(this, phrasesType));
        this.playButton.setOnClickListener(this);
        this.speakTypeButton.setOnClickListener(this);
        this.stopButton.setOnClickListener(this);
        this.playButton.setTag(false);
        this.speakType = UserSettings.getDefault().getInt("KEY_SPEAK_TYPE", SPEAK_ORDER);
        this.updateSpeakTypeIcon();
    }

    /**
     * The state changes even when nothing is playing, which decides the next play-button press;
     * the null checks let it run after onDestroy.
     */
    public void pausePlayback() {
        this.playState = STATE_PAUSED;
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.pause();
        }

        if (this.playButton != null) {
            this.playButton.setImageResource(R.drawable.start);
        }

    }

    /**
     * Unlike a pause, a later play press restarts the current item through playPhrase.
     */
    public void stopPlayback() {
        this.playState = STATE_STOPPED;
        if (this.mediaPlayer != null && this.mediaPlayer.isPlaying()) {
            this.mediaPlayer.stop();
        }

        if (this.playButton != null) {
            this.playButton.setImageResource(R.drawable.start);
        }

    }

    public final void updateSpeakTypeIcon() {
        if (this.speakType == SPEAK_ORDER) {
            this.speakTypeButton.setImageResource(R.drawable.ic_order);
        } else if (this.speakType == SPEAK_REPEAT_ONE) {
            this.speakTypeButton.setImageResource(R.drawable.ic_repeat);
        } else {
            this.speakTypeButton.setImageResource(R.drawable.ic_random);
        }

    }

    /**
     * Needs phrases loaded first, since the adapter takes the list at construction; row taps come
     * back through onItemSelected.
     */
    public final void initRecyclerView() {
        this.recyclerView = (RecyclerView) this.findViewById(R.id.rv);

        this.layoutManager = new PlayerListLayoutManager(this, this);

        this.recyclerView.setLayoutManager(this.layoutManager);

        this.adapter = new PlayerListRVAdapter(this, this.recyclerView, this.phrases);

        this.recyclerView.setAdapter(this.adapter);

        this.adapter.setItemClickListener(this);
    }

    /**
     * Unmatched views, such as the title bar's back control if it is ever routed here, finish the
     * activity.
     */
    @Override
    public void onClick(View v) {
        // Playing pauses, paused resumes the same prepared clip, stopped replays the current item
        // as a first play with fresh counts.
        if (v == this.playButton) {
            if (this.playState == STATE_PLAYING) {
                this.pausePlayback();
            } else if (this.playState == STATE_PAUSED) {
                this.mediaPlayer.start();
                this.playButton.setImageResource(R.drawable.pause);
                this.playState = STATE_PLAYING;
            } else {
                this.playPhrase(this.adapter.getCurrentFileName(), true);
            }
        } else if (v == this.speakTypeButton) {
            // Cycles order, repeat one, random, then order again; the choice is saved so initViews
            // restores it.
            if (this.speakType == SPEAK_ORDER) {
                this.speakType = SPEAK_REPEAT_ONE;
                Toast.makeText(this, R.string.repeart_current, Toast.LENGTH_LONG).show();
            } else if (this.speakType == SPEAK_REPEAT_ONE) {
                this.speakType = SPEAK_RANDOM;
                Toast.makeText(this, R.string.random_order, Toast.LENGTH_LONG).show();
            } else {
                this.speakType = SPEAK_ORDER;
                Toast.makeText(this, R.string.list_order, Toast.LENGTH_LONG).show();
            }

            UserSettings.getDefault().saveInt("KEY_SPEAK_TYPE", this.speakType);
            this.updateSpeakTypeIcon();
        } else if (v == this.stopButton) {
            this.stopPlayback();
        } else {
            this.finish();
        }

    }

    /**
     * Example outside group mode: the first play sets repeatCurrent, so the item plays again with
     * count 1, then once more with count 2, and only then does speakType apply. Order mode
     * advances and stops after the last item, repeat one restarts the same item as a first play,
     * and the third mode advances with wrap-around through getNextFileName. In group mode the
     * count starts at 1, so each item plays twice.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // After a stop or pause set another state, nothing chains.
        if (this.playState != STATE_PLAYING) {
            return;
        }

        if (this.repeatCurrent) {
            this.playPhrase(this.adapter.getCurrentFileName(), false);
        } else if (this.playedCount > 1) {
            if (this.speakType == SPEAK_ORDER) {
                if (!this.adapter.isLastItem()) {
                    this.playPhrase(this.adapter.getNextFileName(), true);
                }
            } else if (this.speakType == SPEAK_REPEAT_ONE) {
                this.playPhrase(this.adapter.getCurrentFileName(), true);
            } else {
                this.playPhrase(this.adapter.getNextFileName(), true);
            }
        } else {
            this.playPhrase(this.adapter.getCurrentFileName(), false);
        }
    }

    /**
     * Order matters: initTitle sets itemIndex, loadPhrases precedes initRecyclerView, and
     * initViews finds speakTypeButton before drawing its icon.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_player_list);
        this.initTitle();
        this.loadPhrases();
        this.initViews();
        this.initRecyclerView();
        // While hasShownPrompt is false, each launch adds 1; from 0, the tenth launch sees 9,
        // shows the prompt and resets to 0.
        if (!this.sp.hasShownPrompt()) {
            if (this.sp.getLaunchCount() > 8) {
                this.showPrompt(this);
                this.sp.setLaunchCount(0);
            } else {
                this.sp.setLaunchCount(this.sp.getLaunchCount() + 1);
            }
        }

    }

    /**
     * Nulling the field lets the null checks in pausePlayback and stopPlayback skip the released
     * player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.stopPlayback();
        this.mediaPlayer.release();
        this.mediaPlayer = null;
    }

    /**
     * Runs each time the activity becomes visible, so returning restarts the selected item from a
     * first play instead of resuming.
     */
    @Override
    public void onStart() {
        super.onStart();
        Log.i("PlayerListActivity", "onStart");
        this.groupMode = this.sp.isGroupMode();
        int phrasesType = this.getIntent().getIntExtra("PHRASES_TYPE", -1);
        Log.i("PlayerListActivity", "PHRASES_TYPE:" + phrasesType);
        if (phrasesType != 0) {
            this.groupMode = true;
        }

        this.playPhrase(this.adapter.getCurrentFileName(), true);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Empty or null names are ignored. The flag passed on is true only for a first play outside
     * group mode; the play methods store it as repeatCurrent, and the file-based path uses it to
     * pick the language-suffixed file.
     */
    public final void playPhrase(String fileName, boolean isFirstPlayItem) {
        if (TextUtils.isEmpty(fileName)) {
            return;
        }

        if (!isFirstPlayItem) {
            ++this.playedCount;
        } else {
            this.playedCount = this.groupMode ? 1 : 0;
        }

        if (isFirstPlayItem && this.groupMode) {
            isFirstPlayItem = false;
        }

        // PHRASES_TYPE 0 reads through openAudioStream; other values try assets first.
        int phrasesType = this.getIntent().getIntExtra("PHRASES_TYPE", -1);
        Log.i("PlayerListActivity", "fileName: " + fileName);
        if (phrasesType == 0) {
            this.playDecryptedCache(fileName, isFirstPlayItem);
        } else {
            this.playFromAssets(fileName, isFirstPlayItem);
        }

    }

    /**
     * Returns an open stream or null. A localized name adds an underscore and the language code,
     * e.g. hello with en gives hello_en.mp3. At itemIndex 3 or above it reads the .KoreanLetter
     * folder on external storage.
     */
    public final InputStream openAudioStream(String fileName, boolean localized) {
        String exactFileName = null;
        InputStream inputStream = null;
        if (this.itemIndex >= 3) {
            try {
                if (localized) {
                    exactFileName = fileName + "_" + LanguageManager.getLanguageCode() + ".mp3";
                    File file = new File(Environment.getExternalStorageDirectory() + "/.KoreanLetter/" + fileName + "_" + LanguageManager.getLanguageCode() + ".mp3");
                    inputStream = new FileInputStream(file);
                } else {
                    exactFileName = fileName + ".mp3";
                    File file = new File(Environment.getExternalStorageDirectory() + "/.KoreanLetter/" + fileName + ".mp3");
                    inputStream = new FileInputStream(file);
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e("PlayerListActivity", "exactFileName: " + exactFileName);
                if (this.downloadTried) {
                    Log.e("PlayerListActivity", "exactFileName:  文件不存在，重新下载文件");
                    requestDownloadUrl(exactFileName);
                } else {
                    this.downloadTried = true;
                }
                this.pausePlayback();
            }
        } else {
            try {
                if (localized) {
                    Log.i("PlayerListActivity", "LanguageLocale.getLanguageCode():" + LanguageManager.getLanguageCode());
                    inputStream = this.getAssets().open(fileName + "_" + LanguageManager.getLanguageCode() + ".mp3");
                } else {
                    inputStream = this.getAssets().open(fileName + ".mp3");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return inputStream;
    }

    /**
     * Passes the stream to SystemUtil.DecFile with one temp.mp3 path in the cache directory,
     * reused on every call, and plays that file. A null stream returns before touching the player.
     */
    public final void playDecryptedCache(String fileName, boolean localized) {
        InputStream inputStream = openAudioStream(fileName,localized);
        if (inputStream == null) {
            return;
        }

        try {
            File cacheFile = new File(this.getCacheDir(), "temp.mp3");
            SystemUtil.DecFile(inputStream, cacheFile);
            this.repeatCurrent = localized;
            // stopPlayback and reset bring the player back to idle, which setDataSource needs;
            // playState becomes playing only if the play button exists.
            this.stopPlayback();
            if (this.playButton != null) {
                this.playButton.setImageResource(R.drawable.pause);
                this.playState = STATE_PLAYING;
            }

            this.mediaPlayer.reset();
            this.mediaPlayer.setDataSource(cacheFile.getAbsolutePath());
            this.mediaPlayer.setOnCompletionListener(this);
            this.mediaPlayer.prepare();
            // Speed from sp is applied only on API 23 and above, where PlaybackParams exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams params = this.mediaPlayer.getPlaybackParams();
                Log.i("PlayerListActivity", "sp.getPlayerSpeed(): " + this.sp.getPlayerSpeed());
                params.setSpeed(this.sp.getPlayerSpeed());
                this.mediaPlayer.setPlaybackParams(params);
            }

            this.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Plays fileName.mp3 from assets through a file descriptor; the flag only sets repeatCurrent
     * here. Any failure, such as openFd throwing for a missing or compressed asset, falls back to
     * playDecryptedCache with the same arguments.
     */
    public final void playFromAssets(String fileName, boolean localized) {
        try {
            AssetFileDescriptor afd = this.getAssets().openFd(fileName + ".mp3");
            this.repeatCurrent = localized;
            this.stopPlayback();
            if (this.playButton != null) {
                this.playButton.setImageResource(R.drawable.pause);
                this.playState = STATE_PLAYING;
            }

            this.mediaPlayer.reset();
            Log.i("PlayerListActivity", "fileName: " + fileName);
            this.mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            this.mediaPlayer.prepare();
            this.mediaPlayer.setOnCompletionListener(this);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PlaybackParams params = this.mediaPlayer.getPlaybackParams();
                Log.i("PlayerListActivity", "sp.getPlayerSpeed(): " + this.sp.getPlayerSpeed());
                params.setSpeed(this.sp.getPlayerSpeed());
                this.mediaPlayer.setPlaybackParams(params);
            }

            this.mediaPlayer.start();
        } catch (Exception e) {
            e.printStackTrace();
            this.playDecryptedCache(fileName, localized);
        }
    }

    /**
     * The adapter has already moved its selection, so the tapped item starts as a first play.
     */
    @Override
    public void onItemSelected(String fileName) {
        this.playPhrase(fileName, true);
    }

    public final void showPrompt(Context context) {
        new AlertDialog.Builder(context).setMessage(R.string.rate_prompt)
                .setPositiveButton(R.string.rate_app, new MarketLaunchListener(this, context))
                .setNegativeButton(R.string.cancel, null).show();
    }

    /**
     * Signs accessToken, userId and fileName with a nonce from NonceGenerator.generate(16); the
     * TreeMap keeps keys in sorted order. The same nonce goes to the handler passed with the POST.
     */
    public final void requestDownloadUrl(String fileName) {
        loadingDialog.show();
        if (fileName == null) {
            return;
        }
        String nonce = NonceGenerator.generate(16);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("accessToken", this.sp.getAccessToken());
        params.put("userId",this.sp.getUserId());
        params.put("fileName", fileName);
        ArrayList postParams = null;
        try {
            postParams =  RequestSigner.sign(params, nonce);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        PlayerListMessageHandler handler = new PlayerListMessageHandler(this, nonce);
        String downloadURL = NetworkUtil.connectURL() + "/chaojia_ssm_app/appGetRes/getDownloadFileUrl.do";

        NetworkUtil.postRequest(postParams, downloadURL, handler);
    }
}
