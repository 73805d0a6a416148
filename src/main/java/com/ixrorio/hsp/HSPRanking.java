/*
 * Wraps the game server's ranking service in callback-based methods that build XDR request
 * messages, send them through HSPMashupService and turn the decoded answers into HSPRanking and
 * HSPScore objects. The static loaders fetch the game's ranking list and group its rows by factor
 * into HSPRanking instances, and the instance methods then query scores for that instance's game
 * and factor. Each response handler checks the transport result and then the decoded header
 * status, and posts the outcome to the UI thread through UiThreadUtil. If the caller's callback is
 * null, the response is ignored. If a request fails to serialize, the error is logged and no
 * callback ever fires. Periods travel to and from the server as one-letter byte codes, converted
 * by getRankingCode and getRankingPeriod.
 */
package com.ixrorio.hsp;

import XDR.XDRException;

import com.ixrorio.hsp.cache.FailedDataCacheManager;
import com.ixrorio.hsp.core.HSPResHandler;
import com.ixrorio.hsp.mashup.HSPMashupService;
import com.ixrorio.hsp.ui.UiThreadUtil;
import com.ixrorio.hsp.util.Log;
import com.ixrorio.hsp.xdr.hsp13.request.RankingKey;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetFriendRankingListByRankingKey;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetRankingInfoList;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetRankingListByMember;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetRankingListByRankingKey;
import com.ixrorio.hsp.xdr.hsp13.request.ReqGetRankingListNearMember;
import com.ixrorio.hsp.xdr.hsp13.request.ReqSetRankingScore;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetFriendRankingListByRankingKey;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetRankingInfoList;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetRankingListByMember;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetRankingListByRankingKey;
import com.ixrorio.hsp.xdr.hsp13.response.AnsGetRankingListNearMember;
import com.ixrorio.hsp.xdr.hsp13.response.AnsSetRankingScore;
import com.ixrorio.hsp.xdr.hsp13.response.RankingInfo;
import com.ixrorio.hsp.xdr.hsp13.response.RankingItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * One ranking of a game, identified by its factor, with the periods it is kept for. In this class,
 * instances are made by loadRankings and loadRanking, which fill every field before handing them
 * to a callback.
 */
public class HSPRanking {
	int mFactor;
	String mName;
	/**
	 * Holds each period the server listed for this factor, sorted ascending by
	 * HSPRankingPeriod.value, so DAILY comes before WEEKLY, MONTHLY and TOTAL.
	 */
	List<HSPRankingPeriod> mPeriods;
	String mUnit;
	/**
	 * Game the ranking belongs to; the instance query methods send this value with mFactor as the
	 * ranking key.
	 */
	int mGameNo;

	private static final String TAG = "HSPRanking";

	/**
	 * Package-private, so callers outside the package get instances only from the load callbacks.
	 */
	HSPRanking() {
	}

	public static interface HSPLoadRankingsCB {
		public void onRankingsLoad(List<HSPRanking> rankingArray, int defaultFactor, HSPRankingPeriod defaultPeriod, HSPResult result);
	}
	
	public static interface HSPLoadRankingCB {
		public void onRankingLoad(HSPRanking ranking, HSPResult result);
	}
	
	/**
	 * Pairs a factor with a period for queryScores, which turns each key into a wire RankingKey.
	 * getRankingKey is the factory that sets both fields. A default-constructed key keeps factor 0
	 * and a null period, and a null period is sent as the daily code.
	 */
	public static class HSPRankingKey {
		private int mFactor;
		private HSPRankingPeriod mPeriod;
		
		public int getFactor() {
			return mFactor;
		}

		public HSPRankingPeriod getPeriod() {
			return mPeriod;
		}
		
		public static HSPRankingKey getRankingKey(int factor, HSPRankingPeriod period) {
			final HSPRankingKey rankingKey = new HSPRankingKey();
			rankingKey.mFactor = factor;
			rankingKey.mPeriod = period;
			return rankingKey;
		}
	}
	
	/**
	 * The byte values give the sort order used for mPeriods, from 0 (DAILY) to 3 (TOTAL). They are
	 * not the codes sent on the wire, which come from getRankingCode.
	 */
	public static enum HSPRankingPeriod {
		HSP_RANKINGPERIOD_DAILY((byte)0), HSP_RANKINGPERIOD_WEEKLY((byte)1), HSP_RANKINGPERIOD_MONTHLY((byte)2), HSP_RANKINGPERIOD_TOTAL((byte)3);
		
