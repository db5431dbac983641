/*
 * Shows horoscope readings for the sign named in the launching Intent, fetched on demand from a
 * remote Hessian service. onCreate adds a bottom ad banner, looks up the views of five result
 * panels and wires six buttons: today and tomorrow share one panel, while weekly, month, year and
 * love each have their own. Each click checks connectivity, shows a progress dialog and makes its
 * panel the visible one. It then starts a worker thread that builds a StarsControl proxy from the
 * URLStars string resource and sends the sign wrapped in a StarsType. The reply's fields are
 * copied into that panel's rating bars and text views, any failure shows a toast instead, and the
 * dialog is dismissed on both paths.
 */
package com.albenex.constellation;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrivex.adscast.banner.AdkBannerView;
import com.caucho.hessian.client.HessianProxyFactory;
import com.albenex.control.StarsControl;
import com.albenex.model.StarsFortune;
import com.albenex.model.StarsLove;
import com.albenex.model.StarsMonth;
import com.albenex.model.StarsType;
import com.albenex.model.StarsWeekly;
import com.albenex.model.StarsYear;
import com.albenex.util.ConnectionStatu;

public class StarsInfoActivity extends Activity {
	/**
	 * Title view, set once in onCreate to the sign name followed by a fixed suffix.
	 */
	private TextView textView = null;
	private Button today = null;
	private Button tomorrow = null;
	/**
	 * The five result panels; a click makes one of them VISIBLE and the other four GONE, and the
	 * today and tomorrow buttons both use showToday.
	 */
	private LinearLayout showToday = null;
	private LinearLayout showWeekly = null;
	private LinearLayout showMonth = null;
	private LinearLayout showYear = null;
	private LinearLayout showLove = null;
	private Button month = null;
	private Button year = null;
	private Button love = null;
	/**
	 * Sign name from the launching Intent's "stars" extra. It is shown in the title and sent as
	 * the StarsType value in every request, and it is null when the extra is absent.
	 */
	private String stars = null;
	private Button weekly = null;
	/**
	 * Four rating bars of the daily panel, filled from T1 to T4 of a StarsFortune by either the
	 * today or the tomorrow reply.
	 */
	private RatingBar r1 = null;
	private RatingBar r2 = null;
	private RatingBar r3 = null;
	private RatingBar r4 = null;
	/**
	 * Six text rows of the daily panel, filled in order from T5 to T10 of the same StarsFortune.
	 */
	private TextView stars1 = null;
	private TextView stars2 = null;
	private TextView stars3 = null;
	private TextView stars4 = null;
	private TextView stars5 = null;
	private TextView stars6 = null;
	/**
	 * Six weekly rating bars, paired by number with Img1 to Img6 of StarsWeekly; the eight part
	 * views below take Part1 to Part8, so the weekly panel has more text rows than bars.
	 */
	private RatingBar img1 = null;
	private RatingBar img2 = null;
	private RatingBar img3 = null;
	private RatingBar img4 = null;
	private RatingBar img5 = null;
	private RatingBar img6 = null;
	private TextView part1 = null;
	private TextView part2 = null;
	private TextView part3 = null;
	private TextView part4 = null;
	private TextView part5 = null;
	private TextView part6 = null;
	private TextView part7 = null;
	private TextView part8 = null;
	/**
	 * Month panel: three bars for Image1 to Image3 and five text rows for Context1 to Context5, so
	 * the last two rows have no bar.
	 */
	private RatingBar monthImg1 = null;
	private RatingBar monthImg2 = null;
	private RatingBar monthImg3 = null;
	private TextView monthPart1 = null;
	private TextView monthPart2 = null;
	private TextView monthPart3 = null;
	private TextView monthPart4 = null;
	private TextView monthPart5 = null;
	/**
	 * Year panel: five bars and five text rows, each bar paired with the text of the same number.
	 */
	private RatingBar yearImg1 = null;
	private RatingBar yearImg2 = null;
	private RatingBar yearImg3 = null;
	private RatingBar yearImg4 = null;
	private RatingBar yearImg5 = null;
	private TextView yearPart1 = null;
	private TextView yearPart2 = null;
	private TextView yearPart3 = null;
	private TextView yearPart4 = null;
	private TextView yearPart5 = null;
	/**
	 * The love panel's two text views, filled from getGirl and getBoy of StarsLove.
	 */
	private TextView loveGirl = null;
	private TextView loveBoy = null;
    
