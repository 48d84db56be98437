/*
 * Static helpers with no shared state: random draws of distinct integers by rejection sampling,
 * storage checks, three AlertDialog builders, resource lookup and file renaming. buildNumberGroups
 * uses the exclude overload of randomDistinctInts to fill fixed-size groups around caller-supplied
 * seeds. hasEnoughStorage compares the byte count from getAvailableStorage against a fixed limit.
 * Each dialog method builds, shows and then recolors its buttons, in that order.
 */
package app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.os.StatFs;

import com.cydanex.lib.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Has only static methods and no fields, so calls can come in any order.
 */
public class AppUtils {

    //returns a random-sorted int array containing num distinct numbers in the range start ~ end (end exclusive), or null for an invalid range
    public static int[] randomDistinctInts(int start, int end, int num) {
        // Because end is exclusive, range is the count of drawable values: start 3 and end 8 give
        // 5 candidates, 3 through 7.
        int range = end - start;
        // Rejects end before start or num above range, so callers must null-check. For
        // example, start 5, end 3 returns null.
        if ((num > range) || (end < start)) return null;
        int[] random = new int[num];
        // Slots not drawn yet hold a value below the range, so every value in it can be drawn.
        Arrays.fill(random, start - 1);

        // i advances only when a draw is accepted, so a duplicate simply repeats the draw for the
        // same slot; expected draws grow as num nears range.
        for (int i = 0; i < random.length; ) {
            // Math.random is in [0, 1), so the cast floors into 0..range-1: with start 10 and end
            // 15, a draw of 0.99 gives 4.95, then 4, then 14, and 15 is never produced.
            int rnd = start + (int)(Math.random() * range);

            // Check if rnd is already in random
            boolean found = true;
            // Scans every slot, including ones not yet filled; those hold start - 1, which no draw
            // can equal, so only earlier accepted values cause a rejection.
            for (int value : random) {
                if (rnd == value) {
                    found = false;
                    break;
                }
            }

            if (found) {
                random[i] = rnd;
                i++;
            }
        }
        return random;
    }

    //returns the current available device storage in byte
    public static long getAvailableStorage() {
        // StatFs reads the file system holding the external storage directory, not internal app
        // storage.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getAbsolutePath());
        // Both factors are long, so the product of block size and available block count cannot
        // overflow int for large volumes.
        long bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
        return bytesAvailable;
    }

