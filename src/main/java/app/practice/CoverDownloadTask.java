/*
 * Runs the download-URL request for one cover file on whichever thread executes it.
 */
package app.practice;

/**
 * Asks the server where a missing cover can be downloaded (off the UI thread).
 */
public class CoverDownloadTask implements Runnable {
    public final VideoListAdapter adapter;
    public final String coverFile;

    public CoverDownloadTask(VideoListAdapter adapter, String coverFile) {
        this.adapter = adapter;
        this.coverFile = coverFile;
    }

    @Override
    public void run() {
        // Goes through the adapter's static helper, which receives the adapter and the cover file
        // name.
        VideoListAdapter.requestDownloadUrl(adapter, coverFile);
    }
}
