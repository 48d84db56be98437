/*
 * Holds one dialogue line with its speaker, translation key and audio time span. For example,
 * startTime "0:03.250" marks 3.25 s into the dialogue audio.
 */
package app.model;

/**
 * One dialogue line of a lesson (LessonDialogueModel). Times are "M:SS.sss" into the lesson's
 * dialogue audio, which is the asset named after the lesson tag.
 */
public class CourseItem {
    public String title;
    public String subtitle;
    public String detail;
    public String startTime;
    public String endTime;
    public String type;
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

    // The speaker: "a" or "b".
    public String getType() {
        return type;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the lesson tag, which names the audio asset; no path is built here.
     */
    public String getAudioPath() {
        return tag;
    }
}
