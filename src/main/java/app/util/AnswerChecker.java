/*
 * Normalises both strings by keeping only letter and digit chars, then compares them exactly, so
 * case still matters.
 */
package app.util;

/**
 * Checks a typed answer: it matches when both texts are equal after spaces and punctuation are
 * dropped, so "안녕하세요" matches "안녕하세요." and "안녕 하세요".
 */
public class AnswerChecker {

    public static boolean matches(String input, String answer) {
        return input != null && answer != null && letters(input).equals(letters(answer));
    }

    private static String letters(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            // Each char is tested on its own, so characters stored as surrogate pairs are dropped.
            if (Character.isLetterOrDigit(text.charAt(i))) {
                sb.append(text.charAt(i));
            }
        }
        return sb.toString();
    }
}
