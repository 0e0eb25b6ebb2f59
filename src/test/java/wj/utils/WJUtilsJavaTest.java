package wj.utils;

import static org.junit.Assert.*;
import static wj.utils.Example.*;

import android.os.Message;

import example.ads.AdServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wj.utils", shadows = Engine.class)
public class WJUtilsJavaTest {
	static final List<String> VIDEO = Arrays.asList("54 0", "53 1", "55 0");
	static final String IDS = "CHARTBOOST_APPID=c,CHARTBOOST_SIGNATURE=s,ADCOLONY_APPID=a,ADCOLONY_ZONEID=z";

	// Networks stay started across tests, so each test names the order it plays.
	static Game game(String metaData) {
		WJFyber.isFyberStarted = WJVungle.isVungleStarted = WJApplovin.isApplovinStarted = false;
		return launch(metaData);
	}

	static String ret(int type) {
		return WJUtils.sendRetStringMessage(type, null);
	}

	static void send(int type, String param) {
		WJUtils.sendMessage(type, param);
		idle();
	}

	static List<String> play(Game game, String... order) {
		if (order.length > 0) {
			game.rewardedVideoPriorityList.clear();
			game.rewardedVideoPriorityList.addAll(Arrays.asList(order));
		}
		Engine.calls.clear();
		send(51, "Thanks|Watched.");
		return Engine.calls;
	}

	static String alert() {
		return ShadowAlertDialog.getLatestAlertDialog() == null ? null
				: "" + org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	static boolean logged(String text) {
		return ShadowLog.getLogsForTag("WJUtils").stream().anyMatch(log -> log.msg.equals(text));
	}

	@Test
	public void startSetsTheDefaultOrder() {
		assertEquals(Arrays.asList("Admob", "ChartBoost", "Applovin", "Vungle", "AdColony"),
				game("A=1").rewardedVideoPriorityList);
	}

	@Test
	public void banner() {
		game("A=1");
		send(12, "top");
		assertTrue(logged("error, no admobId"));
		meta("ADMOB_ID", "unit");
		send(12, "top");
		assertEquals("YY320,50", ret(36) + ret(57) + ret(102));
		send(13, null);
		assertEquals("NN", ret(36) + ret(57));
		send(35, null);
		send(12, null);
		assertEquals("N", ret(36));
	}

	@Test
	public void interstitialsAndTheBackKey() {
		Game game = game("A=1");
		send(42, null);
		send(41, "unit");
		assertTrue(logged("Admob interstitial is not ready."));
		ShadowLog.clear();
		send(42, null);
		assertFalse(logged("Admob interstitial is not ready."));
		game.startChartBoost();
		assertEquals("Error", alert());
		game = game(IDS);
		game.startChartBoost();
		assertEquals("0", ret(32));
		send(31, null);
		assertEquals("1", game.onBackKeyPressed());
		assertEquals("0", ret(32));
	}

	@Test
	public void vungleNeedsTheNewSdkAndItsId() {
		Game game = game("A=1");
		game.startVungle();
		assertEquals("ERROR", alert());
		meta("vungle_new_sdk", "yes");
		game.startVungle();
		assertEquals("Error", alert());
		assertFalse(WJVungle.isVungleStarted);
		meta("VUNGLE_APPID", "v");
		game.startVungle();
		idle();
		assertEquals("1", ret(52));
		assertEquals(VIDEO, play(game, "Vungle"));
	}

	@Test
	public void admobVideoBlocksTheOtherStartsWithOneAlertAndPlaysFirst() {
		Game game = game("ADMOB_VIDEO_ID=v,vungle_new_sdk=yes,VUNGLE_APPID=v,FYBER_APPID=f");
		game.startChartBoost();
		game.startApplovin();
		game.startVungle();
		game.startFyber();
		game.startAdmobVideo();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(WJVungle.isVungleStarted || WJApplovin.isApplovinStarted || WJFyber.isFyberStarted);
		idle();
		assertEquals(VIDEO, play(game));
	}

	@Test
	public void startedFyberAnswersAndPlaysAlone() {
		Game game = game(IDS + ",FYBER_APPID=f");
		game.startChartBoost();
		game.startChartBoostVideo();
		game.startFyber();
		assertEquals("0", ret(52));
		idle();
		assertEquals("1", ret(52));
		play(game, "ChartBoost");
		watchFyberVideo();
		assertEquals(VIDEO, Engine.calls);
		assertTrue(WJChartBoost.isRewardVideoCached());
	}

	@Test
	public void orderFromTheAdServerDecidesWhichReadyNetworkPlays() throws Exception {
		Game game = game(IDS);
		game.startChartBoost();
		game.startChartBoostVideo();
		game.startAdColony();
		assertEquals(VIDEO, play(game, "Vungle", "ChartBoost", "AdColony"));
		assertNull(alert());
		AdServer server = new AdServer();
		server.orders.put("app", "AdColony,ChartBoost");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getPort());
		game.updateMoreGameData("a,b,app");
		Thread.sleep(1000);
		server.stop();
		game.updateMoreGameData("a,b,app");
		Thread.sleep(1000);
		assertEquals(VIDEO, play(game));
		assertEquals(Arrays.asList("AdColony", "ChartBoost"), game.rewardedVideoPriorityList);
		assertEquals("Thanks", alert());
	}

	@Test
	public void advertisingIdOffTheMainThread() throws Exception {
		game("A=1");
		assertEquals("", WJUtils.getAdvertisingId());
		String[] id = new String[1];
		Thread engine = new Thread(() -> id[0] = WJUtils.getAdvertisingId());
		engine.start();
		engine.join();
		assertEquals(36, id[0].length());
	}

	@Test
	public void otherTypes() {
		Game game = game("A=1");
		assertTrue(game.handleMessage(Message.obtain(null, 92)));
		assertFalse(game.handleMessage(Message.obtain(null, 7)));
		assertEquals("0", ret(93));
		assertNull(ret(7));
	}
}
