/*
 * Reports whether the device looks rooted, first by probing fixed su-related paths and then by
 * parsing "ps" output for root-owned processes with suspicious parents or locations.
 * refreshProcessList fills four static lists (every process, zygote, adbd and sh processes), and
 * CheckRoot reads them right after. Both run under the class lock, so a polling thread and other
 * callers never see half-built lists. CheckRootStart runs RootCheckTask on a new thread that
 * repeats CheckRoot. CheckRootStop raises the shared static stop flag and frees the lists only
 * once that thread has ended.
 */
package com.nhncorp.mobilesec.litmus;

import android.os.Handler;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CheckRootClass {

	private static List<pss> g_ProcessList = null;
	private static pss g_Zygote = null;
	private static List<pss> g_Adbds = null;
	private static List<pss> g_Sh = null;

	static boolean stop_check_root = false;
	private static Thread t;

    /**
     * Returns true at the first listed path that exists and whose "ls -l" mode column has no "l",
     * so symbolic links are passed over. An IOException from exec or reading ends the scan and
     * yields false, even if later paths were not tried.
     */
    private static boolean hasSuBinary() {
    	    	
    	String[] suSetIn = {"/system/bin/su","/system/bin/sudo"
                ,"/system/xbin/su",
                "/system/xbin/subo"
                ,"/sbin/su","/sbin/sudo",
                "/system/app/Superuser.apk"};

        String[] suSetOut = {"/system/bin/","/system/xbin/","/sbin/"};
                
        try {

            for (int i = 0; i < suSetIn.length; i++) {
                boolean bSuPrOk = false;
                File fileSuFile = new File(suSetIn[i]);

                if (fileSuFile.exists())
                    bSuPrOk = true;
               
                // file exists and is not a symbolic link.
                if (bSuPrOk) {
                    // get file stat.
                    Process ps = Runtime.getRuntime().exec("ls -l " + suSetIn[i]);       
                    BufferedReader in = new BufferedReader(new InputStreamReader(ps.getInputStream()));

                    String strLine;
                    while ((strLine = in.readLine()) != null) {
                        int ii = 0;
                        String strPP;
                        // Splitting on single spaces yields empty tokens for runs of spaces, so
                        // only non-empty tokens are counted and token 0 is the mode string.
                        String[] strPPArr = strLine.split(" ");
                        for (String momo : strPPArr)
                        {
                            // skip empty tokens
                            if (!momo.equals(" ") && !momo.equals("")) {
                                if ( ii == 0 )
                                {
                                    strPP = momo;
                                    if ( strPP.contains("l") )
                                           bSuPrOk = false;
                                }                           
                                   ii++;
                            }
                        }           
                    } // out while
                    in.close();
                    ps.destroy();
                }

                if (bSuPrOk) {
                    return true;
                }
            } // out for

        } catch (IOException e) {

            e.printStackTrace();
        }

        return false;
    }

	public boolean CheckRoot() {
		
		if(hasSuBinary()){
			return true;
		}

		// The lock stops RootCheckTask and CheckRootStop from replacing or clearing the lists
		// between the refresh and the scan below.
		synchronized (CheckRootClass.class) {
		refreshProcessList();
		for (pss p : g_ProcessList)
		{
			// type 1  - logcat
			if ( p.user.equals("0") && p.command.equals("logcat") )
				continue;
			

			// type 2 - user and su process
			if (
					(p.user.equals("0") && (   p.command.contains("data/local/tmp")
										 || p.command.contains("data/data")
										 || p.command.contains("/sdcard")
										 )
					 ) 
					)
			{
				return true;
			}
			else if ( p.user.equals("0") && ( p.ppid != g_Zygote.pid ) ){	// check root permission & poison process.

				// Collects adbd PIDs as "pid," while the adbd loop runs, e.g. PIDs 100 and 200
				// give "100,200,". Prefixing a comma later lets the sh check match a whole PID
				// such as ",200," rather than a digit substring.
				String strIdGroup="";
				

				
				// poison process's parant id is adbd.
				for (pss badb : g_Adbds)
				{					
					strIdGroup = strIdGroup + badb.pid +",";

					// A root child of adbd counts as rooted unless it is itself an sh or adbd
					// process.
					if ( ( p.ppid == badb.pid && !(p.command.endsWith("/sh") ) && !p.command.equals("adbd") && !p.command.endsWith("/adbd") && !p.command.equals("sh"))
						)
					{
						return true;
					}
				}

				
				// A root process whose parent is a listed sh is flagged. Otherwise a root sh whose
				// parent is neither PID 1 nor an adbd is flagged too, whatever p is.
				for (pss inroot : g_Sh)
				{
					if ( p.ppid == inroot.pid )
					{
						return true;
					} else {
						// can't access process is exist.
						if ( inroot.user.equals("0") && inroot.ppid != 1 && (("," + strIdGroup).contains("," + inroot.ppid + ",") == false) )
						{
							return true;
						}
					}
				} // end for roop
			}
			else if ( p.user.equals("0") )
			{
				// root process whose parent is zygote.
				return true;
			}
			
		} // end out for
		}
					
		return false;
	}

	public boolean CheckRootStart(int interval,Handler handle) {
		
		// Reset before starting the thread, since the static flag may still be true from an
		// earlier CheckRootStop.
		stop_check_root = false;
		t = new Thread(new RootCheckTask(this, handle, interval));
		t.start();
		return true;
	}

	public boolean CheckRootStop() {
		stop_check_root = true;
		
		synchronized (CheckRootClass.class) {
		// Lists are dropped only when no checking thread is alive; a running thread exits at its
		// next flag check and leaves them in place.
		if ( t == null || !t.isAlive() )
		{
			g_ProcessList  = null;
			g_Zygote = null;
			g_Adbds  = null;
			g_Sh     = null;
		}
		}
		return true;
	}
		
	/**
	 * Rebuilds all four static lists from "ps" output. The lists are static, so they are guarded
	 * by the class lock.
	 */
	public final List<pss> refreshProcessList() {
		synchronized (CheckRootClass.class) {
		g_ProcessList  = new ArrayList<pss>();
		g_Zygote = new pss();
		g_Adbds  = new ArrayList<pss>();
		g_Sh     = new ArrayList<pss>();
		
		Process managerProcess = null;
		BufferedReader psreader = null;
		try {
			managerProcess = Runtime.getRuntime().exec("ps");
			psreader = new BufferedReader(new InputStreamReader(managerProcess.getInputStream()));
         
			String strLine;
			psreader.readLine(); // skip first row.
			
			while ( ( strLine = psreader.readLine() ) != null ) {
				pss pi = new pss();

                // Columns are counted over non-empty tokens: 0 is USER, 1 PID, 2 PPID and 8 the
                // command. A row with fewer than nine tokens keeps a null command and is skipped
                // below.
                int ii = 0,maxCnt = 8;
				String[] psLine = strLine.split(" ");
				for (String momo : psLine)
				{
					if ( momo.length() > 0 )
					{
						if (!momo.equals(" ") && !momo.equals("")) {
							if( ii == 0) {
								pi.user = momo;	// USER
							} else if ( ii == 1 ) {
								pi.pid = Integer.parseInt(momo);	// PID
							} else if ( ii == 2 ) {
								pi.ppid = Integer.parseInt(momo);	// PPID
							} else if ( ii == maxCnt ) {
								pi.command = momo;	// CMD
							}
							ii++;
						}
					}
				}

	           
		         if ( pi.command != null ){
		        	 
		        	 if ( pi.command.equals("zygote") )	// zygote is parant of android process
		        		 g_Zygote = pi;
		        	 
		        	 if ( pi.command.endsWith("/adbd") ||
		        		  pi.command.equals("adbd")
		        		  )			//[ppid] list
		        		 g_Adbds.add(pi);
		        	 
		        	 if ( pi.command.endsWith("/sh") ||
		        		  pi.command.equals("sh")
		        			)		// check parant killed.
		        		 g_Sh.add(pi);
		        	  
		        	 g_ProcessList.add(pi);	// all...
		         }
		    
			}
			 
			psreader.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if ( psreader != null ) {
				try {
					psreader.close();
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			if ( managerProcess != null )
				managerProcess.destroy();
		}
		
		return g_ProcessList;
		}
	        
	}

	public int getVersion() {
		return 5;
	}
}
