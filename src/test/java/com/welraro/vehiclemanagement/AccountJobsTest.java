/*
 * Exercises the account screens end to end: first launch and the guide, registration with a texted
 * code, login by role, password reset, logout, and the terms pages. Each test starts real
 * activities and drives them through FleetAppTestBase helpers that type, click, wait for toasts
 * and follow the next started screen. A freshly seeded server answers the app's requests, and
 * values only it knows, such as the last code sent to a phone, are read back from it to finish a
 * form.
 */
package com.welraro.vehiclemanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.welraro.vehiclemanagement.presenter.activity.MainActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.ForgetPwdActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.GuidePageActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.LauncherActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.LoginActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.RegisterActivity;
import com.welraro.vehiclemanagement.presenter.activity.start.WorldActivity;
import com.welraro.vehiclemanagement.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class AccountJobsTest extends FleetAppTestBase {

    @Test
    public void firstRunShowsTheGuideOnceThenLogin() {
        LauncherActivity launcher = start(LauncherActivity.class, new Intent());
        // The launcher moves on only after a delay; pass runs the main looper's clock 2000 ms so
        // that delayed start fires.
        pass(2000);
        GuidePageActivity guide = next(launcher, GuidePageActivity.class);
        ViewPager pages = (ViewPager) guide.findViewById(R.id.guide_page);
        assertEquals(3, pages.getAdapter().getCount());

        click(guide, R.id.join_btn);
        next(guide, LoginActivity.class);
        assertTrue(guide.isFinishing());

        // A second launch goes straight to login, so the first run's join left a record that the
        // guide was seen.
        LauncherActivity again = start(LauncherActivity.class, new Intent());
        pass(2000);
        next(again, LoginActivity.class);
    }

    @Test
    public void registersWithTheTextedCode() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register, R.id.bt_register);
        assertEquals("请输入公司名称", toast());

        type(register, R.id.et_user_phone, DRIVER);
        click(register, R.id.bt_get_code);
        // DRIVER is a seeded account, so a code request for it is refused as already registered.
        waitUntil(() -> "该手机号已注册".equals(toast()));

        type(register, R.id.et_user_phone, "13900000077");
        click(register, R.id.bt_get_code);
        waitUntil(() -> "发送成功".equals(toast()));
        type(register, R.id.et_company_name, "示例物流");
        type(register, R.id.et_user_name, "新司机");
        type(register, R.id.et_user_pwd, "abc123");
        // Picks a code sure to be wrong: if the server sent 000000 it types 111111, and for any
        // other code, say 482913, it types 000000.
        type(register, R.id.et_code, "000000".equals(server.lastCode("13900000077")) ? "111111" : "000000");
        click(register, R.id.bt_register);
        waitUntil(() -> "验证码错误".equals(toast()));

        // The server keeps the last code sent to each phone, and typing it is what a user reading
        // the message would do.
        type(register, R.id.et_code, server.lastCode("13900000077"));
        click(register, R.id.bt_register);
        waitUntil(() -> "注册成功".equals(toast()));
        assertTrue(register.isFinishing());
        loginAs("13900000077", "abc123");
    }

    @Test
    public void loginOpensTheRolesTabsOrRefuses() {
        // The same tab button is labelled by role: 数据 for a driver, 报表 for a captain.
        assertEquals("数据", text(loginAs(DRIVER), R.id.rb_main_report));
        assertEquals("报表", text(loginAs(CAPTAIN), R.id.rb_main_report));

        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.user_phone, "13800000009");
        type(login, R.id.user_pwd, PASSWORD);
        click(login, R.id.bt_login);
        waitUntil(() -> "此用户类型暂不支持APP登录。".equals(toast()));

        type(login, R.id.user_phone, DRIVER);
        type(login, R.id.user_pwd, "wrong1");
        click(login, R.id.bt_login);
        waitUntil(() -> "手机号或密码错误".equals(toast()));
        // A refused login starts no screen, so nothing is queued.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void resetsAForgottenPassword() {
        ForgetPwdActivity forget = start(ForgetPwdActivity.class, new Intent());
        type(forget, R.id.et_user_phone, DRIVER);
        click(forget, R.id.bt_get_code);
        waitUntil(() -> "发送成功".equals(toast()));
        type(forget, R.id.et_code, server.lastCode(DRIVER));
        type(forget, R.id.et_new_pwd, "newpw9");
        type(forget, R.id.et_new_pwd_again, "newpw9");
        click(forget, R.id.bt_pwd_edit);
        waitUntil(() -> "重置成功".equals(toast()));
        loginAs(DRIVER, "newpw9");
    }

    @Test
    public void logsOutFromTheMineTab() {
        MainActivity main = loginAs(CAPTAIN);
        openFromMine(main, R.id.tv_quit, LoginActivity.class);
        assertTrue(main.isFinishing());
        // With true as the default, this passes when isLogin is stored as true or not stored at
        // all, so logout must not have stored false.
        assertEquals(true, PreferenceUtils.get(RuntimeEnvironment.getApplication(), "isLogin", true));
    }

    @Test
    public void opensTheTermsAndPrivacyPages() {
        RegisterActivity register = start(RegisterActivity.class, new Intent());
        click(register, R.id.service);
        WorldActivity terms = next(register, WorldActivity.class);
        assertEquals("服务条款", title(terms));
        // Robolectric's WebView records the URL it was asked to load, here a page bundled in the
        // app's assets.
        assertEquals("file:///android_asset/service.html",
                shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());
        back(terms);
        assertTrue(terms.isFinishing());

        click(register, R.id.privacy);
        WorldActivity privacy = next(register, WorldActivity.class);
        assertEquals("隐私政策", title(privacy));
    }
}
