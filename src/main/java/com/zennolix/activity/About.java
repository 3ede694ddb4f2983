/*
 * Shows the about screen and gives each of its four rows its own click listener, built with this
 * activity: report a problem, send feedback, terms of service and the open source notice.
 */
package com.zennolix.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import com.zennolix.operose.R;

public class About extends ActionBarActivity {

	boolean noticesOpen;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		//Report a problem
		findViewById(R.id.report_problem).setOnClickListener(new ReportProblemClickListener(this));
		//Send feedback
		findViewById(R.id.send_feedback).setOnClickListener(new SendFeedbackClickListener(this));
		
		
		//Term of service clickListener
		findViewById(R.id.tos).setOnClickListener(new TermsOfServiceClickListener(this));
		
		// Open Source Notice 
		findViewById(R.id.license).setOnClickListener(new LegalNoticesClickListener(this));
		
	}
}
