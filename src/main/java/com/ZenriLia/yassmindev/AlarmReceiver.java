/*
 * Receives a broadcast carrying a fake conversation and, when its is_fake_sms extra is true, posts
 * a notification styled for the chosen chat type. onReceive unpacks the extras and passes them to
 * showNotification. showNotification repacks them into an Intent for AnsweredSMSActivity, wrapped
 * in a PendingIntent, so tapping the notification opens that screen with the same data.
 * Notification id 1 and request code 0 are also used by AlarmService, so a post from either class
 * replaces the other's.
 */
package com.ZenriLia.yassmindev;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.ZenriLia.yassmindev.Constants.CHAT_TYPE;

import java.util.ArrayList;

public class AlarmReceiver extends WakefulBroadcastReceiver {
	/**
	 * Replaced on each fake-SMS broadcast by the messages extra, which is null when that extra is
	 * absent.
	 */
	ArrayList<String> messages = new ArrayList<String>();
	@Override
	public void onReceive(Context context, Intent intent) {
		String name = intent.getStringExtra("name");
		
		String phoneNumber = intent.getStringExtra("phone");
		
		Boolean isBitmap = intent.getBooleanExtra("isBitmap",true);
		
		Boolean isFakeSMS = intent.getBooleanExtra("is_fake_sms",false);
		
		// Falls back to 10000 ms when the sender omits delay_ms; the value is only forwarded to
		// the opened screen, not used for timing here.
		Integer delayMS =intent.getIntExtra("delay_ms",10000);
		
		CHAT_TYPE chatType = (CHAT_TYPE)intent.getSerializableExtra("chat_type");
		// Broadcasts without is_fake_sms set to true are ignored entirely.
		if(isFakeSMS){
			
			 messages = intent.getStringArrayListExtra("messages");
			
			 String bitmap = intent.getStringExtra("image");
			 
			 showNotification(context,bitmap,name,phoneNumber,messages,delayMS,chatType);
		}
	}

	/**
	 * Switching on a null type throws NullPointerException. Every type except SAMSUNG4 reads
	 * messages.get(0), so the list must be non-null and non-empty.
	 */
	private void showNotification(Context context,String bitmap, 
			String name, String phone, ArrayList<String> messages,
			Integer delay,CHAT_TYPE type) {
		
		
		// Uses the same extra keys that onReceive read, so the opened screen sees the data under
		// the keys it was sent with.
		Intent myIntent = new Intent(context, AnsweredSMSActivity.class);
		myIntent.putExtra("name", name);
		myIntent.putExtra("phone", phone);
		myIntent.putStringArrayListExtra("messages", messages);
		myIntent.putExtra("image", bitmap);
		myIntent.putExtra("chat_type", type);
	    myIntent.putExtra("delay_ms", delay);
	    // If AnsweredSMSActivity is already on top it is reused instead of stacked, and activities
	    // above an existing instance are cleared.
	    myIntent.addFlags(
		Intent.FLAG_ACTIVITY_CLEAR_TOP |
        Intent.FLAG_ACTIVITY_SINGLE_TOP);
		 // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
		 // extras, so an older notification opens with the newest data.
		 PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
		         myIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// These defaults stay for SAMSUNG4 and for the default branch.
		int resIcon=R.drawable.icon_sms_nottification;
		String contentText = "New Message";
		String contentTitle = "Messaging";
		switch (type) {
		case SAMSUNG4:
			resIcon=R.drawable.icon_sms_nottification;
			contentText = "New Message";
			contentTitle = "Messaging";
			break;
		case WHATSAPP:
			resIcon=R.drawable.icon_whatsapp_nottification;
			// For the four other types, the first message becomes the preview text and the contact
			// name the title.
			contentText = messages.get(0);
			contentTitle = name;
			break;
		case MESSINGER:
			resIcon=R.drawable.icon_messenger_nottification;
			contentText = messages.get(0);
			contentTitle = name;
			break;
		case VIBER:
			resIcon=R.drawable.icon_viber_nottification;
			contentText = messages.get(0);
			contentTitle = name;
			break;
		case SKYPE:
			resIcon=R.drawable.icon_skype_nottification;
			contentText = messages.get(0);
			contentTitle = name;
			break;
		default:
			break;
		}
		 NotificationCompat.Builder mBuilder =
			        new NotificationCompat.Builder(context)
			        .setSmallIcon(resIcon)
			        .setContentTitle(contentTitle)
			        .setContentText(contentText);
		 mBuilder.setContentIntent(contentIntent);
		 // DEFAULT_SOUND is set first, then setSound names the default notification ringtone
		 // explicitly.
		 mBuilder.setDefaults(Notification.DEFAULT_SOUND);
		 // Tapping the notification also removes it.
		 mBuilder.setAutoCancel(true);
		 Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		 mBuilder.setSound(alarmSound);
		 NotificationManager mNotificationManager =
		    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// mId allows you to update the notification later on.
		 mNotificationManager.notify(1, mBuilder.build());
		
	}



}
