/*
 * Posts a fixed "New message" notification from the IntentService worker thread; tapping it opens
 * AnsweredSMSActivity with only the name extra. onHandleIntent stores the name in a field before
 * calling sendNotification, which reads that field, so the order matters.
 */
package com.ZenriLia.yassmindev;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class AlarmService extends IntentService {

	  private NotificationManager alarmNotificationManager;
	  String name;

	  public AlarmService() {
	    // The string names the worker thread that runs onHandleIntent.
	    super("AlarmService");
	  }

	  @Override
	  public void onHandleIntent(Intent intent) {
	    
		  
		name = intent.getStringExtra("name");
		sendNotification("New message");
	  }

	  // Post a notification that opens the answered SMS screen.
	  private void sendNotification(String msg) {
	    alarmNotificationManager = (NotificationManager) this
	        .getSystemService(Context.NOTIFICATION_SERVICE);

	    // Only name is attached, so the shared PendingIntent loses the other extras AlarmReceiver
	    // set.
	    Intent myIntent = new Intent(this, AnsweredSMSActivity.class);
		myIntent.putExtra("name", name);
		// FLAG_UPDATE_CURRENT replaces the extras of AlarmReceiver's PendingIntent with this name.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
	         myIntent, PendingIntent.FLAG_UPDATE_CURRENT);


	    NotificationCompat.Builder alarmNotificationBuilder = new NotificationCompat.Builder(
	        this).setContentTitle("New Message").setSmallIcon(R.drawable.icon_sms_sender)
	        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
	        .setContentText(msg).setAutoCancel(true);
	    			
	    alarmNotificationBuilder.setContentIntent(contentIntent);
	    alarmNotificationManager.notify(1, alarmNotificationBuilder.build());
	  }
}
