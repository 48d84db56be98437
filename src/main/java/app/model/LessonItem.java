/*
 * Holds one lesson's chapter, title, icon and tag.
 */
package app.model;

/**
 * One lesson of the catalogue (LessonsCatalogueModel). iconName is a drawable name; the list
 * loader stores its resource id through setIconId. The tag selects the lesson's dialogue, words
 * and grammar.
 */
public class LessonItem {
    public String chapter;
    public String title;
    public String iconName;
    /**
     * A resource id kept as a String; it stays null until the list loader calls setIconId.
     */
    public String iconId;
    public String tag;

    public String getChapter() {
        return chapter;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public String getIconId() {
        return iconId;
    }

    public void setIconId(String iconId) {
        this.iconId = iconId;
    }
}
