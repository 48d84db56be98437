/*
 * Loads a bundled HTML page chosen by the "webname" intent extra and titles the header from it;
 * the back arrow is wired to a WebCloseListener.
 */
package com.dalvivio.cocosandroid.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.cocos.ui.handlers.WebCloseListener;

import com.dalvivio.cocosandroid.R;

public class WebActivity extends BaseActivity  {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        Intent intent = getIntent();
        String webname = intent.getStringExtra("webname");
        TextView titleTextView = (TextView) findViewById(R.id.headerTitle);
        titleTextView.setText(R.string.weburl);

        RelativeLayout layout = (RelativeLayout) findViewById(R.id.backArrow);
        layout.setOnClickListener(new WebCloseListener(this));

        WebView webView = (WebView) findViewById(R.id.conent);
        String url = "file:///android_asset/"+webname+".html";
        webView.loadUrl(url);
        if(webname.equals("userregister")){
            titleTextView.setText(R.string.register);
        }else {
            titleTextView.setText(R.string.aboutApp);
        }
    }
}
