/*
 * Hosts the letter chart and, for a tapped cell, fills in one shared popup view and attaches it
 * inside the chart. onCreateView inflates the chart and the popup once and measures the popup so
 * its size is known before any tap. It also creates the audio player and starts loading the letter
 * models on a separate thread. onLetterSelected is called back by the chart and reuses the single
 * popup for every tap: it detaches the popup, computes margins from the tapped cell, fills in
 * either the spelling tip or the example translation, rebinds the popup's buttons and re-adds it.
 * For non-premium users a counter in studyProgress advances on each tap and resets after reaching
 * its limit.
 */
package app.hangul.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.model.PracticeItem;
import app.util.AudioPlayer;
import app.util.LifeCounter;
import app.util.PermissionHelper;
import app.util.ResourceHelper;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.hangul.LetterContentView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Shows the letter chart and, for a tapped letter, a popup with its details.
 */
public class LetterContentFragment extends Fragment implements LetterContentView.OnLetterClickListener {

    /**
     * The chart both raises the tap callback and holds the popup as a child, so popup margins are
     * offsets inside this view.
     */
    public LetterContentView letterView;
    /**
     * A single popup instance is detached and re-attached on each tap rather than inflated again.
     */
    public View popupView;
    public TextView spellText;
    public TextView translationText;
    public TextView exampleButton;
    public TextView spellButton;
    public TextView soundButton;
    /**
     * Shared layout params whose margins are rewritten on every tap before being applied to
     * popupView.
     */
    public ConstraintLayout.LayoutParams popupParams;
    public ImageView popupImage;
    public ImageView detailButton;
    public View rootView;
    /**
     * Obtained in onCreateView; it supplies the premium and unlocked flags and the running tap
     * count used by onLetterSelected.
     */
    public LifeCounter studyProgress;
    public String currentName;
    public int selectedIndex;
    public int pageIndex = 0;
    public AudioPlayer soundPlayer;
    /**
     * True while popupView is not attached to letterView: until the first tap adds it.
     */
    public boolean popupHidden = false;
    /**
     * A tap at a position at or above this value gets no detail button, unless the value is 0 or
     * below. onLetterSelected sets it to 0 once studyProgress reports unlocked.
     */
    public int detailLimit = 110;
    /**
     * Replaced in onCreateView by a fixed-size list from Arrays.asList; entries are read at
     * position - 1.
     */
    public List<String> letterNames = new ArrayList();
    /**
     * Indexed by position - 1, like letterNames. It stays null until assigned through
     * setLetterItems.
     */
    public List<PracticeItem> letterItems;
    public Handler handler = new ContentFragmentHandler(this);

    /**
     * Stores the loaded letter models on the fragment and returns them.
     */
    public static List setLetterItems(LetterContentFragment fragment, List letterItems) {
        fragment.letterItems = letterItems;
        return letterItems;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public void setCurrentName(String name) {
        currentName = name;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    /**
     * Builds a two-button dialog explaining the storage permission; the cancel and settings
     * actions go to CancelDialogListener and ConfirmDialogListener, both given this fragment.
     */
    public void showPermissionDialog() {
        AlertDialog permissionDialog = new AlertDialog.Builder(requireContext())
                .setTitle(requireContext().getString(R.string.hint))
                .setMessage(requireContext().getString(R.string.storage_permission_text))
                .setNegativeButton(requireContext().getString(R.string.cancel), new CancelDialogListener(this))
                .setPositiveButton(requireContext().getString(R.string.permission_settings), new ConfirmDialogListener(this))
                .create();
        permissionDialog.show();
        // The buttons can only be fetched once the dialog has been shown, so the colours are
        // applied after show().
        permissionDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.cydanex.lib.R.color.colorAccent));
        permissionDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
    }

    public static Handler getHandler(LetterContentFragment fragment) {
        return fragment.handler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.letter_content_fragment, container, false);

        letterView = rootView.findViewById(R.id.letter_content_view);
        // Registering this fragment as the chart's callback is what routes taps into
        // onLetterSelected.
        letterView.letterClickListener = this;
        popupHidden = true;

