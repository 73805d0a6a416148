package com.ixrorio.hsp;

import XDR.XDRException;

import android.graphics.Bitmap;

import com.ixrorio.hsp.auth.lnc.LncInfoManager;
import com.ixrorio.hsp.core.HSPHttpResHandler;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HandlerDelegator;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.push.HSPPushManager;
import com.ixrorio.hsp.server.HSPBIPService;
import com.ixrorio.hsp.server.HSPIconService;
import com.ixrorio.hsp.server.HSPNoticeService;
import com.ixrorio.hsp.server.HSPPhotoService;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.CalendarUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetNewMsg;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetReceivedMsgs;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSendMsg;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSendPacket;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSendPushMsg;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetNewMsg;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetReceivedMsgs;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSendMsg;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSendPacket;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSendPushMsg;
import com.ixrorio.hsp.xdr.hsp13.response.MsgInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
*
* @brief 쪽지 정보를 관리하는 클래스
* @see HSPCore
*
*/
public final class HSPMessage {

	private static final String TAG = "HSPMessage";

	/**
	 * The fields are package-private and have no setters. The response handlers in this class fill
	 * them right after construction.
	 */
	long mMessageNo;
	
	long mSenderMemberNo;
	
	long mReceiverMemberNo;
	
	HSPMessageContentType mContentType;

	String mContent;
	
	Date mSendedDate;
	
	boolean mIsSenderAdmin;
	
	boolean mIsReceiverAdmin;
	
	
	/**
	 * Includes mContent, which is the message text or, for image messages, the image URL.
	 */
	@Override
	public String toString() {
		return "HSPMessage [mMessageNo=" + mMessageNo + ", mSenderMemberNo="
				+ mSenderMemberNo + ", mReceiverMemberNo=" + mReceiverMemberNo
				+ ", mContentType=" + mContentType + ", mContent=" + mContent
				+ ", mSendedDate=" + mSendedDate + ", mIsSenderAdmin="
				+ mIsSenderAdmin + ", mIsReceiverAdmin=" + mIsReceiverAdmin
				+ "]";
	}

	/**
	*
	*
	* @enum HSPMessageContentType
	* @brief 쪽지의 타입을 정의하는 데이터 타입
	*
	*/
	public enum HSPMessageContentType {
		/**
		 * The byte given for each constant is the value getValue() writes into send requests.
		 */
		HSP_MESSAGECONTENTTYPE_TEXT((byte) 1), /** < 텍스트 */
		HSP_MESSAGECONTENTTYPE_IMAGE((byte) 2) /**< 이미지 */	;	
		byte value;
		/**
		 * Package-private. Used for the messageContentType of sent and received messages.
		 */
		byte getValue() {return value;}

		HSPMessageContentType(byte value) {
			this.value = value;
		}
	}
	
	//Constructor
	HSPMessage() {
	}

	
	/** 
	* @brief 쪽지 번호를 반환한다.
	* @return												: 쪽지 번호
	*/		
	public long getMessageNo() {
		// The number assigned by the server, read from its response.
		return mMessageNo;
	}

	
	/** 
	* @brief 쪽지 발신자 회원 번호를 반환한다.
	* @return												: 회원 번호
	*/		
	public long getSenderMemberNo() {
		return mSenderMemberNo;
	}

	
	/** 
	* @brief 쪽지 수신자 회원 번호를 반환한다.
	* @return												: 회원 번호
	*/		
	public long getReceiverMemberNo() {
		return mReceiverMemberNo;
	}

	
	/** 
	* @brief 쪽지 타입을 반환한다.
	* @return												: 쪽지 타입
	*/		
	public HSPMessageContentType getContentType() {
		return mContentType;
	}

	
	/** 
	* @brief 쪽지 내용을 반환한다.
	* @return												: 쪽지 내용
	*/		
	public String getContent() {
		return mContent;
	}

	
	/** 
	* @brief 쪽지 발송 일시를 반환한다.
	* @return												: 쪽지 발송 일시
	*/		
	public Date getSendedDate() {
		return mSendedDate;
	}

	
	/** 
	* @brief 쪽지 발신자가 운영자인지 여부를 반환한다.
	* @return								: 발신자가 운영자이면 true, 아니면 false
	*/		
	public boolean isSenderAdmin() {
		return mIsSenderAdmin;
	}

	
	/** 
	* @brief 쪽지 수신자가 운영자인지 여부를 반환한다.
	* @return								: 수신자가 운영자이면 true, 아니면 false
	*/		
	public boolean isReceiverAdmin() {
		return mIsReceiverAdmin;
	}
	

