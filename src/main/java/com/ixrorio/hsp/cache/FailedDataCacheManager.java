/*
 * Keeps copies of achievement IDs and ranking scores that failed to send in per-game, per-member
 * files in app-private storage, and resends them when the device reports connectivity. Each public
 * method hands its work to HSPThreadPoolManager, so calls return at once and all file access
 * happens on pool threads. Achievement tasks serialize on sAchieveLock and ranking tasks on
 * sRankingLock, and each task reads the whole list, changes it and writes it back. A report pass
 * sends one request per cached entry. A response with status 0 queues the matching remove call,
 * which waits on the same lock until the pass has finished.
 */
package com.ixrorio.hsp.cache;

import XDR.XDRException;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import com.ixrorio.hsp.HSPCore;
import com.ixrorio.hsp.HSPResult;
import com.ixrorio.hsp.HSPState;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.core.HSPThreadPoolManager;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.ui.ResourceUtil;
import com.ixrorio.hsp.util.AES128;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetAchieved;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetRankingScore;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetAchieved;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetRankingScore;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;

/*
 * 네트웍 처리 도중 전송에 실패한 데이터의 사본을 파일에 저장했다가 이후 네트웍이 다시 연결될 경우
 * 복원하여 캐쉬 데이터 사본에 대한 전송을 시도한다.
 */
public final class FailedDataCacheManager {
	private static final String TAG = "FailedDataCacheManager";
	
	/**
	 * Key given to AES128 both when achievement IDs are stored and when they are decrypted for
	 * resending, so both sides depend on it; an entry whose decryption throws is skipped on resend
	 * and stays in the file.
	 */
	private static final String sEncryptionSeed = "ENCRYPTION_SEED_PLACEHOLDER";
	
	/**
	 * Held by the add, remove and report achievement tasks for their full read-modify-write, so
	 * two pool threads never interleave rewrites of the achievement file.
	 */
	private static final Object sAchieveLock = new Object[0];
	/**
	 * Plays the same role for the ranking file; it is separate from the achievement lock, so the
	 * two files can be rewritten at the same time.
	 */
	private static final Object sRankingLock = new Object[0];
	
    /**
     * The instance is built when the class initializes. The constructor registers a receiver
     * with ResourceUtil's context, so it must be ready before the first getInstance call.
     */
    private static final FailedDataCacheManager sinstance = new FailedDataCacheManager();
	
    /** File names follow the member logged in now, so each member's entries are resent as that member. */
    private static String getAchieveFileName() {
        // For game 10 and member 7 this gives "achieve_10_7.dat". The name is computed on every
        // call, so a task started after the member changes reads and writes the new member's file.
        return "achieve_" + HSPCore.getInstance().getGameNo() + "_" + HSPCore.getInstance().getMemberNo() + ".dat";
    }

    private static String getRankingFileName() {
        return "ranking_" + HSPCore.getInstance().getGameNo() + "_" + HSPCore.getInstance().getMemberNo() + ".dat";
    }
    
    public static FailedDataCacheManager getInstance() {
        return sinstance;
    }
	
