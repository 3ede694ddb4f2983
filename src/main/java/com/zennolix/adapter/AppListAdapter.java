/*
 * Binds AppInfo entries to rows of a PinnedSectionListView. Entries of type 1 become pinned
 * headers built as plain blue TextViews. The others inflate list_item through a ViewHolder and
 * show the name, a description taken from the priority, an icon from the shared ImageLoader and an
 * on/off lock button. Each lock button gets an AppLockClickListener that edits appList and
 * selectedStates directly, so adapter and listener share those fields.
 */
package com.zennolix.adapter;

import android.app.Activity;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolix.model.AppInfo;
import com.zennolix.operose.MainApplication;
import com.zennolix.operose.R;
import com.zennolix.util.AppUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import de.halfbit.pinnedsection.PinnedSectionListView.PinnedSectionListAdapter;

import java.util.ArrayList;

public class AppListAdapter extends BaseAdapter implements PinnedSectionListAdapter {
	
	/**
	 * Shared with AppLockClickListener, which flips each entry's secure flag in place.
	 */
	ArrayList<AppInfo> appList;	
	private LayoutInflater inflater;
	/**
	 * Last lock state per row position, written by AppLockClickListener. The list size is only its
	 * initial capacity.
	 */
	SparseBooleanArray selectedStates;
	private final ImageLoader imageLoader;
	private final DisplayImageOptions displayImageOptions;
	Typeface boldTypeface;
	Typeface regularTypeface;
	
	Activity activity;
	
	public AppListAdapter(ArrayList<AppInfo> appList, Activity app) {
		this.appList = appList;
		this.inflater = LayoutInflater.from(app);
		selectedStates = new SparseBooleanArray(appList.size());
		activity=app;
		assert app != null;
        // The image loader and its options come from MainApplication, so app must belong to that
        // application.
        MainApplication application = (MainApplication)app.getApplication();
        this.imageLoader = application.getImageLoader();
        this.displayImageOptions = application.getDisplayImageOptions();
        boldTypeface=Typeface.createFromAsset(app.getAssets(), "AlexandriaFLF-Bold.ttf");
        regularTypeface=Typeface.createFromAsset(app.getAssets(), "AlexandriaFLF.ttf");
	}

	@Override
	public int getCount() {
		return  this.appList.size();
	}

	@Override
	public AppInfo getItem(int position) {
		return  this.appList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}	

	
	@Override
	public int getItemViewType(int position) {
		// Must return 0 or 1, since getViewTypeCount reports two types and ListView accepts only
		// types below that count.
		return getItem(position).getType();
	}
	
	@Override
	public int getViewTypeCount() {
		return 2;
	}



	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = null;
        // Header rows are built fresh on each call and ignore convertView.
        if (appList.get(position).getType() == 1) {
            TextView row = new TextView(activity);
            view = row;
            
            int padding = (int)AppUtils.convertPixelsToDp(10);           
            row.setPadding(padding, padding, padding, padding);
            row.setTextColor(Color.WHITE);
            row.setTextSize(18);
            
            row.setText(appList.get(position).getAppName());
            
            row.setBackgroundColor(Color.parseColor("#42A5F5"));
        } else {
        	ViewHolder viewHolder;
        	// A recycled row already carries its ViewHolder in the tag, so the lookups and font
        	// setup run once per inflated row.
        	if(convertView==null){
				view=inflater.inflate(R.layout.list_item, parent, false);
				viewHolder=new ViewHolder();
				viewHolder.icon=(ImageView)view.findViewById(R.id.image);
				viewHolder.lockButton=(Button)view.findViewById(R.id.checkbox);
				viewHolder.appNameView=(TextView)view.findViewById(R.id.app_name);
				viewHolder.descriptionView=(TextView) view.findViewById(R.id.description);
				
				viewHolder.appNameView.setTypeface(boldTypeface);
				viewHolder.descriptionView.setTypeface(regularTypeface);
				
				view.setTag(viewHolder);
			}else{
				viewHolder=(ViewHolder) convertView.getTag();
				view=convertView;
			}
        	viewHolder.appNameView.setText(appList.get(position).getAppName());
        	
        	// Priority 2 reads "System App" and 3 reads "Third party app"; any other value, such
        	// as 1, reads "Important App".
        	int priority=appList.get(position).getPriority();
        	String description="Important App";
        	if(priority==2)
        		description="System App";
        	else if(priority==3)
        		description="Third party app";
        	viewHolder.descriptionView.setText(description);
        	
        	imageLoader.displayImage(AppUtils.ICON_URI_PREFIX + appList.get(position).getPackageName(), viewHolder.icon, displayImageOptions);

			// AppLockClickListener uses this position tag as the selectedStates key. A new
			// listener is bound on every call so a recycled button acts on its current row.
			viewHolder.lockButton.setTag(position);
			viewHolder.lockButton.setBackgroundResource(appList.get(position).isSecure()?R.drawable.on_button: R.drawable.off_button);
			viewHolder.lockButton.setOnClickListener(new AppLockClickListener(this,position, viewHolder));
			
			if(appList.get(position).getType() == 1)
			view.setBackgroundColor(Color.YELLOW);
        }
       
		return view;
		
	}

	
	 @Override
	 public void registerDataSetObserver(DataSetObserver observer) {
		super.registerDataSetObserver(observer);
	}

	
	 @Override
	public boolean isItemViewTypePinned(int viewType) {
	    // Type 1 headers stay pinned at the top while their section scrolls.
	    return viewType == 1;
	}
}
