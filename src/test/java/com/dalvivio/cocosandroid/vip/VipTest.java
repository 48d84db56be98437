/*
 * Robolectric tests of the VIP membership screen against a StandInServer started fresh for each
 * test: the price, the page dots, the log-in prompt, the payment dialog and how payment result
 * codes are handled. open() stores a session, sets the logged-in flag, starts the screen and waits
 * until the title shows a "¥" price, so every test begins after the price request has been
 * answered. Payment results are fed in as Messages with what = 1 and a map holding "resultStatus",
 * sent to the screen's handler. The VIP flag they set is then read back from LifeCounter.
 */
package com.dalvivio.cocosandroid.vip;

import static com.dalvivio.cocosandroid.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.activity.LoginActivity;
import com.dalvivio.cocosandroid.activity.VipMembershipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import app.cocos.ui.handlers.VipPriceHandler;
import app.util.LifeCounter;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class VipTest {

    /**
     * Stopped in tearDown, so no server outlives its test.
     */
    private StandInServer server;
    private LifeCounter sp;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        sp = LifeCounter.getInstance(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private VipMembershipActivity open(boolean loggedIn) {
        storeSession(server);
        // This flag decides whether buying shows the payment dialog or the log-in alert.
        sp.setLoggedIn(loggedIn);
        VipMembershipActivity vip = start(new Intent(RuntimeEnvironment.getApplication(), VipMembershipActivity.class));
        TextView title = vip.findViewById(R.id.titleName);
        // The title starts with "¥" only once a price has arrived, so open() returns after loading
        // is done.
        waitFor(() -> title.getText().toString().startsWith("¥"));
        return vip;
    }

    private AlertDialog latestAlert() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void priceFromTheServerAndPagesWithDots() {
        VipMembershipActivity vip = open(true);
        assertEquals("¥30", ((TextView) vip.findViewById(R.id.titleName)).getText().toString());
        // There is one dot per page. After moving to page 2, only that dot is enabled.
        assertEquals(4, vip.indicatorLayout.getChildCount());
        vip.viewPager.setCurrentItem(2);
        assertTrue(vip.indicatorLayout.getChildAt(2).isEnabled());
        assertFalse(vip.indicatorLayout.getChildAt(0).isEnabled());

        // a reply that is no price at all still closes the loading dialog
        vip.loadingDialog.show();
        Message reply = Message.obtain();
        // arg1 = 1 with an HTML error body rather than a price. The handler is called directly,
        // and it must still dismiss the loading dialog.
        reply.arg1 = 1;
        reply.obj = "<html>502 Bad Gateway</html>";
        new VipPriceHandler(vip, "0123456789abcdef").handleMessage(reply);
        assertFalse(vip.loadingDialog.isShowing());
    }

    @Test
    public void buyWhenLoggedOutAsksToLogIn() {
        VipMembershipActivity vip = open(false);
        click(vip, R.id.vipBackLayout);
        // The positive button of the log-in alert leads to LoginActivity.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(vip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderGoesToThePaymentSdkAndTheUserStaysUnpaid() {
        VipMembershipActivity vip = open(true);
        click(vip, R.id.vipBackLayout);
        Dialog payDialog = vip.payDialog;
        assertTrue(payDialog.isShowing());
        // Choosing this payment option ends in an AlertDialog with the title checked below, while
        // the VIP flag stays false.
        payDialog.findViewById(R.id.alipayLayout).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView title = latestAlert().findViewById(androidx.appcompat.R.id.alertTitle);
        assertEquals("交易提示", title.getText().toString());
        assertFalse(sp.isVip());
    }

    @Test
    public void only9000MarksVipAndFailureOffersSupport() {
        VipMembershipActivity vip = open(true);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        // resultStatus "6001" leaves the user not VIP and brings no dialog that the test acts on.
        vip.handler.sendMessage(Message.obtain(vip.handler, 1, result));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sp.isVip());

        result.put("resultStatus", "4001");
        vip.handler.sendMessage(Message.obtain(vip.handler, 1, result));
        shadowOf(Looper.getMainLooper()).idle();
        // With "4001", the alert's positive button starts another screen.
        latestAlert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric only records started activities, so the test starts this one itself to reach
        // its dialog.
        start(shadowOf(vip).getNextStartedActivity());
        Dialog support = ShadowDialog.getLatestDialog();
        assertEquals("客服联系方式", shadowOf(support).getTitle().toString());
        // The title view is found through the platform "android" id alertTitle. Its text colour
        // must not be white.
        TextView supportTitle = support.findViewById(Resources.getSystem().getIdentifier("alertTitle", "id", "android"));
        assertNotEquals(Color.WHITE, supportTitle.getCurrentTextColor());

        result.put("resultStatus", "9000");
        vip.handler.sendMessage(Message.obtain(vip.handler, 1, result));
        shadowOf(Looper.getMainLooper()).idle();
        // Only "9000" sets the VIP flag.
        assertTrue(sp.isVip());
        click(vip, R.id.vipBackLayout);
        assertTrue(latestAlert().isShowing());
        // Once VIP, buying shows an alert and no payment dialog is ever created.
        assertNull(vip.payDialog);
    }
}
