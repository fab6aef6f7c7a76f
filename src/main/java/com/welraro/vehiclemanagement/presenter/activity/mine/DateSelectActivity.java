/*
 * Shows a date selection screen whose confirm button returns the view's selected date, start time
 * and end time as extras with RESULT_OK, then closes. Apart from that button, the view handles the
 * selection itself, and this activity only reads the view's selected fields when confirm is
 * tapped.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.mine.DateSelectView;

public class DateSelectActivity extends ActivityPresenter<DateSelectView> implements View.OnClickListener {

    @Override
    protected Activity getActivity() {
        return DateSelectActivity.this;
    }

    @Override
    protected Class<DateSelectView> getViewClass() {
        return DateSelectView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        view.initTitleBar();
        // The view's own listener setup runs first, then sure_button is routed to this activity's
        // onClick.
        view.setClickListeners();
        view.setClickListeners(this, R.id.sure_button);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sure_button:
                // A caller that started this screen for a result reads the choice back under the
                // keys "date", "startTime" and "endTime".
                Intent data = new Intent();
                data.putExtra("date", view.selectedDate);
                data.putExtra("startTime", view.selectedStartTime);
                data.putExtra("endTime", view.selectedEndTime);
                setResult(Activity.RESULT_OK, data);
                finish();

                break;
        }
    }
}
