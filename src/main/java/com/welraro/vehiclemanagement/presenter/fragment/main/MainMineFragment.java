/*
 * Runs the "mine" tab: it fetches the current user's profile, shows it through MainMineView, and
 * saves the returned fleetId in preferences. It also turns taps on the tab's entries into screen
 * launches. initData creates the ApiClient and gives one shared click listener to every entry id,
 * and lazyLoad then calls loadUserInfo, which needs that client. The listener routes each tap by
 * view id. For the archive and vehicle entries it picks the screen from the role code that
 * VMApplication reports, and the quit entry wipes preferences and returns to the login screen.
 */
package com.welraro.vehiclemanagement.presenter.fragment.main;

import android.view.View;

import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.BaseCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.activity.mine.AccidentRecordActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.CostManageActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.CustomerServiceCenter;
import com.welraro.vehiclemanagement.presenter.activity.mine.DepartureManagementActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.DriverFilesActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.DriverListActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.HardwareListActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.InsuranceChiefActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.RepairMaintainActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.TrackReplayActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleManaChiefActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.VehicleManagementActivity;
import com.welraro.vehiclemanagement.presenter.activity.setting.SettingActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.LoginActivity;
import com.welraro.vehiclemanagement.presenter.base.FragmentPresenterCache;
import com.welraro.vehiclemanagement.presenter.entity.UserEntity;
import com.welraro.vehiclemanagement.ui.fragment.main.MainMineView;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.PreferenceUtils;
import com.welraro.vehiclemanagement.util.ViewClickListener;

import java.util.HashMap;
import java.util.Map;

public class MainMineFragment extends FragmentPresenterCache<MainMineView> {

    /**
     * Created once in initData and reused for each profile request this fragment sends.
     */
    private ApiClient api;

    @Override
    protected Class<MainMineView> getViewClass() {
        return MainMineView.class;
    }

    @Override
    protected boolean hasHeader() {
        return false;
    }

    @Override
    protected void lazyLoad() {
        // Each call sends a new profile request instead of reusing an earlier result.
        loadUserInfo();
    }

    @Override
    protected void initData() {
        // api must be set before lazyLoad runs loadUserInfo; otherwise the request below has
        // no client.
        api = new ApiClient(this);
        // Every listed id shares clickListener, which tells them apart by view id. An id
        // registered here without a matching case in that switch does nothing when tapped.
        view.setClickListeners(clickListener, R.id.im_mine_set, R.id.tv_archives, R.id.tv_binding,
                R.id.tv_car_mana, R.id.tv_cost, R.id.tv_repair, R.id.tv_limited,
                R.id.tv_record, R.id.tv_custom, R.id.tv_cooperation, R.id.tv_quit,
                R.id.departure_management, R.id.tv_quit, R.id.tv_custom, R.id.tv_track_replay);
    }

    /**
     * Sends the value returned by VMApplication.getCurrentUserId() as userId and shows
     * the returned profile.
     */
    public void loadUserInfo() {
        Map<String,Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        api.postRegister10006(map, new BaseCallback<UserEntity>() {
            @Override
            public void onSuccess(Response<UserEntity> response) {
                // Only a head status of 0 counts as success. Any other status leaves both the
                // shown profile and the stored fleetId unchanged, and no message is shown here.
                if(response.body().head.st == 0){
                    view.showUserInfo(response.body().body);
                    // Stored under the key "fleetId". The quit entry's PreferenceUtils.clear
                    // removes it together with everything else kept in those preferences.
                    PreferenceUtils.put(getActivity(),"fleetId",response.body().body.fleetId);
                }
            }
        });
    }

    /**
     * 点击事件分发
     */
    private ViewClickListener clickListener = new ViewClickListener() {
        @Override
        public void onViewClick(View view) {
            // Each case opens one screen. Ids with no case, and role codes matched by no branch
            // below, fall through without effect.
            switch (view.getId()) {
                // 硬件绑定
                case R.id.tv_binding:
                    ActivityNavigator.startActivity(getActivity(), HardwareListActivity.class);
                    break;
                // 档案资料
                case R.id.tv_archives:
                    // FC006 opens DriverFilesActivity and FC003 opens DriverListActivity. Any
                    // other role code makes this entry do nothing.
                    if(VMApplication.getRoleCode().equals("FC006")){
                        ActivityNavigator.startActivity(getActivity(), DriverFilesActivity.class);
                    }else if(VMApplication.getRoleCode().equals("FC003")){
                        ActivityNavigator.startActivity(getActivity(), DriverListActivity.class);
                    }
                    break;
                // 车辆管理
                case R.id.tv_car_mana:
                    // Same role split as the archive entry: FC006 opens VehicleManagementActivity,
                    // FC003 opens VehicleManaChiefActivity, and other codes do nothing.
                    if(VMApplication.getRoleCode().equals("FC006")){
                        ActivityNavigator.startActivity(getActivity(), VehicleManagementActivity.class);
                    }else if(VMApplication.getRoleCode().equals("FC003")){
                        ActivityNavigator.startActivity(getActivity(), VehicleManaChiefActivity.class);
                    }
                    break;
                // 费用管理
                case R.id.tv_cost:
                    ActivityNavigator.startActivity(getActivity(), CostManageActivity.class);
                    break;
                // 事故记录
                case R.id.tv_record:
                    ActivityNavigator.startActivity(getActivity(), AccidentRecordActivity.class);
                    break;
                // 维保管理
                case R.id.tv_repair:
                    ActivityNavigator.startActivity(getActivity(), RepairMaintainActivity.class);
                    break;
                // 保险管理
                case R.id.tv_limited:
                    ActivityNavigator.startActivity(getActivity(),InsuranceChiefActivity.class);
                    break;
                // 出车管理
                case R.id.departure_management:
                    ActivityNavigator.startActivity(getActivity(), DepartureManagementActivity.class);
                    break;
                // 客服中心
                case R.id.tv_custom:
                    ActivityNavigator.startActivity(getActivity(), CustomerServiceCenter.class);
                    break;
                // 设置
                case R.id.im_mine_set:
                    ActivityNavigator.startActivity(getActivity(), SettingActivity.class);
                    break;
                // 轨迹回放
                case R.id.tv_track_replay:
                    ActivityNavigator.startActivity(getActivity(), TrackReplayActivity.class);
                    break;
                // 退出
                case R.id.tv_quit:
                    // Preferences are cleared before the login screen starts, so the saved fleetId
                    // and other stored values are gone when it opens.
                    PreferenceUtils.clear(getActivity());
                    ActivityNavigator.startActivity(getActivity(), LoginActivity.class);
                    // Finishing the host activity removes it from the back stack, so pressing back
                    // on the login screen does not return to this tab.
                    getActivity().finish();
                    break;
            }
        }
    };
}
