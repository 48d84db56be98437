/*
 * Loads every letter from the app database's LetterDao on whatever thread runs it and stores the
 * list in the host fragment. If anything throws, the exception is printed and the fragment's
 * letters are not set.
 */
package app.hangul.ui;

import com.dalvivio.cocosandroid.dao.AppDataBase;

import app.db.LetterDao;

public class LoadAllLettersRunnable implements Runnable {
    public final LetterContentFragment host;

    public LoadAllLettersRunnable(LetterContentFragment host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {

            LetterDao db = AppDataBase.getInstance(host.getContext()).letterDao();
            LetterContentFragment.setLetterItems(this.host, db.getAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
