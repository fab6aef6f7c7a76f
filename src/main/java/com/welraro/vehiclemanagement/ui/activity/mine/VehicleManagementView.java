/*
 * View for a vehicle status screen that binds an image and six text views by id and shows one
 * car's readings through updateCarInfo. The add and check text views are public fields, reachable
 * from outside the package.
 */
package com.welraro.vehiclemanagement.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityStack;
import com.welraro.vehiclemanagement.presenter.entity.CarInfoEntity;
import com.welraro.vehiclemanagement.ui.base.BaseView;
import com.welraro.vehiclemanagement.util.ViewClickListener;

public class VehicleManagementView extends BaseView {

	@BindView(R.id.im_vehicle_bg)
	ImageView imVehicleBg;
	@BindView(R.id.tv_mileage)
	TextView tvMileage;
	@BindView(R.id.oil_wear)
	TextView oilWear;
	@BindView(R.id.tv_idling)
	TextView tvIdling;
	@BindView(R.id.fault_code)
	TextView faultCode;
	@BindView(R.id.add_vehicle)
	public TextView addVehicle;
	@BindView(R.id.check_vehicle)
	public TextView checkVehicle;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_vehicle_mana;
	}

	public void initToolbar() {
		titleBar.setTitle("车辆管理");
		titleBar.setTitleColor(context.getResources().getColor(R.color.text_3));
		titleBar.setLeftImageResource(R.drawable.icon_back_black);
		titleBar.setLeftClickListener(new ViewClickListener(){
			@Override
			public void onViewClick(View v) {
				ActivityStack.getInstance().finishTopActivity();
			}
		});
	}

	/**
	 * carInfo must not be null. Mileage, fuel use and idle speed each show a zero placeholder when
	 * null, otherwise the value with a unit appended; for example, a mileage of 1200 becomes
	 * "1200KM".
	 */
	public void updateCarInfo(CarInfoEntity.CarInfo carInfo){
		if (carInfo.mileage == null){
			tvMileage.setText("0KM");
		}else
			tvMileage.setText(carInfo.mileage+"KM");

		if (carInfo.oilWear == null){
			oilWear.setText("0L/百公里");
		}else
			oilWear.setText(carInfo.oilWear+"L/百公里");

		if (carInfo.isc == null){
			tvIdling.setText("0M");
		}else
			tvIdling.setText(carInfo.isc+"rpm");

		// The fault code is set as given, with no placeholder.
		faultCode.setText(carInfo.faultCode);
	}
}
