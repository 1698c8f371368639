package com.velvoria.android.common.bean

/**
 * Upgrade information of ApkDownloadBean ("upgrade":{}). No caller reads any of it, so it holds no
 * fields.
 */
class Upgrade