	/** 
	* @brief 쪽지 리스너를 등록한다.
	* @param listener						: 등록할 쪽지 리스너
	*/		
	public synchronized static void addMessageReceiveListener(HSPReceiveMessageListener listener) {
		Log.i(TAG, "addMessageReceiveListener");
		// Adding a listener that is already registered has no effect. Removing one that is not
		// registered is also a no-op.
		sReceiveMessageListenerSet.add(listener);
	}

	/** 
	* @brief 쪽지 리스너를 등록 해지한다.
	* @param listener						: 해지할 쪽지 리스너
	*/		
	public synchronized static void removeMessageReceiveListener(HSPReceiveMessageListener listener) {
		Log.i(TAG, "removeMessageReceiveListener");
		sReceiveMessageListenerSet.remove(listener);
	}

	/** 
	* @brief 패킷 수신 리스너를 등록한다.
	* @param listener						: 등록할 패킷 수신 리스너
	*/		
	public synchronized static void addPacketReceiveListener(HSPReceivePacketListener listener) {
		Log.i(TAG, "addPacketReceiveListener");
		sReceivePacketListenerSet.add(listener);
	}

	/** 
	* @brief 패킷 수신 리스너를 등록 해지한다.
	* @param listener						: 해지할 패킷 수신 리스너
	*/		
	public synchronized static void removePacketReceiveListener(HSPReceivePacketListener listener) {
		Log.i(TAG, "removePacketReceiveListener");
		sReceivePacketListenerSet.remove(listener);
	}

	/** 
	* @brief push notification 수신 리스너를 등록한다.
	* @param listener						: 등록할 push notification 수신 리스너
	*/		
	public synchronized static void addPushNotificationReceiveListener(HSPReceivePushNotificationListener listener) {
		// Push listeners are not kept in this class. They are handed to HSPPushManager, and the
		// HSPMessage class lock is held during the call.
		Log.i(TAG, "addPushNotificationReceiveListener");
		HSPPushManager.getInstance().addPushNotificationReceiveListener(listener);
	}

	/** 
	* @brief push notification 수신 리스너를 등록 해지한다.
	* @param listener						: 해지할 push notification 수신 리스너
	*/		
	public synchronized static void removePushNotificationReceiveListener(HSPReceivePushNotificationListener listener) {
		Log.i(TAG, "removePushNotificationReceiveListener");
		HSPPushManager.getInstance().removePushNotificationReceiveListener(listener);
	}
	
	/**
	 * CopyOnWriteArraySet keeps listeners in registration order, ignores a second add of the same
	 * listener, and lets the push handlers iterate a snapshot while the add and remove methods,
	 * which hold the HSPMessage class lock, change it.
	 */
	static Set<HSPReceiveMessageListener> sReceiveMessageListenerSet = new CopyOnWriteArraySet<>();
	static Set<HSPReceivePacketListener> sReceivePacketListenerSet = new CopyOnWriteArraySet<>();
	
