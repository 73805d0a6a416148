/*
 * Holds one process-wide instance that keeps the game number, id and version given at creation and
 * fronts the account operations: login, suspend, logout, account reset and IDP mapping.
 * createInstance must succeed before getInstance returns anything; it builds the instance on a
 * pool thread, where initialize sets up HSPService and registers four server-push handlers that
 * turn incoming HSP12 and HSP13 messages and packets into HSPMessage listener calls. Each account
 * operation wraps the caller's callback in an HSPResHandler that reposts the result to the UI
 * thread. login, logout and resetAccount cancel the suspend timers first. The before-logout and
 * before-reset listener sets share one static lock and are drained, in insertion order, just
 * before the matching server request.
 */
package com.ixrorio.hsp;

import android.app.Activity;
import android.content.Context;

import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.auth.login.HSPLoginService;
import com.ixrorio.hsp.cache.FailedDataCacheManager;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HSPService;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.core.SuspendManager;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.push.HSPPushManager;
import com.ixrorio.hsp.serverpush.ServerPushMsgHSP12ResponseHandler;
import com.ixrorio.hsp.serverpush.ServerPushMsgHSP13ResponseHandler;
import com.ixrorio.hsp.serverpush.ServerPushPacketHSP12ResponseHandler;
import com.ixrorio.hsp.serverpush.ServerPushPacketHSP13ResponseHandler;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.CalendarUtil;
import com.ixrorio.hsp.util.HSPLocaleUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp12.response.AnsServerPushMsg;
import com.ixrorio.hsp.xdr.hsp12.response.AnsServerPushPacket;

import java.util.LinkedHashSet;
import java.util.Set;

public final class HSPCore {
	private static final String TAG = "HSPCore";
	/**
	 * Null until a createInstance call finishes building it, and set back to null when
	 * construction or initialize throws; it is read and written only while sInitLock is held.
	 */
	private static HSPCore sInstance;
	/**
	 * Guards sInstance and is also the monitor the creating thread waits on while the pool thread
	 * builds the instance.
	 */
	private static final Object sInitLock = new Object();
	/**
	 * Static, so one lock covers both listener sets; add, remove and the notification loops in
	 * logout and resetAccount all hold it.
	 */
	private static final Object sListenerLock = new Object();
	private final Context mAppContext;
	private final int mGameNo;
	private final String mGameID;
	private final String mGameVersion;
	/**
	 * Insertion-ordered sets: listeners are notified in the order they were added, and adding the
	 * same listener twice leaves a single entry.
	 */
	private final Set<HSPBeforeLogoutListener> mReceiveBeforeLogoutListenerSet;
	private final Set<HSPBeforeResetAccountListener> mReceiveBeforeResetAccountListenerSet;
	private final HSPServiceProperties mServiceProperties;
	private final HSPConfiguration mConfiguration;

    public interface HSPBeforeLogoutListener {
        void onBeforeLogout();
    }

    public interface HSPBeforeResetAccountListener {
        void onBeforeResetAccount();
    }

    public interface HSPLoginCB {
        void onLogin(HSPResult result, boolean isPlayable);
    }

    public interface HSPLogoutCB {
        void onLogout(HSPResult result);
    }
    public interface HSPRequestMappingToAccountCB {
        void onIdpIDMap(HSPResult result);
    }
    public interface HSPResetAccountCB {
        void onAccountReset(HSPResult result);
    }

    public interface HSPSuspendCB {
        void onSuspend(HSPResult result);
    }

