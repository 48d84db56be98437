/*
 * Shows a letter grid. When a letter is tapped, it places a popup next to the tapped cell, with an
 * image, a translation or spelling hint, and action buttons, and it plays the letter's sound.
 * onCreateView builds the popup once and starts LetterLoader on a new thread to fill letterModels,
 * which the tap handler later reads by a fixed offset from the grid index. Each tap follows one
 * order: bump the usage counter, check access, ignore index 0, remove the previous popup, compute
 * margins by the cell's place in the grid, fill the text, attach the popup, rewire its buttons,
 * then play audio. popupHidden records whether the popup is currently attached to the grid.
 */
package app.hangul.ui;

import android.app.AlertDialog;
import android.content.Context;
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
import app.util.ResourceHelper;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.hangul.LetterContentViewSecond;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SecondLetterFragment extends Fragment implements LetterContentViewSecond.LetterSelectListener {

    private static final String TAG = "ContentFragmentSecond";

    public LetterContentViewSecond letterView;
    public View rootView;
    public String groupName;
    public int position = 0;
    /**
     * Replaced in onCreateView by the korean_letter string array. onLetterSelected logs
     * letterNames.get(index) outside its try block, so an index past the array's end throws out of
     * that method.
     */
    public List<String> letterNames = new ArrayList<>();
    public View popupView;
    public ImageView popupImage;
    public TextView translationText;
    public TextView speakButton;
    public TextView practiceButton;
    public TextView spellSkillText;
    public TextView detailButton;
    public ConstraintLayout.LayoutParams popupParams;
    public AudioPlayer soundPlayer;
    public ImageView playIcon;
    /**
     * True while popupView is not attached to letterView. The popup is removed only when this is
     * false, so the single popup view is not added to the grid twice.
     */
    public boolean popupHidden = false;
    /**
     * Written by LetterLoader on its worker thread and read on tap; volatile makes the stored list
     * visible to the UI thread. The list is null until loading finishes, so an early tap throws
     * inside the try and shows nothing.
     */
    public volatile List<PracticeItem> letterModels;
    public Handler handler = new SecondLetterHandler(this);
    public LifeCounter purchaseManager;

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.group_content_fragment, container, false);
        letterView = rootView.findViewById(R.id.letterGrid);
        // The fragment receives letter taps from the grid through onLetterSelected.
        letterView.letterSelectListener = this;
        // Nothing is attached yet, so the first tap must not try to remove the popup.
        popupHidden = true;
        soundPlayer = new AudioPlayer();
        purchaseManager = LifeCounter.getInstance(requireContext());

        //创建泡泡内容
        popupView = LayoutInflater.from(requireContext()).inflate(R.layout.popup_content_2,
                null);
        popupImage = popupView.findViewById(R.id.popup_image);
        translationText = popupView.findViewById(R.id.popup_translation);
        speakButton = popupView.findViewById(R.id.popup_speak);
        practiceButton = popupView.findViewById(R.id.popup_practice);
        spellSkillText = popupView.findViewById(R.id.popup_spell_skill);
        detailButton = popupView.findViewById(R.id.popup_detail);
        playIcon = popupView.findViewById(R.id.popup_play);
        // Hidden by default; only indices that show the spelling hint make it visible.
        playIcon.setVisibility(View.GONE);
        // Laid out once at its fixed size, so even the first tap places it by its width and height.
        popupView.measure(0, 0);
        popupView.layout(0, 0, popupView.getMeasuredWidth(), popupView.getMeasuredHeight());

        //Popup添加在ConstraintLayout里，需要ConstraintLayout的参数来设置它的边距
        popupParams = new ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT);

        // Loads letterModels off the UI thread; taps that arrive before it finishes find the list
        // null.
        new Thread(new LetterLoader(this)).start();

        letterNames = Arrays.asList(getResources().getStringArray(R.array.korean_letter));

        return rootView;
    }

    /**
     * Called by the grid for each tapped cell, with the cell's view, its audio file name and its
     * grid index.
     */
    @Override
    public void onLetterSelected(View view, String filename, int index) {
        Log.i(TAG, "letter:" + letterNames.get(index));
        Log.i(TAG, "bigItemName:" + filename);

        // When not unlocked, each tap bumps the counter, and a count above 8 calls resetLayout and
        // restarts at 0. Example: from 0, nine taps reach 9, and the tenth sees 9 > 8 and resets,
        // so resetLayout runs on every tenth tap.
        if (!purchaseManager.isUnlocked()) {
            if (purchaseManager.getCount() > 8) {
                resetLayout(requireContext());
                purchaseManager.setCount(0);
            } else purchaseManager.setCount(purchaseManager.getCount() + 1);
        }

        // One catch covers everything from the access check to the audio and prints any
        // exception. A failing step leaves the tap with no popup and no sound.
        try {
            // Without access, the upgrade dialog appears and the method returns before any popup
            // or sound; the counter above has already been bumped.
            if (!purchaseManager.hasAccess()) {
                AlertDialog vipDialog = new AlertDialog.Builder(requireContext())
                        .setTitle(requireContext().getString(R.string.upgrade))
                        .setMessage(requireContext().getString(R.string.vip_dialog_text))
                        .setNegativeButton(requireContext().getString(R.string.cancel), new DismissVipListener(this))
                        .setPositiveButton(requireContext().getString(R.string.vip), new VipUpgradeListener(this))
                        .create();

                vipDialog.show();
                vipDialog.getButton(vipDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(com.cydanex.lib.R.color.colorAccent));
                vipDialog.getButton(vipDialog.BUTTON_NEGATIVE).setTextColor(Color.GRAY);
                return;
            }

            // Index 0 still counts as a tap and passes the access check, but then shows nothing.
            if (0 == index) return;

            // 当点击其他点时，会把已有的泡泡删掉
            if (null != popupView && !popupHidden) letterView.removeView(popupView);
            // Both constraints tie the popup to the grid's start and top edges, so the setMargins
            // values below are its offset inside letterView.
            popupParams.startToStart = letterView.getId();
            popupParams.topToTop = letterView.getId();

            //设置泡泡文本内容
            //参数position 0起始，从letterModels列表中获得sqlite数据
            int dataStartPosition = 2;
            // The grid index maps to list row index + 218 (220 minus dataStartPosition 2): index 1
            // reads row 219 and index 239 reads row 457. A shorter list throws here, inside the
            // try, ending the tap with no popup.
            Log.i(TAG, "position: " + letterModels.get(index + 220 - dataStartPosition));
            PracticeItem letterModel = letterModels.get(index + 220 - dataStartPosition);

            //设置泡泡位置
            Log.i(TAG, "view.getLeft(): " + view.getLeft() + ", view.getTop(): " + view.getTop());
            Log.i(TAG, "view.getWidth(): " + view.getWidth() + ", view.getHeight(): " + view.getHeight());
            // The case lists treat indices as rows of 12 cells. Columns 0 to 4 open the popup to
            // the right and columns 5 to 11 to the left; indices up to 107 open it downward and
            // 108 to 239 upward. Example: index 30 is row 2, column 6, so it uses the
            // left-and-down branch.
            switch (index) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 24:
                case 25:
                case 26:
                case 27:
                case 28:
                case 36:
                case 37:
                case 38:
                case 39:
                case 40:
                case 48:
                case 49:
                case 50:
                case 51:
                case 52:
                case 60:
                case 61:
                case 62:
                case 63:
                case 64:
                case 72:
                case 73:
                case 74:
                case 75:
                case 76:
                case 84:
                case 85:
                case 86:
                case 87:
                case 88:
                case 96:
                case 97:
                case 98:
                case 99:
                case 100:
                    Log.i(TAG, "position1: " + index);
                    // The popup's top-left corner sits at the cell's centre, so it opens right and
                    // down.
                    popupParams.setMargins(view.getLeft() + view.getWidth() / 2, view.getTop() + view.getHeight() / 2, 0, 0);
                    break;
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 10:
                case 11:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 22:
                case 23:
                case 29:
                case 30:
                case 31:
                case 32:
                case 33:
                case 34:
                case 35:
                case 41:
                case 42:
                case 43:
                case 44:
                case 45:
                case 46:
                case 47:
                case 53:
                case 54:
                case 55:
                case 56:
                case 57:
                case 58:
                case 59:
                case 65:
                case 66:
                case 67:
                case 68:
                case 69:
                case 70:
                case 71:
                case 77:
                case 78:
                case 79:
                case 80:
                case 81:
                case 82:
                case 83:
                case 89:
                case 90:
                case 91:
                case 92:
                case 93:
                case 94:
                case 95:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                    Log.i(TAG, "position2: " + index);
                    // The popup's right edge sits at the cell's centre, so it opens left and down.
                    // Example: a cell at left 600, width 100, with a popup width of 400, gives a
                    // left margin of 600 - 400 + 50 = 250. The width is known because the popup
                    // was measured in onCreateView.
                    popupParams.setMargins(view.getLeft() - popupView.getWidth() + view.getWidth() / 2,
                            view.getTop() + view.getHeight() / 2, 0, 0);
                    break;
                case 108:
                case 109:
                case 110:
                case 111:
                case 112:
                case 120:
                case 121:
                case 122:
                case 123:
                case 124:
                case 132:
                case 133:
                case 134:
                case 135:
                case 136:
                case 144:
                case 145:
                case 146:
                case 147:
                case 148:
                case 156:
                case 157:
                case 158:
                case 159:
                case 160:
                case 168:
                case 169:
                case 170:
                case 171:
                case 172:
                case 180:
                case 181:
                case 182:
                case 183:
                case 184:
                case 192:
                case 193:
                case 194:
                case 195:
                case 196:
                case 204:
                case 205:
                case 206:
                case 207:
                case 208:
                case 216:
                case 217:
                case 218:
                case 219:
                case 220:
                case 228:
                case 229:
                case 230:
                case 231:
                case 232:
                    Log.i(TAG, "position3: " + index);
                    // The popup's bottom edge sits at the cell's centre, so it opens right and up.
                    popupParams.setMargins(view.getLeft() + view.getWidth() / 2,
                            view.getTop() - popupView.getHeight() + view.getHeight() / 2, 0, 0);
                    break;
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                case 118:
                case 119:
                case 125:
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
                case 143:
                case 149:
                case 150:
                case 151:
                case 152:
                case 153:
                case 154:
                case 155:
                case 161:
                case 162:
                case 163:
                case 164:
                case 165:
                case 166:
                case 167:
                case 173:
                case 174:
                case 175:
                case 176:
                case 177:
                case 178:
                case 179:
                case 185:
                case 186:
                case 187:
                case 188:
                case 189:
                case 190:
                case 191:
                case 197:
                case 198:
                case 199:
                case 200:
                case 201:
                case 202:
                case 203:
                case 209:
                case 210:
                case 211:
                case 212:
                case 213:
                case 214:
                case 215:
                case 221:
                case 222:
                case 223:
                case 224:
                case 225:
                case 226:
                case 227:
                case 233:
                case 234:
                case 235:
                case 236:
                case 237:
                case 238:
                case 239:
                    Log.i(TAG, "position4: " + index);
                    // The popup's bottom-right corner sits at the cell's centre, so it opens left
                    // and up.
                    popupParams.setMargins(view.getLeft() - popupView.getWidth() + view.getWidth() / 2,
                            view.getTop() - popupView.getHeight() + view.getHeight() / 2, 0, 0);
                    break;
                default:
                    Log.i(TAG, "position5: " + index);
                    // Any index not listed, such as 240 and above, puts the popup's bottom-right
                    // corner at the cell's top-left, with no half-cell offset.
                    popupParams.setMargins(view.getLeft() - popupView.getWidth(),
                            view.getTop() - popupView.getHeight(), 0, 0);
                    break;
            }

            //设置图片
            int imageId = getResourceId("drawable", "korean" + index + "twobig");
            // Indices 0 to 12 and every multiple of 12 from 24 to 228 show the spelling hint and
            // the play icon, whose listener keeps this index. All other indices show the example
            // translation and hide the icon. Example: 36 gets the hint and 37 the translation.
            switch (index) {
                case 24:
                case 36:
                case 48:
                case 60:
                case 72:
                case 84:
                case 96:
                case 108:
                case 120:
                case 132:
                case 144:
                case 156:
                case 168:
                case 180:
                case 192:
                case 204:
                case 216:
                case 228:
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
                case 12:

                    Log.i(TAG, "letterModel.getLetterSpellSkill()" + letterModel.getLetterSpellSkill());
                    translationText.setText("");
                    spellSkillText.setText(ResourceHelper.getString(requireContext(), letterModel.getLetterSpellSkill()));
                    // 更改备注内容
                    playIcon.setVisibility(View.VISIBLE);
                    playIcon.setOnClickListener(new SecondLetterDetailClickListener(this, index));
                    break;
                default:
                    Log.i(TAG, "letterModel.getLetterExamplesTranslate():" + letterModel.getLetterExamplesTranslate());
                    playIcon.setVisibility(View.GONE);
                    spellSkillText.setText("");
                    // A null translation key leaves the text empty instead of attempting a string
                    // lookup.
                    if (null != letterModel.getLetterExamplesTranslate()) {
                        translationText.setText(ResourceHelper.getString(requireContext(), letterModel.getLetterExamplesTranslate()));
                    } else translationText.setText("");
                    break;
            }

            //泡泡点击事件
            popupImage.setImageResource(imageId);
            popupView.setLayoutParams(popupParams);
            letterView.addView(popupView);
            // Marks the popup as attached, so the next tap removes it before placing it again.
            popupHidden = false;
            // Listeners are rebuilt on every tap so the buttons act on the current index, file
            // name and letter row, not on those of an earlier tap.
            speakButton.setOnClickListener(new SpeakClickListener(this, index, filename, letterModel));
            practiceButton.setOnClickListener(new PracticeClickListener(this, index, filename, letterModel));
            detailButton.setOnClickListener(new SecondLetterSoundClickListener(this, filename));

            //播放音频文件
            soundPlayer.playAsset(requireContext(), filename);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void resetLayout(Context context) {
    }

    public int getResourceId(String group, String item) {
        // Resolves a resource by name and type in the fixed package; an unknown name gives 0, not
        // an exception.
        return this.getResources().getIdentifier(item, group, "com.dalvivio.cocosandroid");
    }

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Static setter called by LetterLoader from its worker thread. Because the list is raw,
     * element types are not checked here, only when rows are later read as PracticeItem.
     */
    public static List setLetterModels(SecondLetterFragment fragment, List letterModels) {
        fragment.letterModels = letterModels;
        return letterModels;
    }

    public static Handler getHandler(SecondLetterFragment fragment) {
        return fragment.handler;
    }
}
