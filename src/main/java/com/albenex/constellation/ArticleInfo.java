/*
 * Shows one article passed in through the launching Intent, with a banner ad at the bottom, and
 * lets the user load its comments or post a new one. Both actions first check connectivity through
 * ConnectionStatu, then make a Hessian remote call to the URLcomments service on a new worker
 * thread, and touch the screen only through runOnUiThread. The user id comes from default shared
 * preferences and the article id from the passed article; both sit in fields read by the worker
 * threads. The posting dialog stores its text box in addComments, which sendComments reads later.
 */
package com.albenex.constellation;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivex.adscast.banner.AdkBannerView;
import com.caucho.hessian.client.HessianProxyFactory;
import com.albenex.control.CommentsControl;
import com.albenex.model.Article;
import com.albenex.model.Comments;
import com.albenex.util.ConnectionStatu;
import com.waps.AppConnect;

import java.util.List;

public class ArticleInfo extends ListActivity {
	private TextView artName = null;
	private TextView artTime = null;
	private TextView artTitle = null;
	private TextView artContext = null;
	private Button sendContext = null;
	private Button findContext = null;
	private int aid = 0;
	/**
	 * Starts at 12 and is overwritten in onCreate from the "uid" preference, which also falls back
	 * to 12 when unset.
	 */
	private Integer uid = 12;

