/*
 * Holds shared values: the CHAT_TYPE enum that picks notification styling and screen flow, and the
 * banner and full-screen ad unit ids.
 */
package com.ZenriLia.yassmindev;

import android.app.Activity;

public class Constants extends Activity {
	public enum CHAT_TYPE{
		SAMSUNG4, WHATSAPP, VIBER, MESSINGER,SKYPE
	};
	
	public static final String FULL_SCREEN_ADS_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	public static final String BANNER_ADS_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
}
