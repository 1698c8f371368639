/*
 * Describes one icon entry: its name, image URL, text and background colour strings, and an int
 * circular value, each with a getter and setter. returnBgColor and returnTextColor turn the colour
 * strings into packed ARGB ints through Color.parseColor.
 */
package com.velvoria.android.entity.common;

import android.graphics.Color;

public final class IconDetail {

    /**
     * 名字
     */
    public String name = "";
    /**
     * 图片网址
     */
    public String imgUrl = "";
    /**
     * 字体颜色
     */
    public String textColor = "";
    /**
     * 背景色
     */
    public String bgColor = "";

    public int circular;

    public final String getName() {
        return this.name;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getImgUrl() {
        return this.imgUrl;
    }

    public final void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public final String getTextColor() {
        return this.textColor;
    }

    public final void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * @param bgColor 背景色: 类似 "#FFFFFFFF"
     */
    public final void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public final String getBgColor() {
        return this.bgColor;
    }

    public final void setCircular(int circular) {
        this.circular = circular;
    }

    public final int getCircular() {
        return this.circular;
    }

    /**
     * Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB". For example, "#FFFFFFFF"
     * gives opaque white, 0xFFFFFFFF, which is -1 as an int. A string it cannot parse, including
     * the default empty one, throws instead of returning.
     */
    public final int returnBgColor() {
        return Color.parseColor(this.bgColor);
    }

    /**
     * Parses textColor the same way, so it also throws unless textColor was set to a parsable
     * colour first.
     */
    public final int returnTextColor() {
        return Color.parseColor(this.textColor);
    }
}
