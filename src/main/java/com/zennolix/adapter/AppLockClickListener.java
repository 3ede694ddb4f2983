/*
 * Toggles whether one list entry is locked. It flips the entry's secure flag and swaps the button
 * drawable. It then rewrites the "-"-joined package list saved under "package" and shows g built
 * with the app name plus "Unlocked" or "Locked". Finally it records the new state in the adapter's
 * selectedStates.
 */
package com.zennolix.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;
import com.gc.materialdesign.b.g;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class AppLockClickListener implements View.OnClickListener {
	final AppListAdapter adapter;
	private final int position;
	private final ViewHolder holder;

	AppLockClickListener(AppListAdapter appListAdapter,final int position,final ViewHolder holder) 
	{
	    this.adapter = appListAdapter;
	    this.position = position;
	    this.holder = holder;
	}

	@Override
	public final void onClick(View v) {

	    if(adapter.appList.get(position).isSecure()){
	        adapter.appList.get(position).setSecure(false);
	        holder.lockButton.setBackgroundResource(R.drawable.off_button);
	        
	        // Remove the package from the saved list of locked packages.
	        String packageVal=AppUtils.getSavedSharedPreferences("package",adapter.activity);
	        
	        if(!packageVal.equals("")){
	        	// Exactly this name is dropped from the "-"-joined list; "a-b-c" without "b" leaves
	        	// "a-c", and "a.b-a" without "a" leaves "a.b".
	        	List<String> packages=new ArrayList<String>(AppUtils.getLockedPackages(adapter.activity));
	        	// removeAll drops every copy of the name, so a name stored twice is fully removed
	        	// in one click.
	        	packages.removeAll(Collections.singleton(adapter.appList.get(position).getPackageName()));
	        	packageVal=TextUtils.join("-", packages);
	        }
	        AppUtils.saveSharedPreferences("package",packageVal,adapter.activity);
	        g dialog = new g(adapter.activity,adapter.appList.get(position).getAppName() + " Unlocked", "OK", new UnlockDialogListener(this));dialog.show();
	    }else{
	        holder.lockButton.setBackgroundResource(R.drawable.on_button);
	        adapter.appList.get(position).setSecure(true);
	        
	        // Append the package to the saved list of locked packages.
	        String packageVal=AppUtils.getSavedSharedPreferences("package",adapter.activity);
	        // An empty list becomes just the name, for example "com.a". Otherwise the name is
	        // appended, so "com.a" plus "com.b" is saved as "com.a-com.b". No check is made for a
	        // name already present.
	        if(packageVal.equals("")){
	        	packageVal=adapter.appList.get(position).getPackageName();	
	        }
	        else{
	        	packageVal= packageVal + "-" + adapter.appList.get(position).getPackageName();
	        }
	        AppUtils.saveSharedPreferences("package",packageVal,adapter.activity);
	        g dialog = new g(adapter.activity,adapter.appList.get(position).getAppName() + " Locked", "OK", new LockDialogListener(this));dialog.show();
	    }
	    // The button tag set by AppListAdapter equals this row's position, so the key matches the
	    // entry just toggled.
	    adapter.selectedStates.put((Integer) v.getTag(), adapter.appList.get(position).isSecure());

	}
}
