/*
 * Drives the extension along the host's path: createContext, then setActivity, then functions
 * looked up by name through getFunctions. Alert tests read the dialog from Robolectric's shadow
 * and the click result from the context's recorded status events, in order. URL tests register a
 * resolver with the shadow package manager.
 */
package so.cuo.platform.commonlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class CommonLibExtensionTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		// A fresh, started activity for each test gives the dialog a window and CanOpenURL a
		// package manager.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new CommonLibExtension().createContext(null);
		context.setActivity(activity);
	}

	private AlertDialog alert(String... labels) {
		FREObject[] args = new FREObject[labels.length + 1];
		// The leading int 7 shows up in each expected level, as 7_1 or 7_0.
		args[0] = FREObject.newObject(7);
		for (int i = 0; i < labels.length; i++) {
			args[i + 1] = FREObject.newObject(labels[i]);
		}
		context.getFunctions().get(FunNames.airshowNativeAlert).call(context, args);
		// Returns null when no dialog has been shown, which the three-argument case relies on.
		return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
	}

	private String lastLevel() {
		// Idling the main looper first lets queued work finish before the last event is read.
		shadowOf(Looper.getMainLooper()).idle();
		String[] event = context.getEvents().get(context.getEvents().size() - 1);
		assertEquals("ALERT_CLICK", event[0]);
		return event[1];
	}

	@Test
	public void alertShowsTextAndReportsEachButton() {
		AlertDialog d = alert("Title", "Message", "Later", "OK");
		assertTrue(d.isShowing());
		assertEquals("Title", shadowOf(d).getTitle());
		assertEquals("Message", shadowOf(d).getMessage());
		assertEquals("Later", d.getButton(DialogInterface.BUTTON_NEUTRAL).getText());
		assertEquals("OK", d.getButton(DialogInterface.BUTTON_POSITIVE).getText());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("7_1", lastLevel());

		alert("Title", "Message", "Later", "OK").getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		assertEquals("7_0", lastLevel());

		// Cancelling without pressing a button reports 7_0, the same as the neutral button.
		alert("Title", "Message", "Later", "OK").cancel();
		assertEquals("7_0", lastLevel());
		// Three alerts gave exactly three events, so no click or cancel reported twice.
		assertEquals(3, context.getEvents().size());
	}

	@Test
	public void alertWithThreeArgsShowsNoneAndWithFourOneButton() {
		// The id with only a title and message shows no dialog, while one added label shows only
		// the neutral button.
		assertNull(alert("Title", "Message"));

		AlertDialog d = alert("Title", "Message", "Later");
		assertEquals(View.VISIBLE, d.getButton(DialogInterface.BUTTON_NEUTRAL).getVisibility());
		assertEquals(View.GONE, d.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility());
	}

	@Test
	public void canOpenURLOnlyWhenAnActivityViewsIt() {
		String url = "myscheme://page";
		FREObject[] args = { FREObject.newObject(url) };
		assertFalse(context.getFunctions().get(FunNames.aircanOpenURL).call(context, args).getAsBool());

		// Until this resolver is registered nothing handles the scheme, which is why the first
		// call returned false.
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)),
				ShadowResolveInfo.newResolveInfo("viewer", "viewer", "viewer.View"));
		assertTrue(context.getFunctions().get(FunNames.aircanOpenURL).call(context, args).getAsBool());
	}
}
