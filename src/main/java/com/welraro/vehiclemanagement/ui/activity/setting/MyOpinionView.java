/*
 * Backs the feedback screen. getLayoutId names its layout, and showOpinion sets up the title bar
 * with a fixed title and a back arrow. getOpinion returns the trimmed text the user typed. sureBtn
 * is bound but not used by this class. Its click handling, if any, sits with whoever uses the
 * view.
 */
package com.welraro.vehiclemanagement.ui.activity.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class MyOpinionView extends BaseView {
    @BindView(R.id.report_edit)
    EditText reportEdit;
    @BindView(R.id.sure_btn)
    TextView sureBtn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_opinion;
    }

    public void showOpinion() {
        titleBar.setTitle("我要反馈");
        titleBar.setBackgroundColor(context.getResources().getColor(R.color.white));
        titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
        titleBar.setLeftImageResource(R.drawable.icon_back_black);
        // Back closes the top activity of the shared ActivityStack.
        titleBar.setLeftClickListener(new ViewClickListener() {
            @Override
            public void onViewClick(View v) {
                ActivityStack.getInstance().finishTopActivity();
            }
        });
    }

    public String getOpinion() {
        // Whitespace-only feedback comes back empty, so callers can test for blank input with an
        // isEmpty check.
        return reportEdit.getText().toString().trim();
    }
}
