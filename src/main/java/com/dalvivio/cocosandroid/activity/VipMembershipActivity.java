/*
 * Shows four swipeable membership pages with a row of indicator dots, fetches the price when the
 * screen opens, and offers a bottom payment sheet whose one option posts an order request.
 * onCreate first looks up the views, then initPages inflates the pages and adds one dot per page,
 * then the adapter is attached, and only then is dot 0 enabled. Both network requests build a
 * key-sorted map holding the access token and user id and sign it with a nonce from
 * NonceGenerator.generate(16). Each request passes that same nonce to its response handler. The
 * static accessors give the listener and handler classes the activity's dialog, handler and title
 * view.
 */
package com.dalvivio.cocosandroid.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.cocos.ui.handlers.BuyClickListener;
import app.cocos.ui.handlers.OrderHandler;
import app.cocos.ui.handlers.PayResultHandler;
import app.cocos.ui.handlers.VipCloseListener;
import app.cocos.ui.handlers.VipPriceHandler;
import app.util.crypto.NonceGenerator;
import app.util.crypto.RequestSigner;

import com.dalvivio.cocosandroid.R;
import com.dalvivio.cocosandroid.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class VipMembershipActivity extends BaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {
    /**
     * Index of the page whose dot is enabled; onPageSelected disables this dot before enabling the
     * new one, so it starts at 0 to match the pager's first page.
     */
    public int currentPage = 0;

    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    public TextView titleView;

    public ViewPagerAdapter pagerAdapter;
    public Dialog payDialog;
    public View dialogView;
    public List<View> pageViews = new ArrayList<>();
    /**
     * Array order is display order: pager position n shows pageLayoutIds[n], and initPages adds
     * one dot per entry, so adding a layout here adds both a page and a dot.
     */
    public int[] pageLayoutIds = new int[]{
            R.layout.activity_vip_page1,
            R.layout.activity_vip_page4,
            R.layout.activity_vip_page3,
            R.layout.activity_vip_page2
    };

    /**
     * Created with this activity and handed out through getHandler to code that has only the
     * activity.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new PayResultHandler(this);

    public final void initPages() {
        // Each layout is inflated with a null parent because the ViewPager attaches it later. Each
        // dot is 18 by 18 with a left margin of 15, and LinearLayout.LayoutParams reads these as
        // pixels. Each dot starts disabled so the selector draws the unselected state.
        for (int pageLayoutId : pageLayoutIds) {
            View pageView = LayoutInflater
                    .from(this)
                    .inflate(pageLayoutId, null);
            pageViews.add(pageView);

            View indicatorView = new View(this);
            indicatorView.setBackgroundResource(R.drawable.indicate_selector);
            indicatorView.setEnabled(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(18, 18);
            layoutParams.leftMargin = 15;
            indicatorLayout.addView(indicatorView, layoutParams);
        }
    }

    public static void openPayDialog(VipMembershipActivity activity) {
        activity.showPayDialog();
    }

    public static Handler getHandler(VipMembershipActivity activity) {
        return activity.handler;
    }

    public static TextView getTitleView(VipMembershipActivity activity) {
        return activity.titleView;
    }

    public final void initPagerAdapter() {
        pagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
    }

    public final void initBuyButton() {
        View buyButton = findViewById(R.id.vipBackLayout);
        buyButton.setOnClickListener(new BuyClickListener(this));
    }

    /**
     * Builds a new dialog and view on every call, replacing the previous references. Only
     * alipayLayout gets a listener, which routes taps to onClick. Bottom gravity, y 0 and full
     * width place the sheet flush along the bottom edge.
     */
    public final void showPayDialog() {
        payDialog = new Dialog(this, R.style.dialog);
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_action_buy, null);
        LinearLayout element = dialogView.findViewById(R.id.alipayLayout);
        element.setOnClickListener(this);
        payDialog.setContentView(dialogView);

        Window dialogWindow = payDialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); //此处可以设置dialog显示的位置

        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 0;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; //可以设置dialog的宽度

        dialogWindow.setAttributes(lp);
        payDialog.show();
    }

    @Override
    public void onClick(View view) {
        // The loading dialog is shown before the request is built; an exception while building or
        // sending it is printed and not rethrown.
        if (view.getId() == R.id.alipayLayout) {
            try {
                loadingDialog.show();
                createAlipayOrder();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip);
        // The views must be found before initPages, because initPages adds its dots to
        // indicatorLayout.
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicatorLayout = (LinearLayout) findViewById(R.id.indicatorLayout);
        titleView = (TextView) findViewById(R.id.titleName);
        initPages();
        initPagerAdapter();
        // Child 0 exists only because initPages has already added one dot per page; enabling it
        // matches currentPage = 0.
        indicatorLayout.getChildAt(0).setEnabled(true);
        viewPager.addOnPageChangeListener(this);
        initCloseButton();
        initBuyButton();
        loadingDialog.show();
        try {
            requestPrice();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // Example: swiping from page 0 to page 2 disables dot 0, enables dot 2 and sets
        // currentPage to 2.
        indicatorLayout.getChildAt(currentPage).setEnabled(false);
        indicatorLayout.getChildAt(i).setEnabled(true);
        currentPage = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    /**
     * Serves the views inflated up front instead of creating new ones, so a page rebuilt after
     * leaving the screen reuses the same view object. isViewFromObject compares by identity
     * because the key returned from instantiateItem is the view itself.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View currentPageView = pageViews.get(position);
            container.addView(currentPageView);
            return currentPageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(pageViews.get(position));
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    public final void initCloseButton() {
        ImageView closeImageView = (ImageView) findViewById(R.id.closeImageView);
        closeImageView.setOnClickListener(new VipCloseListener(this));
    }

    public final void createAlipayOrder() throws Exception {
        String nonceString = NonceGenerator.generate(16);
        // A TreeMap orders the keys, so accessToken comes before userId whatever order they are
        // put in.
        TreeMap<String, Object> paraMap = new TreeMap<>();
        paraMap.put("accessToken", sp.getAccessToken());
        paraMap.put("userId", sp.getUserId());
        ArrayList params = RequestSigner.sign(paraMap, nonceString);
        // The order handler gets the same nonce that signed the request.
        OrderHandler handler = new OrderHandler(this, nonceString);
        String remoteURL = NetworkUtil.connectURL() + "/example_ssm_app/inAppPurchase/alipayCreatOrder.do";
        NetworkUtil.postRequest(params, remoteURL, handler);
    }

    /**
     * Follows the same steps as createAlipayOrder but uses the price endpoint and a
     * VipPriceHandler, which also gets the nonce.
     */
    public final void requestPrice() throws Exception {
        String nonceString = NonceGenerator.generate(16);
        TreeMap<String, Object> paraMap = new TreeMap<>();
        paraMap.put("accessToken", sp.getAccessToken());
        paraMap.put("userId", sp.getUserId());
        ArrayList params = RequestSigner.sign(paraMap, nonceString);
        VipPriceHandler handler = new VipPriceHandler(this, nonceString);
        String remoteURL = NetworkUtil.connectURL() + "/example_ssm_app/inAppPurchase/alipayGetPrice.do";
        NetworkUtil.postRequest(params, remoteURL, handler);
    }
}
