/*
 * Test screen with an address field and seven buttons. bt opens the typed address through
 * Navigator.openUrl, test1 navigates to a fixed route, and test2 to test6 have empty handlers. An
 * empty field shows a toast asking for an address instead of navigating.
 */
package com.velvoria.android.common.view.web;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.BaseActivity;
import app.databinding.LayoutResources;
import app.databinding.ViewIds;
import app.ui.util.Navigator;
import app.ui.util.ToastUtil;

@Route(path = "/common/web/test")
public final class WebTestActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the lookups below, each of which casts its view to
        // TextView.
        this.setContentView(LayoutResources.activity_web_test);
        ((TextView)this.findViewById(ViewIds.bt)).setOnClickListener((v) -> {
            onLoadClick(this, v);
        });
        ((TextView)this.findViewById(ViewIds.test1)).setOnClickListener(WebTestActivity::openFacePlay);
        ((TextView)this.findViewById(ViewIds.test2)).setOnClickListener(WebTestActivity::onTest2Click);
        ((TextView)this.findViewById(ViewIds.test3)).setOnClickListener(WebTestActivity::onTest3Click);
        ((TextView)this.findViewById(ViewIds.test4)).setOnClickListener(WebTestActivity::onTest4Click);
        ((TextView)this.findViewById(ViewIds.test5)).setOnClickListener(WebTestActivity::onTest5Click);
        ((TextView)this.findViewById(ViewIds.test6)).setOnClickListener(WebTestActivity::onTest6Click);
    }

    public static final void openFacePlay(View it) {
        Navigator.navigate("/faceswipe/faceplay/index");
    }

    public static final void onTest2Click(View it) {
    }

    public static final void onTest3Click(View it) {
    }

    public static final void onTest4Click(View it) {
    }

    public static final void onTest5Click(View it) {
    }

    public static final void onTest6Click(View it) {
    }

    public static final void onLoadClick(WebTestActivity this$0, View it) {
        // Only zero-length text counts as empty; for example, a single space passes the check and
        // is opened as the address.
        boolean empty = String.valueOf(((AppCompatEditText)this$0.findViewById(ViewIds.et)).getText()).length() == 0;
        if (empty) {
            // Prompts the user to enter an address.
            ToastUtil.showToast("请输入地址");
        } else {
            String url = String.valueOf(((AppCompatEditText)this$0.findViewById(ViewIds.et)).getText());
            // The field is read again, and its text is passed to Navigator.openUrl unchanged.
            Navigator.openUrl(this$0, url);
        }
    }
}
