/*
 * Gson type token for ArrayList<ErrorRecord>, so the error list sent between practice screens as
 * JSON can be read back with its element type.
 */
package app.practice.listeners;

import com.google.gson.reflect.TypeToken;
import com.dalvivio.cocosandroid.practice.PracticeSelectRightLetterTwoActivity;

import app.util.ErrorRecord;

import java.util.ArrayList;

public class ErrorLetterListType extends TypeToken<ArrayList<ErrorRecord>>{

    public final PracticeSelectRightLetterTwoActivity activity;

    public ErrorLetterListType(PracticeSelectRightLetterTwoActivity activity) {
        this.activity = activity;
    }

}
