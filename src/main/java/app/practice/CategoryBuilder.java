/*
 * Turns a string array of category names into VideoItem entries for a list.
 */
package app.practice;

import android.content.Context;

import app.model.VideoItem;
import app.util.ResourceHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * One VideoItem per entry of a string array of category names, titled with the text of that name.
 */
public class CategoryBuilder {

    public List<VideoItem> build(Context context, int arrayId) {
        List<VideoItem> items = new ArrayList<VideoItem>();
        // Keeps the array's order, so item i matches entry i; an empty array gives an empty list.
        for (String name : context.getResources().getStringArray(arrayId)) {
            // Only title is set; every other VideoItem field stays null.
            VideoItem item = new VideoItem();
            item.title = ResourceHelper.getString(context, name);
            items.add(item);
        }
        return items;
    }
}