	/**
	*
	* @interface HSPLoadMessagesCB 
	* @brief 쪽지를 읽은 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/	
	public static interface HSPLoadMessagesCB {
		/** 
		* @brief 쪽지를 읽기를 시도한 후 호출되며 쪽지 목록과 에러 정보를 수신한다.
		* @param messageArray					: 쪽지 목록, 쪽지 읽기에 실패한 경우 null
		* @param result							: 쪽지를 읽은 결과를 가진 객체
		*/		
		public void onMessagesLoad(List<HSPMessage> messageArray, HSPResult result);
	}
	
	/** 
	* @brief 지정한 번호부터 지정한 개수만큼 쪽지를 읽는다.
	* @param messageNo						: 쪽지를 읽기 시작할 기준 번호
	* @param count							: 한번에 읽을 쪽지 개수
	* @param callback						: 쪽지를 읽은 결과를 수신할 콜백 객체
	*/		
	public static void loadMessagesFromMessageNo(final long messageNo, final int count, final HSPLoadMessagesCB callback) {
		Log.i(TAG, "loadMessages");
		final HSPLoadMessagesCB cb = callback;
		
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] resData) {
				// With a null callback the request is still sent, but the response is neither
				// parsed nor reported.
				if (cb != null) {
					if (result.isSuccess()) {
						AnsGetReceivedMsgs ansMsg = new AnsGetReceivedMsgs();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						// A non-zero header status is a server-side refusal. The caller gets a
						// null list and a MASHUP result carrying that status.
						if (ansMsg.header.status == 0) {
							final List<HSPMessage> messageArray = new ArrayList<>();
							for (Object obj : ansMsg.msgList) {
								MsgInfo msgInfo = (MsgInfo) obj;
								HSPMessage message = new HSPMessage();
								message.mMessageNo = msgInfo.messageNo;
								message.mSenderMemberNo = msgInfo.sender.memberNo;
								message.mReceiverMemberNo = msgInfo.receiver.memberNo;
								message.mContentType = msgInfo.messageContentType == HSPMessageContentType.HSP_MESSAGECONTENTTYPE_TEXT.getValue() ? 
										HSPMessageContentType.HSP_MESSAGECONTENTTYPE_TEXT :
										HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE;
								message.mContent = msgInfo.messageContent;
								// The timestamp string is converted by
								// CalendarUtil.convertString14ToDate. The same conversion is used
								// for sent messages.
								message.mSendedDate = CalendarUtil.convertString14ToDate(msgInfo.timestamp);
								// A non-zero admin game number marks that side as an admin.
								message.mIsSenderAdmin = msgInfo.senderAdminGameNo != 0;
								message.mIsReceiverAdmin = msgInfo.receiverAdminGameNo != 0;
								messageArray.add(message);
							}
							final HSPResult fResult = result;
							// Every callback in this class is posted through
							// UiThreadUtil.runOnUiThread rather than called on the response
							// thread.
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onMessagesLoad(messageArray, fResult);
								}						
							});
						} else {
							final AnsGetReceivedMsgs fAnsMsg = ansMsg;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									// The list is null here, never empty. An empty list means the
									// server answered with status 0 and no messages.
									cb.onMessagesLoad(null, HSPResult.getResult("MASHUP", fAnsMsg.header.status));
								}						
							});
						}
					} else {
						final HSPResult fResult = result;
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onMessagesLoad(null, fResult);
							}						
						});
					}
				}
			}
		};
		ReqGetReceivedMsgs reqMsg = new ReqGetReceivedMsgs();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		// The receiver is always the logged-in member, so only that member's messages are loaded.
		reqMsg.receiverMemberNo = HSPCore.getInstance().getMemberNo();
		// The start number and count are passed to the server unchecked.
		reqMsg.beginMessageNo = messageNo;
		reqMsg.count = count;
		byte[] reqData = null;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			// If serialization fails, the method returns after logging. Nothing is sent and the
			// callback is never called. The other request builders here do the same.
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}

	/**
	*
	* @interface HSPQueryNewMessageCountCB 
	* @brief 읽지 않은 쪽지 개수를 확인한 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/	
	public static interface HSPQueryNewMessageCountCB {
		/** 
		* @brief 읽지 않은 쪽지 개수를 확인하기를 시도한 후 호출되며 쪽지 개수와 에러 정보를 수신한다.
		* @param newCount						: 읽지 않은 쪽지 개수, 쪽지 개수 확인에 실패한 경우 0
		* @param result							: 쪽지 개수를 확인한 결과를 가진 객체
		*/		
		public void onNewMessageCountReceive(int newCount, HSPResult result);
	}
	
	/** 
	* @brief 읽지 않은 쪽지 개수를 확인한다.
	* @param callback						: 쪽지 개수를 확인한 결과를 수신할 콜백 객체
	*/		
	public static void queryNewMessageCount(final HSPQueryNewMessageCountCB callback) {
		Log.i(TAG, "queryNewMessageCount");
		final HSPQueryNewMessageCountCB cb = callback;
		
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if (cb != null) {
					if (result.isSuccess()) {
						AnsGetNewMsg ansMsg = new AnsGetNewMsg();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						if (ansMsg.header.status == 0) {
							final HSPResult fResult = result;
							// msgCount is read only when the status is 0. Every failure path
							// reports 0.
							final int fCount = ansMsg.msgCount;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onNewMessageCountReceive(fCount, fResult);
								}						
							});
						} else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onNewMessageCountReceive(0, HSPResult.getResult("MASHUP", fStatus));
								}						
							});
						}
					} else {
						final HSPResult fResult = result;
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onNewMessageCountReceive(0, fResult);
							}						
						});
					}
				}
			}
		};
		ReqGetNewMsg reqMsg = new ReqGetNewMsg();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		byte[] reqData = null;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}
	
	/**
	*
	* @interface HSPQueryNewNoticeCountCB 
	* @brief 읽지 않은 공지 개수를 확인한 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/	
	public static interface HSPQueryNewNoticeCountCB {
		/** 
		* @brief 읽지 않은 공지 개수를 확인하기를 시도한 후 호출되며 공지 개수와 에러 정보를 수신한다.
		* @param newCount						: 읽지 않은 공지 개수, 공지 개수 확인에 실패한 경우 0
		* @param result							: 공지 개수를 확인한 결과를 가진 객체
		*/		
		void onNewNoticeCountReceive(int newCount, HSPResult result);
	}
	
	/** 
	* @brief 읽지 않은 공지 개수를 확인한다.
	* @param callback						: 공지 개수를 확인한 결과를 수신할 콜백 객체
	*/		
	public static void queryNewNoticeCount(final HSPQueryNewNoticeCountCB callback) {
		Log.i(TAG, "queryNewNoticeCount");
		final HSPQueryNewNoticeCountCB cb = callback;
		
		HSPHttpResHandler resHandler = new HSPHttpResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
				if (cb != null) {
					if (result.isSuccess()) {
						// Only HTTP 200 is read. Any other status gives a count of 0 with
						// NOTICESERVICE 61440.
						if (statusCode == 200) {
							try {
								if (param != null && param instanceof String) {
									String res = (String)param;
									// Newlines are removed and the body trimmed before parsing.
									// For example, "3\n" gives 3 and an empty body gives 0. A
									// non-numeric body makes parseInt throw, which the catch below
									// turns into NOTICESERVICE 61440.
									res = res.replace("\n", "").trim();
									int noticeCount = 0;
									if (res.length() > 0) {
										noticeCount = Integer.parseInt(res);
									}
									final int fNoticeCount = noticeCount;
									final HSPResult fResult = result;
									UiThreadUtil.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											cb.onNewNoticeCountReceive(fNoticeCount, fResult);
										}						
									});
								}
							} catch (Exception e) {
								Log.e(TAG, e.toString(), e);
								UiThreadUtil.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										cb.onNewNoticeCountReceive(0, HSPResult.getResult("NOTICESERVICE", 61440));
									}						
								});
							}
						} else {
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onNewNoticeCountReceive(0, HSPResult.getResult("NOTICESERVICE", 61440));
								}						
							});
						}
					} else {
						final HSPResult fResult = result;
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onNewNoticeCountReceive(0, fResult);
							}						
						});
					}
				}
			}
		};
		HSPNoticeService.getInstance().requestNewNoticeCount(resHandler);
	}
	
	
	/**
	*
	* @interface HSPSendTextMessageCB 
	* @brief 텍스트 타입 쪽지를 보낸 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/	
	public static interface HSPSendTextMessageCB {
		/** 
		* @brief 텍스트 타입 쪽지를 보내기를 시도한 후 호출되며 결과와 에러 정보를 수신한다.
		* @param message						: 보낸 쪽지 정보, 쪽지 보내기에 실패한 경우 null
		* @param result							: 쪽지를 보낸 결과를 가진 객체
		*/		
		public void onMessageSend(HSPMessage message, HSPResult result);
	}
	
	/** 
	* @brief 텍스트 타입 쪽지를 보낸다.
	* @param memberNo						: 쪽지를 받을 회원 번호
	* @param text							: 쪽지 텍스트 내용
	* @param callback						: 쪽지를 보낸 결과를 수신할 콜백 객체
	*/		
	public static void sendTextMessage(final long memberNo, final String text, final HSPSendTextMessageCB callback) {
		Log.i(TAG, "sendTextMessage");
		final HSPSendTextMessageCB cb = callback;
		
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if (cb != null) {
					if (result.isSuccess()) {
						AnsSendMsg ansMsg = new AnsSendMsg();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						if (ansMsg.header.status == 0) {
							HSPMessage message = new HSPMessage();
							message.mMessageNo = ansMsg.msg.messageNo;
							message.mSenderMemberNo = ansMsg.msg.sender.memberNo;
							message.mReceiverMemberNo = ansMsg.msg.receiver.memberNo;
							// The content type is set locally to TEXT, not read from the response.
							message.mContentType = HSPMessageContentType.HSP_MESSAGECONTENTTYPE_TEXT;
							message.mContent = ansMsg.msg.messageContent;
							message.mSendedDate = CalendarUtil.convertString14ToDate(ansMsg.msg.timestamp);
							message.mIsSenderAdmin = ansMsg.msg.senderAdminGameNo != 0;
							message.mIsReceiverAdmin = ansMsg.msg.receiverAdminGameNo != 0;
							final HSPMessage fMessage = message;
							final HSPResult fResult = result;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onMessageSend(fMessage, fResult);
								}						
							});
							
							// Runs only after a successful send. It reports one registration with
							// the device's current time, not the message timestamp.
							Map<String, String> parameterMap = new HashMap<>();
							parameterMap.put("inflw_path", "hsp");
							parameterMap.put("actn_cnt", "1");
							parameterMap.put("rgst_dt", CalendarUtil.getCurrentDateTimeString14());
							
							// Fire-and-forget: failure is ignored and only success is logged. The
							// caller's callback has already been posted, so it never waits on this
							// request.
							HSPBIPService.getInstance().requestGameMetaInfo("memo_reg_bloc", parameterMap, new HSPResHandler() {
								@Override
								public void onReceive(Object context, HSPResult result, byte[] recData) {
									if (result.isSuccess()) {
										Log.i(TAG, "Request gameMetaInfo successfully.");
									}
								}
							});
						} else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onMessageSend(null, HSPResult.getResult("MASHUP", fStatus));
								}						
							});
						}
					} else {
						final HSPResult fResult = result;
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onMessageSend(null, fResult);
							}						
						});
					}
				}
			}
		};
		ReqSendMsg reqMsg = new ReqSendMsg();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		reqMsg.senderMemberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.receiverMemberNo = memberNo;
		reqMsg.messageContentType = HSPMessageContentType.HSP_MESSAGECONTENTTYPE_TEXT.getValue();
		reqMsg.messageContent = text;
		byte[] reqData = null;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}
	
	/**
	*
	* @interface HSPSendImageMessageCB 
	* @brief 이미지 타입 쪽지를 보낸 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/	
	public static interface HSPSendImageMessageCB {
		/** 
		* @brief 이미지 타입 쪽지를 보내기를 시도한 후 호출되며 결과와 에러 정보를 수신한다.
		* @param message						: 보낸 쪽지 정보, 쪽지 보내기에 실패한 경우 null
		* @param result							: 쪽지를 보낸 결과를 가진 객체
		*/		
		public void onMessageSend(HSPMessage message, HSPResult result);
	}
	
	/** 
	* @brief 이미지 타입 쪽지를 보낸다.
	* @param memberNo						: 쪽지를 받을 회원 번호
	* @param image							: 쪽지 이미지 내용
	* @param callback						: 쪽지를 보낸 결과를 수신할 콜백 객체
	*/		
	public static void sendImageMessage(final long memberNo, Bitmap image, final HSPSendImageMessageCB callback) {
		Log.i(TAG, "sendImageMessage");
		final HSPSendImageMessageCB cb = callback;
		// The receiver number captured by the upload handler for the later mashup send.
		final long memberNumber = memberNo;

		// Read once when the method is called, not when the upload finishes.
		final String photoServerURL = LncInfoManager.getPhotoServerUrl();
		
		final HSPResHandler resSendImageMessageHandler  = new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if (cb != null) {
					if (result.isSuccess()) {
						AnsSendMsg ansMsg = new AnsSendMsg();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						if (ansMsg.header.status == 0) {
							HSPMessage message = new HSPMessage();
							message.mMessageNo = ansMsg.msg.messageNo;
							message.mSenderMemberNo = ansMsg.msg.sender.memberNo;
							message.mReceiverMemberNo = ansMsg.msg.receiver.memberNo;
							// The content type is set locally to IMAGE, not read from the
							// response.
							message.mContentType = HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE;
							message.mContent = ansMsg.msg.messageContent;
							message.mSendedDate = CalendarUtil.convertString14ToDate(ansMsg.msg.timestamp);
							message.mIsSenderAdmin = ansMsg.msg.senderAdminGameNo != 0;
							message.mIsReceiverAdmin = ansMsg.msg.receiverAdminGameNo != 0;
							final HSPMessage fMessage = message;
							final HSPResult fResult = result;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onMessageSend(fMessage, fResult);
								}						
							});
							
							// Same post-send report as for text messages.
							Map<String, String> parameterMap = new HashMap<>();
							parameterMap.put("inflw_path", "hsp");
							parameterMap.put("actn_cnt", "1");
							parameterMap.put("rgst_dt", CalendarUtil.getCurrentDateTimeString14());
							
							HSPBIPService.getInstance().requestGameMetaInfo("memo_reg_bloc", parameterMap, new HSPResHandler() {
								@Override
								public void onReceive(Object context, HSPResult result, byte[] recData) {
									if (result.isSuccess()) {
										Log.i(TAG, "Request gameMetaInfo successfully.");
									}
								}
							});
						} else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onMessageSend(null, HSPResult.getResult("MASHUP", fStatus));
								}						
							});
						}
					} else {
						final HSPResult fResult = result;
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onMessageSend(null, fResult);
							}						
						});
					}
				}
			}
		};
		
		// Second step of an image send. The bitmap is uploaded first, and only a 200 response
		// whose JSON body has "downUrl" leads to the mashup send. The URL, not the image, becomes
		// the message content.
		HSPHttpResHandler resUploadImageHandler = new HSPHttpResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
				if (cb != null) {
					if (result.isSuccess()) {
						if (statusCode == 200) {
							try {
								if (param != null && param instanceof String) {
									String res = (String)param;
									JSONObject jobj = new JSONObject(res);
									String downloadUrl = jobj.getString("downUrl");
									
									ReqSendMsg reqMsg = new ReqSendMsg();
									HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
									reqMsg.senderMemberNo = HSPCore.getInstance().getMemberNo();
									reqMsg.receiverMemberNo = memberNumber;
									reqMsg.messageContentType = HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE.getValue();
									reqMsg.messageContent = downloadUrl;
									byte[] reqData = null;
									try {
										reqData = reqMsg.Save();
									} catch (IOException e) {
										Log.e(TAG, e.toString(), e);
										return;
									} catch (XDRException e) {
										Log.e(TAG, e.toString(), e);
										return;
									}
									// The mashup send starts from whatever thread delivers the
									// upload response. Its outcome reaches the caller only through
									// resSendImageMessageHandler.
									HSPMashupService.getInstance().request(null, reqData, resSendImageMessageHandler);
								}
							} catch (JSONException e) {
								UiThreadUtil.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										cb.onMessageSend(null, HSPResult.getResult("PHOTOSERVICE", 4103));
									}						
								});
							} catch (Exception e) {
								UiThreadUtil.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										cb.onMessageSend(null, HSPResult.getResult("PHOTOSERVICE", 61440));
									}						
								});
							}
						} else {
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onMessageSend(null, HSPResult.getResult("PHOTOSERVICE", 61440));
								}						
							});
						}
					} else {
						final HSPResult fResult = result;
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onMessageSend(null, fResult);
							}						
						});
					}
				}
			}
		};

		// The upload goes to the photo server URL read at call time. It is sent with the current
		// member number and ticket plus the receiver number.
		HSPPhotoService.getInstance().requestSendPhoto(photoServerURL, HSPCore.getInstance().getMemberNo(), HSPCore.getInstance().getTicket(), memberNo, image, resUploadImageHandler);
	}
	
	
	/**
	*
	* @interface HSPSendPacketCB 
	* @brief 패킷을 보낸 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/	
	public static interface HSPSendPacketCB {
		/** 
		* @brief 패킷을 보내기를 시도한 후 호출되며 결과와 에러 정보를 수신한다.
		* @param result							: 패킷을 보낸 결과를 가진 객체
		*/		
		public void onPacketSend(HSPResult result);
	}
	
	/** 
	* @brief 패킷을 보낸다.
	* @param memberNo						: 패킷을 받을 회원 번호
	* @param type							: 패킷 타입
	* @param data							: 패킷 내용
	* @param callback						: 패킷을 보낸 결과를 수신할 콜백 객체
	*/		
	public static void sendPacket(long memberNo, int type, byte[] data, final HSPSendPacketCB callback) {
		Log.i(TAG, "sendPacket");
		final HSPSendPacketCB cb = callback;
		
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if (cb != null) {
					if (result.isSuccess()) {
						AnsSendPacket ansMsg = new AnsSendPacket();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						if (ansMsg.header.status == 0) {
							final HSPResult fResult = result;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onPacketSend(fResult);
								}						
							});
						} else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onPacketSend(HSPResult.getResult("MASHUP", fStatus));
								}						
							});
						}
					} else {
						final HSPResult fResult = result;
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onPacketSend(fResult);
							}						
						});
					}
				}
			}
		};
		ReqSendPacket reqMsg = new ReqSendPacket();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		reqMsg.senderMemberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.receiverMemberNo = memberNo;
		// The packet carries the current game number and the logged-in member as sender.
		reqMsg.gameNo = HSPCore.getInstance().getGameNo();
		reqMsg.type = type;
		// The data array must be non-null. Its bytes are copied one by one into the request's
		// packet list, and an empty array sends an empty packet.
		for (int i=0; i < data.length; i++) {
			reqMsg.packet.add(data[i]);
		}
		byte[] reqData = null;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}
	
	/**
	*
	* @interface HSPSendPushNotificationCB 
	* @brief push notification을 보낸 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/
	public static interface HSPSendPushNotificationCB {
		/** 
		* @brief push notification을 보내기를 시도한 후 호출되며 결과와 에러 정보를 수신한다.
		* @param result							: push notification을 보낸 결과를 가진 객체
		*/
		public void onPushNotificationSend(HSPResult result);
	}
	
	/** 
	* @brief push notification을 보낸다.
	* @param memberNo						: 캡션을 수신할 회원 번호
	* @param message						: 캡션 출력으로 보낼 메시지
	* @param data							: 캡션 클릭 시 호출부에 전달 할 값 목록
	* @param callback						: push notification을 보낸 결과를 수신할 콜백 객체
	*/		
	public static void sendPushNotification(long memberNo, String message, Map<String, String> data, final HSPSendPushNotificationCB callback) {
		Log.i(TAG, "sendPushNotification");
		final HSPSendPushNotificationCB cb = callback;
		
		HSPResHandler resHandler = new HSPResHandler() {
			@Override
			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if (cb != null) {
					if (result.isSuccess()) {
						AnsSendPushMsg ansMsg = new AnsSendPushMsg(); 
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						if (ansMsg.header.status == 0) {
							final HSPResult fResult = result;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onPushNotificationSend(fResult);
								}						
							});
						} else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onPushNotificationSend(HSPResult.getResult("MASHUP", fStatus));
								}						
							});
						}
					} else {
						final HSPResult fResult = result;
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								cb.onPushNotificationSend(fResult);
							}						
						});
					}
				}
			}
		};
		
		ReqSendPushMsg reqMsg = new ReqSendPushMsg();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		// Unlike sendPacket, the sender is not filled in. memberNo is the receiver and is used as
		// given.
		reqMsg.memberNo = memberNo;
		reqMsg.gameNo = HSPCore.getInstance().getGameNo();
		reqMsg.osNo = 2;
		reqMsg.message = message;
	
		// The map must be non-null. Every entry is copied into the request params, and an empty
		// map sends none.
		Iterator<String> iterator = data.keySet().iterator();  
		while (iterator.hasNext()) {  
			String key = iterator.next();
			String value = data.get(key);
			reqMsg.param.put(key, value);
		}

		byte[] reqData = null;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		HSPMashupService.getInstance().request(null, reqData, resHandler);
		
	}


	
	/**
	*
	* @interface HSPReceiveMessageListener 
	* @brief 쪽지를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/
	public static interface HSPReceiveMessageListener {
		/** 
		* @brief 쪽지가 수신된 경우 호출된다.
		* @param message						: 수신된 쪽지 정보
		*/		
		public void onMessageReceive(HSPMessage message);
	}
	
	/**
	*
	* @interface HSPReceivePushNotificationListener 
	* @brief push notification을 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/
	public static interface HSPReceivePushNotificationListener {
		/** 
		* @brief push notification이 수신된 경우 호출된다.
		* @param commandType					: 수신한 push notification에 설정된 커맨드 타입
		* @param actionNumber					: 수신한 push notification에 설정된 액션 번호
		* @param param							: 수신한 push notification에 설정된 추가 동작 수행 정보
		*/		
		public void onPushNotificationReceive(int commandType, int actionNumber, String param);
	}

	/**
	*
	* @interface HSPReceivePacketListener 
	* @brief 패킷을 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/
	public static interface HSPReceivePacketListener {
		/** 
		* @brief 패킷이 수신된 경우 호출된다.
		* @param type							: 수신된 패킷 타입
		* @param gameNumber						: 게임 번호
		* @param memberNumber					: 패킷을 보낸 회원 번호
		* @param packet							: 수신된 패킷 내용
		*/		
		public void onPacketReceive(int type, int gameNumber, long memberNumber, byte[] packet);
	}

	
	/**
	*
	* @interface HSPDownloadImageCB 
	* @brief 이미지 메시지를 다운로드 한 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/	
	public static interface HSPDownloadImageCB {
		/** 
		* @brief 이미지 메시지를 다운로드 하기를 시도한 후 호출되며 이미지 내용과 에러 정보를 수신한다.
		* @param image							: 다운받은 이미지. 다운로드에 실패한 경우 null
		* @param result							: 이미지를 다운로드 한 결과를 가진 객체
		*/		
		public void onImageDownload(Bitmap image, HSPResult result);
	}
	
	/**
	*
	* @interface HSPDownloadResizedImageCB 
	* @brief 이미지 메시지를 다운로드 한 결과를 수신하는 콜백 인터페이스
	* @see HSPMessage
	*
	*/	
	public static interface HSPDownloadResizedImageCB {
		/** 
		* @brief 이미지 메시지를 다운로드 하기를 시도한 후 호출되며 이미지 내용과 에러 정보를 수신한다.
		* @param image							: 다운받은 이미지. 다운로드에 실패한 경우 null
		* @param result							: 이미지를 다운로드 한 결과를 가진 객체
		*/		
		public void onImageDownload(Bitmap image, HSPResult result);
	}
	
	/** 
	* @brief 이미지 타입 쪽지의 이미지 원본을 다운로드 한다.
	* @param callback						: 이미지를 다운로드 한 결과를 수신할 콜백 객체
	*/		
	public void downloadImage(final HSPDownloadImageCB callback) {
		// The message's content type decides the path below: only IMAGE messages reach the icon
		// service.
		Log.i(TAG, "downloadImage");
		final HSPDownloadImageCB cb = callback;
		
		HSPHttpResHandler resHandler = new HSPHttpResHandler() {

			@Override
			public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
				if (cb != null) {
					if (result.isSuccess()) {
						if (statusCode == 200) {
							try {
								if (param != null && param instanceof Bitmap) {							
									final Bitmap fImage = (Bitmap)param;
									UiThreadUtil.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// On success the caller gets a fresh ICONSERVICE
											// success result, not the transport result.
											cb.onImageDownload(fImage, HSPResult.getSuccessResult("ICONSERVICE"));
										}						
									});
								} else {
									UiThreadUtil.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											cb.onImageDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
										}						
									});
								}
							} catch (Exception e) {
								Log.e(TAG, e.toString(), e);
								UiThreadUtil.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										cb.onImageDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
									}						
								});
							}
						} else {
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onImageDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
								}						
							});
						}
					} else {
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The transport result is dropped here as well, in favour of a
								// fixed ICONSERVICE error.
								cb.onImageDownload(null, HSPResult.getResult("ICONSERVICE", 61440));
							}						
						});
					}
				}
			}
		};
		
		// For a non-image message, the handler is driven directly with a failed result and no
		// param. It takes its non-success branch, so the callback gets a null image and
		// ICONSERVICE 61440, not the ETC 4099 built here.
		if (mContentType != HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE) {
			HSPResult result = HSPResult.getResult("ETC", 4099);
			HandlerDelegator.delegateEventHolder(resHandler, null, result);
		} else {
			// For messages sent through sendImageMessage, mContent holds the "downUrl" returned by
			// the upload. Loaded messages carry whatever content the server stored.
			HSPIconService.getInstance().requestImage(mContent, resHandler);
		}
	}
	
	/** 
	* @brief 이미지 타입 쪽지의 이미지를 다운로드 한다.
	* @param width							: 다운로드 할 이미지의 원하는 넓이(px)
	* @param height							: 다운로드 할 이미지의 원하는 높이(px)
	* @param callback						: 이미지를 다운로드 한 결과를 수신할 콜백 객체
	*/		
	public void downloadResizedImage(int width, int height, final HSPDownloadResizedImageCB callback) {
		Log.i(TAG, "downloadResizedImage");
		final HSPDownloadResizedImageCB cb = callback;
		final String imageResizeServerUrl = LncInfoManager.getImageResizeServerUrl();
		
		HSPHttpResHandler resHandler = new HSPHttpResHandler() {

			@Override
			public void onReceive(Object context, HSPResult result, int statusCode, Object param) {
				if (cb != null) {
					if (result.isSuccess()) {
						if (statusCode == 200) {
							try {
								if (param != null && param instanceof Bitmap) {							
									final Bitmap fImage = (Bitmap)param;
									UiThreadUtil.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											// On success the caller gets a fresh PHOTOSERVICE
											// success result, not the transport result.
											cb.onImageDownload(fImage, HSPResult.getSuccessResult("PHOTOSERVICE"));
										}						
									});
								} else {
									UiThreadUtil.runOnUiThread(new Runnable() {
										@Override
										public void run() {
											cb.onImageDownload(null, HSPResult.getResult("PHOTOSERVICE", 61440));
										}						
									});
								}
							} catch (Exception e) {
								Log.e(TAG, e.toString(), e);
								UiThreadUtil.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										cb.onImageDownload(null, HSPResult.getResult("PHOTOSERVICE", 61440));
									}						
								});
							}
						} else {
							UiThreadUtil.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									cb.onImageDownload(null, HSPResult.getResult("PHOTOSERVICE", 61440));
								}						
							});
						}
					} else {
						UiThreadUtil.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The transport result is replaced by a fixed PHOTOSERVICE error,
								// so the caller cannot tell a network failure from a bad response.
								// The message methods behave differently and pass the transport
								// result on.
								cb.onImageDownload(null, HSPResult.getResult("PHOTOSERVICE", 61440));
							}						
						});
					}
				}
			}
		};
		
		// Same guard as downloadImage: the callback gets a null image and PHOTOSERVICE 61440.
		if (mContentType != HSPMessageContentType.HSP_MESSAGECONTENTTYPE_IMAGE) {
			HSPResult result = HSPResult.getResult("ETC", 4099);
			HandlerDelegator.delegateEventHolder(resHandler, null, result);
		} else {
			// Width and height are passed through unchecked, along with the resize server URL read
			// when this method was called.
			HSPPhotoService.getInstance().requestDownloadResizeImage(imageResizeServerUrl, mContent, width, height, resHandler);
		}
	}
}
