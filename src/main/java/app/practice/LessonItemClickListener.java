/*
 * Routes a tapped lesson row either to LessonDetailActivity, passing that lesson's title and tag,
 * or to the fragment's upgrade dialog, using the fragment's prefs, freeLimit and lessons fields.
 */
package app.practice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;

import app.list.LessonListAdapter;

import com.dalvivio.cocosandroid.activity.LessonDetailActivity;

public class LessonItemClickListener implements
        LessonListAdapter.OnItemClickListener {

    public final LessonsCatalogueFragment fragment;

    public LessonItemClickListener(LessonsCatalogueFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onItemClick(int position) throws Exception {
        Log.i("LessonsCatalogueFragment", "position:" + position);
        // For a VIP user, freeLimit becomes 0 on the fragment, which turns the limit test off for
        // this tap and later ones.
        if(fragment.prefs.isVip()){
            fragment.freeLimit =  0;
        }
        // With freeLimit 5, positions 0 to 4 open the lesson and positions 5 onward open the
        // dialog.
        if(fragment.freeLimit > 0 && position >= fragment.freeLimit) {
            LessonsCatalogueFragment.openVipDialog(fragment);
        }else{
            Intent intent = new Intent(fragment.getContext(), LessonDetailActivity.class);
            intent.putExtra("lessonTitle", fragment.lessons.get(position).getTitle());
            intent.putExtra("lessonTag", fragment.lessons.get(position).getTag());
            fragment.startActivity(intent);

        }
    }

    @Override
    public void onItemLongClick(int position) {

    }
}
