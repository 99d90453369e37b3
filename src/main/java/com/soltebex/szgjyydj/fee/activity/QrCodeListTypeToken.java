/*
 * Gson type token for List<CodeBean>. Subclassing keeps the generic type so the data field parses
 * into code entries.
 */
package com.soltebex.szgjyydj.fee.activity;

import com.google.gson.reflect.TypeToken;
import com.soltebex.szgjyydj.fee.model.CodeBean;

import java.util.List;

class QrCodeListTypeToken extends TypeToken<List<CodeBean>>
{

    final QrCodeListResponseCallback callback;
    
    QrCodeListTypeToken(QrCodeListResponseCallback responseCallback)
    {
    	super();
    	callback = responseCallback;
    }
}
