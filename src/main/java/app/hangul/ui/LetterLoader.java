/*
 * Runnable that reads every letter row through LetterDao and stores the list on a
 * SecondLetterFragment. That fragment starts it on a new thread; a failure is printed and leaves
 * letterModels unset.
 */
package app.hangul.ui;

import app.db.LetterDao;

import com.dalvivio.cocosandroid.dao.AppDataBase;

public class LetterLoader implements Runnable {
    public final SecondLetterFragment fragment;

    public LetterLoader(SecondLetterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            LetterDao dao = AppDataBase.getInstance(fragment.requireContext()).letterDao();
            SecondLetterFragment.setLetterModels(fragment, dao.getAll());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
