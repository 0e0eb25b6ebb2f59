/*
 * Checks the library through Example's helpers. Each test launches a game with specific meta-data,
 * starts networks, and asserts on the calls recorded by the Engine shadow, on dialogs or on logs.
 * play narrows the priority list to the networks under test before sending 51. The VIDEO string is
 * what one complete rewarded play records.
 */
package wj.utils;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static wj.utils.Example.*;

import android.content.Intent;
import android.os.Message;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wj.utils", shadows = Engine.class)
public class WJUtilsJavaTest {
	/**
	 * Open 54 with ret 0, reward 53 with ret 1, close 55 with ret 0.
	 */
	static final String VIDEO = "[54 0, 53 1, 55 0]";

	// Started networks stay started across tests: keep only these in the order.
	static String play(Game game, String... networks) {
		// retainAll keeps the list's existing order, so play(game, "ChartBoost", "AdColony") still
		// tries them in the order already set.
		game.rewardedVideoPriorityList.retainAll(Arrays.asList(networks));
		// Cleared so the result holds only this play's calls.
		Engine.calls.clear();
		send(51);
		return "" + Engine.calls;
	}

	static String alert() {
		return "" + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle();
	}

	@Test
	public void startSetsTheDefaultOrderAndOtherTypesAnswer() {
		Game game = launch("A=1");
		assertEquals("[Admob, ChartBoost, Applovin, Vungle, AdColony]", "" + game.rewardedVideoPriorityList);
		assertTrue(game.handleMessage(Message.obtain(null, 92)));
		assertFalse(game.handleMessage(Message.obtain(null, 7)));
		// Concatenated answers: 93 gives "0" and 7 gives null.
		assertEquals("93 -> 07 -> null", send(93) + send(7));
		// A UUID string has 36 characters, the form the advertising-id stub returns.
		assertEquals(36, WJUtils.getAdvertisingId().length());
	}

	@Test
	public void admob() {
		Game game = launch("ADMOB_VIDEO_ID=v,vungle_new_sdk=yes,VUNGLE_APPID=v,FYBER_APPID=f");
		game.startApplovin();
		game.startVungle();
		game.startFyber();
		game.startAdmobVideo();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(WJVungle.isVungleStarted || WJApplovin.isApplovinStarted || WJFyber.isFyberStarted);
		assertEquals(VIDEO, play(game, "Admob"));
		assertEquals("12 -> null36 -> N", send(12) + send(36));
		launch("ADMOB_ID=unit");
		// "320,50" is getAdsSize's 320 by 50 dp at Robolectric's default density of 1.
		assertEquals("12 -> null36 -> Y57 -> Y102 -> 320,50", send(12) + send(36) + send(57) + send(102));
		assertEquals("13 -> null36 -> N35 -> null12 -> null36 -> N", send(13) + send(36) + send(35) + send(12) + send(36));
		send(42);
		send(41);
		send(42);
		// Across the three sends, exactly one found no loaded interstitial and logged "not ready".
		assertEquals(1, ShadowLog.getLogsForTag("WJUtils").stream().filter(log -> log.msg.contains("not ready")).count());
	}

	@Test
	public void networksStartWithTheirIdsAndAStartedFyberPlaysAlone() {
		Game game = launch("A=1");
		game.startChartBoost();
		// ChartBoost without its ids shows the "Error|..." dialog, whose title is "Error".
		assertEquals("Error", alert());
		game.startVungle();
		assertEquals("ERROR", alert());
		launch("vungle_new_sdk=yes").startVungle();
		assertEquals("Error", alert());
		game = launch("vungle_new_sdk=yes,VUNGLE_APPID=v");
		game.startVungle();
		assertEquals("52 -> 1", send(52));
		assertEquals(VIDEO, play(game, "Vungle"));
		game = launch(IDS + ",FYBER_APPID=f");
		game.startChartBoost();
		assertEquals("32 -> 031 -> null", send(32) + send(31));
		// Answers "1" once because the ChartBoost stub's onBackPressed clears its showing flag;
		// the next 32 reads "0" again.
		assertEquals("1", game.onBackKeyPressed());
		assertEquals("32 -> 0", send(32));
		game.startChartBoostVideo();
		game.startFyber();
		// Read without idling the looper, so Fyber's posted request has not filled yet.
		assertEquals("0", WJUtils.sendRetStringMessage(52, null));
		play(game, "ChartBoost");
		ShadowActivity activity = shadowOf(WJUtils.activityObj);
		// -1 is Activity.RESULT_OK. The CLOSE_FINISHED status makes onActivityResult add 53 before
		// 55, which completes VIDEO.
		activity.receiveResult(activity.getNextStartedActivityForResult().intent, -1,
				new Intent().putExtra("ENGAGEMENT_STATUS", "CLOSE_FINISHED"));
		assertEquals(VIDEO, "" + Engine.calls);
	}

	@Test
	public void orderFromTheAdServer() throws Exception {
		Game game = launch(IDS);
		game.startChartBoost();
		game.startChartBoostVideo();
		game.startAdColony();
		// The server is stopped at once, so this fetch gets no order and ChartBoost, ahead of
		// AdColony in the existing list, plays without an alterText dialog.
		adServer("AdColony,ChartBoost").server.stop(0);
		game.updateMoreGameData("a,b,app");
		Thread.sleep(500);
		assertEquals(VIDEO, play(game, "ChartBoost", "AdColony"));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		adServer("AdColony,ChartBoost");
		game.updateMoreGameData("a,b,app");
		Thread.sleep(3000);
		assertEquals(VIDEO, play(game, "ChartBoost", "AdColony"));
		// Only AdColony shows alterText, so the "Thanks" title shows that the fetched order put
		// AdColony first.
		assertEquals("Thanks", alert());
	}
}
