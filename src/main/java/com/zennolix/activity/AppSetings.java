/*
 * Settings screen for the lock. Each option is restored from shared preferences and given its own
 * listener. The chosen lock type lives in lockType: restoreLockType derives it from the saved pin
 * and pattern codes, and onActivityResult either commits it under "locktype" or puts the radios
 * back. The brief exit label and its choice dialog both index timeOptions by the saved
 * "array_position".
 */
package com.zennolix.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zennolix.operose.MainApplication;
import com.zennolix.operose.R;
import com.zennolix.operose.TrackerType;
import com.zennolix.util.AppUtils;
import com.gc.materialdesign.views.CheckBox;
import com.google.android.gms.analytics.Tracker;

public class AppSetings extends ActionBarActivity {

	
	RadioButton pinRadio;
	RadioButton patternRadio;
	CheckBox hideIconCheck;
	
	/**
	 * Lock type shown on screen; onActivityResult saves it when request 1 comes back with
	 * RESULT_OK.
	 */
	String lockType;
	
	/**
	 * Indexed by the saved "array_position", which must stay between 0 and 6 or the label lookup
	 * in onCreate throws.
	 */
	final String timeOptions[]=new String[]{"15 seconds","30 seconds ","1 minute","2 minutes","3 minutes","5 minutes","10 minutes"};
	
	/**
	 * With only a pin saved the type is "pin". With only a pattern, or with neither, it is
	 * "pattern". With both, the saved "locktype" decides, and only "pattern" checks the pattern
	 * radio. The result is written back to "locktype", and the radios must already be looked up.
	 */
	private void restoreLockType(){
		String pin=AppUtils.getSavedSharedPreferences("pincode", this);
		String pattern=AppUtils.getSavedSharedPreferences("patterncode", this);
		if(pin.equals("") || pattern.equals("")){
			if(!pin.equals("")){
				lockType="pin";
				pinRadio.setChecked(true);
			}else{
				lockType="pattern";
				patternRadio.setChecked(true);
			}
		}else{
			
			String lockTypeOld=AppUtils.getSavedSharedPreferences("locktype", this);
			if("pattern".equals(lockTypeOld))
				patternRadio.setChecked(true);
			else
				pinRadio.setChecked(true);
			lockType=lockTypeOld;
		}
		AppUtils.saveSharedPreferences("locktype", lockType, this);
	}
	
	// Shows the brief exit time choices with the saved one selected.
	static void showBriefExitTimeDialog(AppSetings settings, String[] options){
		int position=AppUtils.getIntSavedSharedPreferences("array_position", settings);
		// The saved index preselects an item, and BriefExitTimeSelectListener receives the same
		// options array.
		new AlertDialog.Builder(settings).setSingleChoiceItems(options, position, new BriefExitTimeSelectListener(settings, options)).create().show();
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only request 1 with RESULT_OK commits the type, and any lockType other than "pin" is
		// saved as "pattern". A cancelled or other result restores the radios from the saved
		// codes.
		if(requestCode==1 && resultCode==RESULT_OK){
			if(lockType.equals("pin")){
				AppUtils.saveSharedPreferences("locktype", "pin", this);
			}else{
				AppUtils.saveSharedPreferences("locktype", "pattern", this);
			}
		}else{
			restoreLockType();
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		
		Tracker mTracker = ((MainApplication) this.getApplication())
		        .getTracker(TrackerType.APP_TRACKER);
		// Reports this screen to the app tracker under the name Settings.
		mTracker.setScreenName("Settings");
		mTracker.send(new com.google.android.gms.analytics.g().build());
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setTitle("Settings");
		Typeface boldTypeface=Typeface.createFromAsset(getAssets(), "AlexandriaFLF-Bold.ttf");
		
		//Brief exit time 
		((TextView)findViewById(R.id.brief_exit_time)).setText(timeOptions[AppUtils.getIntSavedSharedPreferences("array_position", this)]);
		
		
		
		pinRadio=(RadioButton)findViewById(R.id.pinlock);
		pinRadio.setTypeface(boldTypeface);
		pinRadio.setOnClickListener(new PinSettingClickListener(this));
		
		patternRadio=(RadioButton)findViewById(R.id.patternlock);
		patternRadio.setTypeface(boldTypeface);
		patternRadio.setOnClickListener(new PatternSettingClickListener(this));
		
		
		findViewById(R.id.change_pin).setOnClickListener(new ChangePinClickListener(this));
		findViewById(R.id.change_pattern).setOnClickListener(new ChangePatternClickListener(this));
		
				
		CheckBox visibleCheck=(CheckBox)findViewById(R.id.pattern_visible);
		visibleCheck.setTypeface(boldTypeface);
		// Visibility, vibration and asking to lock new apps use the DefaultTrue read; brief exit
		// and icon hiding use the plain boolean read.
		visibleCheck.setChecked(AppUtils.getBooleanSavedSharedPreferencesDefaultTrue("isvisible", this));
		visibleCheck.setOnCheckedChangeListener(new VisibleCheckedListener(this));
		
		
		CheckBox vibrateCheck=(CheckBox)findViewById(R.id.vibrate_when_drawaing);
		vibrateCheck.setTypeface(boldTypeface);
		vibrateCheck.setChecked(AppUtils.getBooleanSavedSharedPreferencesDefaultTrue("isvibrate", this));
		vibrateCheck.setOnCheckedChangeListener(new VibrateCheckedListener(this));
		
		CheckBox briefExitCheck=(CheckBox)findViewById(R.id.brief_exit);
		briefExitCheck.setTypeface(boldTypeface);
		briefExitCheck.setChecked(AppUtils.getBooleanSavedSharedPreferences("is_brief_exit", this));
		briefExitCheck.setOnCheckedChangeListener(new BriefExitCheckedListener(this));
		
		CheckBox askToLockNewApp=(CheckBox)findViewById(R.id.ask_to_lock_new_app);
		askToLockNewApp.setTypeface(boldTypeface);
		askToLockNewApp.setChecked(AppUtils.getBooleanSavedSharedPreferencesDefaultTrue("ask_to_lock_new_app", this));
		askToLockNewApp.setOnCheckedChangeListener(new AskToLockNewAppCheckedListener(this));
		
		 hideIconCheck=(CheckBox)findViewById(R.id.hide_app_icon);
		hideIconCheck.setTypeface(boldTypeface);
		
		
		findViewById(R.id.change_email_id).setOnClickListener(new ChangeEmailClickListener(this));
		
		// Runs after the radios are assigned, because restoreLockType checks them.
		restoreLockType();			
		
		findViewById(R.id.alert_time).setOnClickListener(new BriefExitTimeClickListener(this));
		
	}

	@Override
	protected void onResume() {
		// The hide icon state is read again on every resume, so the box shows "icon_hide" after
		// returning from another screen. Its listener is attached after the state is set.
		hideIconCheck.setChecked(AppUtils.getBooleanSavedSharedPreferences("icon_hide", this));
		hideIconCheck.setOnCheckedChangeListener(new HideAppIconCheckedListener(this));
		super.onResume();
	}
	
}
