package net.alvevik.generalengineeringfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.text.util.Linkify;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Static helpers shared by the calculator screens: input checks, a message dialog, and sending
 * results by email or SMS.
 */
public class FormValidation {
  
	//Hides the keyboard
	public static void hideKeyboardFrom(Context context, View view) {
	    // The view must be attached to a window. Its token identifies the window whose soft
	    // keyboard is hidden.
	    InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
	    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}
	
	
	  /**
	   * The string resource is rendered as HTML inside a scrollable black box with white text. The
	   * id becomes the body text, and no title is set.
	   */
	  public static void messageBox(Context context, int msg_id) {
	        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
	        TextView msg_textview = new TextView(context);
	        //make any phone numbers, emails or web website addresses clickable so as to be able to launch a phone dialer, email app or web browser
	        msg_textview.setAutoLinkMask(Linkify.ALL);
	        //Now make sure the background is black and text is white
	        msg_textview.setBackgroundColor(Color.BLACK);
	        msg_textview.setTextColor(Color.WHITE);
	        //Now add the message
	        msg_textview.setText(Html.fromHtml(context.getString(msg_id)));
	        msg_textview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	        msg_textview.setTextSize(15);        
	        //Now setup the scroll
	        ScrollView sv = new ScrollView(context);
	        sv.addView(msg_textview);
	        sv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
	        alertDialog.setView(sv);
	        final AlertDialog alert = alertDialog.create();
	        alert.show();   
	    }
	  
	  /**
	   * Returns false at the first blank field (whitespace only counts as blank), or the first
	   * whose text is not a number (a lone "." or "-"), after toasting that field's label. Returns
	   * true when all hold numbers or no ids are given. Both arrays must be the same length and in
	   * the same order.
	   */
	  public static boolean areAllEditTextsFilled(Activity activity_from, int[] editText_field_id, int[] msg_if_field_missing){
		  EditText field_entry;
			for(int field_index=0; field_index<editText_field_id.length; field_index++){
				field_entry = (EditText) activity_from.findViewById(editText_field_id[field_index]);
				if (!isNumber(field_entry.getText().toString())){ //blank text is no number either
					//a mandatory field has no value hence indicate this and return false.
					String msg = activity_from.getString(msg_if_field_missing[field_index]);
					Toast.makeText(activity_from, activity_from.getString(R.string.error_missing_str) + msg, Toast.LENGTH_SHORT).show();
					return false;
				}
			}
		return true;
	  }
	  
	  //true when Double.parseDouble can read the text, as the screens do after this check
	  public static boolean isNumber(String text){
		  try {
			  Double.parseDouble(text);
			  return true;
		  } catch (NumberFormatException e) {
			  return false;
		  }
	  }
	  
	  
	  
	  public static void email_results(final Context mContext, final String results, final String class_name){
		  final String recepient = ""; //only added in case we decide that we need to initialize so that the user does not need to enter the person to email the results.
		  // An empty string means no calculation has run since the last reset, so the user is
		  // warned instead of being shown a dialog.
		  if (results.isEmpty()){
			  Toast.makeText(mContext, R.string.warning_no_calculation_was_done_to_email, Toast.LENGTH_LONG).show();
			  return;
		  }
		  AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
			 
		    alert.setTitle("email results?");
		    alert.setPositiveButton("Send", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int whichButton) {
		    Intent send_email_intent = new Intent(Intent.ACTION_SEND);	
		    send_email_intent.setType("text/plain");
		    // The recipient is left blank, so the user fills it in within the mail app.
		    send_email_intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recepient}); //add the recepient email address
		    send_email_intent.putExtra(Intent.EXTRA_SUBJECT, mContext.getString(R.string.app_name) + " " + class_name + " " + mContext.getString(R.string.results_str));
		    send_email_intent.putExtra(Intent.EXTRA_TEXT, results);
		    // The chooser lets the user pick the mail client each time.
		    mContext.startActivity(Intent.createChooser(send_email_intent, mContext.getString(R.string.select_email_client_str)));	
		  }
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int whichButton) {
		    // Canceled.
		  }
		});

		alert.show();
	  }
	  
	  
	  /**
	   * Telephony support is checked before the results, so a device without it gets that message
	   * even when there is nothing to send.
	   */
	  public static void sms_results(final Context mContext, final String results, final String class_name){
		  //Check that the device supports sms.
		  if(!mContext.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)){
			  //device doesn't support sms.
			  Toast.makeText(mContext, R.string.error_your_device_does_not_support_sms, Toast.LENGTH_LONG).show();
			  return;
		  }  
		  //if there is no results then give warning needing results and terminate calculation.
		  if (results.isEmpty()){
			  Toast.makeText(mContext, R.string.warning_no_calculation_was_done_to_sms, Toast.LENGTH_LONG).show();
			  return;
		  }
		  AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
			 
		    alert.setTitle("SMS results?");
		    alert.setPositiveButton("Send", new DialogInterface.OnClickListener() {
		    public void onClick(DialogInterface dialog, int whichButton) {
		    Intent sms_intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "0", null));	
		    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
		    sms_intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK); //start a new activity
		    // The body starts with the calculator's class name on its own line, followed by the
		    // results.
		    sms_intent.putExtra("sms_body",  class_name + "\n" + results);
		    mContext.startActivity(sms_intent);
		  }
		});

		alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
		  public void onClick(DialogInterface dialog, int whichButton) {
		    // Canceled.
		  }
		});

		alert.show();
	  }
	  
	  
	  
}
