/*
 * Stand-in for the app's server, which can't be had here (see StandInServer).
 */
package standin.server;

import org.json.JSONObject;

import java.net.URLEncoder;

import standin.server.StandInServer.Reply;

/**
 * The stand-in server's download endpoints (see StandInServer): each answers with URLs back on this
 * server, where GET /files/NAME serves the placeholder file of NAME's type.
 */
public final class ResourceRoutes {

    public static void register(StandInServer s) {
        s.routes.put("/appGetRes/getDownloadFileUrl.do", form -> s.session(form) == null ? new Reply(10095, null)
                : new Reply(10094, new JSONObject().put("data", s.fileUrl(form.get("fileName")))));
    }
}
