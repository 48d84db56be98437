package app.practice.listeners;

import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenLetterOneActivity;

import java.util.ArrayList;

import app.util.ErrorRecord;
import d.e.d.c.a_2;

/**
 * Binds a_2 to ArrayList<ErrorRecord>; as a subclass, that type argument stays readable at
 * runtime.
 */
public class ErrorRecordListTypeToken extends a_2<ArrayList<ErrorRecord>> {
    public final PracticeWhatYouListenLetterOneActivity activity;

    public ErrorRecordListTypeToken(PracticeWhatYouListenLetterOneActivity activity) {
        this.activity = activity;
    }
}
