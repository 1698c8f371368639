/*
 * Income record with public String fields for balance, month and today estimates, today and total
 * amounts, plus a notice text and its link. Each value has a getter but no setter, so callers
 * write the public fields directly.
 */
package com.velvoria.android.mine.entity;

public final class MineShouYi {
    public String balance;
    public String monthEstimate;
    public String todayAccount;
    public String todayEstimate;
    public String totalAccount;

    public MineShouYi() {
    }

    public final String getBalance() {
        return this.balance;
    }

    public final String getMonthEstimate() {
        return this.monthEstimate;
    }


    public final String getTodayAccount() {
        return this.todayAccount;
    }

    public final String getTodayEstimate() {
        return this.todayEstimate;
    }

    public final String getTotalAccount() {
        return this.totalAccount;
    }

    /**
     * Both notice fields are null until assigned, because the constructor leaves every field
     * unset.
     */
    public String notice;
    public String noticeLink;
    public final String getNotice() {
        return notice;
    }
    public final String getNoticeLink() {
        return noticeLink;
    }
}
