package com.ixrorio.hsp.core;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.util.HttpUtil;

/**
 * - HTTP Job 을 Thread Pool 을 통해 Request 전송
 * - 실제 HTTP Library 를 이용하여 transfer 를 전송하는 역할
 */
public final class HTTPManager {

    private HTTPManager() {
    }

    /**
     * <PRE>
     * Http 통신을 위한 queue에 등록.
     * </PRE>
     *
     * @param requestUri
     *            요청 url같은 개념
     * @param handler
     *            결과를 받을 handler
     */
    public static void pushHTTPRequest(final Object context, final String requestUri,
            final HSPResHandler handler) {
        // The request runs on a pool thread. HandlerDelegator then calls the handler on the UI
        // thread.
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                byte[] param = null;
                HSPResult result = null;

                HttpUtil.HttpResult res = HttpUtil.queryRESTurl(requestUri, HttpUtil.Method.GET, null, null);
                if (res != null) {
                    // Only exactly 200 counts as success. Any other code, including other 2xx
                    // codes, gives result 4097, and a missing response gives 4098.
                    if (res.getStatusCode() == 200) {
                        // getBytes() encodes with the platform default charset.
                        param = res.getContentString().getBytes();
                        result = HSPResult.getSuccessResult("HTTPMANAGER");
                    } else {
                        // statusCode != 200
                        result = HSPResult.getResult("HTTPMANAGER", 4097);
                    }
                } else {
                    // response is null
                    result = HSPResult.getResult("HTTPMANAGER", 4098);
                }

                // This always runs, with param null on any failure.
                HandlerDelegator.delegateEventHolder(handler, context, result, param);
            }
        });
    }

    /**
     * <PRE>
     * Http 통신 결과를 status code 와 함께 handler 로 전달한다.
     * </PRE>
     *
     * @param context
     *            : 실제 쓰는 곳은 없고, 단순 넘어오는 파리메터일뿐이다.
     * @param requestUri
     *            : request uri
     * @param handler
     *            : 결과를 받을 handler
     */
    public static void pushHTTPRequest(final Object context, final String requestUri,
            final HSPHttpResHandler handler) {
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                String response = null;
                HSPResult result = null;
                // -1 means no response arrived. Any received code, even a non-200 one, is passed
                // to the handler.
                int statusCode = -1;

                HttpUtil.HttpResult res = HttpUtil.queryRESTurl(requestUri, HttpUtil.Method.GET, null, null);
                if (res != null) {
                    // HTTPRequest 성공
                    statusCode = res.getStatusCode();
                    if (statusCode == 200) {
                        response = res.getContentString();
                        result = HSPResult.getSuccessResult("HTTPMANAGER");

                    } else {
                        // HTTP Status code가 HTTP_OK가 아닌 경우
                        result = HSPResult.getResult("HTTPMANAGER", 4097);
                    }
                } else {
                    // response object is null 인 경우
                    result = HSPResult.getResult("HTTPMANAGER", 4098);
                }

                // response is non-null only when the status was 200.
                HandlerDelegator.delegateEventHolder(handler, context, result, statusCode, response);
            }
        });
    }

}
