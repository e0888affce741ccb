/*
 * Drives the account flows end to end through the screens a person uses. Each test registers or
 * logs in a user through Host, moves between screens by clicking, and follows each started
 * activity with next(). It then checks the toast or alert text, the fields the screens show, and
 * the user record held by the stub backend. Every test works on the same cell number; Host resets
 * the backend and the app's singletons between tests. The helpers at the end reach dialogs through
 * Robolectric's shadows, read backend fields in a fixed order, and detect a successful login by a
 * change of token.
 */
package cn.dranebex.tuitui.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.dranebex.tuitui.Host;
import cn.dranebex.tuitui.R;
import cn.dranebex.tuitui.Tuitui;
import cn.dranebex.tuitui.common.FileCache;
import cn.dranebex.tuitui.dao.Settings;
import cn.dranebex.tuitui.model.User;
import cn.dranebex.tuitui.ui.activity.ForgetPasswordActivity;
import cn.dranebex.tuitui.ui.activity.ForgetPasswordNextActivity;
import cn.dranebex.tuitui.ui.activity.LoginActivity;
import cn.dranebex.tuitui.ui.activity.LpPaySettingActivity;
import cn.dranebex.tuitui.ui.activity.LpSettingActivity;
import cn.dranebex.tuitui.ui.activity.LpWarnSettingActivity;
import cn.dranebex.tuitui.ui.activity.MeActivity;
import cn.dranebex.tuitui.ui.activity.MyActivity;
import cn.dranebex.tuitui.ui.activity.RegisterActivity;
import cn.dranebex.tuitui.ui.activity.RegisterNextActivity;
import cn.dranebex.tuitui.ui.activity.ResetFieldActivity;
import cn.dranebex.tuitui.ui.activity.ResetPasswordActivity;
import cn.dranebex.tuitui.ui.activity.UserPicActivity;

/** J2–J11: the account jobs, driven from the screens a person uses. */
public class AccountJobsTest extends Host {
	/**
	 * This is the only account the tests touch. backend().user(CELL) returns its stored record as
	 * a key-to-value map.
	 */
	private static final String CELL = "13800000002";

	@Test
	public void registerFromMyActivityLogsTheNewUserIn() {
		// With no one logged in, the avatar on the main screen leads to login, and login's
		// right-hand title text opens registration.
		Activity login = open(open(MyActivity.class), R.id.iv_pic);
		Activity reg = open(login, R.id.tv_title_right);
		assertTrue(reg instanceof RegisterActivity);
		type(reg, R.id.et_phone_num, CELL);
		click(reg, R.id.btn_get_validate_code);
		assertEquals("验证码已发送", toast());
		// Appending "0" makes the code one digit longer than the one the backend sent, so it can
		// never match. The alert must appear and no next screen may start.
		type(reg, R.id.et_validate_code, backend().smsCode(CELL) + "0");
		click(reg, R.id.btn_next);
		assertEquals("验证码错误", alert());
		assertNull(next());
		type(reg, R.id.et_validate_code, backend().smsCode(CELL));
		click(reg, R.id.btn_next);
		assertEquals("验证码校验通过", toast());

		Activity step2 = next();
		assertTrue(step2 instanceof RegisterNextActivity);
		type(step2, R.id.et_nick_name, "小红");
		click(step2, R.id.tv_field);
		// The district list and the school list are both reached through the id lv_field. pick
		// taps a row by its position in the latest dialog.
		pick(R.id.lv_field, 1); // 朝阳区
		click(step2, R.id.tv_school);
		pick(R.id.lv_field, 0);
		assertEquals("对外经济贸易大学", text(step2, R.id.tv_school));
		type(step2, R.id.et_add, "3号楼201");
		type(step2, R.id.et_passwd, "abc123");
		click(step2, R.id.rb_female);
		click(step2, R.id.btn_register);
		// Lets the delayed posts that follow registration run, so that the main screen has been
		// started before next() is called.
		pass(2500);

		Activity home = next();
		assertTrue(home instanceof MyActivity);
		assertEquals("小红同学", text(home, R.id.tv_name));
		assertEquals(CELL, text(home, R.id.tv_phone));
		assertEquals(CELL, FileCache.getInstance().getUser().cell);
		// The female radio button is stored as "女". The chosen school is stored as schoolId "201",
		// with its name in stayPlace, next to the typed address.
		assertEquals(Arrays.asList("小红", "女", "201", "对外经济贸易大学", "3号楼201"), fields(CELL, "name",
				"gender", "schoolId", "stayPlace", "address"));
	}

