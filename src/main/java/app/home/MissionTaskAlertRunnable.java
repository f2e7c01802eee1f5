/*
 * Runnable with one shared stateless INSTANCE; each run calls AwSDKExtend.enableMissionTaskAlert
 * and does nothing else.
 */
package app.home;

import com.normevo.sdk.extend.AwSDKExtend;

public final class MissionTaskAlertRunnable implements Runnable {

	public static final MissionTaskAlertRunnable INSTANCE = new MissionTaskAlertRunnable();

	@Override
	public final void run() {
		AwSDKExtend.enableMissionTaskAlert();
	}
}
