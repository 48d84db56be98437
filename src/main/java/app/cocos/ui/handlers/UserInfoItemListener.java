/*
 * Item-click handler for the profile menu of UserInfoActivity. Rows 0, 1 and 2 each open an
 * AlertDialog from an inflated layout for the name, email or password. The OK button gets
 * NameEditListener, EmailEditListener or PasswordChangeListener, each holding this object and the
 * dialog's fields. After showing the dialog, it recolors both buttons, schedules a NameFocusTask
 * on a new Timer for 200 ms later, and prefills the name or email from the activity's sp store.
 */
package app.cocos.ui.handlers;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.dalvivio.cocosandroid.activity.UserInfoActivity;
import com.cydanex.lib.R;

import java.util.Timer;

import app.list.ProfileMenuAdapter;

/**
 * The public activity and menuAdapter fields are read by the OK-button listeners; for example,
 * NameEditListener uses activity.sp and menuAdapter.
 */
public class UserInfoItemListener implements ProfileMenuAdapter.ItemActionListener {
    public final UserInfoActivity activity;
    public final ProfileMenuAdapter menuAdapter;

    public UserInfoItemListener(UserInfoActivity activity, ProfileMenuAdapter menuAdapter) {
        this.activity = activity;
        this.menuAdapter = menuAdapter;
    }

    @Override
    public void onItemClick(int position) {
        // Positions other than 0 to 2 do nothing.
        if (position == 0) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            // The view is inflated with no parent and is hosted through setView; the lint check
            // for this is suppressed.
            @SuppressLint("InflateParams") View dialogview = inflater.inflate(R.layout.dialog_modify, null);
            EditText inputField = dialogview.findViewById(R.id.change_nickname);
            // Set up the Dialog
            @SuppressWarnings({"deprecation"}) AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.rename));
            builder.setView(dialogview);
            builder.setPositiveButton("OK", new NameEditListener(this, inputField));
            builder.setNegativeButton(activity.getString(R.string.cancel), null);
            AlertDialog alertDialog = builder.show();
            // Buttons exist only after builder.show() has created the dialog, so getButton must
            // follow show(); called earlier it would return null.
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(Color.GRAY);

            // Each click creates its own Timer, which runs the task once, 200 ms later, with this
            // listener and the input field.
            Timer timer = new Timer();
            timer.schedule(new NameFocusTask(this, inputField), 200);
            String originalName = activity.sp.getUsername();
            // An empty stored name leaves the field blank. Otherwise the cursor goes after the
            // last character, for example index 5 for "Alice".
            if (!originalName.equals("")) {
                inputField.setText(activity.sp.getUsername());
                inputField.setSelection(inputField.getText().length());
            }

        } else if (position == 1) {
            LayoutInflater inflater = LayoutInflater.from(activity);
            @SuppressLint("InflateParams") View dialogview = inflater.inflate(R.layout.dialog_modify, null);
            // The email dialog reuses dialog_modify and its change_nickname field; only the title
            // and the OK listener differ from row 0.
            EditText inputField = dialogview.findViewById(R.id.change_nickname);
            // Set up the Dialog
            @SuppressWarnings({"deprecation"}) AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle(activity.getString(R.string.id_name));
            builder.setView(dialogview);
            builder.setPositiveButton("OK", new EmailEditListener(this, inputField));
            builder.setNegativeButton(activity.getString(R.string.cancel), null);
            AlertDialog alertDialog = builder.show();
            Button positiveButton = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            Button negativeButton = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(Color.GRAY);

            Timer timer = new Timer();
            timer.schedule(new NameFocusTask(this, inputField), 200);
            String originalEmail = activity.sp.getEmail();
            // The same prefill rule as for the name, applied to the stored email.
            if (!originalEmail.equals("")) {
                inputField.setText(activity.sp.getEmail());
                inputField.setSelection(inputField.getText().length());
            }

        } else if (position == 2) {
            LayoutInflater inflaterpass = LayoutInflater.from(activity);
            @SuppressLint("InflateParams") View dialogviewpassword = inflaterpass.inflate(R.layout.dialog_password, null);
            EditText currentPass = dialogviewpassword.findViewById(R.id.current_pass);
            EditText changePass1 = dialogviewpassword.findViewById(R.id.change_pass);
            EditText changePass2 = dialogviewpassword.findViewById(R.id.change_pass_again);
            // Set up the Dialog
            @SuppressWarnings({"deprecation"}) AlertDialog.Builder builderPassword = new AlertDialog.Builder(activity);
            builderPassword.setTitle(activity.getString(R.string.modify_PWD));
            builderPassword.setView(dialogviewpassword);
            builderPassword.setPositiveButton("OK", new PasswordChangeListener(this, currentPass, changePass1, changePass2));
            builderPassword.setNegativeButton(activity.getString(R.string.cancel), null);
            AlertDialog alertDialogPassword = builderPassword.show();
            Button positiveButton = alertDialogPassword.getButton(DialogInterface.BUTTON_POSITIVE);
            positiveButton.setTextColor(activity.getResources().getColor(R.color.colorAccent));
            Button negativeButton = alertDialogPassword.getButton(DialogInterface.BUTTON_NEGATIVE);
            negativeButton.setTextColor(Color.GRAY);

            Timer timerPass = new Timer();
            // The password dialog is not prefilled, and only the current-password field gets the
            // delayed task.
            timerPass.schedule(new NameFocusTask(this, currentPass), 200);
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // A long click only shows a centered toast with the row index appended, so position 2
        // gives "长按2".
        Toast toast = Toast.makeText(activity, "长按" + position, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
