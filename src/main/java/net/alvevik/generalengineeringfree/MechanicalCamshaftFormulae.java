/*
 * Computes one point of a roller-follower cam profile at a given camshaft angle, using one of four
 * lift laws: uniform velocity, simple harmonic, cycloidal and parabolic. Each method first checks
 * that the four cam angles add up to 360 degrees and that (r + r')^2 - e^2 is not negative. If
 * either check fails, it shows a short Toast and returns null. Otherwise it finds the segment that
 * holds theta (rise, first dwell, return or second dwell) and computes a lift u and a velocity
 * term v. It then steps from the point (e, u) by one roller radius and rotates that point
 * clockwise by theta. The methods share no state, so a full profile needs one call per angle.
 */
package net.alvevik.generalengineeringfree;

import android.content.Context;
import android.widget.Toast;

/**
 * Holds only static methods and no fields; each method uses its Context only to read an error
 * string and show a Toast.
 */
public class MechanicalCamshaftFormulae
{
    /**
     * Returns the profile point for a lift that grows linearly over the rise and falls linearly
     * over the return, or null when validation fails. Angles are converted with pi / 180, so they
     * are in degrees, and theta is expected from 0 to 360.
     */
    public static PointDouble uniform_velocity_function
    (
        Context context,
        double base_cam_radius_inches,
        double roller_radius_in,
        double direction_offset_in,
        double rpm_value,
        double maximum_stroke_length_in,
        double rise_angle_degrees,
        double return_angle_degrees,
        double dwell_angle_one_degrees,
        double dwell_angle_two_degrees,
        double camshaft_computed_degrees_theta
    )
    {
        // x and y stay 0 when theta falls in no segment, for example a negative theta or one above
        // 360; the point is still returned with that theta.
        double x = 0;
        double y = 0;

        // r = base_cam_radius_inches
        // r' = roller_radius_in
        // e = direction_offset_in
        // v = rpm_value
        // h = maximum_stroke_length_in
        // alpha_r = rise_angle_degrees
        // alpha_d = return_angle_degrees
        // beta_f = dwell_angle_one_degrees
        // beta_r = dwell_angle_two_degrees
        // Verify that alpha_r + alpha_d + beta_f + beta_r = 360 degrees
        if
        (
            Math.abs(rise_angle_degrees + return_angle_degrees +
            dwell_angle_one_degrees + dwell_angle_two_degrees - 360.0d) >= 1e-9
        )
        {
            // A double sum that misses 360.0 only by rounding still passes.
            Toast.makeText
            (
                context,
                context.getString
                (
                    R.string.error_sum_of_cam_angles_is_not_360_str
                ),
                Toast.LENGTH_SHORT
            ).show();

            // A failed check returns at once without building a PointDouble, so callers must
            // handle null; the Toast is the only report of the failure, and each call with the
            // same bad inputs shows it again.
            return null;
        }

        //verify that (r + r')^2 - e^2 is not negative,
        //otherwise the cam profile cannot exist
        double radius_sum_squared = Math.pow
        (
            (base_cam_radius_inches + roller_radius_in),
            2
        );
        double offset_squared = Math.pow(direction_offset_in, 2);
        // With r = 1, r' = 0.5 and e = 2 this is 2.25 - 4 = -1.75, which is rejected below; with r
        // + r' = 5 and e = 3 it is 16, giving a base height of 4.
        double base_height_squared = radius_sum_squared - offset_squared;
        // Zero passes, so |e| = r + r' is accepted and gives a base height of 0.
        if(base_height_squared < 0)
        {
            Toast.makeText
            (
                context,
                context.getString(R.string.error_cam_profile_cannot_exist_str),
                Toast.LENGTH_SHORT
            ).show();

            return null;
        }
        // Since e^2 + base^2 = (r + r')^2, the point (e, base_height_inches) lies on the circle of
        // radius r + r' about the origin; every lift below is added on top of this height.
        double base_height_inches = Math.sqrt
        (
            base_height_squared
        );

        //rise
        if
        (
            (camshaft_computed_degrees_theta >= 0) &&
            (camshaft_computed_degrees_theta <= rise_angle_degrees)
        )
        {
            // Each segment declares its own locals, so nothing computed in one branch carries into
            // another; for non-negative angles the segment ranges are consecutive and at most one
            // branch runs.
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            // The degree-to-radian factors cancel, so u = base + h * theta / alpha_r; with h = 1,
            // theta = 45 and alpha_r = 90 the lift is 0.5, and at theta = alpha_r it is h.
            u = base_height_inches + (maximum_stroke_length_in * Math.PI/180.0d *
                camshaft_computed_degrees_theta)/(Math.PI/180.0d *
                rise_angle_degrees);

            // The velocity part is constant over the rise: h * pi * rpm / ((pi / 6) * alpha_r)
            // reduces to 6 * h * rpm / alpha_r, so h = 1, rpm = 60 and alpha_r = 90 give 4 before
            // e is subtracted.
            v = maximum_stroke_length_in * Math.PI * rpm_value /
            (
                (Math.PI/6.0d) * rise_angle_degrees
            )
            - direction_offset_in;

            // contact_distance is the length of the vector (u, v); x_prime and y_prime move from
            // the point (e, u) by exactly r' along the unit vector (v, -u) / contact_distance.
            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = Math.PI/180.0d * camshaft_computed_degrees_theta;
            // This is a clockwise rotation by theta, which keeps the distance from the origin; at
            // theta = 90 it gives x = y_prime and y = -x_prime.
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //first dwell
        if
        (
            (camshaft_computed_degrees_theta > rise_angle_degrees) &&
            (camshaft_computed_degrees_theta <= (rise_angle_degrees +
            dwell_angle_one_degrees))
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            // Lift is held at its full value h for the whole first dwell, and v below has no
            // velocity part, only -e.
            u = base_height_inches + maximum_stroke_length_in;

            v = 0 - direction_offset_in;

            // With e = 0, v is 0 and contact_distance equals u, so x_prime = 0 and y_prime = u -
            // r': the point sits one roller radius nearer the origin than the lift height.
            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = Math.PI/180.0d * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //return
        if
        (
            (camshaft_computed_degrees_theta > (rise_angle_degrees +
            dwell_angle_one_degrees)) &&
            (camshaft_computed_degrees_theta <= (rise_angle_degrees +
            dwell_angle_one_degrees + return_angle_degrees))
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            // u falls linearly from base + h where the return begins to base where it ends; the
            // factors cancel to h * (end - theta) / alpha_d, with end = alpha_r + beta_f +
            // alpha_d.
            u = base_height_inches + maximum_stroke_length_in * (Math.PI/180.0d) *
            ((rise_angle_degrees + dwell_angle_one_degrees + return_angle_degrees) -
            camshaft_computed_degrees_theta) /
            (Math.PI/180.0d * return_angle_degrees);

            // This is the rise's constant with alpha_d in place of alpha_r and a minus sign, -6 *
            // h * rpm / alpha_d, so h = 1, rpm = 60 and alpha_d = 120 give -3 before e is
            // subtracted.
            v = -(maximum_stroke_length_in * Math.PI * rpm_value) /
            ((Math.PI/6.0d) * return_angle_degrees) - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = Math.PI/180.0d * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //second dwell
        if
        (
            (camshaft_computed_degrees_theta > (rise_angle_degrees +
            dwell_angle_one_degrees + return_angle_degrees)) &&
            (camshaft_computed_degrees_theta <= 360.0d)
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            // Lift is 0 here. For r + r' > 0, contact_distance is sqrt(base^2 + e^2) = r + r', so
            // x_prime = e * r / (r + r') and y_prime = base * r / (r + r'). That point lies at
            // distance r from the origin, so this segment traces the base circle.
            u = base_height_inches + 0;

            v = 0 - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = Math.PI/180.0d * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }

        // The third argument is theta in degrees as passed in, not the radians used for the
        // rotation.
        return new PointDouble
        (
            x,
            y,
            camshaft_computed_degrees_theta
        );
    }

    /**
     * Same checks, contact-point step and rotation as uniform_velocity_function, but the lift
     * follows half a cosine wave over the rise and over the return; returns null when validation
     * fails.
     */
    public static PointDouble shm_function
    (
        Context context,
        double base_cam_radius_inches,
        double roller_radius_in,
        double direction_offset_in,
        double rpm_value,
        double maximum_stroke_length_in,
        double rise_angle_degrees,
        double return_angle_degrees,
        double dwell_angle_one_degrees,
        double dwell_angle_two_degrees,
        double camshaft_computed_degrees_theta
    )
    {
        double x = 0;
        double y = 0;

        // r = base_cam_radius_inches
        // r' = roller_radius_in
        // e = direction_offset_in
        // v = rpm_value
        // h = maximum_stroke_length_in
        // alpha_r = rise_angle_degrees
        // alpha_d = return_angle_degrees
        // beta_f = dwell_angle_one_degrees
        // beta_r = dwell_angle_two_degrees
        // Verify that alpha_r + alpha_d + beta_f + beta_r = 360 degrees
        if
        (
            Math.abs(rise_angle_degrees + return_angle_degrees +
            dwell_angle_one_degrees + dwell_angle_two_degrees - 360.0d) >= 1e-9
        )
        {
            Toast.makeText
            (
                context,
                context.getString
                (
                    R.string.error_sum_of_cam_angles_is_not_360_str
                ),
                Toast.LENGTH_SHORT
            ).show();

            // As in uniform_velocity_function, the Toast has already been shown when null is
            // returned, and x and y stay 0 later if theta lies outside 0 to 360.
            return null;
        }

        //verify that (r + r')^2 - e^2 is not negative,
        //otherwise the cam profile cannot exist
        double radius_sum_squared = Math.pow
        (
            (base_cam_radius_inches + roller_radius_in),
            2
        );
        double offset_squared = Math.pow(direction_offset_in, 2);
        double base_height_squared = radius_sum_squared - offset_squared;
        // The same rule as in uniform_velocity_function, so both methods accept and reject exactly
        // the same geometry.
        if(base_height_squared < 0)
        {
            Toast.makeText
            (
                context,
                context.getString(R.string.error_cam_profile_cannot_exist_str),
                Toast.LENGTH_SHORT
            ).show();

            return null;
        }
        double base_height_inches = Math.sqrt
        (
            base_height_squared
        );

        // Math.acos(-1) is pi to double precision, so PI matches Math.PI for these formulas.
        final double PI = Math.acos(-1);
        final double SECONDS_PER_MINUTE = 60.0d;
        // Multiplying an angle in degrees by TO_RADIANS_FACTOR gives the radians the trigonometric
        // calls and the velocity denominators expect.
        final double TO_RADIANS_FACTOR = PI / 180.0d;

        //rise
        if
        (
            (camshaft_computed_degrees_theta >= 0) &&
            (camshaft_computed_degrees_theta <= rise_angle_degrees)
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;
            // phase_radians runs from 0 at theta = 0 to pi at theta = alpha_r, so the cosine below
            // sweeps once from 1 to -1 over the rise.
            double phase_radians = PI * camshaft_computed_degrees_theta / rise_angle_degrees;

            // u = base + h / 2 * (1 - cos(phase)) gives base at theta = 0, base + h / 2 halfway
            // (cos(pi / 2) = 0) and base + h at theta = alpha_r; with h = 1 and theta = alpha_r /
            // 2 the lift is 0.5.
            u = base_height_inches + 0.5d * maximum_stroke_length_in *
                (1 - Math.cos(phase_radians));

            // The velocity part is h * pi^2 * rpm * sin(phase) / (60 * alpha_r in radians) and is
            // largest halfway. With h = 1, rpm = 60, alpha_r = 90 and theta = 45 it is 60 * pi^2 /
            // (60 * pi / 2) = 2 * pi, about 6.28.
            v = maximum_stroke_length_in * PI * PI * rpm_value *
            Math.sin(phase_radians) / (SECONDS_PER_MINUTE * TO_RADIANS_FACTOR * rise_angle_degrees)
            - direction_offset_in;

            // At both ends of the rise, sin(phase) is 0 up to rounding, so v reduces to -e and the
            // step matches the neighbouring dwell's.
            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //first dwell
        if
        (
            (camshaft_computed_degrees_theta > rise_angle_degrees) &&
            (camshaft_computed_degrees_theta <= (rise_angle_degrees +
            dwell_angle_one_degrees))
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            // Every lift law in this class holds u at base + h in the first dwell, which is the
            // value each rise reaches at theta = alpha_r.
            u = base_height_inches + maximum_stroke_length_in;

            v = 0 - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //return
        if
        (
            (camshaft_computed_degrees_theta > (rise_angle_degrees +
            dwell_angle_one_degrees)) &&
            (camshaft_computed_degrees_theta <= (rise_angle_degrees +
            dwell_angle_one_degrees + return_angle_degrees))
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;
            // phase_radians is measured back from the end of the return, so it is pi where the
            // return begins and 0 where it ends; u therefore falls from base + h to base.
            double phase_radians = ((rise_angle_degrees +
            dwell_angle_one_degrees + return_angle_degrees) -
            camshaft_computed_degrees_theta) * PI / return_angle_degrees;

            u = base_height_inches + 0.5d * maximum_stroke_length_in *
                (1 - Math.cos(phase_radians));

            // Same magnitude as the rise term with alpha_d in place of alpha_r, but negated;
            // sin(phase) is not negative over the return while u decreases.
            v = -maximum_stroke_length_in * PI * PI * rpm_value *
            Math.sin(phase_radians) / (SECONDS_PER_MINUTE * TO_RADIANS_FACTOR * return_angle_degrees)
            - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //second dwell
        if
        (
            (camshaft_computed_degrees_theta > (rise_angle_degrees +
            dwell_angle_one_degrees + return_angle_degrees)) &&
            (camshaft_computed_degrees_theta <= 360.0d)
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            // Lift is 0, so, as worked out in uniform_velocity_function, the points of this
            // segment lie on the base circle of radius r.
            u = base_height_inches + 0;

            v = 0 - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }

        return new PointDouble
        (
            x,
            y,
            camshaft_computed_degrees_theta
        );
    }

    /**
     * Same checks, contact-point step and rotation as uniform_velocity_function, with a cycloidal
     * lift: a linear ramp minus one full sine period, whose velocity part is 0 at both ends of
     * each motion.
     */
    public static PointDouble cycloid_function
    (
        Context context,
        double base_cam_radius_inches,
        double roller_radius_in,
        double direction_offset_in,
        double rpm_value,
        double maximum_stroke_length_in,
        double rise_angle_degrees,
        double return_angle_degrees,
        double dwell_angle_one_degrees,
        double dwell_angle_two_degrees,
        double camshaft_computed_degrees_theta
    )
    {
        double x = 0;
        double y = 0;

        // r = base_cam_radius_inches
        // r' = roller_radius_in
        // e = direction_offset_in
        // v = rpm_value
        // h = maximum_stroke_length_in
        // alpha_r = rise_angle_degrees
        // alpha_d = return_angle_degrees
        // beta_f = dwell_angle_one_degrees
        // beta_r = dwell_angle_two_degrees
        // Verify that alpha_r + alpha_d + beta_f + beta_r = 360 degrees
        if
        (
            Math.abs(rise_angle_degrees + return_angle_degrees +
            dwell_angle_one_degrees + dwell_angle_two_degrees - 360.0d) >= 1e-9
        )
        {
            Toast.makeText
            (
                context,
                context.getString
                (
                    R.string.error_sum_of_cam_angles_is_not_360_str
                ),
                Toast.LENGTH_SHORT
            ).show();

            return null;
        }

        //verify that (r + r')^2 - e^2 is not negative,
        //otherwise the cam profile cannot exist
        double radius_sum_squared = Math.pow
        (
            (base_cam_radius_inches + roller_radius_in),
            2
        );
        double offset_squared = Math.pow(direction_offset_in, 2);
        double base_height_squared = radius_sum_squared - offset_squared;
        if(base_height_squared < 0)
        {
            Toast.makeText
            (
                context,
                context.getString(R.string.error_cam_profile_cannot_exist_str),
                Toast.LENGTH_SHORT
            ).show();

            return null;
        }
        double base_height_inches = Math.sqrt
        (
            base_height_squared
        );

        final double PI = Math.acos( -1);
        final double SECONDS_PER_MINUTE = 60.0d;
        final double TO_RADIANS_FACTOR = PI / 180.0d;

        //rise
        if
        (
            (camshaft_computed_degrees_theta >= 0) &&
            (camshaft_computed_degrees_theta <= rise_angle_degrees)
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;
            double two_pi = 2.0d * PI;
            // phase_radians covers a full turn, 0 to 2 * pi, across the rise, unlike the half turn
            // of the harmonic law.
            double phase_radians = two_pi * camshaft_computed_degrees_theta / rise_angle_degrees;

            // u = base + h * (theta / alpha_r - sin(phase) / (2 * pi)); at theta = alpha_r / 2 the
            // sine is 0 and the lift is h / 2, and at theta = alpha_r the lift is h because sin(2
            // * pi) is 0.
            u = base_height_inches +
            (
                (camshaft_computed_degrees_theta/rise_angle_degrees) -
                Math.sin(phase_radians) / two_pi
            ) * maximum_stroke_length_in;

            // The velocity part is h * pi * rpm * (1 - cos(phase)) / (30 * alpha_r in radians). It
            // peaks halfway, where 1 - cos(pi) = 2. With h = 1, rpm = 60 and alpha_r = 90 that
            // peak is 120 * pi / (15 * pi) = 8.
            v = maximum_stroke_length_in * PI * rpm_value *
            (1.0d - Math.cos(phase_radians)) /
            (30.0d * TO_RADIANS_FACTOR * rise_angle_degrees)
            - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //first dwell
        if
        (
            (camshaft_computed_degrees_theta > rise_angle_degrees) &&
            (camshaft_computed_degrees_theta <= (rise_angle_degrees +
            dwell_angle_one_degrees))
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            u = base_height_inches + maximum_stroke_length_in;

            v = 0 - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //return
        if
        (
            (camshaft_computed_degrees_theta > (rise_angle_degrees +
            dwell_angle_one_degrees)) &&
            (camshaft_computed_degrees_theta <= (rise_angle_degrees +
            dwell_angle_one_degrees + return_angle_degrees))
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;
            // remaining_degrees counts down from alpha_d where the return begins to 0 where it
            // ends, so the rise's cycloid shape runs backward.
            double remaining_degrees = (rise_angle_degrees +
            dwell_angle_one_degrees + return_angle_degrees) -
            camshaft_computed_degrees_theta;
            double two_pi = 2.0d * PI;
            double phase_radians = remaining_degrees * two_pi / return_angle_degrees;

            // With remaining_degrees = alpha_d the bracket is 1 - sin(2 * pi) / (2 * pi) = 1, so
            // the return starts at base + h, the first dwell's value, and it ends at base.
            u = base_height_inches +
            (
                (remaining_degrees/return_angle_degrees) -
                Math.sin(phase_radians) / two_pi
            ) * maximum_stroke_length_in;

            // 2 * pi over 60 equals the rise's pi over 30, and cos(phase) - 1 is never positive,
            // so this is the rise's velocity part with alpha_d in place of alpha_r and a minus
            // sign.
            v = maximum_stroke_length_in * 2.0d * PI * rpm_value *
            (Math.cos(phase_radians) - 1.0d) /
            (SECONDS_PER_MINUTE * TO_RADIANS_FACTOR * return_angle_degrees)
            - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //second dwell
        if
        (
            (camshaft_computed_degrees_theta > (rise_angle_degrees +
            dwell_angle_one_degrees + return_angle_degrees)) &&
            (camshaft_computed_degrees_theta <= 360.0d)
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            u = base_height_inches + 0;

            v = 0 - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }

        return new PointDouble
        (
            x,
            y,
            camshaft_computed_degrees_theta
        );
    }

    /**
     * Same checks, contact-point step and rotation as uniform_velocity_function. The rise is split
     * at rise_angle_degrees_parabolic_rising_accelerated_angle, measured from 0. The return is
     * split at return_angle_degrees_parabolic_accelerated_angle, measured from the return's
     * start.
     */
    public static PointDouble parabolic_function
    (
        Context context,
        double base_cam_radius_inches,
        double roller_radius_in,
        double direction_offset_in,
        double rpm_value,
        double maximum_stroke_length_in,
        double rise_angle_degrees,
        double return_angle_degrees,
        double dwell_angle_one_degrees,
        double dwell_angle_two_degrees,
        double rise_angle_degrees_parabolic_rising_accelerated_angle,
        double return_angle_degrees_parabolic_accelerated_angle,
        double camshaft_computed_degrees_theta
    )
    {
        // x and y stay 0 when no branch below matches theta, for example a theta above 360.
        double x = 0;
        double y = 0;

        // r = base_cam_radius_inches
        // r' = roller_radius_in
        // e = direction_offset_in
        // v = rpm_value
        // h = maximum_stroke_length_in
        // alpha_r = rise_angle_degrees
        // alpha_d = return_angle_degrees
        // beta_f = dwell_angle_one_degrees
        // beta_r = dwell_angle_two_degrees
        // Verify that alpha_r + alpha_d + beta_f + beta_r = 360 degrees
        if
        (
            Math.abs(rise_angle_degrees + return_angle_degrees +
            dwell_angle_one_degrees + dwell_angle_two_degrees - 360.0d) >= 1e-9
        )
        {
            Toast.makeText
            (
                context,
                context.getString
                (
                    R.string.error_sum_of_cam_angles_is_not_360_str
                ),
                Toast.LENGTH_SHORT
            ).show();

            return null;
        }

        //verify that (r + r')^2 - e^2 is not negative,
        //otherwise the cam profile cannot exist
        double radius_sum_squared = Math.pow
        (
            (base_cam_radius_inches + roller_radius_in),
            2
        );
        double offset_squared = Math.pow(direction_offset_in, 2);
        double base_height_squared = radius_sum_squared - offset_squared;
        if(base_height_squared < 0)
        {
            Toast.makeText
            (
                context,
                context.getString(R.string.error_cam_profile_cannot_exist_str),
                Toast.LENGTH_SHORT
            ).show();

            return null;
        }
        double base_height_inches = Math.sqrt
        (
            base_height_squared
        );

        // Only the radian factor is derived here; the rpm conversion is folded into the constant
        // 15 in the velocity terms, since 2 * pi * rpm / 60 = pi * rpm / 15.
        final double PI = Math.acos(-1);
        final double TO_RADIANS_FACTOR = PI / 180.0d;

        //accelerated part of the rise
        if
        (
            (camshaft_computed_degrees_theta >= 0) &&
            (
                camshaft_computed_degrees_theta <=
                rise_angle_degrees_parabolic_rising_accelerated_angle
            )
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            // theta here is already in radians and is also the rotation angle at the end of this
            // branch, so this branch needs no separate theta_radians.
            double theta = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;

            // u = base + h * theta^2 / (alpha_r * split), with both angles in radians. At theta =
            // split it reaches base + h * split / alpha_r; with alpha_r = 90 and split = 45 that
            // is base + h / 2, the value the decelerated branch starts from.
            u = maximum_stroke_length_in * Math.pow(theta, 2) /
                (
                    TO_RADIANS_FACTOR * TO_RADIANS_FACTOR *
                    rise_angle_degrees *
                    rise_angle_degrees_parabolic_rising_accelerated_angle
                )
                + base_height_inches;

            // The velocity part grows linearly from 0 at theta = 0: h * (pi * rpm / 15) * theta /
            // (alpha_r * split), all in radians.
            v = maximum_stroke_length_in * PI * rpm_value *
                camshaft_computed_degrees_theta * TO_RADIANS_FACTOR /
                (
                    15.0d * TO_RADIANS_FACTOR * TO_RADIANS_FACTOR *
                    rise_angle_degrees *
                    rise_angle_degrees_parabolic_rising_accelerated_angle
                )
            - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            x = x_prime * Math.cos(theta) + y_prime * Math.sin(theta);
            y = -x_prime * Math.sin(theta) + y_prime * Math.cos(theta);
        }
        //decelerated part of the rise
        if
        (
            (
                camshaft_computed_degrees_theta >
                rise_angle_degrees_parabolic_rising_accelerated_angle
            ) &&
            (
                camshaft_computed_degrees_theta <=
                rise_angle_degrees
            )
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;
            // remaining_degrees falls to 0 at the end of the rise, and decelerated_angle is the
            // length of this second part, alpha_r minus the split.
            double remaining_degrees = rise_angle_degrees - camshaft_computed_degrees_theta;
            double decelerated_angle =
                rise_angle_degrees - rise_angle_degrees_parabolic_rising_accelerated_angle;

            // u = base + h * (1 - remaining^2 / (alpha_r * decelerated)) in radians. At theta =
            // split this is base + h * split / alpha_r, which joins the accelerated branch, and at
            // theta = alpha_r it is base + h.
            u = base_height_inches +
                (1.0d - Math.pow(TO_RADIANS_FACTOR * remaining_degrees, 2) /
                (
                    TO_RADIANS_FACTOR * TO_RADIANS_FACTOR *
                    rise_angle_degrees * decelerated_angle
                )) * maximum_stroke_length_in;

            // One radian factor in the denominator suffices because remaining_degrees stays in
            // degrees. At the split this equals the accelerated term, h * pi * rpm / (15 *
            // TO_RADIANS_FACTOR * alpha_r), and it falls to 0 at alpha_r.
            v = maximum_stroke_length_in * PI * rpm_value * remaining_degrees /
                (
                    15.0d * TO_RADIANS_FACTOR * rise_angle_degrees * decelerated_angle
                ) - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //first dwell
        if
        (
            (camshaft_computed_degrees_theta > (rise_angle_degrees)) &&
            (camshaft_computed_degrees_theta <= (
                rise_angle_degrees + dwell_angle_one_degrees
                )
            )
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            u = base_height_inches + maximum_stroke_length_in;

            v = 0 - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //accelerated part of the return
        if
        (
            (
                camshaft_computed_degrees_theta > (
                    rise_angle_degrees + dwell_angle_one_degrees
                )
            ) &&
            (
                camshaft_computed_degrees_theta <=
                (
                    rise_angle_degrees + dwell_angle_one_degrees +
                    return_angle_degrees_parabolic_accelerated_angle
                )
            )
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;
            // These are the degrees since the return began: 0 at its start and the split at the
            // end of this branch.
            double elapsed_degrees = camshaft_computed_degrees_theta -
            (
                rise_angle_degrees + dwell_angle_one_degrees
            );

            // u is base + h where the return begins and base + h * (1 - split / alpha_d) at the
            // split, which is the value the decelerated branch starts from.
            u = base_height_inches +
                (1.0d - Math.pow(TO_RADIANS_FACTOR * elapsed_degrees, 2) /
                (
                    TO_RADIANS_FACTOR * TO_RADIANS_FACTOR *
                    return_angle_degrees *
                    return_angle_degrees_parabolic_accelerated_angle
                )) * maximum_stroke_length_in;

            // Negative and growing linearly in magnitude from 0 where the return begins; it
            // mirrors the accelerated rise term, with alpha_d and the return split.
            v = -(
                    maximum_stroke_length_in * PI * rpm_value *
                    TO_RADIANS_FACTOR * elapsed_degrees
                ) /
                (
                    15.0d * TO_RADIANS_FACTOR * TO_RADIANS_FACTOR *
                    return_angle_degrees *
                    return_angle_degrees_parabolic_accelerated_angle
                ) - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //decelerated part of the return
        if
        (
            (
                camshaft_computed_degrees_theta > (
                    rise_angle_degrees + dwell_angle_one_degrees +
                    return_angle_degrees_parabolic_accelerated_angle
                )
            ) &&
            (
                camshaft_computed_degrees_theta <= (
                    rise_angle_degrees + dwell_angle_one_degrees +
                    return_angle_degrees
                )
            )
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;
            // return_end_degrees is where the return ends and the second dwell begins.
            double return_end_degrees =
                rise_angle_degrees + dwell_angle_one_degrees + return_angle_degrees;

            // u = base + h * (end - theta)^2 / (alpha_d * (alpha_d - split)) in radians, reaching
            // base at the end. With alpha_d = 120, split = 60 and h = 1, both return branches give
            // base + 0.5 at the split.
            u = base_height_inches +
                (
                    Math.pow
                    (
                        (return_end_degrees - camshaft_computed_degrees_theta) *
                        TO_RADIANS_FACTOR,
                        2
                    )
                ) * maximum_stroke_length_in /
                (
                    TO_RADIANS_FACTOR * TO_RADIANS_FACTOR *
                    return_angle_degrees *
                    (return_angle_degrees - return_angle_degrees_parabolic_accelerated_angle)
                );

            // Here theta is at most return_end_degrees, so the bracketed difference is zero or
            // positive and the velocity keeps the sign of the first part of the return.
            v = -(
                    maximum_stroke_length_in * PI * rpm_value * TO_RADIANS_FACTOR *
                    (return_end_degrees - camshaft_computed_degrees_theta)
                ) /
                (
                    15.0d * TO_RADIANS_FACTOR * TO_RADIANS_FACTOR *
                    return_angle_degrees *
                    (return_angle_degrees - return_angle_degrees_parabolic_accelerated_angle)
                ) - direction_offset_in;

            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }
        //second dwell
        if
        (
            (
                camshaft_computed_degrees_theta > (
                    rise_angle_degrees + dwell_angle_one_degrees +
                    return_angle_degrees
                )
            ) &&
            (camshaft_computed_degrees_theta <= 360.0d)
        )
        {
            double u;
            double v;
            double contact_distance;
            double x_prime;
            double y_prime;
            double theta_radians;

            u = base_height_inches + 0;

            v = 0 - direction_offset_in;

            // Lift is 0, so, as worked out in uniform_velocity_function, this contact point lies
            // at distance r from the origin.
            contact_distance = Math.sqrt(Math.pow(u, 2) + Math.pow(v, 2));
            x_prime = v * roller_radius_in / contact_distance + direction_offset_in;
            y_prime = u * (1 - roller_radius_in / contact_distance);

            // rotate the follower point by the cam angle
            theta_radians = TO_RADIANS_FACTOR * camshaft_computed_degrees_theta;
            x = x_prime * Math.cos(theta_radians) + y_prime * Math.sin(theta_radians);
            y = -x_prime * Math.sin(theta_radians) + y_prime * Math.cos(theta_radians);
        }

        // theta is returned in degrees, as passed in.
        return new PointDouble
        (
            x,
            y,
            camshaft_computed_degrees_theta
        );
    }
}
