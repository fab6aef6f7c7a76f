/*
 * Edits the user's profile. initData loads the current profile into headUrl, userSex, userName and
 * the view, and the title bar action saves it back. Tapping the head opens a photo dialog; its
 * result uploads the image and stores the returned thumbnail URL in headUrl. Tapping the nickname
 * starts MyNickNameEditActivity with request code 273, and tapping sex opens a choice dialog that
 * sets userSex. saveUserInfo then posts the nickname from the view together with headUrl and
 * userSex, so those values must be current before the title action is pressed.
 */
package com.welraro.vehiclemanagement.presenter.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.model.Response;
import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.api.ApiClient;
import com.welraro.vehiclemanagement.api.callback.DialogCallback;
import com.welraro.vehiclemanagement.application.VMApplication;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.presenter.entity.BaseResponse;
import com.welraro.vehiclemanagement.presenter.entity.UploadModel;
import com.welraro.vehiclemanagement.presenter.entity.UserEntity;
import com.welraro.vehiclemanagement.ui.activity.setting.MyUserInfoView;
import com.welraro.vehiclemanagement.util.ActivityNavigator;
import com.welraro.vehiclemanagement.util.ToastUtils;
import com.welraro.vehiclemanagement.widget.dialog.PhotoSelectDialog;
import com.welraro.vehiclemanagement.widget.dialog.SexChoiceDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：个人信息
 *
 */
public class MyUserInfoActivity extends ActivityPresenter<MyUserInfoView> implements View.OnClickListener {

    /**
     * Both dialogs are created on the first tap and reused afterwards.
     */
    private SexChoiceDialog sexDialog;
    private PhotoSelectDialog headDialog;
    /**
     * Holds the result of the last picture pick; only its first entry is used.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    /**
     * Holds 0 or 1 as set by the sex dialog, or the value loaded from the server.
     */
    private int userSex;
    private String headUrl;
    private String userName;
    private ApiClient userApi;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<MyUserInfoView> getViewClass() {
        return MyUserInfoView.class;
    }

    @Override
    protected void initData() {
        userApi = new ApiClient(this);
        view.setTitle(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveUserInfo();
            }
        });
        view.setClickListeners(this,R.id.rl_head,R.id.user_tag_layout,R.id.user_sex_layout,R.id.user_company);
        loadUserInfo();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.rl_head:
                showHeadDialog();
                break;
            case R.id.user_tag_layout:
                Bundle bundle = new Bundle();
                bundle.putString("tag",userName);
                // The current name goes in the "tag" extra, which the edit screen displays. The
                // request code 273 must match the case in onActivityResult.
                ActivityNavigator.startForResult(this, MyNickNameEditActivity.class, bundle, 273);
                break;
            case R.id.user_sex_layout:
                showSexDialog();
                break;
        }
    }

    public void showHeadDialog(){
        if (headDialog == null){
            headDialog = new PhotoSelectDialog(this,null);
        }
        headDialog.show();
    }

    public void showSexDialog(){
        if (sexDialog == null){
            sexDialog = new SexChoiceDialog(this,null);
        }
        sexDialog.showSexChoiceDialog(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){
                    case R.id.tv_camera:
                        // The tv_camera button maps to 0, shown as "男", and tv_phone maps to 1,
                        // shown as "女". userSex is the value that saveUserInfo sends.
                        userSex = 0;
                        view.setSex("男");
                        break;
                    case R.id.tv_phone:
                        userSex = 1;
                        view.setSex("女");
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks or edits return here and change nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // picture chooser and camera results
            case PictureConfig.CHOOSE_REQUEST:
            case 909:
                // Only the first selected item is displayed and uploaded. The preview updates
                // before the upload finishes.
                selectedMedia = PictureSelector.obtainMultipleResult(data);
                view.loadHead(selectedMedia.get(0).getPath());
                uploadHead(selectedMedia.get(0).getPath());
                break;
            case 273:
                // Updates both the field and the view. saveUserInfo reads the name from the view.
                userName = data.getStringExtra("userName");
                view.setNickName(userName);
                break;
        }
    }

    public void loadUserInfo(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", VMApplication.getCurrentUserId());
        userApi.postRegister10006(map,new DialogCallback<UserEntity>(getActivity()){
            @Override
            public void onSuccess(Response<UserEntity> response) {
                if (response.body().head.st == 0){
                    // Caching these lets a save without edits send back the loaded head URL and
                    // sex.
                    headUrl = response.body().body.headUrl;
                    userSex = response.body().body.userSex;
                    userName = response.body().body.userName;
                    view.showUserInfo(response.body().body);
                }
            }
        });
    }

    public void uploadHead(String path){
        userApi.uploadFile(path, new DialogCallback<UploadModel>(this){
            @Override
            public void onSuccess(Response<UploadModel> response) {
                // headUrl is replaced only when the upload succeeds, so a save before this point
                // sends the previous URL.
                headUrl = response.body().thumbUrl;
                ToastUtils.show("上传成功");
            }
        });
    }

    public void saveUserInfo(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",VMApplication.getCurrentUserId());
        map.put("username",view.getNickName());
        map.put("headURL",headUrl);
        map.put("sex",userSex);
        userApi.postRegister10007(map,new DialogCallback<BaseResponse>(this){
            @Override
            public void onSuccess(Response<BaseResponse> response) {
                // The server's message is shown for every response, whether or not it reports
                // success.
                ToastUtils.show(response.body().head.msg);
            }
        });
    }
}
