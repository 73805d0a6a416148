/*
 * Holds one process-wide MobileIxrorioCGPImpl. getInstance creates the container on its first
 * call, and setMobileIxrorioCGP must run before getMobileIxrorioCGP returns anything but null.
 */
package com.ixrorio.hsp.cgp.core;

public class CGPContainer {
	
	private static CGPContainer instance = null;
	
	private MobileIxrorioCGPImpl mobileIxrorioCGP;
	
	private CGPContainer(){
	}
	
	public static CGPContainer getInstance() {
		if (instance == null) {
			instance = new CGPContainer();
		}
		return instance;
	}

	/**
	 * Returns null until setMobileIxrorioCGP is called.
	 */
	public MobileIxrorioCGPImpl getMobileIxrorioCGP() {
		return mobileIxrorioCGP;
	}

	public void setMobileIxrorioCGP(MobileIxrorioCGPImpl mobileIxrorioCGP) {
		this.mobileIxrorioCGP = mobileIxrorioCGP;
	}

}
