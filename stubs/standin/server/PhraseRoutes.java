/*
 * Stand-in for the app's server, which can't be had here (see StandInServer).
 */
package standin.server;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import standin.server.StandInServer.Reply;

/**
 * The stand-in server's phrase and video download endpoints (see StandInServer). The server numbers
 * its phrase units and video categories in the order its content database lists them (the packaged
 * database the build makes), and answers with URLs back on this server for the files of the unit
 * asked for, named as the app's players look for them.
 */
public final class PhraseRoutes {

    public static final int NO_SESSION = 10095;
    public static final int NO_RESOURCE = 10098;
    public static final File DATABASE = new File("target/assets/database/koreanbookbeginner.db");

    public static void register(StandInServer s) {
        // a phrase unit's audio: <voice>.mp3 (oriData) and <voice>_<languageCode>.mp3 (traData)
        s.routes.put("/appGetRes/getDownloadUrl.do", form -> {
            List<String[]> rows = unitRows(s, form, "DailyPhrasesModel", "DetailVoice", "DetailVoice");
            if (rows == null) {
                return new Reply(s.session(form) == null ? NO_SESSION : NO_RESOURCE, null);
            }
            JSONArray ori = new JSONArray();
            JSONArray tra = new JSONArray();
            for (String voice : distinct(rows, 0)) {
                ori.put(s.fileUrl(voice + ".mp3"));
                tra.put(s.fileUrl(voice + "_" + form.get("languageCode") + ".mp3"));
            }
            return new Reply(10099, new JSONObject().put("oriData", ori.toString()).put("traData", tra.toString()));
        });
        // a video category's videos <DetailVideo>.mp4 and covers <DetailImage>.png, in list order
        s.routes.put("/appGetRes/getVideoDownloadUrl.do", form -> {
            List<String[]> rows = unitRows(s, form, "VideoPhrasesModel", "DetailVideo", "DetailImage");
            if (rows == null) {
                return new Reply(s.session(form) == null ? NO_SESSION : NO_RESOURCE, null);
            }
            JSONArray videos = new JSONArray();
            JSONArray covers = new JSONArray();
            for (String[] row : rows) {
                videos.put(s.fileUrl(row[0] + ".mp4"));
                covers.put(s.fileUrl(row[1] + ".png"));
            }
            return new Reply(10099, new JSONObject().put("videoUrls", videos.toString()).put("coverUrls", covers.toString()));
        });
    }

    /** Two columns of the rows of unit number resId of a table, or null (no session or no such unit). */
    static List<String[]> unitRows(StandInServer s, Map<String, String> form, String table, String first, String second) {
        if (s.session(form) == null) {
            return null;
        }
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DATABASE.getAbsolutePath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
            List<String> units = new ArrayList<String>();
            try (Cursor c = db.rawQuery("SELECT UnitName FROM " + table + " GROUP BY UnitName ORDER BY MIN(id)", null)) {
                while (c.moveToNext()) {
                    units.add(c.getString(0));
                }
            }
            int resId = Integer.parseInt(form.get("resId"));
            if (resId < 0 || resId >= units.size()) {
                return null;
            }
            List<String[]> rows = new ArrayList<String[]>();
            try (Cursor c = db.rawQuery("SELECT " + first + ", " + second + " FROM " + table + " WHERE UnitName = ? ORDER BY id",
                    new String[]{units.get(resId)})) {
                while (c.moveToNext()) {
                    rows.add(new String[]{c.getString(0), c.getString(1)});
                }
            }
            return rows;
        } finally {
            db.close();
        }
    }

    static LinkedHashSet<String> distinct(List<String[]> rows, int column) {
        LinkedHashSet<String> values = new LinkedHashSet<String>();
        for (String[] row : rows) {
            values.add(row[column]);
        }
        return values;
    }
}
