/*
 * Date and time range picker screen: tapping the date row opens a date dialog, and tapping either
 * time row opens a 24-hour time dialog, each starting at the current moment. Every choice is
 * written to the tapped row, to a public field on this view and to a static field on
 * TrackReplayActivity, so the selection is shared with that class. pickerTarget is set by the
 * row's click handler just before the time dialog opens. It is read when the time is chosen to
 * decide whether the value is the start time or the end time.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.activity.mine.TrackReplayActivity;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.widget.view.InfoEditLayout;

import java.util.Calendar;

public class DateSelectView extends BaseView{
    @BindView(R.id.date)
    InfoEditLayout dateLayout;
    @BindView(R.id.start_time)
    InfoEditLayout startTime;
    @BindView(R.id.end_time)
    InfoEditLayout endTime;

    // 1 while picking the start time, 2 while picking the end time
    private int pickerTarget = 0;

    /**
     * These stay empty until the user picks a value; the date looks like year-month-day without
     * padding, and the times look like HH:mm.
     */
    public String selectedDate = "";
    public String selectedStartTime = "";
    public String selectedEndTime = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_date_select;
    }

    public void initTitleBar() {
        titleBar.setTitle("时间选择");
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
    }

    public void setClickListeners() {
        dateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker();
            }
        });
        startTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the dialog opens, since onTimeSet learns which row it serves only
                // through this field.
                pickerTarget = 1;
                showTimePicker(startTime);
            }
        });
        endTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickerTarget = 2;
                showTimePicker(endTime);
            }
        });
    }

    public void showDatePicker() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // DatePicker months count from 0, hence month+1; day and month are not
                // zero-padded, so month index 2 and day 5 end in "-3-5".
                String date = year+"-"+String.valueOf(month+1)+"-"+String.valueOf(dayOfMonth);
                dateLayout.setEditString(date);
                TrackReplayActivity.date = date;
                selectedDate = date;
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    public void showTimePicker(final InfoEditLayout editLayout) {
        Calendar c = Calendar.getInstance();
        TimePickerDialog timePickerDialog = new TimePickerDialog(context, TimePickerDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                String hourText;
                // Pads single-digit hours and minutes, so hour 9 and minute 5 give "09:05", while
                // 14 and 30 give "14:30".
                if(hourOfDay < 10) {
                    hourText = "0"+hourOfDay;
                } else {
                    hourText = String.valueOf(hourOfDay);
                }
                String minuteText;
                if(minute < 10) {
                    minuteText = "0"+minute;
                } else {
                    minuteText = String.valueOf(minute);
                }
                editLayout.setEditString(hourText+":"+minuteText);
                if(1 == pickerTarget) {
                    TrackReplayActivity.startTime = hourText+":"+minuteText;
                    selectedStartTime = hourText+":"+minuteText;
                } else {
                    TrackReplayActivity.endTime = hourText+":"+minuteText;
                    selectedEndTime = hourText+":"+minuteText;
                }

            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true);
        timePickerDialog.show();
    }
}
