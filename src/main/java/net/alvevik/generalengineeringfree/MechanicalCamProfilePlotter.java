/*
 * Rebuilds the cam profile from the 360 coordinate extras sent by the data form and draws it as a
 * red line plot. The work is posted to a main-thread Handler so it runs after the layout is set;
 * when there are no extras, a warning dialog is shown instead.
 */
package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;

import com.androidplot.xy.LineAndPointFormatter;
import com.androidplot.xy.SimpleXYSeries;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYStepMode;

import java.util.ArrayList;
import java.util.List;

public class MechanicalCamProfilePlotter extends Activity {

	XYPlot mySimpleXYPlot;
	List<Double> Xcam, Ycam;

	double cam_profile_x_coords, cam_profile_y_coords;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created on the main thread, so the runnable runs only after onCreate returns, by which
		// time setContentView has made mySimpleXYPlot findable.
		final Handler handler = new Handler();
		handler.post(new Runnable() {

			@Override
			public void run() {
				Xcam = new ArrayList<Double>();
				Ycam = new ArrayList<Double>();
mySimpleXYPlot = (XYPlot) findViewById(R.id.mySimpleXYPlot);
			if (getIntent().getExtras() != null) {
							
			// Builds the keys with a double counter to match the form's keys; a missing key reads
			// as 0.0.
			for(double i=0;i<360;i++){
					cam_profile_x_coords = getIntent().getExtras().getDouble("cam_profile_x_coords_"+i);
				Xcam.add((cam_profile_x_coords));

				cam_profile_y_coords = getIntent().getExtras().getDouble("cam_profile_y_coords_"+i);
				Ycam.add((cam_profile_y_coords));
				}
				
			} else {
				// The lists stay empty here, so an empty series is still added below.
				messageBox(R.string.no_cam_profile_coords_to_plot);
			}
		
	
				// turn the above lists into an XYSeries:
				SimpleXYSeries series1 = new SimpleXYSeries(Xcam, Ycam,
						"Cam Profile Plot");
				LineAndPointFormatter series1Format = new LineAndPointFormatter(
						Color.rgb(255, 0, 0), null, null, null);
				mySimpleXYPlot.addSeries(series1,
						series1Format);
				// do a bit of customization to our plot:
				mySimpleXYPlot.setDomainStep(XYStepMode.SUBDIVIDE, 360);
			}
		});
		setContentView(R.layout.cam_profile_plotter);
	}

	public void messageBox(int msgId) {

		AlertDialog.Builder alertbox = new AlertDialog.Builder(this);
		// set the message to display
		alertbox.setMessage(msgId);
		alertbox.setIcon(android.R.drawable.ic_dialog_alert);
		alertbox.setTitle(R.string.dialog_warning);
		alertbox.show();

	}
}