	/**
	 * Runs on the pool thread inside createInstance while sInitLock is held; HSPService is
	 * initialized before the push handlers are registered, and an exception anywhere here makes
	 * createInstance drop the instance and return false.
	 */
	private void initialize() {
		HSPService.getInstance().initialize(mAppContext, mConfiguration);

		/*
		 * register HSPServerPushHandler
		 */
		HSPMashupService.getInstance().registerHSP12ServerPushMsgResponseHandler(new ServerPushMsgHSP12ResponseHandler() {

			@Override
			public void receivePacket(AnsServerPushMsg resData) {
				// The message is only built when at least one listener is registered.
				if (HSPMessage.sReceiveMessageListenerSet.size() != 0) {
					HSPMessage msg = new HSPMessage();
					msg.mMessageNo = resData.info.messageNo;
					msg.mSenderMemberNo = resData.info.senderMemberNo;
					msg.mReceiverMemberNo = resData.info.receiverMemberNo;
					// Any content type value other than the TEXT value maps to IMAGE, so an
					// unrecognised type reaches listeners as an image message.
					msg.mContentType = (resData.info.messageContentType == HSPMessage.HSPMessageContentType.HSP_MESSAGECONTENTTYPE_TEXT.getValue()) ? HSPMessage.HSPMessageContentType.HSP_MESSAGECONTENTTYPE_TEXT
							: HSPMessage.HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE;
					msg.mContent = resData.info.messageContent;
					msg.mSendedDate = CalendarUtil.convertString14ToDate(resData.info.timestamp);
					// HSP12 messages carry no admin information, so both admin flags are always
					// false on this path.
					msg.mIsSenderAdmin = false;
					msg.mIsReceiverAdmin = false;

					for (HSPMessage.HSPReceiveMessageListener listener : HSPMessage.sReceiveMessageListenerSet) {
						listener.onMessageReceive(msg);
					}
				}
			}

		});

		HSPMashupService.getInstance().registerHSP13ServerPushMsgResponseHandler(new ServerPushMsgHSP13ResponseHandler() {

			@Override
			public void receivePacket(com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushMsg resData) {
				if (HSPMessage.sReceiveMessageListenerSet.size() != 0) {
					HSPMessage msg = new HSPMessage();
					msg.mMessageNo = resData.msg.messageNo;
					msg.mSenderMemberNo = resData.msg.sender.memberNo;
					msg.mReceiverMemberNo = resData.msg.receiver.memberNo;
					msg.mContentType = (resData.msg.messageContentType == HSPMessage.HSPMessageContentType.HSP_MESSAGECONTENTTYPE_TEXT.getValue()) ? HSPMessage.HSPMessageContentType.HSP_MESSAGECONTENTTYPE_TEXT
							: HSPMessage.HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE;
					msg.mContent = resData.msg.messageContent;
					msg.mSendedDate = CalendarUtil.convertString14ToDate(resData.msg.timestamp);
					// A nonzero admin game number marks the sender or receiver as an admin; zero
					// means a regular member.
					msg.mIsSenderAdmin = (resData.msg.senderAdminGameNo == 0) ? false : true;
					msg.mIsReceiverAdmin = (resData.msg.receiverAdminGameNo == 0) ? false : true;

					for (HSPMessage.HSPReceiveMessageListener listener : HSPMessage.sReceiveMessageListenerSet) {
						listener.onMessageReceive(msg);
					}
				}
			}

		});

		HSPMashupService.getInstance().registerHSP12ServerPushPacketResponseHandler(new ServerPushPacketHSP12ResponseHandler() {

			@Override
			public void receivePacket(AnsServerPushPacket resData) {
				if (HSPMessage.sReceivePacketListenerSet.size() != 0) {

					// The packet arrives as a list of boxed values; each element is cast to Byte
					// and unboxed into an array of the same size, so a list [1, 2, 3] becomes
					// byte[]{1, 2, 3}. An element of another type throws ClassCastException before
					// any listener is called.
					byte[] packet = new byte[resData.packet.size()];

		            int i = 0;
		            for (Object obj : resData.packet) {
		                Byte b = (Byte) obj;
		                packet[i] = b;
		                i++;
		            }
					for (HSPMessage.HSPReceivePacketListener listener : HSPMessage.sReceivePacketListenerSet) {
						// Every listener receives the same array object, so a change one listener
						// makes to it is visible to the listeners after it.
						listener.onPacketReceive(resData.type, resData.gameNo, resData.sourceMemberNo, packet);
					}
				}
			}

		});

        HSPMashupService.getInstance().registerHSP13ServerPushPacketResponseHandler(new ServerPushPacketHSP13ResponseHandler() {

            @Override
            public void receivePacket(com.ixrorio.hsp.xdr.hsp13.response.AnsServerPushPacket resData) {
				if (HSPMessage.sReceivePacketListenerSet.size() != 0) {

					byte[] packet = new byte[resData.packet.size()];

		            int i = 0;
		            for (Object obj : resData.packet) {
		                Byte b = (Byte) obj;
		                packet[i] = b;
		                i++;
		            }
					for (HSPMessage.HSPReceivePacketListener listener : HSPMessage.sReceivePacketListenerSet) {
						// HSP13 packets identify the sender through senderProfile instead of a
						// sourceMemberNo field; the array copy above works the same way as on the
						// HSP12 path.
						listener.onPacketReceive(resData.type, resData.gameNo, resData.senderProfile.memberNo, packet);
					}
				}
            }

        });
	}

