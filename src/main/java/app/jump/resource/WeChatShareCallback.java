package app.jump.resource;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WeChatShareCallback extends Lambda implements Function1 {
    public WeChatShareCallback(boolean useWeChat, Activity activity) {
        super(1);
        this.useWeChat = useWeChat;
        this.activity = activity;
    }

    public final Activity activity;

    public final boolean useWeChat;

    @Override
    public Unit invoke(Object uris) {
        ArrayList arrayList = (ArrayList) uris;

        // The cast runs first, so an argument that is not an ArrayList throws ClassCastException,
        // and a null list is rejected by this check.
        Intrinsics.checkNotNullParameter(arrayList, "uris");
        Intent shareIntent = new Intent();
        // With useWeChat false no component is set, and the chooser lists every matching app.
        if (this.useWeChat) {
            ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
            shareIntent.setComponent(comp);
        }
        shareIntent.setType("image/*");
        shareIntent.setAction("android.intent.action.SEND_MULTIPLE");
        shareIntent.putParcelableArrayListExtra("android.intent.extra.STREAM", arrayList);
        shareIntent.addFlags(268435456);
        shareIntent.addFlags(1);
        shareIntent.addFlags(2);
        Activity b = this.activity;
        // With a null activity the intent is built but never started.
        if (b != null)
            b.startActivity(Intent.createChooser(shareIntent, "Share"));
        return Unit.INSTANCE;
    }
}
