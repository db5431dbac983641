/*
 * Collects a feedback category and text and submits them to a remote Hessian service. The spinner
 * offers the fixed FEEDBACK_TYPES. OK reads both inputs on the UI thread, rejects empty text and
 * checks the connection, then sends a FeedBack on a worker thread while a progress dialog shows. A
 * reply of 1 thanks the user and closes the activity; cancel closes it straight away.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.caucho.hessian.client.HessianProxyFactory;
import com.albenex.control.FeedBackControl;
import com.albenex.model.FeedBack;
import com.albenex.model.UserLoginType;
import com.albenex.util.ConnectionStatu;

public class FeedBackActivity extends Activity {
	private Spinner ideas_type;
	private EditText ideas_info;
    private Button ideas_btnok;
    private Button ideas_btncacel;
    /**
     * Proxy for the feedback service, assigned on the worker thread at each submit.
     */
    private FeedBackControl feedBackControl;
    /**
     * Labels shown in the spinner; the selected label's text is sent as the feedback type.
     */
    private static final String[] FEEDBACK_TYPES = {"建议","错误报告","称赞", "网站", "其它"};
	private ArrayAdapter<String>adapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.feedback);
		
		ideas_type = (Spinner) findViewById(R.id.yunku_ideas_type);
		ideas_info = (EditText) findViewById(R.id.yunku_ideas_info);
		ideas_btnok = (Button) findViewById(R.id.yunku_ideas_btnok);
		ideas_btncacel = (Button) findViewById(R.id.yunku_ideas_btncancel);

		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, FEEDBACK_TYPES);
		 
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		ideas_type.setAdapter(adapter);
		
		ideas_btnok.setOnClickListener(new OnClickListener(){

		@Override
		public void onClick(View v) {

			final ProgressDialog dialogPro = new ProgressDialog(FeedBackActivity.this);
			dialogPro.setTitle("等待");
			dialogPro.setMessage("意见提交中...");
			// Both inputs are read here on the UI thread and captured as finals for the worker.
			final String ideas_type_txt = ideas_type.getSelectedItem().toString();
			final String ideas_info_txt = ideas_info.getText().toString();
			// Only an exactly empty string is rejected; text made only of spaces is sent.
			if("".equals(ideas_info_txt)||ideas_info_txt==null){
				Toast.makeText(FeedBackActivity.this, "意见内容不能为空", Toast.LENGTH_LONG).show();
			}else{
				ConnectionStatu connectionStatu = new ConnectionStatu(FeedBackActivity.this);
				if (connectionStatu.getStatu()) {
					
					dialogPro.show();
					new Thread() {
						public void run() {
							// Toasts and finish go to the UI thread, so this thread ends after the call.
							String url = getResources().getString(R.string.URLfeedback);
							HessianProxyFactory factory = new HessianProxyFactory();

							Log.v("kds", "111111");
							factory.setHessian2Reply(false);
							factory.setDebug(true);

							FeedBack feedBack = new FeedBack();
							feedBack.setType(ideas_type_txt);
							feedBack.setContent(ideas_info_txt);
							// The user id comes from a freshly created UserLoginType.
							feedBack.setUsrid(new UserLoginType().getUid());

							Log.v("kds", "2222");
							System.out.println(feedBack.getContent());
							System.out.println(feedBack.getType());
							System.out.println(feedBack.getUsrid());
							try {

								feedBackControl = (FeedBackControl) factory.create(FeedBackControl.class, url,getClassLoader());
								Log.v("kds", "3333");
								int feed = feedBackControl.reqAddFeedBack(feedBack);
								
								// Any reply other than 1 shows nothing, and the form stays open
								// once the progress dialog closes.
								if (1 == feed) {
									runOnUiThread(new Runnable() {
										public void run() {
											Toast.makeText(FeedBackActivity.this, "感谢您的支持！我们会做的更好...",Toast.LENGTH_LONG).show();
											// The form closes only after a successful submit.
											FeedBackActivity.this.finish();
										}
									});
								}
							} catch (Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(FeedBackActivity.this, "通信错误，请重新再试！",Toast.LENGTH_LONG).show();
									}
								});
							}
							// Reached on success, on other replies and after an exception, so the
							// dialog closes in each of these cases.
							dialogPro.dismiss();
						}
					}.start();
				}else{
				Toast.makeText(FeedBackActivity.this, "网络未连接，请检查网络是否可用！",
						Toast.LENGTH_LONG).show();
				}
			}
		}
		});
		
		ideas_btncacel.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				FeedBackActivity.this.finish();
			}
			
		});
	}

}
