/*
 * Base for the payment Runnables: it holds the raw request, a context and a transaction id, and
 * checkRequestInstance narrows the request to HttpRequest so run can use mHttpRequest.
 */
package com.ixrorio.hsp.payment.command;

import com.ixrorio.hsp.payment.request.HttpRequest;

public abstract class PaymentCommand implements Runnable {
	protected Object mRequest;
	protected Object mContext;
	protected long mTransactionId;
	protected HttpRequest mHttpRequest;
	
	public PaymentCommand(Object request, Object context, long transactionId) {
		mRequest = request;
		mContext = context;
		mTransactionId = transactionId;
	}
	
	public boolean checkRequestInstance() {
		if(mRequest instanceof HttpRequest) {
			mHttpRequest = (HttpRequest)mRequest;
			return true;
		}
		
		return false;
	}
}
