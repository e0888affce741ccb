/*
 * Shows a list of Mandon rows read from the local ActiveAndroid table, newest createTime first,
 * plus an advert banner that advances every five seconds. initData attaches the adapter, starts
 * the cursor loader, and requests the Mandon list and, for a user with a cell, the advert list.
 * The advert reply goes through onHandleReceiver to init, which starts the banner timer and fills
 * the gallery. A Timer task posts the next position to a main-thread Handler, and a helper thread
 * wakes the task when its pause flag has been cleared; onDestroy stops both.
 */
package cn.dranebex.tuitui.ui.activity;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Intent;
import android.content.Loader;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.galley.GuideGallery;
import cn.dranebex.tuitui.galley.ImageAdapter;
import cn.dranebex.tuitui.model.Advice;
import cn.dranebex.tuitui.model.Mandon;
import cn.dranebex.tuitui.service.ServiceHelper;
import cn.dranebex.tuitui.ui.adapter.MandonRecordAdapter;
import cn.dranebex.tuitui.util.T;

import com.activeandroid.content.ContentProvider;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MandonActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    @InjectView(R.id.lv_mandon)
    ListView lv_mandon;

    @InjectView(R.id.tv_title)
    TextView tv_title;

    private MandonRecordAdapter adapter;

    /**
     * Holds only schoolId. The request id returned for the Mandon list is not kept, so
     * onHandleReceiver never matches its reply.
     */
    private HashMap<String ,String > mParams = new HashMap<String ,String>();

    public List<String> urls;
    public GuideGallery mandon_banner;

    /**
     * Bitmaps keyed by string; init stores a drawable under "background_non_load".
     */
    public HashMap<String, Bitmap> imagesCache = new HashMap<String, Bitmap>();
    private int positon = 0;

    private Thread timeThread = null;
    /**
     * timeFlag and ImageTimerTask.timeCondition are public, so other classes can pause the banner;
     * this class itself only ever sets them to true.
     */
    public boolean timeFlag = true;
    /**
     * Volatile because the release thread polls it while onDestroy sets it on the main thread.
     */
    private volatile boolean isExit = false;
    public ImageTimerTask timeTaks = null;

    private File fi = null;
    /**
     * Stays 0 when no advert request is made.
     */
    private long mAdvListReqId;


    @Override
    protected int getContentView() {
        return R.layout.activity_mandon;
    }

    @Override
    protected void initData() {
        adapter = new MandonRecordAdapter(getApplicationContext());
        lv_mandon.setAdapter(adapter);

        // The layout id doubles as the loader id. onResume restarts the same loader, so the list
        // is queried again on every return to the screen.
        getLoaderManager().initLoader(R.layout.activity_mandon, null, this);

        mParams.put("schoolId", Tuitui.mUser.schoolId);

        ServiceHelper.getInstance(this).getMandonList(mParams);

        // Adverts are requested only for a user with a non-empty cell. Otherwise mAdvListReqId stays 0.
        if (Tuitui.mUser != null && !TextUtils.isEmpty(Tuitui.mUser.cell)) {

            HashMap<String, String> params = new HashMap<String, String>();
            params.put("cell", Tuitui.mUser.cell);
            mAdvListReqId = ServiceHelper.getInstance(this).getAdvList(params);
        }

    }

    @Override
    protected void initView() {
        tv_title.setText("腿腿广场");
    }

    @OnClick(R.id.iv_title_left)
    public void back(){
        onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The banner timer and its release thread stop with the screen.
        isExit = true;
        // Cancelling the Timer discards the scheduled ImageTimerTask. isExit ends the release
        // thread's loop after at most one 1.5 s sleep.
        autoGallery.cancel();
        super.onDestroy();
    }

    @Override
    public void onResume() {
        getLoaderManager().restartLoader(R.layout.activity_mandon, null, this);
        super.onResume();
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Queries all Mandon rows through ActiveAndroid's ContentProvider URI with no projection
        // or filter, ordered by createTime descending.
        return new CursorLoader(this,
                ContentProvider.createUri(Mandon.class, null), null, null,
                null, " createTime" + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        adapter.changeCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        adapter.changeCursor(null);
    }


    @Override
    protected void onHandleReceiver(long requestId, Intent intent) {
        // Only a "200" reply builds the banner. Other codes leave it unset, and no toast is shown
        // for them here.
        if (requestId == mAdvListReqId) {
            Advice.AdviceListResponseData resp = (Advice.AdviceListResponseData) intent
                    .getSerializableExtra("EXTRA_RETURN_DATA");

            if (resp.code.equals("200")){
                init(resp.body);
            }

        }

        super.onHandleReceiver(requestId, intent);
    }

    @Override
    protected void onHandleReceiverFailed(long requestId) {
        // Shown for every failed request id; the base handler is not called here.
        T.showCustomToast(this,"网络异常，请稍后再试！");
    }





    /**
     * getInit schedules the first tick 5000 ms out, and mandon_banner is assigned a few lines
     * later in the same main-thread call, so it is set by the time the first tick reads it.
     */
    private void init(List<Advice> imageUrls) {
        getInit();
        Bitmap image = BitmapFactory.decodeResource(this.getResources(),
                R.drawable.ic_auth);
        imagesCache.put("background_non_load", image);
        mandon_banner = (GuideGallery) findViewById(R.id.mandon_banner);
        mandon_banner.setImageActivity2(this);
        ImageAdapter imageAdapter = new ImageAdapter(imageUrls, this);
        mandon_banner.setAdapter(imageAdapter);

    }

    public void getInit() {
        Log.i("---->>>","2");

        timeTaks = new ImageTimerTask();
        // The first tick comes after 5000 ms, then one every 5000 ms, all on the Timer's own
        // background thread.
        autoGallery.scheduleAtFixedRate(timeTaks, 5000, 5000);

        // Periodically releases the timer task if it was paused
        timeThread = new Thread() {
            public void run() {
                while ((!isExit)) {
                    try {
                        sleep(1500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Locking on timeTaks is required for notifyAll. When timeFlag is false,
                    // timeCondition is raised so the waiting task resumes. timeFlag is then reset
                    // to true, so a pause lasts about one 1.5 s cycle.
                    synchronized (timeTaks) {
                        if (!timeFlag) {
                            timeTaks.timeCondition = true;
                            timeTaks.notifyAll();
                        }
                    }
                    timeFlag = true;
                }
            }
        };
        timeThread.start();
    }

    private int gallerypisition = 0;
    /**
     * Created on the main thread along with the activity, so setSelection runs on the UI thread
     * even though the timer task sends from its background thread. Messages with what 1 carry the
     * target position under "pos".
     */
    final Handler autoGalleryHandler = new Handler() {

        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
                case 1:
                    mandon_banner.setSelection(message.getData().getInt("pos"));
                    break;
            }
        }
    };

    Timer autoGallery = new Timer();

    public class ImageTimerTask extends TimerTask {
        public volatile boolean timeCondition = true;

        public void run() {
            // While paused, the task waits on its own monitor until the release thread sets
            // timeCondition and calls notifyAll. An interrupt only clears the interrupt flag and
            // loops again.
            synchronized (this) {
                while (!timeCondition) {
                    try {
                        Thread.sleep(100);
                        wait();
                    } catch (InterruptedException e) {
                        Thread.interrupted();
                    }
                }
            }
            try {
                // The next position is the current selection plus one; for example, selection 4
                // posts pos 5. Exceptions are caught and printed so the Timer thread keeps
                // running.
                gallerypisition = mandon_banner.getSelectedItemPosition() + 1;
                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putInt("pos", gallerypisition);
                msg.setData(bundle);
                msg.what = 1;
                autoGalleryHandler.sendMessage(msg);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private Runnable r;
    private Handler mHandler;
    private String iconpath ;

}
