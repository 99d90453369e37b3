/*
 * Gson type token for ArrayList<BillBean>. Subclassing keeps that generic type at runtime, so the
 * history response's data field can be parsed as a bill list.
 */
package com.soltebex.szgjyydj.fee.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.fee.model.BillBean;

import java.util.ArrayList;

class PayHistoryBillToken extends TypeToken<ArrayList<BillBean>>
{

    final PayHistoryResponseCallback callback;
    
    PayHistoryBillToken(PayHistoryResponseCallback responseCallback)
    {
    	super();
    	callback = responseCallback;
    }
}