        // Inflated with no parent, so the layout params in the XML root are not applied;
        // popupParams supplies them before each addView.
        popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_letter, null);
        popupImage = popupView.findViewById(R.id.popup_big_image);
        translationText = popupView.findViewById(R.id.popup_translation_text);
        exampleButton = popupView.findViewById(R.id.popup_example_button);
        spellButton = popupView.findViewById(R.id.popup_spell_button);
        spellText = popupView.findViewById(R.id.popup_spell_text);
        soundButton = popupView.findViewById(R.id.popup_sound_button);
        detailButton = popupView.findViewById(R.id.popup_detail_button);
        detailButton.setVisibility(View.GONE);
        // Laid out once at its fixed size, so even the first tap places it by its width and height.
        popupView.measure(0, 0);
        // A spec of 0 is UNSPECIFIED, so the popup takes its content size. From here on, getWidth
        // and getHeight, which the margin arithmetic reads, return that size even before the popup
        // is attached.
        popupView.layout(0, 0, popupView.getMeasuredWidth(), popupView.getMeasuredHeight());
        // Wrap-content size; the position comes entirely from the start and top constraints and
        // the margins set on each tap.
        popupParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);
        soundPlayer = new AudioPlayer();

        // Loading runs off the main thread. A tap that arrives while letterItems is still null
        // fails inside the try in onLetterSelected and is only printed.
        new Thread(new LoadAllLettersRunnable(this)).start();

        // Permissions are requested as soon as the view is created, independent of any tap.
        PermissionHelper.requestPermissions(getActivity());

        letterNames = Arrays.asList(getResources().getStringArray(R.array.letter_names));

        // This must be set before returning, because the first tap reads it at once.
        studyProgress = LifeCounter.getInstance(requireContext());
        return rootView;
    }

    @Override
    public void onLetterSelected(View view, String letter, int position) {
        // Example: starting from 0, nine taps raise the count to 9. The tenth tap sees 9 > 8,
        // calls ensureAttached and resets the count to 0. Premium users never touch the counter.
        if (!studyProgress.isPremium()) {
            if (studyProgress.getCount() > 8) {
                ensureAttached(requireContext());
                studyProgress.setCount(0);
            } else {
                studyProgress.setCount(studyProgress.getCount() + 1);
            }
        }
        // Position 0 opens no popup but is still counted above. Models and names are read at
        // position - 1, so position 1 maps to index 0.
        if (position != 0) {
            Log.i("ContentFragment", "letter:" + ((String) letterNames.get(position - 1)));
            try {
                if (popupView != null && !popupHidden) {
                    // The popup stays attached after a tap, and adding a view that already has a
                    // parent throws. So every tap after the first detaches it first.
                    letterView.removeView(popupView);
                }
                // Constraining the popup to the chart's start and top edges makes its margins
                // offsets from the chart's top-left corner.
                popupParams.startToStart = letterView.getId();
                popupParams.topToTop = letterView.getId();
                Log.i("ContentFragment", "position: " + letterItems.get(position - 1));
                PracticeItem letterModel = letterItems.get(position - 1);
                Log.i("ContentFragment", "view.getLeft(): " + view.getLeft() + ", view.getTop(): " + view.getTop());
                Log.i("ContentFragment", "view.getWidth(): " + view.getWidth() + ", view.getHeight(): " + view.getHeight());
                // Anchor the popup at the cell centre, shifted left and/or up by its own size depending on the position.
                switch (position) {
                    // The cases repeat in blocks of eleven: offsets 0-4 of a block use the first
                    // group and offsets 5-10 the second. From 88 to 219 the same split moves to
                    // the third and fourth groups, which also lift the popup by its height.
                    case 0:
                    case 1:
                    case 2:
                    case 3:
                    case 4:
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 33:
                    case 34:
                    case 35:
                    case 36:
                    case 37:
                    case 44:
                    case 45:
                    case 46:
                    case 47:
                    case 48:
                    case 55:
                    case 56:
                    case 57:
                    case 58:
                    case 59:
                    case 66:
                    case 67:
                    case 68:
                    case 69:
                    case 70:
                    case 77:
                    case 78:
                    case 79:
                    case 80:
                    case 81:
                        Log.i("ContentFragment", "position1: " + position);
                        // Example: a cell with left 100, top 200 and size 60x60 gives margins
                        // start 130 and top 230, so the popup's top-left corner sits on the cell
                        // centre.
                        popupParams.setMargins(view.getLeft() + (view.getWidth() / 2), view.getTop() + (view.getHeight() / 2), 0, 0);
                        break;
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 27:
                    case 28:
                    case 29:
                    case 30:
                    case 31:
                    case 32:
                    case 38:
                    case 39:
                    case 40:
                    case 41:
                    case 42:
                    case 43:
                    case 49:
                    case 50:
                    case 51:
                    case 52:
                    case 53:
                    case 54:
                    case 60:
                    case 61:
                    case 62:
                    case 63:
                    case 64:
                    case 65:
                    case 71:
                    case 72:
                    case 73:
                    case 74:
                    case 75:
                    case 76:
                    case 82:
                    case 83:
                    case 84:
                    case 85:
                    case 86:
                    case 87:
                        Log.i("ContentFragment", "position2: " + position);
                        // Example: a popup 300 wide and a cell with left 400 and width 60 give 400
                        // - 300 + 30 = 130, so the popup's right edge meets the cell centre at
                        // 430.
                        popupParams.setMargins((view.getLeft() - popupView.getWidth()) + (view.getWidth() / 2), view.getTop() + (view.getHeight() / 2), 0, 0);
                        break;
                    case 88:
                    case 89:
                    case 90:
                    case 91:
                    case 92:
                    case 99:
                    case 100:
                    case 101:
                    case 102:
                    case 103:
                    case 110:
                    case 111:
                    case 112:
                    case 113:
                    case 114:
                    case 121:
                    case 122:
                    case 123:
                    case 124:
                    case 125:
                    case 132:
                    case 133:
                    case 134:
                    case 135:
                    case 136:
                    case 143:
                    case 144:
                    case 145:
                    case 146:
                    case 147:
                    case 154:
                    case 155:
                    case 156:
                    case 157:
                    case 158:
                    case 165:
                    case 166:
                    case 167:
                    case 168:
                    case 169:
                    case 176:
                    case 177:
                    case 178:
                    case 179:
                    case 180:
                    case 187:
                    case 188:
                    case 189:
                    case 190:
                    case 191:
                    case 198:
                    case 199:
                    case 200:
                    case 201:
                    case 202:
                    case 209:
                    case 210:
                    case 211:
                    case 212:
                    case 213:
                        Log.i("ContentFragment", "position3: " + position);
                        // Example: a popup 200 tall and a cell with top 500 and height 60 give 500
                        // - 200 + 30 = 330, so the popup's bottom edge meets the cell centre at
                        // 530.
                        popupParams.setMargins(view.getLeft() + (view.getWidth() / 2), (view.getTop() - popupView.getHeight()) + (view.getHeight() / 2), 0, 0);
                        break;
                    case 93:
                    case 94:
                    case 95:
                    case 96:
                    case 97:
                    case 98:
                    case 104:
                    case 105:
                    case 106:
                    case 107:
                    case 108:
                    case 109:
                    case 115:
                    case 116:
                    case 117:
                    case 118:
                    case 119:
                    case 120:
                    case 126:
                    case 127:
                    case 128:
                    case 129:
                    case 130:
                    case 131:
                    case 137:
                    case 138:
                    case 139:
                    case 140:
                    case 141:
                    case 142:
                    case 148:
                    case 149:
                    case 150:
                    case 151:
                    case 152:
                    case 153:
                    case 159:
                    case 160:
                    case 161:
                    case 162:
                    case 163:
                    case 164:
                    case 170:
                    case 171:
                    case 172:
                    case 173:
                    case 174:
                    case 175:
                    case 181:
                    case 182:
                    case 183:
                    case 184:
                    case 185:
                    case 186:
                    case 192:
                    case 193:
                    case 194:
                    case 195:
                    case 196:
                    case 197:
                    case 203:
                    case 204:
                    case 205:
                    case 206:
                    case 207:
                    case 208:
                    case 214:
                    case 215:
                    case 216:
                    case 217:
                    case 218:
                    case 219:
                        Log.i("ContentFragment", "position4: " + position);
                        // Both shifts are applied, so the popup's bottom-right corner lands on the
                        // cell centre.
                        popupParams.setMargins((view.getLeft() - popupView.getWidth()) + (view.getWidth() / 2), (view.getTop() - popupView.getHeight()) + (view.getHeight() / 2), 0, 0);
                        break;
                    default:
                        // Positions not listed above (beyond 219) anchor the popup's bottom-right
                        // corner at the cell's top-left corner instead of its centre.
                        popupParams.setMargins(view.getLeft() - popupView.getWidth(), view.getTop() - popupView.getHeight(), 0, 0);
                        break;
                }
                // The large image is looked up by name, the letter with "big" appended, through
                // ResourceHelper.
                String vowelsName = letter + "big";
                int detailImageId = ResourceHelper.getDrawableId(requireContext(), vowelsName);
                // Positions 0-11 and every 11th from 22 show the spelling tip and the
                // detail button; all others show the example translation.
                popupContent:
                {
                    spellTip:
                    switch (position) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                        case 4:
                        case 5:
                        case 6:
                        case 7:
                        case 8:
                        case 9:
                        case 10:
                        case 11:
                            // This break leaves only the outer switch, so control falls through to
                            // the spelling-tip code after it.
                            break;
                        default:
                            switch (position) {
                                case 22:
                                case 33:
                                case 44:
                                case 55:
                                case 66:
                                case 77:
                                case 88:
                                case 99:
                                case 110:
                                case 121:
                                case 132:
                                case 143:
                                case 154:
                                case 165:
                                case 176:
                                case 187:
                                case 198:
                                case 209:
                                    // A labelled break out of spellTip also skips the outer switch
                                    // and runs the spelling-tip code.
                                    break spellTip;
                                default:
                                    Log.i("ContentFragment", "letterModel.getLetterExamplesTranslate():" + letterModel.getLetterExamplesTranslate());
                                    detailButton.setVisibility(View.GONE);
                                    spellText.setText("");
                                    if (letterModel.getLetterExamplesTranslate() != null) {
                                        translationText.setText(ResourceHelper.getString(requireContext(), letterModel.getLetterExamplesTranslate()));
                                        // These breaks leave only the inner switch; the labelled
                                        // break below then skips the spelling-tip code.
                                        break;
                                    } else {
                                        translationText.setText("");
                                        break;
                                    }
                            }
                            // Translation cells end here, skipping the detail button and spell
                            // text handling.
                            break popupContent;
                    }
                    Log.i("ContentFragment", "letterModel.getLetterSpellSkill()" + letterModel.getLetterSpellSkill());
                    // Once unlocked, detailLimit stays 0 for the rest of the fragment's life, even
                    // if the flag later reads false.
                    if (studyProgress.isUnlocked()) {
                        detailLimit = 0;
                    }
                    // Example with detailLimit 110 and nothing unlocked: position 99 shows the
                    // button, while 110 and 121 hide it.
                    if (detailLimit <= 0 || position < detailLimit) {
                        detailButton.setVisibility(View.VISIBLE);
                        // A fresh listener is created so it carries this tap's position into the
                        // detail screen.
                        detailButton.setOnClickListener(new LetterDetailClickListener(this, position));
                    } else {
                        detailButton.setVisibility(View.GONE);
                    }
                    // Clearing the translation keeps text from an earlier translation cell from
                    // showing alongside the tip.
                    translationText.setText("");
                    spellText.setText(ResourceHelper.getString(requireContext(), letterModel.getLetterSpellSkill()));
                }
                popupImage.setImageResource(detailImageId);
                Log.i("ContentFragment", "vlp:" + popupParams.getMarginStart());
                // The params must be applied before addView so the popup is placed at the new
                // margins.
                popupView.setLayoutParams(popupParams);
                letterView.addView(popupView);
                // This marks the popup as attached, so the next tap removes it before re-adding
                // it.
                popupHidden = false;
                // The three popup buttons are rebound on every tap so they act on this tap's
                // letter and model, not the previous one.
                exampleButton.setOnClickListener(new LetterExampleClickListener(this, position, letter, letterModel));
                spellButton.setOnClickListener(new LetterSpellClickListener(this, position, letter, letterModel));
                soundButton.setOnClickListener(new LetterSoundClickListener(this, letter));
                // The tapped letter's sound plays as soon as the popup appears, using the letter
                // name as the asset key.
                soundPlayer.playAsset(requireContext(), letter);
            } catch (Exception e) {
                // Any failure, such as a null letterItems or a missing resource, is only printed,
                // and the tap ends without a popup.
                e.printStackTrace();
            }
        }
    }

    public final void ensureAttached(Context context) {
    }
}
