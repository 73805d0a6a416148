/*
 * Base response holding an int status that subclasses can read.
 */
package com.ixrorio.hsp.mhg.response;

public class Response {
    protected int status;

    public Response(int status) {
        this.status = status;
    }
}
