/*
 * Shows one unit of practice phrases in a list. Tapping a row expands it and plays that phrase's
 * reference audio; the user can also record themselves and replay the recording. The activity
 * parses the JSON phrases from the intent into a static list, which the nested adapter reads for
 * binding and item count. It also keeps the unit index static so the adapter can build recording
 * file names. The adapter owns two MediaPlayers (reference audio and WAV recordings) and
 * configures the shared RecordManager recorder when it is constructed. Reference audio comes from
 * bundled assets, from a decrypted cache copy, or, when a downloadable file is missing, a signed
 * request for its download URL is sent.
 */
package com.dalvivio.cocosandroid.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.dalvivio.cocosandroid.util.NetworkUtil;
import com.dalvivio.cocosandroid.util.ProjectApplication;
import com.dalvivio.cocosandroid.util.SystemUtil;

import app.model.PhraseItem;
import app.practice.AudioDataReceiver;
import app.practice.FinishClickListener;
import app.practice.ListenPlayClickListener;
import app.practice.OpenSettingsClickListener;
import app.practice.PlayCompletionListener;
import app.practice.PlayIconCompletionListener;
import app.practice.PronunciationPhrasesType;
import app.practice.PronunciationPlayClickListener;
import app.practice.PronunciationResponseHandler;
import app.practice.PronunciationStateLogger;
import app.practice.PronunciationVolumeListener;
import app.practice.RecordToggleClickListener;
import app.practice.RecordingFinishedListener;
import app.practice.StopIconCompletionListener;
import app.util.LanguageManager;
import app.util.LifeCounter;
import app.util.ResourceHelper;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import com.google.gson.Gson;
import com.zlw.main.recorderlib.RecordManager;
import com.zlw.main.recorderlib.recorder.RecordConfig;
import com.zlw.main.recorderlib.recorder.RecordHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jaygoo.widget.wlv.WaveLineView;

import net.cachapa.expandablelayout.ExpandableLayout;

public class DailyPhrasesPronunciationPraticeActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance. Each onCreate replaces it, and the adapter reads
     * it through getPhrases() in onBindViewHolder, getItemCount and the row click handler.
     */
    public static List<PhraseItem> phrases;
    public RecyclerView recyclerView;
    public PronunciationAdapter adapter;
    /**
     * Reset to false in every onCreate. The first onBindViewHolder call that sees false fakes taps
     * on that row and its play button, then sets it true, so auto-play happens once per screen
     * creation.
     */
    public static boolean autoPlayed;
    /**
     * Taken from the "PRAME_TYPE" extra (default 0). It indexes the unit-name arrays for the title
     * and the recording file names, and openAudioStream also uses it to choose between external
     * storage and assets.
     */
    public static int unitIndex;

    public ImageView settingsButton;
    /**
     * Comes from the "PHRASES_TYPE" extra. A value of 0 selects common_expressions_units and
     * decrypted audio. Every other value, including the default -1, selects
     * pronunciation_patterns_units and asset audio first.
     */
    public int phrasesType;

    public static List<PhraseItem> getPhrases() {
        return DailyPhrasesPronunciationPraticeActivity.phrases;
    }

    @Override
    @SuppressLint("LongLogTag")
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_daily_phrases_pronunciation_pratice);
        // Precondition: this index must be inside the unit array chosen below, otherwise the title
        // lookup throws ArrayIndexOutOfBoundsException.
        DailyPhrasesPronunciationPraticeActivity.unitIndex = this.getIntent().getIntExtra("PRAME_TYPE", 0);
        this.phrasesType = this.getIntent().getIntExtra("PHRASES_TYPE", -1);
        TextView lessonName = findViewById(R.id.tv_title);
        if (this.phrasesType == 0){
            lessonName.setText(ResourceHelper.getString(this, this.getResources().getStringArray(R.array.common_expressions_units)[DailyPhrasesPronunciationPraticeActivity.unitIndex]));
        }else {
            lessonName.setText(ResourceHelper.getString(this,this.getResources().getStringArray(R.array.pronunciation_patterns_units)[DailyPhrasesPronunciationPraticeActivity.unitIndex]));
        }

        RelativeLayout rBack = findViewById(R.id.r_back);
        rBack.setOnClickListener(new FinishClickListener(this));

        String json = this.getIntent().getStringExtra("phrasesArray");

        final Gson gp = new Gson();
        // The "phrasesArray" extra must be present: Gson returns null for a null string, and the
        // logging loop below would then throw.
        DailyPhrasesPronunciationPraticeActivity.phrases = gp.fromJson(json, (new PronunciationPhrasesType(this)).getType());
        for (PhraseItem pi: DailyPhrasesPronunciationPraticeActivity.phrases){
            Log.i("Car Data", pi.toString());
        }

        this.recyclerView = findViewById(R.id.rv_phrases);

        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);

        this.recyclerView.setLayoutManager(lm);

        // Building the adapter also initialises the recorder and registers its listeners, so
        // recording is ready before any row is bound.
        this.adapter = new PronunciationAdapter(recyclerView, this, this.phrasesType);
        this.recyclerView.setAdapter(this.adapter);

        // RecyclerView binds rows during layout, after onCreate returns, so this reset takes
        // effect before the first onBindViewHolder even though the adapter is attached above.
        DailyPhrasesPronunciationPraticeActivity.autoPlayed = false;

        this.settingsButton = findViewById(R.id.ib_play_record);
        this.settingsButton.setOnClickListener(new OpenSettingsClickListener(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases both adapter players when the screen is destroyed; they cannot be played again
        // afterwards.
        this.adapter.audioPlayer.release();
        this.adapter.recordPlayer.release();
    }

    /**
     * Static nested adapter. Its onCompletion is empty, because each play call installs its own
     * completion listener on the player it uses.
     */
    public static class PronunciationAdapter extends RecyclerView.Adapter<PronunciationAdapter.ViewHolder> implements MediaPlayer.OnCompletionListener{

        public RecyclerView recyclerView;
        /**
         * A value of -1 means no row is selected. onBindViewHolder expands only the row equal to
         * this value, the row click handler updates it, and playRecording uses it in the recording
         * file name.
         */
        public int selectedPosition = -1;
        public LifeCounter settings ;

        public int phrasesType;

        /**
         * Reference audio and recordings use separate players, so each can be reset, stopped and
         * given its own speed independently.
         */
        public MediaPlayer audioPlayer = new MediaPlayer();
        public MediaPlayer recordPlayer = new MediaPlayer();
        public Context context;

        /**
         * Process-wide singleton. Every new adapter reconfigures it and replaces its four
         * listeners in registerListeners.
         */
        public final RecordManager recorder = RecordManager.getInstance();

        public PronunciationAdapter(RecyclerView recyclerView, Context context, int phrasesType) {

            this.recyclerView = recyclerView;
            this.settings = LifeCounter.getInstance(context);
            this.context = context;
            this.phrasesType = phrasesType;

            this.initialize();
        }

        /**
         * These static helpers take the adapter explicitly. setSelectedPosition returns the value
         * it stored, so it can be used inline.
         */
        public static void playAdapterItem(PronunciationAdapter adapter, String phrase, boolean localized, ViewHolder holder) {
            adapter.playPhrase(phrase, localized, holder);
        }

        public static RecyclerView getRecyclerView(PronunciationAdapter adapter) {
            return adapter.recyclerView;
        }

        public static void playRecordingFor(PronunciationAdapter adapter, String phrase, ViewHolder holder) {
            adapter.playRecording(phrase, holder);
        }

        public static int getSelectedPosition(PronunciationAdapter adapter) {
            return adapter.selectedPosition;
        }

        public static int setSelectedPosition(PronunciationAdapter adapter, int position) {
            adapter.selectedPosition = position;
            return position;
        }

        // ===========================使用录音============================
        public final void initialize() {
            // 初始化录音类
            this.recorder.init(ProjectApplication.getInstance(), true);

            // WAV output matches the ".wav" names that playRecording and onBindViewHolder look
            // for.
            this.recorder.changeFormat(RecordConfig.RecordFormat.WAV);
            // The same directory string is rebuilt in playRecording and onBindViewHolder; all
            // three must stay identical or saved recordings will not be found.
            String directory = Environment.getExternalStorageDirectory() + "/.KoreanLetter/.Record/";
            this.recorder.changeRecordDir(directory);

            this.registerListeners();
        }

        // 注册监听事件
        public final void registerListeners() {
            // Each of the four recorder listeners receives this adapter.
            this.recorder.setRecordStateListener(new PronunciationStateLogger(this));
            this.recorder.setRecordSoundSizeListener(new PronunciationVolumeListener(this));
            this.recorder.setRecordResultListener(new RecordingFinishedListener(this));
            this.recorder.setRecordFftDataListener(new AudioDataReceiver(this));
        }

        @SuppressLint("LongLogTag")
        public final void playPhrase(String phrase, boolean localized, ViewHolder holder){
            // A null or empty name returns before the icon changes.
            if (TextUtils.isEmpty(phrase)) return;

            // The icon switches to stop before playback begins; a null holder just skips the icon
            // update.
            if (holder != null){
                Log.i("DailyPhrasesPronunciationPraticeActivity",
                        "holder.igPlay.setImageResource(R.drawable.pronunciation_stop)");
                holder.igPlay.setImageResource(R.drawable.pronunciation_stop);
            }
            try {
                // Type 0 goes straight to the decrypted path. Other types try the asset first, and
                // playAssetAudio itself falls back to the decrypted path. The catch keeps failures
                // from propagating into click handlers.
                if (this.phrasesType == 0) {
                    this.playDecryptedAudio(phrase, localized, holder);
                } else {
                    this.playAssetAudio(phrase, localized, holder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Deletes every character in the class, which covers ASCII and full-width punctuation,
         * then trims. Underscores and hyphens are kept, so "Hi, there!" becomes "Hi there".
         */
        public String sanitizeFileName(String name) {
            String regEx="[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(name);
            return m.replaceAll("").trim();
        }

        public String getLocalizedString(String fileName, Context mContext) {
            try {
                // Whitespace becomes "_" before sanitising. For example, "How are you?" becomes
                // "How_are_you?", then "How_are_you"; because it contains "_", it is lowercased to
                // "how_are_you" and looked up as a string resource. Names without "_" keep their
                // case.
                fileName = this.sanitizeFileName(fileName.replaceAll("\\s", "_").trim()).replaceAll("__","_");
                Resources resources = mContext.getResources();
                if (fileName.contains("_")) {
                    // A trailing separator is dropped, so "Thanks !" (which becomes "Thanks_") is
                    // looked up as "thanks".
                    if (fileName.endsWith("_")) {
                        fileName = fileName.substring(0, fileName.length() - 1);
                    }
                    return resources.getString(resources.getIdentifier(fileName.toLowerCase(), "string",
                            mContext.getPackageName()));
                } else {
                    return resources.getString(resources.getIdentifier(fileName, "string",
                            mContext.getPackageName()));
                }
            } catch (Exception e) {
                // getIdentifier returns 0 for an unknown name, and getString(0) throws. The
                // normalized name, not the original text, is then shown instead. A null input
                // fails at the first replaceAll and returns null.
                Log.e("TabListAdapter", "name=" + fileName + ",");
                e.printStackTrace();
                return fileName;
            }
        }

        @SuppressLint("LongLogTag")
        public final void playAssetAudio(String phrase, final boolean localized, final ViewHolder holder) {
            try {
                // openFd throws when the asset is missing or stored compressed. The catch then
                // retries the same name through playDecryptedAudio.
                AssetFileDescriptor assetFileDescriptor = this.context.getAssets().openFd(phrase + ".mp3");
                this.audioPlayer.reset();
                Log.i("DailyPhrasesPronunciationPraticeActivity", "fileName: " + phrase);
                this.audioPlayer.setDataSource(assetFileDescriptor
                        .getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                // setDataSource has already taken the descriptor, so closing it here does not stop
                // playback.
                assetFileDescriptor.close();
                this.audioPlayer.prepare();

                this.audioPlayer.setOnCompletionListener(new PlayIconCompletionListener(this, holder));

                // PlaybackParams exists only from API 23 (M); older devices play at normal speed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    PlaybackParams playbackParams = this.audioPlayer.getPlaybackParams();

                    Log.i("DailyPhrasesPronunciationPraticeActivity",
                            "sp.getPronunciationSpeed(): " + this.settings.getPronunciationSpeed());
                    // Reference audio uses getPronunciationSpeed(), the value set in
                    // DailyPhrasesPronunciationSettingsActivity. Recordings use getPlaySpeed()
                    // instead.
                    playbackParams.setSpeed(this.settings.getPronunciationSpeed());

                    this.audioPlayer.setPlaybackParams(playbackParams);
                }

                audioPlayer.start();
            }catch (Exception e) {
                e.printStackTrace();
                this.playDecryptedAudio(phrase, localized, holder);
            }
        }

        @SuppressLint("LongLogTag")
        public final void playDecryptedAudio(String fileName, final boolean localized,  final ViewHolder holder){
            // A null stream means the file could not be opened. For external files, a download
            // request has already been sent by then; playback does not retry.
            InputStream input = this.openAudioStream(fileName, localized);
            if (input == null) return;
            try {
                // A single cache file is overwritten on every decrypted play.
                File file = new File(this.context.getCacheDir(),"temp.mp3");
                // SystemUtil.DecFile fills the cache file from the stream, and the player then
                // reads it by path.
                SystemUtil.DecFile(input, file);

                this.audioPlayer.reset();
                this.audioPlayer.setDataSource(file.getAbsolutePath());

                // The decrypted path uses PlayCompletionListener, while the asset path uses
                // PlayIconCompletionListener.
                this.audioPlayer.setOnCompletionListener(new PlayCompletionListener(this, holder));

                this.audioPlayer.prepare();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    PlaybackParams playbackParams = this.audioPlayer.getPlaybackParams();

                    Log.i("DailyPhrasesPronunciationPraticeActivity",
                            "sp.getPronunciationSpeed(): " + this.settings.getPronunciationSpeed());
                    playbackParams.setSpeed(this.settings.getPronunciationSpeed());

                    this.audioPlayer.setPlaybackParams(playbackParams);
                }
                this.audioPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("LongLogTag")
        public final void playRecording(String phrase, ViewHolder holder) {
            try {
                if (TextUtils.isEmpty(phrase)) return;

                String directory = Environment.getExternalStorageDirectory() + "/.KoreanLetter/.Record/";
                String[] units;
                if (this.phrasesType == 0) {
                    units = this.context.getResources().getStringArray(R.array.common_expressions_units);
                } else {
                    units = this.context.getResources().getStringArray(R.array.pronunciation_patterns_units);
                }
                // The name is the directory, then the unit name, then the selected position, then
                // ".wav". For example, with unitIndex 2 and selectedPosition 4 it is directory +
                // units[2] + "4.wav". onBindViewHolder builds the same pattern from the bound
                // position.
                final String recordName = directory + units[DailyPhrasesPronunciationPraticeActivity.unitIndex]
                        + this.selectedPosition + ".wav";
                // When no recording exists, the method returns before the listen icon changes.
                if (!new File(recordName).exists()) return;

                if (holder != null){
                    Log.i("DailyPhrasesPronunciationPraticeActivity",
                            "holder.igPlay.setImageResource(R.drawable.pronunciation_stop)");
                    holder.igListen.setImageResource(R.drawable.pronunciation_stop);
                }

                this.recordPlayer.reset();
                this.recordPlayer.setDataSource(recordName);

                this.recordPlayer.setOnCompletionListener(new StopIconCompletionListener(this, holder));

                this.recordPlayer.prepare();

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    PlaybackParams playbackParams = this.recordPlayer.getPlaybackParams();

                    Log.i("DailyPhrasesPronunciationPraticeActivity",
                            "sp.getPlayerSpeed(): " + this.settings.getPlaySpeed());
                    playbackParams.setSpeed(this.settings.getPlaySpeed());

                    this.recordPlayer.setPlaybackParams(playbackParams);
                }
                this.recordPlayer.start();
                this.recordPlayer.setVolume(2.0F, 2.0F);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @SuppressLint("LongLogTag")
        public final InputStream openAudioStream(String fileName, boolean localized){
            InputStream input = null;
            // Units at index 3 and above read "<fileName>.mp3" from "/.KoreanLetter/" on external
            // storage. With localized set, the language code is added, so fileName "hello" and
            // code "en" give "hello_en.mp3". Lower units open the same names from assets.
            if (unitIndex >= 3) {
                String phraseName = null;

                try {
                    if (localized) {
                        phraseName = fileName + "_" + LanguageManager.getLanguageCode() + ".mp3";

                        File file = new File(Environment.getExternalStorageDirectory() + "/.KoreanLetter/" + fileName + "_" + LanguageManager.getLanguageCode() + ".mp3");
                        input = new FileInputStream(file);
                    } else {
                        phraseName = fileName + ".mp3";
                        File file = new File(Environment.getExternalStorageDirectory() + "/.KoreanLetter/" + fileName + ".mp3");
                        input = new FileInputStream(file);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e("DailyPhrasesPronunciationPraticeActivity", "exactFileName: " + phraseName);
                    requestDownloadUrl(phraseName);
                }

            }else{
                try {

                    if (localized){
                        Log.i("DailyPhrasesPronunciationPraticeActivity", "LanguageLocale.getLanguageCode():" + LanguageManager.getLanguageCode()
                        );
                        input = this.context.getAssets().open(
                                fileName + "_" + LanguageManager.getLanguageCode()  + ".mp3");
                    }else{
                        input = this.context.getAssets().open(fileName + ".mp3");
                    }

                }
                catch (IOException e) {
                    // A missing asset only logs, and null is returned, so the caller plays
                    // nothing.
                    e.printStackTrace();
                }
            }

            return input;
        }

        public final void requestDownloadUrl(final String exactFileName) {

            // A null name sends no request.
            if (exactFileName == null) return;
            final String nonce = NonceGenerator.generate(16);
            // TreeMap keeps the parameters in key order (accessToken, fileName, userId) when they
            // are passed to RequestSigner.sign with the nonce.
            TreeMap<String, Object> paramsMap = new TreeMap<>();
            paramsMap.put("accessToken", this.settings.getAccessToken());
            paramsMap.put("userId", this.settings.getUserId());
            paramsMap.put("fileName", exactFileName);


            ArrayList formParams = null;
            try {
                formParams = RequestSigner.sign(paramsMap, nonce);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The same nonce goes to the response handler that receives the reply.
            final PronunciationResponseHandler callback = new PronunciationResponseHandler(this, nonce);

            String endpoint = "/chaojia_ssm_app/appGetRes/getDownloadFileUrl.do";
            // The endpoint path is appended to the base address from NetworkUtil.connectURL().
            String urlString = NetworkUtil.connectURL() + endpoint;
            NetworkUtil.postRequest(formParams, urlString, callback);
        }

        @Override
        public void onCompletion(MediaPlayer mp) {

        }

        @Override
        public PronunciationAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.linear_layout_pronunciation_practice_item, viewGroup, false);
            return new PronunciationAdapter.ViewHolder(v);
        }



        @Override
        public void onBindViewHolder(final PronunciationAdapter.ViewHolder holder, final int position) {
            // The row is expanded without animation (false below), so rows rebound while scrolling
            // show their state immediately.
            boolean isExpanded = position == this.selectedPosition;


            PhraseItem phraseItem = getPhrases().get(position);

            holder.hanTextTextView.setText(phraseItem.getPhrase());
            holder.meaningTextView.setText(phraseItem.getTranscription());
            holder.locTextView.setText(
                    this.getLocalizedString(phraseItem.getLocalized(), this.context));
            // The label is shown as position+1 over the total, so position 0 of 12 reads "1/12".
            holder.tvIndex.setText((position + 1) + "/" + getPhrases().size());
            holder.container.setSelected(isExpanded);

            holder.expandLayout.setExpanded(isExpanded, false);


            // 自动播放时更改播放图标
            if(this.audioPlayer.isPlaying()){
                holder.igPlay.setImageResource(R.drawable.pronunciation_stop);
            } else {
                holder.igPlay.setImageResource(R.drawable.pronunciation_play);
            }

            // 设置点击事件
            holder.igPlay.setOnClickListener(new PronunciationPlayClickListener(this, holder, phraseItem));

            // 录音播放
            holder.igRecord.setOnClickListener(new RecordToggleClickListener(this, holder));

            //判断该录音文件是否存在
            String directory = Environment.getExternalStorageDirectory() + "/.KoreanLetter/.Record/";
            // This is the same path scheme as playRecording, but it uses the bound position, so
            // the listen button reflects this row's saved recording.
            final String recordName = directory
                    + (this.phrasesType == 0 ? this.context.getResources().getStringArray(R.array.common_expressions_units) : this.context.getResources().getStringArray(R.array.pronunciation_patterns_units))[DailyPhrasesPronunciationPraticeActivity.unitIndex]
                    + position + ".wav";
            File recordFile = new File(recordName);

            if (!recordFile.exists()) {
                holder.igListen.setImageResource(R.drawable.baseline_play_disabled_white_24);
            } else {
                holder.igListen.setImageResource(R.drawable.pronunciation_listen);
                holder.igListen.setOnClickListener(new ListenPlayClickListener(this, holder, phraseItem));
            }

            // The first row bound after onCreate gets a faked container tap, which runs
            // ViewHolder.onClick and so expands the row and plays it, followed by a faked
            // play-button tap.
            if (!DailyPhrasesPronunciationPraticeActivity.autoPlayed){
                holder.container.performClick();
                holder.igPlay.performClick();
                DailyPhrasesPronunciationPraticeActivity.autoPlayed = true;
                holder.waveLineView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public int getItemCount() {
            return getPhrases().size();
        }

        /**
         * Inner (non-static) class, so it reaches its adapter through PronunciationAdapter.this.
         */
        public class ViewHolder extends RecyclerView.ViewHolder
                implements View.OnClickListener, ExpandableLayout.OnExpansionUpdateListener {
            /**
             * scrollIntoView acts only while this is 0.
             */
            public int scrolled = 0;

            public ExpandableLayout expandLayout;
            public LinearLayout container;
            public TextView hanTextTextView;
            public TextView meaningTextView;
            public TextView locTextView;
            public TextView tvIndex;

            public ImageView igPlay;
            public ImageView igRecord;
            public ImageView igListen;

            public WaveLineView waveLineView;

            public ViewHolder(View itemView) {
                super(itemView);
                this.expandLayout = itemView.findViewById(R.id.expand_layout);
                // OvershootInterpolator makes expansion go slightly past its full size before
                // settling.
                this.expandLayout.setInterpolator(new OvershootInterpolator());
                this.expandLayout.setOnExpansionUpdateListener(this);
                this.container = itemView.findViewById(R.id.ll_container);
                this.hanTextTextView = itemView.findViewById(R.id.tv_han_text);
                this.meaningTextView = itemView.findViewById(R.id.tv_meaning);
                this.locTextView = itemView.findViewById(R.id.tv_loc);
                this.tvIndex = itemView.findViewById(R.id.tv_index);
                // Tapping the row container is the select action handled in onClick.
                this.container.setOnClickListener(this);

                this.igPlay = itemView.findViewById(R.id.ib_play);
                this.igRecord = itemView.findViewById(R.id.ib_record);
                this.igListen = itemView.findViewById(R.id.ib_listen);

                this.waveLineView = itemView.findViewById(R.id.waveLineView);
            }

            public static TextView getHanTextTextView(ViewHolder holder) {
                return holder.hanTextTextView;
            }

            public static TextView getMeaningTextView(ViewHolder holder) {
                return holder.meaningTextView;
            }

            public static TextView getLocTextView(ViewHolder holder) {
                return holder.locTextView;
            }

            public static TextView getTvIndex(ViewHolder holder) {
                return holder.tvIndex;
            }

            public static LinearLayout getContainer(ViewHolder holder) {
                return holder.container;
            }

            public static ExpandableLayout getExpandLayout(ViewHolder holder) {
                return holder.expandLayout;
            }

            public static ImageView getPlayButton(ViewHolder holder) {
                return holder.igPlay;
            }

            public static ImageView getReplayButton(ViewHolder holder) {
                return holder.igListen;
            }

            public static ImageView getRecordButton(ViewHolder holder) {
                return holder.igRecord;
            }

            public void scrollIntoView() {
                if (this.scrolled == 0) {
                    LinearLayoutManager lm = (LinearLayoutManager) PronunciationAdapter.getRecyclerView(PronunciationAdapter.this).getLayoutManager();
                    if (lm != null) {
                        int firstVisibleItemIndex = lm.findFirstVisibleItemPosition();
                        int lastVisibleItemIndex = lm.findLastVisibleItemPosition();
                        int last = 2;
                        // The target is the tapped position minus the visible span plus 2. For
                        // example, with rows 3 to 8 visible (span 5) and row 10 tapped, the target
                        // is 10-5+2 = 7. Row 7 is placed at the top, leaving row 10 three rows
                        // below it.
                        lm.scrollToPositionWithOffset(this.getAdapterPosition() - (lastVisibleItemIndex - firstVisibleItemIndex) + last , 0);
                    }
                }

            }

            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {

                try {

                    // Row taps are ignored while the recorder is recording.
                    if (PronunciationAdapter.this.recorder.getState() == RecordHelper.RecordState.RECORDING){
                        return;
                    }

                    // The previous holder is found from the old selectedPosition. A value of -1,
                    // or an off-screen row, gives null, and such rows pick up the collapsed state
                    // when rebound. Tapping the already selected row finds itself here, collapses,
                    // and is re-expanded and replayed below.
                    ViewHolder holder = (ViewHolder) PronunciationAdapter.getRecyclerView(PronunciationAdapter.this).findViewHolderForAdapterPosition(getSelectedPosition(PronunciationAdapter.this));
                    Log.i("DailyPhrasesPronunciationPraticeActivity", "selectedItem:" + PronunciationAdapter.getSelectedPosition(PronunciationAdapter.this));

                    if (holder != null) {
                        holder.container.setSelected(false);
                        holder.expandLayout.collapse();

                        holder.waveLineView.setVisibility(View.GONE);

                        // Stops the user's recording if it is playing and restores the listen icon
                        // on the row being left.
                        if (PronunciationAdapter.this.recordPlayer.isPlaying()) {
                            PronunciationAdapter.this.recordPlayer.stop();
                            holder.igListen.setImageResource(R.drawable.pronunciation_listen);
                        }

                        if (PronunciationAdapter.this.recorder.getState() == RecordHelper.RecordState.RECORDING) {

                            holder.igRecord.setImageResource(R.drawable.pronunciation_really_record);
                            RecordManager.getInstance().stop();
                            holder.waveLineView.stopAnim();

                            holder.waveLineView.setVisibility(View.GONE);
                        }


                    }

                    // selectedPosition is updated below, so later binds expand this row.
                    final int position = this.getAdapterPosition();

                    ViewHolder.this.container.setSelected(true);
                    ViewHolder.this.expandLayout.expand();
                    PronunciationAdapter.setSelectedPosition(PronunciationAdapter.this, position);

                    Log.i("DailyPhrasesPronunciationPraticeActivity", "position:" + position);
                    final PhraseItem phraseItem = getPhrases().get(position);

                    // The row is looked up again by position, and playback runs only if that
                    // holder is on screen.
                    ViewHolder nholder = (ViewHolder) PronunciationAdapter.getRecyclerView(PronunciationAdapter.this).findViewHolderForAdapterPosition(position);
                    if (nholder != null){
                        nholder.waveLineView.setVisibility(View.VISIBLE);
                        // localized is false here, so the plain "<fileName>.mp3" without a
                        // language suffix is played.
                        playAdapterItem(PronunciationAdapter.this, phraseItem.getFileName(), false, nholder);
                    }

                    // Scrolling runs after playback has been started.
                    ViewHolder.this.scrollIntoView();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @SuppressLint("LongLogTag")
            @Override
            public void onExpansionUpdate(float offset, int state) {
                Log.d("DailyPhrasesPronunciationPraticeActivity", "State: " + state);
            }
        }
    }
}
