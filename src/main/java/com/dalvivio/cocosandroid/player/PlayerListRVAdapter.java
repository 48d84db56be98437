/*
 * Shows the phrases as selectable rows and keeps the selected position that the activity treats as
 * the current clip. The activity asks getCurrentFileName, getNextFileName and isLastItem what to
 * play, and the first two also scroll the selection into view. A row tap sets the selection from
 * the row's tag and reports that item's file name to the OnItemClickListener. scrollToSelected
 * moves the list only while the stored scroll state is 0.
 */
package com.dalvivio.cocosandroid.player;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.SystemUtil;

import app.model.PhraseItem;
import app.practice.PlayerListAdapterHandler;
import app.practice.PlayerListScrollListener;
import app.util.LifeCounter;
import app.util.LoadingDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PlayerListRVAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    public Context context;

    public RecyclerView recyclerView;

    public ImageView playingIndicator;

    public LoadingDialog progressDialog;

    public List<PhraseItem> phrases;

    public PlayerListRVAdapter.OnItemClickListener itemClickListener;

    public LifeCounter spManager;

    public boolean isScrolling = false;

    /**
     * Current item; moved by row taps and getNextFileName, highlighted in onBindViewHolder.
     */
    public int selectedPosition = 0;

    public int scrollState = 0;

    @SuppressLint({"HandlerLeak"})
    public Handler scrollHandler = new PlayerListAdapterHandler(this);

    public RecyclerView.OnScrollListener scrollListener = new PlayerListScrollListener(this);

    /**
     * Stores the state and returns it; scrollToSelected reads the stored value.
     */
    public static int setScrollState(PlayerListRVAdapter adapter, int scrollState) {
        adapter.scrollState = scrollState;
        return scrollState;
    }

    public static class PlaceholderViewHolder extends RecyclerView.ViewHolder {

        public PlaceholderViewHolder(View view) {
            super(view);
        }
    }

    public class CellFeedViewHolder extends RecyclerView.ViewHolder {

        public TextView src_text;
        public TextView des_text;
        public TextView transcription_text;
        public LinearLayout item_layout;

        public CellFeedViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }

        public PhraseItem currentPhrase;

        /**
         * An empty or null transcription is hidden with GONE, so such rows take no space for it.
         */
        public void bind(PhraseItem phrase, int position, String itemIndicator){
            this.currentPhrase = phrase;
            this.des_text.setText(phrase.getText());
            this.src_text.setText(getLocalizedString(phrase.getSource(), this.des_text.getContext()));

            if (!TextUtils.isEmpty(phrase.getTranscription())) {
                transcription_text.setText(phrase.getTranscription());
                transcription_text.setVisibility(View.VISIBLE);
            } else {
                transcription_text.setVisibility(View.GONE);
            }
        }

        /**
         * Turns the source into a string resource name and returns that resource, or the processed
         * name on a miss. Whitespace becomes underscores, punctuation goes, pairs of underscores
         * merge, one trailing underscore is cut. Example: Good morning! becomes Good_morning and
         * is looked up as good_morning. A miss yields id 0, getString throws, and the catch
         * returns the name.
         */
        public String getLocalizedString(String value, Context context) {
            String source = value;
            try {
                source = value.replaceAll("\\s", "_").trim();
                source = this.stripPunctuation(source);
                // A single pass: three underscores become two.
                source = source.replaceAll("__", "_");
                Resources rs = context.getResources();
                int resid;

                if (source.contains("_")) {
                    if (source.endsWith("_")) {
                        source = source.substring(0, source.length() - 1);
                    }
                    resid = rs.getIdentifier(source.toLowerCase(), "string", context.getPackageName());
                } else {
                    // Without an underscore the case is kept, so Hello is looked up as Hello.
                    resid = rs.getIdentifier(source, "string", context.getPackageName());
                }

                return rs.getString(resid);
            } catch (Exception ex) {
                Log.e("TabListAdapter", "name=" + source + ",");
                ex.printStackTrace();
                return source;
            }
        }

        /** 去除标点符号
         * @param source 原字符串
         * @return 去除标点符号后的字符串
         */
        public String stripPunctuation(String source) {
            // Underscores and hyphens are not in the class, so underscores added for whitespace
            // survive.
            String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(source);
            return m.replaceAll("").trim();
        }
    }

    /**
     * The scroll listener is registered on the list as soon as the adapter is built.
     */
    public PlayerListRVAdapter(Context context, RecyclerView recyclerView, List<PhraseItem> phrases) {
        this.context = context;
        this.recyclerView = recyclerView;
        this.recyclerView.addOnScrollListener(scrollListener);
        this.phrases = phrases;
        this.spManager = LifeCounter.getInstance(context);
        this.progressDialog = new LoadingDialog(context, 1);
    }

    /**
     * Type 1, which getItemViewType returns for every position, inflates a phrase row.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;

        if (viewType == 1) {
            View convertView = LayoutInflater.from(this.context).inflate(R.layout.activity_play_item, viewGroup, false);
            viewHolder = new CellFeedViewHolder(convertView);
        } else {
            View convertView = new View(this.context);
            convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtil.dpToPx(50)));
            viewGroup.addView(convertView);
            viewHolder = new PlaceholderViewHolder(convertView);
        }

        return viewHolder;
    }

    /**
     * If the selection is at or above the first visible row it goes to the top; if at or below the
     * last, the top becomes selection minus the visible span plus one, e.g. first 2, last 6 and
     * selection 8 put position 5 on top. A selection strictly between them leaves the list alone.
     */
    public void scrollToSelected() {
        if (this.scrollState == 0) {
            LinearLayoutManager layoutManager = (LinearLayoutManager)this.recyclerView.getLayoutManager();
            if (layoutManager != null) {
                int visibleItems = layoutManager.findLastVisibleItemPosition() - layoutManager.findFirstVisibleItemPosition();
                int firstPosition = layoutManager.findFirstVisibleItemPosition();
                if (firstPosition >= this.selectedPosition) {
                    layoutManager.scrollToPositionWithOffset(this.selectedPosition, 0);
                } else if (this.selectedPosition == 0) {
                    layoutManager.scrollToPositionWithOffset(this.selectedPosition - visibleItems, 0);
                } else if (this.selectedPosition >= layoutManager.findLastVisibleItemPosition()) {
                    layoutManager.scrollToPositionWithOffset(this.selectedPosition - visibleItems + 1, 0);
                }
            }
        }
    }

    /**
     * Null for a null list or an out-of-range selection.
     */
    public String getCurrentFileName() {
        if (this.phrases != null && this.phrases.size() > this.selectedPosition) {
            this.scrollToSelected();
            return this.phrases.get(this.selectedPosition).getFileName();
        } else {
            return null;
        }
    }

    /**
     * Wraps around after the last item, for example size 3 and position 2 gives position 0.
     * Returns null for a null or empty list.
     */
    public String getNextFileName() {
        if (this.phrases != null && !this.phrases.isEmpty()) {
            if (this.phrases.size() > this.selectedPosition + 1) {
                this.selectedPosition++;
            } else {
                this.selectedPosition = 0;
            }
            this.scrollToSelected();
            this.notifyDataSetChanged();
            return this.phrases.get(this.selectedPosition).getFileName();
        } else {
            return null;
        }
    }

    /**
     * True for a null or empty list and the final position, e.g. size 3 with selection 2.
     */
    public boolean isLastItem() {
        return this.phrases == null || this.phrases.size() <= this.selectedPosition + 1;
    }

    @Override
    public int getItemCount() {
        return this.phrases == null ? 0 : this.phrases.size();
    }

    /**
     * The position comes from the row tag and is stored before getCurrentFileName, so the listener
     * gets the tapped item's file.
     */
    @Override
    public void onClick(View v) {
        this.selectedPosition = ((Integer)v.getTag()).intValue();
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemSelected(this.getCurrentFileName());
        }

        this.notifyDataSetChanged();
    }

    public void setItemClickListener(PlayerListRVAdapter.OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        int viewType = this.getItemViewType(position);
        if (viewType == 1) {
            CellFeedViewHolder cellFeedViewHolder = (CellFeedViewHolder) viewHolder;
            cellFeedViewHolder.bind(this.phrases.get(position), position, this.playingIndicator != null ? (String) this.playingIndicator.getTag() : null);
            // Every row is reset here because rows are recycled.
            if (this.selectedPosition == position) {
                cellFeedViewHolder.item_layout.setBackgroundResource(R.drawable.phrase_selected_bg);
            } else {
                cellFeedViewHolder.item_layout.setBackgroundResource(R.drawable.phrase_no_selected_bg);
             }
            cellFeedViewHolder.item_layout.setOnClickListener(this);
            cellFeedViewHolder.item_layout.setTag(position);
        }

    }

    public interface OnItemClickListener {
        void onItemSelected(String fileName);
    }
}
