/*
 * Edits a nickname and hands it back to the caller. initData shows the value passed in the "tag"
 * extra, and the save button returns the edited text as the "userName" extra with RESULT_OK before
 * closing.
 */
package com.welraro.vehiclemanagement.presenter.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.welraro.vehiclemanagement.R;
import com.welraro.vehiclemanagement.presenter.base.ActivityPresenter;
import com.welraro.vehiclemanagement.ui.activity.setting.MyNickNameEditView;

/**
 * 描述：修改昵称
 *
 */
public class MyNickNameEditActivity extends ActivityPresenter<MyNickNameEditView> implements View.OnClickListener {
    private String nickName;

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected boolean hasHeader() {
        return true;
    }

    @Override
    protected Class<MyNickNameEditView> getViewClass() {
        return MyNickNameEditView.class;
    }

    @Override
    protected void initData() {
        // getExtras() is used directly, so the launching intent must carry a bundle that contains
        // "tag".
        nickName = getIntent().getExtras().getString("tag");
        view.showNickName(nickName);
        view.setClickListeners(this,R.id.tv_save);
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_save:
                intent = new Intent();
                // The caller reads this key in onActivityResult. The text comes from the view, not
                // from nickName, so the user's edits are what is returned.
                intent.putExtra("userName", view.getNickName());
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
