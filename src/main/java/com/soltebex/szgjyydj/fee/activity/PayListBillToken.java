/*
 * Gson type token for ArrayList<BillBean>. Subclassing keeps the generic type at runtime, so the
 * list response's data field parses into bills.
 */
package com.soltebex.szgjyydj.fee.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.fee.model.BillBean;

import java.util.ArrayList;

class PayListBillToken extends TypeToken<ArrayList<BillBean>>
{

    final PayListResponseCallback callback;
    
    PayListBillToken(PayListResponseCallback responseCallback)
    {
    	super();
    	callback = responseCallback;
    }
}
