package com.velvoria.android.ibase.bean;

/**
 * The empty row that a list puts among its items; its layout is chosen by this class.
 */
public final class Empty {
}
