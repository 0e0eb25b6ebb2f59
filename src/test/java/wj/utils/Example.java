/*
 * Runs a whole game under Robolectric. GameActivity forwards its lifecycle to a Game, the Engine
 * shadow records what would go to native code, and a local AdServer answers the priority query.
 * launch builds a fresh activity with chosen meta-data, and adServer routes HTTP to that server.
 * send drives one request through both WJUtils entry points. run starts several networks, fetches
 * an order and prints each answer.
 */
package wj.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import example.ads.AdServer;

import java.util.*;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowLooper;

/** A game joining the library, with the engine and the ad server stood in. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "wj.utils", shadows = Example.Engine.class)
public class Example {
	/**
	 * ChartBoost and AdColony ids in launch's NAME=value,... form.
	 */
	static final String IDS = "CHARTBOOST_APPID=c,CHARTBOOST_SIGNATURE=s,ADCOLONY_APPID=a,ADCOLONY_ZONEID=z";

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

	/** A new game with meta-data "NAME=value,..."; the started flags outlive an activity. */
	static Game launch(String metaData) {
		WJFyber.isFyberStarted = WJVungle.isVungleStarted = WJApplovin.isApplovinStarted = false;
		GameActivity activity = Robolectric.setupActivity(GameActivity.class);
		// Meta-data is set after setupActivity has already run onCreate's start; the networks read
		// it later through getMetaData.
		activity.getApplicationInfo().metaData = new Bundle();
		for (String pair : metaData.split(",")) {
			// Each pair needs an '='; launch("A") throws ArrayIndexOutOfBoundsException, and a
			// repeated name keeps its last value.
			activity.getApplicationInfo().metaData.putString(pair.split("=")[0], pair.split("=")[1]);
		}
		return activity.game;
	}

	/** The ad server, with an order for the app "app". */
	static AdServer adServer(String order) throws Exception {
		AdServer server = new AdServer("app", order);
		System.setProperty("http.proxyHost", "127.0.0.1");
		// These JVM proxy properties send plain-HTTP requests for any host to the local server.
		System.setProperty("http.proxyPort", "" + server.server.getAddress().getPort());
		return server;
	}

	static String send(int type) {
		WJUtils.sendMessage(type, "Thanks|Watched.");
		// Runs the queued message, and anything it posts within one second of looper time, before
		// reading the direct answer; send(102) yields text such as "102 -> 320,50".
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		return type + " -> " + WJUtils.sendRetStringMessage(type, null);
	}

	@Test
	public void run() throws Exception {
		Game game = launch(IDS + ",ADMOB_ID=b,vungle_new_sdk=yes,VUNGLE_APPID=v");
		game.startChartBoost();
		game.startChartBoostVideo();
		game.startApplovin();
		game.startVungle();
		game.startAdColony();
		adServer("Vungle,Applovin");
		game.updateMoreGameData("a,b,app");
		// A real-time wait for the order fetch.
		Thread.sleep(3000);
		for (int type : new int[] {12, 36, 57, 102, 52, 51}) {
			System.out.println(send(type));
		}
		System.out.println("51 used the order " + game.rewardedVideoPriorityList);
		System.out.println("advertising id: " + WJUtils.getAdvertisingId());
	}
}