		byte value;
		byte getValue() {
			return value;
		}
		
		private HSPRankingPeriod(byte value) {
			this.value = value;
		}
	}
	
	/**
	 * queryScoresByScope branches on this by identity. ALL combines two requests, FRIEND uses one
	 * friend-list request, and any other value, null included, sends nothing.
	 */
	public static enum HSPRankingScope {
		HSP_RANKINGSCOPE_ALL((byte)0), HSP_RANKINGSCOPE_FRIEND((byte)1);
		
		private byte value;
		byte getValue() {
			return value;
		}
		
		private HSPRankingScope(byte value) {
			this.value = value;
		}
	}

    @Override 
	public String toString() {
		return "HSPRanking [mFactor=" + mFactor + ", mName=" + mName
				+ ", mPeriods=" + mPeriods + ", mUnit=" + mUnit + ", mGameNo="
				+ mGameNo + "]";
	}
    
	public int getFactor() {
		return mFactor;
	}

	public String getName() {
		return mName;
	}

	public List<HSPRankingPeriod> getPeriods() {
		return mPeriods;
	}

	public String getUnit() {
		return mUnit;
	}

	// period codes from the server: 'T'otal, 'M'onthly, 'W'eekly, 'D'aily
	static HSPRankingPeriod getRankingPeriod(int period) {
		// Any code not matched falls back to DAILY. For example, 0x4D yields MONTHLY, and an
		// unknown 0x58 also yields DAILY.
		return (period == 0x54) ? HSPRankingPeriod.HSP_RANKINGPERIOD_TOTAL :
			   (period == 0x4D) ? HSPRankingPeriod.HSP_RANKINGPERIOD_MONTHLY :
			   (period == 0x57) ? HSPRankingPeriod.HSP_RANKINGPERIOD_WEEKLY : 
			   (period == 0x44) ? HSPRankingPeriod.HSP_RANKINGPERIOD_DAILY : HSPRankingPeriod.HSP_RANKINGPERIOD_DAILY; 
	}
	
	/**
	 * Inverse of getRankingPeriod; for example, WEEKLY gives (byte)'W'. A null period matches no
	 * branch and so is sent as 'D'.
	 */
	private static byte getRankingCode(HSPRankingPeriod period) {
		return (byte) ((period == HSPRankingPeriod.HSP_RANKINGPERIOD_TOTAL) ? 'T' :
					   (period == HSPRankingPeriod.HSP_RANKINGPERIOD_MONTHLY) ? 'M' :
					   (period == HSPRankingPeriod.HSP_RANKINGPERIOD_WEEKLY) ? 'W' :
				 	   (period == HSPRankingPeriod.HSP_RANKINGPERIOD_DAILY) ? 'D' : 'D');
	}
	
