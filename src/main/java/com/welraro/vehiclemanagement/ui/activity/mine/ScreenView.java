/*
 * Builds a filter screen with start and end dates picked through dialogs, a money range and a
 * driver name typed into edit fields, and three rows the caller can hide. The entry fields are
 * public so the owning code can read what was entered. setDateClickListeners must be called after
 * binding; tapping either date label then opens a picker that writes the choice back into that
 * label. hideFilterItem hides at most one row per call.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.app.DatePickerDialog;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;

import java.util.Calendar;

public class ScreenView extends BaseView {
    @BindView(R.id.start_date)
    public TextView startDate;
    @BindView(R.id.end_date)
    public TextView endDate;
    @BindView(R.id.bt_cancel)
    TextView btCancel;
    @BindView(R.id.bt_sure)
    TextView btSure;
    @BindView(R.id.start_money)
    public EditText startMoney;
    @BindView(R.id.end_money)
    public EditText endMoney;
    @BindView(R.id.driver_name)
    public EditText driverName;
    @BindView(R.id.screen_money_layout)
    LinearLayout screenMoneyLayout;
    @BindView(R.id.driver_layout)
    LinearLayout driverLayout;
    @BindView(R.id.date_layout)
    LinearLayout dateLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_screen;
    }

    /**
     * The back icon closes the activity on top of ActivityStack.
     */
    public void initTitleBar() {
        titleBar.setTitle("条件筛选");
        titleBar.setBackground(ContextCompat.getDrawable(context, R.drawable.border_bottom_white_gray));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }
    /**
     * Both labels share showDatePicker and pass themselves in, so each picker writes only into the
     * label that was tapped.
     */
    public void setDateClickListeners(){
        startDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(startDate);
            }
        });
        endDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDatePicker(endDate);
            }
        });
    }

    /**
     * Shared by both pickers, so it holds whichever date was confirmed last, for either label.
     */
    private String selectedDate;

    public void showDatePicker(final TextView textView) {
        // The dialog opens on today's date every time, not on the date already shown in the label.
        final Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Month is zero-based, shown as year/month/day
                selectedDate = year + "/" + String.valueOf(month+1) + "/" + String.valueOf(dayOfMonth);
                textView.setText(selectedDate);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));

        // The label changes only in onDateSet, so closing the dialog without picking a date leaves
        // the label as it was.
        datePickerDialog.show();
    }

    // Hides the filter row that does not apply to the given screen type
    public void hideFilterItem(int filterType) {
        // Only these three codes have an effect; any other value leaves every row visible.
        if (filterType == 514){
            screenMoneyLayout.setVisibility(View.GONE);
        }else if (filterType == 771){
            driverLayout.setVisibility(View.GONE);
        }else if (filterType == 257){
            dateLayout.setVisibility(View.GONE);
        }
    }
}
