/*
 * Reuses the photo-picker sheet layout as a male or female choice. showSexChoiceDialog relabels
 * the layout's camera and album entries to 男 and 女, stores the caller's listener and shows the
 * sheet at the bottom of the screen at full display width. A click on either choice is passed to
 * that listener and then closes the sheet, while cancel only closes it.
 */
package com.welraro.vehiclemanagement.widget.dialog;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build.VERSION_CODES;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.welraro.vehiclemanagement.R;

import java.util.ArrayList;

public class SexChoiceDialog {
    private Activity activity;
    private Dialog dialog;
    private TextView maleText;
    private TextView femaleText;
    private TextView cancelText;
    private ArrayList<String> items;
    private Display display;
    private View contentView;
    /**
     * Set on every showSexChoiceDialog call and read by the click listener, so each choice goes to
     * the listener from the most recent show.
     */
    private OnClickListener callback;

    public SexChoiceDialog(Activity activity, ArrayList<String> items) {
        super();
        this.activity = activity;
        this.items = items;
        WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
    }

    @SuppressWarnings("deprecation")
    @TargetApi(VERSION_CODES.JELLY_BEAN)
    public void showSexChoiceDialog(View.OnClickListener callback) {
        this.callback = callback;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = inflater.inflate(R.layout.dialog_selector_image_home, null);
        contentView.setMinimumWidth(display.getWidth());
        // The ids keep the layout's own names: tv_camera is the male entry and tv_phone the female
        // one, which is how a callback tells the choices apart by v.getId().
        maleText = (TextView) contentView.findViewById(R.id.tv_camera);
        maleText.setText("男");
        femaleText = (TextView) contentView.findViewById(R.id.tv_phone);
        femaleText.setText("女");
        cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
        SexChoiceDialog.SexClickListener sexClickListener = new SexClickListener();
        maleText.setOnClickListener(sexClickListener);
        femaleText.setOnClickListener(sexClickListener);
        cancelText.setOnClickListener(sexClickListener);
        dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
        dialog.setContentView(contentView);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        lp.y = 0;
        dialogWindow.setAttributes(lp);
        dialog.show();
    }

    /**
     * dialog exists only after showSexChoiceDialog has run, so calling dismiss earlier throws
     * NullPointerException.
     */
    protected void dismiss() {
        dialog.dismiss();
    }

    public class SexClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // The callback runs before the sheet closes and receives the clicked TextView
                // itself, so it can read the chosen text or id.
                case R.id.tv_camera:
                    // 选择男
                    callback.onClick(v);
                    dismiss();
                    break;
                case R.id.tv_phone:
                    // 选择女
                    callback.onClick(v);
                    dismiss();
                    break;
                case R.id.tv_cancel:
                    dismiss();
                    break;
                default:
                    break;
            }
        }

    }
}
