/*
 * Holds one lesson word with its translation key and its time span in the word audio.
 */
package app.model;

/**
 * One word of a lesson (LessonWordsModel). Times are "M:SS.sss" into the lesson's word audio, the
 * asset named after the lesson tag followed by "words".
 */
public class WordItem {
    public String title;
    public String subtitle;
    public String detail;
    public String startTime;
    public String endTime;
    public String tag;

    public String getTitle() {
        return title;
    }

    // String key of the translation.
    public String getSubtitle() {
        return subtitle;
    }

    public String getDetail() {
        return detail;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the tag alone; the "words" suffix of the asset name is not added here.
     */
    public String getAudioName() {
        return tag;
    }
}
