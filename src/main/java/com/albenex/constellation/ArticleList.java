/*
 * Shows one article category as a list loaded from a remote Hessian service, and lets the user
 * post a new article to it. onCreate fetches the first batch on a worker thread. The "more" button
 * then fetches further batches at a growing row offset, appends them to the shared list field and
 * rebuilds the adapter each time. Tapping a row opens ArticleInfo with that Article. The add
 * button opens a dialog whose OK handler calls sendArticle, which reads the dialog's text fields,
 * so those fields must be set before it runs.
 */
package com.albenex.constellation;

import android.app.Dialog;
import android.app.ListActivity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivex.adscast.banner.AdkBannerView;
import com.caucho.hessian.client.HessianProxyFactory;
import com.albenex.control.ArticleControl;
import com.albenex.model.AllArticle;
import com.albenex.model.Article;
import com.albenex.util.ConnectionStatu;

import java.util.List;

/**
 * @description 文章栏目显示及新增
 *
 */
public class ArticleList extends ListActivity {
	/**
	 * Category taken from the "arttype" intent extra; it is sent with every list request and every
	 * new article.
	 */
	String artType = null;

	private TextView textView = null;
	private AllArticle allArticle = null;
	/**
	 * Rows shown so far. The first load assigns it, each "more" batch appends to it, and each
	 * adapter built here wraps this same list.
	 */
	private List<Article> list = null;
	/**
	 * Row offset sent to the server, not a page number. It starts at 0 and grows by 15 per "more"
	 * click: 0, then 15, then 30. A click whose request fails takes its 15 back.
	 */
	private int page = 0;
	private Button moreButton = null;
	private Article article;
	private EditText edtContent;
	private EditText edtTitle;
	/**
	 * Author id for new articles, read from default preferences in onCreate; 12 is used when no
	 * "uid" is stored.
	 */
	private Integer uid;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.all_article);
		
		// The banner is added beside the all_article layout through addContentView, and the params
		// below pin it to the bottom at full width.
		AdkBannerView adView = new AdkBannerView(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.WRAP_CONTENT);

		params.bottomMargin = 0;
		params.gravity = Gravity.BOTTOM;

		this.addContentView(adView, params);

		SharedPreferences preferences = PreferenceManager
				.getDefaultSharedPreferences(this);
		uid = preferences.getInt("uid", 12);
		moreButton = (Button) findViewById(R.id.button9);
		textView = (TextView) findViewById(R.id.textArticle);

		artType = getIntent().getStringExtra("arttype");

		textView.setText("大家来说" + artType);

		// Request for the first batch: the category plus offset 0.
		allArticle = new AllArticle();
		allArticle.setArttype(artType);
		allArticle.setPage(page);

		ConnectionStatu connectionStatu = new ConnectionStatu(this);
		if (connectionStatu.getStatu()) {
			// "more" stays hidden until the first batch has come. The call runs on a worker
			// thread, off the UI thread; the list is shown on the UI thread.
			moreButton.setVisibility(Button.INVISIBLE);
			new Thread() {
				public void run() {
					try {
						String url = getResources().getString(R.string.URLarticles);
						HessianProxyFactory factory = new HessianProxyFactory();
						factory.setHessian2Reply(false);
						ArticleControl articleControl = (ArticleControl) factory
								.create(ArticleControl.class, url, getClassLoader());
						// Blocking remote call. A null reply sets no adapter and leaves "more"
						// hidden.
						list = articleControl.reqShowAll(allArticle);
						runOnUiThread(new Runnable() {
							public void run() {
								if (list != null && list.size() != 0) {
									MySimpleAdapter adapter = new MySimpleAdapter(ArticleList.this, list);
									setListAdapter(adapter);
								}
								// Fifteen rows make a full batch, so more rows may exist; for
								// example, 15 rows show the button and 9 rows hide it.
								if (list != null && list.size() >= 15) {
									moreButton.setVisibility(Button.VISIBLE);
								} else {
									moreButton.setVisibility(Button.INVISIBLE);
								}
							}
						});
					} catch (Exception e) {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(ArticleList.this, "出现了异常,请退出后在进！",
										Toast.LENGTH_LONG).show();
							}
						});
					}
				}
			}.start();
		} else {
			// Without a connection nothing is loaded, but the add button below is still wired.
			Toast.makeText(ArticleList.this, "网络未连接，请检查网络是否可用！",
					Toast.LENGTH_LONG).show();
		}
		
		// 发表文章
		Button btnAdd = (Button) this.findViewById(R.id.sendArticle);
		btnAdd.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				final Dialog dialogAdd = new Dialog(ArticleList.this,
						R.style.FullHeightDialog);
				dialogAdd.setContentView(R.layout.addart);
				edtTitle = (EditText) dialogAdd
						.findViewById(R.id.addart_edtTitle);
				edtContent = (EditText) dialogAdd
						.findViewById(R.id.addart_edtContent);
				Button btnok = (Button) dialogAdd
						.findViewById(R.id.addart_btnok);
				Button btncancel = (Button) dialogAdd
						.findViewById(R.id.addart_btncancel);
				// sendArticle only starts a worker thread, so the dialog closes at once while the
				// post is still in progress.
				btnok.setOnClickListener(new OnClickListener() {
					public void onClick(View v) {

						sendArticle();
						dialogAdd.dismiss();
					}
				});
				btncancel.setOnClickListener(new OnClickListener() {

					public void onClick(View v) {
						dialogAdd.dismiss();
					}
				});
				dialogAdd.show();
			}
		});
		moreButton.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The offset steps by one batch: from 0 to 15 on the first click, then to 30.
				page = page + 15;
				allArticle = new AllArticle();
				allArticle.setArttype(artType);
				allArticle.setPage(page);
				// The factory is built on the UI thread and captured by the thread; the proxy
				// itself is created on the worker.
				String url = getResources().getString(R.string.URLarticles);
				HessianProxyFactory factory = new HessianProxyFactory();
				factory.setHessian2Reply(false);
				// The call runs on a worker thread, off the UI thread; the rows are shown on the
				// UI thread.
				new Thread() {
					public void run() {
						try {
							ArticleControl articleControl = (ArticleControl) factory
									.create(ArticleControl.class, url, getClassLoader());
							List<Article> list2 = articleControl.reqShowAll(allArticle);
							// A null reply fails here, in the catch below, as it did before.
							if (list2 == null) throw new NullPointerException();
							runOnUiThread(new Runnable() {
								public void run() {
									// An empty batch adds nothing, and the adapter is rebuilt over
									// the unchanged list.
									if (list2.size() == 0) {
										MySimpleAdapter adapter = new MySimpleAdapter(
												ArticleList.this, list);
										setListAdapter(adapter);
										return;
									} else {
										Article article;
										// Rows are appended to the list from the first load. That
										// list is non-null whenever the first load made this
										// button visible, because it shows the button only for a
										// batch of at least 15 rows.
										for (int i = 0; i < list2.size(); i++) {
											article = list2.get(i);
											list.add(article);
										}
										// The "more" button keeps its visibility after any batch
										// here, whether the batch is short or empty.
										MySimpleAdapter adapter = new MySimpleAdapter(
												ArticleList.this, list);
										setListAdapter(adapter);

									}
								}
							});

						} catch (Exception e) {
							// A failed batch is asked for again on the next click.
							page = page - 15;
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(ArticleList.this, "出现了异常,请退出后在进！",
											Toast.LENGTH_LONG).show();
								}
							});
						}
					}
				}.start();
			}
		});

	}

	/** 文章列表的适配器 **/
	private final class MySimpleAdapter extends BaseAdapter {

		// 装在界面的工具类，可以根据文件生成界面
		private LayoutInflater mInflater;
		/**
		 * The list passed in, held by reference, so rows appended to it show once the adapter is
		 * set again.
		 */
		private List<Article> art;

		public MySimpleAdapter(Context context, List<Article> list2) {
			mInflater = LayoutInflater.from(context);
			art = list2;
		}

		public int getCount() {
			return art.size();
		}

		public Object getItem(int position) {
			return art.get(position);
		}

		public long getItemId(int position) {
			// Positions double as ids.
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// 从界面资源中生成界面
			convertView = mInflater.inflate(R.layout.article_list, null);
			TextView ArticleName = (TextView) convertView
					.findViewById(R.id.articleName);
			TextView ArticleUser = (TextView) convertView
					.findViewById(R.id.articleUser);
			TextView ArticleTime = (TextView) convertView
					.findViewById(R.id.articleTime);

			ArticleName.setText(art.get(position).getTitle());
			ArticleUser.setText(art.get(position).getUserName());
			ArticleTime.setText(art.get(position).getCreatetime());
			return convertView;
		}
	}

	@Override
	protected void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		
		// Reads the row's Article from the current adapter, so it matches what is displayed.
		Article artInfo = (Article) l.getAdapter().getItem(position);
		Log.v("kds", "....."+artInfo.getTitle()+artInfo.getUserName());
		Intent intent = new Intent(this, ArticleInfo.class);

		// Sent under the key "artcle", which the receiving activity must read exactly. putExtra
		// with an Article requires Article to be Serializable or Parcelable.
		intent.putExtra("artcle", artInfo);

		startActivity(intent);
	}

    /**
     * Posts one article built from the dialog's title and content plus the category and uid, on a
     * worker thread, while a progress dialog shows. A reply of 1 shows a success toast, any other
     * value shows a failure toast, and an exception shows an error toast.
     */
    public void sendArticle(){
		final ProgressDialog dialogPro = new ProgressDialog(this);
		dialogPro.setTitle("等待");
		dialogPro.setMessage("意见提交中...");
		ConnectionStatu connectionStatu = new ConnectionStatu(this);
		if (connectionStatu.getStatu()) {
			dialogPro.show();
			new Thread() {
				public void run() {
					// Toasts go to the UI thread, so this thread ends after the call.

					try {
						String url = getResources().getString(R.string.URLarticles);
						HessianProxyFactory factory = new HessianProxyFactory();
						// Unlike the list requests, this factory keeps its default reply setting
						// and is given no class loader.
						ArticleControl articleControl = (ArticleControl) factory.create(ArticleControl.class, url);
						article = new Article();
						article.setUid(uid);
						article.setArttype(artType);
						article.setTitle(edtTitle.getText().toString());
						article.setContext(edtContent.getText().toString());
						int result = articleControl.reqAddArticle(article);
						if (result == 1) {
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(ArticleList.this, "发表成功！",
											Toast.LENGTH_LONG).show();
								}
							});
						}else{
							runOnUiThread(new Runnable() {
								public void run() {
									Toast.makeText(ArticleList.this, "发表失败！",
											Toast.LENGTH_LONG).show();
								}
							});
						}
					} catch (Exception e) {
						runOnUiThread(new Runnable() {
							public void run() {
								Toast.makeText(ArticleList.this, "出现异常,请退出后再进！",
										Toast.LENGTH_LONG).show();
							}
						});
					}
					// Runs after both the result path and the catch path, so the progress dialog
					// closes in either case; it is called from this worker thread.
					dialogPro.dismiss();
				}
			}.start();
		} else {
			Toast.makeText(ArticleList.this, "网络未连接，请检查网络是否可用！",
					Toast.LENGTH_LONG).show();
		}
    }	
}
