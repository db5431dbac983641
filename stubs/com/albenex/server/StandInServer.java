/*
 * Stand-in for the app's Hessian server, not the real one: serves the six com.albenex.control
 * services over HTTP on this machine, with Hessian's own HessianSkeleton on the wire, and keeps
 * its data in memory while it runs. Fortunes are worked out from the sign and the date.
 * Settings (system properties): server.port (18080), server.versionNum (1), server.apk (the file
 * served as the new version's apk, target/constellation.ap_).
 */
package com.albenex.server;

import com.albenex.control.ArticleControl;
import com.albenex.control.CommentsControl;
import com.albenex.control.FeedBackControl;
import com.albenex.control.StarsControl;
import com.albenex.control.UserControl;
import com.albenex.control.VersionControl;
import com.albenex.model.AllArticle;
import com.albenex.model.Article;
import com.albenex.model.Comments;
import com.albenex.model.FeedBack;
import com.albenex.model.StarsFortune;
import com.albenex.model.StarsLove;
import com.albenex.model.StarsMonth;
import com.albenex.model.StarsType;
import com.albenex.model.StarsWeekly;
import com.albenex.model.StarsYear;
import com.albenex.model.UserInfo;
import com.albenex.model.UserLoginType;
import com.albenex.model.Version;
import com.caucho.hessian.io.AbstractHessianInput;
import com.caucho.hessian.io.Hessian2Input;
import com.caucho.hessian.io.Hessian2Output;
import com.caucho.hessian.io.HessianInput;
import com.caucho.hessian.io.HessianInputFactory;
import com.caucho.hessian.server.HessianSkeleton;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public class StandInServer implements UserControl, FeedBackControl, ArticleControl, CommentsControl,
		StarsControl, VersionControl {
	/** The app's guest: articles and comments of this uid show as 游客. */
	static final int GUEST = 12;
	static final List<String> STARS = Arrays.asList("白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
			"天蝎座", "射手座", "摩羯座", "水瓶座", "双鱼座");
	private static final String[] ASPECTS = { "整体运势", "爱情运势", "事业学业", "财富运势", "健康运势", "人际关系", "幸运提示",
			"贵人方位" };
	private static final String[] SAYINGS = { "稳中有进，按计划行事最顺", "易有小波折，多些耐心就能化解", "状态极佳，适合主动出击",
			"宜静不宜动，先把手头的事做好", "有意外惊喜，留意身边的机会", "沟通是关键，多听少说", "付出会有回报，别急于求成" };

	private final List<UserInfo> users = new ArrayList<UserInfo>();
	private final List<Article> articles = new ArrayList<Article>();
	private final List<Comments> comments = new ArrayList<Comments>();
	private final List<FeedBack> feedBacks = new ArrayList<FeedBack>();
	private int nextArticleId = 1;
	private int nextCommentId = 1;
	private final int port;
	private final int versionNum;
	private final File apk;

	public StandInServer(int port, int versionNum, File apk) {
		this.port = port;
		this.versionNum = versionNum;
		this.apk = apk;
	}

	public static void main(String[] args) throws Exception {
		StandInServer server = new StandInServer(Integer.getInteger("server.port", 18080),
				Integer.getInteger("server.versionNum", 1),
				new File(System.getProperty("server.apk", "target/constellation.ap_")));
		server.start();
		System.out.println("Hessian stand-in on http://localhost:" + server.port + "/");
	}

	/** Binds the port and serves the six services and the apk until stopped. */
	public HttpServer start() throws Exception {
		HttpServer http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		serve(http, "/userinfo", UserControl.class);
		serve(http, "/feedback", FeedBackControl.class);
		serve(http, "/articles", ArticleControl.class);
		serve(http, "/comments", CommentsControl.class);
		serve(http, "/stars", StarsControl.class);
		serve(http, "/version", VersionControl.class);
		http.createContext("/apk/", exchange -> {
			byte[] bytes = Files.readAllBytes(apk.toPath());
			exchange.sendResponseHeaders(200, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		http.start();
		return http;
	}

	private void serve(HttpServer http, String path, Class<?> api) {
		HessianSkeleton skeleton = new HessianSkeleton(this, api);
		http.createContext(path, (HttpExchange exchange) -> {
			exchange.sendResponseHeaders(200, 0);
			try (OutputStream out = exchange.getResponseBody()) {
				InputStream is = exchange.getRequestBody();
				AbstractHessianInput in;
				if (new HessianInputFactory().readHeader(is) == HessianInputFactory.HeaderType.HESSIAN_2) {
					in = new Hessian2Input(is);
					in.readCall();
				} else {
					in = new HessianInput(is);
				}
				// Replies are Hessian 2 even where a Hessian 1 call asks for a Hessian 1 reply:
				// Hessian 4's client reads replies with Hessian2Input, which refuses 1.0 objects.
				Hessian2Output reply = new Hessian2Output(out);
				synchronized (this) {
					skeleton.invoke(in, reply);
				}
				reply.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
			exchange.close();
		});
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private String userName(int uid) {
		int index = uid - GUEST - 1;
		return index >= 0 && index < users.size() ? users.get(index).getName() : "游客";
	}

	// UserControl: uids start after the guest's 12.

	public UserLoginType reqFindUser(UserInfo user) {
		for (int i = 0; i < users.size(); i++) {
			UserInfo known = users.get(i);
			if (known.getName().equals(user.getName()) && known.getPassword().equals(user.getPassword())) {
				return new UserLoginType(true, GUEST + 1 + i);
			}
		}
		return new UserLoginType(false, GUEST);
	}

	public int reqAddUser(UserInfo user) {
		users.add(user);
		return 1;
	}

	public boolean reqFindUserByName(String name) {
		return users.stream().anyMatch(user -> user.getName().equals(name));
	}

	// FeedBackControl

	public int reqAddFeedBack(FeedBack feedback) {
		feedback.setId(feedBacks.size() + 1);
		feedback.setCreatetime(now());
		feedBacks.add(feedback);
		return 1;
	}

	// ArticleControl: articles are kept newest first.

	private List<Article> articles(Predicate<Article> wanted) {
		return articles.stream().filter(wanted).collect(Collectors.toList());
	}

	public List<Article> reqShowAll(AllArticle allArticle) {
		return articles.stream().filter(article -> article.getArttype().equals(allArticle.getArttype()))
				.skip(allArticle.getPage()).limit(15).collect(Collectors.toList());
	}

	public List<Article> findById(int artid, int usrid) {
		return articles(article -> article.getId() == artid && article.getUid() == usrid);
	}

	public int reqAddArticle(Article article) {
		article.setId(nextArticleId++);
		article.setCreatetime(now());
		article.setUserName(userName(article.getUid()));
		articles.add(0, article);
		return 1;
	}

	public List<Article> findArt(int id) {
		return articles(article -> article.getUid() == id);
	}

	public int deleteById(int id) {
		int size = articles.size();
		articles.removeIf(article -> article.getId() == id);
		return size - articles.size();
	}

	// CommentsControl

	public int reqAddComment(Comments comment) {
		comment.setId(nextCommentId++);
		comment.setCreatetime(now());
		comment.setUserName(userName(comment.getUid()));
		comments.add(comment);
		return 1;
	}

	public List<Comments> reqFindAllComment(int artid) {
		return comments.stream().filter(comment -> comment.getAid() == artid).collect(Collectors.toList());
	}

	// StarsControl: each answer is drawn from the sign, the period and its date.

	private static Random random(StarsType starsType, String period) {
		if (!STARS.contains(starsType.getStype())) {
			throw new IllegalArgumentException("unknown sign: " + starsType.getStype());
		}
		return new Random((starsType.getStype() + period).hashCode());
	}

	private static String text(StarsType starsType, String period, int aspect, Random random) {
		return starsType.getStype() + period + ASPECTS[aspect % ASPECTS.length] + "："
				+ SAYINGS[random.nextInt(SAYINGS.length)];
	}

	private static StarsFortune fortune(StarsType starsType, String period, LocalDate date) {
		Random r = random(starsType, period + date);
		StarsFortune fortune = new StarsFortune();
		fortune.setT1(r.nextInt(6));
		fortune.setT2(r.nextInt(6));
		fortune.setT3(r.nextInt(6));
		fortune.setT4(r.nextInt(6));
		fortune.setT5(text(starsType, period, 0, r));
		fortune.setT6(text(starsType, period, 1, r));
		fortune.setT7(text(starsType, period, 2, r));
		fortune.setT8(text(starsType, period, 3, r));
		fortune.setT9(text(starsType, period, 4, r));
		fortune.setT10(text(starsType, period, 5, r));
		return fortune;
	}

	public StarsFortune getDateInfo(StarsType starstype) {
		return fortune(starstype, "今日", LocalDate.now());
	}

	public StarsFortune getTomorrowInfo(StarsType starstype) {
		return fortune(starstype, "明日", LocalDate.now().plusDays(1));
	}

	public StarsLove getLoveInfo(StarsType starstype) {
		Random r = random(starstype, "爱情" + LocalDate.now());
		return new StarsLove(text(starstype, "男生", 1, r), text(starstype, "女生", 1, r));
	}

	public StarsWeekly getWeeklyInfo(StarsType starstype) {
		LocalDate today = LocalDate.now();
		String period = "本周";
		Random r = random(starstype, period + today.getYear() + today.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR));
		return new StarsWeekly(r.nextInt(6), r.nextInt(6), r.nextInt(6), r.nextInt(6), r.nextInt(6), r.nextInt(6),
				text(starstype, period, 0, r), text(starstype, period, 1, r), text(starstype, period, 2, r),
				text(starstype, period, 3, r), text(starstype, period, 4, r), text(starstype, period, 5, r),
				text(starstype, period, 6, r), text(starstype, period, 7, r));
	}

	public StarsMonth getMonthInfo(StarsType starstype) {
		String period = "本月";
		Random r = random(starstype, period + LocalDate.now().withDayOfMonth(1));
		return new StarsMonth(r.nextInt(6), r.nextInt(6), r.nextInt(6), text(starstype, period, 0, r),
				text(starstype, period, 1, r), text(starstype, period, 2, r), text(starstype, period, 3, r),
				text(starstype, period, 4, r));
	}

	public StarsYear getYearInfo(StarsType starstype) {
		String period = "今年";
		Random r = random(starstype, period + LocalDate.now().getYear());
		return new StarsYear(r.nextInt(6), r.nextInt(6), r.nextInt(6), r.nextInt(6), r.nextInt(6),
				text(starstype, period, 0, r), text(starstype, period, 1, r), text(starstype, period, 2, r),
				text(starstype, period, 3, r), text(starstype, period, 4, r));
	}

	// VersionControl

	public Version reqCheckVersion() {
		return new Version(versionNum, apk.getName(), "http://localhost:" + port + "/apk/" + apk.getName());
	}
}
