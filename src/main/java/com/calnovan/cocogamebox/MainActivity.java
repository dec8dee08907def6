package com.calnovan.cocogamebox;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The game screen in portrait: the page in Menu.link_game, full screen in a WebView. Back closes
 * it and Menu's onResume takes its ad step.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView web = new WebView(this);
        setContentView(web);
        Design_screen.Design_screen(this);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.loadUrl(Menu.link_game);
    }
}