    private FailedDataCacheManager() {
        // 네트웍 상태 변화에 대한 브로드케스트 수신자 객체 생성
        IntentFilter filter = new IntentFilter();
        // Both actions are listened for, so a single connection change may trigger more than one
        // resend pass; the duplicate requests cause no duplicate entries, because removal matches
        // by value.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        BroadcastReceiver connectivityCheckReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The extra defaults to false, so a broadcast without it, such as the Wi-Fi state
                // action, counts as connected and starts a resend.
                boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                if (!noConnectivity) {
                	// Resending is skipped while HSP is unavailable, because the requests take
                	// their header, game number and member number from HSPCore and
                	// HSPMashupService.
                	if  (HSPCore.getInstance().getState() != HSPState.HSP_STATE_UNAVAILABLE) {
                		getInstance().reportCachedAchievementIDs();
                		getInstance().reportCachedRankingScores();
                	}
                }
            }
        };
        // The context must be non-null when the class initializes, or this call throws during
        // construction of the singleton.
        ResourceUtil.getContext().registerReceiver(connectivityCheckReceiver, filter);
    }
	
    /**
     * 이후 접속 기회에 전송하고자 하는 업적 ID를 캐쉬한다.
     * @param achievementID : 업적 ID
	 * 
	 */
    public void addAchievementID(String achievementID) {
    	Log.i(TAG, "addAchievementID");
    	
    	final String fAchievementID = achievementID;
		// The caller returns before the file changes; the ID is only stored once the pool runs
		// this task.
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (FailedDataCacheManager.sAchieveLock) {
					String encryptedAchievementID = "";
					try {
						// If encryption throws, the task ends and nothing is cached.
						encryptedAchievementID = AES128.encrypt(FailedDataCacheManager.sEncryptionSeed, fAchievementID);
					} catch (Exception e) {
						Log.e(TAG, e.toString(), e);
						return;
					}
					
			    	ArrayList<String> achieveList = null;
			    	
			    	// The existence check lets the first cached ID start from an empty list,
			    	// instead of relying on openFileInput to throw.
			    	if (ResourceUtil.getContext().getFileStreamPath(getAchieveFileName()).exists()) {
				    	ObjectInputStream objInputStream = null;
				    	try {
				    		Context context = ResourceUtil.getContext();
				    		if (context != null) {
				    	    	FileInputStream fileinputstream = context.openFileInput(getAchieveFileName());
				    	    	try {
				    	    		objInputStream = new ObjectInputStream(fileinputstream);
				    	    	} catch (IOException e) {
				    	    		// If the stream header cannot be read, objInputStream stays
				    	    		// null and the finally block would not close the file, so it
				    	    		// is closed here first.
				    	    		fileinputstream.close();
				    	    		throw e;
				    	    	}
				    	    	achieveList = (ArrayList<String>)objInputStream.readObject();
				    		}
				    	} catch (Exception e) {
				    		Log.e(TAG, e.toString(), e);
				    		// A file that cannot be read or cast is replaced: the list written
				    		// back holds only the new ID.
				    		achieveList = new ArrayList<String>();
				    	} finally {
				    		try {
								if (objInputStream != null) {
									objInputStream.close();
								}
							} catch (Exception e) {
								Log.e(TAG, e.toString(), e);
							}
				    	}
			    	} else {
			    		achieveList = new ArrayList<String>();
			    	}
			    	
			    	if (achieveList != null) {
				    	// Duplicates are found by comparing encrypted strings, so adding the same
				    	// ID twice leaves one entry.
				    	if (achieveList.indexOf(encryptedAchievementID) == -1) {
				    		achieveList.add(encryptedAchievementID);
				    	}
			    	}
			    			    	
			    	try {
			    		Context context = ResourceUtil.getContext();
			    		if (context != null) {
							// MODE_PRIVATE truncates, so the file always holds exactly the list
							// serialized here.
							FileOutputStream fileoutputstream = context.openFileOutput(getAchieveFileName(), Context.MODE_PRIVATE);
							try {
								ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream);
								objectoutputstream.writeObject(achieveList);
								// Closing the object stream flushes it; the finally block still
								// closes the file stream if writeObject throws.
								objectoutputstream.close();
							} finally {
								fileoutputstream.close();
							}
						}
					} catch (Exception e) {
						Log.e(TAG, e.toString(), e);
					}
				}
			}
		});
    }
    
	/**
	 * 전송된 저장된 업적 관련 정보를 삭제한다.
	 */
    public void removeAchievementID(String achievementID) {
    	Log.i(TAG, "removeAchievementID");
    	
    	final String fAchievementID = achievementID;
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (FailedDataCacheManager.sAchieveLock) {
					// The ID is encrypted the same way as in addAchievementID, so that the stored
					// string can be found by equality.
					String encryptedAchievementID = "";
					try {
						encryptedAchievementID = AES128.encrypt(FailedDataCacheManager.sEncryptionSeed, fAchievementID);
					} catch (Exception e) {
						Log.e(TAG, e.toString(), e);
						return;
					}
					
			    	ArrayList<String> achieveList = null;
			    	ObjectInputStream objInputStream = null;
			    	try {
			    		Context context = ResourceUtil.getContext();
			    		if (context != null) {
			    			// There is no existence check here: a missing file makes openFileInput
			    			// throw, and the catch below then gives an empty list, which is
			    			// written back as an empty file.
			    			FileInputStream fileinputstream = context.openFileInput(getAchieveFileName());
			    			try {
			    				objInputStream = new ObjectInputStream(fileinputstream);
			    			} catch (IOException e) {
			    				fileinputstream.close();
			    				throw e;
			    			}
			    			achieveList = (ArrayList<String>)objInputStream.readObject();			
			    		}
			    	} catch (Exception e) {
			    		Log.e(TAG, e.toString(), e);
			    		achieveList = new ArrayList<String>();
			    	} finally {
			    		try {
			    			if (objInputStream != null) {
			    				objInputStream.close();
			    			}
			    		} catch (Exception e) {
			    			Log.e(TAG, e.toString(), e);
			    		}
			    	}
			    	
			    	if (achieveList != null) {
				    	// This removes the first equal string; an ID that is not present leaves
				    	// the list unchanged, but the file is still rewritten.
				    	achieveList.remove(encryptedAchievementID);
			    	}
			    	
			    	try {
			    		Context context = ResourceUtil.getContext();
			    		if (context != null) {
							FileOutputStream fileoutputstream = context.openFileOutput(getAchieveFileName(), Context.MODE_PRIVATE);
							try {
								ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream);
								objectoutputstream.writeObject(achieveList);
								objectoutputstream.close();
							} finally {
								fileoutputstream.close();
							}
			    		}
					} catch (Exception e) {
						Log.e(TAG, e.toString(), e);
					}
				}
			}
		});
    }
    
    /**
     * 재전송을 시도하기 위해 캐쉬한 업적 ID 재전송 시도
     * 
     *   
     */
    public void reportCachedAchievementIDs() {
    	Log.i(TAG, "reportCachedAchievementIDs");
    	
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (FailedDataCacheManager.sAchieveLock) {
					// With no file there is nothing to resend, so the pass ends without touching
					// storage.
					if (!ResourceUtil.getContext().getFileStreamPath(getAchieveFileName()).exists()) {
						return;
					}
					
			    	ArrayList<String> achieveList = null;
			    	ObjectInputStream objInputStream = null;
			    	try {
			    		Context context = ResourceUtil.getContext();
			    		if (context != null) {
			    			FileInputStream fileinputstream = context.openFileInput(getAchieveFileName());
			    			try {
			    				objInputStream = new ObjectInputStream(fileinputstream);
			    			} catch (IOException e) {
			    				fileinputstream.close();
			    				throw e;
			    			}
			    			achieveList = (ArrayList<String>)objInputStream.readObject();			
			    		}
			    	} catch (Exception e) {
			    		Log.e(TAG, e.toString(), e);
			    		achieveList = new ArrayList<String>();
			    	} finally {
			    		try {
			    			if (objInputStream != null) {
			    				objInputStream.close();
			    			}
			    		} catch (Exception e) {
			    			Log.e(TAG, e.toString(), e);
			    		}
			    	}
			    	
			    	// The list is null only when the context is null; read errors give an empty
			    	// list, so the loop simply does nothing.
			    	if (achieveList == null) {
			    		return;
			    	}

			    	// The loop holds sAchieveLock until all requests are queued, so removals
			    	// triggered by fast responses wait their turn and then reread the file.
			    	for (String encryptedAchievementID : achieveList) {
				    	String achievementID = "";
						try {
							achievementID = AES128.decrypt(FailedDataCacheManager.sEncryptionSeed, encryptedAchievementID);
						} catch (Exception e) {
							Log.e(TAG, e.toString(), e);
							continue;
						}
						final String fAchievementID = achievementID;
						
						// An entry is dropped only when the transport succeeds, the answer parses
						// and the status is 0; any other outcome keeps it for the next
						// connectivity change.
						HSPResHandler resHandler = new HSPResHandler() {
							@Override
							public void onReceive(Object context, HSPResult result, byte[] resData) {
								if  (result.isSuccess()) {
									AnsSetAchieved ansMsg = new AnsSetAchieved();
									try {
										ansMsg.Load(resData, 0);
									} catch (IOException e) {
										Log.e(TAG, e.toString(), e);
										return;
									} catch (XDRException e) {
										Log.e(TAG, e.toString(), e);
										return;
									}
									
									if (ansMsg.header.status == 0) {
										// The plain ID is passed back and re-encrypted inside
										// removeAchievementID to locate the stored entry.
										FailedDataCacheManager.getInstance().removeAchievementID(fAchievementID);
									}
								}
							}
						};
						
						ReqSetAchieved reqMsg = new ReqSetAchieved();
						HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

						// Game and member numbers are read at send time, which matches the file
						// chosen by getAchieveFileName for the same member.
						reqMsg.gameNo = HSPCore.getInstance().getGameNo();
						reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
						
						try {
							reqMsg.achieveId = fAchievementID;
						} catch (Exception e) {
							Log.e(TAG, e.toString(), e);
							continue;
						}
						
						byte[] reqData = null;
						try {
							reqData = reqMsg.Save();
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							// A serialization failure ends the whole pass; this entry and the ones
							// after it remain in the file.
							return;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							return;
						}
						
						// The request is asynchronous, so resHandler runs later, after this task
						// may already have released the lock.
						HSPMashupService.getInstance().request(null, reqData, resHandler);
			    	}
				}
			}
		});
    }

    /**
     * Equality covers factor, extra data and the exact bits of the score. Comparing
     * bits makes 0.0 and -0.0 unequal, and makes NaN equal to NaN.
     */
    private static class RankingData implements java.io.Serializable {
    	/**
    	 * The fields are read directly by the report pass to rebuild the request and to call
    	 * removeRankingScore with identical values.
    	 */
    	private double mScore;
    	private int mFactor;
    	private String mExtraData;
    	
    	private RankingData(double score, int factor, String extraData) {
    		mScore = score;
    		mFactor = factor;
    		mExtraData = extraData;
    	}

		@Override
		public int hashCode() {
			// This hashes the same three fields that equals compares, keeping the two consistent.
			final int prime = 31;
			int result = 1;
			result = prime * result + ((mExtraData == null) ? 0 : mExtraData.hashCode());
			result = prime * result + mFactor;
			long temp;
			temp = Double.doubleToLongBits(mScore);
			// This folds the 64 score bits into 32: for 1.0 the bits are 0x3FF0000000000000, and
			// the XOR gives 0x3FF00000 in the low word.
			result = prime * result + (int) (temp ^ (temp >>> 32));
			return result;
		}

		@Override
		public boolean equals(Object obj) {
			if (this == obj)
				return true;
			if (obj == null)
				return false;
			// Comparing by getClass rather than instanceof means only RankingData objects of
			// exactly this class can be equal.
			if (getClass() != obj.getClass())
				return false;
			RankingData other = (RankingData) obj;
			if (mExtraData == null) {
				if (other.mExtraData != null)
					return false;
			} else if (!mExtraData.equals(other.mExtraData))
				return false;
			if (mFactor != other.mFactor)
				return false;
			if (Double.doubleToLongBits(mScore) != Double.doubleToLongBits(other.mScore))
				return false;
			return true;
		}
    }
    
    /**
     * 기기의 네트웍 연결 문제 등으로 저장된 SetRankingScore에 대한
     * 캐쉬를 시도한다.
     * @param score : 저장할 스코어
     * @param factor : 랭킹 요소값
     * @param extraData : 랭킹 관련 데이터
     */
    public void addRankingScore(double score, int factor, String extraData) {
    	Log.i(TAG, "addRankingScore");
    	
    	final double fScore = score;
    	final int fFactor = factor;
    	final String fExtraData = extraData;
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (FailedDataCacheManager.sRankingLock) {
			    	ArrayList<RankingData> rankingList = null;
			    	
			    	// Unlike the achievement add path, the check and the read use separate
			    	// getContext calls, and a null context in the read gives an empty list through
			    	// the else branch.
			    	if (ResourceUtil.getContext().getFileStreamPath(getRankingFileName()).exists()) {
				    	ObjectInputStream objInputStream = null;
				    	try {
				    		Context context = ResourceUtil.getContext();
				    		if (context != null) {
				    			FileInputStream fileinputstream = context.openFileInput(getRankingFileName());
				    			try {
				    				objInputStream = new ObjectInputStream(fileinputstream);
				    			} catch (IOException e) {
				    				fileinputstream.close();
				    				throw e;
				    			}
				    			// The cast is unchecked, so a file holding another type would only
				    			// fail later; any exception here gives a fresh list instead.
				    			rankingList = (ArrayList<RankingData>)objInputStream.readObject();
				    		} else {
				    			rankingList = new ArrayList<RankingData>();
				    		}
				    	} catch (Exception e) {
				    		Log.e(TAG, e.toString(), e);
				    		rankingList = new ArrayList<RankingData>();
				    	} finally {
				    		try {
				    			if (objInputStream != null) {
				    				objInputStream.close();
				    			}
				    		} catch (Exception e) {
				    			Log.e(TAG, e.toString(), e);
				    		}
				    	}
			    	} else {
			    		rankingList = new ArrayList<RankingData>();
			    	}
			    	
			    	RankingData rankingData = new RankingData(fScore, fFactor, fExtraData);
			    	// indexOf uses RankingData.equals, so caching (100.0, 1, "x") twice stores it
			    	// once, while 100.0 and 100.5 with the same factor are two entries.
			    	if (rankingList.indexOf(rankingData) == -1) {
			    		rankingList.add(rankingData);
			    	}
			    	
			    	try {
			    		Context context = ResourceUtil.getContext();
			    		if (context != null) {
							// The whole list is rewritten, as in the achievement methods, under
							// sRankingLock.
							FileOutputStream fileoutputstream = context.openFileOutput(getRankingFileName(), Context.MODE_PRIVATE);
							try {
								ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream);
								objectoutputstream.writeObject(rankingList);
								objectoutputstream.close();
							} finally {
								fileoutputstream.close();
							}
			    		}
					} catch (Exception e) {
						Log.e(TAG, e.toString(), e);
					}
				}
			}
		});
	}

    /**
     * SetRankingScore에 대한 저장된 캐쉬를 삭제한다.
     * @param score : 저장할 스코어
     * @param factor : 랭킹 요소값
     * @param extraData : 랭킹 관련 데이터
     */
    public void removeRankingScore(double score, int factor, String extraData) {
    	Log.i(TAG, "removeRankingScore");
    	
    	final double fScore = score;
    	final int fFactor = factor;
    	final String fExtraData = extraData;
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (FailedDataCacheManager.sRankingLock) {
			    	ArrayList<RankingData> rankingList = null;
			    	
			    	// Any read failure, including a missing file, ends the task without writing,
			    	// so removal never creates a ranking file.
			    	try {
			    		Context context = ResourceUtil.getContext();
			    		if (context != null) {
			    			FileInputStream fileinputstream = context.openFileInput(getRankingFileName());
			    			try {
			    				ObjectInputStream objInputStream = new ObjectInputStream(fileinputstream);
			    				rankingList = (ArrayList<RankingData>)objInputStream.readObject();
			    				objInputStream.close();
			    			} finally {
			    				fileinputstream.close();
			    			}
			    		} else {
			    			return;
			    		}
			    	} catch (Exception e) {
			    		return;
			    	}
			    	
			    	RankingData rankingData = new RankingData(fScore, fFactor, fExtraData);
			    	// Matching is by value through equals, so the values must be bit-identical to
			    	// the cached ones; the report pass ensures this by passing the entry's own
			    	// fields.
			    	rankingList.remove(rankingData);
			    	
			    	try {
			    		Context context = ResourceUtil.getContext();
			    		if (context != null) {
							FileOutputStream fileoutputstream = context.openFileOutput(getRankingFileName(), Context.MODE_PRIVATE);
							try {
								ObjectOutputStream objectoutputstream = new ObjectOutputStream(fileoutputstream);
								objectoutputstream.writeObject(rankingList);
								objectoutputstream.close();
							} finally {
								fileoutputstream.close();
							}
			    		}
					} catch (Exception e) {
						Log.e(TAG, e.toString(), e);
					}
				}
			}
		});
	}
	
    /**
     * 기기의 네트웍 연결 문제 등으로 저장된 캐쉬에 대한 재전송을 시도한다.
     */
    public void reportCachedRankingScores() {
    	Log.i(TAG, "reportCachedRankingScores");
    	
		HSPThreadPoolManager.execute(new Runnable() {
			@Override
			public void run() {
				synchronized (FailedDataCacheManager.sRankingLock) {
					// With no file there is nothing to resend, so the pass ends at once.
					if (!ResourceUtil.getContext().getFileStreamPath(getRankingFileName()).exists()) {
						return;
					}
					
			    	ArrayList<RankingData> rankingList = null;
			    	
			    	try {
			    		Context context = ResourceUtil.getContext();
			    		if (context != null) {
			    			FileInputStream fileinputstream = context.openFileInput(getRankingFileName());
			    			try {
			    				ObjectInputStream objInputStream = new ObjectInputStream(fileinputstream);
			    				rankingList = (ArrayList<RankingData>)objInputStream.readObject();
			    				objInputStream.close();
			    			} finally {
			    				fileinputstream.close();
			    			}
			    		} else {
			    			// A null context or a failed read ends the pass silently and leaves
			    			// the file as it is.
			    			return;
			    		}
			    	} catch (Exception e) {
			    		// 추가 처리 수행 안함
			    		return;
			    	}

			    	// The lock is held for the whole loop, so removals queued by responses run
			    	// only after every request has been handed to HSPMashupService.
			    	for (RankingData rankingData : rankingList) {
			    		final RankingData fRankingData = rankingData;

			    		HSPResHandler resHandler = new HSPResHandler() {
							@Override
							public void onReceive(Object context, HSPResult result, byte[] resData) {
								if  (result.isSuccess()) {
									AnsSetRankingScore ansMsg = new AnsSetRankingScore();
									try {
										ansMsg.Load(resData, 0);
									} catch (IOException e) {
										Log.e(TAG, e.toString(), e);
										return;
									} catch (XDRException e) {
										Log.e(TAG, e.toString(), e);
										return;
									}
									
									if (ansMsg.header.status == 0)
									{
										// Each handler captures its own entry, so a success
										// removes exactly the score that was sent, even when
										// several are in flight.
										FailedDataCacheManager.getInstance().removeRankingScore(fRankingData.mScore, fRankingData.mFactor, fRankingData.mExtraData);
									}
								}
							}
						};
						
						ReqSetRankingScore reqMsg = new ReqSetRankingScore();
						HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);

						// Member and game numbers come from the current session; the ranking
						// values come from the cached entry.
						reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
						reqMsg.gameNo = HSPCore.getInstance().getGameNo();
						reqMsg.rankingFactor = rankingData.mFactor;
						reqMsg.rankingScore = rankingData.mScore;
						reqMsg.rankingExtra = rankingData.mExtraData;
						
						byte[] reqData = null;
						try {
							reqData = reqMsg.Save();
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							// As with achievements, a serialization failure ends the pass, and the
							// entries not yet sent stay cached.
							return;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							return;
						}
						
						// The response is handled asynchronously by resHandler, which runs after
						// this loop has queued the request.
						HSPMashupService.getInstance().request(null, reqData, resHandler);
			    	}
				}
			}
		});
	}
}
