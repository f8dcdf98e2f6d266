/*
 * Robolectric tests that drive the app from end to end. They cover the start screen, the chat-type
 * chooser with its ads, share and back buttons, scheduling a fake SMS alarm, the notification it
 * posts, and the chat screen's timed messages. The helpers click buttons by their position in the
 * layout, fill and send the chat form, and fire the next scheduled alarm. Alarm and notification
 * state lives in the application's system services, so each test reads its results from there.
 */
package com.ZenriLia.yassmindev;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ZenriLia.yassmindev.Constants.CHAT_TYPE;
import com.google.android.gms.ads.*;

import java.time.Duration;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PrankChatJobsTest {
	final Context context = RuntimeEnvironment.getApplication();
	final AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	final NotificationManager notifications = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

	/**
	 * Clicks the child at that index in the first view group under the content root, so these
	 * tests depend on the order of views in each layout. Returns the next started activity, or
	 * null if none was started.
	 */
	static Intent click(Activity activity, int child) {
		((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(child).performClick();
		return shadowOf(activity).getNextStartedActivity();
	}

	static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	static ChooseChatTypeActivity chooser() {
		return Robolectric.buildActivity(ChooseChatTypeActivity.class).setup().get();
	}

	/**
	 * Opens the form with the given chat_type, fills it in and clicks child 3, taken as the send
	 * button. The phone is always 555-0101.
	 */
	static Activity createChat(CHAT_TYPE type, String name, String messages) {
		Activity activity = Robolectric.buildActivity(CreateOrChooseChatActivity.class,
				new Intent().putExtra("chat_type", type)).setup().get();
		((TextView) activity.findViewById(R.id.edtName)).setText(name);
		((TextView) activity.findViewById(R.id.edtPhone)).setText("555-0101");
		((TextView) activity.findViewById(R.id.edtMessages)).setText(messages);
		click(activity, 3);
		return activity;
	}

	/**
	 * Fires the earliest scheduled alarm, then idles the main looper so the receiver runs. Returns
	 * notification id 1, the id these tests check.
	 */
	Notification arrive() {
		shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(notifications).getNotification(1);
	}

	@Test
	public void launcherOpensStartScreenWhoseButtonOpensChatTypes() {
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity start = Robolectric.buildActivity(StartChatActivity.class, launch).setup().get();
		Intent next = click(start, 0);
		assertEquals(StartChatActivity.class.getName(), launch.getComponent().getClassName());
		assertEquals(ChooseChatTypeActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(start.isFinishing());
	}

	@Test
	public void eachTypeButtonOpensItsChatShowsTheAdAndFinishes() {
		// The chooser's type buttons sit at children 1 to 5 in this order, so clicking child i+1
		// must send order[i].
		CHAT_TYPE[] order = {CHAT_TYPE.WHATSAPP, CHAT_TYPE.VIBER, CHAT_TYPE.SKYPE, CHAT_TYPE.SAMSUNG4, CHAT_TYPE.MESSINGER};
		for (int i = 0; i < order.length; i++) {
			ChooseChatTypeActivity activity = chooser();
			assertSame(activity, ChooseChatTypeActivity.instance());
			assertNotNull(((AdView) ((ViewGroup) activity.findViewById(R.id.layAdMob)).getChildAt(0)).loaded);
			Intent next = click(activity, i + 1);
			assertEquals(CreateOrChooseChatActivity.class.getName(), next.getComponent().getClassName());
			assertEquals(order[i], next.getSerializableExtra("chat_type"));
			assertTrue(activity.isFinishing());
			// Each pass builds a fresh chooser, so exactly one interstitial show is expected per
			// click.
			assertEquals(1, ((InterstitialAd) ReflectionHelpers.getField(activity, "interstitialAd")).shows);
		}
		// Only the first recorded hit is read; its &cd entry holds the screen name set before
		// sending.
		assertEquals("Choose Chat Type", ((PrankChatSMSApplication) context)
				.getTracker(PrankChatSMSApplication.TrackerName.APP_TRACKER).sent.get(0).get("&cd"));
	}

	@Test
	public void moreGamesShareAndBack() {
		// Children 6 and 7 are taken as the more-apps and share buttons; a fresh chooser is built
		// for each click.
		Intent page = click(chooser(), 6);
		assertEquals(Intent.ACTION_VIEW + " http://moreapps.example/", page.getAction() + " " + page.getDataString());
		Intent share = click(chooser(), 7);
		assertEquals("Share via", share.getStringExtra(Intent.EXTRA_TITLE));
		Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("text/plain Take a look Fake Call & SMS", shared.getType() + " " + shared.getStringExtra(Intent.EXTRA_SUBJECT));
		assertNotNull(shared.getStringExtra(Intent.EXTRA_TEXT));
		ChooseChatTypeActivity activity = chooser();
		activity.onBackPressed();
		assertEquals(StartChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aChatIsScheduledTenSecondsOnAndItsSmsOpensTheChat() {
		long now = System.currentTimeMillis();
		assertTrue(createChat(CHAT_TYPE.VIBER, "Dana", "Hi\nCall me\n").isFinishing());
		// Allows 1000 ms of slack between the time read here and the trigger time the activity
		// computed.
		assertEquals(now + 10000, shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs(), 1000);
		Notification sms = arrive();
		// A Viber chat gets its own icon, and the notification shows the sender's name as title
		// and the first message as text.
		assertEquals(R.drawable.icon_viber_nottification, sms.getSmallIcon().getResId());
		assertEquals("Dana Hi", sms.extras.getString(Notification.EXTRA_TITLE) + " " + sms.extras.getString(Notification.EXTRA_TEXT));
		// getSavedIntent exposes the activity intent wrapped inside the notification's
		// PendingIntent.
		Intent chat = shadowOf(sms.contentIntent).getSavedIntent();
		assertEquals(AnsweredSMSActivity.class.getName(), chat.getComponent().getClassName());
		assertEquals("555-0101 [Hi, Call me] VIBER", chat.getStringExtra("phone") + " " + chat.getStringArrayListExtra("messages") + " " + chat.getSerializableExtra("chat_type"));
	}

	@Test
	public void noMessagesNoAlarmSamsungGenericTextAndOnlyFakeSmsNotify() {
		// " \n" leaves no messages after trimming, so the toast appears and the form stays open.
		assertFalse(createChat(CHAT_TYPE.WHATSAPP, "Dana", " \n").isFinishing());
		assertNull(shadowOf(alarms).peekNextScheduledAlarm());
		assertEquals("Write at least one message", ShadowToast.getTextOfLatestToast());
		// This broadcast lacks is_fake_sms, and the test expects it to post no notification.
		context.sendBroadcast(new Intent(context, AlarmReceiver.class).putExtra("name", "Dana"));
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(notifications).getNotification(1));
		createChat(CHAT_TYPE.SAMSUNG4, "Dana", "Hi");
		Notification sms = arrive();
		assertEquals(R.drawable.icon_sms_nottification, sms.getSmallIcon().getResId());
		// SAMSUNG4 shows a generic title and text instead of the name and message.
		assertEquals("Messaging New Message", sms.extras.getString(Notification.EXTRA_TITLE) + " " + sms.extras.getString(Notification.EXTRA_TEXT));
	}

	@Test
	public void chatShowsMessagesDelayApartAndANewerChatReplacesIt() {
		Intent dana = new Intent().putExtra("name", "Dana").putExtra("phone", "555-0101").putExtra("delay_ms", 2000)
				.putStringArrayListExtra("messages", new ArrayList<String>(Arrays.asList("Hi", "Call me", "Bye")));
		var controller = Robolectric.buildActivity(AnsweredSMSActivity.class, dana).setup();
		Activity chat = controller.get();
		// Right after setup, only the post at 0 ms has run.
		assertEquals("Dana 555-0101 Hi\n", text(chat, R.id.txtName) + " " + text(chat, R.id.txtPhone) + " " + text(chat, R.id.txtMessages));
		// Advancing 2000 ms runs the second post; the third, due at 4000 ms, is still pending.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
		assertEquals("Hi\nCall me\n", text(chat, R.id.txtMessages));
		controller.newIntent(new Intent(dana).putExtra("name", "Eve").putStringArrayListExtra("messages", new ArrayList<String>(Arrays.asList("Hey"))));
		// Had the old posts survived, "Bye" would have appeared by now; only "Hey" from the new
		// intent is expected.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		assertEquals("Eve Hey\n", text(chat, R.id.txtName) + " " + text(chat, R.id.txtMessages));
	}

	@Test
	public void alarmServiceNotificationOpensTheChatWithItsOwnName() {
		createChat(CHAT_TYPE.SKYPE, "Bob", "Yo");
		arrive();
		Intent start = new Intent(context, AlarmService.class).putExtra("name", "Al");
		// onHandleIntent is called directly, and its notification is expected to replace id 1 from
		// the earlier alarm.
		Robolectric.buildService(AlarmService.class, start).create().get().onHandleIntent(start);
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals("New Message", notification.extras.getString(Notification.EXTRA_TITLE));
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		// The tap opens the chat with the service's own name, Al, not the chat's name, Bob.
		assertEquals("Al", text(Robolectric.buildActivity(AnsweredSMSActivity.class, tap).setup().get(), R.id.txtName));
	}
}
