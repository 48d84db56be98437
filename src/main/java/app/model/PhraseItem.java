/*
 * Holds one daily phrase: the phrase text, its audio name, its romanization and its translation.
 */
package app.model;

/**
 * One row of the DailyPhrasesModel table. Gson carries lists of it between screens as the extra
 * "phrasesArray", so the field names are the JSON keys.
 */
public class PhraseItem {
    // DetailOriginalText: the Korean phrase.
    public String text;
    // DetailVoice: the audio name.
    public String word;
    // DetailTranscriptionText: the romanized phrase.
    public String prompt;
    // DetailTranslateText: the translation, turned into a string key by the screens.
    public String detailTranslateText;

    public String getText() {
        return text;
    }

    /**
     * getText, getPhrase and getAnswer all return the same text field.
     */
    public String getPhrase() {
        return text;
    }

    public String getAnswer() {
        return text;
    }

    public String getFileName() {
        return word;
    }

    /**
     * Same value as getFileName.
     */
    public String getAudioName() {
        return word;
    }

    public String getTranscription() {
        return prompt;
    }

    public String getSource() {
        return detailTranslateText;
    }

    /**
     * Same value as getSource.
     */
    public String getLocalized() {
        return detailTranslateText;
    }
}
