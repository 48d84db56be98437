/*
 * Shows one entry of the Hangul history list. onCreate inflates the layout and calls initTitle,
 * which reads the chosen index from the launching Intent, takes the matching entry of the
 * hangul_history_titles array and sets the title from it. Only after every description, slide and
 * image view has been looked up does showAboutInfo run; it uses the same entry as a key prefix to
 * fill them. The selectedIndex and title fields carry the state between the two steps, so
 * initTitle must run before showAboutInfo.
 */
package com.dalvivio.cocosandroid.hangul;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvivio.cocosandroid.activity.BaseActivity;
import com.cydanex.lib.R;

import app.hangul.ui.CloseAboutClickListener;
import app.util.ResourceHelper;

public class AboutHangulDetailActivity extends BaseActivity  {
    public TextView description;
    public TextView description2;
    public TextView description3;
    public TextView description4;
    public TextView description5;
    public TextView description6;
    public TextView description7;
    public LinearLayout slideLayout1;
    public LinearLayout slideLayout2;
    public ImageView imageView1,imageView2,imageView3;

    /**
     * Index into hangul_history_titles taken from the Intent. It also picks the branch in
     * showAboutInfo: index 1 shows the most views, and indexes 2 to 4 show only the main
     * description.
     */
    public int selectedIndex;
    /**
     * Array entry at selectedIndex. showAboutInfo appends suffixes to it to build further lookup
     * keys.
     */
    public String title;
    public String[] ary;

    @SuppressLint("LongLogTag")
    public final void initTitle()
    {
        TextView titleTextView = findViewById(R.id.hangul_title);


        CloseAboutClickListener closeAboutClickListener = new CloseAboutClickListener(this);
        RelativeLayout relativeLayout2 = findViewById(R.id.hangul_close);
        relativeLayout2.setOnClickListener(closeAboutClickListener);

        // 获取传递过来的 Intent 对象
        Intent intent = getIntent();


        // A missing extra gives 0, the first entry. An index outside the array's bounds makes the
        // lookup two steps below throw.
        selectedIndex = intent.getIntExtra("HISTORY_DETAIL_SELECT_INDEX", 0);


        ary = getResources().getStringArray(R.array.hangul_history_titles);

        title = ary[selectedIndex];

        Log.i("AboutHangulDetailActivity", "title:" + title);


        // The array entry is not shown as is; it is used as a key for ResourceHelper.getString.
        titleTextView.setText(ResourceHelper.getString(this, title));
    }

    @SuppressLint("WrongConstant")
    public final void showAboutInfo(){
        // Every branch shows the _desc text. For an entry "x" the key is "x_desc", and case 1 goes
        // on to "x_desc2" through "x_desc7".
        description.setText(ResourceHelper.getString(this, title+"_desc"));

        // Each case only makes the views it fills visible. All other views keep the visibility the
        // layout gives them.
        switch (selectedIndex) {
            case 0: {
                imageView1.setVisibility(View.VISIBLE);
                imageView1.setImageResource(R.drawable.about_hangul_image0);
            }
            break;
            case 1: {

                slideLayout1.setVisibility(View.VISIBLE);
                slideLayout2.setVisibility(View.VISIBLE);
                description2.setText(ResourceHelper.getString(this, title+"_desc2"));
                description3.setText(ResourceHelper.getString(this, title+"_desc3"));
                description4.setText(ResourceHelper.getString(this, title+"_desc4"));
                description5.setText(ResourceHelper.getString(this, title+"_desc5"));
                description6.setText(ResourceHelper.getString(this, title+"_desc6"));
                description7.setText(ResourceHelper.getString(this, title+"_desc7"));

                imageView1.setVisibility(View.VISIBLE);
                imageView1.setImageResource(R.drawable.about_hangul_image1);

                imageView2.setVisibility(View.VISIBLE);
                imageView2.setImageResource(R.drawable.about_hangul_image2);

                imageView3.setVisibility(View.VISIBLE);
                imageView3.setImageResource(R.drawable.about_hangul_image3);


                description2.setVisibility(View.VISIBLE);
                description3.setVisibility(View.VISIBLE);
                description4.setVisibility(View.VISIBLE);
                description5.setVisibility(View.VISIBLE);
                description6.setVisibility(View.VISIBLE);
                description7.setVisibility(View.VISIBLE);
            }
                break;
            case 2: {
            }
            break;
            case 3: {

            }
            break;
            case 4: {

            }
            break;
            case 5: {
                imageView1.setVisibility(View.VISIBLE);
                imageView1.setImageResource(R.drawable.about_hangul_image5);
                // Case 5 reuses the description4 view but fills it from the _desc2 key, not
                // _desc4.
                description4.setVisibility(View.VISIBLE);
                description4.setText(ResourceHelper.getString(this, title+"_desc2"));
            }
                break;
            default:
        }
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        setContentView(R.layout.activity_about_hangul_detail);
        // initTitle touches only the title and close views, so it can run before the fields below
        // are assigned.
        initTitle();


        description = findViewById(R.id.about_description);
        description2 = findViewById(R.id.about_description2);
        slideLayout1 = findViewById(R.id.about_slide1);

        description3 = findViewById(R.id.about_description3);
        description4 = findViewById(R.id.about_description4);
        slideLayout2 = findViewById(R.id.about_slide2);
        description5 = findViewById(R.id.about_description5);
        description6 = findViewById(R.id.about_description6);
        description7 = findViewById(R.id.about_description7);
        imageView1 = findViewById(R.id.about_image1);
        imageView2 = findViewById(R.id.about_image2);
        imageView3 = findViewById(R.id.about_image3);

        // Must stay after every findViewById above, because it dereferences all of those fields
        // without null checks.
        showAboutInfo();
    }
}
