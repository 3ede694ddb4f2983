/*
 * Collects the user's email address. On a normal start with an email already saved, it records the
 * email when "email_saved" is false and opens MainActivity. When "fromSetting" is true, the saved
 * address is put in the field for editing. With no saved email, device accounts fill the field or
 * are offered in a list. The continue button passes the field, hint text, animation and
 * fromSetting flag to EmailSubmitClickListener.
 */
package com.zennolix.activity;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;

public class GetUserEmailID extends BaseActivity {

	/**
	 * A single account fills the field directly. Otherwise every account name is listed in a
	 * dialog that cannot be cancelled, and EmailSuggestionSelectListener receives the field and
	 * the names.
	 */
	private void chooseAccount(Account[] accounts) {
		EditText inputET=(EditText)findViewById(R.id.user_email);
		
		if(accounts.length==1){
			inputET.setText(accounts[0].name);
			return;
		}
		
		final String emailIds[]=new String[accounts.length];
		for(int i=0; i<emailIds.length;i++)
			emailIds[i]=accounts[i].name;
		
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(this, android.R.layout.select_dialog_item, emailIds);
		AlertDialog alertDialog=new AlertDialog.Builder(this).setTitle("Choose your account").setAdapter(adapter, new EmailSuggestionSelectListener(this,inputET,emailIds)).setCancelable(false).create();
		alertDialog.show();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean fromSetting=getIntent().getBooleanExtra("fromSetting", false);
		String emailId=AppUtils.getSavedSharedPreferences("email", this);
		if(!emailId.equals("") && !fromSetting) {
			
			// Store the email id if it has not been saved yet
			if(!AppUtils.getBooleanSavedSharedPreferences("email_saved", this)){
				AppUtils.insertEmailId(this);
			}
			
			finish();
			startActivity(new Intent(this, MainActivity.class));
		}
		setContentView(R.layout.user_email);
		// The animation is only handed on to the submit listener.
		final Animation animation=AnimationUtils.loadAnimation(this, R.anim.text_animation);
		
		if(emailId.equals("")){
		Account[] accounts=AppUtils.getAccount(AccountManager.get(this));
		// Prefill the email id from the device accounts
		if(accounts!=null){
			chooseAccount(accounts);
		}
		}
		
		final TextView errorTV=(TextView)findViewById(R.id.text_hint);
		final EditText inputET=(EditText)findViewById(R.id.user_email);
		
		if(fromSetting){
			inputET.setText(emailId);
		}
		
		findViewById(R.id.continue_app).setOnClickListener(new EmailSubmitClickListener(this,inputET, errorTV, animation,fromSetting));
	}
}
