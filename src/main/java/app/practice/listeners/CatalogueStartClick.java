/*
 * Starts a listening quiz from the catalogue, or sends a non-member without lives to the no-life
 * screen. The practice type picks two bounded ranges, random distinct values are drawn from each
 * and joined into one array, and AppUtils.buildNumberGroups turns the bounds plus that array into
 * groups. The groups, a progress index and the activity's records as JSON then go to the first
 * quiz screen.
 */
package app.practice.listeners;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.dalvivio.cocosandroid.practice.PracticeCatalogueActivity;
import com.dalvivio.cocosandroid.practice.PracticeNoLifeActivity;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

import java.util.ArrayList;

import app.util.AppUtils;

import com.google.gson.Gson;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Click listener for the catalogue's start action; it keeps the activity so it can read its
 * practice type, preferences, settings and records and launch screens from it.
 */
public class CatalogueStartClick implements View.OnClickListener {

    /**
     * The catalogue screen this listener was built for; practiceType is read from it when the
     * click happens, not when the listener is made.
     */
    public final PracticeCatalogueActivity activity;

    public CatalogueStartClick(PracticeCatalogueActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("LongLogTag")
    @Override
    public void onClick(View v) {

        // Members pass regardless of lives, and a non-member needs a life count of at least 1. For
        // example, a non-member with 0 lives goes to the no-life screen and no quiz data is built.
        if (!PracticeCatalogueActivity.getPreferences(activity).isMember() && PracticeCatalogueActivity.getSettings(activity).getLifeCount() < 1) {
            // Only the no-life screen is started here; the catalogue is not finished and stays
            // beneath it.
            final Intent intent = new Intent(activity, PracticeNoLifeActivity.class);
            activity.startActivity(intent);
        } else {
            // Stays empty when no case matches (14, a negative value or anything above 19), so
            // buildNumberGroups then gets a zero-length array.
            int[] arr = new int[0];
            Log.i("PracticeCatalogueActivity", "index:" + activity.practiceType);
            // Fallback ranges for practice types without a case below
            int itemValue1 = 0;
            // The fallback spans bounds 0 to 219 and 219 to 458, which enclose every pair of
            // bounds used in the cases below.
            int itemValue2 = 219;
            int itemValue3 = 219;
            int itemValue4 = 458;
            // Each case sets two ranges whose bounds are 10 apart and draws 9 values from the
            // first and 6 from the second. Sorted by their bounds, the first ranges step by 11 and
            // the second ranges by 12.
            switch (activity.practiceType) {
                // Example: type 0 draws 9 values with bounds 11 and 21 and 6 with bounds 232 and
                // 242; if each call returns its requested count, arr holds 15 elements.
                case 0:
                    itemValue1 = 11;
                    itemValue2 = 21;
                    itemValue3 = 232;
                    itemValue4 = 242;
                    // ArrayUtils.addAll returns a new array with the first array's elements
                    // followed by the second's, so the low-range values come first in arr.
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    // The logging loop reads indexes 0 to 14, so the two draws together must yield
                    // at least 15 values or this line throws ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    // Without this break, type 0 would fall into case 1 and overwrite both the
                    // bounds and arr.
                    break;
                case 1:
                    itemValue1 = 22;
                    itemValue2 = 32;
                    itemValue3 = 244;
                    itemValue4 = 254;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 2:
                    itemValue1 = 33;
                    itemValue2 = 43;
                    itemValue3 = 256;
                    itemValue4 = 266;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 3:
                    itemValue1 = 44;
                    itemValue2 = 54;
                    itemValue3 = 268;
                    itemValue4 = 278;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 4:
                    itemValue1 = 55;
                    itemValue2 = 65;
                    itemValue3 = 280;
                    itemValue4 = 290;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 5:
                    itemValue1 = 66;
                    itemValue2 = 76;
                    itemValue3 = 292;
                    itemValue4 = 302;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 6:
                    itemValue1 = 77;
                    itemValue2 = 87;
                    itemValue3 = 304;
                    itemValue4 = 314;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 7:
                    itemValue1 = 88;
                    itemValue2 = 98;
                    itemValue3 = 316;
                    itemValue4 = 326;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 8:
                    itemValue1 = 99;
                    itemValue2 = 109;
                    itemValue3 = 328;
                    itemValue4 = 338;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 9:
                    itemValue1 = 121;
                    itemValue2 = 131;
                    itemValue3 = 352;
                    itemValue4 = 362;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 10:
                    itemValue1 = 132;
                    itemValue2 = 142;
                    itemValue3 = 364;
                    itemValue4 = 374;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 11:
                    itemValue1 = 143;
                    itemValue2 = 153;
                    itemValue3 = 376;
                    itemValue4 = 386;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                // Case 12 takes the ranges that sit between those of cases 8 and 9, so type order
                // and range order differ here.
                case 12:
                    itemValue1 = 110;
                    itemValue2 = 120;
                    itemValue3 = 340;
                    itemValue4 = 350;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 13:
                    itemValue1 = 154;
                    itemValue2 = 164;
                    itemValue3 = 388;
                    itemValue4 = 398;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                // Case 15 follows case 13 directly, and its bounds 165 and 400 continue the steps
                // from case 13's 154 and 388.
                case 15:
                    itemValue1 = 165;
                    itemValue2 = 175;
                    itemValue3 = 400;
                    itemValue4 = 410;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 16:
                    itemValue1 = 176;
                    itemValue2 = 186;
                    itemValue3 = 412;
                    itemValue4 = 422;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 17:
                    itemValue1 = 187;
                    itemValue2 = 197;
                    itemValue3 = 424;
                    itemValue4 = 434;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                case 18:
                    itemValue1 = 198;
                    itemValue2 = 208;
                    itemValue3 = 436;
                    itemValue4 = 446;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
                // Case 19's upper bounds, 219 and 458, equal the fallback's.
                case 19:
                    itemValue1 = 209;
                    itemValue2 = 219;
                    itemValue3 = 448;
                    itemValue4 = 458;
                    arr = ArrayUtils.addAll(
                            AppUtils.randomDistinctInts(itemValue1, itemValue2, 9),
                            AppUtils.randomDistinctInts(itemValue3, itemValue4, 6));
                    for (int i = 0; i < 15; i++)
                        Log.i("PracticeCatalogueActivity", "arr：" + arr[i]);
                    break;
            }

            // The bounds are passed with arr, so the grouping sees the same ranges the values were
            // drawn from; under the fallback it gets 0, 219, 219, 458 and an empty arr.
            ArrayList<ArrayList<Integer>> list = AppUtils.buildNumberGroups(itemValue1, itemValue2,
                    itemValue3, itemValue4, arr);

            // The quiz screen starts at progress index 1 and gets the groups under letterArray;
            // ArrayList is Serializable, so the nested lists travel in the Intent as they are.
            Intent intent = new Intent(activity, PracticeWhatYouListenLetterOneActivity.class);
            intent.putExtra("progressIndex", 1);
            intent.putExtra("letterArray", list);
            // The records go as a Gson JSON string, so the receiving screen gets them as text
            // under errorLetterIndexArray.
            intent.putExtra("errorLetterIndexArray", new Gson().toJson(PracticeCatalogueActivity.getRecords(activity)));
            // startActivity runs only after every extra is set, and the catalogue stays on the
            // back stack.
            activity.startActivity(intent);
        }
    }
}
