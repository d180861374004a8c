/*
 * Stand-in for cc.cloudist.acplibrary.ACProgressConstant of ACProgressLite (not served by a
 * registry): the spin direction that ACProgressFlower is built with.
 */
package cc.cloudist.acplibrary;

public class ACProgressConstant {
    public static final int DIRECT_CLOCKWISE = 100;
}