	/**
	 * Set each time the post dialog opens; sendComments reads its text on the worker thread, so it
	 * must be set before that method runs.
	 */
	private TextView addComments = null;
	private int totalPoint = 0;
	boolean update_text = false;
	final Handler mHandler = new Handler();
	String displayText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.article_info);
		SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
		uid = pref.getInt("uid", 12);
		Log.v("kds", "uid---" + uid);
		AppConnect.getInstance(this);
		AdkBannerView adView = new AdkBannerView(this);
		LayoutParams params = new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

		params.bottomMargin = 0;
		params.gravity = Gravity.BOTTOM;
		// Added to the content frame with bottom gravity, so the banner sits over the bottom edge
		// of the article layout.
		addContentView(adView, params);

		Intent intent = getIntent();
		// Callers must use the same "artcle" key; a missing extra leaves article null, and getId
		// then throws.
		Article article = (Article) intent.getSerializableExtra("artcle");
		aid = article.getId();
		Log.v("kds", "aid---" + aid);
		artName = (TextView) this.findViewById(R.id.author);
		artName.setText(article.getUserName());

		artTime = (TextView) this.findViewById(R.id.time);
		artTime.setText(article.getCreatetime());

		artTitle = (TextView) this.findViewById(R.id.title);
		artTitle.setText(article.getTitle());

		artContext = (TextView) this.findViewById(R.id.context);
		artContext.setText(article.getContext());

		findContext = (Button) this.findViewById(R.id.findContext);
		findContext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ProgressDialog dialogPro = new ProgressDialog(ArticleInfo.this);
				dialogPro.setTitle("等待");
				dialogPro.setMessage("提交中...");
				ConnectionStatu connectionStatu = new ConnectionStatu(ArticleInfo.this);
				// With no connection the progress dialog is never shown and only a toast appears.
				if (connectionStatu.getStatu()) {
					dialogPro.show();
					// The call runs on a worker thread, off the UI thread; the comments are shown
					// on the UI thread.
					new Thread() {
						@Override
						public void run() {
							try {
								String url = ArticleInfo.this.getResources().getString(R.string.URLcomments);
								HessianProxyFactory factory = new HessianProxyFactory();
								// Asks for Hessian 1 replies for the list call; sendComments keeps
								// the factory default.
								factory.setHessian2Reply(false);
								CommentsControl commentsControl = (CommentsControl) factory.create(CommentsControl.class, url, ArticleInfo.this
										.getClassLoader());
								Log.v("aid", "------" + aid);
								// Blocks on the network; a null or empty list both end in the "no
								// comments yet" toast instead of an adapter.
								List<Comments> commentsList = commentsControl.reqFindAllComment(aid);
								Log.v("aid", "------" + (commentsList == null ? 0 : commentsList.size()));
								runOnUiThread(new Runnable() {
									public void run() {
										if (commentsList == null || commentsList.size() == 0)
											Toast.makeText(ArticleInfo.this, "还未有人评论！", Toast.LENGTH_LONG).show();
										else {
											MySimpleAdapter adapter = new MySimpleAdapter(ArticleInfo.this, commentsList);
											// Replaces any previous adapter, so pressing the
											// button again reloads the whole list.
											ArticleInfo.this.setListAdapter(adapter);
										}
									}
								});
							} catch (Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(ArticleInfo.this, "出现了异常,请退出后在进！", Toast.LENGTH_LONG).show();
									}
								});
							}
							// Runs after either branch, so the dialog closes on success and on any
							// exception.
							dialogPro.dismiss();
						}
					}.start();
				} else
					Toast.makeText(ArticleInfo.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
			}
		});
		sendContext = (Button) this.findViewById(R.id.sendContext);
		sendContext.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on every click, so addComments always points at the text
				// box of the latest dialog.
				final Dialog dialogAdd = new Dialog(ArticleInfo.this, R.style.FullHeightDialog);
				dialogAdd.setContentView(R.layout.addcomments);
				addComments = (EditText) dialogAdd.findViewById(R.id.addart_edtContent);
				Button addButton = (Button) dialogAdd.findViewById(R.id.addart_btnok);
				Button btncancel = (Button) dialogAdd.findViewById(R.id.addart_btncancel);

				addButton.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// sendComments only starts the worker thread, so the dialog is dismissed
						// right away while the post may still be running.
						sendComments();
						dialogAdd.dismiss();
					}

				});
				btncancel.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogAdd.dismiss();
					}
				});
				dialogAdd.show();

			}
		});
	}

	/**
	 * Posts the text in addComments as a new comment on article aid by user uid, with the same
	 * connectivity check, progress dialog and worker-thread pattern as the comment list.
	 */
	public void sendComments() {
		final ProgressDialog dialogPro = new ProgressDialog(this);
		dialogPro.setTitle("等待");
		dialogPro.setMessage("提交中...");
		ConnectionStatu connectionStatu = new ConnectionStatu(this);
		if (connectionStatu.getStatu()) {
			dialogPro.show();
			new Thread() {
				@Override
				public void run() {
					// Toasts go to the UI thread, so this thread ends after the call.
					try {
						Log.v("kds", addComments.getText().toString() + ":" + aid + ":" + uid);
						String url = ArticleInfo.this.getResources().getString(R.string.URLcomments);
						HessianProxyFactory factory = new HessianProxyFactory();
						CommentsControl commentsControl = (CommentsControl) factory.create(CommentsControl.class, url, ArticleInfo.this
								.getClassLoader());
						Comments comment=new Comments();
						comment.setUid(uid);
						comment.setAid(aid);
						comment.setContext(addComments.getText().toString());
						// Only a result of 1 counts as success; any other value, for example 0,
						// shows the failure toast.
						int result = commentsControl.reqAddComment(comment);

						if (result == 1) {
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(ArticleInfo.this, "发表成功！", Toast.LENGTH_LONG).show();
								}
							});
						} else
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(ArticleInfo.this, "发表失败！", Toast.LENGTH_LONG).show();
								}
							});
					} catch (Exception e) {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(ArticleInfo.this, "未知错误！", Toast.LENGTH_LONG).show();
							}
						});
					}
					dialogPro.dismiss();
				}
			}.start();
		} else
			Toast.makeText(this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();

	}

	protected void onDestroy() {

		super.onDestroy();
	}

	protected void onResume() {
		super.onResume();

	}

	/**
	 * Adapter over the fetched comment list; item ids are just positions, and the list passed in
	 * is kept by reference, not copied.
	 */
	private final class MySimpleAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private List<Comments> art;

		public MySimpleAdapter(Context context, List<Comments> data) {

			this.mInflater = LayoutInflater.from(context);
			this.art = data;
		}

		@Override
		public int getCount() {
			return art.size();
		}

		@Override
		public Object getItem(int position) {
			return art.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;

		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Ignores convertView and inflates a new row on each call, then fills author, time and
			// text from the comment at that position.
			View v = mInflater.inflate(R.layout.comments_list, null);
			TextView commentsUser = (TextView) v.findViewById(R.id.author);
			TextView commentTime = (TextView) v.findViewById(R.id.time);
			TextView comment = (TextView) v.findViewById(R.id.comment);
			commentsUser.setText(art.get(position).getUserName());
			commentTime.setText(art.get(position).getCreatetime());
			comment.setText(art.get(position).getContext());
			return v;
		}

	}
}
