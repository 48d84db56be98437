package com.dalvivio.cocosandroid.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.LifeCounter;
import app.util.LoadingDialog;

/**
 * Base of the app's screens: the preferences store and the loading dialog are ready before a
 * subclass's onCreate body runs.
 */
public class BaseActivity extends AppCompatActivity {

    public LifeCounter sp;
    public LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        sp = LifeCounter.getInstance(this);
        loadingDialog = new LoadingDialog(this, 1);
        super.onCreate(savedInstanceState);
    }
}
