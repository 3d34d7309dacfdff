/*
 * Computes gravitational acceleration either from an altitude the user types or from GPS fixes, as
 * chosen by the accuracy spinner. Index 0 shows the altitude field and calculate button and
 * applies Newton's law with the Earth constants. Indices 1 and 2 hide them, start GPS updates, and
 * let onLocationChanged compute from each fix: 1 from altitude alone, 2 from a latitude formula
 * scaled by altitude. The spinner index and locationManager are the shared state. The listener
 * reads the index to pick its formula, and a non-null locationManager tells the selection handler
 * and the lifecycle methods that updates are registered and must be removed or restored.
 */
package net.alvevik.generalengineeringfree;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MechanicalGravitationalAcceleration extends Activity {

    /**
     * Gravitational constant rounded to 6.67e-11 in SI units; times Earth_mass it gives G·M ≈
     * 3.9835e14, which manual mode and index 1 divide by the squared distance from Earth's centre.
     */
    final double universal_gravitational_constant = 6.67 * Math.pow(10,-11);
    final double Earth_mass = 5.9722E24;
    /**
     * A radius of 6373 km; altitudes are added to it, so they must be in meters too.
     */
    final double Earth_radius = 6373E3; //meters

    EditText gravitational_acceleration_altitude_entry;
    Spinner mechanical_gravitational_acceleration_accuracy_combobox;
    TextView current_gravitational_acceleration_gps_altitude_textview,
             current_gravitational_acceleration_gps_latitude_textview;
    Button mechanical_calculation_button;
    /**
     * Set from getLastKnownLocation when a GPS mode starts, then replaced by each fix passed to
     * onLocationChanged, its only reader.
     */
    Location current_location;
    LocationManager locationManager;
    LocationListener locationListener;
    /**
     * 0 is manual entry, 1 uses GPS altitude only, and 2 uses GPS latitude and altitude; the
     * location listener reads it on every fix.
     */
    int gravitational_acceleration_accuracy_combobox_selected_index;
    Button sms_results_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mechanical_gravitational_acceleration);

        AdView ad_view = (com.google.android.gms.ads.AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        ad_view.loadAd(adRequest);

        gravitational_acceleration_altitude_entry = (EditText)findViewById(R.id.gravitational_acceleration_altitude_entry);
        mechanical_gravitational_acceleration_accuracy_combobox = (Spinner)findViewById(R.id.mechanical_gravitational_acceleration_accuracy_combobox);
        mechanical_calculation_button = (Button)findViewById(R.id.mechanical_calculate_button);
        current_gravitational_acceleration_gps_latitude_textview = (TextView)findViewById(R.id.mechanical_gravitational_acceleration_gps_latitude_textview);
        current_gravitational_acceleration_gps_altitude_textview = (TextView)findViewById(R.id.mechanical_gravitational_acceleration_gps_altitude_textview);

        ArrayAdapter<CharSequence> mArrayAdapter = ArrayAdapter.createFromResource(this,R.array.gravitational_acceleration_accuracy_combobox_entries,R.layout.list_item);
        mechanical_gravitational_acceleration_accuracy_combobox.setAdapter(mArrayAdapter);

        // Runs on each GPS fix while a GPS mode is on: it shows altitude and latitude, then fills
        // the result view according to the current spinner index. Index 0 has no case, so a fix in
        // that mode would leave the result untouched.
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                current_location = location;
                String label_str=MechanicalGravitationalAcceleration.this.getString(R.string.current_gravitational_acceleration_gps_altitude_str);

                current_gravitational_acceleration_gps_altitude_textview.setText("");
                current_gravitational_acceleration_gps_altitude_textview.setText(label_str + "\n" + current_location.getAltitude());

                label_str=MechanicalGravitationalAcceleration.this.getString(R.string.current_gravitational_acceleration_gps_latitude_str);
                current_gravitational_acceleration_gps_latitude_textview.setText("");
                current_gravitational_acceleration_gps_latitude_textview.setText(label_str + "\n" + current_location.getLatitude());

                label_str=MechanicalGravitationalAcceleration.this.getString(R.string.current_gravitational_acceleration_value_str);
                double latitude_radians,this_altitude_gravitational_acceleration,this_latitude_gravitational_acceleration;

                switch (gravitational_acceleration_accuracy_combobox_selected_index) {
                    case 1:
                        ((TextView)MechanicalGravitationalAcceleration.this.findViewById(R.id.mechanical_gravitational_acceleration_result_textview)).setText("");
                        // Example: an altitude of 1000 m gives 3.9835e14 / 6374000² ≈ 9.8047 m/s²;
                        // at 0 m it is about 9.8078.
                        this_altitude_gravitational_acceleration = (universal_gravitational_constant * Earth_mass) /
                                                                    Math.pow((Earth_radius + current_location.getAltitude()),2);
                        ((TextView)MechanicalGravitationalAcceleration.this.findViewById(R.id.mechanical_gravitational_acceleration_result_textview)).setText(label_str + "\n" + this_altitude_gravitational_acceleration);
                        break;
                    case 2:
                        latitude_radians = Math.toRadians(current_location.getLatitude());
                        // At the equator both sine terms are 0, giving 9.7868705. At 45° sin² is
                        // 0.5 and sin(90°)² is 1, so 9.7868705 × (1 + 0.002644 − 0.0000059) ≈
                        // 9.8127.
                        this_latitude_gravitational_acceleration = 9.7868705 * (1 + 0.005288*Math.pow(Math.sin(latitude_radians),2) - 0.0000059
                                *Math.pow(Math.sin((2*latitude_radians)),2));
                        // This case shows its result under the altitude-value label instead of the
                        // one set above.
                        label_str=MechanicalGravitationalAcceleration.this.getString(R.string.gravitational_acceleration_altitude_value_str);
                        ((TextView)MechanicalGravitationalAcceleration.this.findViewById(R.id.mechanical_gravitational_acceleration_result_textview)).setText("");
                        // Scales the latitude value by R²/(R+h)², so at altitude 0 it is returned
                        // unchanged, and it falls as altitude grows.
                        this_altitude_gravitational_acceleration = (this_latitude_gravitational_acceleration * Math.pow(Earth_radius,2))
                                                                    / Math.pow((Earth_radius+current_location.getAltitude()),2);

                        ((TextView)MechanicalGravitationalAcceleration.this.findViewById(R.id.mechanical_gravitational_acceleration_result_textview)).setText(label_str + "\n" + this_altitude_gravitational_acceleration);
                        break;
                }

            }

            @Override
            public void onStatusChanged(String s, int i, Bundle bundle) {
            }

            @Override
            public void onProviderEnabled(String s) {
            }

            @Override
            public void onProviderDisabled(String s) {
                // Only a disabled provider is reported; status changes and re-enabling are
                // ignored.
                Toast.makeText(MechanicalGravitationalAcceleration.this,"Your GPS connection is off! Please turn it on.",Toast.LENGTH_SHORT).show();
            }
        };

        mechanical_gravitational_acceleration_accuracy_combobox.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Stored before the permission check, so even a refused GPS choice is held here
                // until setSelection(0) below brings another onItemSelected call with index 0.
                gravitational_acceleration_accuracy_combobox_selected_index = i;
                // Blocks when the fine permission that the GPS provider needs is missing and a GPS
                // mode is chosen; manual mode never needs permission.
                if (ActivityCompat.checkSelfPermission(MechanicalGravitationalAcceleration.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                    && gravitational_acceleration_accuracy_combobox_selected_index > 0 ) {
                    FormValidation.messageBox(MechanicalGravitationalAcceleration.this,R.string.please_allow_location_and_gps__permissions_str);
                    // Falls back to manual mode; the resulting selection of index 0 runs the
                    // manual branch, which also clears locationManager if it is set.
                    mechanical_gravitational_acceleration_accuracy_combobox.setSelection(0);
                    return;
                }
                else {
                    // GPS modes hide the keyboard as the text field disappears. Manual mode
                    // focuses the altitude field and forces the soft keyboard up, which also
                    // happens when the spinner reports its first selection after the screen opens.
                    if (gravitational_acceleration_accuracy_combobox_selected_index > 0)
                    FormValidation.hideKeyboardFrom(MechanicalGravitationalAcceleration.this,mechanical_gravitational_acceleration_accuracy_combobox);
                    else {
                        gravitational_acceleration_altitude_entry.requestFocus();
                        InputMethodManager imm = (InputMethodManager) MechanicalGravitationalAcceleration.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                    }

                    if (gravitational_acceleration_accuracy_combobox_selected_index == 0) {
                        gravitational_acceleration_altitude_entry.setVisibility(View.VISIBLE);
                        // The altitude field is emptied on each return to manual mode, so a value
                        // typed earlier is not reused.
                        gravitational_acceleration_altitude_entry.setText("");
                        mechanical_calculation_button.setVisibility(View.VISIBLE);
                        current_gravitational_acceleration_gps_altitude_textview.setVisibility(View.GONE);
                        current_gravitational_acceleration_gps_latitude_textview.setVisibility(View.GONE);
                        // A null locationManager marks that no GPS mode is on; onBackPressed,
                        // onPause, onResume and onDestroy rely on this.
                        if (locationManager != null) {
                            locationManager.removeUpdates(locationListener);
                            locationManager=null;
                        }
                    }
                    else {
                        gravitational_acceleration_altitude_entry.setVisibility(View.GONE);
                        mechanical_calculation_button.setVisibility(View.GONE);
                        // Registers the listener with limits of 0 ms and 0 m, so every fix the GPS
                        // provider produces is delivered.
                        locationManager = (LocationManager) MechanicalGravitationalAcceleration.this.getSystemService(Context.LOCATION_SERVICE);
                        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,0,0,locationListener);
                        // The last known fix may be null and is not shown; the views update only
                        // once onLocationChanged receives a fresh fix.
                        current_location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);

                        current_gravitational_acceleration_gps_altitude_textview.setVisibility(View.VISIBLE);
                        // Latitude is hidden first and shown again only for index 2, the one mode
                        // whose formula uses it.
                        current_gravitational_acceleration_gps_latitude_textview.setVisibility(View.GONE);

                        if (gravitational_acceleration_accuracy_combobox_selected_index == 2)
                            current_gravitational_acceleration_gps_latitude_textview.setVisibility(View.VISIBLE);
                    }
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        mechanical_calculation_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The single altitude field goes through the same check as the multi-field forms,
                // returning before parsing unless areAllEditTextsFilled returns true.
                int[] view_ids={R.id.gravitational_acceleration_altitude_entry};
                int[] string_ids={R.string.gravitational_acceleration_altitude_value_str};
                if (!FormValidation.areAllEditTextsFilled(MechanicalGravitationalAcceleration.this,view_ids,string_ids))
                    return;

                double altitude = Double.parseDouble(gravitational_acceleration_altitude_entry.getText().toString());
                String label_str=MechanicalGravitationalAcceleration.this.getString(R.string.current_gravitational_acceleration_value_str);

                ((TextView)MechanicalGravitationalAcceleration.this.findViewById(R.id.mechanical_gravitational_acceleration_result_textview)).setText("");
                // Same formula as index 1, with the typed altitude in meters: 0 gives about 9.8078
                // and 1000 about 9.8047. An altitude of −6373000 makes the divisor 0 and the
                // result infinite.
                double this_altitude_gravitational_acceleration = (universal_gravitational_constant * Earth_mass) /
                                                            Math.pow((Earth_radius + altitude),2);
                ((TextView)MechanicalGravitationalAcceleration.this.findViewById(R.id.mechanical_gravitational_acceleration_result_textview)).setText(label_str + " " + this_altitude_gravitational_acceleration);
            }
        });

    }

    /**
     * Removes updates and clears locationManager before the screen closes, so no listener stays
     * registered after back is pressed.
     */
    public void onBackPressed() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager=null;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // GPS updates stop while the screen is hidden; locationManager stays set, so onResume
        // registers them again.
        if (locationManager != null)
            locationManager.removeUpdates(locationListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers again only while locationManager is still set, that is while a GPS mode is
        // chosen and onPause only removed the updates.
        if (locationManager != null)
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,0,0,locationListener);
    }

    @Override
    public void onDestroy() {
        // Same removal as onBackPressed, for any path that destroys the screen; it does nothing
        // when onBackPressed already cleared locationManager.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            locationManager=null;
        }
        super.onDestroy();
    }
}
