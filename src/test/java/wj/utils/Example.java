package wj.utils;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fyber.ads.videos.RewardedVideoActivity;

import example.ads.AdServer;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/** A game joining the library, the engine and the ad server stood in. Run: mvn -q test -Dtest=Example */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wj.utils", shadows = Example.Engine.class)
public class Example {

	@Implements(WJUtils.class)
	public static class Engine {
		static final List<String> calls = new ArrayList<String>();

		@Implementation
		protected static void call_cpp_back(int ret, String param, int msgtype) {
			System.out.println("engine <- " + msgtype + " " + ret);
			calls.add(msgtype + " " + ret);
		}
	}

	public static class Game extends WJUtilsJava {
		public String getPlatformName() { return "android"; }
		public String getStoreName() { return "google"; }
	}

	public static class GameActivity extends Activity implements WJUtilsInterface {
		final Game game = new Game();

		public Activity getActivity() { return this; }
		protected void onCreate(Bundle b) { super.onCreate(b); game.start(this); }
		protected void onStart() { super.onStart(); game.onStart(); }
		protected void onResume() { super.onResume(); game.onResume(0, 0, 0); }
		protected void onPause() { super.onPause(); game.onPause(); }
		protected void onStop() { super.onStop(); game.onStop(); }
		protected void onActivityResult(int request, int result, Intent data) { game.onActivityResult(request, result, data); }
	}

	/** The game, with its manifest's meta-data: "NAME=value,NAME=value". */
	static Game launch(String metaData) {
		GameActivity activity = Robolectric.setupActivity(GameActivity.class);
		activity.getApplicationInfo().metaData = new Bundle();
		for (String pair : metaData.split(",")) {
			meta(pair.split("=")[0], pair.split("=")[1]);
		}
		return activity.game;
	}

	static void meta(String name, String value) {
		WJUtils.activityObj.getApplicationInfo().metaData.putString(name, value);
	}

	static void idle() {
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
	}

	/** Plays Fyber's video activity and hands its result to the game. */
	static void watchFyberVideo() {
		ShadowActivity game = shadowOf(WJUtils.activityObj);
		Intent video = game.getNextStartedActivityForResult().intent;
		Activity played = Robolectric.buildActivity(RewardedVideoActivity.class, video).setup().get();
		game.receiveResult(video, shadowOf(played).getResultCode(), shadowOf(played).getResultIntent());
	}

	@Test
	public void run() throws Exception {
		Game game = launch("ADMOB_ID=banner,vungle_new_sdk=yes,VUNGLE_APPID=v,CHARTBOOST_APPID=c,"
				+ "CHARTBOOST_SIGNATURE=s,ADCOLONY_APPID=a,ADCOLONY_ZONEID=z,FYBER_APPID=f");
		game.startChartBoost();
		game.startChartBoostVideo();
		game.startApplovin();
		game.startVungle();
		game.startAdColony();
		WJUtils.sendMessage(12, "top");
		idle();
		for (int type : new int[] {36, 57, 102, 52}) {
			System.out.println(type + " -> " + WJUtils.sendRetStringMessage(type, null));
		}
		AdServer server = new AdServer();
		server.orders.put("app", "AdColony,Vungle,Applovin");
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + server.getPort());
		game.updateMoreGameData("a,b,app");
		Thread.sleep(1000);
		idle();
		server.stop();
		System.out.println("order from the ad server: " + game.rewardedVideoPriorityList + "; 51 plays AdColony:");
		WJUtils.sendMessage(51, "Thanks|You got a reward.");
		idle();
		System.out.println("AdColony's alert: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		game.startFyber();
		idle();
		System.out.println("51 -> Fyber");
		WJUtils.sendMessage(51, null);
		idle();
		watchFyberVideo();
		new Thread(() -> System.out.println("advertising id: " + WJUtils.getAdvertisingId())).start();
	}
}
