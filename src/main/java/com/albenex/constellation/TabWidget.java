/*
 * Hosts the app's four tabs and its options menu, and runs three network flows of the same shape:
 * check connectivity, show a progress dialog, call a Hessian service on a background thread, and
 * report back through toasts posted to the UI thread. A version check runs at startup and from the
 * menu. When the server's number beats the installed versionCode, the worker stores the version
 * fields and sends message 120. The handler then opens updateVersion's prompt, whose download
 * thread reads those fields. The login dialog sends the entered credentials to the user service
 * and keeps the outcome, and optionally the credentials, in the default shared preferences.
 */
package com.albenex.constellation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TabActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.Toast;

import com.caucho.hessian.client.HessianProxyFactory;
import com.albenex.control.UserControl;
import com.albenex.control.VersionControl;
import com.albenex.model.UserInfo;
import com.albenex.model.UserLoginType;
import com.albenex.model.Version;
import com.albenex.util.ConnectionStatu;
import com.waps.AppConnect;
import com.waps.UpdatePointsNotifier;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class TabWidget extends TabActivity implements UpdatePointsNotifier{
    
	/**
	 * Last reply from the user service; written only by the login worker thread.
	 */
	private UserLoginType userLoginType;
	/**
	 * Default shared preferences holding the login keys loginType, uid, name and password;
	 * loginView reassigns it to the same store.
	 */
	private SharedPreferences uiLoginStatu;
	/**
	 * These three fields are filled by either version-check thread from the server's reply and
	 * read later by updateVersion's download thread; they stay null or 0 until a check succeeds.
	 */
	private String versionApkName;
	private int versionNumber;
	private String versionUrl;
	
	/**
	 * Installed package info; stays null if the lookup in onCreate fails, and then any versionCode
	 * read throws inside the check threads' try blocks.
	 */
	private PackageInfo mPi; 
	
	//更新UI
	Handler mhandler = new Handler(){
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Only message 120 is acted on, and both check threads send it after storing the
			// version fields, so the prompt sees them set; handling it here puts the dialog on the
			// main thread.
			if(120==msg.what){
			    updateVersion();
			  }
		}
	};
	/** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        uiLoginStatu=PreferenceManager.getDefaultSharedPreferences(TabWidget.this);
        setContentView(R.layout.tab); 
        
        Resources res = getResources(); // Resource object to get Drawables
        TabHost tabHost = getTabHost();  // The activity TabHost
        TabHost.TabSpec spec;  // Resusable TabSpec for each tab
        Intent intent; 
        
        //星座解析
        intent = new Intent(this, Constellation.class);
        // Each tab pairs a tag and label with an intent whose activity becomes the tab's content,
        // so the third tab runs TabWedget2 with its own back-key prompt.
        spec = tabHost.newTabSpec("星座解析").setIndicator("星座解析", res.getDrawable(R.drawable.jiexi)).setContent(intent);
        tabHost.addTab(spec);
       
        //星座配对
        intent = new Intent(this, CompareActivity.class);
        spec = tabHost.newTabSpec("星座配对").setIndicator("星座配对", res.getDrawable(R.drawable.ss)).setContent(intent);
        tabHost.addTab(spec);
        
        //星座查询
        intent = new Intent(this, TabWedget2.class);
        spec = tabHost.newTabSpec("星座查询").setIndicator("星座查询", res.getDrawable(R.drawable.cx)).setContent(intent);
        tabHost.addTab(spec);

        //星座之最
        intent = new Intent(this, MostOfConstellation.class);
        spec = tabHost.newTabSpec("星座之最").setIndicator("星座之最", res.getDrawable(R.drawable.xx)).setContent(intent);
        tabHost.addTab(spec);
        
        
        //获得自己包名的版本信息 
        try{
        	// Flags 0 requests only the basic package info; versionCode is the field compared
        	// against the server's number.
        	mPi = getPackageManager().getPackageInfo(getPackageName(), 0);
          }catch(Exception e){
         
        }
        
        //查询是否需要升级
        ConnectionStatu condt=new ConnectionStatu(TabWidget.this);
		   // The startup check is silent: it prompts only when a newer version exists, and every
		   // failure, including a null mPi, is swallowed.
		   if(condt.getStatu()){
			   new Thread(){
					public void run(){
						try{
							String url=getResources().getString(R.string.URLversion);
							HessianProxyFactory factory=new HessianProxyFactory();
							factory.setHessian2Reply(false);
							// Reads time out after 10000 ms, i.e. 10 seconds; the menu check sets
							// no timeout.
							factory.setReadTimeout(10000);
							VersionControl mVersionUpdate = (VersionControl) factory.create(VersionControl.class, url,TabWidget.this.getClassLoader()); 
							    Version mVersion = mVersionUpdate.reqCheckVersion();
							    versionNumber = mVersion.getVersionNum(); 
							    versionApkName=mVersion.getApkName();
							    versionUrl=mVersion.getUrl(); 
							    Log.i("VersionNumber:", String.valueOf(versionNumber));
							    // Example: installed versionCode 3 and server number 4 sends
							    // message 120; an equal or lower server number does nothing.
							    if(mPi.versionCode < versionNumber){
							      	  mhandler.sendEmptyMessage(120);
							        }
							    }catch(Exception e){}	
						}
						    	  
					}.start();
		    
		   }else{
			   Toast.makeText(TabWidget.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
		   }
        
    }
    
    //菜单
    public boolean onCreateOptionsMenu(Menu menu){
    	// Item ids 0 to 5 are the case labels in onOptionsItemSelected, so both must change
    	// together.
    	menu.add(0, 0, 0, "会员登录").setIcon(R.drawable.login);
    	menu.add(0, 1, 0, "意见反馈").setIcon(R.drawable.menu_feedback);
    	menu.add(0, 2, 0, "软件升级").setIcon(R.drawable.menu_checkversion);
    	menu.add(0, 3, 0, "关于").setIcon(R.drawable.menu_about);
    	menu.add(0, 4, 0, "帮助").setIcon(R.drawable.help);
    	menu.add(0, 5, 0, "软件分享").setIcon(R.drawable.btn_recommend);
    	return super.onCreateOptionsMenu(menu);
    }
    
    //菜单事件
    public boolean onOptionsItemSelected(MenuItem item){
    	super.onOptionsItemSelected(item);
    	switch(item.getItemId()){
    	  case 0:
    	    loginView();
    	    break;
    	  case 1:
    		  Intent intent = new Intent();
    		  intent.setClass(TabWidget.this, FeedBackActivity.class);
    		  startActivity(intent);
    		  break;
    	  case 2:
    		  
    		  ConnectionStatu condt=new ConnectionStatu(TabWidget.this);
    		  if(condt.getStatu()){
    			  SharedPreferences checkTimeShared=PreferenceManager.getDefaultSharedPreferences(TabWidget.this);
				  SharedPreferences.Editor editor=checkTimeShared.edit();
				  // Records when a manual check started; it is written before the request, whether
				  // or not the check later succeeds.
				  editor.putLong("checkVersionTime", System.currentTimeMillis());
				  editor.commit();
    		    final ProgressDialog dialogCheckVersion=new ProgressDialog(TabWidget.this);
    		    dialogCheckVersion.setTitle("等待");
  		        dialogCheckVersion.setMessage("正在检查更新版本，请稍候......");
  		        dialogCheckVersion.show();
    		    new Thread(){
						public void run(){
							// The dialog and toasts go to the UI thread, so this thread ends after
							// the call.
								String url=getResources().getString(R.string.URLversion);
								HessianProxyFactory factory=new HessianProxyFactory();
								factory.setHessian2Reply(false);
								try{
									VersionControl mVersionUpdate = (VersionControl) factory.create(VersionControl.class, url,TabWidget.this.getClassLoader()); 
									    Version mVersion = mVersionUpdate.reqCheckVersion();
									    versionNumber = mVersion.getVersionNum(); 
									    versionApkName=mVersion.getApkName();
									    versionUrl=mVersion.getUrl(); 
									    System.out.println(versionNumber+":"+versionApkName+":"+versionUrl);
									    System.out.println(mPi.versionCode);
									    // Unlike the startup check, this path reports both
									    // outcomes: no newer version gives one toast, and any
									    // exception, including a null mPi or a failed call, gives
									    // the failure toast.
									    if(mPi.versionCode < versionNumber){
									    	  mhandler.sendEmptyMessage(120);
									      	}else{
									      		runOnUiThread(new Runnable(){
									      			public void run(){
									      				Toast.makeText(TabWidget.this, "暂无最新版本进行下载更新...", Toast.LENGTH_LONG).show();
									      			}
									      		});
									      	}
									    }catch(Exception e){
									    	runOnUiThread(new Runnable(){
									    		public void run(){
									    			Toast.makeText(TabWidget.this, "检查更新版本失败,请重试！", Toast.LENGTH_LONG).show();
									    		}
									    	});
									    }
					
								// Reached after either branch and after the catch, so the progress
								// dialog closes on success and failure alike.
								dialogCheckVersion.dismiss();
						  }
					  }.start();
    		}else{
    			Toast.makeText(TabWidget.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
    		}
    		  
    		  break;
    	  case 3:
    		  Intent intent1 = new Intent();
    		  intent1.setClass(TabWidget.this, AboutActivity.class);
    		  startActivity(intent1);
    		  break;
    	  case 4:
    		  Intent intent2 = new Intent();
    		  intent2.setClass(TabWidget.this, HelpActivity.class);
    		  startActivity(intent2);
    		  break;
    	  case 5:
    		  // getPoints with this activity as the notifier routes its result to getUpdatePoints
    		  // or getUpdatePointsFailed below.
    		  AppConnect.getInstance(this).showOffers(this);
    		  AppConnect.getInstance(this).getPoints(this);
    		  break;
    		  
    	}
    	return false;
    }
    
    /**
     * Asks before downloading; on confirm it checks connectivity again, streams versionUrl into a
     * file named versionApkName under /sdcard/ and hands that file to the package installer.
     */
    private void updateVersion() {
	    new AlertDialog.Builder(TabWidget.this)
	    .setMessage("检查到新版本，是否下载更新？(温馨提示：请卸载原版本,然后在安装)")
	    .setPositiveButton("确定", 
		new DialogInterface.OnClickListener() {
					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						final ProgressDialog dialogDownload=new ProgressDialog(TabWidget.this);
				  		        dialogDownload.setTitle("等待");
				  		        dialogDownload.setMessage("正在下载最新版本，请稍候...");
				  		        
						ConnectionStatu condt=new ConnectionStatu(TabWidget.this);
						   if(condt.getStatu()){
							   dialogDownload.show();
								new Thread(){
									public void run(){
										// The toast goes to the UI thread, so this thread ends after
										// the download.
										byte buf[] = new byte[1024];
										try {
									      // 创建URL
											Log.i("VersionNumber：", versionUrl);
									      URL url = new URL(versionUrl);
									      // 打开连接
									      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
									      conn.connect();
									      BufferedInputStream bis = new BufferedInputStream(conn.getInputStream());
									      // The file name comes from the server, so it is resolved
									      // against the directory and rejected unless its
									      // canonical path stays inside it; the IOException lands
									      // in the catch and shows the failure toast.
									      File saveDir = new File("/sdcard/");
									      File savefile = new File(saveDir, versionApkName);
									      String saveDirPath = saveDir.getCanonicalPath();
									      // The trailing separator makes the prefix test exact:
									      // with the directory at /sdcard, "app.apk" gives
									      // "/sdcard/app.apk" and passes, while "/sdcardX/app.apk"
									      // would pass a test against "/sdcard" but fails against
									      // "/sdcard/".
									      if (!saveDirPath.endsWith(File.separator)) {
									    	  saveDirPath = saveDirPath + File.separator;
									      }
									      if (!savefile.getCanonicalPath().startsWith(saveDirPath)) {
									    	  throw new IOException("Invalid apk name: " + versionApkName);
									      }
									      // Deleting and recreating leaves an empty file, so the
									      // append-mode stream below still writes the download
									      // from the start rather than after an older copy.
									      if (savefile.exists()) {
									    	  savefile.delete();
										       }
									      savefile.createNewFile();
									      FileOutputStream fos = new FileOutputStream(savefile,true);
									      // 将输入流写入文件
									      for (;;) {
									        int size = bis.read(buf);
									     
									        if (size == -1)
									          break;
									        fos.write(buf, 0, size);
									      }
									      fos.close();
									      bis.close();
									      conn.disconnect();
									      dialogDownload.dismiss();
									      // NEW_TASK lets the installer start from this worker
									      // thread's call, and the APK MIME type routes the view
									      // action to the package installer.
									      Intent intent = new Intent();
									        // 执行动作
									        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
									        intent.setAction(Intent.ACTION_VIEW);
									        // 执行的数据类型
									        intent.setDataAndType(Uri.fromFile(savefile),"application/vnd.android.package-archive");
									        TabWidget.this.startActivity(intent); 
									        }catch (Exception e) {
									        dialogDownload.dismiss();
									        runOnUiThread(new Runnable(){
									        	public void run(){
									        		Toast.makeText(TabWidget.this, "下载失败,请重新下载！", Toast.LENGTH_LONG).show();
									        	}
									        });
									    }
									}
									}.start();
						}else{
							Toast.makeText(TabWidget.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
						}
						
					}
				})
				.setNegativeButton("取消", null)
				.show();
	}
    
	/**
	 * Builds the login dialog from the login layout and pre-fills it with any name and password
	 * saved by an earlier login that had the checkbox ticked.
	 */
	public void loginView(){
    	final Dialog login_dialog=new Dialog(this, R.style.FullHeightDialog);
    	login_dialog.setContentView(R.layout.login);
    	
    	final EditText login_userId=(EditText)login_dialog.findViewById(R.id.yunku_login_userId);
	  	final EditText login_userPassword=(EditText)login_dialog.findViewById(R.id.yunku_login_userPassword);
	  	final CheckBox login_userCheck=(CheckBox)login_dialog.findViewById(R.id.yunku_login_checkBox);
	  	Button login_ok=(Button)login_dialog.findViewById(R.id.yunku_dialog_login_btnok);
	  	Button login_cancel=(Button)login_dialog.findViewById(R.id.yunku_dialog_login_btncancel);
	  	Button login_register=(Button)login_dialog.findViewById(R.id.yunku_dialog_login_btnregister);
	  	
	  	
	  	uiLoginStatu=PreferenceManager.getDefaultSharedPreferences(this);
	  	login_userId.setText(uiLoginStatu.getString("name", null));
	  	login_userPassword.setText(uiLoginStatu.getString("password", null));
	  	
	  	login_ok.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v) {
				final String userName=login_userId.getText().toString();
				final String passWord=login_userPassword.getText().toString();
				ConnectionStatu condt=new ConnectionStatu(TabWidget.this);
				if(condt.getStatu()){
					// Checks run in order: connectivity, then a non-empty name, then a non-empty
					// password; each failure shows its own toast and sends nothing.
					if(!"".equals(userName)&& userName!=null){
						if(!"".equals(passWord)&& passWord!=null){
							final ProgressDialog dialogPro=new ProgressDialog(TabWidget.this);
							dialogPro.setTitle("等待");
					  		dialogPro.setMessage("登录中，请稍后...");
					  		dialogPro.show();
					  		
							new Thread(){
								public void run(){
									// Toasts go to the UI thread, so this thread ends after the call.
										String url=getResources().getString(R.string.URLuserinfo);
										HessianProxyFactory hf = new HessianProxyFactory();
								    	hf.setHessian2Reply(false);   
								    	try{
								    		UserControl userControl = (UserControl) hf.create(UserControl.class, url, TabWidget.this.getClassLoader());
									    	UserInfo userInfo=new UserInfo();
									    	userInfo.setName(userName);
									    	userInfo.setPassword(passWord);
									    	
									    	// A reply whose getLoginType is true counts as
									    	// success, and its uid is stored under the uid key.
									    	userLoginType= userControl.reqFindUser(userInfo);
									    	if(userLoginType.getLoginType()){
									    		SharedPreferences.Editor editor=uiLoginStatu.edit();
										    	editor.putBoolean("loginType", true);
										    	editor.putInt("uid", userLoginType.getUid());
										    	// All puts go through one editor and the last put
										    	// for a key wins, so the checkbox branch decides:
										    	// ticked keeps name and password, unticked clears
										    	// both, leaving only loginType and uid.
										    	editor.putString("name", userName);
										    	if(login_userCheck.isChecked()){
										    		editor.putString("name", userName);
											    	editor.putString("password", passWord);
										    	}else{
										    		editor.putString("name", null);
											    	editor.putString("password", null);
										    	}
										    	editor.commit();
										    	runOnUiThread(new Runnable(){
										    		public void run(){
										    			Toast.makeText(TabWidget.this, "登录成功！", Toast.LENGTH_LONG).show();
										    		}
										    	});
									    	}else{
									    		runOnUiThread(new Runnable(){
									    			public void run(){
									    				Toast.makeText(TabWidget.this, "登录失败！", Toast.LENGTH_LONG).show();
									    			}
									    		});
									    	}
										}catch(Exception e){
											runOnUiThread(new Runnable(){
												public void run(){
													Toast.makeText(TabWidget.this, "通信错误！", Toast.LENGTH_LONG).show();
												}
											});
										} 
									// Runs after success, rejection and communication error alike,
									// closing both the progress dialog and the login dialog.
									dialogPro.dismiss();
									login_dialog.dismiss();
								}
							}.start();
					  		
						}else{
							Toast.makeText(TabWidget.this, "密码不能为空且必须大于6位！", Toast.LENGTH_LONG).show();
						}
						 
					}else{
						Toast.makeText(TabWidget.this, "用户名不能为空！", Toast.LENGTH_LONG).show();
					}
				}else{
					Toast.makeText(TabWidget.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
				}
				 	
			}
			
		});
	  	
	  	login_cancel.setOnClickListener(new View.OnClickListener(){

			@Override
			public void onClick(View v) {
				login_dialog.dismiss();
			}
			
		});
	  	
	  	login_register.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				// Opening registration also closes the login dialog; the user reopens it from the
				// menu afterwards.
				Intent intent = new Intent(TabWidget.this, Register.class);
				startActivity(intent);
				login_dialog.dismiss();
			}
			
		});
	  	
	  	login_dialog.show();
    }
	 @Override
	  public void getUpdatePoints(String currencyName, int pointTotal) {
		 // The points asked for by the share menu arrive here; asking again would call back
		 // here again, without end.
	  }

	  /**
	   * Failures of the points request are ignored, so the share item shows no error.
	   */
	  @Override
	  public void getUpdatePointsFailed(String error) {
	  }
	 
}
