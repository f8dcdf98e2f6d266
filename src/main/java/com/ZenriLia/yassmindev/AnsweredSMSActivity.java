/*
 * Shows a chat screen filled from intent extras: a name, a phone and a list of messages that
 * appear one after another. Both onCreate and onNewIntent pass their intent to showChat. showChat
 * first clears every pending post on the shared handler, so a newer intent replaces the running
 * chat instead of mixing into it.
 */
package com.ZenriLia.yassmindev;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import java.util.ArrayList;

public class AnsweredSMSActivity extends Activity {
	private final Handler handler = new Handler();
	TextView txtName, txtPhone, txtMessages;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answered_sms);
		txtName = findViewById(R.id.txtName);
		txtPhone = findViewById(R.id.txtPhone);
		txtMessages = findViewById(R.id.txtMessages);
		showChat(getIntent());
	}
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Stores the newer intent so that later calls to getIntent return it and not the one the
		// activity was created with.
		setIntent(intent);
		showChat(intent);
	}
	// The first message shows at once, each next one delay_ms after the last.
	private void showChat(Intent intent) {
		// Without this, messages still queued from an earlier intent would go on appending into
		// the new chat.
		handler.removeCallbacksAndMessages(null);
		txtName.setText(intent.getStringExtra("name"));
		txtPhone.setText(intent.getStringExtra("phone"));
		txtMessages.setText("");
		ArrayList<String> messages = intent.getStringArrayListExtra("messages");
		// The delay defaults to 10000 ms. With delay_ms 2000 and three messages, the posts fall at
		// 0, 2000 and 4000 ms.
		int delay = intent.getIntExtra("delay_ms", 10000);
		for (int i = 0; messages != null && i < messages.size(); i++) {
			final String message = messages.get(i);
			// The delay is computed as a long, so a large index times the delay cannot overflow
			// int.
			handler.postDelayed(new Runnable() {
				public void run() {
					txtMessages.append(message + "\n");
				}
			}, (long) i * delay);
		}
	}
}
