package app.list;

/**
 * A list adapter whose rows start sections, as LessonHeaderDecoration draws them.
 */
public interface LessonListAdapter {
    boolean isHeader(int position);

    String getHeaderText(int position);
}
