/*
 * Reads a name, a phone and message lines from the form, then schedules a broadcast to
 * AlarmReceiver ten seconds later. The broadcast carries those values and the chat_type extra this
 * screen was started with. Message lines are trimmed and blank ones dropped. If no message is
 * left, a toast is shown and no alarm is set; otherwise the screen finishes after scheduling.
 */
package com.ZenriLia.yassmindev;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

public class CreateOrChooseChatActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_create_or_choose_chat);
	}
	public void OnSendClick(View v){
		ArrayList<String> messages = new ArrayList<String>();
		// For example, "Hi\nCall me\n" gives [Hi, Call me]: split drops trailing empty strings,
		// and the trim check drops blank lines in the middle.
		for (String line : text(R.id.edtMessages).split("\n")) {
			if (!line.trim().isEmpty()) messages.add(line.trim());
		}
		// AlarmReceiver shows the first message, so a chat needs at least one.
		if (messages.isEmpty()) {
			Toast.makeText(this, "Write at least one message", Toast.LENGTH_SHORT).show();
			return;
		}
		Intent myIntent = new Intent(CreateOrChooseChatActivity.this, AlarmReceiver.class);
		myIntent.putExtra("is_fake_sms", true);
		myIntent.putExtra("name", text(R.id.edtName));
		myIntent.putExtra("phone", text(R.id.edtPhone));
		myIntent.putStringArrayListExtra("messages", messages);
		myIntent.putExtra("chat_type", getIntent().getSerializableExtra("chat_type"));
		// The fixed request code 0 with FLAG_UPDATE_CURRENT makes a second chat reuse the same
		// PendingIntent with updated extras. Because of that, set() replaces the earlier alarm
		// rather than adding another.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, myIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + 10000, pendingIntent);
		Toast.makeText(this, "Fake SMS set: it comes in 10 seconds", Toast.LENGTH_SHORT).show();
		finish();
	}
	/**
	 * The id must name an EditText in this layout, or the cast throws.
	 */
	private String text(int id) {
		return ((EditText) findViewById(id)).getText().toString();
	}
}
