/*
 * Shows a license page in a WebView and returns the user's choice to the calling activity:
 * RESULT_OK for agree, RESULT_CANCELED for disagree, then the activity finishes. The two buttons'
 * focusable flags act as the selection state rather than real view focus. Touch clicks and the
 * D-pad keys both change or confirm that state, and setBackGround repaints both buttons whenever
 * it changes.
 */
package com.example.BOBO;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.BOBO.utils.PreferenceUtil;

import org.videolan.libvlc.VLCApplication;

public class PermisionAct extends Activity {

    private TextView tvDisAgree;
    private TextView tvAgree;
    WebView webview;

    /**
     * 焦点状态改变时对应切换按钮状态
     */
    private void setBackGround(TextView view) {
        // The focusable flag marks the selected button: the selected one gets the border drawable
        // and the other gets plain green.
        if (view.isFocusable()) {
            view.setBackgroundResource(R.drawable.permis_dialog_border);
        } else {
            view.setBackgroundResource(R.color.green);
        }
    }

    public String forexplaincontext(String fName) {
        // Reads the named asset file as UTF-8 text.
        return DateUtil.getValueFromAsset(this, fName, "utf-8");

    }

    public String getUrl() {
        // If a preference is unset, the key name itself comes back as the value, so language
        // defaults to "language" and selects the English page.
        String defaultLanguage = PreferenceUtil.getString(VLCApplication.getAppContext(), "language", "language");
        String defaultCountry = PreferenceUtil.getString(VLCApplication.getAppContext(), "country", "country");
        String url = "http://int.player.example/legal/";
        if (defaultLanguage != null) {
            if (defaultLanguage.equalsIgnoreCase("zh")) {
                // For "zh", country "cn" selects the mainland page and any other country selects
                // the tw page.
                if (defaultCountry.equalsIgnoreCase("cn")) {
                    return url + "license_cn.html";
                } else {
                    return url + "license_tw.html";

                }
            } else {
                return url + "license_en.html";
            }
        } else {
            return url + "license_cn.html";
        }


    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.agree_dialog_new);
        tvDisAgree = (TextView) findViewById(R.id.tv_disagree);
        tvAgree = (TextView) findViewById(R.id.tv_agree);
        webview = (WebView) findViewById(R.id.webview);
        WebSettings webSettings = webview.getSettings();

        webSettings.setSupportZoom(false); //support zoom


        webview.loadUrl(getUrl());

        // Agree starts selected, so an immediate ENTER accepts.
        tvAgree.setFocusable(true);
        tvDisAgree.setFocusable(false);

        setBackGround(tvAgree);
        setBackGround(tvDisAgree);

        /**
         * 允许按钮点击事件
         */
        tvAgree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PermisionAct.this.setResult(RESULT_OK);
                PermisionAct.this.finish();
            }
        });

        /**
         * 拒绝按钮点击事件
         */
        tvDisAgree.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                PermisionAct.this.setResult(RESULT_CANCELED);
                PermisionAct.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_ENTER:
                // ENTER is consumed here and confirms whichever button is marked selected.
                if (tvAgree.isFocusable()) {
                    this.setResult(RESULT_OK);
                } else if (tvDisAgree.isFocusable()) {
                    this.setResult(RESULT_CANCELED);
                }
                finish();
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                // RIGHT selects agree and LEFT selects disagree.
                tvAgree.setFocusable(true);
                tvDisAgree.setFocusable(false);
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
                tvAgree.setFocusable(false);
                tvDisAgree.setFocusable(true);
                break;
        }

        /**
         * 改变焦点时响应切换按钮背景
         */
        setBackGround(tvAgree);
        // The backgrounds are redrawn after any key, and non-ENTER keys still reach the default
        // handling so BACK keeps working.
        setBackGround(tvDisAgree);
        return super.onKeyDown(keyCode, event);
    }
}
