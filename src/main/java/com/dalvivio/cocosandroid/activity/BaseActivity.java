/*
 * Every screen goes through two hooks here. attachBaseContext swaps in a context for the chosen
 * language before any resource is read. onCreate creates the shared preferences object and the
 * loading dialog before calling the framework.
 */
package com.dalvivio.cocosandroid.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.util.LanguageManager;
import app.util.LifeCounter;
import app.util.LoadingDialog;

/**
 * Base of the app's screens: they show in the chosen language, and the preferences store and the
 * loading dialog are ready before a subclass's onCreate body runs.
 */
public class BaseActivity extends AppCompatActivity {

    public LifeCounter sp;
    public LoadingDialog loadingDialog;

    @Override
    protected void attachBaseContext(Context base) {
        // This runs before onCreate, so every string, layout and dialog of the activity resolves
        // in the chosen language.
        super.attachBaseContext(LanguageManager.wrapContext(base, LanguageManager.getLanguageIndex()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so anything the framework runs inside it, such as restored
        // fragments, already finds both fields.
        sp = LifeCounter.getInstance(this);
        loadingDialog = new LoadingDialog(this, 1);
        super.onCreate(savedInstanceState);
    }
}
