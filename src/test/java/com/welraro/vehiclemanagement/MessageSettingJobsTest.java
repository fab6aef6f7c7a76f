/*
 * Robolectric tests of the message tab and of the screens reached from the mine tab. They cover
 * message kinds with paging, stepping through a message's detail, profile edits including
 * head-photo uploads, the password checks, feedback, and the about and service screens. Results
 * are checked on screen texts, on toasts, and on the records the server stored, read through
 * server.records. Screens started for a result are driven by hand: the test reads the started
 * intent, runs the next screen itself, and then hands the result back to the caller with
 * receiveResult.
 */
package com.welraro.vehiclemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.activity.message.MessageDetailActivity;
import com.welraro.vehiclemanagement.presenter.activity.mine.CustomerServiceCenter;
import com.welraro.vehiclemanagement.presenter.activity.setting.MyAboutActivity;
import com.welraro.vehiclemanagement.presenter.activity.setting.MyNickNameEditActivity;
import com.welraro.vehiclemanagement.presenter.activity.setting.MyOpinionActivity;
import com.welraro.vehiclemanagement.presenter.activity.setting.MyPwdEditActivity;
import com.welraro.vehiclemanagement.presenter.activity.setting.MyUserInfoActivity;
import com.welraro.vehiclemanagement.presenter.activity.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

public class MessageSettingJobsTest extends FleetAppTestBase {

    @Test
    public void readsMessagesByKindWithRefreshAndLoadMore() {
        MainActivity main = loginAs(CAPTAIN);
        tab(main, R.id.rb_main_message);
        RecyclerView rows = (RecyclerView) main.findViewById(R.id.rv_message);
        // The first page holds ten messages across all kinds.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        assertRow(rows, 0, R.drawable.car_error, "车辆警报", "京A10005 已连续驾驶 12.5 小时，请注意休息。", "2025-06-06");

        // The list is scrolled to its last row before the pull, so the pull can load the next
        // page.
        rows.scrollToPosition(9);
        pass(100);
        // A pull with false grows the list from ten to twelve, and a pull with true brings it back
        // to ten. So false loads more and true refreshes.
        pull((View) rows.getParent(), false);
        idle();
        waitUntil(() -> rows.getAdapter().getItemCount() == 12);
        assertRow(rows, 11, R.drawable.car_error, "车辆警报", "京A10005 于 2025-05-10 15:30 超速行驶，车速 84km/h，限速 80km/h。", "2025-05-10");

        rows.scrollToPosition(0);
        pass(100);
        pull((View) rows.getParent(), true);
        idle();
        // A refresh drops the extra page that was loaded, and the list starts again at ten.
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);

