/*
 * Stand-in for cc.cloudist.acplibrary.ACProgressConstant of ACProgressLite (not served by a
 * registry): the spin directions of ACProgressFlower.
 */
package cc.cloudist.acplibrary;

public class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 100;
    public static final int DIRECT_ANTI_CLOCKWISE = 101;
}
