/*
 * Lets a decoration ask a list adapter which rows start sections and what header text to draw for
 * them.
 */
package app.list;

/**
 * A list adapter whose rows start sections: SectionHeaderDecoration draws a header band with the
 * section's text above each such row.
 */
public interface SectionListAdapter {
    boolean isHeader(int position);

    String getHeaderText(int position);
}
