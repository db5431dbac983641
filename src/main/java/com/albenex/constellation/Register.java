/*
 * Registers a new account from a form with a username, a password and a confirmation. The OK
 * handler checks the connection state and then each field in turn, stopping at the first failure
 * with a toast. Only when all checks pass does it build a UserInfo and start a worker thread. That
 * thread makes a Hessian proxy for UserControl, asks whether the name is taken, adds the user if
 * not, and posts every outcome back to the UI thread. Success opens TabWidget and closes this
 * screen; Cancel just closes it.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.caucho.hessian.client.HessianProxyFactory;
import com.albenex.control.UserControl;
import com.albenex.model.UserInfo;
import com.albenex.util.ConnectionStatu;

public class Register extends Activity {
	/**
	 * Reassigned on the worker thread with a fresh proxy on each OK press; only that thread reads
	 * it.
	 */
	private UserControl userControl;
	private EditText register2_userId;
	private EditText register2_userPassword;
	private EditText register2_userPasswordAgain;
	private Button register2_btnok;
	private Button register2_btncancel;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.register);
		register2_userId = (EditText) findViewById(R.id.yunku_register2_userId);
		register2_userPassword = (EditText) findViewById(R.id.yunku_register2_userPassword);
		register2_userPasswordAgain = (EditText) findViewById(R.id.yunku_register2_userPasswordAgain);
		register2_btnok = (Button) findViewById(R.id.yunku_register2_btnok);
		register2_btncancel = (Button) findViewById(R.id.yunku_register2_btncancel);
		
		register2_btnok.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				String passWord = register2_userPassword.getText().toString();
				String passWordValidate = register2_userPasswordAgain.getText().toString();
				String username = register2_userId.getText().toString();
				ConnectionStatu connectionStatu = new ConnectionStatu(Register.this);
				// When the connection check fails, no field is validated and nothing is sent.
				if(connectionStatu.getStatu()){
					if(!"".equals(username)&&username!=null){
						// Passwords shorter than six characters are rejected here; a
						// five-character one such as "abc12" gets the same toast as an empty one.
						if(!"".equals(passWord)&&passWord!=null && passWord.length()>=6){
							if(!"".equals(passWordValidate)&&passWordValidate!=null){
								// Exact, case-sensitive match, so "Secret1" and "secret1" take the
								// mismatch toast.
								if(passWord.equals(passWordValidate)){
									UserInfo userInfo = new UserInfo();
									userInfo.setName(username);
									userInfo.setPassword(passWord);
									//服务器地址
									String url = getResources().getString(R.string.URLuserinfo);
									//通过工厂建立client
									HessianProxyFactory hf = new HessianProxyFactory();
									// Both calls run on this worker thread, off the UI thread; what
									// they bring is shown on the UI thread.
									new Thread() {
										public void run() {
											int result = 0;
											try{
												userControl = (UserControl) hf.create(UserControl.class, url,getClassLoader());
												// The add is only attempted when this returns false;
												// a null reply fails when unboxed below and ends in
												// the communication-error toast.
												Boolean isExist = userControl.reqFindUserByName(username);
												if(!isExist){
													result = userControl.reqAddUser(userInfo);
													// Only a result of exactly 1 counts as success; 0 or
													// any other value shows the failure toast.
													if(result==1){
														runOnUiThread(new Runnable() {
															public void run() {
																Toast.makeText(Register.this,"注册成功！", Toast.LENGTH_LONG).show();
																Intent intent = new Intent();
																intent.setClass(Register.this, TabWidget.class);
																startActivity(intent);
																// Finishing removes the registration screen, so
																// going back from TabWidget does not return to this
																// form.
																finish();
															}
														});
													}else{
														runOnUiThread(new Runnable() {
															public void run() {
																Toast.makeText(Register.this,"注册失败！", Toast.LENGTH_LONG).show();
															}
														});
													}
												}else{
													runOnUiThread(new Runnable() {
														public void run() {
															Toast.makeText(Register.this,"用户名已存在，请重新注册！", Toast.LENGTH_LONG).show();
															// All three fields are cleared, not just the name,
															// so the user must retype both passwords as well.
															register2_userId.setText("");
															register2_userPassword.setText("");
															register2_userPasswordAgain.setText("");
														}
													});
												}
											}catch(Exception e){
												runOnUiThread(new Runnable() {
													public void run() {
														Toast.makeText(Register.this,"通信错误，请重新再试！", Toast.LENGTH_LONG).show();
													}
												});
												hf.setHessian2Reply(false);
											}
										}
									}.start();
								}else{
									Toast.makeText(Register.this,"密码不一致！", Toast.LENGTH_LONG).show();
								}
							}else{
								Toast.makeText(Register.this,"密码不能为空！", Toast.LENGTH_LONG).show();
							}
						}else{
							Toast.makeText(Register.this,"密码不能为空！", Toast.LENGTH_LONG).show();
						}
					}else{
						Toast.makeText(Register.this,"用户名不能为空！", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(Register.this,"网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
				}
			}
		});
		register2_btncancel.setOnClickListener(new Button.OnClickListener(){

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
	}

}
