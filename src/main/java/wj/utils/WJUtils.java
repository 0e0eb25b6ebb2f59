/*
 * Base for the platform glue: start puts the game's activity into static state and builds a
 * Handler that delivers its messages to the subclass's onHandleMessage. The engine calls in
 * through sendMessage, which queues a request on that handler, and through sendRetStringMessage
 * and getAdvertisingId, which run at once on the caller's thread. Results go back through the
 * native call_cpp_back. start must run first, because every static entry dereferences instance or
 * activityObj.
 */
package wj.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;

/** Keeps the game's activity, runs the engine's requests on a handler and calls the engine back. */
public abstract class WJUtils implements Handler.Callback {

	public static Activity activityObj;
	private static WJUtils instance;
	protected WJUtilsInterface activityInterface;
	protected Handler handler;

	public void start(WJUtilsInterface wuif) {
		activityInterface = wuif;
		activityObj = wuif.getActivity();
		// new Handler(this) binds to the calling thread's looper, so start must run on a looper
		// thread such as the activity's main thread.
		handler = new Handler(this);
		instance = this;
	}

	public Activity getActivity() {
		return activityObj;
	}

	@Override
	public boolean handleMessage(Message msg) {
		return onHandleMessage(msg);
	}

	public String onBackPressed() {
		return onBackKeyPressed();
	}

	public void onStart() {
	}

	public void onPause() {
	}

	public void onResume(int splash_img_res, long initOppCall, long sdkInitSub) {
	}

	public void onStop() {
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}

	public void updateMoreGameData(String jsonStr) {
	}

	protected abstract boolean onHandleMessage(Message msg);

	protected abstract String onHandleRetStringMessage(int msgtype, String param);

	public abstract String onBackKeyPressed();

	protected abstract String getGAID(Context context);

	public abstract String getPlatformName();

	public abstract String getStoreName();

	public static String getMetaData(String name) {
		try {
			// Any failure, a missing metaData bundle or key included, gives null instead of
			// throwing; values are turned into text, so a numeric entry comes back as its digits.
			return activityObj.getPackageManager().getApplicationInfo(activityObj.getPackageName(),
					PackageManager.GET_META_DATA).metaData.get(name).toString();
		} catch (Exception e) {
			return null;
		}
	}

	public static void alert(String title, String message) {
		new AlertDialog.Builder(activityObj).setTitle(title).setMessage(message).show();
	}

	public static void showMsgDialog(String msg) {
		// Text before the first '|' is the title: "Error|Please..." gives title "Error". With no
		// bar the index is -1, so the title is empty and the whole text is the message.
		int bar = msg.indexOf('|');
		alert(msg.substring(0, Math.max(bar, 0)), msg.substring(bar + 1));
	}

	public static native void call_cpp_back(int ret, String param, int msgtype);

	// The engine's entries into the started instance.

	public static void sendMessage(int msgtype, String param) {
		Message msg = instance.handler.obtainMessage(msgtype);
		msg.getData().putString("param", param);
		msg.sendToTarget();
	}

	public static String sendRetStringMessage(int msgtype, String param) {
		return instance.onHandleRetStringMessage(msgtype, param);
	}

	public static String getAdvertisingId() {
		return instance.getGAID(activityObj);
	}
}
