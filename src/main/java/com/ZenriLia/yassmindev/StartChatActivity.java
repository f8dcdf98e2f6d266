/*
 * Start screen whose button opens ChooseChatTypeActivity and then finishes this screen, so it is
 * not left under the chooser.
 */
package com.ZenriLia.yassmindev;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class StartChatActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start_chat);
	}
	public void OnStartClick(View v){
		Intent myIntent = new Intent(StartChatActivity.this, ChooseChatTypeActivity.class);
		startActivity(myIntent);
		finish();
	}
}
