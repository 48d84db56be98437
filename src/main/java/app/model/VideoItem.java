/*
 * Holds one video phrase with its title, subtitle, translation key, file names and download path.
 */
package app.model;

/**
 * One row of the VideoPhrasesModel table. The video and cover are files named after videoName and
 * coverName; path is the server path used when the video is not on the device.
 */
public class VideoItem {
    public String title;
    public String subtitle;
    public String detail;
    public String videoName;
    public String coverName;
    public String path;

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    // String key of the translation.
    public String getDetail() {
        return detail;
    }

    public String getVideoName() {
        return videoName;
    }

    public String getCoverName() {
        return coverName;
    }

    public String getPath() {
        return path;
    }

    /**
     * Overwrites path, so getPath returns this URL from then on.
     */
    public void setVideoUrl(String videoUrl) {
        this.path = videoUrl;
    }
}
