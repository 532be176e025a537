// Stand-in for PAX POSLink (com.pax.poslink): sends requests to a PAX terminal, which is not there, so every request fails.
package com.pax.poslink;

import android.content.Context;

public class PosLink {

    /** Receives status reports while a request runs; no terminal sends any. */
    public interface ReportStatusListener {
    }

    public PaymentRequest PaymentRequest;
    public BatchRequest BatchRequest;
    public PaymentResponse PaymentResponse;
    public BatchResponse BatchResponse;

    private CommSetting commSetting;

    public PosLink(Context context) {
    }

    public void SetCommSetting(CommSetting commSetting) {
        this.commSetting = commSetting;
    }

    public void setReportStatusListener(ReportStatusListener listener) {
    }

    /**
     * No terminal answers, so the request is not sent and no response is set.
     */
    public ProcessTransResult ProcessTrans() {
        return new ProcessTransResult(ProcessTransResult.ProcessTransResultCode.ERROR, "Terminal not connected");
    }

    /** Nothing runs on a terminal, so there is nothing to cancel. */
    public void CancelTrans() {
    }
}
