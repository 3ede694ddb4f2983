/*
 * Asks whether to lock the app whose package name arrives in the "pkg" extra, naming the app by
 * its label. The OK listener gets that package name and the cancel button has its own listener.
 */
package com.zennolix.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.zennolix.operose.R;

public class AddNewPackage extends BaseActivity{

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.add_new_app);
		
		Intent intent=getIntent();
		String packageName=intent.getStringExtra("pkg");
		
		PackageInfo packageInfo;
		// A package that cannot be found ends the activity here, before the message or buttons are
		// set up.
		try {
			packageInfo=getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			finish();
			return;
		}
		String applicationName = (String)  packageInfo.applicationInfo.loadLabel(getPackageManager());
		
		TextView msgTv=(TextView)findViewById(R.id.message);
		msgTv.setText("Do you want to lock " + applicationName);
		
		
		findViewById(R.id.ok).setOnClickListener(new AddPackageDoneClickListener(this,packageName));
		findViewById(R.id.cancel).setOnClickListener(new AddPackageCancelClickListener(this));
	}
}
