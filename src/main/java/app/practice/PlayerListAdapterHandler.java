/*
 * A Handler tied to a PlayerListRVAdapter that reads each message's obj as an Integer position; a
 * message whose obj is null or not an Integer throws inside the try and is only printed.
 */
package app.practice;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dalvivio.cocosandroid.player.PlayerListRVAdapter;

import java.util.ArrayList;

public class PlayerListAdapterHandler extends Handler {
    public final PlayerListRVAdapter adapter;

    public PlayerListAdapterHandler(PlayerListRVAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        try {
            ArrayList<View> views = new ArrayList<>();
            int position = ((Integer) msg.obj).intValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
