/*
 * Maps one letter row to the accessor names used by different screens. Each column comes back
 * under several getter names, so renaming a field changes every screen that reads it through any
 * of those getters. A letter carries up to three examples, each with its text, voice and
 * translation.
 */
package app.model;

/**
 * One row of the LettersModel table: a letter or syllable with its examples. The fields carry the
 * column names; the getters are the names the letter screens and the exercise screens read them by.
 * String keys name string resources, audio names are assets without ".mp3".
 */
public class PracticeItem {
    /**
     * Returned by getLetterId.
     */
    public int id;
    public String letter;
    public String letterSpell;
    public String letterVoice;
    /**
     * Example columns come in sets: the unnumbered set is the first example, then sets 2 and 3
     * follow the same layout.
     */
    public String letterExamplesOriginal;
    public String letterExamplesOriginalVoice;
    /**
     * Read both as getLetterExamplesTranslate and as getLetterExamplesResult.
     */
    public String letterExamplesTranslate;
    /**
     * Returned by both getLetterSpellSkill and getLetterUsage.
     */
    public String letterSpellSkill;
    /**
     * The voice of the letter's name, which is separate from letterVoice, the letter's own sound.
     */
    public String letterNameVoice;
    public String letterName;
    public String letterExamplesOriginal2;
    public String letterExamplesOriginalVoice2;
    public String letterExamplesTranslate2;
    public String letterExamplesOriginal3;
    public String letterExamplesOriginalVoice3;
    public String letterExamplesTranslate3;

    public int getLetterId() {
        return id;
    }

    // The letter itself, as shown on chart cells, option buttons and answers.
    public String getLetter() {
        return letter;
    }

    /**
     * getText, getWord, getOptionText and getAnswerText all alias letter, so exercises compare and
     * display the same string.
     */
    public String getText() {
        return letter;
    }

    public String getWord() {
        return letter;
    }

    public String getOptionText() {
        return letter;
    }

    public String getAnswerText() {
        return letter;
    }

    // The romanized spelling, the other side of a letter in the exercises.
    public String getQuestionText() {
        return letterSpell;
    }

    /**
     * getTranslation, getDisplayText and getDisplayWord all alias letterSpell as well.
     */
    public String getTranslation() {
        return letterSpell;
    }

    public String getDisplayText() {
        return letterSpell;
    }

    public String getDisplayWord() {
        return letterSpell;
    }

    // String key of the letter's name.
    public String getTitleKey() {
        return letterName;
    }

    /**
     * Same key as getTitleKey.
     */
    public String getTranslationKey() {
        return letterName;
    }

    public String getLetterExamplesOriginal() {
        return letterExamplesOriginal;
    }

    public String getLetterExamplesOriginal2() {
        return letterExamplesOriginal2;
    }

    public String getLetterExamplesOriginal3() {
        return letterExamplesOriginal3;
    }

    public String getLetterExamplesTranslate() {
        return letterExamplesTranslate;
    }

    /**
     * Results 1 to 3 return the translations of examples 1 to 3.
     */
    public String getLetterExamplesResult() {
        return letterExamplesTranslate;
    }

    public String getLetterExamplesResult2() {
        return letterExamplesTranslate2;
    }

    public String getLetterExamplesResult3() {
        return letterExamplesTranslate3;
    }

    public String getLetterSpellSkill() {
        return letterSpellSkill;
    }

    public String getLetterUsage() {
        return letterSpellSkill;
    }

    /**
     * First, second and third audio are the voices of examples 1 to 3, in the same order as the
     * results.
     */
    public String getFirstAudio() {
        return letterExamplesOriginalVoice;
    }

    public String getSecondAudio() {
        return letterExamplesOriginalVoice2;
    }

    public String getThirdAudio() {
        return letterExamplesOriginalVoice3;
    }

    /**
     * Returns the voice of the letter's name.
     */
    public String getOptionalAudio() {
        return letterNameVoice;
    }

    // The letter's own sound.
    public String getAudioPath() {
        return letterVoice;
    }

    public String getAudioId() {
        return letterVoice;
    }

    public String getAudioName() {
        return letterVoice;
    }
}
