/*
 * Screen view that supplies its layout resource and builds a title bar with fixed title text and a
 * back icon.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.ui.base.BaseView;

public class CustomerServiceView extends BaseView {

	@Override
	protected int getLayoutId() {
		return R.layout.activity_customer_service;
	}

	public void initToolbar() {
		titleBar.setTitle("客服中心");
		titleBar.setLeftImageResource(R.drawable.icon_back_black);
		// A back tap is handed to ActivityStack's finishTopActivity.
		titleBar.setLeftClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				ActivityStack.getInstance().finishTopActivity();
			}
		});
	}
}
