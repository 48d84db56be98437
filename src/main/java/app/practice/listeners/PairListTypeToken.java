/*
 * Lets Gson read a JSON array back as a typed ArrayList of ErrorRecord objects; the activity
 * passed in is only stored.
 */
package app.practice.listeners;

import com.google.gson.reflect.TypeToken;
import com.dalvivio.cocosandroid.practice.PracticeTapThePairsThreeActivity;

import app.util.ErrorRecord;

import java.util.ArrayList;

public class PairListTypeToken extends TypeToken<ArrayList<ErrorRecord>> {
    public final PracticeTapThePairsThreeActivity activity;

    public PairListTypeToken(PracticeTapThePairsThreeActivity activity) {
        this.activity = activity;
    }
}
