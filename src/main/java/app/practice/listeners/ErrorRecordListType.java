package app.practice.listeners;

import com.dalvivio.cocosandroid.practice.PracticeTranslateThisSentenceFourActivity;

import java.util.ArrayList;

import app.util.ErrorRecord;
import com.google.gson.reflect.TypeToken;

/**
 * Gson type token for ArrayList<ErrorRecord>; holds the activity it was created for.
 */
public class ErrorRecordListType extends TypeToken<ArrayList<ErrorRecord>> {

    public final PracticeTranslateThisSentenceFourActivity activity;

    public ErrorRecordListType(PracticeTranslateThisSentenceFourActivity activity) {
        this.activity = activity;
    }

}
