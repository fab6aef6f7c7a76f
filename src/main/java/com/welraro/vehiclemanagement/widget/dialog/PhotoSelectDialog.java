/*
 * Shows a bottom action sheet with camera, album and cancel entries, and starts the
 * PictureSelector library for the chosen source. show inflates a new layout and Dialog on every
 * call, stretches the content to the display width and pins the window to the bottom edge. A
 * shared click listener then launches the camera or the gallery for the activity given to the
 * constructor and closes the sheet.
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

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.welraro.vehiclemanagement.R;

import java.util.ArrayList;

public class PhotoSelectDialog {
	private Activity activity;
	private Dialog dialog;
	private TextView cameraText;
	private TextView phoneText;
	private TextView cancelText;
	private ArrayList<String> paths;
	private Display display;
	private View contentView;

	public PhotoSelectDialog(Activity activity, ArrayList<String> paths) {
		super();
		this.activity = activity;
		this.paths = paths;
		WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
		// The display is captured once here and read in show for the sheet's minimum width.
		display = windowManager.getDefaultDisplay();
	}

	@SuppressWarnings("deprecation")
	@TargetApi(VERSION_CODES.JELLY_BEAN)
	public void show() {
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		contentView = inflater.inflate(R.layout.dialog_selector_image_home, null);
		contentView.setMinimumWidth(display.getWidth());
		cameraText = (TextView) contentView.findViewById(R.id.tv_camera);
		phoneText = (TextView) contentView.findViewById(R.id.tv_phone);
		cancelText = (TextView) contentView.findViewById(R.id.tv_cancel);
		PhotoClickListener photoClickListener = new PhotoClickListener();
		cameraText.setOnClickListener(photoClickListener);
		phoneText.setOnClickListener(photoClickListener);
		cancelText.setOnClickListener(photoClickListener);
		dialog = new Dialog(activity, R.style.ActionSheetDialogStyle);
		dialog.setContentView(contentView);
		Window dialogWindow = dialog.getWindow();
		dialogWindow.setGravity(Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// With bottom gravity, zero offsets keep the sheet flush against the bottom of the screen.
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		dialog.show();
	}

	/**
	 * dialog is only created in show, so dismiss needs show to have been called first.
	 */
	protected void dismiss() {
		dialog.dismiss();
	}

	public class PhotoClickListener implements OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// The camera branch allows any media type and cropping. Its result comes back under
			// request code 909, while the album branch uses PictureConfig.CHOOSE_REQUEST, so the
			// activity's result handler can tell the two apart.
			case R.id.tv_camera:
				// 跳转到拍照片页面
				PictureSelector.create(activity)
						.openCamera(PictureMimeType.ofAll())
						.enableCrop(true)
						.compress(true)
						.glideOverride(160, 160)
						.forResult(909);
				// The sheet closes right after the picker is launched; the picked files come back
				// to the activity, not to this dialog.
				dismiss();
				break;
			case R.id.tv_phone:
				// 跳转到手机相册页面
				PictureSelector.create(activity)
						.openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
						.maxSelectNum(1)// 最大图片选择数量
						.minSelectNum(1)// 最小选择数量
						.imageSpanCount(4)// 每行显示个数
						.previewImage(true)// 是否可预览图片
						.previewVideo(true)// 是否可预览视频
						.isCamera(true)// 是否显示拍照按钮
						.compress(true)// 是否压缩
						.isGif(true)// 是否显示gif图片
						.circleDimmedLayer(true)// 裁剪圆形
						 .glideOverride(160,160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
						//结果回调onActivityResult code
						.forResult(PictureConfig.CHOOSE_REQUEST);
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
