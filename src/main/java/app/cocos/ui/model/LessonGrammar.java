/*
 * Plain mutable holder that LessonGrammarDaoImpl fills one column per field; every field is a
 * public String that stays null until set.
 */
package app.cocos.ui.model;

/**
 * One grammar point of a lesson (LessonGrammarModel): a title and description (string keys) and
 * two examples, each with its translation key and audio name.
 */
public class LessonGrammar {
    public String title;
    public String description;
    public String exampleOriginal1;
    public String exampleTranslate1;
    public String exampleTransliterate1;
    public String exampleAudio1;
    public String exampleOriginal2;
    public String exampleTranslate2;
    public String exampleTransliterate2;
    public String exampleAudio2;
    /**
     * Copied from lesson_grammar_tag, the value the row was selected by.
     */
    public String tag;
}