	private HSPCore(Context context, int gameNo, String gameID, String gameVersion) {
		Log.i(TAG, "HSPCore() : " + gameNo + " : " + gameID + " : " + gameVersion);

		// Only the application context is kept, so the instance does not hold the Activity or
		// other short-lived context passed in; a null context throws here, and createInstance then
		// returns false.
		mAppContext = context.getApplicationContext();
		mGameNo = gameNo;
		mGameID = gameID;
		mGameVersion = gameVersion;
		mReceiveBeforeLogoutListenerSet = new LinkedHashSet<HSPBeforeLogoutListener>();
		mReceiveBeforeResetAccountListenerSet = new LinkedHashSet<HSPBeforeResetAccountListener>();

		mServiceProperties = new HSPServiceProperties();
		mConfiguration = new HSPConfiguration(mAppContext);
	}

	Context getAppContext() {
		return mAppContext;
	}

	/**
	 * Returns true only when this call built the instance. If one already exists, or gameID or
	 * gameVersion is null, it returns false and leaves any existing instance untouched; gameNo is
	 * not checked.
	 */
	public static boolean createInstance(final Context context, final int gameNo, final String gameID,
	        final String gameVersion) {
		Log.i(TAG, "createInstance() : " + HSPUtil.getHSPVersion());

		boolean ret = false;

		synchronized (sInitLock) {

			if (null == sInstance) {

                if (gameID == null) {
                    Log.e(TAG, "createInstance() gameID is null");
                } else if (gameVersion == null) {
                    Log.e(TAG, "createInstance() gameVersion is null");
                } else {
                    // Construction happens on a pool thread. The caller then waits on sInitLock,
                    // which releases the lock so the pool thread can enter its synchronized block,
                    // and the caller resumes only after that block ends and frees the lock again.
                    HSPThreadPoolManager.execute(new Runnable() {

                        @Override
                        public void run() {
                            synchronized (sInitLock) {

                                try {
                                    sInstance = new HSPCore(context, gameNo, gameID, gameVersion);
                                    sInstance.initialize();
                                } catch (Exception e) {
                                    sInstance = null;
                                    Log.e(TAG, "exception occurred in createInstance()", e);
                                } finally {
                                    Log.d(TAG, "wait for notifying init lock");
                                    // Called in finally so the waiting caller wakes whether
                                    // construction succeeded or threw.
                                    sInitLock.notifyAll(); // wake up
                                    Log.d(TAG, "notify Init Lock");
                                }

                            }
                        }
                    });

                    try {
                        Log.d(TAG, "wait init lock");
                        // If the wait is interrupted, the stack trace is printed and the return
                        // value is decided by whatever sInstance holds at that moment.
                        sInitLock.wait(); // wait
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    Log.d(TAG, "finish Initializing: " + sInstance);

                    if (sInstance != null) {
                        ret = true;
                    }
				}
			}
		}

		return ret;
	}

	/**
	 * Returns null before a successful createInstance or after a failed one; taking the lock lets
	 * a reader see the value written by the pool thread.
	 */
	public static HSPCore getInstance() {
		synchronized (sInitLock) {
			return sInstance;
		}
	}

	public HSPServiceProperties getServiceProperties() {
		return mServiceProperties;
	}

	/**
	 * @return {@link HSPConfiguration}
	 */
	public HSPConfiguration getConfiguration() {
		return mConfiguration;
	}

	/**
	 * 인스턴스 생성 시 전달된 게임 번호를 반환한다.
	 */
	public int getGameNo() {
		return mGameNo;
	}

	/**
	 * 인스턴스 생성 시 전달된 게임 id를 반환한다.
	 */
	public String getGameID() {
		return mGameID;
	}

	/**
	 * 인스턴스 생성 시 전달된 게임 버전 정보를 반환한다.
	 */
	public String getGameVersion() {
		return mGameVersion;
	}

	/**
	 * 로그아웃 요청 전 호출 될 리스너를 추가한다.
	 */
	public void addBeforeLogoutListener(HSPBeforeLogoutListener listener) {
		Log.i(TAG, "addBeforeLoginListener");

		synchronized (sListenerLock) {
			mReceiveBeforeLogoutListenerSet.add(listener);
		}
	}

	/**
	 * 로그아웃 요청 전 호출 될 리스너를 제거한다.
	 */
	public void removeBeforeLogoutListener(HSPBeforeLogoutListener listener) {
		Log.i(TAG, "removeBeforeLogoutListener");

		synchronized (sListenerLock) {
			mReceiveBeforeLogoutListenerSet.remove(listener);
		}
	}

	/**
	 * 계정 초기화 요청 전 호출 될 리스너를 추가한다.
	 */
	public void addBeforeResetAccountListener(HSPBeforeResetAccountListener listener) {
		Log.i(TAG, "addBeforeResetAccountListener");

		synchronized (sListenerLock) {
			mReceiveBeforeResetAccountListenerSet.add(listener);
		}
	}

	/**
	 * 계정 초기화 요청 전 호출 될 리스너를 제거한다.
	 */
	public void removeBeforeResetAccountListener(HSPBeforeResetAccountListener listener) {
		Log.i(TAG, "removeBeforeResetAccountListener");

		synchronized (sListenerLock) {
			mReceiveBeforeResetAccountListenerSet.remove(listener);
		}
	}

	/**
	 * HSPService에 로그인 요청을 한다. 결과는 UI 스레드에서 callback으로 전달된다.
	 * activity가 null이면 IllegalArgumentException이 발생한다.
	 * 
	 * @param activity
	 * 			로그인 프로세스가 실행되는 Activity
	 * @param manualLogin
	 * 			수동 로그인 여부
	 * @param callback
	 * 			로그인 결과를 전달받을 콜백
	 */
	public void login(Activity activity, boolean manualLogin, final HSPLoginCB callback) {
		Log.i(TAG, "login");

		// The null check runs before the suspend timers are cancelled, so a call that throws here
		// leaves any running timer in place.
		if (activity == null) {
			throw new IllegalArgumentException("activity is null");
		}

		final HSPLoginCB cb = callback;

		HSPResHandler resHandler = new HSPResHandler() {

			@Override
			public void onReceive(Object reqData, final HSPResult result, byte[] resData) {
                // Read once when the response arrives and before branching, so the success and
                // failure callbacks receive the same value.
                final boolean isPlayable = LncInfoManager.isPlayable();
				if (result.isSuccess()) {
					Log.d(TAG, "onLogin isUsePush : " + mConfiguration.isUsePush());

					// A push subscription failure is only logged; it does not change the login
					// result passed to the callback.
					if ( mConfiguration.isUsePush() ) {
						try
				        {
				        	HSPPushManager.getInstance().requestSubscribe(mAppContext, mAppContext.getApplicationInfo().name, getGameID(), true);
				        }
				        catch ( Exception e ) {
				        	Log.e(TAG, e.toString(), e);
				        }
					}

					if (cb != null) {
    					// The callback is posted before the profile load and the cached-data
    					// resend start, so the caller may see the login result before those
    					// finish.
    					UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onLogin(result, isPlayable);
							}
    					});
					}

					// Address-book members are followed only when the profile loads successfully
					// and has address-book use turned on; the follow result is only logged.
					HSPMyProfile.loadMyProfile(new HSPMyProfile.HSPLoadMyProfileCB() {
						@Override
						public void onMyProfileLoad(HSPMyProfile myProfile, HSPResult result) {
							if ( result.isSuccess() ) {
								if( myProfile.useAddressBook() == true ){
									HSPSocial.followMembersInAddressBook(new HSPSocial.HSPFollowMembersInAddressBookCB() {
										@Override
										public void onMembersFollow(HSPResult result) {
											Log.i(TAG, "followMembersInAddressBook");
										}
									});
								}
							}
						}
					});

					// Cached achievement IDs and ranking scores are reported again only after a
					// successful login and only when the configuration enables resending.
					if (mConfiguration.isResendFailedData()) {
						FailedDataCacheManager.getInstance().reportCachedAchievementIDs();
						FailedDataCacheManager.getInstance().reportCachedRankingScores();
					}

				} else {
					if (cb != null) {
    					UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onLogin(result, isPlayable);
							}
    					});
					}
				}
			}

		};

		SuspendManager.cancelAllTimers();

		HSPLoginService.getInstance().login(activity, manualLogin, resHandler);
	}

	/**
	 * 일시 중지 타이머를 시작한다. 결과는 UI 스레드에서 callback으로 전달된다.
	 * 
	 * @param callback
	 * 			일시 중지 결과를 전달받을 콜백
	 */
	public void suspend(final HSPSuspendCB callback) {
		Log.i(TAG, "suspend");

		final HSPSuspendCB cb = callback;

		HSPResHandler resHandler = new HSPResHandler() {

			@Override
			public void onReceive(Object reqData, final HSPResult result, byte[] resData) {
				if (cb != null) {
					UiThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							cb.onSuspend(result);
						}
					});
				}
			}

		};

		// Unlike login, logout and resetAccount, suspend starts a timer without cancelling the
		// timers already running.
		SuspendManager.startTimer(resHandler);
	}

	/**
	 * 로그아웃 요청을 한다. 요청 전에 등록된 로그아웃 리스너를 호출하고, 푸시를 사용하는 경우
	 * 푸시 구독을 해제한다. 결과는 UI 스레드에서 callback으로 전달된다.
	 * 
	 * @param callback
	 * 			로그아웃 결과를 전달받을 콜백
	 */
	public void logout(final HSPLogoutCB callback) {
		Log.i(TAG, "logout");

		final HSPLogoutCB cb = callback;

		final HSPResHandler resHandler = new HSPResHandler() {

			@Override
			public void onReceive(Object reqData, final HSPResult result, byte[] resData) {
				if (cb != null) {
					UiThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							cb.onLogout(result);
						}
					});
				}
			}

		};

		SuspendManager.cancelAllTimers();

		// Listener notification, push teardown and the logout request run in one UI-thread task in
		// that order, so before-logout listeners always run on the UI thread and before the server
		// is asked to log out.
		UiThreadUtil.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				/*
				 * send notification to listeners
				 */
				synchronized (sListenerLock) {
					// Listeners run while sListenerLock is held over a copy of the set, so a
					// listener may add or remove itself without disturbing the iteration.
					for (HSPBeforeLogoutListener listener : new LinkedHashSet<HSPBeforeLogoutListener>(mReceiveBeforeLogoutListenerSet)) {
						listener.onBeforeLogout();
					}
				}

				// An exception from push teardown is logged and the logout request is still sent.
				if ( mConfiguration.isUsePush() ) {
					
					try
					{
						HSPPushManager.getInstance().requestUnsubscribe(mAppContext);
						
						HSPPushManager.getInstance().unregisterPushClient();
					}
					catch ( Exception e ) {
						Log.e(TAG, e.toString(), e);
					}
				}
				HSPLoginService.getInstance().logout(resHandler);
			}
		});
		
	}

	/**
	 * 계정 초기화 요청을 한다. 요청 전에 등록된 계정 초기화 리스너를 호출하고, 푸시를 사용하는 경우
	 * 푸시 구독과 단말 등록을 해제한 후 단말 정보를 초기화한다.
	 * 
	 * @param callback
	 * 			계정 초기화 결과를 전달받을 콜백
	 */
	public void resetAccount(final HSPResetAccountCB callback) {
		Log.i(TAG, "resetAccount");

		final HSPResetAccountCB cb = callback;

		HSPResHandler resHandler = new HSPResHandler() {

			@Override
			public void onReceive(Object reqData, final HSPResult result, byte[] resData) {
				if (cb != null) {
					UiThreadUtil.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							cb.onAccountReset(result);
						}
					});
				}
			}

		};

		SuspendManager.cancelAllTimers();
		
		UiThreadUtil.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				/*
				 * send notification to listeners
				 */
				synchronized (sListenerLock) {
					// Iterates a copy under the lock, as logout does, so a listener may add or
					// remove itself during the notification.
					for (HSPBeforeResetAccountListener listener : new LinkedHashSet<HSPBeforeResetAccountListener>(mReceiveBeforeResetAccountListenerSet)) {
						listener.onBeforeResetAccount();
					}
				}

				if ( mConfiguration.isUsePush() ) {
					try
					{	
						HSPPushManager.getInstance().requestUnsubscribe(mAppContext);
						
						// Account reset unregisters the push device, whereas logout unregisters
						// only the push client.
						HSPPushManager.getInstance().unregisterPushDevice();
					}
					catch ( Exception e ) {
						Log.e(TAG, e.toString(), e);
					}
				}
				// The reset request is sent after the listeners and push teardown, whether or not
				// the teardown threw.
				HSPLoginService.getInstance().resetDevice(resHandler);
			}
		});
	}


	/**
	 * 현재 회원의 MemberNo를 IDP 계정에 매핑한다. 일본 환경에서는 OAuth 내보내기를 요청한다.
	 * 성공하면 프로필 변경 리스너에 알린다.
	 */
	public void requestMappingToAccount(final HSPRequestMappingToAccountCB callback) {
		Log.i(TAG, "requestMappingToAccount");

		final HSPRequestMappingToAccountCB cb = callback;

		HSPResHandler resHandler = new HSPResHandler() {

			@Override
			public void onReceive(Object reqData, final HSPResult result, byte[] resData) {
				// On success the caller's callback is posted first, then one separate UI task per
				// profile-change listener; on failure only the callback is posted.
				if (result.isSuccess()) {
					/*
					 * call callback
					 */
					if (cb != null) {
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onIdpIDMap(result);
							}
						});
					}
					/*
					 * send notification to listeners
					 */
					for (HSPMyProfile.HSPChangeMyProfileListener listener : HSPMyProfile.sChangeMyProfileListenerSet) {
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								listener.onMyProfileAllPropertiesChange();
							}
						});
					}

				} else {
					/*
					 * call callback
					 */
					if (cb != null) {
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onIdpIDMap(result);
							}
						});
					}
				}
			}

		};

		// The Japan locale takes the OAuth export request and every other locale maps the member
		// number to the IDP user; both paths report through the same handler.
		if (HSPLocaleUtil.isJapan()) {
			HSPLoginService.getInstance().exportOAuth(resHandler);
		} else {
			HSPLoginService.getInstance().mapHSPMemberNoToIDPUser(resHandler);
		}
	}

	/**
	 * 인증 토큰을 반환한다.
	 */
	public String getTicket() {
		// Delegates to HSPService on each call, so the value follows the current session instead
		// of anything stored in this object.
		return HSPService.getInstance().getCertificateToken();
	}

	/**
	 * 현재 {@link HSPService}의 상태를 반환한다.
	 */
	public HSPState getState() {
		return HSPService.getInstance().getHSPState();
	}

	/**
	 * 로그인한 사용자의 회원번호를 반환한다.
	 */
	public long getMemberNo() {
		return HSPService.getInstance().getMemberNo();
	}

	/**
	 * 로그인한 사용자의 나이를 반환한다.
	 */
	public int getMemberAge() {
		return HSPService.getInstance().getMemberAge();
	}


	
}
