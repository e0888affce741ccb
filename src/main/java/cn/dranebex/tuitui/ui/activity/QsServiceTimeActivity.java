/*
 * Lets the user pick a delivery time and hands it back to the caller as the date, a space, then
 * HH:mm:00. On start, refFormatNowDate fills three shared strings (date, hour, minute) with now
 * plus 20 minutes and shows them. The spinners and radio group only start writing those strings
 * once edit() has wired them. back(), reached from the title arrow or the system back key, joins
 * the three strings into the result.
 */
package cn.dranebex.tuitui.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.dranebex.tuitui.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Description: 快送单交付时间
 */
public class QsServiceTimeActivity extends BaseActivity {
    @InjectView(R.id.sp_hour)
    Spinner sp_hour;
    @InjectView(R.id.sp_minute)
    Spinner sp_minute;
    @InjectView(R.id.tv_day)
    TextView tv_day;
    @InjectView(R.id.tv_hour)
    TextView tv_hour;
    @InjectView(R.id.tv_minute)
    TextView tv_minute;
    @InjectView(R.id.radioGroup)
    RadioGroup radioGroup;
    @InjectView(R.id.rb_today)
    RadioButton rb_today;
    @InjectView(R.id.rb_tomorrow)
    RadioButton rb_tomorrow;
    @InjectView(R.id.ll_edit)
    View ll_edit;

    /**
     * Parts of the returned time: seeded by refFormatNowDate, overwritten by the day, hour and
     * minute choices, and joined by back().
     */
    private String yyyyMMddStr;
    private String mmStr;
    private String HHStr;

    private ArrayAdapter<String> mHourAdapter;// 下拉框数据适配器.时间.
    private ArrayAdapter<String> mMinuteAdapter;// 下拉框数据适配器,分钟.
    /**
     * Today's date in yyyy-MM-dd, used only to decide whether the default time falls today or
     * tomorrow.
     */
    private String currentDay;

    /**
     * Spinner positions map one to one onto these arrays, which is how the selection listeners
     * turn a position back into text.
     */
    private static final String[] mHour = {"08", "09", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20"}; // 服务时间.小时
    private static final String[] mMinute = {"00", "15", "30", "45"}; // 服务时间,分钟.
    private static final String[] mDay = {"今天", "明天"}; // 服务时间.天.

    private String ssStr;

    private boolean firstIn1;

    private boolean firstIn2;

    @Override
    protected int getContentView() {
        return R.layout.activity_service_time;
    }

    @Override
    protected void initView() {
        TextView tv = (TextView) findViewById(R.id.tv_title);
        tv.setText("交付时间");
    }

    @Override
    protected void initData() {
        refFormatNowDate();
    }

    /**
     * Example: at 23:50 the default is 00:10 of the next day, so the two date strings differ, the
     * label reads 明天, the hour 00 and the minute 10. The default minute is not rounded to the
     * spinner's quarter hours.
     */
    public void refFormatNowDate() {
        Date nowTime = new Date(System.currentTimeMillis());
        SimpleDateFormat sdyyyy = new SimpleDateFormat("yyyy-MM-dd");
        currentDay = sdyyyy.format(nowTime);
        // 加20分钟.
        Date defaultTime = new Date(System.currentTimeMillis() + 20 * 60 * 1000);
        SimpleDateFormat mm = new SimpleDateFormat("mm");
        SimpleDateFormat hh = new SimpleDateFormat("HH");
        yyyyMMddStr = sdyyyy.format(defaultTime);
        mmStr = mm.format(defaultTime);
        HHStr = hh.format(defaultTime);
        if (currentDay.equals(yyyyMMddStr)) {
            tv_day.setText("今天");
        } else {
            tv_day.setText("明天");
        }
        tv_hour.setText(HHStr + "点");
        tv_minute.setText(mmStr + "分");
    }

    /**
     * The date is recomputed from the clock when the choice changes, not from currentDay, and only
     * yyyyMMddStr changes; hour and minute stay as they were.
     */
    private void initRadioGroup() {
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the group's checked id instead of checkedId; any id other than rb_today
                // counts as tomorrow, which adds 86,400,000 ms to now.
                if (R.id.rb_today == group.getCheckedRadioButtonId()) {
                    tv_day.setText("今天");
                    Date nowTime = new Date(System.currentTimeMillis());
                    SimpleDateFormat sdyyyy = new SimpleDateFormat("yyyy-MM-dd");
                    yyyyMMddStr = sdyyyy.format(nowTime);

                } else {
                    tv_day.setText("明天");
                    Date nowTime = new Date(System.currentTimeMillis() + 1 * 24 * 60 * 60 * 1000);
                    SimpleDateFormat sdyyyy = new SimpleDateFormat("yyyy-MM-dd");
                    yyyyMMddStr = sdyyyy.format(nowTime);
                }
            }
        });

    }

    /**
     * Builds a new adapter on every call, so each press of edit replaces the previous one. Once
     * the spinner shows its first item the listener reports position 0, which sets HHStr to 08 in
     * place of the default.
     */
    private void initHourSp() {
        // 将可选内容与ArrayAdapter连接起来
        mHourAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mHour);

        // 设置下拉列表的风格
        mHourAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        sp_hour.setAdapter(mHourAdapter);

        // 添加事件Spinner事件监听
        sp_hour.setOnItemSelectedListener(new SpHourSelectedListener());
    }

    private void initMinuteSp() {
        // 将可选内容与ArrayAdapter连接起来
        mMinuteAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, mMinute);

        // 设置下拉列表的风格
        mMinuteAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // 将adapter 添加到spinner中
        sp_minute.setAdapter(mMinuteAdapter);

        // 添加事件Spinner事件监听
        sp_minute.setOnItemSelectedListener(new SpMinuteSelectedListener());

    }

    /**
     * Writes both the label and HHStr from the same array entry so the screen and the returned
     * time agree.
     */
    class SpHourSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            tv_hour.setText(mHour[position] + "点");
            HHStr = mHour[position];

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    class SpMinuteSelectedListener implements android.widget.AdapterView.OnItemSelectedListener {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            tv_minute.setText(mMinute[position] + "分");
            mmStr = mMinute[position];
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }

    /**
     * With hour 14 and minute 30 the result is the date, a space, then 14:30:00. setResult
     * delivers the intent to whichever screen started this one for a result; its target class does
     * not route it.
     */
    @OnClick(R.id.iv_title_left)
    public void back() {
        Intent intent = new Intent(this, MyActivity.class);
        String timeString = yyyyMMddStr + " " + HHStr + ":" + mmStr + ":00";
        intent.putExtra("service_time", timeString);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Until this runs, the spinners and radio group have no adapters or listeners, so the default
     * time is what back() returns.
     */
    @OnClick(R.id.btn_edit)
    public void edit() {
        ll_edit.setVisibility(View.VISIBLE);
        initHourSp();
        initMinuteSp();
        initRadioGroup();
    }


    /**
     * The system back key also returns RESULT_OK with the chosen time rather than cancelling.
     */
    @Override
    public void onBackPressed() {
        back();
    }
}
