/*
 * Gson type token for ArrayList<ErrorRecord>; subclassing keeps the generic element type at
 * runtime so the JSON error list from intent extras parses into ErrorRecord objects.
 */
package app.practice.listeners;

import java.util.ArrayList;

import app.util.ErrorRecord;

import com.google.gson.reflect.TypeToken;
import com.dalvivio.cocosandroid.practice.PracticeWhatYouListenWordsFiveActivity;

public class WrongItemListToken extends TypeToken<ArrayList<ErrorRecord>> {
    public final PracticeWhatYouListenWordsFiveActivity activity;

    public WrongItemListToken(PracticeWhatYouListenWordsFiveActivity activity) {
        this.activity = activity;
    }

}
