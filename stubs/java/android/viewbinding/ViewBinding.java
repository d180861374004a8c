/*
 * Stand-in for android.viewbinding.ViewBinding, which the data-binding runtime 9.5.0 implements.
 * No registry serves it for the support-library era (the served viewbinding is androidx), so this
 * holds the one member the runtime needs.
 */
package android.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