	/**
	 * Builds the screen and registers the six click handlers; no data is fetched until a button is
	 * pressed.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.starsinfo);	
		//创建一个添加广告视图
			AdkBannerView adView = new AdkBannerView(this);
			// Full width and the banner's own height with no bottom margin; FrameLayout params are
			// used because addContentView places the banner in the activity's content frame.
			FrameLayout.LayoutParams adkAddParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT);
			adkAddParams.bottomMargin = 0;
			// The banner sits at the bottom edge of the content frame.
			adkAddParams.gravity = Gravity.BOTTOM;
			
			// Called after setContentView, so the banner joins the inflated layout in the same
			// frame and, with bottom gravity, is drawn over the lower edge of that layout instead
			// of pushing it up.
			addContentView(adView, adkAddParams);
		// Every findViewById here must run after setContentView, since before it the views do not
		// exist and the lookups return null.
		textView = (TextView)findViewById(R.id.starsTitle);
		
		today = (Button)findViewById(R.id.today);
		tomorrow = (Button)findViewById(R.id.tomorrow);
		weekly = (Button)findViewById(R.id.weekly);
		month = (Button)findViewById(R.id.month);
		year = (Button)findViewById(R.id.year);
		love = (Button)findViewById(R.id.love);
		
		Intent intent = getIntent();
		// When the extra is missing this is null, and the string concatenation on the next line
		// then shows the text null followed by the suffix.
		stars = intent.getStringExtra("stars");
		textView.setText(stars + "运势");
		
		showToday = (LinearLayout)findViewById(R.id.showToday);
		showWeekly = (LinearLayout)findViewById(R.id.showWeekly);
		showMonth = (LinearLayout)findViewById(R.id.showMonth);
		showYear = (LinearLayout)findViewById(R.id.showYear);
		showLove = (LinearLayout)findViewById(R.id.showLove);
		// INVISIBLE hides the panels but keeps their space in the layout, so all five still take
		// room until the first click sets four of them to GONE.
		showToday.setVisibility(View.INVISIBLE);
		showWeekly.setVisibility(View.INVISIBLE);
		showMonth.setVisibility(View.INVISIBLE);
		showYear.setVisibility(View.INVISIBLE);
		showLove.setVisibility(View.INVISIBLE);
		
		r1 = (RatingBar)findViewById(R.id.r1);
		r2 = (RatingBar)findViewById(R.id.r2);
		r3 = (RatingBar)findViewById(R.id.r3);
		r4 = (RatingBar)findViewById(R.id.r4);
		
		stars1 = (TextView)findViewById(R.id.starsInfo1);
		stars2 = (TextView)findViewById(R.id.starsInfo2);
		stars3 = (TextView)findViewById(R.id.starsInfo3);
		stars4 = (TextView)findViewById(R.id.starsInfo4);
		stars5 = (TextView)findViewById(R.id.starsInfo5);
		stars6 = (TextView)findViewById(R.id.starsInfo6);
		
		img1 = (RatingBar)findViewById(R.id.weekLyImg1);
		img2 = (RatingBar)findViewById(R.id.weeklyImg2);
		img3 = (RatingBar)findViewById(R.id.weeklyImg3);
		img4 = (RatingBar)findViewById(R.id.weeklyImg4);
		img5 = (RatingBar)findViewById(R.id.weeklyImg5);
		img6 = (RatingBar)findViewById(R.id.weeklyImg6);
		part1 = (TextView)findViewById(R.id.weekInfo1);
		part2 = (TextView)findViewById(R.id.weekInfo2);
		part3 = (TextView)findViewById(R.id.weekInfo3);
		part4 = (TextView)findViewById(R.id.weekInfo4);
		part5 = (TextView)findViewById(R.id.weekInfo5);
		part6 = (TextView)findViewById(R.id.weekInfo6);
		part7 = (TextView)findViewById(R.id.weekInfo7);
		part8 = (TextView)findViewById(R.id.weekInfo8);
		
		monthImg1 = (RatingBar)findViewById(R.id.monthImg1);
		monthImg2 = (RatingBar)findViewById(R.id.monthImg2);
		monthImg3 = (RatingBar)findViewById(R.id.monthImg3);
		monthPart1 = (TextView)findViewById(R.id.monthInfo1);
		monthPart2 = (TextView)findViewById(R.id.monthInfo2);
		monthPart3 = (TextView)findViewById(R.id.monthInfo3);
		monthPart4 = (TextView)findViewById(R.id.monthInfo4);
		monthPart5 = (TextView)findViewById(R.id.monthInfo5);
		
		yearImg1 = (RatingBar)findViewById(R.id.yearImg1);
		yearImg2 = (RatingBar)findViewById(R.id.yearImg2);
		yearImg3 = (RatingBar)findViewById(R.id.yearImg3);
		yearImg4 = (RatingBar)findViewById(R.id.yearImg4);
		yearImg5 = (RatingBar)findViewById(R.id.yearImg5);
		yearPart1 = (TextView)findViewById(R.id.yearInfo1);
		yearPart2 = (TextView)findViewById(R.id.yearInfo2);
		yearPart3 = (TextView)findViewById(R.id.yearInfo3);
		yearPart4 = (TextView)findViewById(R.id.yearInfo4);
		yearPart5 = (TextView)findViewById(R.id.yearInfo5);
		
		loveGirl = (TextView)findViewById(R.id.loveGirl);
		loveBoy = (TextView)findViewById(R.id.loveBoy);
		//设置OnClickListener监听器
		today.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A fresh connectivity check on every click; when it reports no connection, the
				// else branch shows a toast and the panels stay as they were.
				ConnectionStatu connectionStatu = new ConnectionStatu(StarsInfoActivity.this);
				//网络是否链接
				if(connectionStatu.getStatu()) {
					// Created per click and captured by the worker thread below, which dismisses
					// it when the request ends; because an anonymous class captures it, this local
					// must stay effectively final.
					ProgressDialog dialogPro = new ProgressDialog(StarsInfoActivity.this);
					dialogPro.setTitle("等待");
					dialogPro.setMessage("意见提交中...");
					dialogPro.show();
					// The panel is switched before the request starts, so until the reply arrives
					// it shows whatever it held before, or empty views on the first click.
					showToday.setVisibility(View.VISIBLE);
					showWeekly.setVisibility(View.GONE);
					showMonth.setVisibility(View.GONE);
					showYear.setVisibility(View.GONE);
					showLove.setVisibility(View.GONE);
					
					// The service address comes from a string resource; the proxy itself is built
					// from it inside the thread.
					String url = getResources().getString(R.string.URLStars);
					HessianProxyFactory factory = new HessianProxyFactory();
			        // Asks the server to reply in the Hessian 1 format rather than Hessian 2; this
			        // must be set before the thread starts, because the thread captures and uses
			        // this factory.
			        factory.setHessian2Reply(false);

					// The call runs on a worker thread, off the UI thread; the panel is filled on
					// the UI thread.
					new Thread() {
						// Nothing blocks a second click while this thread runs: each click starts
						// its own thread and dialog, and their results reach the views in whatever
						// order the replies come back.
						public void run() {
							StarsControl starsControl;
							try {
								// factory.create returns a dynamic proxy for the StarsControl
								// interface; calling a method on it sends the request to the URL
								// and blocks this worker thread until a reply or an error.
								starsControl = (StarsControl) factory.create(StarsControl.class, 
						                url, StarsInfoActivity.this.getClassLoader()); 
								// The request carries only the sign name; today and tomorrow send
								// the same StarsType and differ only in which remote method they
								// call.
								StarsType starsType = new StarsType();
								starsType.setStype(stars);
								StarsFortune starsFortune = starsControl.getDateInfo(starsType);
								// A null reply fails here, in the catch below, as it did in the setters.
								if (starsFortune == null) throw new NullPointerException();
								// runOnUiThread, called from this worker, queues the Runnable and
								// returns at once. An exception thrown while the fields are set
								// happens later on the UI thread, outside this try, so the catch
								// below never sees it.
								runOnUiThread(new Runnable() {
									public void run() {
										// Rating bars take T1 to T4 and text rows take T5 to T10,
										// with the same mapping for the today and tomorrow
										// replies.
										r1.setRating(starsFortune.getT1());
										r2.setRating(starsFortune.getT2());
										r3.setRating(starsFortune.getT3());
										r4.setRating(starsFortune.getT4());
										stars1.setText(starsFortune.getT5());
										stars2.setText(starsFortune.getT6());
										stars3.setText(starsFortune.getT7());
										stars4.setText(starsFortune.getT8());
										stars5.setText(starsFortune.getT9());
										stars6.setText(starsFortune.getT10());
									}
								});
							} catch (Exception e) {
								// Any exception from proxy creation, the remote call or a null result
								// lands here. Nothing is rethrown, so the dismiss below runs on both
								// paths.
								runOnUiThread(new Runnable() {
									public void run() {
										// Posted to the UI thread, because Toast.makeText needs a
										// thread with a Looper and would throw if called straight
										// from the worker.
										Toast.makeText(StarsInfoActivity.this, "服务器在维护,请退出后在进！", Toast.LENGTH_LONG).show();
									}
								});
							}
							// Reached after either the result Runnable or the error toast has been
							// queued, so the dialog is closed whether the request worked or not.
							dialogPro.dismiss();
						}
					}.start();
				} else {
					// No network: only this toast runs, and the dialog, panel switch and request
					// are all skipped.
					Toast.makeText(StarsInfoActivity.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// Same flow as the today handler, but it calls getTomorrowInfo and fills the same daily
		// views, so the panel shows whichever of the two replies arrives last.
		tomorrow.setOnClickListener(new OnClickListener() {			
			@Override
			public void onClick(View v) {
				ConnectionStatu connectionStatu = new ConnectionStatu(StarsInfoActivity.this);
				//网络是否链接
				if(connectionStatu.getStatu()) {
					ProgressDialog dialogPro = new ProgressDialog(StarsInfoActivity.this);
					dialogPro.setTitle("等待");
					dialogPro.setMessage("提交中...");
					dialogPro.show();
					// Tomorrow reuses showToday, so switching between today and tomorrow keeps the
					// same panel visible and changes only its contents.
					showToday.setVisibility(View.VISIBLE);
					showWeekly.setVisibility(View.GONE);
					showMonth.setVisibility(View.GONE);
					showYear.setVisibility(View.GONE);
					showLove.setVisibility(View.GONE);
					
					String url = getResources().getString(R.string.URLStars);
					HessianProxyFactory factory = new HessianProxyFactory();
			        factory.setHessian2Reply(false);

					// The call runs on a worker thread, off the UI thread; the panel is filled on
					// the UI thread.
					new Thread() {
						public void run() {
							StarsControl starsControl;
							try {
								starsControl = (StarsControl) factory.create(StarsControl.class, 
						                url, StarsInfoActivity.this.getClassLoader()); 
								StarsType starsType = new StarsType();
								starsType.setStype(stars);
								StarsFortune starsFortune = starsControl.getTomorrowInfo(starsType);
								// A null reply fails here, in the catch below, as it did in the setters.
								if (starsFortune == null) throw new NullPointerException();
								runOnUiThread(new Runnable() {
									public void run() {
										r1.setRating(starsFortune.getT1());
										r2.setRating(starsFortune.getT2());
										r3.setRating(starsFortune.getT3());
										r4.setRating(starsFortune.getT4());
										stars1.setText(starsFortune.getT5());
										stars2.setText(starsFortune.getT6());
										stars3.setText(starsFortune.getT7());
										stars4.setText(starsFortune.getT8());
										stars5.setText(starsFortune.getT9());
										stars6.setText(starsFortune.getT10());
									}
								});
							} catch (Exception e) {
								// Same handling as in the today handler: a proxy error, a failed
								// remote call or the null reply check all end in the error toast.
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(StarsInfoActivity.this, "服务器在维护,请退出后在进！", Toast.LENGTH_LONG).show();
									}
								});
							}
							dialogPro.dismiss();
						}
					}.start();
				} else {
					Toast.makeText(StarsInfoActivity.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
				}				
			}
		});
		
		// Weekly handler: same connectivity check, dialog and worker thread, but it shows the
		// weekly panel and calls getWeeklyInfo.
		weekly.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ConnectionStatu connectionStatu = new ConnectionStatu(StarsInfoActivity.this);
				//网络是否链接
				if(connectionStatu.getStatu()) {
					ProgressDialog dialogPro = new ProgressDialog(StarsInfoActivity.this);
					dialogPro.setTitle("等待");
					dialogPro.setMessage("提交中...");
					dialogPro.show();
					showWeekly.setVisibility(View.VISIBLE);
					showMonth.setVisibility(View.GONE);
					showToday.setVisibility(View.GONE);
					showYear.setVisibility(View.GONE);
					showLove.setVisibility(View.GONE);
					
					String url = getResources().getString(R.string.URLStars);
					HessianProxyFactory factory = new HessianProxyFactory();
			        factory.setHessian2Reply(false);

					// The call runs on a worker thread, off the UI thread; the panel is filled on
					// the UI thread.
					new Thread() {
						public void run() {
							StarsControl starsControl;
							try {
								starsControl = (StarsControl) factory.create(StarsControl.class, 
						                url, StarsInfoActivity.this.getClassLoader()); 
								StarsType starsType = new StarsType();
								starsType.setStype(stars);
								// The weekly reply is a StarsWeekly whose six Img values go to the
								// bars and eight Part values to the text rows.
								StarsWeekly starsWeekly = starsControl.getWeeklyInfo(starsType);
								// A null reply fails here, in the catch below, as it did in the setters.
								if (starsWeekly == null) throw new NullPointerException();
								runOnUiThread(new Runnable() {
									public void run() {
										img1.setRating(starsWeekly.getImg1());
										img2.setRating(starsWeekly.getImg2());
										img3.setRating(starsWeekly.getImg3());
										img4.setRating(starsWeekly.getImg4());
										img5.setRating(starsWeekly.getImg5());
										img6.setRating(starsWeekly.getImg6());

										part1.setText(starsWeekly.getPart1());
										part2.setText(starsWeekly.getPart2());
										part3.setText(starsWeekly.getPart3());
										part4.setText(starsWeekly.getPart4());
										part5.setText(starsWeekly.getPart5());
										part6.setText(starsWeekly.getPart6());
										part7.setText(starsWeekly.getPart7());
										part8.setText(starsWeekly.getPart8());
									}
								});
							} catch (Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(StarsInfoActivity.this, "服务器在维护,请退出后在进！", Toast.LENGTH_LONG).show();
									}
								});
							}
							dialogPro.dismiss();
						}
					}.start();
				} else {
					Toast.makeText(StarsInfoActivity.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
				}	
			}
		});
		
		// Month handler: same flow with getMonthInfo and the month panel.
		month.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ConnectionStatu connectionStatu = new ConnectionStatu(StarsInfoActivity.this);
				//网络是否链接
				if(connectionStatu.getStatu()) {
					ProgressDialog dialogPro = new ProgressDialog(StarsInfoActivity.this);
					dialogPro.setTitle("等待");
					dialogPro.setMessage("提交中...");
					dialogPro.show();
					showMonth.setVisibility(View.VISIBLE);
					showWeekly.setVisibility(View.GONE);
					showToday.setVisibility(View.GONE);
					showYear.setVisibility(View.GONE);
					showLove.setVisibility(View.GONE);
					
					String url = getResources().getString(R.string.URLStars);
					HessianProxyFactory factory = new HessianProxyFactory();
			        factory.setHessian2Reply(false);

					// The call runs on a worker thread, off the UI thread; the panel is filled on
					// the UI thread.
					new Thread() {
						public void run() {
							StarsControl starsControl;
							try {
								starsControl = (StarsControl) factory.create(StarsControl.class, 
						                url, StarsInfoActivity.this.getClassLoader()); 
								StarsType starsType = new StarsType();
								starsType.setStype(stars);
								StarsMonth starsMonth = starsControl.getMonthInfo(starsType);
								// A null reply fails here, in the catch below, as it did in the setters.
								if (starsMonth == null) throw new NullPointerException();
								runOnUiThread(new Runnable() {
									public void run() {
										// The first three items are set as bar and text pairs;
										// items four and five are text only, since the month panel
										// has just three bars.
										monthImg1.setRating(starsMonth.getImage1());
										monthPart1.setText(starsMonth.getContext1());
										monthImg2.setRating(starsMonth.getImage2());
										monthPart2.setText(starsMonth.getContext2());
										monthImg3.setRating(starsMonth.getImage3());
										monthPart3.setText(starsMonth.getContext3());
										monthPart4.setText(starsMonth.getContext4());
										monthPart5.setText(starsMonth.getContext5());
									}
								});
							} catch (Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(StarsInfoActivity.this, "服务器在维护,请退出后在进！", Toast.LENGTH_LONG).show();
									}
								});
							}
							dialogPro.dismiss();
						}
					}.start();
					
				} else {
					Toast.makeText(StarsInfoActivity.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
				}	
			}
		});
		
		// Year handler: same flow with getYearInfo, filling five bar and text pairs on the year
		// panel.
		year.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ConnectionStatu connectionStatu = new ConnectionStatu(StarsInfoActivity.this);
				//网络是否链接
				if(connectionStatu.getStatu()) {
					ProgressDialog dialogPro = new ProgressDialog(StarsInfoActivity.this);
					dialogPro.setTitle("等待");
					dialogPro.setMessage("提交中...");
					dialogPro.show();
					showYear.setVisibility(View.VISIBLE);
					showMonth.setVisibility(View.GONE);
					showWeekly.setVisibility(View.GONE);
					showToday.setVisibility(View.GONE);
					showLove.setVisibility(View.GONE);
					
					String url = getResources().getString(R.string.URLStars);
					HessianProxyFactory factory = new HessianProxyFactory();
			        factory.setHessian2Reply(false);

					// The call runs on a worker thread, off the UI thread; the panel is filled on
					// the UI thread.
					new Thread() {
						public void run() {
							StarsControl starsControl;
							try {
								starsControl = (StarsControl) factory.create(StarsControl.class, 
						                url, StarsInfoActivity.this.getClassLoader()); 
								StarsType starsType = new StarsType();
								starsType.setStype(stars);
								// A StarsYear carries Image1 to Image5 and Context1 to Context5,
								// set below in matching pairs.
								StarsYear starsYear = starsControl.getYearInfo(starsType);
								// A null reply fails here, in the catch below, as it did in the setters.
								if (starsYear == null) throw new NullPointerException();
								runOnUiThread(new Runnable() {
									public void run() {
										yearImg1.setRating(starsYear.getImage1());
										yearPart1.setText(starsYear.getContext1());
										yearImg2.setRating(starsYear.getImage2());
										yearPart2.setText(starsYear.getContext2());
										yearImg3.setRating(starsYear.getImage3());
										yearPart3.setText(starsYear.getContext3());
										yearImg4.setRating(starsYear.getImage4());
										yearPart4.setText(starsYear.getContext4());
										yearImg5.setRating(starsYear.getImage5());
										yearPart5.setText(starsYear.getContext5());
									}
								});
							} catch (Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(StarsInfoActivity.this, "服务器在维护,请退出后在进！", Toast.LENGTH_LONG).show();
									}
								});
							}
							dialogPro.dismiss();
						}
					}.start();
				} else {
					Toast.makeText(StarsInfoActivity.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		// Love handler: same flow with getLoveInfo; the reply fills two text views and no rating
		// bars.
		love.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ConnectionStatu connectionStatu = new ConnectionStatu(StarsInfoActivity.this);
				//网络是否链接
				if(connectionStatu.getStatu()) {
					ProgressDialog dialogPro = new ProgressDialog(StarsInfoActivity.this);
					dialogPro.setTitle("等待");
					dialogPro.setMessage("提交中...");
					dialogPro.show();
					showLove.setVisibility(View.VISIBLE);
					showYear.setVisibility(View.GONE);
					showMonth.setVisibility(View.GONE);
					showWeekly.setVisibility(View.GONE);
					showToday.setVisibility(View.GONE);
					
					String url = getResources().getString(R.string.URLStars);
					HessianProxyFactory factory = new HessianProxyFactory();
			        factory.setHessian2Reply(false);
			        // The call runs on a worker thread, off the UI thread; the panel is filled on
			        // the UI thread.
			        new Thread() {
			        	public void run() {
					        StarsControl starsControl;
					        try {
								starsControl = (StarsControl) factory.create(StarsControl.class, 
						                url, StarsInfoActivity.this.getClassLoader()); 
								StarsType starsType = new StarsType();
								starsType.setStype(stars);
								// The love reply carries only the boy and girl texts; the null
								// check below sends an empty reply to the error toast before any
								// view is touched.
								StarsLove starsLove = starsControl.getLoveInfo(starsType);
								// A null reply fails here, in the catch below, as it did in the setters.
								if (starsLove == null) throw new NullPointerException();
								runOnUiThread(new Runnable() {
									public void run() {
										loveBoy.setText(starsLove.getBoy());
										loveGirl.setText(starsLove.getGirl());
									}
								});
							} catch (Exception e) {
								runOnUiThread(new Runnable() {
									public void run() {
										Toast.makeText(StarsInfoActivity.this, "服务器在维护,请退出后在进！", Toast.LENGTH_LONG).show();
									}
								});
							}
					        dialogPro.dismiss();
			        	}
			        }.start();
				} else {
					Toast.makeText(StarsInfoActivity.this, "网络未连接，请检查网络是否可用！", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
	}
	

}
