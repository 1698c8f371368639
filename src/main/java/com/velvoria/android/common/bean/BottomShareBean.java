package com.velvoria.android.common.bean;

/**
 * The share bean variable (id 8) of the bottom share sheet layouts; the sheets take it and show
 * nothing from it.
 */
public final class BottomShareBean {
}
