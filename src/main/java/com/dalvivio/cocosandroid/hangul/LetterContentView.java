/*
 * A ConstraintLayout that inflates letter_content_layout and fills its GridView with 220 letter
 * images. initView builds the names korean0 through korean219. The inner LetterAdapter turns each
 * name into a drawable id through getDrawableId and shows it in a square cell one eleventh of the
 * screen width wide. Item clicks go to a LetterClickListener built with this view and the same
 * name list. The static accessors read and store the selected name and view for code that holds
 * this view.
 */
package com.dalvivio.cocosandroid.hangul;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvivio.cocosandroid.R;

import app.hangul.ui.LetterClickListener;
import app.util.DisplayUtil;

import java.util.ArrayList;

public class LetterContentView extends ConstraintLayout {
    public GridView gridView;
    public String selectedLetter;
    public View selectedView;
    public OnLetterClickListener letterClickListener;


    /**
     * Unlike the two constructors below, this one does not call init. Nothing is inflated, so
     * gridView stays null.
     */
    public LetterContentView(Context context) {
        super(context);
    }

    public static String getSelectedLetter(LetterContentView view) {
        return view.selectedLetter;
    }

    public static View getSelectedView(LetterContentView view) {
        return view.selectedView;
    }

    public LetterContentView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Both static setters return the value they stored.
     */
    public static String setSelectedLetter(LetterContentView view, String selectedLetter) {
        view.selectedLetter = selectedLetter;
        return selectedLetter;
    }

    public static View setSelectedView(LetterContentView view, View selectedView) {
        view.selectedView = selectedView;
        return selectedView;
    }

    public LetterContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Looks the name up in the fixed package "com.dalvivio.cocosandroid", not the context's
     * package; a name with no matching drawable gives 0.
     */
    public int getDrawableId(String drawableName) {
        return this.getResources().getIdentifier(drawableName, "drawable",
                "com.dalvivio.cocosandroid");
    }

    /**
     * 初始化
     * @param context
     * @param attrs
     */
    public final void init(Context context, @Nullable AttributeSet attrs){
        initView(context);
    }

    /**
     * 初始化view
     * @param context
     */
    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.letter_content_layout, this);

        gridView = findViewById(R.id.letter_grid_view);

        // 数据源
        ArrayList<String> data_list = new ArrayList<>();
        int initId = 0;
        String resourcePrefix = "korean";
        // Names count up from 0, so the list index equals the numeric suffix and the last of the
        // 220 is korean219.
        while (data_list.size() < 220) {
            data_list.add(resourcePrefix + initId);
            initId++;
        }

        LetterAdapter adapter = new LetterAdapter(getContext(), data_list);
        gridView.setAdapter(adapter);



        // The listener receives the same list, so a clicked position maps to the name at that
        // index.
        LetterClickListener clickListener = new LetterClickListener(this, data_list);
        gridView.setOnItemClickListener(clickListener);
    }

    public interface OnLetterClickListener {
        void onLetterSelected(View clickedView, String selectedItem, int selectPosition);
    }

    /**
     * As an inner class it can call the enclosing view's getDrawableId for each item.
     */
    private class LetterAdapter extends ArrayAdapter<String> {
        public LayoutInflater inflater;
        public DisplayMetrics displayMetrics;
        public int itemSize;

        public LetterAdapter(Context context, ArrayList<String> data) {
            super(context, R.layout.letter_grid_item, data);
            inflater = LayoutInflater.from(context);

            displayMetrics = context.getResources().getDisplayMetrics();
            itemSize = DisplayUtil.pxToDp(context, displayMetrics.widthPixels);

            Log.i("LetterContentView", "width2 : " + DisplayUtil.pxToDp(context, displayMetrics.widthPixels) + ",pix:" + displayMetrics.widthPixels);

        }

        @NonNull
        @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            String item = getItem(position);
            View view = convertView;

            if (view == null) {
                view = inflater.inflate(R.layout.letter_grid_item, parent, false);

                // Size is set only when a cell is first inflated; recycled cells keep theirs.
                // Cells are square at widthPixels / 11 with integer division, so a 1080-pixel-wide
                // screen gives 98 by 98.
                view.setLayoutParams(new ViewGroup.LayoutParams(displayMetrics.widthPixels / 11, displayMetrics.widthPixels / 11));
            }

            // The cast below requires the root of letter_grid_item to be an ImageView.
            int resId = getDrawableId(item);

            ((ImageView) view).setImageResource(resId);
            return view;
        }

    }
}