	/**
	 * Fetches every ranking defined for gameNo and reports them all at once, together with the
	 * server's default factor and period. On any failure the callback gets a null list, factor 0
	 * and DAILY.
	 */
	public static void loadRankings(int gameNo, final HSPLoadRankingsCB callback) {
		Log.i(TAG, "loadRankings");

		final HSPLoadRankingsCB cb = callback;
	
		// The handler captures cb, which is final, so the callback checked here is the one given
		// to this call.
		HSPResHandler resHandler = new HSPResHandler() {

			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if(cb != null) {
					if(result.isSuccess() == true) {
						AnsGetRankingInfoList ansMsg = new AnsGetRankingInfoList();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							// Forces a nonzero status when the answer cannot be decoded, so the
							// code below takes the MASHUP error branch instead of reading partial
							// fields.
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						
						if(ansMsg.header.status == 0) {
							List<HSPRanking> rankingArray = new ArrayList<HSPRanking>();
							// Each RankingInfo row is one factor/period pair. Rows with the same
							// factor are merged by a linear search of rankingArray. For example,
							// rows (1,'D'), (1,'T'), (2,'W') give factor 1 with periods D,T and
							// factor 2 with W, and name and unit come from the first row seen for
							// a factor.
							for(Object obj : ansMsg.rankingInfoList) {
								RankingInfo rankingInfo = (RankingInfo)obj;
								
								HSPRanking findedRanking = null;
								for(HSPRanking ri : rankingArray) {
									if(ri.mFactor == rankingInfo.rankingFactor) {
										findedRanking = ri;
										break;
									}
								}
								
								if(findedRanking != null) {
									findedRanking.mPeriods.add(getRankingPeriod(rankingInfo.rankingPeriod));
								}
								else {
									HSPRanking ranking = new HSPRanking();
									ranking.mFactor = rankingInfo.rankingFactor;
									ranking.mName = rankingInfo.rankingName;
									
									ranking.mPeriods = new ArrayList<HSPRanking.HSPRankingPeriod>();
									ranking.mPeriods.add(getRankingPeriod(rankingInfo.rankingPeriod));
									
									ranking.mUnit = rankingInfo.unitTxt;
									// gameNo is read back from the context argument, which this
									// method passes as the context of its request call below.
									ranking.mGameNo = (Integer)context;

									rankingArray.add(ranking);
								}
							}
							
							// sort
							for(HSPRanking ranking : rankingArray) { 
								Comparator<HSPRankingPeriod> comperator = new Comparator<HSPRankingPeriod>() {

									public int compare(HSPRankingPeriod object1, HSPRankingPeriod object2) {
										return (object1.value > object2.value) ? 1 : -1;
									}
								};
								// Sorts by the enum byte value, so periods arriving as T, D, W end
								// up as DAILY, WEEKLY, TOTAL.
								Collections.sort(ranking.mPeriods, comperator);
							}

							// callback
							final int repRankingFactor = (rankingArray.size()==0) ? -1 : ansMsg.defaultRanking.rankingFactor;
							final HSPRankingPeriod repRankingPeriod = getRankingPeriod(ansMsg.defaultRanking.rankingPeriod);
							final List<HSPRanking> fRankingArray = rankingArray;
							final HSPResult fResult = result;							
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onRankingsLoad(fRankingArray, repRankingFactor, repRankingPeriod, fResult);
								}
								
							});
						}
						else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onRankingsLoad(null, 0, HSPRankingPeriod.HSP_RANKINGPERIOD_DAILY, HSPResult.getResult("MASHUP", fStatus));
								}
								
							});
							
						}
					}
					else {						
						final HSPResult fResult = result;
						
						UiThreadUtil.runOnUiThread(new Runnable() {

							public void run() {
								cb.onRankingsLoad(null, 0, HSPRankingPeriod.HSP_RANKINGPERIOD_DAILY, fResult);
							}
							
						});
					}
				}
			}
		};
		
		// request
		ReqGetRankingInfoList reqMsg = new ReqGetRankingInfoList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		reqMsg.gameNo = gameNo;
		

		byte[] reqData;
		// Serialization failure only logs and returns, so the callback is not called for this
		// request.
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		// gameNo goes as the request context so the handler above can stamp it into each
		// HSPRanking.
		HSPMashupService.getInstance().request(gameNo, reqData, resHandler);
	}
	
	/**
	 * Requests the same full ranking list as loadRankings but keeps only the rows whose factor
	 * matches. The result is a single HSPRanking, or null with an error result.
	 */
	public static void loadRanking(final int gameNo, final int factor, final HSPLoadRankingCB callback) {
		Log.i(TAG, "loadRanking");

		final HSPLoadRankingCB cb = callback;
	
		HSPResHandler resHandler = new HSPResHandler() {

			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if(cb != null) {
					if(result.isSuccess() == true) {
						AnsGetRankingInfoList ansMsg = new AnsGetRankingInfoList();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						
						if(ansMsg.header.status == 0) {							
							HSPRanking ranking = null;
							for(Object obj : ansMsg.rankingInfoList) {
								RankingInfo rankingInfo = (RankingInfo)obj;
								
								// Rows of other factors are skipped, and rows of the matching
								// factor are merged into one ranking with one period per row.
								if(rankingInfo.rankingFactor == factor) {
									if(ranking != null) {
										ranking.mPeriods.add(getRankingPeriod(rankingInfo.rankingPeriod));
									}
									else {
										ranking = new HSPRanking();
										ranking.mFactor = rankingInfo.rankingFactor;
										ranking.mName = rankingInfo.rankingName;
										
										ranking.mPeriods = new ArrayList<HSPRanking.HSPRankingPeriod>();
										ranking.mPeriods.add(getRankingPeriod(rankingInfo.rankingPeriod));
										
										ranking.mUnit = rankingInfo.unitTxt;
										ranking.mGameNo = gameNo;
									}
								}
							}
							
							// sort
							if(ranking != null) {
								Comparator<HSPRankingPeriod> comperator = new Comparator<HSPRankingPeriod>() {

									public int compare(HSPRankingPeriod object1, HSPRankingPeriod object2) {
										return (object1.value > object2.value) ? 1 : -1;
									}
								};
								Collections.sort(ranking.mPeriods, comperator);
							}
							
							if(ranking != null) {						
								// callback
								final HSPRanking fRanking = ranking;
								final HSPResult fResult = result;
								
								UiThreadUtil.runOnUiThread(new Runnable() {

									public void run() {
										cb.onRankingLoad(fRanking, fResult);
									}
									
								});
							}
							else {
								// No row had the requested factor even though the status was 0, so
								// the caller gets null with result code 0xF000 under the
								// PHOTOSERVICE tag.
								UiThreadUtil.runOnUiThread(new Runnable() {

									public void run() {
										cb.onRankingLoad(null, HSPResult.getResult("PHOTOSERVICE", 0xF000));
									}
									
								});
							}						
						}
						else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onRankingLoad(null, HSPResult.getResult("MASHUP", fStatus));
								}
								
							});
						}
					}
					else {						
						final HSPResult fResult = result;
						
						UiThreadUtil.runOnUiThread(new Runnable() {

							public void run() {
								cb.onRankingLoad(null, fResult);
							}
							
						});
					}
				}
			}
		};
		
		// request
		ReqGetRankingInfoList reqMsg = new ReqGetRankingInfoList();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		reqMsg.gameNo = gameNo;
		

		byte[] reqData;
		try {
			reqData = reqMsg.Save();
		} catch (IOException e) {
			Log.e(TAG, e.toString(), e);
			return;
		} catch (XDRException e) {
			Log.e(TAG, e.toString(), e);
			return;
		}
		// The context is null here because the handler reads gameNo from the enclosing parameter
		// instead.
		HSPMashupService.getInstance().request(null, reqData, resHandler);
	}
	
	public static interface HSPQueryScoresCB {
		public void onScoresReceive(List<HSPScore> scores, HSPResult result);
	}
	
	/**
	 * Asks for memberNo's scores in gameNo for each listed factor/period key and returns one
	 * HSPScore per returned RankingItem, in the order the server sent them. rankingKeys must be
	 * non-null; an empty list sends a request with no keys.
	 */
	public static void queryScores(long memberNo, int gameNo, final List<HSPRankingKey> rankingKeys, final HSPQueryScoresCB callback) {
		Log.i(TAG, "queryScores");

		final HSPQueryScoresCB cb = callback;
	
		HSPResHandler resHandler = new HSPResHandler() {

			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if(cb != null) {
					if(result.isSuccess() == true) {
						AnsGetRankingListByMember ansMsg = new AnsGetRankingListByMember();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						
						if(ansMsg.header.status == 0) {
							List<HSPScore> scoreArray = new ArrayList<HSPScore>();
							
							// Each RankingItem is copied field by field into a new HSPScore:
							// score, grade, rank change, the profile's member number and the extra
							// data.
							for(Object obj : ansMsg.rankingList) {
								RankingItem rankingItem = (RankingItem)obj;
								
								HSPScore score = new HSPScore();
								score.setScore(rankingItem.rankingScore, rankingItem.rankingGrade, rankingItem.rankChanged, rankingItem.profile.memberNo, rankingItem.rankingExtra);								
								scoreArray.add(score);
								
							}

							// callback
							final List<HSPScore> fScoreArray = scoreArray;
							final HSPResult fResult = result;							
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onScoresReceive(fScoreArray, fResult);
								}
								
							});
						}
						else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onScoresReceive(null, HSPResult.getResult("MASHUP", fStatus));
								}
								
							});
						}
					}
					else {						
						final HSPResult fResult = result;
						
						UiThreadUtil.runOnUiThread(new Runnable() {

							public void run() {
								cb.onScoresReceive(null, fResult);
							}
							
						});
					}
				}
			}
		};
		
		// request
		ReqGetRankingListByMember reqMsg = new ReqGetRankingListByMember();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		// The requester is always the logged-in member from HSPCore, while memberNo is the member
		// whose scores are wanted, so the two may differ.
		reqMsg.requesterMemberNo = HSPCore.getInstance().getMemberNo();
		reqMsg.memberNo = memberNo;
		reqMsg.gameNo = gameNo;
		
		for(HSPRankingKey rKey : rankingKeys) {
			RankingKey rankingKey = new RankingKey();			
			rankingKey.rankingFactor = rKey.getFactor();
			// The key's period is converted to its one-letter code here, because the wire key
			// holds a byte, not the enum.
			rankingKey.rankingPeriod = getRankingCode(rKey.getPeriod());
			reqMsg.rankingKeyList.add(rankingKey);
		}

		byte[] reqData;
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

	public static interface HSPReportRankingCB {
		public void onRankingReport(HSPResult result);
	}

	/**
	 * Submits the logged-in member's score for factor in the current HSPCore game. When resending
	 * is enabled, certain failures are cached and reported as success. Callers therefore cannot
	 * tell a cached score from one the server accepted.
	 */
	public static void reportRankingScore(final double score, final int factor, final String extraData, final HSPReportRankingCB callback) {
		Log.i(TAG, "reportRankingScore");
		
		final HSPReportRankingCB cb = callback;
		// Copies are kept so the handler can pass the original score, factor and extra text to
		// FailedDataCacheManager if the send fails.
		final double fScore = score;
		final int fFactor = factor;
		final String fExtraData = extraData; 
		
		HSPResHandler resHandler = new HSPResHandler() {

			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if(cb != null) {
					if(result.isSuccess() == true) {						
						AnsSetRankingScore ansMsg = new AnsSetRankingScore();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						
						if(ansMsg.header.status == 0) {
							// On status 0 the callback receives the transport result and runs
							// directly on the thread that delivered the response; the other
							// branches post to the UI thread.
							cb.onRankingReport(result);
						}
						else {
							if(HSPCore.getInstance().getConfiguration().isResendFailedData() == true) {
								 // cache the score for a later resend and report success
								 if( (ansMsg.header.status == 0x1001) || (ansMsg.header.status == 0x1002)) {
									FailedDataCacheManager.getInstance().addRankingScore(fScore, fFactor, fExtraData);
									
									UiThreadUtil.runOnUiThread(new Runnable() {

										public void run() {
											cb.onRankingReport(HSPResult.getSuccessResult("MASHUP"));
										}
										
									});
								 } else {
									 final int fStatus = ansMsg.header.status;
									 UiThreadUtil.runOnUiThread(new Runnable() {

											public void run() {
												cb.onRankingReport(HSPResult.getResult("MASHUP", fStatus));
											}
											
										});
								 }
							} else {
								final int fStatus = ansMsg.header.status;
								UiThreadUtil.runOnUiThread(new Runnable() {

									public void run() {
										cb.onRankingReport(HSPResult.getResult("MASHUP", fStatus));
									}
									
								});
							}
						}
					}
					else {
						// The same two codes are checked on the transport result when the request
						// itself failed. A match is cached and reported as a MASHUP success, and
						// anything else returns the original result.
						if(HSPCore.getInstance().getConfiguration().isResendFailedData() == true) {
							if( (result.getCode() == 0x1001) || (result.getCode() == 0x1002) ) {
								FailedDataCacheManager.getInstance().addRankingScore(fScore, fFactor, fExtraData);
								
								UiThreadUtil.runOnUiThread(new Runnable() {

									public void run() {
										cb.onRankingReport(HSPResult.getSuccessResult("MASHUP"));
									}
									
								});
							} else {
								final HSPResult fResult = result;
								
								UiThreadUtil.runOnUiThread(new Runnable() {

									public void run() {
										cb.onRankingReport(fResult);
									}
									
								});
							}
						} else {
							final HSPResult fResult = result;
							
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onRankingReport(fResult);
								}
								
							});
						}
					}
				}
			}
		};
		
		// request
		ReqSetRankingScore reqMsg = new ReqSetRankingScore();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
		// The game number comes from HSPCore, not from an HSPRanking, so this static method needs
		// no ranking instance.
		reqMsg.gameNo = HSPCore.getInstance().getGameNo();
		reqMsg.rankingFactor = factor;
		reqMsg.rankingScore = score;
		reqMsg.rankingExtra = extraData;
		
		byte[] reqData;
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
	 * Lists scores of this ranking's game and factor for one period, from offset index for count
	 * entries, together with the caller's own score. ALL scope waits for two replies, and FRIEND
	 * scope needs one.
	 */
	public void queryScoresByScope(HSPRankingScope scope, HSPRankingPeriod period, int index, int count, HSPQueryScoresByScopeCB callback) {	
		Log.i(TAG, "queryScoresByScope");

		if(scope == HSPRankingScope.HSP_RANKINGSCOPE_ALL) {
			QueryScoresByAllHandler queryScoresByAllHandler = new QueryScoresByAllHandler(callback);
			// request  - ReqGetRankingListNearMember
			ReqGetRankingListNearMember reqMsg1 = new ReqGetRankingListNearMember(); 
			HSPMashupService.getInstance().makeHeader(reqMsg1.header, (short) 0);
			reqMsg1.requesterMemberNo = HSPCore.getInstance().getMemberNo();
			reqMsg1.memberNo = HSPCore.getInstance().getMemberNo();
			reqMsg1.gameNo = mGameNo;
			reqMsg1.rankingKey.rankingFactor = mFactor;
			reqMsg1.rankingKey.rankingPeriod = getRankingCode(period);
			// With up and down both zero, the reply is used only for the caller's own entry, which
			// the handler reads as the first list item.
			reqMsg1.up = 0;
			reqMsg1.down = 0;
		
			// request - ReqGetRankingListByRankingKey
			ReqGetRankingListByRankingKey reqMsg2 = new ReqGetRankingListByRankingKey();
			HSPMashupService.getInstance().makeHeader(reqMsg2.header, (short) 0);
			reqMsg2.requesterMemberNo = HSPCore.getInstance().getMemberNo();
			reqMsg2.gameNo = mGameNo;
			reqMsg2.rankingKey.rankingFactor = mFactor;
			reqMsg2.rankingKey.rankingPeriod = getRankingCode(period);
			reqMsg2.offset = index;
			reqMsg2.count = count;
			
			byte[] reqData1;
			byte[] reqData2;
			try {
				reqData1 = reqMsg1.Save();
				reqData2 = reqMsg2.Save();
			} catch (IOException e) {
				Log.e(TAG, e.toString(), e);
				return;
			} catch (XDRException e) {
				Log.e(TAG, e.toString(), e);
				return;
			}
			// Both requests share one handler, and the contexts 1 and 2 tell it which reply
			// arrived. The order of these calls does not fix the order in which replies come back.
			HSPMashupService.getInstance().request(1, reqData1, queryScoresByAllHandler);
			HSPMashupService.getInstance().request(2, reqData2, queryScoresByAllHandler);
		}
		else if(scope == HSPRankingScope.HSP_RANKINGSCOPE_FRIEND) {
			final HSPQueryScoresByScopeCB cb = callback;
		
			HSPResHandler resHandler = new HSPResHandler() {

				public void onReceive(Object context, HSPResult result, byte[] resData) {
					if(cb != null) {
						if(result.isSuccess() == true) {
							AnsGetFriendRankingListByRankingKey ansMsg = new AnsGetFriendRankingListByRankingKey();
							try {
								ansMsg.Load(resData, 0);
							} catch (IOException e) {
								Log.e(TAG, e.toString(), e);
								ansMsg.header.status = 61440;
							} catch (XDRException e) {
								Log.e(TAG, e.toString(), e);
								ansMsg.header.status = 61440;
							}
							
							if(ansMsg.header.status == 0) {
								// In friend scope the caller's own score comes from the answer's
								// memberRanking, and the list holds the friends' page.
								HSPScore myScore = new HSPScore();
								myScore.setScore(ansMsg.memberRanking.rankingScore,
										ansMsg.memberRanking.rankingGrade,
										ansMsg.memberRanking.rankChanged,
										ansMsg.memberRanking.profile.memberNo,
										ansMsg.memberRanking.rankingExtra);
								
								List<HSPScore> scoreArray = new ArrayList<HSPScore>();
								for(Object obj : ansMsg.rankingList) {
									RankingItem rankingItem = (RankingItem)obj;								
									
									HSPScore score = new HSPScore();
									score.setScore(rankingItem.rankingScore, rankingItem.rankingGrade, rankingItem.rankChanged, rankingItem.profile.memberNo, rankingItem.rankingExtra);								
									scoreArray.add(score);
								}
								
								// callback
								final HSPScore fMyScore = myScore;
								final List<HSPScore> fScoreArray = scoreArray;
								final HSPResult fResult = result;							
								UiThreadUtil.runOnUiThread(new Runnable() {
	
									public void run() {
										cb.onScoresReceive(fMyScore, fScoreArray, fResult);
									}
									
								});
							}
							else {
								final int fStatus = ansMsg.header.status;
								UiThreadUtil.runOnUiThread(new Runnable() {

									public void run() {
										cb.onScoresReceive(null, null, HSPResult.getResult("MASHUP", fStatus));
									}
								});
							}
						}
						else {						
							final HSPResult fResult = result;
							
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onScoresReceive(null, null, fResult);
								}
							});
						}
					}
				}
			};
			
			// request
			ReqGetFriendRankingListByRankingKey reqMsg = new ReqGetFriendRankingListByRankingKey();
			HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
			reqMsg.memberNo = HSPCore.getInstance().getMemberNo();
			reqMsg.gameNo = mGameNo;
			reqMsg.rankingKey.rankingFactor = mFactor;
			reqMsg.rankingKey.rankingPeriod = getRankingCode(period);			
    		reqMsg.offset = index;
    		reqMsg.count = count;			
			
			byte[] reqData;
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
	}
	
	public static interface HSPQueryScoresByScopeCB {
		public void onScoresReceive(HSPScore myScore, List<HSPScore> scoreArray, HSPResult result);
	}
	
	// collects both responses (context 1: near member, context 2: ranking list) before calling back
	private class QueryScoresByAllHandler implements HSPResHandler {
		HSPQueryScoresByScopeCB mCallback;
		/**
		 * Each result stays null until its reply arrives, and a non-null result marks that side as
		 * received.
		 */
		HSPResult mResult1, mResult2;
		byte[] mResData1, mResData2;
		
		QueryScoresByAllHandler(HSPQueryScoresByScopeCB callback ) {
			mCallback = callback;
		}
		
		public void onReceive(Object context, HSPResult result, byte[] resData) {
			if(mCallback != null) {
				// The context must be the Integer 1 or 2 given to request; any other value is
				// stored nowhere and never completes the query.
				int	index = (Integer)context;
				
				if(index == 1) {
					mResult1 = result;
					mResData1 = resData;
					
					if(mResult2 != null) {
						onScoresReceive();
					}
				}
				else if(index == 2) {
					mResult2 = result;
					mResData2 = resData;
					
					if (mResult1 != null) {
						onScoresReceive();
					}					
				}
			}
		}
		
		private void onScoresReceive() {
			// When both transports succeeded, the two answers are decoded. A decode failure in
			// either message sets ansMsg2's status to 61440, which steers the code below to an
			// error callback.
			if(mResult1.isSuccess() == true && mResult2.isSuccess() == true) {
				AnsGetRankingListNearMember ansMsg1 = new AnsGetRankingListNearMember();
				AnsGetRankingListByRankingKey ansMsg2 = new AnsGetRankingListByRankingKey();
				try {
					ansMsg1.Load(mResData1, 0);
					ansMsg2.Load(mResData2, 0);
				} catch (IOException e) {
					Log.e(TAG, e.toString(), e);
					ansMsg2.header.status = 61440;
				} catch (XDRException e) {
					Log.e(TAG, e.toString(), e);
					ansMsg2.header.status = 61440;
				}
				
				// For the near-member reply, status 458763 is accepted like 0, so the page is
				// still returned alongside whatever own score was found.
				if((ansMsg1.header.status == 0 || ansMsg1.header.status == 458763) && ansMsg2.header.status == 0) {
					HSPScore myScore = new HSPScore();	
					// If the near-member list is empty, the own score is filled with zeros and
					// null extra data rather than left unset.
					if(ansMsg1.rankingList.size() > 0 ) {
						RankingItem rankingItem = (RankingItem)ansMsg1.rankingList.get(0);
						myScore.setScore(rankingItem.rankingScore,
								rankingItem.rankingGrade,
								rankingItem.rankChanged,
								rankingItem.profile.memberNo,
								rankingItem.rankingExtra);
					}
					else {
						myScore.setScore(0, 0, 0, 0, null);
					}
					
					List<HSPScore> scoreArray = new ArrayList<HSPScore>();
					for(Object obj : ansMsg2.rankingList) {
						RankingItem rankingItem = (RankingItem)obj;								
						
						HSPScore score = new HSPScore();
						score.setScore(rankingItem.rankingScore, rankingItem.rankingGrade, rankingItem.rankChanged, rankingItem.profile.memberNo, rankingItem.rankingExtra);								
						scoreArray.add(score);
					}
					
					// callback
					final HSPScore fMyScore = myScore;
					final List<HSPScore> fScoreArray = scoreArray;
					UiThreadUtil.runOnUiThread(new Runnable() {
	
						public void run() {
							// The second request's transport result is reported as the overall
							// result.
							mCallback.onScoresReceive(fMyScore, fScoreArray, mResult2);
						}
						
					});
					return;
				} 
				
				// The near-member status is checked first, so when both statuses are nonzero only
				// ansMsg1's status reaches the caller.
				if(ansMsg1.header.status != 0) {
					final int fStatus = ansMsg1.header.status;
					UiThreadUtil.runOnUiThread(new Runnable() {

						public void run() {
							mCallback.onScoresReceive(null, null, HSPResult.getResult("MASHUP", fStatus));
						}
					});
				}
				else if(ansMsg2.header.status != 0) {
					final int fStatus = ansMsg2.header.status;
					UiThreadUtil.runOnUiThread(new Runnable() {

						public void run() {
							mCallback.onScoresReceive(null, null, HSPResult.getResult("MASHUP", fStatus));
						}
					});
				}
				
			}
			else {
				// The first request's failure takes precedence; the second result is reported only
				// when the first succeeded.
				if(mResult1.isSuccess() == false) {
					UiThreadUtil.runOnUiThread(new Runnable() {
	
						public void run() {
							mCallback.onScoresReceive(null, null, mResult1);
						}
						
					});
				}
				else if (mResult2.isSuccess() == false) {
					UiThreadUtil.runOnUiThread(new Runnable() {
	
						public void run() {
							mCallback.onScoresReceive(null, null, mResult2);
						}
						
					});				
				}
			}
		}
	}

	/**
	 * Lists the scores of this ranking's game and factor for one period around memberNo, asking
	 * for upCount entries above and downCount below. Entries are returned in the server's order.
	 */
	public void queryScoresAroundMemberNo(long memberNo, HSPRankingPeriod period, int upCount, int downCount, final HSPQueryScoresAroundMemberNoCB callback) {
		Log.i(TAG, "queryScoresAroundMemberNo");

		final HSPQueryScoresAroundMemberNoCB cb = callback;
	
		HSPResHandler resHandler = new HSPResHandler() {

			public void onReceive(Object context, HSPResult result, byte[] resData) {
				if(cb != null) {
					if(result.isSuccess() == true) {
						AnsGetRankingListNearMember ansMsg = new AnsGetRankingListNearMember();
						try {
							ansMsg.Load(resData, 0);
						} catch (IOException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						} catch (XDRException e) {
							Log.e(TAG, e.toString(), e);
							ansMsg.header.status = 61440;
						}
						
						// Status 458763 is handled like 0 here too, so whatever list the answer
						// holds is converted and delivered with the transport result.
						if(ansMsg.header.status == 0 || ansMsg.header.status == 458763) {
							List<HSPScore> scoreArray = new ArrayList<HSPScore>();
							
							for(Object obj : ansMsg.rankingList) {
								RankingItem rankingItem = (RankingItem)obj;
								
								HSPScore score = new HSPScore();
								score.setScore(rankingItem.rankingScore, rankingItem.rankingGrade, rankingItem.rankChanged, rankingItem.profile.memberNo, rankingItem.rankingExtra);								
								scoreArray.add(score);
								
							}

							// callback
							final List<HSPScore> fScoreArray = scoreArray;
							final HSPResult fResult = result;							
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onScoresReceive(fScoreArray, fResult);
								}
								
							});
						}
						else {
							final int fStatus = ansMsg.header.status;
							UiThreadUtil.runOnUiThread(new Runnable() {

								public void run() {
									cb.onScoresReceive(null, HSPResult.getResult("MASHUP", fStatus));
								}
								
							});
						}
					}
					else {						
						final HSPResult fResult = result;
						
						UiThreadUtil.runOnUiThread(new Runnable() {

							public void run() {
								cb.onScoresReceive(null, fResult);
							}
							
						});
					}
				}
			}
		};
		
		// request
		ReqGetRankingListNearMember reqMsg = new ReqGetRankingListNearMember();
		HSPMashupService.getInstance().makeHeader(reqMsg.header, (short) 0);
		reqMsg.requesterMemberNo = HSPCore.getInstance().getMemberNo();
		// The requester stays the logged-in member, while the list is centred on the memberNo
		// argument.
		reqMsg.memberNo = memberNo;
		reqMsg.gameNo = mGameNo;
		reqMsg.rankingKey.rankingFactor = mFactor;
		reqMsg.rankingKey.rankingPeriod = getRankingCode(period);
		reqMsg.up = upCount;
		reqMsg.down = downCount;		

		byte[] reqData;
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
	 * The callback gets the scores and the result, or null scores with the failing result.
	 */
	public static interface HSPQueryScoresAroundMemberNoCB {
		public void onScoresReceive(List<HSPScore> scores, HSPResult result);
	}	
}
