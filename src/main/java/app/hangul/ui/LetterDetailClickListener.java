package app.hangul.ui;

import android.content.Intent;
import android.view.View;

import app.util.PermissionHelper;

import com.dalvivio.cocosandroid.hangul.HangulVowelConsonantsDetailActivity;

/**
 * Handles a tap on the detail button in the letter popup: opens the detail
 * activity when the write-external-storage permission is granted, otherwise
 * asks for it.
 */
public class LetterDetailClickListener implements View.OnClickListener {

    public final LetterContentFragment fragment;
    public final int letterIndex;

    public LetterDetailClickListener(LetterContentFragment fragment, int letterIndex) {
        this.fragment = fragment;
        this.letterIndex = letterIndex;
    }

    /**
     * The permission is checked on every tap, so granting it later needs no new listener.
     */
    @Override
    public void onClick(View v) {
        if (!PermissionHelper.hasPermission(fragment.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE")) {
            fragment.showPermissionDialog();
        } else {
            Intent intent = new Intent(fragment.requireContext(), HangulVowelConsonantsDetailActivity.class);
            // letterIndex passes through unchanged, so the receiving activity must use the same
            // numbering.
            intent.putExtra("SELECT_LETTER", letterIndex);
            fragment.startActivity(intent);
        }
    }
}
