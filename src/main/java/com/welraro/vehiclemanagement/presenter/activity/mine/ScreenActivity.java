/*
 * Collects filter values (a date range, an amount range and a name text) from ScreenView and
 * returns them to the calling activity as a result. initData first hides one filter item chosen by
 * the "type" extra (0 when absent), then wires the date pickers, and finally routes the cancel and
 * confirm buttons to clickListener. Confirm returns every field under its own key with RESULT_OK;
 * cancel just closes.
 */
package com.welraro.vehiclemanagement.presenter.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.mine.ScreenView;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class ScreenActivity extends ActivityPresenter<ScreenView> {

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Class<ScreenView> getViewClass() {
        return ScreenView.class;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected void initData() {
        view.initTitleBar();
        view.hideFilterItem(getIntent().getIntExtra("type",0));
        view.setDateClickListeners();
        view.setClickListeners(clickListener,R.id.bt_cancel,R.id.bt_sure);
    }

    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View v) {
            switch (v.getId()){
                case R.id.bt_cancel:
                    // No setResult here, so the caller receives the default RESULT_CANCELED and
                    // its RESULT_OK branch is skipped.
                    finish();
                    break;
                case R.id.bt_sure:
                    Intent intent = new Intent();
                    // Each value is trimmed text, so a field left blank comes back as an empty
                    // string rather than being left out.
                    intent.putExtra("startTime",view.startDate.getText().toString().trim());
                    intent.putExtra("endTime",view.endDate.getText().toString().trim());
                    intent.putExtra("minMoney",view.startMoney.getText().toString().trim());
                    intent.putExtra("maxMoney",view.endMoney.getText().toString().trim());
                    intent.putExtra("likeSearch",view.driverName.getText().toString().trim());
                    setResult(RESULT_OK,intent);
                    finish();
                    break;
            }
        }
    };
}
