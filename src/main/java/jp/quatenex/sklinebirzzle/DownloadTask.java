/*
 * Runs the image download on a background thread while a notification shows its state.
 * onPreExecute creates the notification, and doInBackground runs StartDownload, then
 * DownloadComplete only when that returns 1. It then sends message 7 to the parent handler, with
 * the result (1 or 0) in arg1. onPostExecute marks the notification completed.
 */
package jp.quatenex.sklinebirzzle;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

class DownloadTask extends AsyncTask<Integer, Integer, Void>  {
    
    private static final String PEFERENCE_FILE = "preference";
    private static final String ISDOWNLOADED = "isdownloaded";
    
    private NotificationHelper mNotificationHelper;
    DownloadManager mDownloadManager;
    Context context;
    Handler mParentHandler;
    SharedPreferences.Editor editor;
    SharedPreferences settings;
    
    public DownloadTask(Context context, DownloadManager mDownloadManager, Handler mParentHandler, String deviceCountry) {
        this.context = context;
        mNotificationHelper = new NotificationHelper(context, deviceCountry);
        this.mDownloadManager = mDownloadManager;
        this.mParentHandler = mParentHandler;
    }
    
    /**
     * Calls onProgressUpdate directly on the calling thread, not through publishProgress.
     */
    public void setProgress(int x) {
    
    	onProgressUpdate(new Integer[] {x});
    }
    
    @Override
    protected void onPreExecute() {
    
        mNotificationHelper.createNotification();
    }
    
    @Override
    protected Void doInBackground(Integer... params) {
        int nResult = mDownloadManager.StartDownload();
        if(nResult > 0) {
            mDownloadManager.DownloadComplete();
        }
        // tell the parent the download thread finished, with its result
        Message msg = Message.obtain(mParentHandler, 7, nResult, 0);
        mParentHandler.sendMessage(msg); 
        
        return null;
    }
    
    @Override
    protected void onProgressUpdate(Integer... values) {
        mNotificationHelper.progressUpdate(values[0]);
    }
    
    @Override
    protected void onPostExecute(Void v) {
        mNotificationHelper.completed();
    }

}
