/*
 * Shows a grid of 240 letter images inside a constraint layout and hands item clicks to a separate
 * listener. Setup runs from the two- and three-argument constructors: the layout is attached to
 * this view, the grid is found, a list of generated drawable names is built, and an adapter turns
 * each name into an image by looking up the drawable with that name. The click listener receives
 * this view and the same name list, so list positions match grid positions.
 */
package com.dalvivio.cocosandroid.hangul;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvivio.cocosandroid.R;

import app.hangul.ui.SecondLetterClickListener;

import java.util.ArrayList;

public class LetterContentViewSecond extends ConstraintLayout {

    public GridView gridView;
    public View selectedView;
    public String currentText;
    public LetterSelectListener letterSelectListener;

    public LetterContentViewSecond(Context context) {
        super(context);
    }

    public LetterContentViewSecond(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public LetterContentViewSecond(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        inflateLayout(context);
    }

    public final void inflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this as root attaches the inflated layout to this view and returns this view, so
        // the grid lookup searches this view's children.
        View view = inflater.inflate(R.layout.letter_content_second_layout, this);
        gridView = view.findViewById(R.id.letter_second_gridview);

        ArrayList<String> textList = new ArrayList<String>();
        int index = 0;
        // Builds the names korean0two through korean239two, so grid position i shows the drawable
        // named with index i.
        while (textList.size() < 240) {
            textList.add("korean" + index + "two");
            index++;
        }

        LetterAdapter adapter = new LetterAdapter(getContext(), textList);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new SecondLetterClickListener(LetterContentViewSecond.this, textList));
    }


    /**
     * Adapter showing one letter image per grid cell
     **/
    private class LetterAdapter extends ArrayAdapter<String> {

        public LayoutInflater inflater;
        public DisplayMetrics metrics;

        public LetterAdapter(Context context, ArrayList<String> list) {
            super(context, R.layout.image_item_layout, list);

            // current layout and resources
            inflater = LayoutInflater.from(context);
            metrics = context.getResources().getDisplayMetrics();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            String item = getItem(position);

            // if our view isn't existing yet, create it
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.image_item_layout, parent, false);

                // set params for view
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(metrics.widthPixels / 12, metrics.widthPixels / 12);
                convertView.setLayoutParams(params);
            }

            // the item layout's root is the image view itself
            ImageView imageView = ((ImageView) convertView);

            int resId = getResourceId(item);
            imageView.setImageResource(resId);

            return convertView;
        }

    }

    /**
     * Resolves a drawable by name at run time; getIdentifier returns 0 when no drawable has that
     * name.
     */
    public int getResourceId(String title) {
        return getResources().getIdentifier(title, "drawable", "com.dalvivio.cocosandroid");
    }

    /**
     * Callback for reporting a chosen letter with its view, its name and its position.
     */
    public interface LetterSelectListener {
        void onLetterSelected(View view, String text, int index);
    }
}
