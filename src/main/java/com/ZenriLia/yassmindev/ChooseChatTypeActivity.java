/*
 * Shows the chat-type menu: each of the five type buttons starts CreateOrChooseChatActivity with
 * the matching CHAT_TYPE under chat_type, finishes this screen, then may show a full-screen ad.
 * onCreate builds one AdRequest for both the banner and the interstitial, and sends an analytics
 * screen view. onStart and onStop report activity start and stop to analytics, and onStart also
 * records the static instance that onDestroy clears. Back goes to StartChatActivity rather than
 * the previous screen.
 */
package com.ZenriLia.yassmindev;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ZenriLia.yassmindev.Constants.CHAT_TYPE;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Random;

public class ChooseChatTypeActivity extends Activity { 
	/**
	 * Holds the most recently started instance, assigned in onStart, cleared in onDestroy.
	 */
	private static ChooseChatTypeActivity inst;
	private InterstitialAd interstitialAd;
	private AdRequest adRequest;
	TextView txtTest;
	private AdView adView;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_chat_type);
		
		
			// One request object is loaded into both the banner and the interstitial.
			adRequest = new AdRequest.Builder().build();
			adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(Constants.BANNER_ADS_ID);
            // The layout must contain layAdMob, or addView fails on a null view.
            final LinearLayout layAdMob = this.findViewById(R.id.layAdMob);
            layAdMob.addView(adView);
            adView.loadAd(adRequest);
			//FullScreen
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(Constants.FULL_SCREEN_ADS_ID);
		    // Loading starts now so the interstitial may be ready when a type is picked.
		    interstitialAd.loadAd(adRequest);
		    
		    //Analytics
		    Tracker t = ((PrankChatSMSApplication) this.getApplication())
	                .getTracker(PrankChatSMSApplication.TrackerName.APP_TRACKER);
			// The screen name set on the tracker is attached to the view hit sent next.
			t.setScreenName("Choose Chat Type");
			t.send(new HitBuilders.AppViewBuilder().build());
		    
	}
	public void OnWhatsAppClick(View v){
		Intent myIntent = new Intent(ChooseChatTypeActivity.this, CreateOrChooseChatActivity.class);
		myIntent.putExtra("chat_type", CHAT_TYPE.WHATSAPP);
		startActivity(myIntent);
		finish();
		// The ad is requested only after the next activity has been started and finish has been
		// called.
		displayInterstitialAds();
	}
	public void OnViberClick(View v){
		Intent myIntent = new Intent(ChooseChatTypeActivity.this, CreateOrChooseChatActivity.class);
		myIntent.putExtra("chat_type", CHAT_TYPE.VIBER);
		startActivity(myIntent);
		finish();
		displayInterstitialAds();
	}
	public void OnSkypeClick(View v){
		Intent myIntent = new Intent(ChooseChatTypeActivity.this, CreateOrChooseChatActivity.class);
		myIntent.putExtra("chat_type", CHAT_TYPE.SKYPE);
		startActivity(myIntent);
		finish();
		displayInterstitialAds();
	}
	public void OnSamsungS4Click(View v){
		Intent myIntent = new Intent(ChooseChatTypeActivity.this, CreateOrChooseChatActivity.class);
		myIntent.putExtra("chat_type", CHAT_TYPE.SAMSUNG4);
		startActivity(myIntent);
		finish();
		displayInterstitialAds();
	}
	public void OnMessingerClick(View v){
		Intent myIntent = new Intent(ChooseChatTypeActivity.this, CreateOrChooseChatActivity.class);
		myIntent.putExtra("chat_type", CHAT_TYPE.MESSINGER);
		startActivity(myIntent);
		finish();
		displayInterstitialAds();
	}
	
	public void OnMoreGamesClick(View v){
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// Opens the page in whichever app handles ACTION_VIEW; startActivity throws
		// ActivityNotFoundException if no app does.
		intent.setData(Uri.parse("http://moreapps.example/"));
		startActivity(intent);
	}
	public void OnShareClick(View v){
		Intent sharingIntent = new Intent(Intent.ACTION_SEND);
		 sharingIntent.setType("text/plain");
		 String shareBody = "Take a look this game is hilarious!  https://play.google.com/store/apps/details?id=com.example.fakechat";
		 sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Take a look Fake Call & SMS");
		 sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
		 // createChooser makes the system show the app picker on every share, even if a default
		 // app is set.
		 startActivity(Intent.createChooser(sharingIntent, "Share via"));
	}
	
	
	@Override
	public void onBackPressed() {
	   // Back replaces this screen with StartChatActivity instead of returning to the previous
	   // entry.
	   Intent myIntent = new Intent(ChooseChatTypeActivity.this, StartChatActivity.class);
	   startActivity(myIntent);
	   finish();
	}
	public static ChooseChatTypeActivity instance(){
		return inst;
	}
	public void displayInterstitialAds(){
		Random r = new Random();
		int min = 1;
		// nextInt(1) only returns 0, so RandomNumber is always 1 and the check passes on every
		// call.
		int RandomNumber =  r.nextInt(1)+min;// 0 
		if(RandomNumber==1){
	       // Nothing is shown until the load started in onCreate has finished.
	       if (interstitialAd.isLoaded()) {
		        interstitialAd.show();
		      } 
		}
	}
	
	@Override
	protected void onStart() {
		// The static field is set before super.onStart, so instance() returns this screen from
		// then on.
		inst = this;
	    super.onStart();
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	  }

	  @Override
	  protected void onStop() {
	    super.onStop();
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	  }

	  @Override
	  protected void onDestroy() {
	    // Cleared only if no newer instance replaced it, so a newer instance remains reachable
	    // through instance().
	    if (inst == this) inst = null;
	    super.onDestroy();
	  }
	
	
}
