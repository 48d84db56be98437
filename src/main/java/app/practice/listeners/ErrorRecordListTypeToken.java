package app.practice.listeners;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

import java.util.ArrayList;

import app.util.ErrorRecord;
import com.google.gson.reflect.TypeToken;

/**
 * Binds TypeToken to ArrayList<ErrorRecord>; as a subclass, that type argument stays readable at
 * runtime.
 */
public class ErrorRecordListTypeToken extends TypeToken<ArrayList<ErrorRecord>> {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ErrorRecordListTypeToken(PracticeWhatYouListenLetterOneActivity activity) {
        this.activity = activity;
    }
}
