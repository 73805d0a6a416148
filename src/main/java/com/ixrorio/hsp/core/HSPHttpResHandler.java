/*
 * Callback that receives a result together with an HTTP status code and an extra parameter.
 */
package com.ixrorio.hsp.core;

import com.ixrorio.hsp.HSPResult;

public interface HSPHttpResHandler {
    void onReceive(Object context, HSPResult result, int httpCode, Object param);
}