	@Test
	public void logInCachesTheUserAndShowsIt() {
		signUp(CELL, "小明", "123456");
		Activity login = open(LoginActivity.class);
		type(login, R.id.et_cell, CELL);
		type(login, R.id.et_password, "654321");
		click(login, R.id.btn_login);
		assertEquals("密码错误", toast());
		// A refused login must leave nothing in the file cache.
		assertNull(FileCache.getInstance().getUser());

		type(login, R.id.et_password, "123456");
		click(login, R.id.btn_login);
		assertEquals("登录成功", toast());
		// On success the login screen finishes itself, and the main screen it starts carries
		// exactly FLAG_ACTIVITY_CLEAR_TOP and no other flag.
		assertTrue(login.isFinishing());
		assertEquals("小明", Tuitui.mUser.name);
		assertEquals(backend().user(CELL).get("userId"), FileCache.getInstance().getUser().userId);
		Activity home = next();
		assertEquals("小明同学", text(home, R.id.tv_name));
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getIntent().getFlags());
	}

	@Test
	public void forgottenPasswordSetsANewOne() {
		signUp(CELL, "小明", "123456");
		Activity login = open(LoginActivity.class);
		Activity forget = open(login, R.id.tv_forget_password);
		assertTrue(forget instanceof ForgetPasswordActivity);
		type(forget, R.id.et_phone_num, CELL);
		click(forget, R.id.btn_get_validate_code);
		assertEquals("成功获取验证码", toast());
		type(forget, R.id.et_validate_code, backend().smsCode(CELL));
		click(forget, R.id.btn_next);
		assertEquals("验证码填写正确", toast());

		Activity reset = next();
		assertTrue(reset instanceof ForgetPasswordNextActivity);
		// Pressing reset with the password field empty is refused with a toast, and the screen
		// stays open.
		click(reset, R.id.btn_reset);
		assertEquals("请输入新密码", toast());
		type(reset, R.id.et_passwd, "654321");
		click(reset, R.id.btn_reset);
		assertEquals("密码重置成功", toast());
		assertTrue(reset.isFinishing());

		// logsIn compares the backend token before and after the attempt, so the old password must
		// now leave the token unchanged.
		assertFalse(logsIn("123456"));
		assertTrue(logsIn("654321"));
	}

	@Test
	public void changePasswordRefusesAWrongOldOne() {
		user(CELL, "小明");
		// row() opens the main screen, its menu's settings entry, and then this row.
		Activity reset = row(R.id.rl_reset_password);
		assertTrue(reset instanceof ResetPasswordActivity);
		type(reset, R.id.et_new_passwd, "654321");
		type(reset, R.id.et_new_passwd_again, "654321");
		type(reset, R.id.et_orginal_passwd, "111111");
		click(reset, R.id.btn_reset);
		assertEquals("原密码错误", toast());
		// A wrong original password keeps the screen open so the user can try again.
		assertFalse(reset.isFinishing());

		type(reset, R.id.et_orginal_passwd, "123456");
		click(reset, R.id.btn_reset);
		assertEquals("密码重置成功", toast());
		assertTrue(reset.isFinishing());
		assertFalse(logsIn("123456"));
		assertTrue(logsIn("654321"));
	}

	@Test
	public void changeDeliveryAddress() {
		user(CELL, "小明");
		Activity field = row(R.id.rl_reset_address);
		assertTrue(field instanceof ResetFieldActivity);
		// The school shown is the one Host.signUp registered, which is read back from the
		// logged-in user.
		assertEquals("北京大学", text(field, R.id.tv_school));
		click(field, R.id.btn_reset);
		assertEquals("请输入收取快递地址", toast());
		type(field, R.id.et_address, "5号楼302");
		click(field, R.id.btn_reset);
		assertEquals("地址重置成功", toast());
		assertTrue(field.isFinishing());
		// The new address must reach all three copies: the backend record, Tuitui.mUser and the
		// user in FileCache.
		assertEquals("5号楼302", backend().user(CELL).get("address"));
		assertEquals("5号楼302", Tuitui.mUser.address);
		assertEquals("5号楼302", FileCache.getInstance().getUser().address);
	}

	@Test
	public void reminderSettingsReachTheBackendAndStay() {
		user(CELL, "小明");
		Activity warn = row(R.id.rl_black_list);
		assertTrue(warn instanceof LpWarnSettingActivity);
		click(warn, R.id.btn_receive_msg);
		// A single click on the toggle turns reminders off; the backend afterwards holds
		// warnSwitch "false".
		assertEquals("更改提醒设置成功", toast());
		click(warn, R.id.tv_prefer_time);
		// Choice 2 is stored as timePreference "2" and is the one shown as 中午时间（12-14） after the
		// restart.
		choose(2);
		assertEquals("更改时间偏好成功", toast());
		assertEquals(Arrays.asList("false", "2"), fields(CELL, "warnSwitch", "timePreference"));

		// Clears the singletons and reruns Application.onCreate, so the screens opened next can
		// only show what was persisted and nothing held in memory.
		restart();
		open(MyActivity.class); // as Android restores the main screen first
		Activity again = open(LpWarnSettingActivity.class);
		assertFalse(((com.zcw.togglebutton.ToggleButton) again.findViewById(R.id.btn_receive_msg)).isToggleOn());
		assertEquals("中午时间（12-14）", text(again, R.id.tv_prefer_time));
	}

	@Test
	public void payoutSettingFromItsRow() {
		user(CELL, "小明");
		Activity pay = row(R.id.rl_pay_setting);
		assertTrue(pay instanceof LpPaySettingActivity);
		assertEquals("收款", text(pay, R.id.tv_pay_setting));
		click(pay, R.id.tv_pay_setting);
		// Choice 2 is stored as paySetting 3, as the next three checks show.
		choose(2);
		assertEquals("更改收款类型成功", toast());
		assertEquals("给对方免单", text(pay, R.id.tv_pay_setting));
		// The stub keeps paySetting as some numeric type, so it is compared through
		// Number.doubleValue whatever its exact class.
		assertEquals(3.0, ((Number) backend().user(CELL).get("paySetting")).doubleValue(), 0);
		assertEquals(3, FileCache.getInstance().getUser().paySetting.intValue());
		pay.finish();
		Activity again = row(R.id.rl_pay_setting);
		assertEquals("给对方免单", text(again, R.id.tv_pay_setting));
		click(again, R.id.tv_pay_setting);
		// The reopened dialog pre-checks position 2, the same position that stored paySetting 3.
		assertEquals(2, ShadowAlertDialog.getLatestAlertDialog().getListView().getCheckedItemPosition());
	}

	@Test
	public void logOutClearsTheUser() {
		user(CELL, "小明");
		Activity settings = settings();
		// Exiting finishes settings, clears the cached user, and starts LoginActivity with
		// isBackExit set to true.
		click(settings, R.id.btn_exit);
		assertTrue(settings.isFinishing());
		assertNull(FileCache.getInstance().getUser());
		Activity login = next();
		assertTrue(login instanceof LoginActivity);
		assertTrue(login.getIntent().getBooleanExtra("isBackExit", false));

		assertNull(Tuitui.mUser);
		// With Tuitui.mUser null, tapping ll1 on a fresh main screen sends the person to login.
		assertTrue(open(open(MyActivity.class), R.id.ll1) instanceof LoginActivity);
	}

	@Test
	public void editMyProfile() {
		user(CELL, "小明");
		// Built here rather than through open() so the test keeps the controller and can pause and
		// resume it around MeActivity. Because of this, Host's teardown does not destroy it.
		ActivityController<MyActivity> my = Robolectric.buildActivity(MyActivity.class).setup();
		settle();
		click(my.get(), R.id.iv_pic);
		// Paused as Android would when MeActivity covers it, so the later resume runs the main
		// screen's onResume.
		my.pause();
		Activity me = next();
		assertTrue(me instanceof MeActivity);
		assertEquals("北京大学", text(me, R.id.tv_school));

		type(me, R.id.et_age, "20");
		// Seven characters are outside the allowed 1 to 6, so the first save is refused.
		type(me, R.id.et_name, "一二三四五六七");
		click(me, R.id.tv_save);
		assertEquals("姓名必须在1~6个字之间", toast());
		type(me, R.id.et_name, "小明明");

		click(me, R.id.ll_label);
		ListView labels = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.lv_labels);
		// Checking rows 0 and 2 of the label list gives the impression text 靠谱,热心肠.
		for (int i : new int[] { 0, 2 }) {
			labels.getChildAt(i).findViewById(R.id.cb_select).performClick();
		}
		press(ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure));
		assertEquals("靠谱,热心肠", text(me, R.id.tv_impress));

		click(me, R.id.tv_school);
		// The first choice picks the district and the second picks the school. The positive button
		// then applies the change, giving 中国传媒大学.
		choose(1); // 朝阳区
		choose(1);
		press(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
		assertEquals("中国传媒大学", text(me, R.id.tv_school));
		// In this second pass a school is tapped but the dialog is cancelled. The earlier school
		// must stay, both on screen and in what is saved.
		click(me, R.id.tv_school); // a school tapped, then the dialog closed without 申请修改
		choose(1);
		choose(0);
		ShadowAlertDialog.getLatestAlertDialog().cancel();

		click(me, R.id.tv_save);
		assertEquals("信息更改成功", toast());
		// The labels are stored as a list and the school as schoolId "202", with its name in
		// stayPlace.
		assertEquals(Arrays.asList("小明明", "20", Arrays.asList("靠谱", "热心肠"), "202", "中国传媒大学"), fields(CELL,
				"name", "age", "impress", "schoolId", "stayPlace"));
		assertEquals("中国传媒大学", FileCache.getInstance().getUser().stayPlace);
		click(me, R.id.iv_title_left);
		// Resuming the paused main screen must refresh its name and age lines from the edited
		// user, and show the age line.
		my.resume();
		settle();
		assertEquals("小明明同学", text(my.get(), R.id.tv_name));
		assertEquals("年龄：20", text(my.get(), R.id.tv_birth));
		assertEquals(android.view.View.VISIBLE, my.get().findViewById(R.id.tv_birth).getVisibility());
	}

	@Test
	public void changeAvatar() throws Exception {
		user(CELL, "小明");
		Activity pic = open(open(MeActivity.class), R.id.iv_pic);
		assertTrue(pic instanceof UserPicActivity);
		// Confirming before any picture has been chosen fails the upload, and the backend gets no
		// headImageUrl.
		click(pic, R.id.btn_cmf);
		assertEquals("上传失败", toast());
		assertNull(backend().user(CELL).get("headImageUrl"));

		// Registers an activity for the crop intent so that the intent resolves, and the component
		// the screen starts can be checked by its class name.
		Intent crop = new Intent("com.android.camera.action.CROP").setType("image/*");
		ResolveInfo cropper = new ResolveInfo();
		cropper.activityInfo = new android.content.pm.ActivityInfo();
		cropper.activityInfo.packageName = "com.android.gallery3d";
		cropper.activityInfo.name = "com.android.gallery3d.Crop";
		shadowOf(app().getPackageManager()).addResolveInfoForIntent(crop, cropper);

		java.io.File photo = new java.io.File(app().getCacheDir(), "photo.jpg");
		// Writes a real JPEG to disk so the album result can point at an existing file.
		try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
			Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		click(pic, R.id.tv_album);
		Intent album = shadowOf(pic).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_CHOOSER, album.getAction());
		// Hands the file URI back as the chooser's result. The screen must then start the crop on
		// that same URI.
		shadowOf(pic).receiveResult(album, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
		Intent cropping = shadowOf(pic).getNextStartedActivityForResult().intent;
		assertEquals("com.android.gallery3d.Crop", cropping.getComponent().getClassName());
		assertEquals(android.net.Uri.fromFile(photo), cropping.getData());
		Bitmap cropped = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
		// The crop result carries the bitmap in the "data" extra, and the ImageView must end up
		// showing that very bitmap object.
		shadowOf(pic).receiveResult(cropping, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		android.widget.ImageView shown = (android.widget.ImageView) pic.findViewById(R.id.iv_pic);
		assertTrue(until(() -> shown.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) shown.getDrawable()).getBitmap() == cropped));

		click(pic, R.id.btn_cmf);
		assertEquals("上传成功", toast());
		assertTrue(pic.isFinishing());
		String url = (String) backend().user(CELL).get("headImageUrl");
		// The stored URL must start with the backend's files prefix and must match the copy on
		// Tuitui.mUser and the user saved in Settings.
		assertTrue(url, url.startsWith("http://backend.example/files/"));
		assertEquals(url, Tuitui.mUser.headImageUrl);
		assertEquals(url, ((User) Settings.getInstance().getObject("user")).headImageUrl);
		assertTrue(photo.exists()); // the album's photo is the user's own
	}

	/** Opens MyActivity and its menu's 设置. */
	private static Activity settings() {
		// Position 5 of the side menu opens LpSettingActivity.
		Activity settings = menu(open(MyActivity.class), 5);
		assertTrue(settings instanceof LpSettingActivity);
		return settings;
	}

	/** The screen a row of 设置 opens. */
	private static Activity row(int id) {
		return open(settings(), id);
	}

	/** A new process: fresh singletons, then the Application starts again. */
	private static void restart() {
		reset();
		// Runs onCreate again on the same Application object, as a new process would.
		app().onCreate();
	}

	/** Whether a login with the password goes through (the backend issues a new token). */
	private static boolean logsIn(String passwd) {
		Object token = backend().user(CELL).get("token");
		logIn(CELL, passwd);
		// Objects.equals also handles a token that is still null before this account's first
		// login.
		return !java.util.Objects.equals(token, backend().user(CELL).get("token"));
	}

	private static java.util.List<Object> fields(String cell, String... keys) {
		java.util.List<Object> values = new java.util.ArrayList<>();
		for (String k : keys) {
			// Values are read straight from the stub's stored user in the order the keys are
			// given, so they compare directly with Arrays.asList.
			values.add(backend().user(cell).get(k));
		}
		return values;
	}

	private static void press(android.view.View v) {
		v.performClick();
		// Settles after the click so that any request the click sends, and its reply, complete
		// first.
		settle();
	}

	/** Taps a row of the list in the latest dialog. */
	private static void pick(int listId, int row) {
		ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(listId);
		// A null view is passed; only the position and id reach the list's item-click listener.
		list.performItemClick(null, row, row);
		settle();
	}

	/** Taps an item of the latest single-choice AlertDialog. */
	private static void choose(int row) {
		ListView list = ShadowAlertDialog.getLatestAlertDialog().getListView();
		list.performItemClick(null, row, row);
		settle();
	}

	/** The message of the latest UIUtils alert. */
	private static String alert() {
		// Reads the message view of the app's own alert layout rather than an AlertDialog's
		// message.
		return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog__msg)).getText().toString();
	}
}
