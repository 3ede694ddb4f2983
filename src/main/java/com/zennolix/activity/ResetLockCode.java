/*
 * Lets the user recover a forgotten pin or pattern by email. One request asks the server to send a
 * reset code to the saved email for this device, and a second posts a typed code for checking.
 * Both are form-encoded POSTs carrying the email and a unique device id, and they report back
 * through UI-thread runnables and toasts. Which button is enabled depends on a stored flag telling
 * whether a code was already requested.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.zennolix.operose.R;
import com.zennolix.service.LockService;
import com.zennolix.util.AppUtils;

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

public class ResetLockCode extends ActionBarActivity {

	/**
	 * Base address shared by both endpoints; each request appends its script name.
	 */
	public static String serverUrl = "https://www.applock-server.example/applock/";
	boolean requestIdle = true;
	boolean verifyIdle = true;
	/**
	 * Updated on every focus change and read in onStop to decide whether to close the screen.
	 */
	private boolean hasWindowFocus = false;

	/**
	 * Blocks on the network, so it must run off the main thread; every UI change goes through
	 * runOnUiThread.
	 */
	final void requestResetCode() {
		final HttpClient httpclient = new DefaultHttpClient();
		final HttpPost request = new HttpPost(serverUrl
				+ "applock_reset_password.php");
		try {
			final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("email", AppUtils
					.getSavedSharedPreferences("email", this)));
			nameValuePairs.add(new BasicNameValuePair("uuid", AppUtils
					.getUniqueDeviceID(this)));
			request.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			final HttpResponse response = httpclient.execute(request);
			final String result = AppUtils.convertStreamToString(response
					.getEntity().getContent());
			// Success is a plain substring test on the exact text {"verify":"1"}, so a reply
			// formatted with spaces, such as {"verify": "1"}, counts as a failure.
			if (result.contains("{\"verify\":\"1\"}"))
				runOnUiThread(new ResetCodeSentRunnable(this));
			else
				showMessage("Some problem occur in sending email. Please try again later.");
		} catch (final ClientProtocolException e) {
			e.printStackTrace();
			showMessage("Some problem occur in sending email. Please try again later.");
		} catch (final IOException e) {
			e.printStackTrace();
			showMessage("Some problem occur in sending email. Please try again later.");
		}
		// Runs after the success path and after either caught exception, so in those cases the
		// connection is released and the progress indicator hidden.
		httpclient.getConnectionManager().shutdown();
		runOnUiThread(new HideRequestProgressRunnable(this));
	}

	/**
	 * Posts the typed reset code together with the same email and device id. Like the request
	 * method, it blocks and must run off the main thread.
	 */
	final void verifyResetCode(final String resetCode) {
		final HttpClient httpclient = new DefaultHttpClient();
		final HttpPost request = new HttpPost(serverUrl
				+ "applock_verify_reset_code.php");
		try {
			final ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			nameValuePairs.add(new BasicNameValuePair("email", AppUtils
					.getSavedSharedPreferences("email", this)));
			nameValuePairs.add(new BasicNameValuePair("uuid", AppUtils
					.getUniqueDeviceID(this)));
			nameValuePairs.add(new BasicNameValuePair("reset_code", resetCode));
			request.setEntity(new UrlEncodedFormEntity(nameValuePairs));
			final HttpResponse response = httpclient.execute(request);
			final String result = AppUtils.convertStreamToString(response
					.getEntity().getContent());
			// The reply is parsed as JSON here; a missing "verify" key or a non-JSON body ends in
			// the JSONException branch.
			final JSONObject json = new JSONObject(result);
			if (json.getString("verify").equals("1"))
				runOnUiThread(new ClearLockCodesRunnable(this));
			else
				showMessage("Reset code does not match.");
		} catch (final ClientProtocolException e) {
			e.printStackTrace();
			showMessage("Some problem occur in verifying reset code. Please try again later.");
		} catch (final IOException e) {
			e.printStackTrace();
			showMessage("Some problem occur in verifying reset code. Please try again later.");
		} catch (final JSONException e) {
			showMessage("Some problem occur in verifying reset code. Please try again later.");
		}
		httpclient.getConnectionManager().shutdown();
		runOnUiThread(new HideVerifyProgressRunnable(this));
	}

	/**
	 * Callable from the network thread because the toast itself is posted to the UI thread.
	 */
	final void showMessage(final String msg) {
		runOnUiThread(new ShowToastRunnable(this, msg));
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.reset_lock_code);
		// In this screen the "pin" extra only changes the title; both flows share this layout.
		if (getIntent().getBooleanExtra("pin", false))
			getSupportActionBar().setTitle("Forgot Pin?");
		else
			getSupportActionBar().setTitle("Forgot Pattern?");
		findViewById(R.id.request_complete_icon).setOnClickListener(
				new ResetCodeMailClickListener(this));
		// A stored flag (key spelled as written) means a code was already sent, so sending is
		// disabled and the request-complete icon is shown; otherwise verifying is disabled.
		if (AppUtils.getBooleanSavedSharedPreferences("reset_code_avaibale",
				this)) {
			findViewById(R.id.send_reset_code).setEnabled(false);
			findViewById(R.id.request_complete_icon).setVisibility(View.VISIBLE);
		} else
			findViewById(R.id.verify_code).setEnabled(false);
		((EditText) findViewById(R.id.user_email)).setText(AppUtils
				.getSavedSharedPreferences("email", this));
		findViewById(R.id.send_reset_code).setOnClickListener(
				new RequestResetCodeClickListener(this));
		findViewById(R.id.verify_code).setOnClickListener(
				new VerifyResetCodeClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Restart the lock service for the package that was being unlocked
		if (Build.VERSION.SDK_INT >= 21)
			startService(new Intent(this, LockService.class).putExtra("pkg",
					getIntent().getStringExtra("pkg")));
	}

	@Override
	public void onStop() {
		super.onStop();
		// Close the screen when it is left without having window focus
		if (!hasWindowFocus)
			finish();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		Log.d("mmm", "FOCUS = " + hasFocus);
		hasWindowFocus = hasFocus;
	}

}
