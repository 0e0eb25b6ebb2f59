/*
 * getActivity is read in WJUtils.start and again on each WJAdmob call.
 */
package wj.utils;

import android.app.Activity;

/** Implemented by the game's activity, which hands itself to WJUtils.start. */
public interface WJUtilsInterface {
	Activity getActivity();
}
