/*
 * Registers the saved email together with the device id on the reset server. It does blocking
 * network I/O, so it runs as a Runnable away from the UI thread. The reply must be JSON; only a
 * "verify" value of "1" stores email_saved as true.
 */
package com.zennolix.util;

import android.content.Context;
import android.util.Log;

import com.zennolix.activity.ResetLockCode;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

final class EmailRegisterTask implements Runnable {
	private final Context context;

	EmailRegisterTask(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		final HttpClient httpClient = new DefaultHttpClient();
		HttpPost httpPost = new HttpPost(ResetLockCode.serverUrl + "applock_insert.php");
		// defining the HTTP POST attributes
		try {
			final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("email", AppUtils.getSavedSharedPreferences(
					"email", context)));
			nameValuePairs.add(new BasicNameValuePair("uuid", AppUtils
					.getUniqueDeviceID(context)));

			// Sends the two pairs as a form-encoded POST body.
			httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			final HttpResponse response = httpClient.execute(httpPost);
			final String res = AppUtils.convertStreamToString(response.getEntity().getContent());
			Log.v("res email", "=>" + res);
			JSONObject jObject;

			jObject = new JSONObject(res);
			// getString throws JSONException when "verify" is missing; the catch below logs it,
			// and email_saved is left unchanged.
			if (jObject.getString("verify").equals("1")) {
				AppUtils.saveSharedPreferences("email_saved", true, context);
			}

		}
		catch (final ClientProtocolException e) {

			e.printStackTrace();

		}
		catch (final IOException e) {

			e.printStackTrace();

		}
		catch (final JSONException e) {

			e.printStackTrace();

		}
		catch (final Exception e) {

			e.printStackTrace();

		}
		finally {
			// Runs on every path, success or failure, so the connections of the client created for
			// this call are always released.
			httpClient.getConnectionManager().shutdown();
		}
	}
}
