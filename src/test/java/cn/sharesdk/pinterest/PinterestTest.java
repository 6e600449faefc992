/*
 * Checks the Pinterest plug-in through its listener lines and the intent it starts under
 * Robolectric. The tests cover which client ID and share fields reach the PIN_IT intent and how
 * local images map to media-store Uris. They also cover which missing inputs or app versions
 * become onError, which actions are cancelled, and what the share page and content filter report.
 * setUp resets the helper singleton and the network dev info and reinstalls Pinterest 16, so every
 * test starts alike; the shared Callbacks list collects every callback in order.
 */
package cn.sharesdk.pinterest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.*;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images.Media;

import cn.sharesdk.framework.*;
import cn.sharesdk.framework.b.b.f;

import java.io.File;
import java.lang.reflect.Field;
import java.util.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PinterestTest {
	/**
	 * ERROR prefixes a share error line: action 9 is ACTION_SHARE, and these exceptions carry no
	 * message, so toString gives just the class name.
	 */
	private static final String IMAGE = "https://example.com/a.png", LINK = "https://example.com",
			ERROR = "onError 9: cn.sharesdk.pinterest.";
	private final Application app = RuntimeEnvironment.getApplication();
	private final PinterestExample.Callbacks calls = new PinterestExample.Callbacks();

	@Before
	public void setUp() throws Exception {
		// The helper singleton would keep an earlier test's Application.
		Field instance = PinterestShareHelper.class.getDeclaredField("instance");
		instance.setAccessible(true);
		instance.set(null, null);
		// Without this, a network client_id set by an earlier test would outrank the local
		// ClientId.
		Platform.putNetworkDevinfo(Pinterest.NAME, null);
		PinterestExample.installPinterest(app, 16);
	}

	private Pinterest pinterest(String clientId) {
		return PinterestExample.pinterest(app, clientId, calls);
	}

	private Intent share(Pinterest pinterest, String imagePath, String imageUrl, String url) {
		Pinterest.ShareParams params = new Pinterest.ShareParams();
		params.setText("A pin");
		params.setImagePath(imagePath);
		// Assigned directly as fields; a null here means the share has no image URL or no link.
		params.imageUrl = imageUrl;
		params.url = url;
		pinterest.share(params);
		// Null when the share reported an error instead of starting the pin intent.
		return shadowOf(app).getNextStartedActivity();
	}

	private static Object extra(Intent intent, String name) {
		return intent.getExtras().get("com.pinterest.EXTRA_" + name);
	}

	@Test
	public void shareStartsPinItIntentWithLocalOrNetworkClientId() {
		Intent intent = share(pinterest("1234"), null, IMAGE, LINK);
		assertEquals(Arrays.asList("com.pinterest.action.PIN_IT", Intent.FLAG_ACTIVITY_NEW_TASK, "1234", "A pin", IMAGE, LINK,
				app.getPackageName()), Arrays.asList(intent.getAction(), intent.getFlags(), extra(intent, "PARTNER_ID"),
				extra(intent, "DESCRIPTION"), extra(intent, "IMAGE"), extra(intent, "URL"), extra(intent, "PARTNER_PACKAGE")));
		assertEquals(Arrays.asList("onComplete 9: A pin"), calls);

		HashMap<String, Object> networkDevInfo = new HashMap<String, Object>();
		networkDevInfo.put("client_id", "5678");
		Platform.putNetworkDevinfo(Pinterest.NAME, networkDevInfo);
		// A network client_id outranks the local one, so 5678 wins over 1234.
		assertEquals("5678", extra(share(pinterest("1234"), null, IMAGE, LINK), "PARTNER_ID"));
	}

	@Test
	public void shareOfLocalImageNeedsItInTheMediaStore() throws Exception {
		ContentValues values = new ContentValues();
		values.put(Media.DISPLAY_NAME, "a.png");
		values.put(Media.MIME_TYPE, "image/png");
		// The path is read back from the store's DATA column, so the file created at that path is
		// one the media-store lookup finds.
		Uri uri = app.getContentResolver().insert(Media.EXTERNAL_CONTENT_URI, values);
		Cursor cursor = app.getContentResolver().query(uri, new String[] {Media.DATA}, null, null, null);
		cursor.moveToFirst();
		File image = new File(cursor.getString(0));
		image.getParentFile().mkdirs();
		image.createNewFile();

		Intent intent = share(pinterest("1234"), image.getPath(), null, null);
		assertEquals(uri, extra(intent, "URI"));
		assertNull(extra(intent, "URL"));
		assertNull(share(pinterest("1234"), "pom.xml", null, null)); // exists, not in the store
		assertEquals(Arrays.asList("onComplete 9: A pin", ERROR + "ImageNotFoundException"), calls);
	}

	@Test
	public void shareErrorsStartNothing() {
		// No client ID, then no image, then no link: each gives its own onError and no intent.
		assertNull(share(pinterest(null), null, IMAGE, LINK));
		assertNull(share(pinterest("1234"), null, null, LINK));
		assertNull(share(pinterest("1234"), null, IMAGE, null));
		assertEquals(Arrays.asList(ERROR + "ClientIDNotExistException", ERROR + "ImageNotFoundException",
				ERROR + "SourceUrlNotFoundException"), calls);
	}

	@Test
	public void appCheckNeedsPinterestVersion16() {
		Pinterest pinterest = pinterest("1234");
		assertTrue(pinterest.isClientValid() && pinterest.isValid());
		// Reinstalling at version 15 fails both checks, and so does removing the package next.
		PinterestExample.installPinterest(app, 15);
		assertFalse(pinterest.isClientValid() || pinterest.isValid());
		shadowOf(app.getPackageManager()).removePackage("com.pinterest");
		assertFalse(pinterest.isClientValid() || pinterest.isValid());
		assertNull(share(pinterest, null, IMAGE, LINK));
		// authorize reports the same missing-app error under action 1, ACTION_AUTHORIZING.
		pinterest.authorize();
		assertEquals(Arrays.asList(ERROR + "PinterestClientNotExistException",
				"onError 1: cn.sharesdk.pinterest.PinterestClientNotExistException"), calls);
	}

	@Test
	public void unsupportedActionsAreCancelled() {
		Pinterest pinterest = pinterest("1234");
		pinterest.followFriend("a");
		pinterest.listTimeline(10, 1, "a");
		pinterest.showUser("a");
		pinterest.listFriend(10, 1, "a");
		pinterest.customerProtocol(LINK, "GET", 42, null, null);
		// Each action is cancelled with its own number; customerProtocol passes its action
		// argument, here 42, through.
		assertEquals(Arrays.asList("onCancel 6", "onCancel 7", "onCancel 8", "onCancel 2", "onCancel 42"), calls);
	}

	@Test
	public void sharePageReportsWhatItCannotStart() {
		PinterestShareActivity page = new PinterestShareActivity();
		page.setCallback(pinterest("1234"), calls);
		// Shown with no intent set, the page reports "Share Intent is Empty" as onError.
		page.show(app, null);
		// From here on, an intent that no activity resolves makes startActivity throw
		// ActivityNotFoundException, which the page also reports.
		shadowOf(app).checkActivities(true);
		page.setIntent(new Intent("com.pinterest.action.PIN_IT"));
		page.show(app, null);
		assertEquals("onError 9: java.lang.Throwable: Share Intent is Empty", calls.get(0));
		assertTrue(calls.get(1), calls.get(1).startsWith("onError 9: android.content.ActivityNotFoundException"));
	}

	@Test
	public void filterShareContentKeepsTextAndImageUrl() {
		Pinterest.ShareParams params = new Pinterest.ShareParams();
		params.setText("A pin");
		params.setImageUrl(IMAGE);
		params.setImagePath("/sdcard/a.png");
		// The filtered content keeps the text in b and only the image URL in d, leaving out the
		// image path.
		f.a content = pinterest("1234").filterShareContent(params, null);
		assertEquals("A pin", content.b);
		assertEquals(Arrays.asList(IMAGE), content.d);
	}
}
