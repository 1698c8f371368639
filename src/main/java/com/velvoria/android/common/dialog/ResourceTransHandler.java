/*
 * Supplies one shared single-argument callback, passed to the router in the needPddAuth branch of
 * the search dialog; calling it casts its argument and returns Unit.
 */
package com.velvoria.android.common.dialog;

import com.velvoria.android.common.bean.ResourceTransBean;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

// Callback that accepts the transferred resource and does nothing with it.
public final class ResourceTransHandler extends Lambda implements Function1 {
    public static final ResourceTransHandler INSTANCE = new ResourceTransHandler();

    public ResourceTransHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object bean) {
        // A non-null argument of any other type throws ClassCastException here.
        ResourceTransBean resourceTransBean = (ResourceTransBean) bean;
        return Unit.INSTANCE;
    }
}
