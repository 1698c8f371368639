/*
 * Declares an empty final class with no fields or methods.
 */
package com.velvoria.android.entity.common;

public final class Test {
}
