package net.alvevik.generalengineeringfree;

/*this class is like the android.graphics.Point class, but it holds 'double' attributes,
 * which android.graphics.Point does not.*/

public class PointDouble {

    /**
     * Public and mutable; callers set the fields directly.
     */
    public double x;
    public double y;
    
    /**
     * Stored exactly as passed, with no unit conversion.
     */
    public double angle_at_coord;
    

    
    public PointDouble(double a_x, double a_y,double the_coodinate_angle) {
        this.x = a_x;
        this.y = a_y;
        this.angle_at_coord = the_coodinate_angle;
       
    }


}
