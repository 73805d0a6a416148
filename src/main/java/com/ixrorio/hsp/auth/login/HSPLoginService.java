package com.ixrorio.hsp.auth.login;

import android.app.Activity;

import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.core.HSPInternalState;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.core.mhg.UserState;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hspls.HandleResponse;
import com.ixrorio.hspls.model.OAuthData;

/**
 * Entry point of the Login Service Library
 */
public final class HSPLoginService
{
    private static final String TAG = "HSPLoginService";
    
    /**
     * Created eagerly, so getInstance never returns null.
     */
    private static final HSPLoginService sInstance = new HSPLoginService();
    
    // private Constructor
    private HSPLoginService() {
    }
    
    /**
     * Gets the singleton HSPLoginService object.
     * 
     * @return 
     * <dd> singleton HSPLoginService object.
     */
    public static HSPLoginService getInstance() {
        return sInstance;
    }

    /**
     * Logs you in to the service.
     * If another request is in progress, the handler is called back with an error.
     * 
     * @param currentActivity
     * <dd> activity requested a login. 
     * 
     * @param hasUI
     * <dd> whether the login is started manually.
     * @param handler
     * <dd> callback handler for login result.
     * 
     */
    public synchronized void login(Activity currentActivity, boolean hasUI, final HSPResHandler handler) {
        // The internal lock is the single-operation guard shared by the methods here. If it is
        // held, the handler gets 61442 and no work starts. Unlike the other operations, login does
        // not require the online state.
        Log.d(TAG, "login: " + HSPInternalState.getCurrentState() + " in " + currentActivity);
        if (HSPInternalState.isLock()) {
            HSPResult result = HSPResult.getResult("LOGINSERVICE", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
            return;
        }
        
        // Taken before the hand-off and not released in this method; LoginExecutor runs with the
        // lock held.
        HSPInternalState.lock();

        final Activity finalCurrentActivity = currentActivity;
        final boolean finalHasUI = hasUI;
        
        HSPThreadPoolManager.execute(new LoginExecutor(finalCurrentActivity, finalHasUI, handler));
    }

    /**
     * Checks whether current state is logged in or not.
     * The handler always receives a success result with the logged-in flag.
     * 
     * @param handler
     * <dd> Callback handler of checkLoggedIn() result.
     * 
     */
    public synchronized void checkLoggedIn(final HSPResHandler handler) {
        Log.d(TAG, "checkLoggedIn: " + HSPInternalState.getCurrentState());
        // A lock held by another operation is left for that operation to release.
        final boolean isLocked = HSPInternalState.isLock();
        
        HSPInternalState.lock(); // Unlocked in the worker task

        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                boolean isLogin = HSPSilosService.getInstance().checkLoggedIn();
                
                if (!isLocked) {
                    HSPInternalState.unlock();
                }
                
                HSPResult result = HSPResult.getSuccessResult("LOGINSERVICE");
                // Called directly on the pool thread rather than through HandlerDelegator, and
                // only after the lock is released. A null handler throws here.
                handler.onReceive(isLogin, result, null);
            }
        });
    }
    
    /**
     * Maps the Ixrorio member number to the IDPUser.
     * 
     * @param handler
     * <dd> callback handler of the mapping process. 
     */ 
    public synchronized void mapHSPMemberNoToIDPUser(final HSPResHandler handler) {
        Log.d(TAG, "mapHSPMemberNoToIDPUser: " + HSPInternalState.getCurrentState());
        
        // Can't bridge in offline state
        if (HSPInternalState.isLock() || !HSPInternalState.isOnline()) {
            HSPResult result = HSPResult.getResult("LOGINSERVICE", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
            
            return;
        }
        
        HSPInternalState.lock();

        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                // Callbacks are registered before the mapping starts so its outcome can reach the
                // handler. On success, this task neither unlocks nor notifies the handler.
                HSPSilosService.getInstance().registerMappingCallbacks(handler);
                
                boolean isOK = HSPSilosService.getInstance().mapHSPMemberNoToIDPUser();
                if (!isOK) {
                    // The lock is released before the handler hears of the failure (61441), so a
                    // retry from the handler is not refused as locked.
                    HSPInternalState.unlock();
                    
                    HSPResult result = HSPResult.getResult("LOGINSERVICE", 61441);
                    HandlerDelegator.delegateEventHolder(handler, null, result);
                }
            }
        });
    }
    
    
    /**
     * Maps the Ixrorio member number to the OAuth user.
     * 
     * @param handler
     * <dd> callback handler of the exportOAuth process. 
     */
    public synchronized void exportOAuth(final HSPResHandler handler) {
        Log.d(TAG, "exportOAuth: " + HSPInternalState.getCurrentState());
        
        // Can't bridge in offline state
        if (HSPInternalState.isLock() || !HSPInternalState.isOnline()) {
            HSPResult result = HSPResult.getResult("LOGINSERVICE", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
            
            return;
        }
        HSPInternalState.lock();
        
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                // Same contract as mapHSPMemberNoToIDPUser: callbacks are registered first, and on
                // success this task neither unlocks nor notifies.
                HSPSilosService.getInstance().registerMappingCallbacks(handler);
                
                boolean isOK = HSPSilosService.getInstance().mapHSPMemberNoToOAuthUser();
                if (!isOK) {
                    HSPInternalState.unlock();
                    
                    HSPResult result = HSPResult.getResult("LOGINSERVICE", 61441);
                    HandlerDelegator.delegateEventHolder(handler, null, result);
                }
            }
        });
    }
    
    /**
     * Maps to an OAuth user with the given provider and data. It is rejected with 61442 when
     * locked or offline. On failure, the lock is released before 61441 is reported; on success,
     * this task leaves both to the registered callbacks.
     */
    public synchronized void exportByOAuth(final int oAuthProvider, final OAuthData oAuthData, final HSPResHandler handler) {
        Log.d(TAG, "exportByOAuth: " + HSPInternalState.getCurrentState());
        if (HSPInternalState.isLock() || !HSPInternalState.isOnline()) {
            HSPResult result = HSPResult.getResult("LOGINSERVICE", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
            
            return;
        }
        
        HSPInternalState.lock();
        
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                HSPSilosService.getInstance().registerMappingCallbacks(handler);
                
                boolean isOK = HSPSilosService.getInstance().exportByOAuth(
                        oAuthProvider, oAuthData);
                if (!isOK) {
                    HSPInternalState.unlock();
                    
                    HSPResult result = HSPResult.getResult("LOGINSERVICE", 61441);
                    HandlerDelegator.delegateEventHolder(handler, null, result);
                }
            }
        });
    }

    /**
     * Resumes the mashup session if the user is logged in.
     * On failure the local state becomes offline and invalid.
     * 
     * @param handler
     * <dd> contains callback for the resume process.
     */
    public synchronized void resume(final HSPResHandler handler) {
        Log.d(TAG, "resume: " + HSPInternalState.getCurrentState());
        if (HSPInternalState.isLock() || !HSPInternalState.isOnline()) {
            HSPResult result = HSPResult.getResult("LOGINSERVICE", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
            
            return;
        }
        
        HSPInternalState.lock();
        
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                boolean isOK = false;
                
                // A session that is not logged in counts as a failed resume, and the mashup
                // service is not contacted.
                if (HSPSilosService.getInstance().checkLoggedIn()) {
                    isOK = HSPMashupService.getInstance().resume();
                }
                
                if (isOK) {
                    UserState.getInstance().setConnectState(UserState.ConnectState.ONLINE);
                    // setCurrentStateWithUnlock changes the state and releases the lock in one
                    // step. Both branches use it, so the lock is released before the handler is
                    // notified.
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_MASHUP_ONLINE);
                } else {
                    UserState.getInstance().setConnectState(UserState.ConnectState.OFFLINE);
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                }
                
                HSPResult result = null;
                
                if (isOK) {
                    result = HSPResult.getSuccessResult("LOGINSERVICE");
                }
                else {
                    result = HSPResult.getResult("LOGINSERVICE", 61441);
                }
                
                HandlerDelegator.delegateEventHolder(handler, null, result);
            }
        });
    }
    
    /**
     * Suspends the mashup session and makes the local state suspended.
     * On failure the local state becomes invalid.
     * 
     * @param handler
     * <dd> handler related with the suspend process.
     */
    public synchronized void suspend(final HSPResHandler handler) {
        Log.d(TAG, "suspend: " + HSPInternalState.getCurrentState());
        if (HSPInternalState.isLock() || !HSPInternalState.isOnline()) {
            HSPResult result = HSPResult.getResult("LOGINSERVICE", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
            
            return;
        }
        
        HSPInternalState.lock();
        
        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                boolean isOK = HSPMashupService.getInstance().suspend();
                if (isOK) {
                    UserState.getInstance().setConnectState(UserState.ConnectState.SUSPENDED);
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_MASHUP_OFFLINE);
                } else {
                    // On failure the connect state is left as it was; only the internal state
                    // becomes invalid.
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                }
                
                HSPResult result = null;
                
                if (isOK) {
                    result = HSPResult.getSuccessResult("LOGINSERVICE");
                }
                else {
                    result = HSPResult.getResult("LOGINSERVICE", 61441);
                }
                
                HandlerDelegator.delegateEventHolder(handler, null, result);
            }
        });
    }

    /**
     * Logs out of the service.
     * Suspends and terminates the mashup session, then logs out of the login service.
     * 
     * @param handler
     * <dd> callback related with the logout process.
     */
    public synchronized void logout(final HSPResHandler handler) {
        Log.d(TAG, "logout: " + HSPInternalState.getCurrentState());
        
        if (HSPInternalState.isLock() || !HSPInternalState.isOnline()) {
            HSPResult result = HSPResult.getResult("LOGINSERVICE", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
            
            return;
        }
        
        HSPInternalState.lock();

        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                // The steps run in order while the lock stays held: suspend, terminate, then the
                // login-service logout. setCurrentState moves through the intermediate states
                // without unlocking; only the final step unlocks.
                boolean isOK = HSPMashupService.getInstance().suspend();
                if (isOK) {
                    UserState.getInstance().setConnectState(UserState.ConnectState.SUSPENDED);
                    HSPInternalState.setCurrentState(HSPInternalState.HSP_STATE_MASHUP_OFFLINE);
                    
                    HSPMashupService.getInstance().terminate();
                    HSPInternalState.setCurrentState(HSPInternalState.HSP_STATE_HSPLS_ONLINE);
                    
                    HandleResponse hr = HSPSilosService.getInstance().logout();
                    
                    int errorCode = hr.getResultCode();
                    // Result code 0 from the login service means success. Either way, the code and
                    // its message pass to the handler unchanged.
                    if (errorCode == 0) {
                        HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INITIALIZED);
                    }
                    else {
                        HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                    }
                    
                    HSPResult result = HSPResult.getResult("LOGINSERVICE", errorCode, hr.getResultString());
                    HandlerDelegator.delegateEventHolder(handler, null, result);
                } 
                else {
                    // If suspend fails, terminate and the login-service logout are skipped.
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                    
                    HSPResult result = HSPResult.getResult("LOGINSERVICE", 61441);
                    HandlerDelegator.delegateEventHolder(handler, null, result);
                }
            }
        });
    }
    
    /**
     * Resets user's device.
     * Works like {@link #logout(HSPResHandler)} but resets the device in the login service.
     * 
     * @param handler
     * <dd> the handler of the resetting device process.
     */
    public synchronized void resetDevice(final HSPResHandler handler) {
        Log.d(TAG, "resetDevice: " + HSPInternalState.getCurrentState());
        if (HSPInternalState.isLock() || !HSPInternalState.isOnline()) {
            HSPResult result = HSPResult.getResult("LOGINSERVICE", 61442);
            HandlerDelegator.delegateEventHolder(handler, null, result);
            
            return;
        }
        
        HSPInternalState.lock();

        HSPThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                /* RULE
                 *  mh off -> mh term -> sil reset -> int state 
                 */
                boolean isOK = HSPMashupService.getInstance().suspend();
                // Same sequence and lock handling as logout, ending with the device reset instead
                // of the logout call.
                if (isOK) {
                    UserState.getInstance().setConnectState(UserState.ConnectState.SUSPENDED);
                    HSPInternalState.setCurrentState(HSPInternalState.HSP_STATE_MASHUP_OFFLINE);

                    HSPMashupService.getInstance().terminate();
                    HSPInternalState.setCurrentState(HSPInternalState.HSP_STATE_HSPLS_ONLINE);

                    HandleResponse hr = HSPSilosService.getInstance().resetDevice();
                    if (hr.getResultCode() == 0) {
                        HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INITIALIZED);
                    }
                    else {
                        HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                    }

                    HSPResult result = HSPResult.getResult("LOGINSERVICE", hr.getResultCode(), hr.getResultString());
                    HandlerDelegator.delegateEventHolder(handler, null, result);
                }
                else {
                    HSPInternalState.setCurrentStateWithUnlock(HSPInternalState.HSP_STATE_INVALID);
                    
                    HSPResult result = HSPResult.getResult("LOGINSERVICE", 61441);
                    HandlerDelegator.delegateEventHolder(handler, null, result);
                }

            }
        });
    }

    /**
     * Gets the login page url for the given editable type.
     * 
     * @param editableType
     * <dd> editable type of the login page
     * @return
     * <dd> the url of the login page.
     */
	public String getLoginPageUrl(int editableType) {
		// Not synchronized and takes no internal lock, so it can run while another operation holds
		// the lock.
		return LoginPageManager.getLoginPage(editableType);
	}
}
