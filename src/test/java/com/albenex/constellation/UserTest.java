package com.albenex.constellation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.EditText;

import com.albenex.model.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class UserTest extends StandInTest {
	@Test
	public void registerAddsTheUserOnce() throws Exception {
		Register register = Robolectric.buildActivity(Register.class).setup().get();
		EditText name = register.findViewById(R.id.yunku_register2_userId);
		EditText password = register.findViewById(R.id.yunku_register2_userPassword);
		EditText again = register.findViewById(R.id.yunku_register2_userPasswordAgain);
		name.setText("star");
		password.setText("secret1");
		again.setText("secret2");
		register.findViewById(R.id.yunku_register2_btnok).performClick();
		assertEquals("密码不一致！", ShadowToast.getTextOfLatestToast());
		assertFalse(server.reqFindUserByName("star"));

		again.setText("secret1");
		register.findViewById(R.id.yunku_register2_btnok).performClick();
		assertFalse(register.isFinishing()); // the click does not wait for the server
		waitForToast("注册成功！");
		assertTrue(server.reqFindUserByName("star"));
		assertEquals(TabWidget.class.getName(), shadowOf(register).getNextStartedActivity().getComponent().getClassName());
		assertTrue(register.isFinishing());
	}

	@Test
	public void registerRefusesShortPasswordsAndTakenNames() throws Exception {
		// Seeds "star" before the screen opens, so the second attempt meets a taken name.
		server.reqAddUser(new UserInfo("star", "secret1"));
		Register register = Robolectric.buildActivity(Register.class).setup().get();
		EditText name = register.findViewById(R.id.yunku_register2_userId);
		name.setText("moon");
		((EditText) register.findViewById(R.id.yunku_register2_userPassword)).setText("12345");
		((EditText) register.findViewById(R.id.yunku_register2_userPasswordAgain)).setText("12345");
		register.findViewById(R.id.yunku_register2_btnok).performClick();
		// A five-character password gets the same toast as an empty one; six characters get past
		// this check, as the next attempt shows.
		assertEquals("密码不能为空！", ShadowToast.getTextOfLatestToast());

		name.setText("star");
		((EditText) register.findViewById(R.id.yunku_register2_userPassword)).setText("123456");
		((EditText) register.findViewById(R.id.yunku_register2_userPasswordAgain)).setText("123456");
		register.findViewById(R.id.yunku_register2_btnok).performClick();
		waitForToast("用户名已存在，请重新注册！");
		// The name field is cleared after the taken-name reply, and "moon", typed earlier, was
		// never added.
		assertEquals("", name.getText().toString());
		assertFalse(server.reqFindUserByName("moon"));
	}

	@Test
	public void loginStoresTheUser() throws Exception {
		server.reqAddUser(new UserInfo("star", "secret1"));
		TabWidget tabWidget = Robolectric.buildActivity(TabWidget.class).setup().get();
		// Menu item 0 opens the login dialog, fetched here as the latest Dialog.
		tabWidget.onOptionsItemSelected(new RoboMenuItem(0));
		Dialog login = ShadowDialog.getLatestDialog();
		login.findViewById(R.id.yunku_dialog_login_btnok).performClick();
		assertEquals("用户名不能为空！", ShadowToast.getTextOfLatestToast());

		((EditText) login.findViewById(R.id.yunku_login_userId)).setText("star");
		((EditText) login.findViewById(R.id.yunku_login_userPassword)).setText("secret1");
		((CheckBox) login.findViewById(R.id.yunku_login_checkBox)).setChecked(true);
		// With the box checked, the password should be kept in preferences, as the last assertion
		// checks.
		login.findViewById(R.id.yunku_dialog_login_btnok).performClick();
		waitForToast("登录成功！");
		assertTrue(preferences().getBoolean("loginType", false));
		assertEquals(server.reqFindUser(new UserInfo("star", "secret1")).getUid(), preferences().getInt("uid", 0));
		assertEquals("secret1", preferences().getString("password", null));
	}
}