        // Each kind button reloads the list with only that kind: three maintenance messages and
        // two inspection messages.
        click(main, R.id.rb_maintenance_pro);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertRow(rows, 0, R.drawable.car_repair, "保养提醒", "京A10001 行驶里程将达 12500 公里，请按时保养。", "2025-06-04");
        click(main, R.id.rb_limited_pro);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertRow(rows, 1, R.drawable.car_report, "年审提醒", "京A10005 年审将于 2025-06-30 到期，请及时办理。", "2025-05-15");
    }

    @Test
    public void pagesThroughOneKindsMessages() {
        MainActivity main = loginAs(CAPTAIN);
        tab(main, R.id.rb_main_message);
        RecyclerView rows = (RecyclerView) main.findViewById(R.id.rv_message);
        waitUntil(() -> rows.getAdapter().getItemCount() == 10);
        click(main, R.id.rb_maintenance_pro);
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        // Without this pause the row holders are not laid out yet, and
        // findViewHolderForAdapterPosition would return null.
        pass(100);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The started intent goes through a Parcel, so the detail screen receives extras the way
        // the system would deliver them.
        MessageDetailActivity detail = start(MessageDetailActivity.class, delivered(shadowOf(main).getNextStartedActivity()));
        assertEquals("保养提醒", title(detail));
        assertEquals("京A10002 距上次保养已满 6 个月，请安排保养。", text(detail, R.id.vehicle_content));

        // The detail opens at row 1 of the three maintenance messages. "Next" moves to the third
        // message, and a further "next" only shows the last-item toast.
        click(detail, R.id.vehicle_de_next);
        assertEquals("京A10003 首次保养即将到期。", text(detail, R.id.vehicle_content));
        click(detail, R.id.vehicle_de_next);
        assertEquals("当前已是最后一条了", toast());
        assertEquals("京A10003 首次保养即将到期。", text(detail, R.id.vehicle_content));
        // Two "back" presses from the third message return to the first one, and a third press
        // only shows the first-item toast.
        click(detail, R.id.vehicle_de_back);
        click(detail, R.id.vehicle_de_back);
        assertEquals("保养提醒", text(detail, R.id.vehicle_de_title));
        assertEquals("京A10001 行驶里程将达 12500 公里，请按时保养。", text(detail, R.id.vehicle_content));
        click(detail, R.id.vehicle_de_back);
        assertEquals("当前已是第一条", toast());
        back(detail);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void settingsShowTheNameFromTheMineTab() {
        SettingActivity settings = openFromMine(loginAs(DRIVER), R.id.im_mine_set, SettingActivity.class);
        assertEquals("设置", title(settings));
        waitUntil(() -> "李师傅".equals(text(settings, R.id.user_name)));
        back(settings);
        assertTrue(settings.isFinishing());
    }

    @Test
    public void editsTheProfileThenTheOverviewAndMineTabShowIt() {
        MainActivity main = loginAs(DRIVER);
        tab(main, R.id.rb_main_mine);
        click(main, R.id.im_mine_set);
        ActivityController<SettingActivity> settings = opened(main, SettingActivity.class);
        click(settings.get(), R.id.user_img);
        // Settings is paused while the profile screen is open. Its later resume is what must show
        // the edited name.
        settings.pause();
        MyUserInfoActivity info = next(settings.get(), MyUserInfoActivity.class);
        waitUntil(() -> "李师傅".equals(text(info, R.id.tv_nick_name)));
        assertEquals("男", text(info, R.id.user_sex));
        assertEquals("示例物流", text(info, R.id.tv_company));

        click(info, R.id.rl_head);
        // This choice in the head dialog is answered as a picker that returns a file Uri, and the
        // upload is confirmed by the "上传成功" toast.
        dialogClick(R.id.tv_phone);
        shadowOf(info).receiveResult(startedForResult(info, 188), Activity.RESULT_OK,
                new Intent().setData(photo("head.png", new byte[] {(byte) 0x89, 'P', 'N', 'G'})));
        waitUntil(() -> "上传成功".equals(toast()));
        click(info, R.id.rl_head);
        dialogClick(R.id.tv_camera);
        // The other choice in the dialog must start ACTION_IMAGE_CAPTURE, and the test answers it
        // with a 16x16 bitmap in the "data" extra.
        Intent capture = startedForResult(info, 909);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The earlier upload left the same toast text, so the toasts are reset to make the wait
        // see a new one.
        ShadowToast.reset();
        shadowOf(info).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888)));
        waitUntil(() -> "上传成功".equals(toast()));

        click(info, R.id.user_sex_layout);
        dialogClick(R.id.tv_phone);
        // The same dialog id picks the sex here, and the field must then read "女".
        assertEquals("女", text(info, R.id.user_sex));
        click(info, R.id.user_tag_layout);
        ActivityController<MyNickNameEditActivity> nick = opened(info, MyNickNameEditActivity.class);
        assertEquals("李师傅", text(nick.get(), R.id.user_name));
        type(nick.get(), R.id.user_name, "李大师");
        click(nick.get(), R.id.tv_save);
        // The nickname screen's result code and intent are handed back by hand before the screen
        // is destroyed.
        shadowOf(info).receiveResult(nick.get().getIntent(), shadowOf(nick.get()).getResultCode(), shadowOf(nick.get()).getResultIntent());
        nick.destroy();
        assertEquals("李大师", text(info, R.id.tv_nick_name));

        // Action 0 in the title bar saves the profile to the server.
        action(info, 0);
        waitUntil(() -> "修改成功".equals(toast()));
        // Record 1 in "users" is the driver's. After "女" was picked, userSex is expected to be 1.
        Map<String, Object> user = server.records("users").get(1);
        assertEquals("李大师", user.get("userName"));
        assertEquals(1, ((Number) user.get("userSex")).intValue());
        List<Map<String, Object>> files = server.records("files");
        // Record 1 in "files" is the camera upload, stored as a .jpg that is not empty. Its
        // thumbUrl must become the head URL, so the later upload is the one kept.
        assertTrue(((String) files.get(1).get("fileName")).endsWith(".jpg"));
        assertTrue(((Number) files.get(1).get("size")).intValue() > 0);
        assertEquals(files.get(1).get("thumbUrl"), user.get("headUrl"));

        back(info);
        assertTrue(info.isFinishing());
        settings.resume();
        waitUntil(() -> "李大师".equals(text(settings.get(), R.id.user_name)));
        // Leaving the mine tab and coming back makes it load the profile again with the new name.
        tab(main, R.id.rb_main_home);
        tab(main, R.id.rb_main_mine);
        waitUntil(() -> "李大师".equals(text(main, R.id.user_name)));
    }

    @Test
    public void changesThePasswordAfterTheChecks() {
        SettingActivity settings = openFromMine(loginAs(DRIVER), R.id.im_mine_set, SettingActivity.class);
        click(settings, R.id.user_pwd);
        MyPwdEditActivity pwd = next(settings, MyPwdEditActivity.class);
        // These first three checks run before any request. A five-character password, a new
        // password with a space, and mismatched new passwords are each rejected with a toast.
        type(pwd, R.id.old_pwd, "12345");
        click(pwd, R.id.sure_btn);
        assertEquals("请输入6-12位的字母或数字", toast());
        type(pwd, R.id.old_pwd, "654321");
        type(pwd, R.id.new_pwd, "abc 123");
        // The toast that follows has the same text as the previous one, so the toasts are reset to
        // make sure a new one is asserted.
        ShadowToast.reset();
        click(pwd, R.id.sure_btn);
        assertEquals("请输入6-12位的字母或数字", toast());
        type(pwd, R.id.new_pwd, "abc123");
        type(pwd, R.id.new_pwd_over, "abc124");
        click(pwd, R.id.sure_btn);
        assertEquals("两次输入新密码不相同", toast());
        type(pwd, R.id.new_pwd_over, "abc123");
        click(pwd, R.id.sure_btn);
        // A wrong old password is only rejected by the server's answer, and the screen stays open.
        waitUntil(() -> "原密码错误".equals(toast()));
        assertFalse(pwd.isFinishing());

        type(pwd, R.id.old_pwd, PASSWORD);
        click(pwd, R.id.sure_btn);
        waitUntil(() -> "修改成功".equals(toast()));
        assertTrue(pwd.isFinishing());
        // Logging in again with the new password shows that the change reached the server.
        loginAs(DRIVER, "abc123");
    }

    @Test
    public void sendsFeedbackButNotAnEmptyOne() {
        SettingActivity settings = openFromMine(loginAs(DRIVER), R.id.im_mine_set, SettingActivity.class);
        click(settings, R.id.opinion_feedback);
        MyOpinionActivity opinion = next(settings, MyOpinionActivity.class);
        // Text made only of spaces counts as empty feedback.
        type(opinion, R.id.report_edit, "  ");
        click(opinion, R.id.sure_btn);
        assertEquals("请说点什么吧....", toast());
        type(opinion, R.id.report_edit, "轨迹回放希望能选车");
        click(opinion, R.id.sure_btn);
        waitUntil(() -> "意见反馈成功".equals(toast()));
        Map<String, Object> sent = server.records("feedback").get(0);
        // The feedback is stored with the logged-in driver's id, which is 2.
        assertEquals(2, ((Number) sent.get("userId")).intValue());
        assertEquals("轨迹回放希望能选车", sent.get("information"));
    }

    @Test
    public void opensAboutUsAndCustomerService() {
        MainActivity main = loginAs(CAPTAIN);
        SettingActivity settings = openFromMine(main, R.id.im_mine_set, SettingActivity.class);
        click(settings, R.id.about_us);
        MyAboutActivity about = next(settings, MyAboutActivity.class);
        assertEquals("关于我们", title(about));
        back(about);
        assertTrue(about.isFinishing());

        // The service entry sits on the main screen's mine tab, not in settings.
        click(main, R.id.tv_custom);
        CustomerServiceCenter service = next(main, CustomerServiceCenter.class);
        assertEquals("客服中心", title(service));
        back(service);
        assertTrue(service.isFinishing());
    }

    /** The intent as the system hands it to the screen it starts: written to a Parcel and read back. */
    private static Intent delivered(Intent sent) {
        Parcel parcel = Parcel.obtain();
        // The data position is reset to 0 after writing, so createFromParcel reads from the start.
        // The parcel is recycled once it has been read.
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return intent;
    }

    private static void dialogClick(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        // Idling after the click runs the work the dialog's handler posted.
        idle();
    }

    private static void assertRow(RecyclerView rows, int position, int icon, String title, String content, String date) {
        // The row is scrolled into place and the clock advanced first, so its view holder exists
        // before it is read.
        rows.scrollToPosition(position);
        pass(100);
        View row = rows.findViewHolderForAdapterPosition(position).itemView;
        // The icon is identified by the resource id its background drawable was created from.
        assertEquals(icon, shadowOf(row.findViewById(R.id.vehicle_head).getBackground()).getCreatedFromResId());
        assertEquals(title, text(row, R.id.vehicle_title));
        assertEquals(content, text(row, R.id.vehicle_content));
        assertEquals(date, text(row, R.id.vehicle_time));
    }
}