    //shows confirm dialog
    public static void showConfirmDialog(Context context) {
        AlertDialog ad = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.vip_dialog_title))
                .setMessage(context.getString(R.string.vip_dialog_message))
                .setNegativeButton(context.getString(R.string.cancel), new DismissListener())
                .setPositiveButton(context.getString(R.string.confirm), new VipPromptClickListener(context))
                .create();
        // Dialog buttons exist only after show, so the recoloring below must follow it.
        ad.show();
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    //shows OK dialog
    public static void showOkDialog(Context context) {
        // Same build, show and recolor sequence as showConfirmDialog, with a literal OK label and
        // DismissListener on the positive button.
        AlertDialog ad = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.congratulations))
                .setMessage(context.getString(R.string.buy_vip_success_dialog))
                .setPositiveButton("OK", new DismissListener())
                .create();
        ad.show();
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    //returns a random-sorted int array containing num distinct numbers in the range start ~ end (end exclusive) excluding exclude, or null for an invalid range
    public static int[] randomDistinctInts(int start, int end, int num, int exclude) {
        int range = end - start;
        if ((num > range) || (end < start)) return null;
        int[] random = new int[num];
        Arrays.fill(random, start - 1);

        for (int i = 0; i < random.length; ) {
            // Draws over the full range, so exclude, when it lies inside it, is drawn and then
            // rejected below, costing extra draws.
            int rnd = start + (int)(Math.random() * range);

            // Reject rnd if it is excluded or already in random
            boolean found = true;
            for (int value : random) {
                // The exclude test sits inside the loop over slots, so it rejects rnd on the first
                // slot checked, before any duplicate comparison matters.
                if ((rnd == value) || (rnd == exclude)) {
                    found = false;
                    break;
                }
            }

            if (found) {
                random[i] = rnd;
                i++;
            }
        }
        return random;
    }

    //builds 15 groups, each starting with rand[k] followed by distinct random numbers
    //taken from min ~ max_2, from min ~ max, or from both min ~ max and min_2 ~ max_2
    public static ArrayList<ArrayList<Integer>> buildNumberGroups(int min, int max,
            int min_2,int max_2, int[] rand) {
        ArrayList<ArrayList<Integer>> list = new ArrayList<ArrayList<Integer>>();
        try{

            // Each group begins with its seed rand[k], and the helper's exclude argument keeps
            // that seed from repeating in the same group.
            ArrayList<Integer> l = new ArrayList<Integer>();
            l.add(rand[0]);
            // Groups 0 to 3, 10, 11 and 13 take 3 draws from min to max_2, giving 4 numbers each.
            int nn[] = randomDistinctInts(min, max_2, 3, rand[0]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[1]);
            nn = randomDistinctInts(min, max_2, 3, rand[1]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[2]);
            nn = randomDistinctInts(min, max_2, 3, rand[2]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[3]);
            nn = randomDistinctInts(min, max_2, 3, rand[3]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[4]);
            nn = randomDistinctInts(min, max, 2, rand[4]);
            // The two halves are drawn independently, so a value can appear in both when min ~ max
            // and min_2 ~ max_2 overlap; groups 4, 6, 8 and 14 follow this 2 + 2 pattern for 5
            // numbers.
            int mm[] = randomDistinctInts(min_2, max_2, 2, rand[4]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            for(int i=0; i<mm.length; i++)
                l.add(mm[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[5]);
            // Groups 5, 7 and 12 take 4 draws from min to max_2, giving 5 numbers.
            nn = randomDistinctInts(min, max_2, 4, rand[5]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[6]);
            nn = randomDistinctInts(min, max, 2, rand[6]);
            mm = randomDistinctInts(min_2, max_2, 2, rand[6]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            for(int i=0; i<mm.length; i++)
                l.add(mm[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[7]);
            nn = randomDistinctInts(min, max_2, 4, rand[7]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[8]);
            nn = randomDistinctInts(min, max, 2, rand[8]);
            mm = randomDistinctInts(min_2, max_2, 2, rand[8]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            for(int i=0; i<mm.length; i++)
                l.add(mm[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[9]);
            // Group 9 alone takes its 4 draws only from min to max.
            nn = randomDistinctInts(min, max, 4, rand[9]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[10]);
            nn = randomDistinctInts(min, max_2, 3, rand[10]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[11]);
            nn = randomDistinctInts(min, max_2, 3, rand[11]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[12]);
            nn = randomDistinctInts(min, max_2, 4, rand[12]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[13]);
            nn = randomDistinctInts(min, max_2, 3, rand[13]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            list.add(l);

            l = new ArrayList<Integer>();
            l.add(rand[14]);
            nn = randomDistinctInts(min, max, 2, rand[14]);
            mm = randomDistinctInts(min_2, max_2, 2, rand[14]);
            for(int i=0; i<nn.length; i++)
                l.add(nn[i]);
            for(int i=0; i<mm.length; i++)
                l.add(mm[i]);
            list.add(l);
        }catch(Exception ex){
            // A rand shorter than 15 or a null from randomDistinctInts for a too-small range
            // throws here; the exception is printed and the groups completed so far are kept.
            ex.printStackTrace();
        }

        // Each group is added only after it is full, so on failure the list holds fewer than 15
        // groups but none partly filled.
        return list;
    }

    //get the ID of the resource named name, with the resource type type
    public static int getResourceId(String type, String name, Context context) {
        // getIdentifier returns 0 when no resource matches.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
    /**
     * File.renameTo reports success only through its boolean result, which is discarded, so the
     * caller cannot tell whether the move happened.
     */
    public static void renameFile(String path1, String path2) {
        File file =new File(path1);
        File file2=new File(path2);

        file.renameTo(file2);
    }
    public static boolean hasEnoughStorage() {
        // 5 * 1024 * 1024 is 5,242,880 bytes and fits in int; the test is strict, so exactly that
        // amount returns false.
        return getAvailableStorage() > 5 * 1024 * 1024;
    }
    /**
     * Follows the dialog pattern above, passing the context to RetryListener on the positive
     * button and DismissListener on the negative one.
     */
    public static void showRetryDialog(Context context) {
        AlertDialog ad = new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.congratulations))
                .setMessage(context.getString(R.string.buy_an_online_machine_dialog))
                .setNegativeButton(context.getString(R.string.cancel), new DismissListener())
                .setPositiveButton(context.getString(R.string.retry), new RetryListener(context))
                .create();
        ad.show();
        ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.colorAccent));
        ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }
}
