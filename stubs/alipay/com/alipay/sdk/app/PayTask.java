// Stand-in for Alipay's PayTask (payment service; the Alipay SDK is not served here): every
// payment answers unpaid, resultStatus 6001 (cancelled), as if the user backed out.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "stand-in: no payment service, not paid");
        return result;
    }
}
