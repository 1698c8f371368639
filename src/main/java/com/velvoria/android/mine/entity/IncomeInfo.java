/*
 * Plain income record with public String fields for balance, month and today estimates, today and
 * total amounts, plus a notice text and its link, each read through a getter. The class has no
 * setters, so only its public fields can be written.
 */
package com.velvoria.android.mine.entity;

public final class IncomeInfo {
    public String balance;
    public String monthEstimate;
    public String todayAccount;
    public String todayEstimate;
    public String totalAccount;

    public IncomeInfo() {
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
     * Both notice fields stay null unless assigned directly, as the default constructor sets
     * nothing.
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
