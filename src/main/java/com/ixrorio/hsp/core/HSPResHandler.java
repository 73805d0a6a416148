/*
 * Callback that receives a result and the raw response bytes.
 */
package com.ixrorio.hsp.core;

import com.ixrorio.hsp.HSPResult;

public interface HSPResHandler {
    void onReceive(Object context, HSPResult result, byte[] resData);
}
